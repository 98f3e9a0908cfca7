/*
 * A single model call that loads the camera list for one customer, keyed by an int customer id.
 */
package com.valtefen.zztx.model.i;

public interface ICameraListModel extends
    IBaseModel {

    void loadCameraList(int customerId);
}
