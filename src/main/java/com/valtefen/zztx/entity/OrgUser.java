/*
 * Extends User with three flags and five strings (a group code, a server version, an app code, and
 * a store code and name) and keeps them Parcelable alongside the inherited User data.
 * writeToParcel lets User write its part first and then appends these eight fields. The Parcel
 * constructor mirrors this by calling super(in) before reading them, so both halves must keep the
 * same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgUser extends User {

    private boolean IsGroup;
    private boolean IsHasGroup;
    private String GroupOrgCode;
    private String ServerVersion;

    private String AppCode;
    private boolean IsHasStore;
    private String StoreOrgCode;
    private String StoreOrgName;

    public boolean isGroup() {
        return IsGroup;
    }

    public void setGroup(boolean group) {
        IsGroup = group;
    }

    public boolean isHasGroup() {
        return IsHasGroup;
    }

    public void setHasGroup(boolean hasGroup) {
        IsHasGroup = hasGroup;
    }

    public String getGroupOrgCode() {
        return GroupOrgCode;
    }

    public void setGroupOrgCode(String groupOrgCode) {
        GroupOrgCode = groupOrgCode;
    }

    public String getServerVersion() {
        return ServerVersion;
    }

    public void setServerVersion(String serverVersion) {
        ServerVersion = serverVersion;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public boolean isHasStore() {
        return IsHasStore;
    }

    public void setHasStore(boolean hasStore) {
        IsHasStore = hasStore;
    }

    public String getStoreOrgCode() {
        return StoreOrgCode;
    }

    public void setStoreOrgCode(String storeOrgCode) {
        StoreOrgCode = storeOrgCode;
    }

    public String getStoreOrgName() {
        return StoreOrgName;
    }

    public void setStoreOrgName(String storeOrgName) {
        StoreOrgName = storeOrgName;
    }

    /**
     * Returns zero because none of the added fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag is written as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.IsGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.GroupOrgCode);
        dest.writeString(this.ServerVersion);
        dest.writeString(this.AppCode);
        dest.writeByte(this.IsHasStore ? (byte) 1 : (byte) 0);
        dest.writeString(this.StoreOrgCode);
        dest.writeString(this.StoreOrgName);
    }

    /**
     * Builds an empty instance that the setters can then fill field by field.
     */
    public OrgUser() {
    }

    /**
     * super(in) must run first because User's fields sit at the front of the parcel. Reading these
     * fields before it would misalign every value.
     */
    protected OrgUser(Parcel in) {
        super(in);
        this.IsGroup = in.readByte() != 0;
        this.IsHasGroup = in.readByte() != 0;
        this.GroupOrgCode = in.readString();
        this.ServerVersion = in.readString();
        this.AppCode = in.readString();
        this.IsHasStore = in.readByte() != 0;
        this.StoreOrgCode = in.readString();
        this.StoreOrgName = in.readString();
    }

    /**
     * Yields OrgUser objects. A parcel written by this class's writeToParcel has to be read back
     * through this CREATOR to recover both the User part and the extra fields.
     */
    public static final Parcelable.Creator<OrgUser> CREATOR = new Parcelable.Creator<OrgUser>() {
        @Override
        public OrgUser createFromParcel(Parcel source) {
            return new OrgUser(source);
        }

        @Override
        public OrgUser[] newArray(int size) {
            return new OrgUser[size];
        }
    };

}
