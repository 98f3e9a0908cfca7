/*
 * Bundles one Customer with a list of fine types so that both can be passed together in a single
 * Parcel. writeToParcel writes the customer as a Parcelable, which records its class name, and
 * then the typed list. The Parcel constructor reads them back in that order, loading Customer
 * through its class loader and rebuilding each FineType through FineType.CREATOR.
 */
package com.valtefen.zztx.entity.fine;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.Customer;

import java.util.ArrayList;

public class PatrolFineData implements Parcelable {
    private Customer customer;

    private ArrayList<FineType> fineTypes;

    public PatrolFineData() {
    }

    public PatrolFineData(Customer customer, ArrayList<FineType> fineTypes) {
        this.customer = customer;
        this.fineTypes = fineTypes;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ArrayList<FineType> getFineTypes() {
        return fineTypes;
    }

    public void setFineTypes(ArrayList<FineType> fineTypes) {
        this.fineTypes = fineTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null customer, and readParcelable then returns null. Likewise
        // a null fineTypes list comes back as null, so a partly filled object still survives the
        // round trip.
        dest.writeParcelable(this.customer, flags);
        dest.writeTypedList(this.fineTypes);
    }

    protected PatrolFineData(Parcel in) {
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.fineTypes = in.createTypedArrayList(FineType.CREATOR);
    }

    public static final Creator<PatrolFineData> CREATOR = new Creator<PatrolFineData>() {
        @Override
        public PatrolFineData createFromParcel(Parcel source) {
            return new PatrolFineData(source);
        }

        @Override
        public PatrolFineData[] newArray(int size) {
            return new PatrolFineData[size];
        }
    };
}
