/*
 * Lets a user reset or change a password by phone number: it checks the form, asks for a
 * verification code and sends the new password with that code, closing on success. A 60-second
 * countdown on the code button blocks repeated requests. MyCountDownTimer's static curMillis and
 * FLAG_FIRST_IN let a reopened screen resume the remaining time instead of starting fresh. With
 * isPerson true, the phone is filled from DataSource's userModel and locked. The timer field is
 * replaced more than once, and onDestroy cancels whichever instance is current.
 */
package com.belvalia.ptrider.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.code_editText)
    EditText code_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.sure_password_editText)
    EditText sure_password_editText;
    @BindView(R.id.code_textView)
    TextView code_textView;
    /**
     * Holds the latest timer instance; initCountDownTimer always assigns it in onCreate, so it is
     * set before any click or onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * When true, onCreate retitles the screen and fills and locks the phone field.
     */
    @Autowired
    Boolean isPerson = false;///是否为个人页面进入的修改密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initCountDownTimer();
        // A countdown that initCountDownTimer resumed keeps running. Otherwise the field is
        // replaced with a new 60000 ms timer that is not started here; it starts only after a code
        // request succeeds.
        if (MyCountDownTimer.FLAG_FIRST_IN) {
            myCountDownTimer.cancel();
            setCountDownTimer(60000);
        }
        if (isPerson){
            TextView title_nav = findViewById(R.id.title_nav);
            title_nav.setText("修改密码");
            // The phone comes from the stored user model and the field is disabled, so code and
            // submit requests use that number.
            tel_editText.setText(DataSource.getInstance().userModel.getTel());
            tel_editText.setEnabled(false);
            tel_editText.setTextColor(getColor(R.color.black));

        }
    }

    @OnClick({R.id.code_textView, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_textView:
                // Only the character count is checked: any 11 characters pass, so 13800000000 is
                // accepted while a 10-digit entry shows the error.
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                } else if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                }else{
                    codeNetwork();
                }
                break;
            case R.id.submit_textView:
                // Checks run in order and stop at the first failure, so only one message shows;
                // the password must be 6 to 18 characters and match the confirmation exactly.
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                } else if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                }else if (code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入验证码");
                }else if (password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入新密码");
                }else if (password_editText.getText().length() < 6) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能少于6位");
                }else if (password_editText.getText().length() > 18) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能大于18位");
                }else if (sure_password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入确认密码");
                }else if(!password_editText.getText().toString().equals(sure_password_editText.getText().toString())){
                    MBProgressHUD.getInstance().MBHUDShow(this, "新密码与确认密码不一致");
                }else{
                    Map<String,String> params = new HashMap<>();
                    params.put("pass",password_editText.getText().toString());
                    params.put("tel",tel_editText.getText().toString());
                    // The code is not checked on the device; it is sent along with tel and pass.
                    params.put("code",code_editText.getText().toString());
                    MBProgressHUD.getInstance().showLoading(ForgetActivity.this);
                    HttpUtil.getInstance().networking(ApiConstants.qsupdatepass,params,ForgetActivity.this,new HttpUtil.ValueCallBack(){
                        @Override
                        public void responseObject(String response, int code) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if(code == 200){
                                BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(response),BaseModel.class);
                                if(baseModel.resultstutas){
                                    MBProgressHUD.getInstance().MBHUDShow(ForgetActivity.this,"修改成功");
                                    ForgetActivity.this.finish();

                                }else{
                                    MBProgressHUD.getInstance().MBHUDShow(ForgetActivity.this,baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }
    /**
     * Asks for a verification code with type "2"; the countdown starts only after the server
     * reports success, so a failed request leaves the button usable.
     */
    private void codeNetwork(){
        //获取验证码
        Map<String,String> params = new HashMap<>();
        params.put("tel",tel_editText.getText().toString());
        params.put("type","2");
        MBProgressHUD.getInstance().showLoading(ForgetActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.qishousendcode,params,ForgetActivity.this,new HttpUtil.ValueCallBack(){
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if(code == 200){
                    BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(response),BaseModel.class);
                    if(baseModel.resultstutas){
                        // Starts the current full 60000 ms instance with true, while the resume
                        // path in initCountDownTimer passes false.
                        myCountDownTimer.timerStart(true);

                    }else{
                        MBProgressHUD.getInstance().MBHUDShow(ForgetActivity.this,baseModel.resultmessage);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from reaching the button of the destroyed screen.
        myCountDownTimer.cancel();
    }

    /**
     * 判断倒计时剩余时长，重新设置倒计时时长
     */
    public void initCountDownTimer() {
        // Resumes only when not first in and less than 60000 ms have passed since curMillis.
        // Example: curMillis 25000 ms ago gives a 35000 ms timer that starts at once, so the
        // button shows about 35s; at 60000 ms or more, a full timer is made but not started.
        if (!MyCountDownTimer.FLAG_FIRST_IN && MyCountDownTimer.curMillis + 60000 > System.currentTimeMillis()) {
            setCountDownTimer(MyCountDownTimer.curMillis + 60000 - System.currentTimeMillis());

            myCountDownTimer.timerStart(false);
        } else {
            setCountDownTimer(60000);
        }
    }

    //设置倒计时
    private void setCountDownTimer(long millisInFuture) {
        // Ticks every 1000 ms, and onTick shows whole seconds left: 35000 shows "35s" and 999
        // shows "0s".
        myCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时中，按钮的点击状态
                code_textView.setEnabled(false);
                //倒计时中按钮的提示信息
                code_textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                //结束后按钮的状态
                code_textView.setEnabled(true);
                //结束后按钮的提示信息
                code_textView.setText("重新获取");
                // A shortened resume timer is replaced with a full 60000 ms one, so the next code
                // request counts a whole minute; a full timer is kept as it is.
                if (millisInFuture != 60000) {
                    setCountDownTimer(60000);
                }
            }
        };
    }

}
