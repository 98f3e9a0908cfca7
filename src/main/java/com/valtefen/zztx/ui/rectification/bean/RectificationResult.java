/*
 * Holds one page of a paged rectification list reply, made of a status code, a message, the rows
 * and the paging figures, and can be passed in a Parcel. ProjRectificationModel treats Status 0 as
 * success and then takes Rows and TotalPages; for any other status it reports Msg. writeToParcel
 * and the Parcel constructor share one field order.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RectificationResult implements Parcelable {

    private int Status;
    private String Msg;
    private List<RectificationBean> Rows;
    private int PageSize;
    private int PageNo;
    private int Records;
    /**
     * ProjRectificationModel copies this into its page limit after each successful page; a
     * next-page call whose page number passes it reports no more data instead of sending a
     * request.
     */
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

    public void setRows(List<RectificationBean> Rows) {
        this.Rows = Rows;
    }

    public List<RectificationBean> getRows() {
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
        // The rows travel as a typed list: each row is written by RectificationBean's own
        // writeToParcel and rebuilt with RectificationBean.CREATOR in the constructor.
        dest.writeTypedList(this.Rows);
        dest.writeInt(this.PageSize);
        dest.writeInt(this.PageNo);
        dest.writeInt(this.Records);
        dest.writeInt(this.TotalPages);
    }

    public RectificationResult() {
    }

    /**
     * Must read in the order writeToParcel writes; otherwise the ints after Rows would take each
     * other's values.
     */
    protected RectificationResult(Parcel in) {
        this.Status = in.readInt();
        this.Msg = in.readString();
        this.Rows = in.createTypedArrayList(RectificationBean.CREATOR);
        this.PageSize = in.readInt();
        this.PageNo = in.readInt();
        this.Records = in.readInt();
        this.TotalPages = in.readInt();
    }

    public static final Parcelable.Creator<RectificationResult> CREATOR = new Parcelable.Creator<RectificationResult>() {
        @Override
        public RectificationResult createFromParcel(Parcel source) {
            return new RectificationResult(source);
        }

        @Override
        public RectificationResult[] newArray(int size) {
            return new RectificationResult[size];
        }
    };
}
