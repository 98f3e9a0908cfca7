/*
 * Holds one entry of three strings, PostName, UserName and MobileTel, and parcels them in that
 * order. CustomerBasicInfo reads and writes whole lists of these entries through this class's
 * CREATOR and writeToParcel.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * for:客户分配
 */

public class CustomerDistributes implements Parcelable {
    /**
     * PostName : string
     * UserName : string
     * MobileTel : string
     */

    public String getPostName() {
        return PostName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getMobileTel() {
        return MobileTel;
    }


    public void setPostName(String postName) {
        PostName = postName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    private String PostName;
    private String UserName;
    private String MobileTel;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PostName);
        dest.writeString(UserName);
        dest.writeString(MobileTel);
    }

    /**
     * The class declares no other constructor. Its reads must follow writeToParcel's order of
     * PostName, UserName, MobileTel, or the three values come back swapped.
     */
    protected CustomerDistributes(Parcel in) {
        PostName = in.readString();
        UserName = in.readString();
        MobileTel = in.readString();
    }

    /**
     * CustomerBasicInfo's createTypedArrayList uses this CREATOR to build each element of its
     * Distributes list.
     */
    public static final Creator<CustomerDistributes> CREATOR = new Creator<CustomerDistributes>() {
        @Override
        public CustomerDistributes createFromParcel(Parcel in) {
            return new CustomerDistributes(in);
        }

        @Override
        public CustomerDistributes[] newArray(int size) {
            return new CustomerDistributes[size];
        }
    };
}
