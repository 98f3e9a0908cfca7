/*
 * Carries eight String fields for one picture record and makes them Parcelable. Because every
 * field is a String, the parcel form is eight strings in declaration order. The Parcel constructor
 * reads them back positionally in that exact order, and CREATOR hands that constructor and typed
 * arrays to the framework. The field layout matches PicList field for field.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackFiles implements Parcelable {

    private String HostUrl;
    private String PictureDesc;
    private String Picture;
    private String Position;
    private String CreateDate;
    private String CreateUser;
    private String EditDate;
    private String EditUser;

    public void setHostUrl(String HostUrl) {
        this.HostUrl = HostUrl;
    }

    public String getHostUrl() {
        return HostUrl;
    }

    public void setPictureDesc(String PictureDesc) {
        this.PictureDesc = PictureDesc;
    }

    public String getPictureDesc() {
        return PictureDesc;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getPosition() {
        return Position;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setEditDate(String EditDate) {
        this.EditDate = EditDate;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditUser(String EditUser) {
        this.EditUser = EditUser;
    }

    public String getEditUser() {
        return EditUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract, because the constructor reads by position. Swapping two
        // lines here without swapping them there would, for example, put the PictureDesc text into
        // HostUrl.
        dest.writeString(this.HostUrl);
        dest.writeString(this.PictureDesc);
        dest.writeString(this.Picture);
        dest.writeString(this.Position);
        dest.writeString(this.CreateDate);
        dest.writeString(this.CreateUser);
        dest.writeString(this.EditDate);
        dest.writeString(this.EditUser);
    }

    public FeedbackFiles() {
    }

    protected FeedbackFiles(Parcel in) {
        // Null strings come back as null, since writeString marks them and readString returns null
        // for that mark.
        this.HostUrl = in.readString();
        this.PictureDesc = in.readString();
        this.Picture = in.readString();
        this.Position = in.readString();
        this.CreateDate = in.readString();
        this.CreateUser = in.readString();
        this.EditDate = in.readString();
        this.EditUser = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; all content is plain strings.
        return 0;
    }

    public static final Creator<FeedbackFiles> CREATOR = new Creator<FeedbackFiles>() {
        @Override
        public FeedbackFiles createFromParcel(Parcel source) {
            return new FeedbackFiles(source);
        }

        @Override
        public FeedbackFiles[] newArray(int size) {
            return new FeedbackFiles[size];
        }
    };
}
