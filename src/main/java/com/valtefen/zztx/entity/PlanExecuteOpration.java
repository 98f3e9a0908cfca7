/*
 * Holds a plan's operation status: whether an operation is allowed, the current state, a list of
 * reason strings, whether a workflow is used, and the workflow definitions. It travels as a
 * Parcelable, written and read in the order IsCanOperate, State, Reasons, IsUseWF, FlowDefines_2.
 * The field FlowDefines_2 is reached through getFlowDefines and setFlowDefines, not through
 * accessors named after the field.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:计划人员各种操作的实体
 */

public class PlanExecuteOpration implements Parcelable {
    private boolean IsCanOperate;
    private String State;
    /**
     * Parceled with writeStringList and rebuilt by createStringArrayList, so a null list stays
     * null and a list of strings comes back as a new ArrayList.
     */
    private ArrayList<String> Reasons;
    private boolean IsUseWF;
    /**
     * Each element is parceled through FlowDefines' own writeToParcel and rebuilt with
     * FlowDefines.CREATOR, so that class's read and write order must match.
     */
    private List<FlowDefines> FlowDefines_2;

    public PlanExecuteOpration() {
    }

    public boolean isUseWF() {
        return IsUseWF;
    }

    public void setUseWF(boolean useWF) {
        IsUseWF = useWF;
    }

    public List<FlowDefines> getFlowDefines() {
        return FlowDefines_2;
    }

    public void setFlowDefines(List<FlowDefines> flowDefines) {
        FlowDefines_2 = flowDefines;
    }

    public boolean isCanOperate() {
        return IsCanOperate;
    }

    public void setCanOperate(boolean canOperate) {
        IsCanOperate = canOperate;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public ArrayList<String> getReasons() {
        return Reasons;
    }

    public void setReasons(ArrayList<String> reasons) {
        Reasons = reasons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.IsCanOperate ? (byte) 1 : (byte) 0);
        dest.writeString(this.State);
        dest.writeStringList(this.Reasons);
        // Each boolean is one byte, and on reading any nonzero byte counts as true.
        dest.writeByte(this.IsUseWF ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.FlowDefines_2);
    }

    protected PlanExecuteOpration(Parcel in) {
        this.IsCanOperate = in.readByte() != 0;
        this.State = in.readString();
        this.Reasons = in.createStringArrayList();
        this.IsUseWF = in.readByte() != 0;
        this.FlowDefines_2 = in.createTypedArrayList(FlowDefines.CREATOR);
    }

    public static final Creator<PlanExecuteOpration> CREATOR = new Creator<PlanExecuteOpration>() {
        @Override
        public PlanExecuteOpration createFromParcel(Parcel source) {
            return new PlanExecuteOpration(source);
        }

        @Override
        public PlanExecuteOpration[] newArray(int size) {
            return new PlanExecuteOpration[size];
        }
    };
}
