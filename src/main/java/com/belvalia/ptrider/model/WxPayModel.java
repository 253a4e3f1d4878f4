/*
 * Five public string fields, each starting as an empty string rather than null.
 */
package com.belvalia.ptrider.model;

public class WxPayModel {

    public String noncestr = "";
    public String partnerid = "";
    public String prepayid = "";
    public String timestamp = "";
    public String sign = "";
}
