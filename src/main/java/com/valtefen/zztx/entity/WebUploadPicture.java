/*
 * Holds a cid, model, cno and callback together with a list of ChangeOrderPicture images, and can
 * pass between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order. CREATOR is what Android calls to rebuild an instance,
 * and it delegates to that constructor.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.order.ChangeOrderPicture;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class WebUploadPicture implements Parcelable {

    @Expose
    private int cid;

    @Expose
    private String model;

    @Expose
    private String cno;

    @Expose
    private String callback;

    @Expose
    private ArrayList<ChangeOrderPicture> images;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public ArrayList<ChangeOrderPicture> getImages() {
        return images;
    }

    public void setImages(ArrayList<ChangeOrderPicture> images) {
        this.images = images;
    }

    public String getCno() {
        return cno;
    }

    public void setCno(String cno) {
        this.cno = cno;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public WebUploadPicture() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cid);
        dest.writeString(this.model);
        dest.writeString(this.cno);
        dest.writeString(this.callback);
        // writeTypedList records the list size first, or -1 for a null list, then each element's
        // own writeToParcel output. A null images list therefore reads back as null, not as an
        // empty list.
        dest.writeTypedList(this.images);
    }

    protected WebUploadPicture(Parcel in) {
        this.cid = in.readInt();
        this.model = in.readString();
        this.cno = in.readString();
        this.callback = in.readString();
        // This read must stay last to mirror the write order. Each element is rebuilt through
        // ChangeOrderPicture.CREATOR.
        this.images = in.createTypedArrayList(ChangeOrderPicture.CREATOR);
    }

    public static final Parcelable.Creator<WebUploadPicture> CREATOR = new Parcelable.Creator<WebUploadPicture>() {
        @Override
        public WebUploadPicture createFromParcel(Parcel source) {
            return new WebUploadPicture(source);
        }

        @Override
        public WebUploadPicture[] newArray(int size) {
            return new WebUploadPicture[size];
        }
    };
}
