/*
 * Shows the rider's points from the in-memory profile at once, then requests the profile again. On
 * success it replaces the shared profile, stores the raw JSON in preferences and refreshes the
 * same text. A failed or rejected request leaves the earlier value on screen.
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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;

import java.util.HashMap;

/**
 * 我的积分: the rider's points, shown from the saved profile, then as the reloaded profile has them.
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
        // Binding must come before the next line, since jf_textView is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        jf_textView.setText(DataSource.getInstance().userModel.getJifen());
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, new HashMap<>(), this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Any status other than 200 skips parsing, so an error body is never read as JSON.
                JSONObject jsonObject = code == 200 ? JSON.parseObject(response) : null;
                if (jsonObject != null && jsonObject.getBooleanValue("resultstutas")) {
                    String result = jsonObject.getString("result");
                    DataSource.getInstance().userModel = JSON.toJavaObject(JSON.parseObject(result), UserInfoModel.class);
                    // The raw result string, not the parsed model, is saved under userInfo; apply
                    // writes it in the background.
                    getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).edit().putString(KeyConstants.userInfo, result).apply();
                    // Read back from DataSource so the text matches the model just installed.
                    jf_textView.setText(DataSource.getInstance().userModel.getJifen());
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }
}
