/*
 * Holds a record of fifteen fields for Gson mapping and Android parcelling: address and building
 * text, customer id, name and phone, house and unit numbers, a nested Cons_msg, work_msg,
 * latitude, longitude, distance, a location address and a list of strings. writeToParcel and the
 * Parcel constructor walk all fifteen fields in the same order. Cons_msg is nested as its own
 * Parcelable, and crm_mems is written as a string list.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GongdiBean implements Parcelable {

    @Expose
    private String address;
    @Expose
    private String building;
    @Expose
    private int customer_id;
    @Expose
    private String customer_name, customer_phone, house_address, house_number, unit_number;
    @Expose
    private Cons_msg cons_msg;
    private String work_msg;
    @Expose
    private double latitude, longitude, distance;
    @Expose
    private String location_address;
    @Expose
    private ArrayList<String> crm_mems;


    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, so a caller that edits it also changes this bean's contents.
     */
    public ArrayList<String> getCrm_mems() {
        return crm_mems;
    }

    public void setCrm_mems(ArrayList<String> crm_mems) {
        this.crm_mems = crm_mems;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuilding() {
        return building;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public String getHouse_number() {
        return house_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setCons_msg(Cons_msg cons_msg) {
        this.cons_msg = cons_msg;
    }

    public Cons_msg getCons_msg() {
        return cons_msg;
    }

    public void setWork_msg(String work_msg) {
        this.work_msg = work_msg;
    }

    public String getWork_msg() {
        return work_msg;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public GongdiBean() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.building);
        dest.writeInt(this.customer_id);
        dest.writeString(this.customer_name);
        dest.writeString(this.customer_phone);
        dest.writeString(this.house_address);
        dest.writeString(this.house_number);
        dest.writeString(this.unit_number);
        // writeParcelable records the object's class name and then its contents. A null cons_msg
        // is written as a null marker, which readParcelable later turns back into null.
        dest.writeParcelable(this.cons_msg, flags);
        dest.writeString(this.work_msg);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.distance);
        dest.writeString(this.location_address);
        // A null list is written with length -1 and comes back as null. An empty list comes back
        // as an empty ArrayList.
        dest.writeStringList(this.crm_mems);
    }

    protected GongdiBean(Parcel in) {
        this.address = in.readString();
        this.building = in.readString();
        this.customer_id = in.readInt();
        this.customer_name = in.readString();
        this.customer_phone = in.readString();
        this.house_address = in.readString();
        this.house_number = in.readString();
        this.unit_number = in.readString();
        // The Cons_msg class loader is used to resolve the class name that writeParcelable stored
        // before the nested object was written.
        this.cons_msg = in.readParcelable(Cons_msg.class.getClassLoader());
        this.work_msg = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.distance = in.readDouble();
        this.location_address = in.readString();
        // createStringArrayList builds a fresh ArrayList, so the rebuilt bean never shares its
        // list with the instance that was written.
        this.crm_mems = in.createStringArrayList();
    }

    public static final Creator<GongdiBean> CREATOR = new Creator<GongdiBean>() {
        @Override
        public GongdiBean createFromParcel(Parcel source) {
            return new GongdiBean(source);
        }

        @Override
        public GongdiBean[] newArray(int size) {
            return new GongdiBean[size];
        }
    };
}
