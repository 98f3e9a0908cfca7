/*
 * A user entry (id, user name, post name) with a checked flag that can be parcelled and sorted.
 * equals and hashCode use the id and both names; compareTo orders by user name alone, ignoring
 * case. The Parcel constructor reads the four fields in the same order that writeToParcel writes
 * them.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleUser implements Parcelable, Comparable<RoleUser>
{
    private int UserId;
    private String UserName;
    private String PostName;
    private boolean isChecked;

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }

    public RoleUser()
    {

    }

    public int getUserId()
    {
        return UserId;
    }

    public void setUserId(int userId)
    {
        UserId = userId;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String userName)
    {
        UserName = userName;
    }

    public String getPostName()
    {
        return PostName;
    }

    public void setPostName(String postName)
    {
        PostName = postName;
    }

    /**
     * isChecked is left out, so the same user selected and unselected compare as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoleUser user = (RoleUser) o;

        if (UserId != user.UserId) return false;
        if (UserName != null ? !UserName.equals(user.UserName) : user.UserName != null) return false;
        return PostName != null ? PostName.equals(user.PostName) : user.PostName == null;

    }

    @Override
    public int hashCode()
    {
        // Folds the same three fields as equals. For example, id 2 with both names null gives 2,
        // then 31*2 = 62, then 31*62 = 1922.
        int result = UserId;
        result = 31 * result + (UserName != null ? UserName.hashCode() : 0);
        result = 31 * result + (PostName != null ? PostName.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.UserId);
        dest.writeString(this.UserName);
        dest.writeString(this.PostName);
        // The checked flag is parcelled even though it does not affect equality, so selection
        // state survives the transfer.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected RoleUser(Parcel in)
    {
        this.UserId = in.readInt();
        this.UserName = in.readString();
        this.PostName = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<RoleUser> CREATOR = new Creator<RoleUser>()
    {
        @Override
        public RoleUser createFromParcel(Parcel source)
        {
            return new RoleUser(source);
        }

        @Override
        public RoleUser[] newArray(int size)
        {
            return new RoleUser[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Compares by user name only, ignoring case. "alice" sorts before "Bob" because 'a' is less
     * than 'b' once case is folded. Two users with the same name but different ids compare as 0.
     */
    @Override
    public int compareTo(RoleUser another)
    {
        return this.getUserName().compareToIgnoreCase(another.getUserName());
    }
}
