/*
 * Holds one construction plan record, with its customer, schedule dates, reminder roles, message
 * templates, photo counts and nested finance, material, picture, extension and child-plan lists.
 * The fields travel two ways: Gson reads and writes them as JSON, and the Android Parcel code
 * copies them between components. writeToParcel and the Parcel constructor walk the fields in the
 * same fixed order. Child plans are nested instances of this class, so both directions recurse
 * through CREATOR. clone gives a shallow copy in which the lists and Date objects are shared with
 * the source object.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConstructionPlanDetail implements Parcelable, Cloneable {
    private int WorkerStartPicCount;//施工人 开工草图 照片个数
    private int WorkerCompletePicCount;//施工人 完工草图 照片个数
    @Expose
    private boolean IsMustComplete;//是否必须完工
    @Expose
    private int CompleteState;//完工状态信息
    @Expose
    private long ConstructionId;
    @Expose
    private String ConstructionPlanCode;  //施工计划编号
    @Expose
    private long ConstructionPlanId;
    @Expose
    private long ConstructionPlanTemplateId;  //施工事项ID
    @Expose
    private String ConstructionPlanType;  //施工大项的类型
    @Expose
    private String ConstructionProjectName; //施工类别名称
    @Expose
    private String CustomerName; //客户名称
    @Expose
    private String CustomerNo; //客户编号
    @Expose
    private String ExtensionCounts; // 延期申请次数
    @Expose
    private int ExtensionDate;   // 延期申请天数
    @Expose
    private String ExtensionMessageTemplate; //短信通知延期申请成功的文本
    @Expose
    private long ExtensionMessageTemplateId; //短信通知通知延期申请成功的文本模板的ID
    @Expose
    private String ExtensionRemindRoleIds;  //延期申请提醒岗位ID
    @Expose
    private String ExtensionRemindRoleNames; //延期申请提醒岗位名称
    /**
     * serialize = false with deserialize = true means Gson fills this count from incoming JSON but
     * leaves it out when this object is turned back into JSON. The same rule applies to every
     * field below that carries these arguments.
     */
    @Expose(serialize = false, deserialize = true)
    private int FinancePlanCount; //財務计划 数量 （虚拟字段）
    /**
     * The lists may be null when the JSON omits them. writeTypedList and createTypedArrayList
     * carry null through a Parcel and restore it as null, so callers must still null-check after a
     * round trip.
     */
    @Expose
    private List<FinancePlan> FinancePlanList;
    /**
     * The extension list is receive-only: it arrives from JSON but is never sent back, and it is
     * still copied through Parcels.
     */
    @Expose(serialize = false, deserialize = true)
    private List<ConstructionPlanExtension> FormConstructionPlanExtensionList;
    @Expose
    private List<PlanPicture> FormConstructionPlanPicList;
    @Expose
    private List<MaterialPlan> MaterialPlanList;
    /**
     * The empty-string default holds after the no-arg constructor, and so after Gson builds an
     * object whose JSON lacks this key. The Parcel constructor overwrites it with whatever was
     * written, which may be null.
     */
    @Expose
    private String InformTime = "";  //提前提醒时间
    @Expose
    private long IntentCustomerId;
    @Expose
    private boolean IsDelete;
    @Expose
    private boolean IsFirst;
    @Expose
    private boolean IsSummary; //是否是汇总类型记录
    @Expose(serialize = false, deserialize = true)
    private int MaterialPlanCount; //物料数量（虚拟字段）
    @Expose
    private long MessageNewTemplateId; //短信模板ID
    @Expose
    private String MessageNewTemplateName; //短信模板名称
    @Expose
    private long MessageTemplateId; // 变更计划起草短信模板ID
    @Expose
    private String MessageTemplateName; //变更计划起草短信模板名称
    /**
     * The explicit 0 matches Java's int default, so the value is the same whether or not the key
     * is present.
     */
    @Expose
    private int NoteSkewValue = 0; //便签提醒时间
    @Expose
    private long ParentId; //索引
    @Expose
    private int Period; //施工周期
    @Expose(serialize = false, deserialize = true)
    private int PicCount; //施工配图的数量
    /**
     * In a Parcel each Date is sent as its millisecond time, with -1 standing for null. A Date
     * whose getTime() is exactly -1 therefore reads back as null.
     */
    @Expose
    private Date PlanFinishDate; //完成时间
    /**
     * The edited and real dates below come in from JSON but are never serialized back out.
     */
    @Expose(serialize = false, deserialize = true)
    private Date PlanFinishEditDate; //修改后预计完工时间
    @Expose
    private Date PlanStartDate; //预计开始时间
    @Expose(serialize = false, deserialize = true)
    private Date PlanStartEditDate; //修改后预计开工时间
    @Expose(serialize = false, deserialize = true)
    private Date RealEndDate; //实际完成时间
    @Expose(serialize = false, deserialize = true)
    private Date RealStartDate; //实际开工时间
    @Expose
    private int RelativelySkewValue; //相对偏移量
    @Expose
    private String Remark; //备注
    @Expose
    private String RemindRoleIds; //需要提醒岗位ID
    @Expose
    private String RemindRoleIdsNew; //变更后需要提醒岗位ID
    @Expose
    private String RemindRoleNames; //需要提醒岗位名称
    @Expose
    private String RemindRoleNamesNew; //变更后需要提醒岗位名称
    @Expose
    private int SortId; //排序码
    @Expose(serialize = false, deserialize = true)
    private int StartPicCount; //开工草图证明照片个数
    @Expose
    private int StartState; //开工状态信息
    @Expose(serialize = false, deserialize = true)
    private int StartUploadCount; //完工上传图片数量
    @Expose
    private boolean IsFinancePlan;
    @Expose
    private boolean IsMaterialPlan;
    @Expose
    private String ProcessDesc;
    @Expose
    private long QuesNaireTypeId;
    @Expose
    private long RecordMainId;
    @Expose
    private String WorkType;  //施工类别的归属（虚拟字段）
    @Expose
    private String WorkerType; //员工完成技巧
    @Expose
    private boolean __IsCheck;
    @Expose
    private int __State;
    @Expose
    private String VisitPostIds;
    /**
     * This field is package-private, unlike its neighbours. Gson still reads and writes it,
     * because Gson reaches fields by reflection whatever their access.
     */
    @Expose
    String VisitPostNames;
    @Expose
    private int State;
    @Expose
    private String CreateDate;
    @Expose
    private int CreateUserId;
    @Expose
    private String CreateUser;
    @Expose
    private String ConstructionExplain;
    @Expose
    private String FileRefererId;
    private int EvalueateId;  //满意度评价Id
    private String EvalueateName; //满意度评价
    private int YSQuesNaireTypeId;  //验收意见Id
    private String YSQuesNaireTypeName;// 验收 意见名称
    /**
     * The lower-case name makes the getter isEditPhoto() and the setter setEditPhoto(), not
     * isIsEditPhoto().
     */
    private boolean isEditPhoto;//是否可以编辑图片

    @Expose
    private String ExecutePostIds; //执行岗位ID
    @Expose
    private String ExecutePostNames; //执行岗位NAME
    @Expose
    private int TemplateRelativelySkewValue; //模板相对偏移量
    /**
     * PrePlanId is an int, while ConstructionPlanId and the other plan ids are long, so a value
     * copied between them must fit in an int.
     */
    @Expose
    private int PrePlanId; //前置施工计划 ID


    private ArrayList<ConstructionPlanDetail> FormConstructionPlanChildList;

    @Override
    public ConstructionPlanDetail clone() {
        try {
            // The cast is safe because super.clone() returns an object of the runtime class, and
            // the runtime class here is ConstructionPlanDetail or a subclass of it.
            return (ConstructionPlanDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The method can return null only if CloneNotSupportedException is thrown. This class
        // implements Cloneable, so Object.clone does not throw it here, and callers in practice
        // get a copy.
        return null;
    }

    public int getWorkerStartPicCount() {
        return WorkerStartPicCount;
    }

    public void setWorkerStartPicCount(int workerStartPicCount) {
        WorkerStartPicCount = workerStartPicCount;
    }

    public int getWorkerCompletePicCount() {
        return WorkerCompletePicCount;
    }

    public void setWorkerCompletePicCount(int workerCompletePicCount) {
        WorkerCompletePicCount = workerCompletePicCount;
    }

    public int getTemplateRelativelySkewValue() {
        return TemplateRelativelySkewValue;
    }

    public void setTemplateRelativelySkewValue(int templateRelativelySkewValue) {
        TemplateRelativelySkewValue = templateRelativelySkewValue;
    }

    public String getVisitPostIds() {
        return VisitPostIds;
    }

    public void setVisitPostIds(String visitPostIds) {
        VisitPostIds = visitPostIds;
    }

    public String getVisitPostNames() {
        return VisitPostNames;
    }

    public void setVisitPostNames(String visitPostNames) {
        VisitPostNames = visitPostNames;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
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

    public String getExecutePostIds() {
        return ExecutePostIds;
    }

    public void setExecutePostIds(String executePostIds) {
        ExecutePostIds = executePostIds;
    }

    public String getExecutePostNames() {
        return ExecutePostNames;
    }

    public void setExecutePostNames(String executePostNames) {
        ExecutePostNames = executePostNames;
    }

    public String getConstructionExplain() {
        return ConstructionExplain;
    }

    public void setConstructionExplain(String constructionExplain) {
        ConstructionExplain = constructionExplain;
    }

    public boolean isMustComplete() {
        return IsMustComplete;
    }

    public void setMustComplete(boolean mustComplete) {
        IsMustComplete = mustComplete;
    }

    public boolean isEditPhoto() {
        return isEditPhoto;
    }

    public void setEditPhoto(boolean editPhoto) {
        isEditPhoto = editPhoto;
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setFileRefererId(String fileRefererId) {
        FileRefererId = fileRefererId;
    }

    public int getNoteSkewValue() {
        return NoteSkewValue;
    }

    public void setNoteSkewValue(int noteSkewValue) {
        NoteSkewValue = noteSkewValue;
    }

    public int getEvalueateId() {
        return EvalueateId;
    }

    public void setEvalueateId(int evalueateId) {
        EvalueateId = evalueateId;
    }

    public String getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(String workerType) {
        WorkerType = workerType;
    }

    public String getEvalueateName() {
        return EvalueateName;
    }

    public void setEvalueateName(String evalueateName) {
        EvalueateName = evalueateName;
    }

    public int getYSQuesNaireTypeId() {
        return YSQuesNaireTypeId;
    }

    public void setYSQuesNaireTypeId(int YSQuesNaireTypeId) {
        this.YSQuesNaireTypeId = YSQuesNaireTypeId;
    }

    public String getYSQuesNaireTypeName() {
        return YSQuesNaireTypeName;
    }

    public void setYSQuesNaireTypeName(String YSQuesNaireTypeName) {
        this.YSQuesNaireTypeName = YSQuesNaireTypeName;
    }

    public int getCompleteState() {
        return CompleteState;
    }

    public void setCompleteState(int completeState) {
        CompleteState = completeState;
    }

    public long getConstructionId() {
        return ConstructionId;
    }

    public void setConstructionId(long constructionId) {
        ConstructionId = constructionId;
    }

    public String getConstructionPlanCode() {
        return ConstructionPlanCode;
    }

    public void setConstructionPlanCode(String constructionPlanCode) {
        ConstructionPlanCode = constructionPlanCode;
    }

    public long getConstructionPlanId() {
        return ConstructionPlanId;
    }

    public void setConstructionPlanId(long constructionPlanId) {
        ConstructionPlanId = constructionPlanId;
    }

    public long getConstructionPlanTemplateId() {
        return ConstructionPlanTemplateId;
    }

    public void setConstructionPlanTemplateId(long constructionPlanTemplateId) {
        ConstructionPlanTemplateId = constructionPlanTemplateId;
    }

    public String getConstructionPlanType() {
        return ConstructionPlanType;
    }

    public void setConstructionPlanType(String constructionPlanType) {
        ConstructionPlanType = constructionPlanType;
    }

    public String getConstructionProjectName() {
        return ConstructionProjectName;
    }

    public void setConstructionProjectName(String constructionProjectName) {
        ConstructionProjectName = constructionProjectName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getExtensionCounts() {
        return ExtensionCounts;
    }

    public void setExtensionCounts(String extensionCounts) {
        ExtensionCounts = extensionCounts;
    }

    public int getExtensionDate() {
        return ExtensionDate;
    }

    public void setExtensionDate(int extensionDate) {
        ExtensionDate = extensionDate;
    }

    public String getExtensionMessageTemplate() {
        return ExtensionMessageTemplate;
    }

    public void setExtensionMessageTemplate(String extensionMessageTemplate) {
        ExtensionMessageTemplate = extensionMessageTemplate;
    }

    public long getExtensionMessageTemplateId() {
        return ExtensionMessageTemplateId;
    }

    public void setExtensionMessageTemplateId(long extensionMessageTemplateId) {
        ExtensionMessageTemplateId = extensionMessageTemplateId;
    }

    public String getExtensionRemindRoleIds() {
        return ExtensionRemindRoleIds;
    }

    public int getPrePlanId() {
        return PrePlanId;
    }

    public void setPrePlanId(int prePlanId) {
        PrePlanId = prePlanId;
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

    public int getFinancePlanCount() {
        return FinancePlanCount;
    }

    public void setFinancePlanCount(int financePlanCount) {
        FinancePlanCount = financePlanCount;
    }

    public List<FinancePlan> getFinancePlanList() {
        return FinancePlanList;
    }

    public void setFinancePlanList(List<FinancePlan> financePlanList) {
        FinancePlanList = financePlanList;
    }

    public List<ConstructionPlanExtension> getFormConstructionPlanExtensionList() {
        return FormConstructionPlanExtensionList;
    }

    public void setFormConstructionPlanExtensionList(List<ConstructionPlanExtension> formConstructionPlanExtensionList) {
        FormConstructionPlanExtensionList = formConstructionPlanExtensionList;
    }

    public List<PlanPicture> getFormConstructionPlanPicList() {
        return FormConstructionPlanPicList;
    }

    public void setFormConstructionPlanPicList(List<PlanPicture> formConstructionPlanPicList) {
        FormConstructionPlanPicList = formConstructionPlanPicList;
    }

    public String getInformTime() {
        return InformTime;
    }

    public void setInformTime(String informTime) {
        InformTime = informTime;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public boolean isDelete() {
        return IsDelete;
    }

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

    public int getMaterialPlanCount() {
        return MaterialPlanCount;
    }

    public void setMaterialPlanCount(int materialPlanCount) {
        MaterialPlanCount = materialPlanCount;
    }

    public List<MaterialPlan> getMaterialPlanList() {
        return MaterialPlanList;
    }

    public void setMaterialPlanList(List<MaterialPlan> materialPlanList) {
        MaterialPlanList = materialPlanList;
    }

    public long getMessageNewTemplateId() {
        return MessageNewTemplateId;
    }

    public void setMessageNewTemplateId(long messageNewTemplateId) {
        MessageNewTemplateId = messageNewTemplateId;
    }

    public String getMessageNewTemplateName() {
        return MessageNewTemplateName;
    }

    public void setMessageNewTemplateName(String messageNewTemplateName) {
        MessageNewTemplateName = messageNewTemplateName;
    }

    public long getMessageTemplateId() {
        return MessageTemplateId;
    }

    public void setMessageTemplateId(long messageTemplateId) {
        MessageTemplateId = messageTemplateId;
    }

    public String getMessageTemplateName() {
        return MessageTemplateName;
    }

    public void setMessageTemplateName(String messageTemplateName) {
        MessageTemplateName = messageTemplateName;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public int getPicCount() {
        return PicCount;
    }

    public void setPicCount(int picCount) {
        PicCount = picCount;
    }

    public Date getPlanFinishDate() {
        return PlanFinishDate;
    }

    public void setPlanFinishDate(Date planFinishDate) {
        PlanFinishDate = planFinishDate;
    }

    public Date getPlanFinishEditDate() {
        return PlanFinishEditDate;
    }

    public void setPlanFinishEditDate(Date planFinishEditDate) {
        PlanFinishEditDate = planFinishEditDate;
    }

    public Date getPlanStartDate() {
        return PlanStartDate;
    }

    public void setPlanStartDate(Date planStartDate) {
        PlanStartDate = planStartDate;
    }

    public Date getPlanStartEditDate() {
        return PlanStartEditDate;
    }

    public void setPlanStartEditDate(Date planStartEditDate) {
        PlanStartEditDate = planStartEditDate;
    }

    public Date getRealEndDate() {
        return RealEndDate;
    }

    public void setRealEndDate(Date realEndDate) {
        RealEndDate = realEndDate;
    }

    public Date getRealStartDate() {
        return RealStartDate;
    }

    public void setRealStartDate(Date realStartDate) {
        RealStartDate = realStartDate;
    }

    public int getRelativelySkewValue() {
        return RelativelySkewValue;
    }

    public void setRelativelySkewValue(int relativelySkewValue) {
        RelativelySkewValue = relativelySkewValue;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemindRoleIds() {
        return RemindRoleIds;
    }

    public void setRemindRoleIds(String remindRoleIds) {
        RemindRoleIds = remindRoleIds;
    }

    public String getRemindRoleIdsNew() {
        return RemindRoleIdsNew;
    }

    public void setRemindRoleIdsNew(String remindRoleIdsNew) {
        RemindRoleIdsNew = remindRoleIdsNew;
    }

    public String getRemindRoleNames() {
        return RemindRoleNames;
    }

    public void setRemindRoleNames(String remindRoleNames) {
        RemindRoleNames = remindRoleNames;
    }

    public String getRemindRoleNamesNew() {
        return RemindRoleNamesNew;
    }

    public void setRemindRoleNamesNew(String remindRoleNamesNew) {
        RemindRoleNamesNew = remindRoleNamesNew;
    }

    public int getSortId() {
        return SortId;
    }

    public void setSortId(int sortId) {
        SortId = sortId;
    }

    public int getStartPicCount() {
        return StartPicCount;
    }

    public void setStartPicCount(int startPicCount) {
        StartPicCount = startPicCount;
    }

    public int getStartState() {
        return StartState;
    }

    public void setStartState(int startState) {
        StartState = startState;
    }

    public int getStartUploadCount() {
        return StartUploadCount;
    }

    public void setStartUploadCount(int startUploadCount) {
        StartUploadCount = startUploadCount;
    }

    public boolean isFinancePlan() {
        return IsFinancePlan;
    }

    public void setFinancePlan(boolean financePlan) {
        IsFinancePlan = financePlan;
    }

    public boolean isMaterialPlan() {
        return IsMaterialPlan;
    }

    public void setMaterialPlan(boolean materialPlan) {
        IsMaterialPlan = materialPlan;
    }

    public String getProcessDesc() {
        return ProcessDesc;
    }

    public void setProcessDesc(String processDesc) {
        ProcessDesc = processDesc;
    }

    public long getQuesNaireTypeId() {
        return QuesNaireTypeId;
    }

    public void setQuesNaireTypeId(long quesNaireTypeId) {
        QuesNaireTypeId = quesNaireTypeId;
    }

    public long getRecordMainId() {
        return RecordMainId;
    }

    public void setRecordMainId(long recordMainId) {
        RecordMainId = recordMainId;
    }

    public String getWorkType() {
        return WorkType;
    }

    public void setWorkType(String workType) {
        WorkType = workType;
    }

    /**
     * The accessor names keep the field's double underscore, giving is__IsCheck and set__IsCheck.
     */
    public boolean is__IsCheck() {
        return __IsCheck;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    public int get__State() {
        return __State;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    /**
     * This returns the stored list itself, not a copy, so edits the caller makes to it change this
     * plan's children.
     */
    public ArrayList<ConstructionPlanDetail> getFormConstructionPlanChildList() {
        return FormConstructionPlanChildList;
    }

    public void setFormConstructionPlanChildList(ArrayList<ConstructionPlanDetail> formConstructionPlanChildList) {
        FormConstructionPlanChildList = formConstructionPlanChildList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.IsMustComplete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CompleteState);
        dest.writeLong(this.ConstructionId);
        dest.writeString(this.ConstructionPlanCode);
        dest.writeLong(this.ConstructionPlanId);
        dest.writeLong(this.ConstructionPlanTemplateId);
        dest.writeString(this.ConstructionPlanType);
        dest.writeString(this.ConstructionProjectName);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.ExtensionCounts);
        dest.writeInt(this.ExtensionDate);
        dest.writeString(this.ExtensionMessageTemplate);
        dest.writeLong(this.ExtensionMessageTemplateId);
        dest.writeString(this.ExtensionRemindRoleIds);
        dest.writeString(this.ExtensionRemindRoleNames);
        dest.writeInt(this.FinancePlanCount);
        // Each typed list is written as its size followed by each element's own writeToParcel
        // output. A null list is written as size -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.FinancePlanList);
        dest.writeTypedList(this.FormConstructionPlanExtensionList);
        dest.writeTypedList(this.FormConstructionPlanPicList);
        dest.writeTypedList(this.MaterialPlanList);
        // writeString handles null itself, so null strings such as Remark or CustomerName
        // round-trip as null.
        dest.writeString(this.InformTime);
        dest.writeLong(this.IntentCustomerId);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSummary ? (byte) 1 : (byte) 0);
        dest.writeInt(this.MaterialPlanCount);
        dest.writeLong(this.MessageNewTemplateId);
        dest.writeString(this.MessageNewTemplateName);
        dest.writeLong(this.MessageTemplateId);
        dest.writeString(this.MessageTemplateName);
        dest.writeInt(this.NoteSkewValue);
        dest.writeLong(this.ParentId);
        dest.writeInt(this.Period);
        dest.writeInt(this.PicCount);
        // For example, a PlanFinishDate of 1000 ms after the epoch is written as 1000 and rebuilt
        // as new Date(1000). A null PlanFinishDate is written as -1 and read back as null.
        dest.writeLong(this.PlanFinishDate != null ? this.PlanFinishDate.getTime() : -1);
        dest.writeLong(this.PlanFinishEditDate != null ? this.PlanFinishEditDate.getTime() : -1);
        dest.writeLong(this.PlanStartDate != null ? this.PlanStartDate.getTime() : -1);
        dest.writeLong(this.PlanStartEditDate != null ? this.PlanStartEditDate.getTime() : -1);
        dest.writeLong(this.RealEndDate != null ? this.RealEndDate.getTime() : -1);
        dest.writeLong(this.RealStartDate != null ? this.RealStartDate.getTime() : -1);
        dest.writeInt(this.RelativelySkewValue);
        dest.writeString(this.Remark);
        dest.writeString(this.RemindRoleIds);
        dest.writeString(this.RemindRoleIdsNew);
        dest.writeString(this.RemindRoleNames);
        dest.writeString(this.RemindRoleNamesNew);
        dest.writeInt(this.SortId);
        dest.writeInt(this.StartPicCount);
        dest.writeInt(this.StartState);
        dest.writeInt(this.StartUploadCount);
        dest.writeByte(this.IsFinancePlan ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsMaterialPlan ? (byte) 1 : (byte) 0);
        dest.writeString(this.ProcessDesc);
        dest.writeLong(this.QuesNaireTypeId);
        dest.writeLong(this.RecordMainId);
        dest.writeString(this.WorkType);
        dest.writeString(this.WorkerType);
        // The __IsCheck and __State values are parcelled like any other field, so an object passed
        // between components keeps them.
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.__State);
        dest.writeString(this.VisitPostIds);
        dest.writeString(this.VisitPostNames);
        dest.writeInt(this.State);
        dest.writeString(this.CreateDate);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUser);
        dest.writeString(this.ConstructionExplain);
        dest.writeString(this.FileRefererId);
        dest.writeInt(this.EvalueateId);
        dest.writeString(this.EvalueateName);
        dest.writeInt(this.YSQuesNaireTypeId);
        dest.writeString(this.YSQuesNaireTypeName);
        dest.writeByte(this.isEditPhoto ? (byte) 1 : (byte) 0);
        dest.writeString(this.ExecutePostIds);
        dest.writeString(this.ExecutePostNames);
        dest.writeInt(this.TemplateRelativelySkewValue);
        dest.writeInt(this.PrePlanId);
        // Each child is written by recursion through its own writeToParcel, so the children's
        // nested children are included too. A deep tree produces a correspondingly large parcel.
        dest.writeTypedList(this.FormConstructionPlanChildList);
        // These two counts come after the child list, so the reader must take them only after the
        // whole child list has been read.
        dest.writeInt(this.WorkerStartPicCount);
        dest.writeInt(this.WorkerCompletePicCount);
    }

    /**
     * Gson uses this no-arg constructor when it builds objects from JSON. The field initializers
     * for InformTime and NoteSkewValue run before the JSON values are written in.
     */
    public ConstructionPlanDetail() {
    }

    /**
     * Android reaches this constructor only through CREATOR. It must consume the parcel in the
     * exact order writeToParcel produced, reading each field with the matching type: readLong for
     * a writeLong, readByte for a writeByte, and so on.
     */
    protected ConstructionPlanDetail(Parcel in) {
        // Any non-zero byte reads as true, which matches the 1 that writeToParcel writes for true.
        this.IsMustComplete = in.readByte() != 0;
        this.CompleteState = in.readInt();
        this.ConstructionId = in.readLong();
        this.ConstructionPlanCode = in.readString();
        this.ConstructionPlanId = in.readLong();
        this.ConstructionPlanTemplateId = in.readLong();
        this.ConstructionPlanType = in.readString();
        this.ConstructionProjectName = in.readString();
        this.CustomerName = in.readString();
        this.CustomerNo = in.readString();
        this.ExtensionCounts = in.readString();
        this.ExtensionDate = in.readInt();
        this.ExtensionMessageTemplate = in.readString();
        this.ExtensionMessageTemplateId = in.readLong();
        this.ExtensionRemindRoleIds = in.readString();
        this.ExtensionRemindRoleNames = in.readString();
        this.FinancePlanCount = in.readInt();
        // createTypedArrayList reads the size first and returns null for -1. Otherwise it builds
        // each element through the element type's CREATOR, so FinancePlan and the other element
        // types must parcel symmetrically as well.
        this.FinancePlanList = in.createTypedArrayList(FinancePlan.CREATOR);
        this.FormConstructionPlanExtensionList = in.createTypedArrayList(ConstructionPlanExtension.CREATOR);
        this.FormConstructionPlanPicList = in.createTypedArrayList(PlanPicture.CREATOR);
        this.MaterialPlanList = in.createTypedArrayList(MaterialPlan.CREATOR);
        this.InformTime = in.readString();
        this.IntentCustomerId = in.readLong();
        this.IsDelete = in.readByte() != 0;
        this.IsFirst = in.readByte() != 0;
        this.IsSummary = in.readByte() != 0;
        this.MaterialPlanCount = in.readInt();
        this.MessageNewTemplateId = in.readLong();
        this.MessageNewTemplateName = in.readString();
        this.MessageTemplateId = in.readLong();
        this.MessageTemplateName = in.readString();
        this.NoteSkewValue = in.readInt();
        this.ParentId = in.readLong();
        this.Period = in.readInt();
        this.PicCount = in.readInt();
        // The long is read into a temporary first so that -1 can be mapped back to null. Any other
        // value becomes a new Date with that millisecond time.
        long tmpPlanFinishDate = in.readLong();
        this.PlanFinishDate = tmpPlanFinishDate == -1 ? null : new Date(tmpPlanFinishDate);
        long tmpPlanFinishEditDate = in.readLong();
        this.PlanFinishEditDate = tmpPlanFinishEditDate == -1 ? null : new Date(tmpPlanFinishEditDate);
        long tmpPlanStartDate = in.readLong();
        this.PlanStartDate = tmpPlanStartDate == -1 ? null : new Date(tmpPlanStartDate);
        long tmpPlanStartEditDate = in.readLong();
        this.PlanStartEditDate = tmpPlanStartEditDate == -1 ? null : new Date(tmpPlanStartEditDate);
        long tmpRealEndDate = in.readLong();
        this.RealEndDate = tmpRealEndDate == -1 ? null : new Date(tmpRealEndDate);
        long tmpRealStartDate = in.readLong();
        this.RealStartDate = tmpRealStartDate == -1 ? null : new Date(tmpRealStartDate);
        this.RelativelySkewValue = in.readInt();
        this.Remark = in.readString();
        this.RemindRoleIds = in.readString();
        this.RemindRoleIdsNew = in.readString();
        this.RemindRoleNames = in.readString();
        this.RemindRoleNamesNew = in.readString();
        this.SortId = in.readInt();
        this.StartPicCount = in.readInt();
        this.StartState = in.readInt();
        this.StartUploadCount = in.readInt();
        this.IsFinancePlan = in.readByte() != 0;
        this.IsMaterialPlan = in.readByte() != 0;
        this.ProcessDesc = in.readString();
        this.QuesNaireTypeId = in.readLong();
        this.RecordMainId = in.readLong();
        this.WorkType = in.readString();
        this.WorkerType = in.readString();
        this.__IsCheck = in.readByte() != 0;
        this.__State = in.readInt();
        this.VisitPostIds = in.readString();
        this.VisitPostNames = in.readString();
        this.State = in.readInt();
        this.CreateDate = in.readString();
        this.CreateUserId = in.readInt();
        this.CreateUser = in.readString();
        this.ConstructionExplain = in.readString();
        this.FileRefererId = in.readString();
        this.EvalueateId = in.readInt();
        this.EvalueateName = in.readString();
        this.YSQuesNaireTypeId = in.readInt();
        this.YSQuesNaireTypeName = in.readString();
        this.isEditPhoto = in.readByte() != 0;
        this.ExecutePostIds = in.readString();
        this.ExecutePostNames = in.readString();
        this.TemplateRelativelySkewValue = in.readInt();
        this.PrePlanId = in.readInt();
        // The recursion uses this class's own CREATOR. That static field is set when the class is
        // initialized, before any instance can be unparcelled, so it is never null here.
        this.FormConstructionPlanChildList = in.createTypedArrayList(ConstructionPlanDetail.CREATOR);
        // These last reads line up with the two counts written after the child list.
        this.WorkerStartPicCount = in.readInt();
        this.WorkerCompletePicCount = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel, so the field must keep that exact name and modifiers.
     */
    public static final Creator<ConstructionPlanDetail> CREATOR = new Creator<ConstructionPlanDetail>() {
        @Override
        public ConstructionPlanDetail createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which does all the field reading.
            return new ConstructionPlanDetail(source);
        }

        @Override
        public ConstructionPlanDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size. Parcel code fills the array when
            // unparcelling arrays of this type.
            return new ConstructionPlanDetail[size];
        }
    };
}
