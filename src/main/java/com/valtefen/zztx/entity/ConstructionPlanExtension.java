/*
 * Carries one request to extend a construction plan's schedule, both as JSON through Gson and as a
 * Parcel between Android components. When Gson is built to honour @Expose, the fields fall into
 * two groups. Fields with plain @Expose are read and written, while those marked serialize = false
 * are filled from parsed JSON but left out of JSON the app produces. The Parcel methods cover
 * every field in one fixed order that both sides must share, and the pictures go through
 * ExtensionPicture.CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class ConstructionPlanExtension implements Parcelable {
    @Expose
    private long ConstructionPlanId;//施工计划Id
    @Expose
    private int WorkflowDefineId;//工作流定义Id
    @Expose(serialize = false, deserialize = true)
    private long ConstructionId;//施工Id
    @Expose(serialize = false, deserialize = true)
    private String ConstructionProjectName;//工程名称
    @Expose(serialize = false, deserialize = true)
    private String CreateDate;//创建日期
    /**
     * A float day count, so fractional days survive both JSON and Parcel round trips.
     */
    @Expose(serialize = false, deserialize = true)
    private float ExtensionDate;//顺延天数
    @Expose(serialize = false, deserialize = true)
    private long ExtensionFormId;//施工计划顺延表单Id
    @Expose(serialize = false, deserialize = true)
    private int ExtensionState;   //顺延工作流状态
    @Expose(serialize = false, deserialize = true)
    private String ExtensionType;//计划顺延类型
    @Expose
    private String ExtensionReason;//顺延原因
    /**
     * In the Parcel this is epoch milliseconds; in JSON it follows whatever date format the Gson
     * instance is configured with.
     */
    @Expose
    private Date PlanFinishEditDate;//计划完工日期
    @Expose
    private String Remark;//顺延备注
    @Expose
    private boolean IsOrderExtension;//是否合同顺延
    /**
     * The JSON key is fixed by this annotation, so renaming the Java field keeps the JSON
     * contract, while changing the annotation value changes it.
     */
    @Expose
    @SerializedName("FormConstructionPlanExtensionPicList")
    private ArrayList<ExtensionPicture> pictures;//照片列表
    @Expose
    private int ExtensionCatagory;//顺延类别

    public ConstructionPlanExtension() {

    }

    public int getExtensionCatagory() {
        return ExtensionCatagory;
    }

    public void setExtensionCatagory(int extensionCatagory) {
        ExtensionCatagory = extensionCatagory;
    }

    public boolean isOrderExtension() {
        return IsOrderExtension;
    }

    public void setOrderExtension(boolean orderExtension) {
        IsOrderExtension = orderExtension;
    }

    /**
     * Accessor names say WorkFlowDefinitionId, but Gson binds by field, so the JSON key stays
     * WorkflowDefineId.
     */
    public int getWorkFlowDefinitionId() {
        return WorkflowDefineId;
    }

    public void setWorkFlowDefinitionId(int workFlowDefinitionId) {
        this.WorkflowDefineId = workFlowDefinitionId;
    }

    public long getConstructionId() {
        return ConstructionId;
    }

    public void setConstructionId(long constructionId) {
        ConstructionId = constructionId;
    }

    public long getConstructionPlanId() {
        return ConstructionPlanId;
    }

    public void setConstructionPlanId(long constructionPlanId) {
        ConstructionPlanId = constructionPlanId;
    }

    public String getConstructionProjectName() {
        return ConstructionProjectName;
    }

    public void setConstructionProjectName(String constructionProjectName) {
        ConstructionProjectName = constructionProjectName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public float getExtensionDate() {
        return ExtensionDate;
    }

    public void setExtensionDate(float extensionDate) {
        this.ExtensionDate = extensionDate;
    }

    public long getExtensionFormId() {
        return ExtensionFormId;
    }

    public void setExtensionFormId(long extensionFormId) {
        ExtensionFormId = extensionFormId;
    }

    public String getExtensionReason() {
        return ExtensionReason;
    }

    public void setExtensionReason(String extensionReason) {
        ExtensionReason = extensionReason;
    }

    public int getExtensionState() {
        return ExtensionState;
    }

    public void setExtensionState(int extensionState) {
        ExtensionState = extensionState;
    }

    public String getExtensionType() {
        return ExtensionType;
    }

    public void setExtensionType(String extensionType) {
        ExtensionType = extensionType;
    }

    public Date getPlanFinishEditDate() {
        return PlanFinishEditDate;
    }

    public void setPlanFinishEditDate(Date planFinishEditDate) {
        PlanFinishEditDate = planFinishEditDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object.
     */
    public ArrayList<ExtensionPicture> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<ExtensionPicture> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order (ExtensionCatagory, then pictures, come
        // last). Only the exact match with the Parcel constructor matters.
        dest.writeLong(this.ConstructionPlanId);
        dest.writeInt(this.WorkflowDefineId);
        dest.writeLong(this.ConstructionId);
        dest.writeString(this.ConstructionProjectName);
        dest.writeString(this.CreateDate);
        dest.writeFloat(this.ExtensionDate);
        dest.writeLong(this.ExtensionFormId);
        dest.writeInt(this.ExtensionState);
        dest.writeString(this.ExtensionType);
        dest.writeString(this.ExtensionReason);
        // -1 stands for a null date, and the constructor turns -1 back into null.
        dest.writeLong(this.PlanFinishEditDate != null ? this.PlanFinishEditDate.getTime() : -1);
        dest.writeString(this.Remark);
        dest.writeByte(this.IsOrderExtension ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ExtensionCatagory);
        dest.writeTypedList(this.pictures);
    }

    /**
     * Each read must match the write at the same position in writeToParcel.
     */
    protected ConstructionPlanExtension(Parcel in) {
        this.ConstructionPlanId = in.readLong();
        this.WorkflowDefineId = in.readInt();
        this.ConstructionId = in.readLong();
        this.ConstructionProjectName = in.readString();
        this.CreateDate = in.readString();
        this.ExtensionDate = in.readFloat();
        this.ExtensionFormId = in.readLong();
        this.ExtensionState = in.readInt();
        this.ExtensionType = in.readString();
        this.ExtensionReason = in.readString();
        long tmpPlanFinishEditDate = in.readLong();
        this.PlanFinishEditDate = tmpPlanFinishEditDate == -1 ? null : new Date(tmpPlanFinishEditDate);
        this.Remark = in.readString();
        this.IsOrderExtension = in.readByte() != 0;
        this.ExtensionCatagory = in.readInt();
        // Read last, matching the final writeTypedList; a list written as null comes back null.
        this.pictures = in.createTypedArrayList(ExtensionPicture.CREATOR);
    }

    /**
     * Android finds this field by name when unparcelling single objects or arrays.
     */
    public static final Creator<ConstructionPlanExtension> CREATOR = new Creator<ConstructionPlanExtension>() {
        @Override
        public ConstructionPlanExtension createFromParcel(Parcel source) {
            return new ConstructionPlanExtension(source);
        }

        @Override
        public ConstructionPlanExtension[] newArray(int size) {
            return new ConstructionPlanExtension[size];
        }
    };
}
