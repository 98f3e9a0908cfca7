/*
 * Int codes for the two dispatch states that list fragments are built for.
 */
package com.valtefen.zztx.ui.dispatch;

public interface DispatchState {
    int STATE_NOT_DISPATCHED=0;
    int STATE_DISPATCHED=1;
}
