/*
 * Represents a person in a contact picker, with a user id, code, name, department, an InProject
 * value, a PinYin value and a checked flag for selection. It can be parcelled between components,
 * with fields written and read in one fixed order and the flag sent as a single byte. It can also
 * be shallow-copied through clone, so a copy's checked state can change without touching the
 * original.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择联系人-选人
 */

public class ChoiceUser implements Parcelable, Cloneable {

    /**
     * UserId : 5
     * UserCode : Admin
     * UserName : 管理员
     * DeptName : 系统管理部
     * InProject : 0
     */

    private int UserId;
    private String UserCode;
    private String UserName;
    private String DeptName;
    private boolean isChecked;//true:表示选中
    private int InProject;
    private String PinYin;

    public ChoiceUser() {
    }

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

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public int getInProject() {
        return InProject;
    }

    public void setInProject(int inProject) {
        InProject = inProject;
    }

    public String getPinYin() {
        return PinYin;
    }

    public void setPinYin(String pinYin) {
        PinYin = pinYin;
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
        dest.writeInt(this.UserId);
        dest.writeString(this.UserCode);
        dest.writeString(this.UserName);
        dest.writeString(this.DeptName);
        // The checked flag is parcelled too, so a selection survives the trip; it goes as 1 or 0,
        // and any nonzero byte reads back as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.InProject);
        dest.writeString(this.PinYin);
    }

    protected ChoiceUser(Parcel in) {
        this.UserId = in.readInt();
        this.UserCode = in.readString();
        this.UserName = in.readString();
        this.DeptName = in.readString();
        this.isChecked = in.readByte() != 0;
        this.InProject = in.readInt();
        this.PinYin = in.readString();
    }

    public static final Creator<ChoiceUser> CREATOR = new Creator<ChoiceUser>() {
        @Override
        public ChoiceUser createFromParcel(Parcel source) {
            return new ChoiceUser(source);
        }

        @Override
        public ChoiceUser[] newArray(int size) {
            return new ChoiceUser[size];
        }
    };

    /**
     * Object.clone copies each field value, so the int fields and the flag become independent,
     * while the String fields are shared; that causes no problem because String is immutable.
     * Since the class implements Cloneable, super.clone does not throw here, so the null return in
     * the catch path is not taken. Callers must cast the Object result to ChoiceUser.
     */
    @Override
    public Object clone() {
        //浅复制
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
