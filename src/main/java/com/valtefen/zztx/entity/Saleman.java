/*
 * A person record with salesman id, user id, user code and name, and department code and name,
 * plus a selection flag. It is carried both by Gson JSON and by Android Parcels. Only SalesmanId
 * has Gson annotations, and it maps to the JSON key "salesManId". writeToParcel and the Parcel
 * constructor handle all seven fields in one fixed order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Saleman implements Parcelable
{
    @Expose
    @SerializedName(value = "salesManId")
    private int SalesmanId = -1;
    private String UserName;
    private long UserId;
    private String UserCode;
    private String DeptName;
    private String DeptCode;
    private boolean isChecked;

    public Saleman()
    {
    }

    /**
     * SalesmanId is an int and UserId is a long, so the reads use readInt and readLong to match
     * the writes. A width mismatch would shift every later field.
     */
    protected Saleman(Parcel in)
    {
        this.SalesmanId = in.readInt();
        this.UserName = in.readString();
        this.UserId = in.readLong();
        this.UserCode = in.readString();
        this.DeptName = in.readString();
        this.DeptCode = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.SalesmanId);
        dest.writeString(this.UserName);
        dest.writeLong(this.UserId);
        dest.writeString(this.UserCode);
        dest.writeString(this.DeptName);
        dest.writeString(this.DeptCode);
        // The selection flag is written last as a 1 or 0 byte and read back as non-zero means
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Saleman> CREATOR = new Creator<Saleman>()
    {
        @Override
        public Saleman createFromParcel(Parcel source)
        {
            return new Saleman(source);
        }

        @Override
        public Saleman[] newArray(int size)
        {
            return new Saleman[size];
        }
    };

    public int getSalesmanId()
    {
        return SalesmanId;
    }

    public void setSalesmanId(int salesmanId)
    {
        SalesmanId = salesmanId;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String userName)
    {
        UserName = userName;
    }

    public long getUserId()
    {
        return UserId;
    }

    public void setUserId(long userId)
    {
        UserId = userId;
    }

    public String getUserCode()
    {
        return UserCode;
    }

    public void setUserCode(String userCode)
    {
        UserCode = userCode;
    }

    public String getDeptName()
    {
        return DeptName;
    }

    public void setDeptName(String deptName)
    {
        DeptName = deptName;
    }

    public String getDeptCode()
    {
        return DeptCode;
    }

    public void setDeptCode(String deptCode)
    {
        DeptCode = deptCode;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
