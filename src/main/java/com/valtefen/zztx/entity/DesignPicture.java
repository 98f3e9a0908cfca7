/*
 * Describes one design picture, adding its own ids, URLs, names, creation date and download handle
 * to the state inherited from BasePicture. equals, hashCode and parceling each call the
 * BasePicture version first and then handle the fields declared here, so the parent decides how
 * its own state is compared and flattened. writeToParcel and the Parcel constructor must keep the
 * same order, with the parent's block first. clone returns whatever super.clone produces, cast to
 * this type.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DesignPicture extends BasePicture implements Cloneable, Parcelable {

    private int PicId;
    private String HostUrl;
    private String Picture;
    private String DesignName;
    private Date CreateDate;
    private String PictureName;
    /**
     * downloadId is parceled and printed but left out of equals and hashCode, so two pictures that
     * differ only in this field compare equal and hash alike.
     */
    private long downloadId;

    public int getPicId() {
        return PicId;
    }

    public void setPicId(int picId) {
        PicId = picId;
    }

    public String getHostUrl() {
        return HostUrl;
    }

    public void setHostUrl(String hostUrl) {
        HostUrl = hostUrl;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getDesignName() {
        return DesignName;
    }

    public void setDesignName(String designName) {
        DesignName = designName;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getPictureName() {
        return PictureName;
    }

    public void setPictureName(String pictureName) {
        PictureName = pictureName;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * Two pictures are equal only when their classes match exactly, super.equals accepts the
     * inherited state, and PicId plus the five object fields match, with two nulls counting as a
     * match. A subclass instance therefore never equals a plain DesignPicture.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DesignPicture picture = (DesignPicture) o;

        if (PicId != picture.PicId) return false;
        if (HostUrl != null ? !HostUrl.equals(picture.HostUrl) : picture.HostUrl != null)
            return false;
        if (Picture != null ? !Picture.equals(picture.Picture) : picture.Picture != null)
            return false;
        if (DesignName != null ? !DesignName.equals(picture.DesignName) : picture.DesignName != null)
            return false;
        if (CreateDate != null ? !CreateDate.equals(picture.CreateDate) : picture.CreateDate != null)
            return false;
        return PictureName != null ? PictureName.equals(picture.PictureName) : picture.PictureName == null;
    }

    /**
     * Starts from the parent's hash and folds in the same six fields that equals checks. Each step
     * multiplies by 31 and adds the field's hash, or 0 for null, so equal pictures always produce
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + PicId;
        result = 31 * result + (HostUrl != null ? HostUrl.hashCode() : 0);
        result = 31 * result + (Picture != null ? Picture.hashCode() : 0);
        result = 31 * result + (DesignName != null ? DesignName.hashCode() : 0);
        result = 31 * result + (CreateDate != null ? CreateDate.hashCode() : 0);
        result = 31 * result + (PictureName != null ? PictureName.hashCode() : 0);
        return result;
    }

    /**
     * Besides its own fields, it prints id, localPath, localPictureType and IsDelete, read
     * directly from the BasePicture fields.
     */
    @Override
    public String toString() {
        return "DesignPicture{" +
                "PicId=" + PicId +
                ", HostUrl='" + HostUrl + '\'' +
                ", Picture='" + Picture + '\'' +
                ", DesignName='" + DesignName + '\'' +
                ", CreateDate=" + CreateDate +
                ", PictureName='" + PictureName + '\'' +
                ", downloadId=" + downloadId +
                ", id=" + id +
                ", localPath='" + localPath + '\'' +
                ", localPictureType=" + localPictureType +
                ", IsDelete=" + IsDelete +
                '}';
    }

    /**
     * If super.clone throws CloneNotSupportedException, the stack trace is printed and null is
     * returned, so callers get either a copy or null.
     */
    @Override
    public DesignPicture clone() {
        DesignPicture designPicture = null;
        try {
            designPicture = (DesignPicture) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return designPicture;
    }

    public DesignPicture() {
    }

    /**
     * The parent writes its fields first. The Parcel constructor calls super(in) before reading
     * the rest, which keeps both sides aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.PicId);
        dest.writeString(this.HostUrl);
        dest.writeString(this.Picture);
        dest.writeString(this.DesignName);
        // A null CreateDate is sent as -1 and read back as null; any other date is sent as epoch
        // milliseconds.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.PictureName);
        dest.writeLong(this.downloadId);
    }

    protected DesignPicture(Parcel in) {
        super(in);
        this.PicId = in.readInt();
        this.HostUrl = in.readString();
        this.Picture = in.readString();
        this.DesignName = in.readString();
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.PictureName = in.readString();
        this.downloadId = in.readLong();
    }

    /**
     * DesignPictureMaster and DesignPictureResult also use this creator to rebuild their picture
     * lists element by element.
     */
    public static final Parcelable.Creator<DesignPicture> CREATOR = new Parcelable.Creator<DesignPicture>() {
        @Override
        public DesignPicture createFromParcel(Parcel source) {
            return new DesignPicture(source);
        }

        @Override
        public DesignPicture[] newArray(int size) {
            return new DesignPicture[size];
        }
    };
}
