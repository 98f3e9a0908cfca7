/*
 * Holds one SeaClass record with its name, in-use flag, creation and edit audit data, remark and
 * attached roles, and carries it across Android components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the fields in the same order. They turn booleans into single bytes and
 * dates into epoch milliseconds. The roles list travels through writeList, so each Roles element
 * is written with its own Parcelable code and rebuilt using the Roles class loader.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data implements Parcelable {
    private int SeaClassId;
    private String SeaClassName;
    private boolean InUse;
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUser;
    private Date EditDate;
    private int EditUserId;
    private String EditUser;
    private String Remark;
    /**
     * Shares its name with the Roles type; in the Parcel constructor, Roles.class refers to the
     * type while this.Roles is the field.
     */
    private List<Roles> Roles;
    private String RoleNames;
    private int __State;
    private boolean __IsCheck;

    public void setSeaClassId(int SeaClassId) {
        this.SeaClassId = SeaClassId;
    }

    public int getSeaClassId() {
        return SeaClassId;
    }

    public void setSeaClassName(String SeaClassName) {
        this.SeaClassName = SeaClassName;
    }

    public String getSeaClassName() {
        return SeaClassName;
    }

    public void setInUse(boolean InUse) {
        this.InUse = InUse;
    }

    public boolean getInUse() {
        return InUse;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setEditDate(Date EditDate) {
        this.EditDate = EditDate;
    }

    public Date getEditDate() {
        return EditDate;
    }

    public void setEditUserId(int EditUserId) {
        this.EditUserId = EditUserId;
    }

    public int getEditUserId() {
        return EditUserId;
    }

    public void setEditUser(String EditUser) {
        this.EditUser = EditUser;
    }

    public String getEditUser() {
        return EditUser;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRoles(List<Roles> Roles) {
        this.Roles = Roles;
    }

    public List<Roles> getRoles() {
        return Roles;
    }

    public void setRoleNames(String RoleNames) {
        this.RoleNames = RoleNames;
    }

    public String getRoleNames() {
        return RoleNames;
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
        dest.writeInt(SeaClassId);
        dest.writeString(SeaClassName);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(InUse ? (byte) 1 : (byte) 0);
        // A null date is written as -1 and any other date as its millisecond time. The reader maps
        // -1 back to null, so a date exactly 1 ms before the epoch would also come back as null.
        dest.writeLong(CreateDate != null ? CreateDate.getTime() : -1);
        dest.writeInt(CreateUserId);
        dest.writeString(CreateUser);
        dest.writeLong(EditDate != null ? EditDate.getTime() : -1);
        dest.writeInt(EditUserId);
        dest.writeString(EditUser);
        dest.writeString(Remark);
        // writeList writes the size and then each element. A null list is written with a size of
        // -1, which the constructor's readList reads as zero elements, so a null Roles comes back
        // as an empty ArrayList.
        dest.writeList(Roles);
        dest.writeString(RoleNames);
        dest.writeInt(__State);
        dest.writeByte(__IsCheck ? (byte) 1 : (byte) 0);
    }

    public Data(){

    }

    protected Data(Parcel in) {
        SeaClassId = in.readInt();
        SeaClassName = in.readString();
        InUse = in.readByte() != 0;
        long tmpCreateDate = in.readLong();
        CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        CreateUserId = in.readInt();
        CreateUser = in.readString();
        long tmpEditDate = in.readLong();
        EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        EditUserId = in.readInt();
        EditUser = in.readString();
        Remark = in.readString();
        // readList fills an existing list instead of returning one, so the list has to be created
        // before the read.
        Roles = new ArrayList<>();
        in.readList(this.Roles, Roles.class.getClassLoader());
        RoleNames = in.readString();
        __State = in.readInt();
        __IsCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
