/*
 * Declares a single intent action string, which is implicitly public static final.
 */
package com.valtefen.zztx.util;

public interface IntentActions {

    String ACTION_MY_MESSAGE = "com.valtefen.zztx.action.MY_MESSAGE";
}
