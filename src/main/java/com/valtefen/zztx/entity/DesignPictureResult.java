/*
 * Pairs a design step type number with the pictures for that step and passes both through a
 * Parcel. The int is written before the list, and the Parcel constructor reads them in the same
 * order, using DesignPicture.CREATOR for each element.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DesignPictureResult implements Parcelable {

    /**
     * 步骤类型ids UI界面判断顺序
     */
    private int DesignType;
    private ArrayList<DesignPicture> FormDesignPicList;

    public int getDesignType() {
        return DesignType;
    }

    public void setDesignType(int designType) {
        DesignType = designType;
    }

    public ArrayList<DesignPicture> getFormDesignPicList() {
        return FormDesignPicList;
    }

    public void setFormDesignPicList(ArrayList<DesignPicture> formDesignPicList) {
        FormDesignPicList = formDesignPicList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.DesignType);
        // The list is preceded by its size, or -1 for null. A null list therefore survives the
        // round trip as null, while an empty list comes back empty.
        dest.writeTypedList(this.FormDesignPicList);
    }

    public DesignPictureResult() {
    }

    protected DesignPictureResult(Parcel in) {
        this.DesignType = in.readInt();
        this.FormDesignPicList = in.createTypedArrayList(DesignPicture.CREATOR);
    }

    public static final Parcelable.Creator<DesignPictureResult> CREATOR = new Parcelable.Creator<DesignPictureResult>() {
        @Override
        public DesignPictureResult createFromParcel(Parcel source) {
            return new DesignPictureResult(source);
        }

        @Override
        public DesignPictureResult[] newArray(int size) {
            return new DesignPictureResult[size];
        }
    };
}
