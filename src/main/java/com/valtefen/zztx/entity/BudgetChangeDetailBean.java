/*
 * Holds one line of a budget change, pairing the original and new quantity, composite price,
 * budget amount, upgrade price and part of a source item with flags and descriptive text, and
 * moves it between Android components as a Parcel. Values arrive only through the setters or the
 * Parcel constructor, and no field is computed from another inside the class. writeToParcel and
 * the Parcel constructor walk the fields in one fixed order. The platform reaches that constructor
 * through CREATOR when it rebuilds an instance.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BudgetChangeDetailBean implements Parcelable {

    private int BudChgDetailId;
    private int BudChgId;
    /**
     * BudMasterId is the only long among the ids, so it is written and read with writeLong and
     * readLong; changing its type means changing both calls together.
     */
    private long BudMasterId;
    private String BudMasterName;
    private int BudgetDetailId;
    private int DetailType;
    private String SpecialCode;
    private int SourceId;
    private String SourceCode;
    private String SourceName;
    private String SourceSpec;
    private String SourceUnit;
    /**
     * The three quantity fields are independent: setting NewNum to 12 over an OriginalNum of 10
     * leaves ChgNum at whatever it held before, so a caller that wants 2 there must call setChgNum
     * itself.
     */
    private float OriginalNum;//原数量
    private float NewNum;//新数量
    private float ChgNum;//变化量
    /**
     * Prices and amounts are float, which keeps about seven significant digits; an amount of
     * 123456.78 is stored as 123456.78125, so totals built from these fields can drift in the last
     * cents.
     */
    private float OriginalComprePrice;//原综合单价
    private float NewComprePrice;//新综合单价
    private float ChgPrice;//单价变化
    /**
     * As with the quantities, ChgYSMoney is not derived here from OriginalYSMoney and NewYSMoney;
     * each of the three is set on its own.
     */
    private float OriginalYSMoney;//原预算金额
    private float NewYSMoney;//新预算金额
    private float ChgYSMoney;//金额变化
    /**
     * Each boolean defaults to false on a new instance and travels through the parcel as a single
     * byte.
     */
    private boolean IsPrivilegeItem;
    private boolean IsValuation;
    private boolean IsUpgraded;
    private String UsePriceName;
    private boolean IsCanEditPrice;
    private boolean IsCanEdit;
    private String Area;
    private String PreferentialId;
    private String Remark;
    /**
     * The two standard quantities are double while the other quantities are float, so they use
     * writeDouble and readDouble and keep about fifteen significant digits.
     */
    private double OriginalStandardNum;
    private double NewStandardNum;
    private float OriginalUpgradePrice;
    private String UpgradeName;
    private float NewUpgradePrice;
    /**
     * Like the other int fields, these read as 0 on a bean built with the no-argument constructor
     * until a setter is called.
     */
    private int OriginalPartId;//原部件
    private int NewPartId;//新部件
    private String SourceBrandCategory;
    private boolean IsChgSpecialCode;
    /**
     * These two fields are parcelled last, after IsChgSpecialCode, and are carried like the rest
     * without any special handling.
     */
    private int __State;
    private boolean __IsCheck;

    public int getBudChgDetailId() {
        return BudChgDetailId;
    }

    public void setBudChgDetailId(int BudChgDetailId) {
        this.BudChgDetailId = BudChgDetailId;
    }

    public int getBudChgId() {
        return BudChgId;
    }

    public void setBudChgId(int BudChgId) {
        this.BudChgId = BudChgId;
    }

    public long getBudMasterId() {
        return BudMasterId;
    }

    public void setBudMasterId(long BudMasterId) {
        this.BudMasterId = BudMasterId;
    }

    public String getBudMasterName() {
        return BudMasterName;
    }

    public void setBudMasterName(String BudMasterName) {
        this.BudMasterName = BudMasterName;
    }

    public int getBudgetDetailId() {
        return BudgetDetailId;
    }

    public void setBudgetDetailId(int BudgetDetailId) {
        this.BudgetDetailId = BudgetDetailId;
    }

    public int getDetailType() {
        return DetailType;
    }

    public void setDetailType(int DetailType) {
        this.DetailType = DetailType;
    }

    public String getSpecialCode() {
        return SpecialCode;
    }

    public void setSpecialCode(String SpecialCode) {
        this.SpecialCode = SpecialCode;
    }

    public int getSourceId() {
        return SourceId;
    }

    public void setSourceId(int SourceId) {
        this.SourceId = SourceId;
    }

    public String getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(String SourceCode) {
        this.SourceCode = SourceCode;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public String getSourceSpec() {
        return SourceSpec;
    }

    public void setSourceSpec(String SourceSpec) {
        this.SourceSpec = SourceSpec;
    }

    public String getSourceUnit() {
        return SourceUnit;
    }

    public void setSourceUnit(String SourceUnit) {
        this.SourceUnit = SourceUnit;
    }

    public float getOriginalNum() {
        return OriginalNum;
    }

    public void setOriginalNum(float OriginalNum) {
        this.OriginalNum = OriginalNum;
    }

    public float getNewNum() {
        return NewNum;
    }

    public void setNewNum(float NewNum) {
        this.NewNum = NewNum;
    }

    public float getChgNum() {
        return ChgNum;
    }

    public void setChgNum(float ChgNum) {
        this.ChgNum = ChgNum;
    }

    public float getOriginalComprePrice() {
        return OriginalComprePrice;
    }

    public void setOriginalComprePrice(float OriginalComprePrice) {
        this.OriginalComprePrice = OriginalComprePrice;
    }

    public float getNewComprePrice() {
        return NewComprePrice;
    }

    public void setNewComprePrice(float NewComprePrice) {
        this.NewComprePrice = NewComprePrice;
    }

    public float getChgPrice() {
        return ChgPrice;
    }

    public void setChgPrice(float ChgPrice) {
        this.ChgPrice = ChgPrice;
    }

    public float getOriginalYSMoney() {
        return OriginalYSMoney;
    }

    public void setOriginalYSMoney(float OriginalYSMoney) {
        this.OriginalYSMoney = OriginalYSMoney;
    }

    public float getNewYSMoney() {
        return NewYSMoney;
    }

    public void setNewYSMoney(float NewYSMoney) {
        this.NewYSMoney = NewYSMoney;
    }

    public float getChgYSMoney() {
        return ChgYSMoney;
    }

    public void setChgYSMoney(float ChgYSMoney) {
        this.ChgYSMoney = ChgYSMoney;
    }

    /**
     * The boolean accessors drop the Is prefix of their fields, so under JavaBeans naming this
     * pair describes a property called privilegeItem rather than isPrivilegeItem; the same holds
     * for the other Is fields.
     */
    public boolean isPrivilegeItem() {
        return IsPrivilegeItem;
    }

    public void setPrivilegeItem(boolean PrivilegeItem) {
        IsPrivilegeItem = PrivilegeItem;
    }

    public boolean isValuation() {
        return IsValuation;
    }

    public void setValuation(boolean Valuation) {
        IsValuation = Valuation;
    }

    public boolean isUpgraded() {
        return IsUpgraded;
    }

    public void setUpgraded(boolean Upgraded) {
        IsUpgraded = Upgraded;
    }

    public String getUsePriceName() {
        return UsePriceName;
    }

    public void setUsePriceName(String UsePriceName) {
        this.UsePriceName = UsePriceName;
    }

    public boolean isCanEditPrice() {
        return IsCanEditPrice;
    }

    public void setCanEditPrice(boolean CanEditPrice) {
        IsCanEditPrice = CanEditPrice;
    }

    public boolean isCanEdit() {
        return IsCanEdit;
    }

    public void setCanEdit(boolean CanEdit) {
        IsCanEdit = CanEdit;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getPreferentialId() {
        return PreferentialId;
    }

    public void setPreferentialId(String PreferentialId) {
        this.PreferentialId = PreferentialId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public double getOriginalStandardNum() {
        return OriginalStandardNum;
    }

    public void setOriginalStandardNum(double OriginalStandardNum) {
        this.OriginalStandardNum = OriginalStandardNum;
    }

    public double getNewStandardNum() {
        return NewStandardNum;
    }

    public void setNewStandardNum(double NewStandardNum) {
        this.NewStandardNum = NewStandardNum;
    }

    public float getOriginalUpgradePrice() {
        return OriginalUpgradePrice;
    }

    public void setOriginalUpgradePrice(float OriginalUpgradePrice) {
        this.OriginalUpgradePrice = OriginalUpgradePrice;
    }

    public String getUpgradeName() {
        return UpgradeName;
    }

    public void setUpgradeName(String UpgradeName) {
        this.UpgradeName = UpgradeName;
    }

    public float getNewUpgradePrice() {
        return NewUpgradePrice;
    }

    public void setNewUpgradePrice(float NewUpgradePrice) {
        this.NewUpgradePrice = NewUpgradePrice;
    }

    public int getOriginalPartId() {
        return OriginalPartId;
    }

    public void setOriginalPartId(int OriginalPartId) {
        this.OriginalPartId = OriginalPartId;
    }

    public int getNewPartId() {
        return NewPartId;
    }

    public void setNewPartId(int NewPartId) {
        this.NewPartId = NewPartId;
    }

    public String getSourceBrandCategory() {
        return SourceBrandCategory;
    }

    public void setSourceBrandCategory(String SourceBrandCategory) {
        this.SourceBrandCategory = SourceBrandCategory;
    }

    public boolean isChgSpecialCode() {
        return IsChgSpecialCode;
    }

    public void setChgSpecialCode(boolean ChgSpecialCode) {
        IsChgSpecialCode = ChgSpecialCode;
    }

    /**
     * The accessors for the double-underscore fields keep the underscores, giving get__State,
     * set__State, is__IsCheck and set__IsCheck.
     */
    public int get__State() {
        return __State;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    public boolean is__IsCheck() {
        return __IsCheck;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    /**
     * Leaves every number at 0, every boolean false and every String null; null Strings can still
     * be parcelled, since writeString accepts null and readString returns it as null.
     */
    public BudgetChangeDetailBean() {
    }


    /**
     * Writes all 41 fields in the order they are declared, and the Parcel constructor must read
     * them in exactly that order with matching types. A Parcel carries no field names, so adding a
     * write without the matching read shifts every later value; for example, a float would be read
     * where an int was written. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.BudChgDetailId);
        dest.writeInt(this.BudChgId);
        dest.writeLong(this.BudMasterId);
        dest.writeString(this.BudMasterName);
        dest.writeInt(this.BudgetDetailId);
        dest.writeInt(this.DetailType);
        dest.writeString(this.SpecialCode);
        dest.writeInt(this.SourceId);
        dest.writeString(this.SourceCode);
        dest.writeString(this.SourceName);
        dest.writeString(this.SourceSpec);
        dest.writeString(this.SourceUnit);
        dest.writeFloat(this.OriginalNum);
        dest.writeFloat(this.NewNum);
        dest.writeFloat(this.ChgNum);
        dest.writeFloat(this.OriginalComprePrice);
        dest.writeFloat(this.NewComprePrice);
        dest.writeFloat(this.ChgPrice);
        dest.writeFloat(this.OriginalYSMoney);
        dest.writeFloat(this.NewYSMoney);
        dest.writeFloat(this.ChgYSMoney);
        // Booleans become one byte, 1 for true and 0 for false.
        dest.writeByte(this.IsPrivilegeItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsValuation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsUpgraded ? (byte) 1 : (byte) 0);
        dest.writeString(this.UsePriceName);
        dest.writeByte(this.IsCanEditPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.Area);
        dest.writeString(this.PreferentialId);
        dest.writeString(this.Remark);
        // The two doubles take eight bytes each, against four for the float fields around them, so
        // the reading side must use readDouble at the same position.
        dest.writeDouble(this.OriginalStandardNum);
        dest.writeDouble(this.NewStandardNum);
        dest.writeFloat(this.OriginalUpgradePrice);
        dest.writeString(this.UpgradeName);
        dest.writeFloat(this.NewUpgradePrice);
        dest.writeInt(this.OriginalPartId);
        dest.writeInt(this.NewPartId);
        dest.writeString(this.SourceBrandCategory);
        dest.writeByte(this.IsChgSpecialCode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a bean by reading the values back in the order writeToParcel wrote them. It is
     * protected, so code outside the package and its subclasses gets instances from a Parcel
     * through CREATOR.
     */
    protected BudgetChangeDetailBean(Parcel in) {
        this.BudChgDetailId = in.readInt();
        this.BudChgId = in.readInt();
        this.BudMasterId = in.readLong();
        this.BudMasterName = in.readString();
        this.BudgetDetailId = in.readInt();
        this.DetailType = in.readInt();
        this.SpecialCode = in.readString();
        this.SourceId = in.readInt();
        this.SourceCode = in.readString();
        this.SourceName = in.readString();
        this.SourceSpec = in.readString();
        this.SourceUnit = in.readString();
        this.OriginalNum = in.readFloat();
        this.NewNum = in.readFloat();
        this.ChgNum = in.readFloat();
        this.OriginalComprePrice = in.readFloat();
        this.NewComprePrice = in.readFloat();
        this.ChgPrice = in.readFloat();
        this.OriginalYSMoney = in.readFloat();
        this.NewYSMoney = in.readFloat();
        this.ChgYSMoney = in.readFloat();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.IsPrivilegeItem = in.readByte() != 0;
        this.IsValuation = in.readByte() != 0;
        this.IsUpgraded = in.readByte() != 0;
        this.UsePriceName = in.readString();
        this.IsCanEditPrice = in.readByte() != 0;
        this.IsCanEdit = in.readByte() != 0;
        this.Area = in.readString();
        this.PreferentialId = in.readString();
        this.Remark = in.readString();
        this.OriginalStandardNum = in.readDouble();
        this.NewStandardNum = in.readDouble();
        this.OriginalUpgradePrice = in.readFloat();
        this.UpgradeName = in.readString();
        this.NewUpgradePrice = in.readFloat();
        this.OriginalPartId = in.readInt();
        this.NewPartId = in.readInt();
        this.SourceBrandCategory = in.readString();
        this.IsChgSpecialCode = in.readByte() != 0;
        this.__State = in.readInt();
        this.__IsCheck = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<BudgetChangeDetailBean> CREATOR = new Parcelable.Creator<BudgetChangeDetailBean>() {
        @Override
        public BudgetChangeDetailBean createFromParcel(Parcel source) {
            return new BudgetChangeDetailBean(source);
        }

        @Override
        public BudgetChangeDetailBean[] newArray(int size) {
            return new BudgetChangeDetailBean[size];
        }
    };
}
