/*
 * Describes one line of a material bill: the material's name, code, spec and brand, the
 * publisher's requested quantity and unit, the confirmed sign-off quantity and unit, the
 * electronic warehousing quantity and date, check and install status codes, remarks and two rates.
 * The unit getters turn a missing unit, or one containing the text "null", into an empty string
 * for display, while the raw value is kept and parcelled unchanged. The State annotation lists the
 * three warehousing codes 0, 1 and 2. writeToParcel and the Parcel constructor move twenty fields
 * and must keep one shared order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 材料单明细实体类
 */
public class MaterialOrderDetail implements Parcelable {

    /**
     * 入库状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        //待入库
        int UNCONFIRMED = 0;
        //部分入库
        int COMFIRMED = 1;
        //已入库
        int ALL_CONFIRMED = 2;
    }

    /**
     * Key of this line; MaterialPicture stores the same value in its BillDetailId column to tie
     * pictures to a line.
     */
    private int BillDetailId;
    private String MaterialName;
    private String MaterialCode;
    private String Spec;
    private double SaleNum; //发布方申请量
    private String SaleUnit;
    private double BuyNum; //签收确认量
    private String BuyUnit;
    private int WorkCheckedStatus;
    /**
     * Starts as an empty string so an object made with the no-arg constructor returns "" until
     * set; after a Parcel round trip it can still be null if null was written.
     */
    private String WorkCheckedRemark = "";
    private int TotalCount;
    private String SubCount;
    private String Remark2;
    private String Remark;
    private double WorkerCheckedNum; // 电子入库量
    private String WorkerCheckedDate; // 电子入库时间
    private String BrandCategory;
    private int MBPInStallStatus;
    /**
     * Both rates are only stored and parcelled here; no quantity is converted in this class.
     */
    private double BuyToStockRate;
    private double SaleToStockRate;

    public int getMBPInStallStatus() {
        return MBPInStallStatus;
    }

    public void setMBPInStallStatus(int MBPInStallStatus) {
        this.MBPInStallStatus = MBPInStallStatus;
    }

    public double getBuyToStockRate() {
        return BuyToStockRate;
    }

    public void setBuyToStockRate(double BuyToStockRate) {
        this.BuyToStockRate = BuyToStockRate;
    }

    public double getSaleToStockRate() {
        return SaleToStockRate;
    }

    public void setSaleToStockRate(double SaleToStockRate) {
        this.SaleToStockRate = SaleToStockRate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public double getBuyNum() {
        return BuyNum;
    }

    public void setBuyNum(double BuyNum) {
        this.BuyNum = BuyNum;
    }

    public String getBuyUnit() {
        // contains matches "null" anywhere in the value, so both "null" and "kg(null)" give "",
        // while "kg" is returned as is.
        if (BuyUnit == null || BuyUnit.contains("null")) return "";
        return BuyUnit;
    }

    public void setBuyUnit(String BuyUnit) {
        this.BuyUnit = BuyUnit;
    }


    public String getBrandCategory() {
        return BrandCategory;
    }

    public void setBrandCategory(String BrandCategory) {
        this.BrandCategory = BrandCategory;
    }

    public int getBillDetailId() {
        return BillDetailId;
    }

    public void setBillDetailId(int BillDetailId) {
        this.BillDetailId = BillDetailId;
    }

    public String getMaterialName() {
        return MaterialName;
    }

    public void setMaterialName(String MaterialName) {
        this.MaterialName = MaterialName;
    }

    public String getMaterialCode() {
        return MaterialCode;
    }

    public void setMaterialCode(String MaterialCode) {
        this.MaterialCode = MaterialCode;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public double getSaleNum() {
        return SaleNum;
    }

    public void setSaleNum(double SaleNum) {
        this.SaleNum = SaleNum;
    }

    public String getSaleUnit() {
        // Same filter as getBuyUnit: null or any value containing "null" becomes "".
        if (SaleUnit == null || SaleUnit.contains("null")) return "";
        return SaleUnit;
    }

    public void setSaleUnit(String SaleUnit) {
        this.SaleUnit = SaleUnit;
    }

    public int getWorkCheckedStatus() {
        return WorkCheckedStatus;
    }

    public void setWorkCheckedStatus(int WorkCheckedStatus) {
        this.WorkCheckedStatus = WorkCheckedStatus;
    }

    public String getWorkCheckedRemark() {
        return WorkCheckedRemark;
    }

    public void setWorkCheckedRemark(String WorkCheckedRemark) {
        this.WorkCheckedRemark = WorkCheckedRemark;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getSubCount() {
        return SubCount;
    }

    public void setSubCount(String SubCount) {
        this.SubCount = SubCount;
    }

    public String getRemark2() {
        return Remark2;
    }

    public void setRemark2(String Remark2) {
        this.Remark2 = Remark2;
    }

    public double getWorkerCheckedNum() {
        return WorkerCheckedNum;
    }

    public void setWorkerCheckedNum(double WorkerCheckedNum) {
        this.WorkerCheckedNum = WorkerCheckedNum;
    }

    public String getWorkerCheckedDate() {
        return WorkerCheckedDate;
    }

    public void setWorkerCheckedDate(String WorkerCheckedDate) {
        this.WorkerCheckedDate = WorkerCheckedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order of the twenty writes must match MaterialOrderDetail(Parcel) field for field;
        // adding a field means adding it at the same position in both.
        dest.writeInt(this.BillDetailId);
        dest.writeString(this.MaterialName);
        dest.writeString(this.MaterialCode);
        dest.writeString(this.Spec);
        dest.writeDouble(this.SaleNum);
        // The raw SaleUnit is written, not getSaleUnit(), so a "null" text survives the round trip
        // and is only hidden again by the getter.
        dest.writeString(this.SaleUnit);
        dest.writeDouble(this.BuyNum);
        dest.writeString(this.BuyUnit);
        dest.writeInt(this.WorkCheckedStatus);
        dest.writeString(this.WorkCheckedRemark);
        dest.writeInt(this.TotalCount);
        dest.writeString(this.SubCount);
        dest.writeString(this.Remark2);
        dest.writeString(this.Remark);
        dest.writeDouble(this.WorkerCheckedNum);
        dest.writeString(this.WorkerCheckedDate);
        dest.writeString(this.BrandCategory);
        dest.writeInt(this.MBPInStallStatus);
        dest.writeDouble(this.BuyToStockRate);
        dest.writeDouble(this.SaleToStockRate);
    }

    public MaterialOrderDetail() {
    }

    /**
     * Reads back in write order; WorkCheckedRemark is overwritten here, so its "" default does not
     * apply to parcelled objects.
     */
    protected MaterialOrderDetail(Parcel in) {
        this.BillDetailId = in.readInt();
        this.MaterialName = in.readString();
        this.MaterialCode = in.readString();
        this.Spec = in.readString();
        this.SaleNum = in.readDouble();
        this.SaleUnit = in.readString();
        this.BuyNum = in.readDouble();
        this.BuyUnit = in.readString();
        this.WorkCheckedStatus = in.readInt();
        this.WorkCheckedRemark = in.readString();
        this.TotalCount = in.readInt();
        this.SubCount = in.readString();
        this.Remark2 = in.readString();
        this.Remark = in.readString();
        this.WorkerCheckedNum = in.readDouble();
        this.WorkerCheckedDate = in.readString();
        this.BrandCategory = in.readString();
        this.MBPInStallStatus = in.readInt();
        this.BuyToStockRate = in.readDouble();
        this.SaleToStockRate = in.readDouble();
    }

    /**
     * Used by Android, and by MaterialOrderList through createTypedArrayList, to rebuild items
     * from a Parcel.
     */
    public static final Parcelable.Creator<MaterialOrderDetail> CREATOR = new Parcelable.Creator<MaterialOrderDetail>() {
        @Override
        public MaterialOrderDetail createFromParcel(Parcel source) {
            return new MaterialOrderDetail(source);
        }

        @Override
        public MaterialOrderDetail[] newArray(int size) {
            return new MaterialOrderDetail[size];
        }
    };
}
