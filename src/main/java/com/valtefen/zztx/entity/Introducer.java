/*
 * Holds PY, a user id, a user name, and a department code and name as a bean with setters and
 * getters that can be parcelled between Android components. writeToParcel writes the five fields
 * in declaration order, and the Parcel constructor, invoked by CREATOR.createFromParcel, reads
 * them in that same order. Null strings pass through as null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Introducer implements Parcelable {

    private String PY;
    private int UserId;
    private String UserName;
    private String DeptCode;
    private String DeptName;

    public void setPY(String PY) {
        this.PY = PY;
    }

    public String getPY() {
        return PY;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getDeptName() {
        return DeptName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PY);
        dest.writeInt(this.UserId);
        dest.writeString(this.UserName);
        dest.writeString(this.DeptCode);
        dest.writeString(this.DeptName);
    }

    /**
     * Builds an empty instance whose strings are null and whose UserId is 0, to be filled field by
     * field through the setters.
     */
    public Introducer() {
    }

    protected Introducer(Parcel in) {
        this.PY = in.readString();
        this.UserId = in.readInt();
        this.UserName = in.readString();
        this.DeptCode = in.readString();
        this.DeptName = in.readString();
    }

    public static final Parcelable.Creator<Introducer> CREATOR = new Parcelable.Creator<Introducer>() {
        @Override
        public Introducer createFromParcel(Parcel source) {
            return new Introducer(source);
        }

        @Override
        public Introducer[] newArray(int size) {
            return new Introducer[size];
        }
    };
}
