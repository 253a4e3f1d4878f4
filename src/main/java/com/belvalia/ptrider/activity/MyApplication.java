package com.belvalia.ptrider.activity;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptrider.networking.Methods;

/**
 * The application: keeps its Context for Methods and starts ARouter, which every screen navigates
 * with.
 */
public class MyApplication extends Application {

    /**
     * Push registration id sent with the WeChat login (LoginActivity); stays empty, no push SDK is
     * used.
     */
    public static String registrationId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        Methods.init(this);
        ARouter.init(this);
    }
}
