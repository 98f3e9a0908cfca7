/*
 * Bundles a customer id, a workflow form id and a display name so they can travel together between
 * Android components as a Parcelable. The only constructor reads from a Parcel and is protected,
 * so code outside this package and its subclasses gets instances through CREATOR and then changes
 * them with the setters.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FunctionFromManager implements Parcelable {
    private long IntentCustomerId;  //当前选中的客户信息
    private long WorkflowFormId;//当前选中的流程信息
    private String DisplayName;    //当前选中的流程名字
    /**
     * Reads the two longs and then the string, in the order writeToParcel writes them. Swapping
     * the two long reads would silently exchange the ids, since both are eight-byte values and
     * nothing in the parcel tells them apart.
     */
    protected FunctionFromManager(Parcel in) {
        IntentCustomerId = in.readLong();
        WorkflowFormId = in.readLong();
        DisplayName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(IntentCustomerId);
        dest.writeLong(WorkflowFormId);
        dest.writeString(DisplayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FunctionFromManager> CREATOR = new Creator<FunctionFromManager>() {
        @Override
        public FunctionFromManager createFromParcel(Parcel in) {
            return new FunctionFromManager(in);
        }

        @Override
        public FunctionFromManager[] newArray(int size) {
            return new FunctionFromManager[size];
        }
    };

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public long getWorkflowFormId() {
        return WorkflowFormId;
    }

    public void setWorkflowFormId(long workflowFormId) {
        WorkflowFormId = workflowFormId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }
}
