/*
 * Holds one material record with ids, codes, names, quantities, units, rates, a date, remarks and
 * several boolean flags, and carries it in two forms. As JSON through Gson, the @Expose and
 * @SerializedName annotations on the fields choose what is read and what is written. As an Android
 * Parcel, it goes through writeToParcel, the Parcel constructor and CREATOR, which must keep one
 * shared field order. Identity for equals and hashCode rests on just four fields, so records that
 * differ only in quantities or flags still compare equal. Several boolean fields have two accessor
 * pairs that read and write the same field.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Implementing Parcelable lets instances travel in Intents and Bundles. The equals and hashCode
 * overrides let it serve in list lookups and hash-based collections.
 */
public class Material implements Parcelable {


    public String getSupplyName() {
        return SupplyName;
    }

    public void setSupplyName(String supplyName) {
        SupplyName = supplyName;
    }

    public int getSupplyId() {
        return SupplyId;
    }

    public void setSupplyId(int supplyId) {
        SupplyId = supplyId;
    }

    public int getPurchaseCycle() {
        return PurchaseCycle;
    }

    public void setPurchaseCycle(int purchaseCycle) {
        PurchaseCycle = purchaseCycle;
    }

    public String getBudgetRemark() {
        return BudgetRemark;
    }

    public void setBudgetRemark(String budgetRemark) {
        BudgetRemark = budgetRemark;
    }

    public boolean isMeasure() {
        return IsMeasure;
    }

    public void setMeasure(boolean measure) {
        IsMeasure = measure;
    }

    public boolean isCanApply() {
        return CanApply;
    }

    public void setCanApply(boolean canApply) {
        CanApply = canApply;
    }

    public int getMeasureState() {
        return MeasureState;
    }

    public void setMeasureState(int measureState) {
        MeasureState = measureState;
    }

    public double getBuyQuantity() {
        return BuyQuantity;
    }

    public void setBuyQuantity(double buyQuantity) {
        BuyQuantity = buyQuantity;
    }

    /**
     * This is the primitive overload of setBillNum. A call with a plain double picks this one, and
     * a call with a boxed Double picks the overload further down.
     */
    public void setBillNum(double billNum) {
        BillNum = billNum;
    }

    public boolean isValidate() {
        return IsValidate;
    }

    public void setValidate(boolean validate) {
        IsValidate = validate;
    }

    public double getBuyToStockRate() {
        return BuyToStockRate;
    }

    public void setBuyToStockRate(double buyToStockRate) {
        BuyToStockRate = buyToStockRate;
    }

    public String getBuyUnit() {
        return BuyUnit;
    }

    public void setBuyUnit(String buyUnit) {
        BuyUnit = buyUnit;
    }

    public String getBrandCategory() {
        return BrandCategory;
    }

    public void setBrandCategory(String brandCategory) {
        BrandCategory = brandCategory;
    }

    public double getSaleToStockRate() {
        return SaleToStockRate;
    }

    public void setSaleToStockRate(double saleToStockRate) {
        SaleToStockRate = saleToStockRate;
    }

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public double getApplyQuantity() {
        return ApplyQuantity;
    }

    public String getBudgetListId() {
        return BudgetListId;
    }

    public double getJSNum() {
        return JSNum;
    }

    public int getListType() {
        return ListType;
    }

    public String getMasterName() {
        return MasterName;
    }

    public String getMaterialCode() {
        return MaterialCode;
    }

    public long getMaterialId() {
        return MaterialId;
    }

    public String getMaterialName() {
        return MaterialName;
    }

    public double getMaxApplyNum() {
        return MaxApplyNum;
    }

    public double getPhoneNum() {
        return PhoneNum;
    }

    public String getRemark() {
        return Remark;
    }

    public Date getRequiredArrivalTime() {
        return RequiredArrivalTime;
    }

    public String getSaleUnit() {
        return SaleUnit;
    }

    public String getSpec() {
        return Spec;
    }

    public String getUnit() {
        return Unit;
    }

    public void setApplyQuantity(double applyQuantity) {
        ApplyQuantity = applyQuantity;
    }

    public void setBudgetListId(String budgetListId) {
        BudgetListId = budgetListId;
    }

    public void setJSNum(double JSNum) {
        this.JSNum = JSNum;
    }

    public void setListType(int listType) {
        ListType = listType;
    }

    public void setMasterName(String masterName) {
        MasterName = masterName;
    }

    public void setMaterialCode(String materialCode) {
        MaterialCode = materialCode;
    }

    public void setMaterialId(long materialId) {
        MaterialId = materialId;
    }

    public void setMaterialName(String materialName) {
        MaterialName = materialName;
    }

    public void setMaxApplyNum(double maxApplyNum) {
        MaxApplyNum = maxApplyNum;
    }

    public void setPhoneNum(double phoneNum) {
        PhoneNum = phoneNum;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setRequiredArrivalTime(Date requiredArrivalTime) {
        RequiredArrivalTime = requiredArrivalTime;
    }

    public void setSaleUnit(String saleUnit) {
        SaleUnit = saleUnit;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Used by Gson and by callers that fill in fields through setters. The field initializers stay
     * in effect, so isChecked starts false and IsActive and isVisiable start true.
     */
    public Material() {
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRemarkToSubmit() {
        return RemarkToSubmit;
    }

    public void setRemarkToSubmit(String remarkToSubmit) {
        RemarkToSubmit = remarkToSubmit;
    }

    /**
     * Returns the primitive field boxed, so the result is never null even though the declared type
     * is Double.
     */
    public Double getBillNum() {
        return BillNum;
    }

    /**
     * Unboxes the argument into the primitive field, so a null argument throws
     * NullPointerException. Callers must pass a number.
     */
    public void setBillNum(Double billNum) {
        BillNum = billNum;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    /**
     * Two materials match when MaterialId, BudgetListId, MaterialCode and MaterialName all agree.
     * Quantities, remarks and flags are ignored, so contains or indexOf still finds an entry after
     * its quantities change.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Material.
        if (o == null || getClass() != o.getClass()) return false;

        Material material = (Material) o;

        if (MaterialId != material.MaterialId) return false;
        // Null-safe comparison: two null values count as equal, while one null and one set value
        // do not. The next two checks follow the same pattern.
        if (BudgetListId != null ? !BudgetListId.equals(material.BudgetListId) : material.BudgetListId != null)
            return false;
        if (MaterialCode != null ? !MaterialCode.equals(material.MaterialCode) : material.MaterialCode != null)
            return false;
        return MaterialName != null ? MaterialName.equals(material.MaterialName) : material.MaterialName == null;

    }

    /**
     * Combines the same four fields that equals compares, multiplying by 31 at each step and using
     * 0 for a null, so equal objects hash alike. The long id is folded to an int by XORing its
     * high and low 32 bits; for example, id 5 gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        int result = BudgetListId != null ? BudgetListId.hashCode() : 0;
        result = 31 * result + (MaterialCode != null ? MaterialCode.hashCode() : 0);
        result = 31 * result + (int) (MaterialId ^ (MaterialId >>> 32));
        result = 31 * result + (MaterialName != null ? MaterialName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name for logging, and a null string shows as the text null inside
        // the quotes.
        return "Material{" +
                "IsMeasure=" + IsMeasure +
                ", CanApply=" + CanApply +
                ", MeasureState=" + MeasureState +
                ", ApplyQuantity=" + ApplyQuantity +
                ", BudgetListId='" + BudgetListId + '\'' +
                ", JSNum=" + JSNum +
                ", ListType=" + ListType +
                ", MasterName='" + MasterName + '\'' +
                ", MaterialCode='" + MaterialCode + '\'' +
                ", MaterialId=" + MaterialId +
                ", MaterialName='" + MaterialName + '\'' +
                ", MaxApplyNum=" + MaxApplyNum +
                ", PhoneNum=" + PhoneNum +
                ", Remark='" + Remark + '\'' +
                ", RemarkToSubmit='" + RemarkToSubmit + '\'' +
                ", RequiredArrivalTime=" + RequiredArrivalTime +
                ", SaleUnit='" + SaleUnit + '\'' +
                ", Spec='" + Spec + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BillNum=" + BillNum +
                ", Area='" + Area + '\'' +
                ", isChecked=" + isChecked +
                ", IsActive=" + IsActive +
                ", IsDelete=" + IsDelete +
                ", isVisiable=" + isVisiable +
                ", BrandCategory='" + BrandCategory + '\'' +
                ", IsValidate=" + IsValidate +
                ", BuyToStockRate=" + BuyToStockRate +
                ", BuyUnit='" + BuyUnit + '\'' +
                ", SaleToStockRate=" + SaleToStockRate +
                ", BuyQuantity=" + BuyQuantity +
                ", BudgetRemark='" + BudgetRemark + '\'' +
                ", PurchaseCycle=" + PurchaseCycle +
                ", SupplyName='" + SupplyName + '\'' +
                ", SupplyId=" + SupplyId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one. A
     * field added, removed or moved must change both places the same way, or every later value is
     * read from the wrong position. Each boolean goes out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.IsMeasure ? (byte) 1 : (byte) 0);
        dest.writeByte(this.CanApply ? (byte) 1 : (byte) 0);
        dest.writeInt(this.MeasureState);
        dest.writeDouble(this.ApplyQuantity);
        dest.writeString(this.BudgetListId);
        dest.writeDouble(this.JSNum);
        dest.writeInt(this.ListType);
        dest.writeString(this.MasterName);
        dest.writeString(this.MaterialCode);
        dest.writeLong(this.MaterialId);
        dest.writeString(this.MaterialName);
        dest.writeDouble(this.MaxApplyNum);
        dest.writeDouble(this.PhoneNum);
        dest.writeString(this.Remark);
        dest.writeString(this.RemarkToSubmit);
        // A null date is sent as -1, the marker the reader turns back into null. Any other date
        // travels as epoch milliseconds.
        dest.writeLong(this.RequiredArrivalTime != null ? this.RequiredArrivalTime.getTime() : -1);
        dest.writeString(this.SaleUnit);
        dest.writeString(this.Spec);
        dest.writeString(this.Unit);
        dest.writeDouble(this.BillNum);
        dest.writeString(this.Area);
        // The four flags isChecked, IsActive, IsDelete and isVisiable go out as consecutive bytes,
        // and the reader takes them back in this same sequence.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisiable ? (byte) 1 : (byte) 0);
        dest.writeString(this.BrandCategory);
        dest.writeByte(this.IsValidate ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.BuyToStockRate);
        dest.writeString(this.BuyUnit);
        dest.writeDouble(this.SaleToStockRate);
        dest.writeDouble(this.BuyQuantity);
        dest.writeString(this.BudgetRemark);
        dest.writeInt(this.PurchaseCycle);
        dest.writeString(this.SupplyName);
        dest.writeInt(this.SupplyId);
    }

    /**
     * The get-prefixed twin of isMeasure. Both pairs touch the same IsMeasure field, so either may
     * be used.
     */
    public boolean getIsMeasure() {
        return IsMeasure;
    }

    public void setIsMeasure(boolean measure) {
        IsMeasure = measure;
    }

    /**
     * Returns the same value as isCanApply. There is no get-style setter for this flag, so
     * setCanApply serves both forms.
     */
    public boolean getCanApply() {
        return CanApply;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean active) {
        IsActive = active;
    }

    public boolean getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean delete) {
        IsDelete = delete;
    }

    public boolean getIsVisiable() {
        return isVisiable;
    }

    public void setIsVisiable(boolean visiable) {
        isVisiable = visiable;
    }

    public boolean getIsValidate() {
        return IsValidate;
    }

    public void setIsValidate(boolean validate) {
        IsValidate = validate;
    }

    @Expose(serialize = false, deserialize = false)
    private boolean isChecked=false;
    /**
     * Read from JSON but never written out. It defaults to true, and Gson keeps that value when
     * the JSON lacks the key, because it builds the object through the no-arg constructor.
     */
    @Expose(serialize = false, deserialize = true)
    private boolean IsActive=true;
    //是否可见
    private boolean isVisiable=true;
    @Expose
    private boolean IsMeasure;
    @Expose
    private boolean CanApply;
    @Expose
    private int MeasureState;
    @Expose
    private double ApplyQuantity;
    @Expose
    private String BudgetListId;
    /**
     * With serialize set to false, the value is taken from incoming JSON but left out of JSON this
     * object produces. The same holds for MasterName, MaxApplyNum, PhoneNum and SaleUnit.
     */
    @Expose(serialize = false)
    private double JSNum;
    @Expose
    private int ListType;
    @Expose(serialize = false)
    private String MasterName;
    @Expose
    private String MaterialCode;
    /**
     * Written under the key MaterialId, while on read Gson also accepts the key MaterialID.
     */
    @Expose
    @SerializedName(value = "MaterialId", alternate = "MaterialID")
    private long MaterialId;
    @Expose
    private String MaterialName;
    @Expose(serialize = false)
    private double MaxApplyNum;
    @Expose(serialize = false)
    private double PhoneNum;
    @Expose
    private String Remark;
    @Expose
    private String RemarkToSubmit;
    @Expose
    private Date RequiredArrivalTime;
    @Expose(serialize = false)
    private String SaleUnit;
    @Expose
    private String Spec;
    @Expose
    private String Unit;
    @Expose
    private double BillNum;
    @Expose
    private String Area;
    //删除标记
    @Expose
    private boolean IsDelete;
    //品牌
    @Expose
    private String BrandCategory;
    private boolean IsValidate;
    @Expose
    private double BuyToStockRate;
    @Expose
    private String BuyUnit;
    @Expose
    private double SaleToStockRate;
    @Expose
    private double BuyQuantity;
    @Expose
    private String BudgetRemark;
    @Expose
    private int PurchaseCycle;
    @Expose
    private String SupplyName;
    @Expose
    private int SupplyId;


    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and each boolean is true for
     * any nonzero byte.
     */
    protected Material(Parcel in) {
        this.IsMeasure = in.readByte() != 0;
        this.CanApply = in.readByte() != 0;
        this.MeasureState = in.readInt();
        this.ApplyQuantity = in.readDouble();
        this.BudgetListId = in.readString();
        this.JSNum = in.readDouble();
        this.ListType = in.readInt();
        this.MasterName = in.readString();
        this.MaterialCode = in.readString();
        this.MaterialId = in.readLong();
        this.MaterialName = in.readString();
        this.MaxApplyNum = in.readDouble();
        this.PhoneNum = in.readDouble();
        this.Remark = in.readString();
        this.RemarkToSubmit = in.readString();
        long tmpRequiredArrivalTime = in.readLong();
        // Maps the -1 marker back to null.
        this.RequiredArrivalTime = tmpRequiredArrivalTime == -1 ? null : new Date(tmpRequiredArrivalTime);
        this.SaleUnit = in.readString();
        this.Spec = in.readString();
        this.Unit = in.readString();
        this.BillNum = in.readDouble();
        this.Area = in.readString();
        this.isChecked = in.readByte() != 0;
        this.IsActive = in.readByte() != 0;
        this.IsDelete = in.readByte() != 0;
        this.isVisiable = in.readByte() != 0;
        this.BrandCategory = in.readString();
        this.IsValidate = in.readByte() != 0;
        this.BuyToStockRate = in.readDouble();
        this.BuyUnit = in.readString();
        this.SaleToStockRate = in.readDouble();
        this.BuyQuantity = in.readDouble();
        this.BudgetRemark = in.readString();
        this.PurchaseCycle = in.readInt();
        this.SupplyName = in.readString();
        this.SupplyId = in.readInt();
    }

    /**
     * Sets all 35 fields in the same order as the parcel layout. Arguments are matched by position
     * only, so the neighbouring doubles and Strings must be given in this exact order.
     */
    public Material(boolean isMeasure, boolean canApply, int measureState, double applyQuantity, String budgetListId, double jsNum, int listType, String masterName, String materialCode, long materialId, String materialName, double maxApplyNum, double phoneNum, String remark, String remarkToSubmit, Date requiredArrivalTime, String saleUnit, String spec, String unit, double billNum, String area, boolean isChecked, boolean isActive, boolean isDelete, boolean isVisiable, String brandCategory, boolean isValidate, double buyToStockRate, String buyUnit, double saleToStockRate, double buyQuantity, String budgetRemark, int purchaseCycle, String supplyName, int supplyId) {
        IsMeasure = isMeasure;
        CanApply = canApply;
        MeasureState = measureState;
        ApplyQuantity = applyQuantity;
        BudgetListId = budgetListId;
        JSNum = jsNum;
        ListType = listType;
        MasterName = masterName;
        MaterialCode = materialCode;
        MaterialId = materialId;
        MaterialName = materialName;
        MaxApplyNum = maxApplyNum;
        PhoneNum = phoneNum;
        Remark = remark;
        RemarkToSubmit = remarkToSubmit;
        RequiredArrivalTime = requiredArrivalTime;
        SaleUnit = saleUnit;
        Spec = spec;
        Unit = unit;
        BillNum = billNum;
        Area = area;
        // The this prefix is required here because the parameters isChecked and isVisiable share
        // the names of their fields.
        this.isChecked = isChecked;
        IsActive = isActive;
        IsDelete = isDelete;
        this.isVisiable = isVisiable;
        BrandCategory = brandCategory;
        IsValidate = isValidate;
        BuyToStockRate = buyToStockRate;
        BuyUnit = buyUnit;
        SaleToStockRate = saleToStockRate;
        BuyQuantity = buyQuantity;
        BudgetRemark = budgetRemark;
        PurchaseCycle = purchaseCycle;
        SupplyName = supplyName;
        SupplyId = supplyId;
    }

    /**
     * Android calls this to rebuild a Material from a Parcel, including each element of a typed
     * list such as MaterialCategory's MaterialData.
     */
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel source) {
            return new Material(source);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };

}
