/*
 * Holds one account's profile as string properties bound by fastjson, each field's @JSONField name
 * fixing its JSON key for parsing and output. Fields fall into loose groups visible only in their
 * names, such as a daili-prefixed location set beside an unprefixed one and several paired status
 * fields. The class links none of them: every value is stored and returned exactly as given.
 * Nothing is parsed or checked, so counts, amounts and flags arrive as text, and absent keys leave
 * fields null. Callers must convert values and check for null before use.
 */
package com.belvalia.ptrider.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户信息
 */
public class UserInfoModel {
    /**
     * In every field of this class the annotation name equals the field name, so renaming only the
     * Java field keeps the JSON key, whereas editing the name attribute changes what is read and
     * written.
     */
    @JSONField(name = "userpic")
    private String userpic;
    /**
     * nicheng and name are bound from different keys, and neither falls back to the other when its
     * key is absent.
     */
    @JSONField(name = "nicheng")
    private String nicheng;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tel")
    private String tel;
    /**
     * Arithmetic on this text needs a parse first: new BigDecimal("20.00") gives 20.00, while a
     * null field makes the constructor throw NullPointerException, so check for null when the key
     * may be missing.
     */
    @JSONField(name = "tixianjine")
    private String tixianjine;
    /**
     * This is independent of paybaozhengjin further down; the class neither compares nor
     * synchronizes the two.
     */
    @JSONField(name = "baozhengjin")
    private String baozhengjin;
    @JSONField(name = "quanshen")
    private String quanshen;
    @JSONField(name = "beimian")
    private String beimian;
    @JSONField(name = "zhengmian")
    private String zhengmian;
    @JSONField(name = "zhizhao")
    private String zhizhao;
    @JSONField(name = "jibie")
    private String jibie;
    @JSONField(name = "dailijine")
    private String dailijine;
    /**
     * This daili-prefixed run, from dailisheng to dailidizhi, mirrors the names of the unprefixed
     * sheng, shi, qu, zhen and dizhi fields below but uses separate keys, so filling one set never
     * fills the other. The unprefixed run also has cun, which has no prefixed twin.
     */
    @JSONField(name = "dailisheng")
    private String dailisheng;
    @JSONField(name = "dailishi")
    private String dailishi;
    @JSONField(name = "dailiqu")
    private String dailiqu;
    @JSONField(name = "dailizhen")
    private String dailizhen;
    @JSONField(name = "dailidizhi")
    private String dailidizhi;

    /**
     * dstate and dailistate are two separate keys with no link in this class, so set each
     * explicitly when updating.
     */
    @JSONField(name = "dstate")
    private String dstate;
    @JSONField(name = "dailistate")
    private String dailistate;

    @JSONField(name = "sheng")
    private String sheng;
    @JSONField(name = "shi")
    private String shi;
    @JSONField(name = "qu")
    private String qu;
    @JSONField(name = "zhen")
    private String zhen;
    @JSONField(name = "cun")
    private String cun;
    @JSONField(name = "dizhi")
    private String dizhi;

    @JSONField(name = "paybaozhengjin")
    private String paybaozhengjin;

    @JSONField(name = "jijianfeiyong")
    private String jijianfeiyong;
    /**
     * stateqs and stateqstext are stored apart and never derived from each other here, so a change
     * to one leaves the other as it was.
     */
    @JSONField(name = "stateqs")
    private String stateqs;
    @JSONField(name = "stateqstext")
    private String stateqstext;

    /**
     * This is a String despite the is prefix, so test it by comparing text and treat null as the
     * key being absent.
     */
    @JSONField(name = "isbangding")
    private String isbangding;
    /**
     * zhenname and zhenid are separate keys, and nothing here keeps them matched or relates them
     * to the zhen field above.
     */
    @JSONField(name = "zhenname")
    private String zhenname;
    @JSONField(name = "zhenid")
    private String zhenid;
    @JSONField(name = "jifen")
    private String jifen;
    @JSONField(name = "jiaose")
    private String jiaose;
    @JSONField(name = "vipleixing")
    private String vipleixing;
    /**
     * vip, vipleixing, vipdate and isdaoqi are all stored as received, and the class computes none
     * of them, so isdaoqi is not refreshed from vipdate or the clock.
     */
    @JSONField(name = "vipdate")
    private String vipdate;
    @JSONField(name = "vip")
    private String vip;
    @JSONField(name = "isdaoqi")
    private String isdaoqi;

    @JSONField(name = "yue")
    private String yue;
    /**
     * Counts like this one, jijiancount and messcount are kept as text: Integer.parseInt("3")
     * returns 3, but a null field makes it throw NumberFormatException, so default or check before
     * converting.
     */
    @JSONField(name = "qujiancount")
    private String qujiancount;
    @JSONField(name = "jijiancount")
    private String jijiancount;
    @JSONField(name = "kefutel")
    private String kefutel;
    @JSONField(name = "guanyu")
    private String guanyu;
    @JSONField(name = "xieyi")
    private String xieyi;
    @JSONField(name = "yinsi")
    private String yinsi;
    @JSONField(name = "messcount")
    private String messcount;
    /**
     * OrderDetailModel also has this key, but the two classes hold separate values with no link
     * between them.
     */
    @JSONField(name = "yuanyin")
    private String yuanyin;

    /**
     * Getter and setter pairs here do nothing beyond reading or storing the field, so any value,
     * null included, round-trips unchanged.
     */
    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getMesscount() {
        return messcount;
    }

    public void setMesscount(String messcount) {
        this.messcount = messcount;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getDailisheng() {
        return dailisheng;
    }

    public void setDailisheng(String dailisheng) {
        this.dailisheng = dailisheng;
    }

    public String getDailishi() {
        return dailishi;
    }

    public void setDailishi(String dailishi) {
        this.dailishi = dailishi;
    }

    public String getDailiqu() {
        return dailiqu;
    }

    public void setDailiqu(String dailiqu) {
        this.dailiqu = dailiqu;
    }

    public String getDailizhen() {
        return dailizhen;
    }

    public void setDailizhen(String dailizhen) {
        this.dailizhen = dailizhen;
    }

    public String getDailidizhi() {
        return dailidizhi;
    }

    public void setDailidizhi(String dailidizhi) {
        this.dailidizhi = dailidizhi;
    }

    public String getZhizhao() {
        return zhizhao;
    }

    public void setZhizhao(String zhizhao) {
        this.zhizhao = zhizhao;
    }

    public String getZhengmian() {
        return zhengmian;
    }

    public void setZhengmian(String zhengmian) {
        this.zhengmian = zhengmian;
    }

    public String getBeimian() {
        return beimian;
    }

    public void setBeimian(String beimian) {
        this.beimian = beimian;
    }

    public String getQuanshen() {
        return quanshen;
    }

    public void setQuanshen(String quanshen) {
        this.quanshen = quanshen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTixianjine() {
        return tixianjine;
    }

    public void setTixianjine(String tixianjine) {
        this.tixianjine = tixianjine;
    }

    public String getDailijine() {
        return dailijine;
    }

    public void setDailijine(String dailijine) {
        this.dailijine = dailijine;
    }

    public String getDstate() {
        return dstate;
    }

    public void setDstate(String dstate) {
        this.dstate = dstate;
    }

    public String getDailistate() {
        return dailistate;
    }

    public void setDailistate(String dailistate) {
        this.dailistate = dailistate;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    public String getCun() {
        return cun;
    }

    public void setCun(String cun) {
        this.cun = cun;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getPaybaozhengjin() {
        return paybaozhengjin;
    }

    public void setPaybaozhengjin(String paybaozhengjin) {
        this.paybaozhengjin = paybaozhengjin;
    }

    public String getJijianfeiyong() {
        return jijianfeiyong;
    }

    public void setJijianfeiyong(String jijianfeiyong) {
        this.jijianfeiyong = jijianfeiyong;
    }

    public String getStateqs() {
        return stateqs;
    }

    public void setStateqs(String stateqs) {
        this.stateqs = stateqs;
    }

    public String getStateqstext() {
        return stateqstext;
    }

    public void setStateqstext(String stateqstext) {
        this.stateqstext = stateqstext;
    }

    public String getIsbangding() {
        return isbangding;
    }

    public void setIsbangding(String isbangding) {
        this.isbangding = isbangding;
    }

    public String getZhenname() {
        return zhenname;
    }

    public void setZhenname(String zhenname) {
        this.zhenname = zhenname;
    }

    public String getZhenid() {
        return zhenid;
    }

    public void setZhenid(String zhenid) {
        this.zhenid = zhenid;
    }

    public String getBaozhengjin() {
        return baozhengjin;
    }

    public void setBaozhengjin(String baozhengjin) {
        this.baozhengjin = baozhengjin;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getJiaose() {
        return jiaose;
    }

    public void setJiaose(String jiaose) {
        this.jiaose = jiaose;
    }

    public String getVipleixing() {
        return vipleixing;
    }

    public void setVipleixing(String vipleixing) {
        this.vipleixing = vipleixing;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }

    public String getIsdaoqi() {
        return isdaoqi;
    }

    public void setIsdaoqi(String isdaoqi) {
        this.isdaoqi = isdaoqi;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getQujiancount() {
        return qujiancount;
    }

    public void setQujiancount(String qujiancount) {
        this.qujiancount = qujiancount;
    }

    public String getKefutel() {
        return kefutel;
    }

    public void setKefutel(String kefutel) {
        this.kefutel = kefutel;
    }

    public String getGuanyu() {
        return guanyu;
    }

    public void setGuanyu(String guanyu) {
        this.guanyu = guanyu;
    }

    public String getXieyi() {
        return xieyi;
    }

    public void setXieyi(String xieyi) {
        this.xieyi = xieyi;
    }

    public String getYinsi() {
        return yinsi;
    }

    public void setYinsi(String yinsi) {
        this.yinsi = yinsi;
    }

    public String getJijiancount() {
        return jijiancount;
    }

    public void setJijiancount(String jijiancount) {
        this.jijiancount = jijiancount;
    }
}
