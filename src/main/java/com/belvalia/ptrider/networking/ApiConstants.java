/*
 * Every address is computed once, when the class initialises. Because BASE comes from
 * System.getProperty, it is not a compile-time constant, so callers read these fields at run time
 * instead of having the strings inlined into them. No method here touches the network; HttpUtil
 * and WebActivity take these strings as their targets.
 */
package com.belvalia.ptrider.networking;

/**
 * Backend addresses. Every endpoint is the base address plus its own name; the base comes from
 * the system property ptrider.api, which must be set before this class loads.
 */
public class ApiConstants {
    public static final String BASE = System.getProperty("ptrider.api", "http://127.0.0.1:8080/");

    /**
     * For every entry the field name and the appended path are identical. Renaming a field leaves
     * the request unchanged, but editing the string changes the path the server receives.
     */
    public static final String addfankui = BASE + "addfankui";
    public static final String bangdingwx = BASE + "bangdingwx";
    public static final String cunlist = BASE + "cunlist";
    public static final String diqulist = BASE + "diqulist";
    public static final String dojijian = BASE + "dojijian";
    public static final String dojijianall = BASE + "dojijianall";
    public static final String doqujian = BASE + "doqujian";
    public static final String doqujianall = BASE + "doqujianall";
    public static final String getfankuiinfo = BASE + "getfankuiinfo";
    public static final String getfankuilist = BASE + "getfankuilist";
    public static final String getkuaidi = BASE + "getkuaidi";
    public static final String getmesscount = BASE + "getmesscount";
    public static final String getqishouinfo = BASE + "getqishouinfo";
    /**
     * PersonFragment requests this on each resume with an empty parameter map. The reply carries
     * resultstutas and a result object that is parsed into UserInfoModel.
     */
    public static final String getuserinfo = BASE + "getuserinfo";
    public static final String getviplist = BASE + "getviplist";
    public static final String indexqishou = BASE + "indexqishou";
    public static final String jijianinfo = BASE + "jijianinfo";
    public static final String jijiansongda = BASE + "jijiansongda";
    public static final String loginwx = BASE + "loginwx";
    public static final String messgonggao = BASE + "messgonggao";
    public static final String messxitong = BASE + "messxitong";
    public static final String paihanglist = BASE + "paihanglist";
    public static final String paybaozhengjin = BASE + "paybaozhengjin";
    public static final String paydaili = BASE + "paydaili";
    public static final String qishoujijianlist = BASE + "qishoujijianlist";
    public static final String qishoulogin = BASE + "qishoulogin";
    public static final String qishouqujianlist = BASE + "qishouqujianlist";
    public static final String qishoureg = BASE + "qishoureg";
    public static final String qishousendcode = BASE + "qishousendcode";
    public static final String qsupdatepass = BASE + "qsupdatepass";
    public static final String qujianinfo = BASE + "qujianinfo";
    public static final String shenqingdaili = BASE + "shenqingdaili";
    public static final String tixian = BASE + "tixian";
    public static final String updateinfo = BASE + "updateinfo";
    public static final String updatetel = BASE + "updatetel";
    public static final String upqishouinfo = BASE + "upqishouinfo";
    public static final String yanjintixian = BASE + "yanjintixian";
    public static final String zijinlist = BASE + "zijinlist";

    /** Rejecting a send order (驳回寄件), a pick-up order (驳回取件), and a price difference (补差价). */
    public static final String bohuijijian = BASE + "bohuijijian";
    public static final String bohuiqujian = BASE + "bohuiqujian";
    public static final String jijianchajia = BASE + "jijianchajia";

    /** The user agreement and privacy policy pages shown in WebActivity. */
    public static final String registeredUrl = BASE + "xieyi.html";
    /**
     * Like registeredUrl, this is a static page under BASE rather than an API call, so it moves
     * with the same property.
     */
    public static final String policyUrl = BASE + "yinsi.html";

    /**
     * Unlike every entry above, this value is not built from BASE and does not change with the
     * property.
     */
    public static final String WxPayAppId = "wx5c3e81a4d07f92b6";
}
