/*
 * Declares the same typed list-and-search pair as the fined-person picker, used for supply
 * selection.
 */
package com.valtefen.zztx.presenter.i;

public interface ISelectedFinedSupplyPresenter extends IBasePresenter{
    public void getFindPersonList(int type);
    public void search(String objectName);
}
