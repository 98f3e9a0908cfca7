/*
 * Describes one validation rule bound to a field: a long id, a field name, an int validate type, a
 * display name, an error message and a rule body kept as a raw JSON string that is never parsed
 * here. It travels through a Parcel, and CREATOR rebuilds single rules and arrays from it.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerValidateRule implements Parcelable {

    /**
     * A long, so it is parcelled with writeLong and read with readLong; reading it as an int would
     * consume only part of the value and misalign the strings after it.
     */
    private long FieldId;
    private String FieldName;
    private int ValidateType;
    private String DisplayName;
    private String ErrMsg;
    private String ValidateRuleJson;

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public String getValidateRuleJson() {
        return ValidateRuleJson;
    }

    public void setValidateRuleJson(String validateRuleJson) {
        ValidateRuleJson = validateRuleJson;
    }

    public long getFieldId() {
        return FieldId;
    }

    public void setFieldId(long fieldId) {
        FieldId = fieldId;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public int getValidateType() {
        return ValidateType;
    }

    public void setValidateType(int validateType) {
        ValidateType = validateType;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }


    public CustomerValidateRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is FieldId, FieldName, ValidateType, DisplayName, ErrMsg, ValidateRuleJson,
        // matched line for line by the Parcel constructor; a null string comes back as null.
        dest.writeLong(this.FieldId);
        dest.writeString(this.FieldName);
        dest.writeInt(this.ValidateType);
        dest.writeString(this.DisplayName);
        dest.writeString(this.ErrMsg);
        dest.writeString(this.ValidateRuleJson);
    }

    protected CustomerValidateRule(Parcel in) {
        this.FieldId = in.readLong();
        this.FieldName = in.readString();
        this.ValidateType = in.readInt();
        this.DisplayName = in.readString();
        this.ErrMsg = in.readString();
        this.ValidateRuleJson = in.readString();
    }

    public static final Creator<CustomerValidateRule> CREATOR = new Creator<CustomerValidateRule>() {
        @Override
        public CustomerValidateRule createFromParcel(Parcel source) {
            return new CustomerValidateRule(source);
        }

        @Override
        public CustomerValidateRule[] newArray(int size) {
            return new CustomerValidateRule[size];
        }
    };
}
