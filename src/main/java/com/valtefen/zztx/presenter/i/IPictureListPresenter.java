package com.valtefen.zztx.presenter.i;

//图集
public interface IPictureListPresenter extends IBasePresenter{
    //获取已上传的图集列表
    public void getUploadedList(long projectId, int type);
    //获取未上传的图集列表
    public void getNotUploadList(long projectId, int type);
}
