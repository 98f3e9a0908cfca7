/*
 * Holds one picture of a change order as a local path plus a server value, and carries it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel both let
 * BasePicture handle its own part first and then move local followed by server. CREATOR rebuilds
 * instances through that constructor. Gson's Expose marks both fields, and equals and hashCode
 * combine the base class result with both fields.
 */
package com.valtefen.zztx.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.BasePicture;
import com.google.gson.annotations.Expose;

public class ChangeOrderPicture extends BasePicture {

    @Expose
    private String local;
    @Expose
    private String server;

    public ChangeOrderPicture(String local) {
        this.local = local;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    /**
     * Maps the base class's local path onto the same local field, so getLocal and getLocalPath
     * always return the same value.
     */
    @Override
    public String getLocalPath() {
        return local;
    }

    @Override
    public void setLocalPath(String localPath) {
        this.local = localPath;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Reads the base part through super(in) before local and server, matching the order
     * writeToParcel writes them; reordering either side would shift every later read.
     */
    public ChangeOrderPicture(Parcel in) {
        super(in);
        local = in.readString();
        server = in.readString();
    }

    public static final Parcelable.Creator<ChangeOrderPicture> CREATOR = new Parcelable.Creator<ChangeOrderPicture>() {
        @Override
        public ChangeOrderPicture createFromParcel(Parcel in) {
            return new ChangeOrderPicture(in);
        }

        @Override
        public ChangeOrderPicture[] newArray(int size) {
            return new ChangeOrderPicture[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a ChangeOrderPicture, even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ChangeOrderPicture that = (ChangeOrderPicture) o;

        if (local != null ? !local.equals(that.local) : that.local != null) return false;
        return server != null ? server.equals(that.server) : that.server == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds each field in with the usual multiplier of 31; a null field adds 0, which matches
        // equals treating two nulls as equal.
        result = 31 * result + (local != null ? local.hashCode() : 0);
        result = 31 * result + (server != null ? server.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(local);
        dest.writeString(server);
    }
}
