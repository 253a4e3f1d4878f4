package com.umeng.socialize.bean;

/** Stand-in for UMShare's SHARE_MEDIA: the sign-in platforms (the app uses WeChat only). */
public enum SHARE_MEDIA {
    WEIXIN
}
