/*
 * Describes the header of one material bill: its id and number, the supplier, status codes for
 * worker check, acceptance, install, delivery and warehousing, counts of confirmed, partly
 * confirmed and unconfirmed items, picture counts, an offline-saved flag and four optional dates.
 * Fields are parcelled as ints, strings and a boolean byte, followed by the four dates as epoch
 * milliseconds. A missing date travels as -1 and comes back as null, so the dates must stay last
 * and in the same order on both sides.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * @description 材料单发布实体类
 */
public class MaterialOrderMaster implements Parcelable {

    private int BillMasterID;
    private String BillNo;
    private String SupplyName;
    private int WorkerCheckedStatus;
    private int MBPAcceptStatus;
    private int MBPInstallStatus;
    private int PlaceStatus; //入库状态
    /**
     * ConfirmNum, PartialNum and UnFirmNum are stored as given; nothing here checks them against
     * each other or against a detail list.
     */
    private int ConfirmNum;
    private int PartialNum;
    private int UnFirmNum;
    private String Remark1;
    private int TotalPictureCount;
    private int UnUploadCount;
    private int BillType;
    private int MBPDeliverStatus;
    private boolean IsOffGenerate;    //记录是否是离线保存的数据
    /**
     * Set explicitly to 0; a value the caller never sets still parcels as 0.
     */
    private int BillPicCount = 0;
    /**
     * Getters for these dates hand out the stored Date object itself, so a caller that changes it
     * changes this bill as well.
     */
    private Date MBPAcceptDate; //执行方签收时间
    private Date MBPInstallDate; //安装时间
    private Date MBPDeliverDate; //发货时间
    private Date PlaceDate;    //入库时间

    public Date getMBPAcceptDate() {
        return MBPAcceptDate;
    }

    public void setMBPAcceptDate(Date MBPAcceptDate) {
        this.MBPAcceptDate = MBPAcceptDate;
    }

    public Date getMBPInstallDate() {
        return MBPInstallDate;
    }

    public void setMBPInstallDate(Date MBPInstallDate) {
        this.MBPInstallDate = MBPInstallDate;
    }

    public Date getMBPDeliverDate() {
        return MBPDeliverDate;
    }

    public void setMBPDeliverDate(Date MBPDeliverDate) {
        this.MBPDeliverDate = MBPDeliverDate;
    }

    public Date getPlaceDate() {
        return PlaceDate;
    }

    public void setPlaceDate(Date placeDate) {
        PlaceDate = placeDate;
    }

    public int getBillPicCount() {
        return BillPicCount;
    }

    public void setBillPicCount(int billPicCount) {
        BillPicCount = billPicCount;
    }

    public MaterialOrderMaster() {
    }

    public boolean isOffGenerate() {
        return IsOffGenerate;
    }

    public void setOffGenerate(boolean offGenerate) {
        IsOffGenerate = offGenerate;
    }

    public int getBillMasterID() {
        return BillMasterID;
    }

    public void setBillMasterID(int BillMasterID) {
        this.BillMasterID = BillMasterID;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public String getSupplyName() {
        return SupplyName;
    }

    public void setSupplyName(String SupplyName) {
        this.SupplyName = SupplyName;
    }

    public int getWorkerCheckedStatus() {
        return WorkerCheckedStatus;
    }

    public void setWorkerCheckedStatus(int WorkerCheckedStatus) {
        this.WorkerCheckedStatus = WorkerCheckedStatus;
    }

    public int getMBPAcceptStatus() {
        return MBPAcceptStatus;
    }

    public void setMBPAcceptStatus(int MBPAcceptStatus) {
        this.MBPAcceptStatus = MBPAcceptStatus;
    }

    public int getMBPInstallStatus() {
        return MBPInstallStatus;
    }

    public void setMBPInstallStatus(int MBPInstallStatus) {
        this.MBPInstallStatus = MBPInstallStatus;
    }

    public int getPlaceStatus() {
        return PlaceStatus;
    }

    public void setPlaceStatus(int PlaceStatus) {
        this.PlaceStatus = PlaceStatus;
    }

    public int getConfirmNum() {
        return ConfirmNum;
    }

    public void setConfirmNum(int ConfirmNum) {
        this.ConfirmNum = ConfirmNum;
    }

    public int getPartialNum() {
        return PartialNum;
    }

    public void setPartialNum(int PartialNum) {
        this.PartialNum = PartialNum;
    }

    public int getUnFirmNum() {
        return UnFirmNum;
    }

    public void setUnFirmNum(int UnFirmNum) {
        this.UnFirmNum = UnFirmNum;
    }

    public String getRemark1() {
        return Remark1;
    }

    public void setRemark1(String Remark1) {
        this.Remark1 = Remark1;
    }


    public int getTotalPictureCount() {
        return TotalPictureCount;
    }

    public void setTotalPictureCount(int TotalPictureCount) {
        this.TotalPictureCount = TotalPictureCount;
    }

    public int getUnUploadCount() {
        return UnUploadCount;
    }

    public void setUnUploadCount(int UnUploadCount) {
        this.UnUploadCount = UnUploadCount;
    }

    public int getBillType() {
        return BillType;
    }

    public void setBillType(int BillType) {
        this.BillType = BillType;
    }

    public int getMBPDeliverStatus() {
        return MBPDeliverStatus;
    }

    public void setMBPDeliverStatus(int MBPDeliverStatus) {
        this.MBPDeliverStatus = MBPDeliverStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.BillMasterID);
        dest.writeString(this.BillNo);
        dest.writeString(this.SupplyName);
        dest.writeInt(this.WorkerCheckedStatus);
        dest.writeInt(this.MBPAcceptStatus);
        dest.writeInt(this.MBPInstallStatus);
        dest.writeInt(this.PlaceStatus);
        dest.writeInt(this.ConfirmNum);
        dest.writeInt(this.PartialNum);
        dest.writeInt(this.UnFirmNum);
        dest.writeString(this.Remark1);
        dest.writeInt(this.TotalPictureCount);
        dest.writeInt(this.UnUploadCount);
        dest.writeInt(this.BillType);
        dest.writeInt(this.MBPDeliverStatus);
        // The offline flag goes out as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.IsOffGenerate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.BillPicCount);
        // Each date is written as its getTime() in milliseconds, or -1 when null; a date whose
        // time is exactly -1 ms is therefore read back as null.
        dest.writeLong(this.MBPAcceptDate != null ? this.MBPAcceptDate.getTime() : -1);
        dest.writeLong(this.MBPInstallDate != null ? this.MBPInstallDate.getTime() : -1);
        dest.writeLong(this.MBPDeliverDate != null ? this.MBPDeliverDate.getTime() : -1);
        dest.writeLong(this.PlaceDate != null ? this.PlaceDate.getTime() : -1);
    }

    /**
     * Reads the same sequence writeToParcel wrote: ints and strings first, the offline byte,
     * BillPicCount, then the four dates.
     */
    protected MaterialOrderMaster(Parcel in) {
        this.BillMasterID = in.readInt();
        this.BillNo = in.readString();
        this.SupplyName = in.readString();
        this.WorkerCheckedStatus = in.readInt();
        this.MBPAcceptStatus = in.readInt();
        this.MBPInstallStatus = in.readInt();
        this.PlaceStatus = in.readInt();
        this.ConfirmNum = in.readInt();
        this.PartialNum = in.readInt();
        this.UnFirmNum = in.readInt();
        this.Remark1 = in.readString();
        this.TotalPictureCount = in.readInt();
        this.UnUploadCount = in.readInt();
        this.BillType = in.readInt();
        this.MBPDeliverStatus = in.readInt();
        this.IsOffGenerate = in.readByte() != 0;
        this.BillPicCount = in.readInt();
        long tmpMBPAcceptDate = in.readLong();
        // -1 marks a date that was null when written; any other value, including 0, becomes a new
        // Date.
        this.MBPAcceptDate = tmpMBPAcceptDate == -1 ? null : new Date(tmpMBPAcceptDate);
        long tmpMBPInstallDate = in.readLong();
        this.MBPInstallDate = tmpMBPInstallDate == -1 ? null : new Date(tmpMBPInstallDate);
        long tmpMBPDeliverDate = in.readLong();
        this.MBPDeliverDate = tmpMBPDeliverDate == -1 ? null : new Date(tmpMBPDeliverDate);
        long tmpPlaceDate = in.readLong();
        this.PlaceDate = tmpPlaceDate == -1 ? null : new Date(tmpPlaceDate);
    }

    /**
     * Used by MaterialOrderList's createTypedArrayList and by Android to rebuild headers from a
     * Parcel.
     */
    public static final Parcelable.Creator<MaterialOrderMaster> CREATOR = new Parcelable.Creator<MaterialOrderMaster>() {
        @Override
        public MaterialOrderMaster createFromParcel(Parcel source) {
            return new MaterialOrderMaster(source);
        }

        @Override
        public MaterialOrderMaster[] newArray(int size) {
            return new MaterialOrderMaster[size];
        }
    };
}
