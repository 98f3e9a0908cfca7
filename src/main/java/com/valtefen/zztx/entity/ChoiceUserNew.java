/*
 * Holds a selectable user with an id, a code, a name, and department and post codes and names,
 * carried between Android components as a Parcelable. Unlike ChoiceUser, it has no checked flag
 * and no clone. writeToParcel and the Parcel constructor move the seven fields in the same order:
 * UserId as an int, then six strings.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新的选择人员
 */
public class ChoiceUserNew implements Parcelable {

    private int UserId;
    private String UserCode;
    private String UserName;
    private String DeptCode;
    private String DeptName;
    private String PostCode;
    private String PostName;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UserId is the only int, and every value after it is a string that may be null, which
        // writeString and readString carry through. Adding a field means putting it at the same
        // position in both this method and the constructor.
        dest.writeInt(this.UserId);
        dest.writeString(this.UserCode);
        dest.writeString(this.UserName);
        dest.writeString(this.DeptCode);
        dest.writeString(this.DeptName);
        dest.writeString(this.PostCode);
        dest.writeString(this.PostName);
    }

    /**
     * An empty constructor for building an instance through its setters; CREATOR uses the
     * protected Parcel constructor instead.
     */
    public ChoiceUserNew() {
    }

    protected ChoiceUserNew(Parcel in) {
        this.UserId = in.readInt();
        this.UserCode = in.readString();
        this.UserName = in.readString();
        this.DeptCode = in.readString();
        this.DeptName = in.readString();
        this.PostCode = in.readString();
        this.PostName = in.readString();
    }

    public static final Creator<ChoiceUserNew> CREATOR = new Creator<ChoiceUserNew>() {
        @Override
        public ChoiceUserNew createFromParcel(Parcel source) {
            return new ChoiceUserNew(source);
        }

        @Override
        public ChoiceUserNew[] newArray(int size) {
            return new ChoiceUserNew[size];
        }
    };
}
