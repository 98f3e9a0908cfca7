/*
 * Builds scene-transition options for starting an activity. It puts the window's status-bar and
 * navigation-bar backgrounds first, when they are found on Lollipop and later, and then appends
 * the caller's shared elements. The combined list is passed to ActivityOptionsCompat as one array.
 */
package com.android.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 帮助创建 {@link ActivityOptionsCompat} 的工具类。
 */
public final class ActivityOptionsHelper {

    /**
     * 此方法创建包含两侧状态栏、导航栏和自定义共享元素的 {@link ActivityOptionsCompat}。 <br>
     * 如果没有自定义共享元素，则只会创建默认共享元素（状态栏、导航栏）。
     *
     * @param activity       调用 startActivity 的 activity。
     * @param sharedElements 共享元素
     * @return 此 activity 对应的共享元素
     */
    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity,
                                                                     List<Pair<View, String>> sharedElements) {
        List<Pair<View, String>> pairs = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 加入状态栏和导航栏
            View statusBar = activity.findViewById(android.R.id.statusBarBackground);
            // Either bar view may be absent from the window, so only views that are actually found
            // get paired with their transition name.
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, "android:status:background"));
            }
            View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar, "android:navigation:background"));
            }
        }

        // 加入所有请求的共享元素。
        if (sharedElements != null && !sharedElements.isEmpty()) {
            pairs.addAll(sharedElements);
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()]));
    }
}
