/*
 * Holds one record: customer identity, a decoration address, coordinates, a position string, a
 * distance, a construction state, five day counts and a list of ProjectUserList entries, all
 * behind plain getters and setters. The class is Parcelable. writeToParcel flattens every field in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The nested list is written with writeTypedList and rebuilt with ProjectUserList.CREATOR,
 * so each element is parcelled by its own class.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NearByGongdiData implements Parcelable {

    private long IntentCustomerId;
    private String CustomerNo;
    private String CustomerName;
    private String DecorationFullAddress;
    private double Longitude;
    private double Latitude;
    private String Position;
    private double Distance;
    private int ConstructionState;
    private int ContractDuration;
    private int ExtensionDays;
    private int PlanDay;
    private int RealDay;
    /**
     * A null list is allowed: writeTypedList records the null and createTypedArrayList turns it
     * back into null, so readers must not assume a non-null list.
     */
    private List<ProjectUserList> ProjectUserList;

    public void setIntentCustomerId(long IntentCustomerId) {
        this.IntentCustomerId = IntentCustomerId;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setCustomerNo(String CustomerNo) {
        this.CustomerNo = CustomerNo;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setDecorationFullAddress(String DecorationFullAddress) {
        this.DecorationFullAddress = DecorationFullAddress;
    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getPosition() {
        return Position;
    }

    public void setDistance(double Distance) {
        this.Distance = Distance;
    }

    public double getDistance() {
        return Distance;
    }

    public void setConstructionState(int ConstructionState) {
        this.ConstructionState = ConstructionState;
    }

    public int getConstructionState() {
        return ConstructionState;
    }

    public void setContractDuration(int ContractDuration) {
        this.ContractDuration = ContractDuration;
    }

    public int getContractDuration() {
        return ContractDuration;
    }

    public void setExtensionDays(int ExtensionDays) {
        this.ExtensionDays = ExtensionDays;
    }

    public int getExtensionDays() {
        return ExtensionDays;
    }

    public void setPlanDay(int PlanDay) {
        this.PlanDay = PlanDay;
    }

    public int getPlanDay() {
        return PlanDay;
    }

    public void setRealDay(int RealDay) {
        this.RealDay = RealDay;
    }

    public int getRealDay() {
        return RealDay;
    }

    public void setProjectUserList(List<ProjectUserList> ProjectUserList) {
        this.ProjectUserList = ProjectUserList;
    }

    public List<ProjectUserList> getProjectUserList() {
        return ProjectUserList;
    }

    /**
     * Zero means the parcelled contents hold no file descriptors, and no field here holds one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. Each write pairs one-to-one with a read in the
     * Parcel constructor, so adding, removing or reordering a field means changing both places
     * together; otherwise every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.IntentCustomerId);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeString(this.DecorationFullAddress);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.Position);
        dest.writeDouble(this.Distance);
        dest.writeInt(this.ConstructionState);
        dest.writeInt(this.ContractDuration);
        dest.writeInt(this.ExtensionDays);
        dest.writeInt(this.PlanDay);
        dest.writeInt(this.RealDay);
        dest.writeTypedList(this.ProjectUserList);
    }

    /**
     * This is the class's only constructor. It reads in the same order the values were written: a
     * long, three strings, two doubles, a string, a double, five ints, then the list.
     */
    protected NearByGongdiData(Parcel in) {
        this.IntentCustomerId = in.readLong();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.DecorationFullAddress = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.Position = in.readString();
        this.Distance = in.readDouble();
        this.ConstructionState = in.readInt();
        this.ContractDuration = in.readInt();
        this.ExtensionDays = in.readInt();
        this.PlanDay = in.readInt();
        this.RealDay = in.readInt();
        // The fully qualified name is required because the field ProjectUserList obscures the type
        // of the same name inside this class. A bare ProjectUserList.CREATOR would be resolved
        // against the List field.
        this.ProjectUserList = in.createTypedArrayList(com.valtefen.zztx.entity.ProjectUserList.CREATOR);
    }

    /**
     * Android looks up this static CREATOR when unparcelling; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<NearByGongdiData> CREATOR = new Creator<NearByGongdiData>() {
        @Override
        public NearByGongdiData createFromParcel(Parcel source) {
            return new NearByGongdiData(source);
        }

        @Override
        public NearByGongdiData[] newArray(int size) {
            return new NearByGongdiData[size];
        }
    };
}
