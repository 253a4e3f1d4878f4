/*
 * Holds a shorter order record than OrderDetailModel for fastjson binding, sharing most of its
 * keys with that class. One string key, yufujine, and the Boolean show belong only to this class.
 * Fields are filled from matching JSON keys and read back through plain getters. Absent keys leave
 * the strings null, while show keeps its false default.
 */
package com.belvalia.ptrider.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderModel {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "dizhi")
    private String dizhi;
    @JSONField(name = "ordernum")
    private String ordernum;
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "iszhiding")
    private String iszhiding;
    @JSONField(name = "date")
    private String date;
    @JSONField(name = "qucode")
    private String qucode;
    @JSONField(name = "statetext")
    private String statetext;
    /**
     * Bound to the key yufujine, while OrderDetailModel reads yufujin, so the two classes take
     * this value from differently spelled keys.
     */
    @JSONField(name = "yufujine")
    private String yufujine;
    @JSONField(name = "chajia")
    private String chajia;
    @JSONField(name = "kdtel")
    private String kdtel;
    @JSONField(name = "kdname")
    private String kdname;
    @JSONField(name = "kdgongsi")
    private String kdgongsi;
    /**
     * This has the same key as telsub in OrderDetailModel, so both classes read it from one JSON
     * name.
     */
    @JSONField(name = "telsub")
    private String telsub;
    @JSONField(name = "jiedandate")
    private String jiedandate;
    @JSONField(name = "qsname")
    private String qsname;
    @JSONField(name = "shifu")
    private String shifu;

    @JSONField(name = "show")
    private Boolean show = false;

    /**
     * Like every accessor here, this passes values through untouched, with no trimming, parsing or
     * null check.
     */
    public String getYufujine() {
        return yufujine;
    }

    public void setYufujine(String yufujine) {
        this.yufujine = yufujine;
    }

    public String getChajia() {
        return chajia;
    }

    public void setChajia(String chajia) {
        this.chajia = chajia;
    }

    public String getKdtel() {
        return kdtel;
    }

    public void setKdtel(String kdtel) {
        this.kdtel = kdtel;
    }

    public String getKdname() {
        return kdname;
    }

    public void setKdname(String kdname) {
        this.kdname = kdname;
    }

    public String getQucode() {
        return qucode;
    }

    public void setQucode(String qucode) {
        this.qucode = qucode;
    }

    public String getTelsub() {
        return telsub;
    }

    public void setTelsub(String telsub) {
        this.telsub = telsub;
    }

    public String getKdgongsi() {
        return kdgongsi;
    }

    public void setKdgongsi(String kdgongsi) {
        this.kdgongsi = kdgongsi;
    }

    /**
     * This accepts null, which replaces the false default, and a caller then writing if
     * (getShow()) would get a NullPointerException on unboxing. Pass Boolean.TRUE or
     * Boolean.FALSE, or compare with Boolean.TRUE.equals(getShow()).
     */
    public void setShow(Boolean show) {
        this.show = show;
    }

    public Boolean getShow() {
        return show;
    }

    public String getShifu() {
        return shifu;
    }

    public void setShifu(String shifu) {
        this.shifu = shifu;
    }

    public String getQsname() {
        return qsname;
    }

    public void setQsname(String qsname) {
        this.qsname = qsname;
    }

    public String getJiedandate() {
        return jiedandate;
    }

    public void setJiedandate(String jiedandate) {
        this.jiedandate = jiedandate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatetext() {
        return statetext;
    }

    public void setStatetext(String statetext) {
        this.statetext = statetext;
    }

    public String getIszhiding() {
        return iszhiding;
    }

    public void setIszhiding(String iszhiding) {
        this.iszhiding = iszhiding;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
