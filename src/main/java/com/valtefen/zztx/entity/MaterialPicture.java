/*
 * Records one picture of a material bill, stored in a local table through ORMLite and exchanged as
 * JSON through Gson. The column-name constants are the same strings the field annotations use, so
 * queries built from them hit the same columns. orderMasterId has no Gson annotations, so when
 * Gson is set to require @Expose it stays local only. Parcelling writes the BasePicture part first
 * and then this class's five fields, and the Parcel constructor reads them back in that same
 * order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class MaterialPicture extends BasePicture {

    /**
     * Each constant is used as a columnName below; changing a value renames the stored column for
     * both the annotation and any query that uses the constant.
     */
    public static final String COLUMN_ORDER_MASTER_ID = "orderMasterId";
    public static final String COLUMN_PICTURE_ID = "picId";
    /**
     * This value is the JSON key of billDetailId as well as its column name, and matches
     * MaterialOrderDetail's BillDetailId.
     */
    public static final String COLUMN_ORDER_DETAIL_ID = "BillDetailId";
    public static final String COLUMN_URL = "Url";
    public static final String COLUMN_STATUS = "status";

    @DatabaseField(columnName = COLUMN_ORDER_MASTER_ID)
    private int orderMasterId; // 订单id
    @Expose
    @SerializedName("Id")
    @DatabaseField(columnName = COLUMN_PICTURE_ID)
    private int picId;//图片ID
    @Expose
    @SerializedName("BillDetailId")
    @DatabaseField(columnName = COLUMN_ORDER_DETAIL_ID)
    private int billDetailId; // 详情表id
    @Expose
    @SerializedName("Url")
    @DatabaseField(columnName = COLUMN_URL)
    private String url;
    @Expose
    @SerializedName("status")
    @DatabaseField(columnName = COLUMN_STATUS)
    private int status;

    /**
     * ORMLite needs a no-arg constructor to create objects from table rows.
     */
    public MaterialPicture() {
    }

    public int getOrderMasterId() {
        return orderMasterId;
    }

    public void setOrderMasterId(int orderMasterId) {
        this.orderMasterId = orderMasterId;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public int getBillDetailId() {
        return billDetailId;
    }

    public void setBillDetailId(int billDetailId) {
        this.billDetailId = billDetailId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, matching super(in) being the first step of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // picId is written before orderMasterId, unlike the declaration order; the constructor
        // reads them in this same order.
        dest.writeInt(this.picId);
        dest.writeInt(this.orderMasterId);
        dest.writeInt(this.billDetailId);
        dest.writeString(this.url);
        dest.writeInt(this.status);
    }

    protected MaterialPicture(Parcel in) {
        super(in);
        this.picId = in.readInt();
        this.orderMasterId = in.readInt();
        this.billDetailId = in.readInt();
        this.url = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<MaterialPicture> CREATOR = new Parcelable.Creator<MaterialPicture>() {
        @Override
        public MaterialPicture createFromParcel(Parcel source) {
            return new MaterialPicture(source);
        }

        @Override
        public MaterialPicture[] newArray(int size) {
            return new MaterialPicture[size];
        }
    };

    /**
     * Lists only this class's fields; BasePicture's fields are left out.
     */
    @Override
    public String toString() {
        return "MaterialPicture{" +
                "picId=" + picId +
                ", orderMasterId=" + orderMasterId +
                ", billDetailId=" + billDetailId +
                ", url='" + url + '\'' +
                ", status=" + status +
                '}';
    }
}
