/*
 * Describes one menu entry with a name, an int icon, a permission string and an optional Intent,
 * and passes it through a Parcel. Fields are written and read in the order id, name, icon,
 * permission, intent, so both methods must change in step.
 */
package com.valtefen.zztx.entity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class CustomerMenuItem implements Parcelable {
    private int id;
    private String name;
    private int icon;
    private String permission;
    private Intent intent;

    /**
     * Neither this nor the four-argument constructor sets id, so it stays 0 until setId is called;
     * here intent is left null.
     */
    public CustomerMenuItem(String name, int icon, String permission) {
        this.name = name;
        this.icon = icon;
        this.permission = permission;
    }

    public CustomerMenuItem(String name, int icon, String permission, Intent intent) {
        this.name = name;
        this.icon = icon;
        this.permission = permission;
        this.intent = intent;
    }

    public int getId() {
        return id;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public CustomerMenuItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.icon);
        dest.writeString(this.permission);
        // The Intent is nested as a Parcelable with the caller's flags; a null intent is written
        // as a null marker and reads back as null.
        dest.writeParcelable(this.intent, flags);
    }

    protected CustomerMenuItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.icon = in.readInt();
        this.permission = in.readString();
        // Intent's class loader is used to instantiate the nested object when unparcelling.
        this.intent = in.readParcelable(Intent.class.getClassLoader());
    }

    public static final Creator<CustomerMenuItem> CREATOR = new Creator<CustomerMenuItem>() {
        @Override
        public CustomerMenuItem createFromParcel(Parcel source) {
            return new CustomerMenuItem(source);
        }

        @Override
        public CustomerMenuItem[] newArray(int size) {
            return new CustomerMenuItem[size];
        }
    };
}
