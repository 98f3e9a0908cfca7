/*
 * Holds five integer counts named for draft, intent, design, construction and finished customers,
 * and moves them through a Parcel. Counts default to 0 when an instance is made with the empty
 * constructor, and nothing here checks that they are non-negative or relate to one another.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerStateEntity implements Parcelable {

    private int DraftCustomerCount;
    private int IntentCustomerCount;
    private int DesignCustomerCount;
    private int ConstructionCustomerCount;
    private int FinishCustomerCount;

    public void setDraftCustomerCount(int DraftCustomerCount) {
        this.DraftCustomerCount = DraftCustomerCount;
    }

    public int getDraftCustomerCount() {
        return DraftCustomerCount;
    }

    public void setIntentCustomerCount(int IntentCustomerCount) {
        this.IntentCustomerCount = IntentCustomerCount;
    }

    public int getIntentCustomerCount() {
        return IntentCustomerCount;
    }

    public void setDesignCustomerCount(int DesignCustomerCount) {
        this.DesignCustomerCount = DesignCustomerCount;
    }

    public int getDesignCustomerCount() {
        return DesignCustomerCount;
    }

    public void setConstructionCustomerCount(int ConstructionCustomerCount) {
        this.ConstructionCustomerCount = ConstructionCustomerCount;
    }

    public int getConstructionCustomerCount() {
        return ConstructionCustomerCount;
    }

    public void setFinishCustomerCount(int FinishCustomerCount) {
        this.FinishCustomerCount = FinishCustomerCount;
    }

    public int getFinishCustomerCount() {
        return FinishCustomerCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the fixed order Draft, Intent, Design, Construction, Finish; the Parcel
        // constructor reads plain ints by position with no tags, so reordering or inserting a
        // field on one side only would shift every later count into the wrong field.
        dest.writeInt(this.DraftCustomerCount);
        dest.writeInt(this.IntentCustomerCount);
        dest.writeInt(this.DesignCustomerCount);
        dest.writeInt(this.ConstructionCustomerCount);
        dest.writeInt(this.FinishCustomerCount);
    }

    public CustomerStateEntity() {
    }

    protected CustomerStateEntity(Parcel in) {
        // Reads must mirror the write order exactly; e.g. if writeToParcel emitted 3, 5, 0, 2, 7,
        // these lines assign Draft=3, Intent=5, Design=0, Construction=2, Finish=7.
        this.DraftCustomerCount = in.readInt();
        this.IntentCustomerCount = in.readInt();
        this.DesignCustomerCount = in.readInt();
        this.ConstructionCustomerCount = in.readInt();
        this.FinishCustomerCount = in.readInt();
    }

    public static final Creator<CustomerStateEntity> CREATOR = new Creator<CustomerStateEntity>() {
        @Override
        public CustomerStateEntity createFromParcel(Parcel source) {
            return new CustomerStateEntity(source);
        }

        @Override
        public CustomerStateEntity[] newArray(int size) {
            return new CustomerStateEntity[size];
        }
    };
}
