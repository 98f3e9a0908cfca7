// Stand-in for the EZVIZ video SDK's RingView, the rings drawn around the talk button; it draws
// nothing here.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RingView extends View {
    public RingView(Context context) {
        super(context);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinRadiusAndDistance(float minRadius, int distance) {
    }
}
