/*
 * Declares loading a typed list of persons to select for a fine, and searching it by name.
 */
package com.valtefen.zztx.presenter.i;

public interface ISelectedFinedPersonPresenter extends IBasePresenter{
    public void getFindPersonList(int type);
    public void search(String objectName);
}
