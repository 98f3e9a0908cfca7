// Stand-in for Bridge's SavedStateHandler: saves and restores an object's state in a Bundle.
package com.livefront.bridge;

import android.os.Bundle;

public interface SavedStateHandler {
    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}
