/*
 * Adds a path, a file type and a name to what BasePicture holds, and extends its parcel form. The
 * parent's data is written first and read first, and then this class's three strings follow in the
 * same order on both sides.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemNotificationFile extends BasePicture {
    private String Path;
    private String FileType;
    private String Name;

    /**
     * Returns this class's own Path field, so the value is whatever setPath stored or the parcel
     * supplied.
     */
    @Override
    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Path);
        dest.writeString(FileType);
        dest.writeString(Name);
    }

    public SystemNotificationFile() {
    }

    protected SystemNotificationFile(Parcel in) {
        // super(in) must run first so the parent consumes its own values. Otherwise the three
        // strings below would be read from the wrong position.
        super(in);
        Path = in.readString();
        FileType = in.readString();
        Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SystemNotificationFile> CREATOR = new Parcelable.Creator<SystemNotificationFile>() {
        @Override
        public SystemNotificationFile createFromParcel(Parcel source) {
            return new SystemNotificationFile(source);
        }

        @Override
        public SystemNotificationFile[] newArray(int size) {
            return new SystemNotificationFile[size];
        }
    };
}
