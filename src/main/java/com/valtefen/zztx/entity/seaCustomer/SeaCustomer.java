/*
 * Holds one customer record as a flat set of mutable fields and moves it between Android
 * components through a Parcel. Each field has a plain getter and setter that store and return the
 * value unchanged. writeToParcel flattens the fields into a Parcel in a fixed sequence. The
 * protected Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same sequence. The two methods share nothing except that sequence, so any field that is added,
 * removed or reordered must be changed in both together. Booleans travel as single bytes, and
 * java.util.Date values travel as epoch milliseconds with -1 standing for null.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Instances can be passed wherever the platform accepts a Parcelable, such as Intent extras and
 * Bundles. The public no-argument constructor leaves every String and Date null, every int 0 and
 * every boolean false until setters fill them.
 */
public class SeaCustomer implements Parcelable {
    /**
     * Written first and read first by the Parcel code. Its position in that sequence, not its
     * name, is what lets the reader match bytes to this field.
     */
    private int DraftCustomerId;
    private String OrgCode;
    private String OrgName;
    /**
     * Several date-like values, this one included, are kept as Strings rather than Date. They are
     * parcelled as text exactly as set and are never parsed or checked here.
     */
    private String FirstVisitDate;
    private String CustomerName;
    private String Sex;
    private String CustomerSource;
    private String IntroducerId;
    private String Introducer;
    private String CustomerType;
    /**
     * A primitive boolean cannot be null. In the Parcel it becomes one byte of 1 or 0, and any
     * nonzero byte reads back as true.
     */
    private boolean IsWalkIn;
    private String ProviderId;
    private String Provider;
    private boolean IsFuture;
    private String FutureDate;
    private String MarketingType;
    /**
     * Stored as a plain int with no range enforced. A setter call with 150 or -5 is kept as given
     * and parcelled unchanged.
     */
    private int SuccessRate;
    private String MobileTelephone;
    private String Telephone;
    private String OtherTelephone;
    private String Profession;
    private String Birthday;
    private String IdCard;
    /**
     * Age is a String, not a number, so no arithmetic or bounds apply to it anywhere in this
     * class.
     */
    private String Age;
    private String LinkMan;
    private String LinkManTel;
    private String Industryknowledge;
    private String PresentAddress;
    private String RoomType;
    private String HouseType;
    private String Area;
    private String CoveredArea;
    private String Storey;
    private String DecorationStyle;
    private String DecorationArea;
    private String Estate;
    private String DecorationAddress;
    private String DecorationCity;
    private String DecorationFullAddress;
    private String EstimatedDate;
    private String EstimatedCost;
    private String RoomMeasuringDate;
    private String CustomerAttention;
    private String FamilyMember;
    private String AboutOurCompany;
    private String CustomerDemand;
    private boolean IsIntentCustomer;
    private String CustomerNo;
    private String MarketingDeptCode;
    private String MarketingDeptName;
    private String MarketingManagerId;
    private String MarketingManager;
    private String CustomerManagerId;
    private String CustomerManager;
    private String SalesmanId;
    private String Salesman;
    private String LastVisitDate;
    /**
     * Counters such as this one are ints that start at 0 on a newly constructed object. Nothing in
     * this class increments them; only their setters change them.
     */
    private int VisitCount;
    private String LastCallBackDate;
    private int CallBackCount;
    /**
     * One of five fields typed as java.util.Date. In the Parcel each takes a long of milliseconds
     * since the epoch, or -1 when the field is null.
     */
    private java.util.Date LastCustomerRecordDate;
    private int CustomerRecordCount;
    private java.util.Date CreateDate;
    /**
     * Id fields are not typed alike. This one, EditUserId, DraftCustomerId and SeaClassId are
     * ints, while the introducer, provider, manager, salesman and change Id fields are Strings, so
     * each is parcelled with writeInt or writeString to match its type.
     */
    private int CreateUserId;
    private String CreateUser;
    private java.util.Date EditDate;
    private int EditUserId;
    private String EditUser;
    private String ChangeDate;
    private String ChangeUserId;
    private String ChangeUser;
    private String Remark;
    private String SalesmanDeptCode;
    private String SalesmanDeptName;
    private String LastChatLogRemindDate;
    private String StoreOrgCode;
    private String StoreOrgName;
    private java.util.Date LastTrackerDate;
    private int ActiveDay;
    private boolean IsSeaCustomer;
    private int SeaClassId;
    private int SeaGetCount;
    private java.util.Date LastSeaBackDate;
    private String LastSeaGetDate;
    /**
     * __State and __IsCheck are ordinary fields with no logic attached in this class. They are
     * parcelled just before DraftCustomerStatus, at the end of the sequence.
     */
    private int __State;
    private boolean __IsCheck;
    /**
     * Declared last and written last. Its accessors appear first among the methods, but only the
     * field order inside writeToParcel and the Parcel constructor matters for the round trip.
     */
    private int DraftCustomerStatus;

    public int getDraftCustomerStatus() {
        return DraftCustomerStatus;
    }

    /**
     * Setters assign the argument directly with no checks, so negative counts, empty strings and
     * nulls are all stored as given.
     */
    public void setDraftCustomerStatus(int draftCustomerStatus) {
        DraftCustomerStatus = draftCustomerStatus;
    }

    public int getDraftCustomerId() {
        return DraftCustomerId;
    }

    public void setDraftCustomerId(int draftCustomerId) {
        DraftCustomerId = draftCustomerId;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getFirstVisitDate() {
        return FirstVisitDate;
    }

    public void setFirstVisitDate(String firstVisitDate) {
        FirstVisitDate = firstVisitDate;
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

    public String getCustomerSource() {
        return CustomerSource;
    }

    public void setCustomerSource(String customerSource) {
        CustomerSource = customerSource;
    }

    public String getIntroducerId() {
        return IntroducerId;
    }

    public void setIntroducerId(String introducerId) {
        IntroducerId = introducerId;
    }

    public String getIntroducer() {
        return Introducer;
    }

    public void setIntroducer(String introducer) {
        Introducer = introducer;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    /**
     * Boolean accessors drop the Is prefix of their field, so IsWalkIn is reached through isWalkIn
     * and setWalkIn. The same pattern holds for IsFuture, IsIntentCustomer and IsSeaCustomer.
     */
    public boolean isWalkIn() {
        return IsWalkIn;
    }

    public void setWalkIn(boolean walkIn) {
        IsWalkIn = walkIn;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public void setProviderId(String providerId) {
        ProviderId = providerId;
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public boolean isFuture() {
        return IsFuture;
    }

    public void setFuture(boolean future) {
        IsFuture = future;
    }

    public String getFutureDate() {
        return FutureDate;
    }

    public void setFutureDate(String futureDate) {
        FutureDate = futureDate;
    }

    public String getMarketingType() {
        return MarketingType;
    }

    public void setMarketingType(String marketingType) {
        MarketingType = marketingType;
    }

    public int getSuccessRate() {
        return SuccessRate;
    }

    public void setSuccessRate(int successRate) {
        SuccessRate = successRate;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getOtherTelephone() {
        return OtherTelephone;
    }

    public void setOtherTelephone(String otherTelephone) {
        OtherTelephone = otherTelephone;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinkManTel() {
        return LinkManTel;
    }

    public void setLinkManTel(String linkManTel) {
        LinkManTel = linkManTel;
    }

    public String getIndustryknowledge() {
        return Industryknowledge;
    }

    public void setIndustryknowledge(String industryknowledge) {
        Industryknowledge = industryknowledge;
    }

    public String getPresentAddress() {
        return PresentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        PresentAddress = presentAddress;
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

    public String getStorey() {
        return Storey;
    }

    public void setStorey(String storey) {
        Storey = storey;
    }

    public String getDecorationStyle() {
        return DecorationStyle;
    }

    public void setDecorationStyle(String decorationStyle) {
        DecorationStyle = decorationStyle;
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

    public String getDecorationCity() {
        return DecorationCity;
    }

    public void setDecorationCity(String decorationCity) {
        DecorationCity = decorationCity;
    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setDecorationFullAddress(String decorationFullAddress) {
        DecorationFullAddress = decorationFullAddress;
    }

    public String getEstimatedDate() {
        return EstimatedDate;
    }

    public void setEstimatedDate(String estimatedDate) {
        EstimatedDate = estimatedDate;
    }

    public String getEstimatedCost() {
        return EstimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        EstimatedCost = estimatedCost;
    }

    public String getRoomMeasuringDate() {
        return RoomMeasuringDate;
    }

    public void setRoomMeasuringDate(String roomMeasuringDate) {
        RoomMeasuringDate = roomMeasuringDate;
    }

    public String getCustomerAttention() {
        return CustomerAttention;
    }

    public void setCustomerAttention(String customerAttention) {
        CustomerAttention = customerAttention;
    }

    public String getFamilyMember() {
        return FamilyMember;
    }

    public void setFamilyMember(String familyMember) {
        FamilyMember = familyMember;
    }

    public String getAboutOurCompany() {
        return AboutOurCompany;
    }

    public void setAboutOurCompany(String aboutOurCompany) {
        AboutOurCompany = aboutOurCompany;
    }

    public String getCustomerDemand() {
        return CustomerDemand;
    }

    public void setCustomerDemand(String customerDemand) {
        CustomerDemand = customerDemand;
    }

    public boolean isIntentCustomer() {
        return IsIntentCustomer;
    }

    public void setIntentCustomer(boolean intentCustomer) {
        IsIntentCustomer = intentCustomer;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getMarketingDeptCode() {
        return MarketingDeptCode;
    }

    public void setMarketingDeptCode(String marketingDeptCode) {
        MarketingDeptCode = marketingDeptCode;
    }

    public String getMarketingDeptName() {
        return MarketingDeptName;
    }

    public void setMarketingDeptName(String marketingDeptName) {
        MarketingDeptName = marketingDeptName;
    }

    public String getMarketingManagerId() {
        return MarketingManagerId;
    }

    public void setMarketingManagerId(String marketingManagerId) {
        MarketingManagerId = marketingManagerId;
    }

    public String getMarketingManager() {
        return MarketingManager;
    }

    public void setMarketingManager(String marketingManager) {
        MarketingManager = marketingManager;
    }

    public String getCustomerManagerId() {
        return CustomerManagerId;
    }

    public void setCustomerManagerId(String customerManagerId) {
        CustomerManagerId = customerManagerId;
    }

    public String getCustomerManager() {
        return CustomerManager;
    }

    public void setCustomerManager(String customerManager) {
        CustomerManager = customerManager;
    }

    public String getSalesmanId() {
        return SalesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        SalesmanId = salesmanId;
    }

    public String getSalesman() {
        return Salesman;
    }

    public void setSalesman(String salesman) {
        Salesman = salesman;
    }

    public String getLastVisitDate() {
        return LastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        LastVisitDate = lastVisitDate;
    }

    public int getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(int visitCount) {
        VisitCount = visitCount;
    }

    public String getLastCallBackDate() {
        return LastCallBackDate;
    }

    public void setLastCallBackDate(String lastCallBackDate) {
        LastCallBackDate = lastCallBackDate;
    }

    public int getCallBackCount() {
        return CallBackCount;
    }

    public void setCallBackCount(int callBackCount) {
        CallBackCount = callBackCount;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it with setTime
     * also changes this record. The Date setters likewise keep the caller's object rather than a
     * copy.
     */
    public Date getLastCustomerRecordDate() {
        return LastCustomerRecordDate;
    }

    public void setLastCustomerRecordDate(Date lastCustomerRecordDate) {
        LastCustomerRecordDate = lastCustomerRecordDate;
    }

    public int getCustomerRecordCount() {
        return CustomerRecordCount;
    }

    public void setCustomerRecordCount(int customerRecordCount) {
        CustomerRecordCount = customerRecordCount;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public Date getEditDate() {
        return EditDate;
    }

    public void setEditDate(Date editDate) {
        EditDate = editDate;
    }

    public int getEditUserId() {
        return EditUserId;
    }

    public void setEditUserId(int editUserId) {
        EditUserId = editUserId;
    }

    public String getEditUser() {
        return EditUser;
    }

    public void setEditUser(String editUser) {
        EditUser = editUser;
    }

    public String getChangeDate() {
        return ChangeDate;
    }

    public void setChangeDate(String changeDate) {
        ChangeDate = changeDate;
    }

    public String getChangeUserId() {
        return ChangeUserId;
    }

    public void setChangeUserId(String changeUserId) {
        ChangeUserId = changeUserId;
    }

    public String getChangeUser() {
        return ChangeUser;
    }

    public void setChangeUser(String changeUser) {
        ChangeUser = changeUser;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSalesmanDeptCode() {
        return SalesmanDeptCode;
    }

    public void setSalesmanDeptCode(String salesmanDeptCode) {
        SalesmanDeptCode = salesmanDeptCode;
    }

    public String getSalesmanDeptName() {
        return SalesmanDeptName;
    }

    public void setSalesmanDeptName(String salesmanDeptName) {
        SalesmanDeptName = salesmanDeptName;
    }

    public String getLastChatLogRemindDate() {
        return LastChatLogRemindDate;
    }

    public void setLastChatLogRemindDate(String lastChatLogRemindDate) {
        LastChatLogRemindDate = lastChatLogRemindDate;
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

    public Date getLastTrackerDate() {
        return LastTrackerDate;
    }

    public void setLastTrackerDate(Date lastTrackerDate) {
        LastTrackerDate = lastTrackerDate;
    }

    public int getActiveDay() {
        return ActiveDay;
    }

    public void setActiveDay(int activeDay) {
        ActiveDay = activeDay;
    }

    public boolean isSeaCustomer() {
        return IsSeaCustomer;
    }

    public void setSeaCustomer(boolean seaCustomer) {
        IsSeaCustomer = seaCustomer;
    }

    public int getSeaClassId() {
        return SeaClassId;
    }

    public void setSeaClassId(int seaClassId) {
        SeaClassId = seaClassId;
    }

    public int getSeaGetCount() {
        return SeaGetCount;
    }

    public void setSeaGetCount(int seaGetCount) {
        SeaGetCount = seaGetCount;
    }

    public Date getLastSeaBackDate() {
        return LastSeaBackDate;
    }

    public void setLastSeaBackDate(Date lastSeaBackDate) {
        LastSeaBackDate = lastSeaBackDate;
    }

    public String getLastSeaGetDate() {
        return LastSeaGetDate;
    }

    public void setLastSeaGetDate(String lastSeaGetDate) {
        LastSeaGetDate = lastSeaGetDate;
    }

    public int get__State() {
        return __State;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    /**
     * Uses a get prefix rather than is, unlike the other boolean accessors, so code that looks for
     * the is form will not find this one.
     */
    public boolean get__IsCheck() {
        return __IsCheck;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    /**
     * Returns the same static CREATOR instance the platform uses; calling it does not create a new
     * Creator.
     */
    public static Creator<SeaCustomer> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every field at its Java default and touches no Parcel. It is the path for building a
     * record by hand through setters.
     */
    public SeaCustomer() {
    }

    /**
     * The platform looks up this public static field named CREATOR to rebuild instances from a
     * Parcel. Without it, reading a SeaCustomer back out of an Intent or Bundle fails.
     */
    public static final Creator<SeaCustomer> CREATOR = new Creator<SeaCustomer>() {
        @Override
        public SeaCustomer createFromParcel(Parcel source) {
            // Hands all decoding to the protected constructor, which consumes the Parcel from its
            // current read position in exactly the order writeToParcel produced.
            return new SeaCustomer(source);
        }

        @Override
        public SeaCustomer[] newArray(int size) {
            // Only allocates a typed array of the requested size, filled with nulls. The platform
            // fills the slots itself when it reads a parcelled array.
            return new SeaCustomer[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors; everything written below is ints,
        // longs, bytes and Strings.
        return 0;
    }

    /**
     * The flags argument is ignored, so the same bytes are written whatever flags the caller
     * passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the whole format. Each call appends at the Parcel's current
        // position with no field names, so the constructor below must read the same types in the
        // same order. A single mismatch shifts every later field.
        dest.writeInt(this.DraftCustomerId);
        // writeString accepts null and records it so that readString returns null on the other
        // side. That is why the String fields need no null handling here.
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.FirstVisitDate);
        dest.writeString(this.CustomerName);
        dest.writeString(this.Sex);
        dest.writeString(this.CustomerSource);
        dest.writeString(this.IntroducerId);
        dest.writeString(this.Introducer);
        dest.writeString(this.CustomerType);
        // The boolean becomes a single byte: true writes 1 and false writes 0.
        dest.writeByte(this.IsWalkIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.ProviderId);
        dest.writeString(this.Provider);
        dest.writeByte(this.IsFuture ? (byte) 1 : (byte) 0);
        dest.writeString(this.FutureDate);
        dest.writeString(this.MarketingType);
        dest.writeInt(this.SuccessRate);
        dest.writeString(this.MobileTelephone);
        dest.writeString(this.Telephone);
        dest.writeString(this.OtherTelephone);
        dest.writeString(this.Profession);
        dest.writeString(this.Birthday);
        dest.writeString(this.IdCard);
        dest.writeString(this.Age);
        dest.writeString(this.LinkMan);
        dest.writeString(this.LinkManTel);
        dest.writeString(this.Industryknowledge);
        dest.writeString(this.PresentAddress);
        dest.writeString(this.RoomType);
        dest.writeString(this.HouseType);
        dest.writeString(this.Area);
        dest.writeString(this.CoveredArea);
        dest.writeString(this.Storey);
        dest.writeString(this.DecorationStyle);
        dest.writeString(this.DecorationArea);
        dest.writeString(this.Estate);
        dest.writeString(this.DecorationAddress);
        dest.writeString(this.DecorationCity);
        dest.writeString(this.DecorationFullAddress);
        dest.writeString(this.EstimatedDate);
        dest.writeString(this.EstimatedCost);
        dest.writeString(this.RoomMeasuringDate);
        dest.writeString(this.CustomerAttention);
        dest.writeString(this.FamilyMember);
        dest.writeString(this.AboutOurCompany);
        dest.writeString(this.CustomerDemand);
        dest.writeByte(this.IsIntentCustomer ? (byte) 1 : (byte) 0);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.MarketingDeptCode);
        dest.writeString(this.MarketingDeptName);
        dest.writeString(this.MarketingManagerId);
        dest.writeString(this.MarketingManager);
        dest.writeString(this.CustomerManagerId);
        dest.writeString(this.CustomerManager);
        dest.writeString(this.SalesmanId);
        dest.writeString(this.Salesman);
        dest.writeString(this.LastVisitDate);
        dest.writeInt(this.VisitCount);
        dest.writeString(this.LastCallBackDate);
        dest.writeInt(this.CallBackCount);
        // A null Date is written as -1, and a set Date as its getTime value. For example, a Date
        // at 1,000 ms past the epoch writes the long 1000, and the reader rebuilds new Date(1000).
        dest.writeLong(this.LastCustomerRecordDate != null ? this.LastCustomerRecordDate.getTime() : -1);
        dest.writeInt(this.CustomerRecordCount);
        // CreateDate takes a long slot even when it is null, because null is written as -1.
        // Skipping the write for null would misalign every later read.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUser);
        dest.writeLong(this.EditDate != null ? this.EditDate.getTime() : -1);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUser);
        dest.writeString(this.ChangeDate);
        dest.writeString(this.ChangeUserId);
        dest.writeString(this.ChangeUser);
        dest.writeString(this.Remark);
        dest.writeString(this.SalesmanDeptCode);
        dest.writeString(this.SalesmanDeptName);
        dest.writeString(this.LastChatLogRemindDate);
        dest.writeString(this.StoreOrgCode);
        dest.writeString(this.StoreOrgName);
        // LastTrackerDate is written between StoreOrgName and ActiveDay, and the constructor reads
        // it at that same point.
        dest.writeLong(this.LastTrackerDate != null ? this.LastTrackerDate.getTime() : -1);
        dest.writeInt(this.ActiveDay);
        dest.writeByte(this.IsSeaCustomer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SeaClassId);
        dest.writeInt(this.SeaGetCount);
        dest.writeLong(this.LastSeaBackDate != null ? this.LastSeaBackDate.getTime() : -1);
        dest.writeString(this.LastSeaGetDate);
        // An int and then a byte follow LastSeaGetDate, so the constructor must read an int and
        // then a byte at this point.
        dest.writeInt(this.__State);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
        // DraftCustomerStatus is the final int written. Any new field added after it must also be
        // read after it in the constructor.
        dest.writeInt(this.DraftCustomerStatus);
    }

    /**
     * Rebuilds a record from a Parcel produced by writeToParcel. Being protected, it is reached
     * from other packages through CREATOR, while subclasses can still call it.
     */
    protected SeaCustomer(Parcel in) {
        // Reads mirror the writes one for one, in the same order: readInt for writeInt, readString
        // for writeString, readByte for writeByte and readLong for writeLong.
        this.DraftCustomerId = in.readInt();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.FirstVisitDate = in.readString();
        this.CustomerName = in.readString();
        this.Sex = in.readString();
        this.CustomerSource = in.readString();
        this.IntroducerId = in.readString();
        this.Introducer = in.readString();
        this.CustomerType = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and the 0
        // written for false reads back as false.
        this.IsWalkIn = in.readByte() != 0;
        this.ProviderId = in.readString();
        this.Provider = in.readString();
        this.IsFuture = in.readByte() != 0;
        this.FutureDate = in.readString();
        this.MarketingType = in.readString();
        this.SuccessRate = in.readInt();
        this.MobileTelephone = in.readString();
        this.Telephone = in.readString();
        this.OtherTelephone = in.readString();
        this.Profession = in.readString();
        this.Birthday = in.readString();
        this.IdCard = in.readString();
        this.Age = in.readString();
        this.LinkMan = in.readString();
        this.LinkManTel = in.readString();
        this.Industryknowledge = in.readString();
        this.PresentAddress = in.readString();
        this.RoomType = in.readString();
        this.HouseType = in.readString();
        this.Area = in.readString();
        this.CoveredArea = in.readString();
        this.Storey = in.readString();
        this.DecorationStyle = in.readString();
        this.DecorationArea = in.readString();
        this.Estate = in.readString();
        this.DecorationAddress = in.readString();
        this.DecorationCity = in.readString();
        this.DecorationFullAddress = in.readString();
        this.EstimatedDate = in.readString();
        this.EstimatedCost = in.readString();
        this.RoomMeasuringDate = in.readString();
        this.CustomerAttention = in.readString();
        this.FamilyMember = in.readString();
        this.AboutOurCompany = in.readString();
        this.CustomerDemand = in.readString();
        this.IsIntentCustomer = in.readByte() != 0;
        this.CustomerNo = in.readString();
        this.MarketingDeptCode = in.readString();
        this.MarketingDeptName = in.readString();
        this.MarketingManagerId = in.readString();
        this.MarketingManager = in.readString();
        this.CustomerManagerId = in.readString();
        this.CustomerManager = in.readString();
        this.SalesmanId = in.readString();
        this.Salesman = in.readString();
        this.LastVisitDate = in.readString();
        this.VisitCount = in.readInt();
        this.LastCallBackDate = in.readString();
        this.CallBackCount = in.readInt();
        // The long is read into a local first so the -1 marker can be tested before a Date is
        // built. A value of -1 gives null; any other value, such as 1000, gives new Date(1000).
        long tmpLastCustomerRecordDate = in.readLong();
        this.LastCustomerRecordDate = tmpLastCustomerRecordDate == -1 ? null : new Date(tmpLastCustomerRecordDate);
        this.CustomerRecordCount = in.readInt();
        long tmpCreateDate = in.readLong();
        // Decoded the same way as above, so CreateDate is null only when the written long was -1.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUser = in.readString();
        long tmpEditDate = in.readLong();
        this.EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        this.EditUserId = in.readInt();
        this.EditUser = in.readString();
        this.ChangeDate = in.readString();
        this.ChangeUserId = in.readString();
        this.ChangeUser = in.readString();
        this.Remark = in.readString();
        this.SalesmanDeptCode = in.readString();
        this.SalesmanDeptName = in.readString();
        this.LastChatLogRemindDate = in.readString();
        this.StoreOrgCode = in.readString();
        this.StoreOrgName = in.readString();
        // LastTrackerDate is decoded at the position where it was written, after StoreOrgName and
        // before ActiveDay.
        long tmpLastTrackerDate=in.readLong();
        this.LastTrackerDate =tmpLastTrackerDate==-1?null:new Date(tmpLastTrackerDate);
        this.ActiveDay = in.readInt();
        this.IsSeaCustomer = in.readByte() != 0;
        this.SeaClassId = in.readInt();
        this.SeaGetCount = in.readInt();
        long tmpLastSeaBackDate=in.readLong();
        // LastSeaBackDate is a Date while the next field, LastSeaGetDate, is a String. The first
        // is therefore read with readLong and the second with readString.
        this.LastSeaBackDate =tmpLastSeaBackDate==-1?null:new Date(tmpLastSeaBackDate);
        this.LastSeaGetDate = in.readString();
        this.__State = in.readInt();
        // __IsCheck uses the same one-byte encoding as the other booleans.
        this.__IsCheck = in.readByte() != 0;
        // This is the last read, matching the last write. Afterwards the Parcel's read position
        // sits just past this record, so a caller can go on to read any data written after it.
        this.DraftCustomerStatus = in.readInt();
    }
}
