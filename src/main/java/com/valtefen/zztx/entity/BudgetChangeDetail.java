/*
 * Holds one material line of a change order: an id, names and spec, a package code, unit prices,
 * and original and new values for quantity, standard quantity, upgrade price and total amount,
 * plus a change amount. Gson fills each field from the JSON key of the same name, except
 * BrandCategory, which is read from SourceBrandCategory. Nothing here derives one value from
 * another; totals and ChangeAmount are kept exactly as received or set. All 18 fields go through
 * the Parcel in declaration order, and BudgetChange uses CREATOR to rebuild its Details list.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BudgetChangeDetail implements Parcelable {
    /**
     * DetailId : 主键Id
     * SourceName : 材料名称
     * SourceUnit : 单位
     * Price : 材料单价
     * OriginalNum : 原数量
     * OriginalStandardNum : 原定额数量
     * OriginalUpgradePrice : 原升序单价
     * OriginalAmount : 原总价
     * NewAmount : 新总价
     */

    private int DetailId;
    /**
     * New and original values are independent doubles and no setter updates a related field, so a
     * caller that changes NewNum must also set NewAmount and ChangeAmount itself if they are to
     * agree.
     */
    private double NewNum;
    private double OriginalNum;
    private double Price;
    private double OriginalPrice;
    private String SourceName;
    private String SourceSpec;
    private String SourceUnit;
    private String MasterName;
    /**
     * The JSON key differs from the field name, so the field can be renamed without affecting
     * parsing, but the annotation value must match what the server sends.
     */
    @SerializedName("SourceBrandCategory")
    private String BrandCategory;
    private double OriginalUpgradePrice;
    private double NewUpgradePrice;
    private double OriginalStandardNum;
    private double NewStandardNum;
    private double OriginalAmount;
    private double NewAmount;
    private double ChangeAmount;
    private String PackageCode;

    public String getPackageCode() {
        return PackageCode;
    }

    public void setPackageCode(String packageCode) {
        PackageCode = packageCode;
    }

    public double getOriginalUpgradePrice() {
        return OriginalUpgradePrice;
    }

    public void setOriginalUpgradePrice(double originalUpgradePrice) {
        OriginalUpgradePrice = originalUpgradePrice;
    }

    public String getBrandCategory() {
        return BrandCategory;
    }

    public void setBrandCategory(String brandCategory) {
        BrandCategory = brandCategory;
    }

    public double getNewUpgradePrice() {
        return NewUpgradePrice;
    }

    public void setNewUpgradePrice(double newUpgradePrice) {
        NewUpgradePrice = newUpgradePrice;
    }

    public double getOriginalStandardNum() {
        return OriginalStandardNum;
    }

    public void setOriginalStandardNum(double originalStandardNum) {
        OriginalStandardNum = originalStandardNum;
    }

    public double getNewStandardNum() {
        return NewStandardNum;
    }

    public void setNewStandardNum(double newStandardNum) {
        NewStandardNum = newStandardNum;
    }

    public double getOriginalAmount() {
        return OriginalAmount;
    }

    public void setOriginalAmount(double originalAmount) {
        OriginalAmount = originalAmount;
    }

    public double getNewAmount() {
        return NewAmount;
    }

    public void setNewAmount(double newAmount) {
        NewAmount = newAmount;
    }

    public double getChangeAmount() {
        return ChangeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        ChangeAmount = changeAmount;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public int getDetailId() {
        return DetailId;
    }

    public void setDetailId(int detailId) {
        DetailId = detailId;
    }

    public double getNewNum() {
        return NewNum;
    }

    public void setNewNum(double newNum) {
        NewNum = newNum;
    }

    public double getOriginalNum() {
        return OriginalNum;
    }

    public void setOriginalNum(double originalNum) {
        OriginalNum = originalNum;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getSourceSpec() {
        return SourceSpec;
    }

    public void setSourceSpec(String sourceSpec) {
        SourceSpec = sourceSpec;
    }

    public String getSourceUnit() {
        return SourceUnit;
    }

    public void setSourceUnit(String sourceUnit) {
        SourceUnit = sourceUnit;
    }

    public String getMasterName() {
        return MasterName;
    }

    public void setMasterName(String masterName) {
        MasterName = masterName;
    }

    /**
     * Leaves every number at 0 and every string null until it is set.
     */
    public BudgetChangeDetail() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    /**
     * The layout is one int, four doubles, five strings, seven doubles and then one string. The
     * Parcel constructor reads the same sequence, so any new field has to go at matching positions
     * in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.DetailId);
        dest.writeDouble(this.NewNum);
        dest.writeDouble(this.OriginalNum);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.OriginalPrice);
        dest.writeString(this.SourceName);
        dest.writeString(this.SourceSpec);
        dest.writeString(this.SourceUnit);
        dest.writeString(this.MasterName);
        dest.writeString(this.BrandCategory);
        dest.writeDouble(this.OriginalUpgradePrice);
        dest.writeDouble(this.NewUpgradePrice);
        dest.writeDouble(this.OriginalStandardNum);
        dest.writeDouble(this.NewStandardNum);
        dest.writeDouble(this.OriginalAmount);
        dest.writeDouble(this.NewAmount);
        dest.writeDouble(this.ChangeAmount);
        dest.writeString(this.PackageCode);
    }

    /**
     * The reads mirror the writes one for one; if they ever drift apart, every later field gets
     * the wrong value from the parcel.
     */
    protected BudgetChangeDetail(Parcel in) {
        this.DetailId = in.readInt();
        this.NewNum = in.readDouble();
        this.OriginalNum = in.readDouble();
        this.Price = in.readDouble();
        this.OriginalPrice = in.readDouble();
        this.SourceName = in.readString();
        this.SourceSpec = in.readString();
        this.SourceUnit = in.readString();
        this.MasterName = in.readString();
        this.BrandCategory = in.readString();
        this.OriginalUpgradePrice = in.readDouble();
        this.NewUpgradePrice = in.readDouble();
        this.OriginalStandardNum = in.readDouble();
        this.NewStandardNum = in.readDouble();
        this.OriginalAmount = in.readDouble();
        this.NewAmount = in.readDouble();
        this.ChangeAmount = in.readDouble();
        this.PackageCode = in.readString();
    }

    /**
     * BudgetChange passes this to createTypedArrayList to rebuild each element of its Details
     * list.
     */
    public static final Creator<BudgetChangeDetail> CREATOR = new Creator<BudgetChangeDetail>() {
        @Override
        public BudgetChangeDetail createFromParcel(Parcel source) {
            return new BudgetChangeDetail(source);
        }

        @Override
        public BudgetChangeDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel to fill.
            return new BudgetChangeDetail[size];
        }
    };
}
