package com.valtefen.zztx.presenter.i;

//罚款详情
public interface IPenaltyDetailPresenter extends IBasePresenter{
    //获取罚款详情
    public void getPenaltyDetail(long headerId);
}
