/*
 * Carries one evaluation: the post being evaluated, the user who made it, a remark and a list of
 * scored items. When Gson is set to honor Expose, the annotations split the fields into ones both
 * read and written as JSON and ones only read from it. Parceling ignores that split. writeToParcel
 * sends all six fields, and the Parcel constructor reads them back in the same order, rebuilding
 * each item through EvaluateDetailItem.CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class EvaluateDetail implements Parcelable {

    /**
     * BeEvalutePostId : 1
     * Data : [{"Remark":"很好","ScoreItem":"搬运抬","Score":90}]
     * remark : 设计合同注册模版
     */



    @Expose
    private int BeEvalutePostId;
    @Expose
    private String BeEvalutePostName;
    /**
     * With deserialize true and serialize false, this field is filled from incoming JSON but left
     * out of JSON this object produces, under a Gson built to respect Expose.
     */
    @Expose(deserialize = true, serialize = false)
    private int UserId;
    @Expose(deserialize = true, serialize = false)
    private String UserName;
    @Expose
    private String remark;
    /**
     * The item list is read from JSON but not written back to it, yet the Parcel route below still
     * carries it in full.
     */
    @Expose(deserialize = true, serialize = false)
    private ArrayList<EvaluateDetailItem> Data;


    public int getBeEvalutePostId() {
        return BeEvalutePostId;
    }

    public void setBeEvalutePostId(int BeEvalutePostId) {
        this.BeEvalutePostId = BeEvalutePostId;
    }

    public String getBeEvalutePostName() {
        return BeEvalutePostName;
    }

    public void setBeEvalutePostName(String BeEvalutePostName) {
        this.BeEvalutePostName = BeEvalutePostName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<EvaluateDetailItem> getData() {
        return Data;
    }

    public void setData(ArrayList<EvaluateDetailItem> Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.BeEvalutePostId);
        dest.writeString(this.BeEvalutePostName);
        dest.writeInt(this.UserId);
        dest.writeString(this.UserName);
        dest.writeString(this.remark);
        // Data goes last; a null list is sent as -1 and comes back as null.
        dest.writeTypedList(this.Data);
    }

    public EvaluateDetail() {
    }

    protected EvaluateDetail(Parcel in) {
        this.BeEvalutePostId = in.readInt();
        this.BeEvalutePostName = in.readString();
        this.UserId = in.readInt();
        this.UserName = in.readString();
        this.remark = in.readString();
        // Each item is rebuilt by EvaluateDetailItem.CREATOR, so that class must parcel its own
        // fields in a matching order.
        this.Data = in.createTypedArrayList(EvaluateDetailItem.CREATOR);
    }

    public static final Creator<EvaluateDetail> CREATOR = new Creator<EvaluateDetail>() {
        @Override
        public EvaluateDetail createFromParcel(Parcel source) {
            return new EvaluateDetail(source);
        }

        @Override
        public EvaluateDetail[] newArray(int size) {
            return new EvaluateDetail[size];
        }
    };
}
