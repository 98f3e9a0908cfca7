/*
 * Holds a record of nineteen fields (ids, codes, names, flags, creator and editor data,
 * organisation data, __State and __IsCheck) as a bean with one getter and setter per field, and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order. The two must stay in step, because a Parcel carries no field names.
 * CreateDate is the only field that changes form on the way, travelling as a millisecond long.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FineFlow implements Parcelable {
    private   int WorkFlowDefinitionId;
    private   String DefinitionCode;
    private   String DefinitionName;
    private   int WorkFlowTypeId;
    private   String WorkFlowTypeName;
    private   boolean IsNoStep;
    private   boolean InUse;
    private   String Description;
    /**
     * CreateDate is the only Date-typed field. EditDate, EditUserId and the other text fields are
     * Strings, so they cross the parcel as text with no conversion, while CreateUserId and the
     * other ids are ints.
     */
    private   Date CreateDate;
    private   int CreateUserId;
    private   String CreateUserName;
    private   String EditDate;
    private   String EditUserId;
    private   String EditUserName;
    private   String OrgCode;
    private   String OrgName;
    private   int RemindTemplateId;
    private   int __State;
    private   boolean __IsCheck;

    public void setWorkFlowDefinitionId(int WorkFlowDefinitionId){
        this.WorkFlowDefinitionId = WorkFlowDefinitionId;
    }
    public int getWorkFlowDefinitionId(){
        return this.WorkFlowDefinitionId;
    }
    public void setDefinitionCode(String DefinitionCode){
        this.DefinitionCode = DefinitionCode;
    }
    public String getDefinitionCode(){
        return this.DefinitionCode;
    }
    public void setDefinitionName(String DefinitionName){
        this.DefinitionName = DefinitionName;
    }
    public String getDefinitionName(){
        return this.DefinitionName;
    }
    public void setWorkFlowTypeId(int WorkFlowTypeId){
        this.WorkFlowTypeId = WorkFlowTypeId;
    }
    public int getWorkFlowTypeId(){
        return this.WorkFlowTypeId;
    }
    public void setWorkFlowTypeName(String WorkFlowTypeName){
        this.WorkFlowTypeName = WorkFlowTypeName;
    }
    public String getWorkFlowTypeName(){
        return this.WorkFlowTypeName;
    }
    public void setIsNoStep(boolean IsNoStep){
        this.IsNoStep = IsNoStep;
    }
    public boolean getIsNoStep(){
        return this.IsNoStep;
    }
    public void setInUse(boolean InUse){
        this.InUse = InUse;
    }
    public boolean getInUse(){
        return this.InUse;
    }
    public void setDescription(String Description){
        this.Description = Description;
    }
    public String getDescription(){
        return this.Description;
    }
    public void setCreateDate(Date CreateDate){
        this.CreateDate = CreateDate;
    }
    public Date getCreateDate(){
        return this.CreateDate;
    }
    public void setCreateUserId(int CreateUserId){
        this.CreateUserId = CreateUserId;
    }
    public int getCreateUserId(){
        return this.CreateUserId;
    }
    public void setCreateUserName(String CreateUserName){
        this.CreateUserName = CreateUserName;
    }
    public String getCreateUserName(){
        return this.CreateUserName;
    }
    public void setEditDate(String EditDate){
        this.EditDate = EditDate;
    }
    public String getEditDate(){
        return this.EditDate;
    }
    public void setEditUserId(String EditUserId){
        this.EditUserId = EditUserId;
    }
    public String getEditUserId(){
        return this.EditUserId;
    }
    public void setEditUserName(String EditUserName){
        this.EditUserName = EditUserName;
    }
    public String getEditUserName(){
        return this.EditUserName;
    }
    public void setOrgCode(String OrgCode){
        this.OrgCode = OrgCode;
    }
    public String getOrgCode(){
        return this.OrgCode;
    }
    public void setOrgName(String OrgName){
        this.OrgName = OrgName;
    }
    public String getOrgName(){
        return this.OrgName;
    }
    public void setRemindTemplateId(int RemindTemplateId){
        this.RemindTemplateId = RemindTemplateId;
    }
    public int getRemindTemplateId(){
        return this.RemindTemplateId;
    }
    public void set__State(int __State){
        this.__State = __State;
    }
    public int get__State(){
        return this.__State;
    }
    public void set__IsCheck(boolean __IsCheck){
        this.__IsCheck = __IsCheck;
    }
    public boolean get__IsCheck(){
        return this.__IsCheck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.WorkFlowDefinitionId);
        dest.writeString(this.DefinitionCode);
        dest.writeString(this.DefinitionName);
        dest.writeInt(this.WorkFlowTypeId);
        dest.writeString(this.WorkFlowTypeName);
        // Each boolean takes one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true, so the three flags round-trip unchanged.
        dest.writeByte(this.IsNoStep ? (byte) 1 : (byte) 0);
        dest.writeByte(this.InUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.Description);
        // A null CreateDate is sent as -1, and any other date as its getTime() value. For example,
        // a Date at 5000 ms goes out as 5000, and a null one goes out as -1.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        dest.writeString(this.EditDate);
        dest.writeString(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeInt(this.RemindTemplateId);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves ints at 0, booleans false and every reference null, so callers fill the record
     * through the setters.
     */
    public FineFlow() {
    }

    /**
     * Reads each value with the same type and in the same position that writeToParcel used. It is
     * protected, so code outside this package and its subclasses rebuilds instances through
     * CREATOR.
     */
    protected FineFlow(Parcel in) {
        this.WorkFlowDefinitionId = in.readInt();
        this.DefinitionCode = in.readString();
        this.DefinitionName = in.readString();
        this.WorkFlowTypeId = in.readInt();
        this.WorkFlowTypeName = in.readString();
        this.IsNoStep = in.readByte() != 0;
        this.InUse = in.readByte() != 0;
        this.Description = in.readString();
        // The long is read into a temporary first, because it must be checked against the -1 null
        // marker before a Date is built.
        long tmpCreateDate = in.readLong();
        // Reading -1 gives null, and any other value gives a new Date with that millisecond count.
        // For example, 5000 gives new Date(5000), equal to the date that was written.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        this.EditDate = in.readString();
        this.EditUserId = in.readString();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.RemindTemplateId = in.readInt();
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field when it unparcels a FineFlow.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<FineFlow> CREATOR = new Creator<FineFlow>() {
        @Override
        public FineFlow createFromParcel(Parcel source) {
            return new FineFlow(source);
        }

        @Override
        public FineFlow[] newArray(int size) {
            return new FineFlow[size];
        }
    };
}
