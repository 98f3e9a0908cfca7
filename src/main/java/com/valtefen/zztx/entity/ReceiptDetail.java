/*
 * Holds an item name and three independent double amounts (due, received, unreceived), and lets
 * Android pass them between components as a Parcel. writeToParcel flattens the four fields in a
 * fixed order and the Parcel constructor reads them back in that same order. CREATOR is the entry
 * point the framework uses to rebuild instances. Nothing here derives or checks one amount from
 * the others, so keeping them consistent is up to the caller.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptDetail implements Parcelable
{
    private double DueAmount;
    private String ItemName;
    private double ReceivedAmount;
    private double UnReceivedAmount;

    public double getDueAmount()
    {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount)
    {
        DueAmount = dueAmount;
    }

    public String getItemName()
    {
        return ItemName;
    }

    public void setItemName(String itemName)
    {
        ItemName = itemName;
    }

    public double getReceivedAmount()
    {
        return ReceivedAmount;
    }

    public void setReceivedAmount(double receivedAmount)
    {
        ReceivedAmount = receivedAmount;
    }

    public double getUnReceivedAmount()
    {
        return UnReceivedAmount;
    }

    public void setUnReceivedAmount(double unReceivedAmount)
    {
        UnReceivedAmount = unReceivedAmount;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order (double, string, double, double) must match the reads in the Parcel
        // constructor field for field. A new field has to be added at the same position on both
        // sides.
        dest.writeDouble(this.DueAmount);
        dest.writeString(this.ItemName);
        dest.writeDouble(this.ReceivedAmount);
        dest.writeDouble(this.UnReceivedAmount);
    }

    public ReceiptDetail()
    {
    }

    /**
     * Reached through CREATOR. It reads in exactly the order writeToParcel wrote, so a swap
     * between the two sides would put each value in the wrong field without any error.
     */
    protected ReceiptDetail(Parcel in)
    {
        this.DueAmount = in.readDouble();
        this.ItemName = in.readString();
        this.ReceivedAmount = in.readDouble();
        this.UnReceivedAmount = in.readDouble();
    }

    public static final Creator<ReceiptDetail> CREATOR = new Creator<ReceiptDetail>()
    {
        @Override
        public ReceiptDetail createFromParcel(Parcel source)
        {
            return new ReceiptDetail(source);
        }

        @Override
        public ReceiptDetail[] newArray(int size)
        {
            return new ReceiptDetail[size];
        }
    };
}
