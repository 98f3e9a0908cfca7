/*
 * Holds the properties of one validation rule as separate typed fields, with each field name
 * spelled exactly like a key in the sample above, including the non-ASCII ones. As a Parcelable,
 * it writes two ints first and then five strings, and the Parcel constructor reads them in that
 * same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidateRuleJson implements Parcelable {

    /**
     * 是否必填 : 1
     * ValidationType : 5
     * Name : buchedui
     * 字段名称 : Name
     * 显示名称 : 课程人员
     * 错误提示信息 : 不能为空
     * 正则表达式 : ^[.]*$
     */

    private int 是否必填;
    /**
     * ValidationType is an int, like 是否必填, and both are written ahead of every string.
     */
    private int ValidationType;
    private String Name;
    private String 字段名称;
    private String 显示名称;
    private String 错误提示信息;
    /**
     * Nothing in this class parses or checks any of these strings. Each one is stored and
     * parcelled exactly as set.
     */
    private String 正则表达式;

    public void set是否必填(int 是否必填) {
        this.是否必填 = 是否必填;
    }

    public int get是否必填() {
        return 是否必填;
    }

    public void setValidationType(int ValidationType) {
        this.ValidationType = ValidationType;
    }

    public int getValidationType() {
        return ValidationType;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void set字段名称(String 字段名称) {
        this.字段名称 = 字段名称;
    }

    public String get字段名称() {
        return 字段名称;
    }

    public void set显示名称(String 显示名称) {
        this.显示名称 = 显示名称;
    }

    public String get显示名称() {
        return 显示名称;
    }

    public void set错误提示信息(String 错误提示信息) {
        this.错误提示信息 = 错误提示信息;
    }

    public String get错误提示信息() {
        return 错误提示信息;
    }

    public String get正则表达式() {
        return 正则表达式;
    }

    public void set正则表达式(String 正则表达式) {
        this.正则表达式 = 正则表达式;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first, then the five strings in declaration order. The reader must keep
        // this int, int, string order, or every value after a mismatch would shift.
        dest.writeInt(this.是否必填);
        dest.writeInt(this.ValidationType);
        dest.writeString(this.Name);
        dest.writeString(this.字段名称);
        dest.writeString(this.显示名称);
        dest.writeString(this.错误提示信息);
        dest.writeString(this.正则表达式);
    }

    protected ValidateRuleJson(Parcel in) {
        // Mirrors writeToParcel value for value. Adding a field means inserting it at the same
        // position in both.
        this.是否必填 = in.readInt();
        this.ValidationType = in.readInt();
        this.Name = in.readString();
        this.字段名称 = in.readString();
        this.显示名称 = in.readString();
        this.错误提示信息 = in.readString();
        this.正则表达式 = in.readString();
    }

    public static final Creator<ValidateRuleJson> CREATOR = new Creator<ValidateRuleJson>() {
        @Override
        public ValidateRuleJson createFromParcel(Parcel source) {
            return new ValidateRuleJson(source);
        }

        @Override
        public ValidateRuleJson[] newArray(int size) {
            return new ValidateRuleJson[size];
        }
    };
}
