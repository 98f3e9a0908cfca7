/*
 * Holds one page of a paged list: the page number, the total page count, the total record count
 * and the rows of that page. It is Parcelable, and subclasses such as PageResultHoliday extend the
 * parcel by writing after super.writeToParcel and reading after super(in).
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One page of a list: {"pageno":1,"totalpages":k,"records":n,"rows":[..]}.
 */
public class PageResult<T> implements Parcelable {
    private int pageno;
    private int totalpages;
    private int records;
    private ArrayList<T> rows;

    public PageResult() {
    }

    public int getPageno() {
        return pageno;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public int getRecords() {
        return records;
    }

    public ArrayList<T> getRows() {
        return rows;
    }

    public void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageno);
        dest.writeInt(this.totalpages);
        dest.writeInt(this.records);
        // writeList stores each row with its own type tag, so rows must be types a Parcel can
        // write, such as Parcelables, Strings or boxed numbers; other objects make writing fail.
        dest.writeList(this.rows);
    }

    @SuppressWarnings("unchecked")
    protected PageResult(Parcel in) {
        this.pageno = in.readInt();
        this.totalpages = in.readInt();
        this.records = in.readInt();
        // Row classes are loaded with the class loader of this object's runtime class.
        this.rows = in.readArrayList(getClass().getClassLoader());
    }

    public static final Creator<PageResult> CREATOR = new Creator<PageResult>() {
        @Override
        public PageResult createFromParcel(Parcel source) {
            return new PageResult(source);
        }

        @Override
        public PageResult[] newArray(int size) {
            return new PageResult[size];
        }
    };
}
