/*
 * Displays the failed certification's state text and reason straight from the in-memory profile,
 * with no network request, and lets the rider go back or start certification again.
 */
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
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.DataSource;

/**
 * Failed rider certification: its state and the reviewer's reason, with a way to submit again.
 */
@Route(path = "/person/RiderFailActivity")
public class RiderFailActivity extends BaseActivity {

    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.reason_textView)
    TextView reason_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_fail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // userModel is read as it stands; its getters supply whatever the last loaded profile
        // held.
        UserInfoModel userModel = DataSource.getInstance().userModel;
        state_textView.setText(userModel.getStateqstext());
        reason_textView.setText(userModel.getYuanyin());
    }

    @OnClick({R.id.title_back, R.id.submit_textView})
    public void onViewClicked(View view) {
        // Both bound ids arrive here; any other view falls through without action.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.submit_textView:// 重新提交
                // isPerson true is passed to RiderCerActivity; finishing afterwards keeps this
                // screen out of the back stack beneath it.
                ARouter.getInstance().build("/login/RiderCerActivity").withBoolean("isPerson", true).navigation();
                finish();
                break;
        }
    }
}
