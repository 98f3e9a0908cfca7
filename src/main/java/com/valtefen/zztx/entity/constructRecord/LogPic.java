/*
 * Holds a log picture's path, name and description, and parcels the three strings in that order so
 * that ConstructLog can carry its picture list through a Parcel.
 */
package com.valtefen.zztx.entity.constructRecord;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 施工日志图片信息实体类
 */

public class LogPic implements Parcelable {
    private String Path ;
    private String Name ;
    private String Description;

    public void setPath(String path) {
        Path = path;
    }

    public String getPath() {
        return Path;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order Path, Name, Description must match the Parcel constructor; null strings
        // round-trip as null.
        dest.writeString(this.Path);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
    }

    public LogPic() {
    }

    protected LogPic(Parcel in) {
        this.Path = in.readString();
        this.Name = in.readString();
        this.Description = in.readString();
    }

    /**
     * ConstructLog passes this to createTypedArrayList to rebuild each picture in its list.
     */
    public static final Parcelable.Creator<LogPic> CREATOR = new Parcelable.Creator<LogPic>() {
        @Override
        public LogPic createFromParcel(Parcel source) {
            return new LogPic(source);
        }

        @Override
        public LogPic[] newArray(int size) {
            return new LogPic[size];
        }
    };
}
