/*
 * Holds a construction string and a list of work-post strings, and parcels the string first, then
 * the list.
 */
package com.valtefen.zztx.entity.constructRecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 相关施工信息实体类
 */

public class RelevanceInfo implements Parcelable {
    private String Construct;
    private List<String> WorkPosts;

    public void setConstruct(String construct) {
        Construct = construct;
    }

    public String getConstruct() {
        return Construct;
    }

    public void setWorkPosts(List<String> workPosts) {
        WorkPosts = workPosts;
    }

    public List<String> getWorkPosts() {
        return WorkPosts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Construct);
        // writeStringList writes the count and then each string; a null list is written as count
        // -1.
        dest.writeStringList(this.WorkPosts);
    }

    public RelevanceInfo() {
    }

    protected RelevanceInfo(Parcel in) {
        this.Construct = in.readString();
        // createStringArrayList returns a new list, or null when the written list was null.
        this.WorkPosts = in.createStringArrayList();
    }

    public static final Parcelable.Creator<RelevanceInfo> CREATOR = new Parcelable.Creator<RelevanceInfo>() {
        @Override
        public RelevanceInfo createFromParcel(Parcel source) {
            return new RelevanceInfo(source);
        }

        @Override
        public RelevanceInfo[] newArray(int size) {
            return new RelevanceInfo[size];
        }
    };
}
