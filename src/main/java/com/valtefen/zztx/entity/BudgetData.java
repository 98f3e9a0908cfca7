/*
 * Holds a budget's contract category number, id and list of Master entries. It can be parcelled,
 * and clone makes a shallow copy of it.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BudgetData implements Parcelable, Cloneable {

	private String ContractCategoryNo;
	private int BudgetId;
	private ArrayList<Master> MasterList;

	public void setContractCategoryNo(String ContractCategoryNo) {
		this.ContractCategoryNo = ContractCategoryNo;
	}

	public String getContractCategoryNo() {
		return ContractCategoryNo;
	}

	public void setBudgetId(int BudgetId) {
		this.BudgetId = BudgetId;
	}

	public int getBudgetId() {
		return BudgetId;
	}

	public void setMasterList(ArrayList<Master> MasterList) {
		this.MasterList = MasterList;
	}

	public ArrayList<Master> getMasterList() {
		return MasterList;
	}

	public BudgetData() {

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ContractCategoryNo);
		dest.writeInt(this.BudgetId);
		// writeList writes each Master with writeValue, and readList fills the freshly created
		// list using Master's class loader, so a null MasterList comes back as an empty list.
		dest.writeList(this.MasterList);
	}

	protected BudgetData(Parcel in) {
		this.ContractCategoryNo = in.readString();
		this.BudgetId = in.readInt();
		this.MasterList = new ArrayList<Master>();
		in.readList(this.MasterList, Master.class.getClassLoader());

	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<BudgetData> CREATOR = new Creator<BudgetData>() {
		@Override
		public BudgetData createFromParcel(Parcel in) {
			return new BudgetData(in);
		}

		@Override
		public BudgetData[] newArray(int size) {
			return new BudgetData[size];
		}
	};
}
