/*
 * Describes a fine category with an id, class name, code, name, and active and deleted flags, as a
 * bean that Android can parcel; PatrolFineData carries lists of it. writeToParcel and the Parcel
 * constructor handle the six fields in the same order. Each boolean is packed into one byte, 1 or
 * 0, and any non-zero byte reads back as true.
 */
package com.valtefen.zztx.entity.fine;

import android.os.Parcel;
import android.os.Parcelable;

public class FineType implements Parcelable{

    private int Id;
    private String ClassName;
    private String Code;
    private String Name;
    private boolean IsActive;
    private boolean IsDelete;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the Parcel format. A new field needs a matching write here and read
     * in the Parcel constructor, at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.ClassName);
        dest.writeString(this.Code);
        dest.writeString(this.Name);
        dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
    }

    public FineType() {
    }

    protected FineType(Parcel in) {
        this.Id = in.readInt();
        this.ClassName = in.readString();
        this.Code = in.readString();
        this.Name = in.readString();
        this.IsActive = in.readByte() != 0;
        this.IsDelete = in.readByte() != 0;
    }

    /**
     * PatrolFineData passes this CREATOR to createTypedArrayList to rebuild its list of fine
     * types.
     */
    public static final Creator<FineType> CREATOR = new Creator<FineType>() {
        @Override
        public FineType createFromParcel(Parcel source) {
            return new FineType(source);
        }

        @Override
        public FineType[] newArray(int size) {
            return new FineType[size];
        }
    };
}
