/*
 * Image view that adds no behaviour of its own; shorter constructors chain to the three-argument
 * one, passing a null attribute set and a zero default style.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 本地ImageView
 */

public class LocalImageView extends AppCompatImageView {
    public LocalImageView(Context context) {
        this(context, null);
    }

    public LocalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
