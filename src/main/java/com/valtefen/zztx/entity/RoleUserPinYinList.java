/*
 * Groups RoleUser entries under one PY string and sends the group through a Parcel. Members go out
 * with writeTypedList and come back through RoleUser.CREATOR, so each member's own parcel layout,
 * including its checked flag, is reused. A null member list is written as length -1 and returns as
 * null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoleUserPinYinList implements Parcelable
{

    private String PY;
    private ArrayList<RoleUser> Member;

    public String getPY()
    {
        return PY;
    }

    public void setPY(String PY)
    {
        this.PY = PY;
    }

    public ArrayList<RoleUser> getMember()
    {
        return Member;
    }

    public void setMember(ArrayList<RoleUser> Member)
    {
        this.Member = Member;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.PY);
        dest.writeTypedList(this.Member);
    }

    public RoleUserPinYinList()
    {
    }

    protected RoleUserPinYinList(Parcel in)
    {
        this.PY = in.readString();
        // Needs RoleUser.CREATOR because the typed write stores no class name for each element.
        this.Member = in.createTypedArrayList(RoleUser.CREATOR);
    }

    public static final Creator<RoleUserPinYinList> CREATOR = new Creator<RoleUserPinYinList>()
    {
        @Override
        public RoleUserPinYinList createFromParcel(Parcel source)
        {
            return new RoleUserPinYinList(source);
        }

        @Override
        public RoleUserPinYinList[] newArray(int size)
        {
            return new RoleUserPinYinList[size];
        }
    };
}
