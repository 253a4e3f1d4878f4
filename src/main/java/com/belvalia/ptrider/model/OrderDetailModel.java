/*
 * Carries one order's detail as a flat set of string properties that fastjson binds to and from
 * JSON. Each field's @JSONField name fixes the key it reads and writes. When fastjson parses into
 * this class, it creates the object through the implicit no-argument constructor and fills each
 * field whose key appears; callers then read the values through the getters. Nothing between those
 * two steps computes, validates or converts a value. Keys missing from the input leave their field
 * null, so every getter can return null, and the comment markers only group fields for the reader
 * without changing any binding.
 */
package com.belvalia.ptrider.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderDetailModel {
    /**
     * The first seven keys here are the same as the first seven in OrderModel, so one JSON order
     * object parsed into either class fills these values from the same names.
     */
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "dizhi")
    private String dizhi;
    @JSONField(name = "ordernum")
    private String ordernum;
    /**
     * state and statetext are kept as two independent strings, and this class never derives one
     * from the other, so code that changes one must also set the other to keep them consistent.
     */
    @JSONField(name = "state")
    private String state;
    /**
     * This is a String despite the is prefix, so test it by comparing text rather than by
     * unboxing, and treat null as the key being absent.
     */
    @JSONField(name = "iszhiding")
    private String iszhiding;
    /**
     * Stored only as text with no format imposed, so any formatting or comparison depends entirely
     * on what the sender put in.
     */
    @JSONField(name = "date")
    private String date;

    //抢单-------------
    @JSONField(name = "qucode")
    private String qucode;
    /**
     * Fields inside the marked groups are bound exactly like those above, because the group
     * boundaries exist only in source comments and moving a field across them changes neither
     * parsing nor output.
     */
    @JSONField(name = "kdtel")
    private String kdtel;
    @JSONField(name = "kdgongsi")
    private String kdgongsi;
    @JSONField(name = "jiedandate")
    private String jiedandate;
    @JSONField(name = "qsname")
    private String qsname;
    @JSONField(name = "qstel")
    private String qstel;
    @JSONField(name = "statetext")
    private String statetext;
    //抢单------------- end

    //取件----------------
    @JSONField(name = "kdname")
    private String kdname;
    @JSONField(name = "paytype")
    private String paytype;
    /**
     * If a caller needs this or the following values as numbers, it must parse them first: new
     * BigDecimal("12.50") yields 12.50, while a null field makes the constructor throw
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    @JSONField(name = "orderjin")
    private String orderjin;
    @JSONField(name = "shifu")
    private String shifu;
    @JSONField(name = "ganxie")
    private String ganxie;
    @JSONField(name = "leixing")
    private String leixing;
    @JSONField(name = "beizhu")
    private String beizhu;
    @JSONField(name = "pingjiapics")
    private String pingjiapics;
    @JSONField(name = "pingjiadesc")
    private String pingjiadesc;
    @JSONField(name = "pingjiadate")
    private String pingjiadate;
    /**
     * Held as a String like every field here, so Integer.parseInt("5") gives 5, but on null it
     * throws NumberFormatException; check before converting.
     */
    @JSONField(name = "xingji")
    private String xingji;
    /**
     * Like the other date-named keys, this is stored without parsing, so sorting these strings
     * orders them chronologically only if the sender uses a fixed-width format.
     */
    @JSONField(name = "shouhuodate")
    private String shouhuodate;
    @JSONField(name = "songdadate")
    private String songdadate;
    @JSONField(name = "qujiandate")
    private String qujiandate;
    @JSONField(name = "qspingfen")
    private String qspingfen;
    @JSONField(name = "yuanyin")
    private String yuanyin;
    @JSONField(name = "shoutel")
    private String shoutel;
    @JSONField(name = "shouname")
    private String shouname;
    @JSONField(name = "shoudizhi")
    private String shoudizhi;
    @JSONField(name = "bohuidate")
    private String bohuidate;
    @JSONField(name = "pingzhengpic")
    private String pingzhengpic;
    @JSONField(name = "kuaididanpic")
    private String kuaididanpic;
    @JSONField(name = "chajiapic")
    private String chajiapic;
    @JSONField(name = "chajia")
    private String chajia;
    @JSONField(name = "tuikuan")
    private String tuikuan;
    @JSONField(name = "quxiaodate")
    private String quxiaodate;
    /**
     * This binds the key yufujin, while OrderModel binds yufujine, so a payload using one spelling
     * fills only the class whose key matches.
     */
    @JSONField(name = "yufujin")
    private String yufujin;
    @JSONField(name = "kuaidifei")
    private String kuaidifei;

    /**
     * Of these four keys, only telsub also appears in OrderModel, where it binds the same name;
     * the other three have no counterpart there.
     */
    @JSONField(name = "utelsub")
    private String utelsub;
    @JSONField(name = "telsub")
    private String telsub;
    @JSONField(name = "stelsub")
    private String stelsub;
    @JSONField(name = "kdtelsub")
    private String kdtelsub;

    /**
     * Accessor pairs like this one do no checking or conversion: the setter stores whatever
     * reference it gets, null included, and the getter returns it as is, so no invariant links one
     * field to another.
     */
    public String getKdtelsub() {
        return kdtelsub;
    }

    public void setKdtelsub(String kdtelsub) {
        this.kdtelsub = kdtelsub;
    }

    public String getStelsub() {
        return stelsub;
    }

    public void setStelsub(String stelsub) {
        this.stelsub = stelsub;
    }

    public String getTelsub() {
        return telsub;
    }

    public void setTelsub(String telsub) {
        this.telsub = telsub;
    }

    public String getUtelsub() {
        return utelsub;
    }

    public void setUtelsub(String utelsub) {
        this.utelsub = utelsub;
    }

    public String getKuaidifei() {
        return kuaidifei;
    }

    public void setKuaidifei(String kuaidifei) {
        this.kuaidifei = kuaidifei;
    }

    public String getYufujin() {
        return yufujin;
    }

    public void setYufujin(String yufujin) {
        this.yufujin = yufujin;
    }

    public String getQuxiaodate() {
        return quxiaodate;
    }

    public void setQuxiaodate(String quxiaodate) {
        this.quxiaodate = quxiaodate;
    }

    public String getTuikuan() {
        return tuikuan;
    }

    public void setTuikuan(String tuikuan) {
        this.tuikuan = tuikuan;
    }

    public String getChajia() {
        return chajia;
    }

    public void setChajia(String chajia) {
        this.chajia = chajia;
    }

    public String getChajiapic() {
        return chajiapic;
    }

    public void setChajiapic(String chajiapic) {
        this.chajiapic = chajiapic;
    }

    public String getKuaididanpic() {
        return kuaididanpic;
    }

    public void setKuaididanpic(String kuaididanpic) {
        this.kuaididanpic = kuaididanpic;
    }

    public String getPingzhengpic() {
        return pingzhengpic;
    }

    public void setPingzhengpic(String pingzhengpic) {
        this.pingzhengpic = pingzhengpic;
    }

    public String getBohuidate() {
        return bohuidate;
    }

    public void setBohuidate(String bohuidate) {
        this.bohuidate = bohuidate;
    }

    public String getShoudizhi() {
        return shoudizhi;
    }

    public void setShoudizhi(String shoudizhi) {
        this.shoudizhi = shoudizhi;
    }

    public String getShouname() {
        return shouname;
    }

    public void setShouname(String shouname) {
        this.shouname = shouname;
    }

    public String getShoutel() {
        return shoutel;
    }

    public void setShoutel(String shoutel) {
        this.shoutel = shoutel;
    }

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getQspingfen() {
        return qspingfen;
    }

    public void setQspingfen(String qspingfen) {
        this.qspingfen = qspingfen;
    }

    public String getQujiandate() {
        return qujiandate;
    }

    public void setQujiandate(String qujiandate) {
        this.qujiandate = qujiandate;
    }

    public String getSongdadate() {
        return songdadate;
    }

    public void setSongdadate(String songdadate) {
        this.songdadate = songdadate;
    }

    public String getShouhuodate() {
        return shouhuodate;
    }

    public void setShouhuodate(String shouhuodate) {
        this.shouhuodate = shouhuodate;
    }

    public String getXingji() {
        return xingji;
    }

    public void setXingji(String xingji) {
        this.xingji = xingji;
    }

    public String getPingjiadate() {
        return pingjiadate;
    }

    public void setPingjiadate(String pingjiadate) {
        this.pingjiadate = pingjiadate;
    }

    public String getPingjiadesc() {
        return pingjiadesc;
    }

    public void setPingjiadesc(String pingjiadesc) {
        this.pingjiadesc = pingjiadesc;
    }

    public String getPingjiapics() {
        return pingjiapics;
    }

    public void setPingjiapics(String pingjiapics) {
        this.pingjiapics = pingjiapics;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getGanxie() {
        return ganxie;
    }

    public void setGanxie(String ganxie) {
        this.ganxie = ganxie;
    }

    public String getShifu() {
        return shifu;
    }

    public void setShifu(String shifu) {
        this.shifu = shifu;
    }

    public String getOrderjin() {
        return orderjin;
    }

    public void setOrderjin(String orderjin) {
        this.orderjin = orderjin;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getKdname() {
        return kdname;
    }

    public void setKdname(String kdname) {
        this.kdname = kdname;
    }

    public String getKdtel() {
        return kdtel;
    }

    public void setKdtel(String kdtel) {
        this.kdtel = kdtel;
    }

    public String getKdgongsi() {
        return kdgongsi;
    }

    public void setKdgongsi(String kdgongsi) {
        this.kdgongsi = kdgongsi;
    }

    public String getQucode() {
        return qucode;
    }

    public void setQucode(String qucode) {
        this.qucode = qucode;
    }

    public String getQstel() {
        return qstel;
    }

    public void setQstel(String qstel) {
        this.qstel = qstel;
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
