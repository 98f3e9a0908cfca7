/*
 * Describes paging for a result list through the current page index, the page size and the total
 * record count, and carries them across Android components as a Parcelable. All three are ints,
 * written and read back in that same order, so writeToParcel and the Parcel constructor must stay
 * matched.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

public class Pager implements Parcelable {
    private int CurrenetPageIndex;
    private int PageSize;
    private int RecordCount;

    public void setCurrenetPageIndex(int CurrenetPageIndex) {
        this.CurrenetPageIndex = CurrenetPageIndex;
    }

    public int getCurrenetPageIndex() {
        return CurrenetPageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CurrenetPageIndex);
        dest.writeInt(PageSize);
        dest.writeInt(RecordCount);
    }

    /**
     * Leaves all three counts at 0 until setters or a deserializer fill them.
     */
    public Pager(){

    }

    protected Pager(Parcel in) {
        CurrenetPageIndex = in.readInt();
        PageSize = in.readInt();
        RecordCount = in.readInt();
    }

    public static final Parcelable.Creator<Pager> CREATOR = new Parcelable.Creator<Pager>() {
        @Override
        public Pager createFromParcel(Parcel source) {
            return new Pager(source);
        }

        @Override
        public Pager[] newArray(int size) {
            return new Pager[size];
        }
    };
}
