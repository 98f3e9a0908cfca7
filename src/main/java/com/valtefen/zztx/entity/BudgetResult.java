/*
 * Wraps a total amount and a list of grouped budget data so both can travel together through a
 * Parcel. writeToParcel writes the amount and then the list, and the Parcel constructor reads them
 * back in that order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @ClassName BudgetResult
 * @Description 提取结果
 */
public class BudgetResult implements Parcelable {
    /**
     * BudgetAmount : 411027.9173491249
     * BudgetData : [{"PackageName":"电箱电表安装工程","PackageCode":"03","Data":[{"SourceId":6723,"SourceCode":"06002","SourceName":"墙体墙壁","SourceSpec":"40*20","SourceUnit":"平米","YSBudNum":295.885,"JSBudNum":295.885,"ComprePrice":61,"JSComprePrice":61,"YSCompreMoney":18049.99,"JSCompreMoney":18049.99,"Remark":"","DetailType":0,"Technical":"","AttentionMatter":"","IsUpgraded":false,"UpgradePrice":0,"JSUpgradePrice":0}]}]
     */

    private double BudgetAmount;
    private ArrayList<BudgetData> BudgetData;

    public double getBudgetAmount() {
        return BudgetAmount;
    }

    public void setBudgetAmount(double BudgetAmount) {
        this.BudgetAmount = BudgetAmount;
    }

    public ArrayList<BudgetData> getBudgetData() {
        return BudgetData;
    }

    public void setBudgetData(ArrayList<BudgetData> BudgetData) {
        this.BudgetData = BudgetData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.BudgetAmount);
        // The list may be null. writeTypedList and createTypedArrayList carry a null list through
        // the Parcel as null and an empty list as an empty ArrayList.
        dest.writeTypedList(this.BudgetData);
    }

    public BudgetResult() {
    }

    protected BudgetResult(Parcel in) {
        this.BudgetAmount = in.readDouble();
        // The class name is written out in full because the field BudgetData hides the type of the
        // same name in this scope. A bare BudgetData.CREATOR would resolve against the ArrayList
        // field.
        this.BudgetData = in.createTypedArrayList(com.valtefen.zztx.entity.BudgetData.CREATOR);
    }

    public static final Parcelable.Creator<BudgetResult> CREATOR = new Parcelable.Creator<BudgetResult>() {
        @Override
        public BudgetResult createFromParcel(Parcel source) {
            return new BudgetResult(source);
        }

        @Override
        public BudgetResult[] newArray(int size) {
            return new BudgetResult[size];
        }
    };
}
