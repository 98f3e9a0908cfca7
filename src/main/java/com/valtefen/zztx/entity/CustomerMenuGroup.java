/*
 * Groups a list of CustomerMenuItem entries under an integer id and carries them through a Parcel.
 * The id is written first and the list after it as a typed list, which the Parcel constructor
 * rebuilds with CustomerMenuItem.CREATOR in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerMenuGroup implements Parcelable
{
    private int id;
    private List<CustomerMenuItem> subMenus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CustomerMenuItem> getSubMenus() {
        return subMenus;
    }

    public void setSubMenus(List<CustomerMenuItem> subMenus) {
        this.subMenus = subMenus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // group without sub-menus survives the round trip.
        dest.writeTypedList(this.subMenus);
    }

    public CustomerMenuGroup() {
    }

    protected CustomerMenuGroup(Parcel in) {
        this.id = in.readInt();
        this.subMenus = in.createTypedArrayList(CustomerMenuItem.CREATOR);
    }

    public static final Parcelable.Creator<CustomerMenuGroup> CREATOR = new Parcelable.Creator<CustomerMenuGroup>() {
        @Override
        public CustomerMenuGroup createFromParcel(Parcel source) {
            return new CustomerMenuGroup(source);
        }

        @Override
        public CustomerMenuGroup[] newArray(int size) {
            return new CustomerMenuGroup[size];
        }
    };
}
