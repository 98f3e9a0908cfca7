/*
 * Describes one stored file attachment as a Parcelable: image and picture strings, id, referrer
 * id, name, description, upload and delete flags, path, file type and state. It also records
 * creator and editor with their dates, organisation, and the values __State and __IsCheck.
 * writeToParcel writes every field in declaration order, and the protected Parcel constructor,
 * used by CREATOR, reads them back in that same order. Booleans travel as single bytes and null
 * dates as -1.
 */
package com.valtefen.zztx.entity.constructRecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 文件附件记录实体类
 */

public class FileAttachment implements Parcelable {
    private String Image;
    private String Picture;
    private int FileAttachmentId;
    private String FileRefererId;
    private String Name;
    private String Description;
    /**
     * IsUploaded and IsDelete are each parceled as one byte, 1 for true and 0 for false.
     */
    private boolean IsUploaded;
    private boolean IsDelete;
    private String Path;
    private String FileType;
    private int State;
    /**
     * CreateDate and EditDate may be null; each is parceled as milliseconds since the epoch, or as
     * -1 for null.
     */
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private Date EditDate;
    private int EditUserId;
    private String EditUserName;
    private String OrgCode;
    private String OrgName;
    /**
     * Parceled last, as an int followed by the __IsCheck byte.
     */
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
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order follows field declaration order, and the Parcel constructor reads in the
        // same order. The layout is positional, so inserting a field in one method but not the
        // other shifts every following value.
        dest.writeString(this.Image);
        dest.writeString(this.Picture);
        dest.writeInt(this.FileAttachmentId);
        dest.writeString(this.FileRefererId);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        // Two consecutive bytes, upload flag first, then delete flag; swapping them here without
        // swapping the reads would exchange the two flags.
        dest.writeByte(this.IsUploaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.Path);
        dest.writeString(this.FileType);
        dest.writeInt(this.State);
        // A date one second after the epoch is written as 1000; a null date is written as -1, so a
        // real date at exactly -1 ms would also come back as null.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        // EditDate uses the same encoding and sits between CreateUserName and EditUserId in the
        // sequence.
        dest.writeLong(this.EditDate != null ? this.EditDate.getTime() : -1);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Empty constructor for filling fields through setters.
     */
    public FileAttachment() {
    }

    /**
     * Mirrors writeToParcel value for value; callers normally reach it through CREATOR.
     */
    protected FileAttachment(Parcel in) {
        this.Image = in.readString();
        this.Picture = in.readString();
        this.FileAttachmentId = in.readInt();
        this.FileRefererId = in.readString();
        this.Name = in.readString();
        this.Description = in.readString();
        // Any nonzero byte restores true, matching the 1 written for true.
        this.IsUploaded = in.readByte() != 0;
        this.IsDelete = in.readByte() != 0;
        this.Path = in.readString();
        this.FileType = in.readString();
        this.State = in.readInt();
        // The long is read into a temporary so the -1 null marker can be checked before a Date is
        // built.
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        // Same -1 check for EditDate, read in the slot after CreateUserName.
        long tmpEditDate = in.readLong();
        this.EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        this.EditUserId = in.readInt();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.__State = in.readInt();
        // Final read, pairing with the final __IsCheck byte written.
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild attachments, so it must stay public static final
     * and named CREATOR.
     */
    public static final Creator<FileAttachment> CREATOR = new Creator<FileAttachment>() {
        @Override
        public FileAttachment createFromParcel(Parcel source) {
            return new FileAttachment(source);
        }

        @Override
        public FileAttachment[] newArray(int size) {
            return new FileAttachment[size];
        }
    };
}
