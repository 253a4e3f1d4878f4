/*
 * Lets the user ask to withdraw money, up to the amount from
 * DataSource.getInstance().userModel.getTixianjine(), once the account has a WeChat binding. If
 * getIsbangding() is empty, bindWX shows a dialog whose confirm button starts a WeChat
 * authorization. Its result goes to authListener, which passes the unionid and openid to
 * bindingNetwork, and on success bindingNetwork sets the in-memory flag to "1". Submit checks the
 * amount and posts it to the tixian endpoint. On success getPersonInfo reloads the user data into
 * DataSource, saves it to shared preferences and closes the screen. One loading HUD is shown
 * before each request and dismissed in whichever callback ends that chain.
 */
package com.belvalia.ptrider.activity.person.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.XQLogger;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.sx_textView)
    TextView sx_textView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.m_textView)
    TextView m_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ARouter.getInstance().inject(this);
        // The bound fields are null until this call, so it must come before m_textView is set
        // below.
        ButterKnife.bind(this);
        // The amount is read once here; nothing in this class updates m_textView later, even after
        // a binding or a failed withdrawal.
        m_textView.setText("可提现金额：" + DataSource.getInstance().userModel.getTixianjine() + "元");
        // Clears any stored WeChat authorization so the getPlatformInfo call in bindWX authorizes
        // again instead of reusing it.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // Called on every creation, so a user with no binding gets the prompt as soon as the
        // screen opens.
        bindWX();
    }

    /**
     * Does nothing when getIsbangding() is non-empty. Otherwise the dialog's cancel button only
     * closes it, and confirm starts the WeChat platform-info request, whose outcome arrives in
     * authListener.
     */
    private void bindWX() {
        if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("提现需要绑定微信，是否前去绑定?")
                    .setCancelText("取消")
                    .setConfirmText("绑定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // Every authListener callback except onStart dismisses this HUD, so
                            // the HUD stays up for the whole authorization round trip.
                            MBProgressHUD.getInstance().showLoading(WithdrawalActivity.this);
                            UMShareAPI.get(WithdrawalActivity.this).getPlatformInfo(WithdrawalActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        }
                    })
                    .show();
        }
    }

    /**
     * Handles both buttons, which the view binding connects through debounced click listeners.
     */
    @OnClick({R.id.all_textView, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_textView:
                // Copies the available amount string unchanged, so a following submit compares
                // equal values and passes the amount limit.
                editText.setText(DataSource.getInstance().userModel.getTixianjine());
                break;
            case R.id.submit_textView:
                // The flag is checked again at submit time because bindingNetwork may have set it
                // to "1" since the screen opened.
                if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
                    bindWX();
                } else {
                    // Empty text, or text that is no number such as ".", asks for the amount.
                    if (!editText.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                        MBProgressHUD.getInstance().MBHUDShow(this, "请输入要提现的金额!");
                    } else if (Float.valueOf(editText.getText().toString()) > Float.valueOf(DataSource.getInstance().userModel.getTixianjine())) {
                        MBProgressHUD.getInstance().MBHUDShow(this, "要提现的金额大于可提现金额!");
                    } else {
                        Map<String, String> param = new HashMap<>();
                        // The text is sent exactly as typed, so "12." passes the pattern and is
                        // posted as "12.".
                        param.put("jine", editText.getText().toString());
                        // On success this HUD stays up and getPersonInfo's callback dismisses it.
                        // Every failure branch below dismisses it here.
                        MBProgressHUD.getInstance().showLoading(this);
                        HttpUtil.getInstance().networking(ApiConstants.tixian, param, this, new HttpUtil.ValueCallBack() {
                            @Override
                            public void responseObject(String response, int code) {
                                if (code == 200) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                                    if (baseModel.resultstutas) {
                                        getPersonInfo();
                                    } else {
                                        MBProgressHUD.getInstance().dismissLoading();
                                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, baseModel.resultmessage);
                                    }
                                } else {
                                    // A non-200 reply only removes the HUD; the user sees no
                                    // message.
                                    MBProgressHUD.getInstance().dismissLoading();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Reloads the user record after a withdrawal succeeds. It replaces DataSource's userModel with
     * the parsed "result" object and stores the same raw JSON string under KeyConstants.userInfo.
     * It then shows the submitted notice and finishes the activity. A false result shows the
     * server message and keeps the screen open; a non-200 reply does nothing beyond the dismiss.
     */
    private void getPersonInfo() {
        HashMap<String, String> param = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String result = jsonObject.getString("result");
                        DataSource.getInstance().userModel = JSON.toJavaObject(JSON.parseObject(result), UserInfoModel.class);
                        // apply() writes in the background, so the in-memory userModel set just
                        // above is what later reads see first.
                        getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).edit().putString(KeyConstants.userInfo, result).apply();
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "提交成功，请耐心等待审核!");
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Posts the WeChat identifiers with a leixing value to the bangdingwx endpoint. On success it
     * changes only the in-memory userModel, so the submit check in onViewClicked passes from then
     * on. Nothing is written to shared preferences here.
     */
    private void bindingNetwork(String unionid, String leixing, String openid) {
        Map<String, String> param = new HashMap();
        param.put("leixing", leixing);
        param.put("unionid", unionid);
        param.put("openid", openid);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.bangdingwx, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // Setting the flag locally lets the next submit go through without a fresh
                        // user-info request.
                        DataSource.getInstance().userModel.setIsbangding("1");
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "绑定成功!");
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Receives the outcome of the WeChat authorization started in bindWX.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            XQLogger.d("XQ_log", "授权中...");
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Closes the HUD that bindWX opened before starting the authorization.
            MBProgressHUD.getInstance().dismissLoading();
            // only the keys are logged, the values carry access tokens
            XQLogger.d("XQ_log", "data -- " + (data == null ? null : data.keySet()));
            // Only the WEIXIN case makes a request; for any other platform the callback ends after
            // logging.
            switch (platform) {
                case WEIXIN:
                    // The unionid and openid come from the platform-info map that UMShareAPI
                    // returns; "1" is passed as the leixing parameter.
                    bindingNetwork(data.get("unionid"), "1", data.get("openid"));
                    break;
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Both failure callbacks close the HUD and show a message; the binding flag stays
            // empty, so bindWX prompts again next time.
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "授权失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "已取消绑定");
        }
    };
}
