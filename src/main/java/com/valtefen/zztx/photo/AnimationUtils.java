/*
 * Provides shared animation helpers: one reusable fast-out-slow-in interpolator, and an adapter
 * whose empty listener methods let a subclass override only the callback it needs.
 */
package com.valtefen.zztx.photo;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * 相册列表动画用的插值器和监听
 */
public class AnimationUtils {
    /**
     * A single instance is shared by all callers, which works because the interpolator keeps no
     * per-animation state.
     */
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    public static abstract class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
