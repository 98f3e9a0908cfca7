/*
 * Holds one project member: an intended customer id with a post code, a post name and a user name.
 * The four values are flattened into a Parcel and read back in the same order, and CREATOR
 * rebuilds instances.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：项目成员
 */

public class ProjectUserList implements Parcelable {

    /**
     * This is a long here, so it is parceled with writeLong and must be read with readLong.
     */
    private long   IntentCustomerId;//意向客户ID
    private String PostCode;//岗位code
    private String PostName;//岗位
    private String UserName;//用户名

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    public String getPostName() {
        return PostName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserName() {
        return UserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The readLong and the three readString calls in the constructor must stay aligned with
        // these writes, one for one.
        dest.writeLong(this.IntentCustomerId);
        dest.writeString(this.PostCode);
        dest.writeString(this.PostName);
        dest.writeString(this.UserName);
    }

    /**
     * This is the only declared constructor, so Java adds no default one. Outside this package and
     * its subclasses, instances are obtained only through CREATOR.
     */
    protected ProjectUserList(Parcel in) {
        this.IntentCustomerId = in.readLong();
        this.PostCode = in.readString();
        this.PostName = in.readString();
        this.UserName = in.readString();
    }

    public static final Creator<ProjectUserList> CREATOR = new Creator<ProjectUserList>() {
        @Override
        public ProjectUserList createFromParcel(Parcel source) {
            return new ProjectUserList(source);
        }

        @Override
        public ProjectUserList[] newArray(int size) {
            return new ProjectUserList[size];
        }
    };
}
