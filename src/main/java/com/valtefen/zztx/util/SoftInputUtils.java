/*
 * Hides the soft keyboard, either for a given view or for whichever view of an activity has focus.
 */
package com.valtefen.zztx.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class SoftInputUtils {

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the token; flag 0 hides the keyboard
        // unconditionally.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        // When nothing in the activity has focus, nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideSoftInput(view);
        }
    }
}
