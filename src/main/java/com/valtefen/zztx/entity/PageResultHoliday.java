/*
 * Adds two plan settings, a skip-holiday flag and an int holiday value, to a page of rows. Its
 * parcel is the PageResult parcel followed by these two fields.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;

/**
 * Page of construction plan details with the plan's holiday setting (IsSkipHoliday, Holiday as in
 * ConstructionPlan).
 */
public class PageResultHoliday<T> extends PageResult<T> {
    private boolean IsSkipHoliday;
    private int Holiday;

    public PageResultHoliday() {
    }

    public boolean isSkipHoliday() {
        return IsSkipHoliday;
    }

    public int getHoliday() {
        return Holiday;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false. It must come after the
        // base fields, because the constructor reads it after super(in).
        dest.writeByte(this.IsSkipHoliday ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Holiday);
    }

    protected PageResultHoliday(Parcel in) {
        super(in);
        this.IsSkipHoliday = in.readByte() != 0;
        this.Holiday = in.readInt();
    }

    public static final Creator<PageResultHoliday> CREATOR = new Creator<PageResultHoliday>() {
        @Override
        public PageResultHoliday createFromParcel(Parcel source) {
            return new PageResultHoliday(source);
        }

        @Override
        public PageResultHoliday[] newArray(int size) {
            return new PageResultHoliday[size];
        }
    };
}
