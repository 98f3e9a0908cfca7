/*
 * Groups the pictures that share one date string so the pair can travel as a Parcelable.
 * writeToParcel sends the date first and then the list. The Parcel constructor reads them back in
 * that order and rebuilds each picture through DesignPicture.CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DesignPictureMaster implements Parcelable {
    private String date;// 图片日期
    private ArrayList<DesignPicture> pictureList;//日期对应图片集合

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<DesignPicture> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<DesignPicture> pictureList) {
        this.pictureList = pictureList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        // writeTypedList writes -1 for a null list, so createTypedArrayList returns null on the
        // other side. An empty list comes back as an empty list.
        dest.writeTypedList(this.pictureList);
    }

    public DesignPictureMaster() {
    }

    protected DesignPictureMaster(Parcel in) {
        this.date = in.readString();
        this.pictureList = in.createTypedArrayList(DesignPicture.CREATOR);
    }

    public static final Parcelable.Creator<DesignPictureMaster> CREATOR = new Parcelable.Creator<DesignPictureMaster>() {
        @Override
        public DesignPictureMaster createFromParcel(Parcel source) {
            return new DesignPictureMaster(source);
        }

        @Override
        public DesignPictureMaster[] newArray(int size) {
            return new DesignPictureMaster[size];
        }
    };
}
