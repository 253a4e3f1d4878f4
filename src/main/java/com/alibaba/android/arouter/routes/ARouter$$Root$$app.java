/*
 * Maps each of the five group names to its group class, so the router can tell which class to load
 * for a path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name here matches the group string that its class passes to RouteMeta.build.
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("base", ARouter$$Group$$base.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("person", ARouter$$Group$$person.class);
  }
}
