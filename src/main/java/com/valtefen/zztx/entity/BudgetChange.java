/*
 * Holds a change-order summary (its difference amount, name, creation date, creator and a list of
 * BudgetChangeDetail lines), read from JSON by Gson and moved through Android Parcels. diffAmount
 * comes from the JSON key DiffAmout, createDate and createUsername come from the capitalised keys
 * CreateDate and CreateUserName, and MasterName and Details are matched by their field names. The
 * nested list is parcelled with BudgetChangeDetail's own methods and CREATOR, so the two classes
 * must keep their parcel layouts in step.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BudgetChange implements Parcelable {
	/**
	 * CreateDate : 创建时间
	 * CreateUserName : 创建人姓名
	 * MasterName : 设变单名称
	 */
	

	@SerializedName("DiffAmout")
	private double diffAmount;
	private String MasterName;
	@SerializedName("CreateDate")
	private String createDate;
	@SerializedName("CreateUserName")
	private String createUsername;
	

	/**
	 * Can be null: writeTypedList records a null list, and createTypedArrayList gives null back,
	 * so readers must check for it.
	 */
	private ArrayList<BudgetChangeDetail> Details;


	
	public BudgetChange() {
	}

	public double getDiffAmount() {
		return diffAmount;
	}

	public void setDiffAmount(double diffAmount) {
		this.diffAmount = diffAmount;
	}

	public String getMasterName() {
		return MasterName;
	}

	public void setMasterName(String masterName) {
		MasterName = masterName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateUsername() {
		return createUsername;
	}

	public void setCreateUsername(String createUsername) {
		this.createUsername = createUsername;
	}

	public ArrayList<BudgetChangeDetail> getDetails() {
		return Details;
	}

	public void setDetails(ArrayList<BudgetChangeDetail> details) {
		Details = details;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(this.diffAmount);
		dest.writeString(this.MasterName);
		dest.writeString(this.createDate);
		dest.writeString(this.createUsername);
		// Details goes last, and each element is written through BudgetChangeDetail.writeToParcel.
		dest.writeTypedList(this.Details);
	}

	protected BudgetChange(Parcel in) {
		this.diffAmount = in.readDouble();
		this.MasterName = in.readString();
		this.createDate = in.readString();
		this.createUsername = in.readString();
		this.Details = in.createTypedArrayList(BudgetChangeDetail.CREATOR);
	}

	public static final Creator<BudgetChange> CREATOR = new Creator<BudgetChange>() {
		@Override
		public BudgetChange createFromParcel(Parcel source) {
			return new BudgetChange(source);
		}

		@Override
		public BudgetChange[] newArray(int size) {
			return new BudgetChange[size];
		}
	};
}
