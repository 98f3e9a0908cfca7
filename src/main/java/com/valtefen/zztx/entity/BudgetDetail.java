/*
 * Holds one budget line item as plain mutable fields and flattens it into a Parcel so it can pass
 * between Android components. A caller fills it through the no-argument constructor and the
 * setters, or gets it back through CREATOR, which hands the Parcel to the protected constructor.
 * writeToParcel and that constructor work as a pair: they must touch the same fields in the same
 * order with matching types, because a Parcel stores bare values with no field names. Nothing here
 * computes or checks values, so each getter returns exactly what was last set or read.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BudgetDetail implements Parcelable {

    /**
     * PackageName : 电箱电表安装工程
     * PackageCode : 03
     * SourceId : 6723
     * SourceCode : 06002
     * SourceName : 墙体墙壁
     * SourceSpec : 40*20
     * SourceUnit : 平米
     * YSBudNum : 295.885
     * JSBudNum : 295.885
     * ComprePrice : 61
     * JSComprePrice : 61
     * YSCompreMoney : 18049.99
     * JSCompreMoney : 18049.99
     * Remark :
     * DetailType : 0
     * Technical :
     * AttentionMatter :
     * IsUpgraded : false
     * UpgradePrice : 0.0
     * JSUpgradePrice : 0.0
     */

    private long SourceId;
    /**
     * Fields start at Java defaults, so an instance that was never filled has null strings, 0 for
     * DetailType, 0.0 for every double and false for IsUpgraded. The getters do not turn null into
     * an empty string.
     */
    private String SourceCode;
    private String SourceName;
    private String SourceSpec;
    private String SourceUnit;
    /**
     * The pairs YSBudNum/JSBudNum, ComprePrice/JSComprePrice, YSCompreMoney/JSCompreMoney,
     * UpgradePrice/JSUpgradePrice and StandardNum/JSStandardNum are stored independently. Setting
     * one member of a pair never updates the other, and no field is derived from another inside
     * this class.
     */
    private double YSBudNum;
    private double JSBudNum;
    private double ComprePrice;
    private double JSComprePrice;
    private double YSCompreMoney;
    private double JSCompreMoney;
    private String Remark;
    private int DetailType;
    private String Technical;
    private String AttentionMatter;
    private boolean IsUpgraded;
    private double UpgradePrice;
    private double JSUpgradePrice;
    private double StandardNum;
    private double JSStandardNum;
    private String PackageName;
    private String PackageCode;
    private String SourceBrandCategory;

    /**
     * Declared apart from the other fields but still parceled, as the last value written and the
     * last one read.
     */
    private String Area;

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public long getSourceId() {
        return SourceId;
    }

    public void setSourceId(long sourceId) {
        SourceId = sourceId;
    }

    public String getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(String sourceCode) {
        SourceCode = sourceCode;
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

    public double getYSBudNum() {
        return YSBudNum;
    }

    public void setYSBudNum(double YSBudNum) {
        this.YSBudNum = YSBudNum;
    }

    public double getJSBudNum() {
        return JSBudNum;
    }

    public void setJSBudNum(double JSBudNum) {
        this.JSBudNum = JSBudNum;
    }

    public double getComprePrice() {
        return ComprePrice;
    }

    public void setComprePrice(double comprePrice) {
        ComprePrice = comprePrice;
    }

    public double getJSComprePrice() {
        return JSComprePrice;
    }

    public void setJSComprePrice(double JSComprePrice) {
        this.JSComprePrice = JSComprePrice;
    }

    public double getYSCompreMoney() {
        return YSCompreMoney;
    }

    public void setYSCompreMoney(double YSCompreMoney) {
        this.YSCompreMoney = YSCompreMoney;
    }

    public double getJSCompreMoney() {
        return JSCompreMoney;
    }

    public void setJSCompreMoney(double JSCompreMoney) {
        this.JSCompreMoney = JSCompreMoney;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getDetailType() {
        return DetailType;
    }

    public void setDetailType(int detailType) {
        DetailType = detailType;
    }

    public String getTechnical() {
        return Technical;
    }

    public void setTechnical(String technical) {
        Technical = technical;
    }

    public String getAttentionMatter() {
        return AttentionMatter;
    }

    public void setAttentionMatter(String attentionMatter) {
        AttentionMatter = attentionMatter;
    }

    public boolean isUpgraded() {
        return IsUpgraded;
    }

    public void setUpgraded(boolean upgraded) {
        IsUpgraded = upgraded;
    }

    public double getUpgradePrice() {
        return UpgradePrice;
    }

    public void setUpgradePrice(double upgradePrice) {
        UpgradePrice = upgradePrice;
    }

    public double getJSUpgradePrice() {
        return JSUpgradePrice;
    }

    public void setJSUpgradePrice(double JSUpgradePrice) {
        this.JSUpgradePrice = JSUpgradePrice;
    }

    public double getStandardNum() {
        return StandardNum;
    }

    public void setStandardNum(double standardNum) {
        StandardNum = standardNum;
    }

    public double getJSStandardNum() {
        return JSStandardNum;
    }

    public void setJSStandardNum(double JSStandardNum) {
        this.JSStandardNum = JSStandardNum;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getPackageCode() {
        return PackageCode;
    }

    public void setPackageCode(String packageCode) {
        PackageCode = packageCode;
    }

    public String getSourceBrandCategory() {
        return SourceBrandCategory;
    }

    public void setSourceBrandCategory(String sourceBrandCategory) {
        SourceBrandCategory = sourceBrandCategory;
    }

    /**
     * Leaves every field at its Java default; the setters supply values afterwards.
     */
    public BudgetDetail() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 24 fields in a fixed sequence: the long id, four strings, six doubles, Remark,
     * the int DetailType, two strings, the upgrade flag byte, four doubles and four closing
     * strings ending with Area. A new field must be added here and in the Parcel constructor at
     * the same position, or every later read picks up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.SourceId);
        dest.writeString(this.SourceCode);
        dest.writeString(this.SourceName);
        dest.writeString(this.SourceSpec);
        dest.writeString(this.SourceUnit);
        dest.writeDouble(this.YSBudNum);
        dest.writeDouble(this.JSBudNum);
        dest.writeDouble(this.ComprePrice);
        dest.writeDouble(this.JSComprePrice);
        dest.writeDouble(this.YSCompreMoney);
        dest.writeDouble(this.JSCompreMoney);
        // writeString accepts null, so an unset Remark or other text field round-trips as null
        // instead of failing.
        dest.writeString(this.Remark);
        dest.writeInt(this.DetailType);
        dest.writeString(this.Technical);
        dest.writeString(this.AttentionMatter);
        // A Parcel has no boolean slot here, so the flag goes out as a byte. For example,
        // IsUpgraded true writes 1, and the reader turns 1 back into true with != 0.
        dest.writeByte(this.IsUpgraded ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.UpgradePrice);
        dest.writeDouble(this.JSUpgradePrice);
        dest.writeDouble(this.StandardNum);
        dest.writeDouble(this.JSStandardNum);
        dest.writeString(this.PackageName);
        dest.writeString(this.PackageCode);
        dest.writeString(this.SourceBrandCategory);
        dest.writeString(this.Area);
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them.
     * The Parcel's read position advances with each call, so reordering or skipping one line
     * shifts every value after it.
     */
    protected BudgetDetail(Parcel in) {
        this.SourceId = in.readLong();
        this.SourceCode = in.readString();
        this.SourceName = in.readString();
        this.SourceSpec = in.readString();
        this.SourceUnit = in.readString();
        this.YSBudNum = in.readDouble();
        this.JSBudNum = in.readDouble();
        this.ComprePrice = in.readDouble();
        this.JSComprePrice = in.readDouble();
        this.YSCompreMoney = in.readDouble();
        this.JSCompreMoney = in.readDouble();
        this.Remark = in.readString();
        this.DetailType = in.readInt();
        this.Technical = in.readString();
        this.AttentionMatter = in.readString();
        // Any nonzero byte reads as true, so only 0 yields false.
        this.IsUpgraded = in.readByte() != 0;
        this.UpgradePrice = in.readDouble();
        this.JSUpgradePrice = in.readDouble();
        this.StandardNum = in.readDouble();
        this.JSStandardNum = in.readDouble();
        this.PackageName = in.readString();
        this.PackageCode = in.readString();
        this.SourceBrandCategory = in.readString();
        this.Area = in.readString();
    }

    /**
     * The Parcelable contract requires this static field under this exact name and type; Android
     * code looks it up to rebuild instances.
     */
    public static final Creator<BudgetDetail> CREATOR = new Creator<BudgetDetail>() {
        @Override
        public BudgetDetail createFromParcel(Parcel source) {
            return new BudgetDetail(source);
        }

        @Override
        public BudgetDetail[] newArray(int size) {
            return new BudgetDetail[size];
        }
    };
}
