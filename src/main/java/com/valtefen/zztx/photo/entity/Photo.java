/*
 * Describes one image from the media store: its file path, the name of its bucket, and a selection
 * flag used by the picker. It is Parcelable so lists of it can pass through Bundles and Intent
 * extras. Equality uses only the path and the bucket name.
 */
package com.valtefen.zztx.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {

    private String originalPath;
    private String bucketDisplayName;
    private boolean isChecked = false;

    public Photo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: path, bucket name, then one
     * byte for the flag. Changing one side without the other misreads the parcel.
     */
    protected Photo(Parcel in) {
        originalPath = in.readString();
        bucketDisplayName = in.readString();
        // Any nonzero byte counts as checked; writeToParcel writes only 1 or 0.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * isChecked is left out of equality, so toggling selection does not change how a photo matches
     * inside a list. Two Photo objects with the same path and bucket are equal even if only one is
     * checked, and a null field is equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Photo photo = (Photo) o;

        if (originalPath != null ? !originalPath.equals(photo.originalPath) : photo.originalPath != null)
            return false;
        return bucketDisplayName != null ? bucketDisplayName.equals(photo.bucketDisplayName) : photo.bucketDisplayName == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with 0 for a null field, so equal photos hash alike.
        int result = originalPath != null ? originalPath.hashCode() : 0;
        result = 31 * result + (bucketDisplayName != null ? bucketDisplayName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Photo{" +
                "originalPath='" + originalPath + '\'' +
                ", bucketDisplayName='" + bucketDisplayName + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeString(bucketDisplayName);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

}
