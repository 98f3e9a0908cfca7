/*
 * Holds one construction plan record, with its ids, counters, text fields, flags, three dates and
 * five nested lists, and passes it between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence. A Parcel carries no field names, so one missing or extra
 * read shifts every value after it. The child plan list holds further instances of this class, so
 * writing and reading recurse through the whole plan tree. Every other method is a getter or
 * setter that stores or returns the given reference as is.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工程计划详情
 */

public class ConstructionProjectDetail implements Parcelable {

    /**
     * Fields are parceled in groups by type: six longs, eight ints, seventeen strings, three
     * booleans, three dates, then five lists. The Parcel constructor and writeToParcel must both keep this
     * exact sequence.
     */
    private long ConstructionPlanId;                // 施工计划Id
    /**
     * Only the id is kept here; nothing in this class links ParentId to the objects held in
     * another plan's child list.
     */
    private long ParentId;                          // 上级计划Id
    private long ConstructionId;                    // 工程Id
    private long IntentCustomerId;                  // 意向客户Id
    private long MessageNewTemplateId;              // 新计划说明短信模板Id
    private long MessageTemplateId;                 // 计划临近通知短信模板Id
    /**
     * Ints form the second group in the parcel, read back with readInt right after the six longs.
     */
    private int SortId;                             // 序号
    private int Period;                             // 周期
    private int RelativelySkewValue;                // 相对偏移值
    private int ExtensionCounts;                    // 延期次数
    /**
     * Holds an int count of days, not a Date, so it is parceled with writeInt like the other
     * counters.
     */
    private int ExtensionDate;                      // 延期天数
    private int StartState;                         // 开工状态
    private int CompleteState;                      // 完工状态
    private int NoteSkewValue;                      // 提醒偏移量
    /**
     * Any of these strings may be null: Parcel.writeString accepts null and readString returns
     * null for it, so a null string survives the round trip unchanged.
     */
    private String ConstructionPlanCode;            // 施工计划编号
    private String ConstructionPlanTemplateId;      // 计划模板编码
    private String ConstructionProjectName;         // 工程名称（如阶段名称）
    private String ConstructionPlanType;            // 工程类型
    private String CustomerNo;                      // 客户编号
    private String CustomerName;                    // 客户名称
    private String Remark;                          // 备注
    private String ExtensionMessageTemplate;        // 延期短信模板
    private String ExtensionMessageTemplateId;      // 延期短信模板Id
    private String ExtensionRemindRoleIds;          // 延期提醒的角色Ids
    private String ExtensionRemindRoleNames;        // 延期提醒的角色Names
    private String MessageNewTemplateName;          // 新计划说明短信模板名称
    private String MessageTemplateName;             // 计划临近通知短信模板名称
    private String RemindRoleIds;                   // 计划临近提醒的角色Ids
    private String RemindRoleNames;                 // 计划临近提醒的角色Names
    private String RemindRoleIdsNew;                // 新计划说明提醒的角色Ids
    private String RemindRoleNamesNew;              // 新计划说明提醒的角色Names
    /**
     * In the parcel each flag takes one byte rather than a boolean slot.
     */
    private boolean IsDelete;                       // 是否已经逻辑删除
    private boolean IsFirst;                        // 是否是首计划
    private boolean IsSummary;                      // 是否是汇总计划
    /**
     * Dates are parceled through Java serialization, which preserves null and rebuilds each
     * non-null value as a new Date with the same time.
     */
    private java.util.Date PlanStartDate;           // 计划开始日期
    private java.util.Date PlanFinishDate;          // 计划结束日期
    private java.util.Date InformTime;              // 提醒时间

    // 子项汇总集合
    private ArrayList<ConstructionProjectDetail> FormConstructionPlanChildList;
    /**
     * Any of the five lists may be null: writeTypedList marks a null list with a length of -1 and
     * createTypedArrayList turns that back into null, while an empty list comes back as an empty
     * ArrayList.
     */
    private List<ConstructionPlanExtension> FormConstructionPlanExtensionList;
    private List<PlanPicture> FormConstructionPlanPicList;
    private List<MaterialPlan> MaterialPlanList;
    private List<FinancePlan> FinancePlanList;

    /**
     * Android looks up this public static field by name when unparceling, and createTypedArrayList
     * below also uses it to rebuild each nested child plan, so it must keep the name CREATOR.
     */
    public static final Creator<ConstructionProjectDetail> CREATOR = new Creator<ConstructionProjectDetail>() {
        @Override
        public ConstructionProjectDetail createFromParcel(Parcel in) {
            return new ConstructionProjectDetail(in);
        }

        @Override
        public ConstructionProjectDetail[] newArray(int size) {
            // Lets the framework allocate typed arrays; the returned array holds only nulls until
            // filled.
            return new ConstructionProjectDetail[size];
        }
    };

    /**
     * Leaves every long and int at 0, every boolean false, and every string, date and list null,
     * so callers must set or null-check the lists before use.
     */
    public ConstructionProjectDetail() {
    }

    /**
     * Must read the same types in the same positions as writeToParcel; reading a string where an
     * int was written would misalign all following fields, including the nested lists.
     */
    protected ConstructionProjectDetail(Parcel in) {
        ConstructionPlanId = in.readLong();
        ParentId = in.readLong();
        ConstructionId = in.readLong();
        IntentCustomerId = in.readLong();
        MessageNewTemplateId = in.readLong();
        MessageTemplateId = in.readLong();
        SortId = in.readInt();
        Period = in.readInt();
        RelativelySkewValue = in.readInt();
        ExtensionCounts = in.readInt();
        ExtensionDate = in.readInt();
        StartState = in.readInt();
        CompleteState = in.readInt();
        NoteSkewValue = in.readInt();
        ConstructionPlanCode = in.readString();
        ConstructionPlanTemplateId = in.readString();
        ConstructionProjectName = in.readString();
        ConstructionPlanType = in.readString();
        CustomerNo = in.readString();
        CustomerName = in.readString();
        Remark = in.readString();
        ExtensionMessageTemplate = in.readString();
        ExtensionMessageTemplateId = in.readString();
        ExtensionRemindRoleIds = in.readString();
        ExtensionRemindRoleNames = in.readString();
        MessageNewTemplateName = in.readString();
        MessageTemplateName = in.readString();
        RemindRoleIds = in.readString();
        RemindRoleNames = in.readString();
        RemindRoleIdsNew = in.readString();
        RemindRoleNamesNew = in.readString();
        // Each flag was written as one byte; comparing with 0 turns 1 back into true and 0 into
        // false.
        IsDelete = in.readByte() != 0;
        IsFirst = in.readByte() != 0;
        IsSummary = in.readByte() != 0;
        // The cast holds because writeToParcel only puts a Date or null in this slot; null comes
        // back as null and needs no cast.
        PlanStartDate = (Date) in.readSerializable();
        PlanFinishDate = (Date) in.readSerializable();
        InformTime = (Date) in.readSerializable();
        // Recurses: each child is built by this class's own CREATOR, which reads that child's
        // fields and then its own child list. For a root with two children that each have one
        // child, the root reads a count of 2, each child reads a count of 1, and each grandchild
        // reads -1 or 0 for its own list.
        FormConstructionPlanChildList = in.createTypedArrayList(ConstructionProjectDetail.CREATOR);
        // Each element class supplies its own CREATOR, whose read sequence has to match that
        // class's writeToParcel; their layouts are decided there, not here.
        FormConstructionPlanExtensionList = in.createTypedArrayList(ConstructionPlanExtension.CREATOR);
        FormConstructionPlanPicList = in.createTypedArrayList(PlanPicture.CREATOR);
        MaterialPlanList = in.createTypedArrayList(MaterialPlan.CREATOR);
        FinancePlanList = in.createTypedArrayList(FinancePlan.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ConstructionPlanId);
        dest.writeLong(ParentId);
        dest.writeLong(ConstructionId);
        dest.writeLong(IntentCustomerId);
        dest.writeLong(MessageNewTemplateId);
        dest.writeLong(MessageTemplateId);
        dest.writeInt(SortId);
        dest.writeInt(Period);
        dest.writeInt(RelativelySkewValue);
        dest.writeInt(ExtensionCounts);
        dest.writeInt(ExtensionDate);
        dest.writeInt(StartState);
        dest.writeInt(CompleteState);
        dest.writeInt(NoteSkewValue);
        dest.writeString(ConstructionPlanCode);
        dest.writeString(ConstructionPlanTemplateId);
        dest.writeString(ConstructionProjectName);
        dest.writeString(ConstructionPlanType);
        dest.writeString(CustomerNo);
        dest.writeString(CustomerName);
        dest.writeString(Remark);
        dest.writeString(ExtensionMessageTemplate);
        dest.writeString(ExtensionMessageTemplateId);
        dest.writeString(ExtensionRemindRoleIds);
        dest.writeString(ExtensionRemindRoleNames);
        dest.writeString(MessageNewTemplateName);
        dest.writeString(MessageTemplateName);
        dest.writeString(RemindRoleIds);
        dest.writeString(RemindRoleNames);
        dest.writeString(RemindRoleIdsNew);
        dest.writeString(RemindRoleNamesNew);
        // true becomes byte 1 and false byte 0, the form the Parcel constructor compares against
        // 0.
        dest.writeByte((byte) (IsDelete ? 1 : 0));
        dest.writeByte((byte) (IsFirst ? 1 : 0));
        dest.writeByte((byte) (IsSummary ? 1 : 0));
        // Serializing a Date writes its class description as well as its time, so these three
        // slots take more space than a plain long would.
        dest.writeSerializable(PlanStartDate);
        dest.writeSerializable(PlanFinishDate);
        dest.writeSerializable(InformTime);
        // Writes the list size, then calls writeToParcel on each child, which writes that child's
        // own children, so the whole subtree is flattened. The plans must form a tree: a plan
        // reachable from its own child list would recurse without end.
        dest.writeTypedList(FormConstructionPlanChildList);
        // Each element's writeToParcel runs in list order, and createTypedArrayList restores them
        // in that order.
        dest.writeTypedList(FormConstructionPlanExtensionList);
        dest.writeTypedList(FormConstructionPlanPicList);
        dest.writeTypedList(MaterialPlanList);
        dest.writeTypedList(FinancePlanList);
    }

    public long getConstructionPlanId() {
        return ConstructionPlanId;
    }

    public void setConstructionPlanId(long constructionPlanId) {
        ConstructionPlanId = constructionPlanId;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public long getConstructionId() {
        return ConstructionId;
    }

    public void setConstructionId(long constructionId) {
        ConstructionId = constructionId;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public long getMessageNewTemplateId() {
        return MessageNewTemplateId;
    }

    public void setMessageNewTemplateId(long messageNewTemplateId) {
        MessageNewTemplateId = messageNewTemplateId;
    }

    public long getMessageTemplateId() {
        return MessageTemplateId;
    }

    public void setMessageTemplateId(long messageTemplateId) {
        MessageTemplateId = messageTemplateId;
    }

    public int getSortId() {
        return SortId;
    }

    public void setSortId(int sortId) {
        SortId = sortId;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public int getRelativelySkewValue() {
        return RelativelySkewValue;
    }

    public void setRelativelySkewValue(int relativelySkewValue) {
        RelativelySkewValue = relativelySkewValue;
    }

    public int getExtensionCounts() {
        return ExtensionCounts;
    }

    public void setExtensionCounts(int extensionCounts) {
        ExtensionCounts = extensionCounts;
    }

    public int getExtensionDate() {
        return ExtensionDate;
    }

    public void setExtensionDate(int extensionDate) {
        ExtensionDate = extensionDate;
    }

    public int getStartState() {
        return StartState;
    }

    public void setStartState(int startState) {
        StartState = startState;
    }

    public int getCompleteState() {
        return CompleteState;
    }

    public void setCompleteState(int completeState) {
        CompleteState = completeState;
    }

    public int getNoteSkewValue() {
        return NoteSkewValue;
    }

    public void setNoteSkewValue(int noteSkewValue) {
        NoteSkewValue = noteSkewValue;
    }

    public String getConstructionPlanCode() {
        return ConstructionPlanCode;
    }

    public void setConstructionPlanCode(String constructionPlanCode) {
        ConstructionPlanCode = constructionPlanCode;
    }

    public String getConstructionPlanTemplateId() {
        return ConstructionPlanTemplateId;
    }

    public void setConstructionPlanTemplateId(String constructionPlanTemplateId) {
        ConstructionPlanTemplateId = constructionPlanTemplateId;
    }

    public String getConstructionProjectName() {
        return ConstructionProjectName;
    }

    public void setConstructionProjectName(String constructionProjectName) {
        ConstructionProjectName = constructionProjectName;
    }

    public String getConstructionPlanType() {
        return ConstructionPlanType;
    }

    public void setConstructionPlanType(String constructionPlanType) {
        ConstructionPlanType = constructionPlanType;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getExtensionMessageTemplate() {
        return ExtensionMessageTemplate;
    }

    public void setExtensionMessageTemplate(String extensionMessageTemplate) {
        ExtensionMessageTemplate = extensionMessageTemplate;
    }

    public String getExtensionMessageTemplateId() {
        return ExtensionMessageTemplateId;
    }

    public void setExtensionMessageTemplateId(String extensionMessageTemplateId) {
        ExtensionMessageTemplateId = extensionMessageTemplateId;
    }

    public String getExtensionRemindRoleIds() {
        return ExtensionRemindRoleIds;
    }

    public void setExtensionRemindRoleIds(String extensionRemindRoleIds) {
        ExtensionRemindRoleIds = extensionRemindRoleIds;
    }

    public String getExtensionRemindRoleNames() {
        return ExtensionRemindRoleNames;
    }

    public void setExtensionRemindRoleNames(String extensionRemindRoleNames) {
        ExtensionRemindRoleNames = extensionRemindRoleNames;
    }

    public String getMessageNewTemplateName() {
        return MessageNewTemplateName;
    }

    public void setMessageNewTemplateName(String messageNewTemplateName) {
        MessageNewTemplateName = messageNewTemplateName;
    }

    public String getMessageTemplateName() {
        return MessageTemplateName;
    }

    public void setMessageTemplateName(String messageTemplateName) {
        MessageTemplateName = messageTemplateName;
    }

    public String getRemindRoleIds() {
        return RemindRoleIds;
    }

    public void setRemindRoleIds(String remindRoleIds) {
        RemindRoleIds = remindRoleIds;
    }

    public String getRemindRoleNames() {
        return RemindRoleNames;
    }

    public void setRemindRoleNames(String remindRoleNames) {
        RemindRoleNames = remindRoleNames;
    }

    public String getRemindRoleIdsNew() {
        return RemindRoleIdsNew;
    }

    public void setRemindRoleIdsNew(String remindRoleIdsNew) {
        RemindRoleIdsNew = remindRoleIdsNew;
    }

    public String getRemindRoleNamesNew() {
        return RemindRoleNamesNew;
    }

    public void setRemindRoleNamesNew(String remindRoleNamesNew) {
        RemindRoleNamesNew = remindRoleNamesNew;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this plan's start date and
     * what a later writeToParcel writes.
     */
    public java.util.Date getPlanStartDate() {
        return PlanStartDate;
    }

    public void setPlanStartDate(java.util.Date planStartDate) {
        PlanStartDate = planStartDate;
    }

    public java.util.Date getPlanFinishDate() {
        return PlanFinishDate;
    }

    public void setPlanFinishDate(java.util.Date planFinishDate) {
        PlanFinishDate = planFinishDate;
    }

    public java.util.Date getInformTime() {
        return InformTime;
    }

    public void setInformTime(java.util.Date informTime) {
        InformTime = informTime;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    /**
     * Sets the IsDelete field; the accessor pair is named isDelete and setDelete, without the Is
     * prefix.
     */
    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public boolean isFirst() {
        return IsFirst;
    }

    public void setFirst(boolean first) {
        IsFirst = first;
    }

    public boolean isSummary() {
        return IsSummary;
    }

    public void setSummary(boolean summary) {
        IsSummary = summary;
    }

    /**
     * Returns the stored list itself, so adding or removing children through it changes this plan
     * and the data written by a later writeToParcel.
     */
    public ArrayList<ConstructionProjectDetail> getFormConstructionPlanChildList() {
        return FormConstructionPlanChildList;
    }

    /**
     * Takes an ArrayList rather than a List to match the field's type; null is allowed and is
     * parceled as a null list.
     */
    public void setFormConstructionPlanChildList(ArrayList<ConstructionProjectDetail> formConstructionPlanChildList) {
        FormConstructionPlanChildList = formConstructionPlanChildList;
    }

    public List<ConstructionPlanExtension> getFormConstructionPlanExtensionList() {
        return FormConstructionPlanExtensionList;
    }

    /**
     * Stores the given list reference; later changes made through the caller's reference are seen
     * here too.
     */
    public void setFormConstructionPlanExtensionList(List<ConstructionPlanExtension> formConstructionPlanExtensionList) {
        FormConstructionPlanExtensionList = formConstructionPlanExtensionList;
    }

    public List<PlanPicture> getFormConstructionPlanPicList() {
        return FormConstructionPlanPicList;
    }

    public void setFormConstructionPlanPicList(List<PlanPicture> formConstructionPlanPicList) {
        FormConstructionPlanPicList = formConstructionPlanPicList;
    }

    public List<MaterialPlan> getMaterialPlanList() {
        return MaterialPlanList;
    }

    public void setMaterialPlanList(List<MaterialPlan> materialPlanList) {
        MaterialPlanList = materialPlanList;
    }

    public List<FinancePlan> getFinancePlanList() {
        return FinancePlanList;
    }

    public void setFinancePlanList(List<FinancePlan> financePlanList) {
        FinancePlanList = financePlanList;
    }
}
