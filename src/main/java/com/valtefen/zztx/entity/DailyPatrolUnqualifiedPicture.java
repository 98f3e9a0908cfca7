/*
 * Picture attached to a detail entry, linking its own id to a master document id and a detail id.
 * On top of BasePicture it holds a host URL, description, local path, textual position, GPS data
 * and an upload flag. The GPS fields are read from JSON but not written back, while every field,
 * including those, goes into the Parcel after the base-class fields. equals and hashCode cover the
 * same set of fields, so objects that are equal by value hash alike, and getPath maps the
 * base-class path accessor onto the Picture field.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DailyPatrolUnqualifiedPicture extends BasePicture {
    @Expose
    private long PicId;//图片id
    @Expose
    private long MasterId;//主文档id
    @Expose
    private long DetailId;//检查详情id
    @Expose
    private String HostUrl;
    @Expose
    private String PictureDesc;//图片描述
    @Expose
    private String Picture;//图片本地地址
    @Expose
    private String Position;//地址
    /**
     * These three are filled when parsing JSON but omitted when serializing, so outgoing JSON
     * carries only the textual Position.
     */
    @Expose(serialize = false)
    private String GpsPosition;
    @Expose(serialize = false)
    private double Longitude;
    @Expose(serialize = false)
    private double Latitude;
    @Expose
    private boolean IsUpload;

    public long getPicId() {
        return PicId;
    }

    public void setPicId(long picId) {
        this.PicId = picId;
    }

    public long getMasterId() {
        return MasterId;
    }

    public void setMasterId(long masterId) {
        this.MasterId = masterId;
    }

    public long getDetailId() {
        return DetailId;
    }

    public void setDetailId(long detailId) {
        this.DetailId = detailId;
    }

    public String getHostUrl() {
        return HostUrl;
    }

    public void setHostUrl(String hostUrl) {
        HostUrl = hostUrl;
    }

    public String getPictureDesc() {
        return PictureDesc;
    }

    public void setPictureDesc(String pictureDesc) {
        this.PictureDesc = pictureDesc;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        this.Picture = picture;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        this.Position = position;
    }

    public String getGpsPosition() {
        return GpsPosition;
    }

    public void setGpsPosition(String gpsPosition) {
        GpsPosition = gpsPosition;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    /**
     * IsDelete is not declared in this class; these accessors read and write the field inherited
     * from BasePicture.
     */
    @Override
    public boolean isDelete() {
        return IsDelete;
    }

    @Override
    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public boolean isUpload() {
        return IsUpload;
    }

    public void setUpload(boolean upload) {
        IsUpload = upload;
    }

    public DailyPatrolUnqualifiedPicture() {
    }

    /**
     * Reads the base-class fields through super(in) first, then this class's fields in the order
     * writeToParcel writes them; the two doubles and the trailing flag byte must keep that
     * relative order.
     */
    protected DailyPatrolUnqualifiedPicture(Parcel in) {
        super(in);
        this.PicId = in.readLong();
        this.MasterId = in.readLong();
        this.DetailId = in.readLong();
        this.HostUrl = in.readString();
        this.PictureDesc = in.readString();
        this.Picture = in.readString();
        this.Position = in.readString();
        this.GpsPosition = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.IsUpload = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.PicId);
        dest.writeLong(this.MasterId);
        dest.writeLong(this.DetailId);
        dest.writeString(this.HostUrl);
        dest.writeString(this.PictureDesc);
        dest.writeString(this.Picture);
        dest.writeString(this.Position);
        dest.writeString(this.GpsPosition);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeByte((byte) (this.IsUpload ? 1 : 0));
    }

    public static final Parcelable.Creator<DailyPatrolUnqualifiedPicture> CREATOR = new Parcelable.Creator<DailyPatrolUnqualifiedPicture>() {
        @Override
        public DailyPatrolUnqualifiedPicture createFromParcel(Parcel source) {
            return new DailyPatrolUnqualifiedPicture(source);
        }

        @Override
        public DailyPatrolUnqualifiedPicture[] newArray(int size) {
            return new DailyPatrolUnqualifiedPicture[size];
        }
    };

    /**
     * Routes the base-class path accessor to the Picture field, so code working with BasePicture
     * sees this picture's path.
     */
    @Override
    public String getPath() {
        return getPicture();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DailyPatrolUnqualifiedPicture picture = (DailyPatrolUnqualifiedPicture) o;

        if (PicId != picture.PicId) return false;
        if (MasterId != picture.MasterId) return false;
        if (DetailId != picture.DetailId) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // doubleToLongBits values used in hashCode.
        if (Double.compare(picture.Longitude, Longitude) != 0) return false;
        if (Double.compare(picture.Latitude, Latitude) != 0) return false;
        if (IsUpload != picture.IsUpload) return false;
        if (HostUrl != null ? !HostUrl.equals(picture.HostUrl) : picture.HostUrl != null)
            return false;
        if (PictureDesc != null ? !PictureDesc.equals(picture.PictureDesc) : picture.PictureDesc != null)
            return false;
        if (Picture != null ? !Picture.equals(picture.Picture) : picture.Picture != null)
            return false;
        if (Position != null ? !Position.equals(picture.Position) : picture.Position != null)
            return false;
        return GpsPosition != null ? GpsPosition.equals(picture.GpsPosition) : picture.GpsPosition == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds a long into an int by XOR-ing its high and low halves; for example, 0x100000005
        // gives 0x100000005 ^ 0x1 = 0x100000004, and the cast keeps 4.
        result = 31 * result + (int) (PicId ^ (PicId >>> 32));
        result = 31 * result + (int) (MasterId ^ (MasterId >>> 32));
        result = 31 * result + (int) (DetailId ^ (DetailId >>> 32));
        result = 31 * result + (HostUrl != null ? HostUrl.hashCode() : 0);
        result = 31 * result + (PictureDesc != null ? PictureDesc.hashCode() : 0);
        result = 31 * result + (Picture != null ? Picture.hashCode() : 0);
        result = 31 * result + (Position != null ? Position.hashCode() : 0);
        result = 31 * result + (GpsPosition != null ? GpsPosition.hashCode() : 0);
        long temp;
        // doubleToLongBits gives the raw bit pattern, which is then folded the same way as the
        // long ids.
        temp = Double.doubleToLongBits(Longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(Latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (IsUpload ? 1 : 0);
        return result;
    }
}
