/*
 * Holds two int counts and a list of MaterialPicture entries, and implements Parcelable so the
 * whole result can travel inside a Parcel, such as an Intent extra or a Bundle. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: LocalCount, then ServerCount,
 * then the typed list.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Class:  MaterialPictureResult
 */
public class MaterialPictureResult implements Parcelable {
    // 本地图片数量
    private int LocalCount;
    // 服务器图片数量
    private int ServerCount;
    // 图片集合
    private ArrayList<MaterialPicture> Records;
    public MaterialPictureResult(){}

    public int getLocalCount() {
        return LocalCount;
    }

    public void setLocalCount(int localCount) {
        LocalCount = localCount;
    }

    public int getServerCount() {
        return ServerCount;
    }

    public void setServerCount(int serverCount) {
        ServerCount = serverCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this result.
     */
    public ArrayList<MaterialPicture> getRecords() {
        return Records;
    }

    public void setRecords(ArrayList<MaterialPicture> records) {
        Records = records;
    }

    /**
     * createTypedArrayList returns null when a null list was written, so Records can be null after
     * unparcelling.
     */
    protected MaterialPictureResult(Parcel in) {
        LocalCount = in.readInt();
        ServerCount = in.readInt();
        Records = in.createTypedArrayList(MaterialPicture.CREATOR);
    }

    public static final Creator<MaterialPictureResult> CREATOR = new Creator<MaterialPictureResult>() {
        @Override
        public MaterialPictureResult createFromParcel(Parcel in) {
            return new MaterialPictureResult(in);
        }

        @Override
        public MaterialPictureResult[] newArray(int size) {
            return new MaterialPictureResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.LocalCount);
        dest.writeInt(this.ServerCount);
        dest.writeTypedList(this.Records);


    }
}
