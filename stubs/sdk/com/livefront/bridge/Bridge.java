// Stand-in for the Bridge saved-state library: state is saved and restored straight through the
// handler given to initialize, in the Bundle itself (no disk cache, so clear has nothing to drop).
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

public final class Bridge {
    private static SavedStateHandler sHandler;

    public static void initialize(Context context, SavedStateHandler handler, ViewSavedStateHandler viewHandler) {
        sHandler = handler;
    }

    public static void saveInstanceState(Object target, Bundle state) {
        if (sHandler != null) {
            sHandler.saveInstanceState(target, state);
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (sHandler != null && state != null) {
            sHandler.restoreInstanceState(target, state);
        }
    }

    public static void clear(Object target) {
    }
}
