/*
 * Changes the user's phone number in two verification steps. A code is requested for the number
 * stored in the shared user model and another for the new number typed in, and submit sends both
 * codes with both numbers to the update endpoint. Each code button has its own countdown timer,
 * rebuilt by setCountDownTimer or setNewCountDownTimer and started only after the server accepts a
 * code request. The timers read the static FLAG_FIRST_IN and curMillis on MyCountDownTimer, so the
 * state left by onDestroy decides how the next opening of this screen sets them up.
 */
package com.belvalia.ptrider.activity.person.info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.Methods;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/person/ModifyPhoneActivity")
public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.codeButton)
    TextView codeButton;
    @BindView(R.id.codeButton1)
    TextView codeButton1;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.code_editText)
    EditText code_editText;
    @BindView(R.id.new_tel_editText)
    EditText new_tel_editText;
    @BindView(R.id.new_code_editText)
    EditText new_code_editText;
    /**
     * Countdowns for codeButton and codeButton1. The setters replace these fields with new
     * instances, so code must read the field again after calling them.
     */
    private MyCountDownTimer myCountDownTimer, newCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);

        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initCountDownTimer();
        // Whatever initCountDownTimer built or started is cancelled, and the field is replaced
        // with a fresh 60-second timer that has not been started.
        myCountDownTimer.cancel();
        setCountDownTimer(60000);

        initNewCountDownTimer();
        // newCountDownTimer is reassigned here to a fresh, unstarted 60-second timer, whatever
        // initNewCountDownTimer set up.
        setNewCountDownTimer(60000);

        tel_textView.setText(DataSource.getInstance().userModel.getTel());
    }

    @OnClick({R.id.codeButton, R.id.codeButton1, R.id.submit_textView})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every handled click, before any validation message appears.
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.codeButton:
                codeNetwork();
                break;
            case R.id.codeButton1:
                // Only the length is checked, so any 11-character entry passes and a code is
                // requested for it with type 4.
                if (new_tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "请输入新手机号");
                } else if (new_tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "新手机号码不正确");
                } else {
                    newCodeNetwork();
                }
                break;
            case R.id.submit_textView:
                // Checks run in this order and only the first failing one is shown: old-number
                // code, new number present, new number of 11 characters, new-number code. The
                // codes are checked only for being non-empty.
                if (code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "请输入原手机号验证码");
                } else if (new_tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "请输入新手机号");
                } else if (new_tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "新手机号码不正确");
                } else if (new_code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "请输入新手机号验证码");
                } else {
                    submitNetwork();
                }
                break;
        }
    }

    /**
     * Requests a code for the currently stored number with type 3. On a successful result the
     * old-number countdown starts; otherwise the server's resultmessage is shown.
     */
    private void codeNetwork() {
        Map<String, String> map = new HashMap<>();
        map.put("tel", DataSource.getInstance().userModel.getTel());
        map.put("type", "3");
        MBProgressHUD.getInstance().showLoading(ModifyPhoneActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.qishousendcode, map, ModifyPhoneActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // The loading indicator is dismissed for every response, but only code 200 is
                // parsed; any other code leaves the screen unchanged and shows no message.
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (baseModel.resultstutas) {
                        myCountDownTimer.timerStart(true);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Same request as codeNetwork, but for the number typed into new_tel_editText with type 4, and
     * it drives newCountDownTimer.
     */
    private void newCodeNetwork() {
        Map<String, String> map = new HashMap<>();
        map.put("tel", new_tel_editText.getText().toString());
        map.put("type", "4");
        MBProgressHUD.getInstance().showLoading(ModifyPhoneActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.qishousendcode, map, ModifyPhoneActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (baseModel.resultstutas) {
                        newCountDownTimer.timerStart(true);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * The stored number is sent as tel and the typed one as newtel. The shared model is updated
     * only after the server reports success, and PersonInfoActivity's onStart then shows the new
     * number.
     */
    private void submitNetwork() {
        Map<String, String> map = new HashMap<>();
        map.put("tel", DataSource.getInstance().userModel.getTel());
        map.put("code", code_editText.getText().toString());
        map.put("newtel", new_tel_editText.getText().toString());
        map.put("newcode", new_code_editText.getText().toString());
        MBProgressHUD.getInstance().showLoading(ModifyPhoneActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.updatetel, map, ModifyPhoneActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (baseModel.resultstutas) {
                        DataSource.getInstance().userModel.setTel(new_tel_editText.getText().toString());
                        MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "修改成功");
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Setting FLAG_FIRST_IN back to true makes the next initCountDownTimer and
     * initNewCountDownTimer take their 60-second branch. Each timer is also cancelled and replaced
     * with an unstarted one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            MyCountDownTimer.FLAG_FIRST_IN = true;
            myCountDownTimer.cancel();
            setCountDownTimer(60000);
        }
        if (newCountDownTimer != null) {
            MyCountDownTimer.FLAG_FIRST_IN = true;
            newCountDownTimer.cancel();
            setNewCountDownTimer(60000);
        }
    }

    /**
     * Resumes a countdown still running from an earlier screen. If FLAG_FIRST_IN is false and less
     * than 60 seconds have passed since curMillis, the timer is built for the remainder and
     * started with timerStart(false); for example, curMillis 15000 ms ago gives 60000 - 15000 =
     * 45000 ms. Otherwise a full 60-second timer is built and not started.
     */
    public void initCountDownTimer() {
        if (!MyCountDownTimer.FLAG_FIRST_IN && MyCountDownTimer.curMillis + 60000 > System.currentTimeMillis()) {
            setCountDownTimer(MyCountDownTimer.curMillis + 60000 - System.currentTimeMillis());
            if (myCountDownTimer != null) {
                myCountDownTimer.timerStart(false);
            }
        } else {
            setCountDownTimer(60000);
        }
    }

    /**
     * Same as initCountDownTimer but for newCountDownTimer. Both methods read the one shared
     * curMillis, so the two buttons resume from the same start time.
     */
    public void initNewCountDownTimer() {
        if (!MyCountDownTimer.FLAG_FIRST_IN && MyCountDownTimer.curMillis + 60000 > System.currentTimeMillis()) {
            setNewCountDownTimer(MyCountDownTimer.curMillis + 60000 - System.currentTimeMillis());
            if (newCountDownTimer != null) {
                newCountDownTimer.timerStart(false);
            }
        } else {
            setNewCountDownTimer(60000);
        }
    }


    /**
     * Each tick disables codeButton and shows the whole seconds left by integer division, so 45300
     * ms reads 45s. On finish the button is re-enabled with the retry text. A timer built for a
     * resumed remainder is then replaced by a 60-second one, so the next request counts a full
     * minute.
     */
    private void setCountDownTimer(long millisInFuture) {
        myCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setEnabled(false);
                codeButton.setText(millisUntilFinished / 1000 +
                        "s");
            }

            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText("重新获取");
                if (millisInFuture != 60000) {
                    setCountDownTimer(60000);
                }
            }
        };
    }

    /**
     * Mirror of setCountDownTimer for codeButton1 and newCountDownTimer.
     */
    private void setNewCountDownTimer(long millisInFuture) {
        newCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton1.setEnabled(false);
                codeButton1.setText(millisUntilFinished / 1000 +
                        "s");
            }

            @Override
            public void onFinish() {
                codeButton1.setEnabled(true);
                codeButton1.setText("重新获取");
                if (millisInFuture != 60000) {
                    setNewCountDownTimer(60000);
                }
            }
        };
    }
}
