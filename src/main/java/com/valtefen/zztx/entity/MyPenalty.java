/*
 * Holds one penalty bill: id, the names of the users involved, the amount, the reason, status and
 * tag codes, creation date, customer and address, bill class, and a list of attached pictures. It
 * can be passed between Android components as a Parcelable. writeToParcel and the protected
 * constructor must handle the same fields in the same order, because Parcel stores values by
 * position.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.fine.FileAttachmentList;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MyPenalty implements Parcelable {
    private long PenaltyBillId;
    private String FromUserName;
    private String CreateUserName;
    private String TagetUserName;
    /**
     * BigDecimal is not a Parcel primitive, so it goes through Java serialization with
     * writeSerializable and readSerializable; a null amount is read back as null.
     */
    private BigDecimal PenaltyAmount;
    private String Reason;
    /**
     * Status and Tag are plain ints; nothing in this class gives them a meaning.
     */
    private int Status;
    private int Tag;
    private Date CreateDate;
    private String CustomerName;
    private String DecorationAddress;
    private int BillClassId;
    private String BillClassName;
    /**
     * The element type is itself Parcelable, because its CREATOR rebuilds the list in the
     * constructor.
     */
    private List<FileAttachmentList> PictureList;
    public static final Creator<MyPenalty> CREATOR = new Creator<MyPenalty>() {
        @Override
        public MyPenalty createFromParcel(Parcel in) {
            return new MyPenalty(in);
        }

        @Override
        public MyPenalty[] newArray(int size) {
            return new MyPenalty[size];
        }
    };

    public List<FileAttachmentList> getPictureList() {
        return PictureList;
    }

    public void setPictureList(List<FileAttachmentList> pictureList) {
        PictureList = pictureList;
    }

    public long getPenaltyBillId() {
        return PenaltyBillId;
    }

    public void setPenaltyBillId(long penaltyBillId) {
        PenaltyBillId = penaltyBillId;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getTagetUserName() {
        return TagetUserName;
    }

    public void setTagetUserName(String tagetUserName) {
        TagetUserName = tagetUserName;
    }

    public BigDecimal getPenaltyAmount() {
        return PenaltyAmount;
    }

    public void setPenaltyAmount(BigDecimal penaltyAmount) {
        PenaltyAmount = penaltyAmount;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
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

    /**
     * Leaves every field at its Java default: null for objects and 0 for numbers.
     */
    public MyPenalty() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.PenaltyBillId);
        dest.writeString(this.FromUserName);
        dest.writeString(this.CreateUserName);
        dest.writeString(this.TagetUserName);
        dest.writeSerializable(this.PenaltyAmount);
        dest.writeString(this.Reason);
        dest.writeInt(this.Status);
        dest.writeInt(this.Tag);
        // A null CreateDate is written as -1 and read back as null; any other date is written as
        // its epoch milliseconds.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.CustomerName);
        dest.writeString(this.DecorationAddress);
        dest.writeInt(this.BillClassId);
        dest.writeString(this.BillClassName);
        // writeTypedList writes the element count and then each element. A null list is written as
        // -1 and is read back as null, not as an empty list.
        dest.writeTypedList(PictureList);
    }

    protected MyPenalty(Parcel in) {
        this.PenaltyBillId = in.readLong();
        this.FromUserName = in.readString();
        this.CreateUserName = in.readString();
        this.TagetUserName = in.readString();
        // readSerializable returns an Object, so the cast restores the BigDecimal written by
        // writeSerializable.
        this.PenaltyAmount = (BigDecimal) in.readSerializable();
        this.Reason = in.readString();
        this.Status = in.readInt();
        this.Tag = in.readInt();
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CustomerName = in.readString();
        this.DecorationAddress = in.readString();
        this.BillClassId = in.readInt();
        this.BillClassName = in.readString();
        // Builds a new ArrayList using FileAttachmentList.CREATOR for each element, so the rebuilt
        // object never shares its list with the sender's.
        this.PictureList = in.createTypedArrayList(FileAttachmentList.CREATOR);
    }
}
