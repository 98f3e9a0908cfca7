/*
 * Holds one patrol type as a name, a completed-record count and a flag for whether it can be done,
 * and carries them between components as a Parcelable. The parcel layout is RecordCount, then
 * TypeName, then IsCanDo as a single byte. The Parcel constructor reads the fields in that same
 * order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:质检类型
 */

public class PatrolType implements Parcelable {
    private boolean IsCanDo;
    private int RecordCount;
    private String TypeName;

    public PatrolType() {
    }

    public boolean isCanDo() {
        return IsCanDo;
    }

    public void setCanDo(boolean canDo) {
        IsCanDo = canDo;
    }

    /**
     * 完成的质检数量
     */
    public int getRecordCount() {
        return RecordCount;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    /**
     * Leaves out IsCanDo, so two types that differ only in that flag print the same.
     */
    @Override
    public String toString() {
        return "PatrolType{" +
                "TypeName='" + TypeName + '\'' +
                ", RecordCount=" + RecordCount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.RecordCount);
        dest.writeString(this.TypeName);
        // The flag travels as one byte, 1 for true and 0 for false. On reading, any nonzero byte
        // counts as true.
        dest.writeByte(this.IsCanDo ? (byte) 1 : (byte) 0);
    }

    protected PatrolType(Parcel in) {
        this.RecordCount = in.readInt();
        this.TypeName = in.readString();
        this.IsCanDo = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PatrolType> CREATOR = new Parcelable.Creator<PatrolType>() {
        @Override
        public PatrolType createFromParcel(Parcel source) {
            return new PatrolType(source);
        }

        @Override
        public PatrolType[] newArray(int size) {
            return new PatrolType[size];
        }
    };
}
