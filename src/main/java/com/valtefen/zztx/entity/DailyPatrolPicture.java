/*
 * Picture attachment carrying a name, description, path and upload flag on top of the fields of
 * BasePicture. Its Parcel form is the base class's fields followed by these four. equals and
 * hashCode compare the same four fields plus whatever the base class compares, so the two stay
 * consistent for use in sets and list lookups.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DailyPatrolPicture extends BasePicture {
    @Expose
    private String Name;//图片名字
    @Expose
    private String Description;
    @Expose
    private String Path;//地址
    @Expose
    private boolean IsUploaded;//是否上传

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    /**
     * Overrides the base accessor so callers working with BasePicture get this class's Path field.
     */
    @Override
    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        this.Path = path;
    }

    public boolean isUploaded() {
        return IsUploaded;
    }

    public void setUploaded(boolean uploaded) {
        IsUploaded = uploaded;
    }

    public DailyPatrolPicture() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first; the Parcel constructor calls super(in) before reading its
        // own fields to match this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.Path);
        dest.writeByte((byte) (this.IsUploaded ? 1 : 0));
    }

    protected DailyPatrolPicture(Parcel in) {
        super(in);
        this.Name = in.readString();
        this.Description = in.readString();
        this.Path = in.readString();
        // Compares to 1 rather than to nonzero; writeToParcel only ever writes 1 or 0, so both
        // read the same.
        this.IsUploaded = in.readByte() == 1;
    }

    public static final Creator<DailyPatrolPicture> CREATOR = new Creator<DailyPatrolPicture>() {
        @Override
        public DailyPatrolPicture createFromParcel(Parcel source) {
            return new DailyPatrolPicture(source);
        }

        @Override
        public DailyPatrolPicture[] newArray(int size) {
            return new DailyPatrolPicture[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // DailyPatrolPicture.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DailyPatrolPicture that = (DailyPatrolPicture) o;

        if (IsUploaded != that.IsUploaded) return false;
        if (Name != null ? !Name.equals(that.Name) : that.Name != null) return false;
        if (Description != null ? !Description.equals(that.Description) : that.Description != null)
            return false;
        return Path != null ? Path.equals(that.Path) : that.Path == null;

    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field with multiplier 31, with null strings
        // counting as 0, mirroring the fields checked in equals.
        int result = super.hashCode();
        result = 31 * result + (Name != null ? Name.hashCode() : 0);
        result = 31 * result + (Description != null ? Description.hashCode() : 0);
        result = 31 * result + (Path != null ? Path.hashCode() : 0);
        result = 31 * result + (IsUploaded ? 1 : 0);
        return result;
    }
}
