/*
 * Integer codes for the two penalty roles: giving a penalty and receiving one.
 */
package com.valtefen.zztx.ui.penalty;

public interface PenaltyState {

    /**
     * 罚
     */
    int STATE_PENALTY = 1;
    /**
     * 被罚
     */
    int STATE_BE_PENALTY = 2;

}
