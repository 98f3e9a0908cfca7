/*
 * Describes a photo album entry: display name, photo count, a query string, a recent string and a
 * checked flag. It is Parcelable; writeToParcel writes name, count, query, recent, then checked,
 * and the Parcel constructor used by CREATOR reads them back in that order.
 */
package com.valtefen.zztx.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册：名称、照片数、查询条件（"all"或相册名）、最新照片路径和选中状态
 */
public class Album implements Parcelable {
    private String name;
    private int count;
    private String query;
    private String recent;
    /**
     * The selection state is kept on the object itself, so it travels with the album when
     * parceled.
     */
    private boolean checked;

    public Album() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeString(this.query);
        dest.writeString(this.recent);
        // The boolean goes out as one byte, 1 or 0, and the constructor turns any nonzero byte
        // back into true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected Album(Parcel in) {
        this.name = in.readString();
        this.count = in.readInt();
        this.query = in.readString();
        this.recent = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
