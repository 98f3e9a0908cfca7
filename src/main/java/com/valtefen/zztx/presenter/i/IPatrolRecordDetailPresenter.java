package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.PatrolDetail;

//巡查记录详情
public interface IPatrolRecordDetailPresenter extends IBasePresenter{
    //获取巡查记录
    public void getPatrolDetail(int patrolId);
    //提交巡查数据
    public void submit(PatrolDetail patrolDetail);
    //获取巡查模板
    public void getPatrolTemplate(String projectID);
}
