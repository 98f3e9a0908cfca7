/*
 * Pairs a picture id with a picture string and an upload flag, and flattens them as a long, a
 * string and a byte. The constructor reads those three back in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述：调查图片
 */

public class QuestionPic implements Parcelable {
    private long PicId;
    private String Picture;
    private boolean IsUpload;

    public QuestionPic() {
    }

    /**
     * The read order matches writeToParcel: PicId, then Picture, then the flag. Swapping any two
     * would misread every later value.
     */
    protected QuestionPic(Parcel in) {
        this.PicId = in.readLong();
        this.Picture = in.readString();
        this.IsUpload = in.readByte() != 0;
    }

    public static final Creator<QuestionPic> CREATOR = new Creator<QuestionPic>() {
        @Override
        public QuestionPic createFromParcel(Parcel in) {
            return new QuestionPic(in);
        }

        @Override
        public QuestionPic[] newArray(int size) {
            return new QuestionPic[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(PicId);
        dest.writeString(Picture);
        // Stored as 1 or 0. The constructor treats any nonzero byte as true.
        dest.writeByte((byte) (IsUpload ? 1 : 0));
    }

    public long getPicId() {
        return PicId;
    }

    public void setPicId(long PicId) {
        this.PicId = PicId;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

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
}
