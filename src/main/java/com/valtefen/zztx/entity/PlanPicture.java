/*
 * Extends Picture with plan data: a plan id, a source label, a view flag, latitude and longitude
 * strings, an address, a shooting type and a construction id. Parceling appends these fields after
 * everything Picture writes, and the Parcel constructor reads them back in the same order after
 * super(in). ComFrom and IsCanView have no @DatabaseField, so they appear in JSON and parcels but
 * are not stored in the table. Equality and hashing come from Picture and ignore every field added
 * here.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

public class PlanPicture extends Picture implements Parcelable {

    public static final String COLUMN_PLAN_ID = "plan_Id";
    public static final String COLUMN_CONSTRUCTION_ID = "construction_id";

    /**
     * Instances built with the no-arg constructor start with this fixed source label. The Parcel
     * constructor overwrites it with whatever was parceled.
     */
    @Expose
    private String ComFrom = "Android手机端";
    /**
     * Stored in the plan_Id column and exposed to Gson in both directions.
     */
    @DatabaseField(columnName = COLUMN_PLAN_ID)
    @Expose
    private long ConstructionPlanId;

    /**
     * Starts true for new instances and is sent through JSON and parcels, but is not stored by
     * ORMLite.
     */
    @Expose
    private boolean IsCanView = true;

    //纬度
    @DatabaseField
    @Expose
    private String Latitude;

    //经度
    @DatabaseField
    @Expose
    private String Longitude;

    //拍摄类型
    @DatabaseField
    @Expose
    private int PictureType;

    //地址
    @DatabaseField
    @Expose
    private String Position;

    @DatabaseField(columnName = COLUMN_CONSTRUCTION_ID)
    @Expose(serialize = false, deserialize = true)
    private long constructionId;

    public PlanPicture() {
    }

    /**
     * Reads in writeToParcel's order after the Picture data, so a new field must be added at the
     * same point in both methods.
     */
    protected PlanPicture(Parcel in) {
        super(in);
        this.ComFrom = in.readString();
        this.ConstructionPlanId = in.readLong();
        this.IsCanView = in.readByte() != 0;
        this.Latitude = in.readString();
        this.Longitude = in.readString();
        this.PictureType = in.readInt();
        this.Position = in.readString();
        this.constructionId = in.readLong();
    }

    public String getComFrom() {
        return ComFrom;
    }

    public void setComFrom(String comFrom) {
        ComFrom = comFrom;
    }

    public long getConstructionPlanId() {
        return ConstructionPlanId;
    }

    public void setConstructionPlanId(long constructionPlanId) {
        ConstructionPlanId = constructionPlanId;
    }

    public boolean isCanView() {
        return IsCanView;
    }

    public void setIsCanView(boolean canView) {
        IsCanView = canView;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public int getPictureType() {
        return PictureType;
    }

    public void setPictureType(int pictureType) {
        PictureType = pictureType;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public long getConstructionId() {
        return constructionId;
    }

    public void setConstructionId(long constructionId) {
        this.constructionId = constructionId;
    }

    @Override
    public String toString() {
        return "PlanPicture{" +
                "ComFrom='" + ComFrom + '\'' +
                ", ConstructionPlanId=" + ConstructionPlanId +
                ", IsCanView=" + IsCanView +
                ", IsDelete=" + IsDelete +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", PictureType=" + PictureType +
                ", Position='" + Position + '\'' +
                ", constructionId=" + constructionId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Picture's data is written first to match the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ComFrom);
        dest.writeLong(this.ConstructionPlanId);
        // The view flag is one byte, 1 or 0, and the Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.IsCanView ? (byte) 1 : (byte) 0);
        dest.writeString(this.Latitude);
        dest.writeString(this.Longitude);
        dest.writeInt(this.PictureType);
        dest.writeString(this.Position);
        dest.writeLong(this.constructionId);
    }

    public static final Creator<PlanPicture> CREATOR = new Creator<PlanPicture>() {
        @Override
        public PlanPicture createFromParcel(Parcel source) {
            return new PlanPicture(source);
        }

        @Override
        public PlanPicture[] newArray(int size) {
            return new PlanPicture[size];
        }
    };
}
