/*
 * Declares loading the list of public-pool customer classes.
 */
package com.valtefen.zztx.presenter.i;

public interface ISeaCustomerClassPresenter {
    public void getCustomerClassList();
}
