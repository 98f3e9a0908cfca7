/*
 * A photo record tied to a material-confirmation bill, carrying who created it and when, its file
 * path, type, image data and two list-state flags. It extends BasePicture, so code that handles
 * pictures in general reads its path through the overridden getPath. Being Parcelable lets Android
 * pass it between components: writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CreateDate, the only field that can't be written directly, is stored as
 * milliseconds with -1 meaning null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 材料确认的照片
 */

public class MaterialConfirmPic extends BasePicture implements Parcelable {
    private long BillMasterId;
    private int CreateUserId;
    private String CreateUserName;
    private Date CreateDate;
    private String Path;
    private int UploadType;
    private String Remark;
    private String FileType;
    private String Image;
    private int __State;
    private boolean __IsCheck;

    /**
     * 单据主表ID
     */
    public void setBillMasterId(long billMasterId) {
        this.BillMasterId = billMasterId;
    }

    public long getBillMasterId() {
        return BillMasterId;
    }

    public void setCreateUserId(int createUserId) {
        this.CreateUserId = createUserId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.CreateUserName = createUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateDate(Date createDate) {
        this.CreateDate = createDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setPath(String path) {
        this.Path = path;
    }

    /**
     * Overrides BasePicture so generic picture code gets the path held in this record's own Path
     * field.
     */
    @Override
    public String getPath() {
        return Path;
    }

    public void setUploadType(int uploadType) {
        this.UploadType = uploadType;
    }

    public int getUploadType() {
        return UploadType;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setFileType(String fileType) {
        this.FileType = fileType;
    }

    public String getFileType() {
        return FileType;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getImage() {
        return Image;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    public int get__State() {
        return __State;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    public boolean get__IsCheck() {
        return __IsCheck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back in exactly the
     * same order; adding or moving a field means changing both places at the same position, or
     * every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.BillMasterId);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        // A missing date is written as -1, so a date set to exactly -1 ms (one millisecond before
        // the epoch) comes back as null.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.Path);
        dest.writeInt(this.UploadType);
        dest.writeString(this.Remark);
        dest.writeString(this.FileType);
        dest.writeString(this.Image);
        dest.writeInt(this.__State);
        // Parcel has no boolean write here, so the flag goes out as byte 1 or 0; the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    public MaterialConfirmPic() {
    }

    /**
     * Used only by CREATOR to rebuild an instance from the bytes written by writeToParcel.
     */
    protected MaterialConfirmPic(Parcel in) {
        this.BillMasterId = in.readLong();
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        long tmpCreateDate = in.readLong();
        // For example, 1700000000000 becomes a Date at that millisecond, while -1 restores the
        // null written above.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.Path = in.readString();
        this.UploadType = in.readInt();
        this.Remark = in.readString();
        this.FileType = in.readString();
        this.Image = in.readString();
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild instances; MaterialConfirmPicGroup also passes
     * it to createTypedArrayList when reading its picture list.
     */
    public static final Parcelable.Creator<MaterialConfirmPic> CREATOR = new Parcelable.Creator<MaterialConfirmPic>() {
        @Override
        public MaterialConfirmPic createFromParcel(Parcel source) {
            return new MaterialConfirmPic(source);
        }

        @Override
        public MaterialConfirmPic[] newArray(int size) {
            return new MaterialConfirmPic[size];
        }
    };
}
