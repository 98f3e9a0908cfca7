/*
 * A PopupWindow subclass whose only constructor passes the given context to PopupWindow.
 */
package com.valtefen.zztx.ui.plan.popupwindow;

import android.content.Context;
import android.widget.PopupWindow;

public class EditPopupWindow extends PopupWindow {

    public EditPopupWindow(Context context) {
        super(context);
    }
}
