/*
 * Holds one app-update record that Gson fills from JSON through the SerializedName keys, that
 * ORMLite stores as a row keyed by idAppVersion, and that Android passes between components as a
 * Parcelable. idAppVersion and downloadID carry no SerializedName, so Gson matches them by their
 * field names. fileName has no DatabaseField, so it is not persisted. writeToParcel and the Parcel
 * constructor handle the same seven fields in the same order and must be changed together.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * APP版本更新实体对象
 *
 */
public class AppNewVersion implements Parcelable {

	public static final String FILE_DOWNLOAD_ID = "download_id";
	public static final String FIELD_CODE = "code";
	/**
	 * id = true makes idAppVersion the primary key, and the code must set its value before saving
	 * because the database does not generate it.
	 */
	@DatabaseField(id = true)
	private long idAppVersion;
	@DatabaseField(columnName = FILE_DOWNLOAD_ID)
	private long downloadID;//下载ID

	@SerializedName("FileName")
	private String fileName;

	@SerializedName("VersionName")
	@DatabaseField
	private String verName;

	@SerializedName("VersionCode")
	@DatabaseField
	private int verCode;

	@SerializedName("ForceUpdateAndroid")
	@DatabaseField
	private boolean isForceUpdate;

	@SerializedName("ForceUpdateAndroidTips")
	@DatabaseField()
	private String forceUpdateTips;


	public long getIdAppVersion() {
		return idAppVersion;
	}

	public void setIdAppVersion(long idAppVersion) {
		this.idAppVersion = idAppVersion;
	}

	public long getDownloadID() {
		return downloadID;
	}

	public void setDownloadID(long downloadID) {
		this.downloadID = downloadID;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}

	public int getVerCode() {
		return verCode;
	}

	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

	public boolean isForceUpdate() {
		return isForceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		isForceUpdate = forceUpdate;
	}

	public String getForceUpdateTips() {
		return forceUpdateTips;
	}

	public void setForceUpdateTips(String forceUpdateTips) {
		this.forceUpdateTips = forceUpdateTips;
	}

	@Override
	public String toString() {
		// Shows only the id, file name and version fields; downloadID and the force-update values
		// are left out.
		return "AppVersionInfo [idAppVersion=" + idAppVersion + ", fileName="
				 + fileName + ", verName=" + verName + ", verCode="
				+ verCode + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.idAppVersion);
		dest.writeLong(this.downloadID);
		dest.writeString(this.fileName);
		dest.writeString(this.verName);
		dest.writeInt(this.verCode);
		// The boolean travels as a single byte, 1 or 0, and is read back as true for any nonzero
		// byte.
		dest.writeByte(this.isForceUpdate ? (byte) 1 : (byte) 0);
		dest.writeString(this.forceUpdateTips);
	}

	/**
	 * ORMLite builds rows through a no-argument constructor.
	 */
	public AppNewVersion() {
	}

	protected AppNewVersion(Parcel in) {
		this.idAppVersion = in.readLong();
		this.downloadID = in.readLong();
		this.fileName = in.readString();
		this.verName = in.readString();
		this.verCode = in.readInt();
		this.isForceUpdate = in.readByte() != 0;
		this.forceUpdateTips = in.readString();
	}

	public static final Parcelable.Creator<AppNewVersion> CREATOR = new Parcelable.Creator<AppNewVersion>() {
		@Override
		public AppNewVersion createFromParcel(Parcel source) {
			return new AppNewVersion(source);
		}

		@Override
		public AppNewVersion[] newArray(int size) {
			return new AppNewVersion[size];
		}
	};
}
