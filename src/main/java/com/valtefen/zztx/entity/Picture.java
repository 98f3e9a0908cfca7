/*
 * A photo record that ORMLite maps to table columns, Gson reads and writes through its @Expose
 * fields, and Parcelable carries between components. BasePicture's parcel data comes first in both
 * writeToParcel and the Parcel constructor, followed by this class's six fields in a fixed order
 * that subclasses append to. equals and hashCode use the same six values: PicId, Picture and
 * ownedId, plus the inherited id, localPath and localPictureType.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

/**
 * Describe:照片对象
 */

public class Picture extends BasePicture implements Parcelable {

    public static final String COLUMN_PICTURE_ID = "PicId";
    /**
     * 照片已上传
     */
    public static final String COLUMN_UPLOAD_STATUS = "upload_status";
    public static final String COLUMN_SUBMIT_STATE = "submit_state";
    public static final String COLUMN_REMOTE_PICTURE_NAME = "Picture";
    public static final String COLUMN_SOURCE_PATH = "source_path";
    public static final String COLUMN_OWNED_ID = "owned_id";

    @DatabaseField(columnName = COLUMN_UPLOAD_STATUS)
    @Expose
    private boolean IsUpload;

    @DatabaseField(columnName = COLUMN_PICTURE_ID)
    @Expose
    private int PicId;

    @DatabaseField(columnName = COLUMN_REMOTE_PICTURE_NAME)
    @Expose
    private String Picture;

    @DatabaseField(columnName = COLUMN_OWNED_ID)
    @Expose(serialize = false, deserialize = true)
    private long ownedId;

    @DatabaseField(columnName = COLUMN_SOURCE_PATH)
    @Expose(serialize = false, deserialize = true)
    private String sourcePath;

    @DatabaseField(columnName = COLUMN_SUBMIT_STATE)
    @Expose(serialize = false, deserialize = true)
    private boolean isSubmit;

    public Picture() {
    }

    public boolean isUpload() {
        return IsUpload;
    }

    public void setIsUpload(boolean isUpload) {
        IsUpload = isUpload;
    }

    public int getPicId() {
        return PicId;
    }

    public void setPicId(int picId) {
        this.PicId = picId;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }


    public long getOwnedId() {
        return ownedId;
    }

    public void setOwnedId(long ownedId) {
        this.ownedId = ownedId;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a PlanPicture never equals a plain Picture
        // even when the fields match, which keeps equality symmetric across subclasses.
        if (o == null || getClass() != o.getClass()) return false;

        Picture picture = (Picture) o;

        // The upload flag, the submit flag and sourcePath are not compared, so the same picture in
        // different upload states is still equal.
        if (PicId != picture.PicId) return false;
        if (this.id != picture.id) return false;
        if (localPictureType != picture.localPictureType) return false;
        if (ownedId != picture.ownedId) return false;
        if (Picture != null ? !Picture.equals(picture.Picture) : picture.Picture != null)
            return false;
        return localPath != null ? localPath.equals(picture.localPath) : picture.localPath == null;

    }

    @Override
    public int hashCode() {
        int result = PicId;
        result = 31 * result + (Picture != null ? Picture.hashCode() : 0);
        // A long is folded to an int by XORing its high half into its low half; for example,
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (localPath != null ? localPath.hashCode() : 0);
        result = 31 * result + localPictureType;
        result = 31 * result + (int) (ownedId ^ (ownedId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Picture{" +
                "IsUpload=" + IsUpload +
                ", PicId=" + PicId +
                ", Picture='" + Picture + '\'' +
                ", ownedId=" + ownedId +
                ", sourcePath='" + sourcePath + '\'' +
                ", isSubmit=" + isSubmit +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, and the Parcel constructor calls super(in) first. That lets
        // PatrolPicture and PlanPicture append their own fields after these.
        super.writeToParcel(dest, flags);
        // Each boolean travels as one byte, 1 or 0, and is read back with any nonzero byte meaning
        // true.
        dest.writeByte(this.IsUpload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.PicId);
        dest.writeString(this.Picture);
        dest.writeLong(this.ownedId);
        dest.writeString(this.sourcePath);
        dest.writeByte(this.isSubmit ? (byte) 1 : (byte) 0);
    }

    protected Picture(Parcel in) {
        super(in);
        this.IsUpload = in.readByte() != 0;
        this.PicId = in.readInt();
        this.Picture = in.readString();
        this.ownedId = in.readLong();
        this.sourcePath = in.readString();
        this.isSubmit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
