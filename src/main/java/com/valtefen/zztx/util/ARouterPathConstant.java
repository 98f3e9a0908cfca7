package com.valtefen.zztx.util;

/**
 * ARouter 路由路径常量类
 */
public class ARouterPathConstant {

    // 供应通知发货 Activity
    public final static String MATERIAL_NOTIFY_DELIVER = "/material/notifyDeliver";

    // 供应发货 图片浏览界面
    public final static String MATERIAL_PICTURE_LIST_ACTIVITY = "/material/picture/preview";
}
