/*
 * Wraps eight String fields for one picture record and makes them Parcelable for passing between
 * Android components. The parcel layout is the same eight strings, in declaration order, that
 * FeedbackFiles uses. writeToParcel emits them and the protected constructor consumes them by
 * position. Both sides must therefore change together whenever a field is added, removed or
 * reordered. CREATOR exposes that constructor to the framework.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicList implements Parcelable {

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
        // Each writeString records either the text or a null marker, so unset fields need no
        // special handling here.
        dest.writeString(this.HostUrl);
        dest.writeString(this.PictureDesc);
        dest.writeString(this.Picture);
        dest.writeString(this.Position);
        dest.writeString(this.CreateDate);
        dest.writeString(this.CreateUser);
        dest.writeString(this.EditDate);
        dest.writeString(this.EditUser);
    }

    public PicList() {
    }

    protected PicList(Parcel in) {
        // Reads must follow writeToParcel exactly. Reading one string too few would leave EditUser
        // null and misalign anything read after this object from the same parcel.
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
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public static final Creator<PicList> CREATOR = new Creator<PicList>() {
        @Override
        public PicList createFromParcel(Parcel source) {
            return new PicList(source);
        }

        @Override
        public PicList[] newArray(int size) {
            return new PicList[size];
        }
    };
}
