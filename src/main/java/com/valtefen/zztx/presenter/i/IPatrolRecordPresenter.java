package com.valtefen.zztx.presenter.i;

//巡查记录
public interface IPatrolRecordPresenter extends IBasePresenter{

    //获取巡查记录
    public void getPatrolRecord(int page, String ObjectName);

}
