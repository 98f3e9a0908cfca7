/*
 * Checks whether the running Application object's simple class name equals "XMainApplication".
 */
package com.valtefen.zztx.util;

import android.app.Application;

public class SafetyUtils {

    // 检查Application类名是否为XMainApplication
    private boolean checkApplication(Application application){
        return "XMainApplication".equals(application.getClass().getSimpleName());
    }
}
