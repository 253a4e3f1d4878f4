/*
 * Pays the agent fee shown on screen through WeChat Pay or Alipay. Tapping a provider sets
 * selItem; submit posts that type to paydaili. The server's answer is either turned into a WeChat
 * PayReq or passed as an order string to Alipay on a worker thread. Alipay's result returns
 * through mHandler, while WeChat outcomes are read from a broadcast the activity listens for
 * between onCreate and onDestroy. Both success paths show a prompt and route to
 * /activity/MainActivity.
 */
package com.belvalia.ptrider.activity.person.agent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class AgentPayActivity extends BaseActivity {

    @BindView(R.id.wechat_imageView)
    ImageView wechat_imageView;
    @BindView(R.id.alipay_imageView)
    ImageView alipay_imageView;
    @BindView(R.id.money_textView)
    TextView money_textView;

    /**
     * "1" selects WeChat and "2" Alipay. It starts at "1" and changes only when one of the two
     * provider layouts is tapped.
     */
    private String selItem = "1";
    /**
     * The what value that marks an Alipay result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_pay);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // The amount is read from the cached user model when the screen opens.
        money_textView.setText("¥" + DataSource.getInstance().userModel.getDailijine());

        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens only for the weChat_s action. Registering here and unregistering in
        // onDestroy keeps the pair balanced over the activity's life.
        intentFilter.addAction(KeyConstants.weChat_s);
        registerReceiver(mBroadcastReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(KeyConstants.weChat_s)){
                // Only a "Bool" extra exactly equal to "yes" counts as paid; any other value shows
                // failure.
                if(intent.getStringExtra("Bool").equals("yes")){
                    MBProgressHUD.getInstance().MBHUDShow(AgentPayActivity.this,"支付成功!");
                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                }else {
                    MBProgressHUD.getInstance().MBHUDShow(AgentPayActivity.this,"支付失败!");
                }
            }
        }
    };

    @OnClick({R.id.submit_textView, R.id.alipay_layout, R.id.wechat_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_textView:
                // A new map is built per tap, and the callback reads this map rather than selItem.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("type", selItem);  // 1 微信 2 支付宝
                MBProgressHUD.getInstance().showLoading(AgentPayActivity.this);
                HttpUtil.getInstance().networking(ApiConstants.paydaili, paramMap, AgentPayActivity.this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if(code == 200){
                            JSONObject jsonObject = JSON.parseObject(response);
                            BaseModel model = JSON.toJavaObject(jsonObject,BaseModel.class);
                            if(model.resultstutas){
                                // The type sent decides how the answer is read, even if the
                                // choice changed while the request was on its way.
                                if(paramMap.get("type").equals("1")){
                                    // For WeChat, the result field is parsed again as a WxPayModel
                                    // whose fields fill the PayReq.
                                    WxPayModel wxPayModel = JSON.toJavaObject(JSON.parseObject(jsonObject.getString("result")),WxPayModel.class);
                                    startWechatPay(wxPayModel);
                                }else if(paramMap.get("type").equals("2")){
                                    // For Alipay, the newstr entry of the result map becomes the
                                    // order string passed to payV2.
                                    String info = (String) model.result.get("newstr");
                                    pay(info);
                                }
                            }else {
                                MBProgressHUD.getInstance().MBHUDShow(AgentPayActivity.this,model.resultmessage);
                            }
                        }
                    }
                });
                break;
            case R.id.wechat_layout:
                selItem = "1";
                // Both icons change together so that exactly one shows as chosen.
                wechat_imageView.setImageDrawable(getDrawable(R.drawable.choose));
                alipay_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                break;
            case R.id.alipay_layout:
                selItem = "2";
                wechat_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                alipay_imageView.setImageDrawable(getDrawable(R.drawable.choose));
                break;
        }
    }

    private void startWechatPay(WxPayModel model) {

        // The API is created and registered with WxPayAppId on each call, and the request's appId
        // must be that same id.
        IWXAPI api = WXAPIFactory.createWXAPI(AgentPayActivity.this,ApiConstants.WxPayAppId);
        api.registerApp(ApiConstants.WxPayAppId);

        PayReq request = new PayReq();
        request.appId = ApiConstants.WxPayAppId;
        request.partnerId = model.partnerid;
        request.prepayId = model.prepayid;
        // packageValue is the fixed value the WeChat SDK expects for app payments. The other
        // fields are copied unchanged from the server's answer.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.noncestr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;
        // sendReq only hands the request to WeChat; no outcome is read here.
        api.sendReq(request);

    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and can
     * update the UI for the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, and PayResult reads the status and
                    // result from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MBProgressHUD.getInstance().MBHUDShow(AgentPayActivity.this,"支付成功!");
                        ARouter.getInstance().build("/activity/MainActivity").navigation();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(AgentPayActivity.this,"支付失败!");
                    }
                    break;
                }
                // Any other what value is only logged.
                default:
                    XQLogger.d("XQ_log", "支付失败");
                    break;
            }
        };
    };

    protected void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AgentPayActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on the thread
                // started below.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The Message hands the result map to mHandler instead of touching the UI from
                // this thread.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付，结果经 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
