/*
 * Adds both "base" group routes to the atlas. Each is an activity route that lists the extra names
 * it accepts, with an integer code for each name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvalia.ptrider.base.PhotoActivity;
import com.belvalia.ptrider.base.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap subclass fills itself in its instance initializer, and "save" and
    // "url" carry the same code.
    atlas.put("/base/PhotoActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoActivity.class, "/base/photoactivity", "base", new HashMap<String, Integer>() {{put("save", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/base/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/base/webactivity", "base", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
