/*
 * A picture holding a path string, Url, which getPath returns and which travels through a Parcel
 * after the BasePicture fields.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Customer head picture taken in the gallery; Url is its local file path.
 */
public class HeadPicture extends BasePicture {
    private String Url;

    public HeadPicture() {
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String getPath() {
        return Url;
    }

    /**
     * Reads the superclass fields first and then Url, the same order writeToParcel writes them;
     * any change must keep both in step.
     */
    protected HeadPicture(Parcel in) {
        super(in);
        this.Url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Url);
    }

    /**
     * Parcel uses this to rebuild HeadPicture objects and arrays.
     */
    public static final Parcelable.Creator<HeadPicture> CREATOR = new Parcelable.Creator<HeadPicture>() {
        @Override
        public HeadPicture createFromParcel(Parcel source) {
            return new HeadPicture(source);
        }

        @Override
        public HeadPicture[] newArray(int size) {
            return new HeadPicture[size];
        }
    };
}
