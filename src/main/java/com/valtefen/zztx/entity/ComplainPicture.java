/*
 * Describes one picture attached to a complaint, with ids, two flags and descriptive strings, and
 * flattens itself into an Android Parcel so that ComplainDetail can carry lists of it.
 * writeToParcel and the Parcel constructor walk the same eleven fields in one order: three longs,
 * two flag bytes, then six strings.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplainPicture implements Parcelable {

    private long ComPlainId;
    private long CreateUserId;
    private long PictureId;
    private boolean IsDelete;
    private boolean IsUpload;
    private String OrgCode;
    private String OrgName;
    private String Picture;
    private String PictureDesc;
    private String CreateDate;
    private String CreateUser;

	public ComplainPicture() {
    }

    /**
     * ComplainDetail reaches this through CREATOR when it rebuilds its picture lists.
     */
    protected ComplainPicture(Parcel in) {
        this.ComPlainId = in.readLong();
        this.CreateUserId = in.readLong();
        this.PictureId = in.readLong();
        // Each flag travels as one byte, and any non-zero byte reads back as true.
        this.IsDelete = in.readByte() != 0;
        this.IsUpload = in.readByte() != 0;
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.Picture = in.readString();
        this.PictureDesc = in.readString();
        this.CreateDate = in.readString();
        this.CreateUser = in.readString();
    }

    /**
     * Each write fills the next slot, and the constructor above reads slot by slot, so a write
     * moved here must be moved there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ComPlainId);
        dest.writeLong(this.CreateUserId);
        dest.writeLong(this.PictureId);
        // true becomes byte 1 and false byte 0, which matches the != 0 test on read.
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.Picture);
        dest.writeString(this.PictureDesc);
        dest.writeString(this.CreateDate);
        dest.writeString(this.CreateUser);
    }

    /**
     * createTypedArrayList in ComplainDetail calls createFromParcel once per picture; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<ComplainPicture> CREATOR = new Creator<ComplainPicture>() {
        @Override
        public ComplainPicture createFromParcel(Parcel in) {
            return new ComplainPicture(in);
        }

        @Override
        public ComplainPicture[] newArray(int size) {
            return new ComplainPicture[size];
        }
    };

    public long getComPlainId() {
        return ComPlainId;
    }

    public void setComPlainId(long comPlainId) {
        ComPlainId = comPlainId;
    }

    public long getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(long createUserId) {
        CreateUserId = createUserId;
    }

    public long getPictureId() {
        return PictureId;
    }

    public void setPictureId(long pictureId) {
        PictureId = pictureId;
    }

    /**
     * The accessor names drop the Is prefix of the fields, giving isDelete/setDelete and
     * isUpload/setUpload.
     */
    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public boolean isUpload() {
        return IsUpload;
    }

    public void setUpload(boolean upload) {
        IsUpload = upload;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getPictureDesc() {
        return PictureDesc;
    }

    public void setPictureDesc(String pictureDesc) {
        PictureDesc = pictureDesc;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    /**
     * Returning 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
