/*
 * Declares the contract an upload job fulfils: where pictures go, which pictures to send, how each
 * uploaded one is recorded, and what cancelling does. Subclasses must supply these, while an
 * object, a picture type and the server save path have defaults.
 */
package com.valtefen.zztx.tools;

import android.os.Parcelable;
import android.text.TextUtils;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.util.FileUtil;

import java.io.File;
import java.util.List;

public abstract class IUploadPicture<T extends BasePicture> {


    /**
     * 获取上传图片地址{@code Url}
     *
     * @return 返回上传地址
     */
    public abstract String getUploadUrl();

    /**
     * The default carries no related object; subclasses override it when one is needed.
     */
    public Parcelable getObject() {
        return null;
    }

    public int getPictureType() {
        return 0;
    }


    /**
     * 获取图片类型名称
     *
     * @return 返回类型名称
     */
    public abstract String getTypeName();

    /**
     * 获取{@link BasePicture}列表
     *
     * @return 图片列表
     */
    public abstract List<T> getUploadList();

    /**
     * 提交已上传的图片
     *
     * @param picture  已上传的图片
     * @param fileName 上传到服务器保存的文件名
     */
    public abstract String submit(T picture, String fileName);

    /**
     * 取消上传后的操作
     */
    public abstract void cancel();

    /**
     * Builds the server save path from the file extension, falling back to jpg when the extension
     * is null or empty; for example, "a.png" becomes "/StorageService/FileUpload/__/png".
     */
    public String getPicturePath(File file) {
        String fileExtension = FileUtil.getExtensionName(file.getName());
        // 没有扩展名时默认使用 jpg
        fileExtension = TextUtils.isEmpty(fileExtension) ? "jpg" : fileExtension;
        return new StringBuilder()
                .append("/StorageService/FileUpload")
                .append(File.separator)
                .append("__")
                .append(File.separator)
                .append(fileExtension)
                .toString();
    }
}
