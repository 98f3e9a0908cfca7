/*
 * Holds one customer's basic record and lets Android pass it between components as a Parcelable.
 * The record covers identity, contact and address strings, staff names and post names, three
 * double amounts, several nullable dates, flags, coordinates, the Ext groups and a list of
 * CustomerDistributes. writeToParcel flattens every field into the Parcel in one fixed sequence,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in exactly that
 * sequence. Dates travel as epoch milliseconds with -1 for null, booleans as single bytes, and the
 * list as a typed list built with CustomerDistributes.CREATOR. Everything else is getters and
 * setters that store and return field values directly.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * for:客户基本信息
 */

public class CustomerBasicInfo implements Parcelable {

    /**
     * IntentCustomerId : 0
     * CustomerNo : string
     * CustomerName : string
     * IntentCustomerState : 0
     * MobileTelephone : string
     * DecorationArea : string
     * DecorationCity : string
     * Estate : string
     * DecorationAddress : string
     * MarketingDeptName : string
     * CustomerManager : string
     * Salesman : string
     * Designer : string
     * WorkerPrincipal : string
     * WorkerPrincipalPhone : string
     * DesignerPhone : string
     * Supervisor : string
     * Area : string
     * CoveredArea : string
     * ConstructionInfo : string
     * FinanceInfo : string
     * BudgetAmount : 0
     * BalanceAmount : 0
     * BillMoney : 0
     * CustomerManagerPostName : string
     * DesignerPostName : string
     * SalesmanPostName : string
     * SuperPostName : string
     * WorkerPostName : string
     * StoreOrgCode : string
     * StoreOrgName : string
     * Remark : string
     * PhotoUrl : string
     * ExtT1 : string
     * ExtT2 : string
     * ExtT3 : string
     * ExtT4 : string
     * ExtT5 : string
     * ExtD1 : date
     * ExtD2 : date
     * ExtD3 : date
     * ExtD4 : date
     * ExtD5 : date
     * ExtN1 : 0
     * ExtN2 : 0
     * ExtN3 : 0
     * ExtN4 : 0
     * ExtN5 : 0
     * ExtC1 : string
     * ExtC2 : string
     * ExtC3 : string
     * ExtC4 : string
     * ExtC5 : string
     * Distributes : [{"PostName":"string","UserName":"string","MobileTel":"string"}]
     */

    public CustomerBasicInfo() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Parcel data carries no field
     * names, so each read simply takes the next value in the stream. Adding, dropping or moving
     * one read here without the same change in writeToParcel shifts every later field onto the
     * wrong value, or onto the wrong type. The -1 default of IntentCustomerState does not apply on
     * this path, because the int read just below replaces it.
     */
    protected CustomerBasicInfo(Parcel in) {
        IntentCustomerId = in.readInt();
        CustomerNo = in.readString();
        CustomerName = in.readString();
        IntentCustomerState = in.readInt();
        MobileTelephone = in.readString();
        DecorationArea = in.readString();
        DecorationCity = in.readString();
        Estate = in.readString();
        DecorationAddress = in.readString();
        MarketingDeptName = in.readString();
        CustomerManager = in.readString();
        Salesman = in.readString();
        Designer = in.readString();
        WorkerPrincipal = in.readString();
        WorkerPrincipalPhone = in.readString();
        DesignerPhone = in.readString();
        Supervisor = in.readString();
        Area = in.readString();
        CoveredArea = in.readString();
        ConstructionInfo = in.readString();
        FinanceInfo = in.readString();
        // The three amounts are read with readDouble at this point because writeToParcel writes
        // them with writeDouble right after FinanceInfo. Reading them as any other type would
        // misalign everything after them.
        BudgetAmount = in.readDouble();
        BalanceAmount = in.readDouble();
        BillMoney = in.readDouble();
        CustomerManagerPostName = in.readString();
        DesignerPostName = in.readString();
        SalesmanPostName = in.readString();
        SuperPostName = in.readString();
        WorkerPostName = in.readString();
        StoreOrgCode = in.readString();
        StoreOrgName = in.readString();
        Remark = in.readString();
        PhotoUrl = in.readString();
        // MarketingType, CustomerType and CustomerSource come right after PhotoUrl here to match
        // the write order, which differs from the order these fields are declared in the class.
        MarketingType = in.readString();
        CustomerType = in.readString();
        CustomerSource = in.readString();
        // Each boolean arrives as one byte, and any nonzero byte reads as true. Example: IsFuture
        // set to true was written as 1, and 1 != 0 gives true back.
        IsFuture = in.readByte() != 0;
        // A date is one long: -1 means the field was null when written, and any other value is
        // epoch milliseconds. Example: a FutureDate whose getTime() was 1700 is read as 1700 and
        // rebuilt as new Date(1700). A null FutureDate was written as -1 and is restored as null.
        long tmpFutureDate = in.readLong();
        FutureDate = tmpFutureDate == -1 ? null : new Date(tmpFutureDate);
        IsWalkIn = in.readByte() != 0;
        long tmpFirstVisitDate = in.readLong();
        FirstVisitDate = tmpFirstVisitDate == -1 ? null : new Date(tmpFirstVisitDate);
        // RoomMeasuringDate is declared near the end of the class, but its long sits here in the
        // stream, after FirstVisitDate and before Position.
        long tmpRoomMeasuringDate = in.readLong();
        RoomMeasuringDate = tmpRoomMeasuringDate == -1 ? null : new Date(tmpRoomMeasuringDate);
        Position = in.readString();
        // Latitude and Longitude are read with readFloat to match writeFloat. The fields
        // themselves are floats, so their values come back unchanged.
        Latitude = in.readFloat();
        Longitude = in.readFloat();
        ExtT1 = in.readString();
        ExtT2 = in.readString();
        ExtT3 = in.readString();
        ExtT4 = in.readString();
        ExtT5 = in.readString();
        // The five ExtD dates use the same -1-for-null scheme as FutureDate, each read into a
        // temporary long before its Date is built.
        long tmpExtD1 = in.readLong();
        ExtD1 = tmpExtD1 == -1 ? null : new Date(tmpExtD1);
        long tmpExtD2 = in.readLong();
        ExtD2 = tmpExtD2 == -1 ? null : new Date(tmpExtD2);
        long tmpExtD3 = in.readLong();
        ExtD3 = tmpExtD3 == -1 ? null : new Date(tmpExtD3);
        long tmpExtD4 = in.readLong();
        ExtD4 = tmpExtD4 == -1 ? null : new Date(tmpExtD4);
        long tmpExtD5 = in.readLong();
        ExtD5 = tmpExtD5 == -1 ? null : new Date(tmpExtD5);
        // ExtN1 to ExtN5 follow as doubles and ExtC1 to ExtC5 as strings; they are the last
        // fixed-size values before the list.
        ExtN1 = in.readDouble();
        ExtN2 = in.readDouble();
        ExtN3 = in.readDouble();
        ExtN4 = in.readDouble();
        ExtN5 = in.readDouble();
        ExtC1 = in.readString();
        ExtC2 = in.readString();
        ExtC3 = in.readString();
        ExtC4 = in.readString();
        ExtC5 = in.readString();
        // Distributes is read last because writeToParcel writes it last. createTypedArrayList
        // builds each element through CustomerDistributes.CREATOR, and it returns null when a null
        // list was written, so code using getDistributes after unparcelling must allow for null.
        Distributes = in.createTypedArrayList(CustomerDistributes.CREATOR);
    }

    public String getExtT1() {
        return ExtT1;
    }

    public void setExtT1(String extT1) {
        ExtT1 = extT1;
    }

    public String getExtT2() {
        return ExtT2;
    }

    public void setExtT2(String extT2) {
        ExtT2 = extT2;
    }

    public String getExtT3() {
        return ExtT3;
    }

    public void setExtT3(String extT3) {
        ExtT3 = extT3;
    }

    public String getExtT4() {
        return ExtT4;
    }

    public void setExtT4(String extT4) {
        ExtT4 = extT4;
    }

    public String getExtT5() {
        return ExtT5;
    }

    public void setExtT5(String extT5) {
        ExtT5 = extT5;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this record. The other Date getters and setters here share this
     * behaviour.
     */
    public Date getExtD1() {
        return ExtD1;
    }

    public void setExtD1(Date extD1) {
        ExtD1 = extD1;
    }

    public Date getExtD2() {
        return ExtD2;
    }

    public void setExtD2(Date extD2) {
        ExtD2 = extD2;
    }

    public Date getExtD3() {
        return ExtD3;
    }

    public void setExtD3(Date extD3) {
        ExtD3 = extD3;
    }

    public Date getExtD4() {
        return ExtD4;
    }

    public void setExtD4(Date extD4) {
        ExtD4 = extD4;
    }

    public Date getExtD5() {
        return ExtD5;
    }

    public void setExtD5(Date extD5) {
        ExtD5 = extD5;
    }

    public double getExtN1() {
        return ExtN1;
    }

    public void setExtN1(double extN1) {
        ExtN1 = extN1;
    }

    public double getExtN2() {
        return ExtN2;
    }

    public void setExtN2(double extN2) {
        ExtN2 = extN2;
    }

    public double getExtN3() {
        return ExtN3;
    }

    public void setExtN3(double extN3) {
        ExtN3 = extN3;
    }

    public double getExtN4() {
        return ExtN4;
    }

    public void setExtN4(double extN4) {
        ExtN4 = extN4;
    }

    public double getExtN5() {
        return ExtN5;
    }

    public void setExtN5(double extN5) {
        ExtN5 = extN5;
    }

    public String getExtC1() {
        return ExtC1;
    }

    public void setExtC1(String extC1) {
        ExtC1 = extC1;
    }

    public String getExtC2() {
        return ExtC2;
    }

    public void setExtC2(String extC2) {
        ExtC2 = extC2;
    }

    public String getExtC3() {
        return ExtC3;
    }

    public void setExtC3(String extC3) {
        ExtC3 = extC3;
    }

    public String getExtC4() {
        return ExtC4;
    }

    public void setExtC4(String extC4) {
        ExtC4 = extC4;
    }

    public String getExtC5() {
        return ExtC5;
    }

    public void setExtC5(String extC5) {
        ExtC5 = extC5;
    }

    public Date getRoomMeasuringDate() {
        return RoomMeasuringDate;
    }

    public void setRoomMeasuringDate(Date roomMeasuringDate) {
        RoomMeasuringDate = roomMeasuringDate;
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels. createFromParcel
     * hands the Parcel to the protected constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<CustomerBasicInfo> CREATOR = new Creator<CustomerBasicInfo>() {
        @Override
        public CustomerBasicInfo createFromParcel(Parcel in) {
            return new CustomerBasicInfo(in);
        }

        @Override
        public CustomerBasicInfo[] newArray(int size) {
            return new CustomerBasicInfo[size];
        }
    };

    /**
     * 是否未来客户
     */
    private boolean IsFuture;

    public boolean isFuture() {
        return IsFuture;
    }

    public void setFuture(boolean future) {
        IsFuture = future;
    }

    /**
     * 期望成交时间
     */
    private Date FutureDate;

    public Date getFutureDate() {
        return FutureDate;
    }

    public void setFutureDate(Date futureDate) {
        FutureDate = futureDate;
    }

    /**
     * 是否是自然进店
     */
    private boolean IsWalkIn;

    public boolean isWalkIn() {
        return IsWalkIn;
    }

    public void setWalkIn(boolean walkIn) {
        IsWalkIn = walkIn;
    }

    /**
     * 进店日期
     */
    private Date FirstVisitDate;

    public Date getFirstVisitDate() {
        return FirstVisitDate;
    }

    public void setFirstVisitDate(Date firstVisitDate) {
        FirstVisitDate = firstVisitDate;
    }

    /**
     * 客户分配的集合
     */
    private ArrayList<CustomerDistributes> Distributes;

    /**
     * Returns the list object held by this instance rather than a copy, so elements added through
     * it are later written by writeToParcel. The list is null on a new instance until
     * setDistributes is called.
     */
    public ArrayList<CustomerDistributes> getDistributes() {
        return Distributes;
    }

    /**
     * Stores the caller's list reference as is. A null list is accepted and is written to the
     * Parcel as a null typed list.
     */
    public void setDistributes(ArrayList<CustomerDistributes> distributes) {
        Distributes = distributes;
    }

    /**
     * 楼盘
     */
    private String Estate;

    /**
     * 客户类型
     */
    private String CustomerType;

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    /**
     * 营销类型
     */
    private String MarketingType;

    public String getMarketingType() {
        return MarketingType;
    }

    public void setMarketingType(String marketingType) {
        MarketingType = marketingType;
    }

    public String getCustomerSource() {
        return CustomerSource;
    }

    public void setCustomerSource(String customerSource) {
        CustomerSource = customerSource;
    }

    /**
     * 客户来源
     */
    private String CustomerSource;

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(int intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public int getIntentCustomerState() {
        return IntentCustomerState;
    }

    public void setIntentCustomerState(int intentCustomerState) {
        IntentCustomerState = intentCustomerState;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }

    public String getDecorationArea() {
        return DecorationArea;
    }

    public void setDecorationArea(String decorationArea) {
        DecorationArea = decorationArea;
    }

    public String getDecorationCity() {
        return DecorationCity;
    }

    public void setDecorationCity(String decorationCity) {
        DecorationCity = decorationCity;
    }

    public String getEstate() {
        return Estate;
    }

    public void setEstate(String estate) {
        Estate = estate;
    }

    public String getDecorationAddress() {
        return DecorationAddress;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setDecorationAddress(String decorationAddress) {
        DecorationAddress = decorationAddress;
    }

    public String getMarketingDeptName() {
        return MarketingDeptName;
    }

    public void setMarketingDeptName(String marketingDeptName) {
        MarketingDeptName = marketingDeptName;
    }

    public String getCustomerManager() {
        return CustomerManager;
    }

    public void setCustomerManager(String customerManager) {
        CustomerManager = customerManager;
    }

    public String getSalesman() {
        return Salesman;
    }

    public void setSalesman(String salesman) {
        Salesman = salesman;
    }

    public String getDesigner() {
        return Designer;
    }

    public void setDesigner(String designer) {
        Designer = designer;
    }

    public String getWorkerPrincipal() {
        return WorkerPrincipal;
    }

    public void setWorkerPrincipal(String workerPrincipal) {
        WorkerPrincipal = workerPrincipal;
    }

    public String getWorkerPrincipalPhone() {
        return WorkerPrincipalPhone;
    }

    public void setWorkerPrincipalPhone(String workerPrincipalPhone) {
        WorkerPrincipalPhone = workerPrincipalPhone;
    }

    public String getDesignerPhone() {
        return DesignerPhone;
    }

    public void setDesignerPhone(String designerPhone) {
        DesignerPhone = designerPhone;
    }

    public String getSupervisor() {
        return Supervisor;
    }

    public void setSupervisor(String supervisor) {
        Supervisor = supervisor;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCoveredArea() {
        return CoveredArea;
    }

    public void setCoveredArea(String coveredArea) {
        CoveredArea = coveredArea;
    }

    public String getConstructionInfo() {
        return ConstructionInfo;
    }

    public void setConstructionInfo(String constructionInfo) {
        ConstructionInfo = constructionInfo;
    }

    public String getFinanceInfo() {
        return FinanceInfo;
    }

    public void setFinanceInfo(String financeInfo) {
        FinanceInfo = financeInfo;
    }

    public double getBudgetAmount() {
        return BudgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        BudgetAmount = budgetAmount;
    }

    public double getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        BalanceAmount = balanceAmount;
    }

    public double getBillMoney() {
        return BillMoney;
    }

    public void setBillMoney(double billMoney) {
        BillMoney = billMoney;
    }

    public String getCustomerManagerPostName() {
        return CustomerManagerPostName;
    }

    public void setCustomerManagerPostName(String customerManagerPostName) {
        CustomerManagerPostName = customerManagerPostName;
    }

    public String getDesignerPostName() {
        return DesignerPostName;
    }

    public void setDesignerPostName(String designerPostName) {
        DesignerPostName = designerPostName;
    }

    public String getSalesmanPostName() {
        return SalesmanPostName;
    }

    public void setSalesmanPostName(String salesmanPostName) {
        SalesmanPostName = salesmanPostName;
    }

    public String getSuperPostName() {
        return SuperPostName;
    }

    public void setSuperPostName(String superPostName) {
        SuperPostName = superPostName;
    }

    public String getWorkerPostName() {
        return WorkerPostName;
    }

    public void setWorkerPostName(String workerPostName) {
        WorkerPostName = workerPostName;
    }

    public String getStoreOrgCode() {
        return StoreOrgCode;
    }

    public void setStoreOrgCode(String storeOrgCode) {
        StoreOrgCode = storeOrgCode;
    }

    public String getStoreOrgName() {
        return StoreOrgName;
    }

    public void setStoreOrgName(String storeOrgName) {
        StoreOrgName = storeOrgName;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public float getLatitude() {
        return Latitude;
    }

    public void setLatitude(float latitude) {
        Latitude = latitude;
    }

    public float getLongitude() {
        return Longitude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    /**
     * These fields are declared in a different order from the Parcel sequence. Only writeToParcel
     * and the Parcel constructor decide the layout, so reordering declarations changes nothing on
     * the wire.
     */
    private String Remark;
    private String PhotoUrl;
    private String Position;
    private float Latitude;
    private float Longitude;
    private int IntentCustomerId;
    private String CustomerNo;
    private String CustomerName;
    /**
     * -1 is the starting value only for instances made with the no-arg constructor, so a record
     * never given a state holds -1 rather than 0. The Parcel constructor replaces it with whatever
     * int was written, including -1.
     */
    private int IntentCustomerState = -1;
    private String MobileTelephone;
    private String DecorationArea;
    private String DecorationCity;
    private String DecorationAddress;
    private String MarketingDeptName;
    private String CustomerManager;
    private String Salesman;
    private String Designer;
    private String WorkerPrincipal;
    private String WorkerPrincipalPhone;
    private String DesignerPhone;
    private String Supervisor;
    private String Area;
    private String CoveredArea;
    private String ConstructionInfo;
    private String FinanceInfo;
    private double BudgetAmount;
    private double BalanceAmount;
    private double BillMoney;
    private String CustomerManagerPostName;
    private String DesignerPostName;
    private String SalesmanPostName;
    private String SuperPostName;
    private String WorkerPostName;
    private String StoreOrgCode;
    private String StoreOrgName;


    /**
     * The Ext groups of five are parcelled as one block after Longitude: ExtT strings, then ExtD
     * dates, then ExtN doubles, then ExtC strings, each group in ascending number order.
     */
    private String ExtT1;
    private String ExtT2;
    private String ExtT3;
    private String ExtT4;
    private String ExtT5;
    private Date ExtD1;
    private Date ExtD2;
    private Date ExtD3;
    private Date ExtD4;
    private Date ExtD5;
    private double ExtN1;
    private double ExtN2;
    private double ExtN3;
    private double ExtN4;
    private double ExtN5;
    private String ExtC1;
    private String ExtC2;
    private String ExtC3;
    private String ExtC4;
    private String ExtC5;

    /**
     * 测量时间
     */
    private Date RoomMeasuringDate;

    /**
     * Returns 0 because nothing that writeToParcel writes is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the one order that the Parcel constructor reads back, so the two
     * methods must always be changed together. The flags argument is not used. Strings go through
     * writeString, so a null text field is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IntentCustomerId);
        dest.writeString(CustomerNo);
        dest.writeString(CustomerName);
        // The state is written as a plain int, so the -1 starting value survives the round trip as
        // -1.
        dest.writeInt(IntentCustomerState);
        dest.writeString(MobileTelephone);
        dest.writeString(DecorationArea);
        dest.writeString(DecorationCity);
        dest.writeString(Estate);
        dest.writeString(DecorationAddress);
        dest.writeString(MarketingDeptName);
        dest.writeString(CustomerManager);
        dest.writeString(Salesman);
        dest.writeString(Designer);
        dest.writeString(WorkerPrincipal);
        dest.writeString(WorkerPrincipalPhone);
        dest.writeString(DesignerPhone);
        dest.writeString(Supervisor);
        dest.writeString(Area);
        dest.writeString(CoveredArea);
        dest.writeString(ConstructionInfo);
        dest.writeString(FinanceInfo);
        dest.writeDouble(BudgetAmount);
        dest.writeDouble(BalanceAmount);
        dest.writeDouble(BillMoney);
        dest.writeString(CustomerManagerPostName);
        dest.writeString(DesignerPostName);
        dest.writeString(SalesmanPostName);
        dest.writeString(SuperPostName);
        dest.writeString(WorkerPostName);
        dest.writeString(StoreOrgCode);
        dest.writeString(StoreOrgName);
        dest.writeString(Remark);
        dest.writeString(PhotoUrl);
        dest.writeString(MarketingType);
        dest.writeString(CustomerType);
        dest.writeString(CustomerSource);
        // Each flag is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (IsFuture ? 1 : 0));
        // A null date is written as -1, and any other date as its getTime() value. Example: new
        // Date(5000) writes 5000, which the constructor turns back into new Date(5000).
        dest.writeLong(FutureDate != null ? FutureDate.getTime() : -1);
        dest.writeByte((byte) (IsWalkIn ? 1 : 0));
        dest.writeLong(FirstVisitDate != null ? FirstVisitDate.getTime() : -1);
        // RoomMeasuringDate is written here, between FirstVisitDate and Position, which is where
        // the constructor expects its long.
        dest.writeLong(RoomMeasuringDate != null ? RoomMeasuringDate.getTime() : -1);
        dest.writeString(Position);
        dest.writeFloat(Latitude);
        dest.writeFloat(Longitude);
        dest.writeString(ExtT1);
        dest.writeString(ExtT2);
        dest.writeString(ExtT3);
        dest.writeString(ExtT4);
        dest.writeString(ExtT5);
        // ExtD1 to ExtD5 use the same null-to--1 encoding, written in ascending order to match the
        // reads.
        dest.writeLong(ExtD1 != null ? ExtD1.getTime() : -1);
        dest.writeLong(ExtD2 != null ? ExtD2.getTime() : -1);
        dest.writeLong(ExtD3 != null ? ExtD3.getTime() : -1);
        dest.writeLong(ExtD4 != null ? ExtD4.getTime() : -1);
        dest.writeLong(ExtD5 != null ? ExtD5.getTime() : -1);
        dest.writeDouble(ExtN1);
        dest.writeDouble(ExtN2);
        dest.writeDouble(ExtN3);
        dest.writeDouble(ExtN4);
        dest.writeDouble(ExtN5);
        dest.writeString(ExtC1);
        dest.writeString(ExtC2);
        dest.writeString(ExtC3);
        dest.writeString(ExtC4);
        dest.writeString(ExtC5);
        // The list is written last as a count followed by each CustomerDistributes, each written
        // through its own writeToParcel. A null list is written as a count of -1 and comes back as
        // null.
        dest.writeTypedList(Distributes);
    }
}
