/*
 * The onDestroy teardown hook; every model interface in this package extends it, so any model can
 * be released through the same call.
 */
package com.valtefen.zztx.model.i;

public interface IBaseModel {

    void onDestroy();

}
