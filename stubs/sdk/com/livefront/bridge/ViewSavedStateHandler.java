// Stand-in for Bridge's ViewSavedStateHandler: saves and restores a view's state.
package com.livefront.bridge;

import android.os.Parcelable;
import android.view.View;

public interface ViewSavedStateHandler {
    <T extends View> Parcelable saveInstanceState(T target, Parcelable state);

    <T extends View> Parcelable restoreInstanceState(T target, Parcelable state);
}
