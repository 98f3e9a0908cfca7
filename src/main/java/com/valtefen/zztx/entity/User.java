/*
 * Describes a signed-in account: organization, token, user code and id, name, login state and
 * password, plus a system-user flag and a selection flag. ORMLite stores the annotated fields in a
 * table keyed on the user code, while the two unannotated flags live only in memory. The same
 * object is also a Parcelable that writes all ten fields and reads them back in matching order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * User bean
 */

public class User implements Parcelable {
    /**
     * These strings are the column names given in the annotations below. Code that refers to the
     * user code, password or login status columns can use the constant instead of repeating the
     * literal.
     */
    public static final String COLUMN_USER_CODE = "user_code";
    public static final String COLUMN_PASSWORD = "pwd";
    public static final String COLUMN_LOGIN_STATUS = "login_status";

    @DatabaseField
    private String OrgCode;
    @DatabaseField
    private String OrgName;
    @DatabaseField
    private String TokenId;
    /**
     * UserCode is the table's id column, so each stored user needs a distinct code.
     */
    @DatabaseField(id = true, columnName = COLUMN_USER_CODE)
    private String UserCode;
    @DatabaseField
    private int UserId;
    @DatabaseField
    private String UserName;
    @DatabaseField(columnName = COLUMN_LOGIN_STATUS)
    private boolean loginStatus;
    @DatabaseField(columnName = COLUMN_PASSWORD)
    private String password;
    /**
     * IsSysUser and isChecked carry no annotation, so ORMLite neither saves nor loads them. They
     * survive only in memory and through the parcel.
     */
    private boolean IsSysUser;
    private boolean isChecked;

    public String getOrgCode() {
        return OrgCode;
    }

    public String getOrgName() {
        return OrgName;
    }

    public String getPassword() {
        return password;
    }

    public String getTokenId() {
        return TokenId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public boolean isSysUser() {
        return IsSysUser;
    }

    public void setIsSysUser(boolean IsSysUser) {
        this.IsSysUser = IsSysUser;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * ORMLite creates row objects through this no-argument constructor and then fills in their
     * fields.
     */
    public User() {

    }

    /**
     * isChecked is left out of this text form, although the parcel does carry it.
     */
    @Override
    public String toString() {
        return "User{" +
                "UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", UserCode='" + UserCode + '\'' +
                ", password='" + password + '\'' +
                ", OrgCode='" + OrgCode + '\'' +
                ", OrgName='" + OrgName + '\'' +
                ", TokenId='" + TokenId + '\'' +
                ", loginStatus=" + loginStatus +
                ", IsSysUser=" + IsSysUser +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order and starts with IsSysUser. The Parcel
        // constructor follows this written order, not the order of the field declarations.
        dest.writeByte(this.IsSysUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.TokenId);
        dest.writeString(this.UserCode);
        dest.writeInt(this.UserId);
        dest.writeString(this.UserName);
        dest.writeByte(this.loginStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.password);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected User(Parcel in) {
        this.IsSysUser = in.readByte() != 0;
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.TokenId = in.readString();
        this.UserCode = in.readString();
        this.UserId = in.readInt();
        this.UserName = in.readString();
        this.loginStatus = in.readByte() != 0;
        this.password = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
