/*
 * Extends Picture with plan and construction ids, a form id, a source label, a visibility flag and
 * three location strings for a shared photo. Annotations on each field decide what Gson writes,
 * what Gson only reads and what ORMLite stores. Parcelling runs Picture's writeToParcel and
 * Picture's Parcel constructor first, then this class's eight fields in a fixed order, so the
 * subclass part always follows the superclass part in the stream.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

/**
 * 施工分享图片
 */
public class ExtensionPicture extends Picture implements Parcelable {

    /**
     * Stored under the column name held in COLUMN_PLAN_ID, so queries can use the constant instead
     * of repeating the string.
     */
    @Expose(serialize = true, deserialize = true)
    @DatabaseField(columnName = COLUMN_PLAN_ID)
    private long ConstructionPlanId;
    /**
     * Gson reads this id from JSON but never writes it; ORMLite stores it under
     * COLUMN_CONSTRUCTION_ID.
     */
    @Expose(serialize = false, deserialize = true)
    @DatabaseField(columnName = COLUMN_CONSTRUCTION_ID)
    private long ConstructionId;
    @Expose(serialize = false, deserialize = true)
    private int ExtensionFormId;
    /**
     * Default source label for pictures created here. Gson uses the no-argument constructor when
     * one exists, so JSON without ComFrom keeps this value. The Parcel constructor overwrites it
     * with whatever was parcelled, null included. ORMLite does not store it.
     */
    @Expose(serialize = true, deserialize = true)
    private String ComFrom = "Android手机端";
    /**
     * Defaults to true. It is parcelled as one byte, 1 for true and 0 for false.
     */
    @Expose(serialize = true, deserialize = true)
    @DatabaseField
    private boolean IsCanView = true;
    /**
     * Latitude, Longitude and Position are kept as strings in JSON, in the database and in the
     * Parcel alike.
     */
    @Expose(serialize = true, deserialize = true)
    @DatabaseField
    private String Latitude;
    @Expose(serialize = true, deserialize = true)
    @DatabaseField
    private String Longitude;
    @Expose(serialize = true, deserialize = true)
    @DatabaseField
    private String Position;

    public static final String COLUMN_CONSTRUCTION_ID = "construction_id";
    public static final String COLUMN_PLAN_ID = "plan_Id";

    public ExtensionPicture() {
    }


    public long getConstructionPlanId() {
        return ConstructionPlanId;
    }

    public void setConstructionPlanId(long constructionPlanId) {
        ConstructionPlanId = constructionPlanId;
    }

    public long getConstructionId() {
        return ConstructionId;
    }

    public void setConstructionId(long constructionId) {
        ConstructionId = constructionId;
    }

    public int getExtensionFormId() {
        return ExtensionFormId;
    }

    public void setExtensionFormId(int extensionFormId) {
        ExtensionFormId = extensionFormId;
    }


    public boolean isCanView() {
        return IsCanView;
    }

    /**
     * setIsCanView and setCanView do the same thing; both assign IsCanView.
     */
    public void setIsCanView(boolean canView) {
        IsCanView = canView;
    }

    public void setCanView(boolean canView) {
        IsCanView = canView;
    }

    /**
     * 摘要: 纬度
     */
    public String getLatitude() {
        return Latitude;
    }

    /**
     * 摘要: 纬度
     */
    public void setLatitude(String value) {
        this.Latitude = value;
    }

    /**
     * 摘要: 经度
     */
    public String getLongitude() {
        return Longitude;
    }

    /**
     * 摘要: 经度
     */
    public void setLongitude(String value) {
        this.Longitude = value;
    }

    /**
     * 摘要: 照片拍摄地点
     */
    public String getPosition() {
        return Position;
    }

    /**
     * 摘要: 照片拍摄地点
     */
    public void setPosition(String value) {
        this.Position = value;
    }

    public String getComFrom() {
        return ComFrom;
    }

    public void setComFrom(String comFrom) {
        ComFrom = comFrom;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Picture's fields go first. The constructor below calls super(in) first for the same
        // reason, which keeps the two sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.ConstructionPlanId);
        dest.writeLong(this.ConstructionId);
        dest.writeInt(this.ExtensionFormId);
        dest.writeString(this.ComFrom);
        // A boolean is stored as a byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.IsCanView ? (byte) 1 : (byte) 0);
        dest.writeString(this.Latitude);
        dest.writeString(this.Longitude);
        dest.writeString(this.Position);
    }

    /**
     * Reads in writeToParcel order after Picture's own fields. Any non-zero byte restores
     * IsCanView as true.
     */
    protected ExtensionPicture(Parcel in) {
        super(in);
        this.ConstructionPlanId = in.readLong();
        this.ConstructionId = in.readLong();
        this.ExtensionFormId = in.readInt();
        this.ComFrom = in.readString();
        this.IsCanView = in.readByte() != 0;
        this.Latitude = in.readString();
        this.Longitude = in.readString();
        this.Position = in.readString();
    }

    public static final Creator<ExtensionPicture> CREATOR = new Creator<ExtensionPicture>() {
        @Override
        public ExtensionPicture createFromParcel(Parcel source) {
            return new ExtensionPicture(source);
        }

        @Override
        public ExtensionPicture[] newArray(int size) {
            return new ExtensionPicture[size];
        }
    };
}
