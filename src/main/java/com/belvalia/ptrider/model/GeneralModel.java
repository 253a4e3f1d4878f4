/*
 * Holds one JSON object for fastjson as a flat set of String properties. Each private field
 * carries a JSONField name giving the exact key it is read from and written to, and a public
 * getter and setter pair exposes it. One class covers many object shapes, so any key absent from a
 * parsed object leaves its field null. No method does more than read or assign its own field, so
 * there is no shared state and no required call order.
 */
package com.belvalia.ptrider.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Desc 通用类对象
 */

public class GeneralModel {
    /**
     * The key starts with a capital letter, while bean naming from getAcceptStation would give
     * acceptStation; the annotation keeps the JSON key exactly AcceptStation for both reading and
     * writing. AcceptTime below works the same way.
     */
    @JSONField(name = "AcceptStation")
    private String AcceptStation;
    @JSONField(name = "AcceptTime")
    private String AcceptTime;

    /**
     * The name attribute, not the Java identifier, is the key that is matched; changing it changes
     * which JSON key fills this field.
     */
    @JSONField(name = "url")
    private String url;


    /**
     * cataId, cataName and cataImg are three separate keys, and an object that lacks one of them
     * leaves that field null.
     */
    @JSONField(name = "cataId")
    private String cataId;
    @JSONField(name = "cataName")
    private String cataName;
    @JSONField(name = "cataImg")
    private String cataImg;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "banbenhao")
    private String banbenhao;
    @JSONField(name = "logo")
    private String logo;
    @JSONField(name = "zhizhao")
    private String zhizhao;
    @JSONField(name = "neirong")
    private String neirong;
    /**
     * Every property is declared String whatever the JSON value looks like. A caller that needs a
     * number or flag parses the text itself and must handle null for an absent key.
     */
    @JSONField(name = "waibusum")
    private String waibusum;
    @JSONField(name = "nicheng")
    private String nicheng;
    @JSONField(name = "touxiang")
    private String touxiang;
    @JSONField(name = "zongjine")
    private String zongjine;

    @JSONField(name = "pic")
    private String pic;
    @JSONField(name = "proid")
    private String proid;
    @JSONField(name = "proleixing")
    private String proleixing;
    @JSONField(name = "name")
    private String name;


    /**
     * Fields such as date, time and addtime keep whatever text the JSON carried; nothing in this
     * class parses, formats or validates them.
     */
    @JSONField(name = "date")
    private String date;
    @JSONField(name = "txstate")
    private String txstate;
    @JSONField(name = "time")
    private String time;
    @JSONField(name = "jine")
    private String jine;
    @JSONField(name = "type")
    private String type;

    @JSONField(name = "biaozhi")
    private String biaozhi;
    @JSONField(name = "zongcount")
    private String zongcount;

    @JSONField(name = "userid")
    private String userid;
    /**
     * isguanzhu, ischengyuan and iskejian are Strings, not booleans, so a check must compare their
     * text rather than test a truth value.
     */
    @JSONField(name = "isguanzhu")
    private String isguanzhu;

    /**
     * touserid and userid are separate keys, as are touid and tonicheng further down; each fills
     * only its own field.
     */
    @JSONField(name = "touserid")
    private String touserid;
    @JSONField(name = "userpic")
    private String userpic;

    @JSONField(name = "ggcount")
    private String ggcount;
    @JSONField(name = "ischengyuan")
    private String ischengyuan;
    @JSONField(name = "iskejian")
    private String iskejian;
    @JSONField(name = "neibusum")
    private String neibusum;
    @JSONField(name = "pingcount")
    private String pingcount;

    @JSONField(name = "shuliang")
    private String shuliang;

    @JSONField(name = "shibai")
    private String shibai;

    /**
     * None of the fields has a default value, so for a key missing from a parsed object the getter
     * returns null.
     */
    @JSONField(name = "addtime")
    private String addtime;

    @JSONField(name = "shoppic")
    private String shoppic;
    @JSONField(name = "shopname")
    private String shopname;
    @JSONField(name = "procount")
    private String procount;
    @JSONField(name = "fensisum")
    private String fensisum;
    @JSONField(name = "guansum")
    private String guansum;
    @JSONField(name = "qianming")
    private String qianming;


    @JSONField(name = "tonicheng")
    private String tonicheng;

    @JSONField(name = "beimian")
    private String beimian;
    @JSONField(name = "xianjianian")
    private String xianjianian;
    @JSONField(name = "xianjiayue")
    private String xianjiayue;
    @JSONField(name = "yuehuiyuan")
    private String yuehuiyuan;


    /**
     * The order in which fields and methods are declared has no effect on which key fills which
     * field; only the name attribute decides that.
     */
    @JSONField(name = "zhengmian")
    private String zhengmian;
    @JSONField(name = "cunid")
    private String cunid;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "kaitongdate")
    private String kaitongdate;
    @JSONField(name = "wancheng")
    private String wancheng;




    @JSONField(name = "danhao")
    private String danhao;
    @JSONField(name = "leixing")
    private String leixing;



    @JSONField(name = "messtext")
    private String messtext;
    @JSONField(name = "statetext")
    private String statetext;
    @JSONField(name = "fanid")
    private String fanid;

    @JSONField(name = "huifudate")
    private String huifudate;



    @JSONField(name = "touid")
    private String touid;


    @JSONField(name = "huifu")
    private String huifu;




    /**
     * state, txstate and statetext are distinct keys, and filling one never sets the others.
     */
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "zhen")
    private String zhen;

    @JSONField(name = "quanshen")
    private String quanshen;
    @JSONField(name = "sheng")
    private String sheng;
    @JSONField(name = "shi")
    private String shi;



    @JSONField(name = "qu")
    private String qu;
    @JSONField(name = "dizhi")
    private String dizhi;

    @JSONField(name = "zhouqi")
    private String zhouqi;
    @JSONField(name = "nianhuiyuan")
    private String nianhuiyuan;

    @JSONField(name = "zong")
    private String zong;

    @JSONField(name = "zhekou")
    private String zhekou;
    @JSONField(name = "vipdate")
    private String vipdate;

    @JSONField(name = "biaoti")
    private String biaoti;
    @JSONField(name = "ordernum")
    private String ordernum;

    @JSONField(name = "kid")
    private String kid;

    /**
     * pics is one String field, not a collection, and is separate from the pic key above.
     */
    @JSONField(name = "pics")
    private String pics;



    /**
     * Getters and setters only read or assign the field, with no copying, trimming or validation;
     * a setter stores null as given. They are the public route to the private fields for fastjson
     * and for other callers.
     */
    public String getBeimian() {
        return beimian;
    }

    public void setBeimian(String beimian) {
        this.beimian = beimian;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getQuanshen() {
        return quanshen;
    }

    public void setQuanshen(String quanshen) {
        this.quanshen = quanshen;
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

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    public String getZhengmian() {
        return zhengmian;
    }

    public void setZhengmian(String zhengmian) {
        this.zhengmian = zhengmian;
    }


    public String getCunid() {
        return cunid;
    }

    public void setCunid(String cunid) {
        this.cunid = cunid;
    }



    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }


    /**
     * When this object is written back with fastjson's default settings, null properties are left
     * out, so only fields that were set appear in the output.
     */
    public String getKaitongdate() {
        return kaitongdate;
    }

    public void setKaitongdate(String kaitongdate) {
        this.kaitongdate = kaitongdate;
    }



    public String getWancheng() {
        return wancheng;
    }

    public void setWancheng(String wancheng) {
        this.wancheng = wancheng;
    }

    public String getZong() {
        return zong;
    }

    public void setZong(String zong) {
        this.zong = zong;
    }

    public String getZhouqi() {
        return zhouqi;
    }

    public void setZhouqi(String zhouqi) {
        this.zhouqi = zhouqi;
    }

    public String getNianhuiyuan() {
        return nianhuiyuan;
    }

    public void setNianhuiyuan(String nianhuiyuan) {
        this.nianhuiyuan = nianhuiyuan;
    }

    public String getXianjianian() {
        return xianjianian;
    }

    public void setXianjianian(String xianjianian) {
        this.xianjianian = xianjianian;
    }

    public String getXianjiayue() {
        return xianjiayue;
    }

    public void setXianjiayue(String xianjiayue) {
        this.xianjiayue = xianjiayue;
    }

    public String getYuehuiyuan() {
        return yuehuiyuan;
    }

    public void setYuehuiyuan(String yuehuiyuan) {
        this.yuehuiyuan = yuehuiyuan;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }



    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getDanhao() {
        return danhao;
    }

    public void setDanhao(String danhao) {
        this.danhao = danhao;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getHuifudate() {
        return huifudate;
    }

    public void setHuifudate(String huifudate) {
        this.huifudate = huifudate;
    }

    public String getFanid() {
        return fanid;
    }

    public void setFanid(String fanid) {
        this.fanid = fanid;
    }

    public String getStatetext() {
        return statetext;
    }

    public void setStatetext(String statetext) {
        this.statetext = statetext;
    }

    public String getMesstext() {
        return messtext;
    }

    public void setMesstext(String messtext) {
        this.messtext = messtext;
    }

    public String getTonicheng() {
        return tonicheng;
    }

    public void setTonicheng(String tonicheng) {
        this.tonicheng = tonicheng;
    }

    public String getTouserid() {
        return touserid;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getShoppic() {
        return shoppic;
    }

    public void setShoppic(String shoppic) {
        this.shoppic = shoppic;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getQianming() {
        return qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getProcount() {
        return procount;
    }

    public void setProcount(String procount) {
        this.procount = procount;
    }

    public String getFensisum() {
        return fensisum;
    }

    public void setFensisum(String fensisum) {
        this.fensisum = fensisum;
    }

    public String getGuansum() {
        return guansum;
    }

    public void setGuansum(String guansum) {
        this.guansum = guansum;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIsguanzhu() {
        return isguanzhu;
    }

    public void setIsguanzhu(String isguanzhu) {
        this.isguanzhu = isguanzhu;
    }

    public String getZongcount() {
        return zongcount;
    }

    public void setZongcount(String zongcount) {
        this.zongcount = zongcount;
    }

    public String getBiaozhi() {
        return biaozhi;
    }

    public void setBiaozhi(String biaozhi) {
        this.biaozhi = biaozhi;
    }

    /**
     * The bare AcceptStation refers to the field because the parameter, acceptStation, starts with
     * a lower-case letter, so no this. prefix is needed; setAcceptTime relies on the same case
     * difference.
     */
    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }

    /**
     * id is declared among the accessors rather than with the other fields, which changes nothing:
     * it maps to the id key like any other field.
     */
    @JSONField(name = "id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGgcount() {
        return ggcount;
    }

    public void setGgcount(String ggcount) {
        this.ggcount = ggcount;
    }

    public String getIschengyuan() {
        return ischengyuan;
    }

    public void setIschengyuan(String ischengyuan) {
        this.ischengyuan = ischengyuan;
    }


    public String getIskejian() {
        return iskejian;
    }

    public void setIskejian(String iskejian) {
        this.iskejian = iskejian;
    }


    public String getNeibusum() {
        return neibusum;
    }

    public void setNeibusum(String neibusum) {
        this.neibusum = neibusum;
    }

    public String getPingcount() {
        return pingcount;
    }

    public void setPingcount(String pingcount) {
        this.pingcount = pingcount;
    }

    public String getWaibusum() {
        return waibusum;
    }

    public void setWaibusum(String waibusum) {
        this.waibusum = waibusum;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getZongjine() {
        return zongjine;
    }

    public void setZongjine(String zongjine) {
        this.zongjine = zongjine;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProleixing() {
        return proleixing;
    }

    public void setProleixing(String proleixing) {
        this.proleixing = proleixing;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShibai() {
        return shibai;
    }

    public void setShibai(String shibai) {
        this.shibai = shibai;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Here the setter comes before the getter, unlike the other pairs; method order has no effect
     * on the txstate mapping.
     */
    public void setTxstate(String txstate) {
        this.txstate = txstate;
    }

    public String getTxstate() {
        return txstate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCataId() {
        return cataId;
    }

    public void setCataId(String cataId) {
        this.cataId = cataId;
    }

    public String getCataImg() {
        return cataImg;
    }

    public void setCataImg(String cataImg) {
        this.cataImg = cataImg;
    }

    public String getCataName() {
        return cataName;
    }

    public void setCataName(String cataName) {
        this.cataName = cataName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBanbenhao() {
        return banbenhao;
    }

    public void setBanbenhao(String banbenhao) {
        this.banbenhao = banbenhao;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getZhizhao() {
        return zhizhao;
    }

    public void setZhizhao(String zhizhao) {
        this.zhizhao = zhizhao;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHuifu() {
        return huifu;
    }

    public void setHuifu(String huifu) {
        this.huifu = huifu;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    /**
     * Last accessor pair. A new property needs a private String field with its JSONField name,
     * plus a matching getter and setter in this same style.
     */
    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
