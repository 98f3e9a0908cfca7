/*
 * A mutable customer record that Android components pass to each other as a Parcelable. Callers
 * fill and read it through plain accessors. writeToParcel flattens every field into a Parcel in a
 * fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads the fields
 * back in that same sequence. Nullable Date fields travel as epoch milliseconds, with -1 standing
 * for null. The boxed Double areas go through writeValue so that a null survives the trip. clone
 * returns a shallow copy that shares its Date objects with the original.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Implementing Cloneable is what lets super.clone() in clone succeed. Implementing Parcelable
 * requires the writeToParcel, describeContents and CREATOR members below.
 */
public class MyCustomerDetail implements Parcelable ,Cloneable{
	private boolean IsSeaCustomer;
	private int SeaClassId;
	private String SeaClassName;
	private String CustomerName;
	private String MobileTelephone;
	private String CustomerSource;
	private String CustomerType;
	private String Sex;
	private boolean IsWalkIn;
	private boolean IsFuture;
	private String MarketingType;
	/**
	 * Area and CoveredArea are boxed, so unlike the primitive numeric fields they can hold null.
	 * They are therefore parcelled with writeValue and readValue rather than writeDouble.
	 */
	private Double Area;
	private Double CoveredArea;
	private String RoomType;
	private String HouseType;
	private String Remark;
	private String DecorationCity;
	private String DecorationArea;
	private String Estate;
	private String DecorationAddress;
	private String Storey;
	private String CustomerDemand;
	private String StoreOrgName;
	private String Salesman;
	private String StoreOrgCode;
	private long SalesmanId;
	private long DraftCustomerId;
	/**
	 * FutureDate, FirstVisitDate and RoomMeasuringDate may be null. writeToParcel encodes null as
	 * -1 and the Parcel constructor turns -1 back into null.
	 */
	private Date FutureDate;
	private Date FirstVisitDate;
	private Date RoomMeasuringDate;
	private String Provider;
	private String Introducer;
	private long IntroducerId;
	private String Position;
	
	/**
	 * Longitude and Latitude are primitives, so an unset position reads as 0.0 rather than null
	 * and cannot be told apart from a real zero coordinate.
	 */
	private double Longitude;
	private double Latitude;
	private String ExtT1;
	private String ExtT2;
	private String ExtT3;
	private String ExtT4;
	private String ExtT5;
	/**
	 * The five ExtD dates follow the same null-as-minus-one encoding as the named date fields.
	 */
	private Date ExtD1;
	private Date ExtD2;
	private Date ExtD3;
	private Date ExtD4;
	private Date ExtD5;
	/**
	 * The ExtN values are primitive floats: they default to 0 and are written as raw floats, with
	 * no null state.
	 */
	private float ExtN1;
	private float ExtN2;
	private float ExtN3;
	private float ExtN4;
	private float ExtN5;
	private String ExtC1;
	private String ExtC2;
	private String ExtC3;
	private String ExtC4;
	private String ExtC5;

	public String getPosition() {
		return Position;
	}

	public long getIntroducerId(){
		return IntroducerId;
	}
	public void setIntroducerId(long value){
		IntroducerId = value;
	}
	public void setPosition(String position) {
		Position = position;
	}

	public double getLongitude() {
		return Longitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public double getLatitude() {
		return Latitude;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public String getExtT1() {
		return ExtT1;
	}

	public void setExtT1(String extT1) {
		ExtT1 = extT1;
	}

	public String getExtT2() {
		return ExtT2;
	}

	public void setExtT2(String extT2) {
		ExtT2 = extT2;
	}

	public String getExtT3() {
		return ExtT3;
	}

	public void setExtT3(String extT3) {
		ExtT3 = extT3;
	}

	public String getExtT4() {
		return ExtT4;
	}

	public void setExtT4(String extT4) {
		ExtT4 = extT4;
	}

	public String getExtT5() {
		return ExtT5;
	}

	public void setExtT5(String extT5) {
		ExtT5 = extT5;
	}

	public Date getExtD1() {
		return ExtD1;
	}

	public void setExtD1(Date extD1) {
		ExtD1 = extD1;
	}

	public Date getExtD2() {
		return ExtD2;
	}

	public void setExtD2(Date extD2) {
		ExtD2 = extD2;
	}

	public Date getExtD3() {
		return ExtD3;
	}

	public void setExtD3(Date extD3) {
		ExtD3 = extD3;
	}

	public Date getExtD4() {
		return ExtD4;
	}

	public void setExtD4(Date extD4) {
		ExtD4 = extD4;
	}

	public Date getExtD5() {
		return ExtD5;
	}

	public void setExtD5(Date extD5) {
		ExtD5 = extD5;
	}

	public float getExtN1() {
		return ExtN1;
	}

	public void setExtN1(float extN1) {
		ExtN1 = extN1;
	}

	public float getExtN2() {
		return ExtN2;
	}

	public void setExtN2(float extN2) {
		ExtN2 = extN2;
	}

	public float getExtN3() {
		return ExtN3;
	}

	public void setExtN3(float extN3) {
		ExtN3 = extN3;
	}

	public float getExtN4() {
		return ExtN4;
	}

	public void setExtN4(float extN4) {
		ExtN4 = extN4;
	}

	public float getExtN5() {
		return ExtN5;
	}

	public void setExtN5(float extN5) {
		ExtN5 = extN5;
	}

	public String getExtC1() {
		return ExtC1;
	}

	public void setExtC1(String extC1) {
		ExtC1 = extC1;
	}

	public String getExtC2() {
		return ExtC2;
	}

	public void setExtC2(String extC2) {
		ExtC2 = extC2;
	}

	public String getExtC3() {
		return ExtC3;
	}

	public void setExtC3(String extC3) {
		ExtC3 = extC3;
	}

	public String getExtC4() {
		return ExtC4;
	}

	public void setExtC4(String extC4) {
		ExtC4 = extC4;
	}

	public String getExtC5() {
		return ExtC5;
	}

	public void setExtC5(String extC5) {
		ExtC5 = extC5;
	}

	/**
	 * Leaves every reference field null, every number 0 and every boolean false. Nothing is
	 * parcelled until a caller fills the fields.
	 */
	public MyCustomerDetail() {

	}

	public String getProvider(){
		return  Provider;
	}
	public void setProvider(String value){
		Provider = value;
	}
	public String getIntroducer(){
		return  Introducer;
	}
	public void setIntroducer(String value){
		Introducer = value;
	}

	public Date getRoomMeasuringDate(){
		return  RoomMeasuringDate;
	}
	public void setRoomMeasuringDate(Date value){
		RoomMeasuringDate = value;
	}

	public Date getFutureDate(){
		return  FutureDate;
	}
	public void setFutureDate(Date value){
		FutureDate = value;
	}

	/**
	 * Object.clone copies each field value, so Strings and boxed Doubles are shared safely because
	 * they are immutable. Date objects are shared too, so calling setTime on a clone's date also
	 * changes the original's date, while assigning a new Date through a setter affects only the
	 * clone. The checked exception never fires here because the class implements Cloneable, but
	 * callers must still handle it.
	 */
	@Override
	public MyCustomerDetail clone() throws CloneNotSupportedException{
		return (MyCustomerDetail)super.clone();

	}


	public String getSeaClassName() {
		return SeaClassName;
	}

	public void setSeaClassName(String seaClassName) {
		SeaClassName = seaClassName;
	}

	public boolean isSeaCustomer() {
		return IsSeaCustomer;
	}

	public void setSeaCustomer(boolean isSeaCustomer) {
		IsSeaCustomer = isSeaCustomer;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getCustomerType() {
		return CustomerType;
	}

	public void setCustomerType(String customerType) {
		CustomerType = customerType;
	}

	public String getMarketingType() {
		return MarketingType;
	}

	public void setMarketingType(String marketingType) {
		MarketingType = marketingType;
	}

	public String getRoomType() {
		return RoomType;
	}

	public void setRoomType(String roomType) {
		RoomType = roomType;
	}

	public String getHouseType() {
		return HouseType;
	}

	public void setHouseType(String houseType) {
		HouseType = houseType;
	}

	public Double getArea() {
		return Area;
	}

	public void setArea(Double area) {
		Area = area;
	}

	public Double getCoveredArea() {
		return CoveredArea;
	}

	public void setCoveredArea(Double coveredArea) {
		CoveredArea = coveredArea;
	}

	public boolean isWalkIn() {
		return IsWalkIn;
	}

	public void setWalkIn(boolean isWalkIn) {
		IsWalkIn = isWalkIn;
	}

	public boolean isFuture() {
		return IsFuture;
	}

	public void setFuture(boolean isFuture) {
		IsFuture = isFuture;
	}

	public String getMobileTelephone() {
		return MobileTelephone;
	}

	public void setMobileTelephone(String mobileTelephone) {
		MobileTelephone = mobileTelephone;
	}

	public String getStorey() {
		return Storey;
	}

	public void setStorey(String storey) {
		Storey = storey;
	}

	public String getDecorationCity() {
		return DecorationCity;
	}

	public void setDecorationCity(String decorationCity) {
		DecorationCity = decorationCity;
	}

	public String getDecorationArea() {
		return DecorationArea;
	}

	public void setDecorationArea(String decorationArea) {
		DecorationArea = decorationArea;
	}

	public String getEstate() {
		return Estate;
	}

	public void setEstate(String estate) {
		Estate = estate;
	}

	public String getDecorationAddress() {
		return DecorationAddress;
	}

	public void setDecorationAddress(String decorationAddress) {
		DecorationAddress = decorationAddress;
	}

	public String getCustomerDemand() {
		return CustomerDemand;
	}

	public void setCustomerDemand(String customerDemand) {
		CustomerDemand = customerDemand;
	}

	public String getCustomerSource() {
		return CustomerSource;
	}

	public void setCustomerSource(String customerSource) {
		CustomerSource = customerSource;
	}

	public String getSalesman() {
		return Salesman;
	}

	public void setSalesman(String salesman) {
		Salesman = salesman;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getStoreOrgCode() {
		return StoreOrgCode;
	}

	public void setStoreOrgCode(String storeOrgCode) {
		StoreOrgCode = storeOrgCode;
	}

	public String getStoreOrgName() {
		return StoreOrgName;
	}

	public void setStoreOrgName(String storeOrgName) {
		StoreOrgName = storeOrgName;
	}

	public long getSalesmanId() {
		return SalesmanId;
	}

	public void setSalesmanId(long salesmanId) {
		SalesmanId = salesmanId;
	}

	public long getDraftCustomerId() {
		return DraftCustomerId;
	}

	public void setDraftCustomerId(long draftCustomerId) {
		DraftCustomerId = draftCustomerId;
	}

	public int getSeaClassId() {
		return SeaClassId;
	}

	public void setSeaClassId(int seaClassId) {
		SeaClassId = seaClassId;
	}

	public Date getFirstVisitDate() {
		return FirstVisitDate;
	}

	public void setFirstVisitDate(Date firstVisitDate) {
		FirstVisitDate = firstVisitDate;
	}

	/**
	 * Returning 0 declares that the parcelled content holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as a single byte, 1 for true and 0 for false. The reader treats any
		// nonzero byte as true.
		dest.writeByte(this.IsSeaCustomer ? (byte) 1 : (byte) 0);
		dest.writeInt(this.SeaClassId);
		dest.writeString(this.SeaClassName);
		dest.writeString(this.CustomerName);
		dest.writeString(this.MobileTelephone);
		dest.writeString(this.CustomerSource);
		dest.writeString(this.CustomerType);
		dest.writeString(this.Sex);
		dest.writeByte(this.IsWalkIn ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsFuture ? (byte) 1 : (byte) 0);
		dest.writeString(this.MarketingType);
		// writeValue writes a type tag before the value, so a null Area is written as a null
		// marker and readValue later returns null. writeDouble could not represent that.
		dest.writeValue(this.Area);
		dest.writeValue(this.CoveredArea);
		dest.writeString(this.RoomType);
		dest.writeString(this.HouseType);
		dest.writeString(this.Remark);
		dest.writeString(this.DecorationCity);
		dest.writeString(this.DecorationArea);
		dest.writeString(this.Estate);
		dest.writeString(this.DecorationAddress);
		dest.writeString(this.Storey);
		dest.writeString(this.CustomerDemand);
		dest.writeString(this.StoreOrgName);
		dest.writeString(this.Salesman);
		dest.writeString(this.StoreOrgCode);
		dest.writeLong(this.SalesmanId);
		dest.writeLong(this.DraftCustomerId);
		// A null date is written as -1L and a present one as its millisecond time. For example, a
		// FutureDate whose getTime() is 1000 is written as 1000 and read back as new Date(1000). A
		// date whose getTime() is exactly -1, one millisecond before the epoch, is written
		// identically to null and comes back as null.
		dest.writeLong(this.FutureDate != null ? this.FutureDate.getTime() : -1L);
		dest.writeLong(this.FirstVisitDate != null ? this.FirstVisitDate.getTime() : -1L);
		dest.writeLong(this.RoomMeasuringDate != null ? this.RoomMeasuringDate.getTime() : -1L);
		dest.writeString(this.Provider);
		dest.writeString(this.Introducer);
		dest.writeLong(this.IntroducerId);
		dest.writeString(this.Position);


		// Primitive doubles are written directly with no null marker, matching the readDouble
		// calls in the Parcel constructor.
		dest.writeDouble(this.Longitude);
		dest.writeDouble(this.Latitude);
		dest.writeString(this.ExtT1);
		dest.writeString(this.ExtT2);
		dest.writeString(this.ExtT3);
		dest.writeString(this.ExtT4);
		dest.writeString(this.ExtT5);
		// The extension dates reuse the -1 sentinel. They must stay in ExtD1 through ExtD5 order
		// so that the constructor's five readLong calls line up.
		dest.writeLong(this.ExtD1 != null ? this.ExtD1.getTime() : -1L);
		dest.writeLong(this.ExtD2 != null ? this.ExtD2.getTime() : -1L);
		dest.writeLong(this.ExtD3 != null ? this.ExtD3.getTime() : -1L);
		dest.writeLong(this.ExtD4 != null ? this.ExtD4.getTime() : -1L);
		dest.writeLong(this.ExtD5 != null ? this.ExtD5.getTime() : -1L);
		// Five raw floats come next, followed by the five ExtC strings. These are the last values
		// in the Parcel, and the constructor reads them last.
		dest.writeFloat(this.ExtN1);
		dest.writeFloat(this.ExtN2);
		dest.writeFloat(this.ExtN3);
		dest.writeFloat(this.ExtN4);
		dest.writeFloat(this.ExtN5);
		dest.writeString(this.ExtC1);
		dest.writeString(this.ExtC2);
		dest.writeString(this.ExtC3);
		dest.writeString(this.ExtC4);
		dest.writeString(this.ExtC5);
	}

	/**
	 * Rebuilds an instance from a Parcel produced by writeToParcel. Parcel keeps no field names,
	 * so each read must mirror the write sequence exactly. If one field is added to or removed
	 * from only one side, every later read consumes bytes meant for a different field. For
	 * example, dropping the SeaClassId read would make SeaClassName read the int's bytes as a
	 * string.
	 */
	protected MyCustomerDetail(Parcel in) {
		// Any nonzero byte becomes true, mirroring the 1 or 0 byte written for each boolean.
		this.IsSeaCustomer = in.readByte() != 0;
		this.SeaClassId = in.readInt();
		this.SeaClassName = in.readString();
		this.CustomerName = in.readString();
		this.MobileTelephone = in.readString();
		this.CustomerSource = in.readString();
		this.CustomerType = in.readString();
		this.Sex = in.readString();
		this.IsWalkIn = in.readByte() != 0;
		this.IsFuture = in.readByte() != 0;
		this.MarketingType = in.readString();
		// readValue returns an Object built from the stored type tag, or null for the null marker,
		// so the cast to Double yields null when Area was null at write time.
		this.Area = (Double) in.readValue(Double.class.getClassLoader());
		this.CoveredArea = (Double) in.readValue(Double.class.getClassLoader());
		this.RoomType = in.readString();
		this.HouseType = in.readString();
		this.Remark = in.readString();
		this.DecorationCity = in.readString();
		this.DecorationArea = in.readString();
		this.Estate = in.readString();
		this.DecorationAddress = in.readString();
		this.Storey = in.readString();
		this.CustomerDemand = in.readString();
		this.StoreOrgName = in.readString();
		this.Salesman = in.readString();
		this.StoreOrgCode = in.readString();
		this.SalesmanId = in.readLong();
		this.DraftCustomerId = in.readLong();
		// Each date is read into a temporary long so that the -1 sentinel can be checked before a
		// Date is built from it.
		long tmpFutureDate = in.readLong();
		this.FutureDate = tmpFutureDate == -1 ? null : new Date(tmpFutureDate);
		long tmpFirstVisitDate = in.readLong();
		this.FirstVisitDate = tmpFirstVisitDate == -1 ? null : new Date(tmpFirstVisitDate);
		long tmpRoomMeasuringDate = in.readLong();
		this.RoomMeasuringDate = tmpRoomMeasuringDate == -1 ? null : new Date(tmpRoomMeasuringDate);
		this.Provider = in.readString();
		this.Introducer = in.readString();
		this.IntroducerId = in.readLong();
		this.Position = in.readString();

		// These reads must follow the Position string, just as the writes of Longitude and
		// Latitude follow it in writeToParcel.
		this.Longitude = in.readDouble();
		this.Latitude = in.readDouble();
		this.ExtT1 = in.readString();
		this.ExtT2 = in.readString();
		this.ExtT3 = in.readString();
		this.ExtT4 = in.readString();
		this.ExtT5 = in.readString();
		// The same sentinel check is applied to each extension date in ExtD1 through ExtD5 order.
		long ExtD1s = in.readLong();
		this.ExtD1 = (ExtD1s == -1?null:new Date(ExtD1s));
		long ExtD2s = in.readLong();
		this.ExtD2 = (ExtD2s == -1?null:new Date(ExtD2s));
		long ExtD3s = in.readLong();
		this.ExtD3 = (ExtD3s == -1?null:new Date(ExtD3s));
		long ExtD4s = in.readLong();
		this.ExtD4 = (ExtD4s == -1?null:new Date(ExtD4s));
		long ExtD5s = in.readLong();
		this.ExtD5 = (ExtD5s == -1?null:new Date(ExtD5s));
		// The floats are read before the ExtC strings, matching the write order.
		this.ExtN1 = in.readFloat();
		this.ExtN2 = in.readFloat();
		this.ExtN3 = in.readFloat();
		this.ExtN4 = in.readFloat();
		this.ExtN5 = in.readFloat();

		this.ExtC1 = in.readString();
		this.ExtC2 = in.readString();
		this.ExtC3 = in.readString();
		this.ExtC4 = in.readString();
		this.ExtC5 = in.readString();

	}

	/**
	 * Android finds this public static CREATOR field by name when it unparcels a MyCustomerDetail.
	 * createFromParcel delegates to the protected constructor, and newArray supplies arrays of
	 * nulls of the requested size for bulk unparcelling.
	 */
	public static final Creator<MyCustomerDetail> CREATOR = new Creator<MyCustomerDetail>() {
		@Override
		public MyCustomerDetail createFromParcel(Parcel source) {
			return new MyCustomerDetail(source);
		}

		@Override
		public MyCustomerDetail[] newArray(int size) {
			return new MyCustomerDetail[size];
		}
	};
}
