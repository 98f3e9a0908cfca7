/*
 * Carries a post's id, code and name, and flattens them into an Android Parcel as a long followed
 * by two strings. The Parcel constructor reads them back in that exact order, and CREATOR hands
 * that constructor to Parcel.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工单岗位信息
 */
public class WorkflowPost implements Parcelable {

    private long WorkflowPostId;
    private String PostCode;
    private String PostName;

    public long getWorkflowPostId() {
        return WorkflowPostId;
    }

    public void setWorkflowPostId(long workflowPostId) {
        WorkflowPostId = workflowPostId;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes without the constructor changing too, every later value is read
        // from the wrong position.
        dest.writeLong(this.WorkflowPostId);
        dest.writeString(this.PostCode);
        dest.writeString(this.PostName);
    }

    public WorkflowPost() {
    }

    protected WorkflowPost(Parcel in) {
        this.WorkflowPostId = in.readLong();
        this.PostCode = in.readString();
        this.PostName = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, because Android looks up the Parcelable factory
     * by that field name.
     */
    public static final Parcelable.Creator<WorkflowPost> CREATOR = new Parcelable.Creator<WorkflowPost>() {
        @Override
        public WorkflowPost createFromParcel(Parcel source) {
            return new WorkflowPost(source);
        }

        @Override
        public WorkflowPost[] newArray(int size) {
            return new WorkflowPost[size];
        }
    };
}
