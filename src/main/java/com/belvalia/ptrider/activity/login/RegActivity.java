/*
 * Runs a registration screen where the user picks an area through TownBox and enters a name,
 * phone, SMS code and password. It requests the code from the qishousendcode endpoint and submits
 * everything to qishoureg. A MyCountDownTimer drives the code button's label, and the static
 * MyCountDownTimer.FLAG_FIRST_IN and curMillis let a new screen resume a countdown an earlier one
 * left running. After a successful submit, an empty unionid takes the plain registration path and
 * a non-empty one the binding path; each sends its own broadcast and routes to the login screen.
 */
package com.belvalia.ptrider.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.MyCountDownTimer;
import com.belvalia.ptrider.untils.box.TownBox;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/login/RegActivity")
public class RegActivity extends BaseActivity {

    /**
     * Set by ARouter injection in onCreate, and null if the extra was missing; submit treats null
     * and "" alike as plain registration and any other value as the binding path.
     */
    @Autowired
    String unionid = "";

    private MyCountDownTimer myCountDownTimer;
    /**
     * Starts as "" so the area check fails until TownBox reports a province id; shi, qu and zhen
     * are set in the same callback, so submit never sends them unset.
     */
    private String sheng = "";
    private String shi;
    private String qu;
    private String zhen;

    @BindView(R.id.area_textView)
    TextView area_textView;
    @BindView(R.id.name_editText)
    EditText name_editText;
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.code_editText)
    EditText code_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.code_textView)
    TextView code_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because a resumed countdown starts here at once and its
        // onTick writes to code_textView.
        initCountDownTimer();
        // A countdown that initCountDownTimer resumed keeps running. Otherwise the timer is
        // stopped before the next line reassigns the field, since it could no longer be cancelled.
        if (MyCountDownTimer.FLAG_FIRST_IN) {
            myCountDownTimer.cancel();
            setCountDownTimer(1000 * 60);
        }
    }

    @OnClick({R.id.area_layout, R.id.reg_textView, R.id.code_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_layout:
                TownBox townBox = new TownBox();
                townBox.areaShow(this, false);
                // Each click builds a new TownBox; its callback keeps the four region ids for
                // submit and shows the address, which later becomes the dizhi parameter.
                townBox.setListener(new TownBox.onListener() {
                    @Override
                    public void onListener(String proid, String cityid, String areaid, String townid, String address) {
                        area_textView.setText(address);
                        sheng = proid;
                        shi = cityid;
                        qu = areaid;
                        zhen = townid;
                    }
                });
                break;
            case R.id.code_textView:
                // Only the length is checked: empty and wrong-length input get separate messages,
                // and the request is sent only for exactly 11 characters, so "1380013800" (10) is
                // refused.
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                } else if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                }
                else {
                    codeNetwork();
                }
                break;
            case R.id.reg_textView:
                // Checks run in order and only the first failure is shown, so submit needs an
                // area, a name, an 11-character phone, a code and a 6 to 18 character password; 5
                // or 19 characters are refused.
                if (sheng.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择所在地区");
                } else if (name_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入姓名");
                }  else if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                } else if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                } else if (code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入验证码");
                }  else if (password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入密码");
                } else if (password_editText.getText().length() < 6) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能少于6位");
                } else if (password_editText.getText().length() > 18) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能大于18位");
                } else {
                    submit(tel_editText.getText().toString(), password_editText.getText().toString(), code_editText.getText().toString(), name_editText.getText().toString(), area_textView.getText().toString());
                }
                break;
        }
    }

    /**
     * 提交注册
     * @param tel 手机号
     * @param pass 密码
     * @param code 验证码
     * @param name 姓名
     * @param address 所在地区
     */
    private void submit(String tel, String pass, String code, String name, String address) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("tel", tel);
        parameters.put("pass", pass);
        parameters.put("code", code);
        parameters.put("sheng", sheng);
        parameters.put("shi", shi);
        parameters.put("qu", qu);
        parameters.put("zhen", zhen);
        parameters.put("name", name);
        parameters.put("dizhi", address);
        parameters.put("unionid", unionid);
        parameters.put("zhengmian", "");
        parameters.put("beimian", "");
        parameters.put("quanshen", "");
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.qishoureg, parameters, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();

                // The loading indicator is dismissed for any response code; a code other than 200
                // then ends silently and leaves the form unchanged.
                if (code == 200) {
                    BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(response), BaseModel.class);
                    if (baseModel.resultstutas) {
                        if (TextUtils.isEmpty(unionid)) {
                            // Only a plain registration stores the credentials, which the login screen's
                            // refresh_reg receiver fills in. The binding path stores nothing.
                            DataSource.getInstance().account = tel;
                            DataSource.getInstance().password = pass;

                            Intent intent = new Intent(KeyConstants.refresh_reg);
                            sendBroadcast(intent);

                            MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, "提交成功!");
                            ARouter.getInstance().build("/login/LoginActivity").navigation();

                        } else {
                            // Sends refresh_binding instead of refresh_reg, then routes to the
                            // same login screen.
                            Intent intent = new Intent(KeyConstants.refresh_binding);
                            sendBroadcast(intent);

                            MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, "绑定成功!");
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    } else {
                        // A false status shows the server's resultmessage and keeps the user on
                        // this screen.
                        MBProgressHUD.getInstance().MBHUDShow(RegActivity.this,baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void codeNetwork() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("tel", tel_editText.getText().toString());
        parameters.put("type", "1");
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.qishousendcode, parameters, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();

                if (code == 200) {
                    BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(response), BaseModel.class);
                    if (baseModel.resultstutas) {
                        // The countdown starts only after the server accepts the request, so a
                        // rejected or failed request leaves the button clickable for another try.
                        myCountDownTimer.timerStart(true);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the current timer so it cannot keep updating code_textView after the screen is
        // destroyed.
        myCountDownTimer.cancel();
    }

    /**
     * 验证码倒计时
     */
    public void initCountDownTimer() {
        //上次倒计时未结束时继续剩余的倒计时
        if (!MyCountDownTimer.FLAG_FIRST_IN
                && (MyCountDownTimer.curMillis + 60 * 1000 > System.currentTimeMillis())) {
            // Remaining time is counted from the static curMillis: with curMillis 20,000 ms before
            // now, 60,000 - 20,000 gives a 40,000 ms countdown started at once. Otherwise a full
            // 60-second timer is built but not started; only a successful code request starts it.
            setCountDownTimer(MyCountDownTimer.curMillis
                    + 60 * 1000
                    - System.currentTimeMillis());
            myCountDownTimer.timerStart(false);

        } else {
            setCountDownTimer(1000 * 60);
        }
    }

    /**
     * 设置倒计时
     *
     * @param millisInFuture 倒计时时长(毫秒)
     */
    private void setCountDownTimer(final long millisInFuture) {
        // Each call replaces the field with a new, unstarted timer ticking every 1000 ms; onTick
        // keeps the button disabled and shows whole seconds by integer division, so 59,800 ms left
        // shows "59s".
        myCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                code_textView.setEnabled(false);
                code_textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                code_textView.setEnabled(true);
                code_textView.setText("重新获取");
                // millisInFuture is captured from the call that built this timer: after a shorter
                // resumed countdown ends, a full 60-second timer replaces it so the next code
                // request counts a whole minute, while a 60-second timer stays in the field.
                if (millisInFuture != 1000 * 60) {
                    setCountDownTimer(1000 * 60);
                }
            }
        };
    }
}
