/*
 * Models a fine bill record that ORMLite stores locally, Gson exchanges as JSON, and Android
 * passes between components as a Parcelable. Fields marked @DatabaseField become table columns.
 * The column-name constants give the customer number, submit status, patrol detail id and
 * generated id columns stable names that other code can query by. @Expose with serialize = false
 * marks fields that are read from JSON but left out when writing JSON, provided Gson is set to
 * honour @Expose. The two attachment lists have no @DatabaseField, so they travel through JSON and
 * Parcel but are not stored in this table.
 */
package com.valtefen.zztx.entity.fine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class FineDetail implements Parcelable {

    /**
     * These public column names are used below as columnName values, so ORMLite queries written
     * elsewhere can refer to the same strings.
     */
    public static final String COLUMN_CUSTOMER_NUMBER = "customer_number";
    public static final String COLUMN_SUBMIT_STATUS = "submit_status";
    public static final String COLUMN_PATROL_ID = "patrolDetailId";
    public static final String COLUMN_ID = "id";

    @DatabaseField()
    @Expose(deserialize = true, serialize = false)
    private String BillNo;
    @DatabaseField()
    @Expose(deserialize = true, serialize = false)
    private String BusinessDate;
    @DatabaseField()
    @Expose
    private long ConstructionRecordMainId;
    @DatabaseField()
    @Expose
    private String CustomerName;
    @DatabaseField(columnName = COLUMN_CUSTOMER_NUMBER)
    @Expose
    private String CustomerNo;
    @DatabaseField
    @Expose(deserialize = true, serialize = false)
    private long FromUserId;
    @DatabaseField
    @Expose(deserialize = true, serialize = false)
    private String FromUserName;
    @DatabaseField
    @Expose
    private long IntentCustomerId;
    /**
     * PenaltyAmount defaults to -1, not 0. An instance that was never given an amount holds -1,
     * and that value is what gets stored, serialized and parcelled unless a setter or incoming
     * JSON replaces it.
     */
    @DatabaseField
    @Expose
    private double PenaltyAmount = -1;
    @DatabaseField
    @Expose(deserialize = true, serialize = false)
    private long PenaltyBillId;
    @DatabaseField
    @Expose
    private String Reason;
    @DatabaseField
    @Expose
    private String DecorationAddress;
    @DatabaseField
    @Expose(deserialize = true, serialize = false)
    private int Status;
    @DatabaseField
    @Expose
    private long TagetUserId;
    @DatabaseField
    @Expose
    private String TagetUserName;
    /**
     * id is the primary key that the database generates on insert. It is never written out to JSON
     * (serialize = false), and it is the first value in the Parcel layout.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    @Expose(deserialize = true, serialize = false)
    private int id;
    @Expose
    @DatabaseField
    private int BillClassId;
    @Expose
    @DatabaseField
    private String BillClassName;
    @DatabaseField(columnName = COLUMN_SUBMIT_STATUS)
    @Expose(deserialize = true, serialize = false)
    private boolean isSubmit;
    @DatabaseField(columnName = COLUMN_PATROL_ID)
    @Expose(deserialize = true, serialize = false)
    private int patrolDetailId;
    @Expose
    @DatabaseField
    private int workflowDefineId;
    /**
     * This field has the same simple name as its element class. In expression contexts inside this
     * class, the name FileAttachmentList therefore resolves to the field, not the class.
     */
    @Expose
    private List<FileAttachmentList> FileAttachmentList;
    /**
     * PicturList holds elements of the same FileAttachmentList type and is parcelled right after
     * the FileAttachmentList field.
     */
    @Expose
    private List<FileAttachmentList> PicturList;

    public FineDetail() {
    }

    public List<com.valtefen.zztx.entity.fine.FileAttachmentList> getPicturList() {
        return PicturList;
    }

    public void setPicturList(List<com.valtefen.zztx.entity.fine.FileAttachmentList> picturList) {
        PicturList = picturList;
    }

    public List<com.valtefen.zztx.entity.fine.FileAttachmentList> getFileAttachmentList() {
        return FileAttachmentList;
    }

    public void setFileAttachmentList(List<com.valtefen.zztx.entity.fine.FileAttachmentList> fileAttachmentList) {
        FileAttachmentList = fileAttachmentList;
    }

    public String getBillNo() {
        return BillNo;
    }

    public String getBusinessDate() {
        return BusinessDate;
    }

    public long getConstructionRecordMainId() {
        return ConstructionRecordMainId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public long getFromUserId() {
        return FromUserId;
    }

    public int getWorkflowDefineId() {
        return workflowDefineId;
    }

    public void setWorkflowDefineId(int workflowDefineId) {
        this.workflowDefineId = workflowDefineId;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public int getId() {
        return id;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public int getPatrolDetailId() {
        return patrolDetailId;
    }

    public double getPenaltyAmount() {
        return PenaltyAmount;
    }

    public long getPenaltyBillId() {
        return PenaltyBillId;
    }

    public String getReason() {
        return Reason;
    }

    public int getStatus() {
        return Status;
    }

    public long getTagetUserId() {
        return TagetUserId;
    }

    public String getTagetUserName() {
        return TagetUserName;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public void setBusinessDate(String businessDate) {
        BusinessDate = businessDate;
    }

    public void setConstructionRecordMainId(long constructionRecordMainId) {
        ConstructionRecordMainId = constructionRecordMainId;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public void setFromUserId(long fromUserId) {
        FromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public void setIsSubmit(boolean submit) {
        isSubmit = submit;
    }

    public void setPatrolDetailId(int patrolDetailId) {
        this.patrolDetailId = patrolDetailId;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        PenaltyAmount = penaltyAmount;
    }

    public void setPenaltyBillId(long penaltyBillId) {
        PenaltyBillId = penaltyBillId;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTagetUserId(long tagetUserId) {
        TagetUserId = tagetUserId;
    }

    public void setTagetUserName(String tagetUserName) {
        TagetUserName = tagetUserName;
    }

    public String getDecorationAddress() {
        return DecorationAddress;
    }

    public void setDecorationAddress(String decorationAddress) {
        DecorationAddress = decorationAddress;
    }

    public int getBillClassId() {
        return BillClassId;
    }

    public void setBillClassId(int billClassId) {
        BillClassId = billClassId;
    }

    public String getBillClassName() {
        return BillClassName;
    }

    public void setBillClassName(String billClassName) {
        BillClassName = billClassName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id first and then the remaining fields in a fixed order. The Parcel constructor reads
     * them in the same order and with the same types: long for FromUserId and the other long ids,
     * int for id, Status and the class and workflow ids, double for PenaltyAmount. Any change must
     * be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.BillNo);
        dest.writeString(this.BusinessDate);
        dest.writeLong(this.ConstructionRecordMainId);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerNo);
        dest.writeLong(this.FromUserId);
        dest.writeString(this.FromUserName);
        dest.writeLong(this.IntentCustomerId);
        dest.writeDouble(this.PenaltyAmount);
        dest.writeLong(this.PenaltyBillId);
        dest.writeString(this.Reason);
        dest.writeString(this.DecorationAddress);
        dest.writeInt(this.Status);
        dest.writeLong(this.TagetUserId);
        dest.writeString(this.TagetUserName);
        // isSubmit is packed into a single byte, 1 or 0.
        dest.writeByte(this.isSubmit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.patrolDetailId);
        dest.writeInt(this.BillClassId);
        dest.writeString(this.BillClassName);
        dest.writeInt(this.workflowDefineId);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is encoded distinctly, so createTypedArrayList on the reading
        // side returns null again rather than an empty list.
        dest.writeTypedList(this.FileAttachmentList);
        dest.writeTypedList(this.PicturList);
    }

    /**
     * Reads back the layout written by writeToParcel. The order must match field for field, and
     * the two lists come last.
     */
    protected FineDetail(Parcel in) {
        this.id = in.readInt();
        this.BillNo = in.readString();
        this.BusinessDate = in.readString();
        this.ConstructionRecordMainId = in.readLong();
        this.CustomerName = in.readString();
        this.CustomerNo = in.readString();
        this.FromUserId = in.readLong();
        this.FromUserName = in.readString();
        this.IntentCustomerId = in.readLong();
        this.PenaltyAmount = in.readDouble();
        this.PenaltyBillId = in.readLong();
        this.Reason = in.readString();
        this.DecorationAddress = in.readString();
        this.Status = in.readInt();
        this.TagetUserId = in.readLong();
        this.TagetUserName = in.readString();
        this.isSubmit = in.readByte() != 0;
        this.patrolDetailId = in.readInt();
        this.BillClassId = in.readInt();
        this.BillClassName = in.readString();
        this.workflowDefineId = in.readInt();
        // The fully qualified class name is needed here because the simple name would resolve to
        // the field of the same name. The lists are restored in the order they were written,
        // FileAttachmentList before PicturList.
        this.FileAttachmentList = in.createTypedArrayList(com.valtefen.zztx.entity.fine.FileAttachmentList.CREATOR);
        this.PicturList = in.createTypedArrayList(com.valtefen.zztx.entity.fine.FileAttachmentList.CREATOR);
    }

    public static final Creator<FineDetail> CREATOR = new Creator<FineDetail>() {
        @Override
        public FineDetail createFromParcel(Parcel source) {
            return new FineDetail(source);
        }

        @Override
        public FineDetail[] newArray(int size) {
            return new FineDetail[size];
        }
    };
}
