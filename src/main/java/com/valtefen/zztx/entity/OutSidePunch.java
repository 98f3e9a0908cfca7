/*
 * Holds four strings (Position, CreateDate, Remark and FileRefererId) behind getters and setters,
 * and makes them Parcelable by writing and reading the four strings in one fixed order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OutSidePunch implements Parcelable {

    private String Position;
    private String CreateDate;
    private String Remark;
    private String FileRefererId;

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setFileRefererId(String FileRefererId) {
        this.FileRefererId = FileRefererId;
    }

    /**
     * Starts with all four strings null. writeString and readString carry null through a parcel
     * unchanged.
     */
    public OutSidePunch() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order Position, CreateDate, Remark, FileRefererId must match the Parcel constructor
     * below exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Position);
        dest.writeString(this.CreateDate);
        dest.writeString(this.Remark);
        dest.writeString(this.FileRefererId);
    }

    protected OutSidePunch(Parcel in) {
        this.Position = in.readString();
        this.CreateDate = in.readString();
        this.Remark = in.readString();
        this.FileRefererId = in.readString();
    }

    /**
     * Rebuilds an OutSidePunch through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OutSidePunch> CREATOR = new Parcelable.Creator<OutSidePunch>() {
        @Override
        public OutSidePunch createFromParcel(Parcel source) {
            return new OutSidePunch(source);
        }

        @Override
        public OutSidePunch[] newArray(int size) {
            return new OutSidePunch[size];
        }
    };
}
