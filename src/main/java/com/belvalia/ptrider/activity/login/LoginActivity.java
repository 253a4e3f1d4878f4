/*
 * Runs the rider login screen, which offers phone login by password or by SMS code, and WeChat
 * login through UMeng. onCreate resumes or resets the code countdown, preloads the region list,
 * refills the saved phone number and agreement flag, and registers a receiver for bind and
 * register broadcasts. Each successful login ends in getPersonInfo, which stores the user model
 * and profile JSON, broadcasts a login event and opens the main screen. The login request shows
 * the loading indicator, and whichever callback ends the chain dismisses it.
 */
package com.belvalia.ptrider.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.activity.MyApplication;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.model.ainfo.ProvinceModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.networking.Methods;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.MyCountDownTimer;
import com.belvalia.ptrider.untils.XQLogger;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.switch_textView)
    TextView switch_textView;
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.code_editText)
    EditText code_editText;
    @BindView(R.id.code_textView)
    TextView code_textView;
    @BindView(R.id.password_layout)
    RelativeLayout password_layout;
    @BindView(R.id.code_layout)
    RelativeLayout code_layout;
    /**
     * 验证码
     */
    private MyCountDownTimer myCountDownTimer;

    @BindView(R.id.check_imageView)
    ImageView check_imageView;

    /**
     * isCode picks SMS-code login (true) over password login (false). isAgree mirrors the
     * agreement checkbox and the agreexieyi preference, where a non-empty value means agreed. Both
     * start false on every launch.
     */
    private Boolean isCode = false, isAgree = false;

    /**
     * Registered in onCreate and unregistered in onDestroy. refresh_binding replays wechatLogin
     * with the wx_ fields from the last attempt. refresh_reg logs in by password with the account
     * and password that DataSource currently holds.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(KeyConstants.refresh_binding)) {
                wechatLogin(wx_unionid, wx_nicheng, wx_touxiang, wx_openid);
            } else if (action.equals(KeyConstants.refresh_reg)) {
                // Only the flag changes, so sendLogin takes its password branch whichever layout
                // is showing.
                isCode = false;
                tel_editText.setText(DataSource.getInstance().account);
                password_editText.setText(DataSource.getInstance().password);
                // sendLogin still checks the agreement flag and the field lengths, so this
                // automatic login can stop with a message like a manual one.
                sendLogin();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ARouter.getInstance().inject(this);
        // Binding must come before any field is used, and the tel_editText and check_imageView
        // writes below depend on it.
        ButterKnife.bind(this);

        // 实例化CountDownTimer
        initCountDownTimer();
        // A countdown that initCountDownTimer resumed keeps running.
        if (MyCountDownTimer.FLAG_FIRST_IN) {
            // 停止计时器
            myCountDownTimer.cancel();
            // 设置新的计时
            setCountDownTimer(60 * 1000);
        }

        // Runs without a loading indicator; the result only fills DataSource.addressList.
        loadAddressInfo();

        SharedPreferences preferences = getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE);
        String account = preferences.getString(KeyConstants.account, "");
        // The empty default means nothing was saved, so the field stays blank.
        if (account.length() > 0) {
            tel_editText.setText(account);
        }
        String agree = preferences.getString(KeyConstants.agreexieyi, "");
        // Any non-empty value counts as agreed, and the checkbox handler writes "" to clear it;
        // inside this branch the ternary always picks the chosen image.
        if (agree.length() > 0) {
            isAgree = true;
            check_imageView.setImageDrawable(getDrawable(isAgree ? R.drawable.choose : R.drawable.unchoose));
        }

        // Drops any stored WeChat authorization, passing no listener, so a later WeChat tap goes
        // through getPlatformInfo afresh.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.refresh_binding);
        intentFilter.addAction(KeyConstants.refresh_reg);
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /*** 获取地址列表 */
    private void loadAddressInfo() {
        Map<String, String> param = new HashMap<>();
        // Sends no parameters. A non-200 code is ignored silently, and a false resultstutas only
        // shows the server message.
        HttpUtil.getInstance().networking(ApiConstants.diqulist, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // result is read as a string and parsed again to reach the nested array;
                        // for {"result":{"list":[...]}} the list becomes ProvinceModel objects.
                        String addressListJson = JSON.parseObject(jsonObject.getString("result")).getJSONArray("list").toJSONString();
                        DataSource.getInstance().addressList = JSON.parseArray(addressListJson, ProvinceModel.class);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * One handler serves nine views, and it hides the soft keyboard before it dispatches on the
     * id.
     */
    @OnClick({R.id.login_textView, R.id.switch_textView, R.id.reg_textView, R.id.code_textView, R.id.check_layout, R.id.wechat_imageView, R.id.forget_textView, R.id.xy_textView, R.id.zc_textView})
    public void onViewClicked(View view) {
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.login_textView:
                sendLogin();

                break;
            case R.id.switch_textView:
                isCode = !isCode;
                // The label names the mode the next tap switches to. With isCode true it reads
                // 密码登录, the code layout shows and the password layout is gone.
                switch_textView.setText(isCode ? "密码登录" : "验证码登录");
                password_layout.setVisibility(isCode ? View.GONE : View.VISIBLE);
                code_layout.setVisibility(isCode ? View.VISIBLE : View.GONE);
                break;
            case R.id.reg_textView:
                ARouter.getInstance().build("/login/RegActivity").navigation();
                break;
            case R.id.code_textView:
                // Only the length is checked. An 11-character entry passes whatever it contains,
                // and 10 or 12 characters shows the incorrect-number message.
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                } else if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                } else {
                    codeNetwork();
                }
                break;
            case R.id.check_layout:
                isAgree = !isAgree;
                check_imageView.setImageDrawable(getDrawable(isAgree ? R.drawable.choose : R.drawable.unchoose));
                // Stores "true" or "", which matches the length test in onCreate.
                if (isAgree) {
                    getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).
                            edit().putString(KeyConstants.agreexieyi, "true").apply();
                } else {
                    getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).
                            edit().putString(KeyConstants.agreexieyi, "").apply();
                }
                break;
            case R.id.wechat_imageView:
                if (!isAgree) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请同意用户协议和隐私政策!");
                    // Returns before showLoading, so no indicator is left open when the user has
                    // not agreed.
                    return;
                }
                MBProgressHUD.getInstance().showLoading(this);
                // The outcome arrives in authListener, and each of its result callbacks dismisses
                // this indicator.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

                break;
            case R.id.forget_textView:
                ARouter.getInstance().build("/login/ForgetActivity").navigation();
                break;
            case R.id.xy_textView:
                ARouter.getInstance().build("/base/WebActivity").withString("title", "用户协议").withString("url", ApiConstants.registeredUrl).navigation();
                break;
            case R.id.zc_textView:
                ARouter.getInstance().build("/base/WebActivity").withString("title", "隐私政策").withString("url", ApiConstants.policyUrl).navigation();
                break;
        }
    }

    /**
     * Checks run in this order: agreement, empty phone, phone length of 11, then the field for the
     * current mode; the first failure shows a message and sends nothing. The request always
     * carries tel, code, pass and openid, with the unused ones set to "". For example, password
     * mode with "12345" stops at the six-character rule.
     */
    private void sendLogin() {
        if (!isAgree) {
            MBProgressHUD.getInstance().MBHUDShow(this, "请同意用户协议和隐私政策!");
            return;
        }
        if (tel_editText.getText().length() == 0) {
            MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
        } else if (tel_editText.getText().length() != 11) {
            MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("tel", tel_editText.getText().toString());
            if (isCode) {
                if (code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入验证码");
                    return;
                } else {
                    param.put("code", code_editText.getText().toString());
                    param.put("pass", "");
                    param.put("openid", "");
                }
            } else {
                if (password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入密码");
                    return;
                } else if (password_editText.getText().length() < 6) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能少于6位");
                    return;
                } else {
                    param.put("pass", password_editText.getText().toString());
                    param.put("code", "");
                    param.put("openid", "");
                }
            }

            MBProgressHUD.getInstance().showLoading(this);
            HttpUtil.getInstance().networking(ApiConstants.qishoulogin, param, this, new HttpUtil.ValueCallBack() {
                @Override
                public void responseObject(String response, int code) {
                    if (code == 200) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                        // On success the loading indicator is left up for getPersonInfo to
                        // dismiss. It is dismissed here on a rejected login or a failed request.
                        if (baseModel.resultstutas) {
                            // userid is cast to String from the result map. Both the id and the
                            // phone are persisted, and onCreate later refills the phone field from
                            // the saved account.
                            DataSource.getInstance().userId = (String) baseModel.result.get("userid");
                            getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).
                                    edit().putString(KeyConstants.userId, DataSource.getInstance().userId).apply();
                            getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).
                                    edit().putString(KeyConstants.account, tel_editText.getText().toString()).apply();

                            getPersonInfo();
                        } else {
                            MBProgressHUD.getInstance().dismissLoading();
                            MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, baseModel.resultmessage);
                        }
                    } else {
                        MBProgressHUD.getInstance().dismissLoading();
                    }
                }
            });
        }
    }

    /**
     * Hold the last WeChat profile so the refresh_binding broadcast can resend the same login.
     */
    private String wx_unionid = "", wx_nicheng = "", wx_touxiang = "", wx_openid = "";

    /**
     * The fields are saved before the request so a later broadcast can replay them. jiaose is
     * always "2", and registrationId falls back to "" when the application has none.
     */
    private void wechatLogin(String unionid, String nicheng, String touxiang, String openid) {
        wx_unionid = unionid;
        wx_nicheng = nicheng;
        wx_touxiang = touxiang;
        wx_openid = openid;
        Map<String, String> param = new HashMap<>();
        param.put("jiaose", "2");
        param.put("unionid", unionid);
        param.put("nicheng", nicheng);
        param.put("touxiang", touxiang);
        param.put("openid", openid);
        param.put("registrationId", TextUtils.isEmpty(MyApplication.registrationId) ? "" : MyApplication.registrationId);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.loginwx, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String userId = (String) baseModel.result.get("userid");
                        // A successful reply with an empty userid means no linked account, so the
                        // loading indicator is closed and registration opens with the unionid.
                        // Otherwise the id is saved and the flow continues like a password login,
                        // except that no account phone is stored.
                        if (TextUtils.isEmpty(userId)) {
                            MBProgressHUD.getInstance().dismissLoading();
                            ARouter.getInstance().build("/login/RegActivity").withString("unionid", unionid).navigation();
                        } else {
                            DataSource.getInstance().userId = userId;
                            getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).
                                    edit().putString(KeyConstants.userId, DataSource.getInstance().userId).apply();

                            getPersonInfo();
                        }
                    } else {
                        MBProgressHUD.getInstance().dismissLoading();
                        MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, baseModel.resultmessage);
                    }
                } else {
                    MBProgressHUD.getInstance().dismissLoading();
                }
            }
        });
    }

    /**
     * Sends an empty parameter map and dismisses the loading indicator left open by the callers on
     * every response, whatever the code. On success it stores the parsed UserInfoModel, broadcasts
     * admin_login, saves the raw result JSON and navigates to MainActivity. The activity itself is
     * not finished here.
     */
    private void getPersonInfo() {
        Map<String, String> param = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String userInfo = jsonObject.getString("result");
                        DataSource.getInstance().userModel = JSON.toJavaObject(JSON.parseObject(userInfo), UserInfoModel.class);

                        // The broadcast goes out before the profile is written to preferences and
                        // before navigation, while DataSource.userModel is already set.
                        Intent intent = new Intent(KeyConstants.admin_login);
                        sendBroadcast(intent);

                        getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).
                                edit().putString(KeyConstants.userInfo, userInfo).apply();

                        ARouter.getInstance().build("/activity/MainActivity").navigation();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    private void codeNetwork() {
        Map<String, String> param = new HashMap<>();
        param.put("tel", tel_editText.getText().toString());
        // type is always "5" for this request.
        param.put("type", "5");

        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.qishousendcode, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // The countdown starts only after the server accepts the request;
                        // initCountDownTimer passes false when it resumes an earlier countdown.
                        myCountDownTimer.timerStart(true);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止计时器
        myCountDownTimer.cancel();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 实例化CountDownTimer
     */
    public void initCountDownTimer() {
        // With FLAG_FIRST_IN false, the remaining time comes from the stored curMillis. For
        // example, if curMillis was 20 s ago, 60000 − 20000 = 40000 ms is built and started. If 60
        // s or more have passed, a full 60 s timer is built and not started.
        if (!MyCountDownTimer.FLAG_FIRST_IN) {
            if (MyCountDownTimer.curMillis + 60 * 1000 > System.currentTimeMillis()) {
                setCountDownTimer(MyCountDownTimer.curMillis + 60 * 1000 - System.currentTimeMillis());
                myCountDownTimer.timerStart(false);
            } else {
                setCountDownTimer(60 * 1000);
            }
        } else {
            setCountDownTimer(60 * 1000);
        }
    }

    /**
     * Replaces myCountDownTimer with a new timer and does not start it; callers start it through
     * timerStart.
     */
    private void setCountDownTimer(long millisInFuture) {
        myCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                code_textView.setEnabled(false);
                // Integer division gives whole seconds, so 40999 ms shows "40s".
                code_textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                code_textView.setEnabled(true);
                code_textView.setText("重新获取");

                // A shortened timer left over from a resume is swapped for a full 60 s one, so the
                // next code request counts a whole minute.
                if (millisInFuture != 60 * 1000) {
                    setCountDownTimer(60 * 1000);
                }
            }
        };
    }

    /**
     * 监听返回键--回到桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen and skips super, so the default back handling
        // does not close this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*** 微信授权 */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            XQLogger.d("XQ_log", "授权中...");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
            MBProgressHUD.getInstance().dismissLoading();
            // 只记录字段名，不记录授权令牌等内容
            XQLogger.d("XQ_log", "data -- " + (data == null ? null : data.keySet()));
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                wechatLogin(data.get("unionid"), data.get("name"), data.get("iconurl"), data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, "已取消登录");
        }
    };
}
