package com.belvalia.ptrider.activity.person.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.networking.DataSource;

/**
 * 我的积分: the rider's points.
 */
@Route(path = "/person/IntegralActivity")
public class IntegralActivity extends BaseActivity {

    @BindView(R.id.jf_textView)
    TextView jf_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        jf_textView.setText(DataSource.getInstance().userModel.getJifen());
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }
}
