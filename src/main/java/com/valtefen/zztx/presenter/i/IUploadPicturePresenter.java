package com.valtefen.zztx.presenter.i;

import android.os.Parcelable;

import com.valtefen.zztx.entity.BasePicture;

import java.util.List;

/**
 * 功能：图片上传Presenter
 */

public interface IUploadPicturePresenter extends IBasePresenter{
    //上传图片数据
    public void upload(Parcelable bdLocation, List<? extends BasePicture> data, String directory, String remark, int remove);

    //取消任务
    public void cancel();

}
