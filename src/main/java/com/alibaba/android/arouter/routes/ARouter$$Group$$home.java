/*
 * Loads the seven activity routes of the "home" group into the atlas that the router passes in.
 * Every entry has the same shape: a mixed-case key, a lowercased path, the group name "home", a
 * parameter map or null, and then -1 and Integer.MIN_VALUE as the last two arguments. Two routes
 * declare a single "type" parameter and the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvalia.ptrider.activity.home.IntegralRankActivity;
import com.belvalia.ptrider.activity.home.MemRankActivity;
import com.belvalia.ptrider.activity.home.MemSListActivity;
import com.belvalia.ptrider.activity.home.MessageActivity;
import com.belvalia.ptrider.activity.home.MessageListActivity;
import com.belvalia.ptrider.activity.home.MoneySListActivity;
import com.belvalia.ptrider.activity.home.StatisticalActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The fifth argument is null for a route that declares no parameters, as here.
    atlas.put("/home/IntegralRankActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralRankActivity.class, "/home/integralrankactivity", "home", null, -1, -2147483648));
    atlas.put("/home/MemRankActivity", RouteMeta.build(RouteType.ACTIVITY, MemRankActivity.class, "/home/memrankactivity", "home", null, -1, -2147483648));
    // Each put replaces any entry already stored under the same key, so calling loadInto twice on
    // one map still leaves seven entries, not fourteen.
    atlas.put("/home/MemSListActivity", RouteMeta.build(RouteType.ACTIVITY, MemSListActivity.class, "/home/memslistactivity", "home", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/home/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/home/messageactivity", "home", null, -1, -2147483648));
    atlas.put("/home/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/home/messagelistactivity", "home", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/home/MoneySListActivity", RouteMeta.build(RouteType.ACTIVITY, MoneySListActivity.class, "/home/moneyslistactivity", "home", null, -1, -2147483648));
    atlas.put("/home/StatisticalActivity", RouteMeta.build(RouteType.ACTIVITY, StatisticalActivity.class, "/home/statisticalactivity", "home", null, -1, -2147483648));
  }
}
