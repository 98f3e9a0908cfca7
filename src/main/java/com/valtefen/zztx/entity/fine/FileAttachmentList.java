/*
 * Describes one file attachment record as a plain bean: image and picture strings, ids, names,
 * upload and delete flags, storage path, type, state, creating and editing users and dates, and
 * organisation. It is a Parcelable so that lists of it can travel inside a Parcel; FineDetail
 * writes two such lists. writeToParcel and the Parcel constructor must stay in lockstep. Both
 * handle the twenty-one fields in one fixed order, with booleans as single bytes and dates as
 * epoch milliseconds, where -1 marks null.
 */
package com.valtefen.zztx.entity.fine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class FileAttachmentList implements Parcelable
{

    private String Image;
    private String Picture;
    private int FileAttachmentId;
    private String FileRefererId;
    private String Name;
    private String Description;
    private boolean IsUploaded;
    private boolean IsDelete;
    @Expose
    private String Path;
    private String FileType;
    private int State;
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private Date EditDate;
    private int EditUserId;
    private String EditUserName;
    private String OrgCode;
    private String OrgName;
    private int __State;
    private boolean __IsCheck;

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getImage() {
        return Image;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public String getPicture() {
        return Picture;
    }

    public void setFileAttachmentId(int FileAttachmentId) {
        this.FileAttachmentId = FileAttachmentId;
    }

    public int getFileAttachmentId() {
        return FileAttachmentId;
    }

    public void setFileRefererId(String FileRefererId) {
        this.FileRefererId = FileRefererId;
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setIsUploaded(boolean IsUploaded) {
        this.IsUploaded = IsUploaded;
    }

    public boolean getIsUploaded() {
        return IsUploaded;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    public boolean getIsDelete() {
        return IsDelete;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public String getPath() {
        return Path;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getFileType() {
        return FileType;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getState() {
        return State;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setEditDate(Date EditDate) {
        this.EditDate = EditDate;
    }

    public Date getEditDate() {
        return EditDate;
    }

    public void setEditUserId(int EditUserId) {
        this.EditUserId = EditUserId;
    }

    public int getEditUserId() {
        return EditUserId;
    }

    public void setEditUserName(String EditUserName) {
        this.EditUserName = EditUserName;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public void setOrgCode(String OrgCode) {
        this.OrgCode = OrgCode;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    public String getOrgName() {
        return OrgName;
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
    public int describeContents()
    {
        return 0;
    }

    /**
     * The sequence of writes is the Parcel format. The Parcel constructor must read the same types
     * in the same order, or every later field comes back shifted. A new field has to be added at
     * the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.Image);
        dest.writeString(this.Picture);
        dest.writeInt(this.FileAttachmentId);
        dest.writeString(this.FileRefererId);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.IsUploaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.Path);
        dest.writeString(this.FileType);
        dest.writeInt(this.State);
        // A null CreateDate is written as -1, so -1 is reserved to mean "no date" and the reader
        // turns it back into null rather than into a Date.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        // EditDate uses the same encoding as CreateDate, with -1 standing for null.
        dest.writeLong(this.EditDate != null ? this.EditDate.getTime() : -1);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    public FileAttachmentList()
    {
    }

    /**
     * Rebuilds an instance field by field from a Parcel produced by writeToParcel; each read
     * matches the type and position of the corresponding write.
     */
    protected FileAttachmentList(Parcel in)
    {
        this.Image = in.readString();
        this.Picture = in.readString();
        this.FileAttachmentId = in.readInt();
        this.FileRefererId = in.readString();
        this.Name = in.readString();
        this.Description = in.readString();
        this.IsUploaded = in.readByte() != 0;
        this.IsDelete = in.readByte() != 0;
        this.Path = in.readString();
        this.FileType = in.readString();
        this.State = in.readInt();
        // The long is read into a temporary first so that -1 can be mapped back to null. Any other
        // value, for example 1500000000000, becomes new Date(1500000000000).
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        long tmpEditDate = in.readLong();
        this.EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        this.EditUserId = in.readInt();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Android's Parcel code looks up this static CREATOR to rebuild instances. FineDetail passes
     * it to createTypedArrayList to restore its two attachment lists.
     */
    public static final Creator<FileAttachmentList> CREATOR = new Creator<FileAttachmentList>()
    {
        @Override
        public FileAttachmentList createFromParcel(Parcel source)
        {
            return new FileAttachmentList(source);
        }

        @Override
        public FileAttachmentList[] newArray(int size)
        {
            return new FileAttachmentList[size];
        }
    };
}
