/*
 * Adds the two activity routes of the "material" group to the map passed into loadInto, keying
 * each by its path string and declaring one billMasterId parameter for it.
 */
package com.alibaba.android.arouter.routes;

import com.valtefen.zztx.ui.material.MaterailPictureListActivity;
import com.valtefen.zztx.ui.material.NotifyDeliverActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$material implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key passed to put is what lookups match. The last argument equals Integer.MIN_VALUE.
    atlas.put("/material/notifyDeliver", RouteMeta.build(RouteType.ACTIVITY, NotifyDeliverActivity.class, "/material/notifydeliver", "material", new HashMap<String, Integer>() {{put("billMasterId", 3); }}, -1, -2147483648));
    atlas.put("/material/picture/preview", RouteMeta.build(RouteType.ACTIVITY, MaterailPictureListActivity.class, "/material/picture/preview", "material", new HashMap<String, Integer>() {{put("billMasterId", 3); }}, -1, -2147483648));
  }
}
