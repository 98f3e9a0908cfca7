/*
 * Bundles twenty optional extension values in four groups of five (ExtT, ExtD, ExtN and ExtC), all
 * stored as strings, so the object can travel between Android components in a Parcel. Each
 * accessor only reads or writes its one field, with no parsing or checks, and any value may be
 * null. writeToParcel and the Parcel constructor walk the fields group by group, T1 to T5 and then
 * the D, N and C groups, and CREATOR uses that constructor to rebuild instances. No field carries
 * @Expose, so a Gson instance set to skip unannotated fields leaves every one of them out.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtData implements Parcelable {
    /**
     * Four groups of five strings each; all of them, including the ExtD and ExtN groups, are plain
     * String values that this class never converts.
     */
    private String ExtT1;
    private String ExtT2;
    private String ExtT3;
    private String ExtT4;
    private String ExtT5;
    private String ExtD1;
    private String ExtD2;
    private String ExtD3;
    private String ExtD4;
    private String ExtD5;
    private String ExtN1;
    private String ExtN2;
    private String ExtN3;
    private String ExtN4;
    private String ExtN5;
    private String ExtC1;
    private String ExtC2;
    private String ExtC3;
    private String ExtC4;
    private String ExtC5;

    /**
     * Leaves all twenty fields null. A Parcel round trip of such an object writes twenty null
     * strings and restores twenty nulls.
     */
    public ExtData() {
    }

    /**
     * Accessors for fields 2 to 5 of each group come first; those for field 1 of each group follow
     * further down. Each only returns or assigns its own String.
     */
    public String getExtT2() {
        return ExtT2;
    }

    public void setExtT2(String extT2) {
        ExtT2 = extT2;
    }

    public String getExtT3() {
        return ExtT3;
    }

    public void setExtT3(String extT3) {
        ExtT3 = extT3;
    }

    public String getExtT4() {
        return ExtT4;
    }

    public void setExtT4(String extT4) {
        ExtT4 = extT4;
    }

    public String getExtT5() {
        return ExtT5;
    }

    public void setExtT5(String extT5) {
        ExtT5 = extT5;
    }

    public String getExtD2() {
        return ExtD2;
    }

    public void setExtD2(String extD2) {
        ExtD2 = extD2;
    }

    public String getExtD3() {
        return ExtD3;
    }

    public void setExtD3(String extD3) {
        ExtD3 = extD3;
    }

    public String getExtD4() {
        return ExtD4;
    }

    public void setExtD4(String extD4) {
        ExtD4 = extD4;
    }

    public String getExtD5() {
        return ExtD5;
    }

    public void setExtD5(String extD5) {
        ExtD5 = extD5;
    }

    public String getExtN2() {
        return ExtN2;
    }

    public void setExtN2(String extN2) {
        ExtN2 = extN2;
    }

    public String getExtN3() {
        return ExtN3;
    }

    public void setExtN3(String extN3) {
        ExtN3 = extN3;
    }

    public String getExtN4() {
        return ExtN4;
    }

    public void setExtN4(String extN4) {
        ExtN4 = extN4;
    }

    public String getExtN5() {
        return ExtN5;
    }

    public void setExtN5(String extN5) {
        ExtN5 = extN5;
    }

    public String getExtC2() {
        return ExtC2;
    }

    public void setExtC2(String extC2) {
        ExtC2 = extC2;
    }

    public String getExtC3() {
        return ExtC3;
    }

    public void setExtC3(String extC3) {
        ExtC3 = extC3;
    }

    public String getExtC4() {
        return ExtC4;
    }

    public void setExtC4(String extC4) {
        ExtC4 = extC4;
    }

    public String getExtC5() {
        return ExtC5;
    }

    public void setExtC5(String extC5) {
        ExtC5 = extC5;
    }

    /**
     * Accessors for the first field of each group. Like the others, each setter assigns the passed
     * String unchanged, null included.
     */
    public void setExtT1(String strExtT1) {
        ExtT1 = strExtT1;
    }

    public String getExtT1() {
        return ExtT1;
    }

    public void setExtD1(String strExtD1) {
        ExtD1 = strExtD1;
    }

    public String getExtD1() {
        return ExtD1;
    }

    public void setExtN1(String strExtN1) {
        ExtN1 = strExtN1;
    }

    public String getExtN1() {
        return ExtN1;
    }

    /**
     * Takes and stores a String like every other setter; no conversion happens here.
     */
    public void setExtC1(String blExtC1) {
        ExtC1 = blExtC1;
    }

    public String getExtC1() {
        return ExtC1;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is ExtT1 to ExtT5, ExtD1 to ExtD5, ExtN1 to ExtN5, then ExtC1 to ExtC5. The
        // constructor below must read the same twenty strings in this sequence, or each value
        // lands in a neighbouring field.
        dest.writeString(this.ExtT1);
        dest.writeString(this.ExtT2);
        dest.writeString(this.ExtT3);
        dest.writeString(this.ExtT4);
        dest.writeString(this.ExtT5);
        dest.writeString(this.ExtD1);
        dest.writeString(this.ExtD2);
        dest.writeString(this.ExtD3);
        dest.writeString(this.ExtD4);
        dest.writeString(this.ExtD5);
        dest.writeString(this.ExtN1);
        dest.writeString(this.ExtN2);
        dest.writeString(this.ExtN3);
        dest.writeString(this.ExtN4);
        dest.writeString(this.ExtN5);
        dest.writeString(this.ExtC1);
        dest.writeString(this.ExtC2);
        dest.writeString(this.ExtC3);
        dest.writeString(this.ExtC4);
        dest.writeString(this.ExtC5);
    }

    /**
     * Restores the twenty strings by position alone, because the Parcel stores no field names. A
     * new field must be added at the same position here and in writeToParcel.
     */
    protected ExtData(Parcel in) {
        this.ExtT1 = in.readString();
        this.ExtT2 = in.readString();
        this.ExtT3 = in.readString();
        this.ExtT4 = in.readString();
        this.ExtT5 = in.readString();
        this.ExtD1 = in.readString();
        this.ExtD2 = in.readString();
        this.ExtD3 = in.readString();
        this.ExtD4 = in.readString();
        this.ExtD5 = in.readString();
        this.ExtN1 = in.readString();
        this.ExtN2 = in.readString();
        this.ExtN3 = in.readString();
        this.ExtN4 = in.readString();
        this.ExtN5 = in.readString();
        this.ExtC1 = in.readString();
        this.ExtC2 = in.readString();
        this.ExtC3 = in.readString();
        this.ExtC4 = in.readString();
        this.ExtC5 = in.readString();
    }

    /**
     * Lets the platform rebuild ExtData from a Parcel through the protected constructor; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<ExtData> CREATOR = new Creator<ExtData>() {
        @Override
        public ExtData createFromParcel(Parcel source) {
            return new ExtData(source);
        }

        @Override
        public ExtData[] newArray(int size) {
            return new ExtData[size];
        }
    };
}
