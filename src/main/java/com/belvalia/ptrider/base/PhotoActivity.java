/*
 * Shows one picture from the url extra, filling the screen, and closes on a tap. onCreate sets the
 * layout, lets ARouter fill url and save from the Intent, binds the image view through
 * ButterKnife, then hands url to Glide.
 */
package com.belvalia.ptrider.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.belvalia.ptrider.R;

/**
 * One picture full screen; a tap closes it.
 */
@Route(path = "/base/PhotoActivity")
public class PhotoActivity extends BaseActivity {

    @BindView(R.id.photo_imageView)
    ImageView photo_imageView;

    @Autowired(name = "url")
    String url;
    /**
     * Declared by the route; no caller passes it.
     */
    @Autowired(name = "save")
    String save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // Injection has to come before the Glide call below, or url would still be null when it is
        // loaded.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        Glide.with(this).load(url).into(photo_imageView);
    }

    @OnClick(R.id.photo_imageView)
    public void onViewClicked(View view) {
        finish();
    }
}
