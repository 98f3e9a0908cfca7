/*
 * Carries a list of viewable pictures and the index of the current one as a Parcelable. The parcel
 * holds curno followed by the typed list. Each element is written by SystemNotificationFile's own
 * writeToParcel and rebuilt through its CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PicFromH5 implements Parcelable {
    private int curno;//当前的下标id
    private List<SystemNotificationFile> piclist;//所有可查看的图片

    public int getCurno() {
        return curno;
    }

    public void setCurno(int curno) {
        this.curno = curno;
    }

    public List<SystemNotificationFile> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<SystemNotificationFile> piclist) {
        this.piclist = piclist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.curno);
        // A null list is written as length -1, and createTypedArrayList turns that back into null,
        // so null survives the round trip.
        dest.writeTypedList(this.piclist);
    }

    public PicFromH5() {
    }

    protected PicFromH5(Parcel in) {
        this.curno = in.readInt();
        this.piclist = in.createTypedArrayList(SystemNotificationFile.CREATOR);
    }

    public static final Parcelable.Creator<PicFromH5> CREATOR = new Parcelable.Creator<PicFromH5>() {
        @Override
        public PicFromH5 createFromParcel(Parcel source) {
            return new PicFromH5(source);
        }

        @Override
        public PicFromH5[] newArray(int size) {
            return new PicFromH5[size];
        }
    };
}
