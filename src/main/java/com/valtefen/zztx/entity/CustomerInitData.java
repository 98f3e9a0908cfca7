/*
 * Models a selectable entry with a class name and a name, which Gson fills from the JSON keys
 * ClassName and Name, and which is passed between components as a Parcel. The checked flag is
 * local selection state: it is parcelled as a single byte but left out of equals and hashCode, so
 * identity rests only on the two strings.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerInitData implements Parcelable {

    @SerializedName("ClassName")
    private String className;
    @SerializedName("Name")
    private String name;

    /**
     * Has no SerializedName, so Gson would match it only to a JSON key literally named isChecked;
     * when that key is absent the flag stays false.
     */
    private boolean isChecked;

    public CustomerInitData() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeString(this.name);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected CustomerInitData(Parcel in) {
        this.className = in.readString();
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CustomerInitData> CREATOR = new Parcelable.Creator<CustomerInitData>() {
        @Override
        public CustomerInitData createFromParcel(Parcel source) {
            return new CustomerInitData(source);
        }

        @Override
        public CustomerInitData[] newArray(int size) {
            return new CustomerInitData[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomerInitData that = (CustomerInitData) o;

        // Null-safe comparison: two null class names count as equal, and a null on one side only
        // makes the objects unequal; name is compared by the same rule below.
        if (className != null ? !className.equals(that.className) : that.className != null)
            return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = className != null ? className.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
