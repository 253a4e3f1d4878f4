// Stand-in for the app's backend API: the in-memory state (seeded from seed.json) and every
// endpoint the app calls, each answer computed from that state.
package com.belvalia.ptrider.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Codes: rider stateqs "0" not certified, "1" under review, "2" certified, "3" failed (yuanyin),
 * "4" passed but the deposit is unpaid (paybaozhengjin due). Agent dstate "0" none, "1" under
 * review, "2" approved with the fee (dailijine) unpaid, "3" agent, "4" rejected. Money records
 * (zijin) leixing "1" order income, "2" withdrawal, "3" deposit paid, "4" deposit refunded.
 */
final class Backend {

    /** A business error: HTTP 200 with resultstutas false and this message. */
    static final class Fail extends RuntimeException {
        /**
         * Thrown from anywhere inside endpoint, and call turns it into the failure envelope;
         * changes already made to the state before the throw stay in place.
         */
        Fail(String message) {
            super(message);
        }
    }

    /**
     * Page size for every paged list, so a pageindex of 2 covers matches 20 to 29.
     */
    private static final int PAGE = 10;
    /**
     * Five minutes in milliseconds; a code sent now expires 300000 ms later.
     */
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    /**
     * Indexed directly by a send order's state, 1 to 7; slot 0 is only a filler so the numbers
     * line up.
     */
    private static final String[] JJ_TEXT = {"", "待接单", "待取件", "配送中", "已驳回", "已完成", "已取消", "待补差价"};
    /**
     * Same for pickup orders, whose states mean different steps than send orders for 4, 6 and 7.
     */
    private static final String[] QJ_TEXT = {"", "待接单", "待取件", "配送中", "待收货", "已完成", "已驳回", "已取消"};
    /**
     * Indexed by the derived rider state from stateqs, 0 to 4.
     */
    private static final String[] QS_TEXT = {"未认证", "审核中", "已认证", "认证失败", "待缴纳保证金"};
    private static final String[] DS_TEXT = {"未申请", "审核中", "待缴纳代理费", "已成为代理", "审核未通过"};
    /**
     * Every order field copied into orderOut's answer; a key absent from the order is copied as
     * "".
     */
    private static final String[] ORDER_KEYS = {"ordernum", "name", "tel", "dizhi", "cunid", "shouname", "shoutel",
            "shoudizhi", "kdgongsi", "kdname", "kdtel", "qucode", "leixing", "beizhu", "state", "iszhiding", "yufujin",
            "orderjin", "ganxie", "shifu", "paytype", "kuaidifei", "chajia", "chajiapic", "kuaididanpic", "pingzhengpic",
            "tuikuan", "yuanyin", "date", "jiedandate", "qujiandate", "songdadate", "shouhuodate", "bohuidate",
            "quxiaodate", "qsname", "qstel", "qspingfen", "xingji", "pingjiadesc", "pingjiapics", "pingjiadate"};
    /**
     * Matches seed dates relative to today: group 1 is a day offset for "D-n", group 2 a day of
     * the month for "Mdd", and group 3 the time.
     */
    private static final Pattern REL = Pattern.compile("(?:D-(\\d+)|M(\\d\\d)) (\\d\\d:\\d\\d:\\d\\d)");

    private final ApiServer server;
    private final JSONObject cfg;
    private final JSONArray areas;
    private final Map<String, String[]> area = new HashMap<>();       // id -> {name, parent id}
    private final Map<String, List<JSONObject>> kuaidi = new HashMap<>(); // town id -> {kid, name}
    /**
     * Each list is the seed's own JSONArray, so adding to it also changes the parsed seed; reset
     * builds a new Backend from a fresh parse.
     */
    private final List<JSONObject> riders, jijian, qujian, messages, activities, members, zijin, fankui;
    private final List<JSONObject> payments = new ArrayList<>();
    private final Map<String, String[]> codes = new HashMap<>();      // tel|type -> {code, expiry}
    /**
     * Latest code per phone number, whatever its type; it is never removed when a code is used.
     */
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * Success text for the current request; call resets it and endpoints may overwrite it before
     * call reads it.
     */
    private String message;

    /**
     * Construction order matters: pictures must be stored and the seed resolved before the lists
     * and config are read from it.
     */
    Backend(ApiServer server, JSONObject seed) {
        this.server = server;
        JSONObject pictures = seed.getJSONObject("pictures");
        // Each seed picture is stored under its key, so an "@key" value in the seed resolves to a
        // URL that serves it.
        for (String k : pictures.keySet()) server.putPic(k, Base64.getDecoder().decode(pictures.getString(k)));
        // Rewrites the whole seed in place, including config and areas, before any part of it is
        // kept.
        resolve(seed);
        cfg = seed.getJSONObject("config");
        areas = seed.getJSONArray("areas");
        // Top-level areas get "" as their parent id.
        indexAreas(areas, "");
        riders = list(seed, "riders");
        jijian = list(seed, "jijian");
        qujian = list(seed, "qujian");
        messages = list(seed, "messages");
        activities = list(seed, "activities");
        members = list(seed, "members");
        zijin = list(seed, "zijin");
        fankui = list(seed, "fankui");
        // Completes seeded orders: fills a missing total paid and copies the assigned rider's name
        // and phone onto the order.
        for (List<JSONObject> orders : List.of(jijian, qujian)) {
            for (JSONObject o : orders) {
                // Total paid defaults to prepayment plus fee plus tip, for example 10 + 3 + 1
                // giving "14.00".
                if (str(o, "shifu").isEmpty()) o.put("shifu", money(num(o, "yufujin") + num(o, "orderjin") + num(o, "ganxie")));
                JSONObject u = rider(str(o, "userid"));
                if (u != null) {
                    o.put("qsname", str(u, "name"));
                    o.put("qstel", str(u, "tel"));
                }
            }
        }
    }

    /**
     * A JSONArray is a List of Object, so the raw cast hands back the seed's array itself; a
     * missing key gives a new empty list instead.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<JSONObject> list(JSONObject seed, String key) {
        JSONArray a = seed.getJSONArray(key);
        return a == null ? new ArrayList<>() : (List) a;
    }

    /** Seed values: "D-n HH:mm:ss" / "Mdd HH:mm:ss" become dates, "@name[,@name]" picture URLs. */
    private Object resolve(Object v) {
        if (v instanceof JSONObject) {
            // Replaces each value in place so the nested maps and arrays keep their identity.
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) e.setValue(resolve(e.getValue()));
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (v instanceof String) {
            String s = (String) v;
            if (s.startsWith("@")) {
                StringBuilder b = new StringBuilder();
                // Each comma-separated name loses its "@" and becomes a picture URL, so "@a,@b"
                // turns into ".../pic/a.jpg,.../pic/b.jpg".
                for (String n : s.split(",")) b.append(b.length() > 0 ? "," : "").append(server.baseUrl()).append("pic/").append(n.substring(1)).append(".jpg");
                return b.toString();
            }
            Matcher m = REL.matcher(s);
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                // "D-2 08:30:00" moves two days back; "M05 08:30:00" keeps the current month and
                // sets its fifth day.
                if (m.group(1) != null) c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(m.group(1)));
                else c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(2)));
                String d = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + m.group(3);
                // The yyyy-MM-dd HH:mm:ss strings sort like the times they stand for, so a date
                // later than now is capped to now.
                return d.compareTo(now()) > 0 ? now() : d;
            }
        }
        return v;
    }

    /**
     * Walks the nested area lists depth-first, recording each node's name and parent id and the
     * courier companies of any node that lists them.
     */
    private void indexAreas(JSONArray list, String parent) {
        for (Object x : list) {
            JSONObject n = (JSONObject) x;
            area.put(n.getString("id"), new String[]{n.getString("name"), parent});
            JSONArray kd = n.getJSONArray("kuaidi");
            if (kd != null) {
                List<JSONObject> l = new ArrayList<>();
                // Courier ids come from how many nodes were indexed before and the position here:
                // the first node gets 1, 2, 3, and the second gets 11, 12 and so on.
                for (Object name : kd) l.add(obj("kid", String.valueOf(kuaidi.size() * 10 + l.size() + 1), "name", name));
                kuaidi.put(n.getString("id"), l);
            }
            // Children sit under one of these four keys, one per level below the top.
            for (String k : new String[]{"shilist", "qulist", "zhenlist", "cunlist"}) {
                if (n.containsKey(k)) indexAreas(n.getJSONArray(k), n.getString("id"));
            }
        }
    }

    /**
     * Synchronized like call, because the maps it reads are plain HashMaps that request threads
     * change.
     */
    synchronized String lastCode(String tel) {
        return lastCodes.get(tel);
    }

    /** One request: the envelope for endpoint name. */
    synchronized JSONObject call(String name, Map<String, String> p) {
        // The true flag keeps keys in insertion order, so the envelope and results serialise in
        // the order they are put.
        JSONObject reply = new JSONObject(true);
        // Reset each time, so a message left by an earlier request never leaks into this one.
        message = "操作成功";
        try {
            JSONObject result = endpoint(name, p);
            reply.put("resultstutas", true);
            reply.put("resultmessage", message);
            reply.put("result", result);
        } catch (Fail f) {
            reply.put("resultstutas", false);
            reply.put("resultmessage", f.getMessage());
            reply.put("result", new JSONObject());
        }
        return reply;
    }

    private JSONObject endpoint(String name, Map<String, String> p) {
        // Cases that break return r, which is empty unless filled; cases that return build their
        // own object.
        JSONObject r = new JSONObject(true);
        switch (name) {
            // ---- account
            case "qishousendcode": {
                // Types 1 and 4 need an unknown number, 2 and 5 a registered one, and 3 the
                // caller's own number.
                String tel = s(p, "tel"), type = s(p, "type");
                if (!tel.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                boolean known = byTel(tel) != null;
                if ((type.equals("1") || type.equals("4")) && known) throw new Fail("该手机号已注册");
                if ((type.equals("2") || type.equals("5")) && !known) throw new Fail("该手机号未注册");
                // Type 3 needs a logged-in userid, because me fails otherwise.
                if (type.equals("3") && !tel.equals(str(me(p), "tel"))) throw new Fail("手机号与当前账号不一致");
                // Checked after the registration checks, so a bad type may first be reported as a
                // phone error.
                if (!type.matches("[1-5]")) throw new Fail("验证码类型错误");
                // A number below a million padded to six digits, for example 42 giving "000042".
                String code = String.format("%06d", random.nextInt(1000000));
                // A new code for the same phone and type replaces the old one and restarts its
                // five minutes.
                codes.put(tel + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
                lastCodes.put(tel, code);
                System.out.println("[sms] tel=" + tel + " type=" + type + " code=" + code);
                message = "验证码已发送";
                break;
            }
            case "qishoulogin": {
                JSONObject u = byTel(s(p, "tel"));
                if (u == null) throw new Fail("该手机号未注册");
                // A code, when given, takes precedence and is checked as a type 5 code and used
                // up; otherwise the password must match exactly.
                if (!s(p, "code").isEmpty()) {
                    useCode(s(p, "tel"), "5", s(p, "code"), true);
                } else if (s(p, "pass").isEmpty()) {
                    throw new Fail("请输入密码");
                } else if (!s(p, "pass").equals(str(u, "pass"))) {
                    throw new Fail("密码错误");
                }
                r.put("userid", str(u, "userid"));
                message = "登录成功";
                break;
            }
            case "loginwx": {
                // An empty unionid never matches, so an unknown or missing WeChat id gives a
                // success envelope with an empty userid rather than a failure.
                JSONObject u = s(p, "unionid").isEmpty() ? null : find(riders, x -> s(p, "unionid").equals(str(x, "unionid")));
                if (u != null && !s(p, "registrationId").isEmpty()) u.put("registrationId", s(p, "registrationId"));
                r.put("userid", u == null ? "" : str(u, "userid"));
                message = u == null ? "该微信未绑定账号" : "登录成功";
                break;
            }
            case "qishoureg": {
                String tel = s(p, "tel"), pass = s(p, "pass"), unionid = s(p, "unionid");
                if (!tel.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                if (byTel(tel) != null) throw new Fail("该手机号已注册");
                // Length counts Java chars, so 6 to 18 characters.
                if (pass.length() < 6 || pass.length() > 18) throw new Fail("密码长度为6-18位");
                if (s(p, "name").isEmpty()) throw new Fail("请输入姓名");
                // The town must exist in the area index; province, city and district are stored
                // without being checked.
                if (!area.containsKey(s(p, "zhen"))) throw new Fail("请选择所在地区");
                if (!unionid.isEmpty() && find(riders, x -> unionid.equals(str(x, "unionid"))) != null) throw new Fail("该微信已绑定其他账号");
                String[] keys = {"beimian", "zhengmian", "quanshen"}, pics = new String[3];
                // An empty field stays "", a URL is kept and base64 is decoded and stored; these
                // run before the code is checked.
                for (int i = 0; i < 3; i++) pics[i] = server.pic(s(p, keys[i]), "");
                useCode(tel, "1", s(p, "code"), true);
                // The new id is one above the highest numeric id, so ids 1, 2 and 7 give "8"; with
                // no riders it is "1".
                JSONObject u = obj("userid", String.valueOf(riders.stream().mapToInt(x -> Integer.parseInt(str(x, "userid"))).max().orElse(0) + 1),
                        "tel", tel, "pass", pass, "name", s(p, "name"), "nicheng", s(p, "name"), "unionid", unionid,
                        "sheng", s(p, "sheng"), "shi", s(p, "shi"), "qu", s(p, "qu"), "zhen", s(p, "zhen"), "dizhi", s(p, "dizhi"),
                        "jifen", "0", "dstate", "0", "regdate", now());
                for (int i = 0; i < 3; i++) u.put(keys[i], pics[i]);
                // Review starts only when all three photos are present; otherwise the rider starts
                // at stateqs "0".
                u.put("shenhe", pics[0].isEmpty() || pics[1].isEmpty() || pics[2].isEmpty() ? "0" : "1");
                riders.add(u);
                message = "注册成功";
                break;
            }
            case "qsupdatepass": {
                JSONObject u = byTel(s(p, "tel"));
                if (u == null) throw new Fail("该手机号未注册");
                if (s(p, "pass").length() < 6 || s(p, "pass").length() > 18) throw new Fail("密码长度为6-18位");
                // Type 2 codes are for password reset; the code is used up only after the length
                // check passes.
                useCode(s(p, "tel"), "2", s(p, "code"), true);
                u.put("pass", s(p, "pass"));
                message = "修改成功";
                break;
            }
            case "getuserinfo":
                return userInfo(me(p));
            case "updateinfo": {
                JSONObject u = me(p);
                // An empty img keeps the current picture, because pic returns old for empty input.
                u.put("userpic", server.pic(s(p, "img"), str(u, "userpic")));
                for (String k : new String[]{"nicheng", "sheng", "shi", "qu", "zhen", "cun", "dizhi"}) {
                    // Only fields sent non-empty overwrite; a field cannot be cleared through this
                    // call.
                    if (!s(p, k).isEmpty()) u.put(k, s(p, k));
                }
                message = "保存成功";
                break;
            }
            case "updatetel": {
                JSONObject u = me(p);
                String newtel = s(p, "newtel");
                // Both codes are checked without using them up first, so a wrong new-phone code
                // leaves the current-phone code usable for a retry.
                if (!s(p, "tel").equals(str(u, "tel"))) throw new Fail("手机号与当前账号不一致");
                if (!newtel.matches("1\\d{10}")) throw new Fail("请输入正确的新手机号");
                if (byTel(newtel) != null) throw new Fail("该手机号已注册");
                useCode(s(p, "tel"), "3", s(p, "code"), false);
                useCode(newtel, "4", s(p, "newcode"), false);
                // Only after both checks pass are both codes used up.
                useCode(s(p, "tel"), "3", s(p, "code"), true);
                useCode(newtel, "4", s(p, "newcode"), true);
                u.put("tel", newtel);
                message = "修改成功";
                break;
            }
            case "getqishouinfo": {
                JSONObject u = me(p);
                for (String k : new String[]{"beimian", "zhengmian", "quanshen", "sheng", "shi", "qu", "zhen", "name", "dizhi", "yuanyin"}) r.put(k, str(u, k));
                // Derived rather than stored, so a reviewed rider without a deposit reads "4".
                r.put("stateqs", stateqs(u));
                break;
            }
            case "upqishouinfo": {
                JSONObject u = me(p);
                if (s(p, "name").isEmpty()) throw new Fail("请输入姓名");
                String[] pics = new String[3];
                String[] keys = {"beimian", "zhengmian", "quanshen"};
                for (int i = 0; i < 3; i++) {
                    // An empty field keeps the stored photo, so a resubmission may send only the
                    // changed ones; the check fails only when one is still empty.
                    pics[i] = server.pic(s(p, keys[i]), str(u, keys[i]));
                    if (pics[i].isEmpty()) throw new Fail("请上传完整的认证照片");
                }
                for (int i = 0; i < 3; i++) u.put(keys[i], pics[i]);
                for (String k : new String[]{"sheng", "shi", "qu", "zhen", "name", "dizhi"}) {
                    if (!s(p, k).isEmpty()) u.put(k, s(p, k));
                }
                // Any resubmission puts the rider back under review and clears the rejection
                // reason.
                u.put("shenhe", "1");
                u.put("yuanyin", "");
                message = "提交成功，请耐心等待审核";
                break;
            }
            case "shenqingdaili": {
                JSONObject u = me(p);
                // A rider with dstate 0, empty or 4 may apply again.
                if (str(u, "dstate").matches("[123]")) throw new Fail("您已提交过代理申请");
                String jibie = s(p, "jibie");
                if (s(p, "name").isEmpty()) throw new Fail("请输入姓名");
                if (!jibie.matches("[1-4]")) throw new Fail("请选择代理级别");
                String[] lv = {"sheng", "shi", "qu", "zhen"};
                for (int i = 0; i < 4; i++) {
                    // Level n needs the first n area ids: jibie 3 needs province, city and
                    // district, and the town is not checked.
                    if (i < Integer.parseInt(jibie) && !area.containsKey(s(p, lv[i]))) throw new Fail("请选择代理区域");
                }
                String[] keys = {"zhizhao", "beimian", "zhengmian", "quanshen"};
                String[] pics = new String[4];
                for (int i = 0; i < 4; i++) {
                    pics[i] = server.pic(s(p, keys[i]), str(u, keys[i]));
                    if (pics[i].isEmpty()) throw new Fail("请上传完整的证件照片");
                }
                for (int i = 0; i < 4; i++) u.put(keys[i], pics[i]);
                // Levels below the chosen one are blanked, so a level-2 agent has empty dailiqu
                // and dailizhen.
                for (int i = 0; i < 4; i++) u.put("daili" + lv[i], i < Integer.parseInt(jibie) ? s(p, lv[i]) : "");
                u.put("name", s(p, "name"));
                u.put("jibie", jibie);
                u.put("dailidizhi", s(p, "dizhi"));
                u.put("dstate", "1");
                message = "提交成功,请耐心等待审核!";
                break;
            }
            case "bangdingwx": {
                JSONObject u = me(p);
                String unionid = s(p, "unionid");
                if (unionid.isEmpty()) throw new Fail("微信授权信息为空");
                JSONObject other = find(riders, x -> unionid.equals(str(x, "unionid")));
                // Binding the same unionid to the same rider again is allowed and just rewrites
                // openid.
                if (other != null && other != u) throw new Fail("该微信已绑定其他账号");
                u.put("unionid", unionid);
                u.put("openid", s(p, "openid"));
                message = "绑定成功";
                break;
            }

            // ---- areas
            case "diqulist":
                r.put("list", areaTree(areas));
                break;
            case "cunlist": {
                // Without zhenid the caller's own town is used, which then needs a valid userid.
                String zhen = s(p, "zhenid").isEmpty() ? str(me(p), "zhen") : s(p, "zhenid");
                JSONArray l = new JSONArray();
                area.forEach((id, v) -> {
                    if (v[1].equals(zhen)) l.add(obj("cunid", id, "name", v[0]));
                });
                // Sorted as strings, so "10" comes before "9".
                l.sort(Comparator.comparing(x -> ((JSONObject) x).getString("cunid")));
                r.put("list", l);
                break;
            }
            case "getkuaidi": {
                String zhen = s(p, "zhenid").isEmpty() ? str(me(p), "zhen") : s(p, "zhenid");
                // An unknown town gives an empty list, not a failure.
                r.put("list", kuaidi.getOrDefault(zhen, new ArrayList<>()));
                break;
            }

            // ---- home, messages, rankings, members
            case "indexqishou": {
                JSONObject u = me(p);
                // The first seven characters of now(), year and month, are used to match this
                // month's dates by prefix.
                String uid = str(u, "userid"), month = now().substring(0, 7);
                r.put("jifen", str(u, "jifen"));
                r.put("uservip", String.valueOf(count(members, m -> uid.equals(str(m, "userid")))));
                r.put("liushui", money(sum(uid, "1")));
                Calendar c = Calendar.getInstance();
                // Runs from the 1st to the month's actual last day, for example 30 in a 30-day
                // month.
                String zhouqi = month + "-01 至 " + month + "-" + c.getActualMaximum(Calendar.DAY_OF_MONTH);
                JSONArray l = new JSONArray();
                for (JSONObject a : activities) {
                    // Activity kind "1" counts members opened this month; any other kind counts
                    // this month's delivered send orders (state 5) plus pickup orders in state 4
                    // or 5.
                    int done = str(a, "leixing").equals("1")
                            ? count(members, m -> uid.equals(str(m, "userid")) && str(m, "kaitongdate").startsWith(month))
                            : count(jijian, o -> uid.equals(str(o, "userid")) && str(o, "state").equals("5") && str(o, "songdadate").startsWith(month))
                            + count(qujian, o -> uid.equals(str(o, "userid")) && str(o, "state").matches("[45]") && str(o, "songdadate").startsWith(month));
                    l.add(obj("id", str(a, "id"), "name", str(a, "name"), "zhouqi", zhouqi, "neirong", str(a, "neirong"),
                            "wancheng", String.valueOf(done), "zong", str(a, "zong")));
                }
                r.put("list", l);
                break;
            }
            case "getmesscount": {
                String uid = str(me(p), "userid");
                // System messages belong to one rider; announcements are shared, and each rider's
                // reading is tracked separately.
                int sys = unread(uid, "1"), gg = unread(uid, "2");
                r.put("messzong", String.valueOf(sys + gg));
                r.put("messcount", String.valueOf(sys));
                r.put("messcountgg", String.valueOf(gg));
                break;
            }
            case "messxitong":
            case "messgonggao": {
                String uid = str(me(p), "userid"), kind = name.equals("messxitong") ? "1" : "2";
                // Announcements go to everyone, system messages only to their owner; newest
                // addtime first.
                List<JSONObject> l = filter(messages, m -> str(m, "leixing").equals(kind) && (kind.equals("2") || uid.equals(str(m, "userid"))));
                l.sort(Comparator.comparing((JSONObject m) -> str(m, "addtime")).reversed());
                r = page(l, p, m -> {
                    // Only messages on the returned page are marked read; announcements record the
                    // reader's id and assume every announcement carries a readers array.
                    if (kind.equals("1")) m.put("yidu", "1");
                    else if (!m.getJSONArray("readers").contains(uid)) m.getJSONArray("readers").add(uid);
                    return obj("id", str(m, "id"), "title", str(m, "title"), "neirong", str(m, "neirong"), "addtime", str(m, "addtime"),
                            "url", kind.equals("2") ? server.baseUrl() + "gonggao.html?id=" + str(m, "id") : "");
                });
                break;
            }
            case "paihanglist": {
                JSONObject u = me(p);
                // sear "3" ranks by city, "2" by district and anything else by town.
                String scope = s(p, "sear").equals("3") ? "shi" : s(p, "sear").equals("2") ? "qu" : "zhen";
                boolean byMembers = !s(p, "leixing").equals("2");
                List<JSONObject> l = new ArrayList<>();
                // Riders sharing the caller's area value, the caller included; if the caller has
                // no value at that level the list is empty.
                for (JSONObject x : filter(riders, x -> !str(u, scope).isEmpty() && str(u, scope).equals(str(x, scope)))) {
                    String uid = str(x, "userid");
                    List<JSONObject> mine = filter(members, m -> uid.equals(str(m, "userid")));
                    // By members: count and total fee of members opened; by leixing "2": points
                    // and order income.
                    double amount = byMembers ? mine.stream().mapToDouble(m -> num(m, "jine")).sum() : sum(uid, "1");
                    long n = byMembers ? mine.size() : (long) num(x, "jifen");
                    l.add(obj("userid", uid, "title", str(x, "nicheng").isEmpty() ? str(x, "name") : str(x, "nicheng"), "userpic", str(x, "userpic"),
                            "shuliang", n + (byMembers ? "人" : "分"), "jine", money(amount), "n", n));
                }
                // The comparator orders by n then jine, and reversing it gives highest n first
                // with ties on larger amount first.
                l.sort(Comparator.comparing((JSONObject x) -> x.getLong("n")).thenComparing(x -> num(x, "jine")).reversed());
                // n is only a sort key and is dropped before the answer.
                l.forEach(x -> x.remove("n"));
                r.put("list", l);
                break;
            }
            case "getviplist": {
                String uid = str(me(p), "userid"), today = now().substring(0, 10), month = today.substring(0, 7);
                String sear = s(p, "sear"), from = s(p, "kaishi"), to = s(p, "jieshu");
                List<JSONObject> mine = filter(members, m -> uid.equals(str(m, "userid")));
                List<JSONObject> l = filter(mine, m -> {
                    String d = str(m, "kaitongdate");
                    // sear "1" keeps today's members and "2" this month's; kaishi and jieshu are
                    // inclusive yyyy-MM-dd bounds compared as strings.
                    return (!sear.equals("1") || d.startsWith(today)) && (!sear.equals("2") || d.startsWith(month))
                            && (from.isEmpty() || d.substring(0, 10).compareTo(from) >= 0) && (to.isEmpty() || d.substring(0, 10).compareTo(to) <= 0);
                });
                l.sort(Comparator.comparing((JSONObject m) -> str(m, "kaitongdate")).reversed());
                r = page(l, p, m -> obj("nicheng", str(m, "nicheng"), "tel", str(m, "tel"), "userpic", str(m, "userpic"), "kaitongdate", str(m, "kaitongdate")));
                // These totals cover all the rider's members, whatever the filters above.
                r.put("jinricount", String.valueOf(count(mine, m -> str(m, "kaitongdate").startsWith(today))));
                r.put("dangyuecount", String.valueOf(count(mine, m -> str(m, "kaitongdate").startsWith(month))));
                r.put("allcount", String.valueOf(mine.size()));
                break;
            }

            // ---- orders
            case "qishoujijianlist":
            case "qishouqujianlist": {
                JSONObject u = me(p);
                boolean jj = name.equals("qishoujijianlist");
                String type = s(p, "type"), cun = s(p, "cunid"), kd = s(p, "kdgongsi"), text = s(p, "seartext");
                String field = s(p, "seartype").equals("2") ? "qucode" : "tel";
                // type is the order state; waiting orders (state 1) list everyone's orders in the
                // town, and other states only the caller's own.
                List<JSONObject> l = filter(jj ? jijian : qujian, o -> str(o, "state").equals(type) && visible(o, u)
                        && (type.equals("1") || str(o, "userid").equals(str(u, "userid")))
                        && (all(cun) || cun.equals(str(o, "cunid"))) && (all(kd) || kd.equals(str(o, "kdgongsi")))
                        && (text.isEmpty() || str(o, field).contains(text)));
                // After reversal pinned orders ("1" above "0") come first, and within each group
                // the newest.
                l.sort(Comparator.comparing((JSONObject o) -> str(o, "iszhiding")).thenComparing(o -> str(o, "date")).reversed());
                r = page(l, p, o -> orderOut(o, jj));
                break;
            }
            case "jijianinfo":
                return orderOut(order(jijian, p), true);
            case "qujianinfo":
                return orderOut(order(qujian, p), false);
            case "dojijian":
            case "doqujian": {
                boolean jj = name.equals("dojijian");
                JSONObject o = order(jj ? jijian : qujian, p), u = me(p);
                String lx = s(p, "leixing");
                // lx "1" accepts for both kinds; for pickup orders "2" shows the pickup code, so
                // branch order matters before the pickup step.
                if (lx.equals("1")) {
                    accept(o, u);
                    message = "接单成功";
                } else if (!jj && lx.equals("2")) {
                    // Viewing the code only stamps the time and counts views; the state is
                    // unchanged.
                    o.put("chakandate", now());
                    o.put("chakancount", String.valueOf((int) num(o, "chakancount") + 1));
                    r.put("qucode", str(o, "qucode"));
                } else if (lx.equals(jj ? "2" : "3")) {
                    move(o, u, "2", "3", "qujiandate");
                    message = "取件成功";
                } else if (!jj && lx.equals("4")) {
                    // Only pickup orders finish here (3 to 4); send orders finish through
                    // jijiansongda.
                    move(o, u, "3", "4", "songdadate");
                    income(u, o, "取件订单收入 ");
                    message = "送达成功";
                } else {
                    throw new Fail("操作类型错误");
                }
                break;
            }
            case "dojijianall":
            case "doqujianall": {
                JSONObject u = me(p);
                String cun = s(p, "cunid"), kd = s(p, "kdgongsi");
                List<JSONObject> l = filter(name.equals("dojijianall") ? jijian : qujian,
                        o -> str(o, "state").equals("1") && visible(o, u) && (all(cun) || cun.equals(str(o, "cunid")))
                                && (all(kd) || kd.equals(str(o, "kdgongsi"))));
                // accept checks the rider first, so an uncertified rider fails on the first order
                // before any is taken.
                if (l.isEmpty()) throw new Fail("暂无可接的订单");
                for (JSONObject o : l) accept(o, u);
                r.put("count", String.valueOf(l.size()));
                message = "成功接单" + l.size() + "单";
                break;
            }
            case "jijiansongda": {
                JSONObject o = order(jijian, p), u = me(p);
                double jine = amount(s(p, "jine"), "请输入快递费");
                // The courier fee may not exceed the prepayment: with 12 prepaid, a fee of 15
                // fails and the order needs jijianchajia.
                if (jine > num(o, "yufujin")) throw new Fail("用户预付款不足，需用户补差价!");
                if (s(p, "pic").isEmpty()) throw new Fail("请上传快递单照片");
                if (s(p, "pingzheng").isEmpty()) throw new Fail("请上传支付凭证");
                String waybill = server.pic(s(p, "pic"), ""), proof = server.pic(s(p, "pingzheng"), "");
                // Moves 3 to 5 and only then records the fee and pictures, so a failed move leaves
                // the order unchanged.
                move(o, u, "3", "5", "songdadate");
                o.put("kuaidifei", money(jine));
                o.put("kuaididanpic", waybill);
                o.put("pingzhengpic", proof);
                income(u, o, "寄件订单收入 ");
                message = "提交成功";
                break;
            }
            case "bohuijijian":
            case "bohuiqujian": {
                boolean jj = name.equals("bohuijijian");
                JSONObject o = order(jj ? jijian : qujian, p), u = me(p);
                if (s(p, "yuanyin").isEmpty()) throw new Fail("请输入驳回原因");
                // Send orders may be rejected from state 2 or 3 into 4, pickup orders only from 2
                // into 6.
                move(o, u, jj ? "23" : "2", jj ? "4" : "6", "bohuidate");
                o.put("yuanyin", s(p, "yuanyin"));
                message = "驳回成功";
                break;
            }
            case "jijianchajia": {
                JSONObject o = order(jijian, p), u = me(p);
                // At most one adjustment per order: any earlier positive amount blocks another.
                if (num(o, "chajia") > 0) throw new Fail("该订单已经补过差价了");
                double jine = amount(s(p, "jine"), "请输入补差价金额");
                String pic = server.pic(s(p, "pic"), "");
                // Moves 3 to 7 without a date stamp.
                move(o, u, "3", "7", null);
                o.put("chajia", money(jine));
                o.put("chajiapic", pic);
                message = "提交成功";
                break;
            }

            // ---- money
            case "zijinlist": {
                String uid = str(me(p), "userid"), from = s(p, "kaishi"), to = s(p, "jieshu");
                // Own records only, with inclusive date bounds on the first ten characters of the
                // date.
                List<JSONObject> l = filter(zijin, z -> uid.equals(str(z, "userid"))
                        && (from.isEmpty() || str(z, "date").substring(0, 10).compareTo(from) >= 0)
                        && (to.isEmpty() || str(z, "date").substring(0, 10).compareTo(to) <= 0));
                // Newest first, and records with the same time by higher numeric id first.
                l.sort(Comparator.comparing((JSONObject z) -> str(z, "date")).thenComparing(z -> Integer.parseInt(str(z, "id"))).reversed());
                r = page(l, p, z -> obj("id", str(z, "id"), "biaoti", str(z, "biaoti"), "jine", str(z, "jine"), "date", str(z, "date"),
                        "leixing", str(z, "leixing"), "txstate", str(z, "txstate"), "statetext", str(z, "statetext")));
                break;
            }
            case "tixian": {
                JSONObject u = me(p);
                if (str(u, "unionid").isEmpty()) throw new Fail("请先绑定微信");
                double jine = amount(s(p, "jine"), "请输入提现金额");
                // The 0.001 allowance absorbs double rounding, so asking for exactly the shown
                // balance still passes.
                if (jine > withdrawable(str(u, "userid")) + 0.001) throw new Fail("余额不足");
                // A negative withdrawal record lowers the kind 1 and 2 sum that makes up the
                // balance.
                record(u, "2", "提现", -jine, "1", "审核中");
                message = "提交成功，请耐心等待审核!";
                break;
            }
            case "yanjintixian": {
                JSONObject u = me(p);
                // The deposit held is deposits paid (kind 3) plus refunds (kind 4, negative).
                double dep = sum(str(u, "userid"), "34");
                if (dep <= 0) throw new Fail("您的保证金为0!");
                if (str(u, "unionid").isEmpty()) throw new Fail("请先绑定微信");
                // Refunding the whole held amount brings the sum to zero, so a reviewed rider
                // reads stateqs "4" again and can no longer accept orders.
                record(u, "4", "保证金退还", -dep, "1", "退还中");
                message = "退还成功!";
                break;
            }
            case "paybaozhengjin": {
                JSONObject u = me(p);
                // Only a rider who passed review and holds no deposit may pay; "2" and every other
                // state fail.
                String st = stateqs(u);
                if (st.equals("2")) throw new Fail("您已缴纳保证金");
                if (!st.equals("4")) throw new Fail("骑手认证尚未通过");
                return payOrder(u, "骑手保证金", cfg.getString("baozhengjin"), s(p, "type"));
            }
            case "paydaili": {
                JSONObject u = me(p);
                // The fee is payable only after approval (dstate "2").
                if (!str(u, "dstate").equals("2")) throw new Fail("当前无需缴纳代理费");
                return payOrder(u, "代理费", dailijine(u), s(p, "type"));
            }

            // ---- feedback
            case "addfankui": {
                JSONObject u = me(p);
                if (s(p, "title").isEmpty()) throw new Fail("请输入标题");
                if (s(p, "neirong").isEmpty()) throw new Fail("请输入内容");
                StringBuilder pics = new StringBuilder();
                // Pictures come "#"-separated and are stored as a comma-separated list of URLs;
                // blank parts are skipped.
                for (String one : s(p, "pics").split("#")) {
                    if (!one.trim().isEmpty()) pics.append(pics.length() > 0 ? "," : "").append(server.pic(one, ""));
                }
                // The feedback id is the list size plus one, counting all riders' feedback.
                fankui.add(obj("fanid", String.valueOf(fankui.size() + 1), "userid", str(u, "userid"), "biaoti", s(p, "title"),
                        "neirong", s(p, "neirong"), "pics", pics.toString(), "state", "1", "huifu", "", "huifudate", "", "date", now()));
                message = "提交成功";
                break;
            }
            case "getfankuilist": {
                String uid = str(me(p), "userid");
                List<JSONObject> l = filter(fankui, f -> uid.equals(str(f, "userid")));
                l.sort(Comparator.comparing((JSONObject f) -> str(f, "date")).reversed());
                r = page(l, p, this::feedbackOut);
                break;
            }
            case "getfankuiinfo": {
                String uid = str(me(p), "userid");
                // Another rider's feedback with the same id is reported as missing.
                JSONObject f = find(fankui, x -> str(x, "fanid").equals(s(p, "id")) && uid.equals(str(x, "userid")));
                if (f == null) throw new Fail("反馈不存在");
                return feedbackOut(f);
            }
            default:
                throw new Fail("接口不存在: " + name);
        }
        return r;
    }

    // ---- riders

    private JSONObject me(Map<String, String> p) {
        // The caller is whoever the userid field names; an empty or unknown id fails as not logged
        // in.
        JSONObject u = rider(s(p, "userid"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private JSONObject rider(String id) {
        return id.isEmpty() ? null : find(riders, x -> id.equals(str(x, "userid")));
    }

    private JSONObject byTel(String tel) {
        return tel.isEmpty() ? null : find(riders, x -> tel.equals(str(x, "tel")));
    }

    private String stateqs(JSONObject u) {
        String shenhe = str(u, "shenhe").isEmpty() ? "0" : str(u, "shenhe");
        // A rider reviewed as passed (shenhe "2") whose deposit records sum to zero or less reads
        // "4"; otherwise the stored review value, "0" when empty.
        return shenhe.equals("2") && sum(str(u, "userid"), "34") <= 0 ? "4" : shenhe;
    }

    private String dailijine(JSONObject u) {
        // Fee per agent level from config; an unknown or empty level gives "0.00".
        String fee = cfg.getJSONObject("dailijine").getString(str(u, "jibie"));
        return fee == null ? "0.00" : fee;
    }

    private JSONObject userInfo(JSONObject u) {
        JSONObject r = new JSONObject(true);
        String uid = str(u, "userid");
        for (String k : new String[]{"userpic", "nicheng", "name", "tel", "sheng", "shi", "qu", "zhen", "cun", "dizhi", "beimian",
                "zhengmian", "quanshen", "zhizhao", "jibie", "dailisheng", "dailishi", "dailiqu", "dailizhen", "dailidizhi", "yuanyin"}) {
            r.put(k, str(u, k));
        }
        // Balance is income plus withdrawals (kinds 1 and 2, the latter negative); deposit is
        // kinds 3 and 4.
        double yue = sum(uid, "12"), dep = sum(uid, "34");
        String st = stateqs(u), ds = str(u, "dstate").isEmpty() ? "0" : str(u, "dstate");
        r.put("yue", money(yue));
        r.put("tixianjine", money(withdrawable(uid)));
        r.put("baozhengjin", money(dep));
        // The amount due is the configured deposit until any deposit is held, then "0.00".
        r.put("paybaozhengjin", dep > 0 ? "0.00" : cfg.getString("baozhengjin"));
        r.put("stateqs", st);
        // Indexes the text arrays, so the state values must stay within 0 to 4.
        r.put("stateqstext", QS_TEXT[Integer.parseInt(st)]);
        r.put("dstate", ds);
        r.put("dailistate", DS_TEXT[Integer.parseInt(ds)]);
        r.put("dailijine", dailijine(u));
        // "1" when WeChat is bound, otherwise "".
        r.put("isbangding", str(u, "unionid").isEmpty() ? "" : "1");
        r.put("zhenid", str(u, "zhen"));
        r.put("zhenname", area.containsKey(str(u, "zhen")) ? area.get(str(u, "zhen"))[0] : "");
        r.put("jifen", str(u, "jifen").isEmpty() ? "0" : str(u, "jifen"));
        r.put("jijiancount", String.valueOf(count(jijian, o -> uid.equals(str(o, "userid")))));
        r.put("qujiancount", String.valueOf(count(qujian, o -> uid.equals(str(o, "userid")))));
        r.put("messcount", String.valueOf(unread(uid, "1") + unread(uid, "2")));
        r.put("jijianfeiyong", cfg.getString("jijianfeiyong"));
        r.put("xieyi", server.baseUrl() + "xieyi.html");
        r.put("yinsi", server.baseUrl() + "yinsi.html");
        return r;
    }

    // ---- SMS codes

    /** Checks the code sent to tel for type; consume uses it up. */
    private void useCode(String tel, String type, String code, boolean consume) {
        // Checks run in order: missing code, wrong or never-sent code, then expiry.
        String[] c = codes.get(tel + "|" + type);
        if (code.isEmpty()) throw new Fail("请输入验证码");
        // A wrong code leaves the stored one in place, so the right code can still be tried.
        if (c == null || !c[0].equals(code)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) {
            // An expired code is removed even when consume is false.
            codes.remove(tel + "|" + type);
            throw new Fail("验证码已过期");
        }
        if (consume) codes.remove(tel + "|" + type);
    }

    // ---- orders

    /** A waiting order is seen by riders of its town; any other only by its rider. */
    private boolean visible(JSONObject o, JSONObject u) {
        // A waiting order's village must be indexed and have the rider's town as parent; any other
        // state needs the order to be the rider's own.
        if (str(o, "state").equals("1")) {
            String[] cun = area.get(str(o, "cunid"));
            return cun != null && cun[1].equals(str(u, "zhen"));
        }
        return str(o, "userid").equals(str(u, "userid"));
    }

    private JSONObject order(List<JSONObject> orders, Map<String, String> p) {
        JSONObject u = me(p);
        // The caller is resolved first, so an unknown userid fails before the order lookup.
        JSONObject o = find(orders, x -> str(x, "ordernum").equals(s(p, "ordernum")));
        // An order that exists but is not visible fails exactly like a missing one.
        if (o == null || !visible(o, u)) throw new Fail("订单不存在");
        return o;
    }

    private void accept(JSONObject o, JSONObject u) {
        // Only a certified rider with a deposit (stateqs "2") may accept.
        if (!stateqs(u).equals("2")) throw new Fail("请先完成骑手认证并缴纳保证金");
        if (!str(o, "state").equals("1")) throw new Fail("该订单已被接单");
        o.put("userid", str(u, "userid"));
        o.put("qsname", str(u, "name"));
        o.put("qstel", str(u, "tel"));
        o.put("jiedandate", now());
        // State 2 means accepted and awaiting pickup for both order kinds.
        o.put("state", "2");
    }

    /** The rider's own order in one of the states from moves to state to, stamping dateKey. */
    private void move(JSONObject o, JSONObject u, String from, String to, String dateKey) {
        // from is a string of one-character states, so "23" allows 2 or 3; the order must also
        // belong to the rider.
        if (!str(o, "userid").equals(str(u, "userid")) || !from.contains(str(o, "state"))) throw new Fail("订单状态已变更，请刷新后重试");
        o.put("state", to);
        if (dateKey != null) o.put(dateKey, now());
    }

    /** The rider earns the order's service fee and tip, and a point. */
    private void income(JSONObject u, JSONObject o, String title) {
        // Income is fee plus tip, for example 3 + 1 recorded as "4.00", with an empty withdrawal
        // state.
        record(u, "1", title + str(o, "ordernum"), num(o, "orderjin") + num(o, "ganxie"), "", "已入账");
        // Points go up by one per completed order; non-numeric points count as 0.
        u.put("jifen", String.valueOf((long) num(u, "jifen") + 1));
    }

    private JSONObject orderOut(JSONObject o, boolean jj) {
        JSONObject r = new JSONObject(true);
        for (String k : ORDER_KEYS) r.put(k, str(o, k));
        // The state indexes the text array, so it must be numeric and within 1 to 7.
        r.put("statetext", (jj ? JJ_TEXT : QJ_TEXT)[Integer.parseInt(str(o, "state"))]);
        r.put("yufujine", str(o, "yufujin"));
        r.put("telsub", mask(str(o, "tel")));
        // Both fields mask the sender's phone.
        r.put("utelsub", mask(str(o, "tel")));
        r.put("stelsub", mask(str(o, "shoutel")));
        r.put("kdtelsub", mask(str(o, "kdtel")));
        // The adjustment key is left out entirely when the order never had one.
        if (str(o, "chajia").isEmpty()) r.remove("chajia");
        return r;
    }

    private static String mask(String tel) {
        // Only 11-character numbers are masked: "12345678901" becomes "123****8901"; anything else
        // passes unchanged.
        return tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }

    // ---- money

    /** Sum of the rider's money records whose leixing is one of kinds. */
    private double sum(String uid, String kinds) {
        // kinds is a string of one-character kinds, so "34" sums deposits paid and refunded.
        return zijin.stream().filter(z -> uid.equals(str(z, "userid")) && kinds.contains(str(z, "leixing"))).mapToDouble(z -> num(z, "jine")).sum();
    }

    /** The balance less today's income, which becomes withdrawable tomorrow. */
    private double withdrawable(String uid) {
        String today = now().substring(0, 10);
        // Today's income is matched by date prefix and held back until tomorrow.
        double fresh = zijin.stream().filter(z -> uid.equals(str(z, "userid")) && str(z, "leixing").equals("1")
                && str(z, "date").startsWith(today)).mapToDouble(z -> num(z, "jine")).sum();
        // With a balance of 50 of which 20 was earned today, 30 is withdrawable; the result never
        // goes below 0.
        return Math.max(0, sum(uid, "12") - fresh);
    }

    private void record(JSONObject u, String leixing, String biaoti, double jine, String txstate, String statetext) {
        // The id is the list size plus one, and the amount is formatted so a withdrawal reads like
        // "-10.00".
        zijin.add(obj("id", String.valueOf(zijin.size() + 1), "userid", str(u, "userid"), "leixing", leixing, "biaoti", biaoti,
                "jine", money(jine), "date", now(), "txstate", txstate, "statetext", statetext));
    }

    private static double amount(String s, String missingMessage) {
        double v;
        try {
            // Unparsable or missing input fails with the caller's message, since s gives "" for a
            // missing field.
            v = Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(missingMessage);
        }
        // Zero and negative amounts fail separately from unparsable ones.
        if (v <= 0) throw new Fail("金额必须大于0");
        return v;
    }

    /** A payment order that nothing marks paid: WeChat prepay fields (type 1) or an Alipay order string (type 2). */
    private JSONObject payOrder(JSONObject u, String subject, String jine, String type) {
        // Trade number is the local time to the second plus six random digits, 20 characters.
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", random.nextInt(1000000));
        payments.add(obj("outtradeno", no, "userid", str(u, "userid"), "subject", subject, "jine", jine, "type", type, "state", "0", "date", now()));
        JSONObject r = new JSONObject(true);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (type.equals("1")) {
            r.put("partnerid", cfg.getString("partnerid"));
            r.put("prepayid", "wx" + no);
            r.put("noncestr", hex(digest("MD5", no + random.nextLong())));
            r.put("timestamp", ts);
            // MD5 over the fields in alphabetical order with the configured key appended,
            // uppercased hex, in the shape of WeChat's app payment sign.
            r.put("sign", hex(digest("MD5", "noncestr=" + r.getString("noncestr") + "&package=Sign=WXPay&partnerid=" + r.getString("partnerid")
                    + "&prepayid=" + r.getString("prepayid") + "&timestamp=" + ts + "&key=" + cfg.getString("wxkey"))).toUpperCase());
        } else if (type.equals("2")) {
            String biz = JSON.toJSONString(obj("out_trade_no", no, "total_amount", jine, "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            // Parameters in alphabetical order, each value form-encoded, as Alipay's app order
            // string lays them out.
            String content = "app_id=" + cfg.getString("alipayappid") + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
            // The sign is the Base64 of a SHA-256 digest of the content, form-encoded.
            r.put("newstr", content + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", content))));
        } else {
            throw new Fail("请选择支付方式");
        }
        message = "下单成功";
        return r;
    }

    // ---- messages, feedback, areas

    private int unread(String uid, String kind) {
        // System messages count when owned and not flagged read; announcements when the rider's id
        // is not among the readers.
        return count(messages, m -> str(m, "leixing").equals(kind) && (kind.equals("1")
                ? uid.equals(str(m, "userid")) && !str(m, "yidu").equals("1") : !m.getJSONArray("readers").contains(uid)));
    }

    private JSONObject feedbackOut(JSONObject f) {
        // The feedback id is given under both fanid and id.
        return obj("fanid", str(f, "fanid"), "id", str(f, "fanid"), "biaoti", str(f, "biaoti"), "neirong", str(f, "neirong"),
                "pics", str(f, "pics"), "state", str(f, "state"), "huifu", str(f, "huifu"), "huifudate", str(f, "huifudate"), "date", str(f, "date"));
    }

    /** The area tree as diqulist gives it: id, name and the child list of each level. */
    private static JSONArray areaTree(JSONArray list) {
        // Copies only id, name and the child lists, leaving out the courier lists that indexAreas
        // reads.
        JSONArray out = new JSONArray();
        for (Object x : list) {
            JSONObject n = (JSONObject) x, c = obj("id", n.getString("id"), "name", n.getString("name"));
            for (String k : new String[]{"shilist", "qulist", "zhenlist", "cunlist"}) {
                if (n.containsKey(k)) c.put(k, areaTree(n.getJSONArray(k)));
            }
            out.add(c);
        }
        return out;
    }

    /** The static pages: user agreement, privacy policy, one announcement. */
    synchronized String page(String file, Map<String, String> p) {
        String title, body;
        if (file.equals("xieyi.html")) {
            title = "用户协议";
            body = "<p>欢迎注册成为骑手。注册即表示您同意按平台规则接单、取件和送达，如实上传认证资料，并妥善保管用户包裹。</p>"
                    + "<p>骑手需缴纳保证金，退还保证金后将暂停接单。提现申请经审核后转入绑定的微信账户。</p>";
        } else if (file.equals("yinsi.html")) {
            title = "隐私政策";
            body = "<p>我们仅为完成订单收集您的手机号、姓名、身份证照片和位置信息，不会向第三方出售您的个人信息。</p>"
                    + "<p>用户的手机号在订单完成后以脱敏形式显示。</p>";
        } else if (file.equals("gonggao.html")) {
            // Looks up an announcement by the id query field; any other message or an unknown id
            // gives null, which the HTTP side answers with 404.
            JSONObject m = find(messages, x -> str(x, "leixing").equals("2") && str(x, "id").equals(s(p, "id")));
            if (m == null) return null;
            title = str(m, "title");
            body = "<p>" + str(m, "neirong") + "</p><p>" + str(m, "addtime") + "</p>";
        } else {
            return null;
        }
        // Titles and texts are inserted into the HTML without escaping.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ---- helpers

    /** A page of ten: list, pageindex (requested + 1), pageall, allcount (all matches). */
    private static JSONObject page(List<JSONObject> l, Map<String, String> p, java.util.function.Function<JSONObject, JSONObject> out) {
        int index;
        try {
            // pageindex is zero-based in the request; negative values clamp to 0 and unparsable
            // ones read as 0.
            index = Math.max(0, Integer.parseInt(s(p, "pageindex")));
        } catch (NumberFormatException e) {
            index = 0;
        }
        JSONArray items = new JSONArray();
        // With 23 matches and pageindex 2 this takes items 20 to 22; a page past the end is empty.
        for (int i = index * PAGE; i < Math.min(l.size(), index * PAGE + PAGE); i++) items.add(out.apply(l.get(i)));
        JSONObject r = new JSONObject(true);
        r.put("list", items);
        // The answer's index is one-based, so request 2 reads back "3".
        r.put("pageindex", String.valueOf(index + 1));
        // Rounds up: 23 matches give (23 + 9) / 10 = 3 pages, and none give 0.
        r.put("pageall", String.valueOf((l.size() + PAGE - 1) / PAGE));
        r.put("allcount", String.valueOf(l.size()));
        return r;
    }

    /** A request field; absent and "null" read "". */
    private static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        // Values are trimmed, and the literal text "null" counts as absent.
        return v == null || v.equals("null") ? "" : v.trim();
    }

    private static String str(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null ? "" : v;
    }

    private static double num(JSONObject o, String k) {
        try {
            // Missing or non-numeric fields read as 0, so sums and comparisons never fail on bad
            // data.
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean all(String filter) {
        // An empty or "0" filter means no filtering.
        return filter.isEmpty() || filter.equals("0");
    }

    private static String money(double v) {
        // Two decimals, rounded, for example 4.005 may print as "4.00" or "4.01" depending on its
        // binary value.
        return String.format("%.2f", v);
    }

    private static String now() {
        // This fixed-width form sorts as text in time order, which the date comparisons and prefix
        // matches rely on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        // Arguments alternate key and value; keys must be Strings and keep their order.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject find(List<JSONObject> l, Predicate<JSONObject> t) {
        for (JSONObject x : l) {
            // First match in list order, or null when none matches.
            if (t.test(x)) return x;
        }
        return null;
    }

    private static List<JSONObject> filter(List<JSONObject> l, Predicate<JSONObject> t) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : l) {
            if (t.test(x)) out.add(x);
        }
        return out;
    }

    private static int count(List<JSONObject> l, Predicate<JSONObject> t) {
        return filter(l, t).size();
    }

    private static byte[] digest(String alg, String s) {
        try {
            return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        // Two lowercase hex digits per byte, negative bytes included, so MD5 gives 32 characters.
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String enc(String s) {
        try {
            // Form encoding turns a space into "+" and ":" into "%3A".
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
