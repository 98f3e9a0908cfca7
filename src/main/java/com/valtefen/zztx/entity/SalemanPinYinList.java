/*
 * Groups Saleman entries under one PY string for transfer in a Parcel. The list is written as
 * typed entries and rebuilt through Saleman.CREATOR, so each entry keeps its own seven-field
 * layout. A null list comes back null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SalemanPinYinList implements Parcelable, Cloneable
{

    private String PY;
    private ArrayList<Saleman> Member;

    public SalemanPinYinList()
    {
    }

    protected SalemanPinYinList(Parcel in)
    {
        this.PY = in.readString();
        // Must use Saleman.CREATOR to match the writeTypedList call in writeToParcel; the order
        // string-then-list is fixed on both sides.
        this.Member = in.createTypedArrayList(Saleman.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.PY);
        // A null Member is written as length -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.Member);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<SalemanPinYinList> CREATOR = new Creator<SalemanPinYinList>()
    {
        @Override
        public SalemanPinYinList createFromParcel(Parcel source)
        {
            return new SalemanPinYinList(source);
        }

        @Override
        public SalemanPinYinList[] newArray(int size)
        {
            return new SalemanPinYinList[size];
        }
    };

    public String getPY()
    {
        return PY;
    }

    public void setPY(String PY)
    {
        this.PY = PY;
    }

    public ArrayList<Saleman> getMember()
    {
        return Member;
    }

    public void setMember(ArrayList<Saleman> Member)
    {
        this.Member = Member;
    }

}
