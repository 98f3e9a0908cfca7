/*
 * Holds the header of one budget change: its identifiers, status and change type, creator, number
 * of changed items and old and new budget totals, and carries it across Android components as a
 * Parcel. writeToParcel and the Parcel constructor share one field order. CreateDate is flattened
 * to its millisecond value, and a null date is marked by -1.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class BudgetChangeNewBean implements Parcelable {

    private int BudChgId;
    private String BillNo;
    private int Status;
    private int ChangeType;
    private long IntentCustomerId;
    private String Remark;
    /**
     * CreateDate may be null; it is the only field that needs special handling when parcelled.
     */
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    /**
     * ChgItemCount is stored as given and is not counted from any list in this class.
     */
    private int ChgItemCount;
    /**
     * The totals are double, unlike the float amounts on the detail lines, so they keep about
     * fifteen significant digits.
     */
    private double OldBudgetTotalAmount;//原预算总金额
    private double NewBudgetTotalAmount;//新预算总金额

    public int getBudChgId() {
        return BudChgId;
    }

    public void setBudChgId(int BudChgId) {
        this.BudChgId = BudChgId;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public void setChangeType(int ChangeType) {
        this.ChangeType = ChangeType;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long IntentCustomerId) {
        this.IntentCustomerId = IntentCustomerId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public int getChgItemCount() {
        return ChgItemCount;
    }

    public void setChgItemCount(int ChgItemCount) {
        this.ChgItemCount = ChgItemCount;
    }

    public double getOldBudgetTotalAmount() {
        return OldBudgetTotalAmount;
    }

    public void setOldBudgetTotalAmount(double OldBudgetTotalAmount) {
        this.OldBudgetTotalAmount = OldBudgetTotalAmount;
    }

    public double getNewBudgetTotalAmount() {
        return NewBudgetTotalAmount;
    }

    public void setNewBudgetTotalAmount(double NewBudgetTotalAmount) {
        this.NewBudgetTotalAmount = NewBudgetTotalAmount;
    }

    /**
     * Writes the twelve fields in declaration order; the Parcel constructor must read them back in
     * the same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.BudChgId);
        dest.writeString(this.BillNo);
        dest.writeInt(this.Status);
        dest.writeInt(this.ChangeType);
        dest.writeLong(this.IntentCustomerId);
        dest.writeString(this.Remark);
        // A Parcel cannot hold a Date directly, so the date goes out as its getTime()
        // milliseconds, with -1 standing for null; a date holding 1000 milliseconds writes 1000.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        dest.writeInt(this.ChgItemCount);
        dest.writeDouble(this.OldBudgetTotalAmount);
        dest.writeDouble(this.NewBudgetTotalAmount);
    }

    public BudgetChangeNewBean() {
    }

    protected BudgetChangeNewBean(Parcel in) {
        this.BudChgId = in.readInt();
        this.BillNo = in.readString();
        this.Status = in.readInt();
        this.ChangeType = in.readInt();
        this.IntentCustomerId = in.readLong();
        this.Remark = in.readString();
        // Reverses the encoding: -1 becomes null, and any other value becomes a new Date with the
        // same milliseconds, so the rebuilt bean holds its own Date object rather than the
        // sender's.
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        this.ChgItemCount = in.readInt();
        this.OldBudgetTotalAmount = in.readDouble();
        this.NewBudgetTotalAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the field Android looks for when it rebuilds this bean from a Parcel; both
     * methods simply delegate.
     */
    public static final Creator<BudgetChangeNewBean> CREATOR = new Creator<BudgetChangeNewBean>() {
        @Override
        public BudgetChangeNewBean createFromParcel(Parcel source) {
            return new BudgetChangeNewBean(source);
        }

        @Override
        public BudgetChangeNewBean[] newArray(int size) {
            return new BudgetChangeNewBean[size];
        }
    };
}
