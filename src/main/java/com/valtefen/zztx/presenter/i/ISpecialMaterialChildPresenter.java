package com.valtefen.zztx.presenter.i;

/**
 * 特殊材料子菜单
 */

public interface ISpecialMaterialChildPresenter extends IBasePresenter{
    /**
     *获取数据
     * @param projectID 项目ID
     */
    public void getMaterial(long projectID);
}
