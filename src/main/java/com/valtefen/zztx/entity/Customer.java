/*
 * Holds one customer record as mutable fields with getters and setters, and can be passed between
 * Android components as a Parcelable. Several int fields start at -1 to mean "not set"; getId
 * relies on this to choose between the intent and draft customer ids. getAddress builds a display
 * address from three of the address fields. Writing to a Parcel and the Parcel constructor must
 * handle the same fields in the same order, and LastRecordDate goes through the Parcel as epoch
 * milliseconds, with -1 standing for null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

public class Customer implements Parcelable {
    /**
     * Starts at -1 rather than 0, so a new object reports -1 here until a value is set; the value
     * is parceled unchanged.
     */
    private int SeaClassId = -1;
    private String CreateDate;// 创建日期
    private String CustomerName;// 客户名称
    private String CustomerNo;// 客户编号
    private String DecorationAddress;// 装修地址
    private String DecorationArea;// 装修区域
    private String Estate;// 楼盘
    /**
     * The -1 default is the value getId checks before it falls back to DraftCustomerId, so a real
     * intent id must never be -1.
     */
    private int IntentCustomerId = -1;// 客户Id
    private boolean IsCanPenalty;// 是否能罚款
    private String MobileTelephone;// 手机号码
    private String WorkerPrincipal;// 工长名称
    private long WorkerPrincipalId;// 工长Id

    /**
     * Also defaults to -1; if both ids are left unset, getId returns -1.
     */
    private int DraftCustomerId = -1;//草稿箱客户Id
    /**
     * Backs two accessor pairs, get/setIntentCustomerState and get/setCustomerState, so writing
     * through either pair changes what both pairs read.
     */
    private int IntentCustomerState=-1;//客户捕获的分类
    private int DraftCustomerStatus=-1;//草稿客户状态
    private String DecorationFullAddress;// 装修全地址
    private int DistributedWorkerTypeCount;// 区域已有工种
    private int ApplyWorkerTypeCount;// 可申请工种
    /**
     * Kept apart from UnRecordDays below; each is parceled on its own, and setting one leaves the
     * other unchanged.
     */
    private int UnTrackerDays;// 距上次跟踪天数
    private int Status;// 装工装修子状态
    private int TotalBillNum;// 账单量
    private int ConfirmNum;// 账单确认量
    private int CorrectCount;// 纠正量
    private String LastItem;// 最新进度
    private int PictureCount; // 进度图片数
    private int AllPictureCount; // 总进度图片数

    private boolean IsSeaCustomer;//是否是捕获客户
    /**
     * This selection flag is written to the Parcel too, so a checked state survives a round trip
     * through a Parcel.
     */
    private boolean isChecked;
    private String Designer;//设计师名称
    private String CustomerManager;//客户经理名称
    /**
     * May be null; writeToParcel encodes null as -1 and the Parcel constructor turns -1 back into
     * null.
     */
    private Date LastRecordDate;//最近跟踪日期
    private int UnRecordDays;//距上次跟踪天数

    public Date getLastRecordDate() {
        return LastRecordDate;
    }

    public void setLastRecordDate(Date lastRecordDate) {
        LastRecordDate = lastRecordDate;
    }

    public int getUnRecordDays() {
        return UnRecordDays;
    }

    public void setUnRecordDays(int unRecordDays) {
        UnRecordDays = unRecordDays;
    }

    public int getIntentCustomerState() {
        return IntentCustomerState;
    }

    public void setIntentCustomerState(int intentCustomerState) {
        IntentCustomerState = intentCustomerState;
    }

    public String getDesigner() {
        return Designer;
    }

    public void setDesigner(String designer) {
        Designer = designer;
    }

    public String getCustomerManager() {
        return CustomerManager;
    }

    public void setCustomerManager(String customerManager) {
        CustomerManager = customerManager;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isSeaCustomer() {
        return IsSeaCustomer;
    }

    public void setSeaCustomer(boolean seaCustomer) {
        IsSeaCustomer = seaCustomer;
    }

    public int getUnTrackerDays() {
        return UnTrackerDays;
    }

    public void setUnTrackerDays(int unTrackerDays) {
        UnTrackerDays = unTrackerDays;
    }

    /**
     * Joins area, estate and address in that order with no separator, skipping any part that is
     * null or empty. For example, area "A", estate null and address "B" give "AB", and all three
     * empty give "". DecorationFullAddress is not used here.
     */
    public String getAddress() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(DecorationArea)) {
            sb.append(DecorationArea);
        }
        if (!TextUtils.isEmpty(Estate)) {
            sb.append(Estate);
        }
        if (!TextUtils.isEmpty(DecorationAddress)) {
            sb.append(DecorationAddress);
        }
        return sb.toString();
    }

    public int getDraftCustomerStatus() {
        return DraftCustomerStatus;
    }

    public void setDraftCustomerStatus(int draftCustomerStatus) {
        DraftCustomerStatus = draftCustomerStatus;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public String getDecorationAddress() {
        return DecorationAddress;
    }

    public String getDecorationArea() {
        return DecorationArea;
    }

    public String getEstate() {
        return Estate;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public String getWorkerPrincipal() {
        return WorkerPrincipal;
    }

    public long getWorkerPrincipalId() {
        return WorkerPrincipalId;
    }

    public boolean isCanPenalty() {
        return IsCanPenalty;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public void setDecorationAddress(String decorationAddress) {
        DecorationAddress = decorationAddress;
    }

    public void setDecorationArea(String decorationArea) {
        DecorationArea = decorationArea;
    }

    public void setEstate(String estate) {
        Estate = estate;
    }

    public void setIntentCustomerId(int intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    /**
     * setCanPenalty below writes the same field, so either setter can be used.
     */
    public void setIsCanPenalty(boolean isCanPenalty) {
        IsCanPenalty = isCanPenalty;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }

    public void setWorkerPrincipal(String workerPrincipal) {
        WorkerPrincipal = workerPrincipal;
    }

    public void setWorkerPrincipalId(long workerPrincipalId) {
        WorkerPrincipalId = workerPrincipalId;
    }

    public int getDraftCustomerId() {
        return DraftCustomerId;
    }

    public void setDraftCustomerId(int draftCustomerId) {
        DraftCustomerId = draftCustomerId;
    }

    /**
     * Another name for IntentCustomerState; it reads the same field as getIntentCustomerState.
     */
    public int getCustomerState() {
        return IntentCustomerState;
    }

    public void setCustomerState(int customerState) {
        IntentCustomerState = customerState;
    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setDecorationFullAddress(String decorationFullAddress) {
        DecorationFullAddress = decorationFullAddress;
    }

    public void setCanPenalty(boolean canPenalty) {
        IsCanPenalty = canPenalty;
    }

    public int getDistributedWorkerTypeCount() {
        return DistributedWorkerTypeCount;
    }

    public void setDistributedWorkerTypeCount(int distributedWorkerTypeCount) {
        DistributedWorkerTypeCount = distributedWorkerTypeCount;
    }

    public int getApplyWorkerTypeCount() {
        return ApplyWorkerTypeCount;
    }

    public void setApplyWorkerTypeCount(int applyWorkerTypeCount) {
        ApplyWorkerTypeCount = applyWorkerTypeCount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getTotalBillNum() {
        return TotalBillNum;
    }

    public void setTotalBillNum(int totalBillNum) {
        TotalBillNum = totalBillNum;
    }

    public int getConfirmNum() {
        return ConfirmNum;
    }

    public void setConfirmNum(int confirmNum) {
        ConfirmNum = confirmNum;
    }

    public int getCorrectCount() {
        return CorrectCount;
    }

    public void setCorrectCount(int correctCount) {
        CorrectCount = correctCount;
    }

    /**
     * Returns IntentCustomerId unless it still holds the -1 default, and otherwise returns
     * DraftCustomerId widened to long. Example: intent -1 and draft 42 give 42; intent 7 gives 7
     * whatever the draft id is; both at -1 give -1.
     */
    public long getId() {
        return IntentCustomerId == -1 ? DraftCustomerId : IntentCustomerId;
    }

    public String getLastItem() {
        return LastItem;
    }

    public void setLastItem(String lastItem) {
        LastItem = lastItem;
    }

    public int getPictureCount() {
        return PictureCount;
    }

    public void setPictureCount(int pictureCount) {
        PictureCount = pictureCount;
    }

    public int getAllPictureCount() {
        return AllPictureCount;
    }

    public void setAllPictureCount(int allPictureCount) {
        AllPictureCount = allPictureCount;
    }

    public int getSeaClassId() {
        return SeaClassId;
    }

    public void setSeaClassId(int seaClassId) {
        SeaClassId = seaClassId;
    }

    /**
     * Android calls this factory to rebuild a Customer from a Parcel through the protected
     * constructor; newArray returns an array whose slots are all null.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * Leaves every field at its default: the four -1 markers (SeaClassId, IntentCustomerId,
     * DraftCustomerId, IntentCustomerState and DraftCustomerStatus), null strings and date, zero
     * counts and false flags.
     */
    public Customer() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. That order differs from the
     * order the fields are declared in; for example, DraftCustomerStatus comes after Status. A
     * field added or moved on only one side shifts every read that follows it, and those fields
     * get wrong values.
     */
    protected Customer(Parcel in) {
        SeaClassId = in.readInt();
        CreateDate = in.readString();
        CustomerName = in.readString();
        CustomerNo = in.readString();
        DecorationAddress = in.readString();
        DecorationArea = in.readString();
        Estate = in.readString();
        IntentCustomerId = in.readInt();
        // Booleans travel as a single byte; any nonzero byte reads as true.
        IsCanPenalty = in.readByte() != 0;
        MobileTelephone = in.readString();
        WorkerPrincipal = in.readString();
        WorkerPrincipalId = in.readLong();
        DraftCustomerId = in.readInt();
        IntentCustomerState = in.readInt();
        DecorationFullAddress = in.readString();
        DistributedWorkerTypeCount = in.readInt();
        ApplyWorkerTypeCount = in.readInt();
        UnTrackerDays = in.readInt();
        Status = in.readInt();
        DraftCustomerStatus = in.readInt();
        TotalBillNum = in.readInt();
        ConfirmNum = in.readInt();
        CorrectCount = in.readInt();
        LastItem = in.readString();
        PictureCount = in.readInt();
        AllPictureCount = in.readInt();
        IsSeaCustomer = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        Designer = in.readString();
        CustomerManager = in.readString();
        // This long is epoch milliseconds, or -1 when no date was set; the check turns -1 back
        // into null.
        long temp = in.readLong();
        LastRecordDate = temp == -1 ? null : new Date(temp);
        UnRecordDays = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parceled contents hold no special objects such as
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SeaClassId);
        dest.writeString(CreateDate);
        dest.writeString(CustomerName);
        dest.writeString(CustomerNo);
        dest.writeString(DecorationAddress);
        dest.writeString(DecorationArea);
        dest.writeString(Estate);
        dest.writeInt(IntentCustomerId);
        // Written as 1 or 0 so that the reading side can compare the byte against zero.
        dest.writeByte((byte) (IsCanPenalty ? 1 : 0));
        dest.writeString(MobileTelephone);
        dest.writeString(WorkerPrincipal);
        dest.writeLong(WorkerPrincipalId);
        dest.writeInt(DraftCustomerId);
        dest.writeInt(IntentCustomerState);
        dest.writeString(DecorationFullAddress);
        dest.writeInt(DistributedWorkerTypeCount);
        dest.writeInt(ApplyWorkerTypeCount);
        dest.writeInt(UnTrackerDays);
        dest.writeInt(Status);
        dest.writeInt(DraftCustomerStatus);
        dest.writeInt(TotalBillNum);
        dest.writeInt(ConfirmNum);
        dest.writeInt(CorrectCount);
        dest.writeString(LastItem);
        dest.writeInt(PictureCount);
        dest.writeInt(AllPictureCount);
        dest.writeByte((byte) (IsSeaCustomer ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(Designer);
        dest.writeString(CustomerManager);
        // Stores getTime() milliseconds, and -1 when the date is null, to match the read in the
        // constructor.
        dest.writeLong(LastRecordDate != null ? LastRecordDate.getTime() : -1);
        // The last value written, matching the last value read in the constructor; new fields must
        // be added at the same position in both methods.
        dest.writeInt(UnRecordDays);
    }
}
