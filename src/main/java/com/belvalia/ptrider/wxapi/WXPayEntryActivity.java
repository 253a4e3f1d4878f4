package com.belvalia.ptrider.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.KeyConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns a payment's result: it is passed on to the paying screen (RiderMoneyActivity,
 * AgentPayActivity) as the weChat_s broadcast, "Bool" = "yes" on success, "no" otherwise.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ApiConstants.WxPayAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only this app's receivers get it; one of them registers as not exported.
            sendBroadcast(new Intent(KeyConstants.weChat_s).setPackage(getPackageName())
                    .putExtra("Bool", resp.errCode == BaseResp.ErrCode.ERR_OK ? "yes" : "no"));
        }
        finish();
    }
}
