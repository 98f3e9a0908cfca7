/*
 * Holds one picture record and moves it through Android Parcels. The record has ids linking it to
 * a distribute entry and a detail, picture data and a description, a delete flag, create and edit
 * audit fields, an org code and name, an Image field and two values prefixed with two underscores.
 * Plain getters and setters expose every field with no checks. writeToParcel and the Parcel
 * constructor walk the same nineteen fields in the same order, turning booleans into bytes and
 * Dates into longs, so the two methods must be changed together.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 图片
 */
public class WorkerUploadPic implements Parcelable {
    private int PicId;
    private int WorkerDistributeId;
    private int DetailId;
    private int PicType;
    private String Picture;
    private String FileType;
    private String PictureDesc;
    private boolean IsDelete;
    /**
     * May be null; the parcel code stores a missing date as -1 and restores it as null.
     */
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUser;
    private Date EditDate;
    private int EditUserId;
    private String EditUser;
    private String OrgCode;
    private String OrgName;

    /**
     * 设计图图片
     */
    private String Image;
    /**
     * Stored, written and read like the other fields, so it survives a round trip through a
     * Parcel.
     */
    private int __State;
    private boolean __IsCheck;

    public void setPicId(int PicId) {
        this.PicId = PicId;
    }

    /**
     * 图纸Id
     */
    public int getPicId() {
        return this.PicId;
    }

    public void setWorkerDistributeId(int WorkerDistributeId) {
        this.WorkerDistributeId = WorkerDistributeId;
    }

    /**
     * 工人派工表Id
     */
    public int getWorkerDistributeId() {
        return this.WorkerDistributeId;
    }

    public void setDetailId(int DetailId) {
        this.DetailId = DetailId;
    }

    /**
     * 派工明细Id(int) 派工明细Id
     */
    public int getDetailId() {
        return this.DetailId;
    }

    public void setPicType(int PicType) {
        this.PicType = PicType;
    }

    /**
     * 图片类型(int)
     */
    public int getPicType() {
        return this.PicType;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    /**
     * 图片(string) 图片原图
     */
    public String getPicture() {
        return this.Picture;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    /**
     * 图片类型文件名
     */
    public String getFileType() {
        return this.FileType;
    }

    public void setPictureDesc(String PictureDesc) {
        this.PictureDesc = PictureDesc;
    }

    /**
     * 图片描述
     */
    public String getPictureDesc() {
        return this.PictureDesc;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    public boolean getIsDelete() {
        return this.IsDelete;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    /**
     * 创建时间(date) 创建时间
     */
    public Date getCreateDate() {
        return this.CreateDate;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    /**
     * 创建人Id(int) 创建人Id
     */
    public int getCreateUserId() {
        return this.CreateUserId;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    /**
     * 创建人(string) 创建人
     */
    public String getCreateUser() {
        return this.CreateUser;
    }

    public void setEditDate(Date EditDate) {
        this.EditDate = EditDate;
    }

    /**
     * 修改时间(date) 修改时间
     */
    public Date getEditDate() {
        return this.EditDate;
    }

    public void setEditUserId(int EditUserId) {
        this.EditUserId = EditUserId;
    }

    /**
     * 修改人Id(int) 修改人Id
     */
    public int getEditUserId() {
        return this.EditUserId;
    }

    public void setEditUser(String EditUser) {
        this.EditUser = EditUser;
    }

    /**
     * 修改人(string) 修改人
     */
    public String getEditUser() {
        return this.EditUser;
    }

    public void setOrgCode(String OrgCode) {
        this.OrgCode = OrgCode;
    }

    /**
     * 分公司Code(string) 分公司Code
     */
    public String getOrgCode() {
        return this.OrgCode;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    /**
     * 分公司名称(string) 分公司名称
     */
    public String getOrgName() {
        return this.OrgName;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    /**
     * 设计图图片
     */
    public String getImage() {
        return this.Image;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    public int get__State() {
        return this.__State;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    public boolean get__IsCheck() {
        return this.__IsCheck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below has a matching read at the same position in the Parcel constructor. The
        // four int ids come first, and the two underscore fields come last.
        dest.writeInt(this.PicId);
        dest.writeInt(this.WorkerDistributeId);
        dest.writeInt(this.DetailId);
        dest.writeInt(this.PicType);
        dest.writeString(this.Picture);
        dest.writeString(this.FileType);
        dest.writeString(this.PictureDesc);
        // Booleans go out as 1 or 0 bytes, and any nonzero byte is read back as true.
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        // A Date is flattened to its epoch milliseconds, with -1 standing for null. For example, a
        // CreateDate at 1000 ms writes 1000, and a null CreateDate writes -1.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUser);
        // Uses the same scheme as CreateDate, so an absent edit time stays distinct from a real
        // one.
        dest.writeLong(this.EditDate != null ? this.EditDate.getTime() : -1);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUser);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.Image);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    public WorkerUploadPic() {
    }

    protected WorkerUploadPic(Parcel in) {
        this.PicId = in.readInt();
        this.WorkerDistributeId = in.readInt();
        this.DetailId = in.readInt();
        this.PicType = in.readInt();
        this.Picture = in.readString();
        this.FileType = in.readString();
        this.PictureDesc = in.readString();
        this.IsDelete = in.readByte() != 0;
        // The value is read into a local first so the -1 marker can be checked before a Date is
        // built. Under this rule, a Date whose time was exactly -1 ms also comes back as null.
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUser = in.readString();
        long tmpEditDate = in.readLong();
        this.EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        this.EditUserId = in.readInt();
        this.EditUser = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.Image = in.readString();
        // These two fields are restored last, which matches their place at the end of
        // writeToParcel.
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor and creates typed arrays
     * for Parcel's array readers.
     */
    public static final Creator<WorkerUploadPic> CREATOR = new Creator<WorkerUploadPic>() {
        @Override
        public WorkerUploadPic createFromParcel(Parcel source) {
            return new WorkerUploadPic(source);
        }

        @Override
        public WorkerUploadPic[] newArray(int size) {
            return new WorkerUploadPic[size];
        }
    };
}
