/*
 * Wraps a budget change response that holds the new and original totals plus a list of
 * BudgetChange entries. Gson fills it from JSON, and it can be passed on as a Parcel.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BudgetChangeResult implements Parcelable {

    /**
     * Gson matches the JSON key given in the annotation, not the field name, so these key strings
     * must stay exactly as the payload spells them, including ToalNewAmout.
     */
    @SerializedName("ToalNewAmout")
    private double totalNewAmount;
    @SerializedName("TotalOriginalAmout")
    private double totalOriginalAmount;
    @SerializedName("Data")
    private ArrayList<BudgetChange> data;

    public double getTotalNewAmount() {
        return totalNewAmount;
    }

    public void setTotalNewAmount(double totalNewAmount) {
        this.totalNewAmount = totalNewAmount;
    }

    public double getTotalOriginalAmount() {
        return totalOriginalAmount;
    }

    public void setTotalOriginalAmount(double totalOriginalAmount) {
        this.totalOriginalAmount = totalOriginalAmount;
    }

    public ArrayList<BudgetChange> getData() {
        return data;
    }

    public void setData(ArrayList<BudgetChange> data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.totalNewAmount);
        dest.writeDouble(this.totalOriginalAmount);
        // writeTypedList writes each BudgetChange through its own writeToParcel, and
        // createTypedArrayList rebuilds them with BudgetChange.CREATOR; a null list is written as
        // -1 and read back as null.
        dest.writeTypedList(this.data);
    }

    public BudgetChangeResult() {
    }

    protected BudgetChangeResult(Parcel in) {
        this.totalNewAmount = in.readDouble();
        this.totalOriginalAmount = in.readDouble();
        this.data = in.createTypedArrayList(BudgetChange.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BudgetChangeResult> CREATOR = new Creator<BudgetChangeResult>() {
        @Override
        public BudgetChangeResult createFromParcel(Parcel source) {
            return new BudgetChangeResult(source);
        }

        @Override
        public BudgetChangeResult[] newArray(int size) {
            return new BudgetChangeResult[size];
        }
    };
}
