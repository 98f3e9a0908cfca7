/*
 * Describes one page of a list response: a status and message, the rows of type T, the page size
 * and number, a record count and the total pages. It can be sent through a Parcel, where the rows
 * go out through writeList and come back through readList into a fresh ArrayList. Because T is
 * erased, rows are written and restored by their runtime types, not by T.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageNewResult<T> implements Parcelable {
    private int Status;
    private String Msg;
    private ArrayList<T> Rows;
    private int PageSize;
    private int PageNo;
    private int Records;
    private int records;
    private int TotalPages;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<T> getRows() {
        return Rows;
    }

    public void setRows(ArrayList<T> rows) {
        Rows = rows;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public int getRecords() {
        return Records;
    }

    public void setRecords(int records) {
        Records = records;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    public MessageNewResult() {
    }

    protected MessageNewResult(Parcel in) {
        this.Status = in.readInt();
        this.Msg = in.readString();
        // readList appends into the list it is given, so a new ArrayList is created first. Its
        // elements are resolved with this class's class loader.
        this.Rows = new ArrayList<T>();
        in.readList(this.Rows, MessageNewResult.class.getClassLoader());
        // The lowercase records field sits between Rows and PageSize in the stream, matching
        // writeToParcel. The capitalised Records is read later, after PageNo.
        this.records = in.readInt();
        this.PageSize = in.readInt();
        this.PageNo = in.readInt();
        this.Records = in.readInt();
        this.TotalPages = in.readInt();
    }

    /**
     * Prints every field except the lowercase records. Rows prints through ArrayList.toString,
     * which calls toString on each row.
     */
    @Override
    public String toString() {
        return "MessageNewResult{" +
                "Status=" + Status +
                ", Msg=" + Msg +
                ", Rows=" + Rows +
                ", PageSize=" + PageSize +
                ", PageNo=" + PageNo +
                ", Records=" + Records +
                ", TotalPages=" + TotalPages +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Status);
        dest.writeString(this.Msg);
        // writeList writes each row by its runtime type, so every row must be a type Parcel can
        // write, such as a Parcelable or a String. An unsupported element makes the call throw.
        dest.writeList(this.Rows);
        dest.writeInt(this.records);
        dest.writeInt(this.PageSize);
        dest.writeInt(this.PageNo);
        dest.writeInt(this.Records);
        dest.writeInt(this.TotalPages);
    }

    public static final Parcelable.Creator<MessageNewResult> CREATOR = new Parcelable.Creator<MessageNewResult>() {
        @Override
        public MessageNewResult createFromParcel(Parcel source) {
            return new MessageNewResult(source);
        }

        @Override
        public MessageNewResult[] newArray(int size) {
            return new MessageNewResult[size];
        }
    };
}
