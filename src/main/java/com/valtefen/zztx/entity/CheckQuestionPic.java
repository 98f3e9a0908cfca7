/*
 * Holds a photo entry for a visit questionnaire, made of an id, a picture string and an upload
 * flag, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one field order, and the boolean travels as a single byte.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 回访拍照
 */
public class CheckQuestionPic implements Parcelable {

    //图片Id
    private long PicId;

    public long getPicId() {
        return PicId;
    }

    public void setPicId(long picId) {
        PicId = picId;
    }

    //图片地址
    private String Picture;

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    //已上传网络
    private boolean IsUpload;

    public boolean isUpload() {
        return IsUpload;
    }

    public void setUpload(boolean upload) {
        IsUpload = upload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.PicId);
        dest.writeString(this.Picture);
        // The flag goes as one byte, 1 for true and 0 for false, and the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.IsUpload ? (byte) 1 : (byte) 0);
    }

    public CheckQuestionPic() {
    }

    protected CheckQuestionPic(Parcel in) {
        this.PicId = in.readLong();
        this.Picture = in.readString();
        this.IsUpload = in.readByte() != 0;
    }

    public static final Creator<CheckQuestionPic> CREATOR = new Creator<CheckQuestionPic>() {
        @Override
        public CheckQuestionPic createFromParcel(Parcel source) {
            return new CheckQuestionPic(source);
        }

        @Override
        public CheckQuestionPic[] newArray(int size) {
            return new CheckQuestionPic[size];
        }
    };
}
