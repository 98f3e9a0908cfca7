/*
 * Carries an int id and a name string as a bean that Android can parcel. writeToParcel writes the
 * int and then the string, and the Parcel constructor, called from CREATOR, reads them back in
 * that order; a null name comes back as null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FlowDefines implements Parcelable {
    private int WorkFlowDefinitionId;

    private String DefinitionName;

    public void setWorkFlowDefinitionId(int WorkFlowDefinitionId){
        this.WorkFlowDefinitionId = WorkFlowDefinitionId;
    }
    public int getWorkFlowDefinitionId(){
        return this.WorkFlowDefinitionId;
    }
    public void setDefinitionName(String DefinitionName){
        this.DefinitionName = DefinitionName;
    }
    public String getDefinitionName(){
        return this.DefinitionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.WorkFlowDefinitionId);
        dest.writeString(this.DefinitionName);
    }

    public FlowDefines() {
    }

    protected FlowDefines(Parcel in) {
        this.WorkFlowDefinitionId = in.readInt();
        this.DefinitionName = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel. newArray
     * returns a typed array whose slots are all null.
     */
    public static final Parcelable.Creator<FlowDefines> CREATOR = new Parcelable.Creator<FlowDefines>() {
        @Override
        public FlowDefines createFromParcel(Parcel source) {
            return new FlowDefines(source);
        }

        @Override
        public FlowDefines[] newArray(int size) {
            return new FlowDefines[size];
        }
    };
}
