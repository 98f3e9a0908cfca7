/*
 * Pairs a post id with a list of Role objects and carries both through a Parcel. The list is
 * written with writeTypedList and rebuilt with Role.CREATOR, so each role goes through Role's own
 * writeToParcel and Parcel constructor, checked flag included.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoleResult implements Parcelable
{
    private int PostId;
    private ArrayList<Role> roleData;

    public int getPostId() {
        return PostId;
    }

    public void setPostId(int postId)
    {
        PostId = postId;
    }

    public ArrayList<Role> getRoleData() {
        return roleData;
    }

    public void setRoleData(ArrayList<Role> roleData) {
        this.roleData = roleData;
    }

    public RoleResult()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.PostId);
        // A null roleData is written as a length of -1, and createTypedArrayList turns that back
        // into null. Null therefore survives the round trip as null, not as an empty list.
        dest.writeTypedList(this.roleData);
    }

    protected RoleResult(Parcel in)
    {
        this.PostId = in.readInt();
        // This must use Role.CREATOR because the typed write stores no per-item class name. The
        // result is a newly built ArrayList.
        this.roleData = in.createTypedArrayList(Role.CREATOR);
    }

    public static final Creator<RoleResult> CREATOR = new Creator<RoleResult>()
    {
        @Override
        public RoleResult createFromParcel(Parcel source)
        {
            return new RoleResult(source);
        }

        @Override
        public RoleResult[] newArray(int size)
        {
            return new RoleResult[size];
        }
    };
}
