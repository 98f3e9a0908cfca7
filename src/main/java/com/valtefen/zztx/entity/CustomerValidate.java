/*
 * Carries four boolean flags and two strings about phone and address checks and passes them
 * through a Parcel. The booleans are packed as one byte each, 1 for true and 0 for false, followed
 * by the two strings, and the Parcel constructor reads them back in the same positions. Getters
 * and setters drop the Is prefix of the field names, so isPhoneExist reads IsPhoneExist.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerValidate implements Parcelable {

    private boolean IsPhoneNeedCheck;
    private boolean IsAddressNeedCheck;
    private boolean IsPhoneExist;
    private boolean IsAddressExist;
    private String MobileRepeatInfo;
    private String AddressRepeatInfo;

    public CustomerValidate() {
    }

    public boolean isPhoneNeedCheck() {
        return IsPhoneNeedCheck;
    }

    public void setPhoneNeedCheck(boolean phoneNeedCheck) {
        IsPhoneNeedCheck = phoneNeedCheck;
    }

    public boolean isAddressNeedCheck() {
        return IsAddressNeedCheck;
    }

    public void setAddressNeedCheck(boolean addressNeedCheck) {
        IsAddressNeedCheck = addressNeedCheck;
    }

    public boolean isPhoneExist() {
        return IsPhoneExist;
    }

    public void setPhoneExist(boolean phoneExist) {
        IsPhoneExist = phoneExist;
    }

    public boolean isAddressExist() {
        return IsAddressExist;
    }

    public void setAddressExist(boolean addressExist) {
        IsAddressExist = addressExist;
    }

    public String getMobileRepeatInfo() {
        return MobileRepeatInfo;
    }

    public void setMobileRepeatInfo(String mobileRepeatInfo) {
        MobileRepeatInfo = mobileRepeatInfo;
    }

    public String getAddressRepeatInfo() {
        return AddressRepeatInfo;
    }

    public void setAddressRepeatInfo(String addressRepeatInfo) {
        AddressRepeatInfo = addressRepeatInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is NeedCheck for phone then address, then Exist for phone then address; swapping
        // two of these writes would silently swap the flags on the receiving side, since the bytes
        // carry no names.
        dest.writeByte(this.IsPhoneNeedCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAddressNeedCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsPhoneExist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAddressExist ? (byte) 1 : (byte) 0);
        dest.writeString(this.MobileRepeatInfo);
        dest.writeString(this.AddressRepeatInfo);
    }

    protected CustomerValidate(Parcel in) {
        // Any nonzero byte is taken as true; e.g. bytes 1, 0, 1, 0 give phone check needed and
        // phone existing, with both address flags false.
        this.IsPhoneNeedCheck = in.readByte() != 0;
        this.IsAddressNeedCheck = in.readByte() != 0;
        this.IsPhoneExist = in.readByte() != 0;
        this.IsAddressExist = in.readByte() != 0;
        this.MobileRepeatInfo = in.readString();
        this.AddressRepeatInfo = in.readString();
    }

    public static final Creator<CustomerValidate> CREATOR = new Creator<CustomerValidate>() {
        @Override
        public CustomerValidate createFromParcel(Parcel source) {
            return new CustomerValidate(source);
        }

        @Override
        public CustomerValidate[] newArray(int size) {
            return new CustomerValidate[size];
        }
    };
}
