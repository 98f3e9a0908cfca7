package com.valtefen.zztx.presenter.i;

//施工计划模板
public interface IPlanTemplatePresenter extends IBasePresenter{
    //获取施工计划模板
    public void getPlanTemplate();
}
