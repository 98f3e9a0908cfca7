/*
 * Describes one contract file, with id, name, type, description, server address and path, and
 * converts it into the PunchImages.FilesBean form. It can also pass through an Android Parcel,
 * where writeToParcel and the Parcel constructor handle the same six fields in one order.
 * CreateDate is held in memory but is not part of that parcel exchange.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.punch.PunchImages;

import java.util.Date;

public class ConstructionContractFile implements Parcelable {

    /**
     * 文件id
     **/
    private int FileId;
    /**
     * 文件名
     **/
    private String FileName;
    /**
     * 文件类型
     **/
    private String FileType;
    /**
     * 文件描述
     **/
    private String FileDesc;
    /**
     * 服务器地址
     **/
    private String HostUrl;
    /**
     * 文件路径
     **/
    private String FileUrl;
    private Date CreateDate;

    /**
     * Reads the int id, then five strings, in the order writeToParcel writes them, so CreateDate
     * stays null afterward.
     */
    protected ConstructionContractFile(Parcel in) {
        this.FileId = in.readInt();
        this.FileName = in.readString();
        this.FileType = in.readString();
        this.FileDesc = in.readString();
        this.HostUrl = in.readString();
        this.FileUrl = in.readString();
    }

    /**
     * Builds a new FilesBean on each call: name from FileName, path from FileUrl, plus type, id
     * and description, with the delete flag set to false. HostUrl and CreateDate are not copied,
     * so the path holds FileUrl alone.
     */
    public PunchImages.FilesBean toFilesBean() {
        PunchImages.FilesBean filesBean = new PunchImages.FilesBean();
        filesBean.setName(this.FileName);
        filesBean.setPath(this.FileUrl);
        filesBean.setFileType(this.FileType);
        filesBean.setId(this.FileId);
        filesBean.setDescription(this.FileDesc);
        filesBean.setDelete(false);
        return filesBean;
    }

    public void setFileId(int FileId) {
        this.FileId = FileId;
    }

    public int getFileId() {
        return this.FileId;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFileName() {
        return this.FileName;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getFileType() {
        return this.FileType;
    }

    public void setFileDesc(String FileDesc) {
        this.FileDesc = FileDesc;
    }

    public String getFileDesc() {
        return this.FileDesc;
    }

    public void setHostUrl(String HostUrl) {
        this.HostUrl = HostUrl;
    }

    public String getHostUrl() {
        return this.HostUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public String getFileUrl() {
        return this.FileUrl;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Date getCreateDate() {
        return this.CreateDate;
    }

    /**
     * Returning 0 means the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Position is the only thing the constructor above relies on to read these values back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.FileId);
        dest.writeString(this.FileName);
        dest.writeString(this.FileType);
        dest.writeString(this.FileDesc);
        dest.writeString(this.HostUrl);
        dest.writeString(this.FileUrl);
    }

    /**
     * Gives Parcel access to the protected constructor; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<ConstructionContractFile> CREATOR = new Creator<ConstructionContractFile>() {
        @Override
        public ConstructionContractFile createFromParcel(Parcel source) {
            return new ConstructionContractFile(source);
        }

        @Override
        public ConstructionContractFile[] newArray(int size) {
            return new ConstructionContractFile[size];
        }
    };
}
