/*
 * Holds one correction entry to submit: customer id, failed content, header id, question id and a
 * required processing date. PatrolModifyListModel turns a list of these into JSON with Gson, using
 * these field names as the keys. The class also parcels itself, with writeToParcel and the Parcel
 * constructor sharing one field order.
 */
package com.valtefen.zztx.ui.patrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * ZZTX
 */
public class PatrolModifySubmitBean implements Parcelable {

    private int IntentCustomerId;
    private String FailedContent;
    private int HeaderId;
    private int QuesID;
    /**
     * May be null; the parcel encodes null with a sentinel value rather than omitting the field.
     */
    private Date RequaireProcessDate;

    public Date getRequaireProcessDate() {
        return RequaireProcessDate;
    }

    public void setRequaireProcessDate(Date requaireProcessDate) {
        RequaireProcessDate = requaireProcessDate;
    }

    public void setIntentCustomerId(int IntentCustomerId) {
        this.IntentCustomerId = IntentCustomerId;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setFailedContent(String FailedContent) {
        this.FailedContent = FailedContent;
    }

    public String getFailedContent() {
        return FailedContent;
    }

    public void setHeaderId(int HeaderId) {
        this.HeaderId = HeaderId;
    }

    public int getHeaderId() {
        return HeaderId;
    }

    public void setQuesID(int QuesID) {
        this.QuesID = QuesID;
    }

    public int getQuesID() {
        return QuesID;
    }

    public PatrolModifySubmitBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IntentCustomerId);
        dest.writeString(this.FailedContent);
        dest.writeInt(this.HeaderId);
        dest.writeInt(this.QuesID);
        // The date is stored as epoch milliseconds; for example, new Date(1000) is written as
        // 1000, and a null date is written as -1.
        dest.writeLong(RequaireProcessDate != null ? RequaireProcessDate.getTime() : -1);
    }

    protected PatrolModifySubmitBean(Parcel in) {
        this.IntentCustomerId = in.readInt();
        this.FailedContent = in.readString();
        this.HeaderId = in.readInt();
        this.QuesID = in.readInt();
        // Reads the long in the same position it was written, after QuesID.
        long tmpRequaireProcessDate = in.readLong();
        // Reading -1 restores null; any other value, such as 1000, becomes new Date(1000).
        this.RequaireProcessDate = tmpRequaireProcessDate == -1 ? null : new Date(tmpRequaireProcessDate);
    }

    public static final Creator<PatrolModifySubmitBean> CREATOR = new Creator<PatrolModifySubmitBean>() {
        @Override
        public PatrolModifySubmitBean createFromParcel(Parcel source) {
            return new PatrolModifySubmitBean(source);
        }

        @Override
        public PatrolModifySubmitBean[] newArray(int size) {
            return new PatrolModifySubmitBean[size];
        }
    };
}
