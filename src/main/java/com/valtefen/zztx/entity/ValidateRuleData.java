/*
 * Holds one validation category with its creator, editor and organization details, together with
 * the list of ValidateRuleField entries that belong to it. As a Parcelable, the writer flattens
 * the scalar fields and then hands each entry to ValidateRuleField's own parcel code through a
 * typed list. The Parcel constructor rebuilds everything in the same sequence, ending with that
 * list.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class ValidateRuleData implements Parcelable {

    /**
     * CategoryId : 105
     * CategoryKey : User
     * CategoryName : 用户
     * CreateDate : 2017-04-08 14:10:17
     * CreateUserId : 100007
     * EditDate : 2017-04-19 10:19:17
     * EditUserId : 100007
     * OrgCode : 3500
     */

    private int CategoryId;
    /**
     * CategoryKey and CategoryName come in the same order as in the sample above, and the parcel
     * keeps that order too.
     */
    private String CategoryKey;
    private String CategoryName;
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private Date EditDate;
    private int EditUserId;
    private String EditUserName;
    private String OrgCode;
    private String OrgName;
    /**
     * Declared as a List, but after unparcelling it is always an ArrayList, or null when null was
     * written.
     */
    private List<ValidateRuleField> Fields;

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

    public List<ValidateRuleField> getFields() {
        return Fields;
    }

    public void setFields(List<ValidateRuleField> Fields) {
        this.Fields = Fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds twelve values in this order, and the Parcel constructor reads them back in the
     * same order. Any field added must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CategoryId);
        dest.writeString(this.CategoryKey);
        dest.writeString(this.CategoryName);
        // Dates go through Java serialization, which handles null by itself, so no sentinel value
        // is needed as it would be for a long. The reader must cast the result back to Date.
        dest.writeSerializable(this.CreateDate);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        dest.writeSerializable(this.EditDate);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        // Each ValidateRuleField is written by its own writeToParcel with no class marker. That is
        // why the constructor must pass ValidateRuleField.CREATOR to read the list back.
        dest.writeTypedList(this.Fields);
    }

    protected ValidateRuleData(Parcel in) {
        this.CategoryId = in.readInt();
        this.CategoryKey = in.readString();
        this.CategoryName = in.readString();
        // readSerializable returns null when null was written, so CreateDate and EditDate may be
        // null after unparcelling.
        this.CreateDate = (Date) in.readSerializable();
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        this.EditDate = (Date) in.readSerializable();
        this.EditUserId = in.readInt();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        // The element type here must match the one written. A Fields list that was null on the
        // writing side was stored as length -1 and is restored as null, not as an empty list.
        this.Fields = in.createTypedArrayList(ValidateRuleField.CREATOR);
    }

    /**
     * Android finds this field by name when a ValidateRuleData is read from a parcel. newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<ValidateRuleData> CREATOR = new Creator<ValidateRuleData>() {
        @Override
        public ValidateRuleData createFromParcel(Parcel source) {
            return new ValidateRuleData(source);
        }

        @Override
        public ValidateRuleData[] newArray(int size) {
            return new ValidateRuleData[size];
        }
    };
}
