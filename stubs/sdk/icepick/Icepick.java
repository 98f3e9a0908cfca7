// Stand-in for Icepick: it saves @State fields, and the app has none, so there is nothing to save
// or restore; a view's own state passes through unchanged.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

public final class Icepick {
    public static <T> void saveInstanceState(T target, Bundle state) {
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
    }

    public static <T extends View> Parcelable saveInstanceState(T target, Parcelable state) {
        return state;
    }

    public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
        return state;
    }
}
