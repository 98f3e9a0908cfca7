// Stand-in for the EZVIZ video SDK's CustomRect: a rectangle of the play view.
package com.videogo.widget;

import org.MediaPlayer.PlayM4.Player;

public class CustomRect {
    private int left, top, right, bottom;

    public void setValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() { return left; }

    public int getTop() { return top; }

    public int getWidth() { return right - left; }

    public int getHeight() { return bottom - top; }

    /**
     * Moves rect, keeping its size, so that it lies inside bounds where it fits.
     */
    public static void judgeRect(Player.MPRect bounds, Player.MPRect rect) {
        int width = rect.right - rect.left, height = rect.bottom - rect.top;
        if (rect.right > bounds.right) {
            rect.left = bounds.right - width;
        }
        if (rect.left < bounds.left) {
            rect.left = bounds.left;
        }
        if (rect.bottom > bounds.bottom) {
            rect.top = bounds.bottom - height;
        }
        if (rect.top < bounds.top) {
            rect.top = bounds.top;
        }
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
    }
}
