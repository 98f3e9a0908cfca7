/*
 * Describes a role by numeric id and name, plus a selection flag, and can be passed between
 * Android components as a Parcel. Equality and hashing use only the id and the name. The checked
 * flag can therefore change without moving a role within a hash-based collection.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Role implements Parcelable
{
    private int RoleId;
    private String RoleName;
    private boolean isChecked;

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId)
    {
        RoleId = roleId;
    }

    public String getRoleName()
    {
        return RoleName;
    }

    public void setRoleName(String roleName)
    {
        RoleName = roleName;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }

    public Role()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.RoleId);
        dest.writeString(this.RoleName);
        // A boolean travels as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads int, string, byte in the same order writeToParcel wrote them.
     */
    protected Role(Parcel in)
    {
        this.RoleId = in.readInt();
        this.RoleName = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<Role> CREATOR = new Creator<Role>()
    {
        @Override
        public Role createFromParcel(Parcel source)
        {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size)
        {
            return new Role[size];
        }
    };

    /**
     * Two roles match when their ids are equal and their names are equal or both null. isChecked
     * plays no part in the comparison.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Role role = (Role) o;

        if (RoleId != role.RoleId) return false;
        return RoleName != null ? RoleName.equals(role.RoleName) : role.RoleName == null;

    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, so roles that are equal get the same hash. For example,
        // id 5 with a null name gives 31*5+0 = 155.
        int result = RoleId;
        result = 31 * result + (RoleName != null ? RoleName.hashCode() : 0);
        return result;
    }
}
