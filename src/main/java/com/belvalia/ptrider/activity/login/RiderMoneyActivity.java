/*
 * Shows the amount from userModel.getPaybaozhengjin(), lets the user choose one of two payment
 * methods, and on submit asks the server for payment parameters and hands them to the WeChat Pay
 * or Alipay SDK. selItem holds the choice and is sent as the request "type". The WeChat outcome
 * comes back as a broadcast with the KeyConstants.weChat_s action, so the receiver is registered
 * in onCreate and removed in onDestroy. Alipay runs on a worker thread and reports to the main
 * thread through mHandler. Either path shows a message and, on success, routes to
 * "/activity/MainActivity".
 */
package com.belvalia.ptrider.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.WxPayModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.XQLogger;
import com.belvalia.ptrider.untils.alipay.PayResult;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/login/RiderMoneyActivity")
public class RiderMoneyActivity extends BaseActivity {
    @BindView(R.id.wechat_imageView)
    ImageView wechat_imageView;
    @BindView(R.id.alipay_imageView)
    ImageView alipay_imageView;
    /**
     * Payment choice sent as "type": "1" leads to the WeChat Pay path and "2" to the Alipay path.
     * It starts as "1", so submitting without tapping either option requests WeChat Pay.
     */
    private String selItem="1";
    @BindView(R.id.money_textView)
    TextView money_textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_money);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // userModel must already be set before this screen opens, because it is dereferenced here.
        // The text is the currency sign followed by the model value, so a value of "99" shows as
        // "¥99".
        money_textView.setText("¥"+DataSource.getInstance().userModel.getPaybaozhengjin());
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.weChat_s);
        // The flag overload exists from TIRAMISU on. RECEIVER_NOT_EXPORTED means only broadcasts
        // sent from inside this app reach the receiver. Older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver,filter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver,filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without this call the registered receiver would
        // keep a reference to the destroyed activity.
        unregisterReceiver(mBroadcastReceiver);
    }
    /**
     * Only a "Bool" extra equal to "yes" counts as success. Any other value, or a missing extra
     * (null), shows the failure message. Intents with other actions are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(KeyConstants.weChat_s.equals(intent.getAction())){
                String result=intent.getStringExtra("Bool");
                if("yes".equals(result)){
                    MBProgressHUD.getInstance().MBHUDShow(RiderMoneyActivity.this,"支付成功!");
                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                }else {
                    MBProgressHUD.getInstance().MBHUDShow(RiderMoneyActivity.this,"支付失败!");
                }
            }
        }
    };


    @OnClick({R.id.alipay_layout, R.id.submit_textView,R.id.wechat_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_layout:
                selItem="2";
                wechat_imageView.setImageDrawable(getResources().getDrawable(R.drawable.unchoose));
                alipay_imageView.setImageDrawable(getResources().getDrawable(R.drawable.choose));
                break;
            case R.id.submit_textView:
                // The map is built on each tap and carries only the selection at that moment. The
                // callback reads it back rather than reading selItem.
                Map<String,String> paramsMap =new HashMap<>();
                paramsMap.put("type",selItem);
                // The loading indicator is dismissed first in the callback whatever the code is. A
                // non-200 code then shows nothing further.
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.paybaozhengjin, paramsMap, this,new HttpUtil.ValueCallBack(){
                    @Override
                    public void responseObject(String response, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if(code==200){
                            // The response is read in two ways. BaseModel supplies the status flag
                            // and the message. For WeChat the raw "result" field is parsed again
                            // into WxPayModel. For Alipay the "newstr" entry of the result map is
                            // the order string passed to pay.
                            JSONObject jsonObject = JSON.parseObject(response);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                            if(baseModel.resultstutas){
                                // The type sent decides how the result is parsed, even if the
                                // user switched methods during the request.
                                if (paramsMap.get("type").equals("1")) {
                                    WxPayModel wxPayModel = JSON.toJavaObject(JSON.parseObject(jsonObject.getString("result")), WxPayModel.class);
                                    startWechatPay(wxPayModel);
                                }else if(paramsMap.get("type").equals("2")){
                                    String newstr= (String) baseModel.result.get("newstr");
                                    pay(newstr);
                                }
                            }else {
                                MBProgressHUD.getInstance().MBHUDShow(RiderMoneyActivity.this,baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
            case R.id.wechat_layout:
                selItem="1";
                wechat_imageView.setImageDrawable(getResources().getDrawable(R.drawable.choose));
                alipay_imageView.setImageDrawable(getResources().getDrawable(R.drawable.unchoose));
                break;
        }
    }

    /**
     * Builds a PayReq from the server's partnerid, prepayid, noncestr, timestamp and sign, plus
     * the fixed app id and the package value "Sign=WXPay". The app is registered with the same id
     * before sending. sendReq returns without an outcome; this activity learns the outcome only
     * through mBroadcastReceiver.
     */
    private void startWechatPay(WxPayModel wxPayModel){
        IWXAPI api = WXAPIFactory.createWXAPI(this, ApiConstants.WxPayAppId);
        api.registerApp(ApiConstants.WxPayAppId);
        PayReq request = new PayReq();
        request.appId = ApiConstants.WxPayAppId;
        request.partnerId = wxPayModel.partnerid;
        request.prepayId= wxPayModel.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr= wxPayModel.noncestr;
        request.timeStamp= wxPayModel.timestamp;
        request.sign= wxPayModel.sign;
        api.sendReq(request);
    }

    /**
     * what-code that marks a Message as an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * PayTask.payV2 blocks until the user finishes paying, so it runs on a new thread. Its result
     * map is posted to mHandler so that UI work happens on the main thread.
     */
    protected void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RiderMoneyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);


                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * A Handler built without a Looper binds to the constructing thread's looper. Field
     * initializers run while the activity is constructed on the main thread, so handleMessage runs
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MBProgressHUD.getInstance().MBHUDShow(RiderMoneyActivity.this,"支付成功!");
                        ARouter.getInstance().build("/activity/MainActivity").navigation();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(RiderMoneyActivity.this,"支付失败!");
                    }
                    break;
                }
                // Only SDK_PAY_FLAG is ever sent.
                default:
                    XQLogger.d("XQ_log","支付失败");
                    break;
            }
        }
    };
}
