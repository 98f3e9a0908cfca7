/*
 * Records one file download both as an ORMLite table row and as a Parcelable. The COLUMN_
 * constants supply the column names used by the DatabaseField annotations, so queries can use the
 * same strings as the mapping. writeToParcel sends all nine fields in declaration order, and the
 * Parcel constructor reads them back in that order. The row id is generated by the database; every
 * other field holds whatever callers set.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

public class Downloads implements Parcelable {

    /**
     * These constants are public so query code can name columns without repeating the literal
     * strings from the annotations.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_REMOTE_ID = "remote_id";
    public static final String COLUMN_LOCAL_URI = "local_uri";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_DOWNLOAD_ID = "download_id";
    public static final String COLUMN_FILENAME = "filename";
    public static final String COLUMN_EXTENSION_NAME = "extension_name";
    /**
     * With generatedId, ORMLite fills id when the row is inserted, so a new object keeps 0 until
     * it has been created in the database.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private int id;
    @DatabaseField(columnName = COLUMN_REMOTE_ID)
    private String remoteId;
    @DatabaseField(columnName = COLUMN_LOCAL_URI)
    private String localUri;
    @DatabaseField(columnName = COLUMN_URI)
    private String uri;
    @DatabaseField(columnName = COLUMN_STATUS)
    private int status;
    @DatabaseField(columnName = COLUMN_DOWNLOAD_ID)
    private long downloadId;
    @DatabaseField(columnName = COLUMN_FILENAME)
    private String filename;
    @DatabaseField(columnName = COLUMN_EXTENSION_NAME)
    private String extensionName;
    /**
     * No columnName is given, so ORMLite names this column after the field, progress; unlike the
     * other columns it has no COLUMN_ constant.
     */
    @DatabaseField
    private int progress;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. id travels too, so a recreated object
     * still points at the same table row.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.remoteId);
        dest.writeString(this.localUri);
        dest.writeString(this.uri);
        dest.writeInt(this.status);
        // downloadId is the only long in the block and must be read with readLong, or every later
        // read shifts.
        dest.writeLong(this.downloadId);
        dest.writeString(this.filename);
        dest.writeString(this.extensionName);
        dest.writeInt(this.progress);
    }

    public Downloads() {
    }

    /**
     * Reads int, three strings, int, long, two strings and int, mirroring writeToParcel exactly.
     */
    protected Downloads(Parcel in) {
        this.id = in.readInt();
        this.remoteId = in.readString();
        this.localUri = in.readString();
        this.uri = in.readString();
        this.status = in.readInt();
        this.downloadId = in.readLong();
        this.filename = in.readString();
        this.extensionName = in.readString();
        this.progress = in.readInt();
    }

    /**
     * Parcel and Bundle code use this creator to rebuild Downloads objects through the protected
     * constructor.
     */
    public static final Creator<Downloads> CREATOR = new Creator<Downloads>() {
        @Override
        public Downloads createFromParcel(Parcel source) {
            return new Downloads(source);
        }

        @Override
        public Downloads[] newArray(int size) {
            return new Downloads[size];
        }
    };
}
