/*
 * Holds one line of a materiel application bill on top of the inherited Material data: quantities,
 * a price, dates, ids of related bills and users, organisation fields, split flags and an
 * operation state, each with a plain getter and setter. Every field carries @Expose, so a Gson
 * instance built to require that annotation includes it in JSON. To pass between Android
 * components, the object flattens itself into a Parcel in writeToParcel and is rebuilt by the
 * Parcel constructor, which CREATOR calls. Both sides handle the parent's data first and then the
 * same fields, in the same order and with the same types.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * 领料单详情实体
 */
public class MaterielApplyBillDetail extends Material {

    /**是否共享物料*/
    @Expose
    private boolean IsShareMaterial;

    /**超出比例*/
    @Expose
    private float ExcessRate;

    /**本次开单数量*/
    @Expose
    private float CuurntBillNum;

    /**需求日期*/
    @Expose
    private Date ApplyDate;

    /**申请单明细单号*/
    @Expose
    private int ApplyDetailId;

    /**申请单单号*/
    @Expose
    private int ApplyBillId;

    /**实装数量*/
    @Expose
    private float ActualQuantity;

    /**制单日期*/
    @Expose
    private Date CreateDate;

    /**制单人*/
    @Expose
    private int CreateUserId;

    /**制单人*/
    @Expose
    private String CreateUserName;

    /**最近修改日期*/
    @Expose
    private Date EditDate;

    /**最近修改人*/
    @Expose
    private int EditUserId;

    /**最近修改人*/
    @Expose
    private String EditUserName;

    /**组织机构代码*/
    @Expose
    private String OrgCode;

    /**组织机构名称*/
    @Expose
    private String OrgName;

    /**是否被拆分*/
    @Expose
    private boolean IsSpilt;

    /**选择单号*/
    @Expose
    private int ChooseId;

    /**量尺明细单号*/
    @Expose
    private int MeasureDetailId;

    /**物料价格*/
    @Expose
    private float MaterialPrice;

    /**申领数量*/
    @Expose
    private float ApplyAmount;

    /**拆分单号*/
    @Expose
    private String SpiltBillNo;

    /**操作状态*/
    @Expose
    private int __State;

    /**
     * 是否共享物料
     */
    public boolean isShareMaterial() {
        return IsShareMaterial;
    }

    /**
     * 是否共享物料
     */
    public void setShareMaterial(boolean shareMaterial) {
        IsShareMaterial = shareMaterial;
    }

    /**
     * 超出比例
     */
    public float getExcessRate() {
        return ExcessRate;
    }

    /**
     * 超出比例
     */
    public void setExcessRate(float excessRate) {
        ExcessRate = excessRate;
    }

    /**
     * 本次开单数量
     * @return 本次开单数量
     */
    public float getCuurntBillNum() {
        return CuurntBillNum;
    }

    /**
     * 本次开单数量
     */
    public void setCuurntBillNum(float cuurntBillNum) {
        CuurntBillNum = cuurntBillNum;
    }

    /**
     * 需求日期
     * @return 需求日期
     */
    public Date getApplyDate() {
        return ApplyDate;
    }

    /**
     * 需求日期
     */
    public void setApplyDate(Date applyDate) {
        ApplyDate = applyDate;
    }

    /**
     * 申请单明细单号
     * @return 申请单明细单号
     */
    public int getApplyDetailId() {
        return ApplyDetailId;
    }

    /**
     * 申请单明细单号
     */
    public void setApplyDetailId(int applyDetailId) {
        ApplyDetailId = applyDetailId;
    }

    /**
     * 申请单单号
     * @return 申请单单号
     */
    public int getApplyBillId() {
        return ApplyBillId;
    }

    /**
     * 申请单单号
     */
    public void setApplyBillId(int applyBillId) {
        ApplyBillId = applyBillId;
    }

    /**
     * 实装数量
     * @return 实装数量
     */
    public float getActualQuantity() {
        return ActualQuantity;
    }

    /**
     * 实装数量
     */
    public void setActualQuantity(float actualQuantity) {
        ActualQuantity = actualQuantity;
    }

    /**
     * 制单日期
     * @return 制单日期
     */
    public Date getCreateDate() {
        return CreateDate;
    }

    /**
     * 制单日期
     */
    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    /**
     * 制单人
     */
    public int getCreateUserId() {
        return CreateUserId;
    }

    /**
     * 制单人
     */
    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    /**
     * 制单人
     */
    public String getCreateUserName() {
        return CreateUserName;
    }

    /**
     * 制单人
     */
    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    /**
     * 最近修改日期
     * @return 最近修改日期
     */
    public Date getEditDate() {
        return EditDate;
    }

    /**
     * 最近修改日期
     */
    public void setEditDate(Date editDate) {
        EditDate = editDate;
    }

    /**
     * 最近修改人
     */
    public int getEditUserId() {
        return EditUserId;
    }

    /**
     * 最近修改人
     */
    public void setEditUserId(int editUserId) {
        EditUserId = editUserId;
    }

    /**
     * 最近修改人
     */
    public String getEditUserName() {
        return EditUserName;
    }

    /**
     * 最近修改人
     */
    public void setEditUserName(String editUserName) {
        EditUserName = editUserName;
    }

    /**
     * 组织机构代码
     * @return 组织机构代码
     */
    public String getOrgCode() {
        return OrgCode;
    }

    /**
     * 组织机构代码
     */
    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    /**
     * 组织机构名称
     * @return 组织机构名称
     */
    public String getOrgName() {
        return OrgName;
    }

    /**
     * 组织机构名称
     */
    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    /**
     * 是否被拆分
     */
    public boolean isSpilt() {
        return IsSpilt;
    }

    /**
     * 是否被拆分
     */
    public void setSpilt(boolean spilt) {
        IsSpilt = spilt;
    }

    /**
     * 选择单号
     */
    public int getChooseId() {
        return ChooseId;
    }

    /**
     * 选择单号
     */
    public void setChooseId(int chooseId) {
        ChooseId = chooseId;
    }

    /**
     * 量尺明细单号
     * @return 量尺明细单号
     */
    public int getMeasureDetailId() {
        return MeasureDetailId;
    }

    /**
     * 量尺明细单号
     */
    public void setMeasureDetailId(int measureDetailId) {
        MeasureDetailId = measureDetailId;
    }

    /**
     * 物料价格
     * @return 物料价格
     */
    public float getMaterialPrice() {
        return MaterialPrice;
    }

    /**
     * 物料价格
     */
    public void setMaterialPrice(float materialPrice) {
        MaterialPrice = materialPrice;
    }

    /**
     * 申领数量
     * @return 申领数量
     */
    public float getApplyAmount() {
        return ApplyAmount;
    }

    /**
     * 申领数量
     */
    public void setApplyAmount(float applyAmount) {
        ApplyAmount = applyAmount;
    }

    /**
     * 拆分单号
     * @return 拆分单号
     */
    public String getSpiltBillNo() {
        return SpiltBillNo;
    }

    /**
     * 拆分单号
     */
    public void setSpiltBillNo(String spiltBillNo) {
        SpiltBillNo = spiltBillNo;
    }

    /**
     * 操作状态
     * @return 操作状态
     */
    public int get__State() {
        return __State;
    }

    /**
     * 操作状态
     */
    public void set__State(int __State) {
        this.__State = __State;
    }

    /**
     * Writes the parent's fields through super.writeToParcel first, then this class's fields in a
     * fixed sequence that the Parcel constructor replays. Adding, removing or reordering a field
     * here without the same change there shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag goes out as one byte, 1 for true and 0 for false, and the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.IsShareMaterial ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.ExcessRate);
        dest.writeFloat(this.CuurntBillNum);
        // A Date is sent as its epoch milliseconds, and a null date is sent as -1, which the
        // constructor turns back into null. So -1 is the null marker for ApplyDate, CreateDate and
        // EditDate alike.
        dest.writeLong(this.ApplyDate != null ? this.ApplyDate.getTime() : -1);
        dest.writeInt(this.ApplyDetailId);
        dest.writeInt(this.ApplyBillId);
        dest.writeFloat(this.ActualQuantity);
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        // writeString also carries null, so the name and code strings need no marker of their own.
        dest.writeString(this.CreateUserName);
        dest.writeLong(this.EditDate != null ? this.EditDate.getTime() : -1);
        dest.writeInt(this.EditUserId);
        dest.writeString(this.EditUserName);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        // IsSpilt uses the same one-byte encoding as IsShareMaterial.
        dest.writeByte(this.IsSpilt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ChooseId);
        dest.writeInt(this.MeasureDetailId);
        dest.writeFloat(this.MaterialPrice);
        dest.writeFloat(this.ApplyAmount);
        dest.writeString(this.SpiltBillNo);
        // __State is last in the stream, so it is also the last value the constructor reads.
        dest.writeInt(this.__State);
    }

    /**
     * Empty constructor for creating an instance and filling it through the setters.
     */
    public MaterielApplyBillDetail() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. super(in) consumes the Material
     * part first, which leaves the stream positioned at this class's first value, IsShareMaterial,
     * before the reads below.
     */
    protected MaterielApplyBillDetail(Parcel in) {
        super(in);
        this.IsShareMaterial = in.readByte() != 0;
        this.ExcessRate = in.readFloat();
        this.CuurntBillNum = in.readFloat();
        long tmpApplyDate = in.readLong();
        // Example: a stored 5000 becomes new Date(5000), while a stored -1 yields null.
        this.ApplyDate = tmpApplyDate == -1 ? null : new Date(tmpApplyDate);
        this.ApplyDetailId = in.readInt();
        this.ApplyBillId = in.readInt();
        this.ActualQuantity = in.readFloat();
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        long tmpEditDate = in.readLong();
        this.EditDate = tmpEditDate == -1 ? null : new Date(tmpEditDate);
        this.EditUserId = in.readInt();
        this.EditUserName = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        // Same nonzero-means-true decoding as IsShareMaterial above.
        this.IsSpilt = in.readByte() != 0;
        this.ChooseId = in.readInt();
        this.MeasureDetailId = in.readInt();
        this.MaterialPrice = in.readFloat();
        this.ApplyAmount = in.readFloat();
        this.SpiltBillNo = in.readString();
        this.__State = in.readInt();
    }

    /**
     * 0 tells the framework that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to recreate the object when it is unparceled. Declaring it
     * here means unparceling goes through this class's Parcel constructor, which reads the
     * subclass fields as well as the parent's.
     */
    public static final Parcelable.Creator<MaterielApplyBillDetail> CREATOR = new Parcelable.Creator<MaterielApplyBillDetail>() {
        @Override
        public MaterielApplyBillDetail createFromParcel(Parcel source) {
            return new MaterielApplyBillDetail(source);
        }

        @Override
        public MaterielApplyBillDetail[] newArray(int size) {
            // Supplies a typed array of the given size, with every slot null, for the framework
            // when it reads arrays of this type.
            return new MaterielApplyBillDetail[size];
        }
    };
}
