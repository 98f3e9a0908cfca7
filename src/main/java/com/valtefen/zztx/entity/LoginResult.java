/*
 * Wraps one User so that a JSON response can be mapped onto this class by Gson and the result can
 * be parcelled between Android components.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：登录返回实体类
 */

public class LoginResult implements Parcelable{

    @SerializedName("d")
    User user;


    public LoginResult() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null user is written as a null marker and read back as null.
        dest.writeParcelable(this.user, flags);
    }

    protected LoginResult(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
