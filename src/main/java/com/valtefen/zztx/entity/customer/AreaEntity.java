/*
 * Holds an area's name and its name path as strings, and lets Android pass the object between
 * components as a Parcelable. writeToParcel writes the two strings, and the Parcel constructor
 * reads them back in the same order. CREATOR is the entry point that rebuilds instances.
 */
package com.valtefen.zztx.entity.customer;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaEntity implements Parcelable
{

    private String Name;
    private String AreaNamePath;

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setAreaNamePath(String AreaNamePath) {
        this.AreaNamePath = AreaNamePath;
    }

    public String getAreaNamePath() {
        return AreaNamePath;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.Name);
        dest.writeString(this.AreaNamePath);
    }

    public AreaEntity()
    {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping the two reads would
     * quietly exchange the name and the path.
     */
    protected AreaEntity(Parcel in)
    {
        this.Name = in.readString();
        this.AreaNamePath = in.readString();
    }

    public static final Creator<AreaEntity> CREATOR = new Creator<AreaEntity>()
    {
        @Override
        public AreaEntity createFromParcel(Parcel source)
        {
            return new AreaEntity(source);
        }

        @Override
        public AreaEntity[] newArray(int size)
        {
            return new AreaEntity[size];
        }
    };
}
