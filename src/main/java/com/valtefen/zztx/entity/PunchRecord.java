/*
 * Holds a sign-in punch and a sign-out punch, each with a done flag, a time string, a remark, a
 * point name, a file referer id and a position, and passes them between components as a Parcel.
 * writeToParcel and the Parcel constructor share one field order: the two flag and time pairs
 * first, then the four sign-in strings, then the four sign-out strings. Booleans go through the
 * parcel as single bytes.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PunchRecord implements Parcelable {
    /**
     * The getter is isSignIn while the setter is setIsSignIn, and both touch this field. isSignOut
     * and setIsSignOut do the same for IsSignOut.
     */
    private boolean IsSignIn;
    /**
     * Times are kept as plain strings, so this class does no parsing or time-zone handling.
     */
    private String SignInTime;
    private boolean IsSignOut;
    private String SignOutTime;

    private String SignInRemark;//签到备注
    private String SignInPointName;
    private String SignInFileRefererId;
    private String SignInPosition;//签到位置

    private String SignOutRemark;//签退备注
    private String SignOutPointName;
    private String SignOutFileRefererId;
    private String SignOutPosition;//签退位置

    /**
     * Builds an empty record with both flags false and every string null.
     */
    public PunchRecord() {
    }

    public boolean isSignIn() {
        return IsSignIn;
    }

    public void setIsSignIn(boolean isSignIn) {
        IsSignIn = isSignIn;
    }

    public String getSignInTime() {
        return SignInTime;
    }

    public void setSignInTime(String signInTime) {
        SignInTime = signInTime;
    }

    public boolean isSignOut() {
        return IsSignOut;
    }

    public void setIsSignOut(boolean isSignOut) {
        IsSignOut = isSignOut;
    }

    public String getSignOutTime() {
        return SignOutTime;
    }

    public void setSignOutTime(String signOutTime) {
        SignOutTime = signOutTime;
    }

    public String getSignInRemark() {
        return SignInRemark;
    }

    public void setSignInRemark(String signInRemark) {
        SignInRemark = signInRemark;
    }

    public String getSignInPointName() {
        return SignInPointName;
    }

    public void setSignInPointName(String signInPointName) {
        SignInPointName = signInPointName;
    }

    public String getSignInFileRefererId() {
        return SignInFileRefererId;
    }

    public void setSignInFileRefererId(String signInFileRefererId) {
        SignInFileRefererId = signInFileRefererId;
    }

    public String getSignInPosition() {
        return SignInPosition;
    }

    public void setSignInPosition(String signInPosition) {
        SignInPosition = signInPosition;
    }

    public String getSignOutRemark() {
        return SignOutRemark;
    }

    public void setSignOutRemark(String signOutRemark) {
        SignOutRemark = signOutRemark;
    }

    public String getSignOutPointName() {
        return SignOutPointName;
    }

    public void setSignOutPointName(String signOutPointName) {
        SignOutPointName = signOutPointName;
    }

    public String getSignOutFileRefererId() {
        return SignOutFileRefererId;
    }

    public void setSignOutFileRefererId(String signOutFileRefererId) {
        SignOutFileRefererId = signOutFileRefererId;
    }

    public String getSignOutPosition() {
        return SignOutPosition;
    }

    public void setSignOutPosition(String signOutPosition) {
        SignOutPosition = signOutPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as a byte, with true as 1 and false as 0.
        dest.writeByte(this.IsSignIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.SignInTime);
        dest.writeByte(this.IsSignOut ? (byte) 1 : (byte) 0);
        dest.writeString(this.SignOutTime);
        // The detail strings come after both flag and time pairs, so the constructor must read
        // them in this same order.
        dest.writeString(this.SignInRemark);
        dest.writeString(this.SignInPointName);
        dest.writeString(this.SignInFileRefererId);
        dest.writeString(this.SignInPosition);
        dest.writeString(this.SignOutRemark);
        dest.writeString(this.SignOutPointName);
        dest.writeString(this.SignOutFileRefererId);
        dest.writeString(this.SignOutPosition);
    }

    protected PunchRecord(Parcel in) {
        // Any non-zero byte reads as true, so the 1/0 encoding round-trips: 1 becomes true and 0
        // becomes false.
        this.IsSignIn = in.readByte() != 0;
        this.SignInTime = in.readString();
        this.IsSignOut = in.readByte() != 0;
        this.SignOutTime = in.readString();
        this.SignInRemark = in.readString();
        this.SignInPointName = in.readString();
        this.SignInFileRefererId = in.readString();
        this.SignInPosition = in.readString();
        this.SignOutRemark = in.readString();
        this.SignOutPointName = in.readString();
        this.SignOutFileRefererId = in.readString();
        this.SignOutPosition = in.readString();
    }

    /**
     * Entry point Android uses to rebuild PunchRecord objects and arrays from a Parcel.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<PunchRecord> CREATOR = new Creator<PunchRecord>() {
        @Override
        public PunchRecord createFromParcel(Parcel source) {
            return new PunchRecord(source);
        }

        @Override
        public PunchRecord[] newArray(int size) {
            return new PunchRecord[size];
        }
    };
}
