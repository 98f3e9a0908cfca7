/*
 * Bundles five long identifiers and one post code string into an object that Android can send
 * between components as a Parcel. writeToParcel flattens the six fields and the Parcel constructor
 * reads them back in the same sequence; CREATOR is the hook the framework uses to rebuild it. Ids
 * that are never set stay at the long default of 0, and the post code stays null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindParam implements Parcelable {
    private long IntentCustomerId;
    private long WorkFlowId;
    private String PostCode;
    private long DraftCustomerId;
    private long InstanceId;
    private long RectificationId;

    /**
     * The read sequence is long, long, string, long, long, long, matching writeToParcel. Swapping
     * two of the long fields would still parse cleanly but leave each id in the wrong field, so
     * both methods must change together.
     */
    protected RemindParam(Parcel in) {
        IntentCustomerId = in.readLong();
        WorkFlowId = in.readLong();
        PostCode = in.readString();
        DraftCustomerId = in.readLong();
        InstanceId = in.readLong();
        RectificationId = in.readLong();
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public long getWorkFlowId() {
        return WorkFlowId;
    }

    public void setWorkFlowId(long workFlowId) {
        WorkFlowId = workFlowId;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public long getDraftCustomerId() {
        return DraftCustomerId;
    }

    public void setDraftCustomerId(long draftCustomerId) {
        DraftCustomerId = draftCustomerId;
    }

    public long getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(long instanceId) {
        InstanceId = instanceId;
    }

    public long getRectificationId() {
        return RectificationId;
    }

    public void setRectificationId(long rectificationId) {
        RectificationId = rectificationId;
    }

    public RemindParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(IntentCustomerId);
        dest.writeLong(WorkFlowId);
        // PostCode is the only reference field. A null string is written as null and comes back
        // null.
        dest.writeString(PostCode);
        dest.writeLong(DraftCustomerId);
        dest.writeLong(InstanceId);
        dest.writeLong(RectificationId);
    }

    /**
     * Parcel finds this public static field by name when it recreates a RemindParam. newArray
     * serves reads of typed arrays.
     */
    public static final Creator<RemindParam> CREATOR = new Creator<RemindParam>() {
        @Override
        public RemindParam createFromParcel(Parcel in) {
            return new RemindParam(in);
        }

        @Override
        public RemindParam[] newArray(int size) {
            return new RemindParam[size];
        }
    };
}
