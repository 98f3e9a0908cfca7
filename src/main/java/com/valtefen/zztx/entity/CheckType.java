/*
 * Holds one visit type with its type id, name, allowed visit count, state, four boolean flags and
 * the next visit date, and passes it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor use one fixed order that differs from the order the fields are declared
 * in. Booleans go as single bytes, and the nullable Date is encoded as epoch milliseconds with -1
 * standing for null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 回访类型
 */
public class CheckType implements Parcelable {

    public CheckType() {
    }

    //是否存在可发送给客户的明细
    private boolean IsExistSendCustomer;

    public boolean isExistSendCustomer() {
        return IsExistSendCustomer;
    }

    public void setExistSendCustomer(boolean existSendCustomer) {
        IsExistSendCustomer = existSendCustomer;
    }

    //属否可发送
    private boolean EnableSendToCustomer;

    public boolean isEnableSendToCustomer() {
        return EnableSendToCustomer;
    }

    public void setEnableSendToCustomer(boolean enableSendToCustomer) {
        EnableSendToCustomer = enableSendToCustomer;
    }

    //是否客户收货确认
    private boolean IsCustomerConfirm;

    public boolean isCustomerConfirm() {
        return IsCustomerConfirm;
    }

    public void setCustomerConfirm(boolean customerConfirm) {
        IsCustomerConfirm = customerConfirm;
    }

    //下次回访/拜访日期
    private Date NextAcceptDate;

    public Date getNextAcceptDate() {
        return NextAcceptDate;
    }

    public void setNextAcceptDate(Date nextAcceptDate) {
        NextAcceptDate = nextAcceptDate;
    }

    //是否可执行
    private boolean IsCando;

    public boolean isCando() {
        return IsCando;
    }

    public void setCando(boolean cando) {
        IsCando = cando;
    }

    //问卷类型Id
    private long QuesNaireTypeId;

    public long getQuesNaireTypeId() {
        return QuesNaireTypeId;
    }

    public void setQuesNaireTypeId(long quesNaireTypeId) {
        QuesNaireTypeId = quesNaireTypeId;
    }

    //类型名字
    private String TypeName;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    //可拜访次数
    private int AcceptCount;

    public int getAcceptCount() {
        return AcceptCount;
    }

    public void setAcceptCount(int acceptCount) {
        AcceptCount = acceptCount;
    }

    //问卷状态
    private int AcceptState;

    public int getAcceptState() {
        return AcceptState;
    }

    public void setAcceptState(int acceptState) {
        AcceptState = acceptState;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order starts with QuesNaireTypeId, TypeName, AcceptCount and AcceptState and
        // then writes the four flags; the constructor below must read in exactly this order, not
        // in declaration order.
        dest.writeLong(this.QuesNaireTypeId);
        dest.writeString(this.TypeName);
        dest.writeInt(this.AcceptCount);
        dest.writeInt(this.AcceptState);
        dest.writeByte(this.IsCando ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCustomerConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsExistSendCustomer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.EnableSendToCustomer ? (byte) 1 : (byte) 0);
        // A Date is not written directly, so it goes as its getTime() milliseconds, and a null
        // date is written as -1. Example: a date 1000 ms after the epoch is written as 1000 and
        // read back as new Date(1000).
        dest.writeLong(this.NextAcceptDate != null ? this.NextAcceptDate.getTime() : -1);
    }

    protected CheckType(Parcel in) {
        this.QuesNaireTypeId = in.readLong();
        this.TypeName = in.readString();
        this.AcceptCount = in.readInt();
        this.AcceptState = in.readInt();
        this.IsCando = in.readByte() != 0;
        this.IsCustomerConfirm = in.readByte() != 0;
        this.IsExistSendCustomer = in.readByte() != 0;
        this.EnableSendToCustomer = in.readByte() != 0;
        // This reverses the encoding above: -1 restores null, and any other value builds a new
        // Date, so the rebuilt object does not share a Date instance with the original.
        long tmpNextAcceptDate = in.readLong();
        this.NextAcceptDate = tmpNextAcceptDate == -1 ? null : new Date(tmpNextAcceptDate);
    }

    public static final Creator<CheckType> CREATOR = new Creator<CheckType>() {
        @Override
        public CheckType createFromParcel(Parcel source) {
            return new CheckType(source);
        }

        @Override
        public CheckType[] newArray(int size) {
            return new CheckType[size];
        }
    };
}
