/*
 * Holds one scored evaluation entry: the evaluated post and user ids and names, an item name and a
 * float score. It can be read from or written to JSON by Gson, or passed between Android
 * components in a Parcel. writeToParcel and the Parcel constructor handle the six fields in one
 * fixed order, and CREATOR calls that constructor when the platform rebuilds an instance or needs
 * an array of them.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 评价实体类
 */
public class EvaluateDetailItem implements Parcelable {
    @Expose
    private int BeEvalutePostId;
    @Expose
    private String BeEvalutePostName;
    @Expose
    private int BeEvaluteUserId;
    @Expose
    private String BeEvaluteUserName;
    @Expose
    private String ItemName;
    @Expose
    private float Score;

    public int getBeEvalutePostId() {
        return BeEvalutePostId;
    }

    public void setBeEvalutePostId(int value) {
        this.BeEvalutePostId = value;
    }

    public String getBeEvalutePostName() {
        return BeEvalutePostName;
    }

    public void setBeEvalutePostName(String value) {
        this.BeEvalutePostName = value;
    }

    public int getBeEvaluteUserId() {
        return BeEvaluteUserId;
    }

    public void setBeEvaluteUserId(int value) {
        this.BeEvaluteUserId = value;
    }

    public String getBeEvaluteUserName() {
        return BeEvaluteUserName;
    }

    public void setBeEvaluteUserName(String value) {
        this.BeEvaluteUserName = value;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String value) {
        this.ItemName = value;
    }

    /**
     * 摘要: 获取或设置条目的分数
     */
    public float getScore() {
        return Score;
    }

    /**
     * 摘要: 获取或设置条目的分数
     */
    public void setScore(float value) {
        this.Score = value;
    }


    public EvaluateDetailItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, int, string, string, float.
     * Reordering either side shifts every later value into the wrong field, for example the user
     * id would be read from the post name's bytes.
     */
    protected EvaluateDetailItem(Parcel in) {
        this.BeEvalutePostId = in.readInt();
        this.BeEvalutePostName = in.readString();
        this.BeEvaluteUserId = in.readInt();
        this.BeEvaluteUserName = in.readString();
        this.ItemName = in.readString();
        this.Score = in.readFloat();
    }

    public static final Creator<EvaluateDetailItem> CREATOR = new Creator<EvaluateDetailItem>() {
        @Override
        public EvaluateDetailItem createFromParcel(Parcel source) {
            return new EvaluateDetailItem(source);
        }

        @Override
        public EvaluateDetailItem[] newArray(int size) {
            return new EvaluateDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled contents hold only numbers and strings, no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the whole Parcel layout; a null string field is written as null and
        // comes back null.
        dest.writeInt(this.BeEvalutePostId);
        dest.writeString(this.BeEvalutePostName);
        dest.writeInt(this.BeEvaluteUserId);
        dest.writeString(this.BeEvaluteUserName);
        dest.writeString(this.ItemName);
        dest.writeFloat(this.Score);
    }
}
