/*
 * Carries a single permission flag, turnIntention, and parcels it as one byte so it can pass
 * between Android components.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CMPermission implements Parcelable {
    /**
     * turnIntention 转意向
     */
    boolean turnIntention;

    public boolean isTurnIntention() {
        return turnIntention;
    }

    public void setTurnIntention(boolean turnIntention) {
        this.turnIntention = turnIntention;
    }

    /**
     * Leaves the flag false until setTurnIntention is called.
     */
    public CMPermission() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; the reading constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.turnIntention ? (byte) 1 : (byte) 0);
    }

    protected CMPermission(Parcel in) {
        this.turnIntention = in.readByte() != 0;
    }

    public static final Creator<CMPermission> CREATOR = new Creator<CMPermission>() {
        @Override
        public CMPermission createFromParcel(Parcel source) {
            return new CMPermission(source);
        }

        @Override
        public CMPermission[] newArray(int size) {
            return new CMPermission[size];
        }
    };
}
