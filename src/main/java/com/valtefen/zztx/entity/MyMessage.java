/*
 * Holds a message: the receiving user's id, the text, and a date kept as plain text, so it can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the three strings in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMessage implements Parcelable {
    public static final Creator<MyMessage> CREATOR = new Creator<MyMessage>() {
        @Override
        public MyMessage createFromParcel(Parcel in) {
            return new MyMessage(in);
        }

        @Override
        public MyMessage[] newArray(int size) {
            return new MyMessage[size];
        }
    };
    private String ReceiverUserId;
    private String Content;
    /**
     * The date stays a String and is never parsed, so its format is whatever the value was set to.
     */
    private String DoDate;

    public String getReceiverUserId() {
        return ReceiverUserId;
    }

    public void setReceiverUserId(String receiverUserId) {
        ReceiverUserId = receiverUserId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDoDate() {
        return DoDate;
    }

    public void setDoDate(String doDate) {
        DoDate = doDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReceiverUserId);
        dest.writeString(this.Content);
        dest.writeString(this.DoDate);
    }

    public MyMessage() {
    }

    /**
     * Reads in the same order as writeToParcel: receiver, content, date. Any of them may come back
     * null.
     */
    protected MyMessage(Parcel in) {
        this.ReceiverUserId = in.readString();
        this.Content = in.readString();
        this.DoDate = in.readString();
    }
}
