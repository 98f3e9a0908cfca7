/*
 * Carries the header of one evaluation, with the evaluating post, a remark and a customer id, plus
 * two lists: scored EvaluateDetailItem entries and EvaluateDetail records. The object moves
 * through Gson and through Android Parcels. Each list is parcelled through its element type's
 * CREATOR, so both element classes must keep their own write and read orders in step. Data is
 * filled when Gson parses JSON but is left out when Gson writes JSON, while the Parcel path
 * carries both lists.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 评价实体类
 */
public class EvaluateMaster implements Parcelable {
    @Expose
    private String EvalutePostName;
    @Expose
    private int EvalutePostId;
    @Expose
    private String Remark;
    @Expose
    private int IntentCustomerId;
    /**
     * The list Gson both reads and writes; the getter hands back the stored list itself, so
     * callers that add to it change this object.
     */
    @Expose
    private ArrayList<EvaluateDetailItem> EvaluteInsideDetailList;
    /**
     * serialize = false, deserialize = true: Gson fills this list from a response but omits it
     * when turning the object into JSON.
     */
    @Expose(serialize = false, deserialize = true)
    private ArrayList<EvaluateDetail> Data;

    public String getEvalutePostName() {
        return EvalutePostName;
    }

    public void setEvalutePostName(String value) {
        this.EvalutePostName = value;
    }

    public int getEvalutePostId() {
        return EvalutePostId;
    }

    public void setEvalutePostId(int value) {
        this.EvalutePostId = value;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(int value) {
        this.IntentCustomerId = value;
    }

    public ArrayList<EvaluateDetailItem> getEvaluteInsideDetailList() {
        return EvaluteInsideDetailList;
    }

    public void setEvaluteInsideDetailList(ArrayList<EvaluateDetailItem> value) {
        this.EvaluteInsideDetailList = value;
    }

    public ArrayList<EvaluateDetail> getData() {
        return Data;
    }

    public void setData(ArrayList<EvaluateDetail> value) {
        this.Data = value;
    }

    public EvaluateMaster() {
    }

    /**
     * Mirrors writeToParcel order. createTypedArrayList yields null when writeTypedList was given
     * null, so an absent list stays null instead of becoming empty.
     */
    protected EvaluateMaster(Parcel in) {
        this.EvalutePostName = in.readString();
        this.EvalutePostId = in.readInt();
        this.Remark = in.readString();
        this.IntentCustomerId = in.readInt();
        // Element records are rebuilt one by one through EvaluateDetailItem.CREATOR, which reads
        // the six fields that class writes.
        this.EvaluteInsideDetailList = in.createTypedArrayList(EvaluateDetailItem.CREATOR);
        this.Data = in.createTypedArrayList(EvaluateDetail.CREATOR);
    }

    public static final Creator<EvaluateMaster> CREATOR = new Creator<EvaluateMaster>() {
        @Override
        public EvaluateMaster createFromParcel(Parcel source) {
            return new EvaluateMaster(source);
        }

        @Override
        public EvaluateMaster[] newArray(int size) {
            return new EvaluateMaster[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EvalutePostName);
        dest.writeInt(this.EvalutePostId);
        dest.writeString(this.Remark);
        dest.writeInt(this.IntentCustomerId);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel, or a -1 marker for a null list. The two lists must stay in this order to
        // match the constructor.
        dest.writeTypedList(this.EvaluteInsideDetailList);
        dest.writeTypedList(this.Data);
    }
}
