/*
 * Groups a list of Material entries under one class id and name, together with an area string and
 * three selection values, and passes the whole group between Android components as a Parcel.
 * Identity rests on the id and name only, so the Material list and the selection values take no
 * part in equals, hashCode or toString. Parceling nests each Material through Material.CREATOR.
 * clone gives a shallow copy that shares the same MaterialData list.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MaterialCategory implements Parcelable , Cloneable {
    private long MaterialClassID;
    private String MaterialClassName;

    private String Area;

    private List<Material> MaterialData;

    /**
     * These three values are parceled but ignored by equals and hashCode, so changing them leaves
     * a category's place in a HashSet or HashMap intact.
     */
    private boolean isCheck;
    private boolean isSelected;
    private double selectCount;

    public double getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(double selectCount) {
        this.selectCount = selectCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public long getMaterialClassID() {
        return MaterialClassID;
    }

    public String getMaterialClassName() {
        return MaterialClassName;
    }

    public String getArea() {
        return Area;
    }
    public void setArea(String area) {
        Area = area;
    }

    public List<Material> getMaterialData() {
        return MaterialData;
    }

    public void setMaterialClassID(long id){
        MaterialClassID=id;
    }

    public void setMaterialClassName(String name){
        MaterialClassName=name;
    }

    public void setMaterialData(List<Material> data){
        MaterialData=data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // MaterialCategory.
        if (o == null || getClass() != o.getClass()) return false;
        MaterialCategory that = (MaterialCategory) o;
        if (MaterialClassID != that.MaterialClassID) return false;
        return MaterialClassName != null ? MaterialClassName.equals(that.MaterialClassName) : that.MaterialClassName == null;
    }

    @Override
    public int hashCode() {
        // Folds the long id to an int by XORing its two halves, then mixes in the name's hash, or
        // 0 for a null name. For example, id 3 with a null name gives 31 * 3 + 0 = 93.
        int result = (int) (MaterialClassID ^ (MaterialClassID >>> 32));
        result = 31 * result + (MaterialClassName != null ? MaterialClassName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MaterialCategory{" +
                "MaterialClassID=" + MaterialClassID +
                ", MaterialClassName='" + MaterialClassName + '\'' +
                '}';
    }

    public MaterialCategory(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.MaterialClassID);
        dest.writeString(this.MaterialClassName);
        dest.writeString(this.Area);
        // Written between Area and the flags. A null list is recorded so the reader gets null
        // back, and each element uses Material's own parcel layout.
        dest.writeTypedList(this.MaterialData);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.selectCount);
    }

    protected MaterialCategory(Parcel in) {
        this.MaterialClassID = in.readLong();
        this.MaterialClassName = in.readString();
        this.Area = in.readString();
        this.MaterialData = in.createTypedArrayList(Material.CREATOR);
        this.isCheck = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.selectCount = in.readDouble();
    }

    public static final Creator<MaterialCategory> CREATOR = new Creator<MaterialCategory>() {
        @Override
        public MaterialCategory createFromParcel(Parcel source) {
            return new MaterialCategory(source);
        }

        @Override
        public MaterialCategory[] newArray(int size) {
            return new MaterialCategory[size];
        }
    };

    /**
     * Object.clone copies the fields as they are, so the clone holds the same MaterialData list
     * object. Adding or removing Materials through either copy shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
