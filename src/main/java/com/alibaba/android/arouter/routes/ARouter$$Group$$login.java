/*
 * Registers the five "login" group routes, mapping each path to its activity class. Three of them
 * also get the names of the parameters their activity accepts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvalia.ptrider.activity.login.ForgetActivity;
import com.belvalia.ptrider.activity.login.LoginActivity;
import com.belvalia.ptrider.activity.login.RegActivity;
import com.belvalia.ptrider.activity.login.RiderCerActivity;
import com.belvalia.ptrider.activity.login.RiderMoneyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "isPerson" is registered with code 0, while the other names in this group use 8;
    // RiderCerActivity uses the same pairing for it.
    atlas.put("/login/ForgetActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetActivity.class, "/login/forgetactivity", "login", new HashMap<String, Integer>() {{put("isPerson", 0); }}, -1, -2147483648));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    // RegActivity declares only "unionid", a name that RiderCerActivity also declares.
    atlas.put("/login/RegActivity", RouteMeta.build(RouteType.ACTIVITY, RegActivity.class, "/login/regactivity", "login", new HashMap<String, Integer>() {{put("unionid", 8); }}, -1, -2147483648));
    // RiderCerActivity declares eleven parameter names, each put once; putting a name twice would
    // keep only the last code, because HashMap.put overwrites.
    atlas.put("/login/RiderCerActivity", RouteMeta.build(RouteType.ACTIVITY, RiderCerActivity.class, "/login/riderceractivity", "login", new HashMap<String, Integer>() {{put("unionid", 8); put("code", 8); put("qu", 8); put("dizhi", 8); put("pass", 8); put("shi", 8); put("name", 8); put("tel", 8); put("sheng", 8); put("zhen", 8); put("isPerson", 0); }}, -1, -2147483648));
    atlas.put("/login/RiderMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, RiderMoneyActivity.class, "/login/ridermoneyactivity", "login", null, -1, -2147483648));
  }
}
