/*
 * Carries four strings (POrgCode, OrgCode, OrgName, ShortCode), four boolean flags, an int __State
 * and a boolean __IsCheck, exposed through plain accessors whose boolean getters are named getIsX
 * rather than isX. The class is Parcelable. writeToParcel emits four strings, four flag bytes, an
 * int and one more flag byte, and the Parcel constructor reads exactly that sequence back.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Organization implements Parcelable {

    private String POrgCode;
    private String OrgCode;
    private String OrgName;
    private String ShortCode;
    private boolean IsSeparate;
    private boolean IsDepartment;
    private boolean IsGroup;
    private boolean IsStore;
    private int __State;
    private boolean __IsCheck;

    public void setPOrgCode(String POrgCode) {
        this.POrgCode = POrgCode;
    }

    public String getPOrgCode() {
        return POrgCode;
    }

    public void setOrgCode(String OrgCode) {
        this.OrgCode = OrgCode;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setShortCode(String ShortCode) {
        this.ShortCode = ShortCode;
    }

    public String getShortCode() {
        return ShortCode;
    }

    public void setIsSeparate(boolean IsSeparate) {
        this.IsSeparate = IsSeparate;
    }

    public boolean getIsSeparate() {
        return IsSeparate;
    }

    public void setIsDepartment(boolean IsDepartment) {
        this.IsDepartment = IsDepartment;
    }

    public boolean getIsDepartment() {
        return IsDepartment;
    }

    public void setIsGroup(boolean IsGroup) {
        this.IsGroup = IsGroup;
    }

    public boolean getIsGroup() {
        return IsGroup;
    }

    public void setIsStore(boolean IsStore) {
        this.IsStore = IsStore;
    }

    public boolean getIsStore() {
        return IsStore;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    public int get__State() {
        return __State;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    public boolean get__IsCheck() {
        return __IsCheck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as a single byte each, 1 for true and 0 for false. __State is written as an
     * int before the last flag byte, so the reader must take the int first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.POrgCode);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.ShortCode);
        dest.writeByte(this.IsSeparate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDepartment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsStore ? (byte) 1 : (byte) 0);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null, every flag false and __State at zero until the setters fill them.
     */
    public Organization() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them, and any non-zero byte becomes
     * true. Changing either side alone shifts every later field.
     */
    protected Organization(Parcel in) {
        this.POrgCode = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.ShortCode = in.readString();
        this.IsSeparate = in.readByte() != 0;
        this.IsDepartment = in.readByte() != 0;
        this.IsGroup = in.readByte() != 0;
        this.IsStore = in.readByte() != 0;
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild an Organization from a parcel; newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<Organization> CREATOR = new Parcelable.Creator<Organization>() {
        @Override
        public Organization createFromParcel(Parcel source) {
            return new Organization(source);
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };
}
