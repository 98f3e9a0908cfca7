/*
 * Models a bill with header fields, a list of MaterielApplyBillDetail lines and several groups of
 * user and date fields, and implements Parcelable for passing it in a Parcel. Every field carries
 * Gson's @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still reads and writes
 * all of them. writeToParcel sends the detail list first and then the scalar fields in declaration
 * order, and the protected Parcel constructor must read them in that same sequence. Dates travel
 * as epoch milliseconds with -1 for null, and booleans travel as single bytes.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

/**
 * 材料计划申请单
 */

public class MaterielApplyBill implements Parcelable  {

    /**
     * The detail lines are written to the Parcel before any other field and read back first, so
     * the list must stay at the front of both sequences.
     */
    @Expose
    private List<MaterielApplyBillDetail> MaterielApplyBillDetailList;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bill.
     */
    public List<MaterielApplyBillDetail> getMaterielApplyBillDetailList() {
        return MaterielApplyBillDetailList;
    }

    public void setMaterielApplyBillDetailList(List<MaterielApplyBillDetail> materielApplyBillDetailList) {
        MaterielApplyBillDetailList = materielApplyBillDetailList;
    }



    @Expose
    private int ApplyBillId;
    @Expose
    private String BillNo;
    @Expose
    private int BudgetId;
    @Expose
    private int IntentCustomerId;
    /**
     * CustomerNo and CustomerName are strings and may be null; writeString and readString carry
     * null through unchanged.
     */
    @Expose
    private String CustomerNo;
    @Expose
    private String CustomerName;
    @Expose
    private String CustomerAddress;
    @Expose
    private int ApplyUserId;
    @Expose
    private String ApplyUserName;
    @Expose
    private String Remark;
    @Expose
    private int Status;
    /**
     * CreateDate, EditDate, ApproveDate, SubmitDate and RejectDate are Date objects, and each is
     * parcelled as a long with -1 standing for null.
     */
    @Expose
    private Date CreateDate;
    @Expose
    private int CreateUserId;
    @Expose
    private String CreateUserName;
    @Expose
    private Date EditDate;
    @Expose
    private int EditUserId;
    @Expose
    private String EditUserName;
    @Expose
    private String OrgCode;
    @Expose
    private String OrgName;
    /**
     * IsClosed, IsReject and __IsCheck are each parcelled as one byte: 1 for true and 0 for false.
     */
    @Expose
    private boolean IsClosed;
    @Expose
    private int ApproveUserId;
    @Expose
    private String ApproveUserName;
    @Expose
    private Date ApproveDate;
    @Expose
    private String ApproveOpnoin;
    @Expose
    private boolean IsReject;
    @Expose
    private int SubmitUserId;
    @Expose
    private String SubmitUserName;
    @Expose
    private Date SubmitDate;
    @Expose
    private String RemindUserIds;
    @Expose
    private String RemindUserNames;
    @Expose
    private int SpiltStatus;
    @Expose
    private int ApplyType;
    @Expose
    private int MeasureId;
    @Expose
    private String BillType;
    @Expose
    private Date RejectDate;
    @Expose
    private String RejectUserName;
    @Expose
    private int RejectUserId;
    @Expose
    private String RejectReason;
    @Expose
    private int __State;
    @Expose
    private boolean __IsCheck;
    @Expose
    private String MaterielCategory;

    public String getMaterielCategory() {
        return MaterielCategory;
    }

    public void setMaterielCategory(String materielCategory) {
        MaterielCategory = materielCategory;
    }

    /**
     * isClosed and getIsClosed both read IsClosed, and setClosed and setIsClosed both write it.
     * IsReject has the same pair of accessors, and __IsCheck is read by both is__IsCheck and
     * get__IsCheck.
     */
    public boolean isClosed() {
        return IsClosed;
    }

    public void setClosed(boolean closed) {
        IsClosed = closed;
    }

    public boolean isReject() {
        return IsReject;
    }

    public void setReject(boolean reject) {
        IsReject = reject;
    }

    public boolean is__IsCheck() {
        return __IsCheck;
    }

    /**
     * The one-line accessors below store and return values directly, with no checks. The ids are
     * plain ints, so an id that was never set reads as 0 rather than null.
     */
    public void setApplyBillId(int val){ ApplyBillId = val; }
    public int getApplyBillId(){ return ApplyBillId; }
    public void setBillNo(String val){ BillNo = val; }
    public String getBillNo(){ return BillNo; }
    public void setBudgetId(int val){ BudgetId = val; }
    public int getBudgetId(){ return BudgetId; }
    public void setIntentCustomerId(int val){ IntentCustomerId = val; }
    public int getIntentCustomerId(){ return IntentCustomerId; }
    public void setCustomerNo(String val){ CustomerNo = val; }
    public String getCustomerNo(){ return CustomerNo; }
    public void setCustomerName(String val){ CustomerName = val; }
    public String getCustomerName(){ return CustomerName; }
    public void setCustomerAddress(String val){ CustomerAddress = val; }
    public String getCustomerAddress(){ return CustomerAddress; }
    public void setApplyUserId(int val){ ApplyUserId = val; }
    public int getApplyUserId(){ return ApplyUserId; }
    public void setApplyUserName(String val){ ApplyUserName = val; }
    public String getApplyUserName(){ return ApplyUserName; }
    public void setRemark(String val){ Remark = val; }
    public String getRemark(){ return Remark; }
    public void setStatus(int val){ Status = val; }
    public int getStatus(){ return Status; }
    /**
     * Keeps the caller's Date reference, so later changes to that Date show up in this bill.
     */
    public void setCreateDate(Date val){ CreateDate = val; }
    public Date getCreateDate(){ return CreateDate; }
    public void setCreateUserId(int val){ CreateUserId = val; }
    public int getCreateUserId(){ return CreateUserId; }
    public void setCreateUserName(String val){ CreateUserName = val; }
    public String getCreateUserName(){ return CreateUserName; }
    public void setEditDate(Date val){ EditDate = val; }
    public Date getEditDate(){ return EditDate; }
    public void setEditUserId(int val){ EditUserId = val; }
    public int getEditUserId(){ return EditUserId; }
    public void setEditUserName(String val){ EditUserName = val; }
    public String getEditUserName(){ return EditUserName; }
    public void setOrgCode(String val){ OrgCode = val; }
    public String getOrgCode(){ return OrgCode; }
    public void setOrgName(String val){ OrgName = val; }
    public String getOrgName(){ return OrgName; }
    public void setIsClosed(boolean val){ IsClosed = val; }
    public boolean getIsClosed(){ return IsClosed; }
    public void setApproveUserId(int val){ ApproveUserId = val; }
    public int getApproveUserId(){ return ApproveUserId; }
    public void setApproveUserName(String val){ ApproveUserName = val; }
    public String getApproveUserName(){ return ApproveUserName; }
    public void setApproveDate(Date val){ ApproveDate = val; }
    public Date getApproveDate(){ return ApproveDate; }
    public void setApproveOpnoin(String val){ ApproveOpnoin = val; }
    public String getApproveOpnoin(){ return ApproveOpnoin; }
    public void setIsReject(boolean val){ IsReject = val; }
    public boolean getIsReject(){ return IsReject; }
    public void setSubmitUserId(int val){ SubmitUserId = val; }
    public int getSubmitUserId(){ return SubmitUserId; }
    public void setSubmitUserName(String val){ SubmitUserName = val; }
    public String getSubmitUserName(){ return SubmitUserName; }
    public void setSubmitDate(Date val){ SubmitDate = val; }
    public Date getSubmitDate(){ return SubmitDate; }
    public void setRemindUserIds(String val){ RemindUserIds = val; }
    public String getRemindUserIds(){ return RemindUserIds; }
    public void setRemindUserNames(String val){ RemindUserNames = val; }
    public String getRemindUserNames(){ return RemindUserNames; }
    public void setSpiltStatus(int val){ SpiltStatus = val; }
    public int getSpiltStatus(){ return SpiltStatus; }
    public void setApplyType(int val){ ApplyType = val; }
    public int getApplyType(){ return ApplyType; }
    public void setMeasureId(int val){ MeasureId = val; }
    public int getMeasureId(){ return MeasureId; }
    public void setBillType(String val){ BillType = val; }
    public String getBillType(){ return BillType; }
    public void setRejectDate(Date val){ RejectDate = val; }
    public Date getRejectDate(){ return RejectDate; }
    public void setRejectUserName(String val){ RejectUserName = val; }
    public String getRejectUserName(){ return RejectUserName; }
    public void setRejectUserId(int val){ RejectUserId = val; }
    public int getRejectUserId(){ return RejectUserId; }
    public void setRejectReason(String val){ RejectReason = val; }
    public String getRejectReason(){ return RejectReason; }
    public void set__State(int val){ __State = val; }
    public int get__State(){ return __State; }
    public void set__IsCheck(boolean val){ __IsCheck = val; }
    public boolean get__IsCheck(){ return __IsCheck; }

    /**
     * Leaves the detail list and every other object field null, and every number and flag at its
     * zero value.
     */
    public MaterielApplyBill(){}

    /**
     * Returns 0 because nothing parcelled here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole bill. writeTypedList writes a marker for a null list; otherwise it
     * writes the size and then each element through that element's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList( this.MaterielApplyBillDetailList);
        dest.writeInt(this.ApplyBillId);
        dest.writeString(this.BillNo);
        // The int ids are written with writeInt and must be read back with readInt at the same
        // position.
        dest.writeInt(this.BudgetId);
        dest.writeInt(this.IntentCustomerId);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerAddress);
        dest.writeInt(this.ApplyUserId);
        dest.writeString(this.ApplyUserName);
        dest.writeString(this.Remark);
        dest.writeInt(this.Status);
        // A null date becomes -1. A Date of 86400000 ms is written as 86400000 and later rebuilt
        // as new Date(86400000).
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        dest.writeLong(this.EditDate != null ? this.EditDate.getTime() : -1);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        // The flag is written as 1 for true and 0 for false; reading treats any non-zero byte as
        // true.
        dest.writeByte(this.IsClosed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ApproveUserId);
        dest.writeString(this.ApproveUserName);
        dest.writeLong(this.ApproveDate != null ? this.ApproveDate.getTime() : -1);
        dest.writeString(this.ApproveOpnoin);
        dest.writeByte(this.IsReject ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SubmitUserId);
        dest.writeString(this.SubmitUserName);
        dest.writeLong(this.SubmitDate != null ? this.SubmitDate.getTime() : -1);
        dest.writeString(this.RemindUserIds);
        dest.writeString(this.RemindUserNames);
        dest.writeInt(this.SpiltStatus);
        dest.writeInt(this.ApplyType);
        dest.writeInt(this.MeasureId);
        dest.writeString(this.BillType);
        dest.writeLong(this.RejectDate != null ? this.RejectDate.getTime() : -1);
        dest.writeString(this.RejectUserName);
        dest.writeInt(this.RejectUserId);
        dest.writeString(this.RejectReason);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
        // MaterielCategory is the last write, so a field added after it here must also be read
        // after MaterielCategory in the constructor.
        dest.writeString(this.MaterielCategory);

    }

    /**
     * Mirrors writeToParcel. Parcel keeps no field tags, so each read must match the type and
     * position of its write, and a single slip shifts every later value.
     */
    protected MaterielApplyBill(Parcel in) {

        // createTypedArrayList returns null when a null list was written; otherwise it builds a
        // new ArrayList using MaterielApplyBillDetail.CREATOR.
        this.MaterielApplyBillDetailList =in.createTypedArrayList(MaterielApplyBillDetail.CREATOR);

        this.ApplyBillId = in.readInt();
        this.BillNo = in.readString();
        this.BudgetId = in.readInt();
        this.IntentCustomerId = in.readInt();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.CustomerAddress = in.readString();
        this.ApplyUserId = in.readInt();
        this.ApplyUserName = in.readString();
        this.Remark = in.readString();
        this.Status = in.readInt();
        // -1 maps back to null, so -1 is reserved as the null marker for each date field.
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        long tmpEditDate = in.readLong();
        this.EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        this.EditUserId = in.readInt();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        // Any non-zero byte reads as true, which matches the 1 written for true.
        this.IsClosed = in.readByte() != 0;
        this.ApproveUserId = in.readInt();
        this.ApproveUserName = in.readString();
        long tmpApproveDate = in.readLong();
        this.ApproveDate = tmpApproveDate == -1 ? null : new Date(tmpApproveDate);
        this.ApproveOpnoin = in.readString();
        this.IsReject = in.readByte() != 0;
        this.SubmitUserId = in.readInt();
        this.SubmitUserName = in.readString();
        long tmpSubmitDate = in.readLong();
        this.SubmitDate = tmpSubmitDate == -1 ? null : new Date(tmpSubmitDate);
        this.RemindUserIds = in.readString();
        this.RemindUserNames = in.readString();
        this.SpiltStatus = in.readInt();
        this.ApplyType = in.readInt();
        this.MeasureId = in.readInt();
        this.BillType = in.readString();
        long tmpRejectDate = in.readLong();
        this.RejectDate = tmpRejectDate == -1 ? null : new Date(tmpRejectDate);
        this.RejectUserName = in.readString();
        this.RejectUserId = in.readInt();
        this.RejectReason = in.readString();
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
        this.MaterielCategory = in.readString();

    }

    /**
     * Recreates bills from a Parcel; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<MaterielApplyBill> CREATOR = new Creator<MaterielApplyBill>() {
        @Override
        public MaterielApplyBill createFromParcel(Parcel source) {
            return new MaterielApplyBill(source);
        }

        @Override
        public MaterielApplyBill[] newArray(int size) {
            return new MaterielApplyBill[size];
        }
    };
}
