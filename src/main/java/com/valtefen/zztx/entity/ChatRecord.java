/*
 * Represents one chat log entry with its text, reminder settings, replies and file attachments; it
 * is exchanged through Gson and passed between Android components as a Parcel. Fields marked
 * @Expose(deserialize = true, serialize = false) are read from incoming JSON but left out of
 * outgoing JSON when Gson honours only exposed fields. That set is ContentId, the creation fields,
 * the reply list and SuccessInfo. The Parcel path still carries every field through writeToParcel
 * and the matching constructor. Nested replies and attachments are parceled by their own classes
 * through their CREATOR fields.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.ui.rectification.bean.FileAttachmentDetailViewDto;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatRecord implements Parcelable {
    /**
     * IntentCustomerId : 0
     * DraftCustomerId : 0
     * Content : 哈哈哈
     * LogClass : 3
     * LogType : 外部通知
     */

    @Expose
    private int IntentCustomerId;
    @Expose
    private int DraftCustomerId;
    /**
     * Receive-only under Gson's exposed-field mode, like the other fields with serialize = false.
     * A value set locally is still parceled but is not sent in JSON.
     */
    @Expose(deserialize = true, serialize = false)
    private int ContentId;

    @Expose
    private String Content;
    @Expose(deserialize = true, serialize = false)
    private String CreateDate;
    @Expose(deserialize = true, serialize = false)
    private String CreateUserName;
    @Expose
    private int LogClass;
    @Expose
    private String LogType;
    @Expose
    private String RemindRoleIds;
    @Expose
    private String RemindRoleNames;
    @Expose
    private boolean IsInfoNow;
    @Expose
    private Date InfoTime;
    @Expose(deserialize = true, serialize = false)
    private ArrayList<ChatReplyRecord> CustomerChatLogReplyList;
    @Expose(deserialize = true, serialize = false)
    private String SuccessInfo;

    /**
     * File holds a single attachment and Files holds a list. They are separate fields parceled by
     * different calls, and neither is filled from the other.
     */
    @Expose
    private FileAttachmentViewDto File;
    @Expose
    private List<FileAttachmentDetailViewDto> Files;
    @Expose
    private String FileRefererId;
    /**
     * FileCount is stored as given and is not kept in step with the size of Files.
     */
    @Expose
    private int FileCount;

    public ChatRecord() {
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setFileRefererId(String fileRefererId) {
        FileRefererId = fileRefererId;
    }

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

    /**
     * setInfoNow and setIsInfoNow both write IsInfoNow, and the later call wins.
     */
    public void setInfoNow(boolean infoNow) {
        IsInfoNow = infoNow;
    }

    public FileAttachmentViewDto getFile() {
        return File;
    }

    public void setFile(FileAttachmentViewDto file) {
        File = file;
    }

    public List<FileAttachmentDetailViewDto> getFiles() {
        return Files;
    }

    public void setFiles(List<FileAttachmentDetailViewDto> files) {
        Files = files;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(int intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public int getDraftCustomerId() {
        return DraftCustomerId;
    }

    public void setDraftCustomerId(int draftCustomerId) {
        DraftCustomerId = draftCustomerId;
    }

    public int getContentId() {
        return ContentId;
    }

    public void setContentId(int contentId) {
        ContentId = contentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public int getLogClass() {
        return LogClass;
    }

    public void setLogClass(int logClass) {
        LogClass = logClass;
    }

    public String getLogType() {
        return LogType;
    }

    public void setLogType(String logType) {
        LogType = logType;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this record.
     */
    public ArrayList<ChatReplyRecord> getCustomerChatLogReplyList() {
        return CustomerChatLogReplyList;
    }

    public void setCustomerChatLogReplyList(ArrayList<ChatReplyRecord> customerChatLogReplyList) {
        CustomerChatLogReplyList = customerChatLogReplyList;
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

    public boolean isInfoNow() {
        return IsInfoNow;
    }

    public void setIsInfoNow(boolean isInfoNow) {
        IsInfoNow = isInfoNow;
    }

    public Date getInfoTime() {
        return InfoTime;
    }

    public void setInfoTime(Date infoTime) {
        InfoTime = infoTime;
    }


    public String getSuccessInfo() {
        return SuccessInfo;
    }

    public void setSuccessInfo(String successInfo) {
        SuccessInfo = successInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor call for call. It runs: three ints, three
     * strings, an int, three strings, the flag byte, the date, the reply list, SuccessInfo, the
     * attachment, the attachment list, FileRefererId and FileCount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IntentCustomerId);
        dest.writeInt(this.DraftCustomerId);
        dest.writeInt(this.ContentId);
        dest.writeString(this.Content);
        dest.writeString(this.CreateDate);
        dest.writeString(this.CreateUserName);
        dest.writeInt(this.LogClass);
        dest.writeString(this.LogType);
        dest.writeString(this.RemindRoleIds);
        dest.writeString(this.RemindRoleNames);
        dest.writeByte(this.IsInfoNow ? (byte) 1 : (byte) 0);
        // InfoTime travels as epoch milliseconds, with -1 standing for null. For example, a null
        // InfoTime writes -1, and the constructor turns -1 back into null.
        dest.writeLong(this.InfoTime != null ? this.InfoTime.getTime() : -1);
        dest.writeTypedList(this.CustomerChatLogReplyList);
        dest.writeString(this.SuccessInfo);
        // writeParcelable records the object's class name before its data, so the reader needs a
        // class loader that can find FileAttachmentViewDto. A null File is written as null and
        // reads back as null.
        dest.writeParcelable(this.File, flags);
        dest.writeTypedList(this.Files);
        dest.writeString(this.FileRefererId);
        dest.writeInt(this.FileCount);
    }

    protected ChatRecord(Parcel in) {
        this.IntentCustomerId = in.readInt();
        this.DraftCustomerId = in.readInt();
        this.ContentId = in.readInt();
        this.Content = in.readString();
        this.CreateDate = in.readString();
        this.CreateUserName = in.readString();
        this.LogClass = in.readInt();
        this.LogType = in.readString();
        this.RemindRoleIds = in.readString();
        this.RemindRoleNames = in.readString();
        this.IsInfoNow = in.readByte() != 0;
        long tmpInfoTime = in.readLong();
        this.InfoTime = tmpInfoTime == -1 ? null : new Date(tmpInfoTime);
        this.CustomerChatLogReplyList = in.createTypedArrayList(ChatReplyRecord.CREATOR);
        this.SuccessInfo = in.readString();
        // Passes FileAttachmentViewDto's own class loader so the class named in the Parcel can be
        // resolved.
        this.File = in.readParcelable(FileAttachmentViewDto.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, which fits the List field; a list written as
        // null comes back null.
        this.Files = in.createTypedArrayList(FileAttachmentDetailViewDto.CREATOR);
        this.FileRefererId = in.readString();
        this.FileCount = in.readInt();
    }

    public static final Creator<ChatRecord> CREATOR = new Creator<ChatRecord>() {
        @Override
        public ChatRecord createFromParcel(Parcel source) {
            return new ChatRecord(source);
        }

        @Override
        public ChatRecord[] newArray(int size) {
            return new ChatRecord[size];
        }
    };
}
