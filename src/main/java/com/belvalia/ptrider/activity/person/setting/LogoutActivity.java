/*
 * Confirms sign-out. Back and cancel just close the screen. Confirm removes the stored user id and
 * profile, resets the shared DataSource session and opens the login route.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.KeyConstants;

/**
 * 退出登录: forgets the session and opens the login screen over MainActivity, whose pages reset
 * themselves on the next admin_login.
 */
@Route(path = "/person/LogoutActivity")
public class LogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.cancel_textView, R.id.submit_textView})
    public void onViewClicked(View view) {
        // Back and cancel share one case; only submit_textView changes any state.
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.cancel_textView:
                finish();
                break;
            case R.id.submit_textView:
                // account and agreexieyi stay: LoginActivity prefills them.
                getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).edit()
                        .remove(KeyConstants.userId).remove(KeyConstants.userInfo).apply();
                // The in-memory state must be reset too, since other screens read DataSource
                // rather than preferences.
                DataSource.getInstance().userId = "";
                // An empty UserInfoModel rather than null keeps code that calls userModel getters
                // without a check, as other screens do, from failing.
                DataSource.getInstance().userModel = new UserInfoModel();
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                // Finishing after navigation means back from login does not return to this prompt.
                finish();
                break;
        }
    }
}
