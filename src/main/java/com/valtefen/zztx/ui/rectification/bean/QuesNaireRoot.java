/*
 * Generic envelope of a status code, a message and a typed payload. Status and Msg are written and
 * read in that order. After unparcelling, Data is always null because the Parcel constructor never
 * assigns it.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuesNaireRoot<T> implements Parcelable {

    private int Status;
    // Not written to the parcel; only Status and Msg are.
    private T Data;
    private String Msg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

    public T getData() {
        return Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Status);
        dest.writeString(this.Msg);
    }

    public QuesNaireRoot() {
    }

    protected QuesNaireRoot(Parcel in) {
        this.Status = in.readInt();
        this.Msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Creator is declared on the raw type, so createFromParcel returns a QuesNaireRoot with no
     * payload type, and assigning it to a parameterised variable is an unchecked conversion.
     */
    public static final Creator<QuesNaireRoot> CREATOR = new Creator<QuesNaireRoot>() {
        @Override
        public QuesNaireRoot createFromParcel(Parcel source) {
            return new QuesNaireRoot(source);
        }

        @Override
        public QuesNaireRoot[] newArray(int size) {
            return new QuesNaireRoot[size];
        }
    };
}
