package com.belvalia.ptrider.networking;

/**
 * Broadcast actions, the SharedPreferences file and its keys, and the FileProvider authority.
 */
public class KeyConstants {
    /** Sent after a login; the tab pages reload for the new user. */
    public static final String admin_login = "com.belvalia.ptrider.admin_login";
    /** Sent after a WeChat binding: the login screen repeats the WeChat login. */
    public static final String refresh_binding = "com.belvalia.ptrider.refresh_binding";
    /** Sent after a registration: the login screen fills in the new account and password. */
    public static final String refresh_reg = "com.belvalia.ptrider.refresh_reg";
    /** Sent after a new feedback; the feedback list reloads. */
    public static final String refresh_data = "com.belvalia.ptrider.refresh_data";
    /** Sent after a send order was delivered. */
    public static final String refresh_order_jj = "com.belvalia.ptrider.refresh_order_jj";
    /** WeChat pay result, extra "Bool" = "yes" or "no". */
    public static final String weChat_s = "com.belvalia.ptrider.weChat_s";

    public static final String MySharedPreference = "MySharedPreference";
    public static final String userId = "userId";
    public static final String account = "account";
    public static final String agreexieyi = "agreexieyi";
    /** The raw "result" JSON of getuserinfo. */
    public static final String userInfo = "userInfo";

    public static final String providerTag = "com.belvalia.ptrider.fileprovider";
}
