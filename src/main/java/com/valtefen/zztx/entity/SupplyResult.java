/*
 * Wraps a paged result: a status code and message, a generic list of rows, and the paging numbers
 * for page size, page number, record count and total pages. As a Parcelable, its writer and its
 * Parcel constructor handle the same seven values in the same order, with Rows carried as a
 * generic list.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description supply里面返回结果
 */

public class SupplyResult<T> implements Parcelable {
    private int Status;
    private String Msg;
    private ArrayList<T> Rows;
    private int PageSize;
    private int PageNo;
    private int Records	;
    private int TotalPages;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setRows(ArrayList<T> Rows) {
        this.Rows = Rows;
    }

    public ArrayList<T> getRows() {
        return Rows;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setRecords(int Records) {
        this.Records = Records;
    }

    public int getRecords() {
        return Records;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Status);
        dest.writeString(this.Msg);
        // writeList stores each element through Parcel's generic value writer. Every row type T
        // must therefore be one that Parcel can write, such as a Parcelable or a String.
        dest.writeList(this.Rows);
        dest.writeInt(this.PageSize);
        dest.writeInt(this.PageNo);
        dest.writeInt(this.Records);
        dest.writeInt(this.TotalPages);
    }

    public SupplyResult() {
    }

    protected SupplyResult(Parcel in) {
        this.Status = in.readInt();
        this.Msg = in.readString();
        // Rows is allocated before readList fills it, so it is never null after unparcelling.
        // Elements are rebuilt with this class's class loader, which must be able to load the row
        // classes.
        this.Rows = new ArrayList<T>();
        in.readList(this.Rows, SupplyResult.class.getClassLoader());
        this.PageSize = in.readInt();
        this.PageNo = in.readInt();
        this.Records = in.readInt();
        this.TotalPages = in.readInt();
    }

    /**
     * The Creator is declared on the raw type, so the element type of a rebuilt result is not
     * checked. Callers cast the rows to the type they expect.
     */
    public static final Creator<SupplyResult> CREATOR = new Creator<SupplyResult>() {
        @Override
        public SupplyResult createFromParcel(Parcel source) {
            return new SupplyResult(source);
        }

        @Override
        public SupplyResult[] newArray(int size) {
            return new SupplyResult[size];
        }
    };
}
