/*
 * Holds one customer record: name and contact details, the decoration site, the store, visit and
 * follow-up dates, map position, introducer, and five spare fields each of text, date, number and
 * code. It can be passed between Android components as a Parcelable or copied with clone.
 * Instances are filled through the setters or rebuilt from a Parcel. Parcel stores values by
 * position, not by name, so writeToParcel and the Parcel constructor must handle exactly the same
 * fields, in the same order and with the same primitive types.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MyCustomerDetailWithoutSaleManId implements Parcelable, Cloneable {
    /**
     * Android finds this public static field by the name CREATOR to rebuild instances.
     * createFromParcel hands the parcel to the protected constructor. newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<MyCustomerDetailWithoutSaleManId> CREATOR = new Creator<MyCustomerDetailWithoutSaleManId>() {
        @Override
        public MyCustomerDetailWithoutSaleManId createFromParcel(Parcel in) {
            return new MyCustomerDetailWithoutSaleManId(in);
        }

        @Override
        public MyCustomerDetailWithoutSaleManId[] newArray(int size) {
            return new MyCustomerDetailWithoutSaleManId[size];
        }
    };
    /**
     * In the parcel this is a single byte: 1 for true, 0 for false.
     */
    private boolean IsSeaCustomer;
    private int SeaClassId;
    private String CustomerName;
    private String MobileTelephone;
    private String CustomerSource;
    private String CustomerType;
    private String Sex;
    private boolean IsWalkIn;
    private boolean IsFuture;
    private String MarketingType;
    /**
     * Area and CoveredArea are boxed so they can be null. They go through writeValue and
     * readValue, which record a type tag, so a null is read back as null rather than 0.
     */
    private Double Area;
    private Double CoveredArea;
    private String RoomType;
    private String HouseType;
    private String Remark;
    private String DecorationCity;
    private String DecorationArea;
    private String Estate;
    private String DecorationAddress;
    private String Storey;
    private String CustomerDemand;
    private String StoreOrgName;
    private String Salesman;
    private String StoreOrgCode;
    /**
     * A primitive long, so an unset id reads back as 0, not null.
     */
    private long DraftCustomerId;

    /**
     * In the parcel each Date becomes its getTime() milliseconds, and a null Date becomes -1. A
     * Date whose time is exactly -1 ms therefore reads back as null.
     */
    private Date FutureDate;
    private Date FirstVisitDate;
    private String Position;
    /**
     * Longitude and Latitude are primitives: an unset position is 0.0, 0.0 and cannot be told
     * apart from a real point at those coordinates.
     */
    private double Longitude;
    private double Latitude;
    private String Provider;//提供人姓名

    private String Introducer;
    private long IntroducerId;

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
    /**
     * The spare numeric fields are primitive floats, so unset values are 0.0f and survive the
     * parcel as 0.0f.
     */
    private float ExtN1;
    private float ExtN2;
    private float ExtN3;
    private float ExtN4;

    private float ExtN5;
    private String ExtC1;
    private String ExtC2;
    private String ExtC3;
    private String ExtC4;

    private String ExtC5;

    /**
     * Leaves every field at its Java default: null for objects, false for booleans and zero for
     * numbers.
     */
    public MyCustomerDetailWithoutSaleManId() {
    }

    public long getIntroducerId() {
        return IntroducerId;
    }

    public void setIntroducerId(long introducerId) {
        IntroducerId = introducerId;
    }

    public String getIntroducer() {
        return Introducer;
    }

    public void setIntroducer(String introducer) {
        Introducer = introducer;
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

    public float getExtN1() {
        return ExtN1;
    }

    public void setExtN1(float extN1) {
        ExtN1 = extN1;
    }

    public float getExtN2() {
        return ExtN2;
    }

    public void setExtN2(float extN2) {
        ExtN2 = extN2;
    }

    public float getExtN3() {
        return ExtN3;
    }

    public void setExtN3(float extN3) {
        ExtN3 = extN3;
    }

    public float getExtN4() {
        return ExtN4;
    }

    public void setExtN4(float extN4) {
        ExtN4 = extN4;
    }

    public float getExtN5() {
        return ExtN5;
    }

    public void setExtN5(float extN5) {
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

    /**
     * Object.clone copies each field value, so the clone shares the same Date instances with the
     * original. Calling setTime on a shared Date changes both objects; replacing the Date through
     * a setter changes only one. The class implements Cloneable, so super.clone does not throw
     * here, but callers must still handle the declared exception.
     */
    @Override
    public MyCustomerDetailWithoutSaleManId clone() throws CloneNotSupportedException {
        return (MyCustomerDetailWithoutSaleManId) super.clone();
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public Date getFirstVisitDate() {
        return FirstVisitDate;
    }

    public void setFirstVisitDate(Date firstVisitDate) {
        FirstVisitDate = firstVisitDate;
    }

    public Date getFutureDate() {
        return FutureDate;
    }

    public void setFutureDate(Date futureDate) {
        FutureDate = futureDate;
    }

    /**
     * Boolean getters and setters drop the "Is" prefix of their field, for example IsSeaCustomer
     * is read with isSeaCustomer and written with setSeaCustomer.
     */
    public boolean isSeaCustomer() {
        return IsSeaCustomer;
    }

    public void setSeaCustomer(boolean seaCustomer) {
        IsSeaCustomer = seaCustomer;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    public String getMarketingType() {
        return MarketingType;
    }

    public void setMarketingType(String marketingType) {
        MarketingType = marketingType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public Double getArea() {
        return Area;
    }

    public void setArea(Double area) {
        Area = area;
    }

    public Double getCoveredArea() {
        return CoveredArea;
    }

    public void setCoveredArea(Double coveredArea) {
        CoveredArea = coveredArea;
    }

    public boolean isWalkIn() {
        return IsWalkIn;
    }

    public void setWalkIn(boolean walkIn) {
        IsWalkIn = walkIn;
    }

    public boolean isFuture() {
        return IsFuture;
    }

    public void setFuture(boolean future) {
        IsFuture = future;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }

    public String getStorey() {
        return Storey;
    }

    public void setStorey(String storey) {
        Storey = storey;
    }

    public String getDecorationCity() {
        return DecorationCity;
    }

    public void setDecorationCity(String decorationCity) {
        DecorationCity = decorationCity;
    }

    public String getDecorationArea() {
        return DecorationArea;
    }

    public void setDecorationArea(String decorationArea) {
        DecorationArea = decorationArea;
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

    public void setDecorationAddress(String decorationAddress) {
        DecorationAddress = decorationAddress;
    }

    public String getCustomerDemand() {
        return CustomerDemand;
    }

    public void setCustomerDemand(String customerDemand) {
        CustomerDemand = customerDemand;
    }

    public String getCustomerSource() {
        return CustomerSource;
    }

    public void setCustomerSource(String customerSource) {
        CustomerSource = customerSource;
    }

    public String getSalesman() {
        return Salesman;
    }

    public void setSalesman(String salesman) {
        Salesman = salesman;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public long getDraftCustomerId() {
        return DraftCustomerId;
    }

    public void setDraftCustomerId(long draftCustomerId) {
        DraftCustomerId = draftCustomerId;
    }

    public int getSeaClassId() {
        return SeaClassId;
    }

    public void setSeaClassId(int seaClassId) {
        SeaClassId = seaClassId;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte; the constructor treats any nonzero byte as true.
        dest.writeByte(this.IsSeaCustomer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SeaClassId);
        dest.writeString(this.CustomerName);
        dest.writeString(this.MobileTelephone);
        dest.writeString(CustomerSource);
        dest.writeString(CustomerType);
        dest.writeString(Sex);
        dest.writeByte(this.IsWalkIn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsFuture ? (byte) 1 : (byte) 0);
        dest.writeString(this.MarketingType);
        // writeValue writes a type tag before the number, and for null it writes only a null tag.
        // readValue uses that tag to return a Double or null.
        dest.writeValue(this.Area);
        dest.writeValue(this.CoveredArea);
        dest.writeString(this.RoomType);
        dest.writeString(this.HouseType);
        dest.writeString(this.Remark);
        dest.writeString(DecorationCity);
        dest.writeString(DecorationArea);
        dest.writeString(Estate);
        dest.writeString(DecorationAddress);
        dest.writeString(Storey);
        dest.writeString(CustomerDemand);
        dest.writeString(StoreOrgName);
        dest.writeString(Salesman);
        dest.writeString(StoreOrgCode);
        dest.writeLong(DraftCustomerId);
        // A null date is written as -1. For example, a null FutureDate becomes -1 and is read back
        // as null, and a Date(0) becomes 0 and is read back as Date(0).
        dest.writeLong(FutureDate != null ? FutureDate.getTime() : -1);
        dest.writeLong(FirstVisitDate != null ? FirstVisitDate.getTime() : -1);
        dest.writeString(Position);
        dest.writeDouble(Longitude);
        dest.writeDouble(Latitude);
        dest.writeString(Provider);

        // Introducer follows Provider here and in the constructor. Changing the order in only one
        // method would shift every later read.
        dest.writeString(Introducer);
        dest.writeLong(IntroducerId);

        dest.writeString(ExtT1);
        dest.writeString(ExtT2);
        dest.writeString(ExtT3);
        dest.writeString(ExtT4);
        dest.writeString(ExtT5);


        // The spare dates use the same -1 convention for null as FutureDate.
        dest.writeLong(ExtD1 != null ? ExtD1.getTime() : -1);
        dest.writeLong(ExtD2 != null ? ExtD2.getTime() : -1);
        dest.writeLong(ExtD3 != null ? ExtD3.getTime() : -1);
        dest.writeLong(ExtD4 != null ? ExtD4.getTime() : -1);
        dest.writeLong(ExtD5 != null ? ExtD5.getTime() : -1);

        // Floats are written directly; there is no null case because the fields are primitives.
        dest.writeFloat(ExtN1);
        dest.writeFloat(ExtN2);
        dest.writeFloat(ExtN3);
        dest.writeFloat(ExtN4);
        dest.writeFloat(ExtN5);

        dest.writeString(ExtC1);
        dest.writeString(ExtC2);
        dest.writeString(ExtC3);
        dest.writeString(ExtC4);
        dest.writeString(ExtC5);
    }

    /**
     * Reads values in the exact order writeToParcel wrote them. To add a field, insert its write
     * and its read at the same position in both methods; one missing or misplaced read makes every
     * later field take the wrong bytes, or makes the read run past the end of the parcel.
     */
    protected MyCustomerDetailWithoutSaleManId(Parcel in) {
        this.IsSeaCustomer = in.readByte() != 0;
        this.SeaClassId = in.readInt();
        this.CustomerName = in.readString();
        this.MobileTelephone = in.readString();
        this.CustomerSource = in.readString();
        this.CustomerType = in.readString();
        this.Sex = in.readString();
        this.IsWalkIn = in.readByte() != 0;
        this.IsFuture = in.readByte() != 0;
        this.MarketingType = in.readString();
        // readValue returns an Object, or null when a null tag was written, so the cast to Double
        // keeps nulls as null.
        this.Area = (Double) in.readValue(Double.class.getClassLoader());
        this.CoveredArea = (Double) in.readValue(Double.class.getClassLoader());
        this.RoomType = in.readString();
        this.HouseType = in.readString();
        this.Remark = in.readString();
        this.DecorationCity = in.readString();
        this.DecorationArea = in.readString();
        this.Estate = in.readString();
        this.DecorationAddress = in.readString();
        this.Storey = in.readString();
        this.CustomerDemand = in.readString();
        this.StoreOrgName = in.readString();
        this.Salesman = in.readString();
        this.StoreOrgCode = in.readString();
        this.DraftCustomerId = in.readLong();
        // -1 is the null marker written by writeToParcel; any other value is taken as epoch
        // milliseconds.
        long tempFutureDate = in.readLong();
        this.FutureDate = tempFutureDate == -1 ? null : new Date(tempFutureDate);
        long tempFirstVisitDate = in.readLong();
        this.FirstVisitDate = tempFirstVisitDate == -1 ? null : new Date(tempFirstVisitDate);

        this.Position = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.Provider = in.readString();
        this.Introducer = in.readString();
        this.IntroducerId = in.readLong();

        this.ExtT1 = in.readString();
        this.ExtT2 = in.readString();
        this.ExtT3 = in.readString();
        this.ExtT4 = in.readString();
        this.ExtT5 = in.readString();

        // Each spare date is decoded with the same -1 test, in the order ExtD1 to ExtD5.
        long tempExtD1 = in.readLong();
        this.ExtD1 = tempExtD1 == -1 ? null : new Date(tempExtD1);
        long tempExtD2 = in.readLong();
        this.ExtD2 = tempExtD2 == -1 ? null : new Date(tempExtD2);
        long tempExtD3 = in.readLong();
        this.ExtD3 = tempExtD3 == -1 ? null : new Date(tempExtD3);
        long tempExtD4 = in.readLong();
        this.ExtD4 = tempExtD4 == -1 ? null : new Date(tempExtD4);
        long tempExtD5 = in.readLong();
        this.ExtD5 = tempExtD5 == -1 ? null : new Date(tempExtD5);

        this.ExtN1 = in.readFloat();
        this.ExtN2 = in.readFloat();
        this.ExtN3 = in.readFloat();
        this.ExtN4 = in.readFloat();
        this.ExtN5 = in.readFloat();

        // These are the last reads and match the final five writes, so nothing is left unread.
        this.ExtC1 = in.readString();
        this.ExtC2 = in.readString();
        this.ExtC3 = in.readString();
        this.ExtC4 = in.readString();
        this.ExtC5 = in.readString();
    }
}
