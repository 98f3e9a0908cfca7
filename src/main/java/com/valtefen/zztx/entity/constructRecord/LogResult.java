/*
 * Wraps one page of list-query results as a Parcelable: a status code, a message, rows of generic
 * type T, page size, page number, record count and total pages. writeToParcel and the protected
 * Parcel constructor handle the fields in the same order. The rows go through writeList and
 * readList, which tag each element with its type, so T must be a type Parcel can write as a value.
 */
package com.valtefen.zztx.entity.constructRecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工日志列表结果信息实体类
 */

public class LogResult<T> implements Parcelable {
    private int Status ;
    private String Msg ;
    private List<T> Rows ;
    private int PageSize ;
    private int PageNo ;
    private int Records ;
    private int TotalPages ;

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

    public void setRows(List<T> Rows) {
        this.Rows = Rows;
    }

    public List<T> getRows() {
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

    public LogResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Status);
        dest.writeString(this.Msg);
        // Unlike writeTypedList, writeList writes each element with its own type tag; an element
        // of a type Parcel cannot write makes the write throw at run time.
        dest.writeList(this.Rows);
        dest.writeInt(this.PageSize);
        dest.writeInt(this.PageNo);
        dest.writeInt(this.Records);
        dest.writeInt(this.TotalPages);
    }

    protected LogResult(Parcel in) {
        this.Status = in.readInt();
        this.Msg = in.readString();
        // Rows gets a fresh list before reading, and readList fills that list rather than
        // replacing it, so Rows is never null after unparceling.
        this.Rows = new ArrayList<T>();
        // LogResult's class loader resolves Parcelable elements, so element classes must be
        // loadable through it.
        in.readList(this.Rows, LogResult.class.getClassLoader());
        this.PageSize = in.readInt();
        this.PageNo = in.readInt();
        this.Records = in.readInt();
        this.TotalPages = in.readInt();
    }

    /**
     * The Creator is raw because T is not recorded in the parcel; a rebuilt LogResult's rows are
     * typed only by what was actually written.
     */
    public static final Creator<LogResult> CREATOR = new Creator<LogResult>() {
        @Override
        public LogResult createFromParcel(Parcel source) {
            return new LogResult(source);
        }

        @Override
        public LogResult[] newArray(int size) {
            return new LogResult[size];
        }
    };
}
