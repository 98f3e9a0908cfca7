/*
 * Groups a list of ChoiceUser entries under one key string, and can be sent as a Parcelable.
 * Identity rests on Key alone, so two groups with the same key count as equal whatever users they
 * hold.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserPinYinList implements Parcelable, Cloneable {

    private String Key;
    private ArrayList<ChoiceUser> UserList;

    public UserPinYinList() {
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public ArrayList<ChoiceUser> getUserList() {
        return UserList;
    }

    public void setUserList(ArrayList<ChoiceUser> userList) {
        UserList = userList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserPinYinList that = (UserPinYinList) o;

        // Two null keys compare equal, and a null key never equals a non-null one. UserList is
        // never compared.
        return Key != null ? Key.equals(that.Key) : that.Key == null;

    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null key hashes to 0, and the user list plays no part.
        return Key != null ? Key.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Key);
        // A typed list writes each ChoiceUser without its class name, so the reader must supply
        // ChoiceUser.CREATOR. A null list is written as length -1 and comes back as null.
        dest.writeTypedList(this.UserList);
    }

    protected UserPinYinList(Parcel in) {
        this.Key = in.readString();
        this.UserList = in.createTypedArrayList(ChoiceUser.CREATOR);
    }

    public static final Creator<UserPinYinList> CREATOR = new Creator<UserPinYinList>() {
        @Override
        public UserPinYinList createFromParcel(Parcel source) {
            return new UserPinYinList(source);
        }

        @Override
        public UserPinYinList[] newArray(int size) {
            return new UserPinYinList[size];
        }
    };
}
