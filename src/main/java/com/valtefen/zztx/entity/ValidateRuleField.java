/*
 * Holds one field's validation setup: its id, name and display name, the category it belongs to, a
 * numeric validation type, the rule itself as a JSON string, and creator, editor and organization
 * details. It appears as an element of ValidateRuleData's Fields list and is parcelled inside it.
 * The rule stays as raw text here. The keys in the sample rule string match the field names of the
 * ValidateRuleJson class.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ValidateRuleField implements Parcelable {

    /**
     * CategoryId : 105
     * CategoryKey : User
     * CategoryName : 用户
     * CreateDate : 2017-04-08 14:12:42
     * CreateUserId : 100007
     * EditDate : 2017-04-19 10:19:17
     * EditUserId : 100007
     * FieldId : 24
     * FieldName : Name
     * OrgCode : 3500
     * ValidateRuleJson : { "是否必填": 1, "ValidationType": 5, "Name": "buchedui", "字段名称": "Name", "显示名称": "课程人员", "错误提示信息": "不能为空", "正则表达式": "^[.]*$" }
     * ValidateType : 5
     */

    private int FieldId;
    private String FieldName;
    /**
     * DisplayName, the two user-name fields and OrgName do not appear in the sample above. Like
     * every other field, they are parcelled whether set or null.
     */
    private String DisplayName;
    private int CategoryId;
    private String CategoryKey;
    private String CategoryName;
    /**
     * Nothing in this class keeps ValidateType in step with the ValidationType key inside
     * ValidateRuleJson. A setter call changes only this int and leaves the JSON text as it was.
     */
    private int ValidateType;
    /**
     * The rule is kept as an unparsed string, so changing one rule property means replacing the
     * whole text. Its keys mirror the fields of the ValidateRuleJson class, but nothing here
     * converts between the two.
     */
    private String ValidateRuleJson;
    /**
     * CreateDate and EditDate are java.util.Date objects and cross the parcel by serialization,
     * unlike the ints and strings around them.
     */
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private Date EditDate;
    private int EditUserId;
    private String EditUserName;
    private String OrgCode;
    private String OrgName;

    public void setFieldId(int FieldId) {
        this.FieldId = FieldId;
    }

    public int getFieldId() {
        return FieldId;
    }

    public void setFieldName(String FieldName) {
        this.FieldName = FieldName;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryKey(String CategoryKey) {
        this.CategoryKey = CategoryKey;
    }

    public String getCategoryKey() {
        return CategoryKey;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setValidateType(int ValidateType) {
        this.ValidateType = ValidateType;
    }

    public int getValidateType() {
        return ValidateType;
    }

    public void setValidateRuleJson(String ValidateRuleJson) {
        this.ValidateRuleJson = ValidateRuleJson;
    }

    public String getValidateRuleJson() {
        return ValidateRuleJson;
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

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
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

    public void setEditUserName(String EditUserName) {
        this.EditUserName = EditUserName;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public void setOrgCode(String OrgCode) {
        this.OrgCode = OrgCode;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    public String getOrgName() {
        return OrgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sixteen values are written, with ints, strings and dates interleaved. The Parcel constructor must
     * read them with the same types in the same order, since one mismatched read shifts every
     * value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.FieldId);
        dest.writeString(this.FieldName);
        dest.writeString(this.DisplayName);
        dest.writeInt(this.CategoryId);
        dest.writeString(this.CategoryKey);
        dest.writeString(this.CategoryName);
        dest.writeInt(this.ValidateType);
        dest.writeString(this.ValidateRuleJson);
        // Both dates go through Java serialization. A null date is written as such and read back
        // as null.
        dest.writeSerializable(this.CreateDate);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        dest.writeSerializable(this.EditDate);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
    }

    /**
     * Reads in the write order. The types run int, string, string, int, string, string, int,
     * string, date, int, string, date, int, string, string, string.
     */
    protected ValidateRuleField(Parcel in) {
        this.FieldId = in.readInt();
        this.FieldName = in.readString();
        this.DisplayName = in.readString();
        this.CategoryId = in.readInt();
        this.CategoryKey = in.readString();
        this.CategoryName = in.readString();
        this.ValidateType = in.readInt();
        this.ValidateRuleJson = in.readString();
        // The cast is needed because readSerializable returns a plain Serializable.
        this.CreateDate = (Date) in.readSerializable();
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        this.EditDate = (Date) in.readSerializable();
        this.EditUserId = in.readInt();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
    }

    /**
     * ValidateRuleData passes this Creator to createTypedArrayList, so this is how every entry of
     * that class's Fields list is rebuilt.
     */
    public static final Creator<ValidateRuleField> CREATOR = new Creator<ValidateRuleField>() {
        @Override
        public ValidateRuleField createFromParcel(Parcel source) {
            return new ValidateRuleField(source);
        }

        @Override
        public ValidateRuleField[] newArray(int size) {
            return new ValidateRuleField[size];
        }
    };
}
