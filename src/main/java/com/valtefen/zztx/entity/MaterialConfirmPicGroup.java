/*
 * A named group of material-confirmation photos that can be sent through a Parcel as one object.
 * Writing puts the group name first and then the list, each picture written by its own
 * writeToParcel; reading takes them in the same order and rebuilds each picture through
 * MaterialConfirmPic.CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 材料确认图片分组类
 */

public class MaterialConfirmPicGroup implements Parcelable {
    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up in this group.
     */
    public MaterialConfirmPicGroup(String typeName, List<MaterialConfirmPic> picList) {
        this.typeName = typeName;
        this.picList = picList;
    }

    /**
     * 组名
     */
    private String typeName;
    /**
     * 图片集合
     */
    private List<MaterialConfirmPic> picList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<MaterialConfirmPic> getPicList() {
        return picList;
    }

    public void setPicList(List<MaterialConfirmPic> picList) {
        this.picList = picList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        // writeTypedList records the size and then each element, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.picList);
    }

    public MaterialConfirmPicGroup() {
    }

    /**
     * Must read the name before the list, matching the order in writeToParcel.
     */
    protected MaterialConfirmPicGroup(Parcel in) {
        this.typeName = in.readString();
        this.picList = in.createTypedArrayList(MaterialConfirmPic.CREATOR);
    }

    public static final Parcelable.Creator<MaterialConfirmPicGroup> CREATOR = new Parcelable.Creator<MaterialConfirmPicGroup>() {
        @Override
        public MaterialConfirmPicGroup createFromParcel(Parcel source) {
            return new MaterialConfirmPicGroup(source);
        }

        @Override
        public MaterialConfirmPicGroup[] newArray(int size) {
            return new MaterialConfirmPicGroup[size];
        }
    };
}
