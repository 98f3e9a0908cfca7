/*
 * Holds a customer's id, code, name and three phone numbers, and carries them across Android
 * components as a Parcelable. writeToParcel puts the int id first and then the five strings in a
 * fixed order. The Parcel constructor reads them back in exactly that order, so adding or moving a
 * field means changing both at the same position. CREATOR rebuilds instances through that
 * constructor.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneBean implements Parcelable {

    private int CustomerId;
    private String CustomerCode;
    private String CustomerName;
    private String MobileTelephone;
    private String Telephone;
    private String OtherTelephone;

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }
    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }
    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }
    public String getCustomerName() {
        return CustomerName;
    }

    public void setMobileTelephone(String MobileTelephone) {
        this.MobileTelephone = MobileTelephone;
    }
    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }
    public String getTelephone() {
        return Telephone;
    }

    public void setOtherTelephone(String OtherTelephone) {
        this.OtherTelephone = OtherTelephone;
    }
    public String getOtherTelephone() {
        return OtherTelephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id travels as a raw int, so an id that was never set arrives as 0, the field's
        // default.
        dest.writeInt(CustomerId);
        dest.writeString(CustomerCode);
        dest.writeString(CustomerName);
        // Each of the three phone strings may be null; writeString and readString carry a null
        // through unchanged.
        dest.writeString(MobileTelephone);
        dest.writeString(Telephone);
        dest.writeString(OtherTelephone);
    }

    /**
     * Leaves every string null and the id 0, for callers or deserializers that fill the fields
     * through setters.
     */
    public PhoneBean(){

    }

    protected PhoneBean(Parcel in) {
        CustomerId = in.readInt();
        CustomerCode = in.readString();
        CustomerName = in.readString();
        MobileTelephone = in.readString();
        Telephone = in.readString();
        OtherTelephone = in.readString();
    }

    public static final Parcelable.Creator<PhoneBean> CREATOR = new Parcelable.Creator<PhoneBean>() {
        @Override
        public PhoneBean createFromParcel(Parcel source) {
            return new PhoneBean(source);
        }

        @Override
        public PhoneBean[] newArray(int size) {
            return new PhoneBean[size];
        }
    };
}
