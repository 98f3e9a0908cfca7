/*
 * An organisation unit record with a code, a name, a short code and four type flags, plus two
 * separate check flags and an int state, carried as a Parcel. writeToParcel flattens ten fields:
 * six booleans as bytes, three strings and one int. The Parcel constructor reads them back in the
 * same sequence. There is no equals override, so instances compare by identity.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Stores implements Parcelable
{
    private boolean IsDepartment;
    private boolean IsGroup;
    private boolean IsSeparate;
    private boolean IsStore;
    private String OrgCode;
    private String OrgName;
    private String ShortCode;
    /**
     * __IsCheck and isChecked are distinct fields with their own accessors; setting one leaves the
     * other unchanged.
     */
    private boolean __IsCheck;
    private int __State;

    /**
     * Parcelled last, after __State, as its own byte.
     */
    private boolean isChecked;

    public boolean isDepartment()
    {
        return IsDepartment;
    }

    public void setDepartment(boolean department)
    {
        IsDepartment = department;
    }

    public boolean isGroup()
    {
        return IsGroup;
    }

    public void setGroup(boolean group)
    {
        IsGroup = group;
    }

    public boolean isSeparate()
    {
        return IsSeparate;
    }

    public void setSeparate(boolean separate)
    {
        IsSeparate = separate;
    }

    public boolean isStore()
    {
        return IsStore;
    }

    public void setStore(boolean store)
    {
        IsStore = store;
    }

    public String getOrgCode()
    {
        return OrgCode;
    }

    public void setOrgCode(String orgCode)
    {
        OrgCode = orgCode;
    }

    public String getOrgName()
    {
        return OrgName;
    }

    public void setOrgName(String orgName)
    {
        OrgName = orgName;
    }

    public String getShortCode()
    {
        return ShortCode;
    }

    public void setShortCode(String shortCode)
    {
        ShortCode = shortCode;
    }

    public boolean is__IsCheck()
    {
        return __IsCheck;
    }

    public void set__IsCheck(boolean __IsCheck)
    {
        this.__IsCheck = __IsCheck;
    }

    public int get__State()
    {
        return __State;
    }

    public void set__State(int __State)
    {
        this.__State = __State;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each boolean is one byte, 1 for true and 0 for false. The four type flags come first,
        // before the strings.
        dest.writeByte(this.IsDepartment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSeparate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsStore ? (byte) 1 : (byte) 0);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.ShortCode);
        // __IsCheck and __State sit between ShortCode and isChecked, and the reader must keep
        // exactly this position.
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.__State);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public Stores()
    {
    }

    /**
     * Mirrors writeToParcel step for step. Reordering any of the six boolean reads would still
     * parse cleanly but assign flags to the wrong fields.
     */
    protected Stores(Parcel in)
    {
        this.IsDepartment = in.readByte() != 0;
        this.IsGroup = in.readByte() != 0;
        this.IsSeparate = in.readByte() != 0;
        this.IsStore = in.readByte() != 0;
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.ShortCode = in.readString();
        this.__IsCheck = in.readByte() != 0;
        this.__State = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<Stores> CREATOR = new Creator<Stores>()
    {
        @Override
        public Stores createFromParcel(Parcel source)
        {
            return new Stores(source);
        }

        @Override
        public Stores[] newArray(int size)
        {
            return new Stores[size];
        }
    };
}
