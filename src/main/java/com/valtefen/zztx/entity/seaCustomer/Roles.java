/*
 * Holds one role with its RoleId, RoleName, OrgCode, __State and __IsCheck values, and carries it
 * across Android components as a Parcelable. It is the element type of the roles list inside Data,
 * and Data's readList rebuilds each element through this CREATOR. writeToParcel and the Parcel
 * constructor handle an int, two strings, an int and a byte in one matching order.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

public class Roles implements Parcelable {
    private int RoleId;
    private String RoleName;
    private String OrgCode;
    private int __State;
    private boolean __IsCheck;

    public void setRoleId(int RoleId) {
        this.RoleId = RoleId;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setOrgCode(String OrgCode) {
        this.OrgCode = OrgCode;
    }

    public String getOrgCode() {
        return OrgCode;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(RoleId);
        dest.writeString(RoleName);
        dest.writeString(OrgCode);
        dest.writeInt(__State);
        // The boolean is stored as one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        dest.writeByte(__IsCheck ? (byte) 1 : (byte) 0);
    }

    public Roles(){

    }

    protected Roles(Parcel in) {
        RoleId = in.readInt();
        RoleName = in.readString();
        OrgCode = in.readString();
        __State = in.readInt();
        __IsCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Roles> CREATOR = new Parcelable.Creator<Roles>() {
        @Override
        public Roles createFromParcel(Parcel source) {
            return new Roles(source);
        }

        @Override
        public Roles[] newArray(int size) {
            return new Roles[size];
        }
    };
}
