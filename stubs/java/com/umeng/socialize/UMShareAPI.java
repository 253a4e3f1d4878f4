package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for UMShare's UMShareAPI as the WeChat sign-in service. The WeChat identity is the one
 * this machine is set up with: the Java system properties wechat.unionid, wechat.openid,
 * wechat.name and wechat.iconurl. With no wechat.unionid the sign-in reports cancel.
 */
public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String unionid = System.getProperty("wechat.unionid", "");
        final Map<String, String> data = new HashMap<>();
        data.put("unionid", unionid);
        data.put("openid", System.getProperty("wechat.openid", ""));
        data.put("name", System.getProperty("wechat.name", ""));
        data.put("iconurl", System.getProperty("wechat.iconurl", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unionid.isEmpty()) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                }
            }
        });
    }

    /** Sign-in here keeps no token, so there is nothing to clear. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
        }
    }
}
