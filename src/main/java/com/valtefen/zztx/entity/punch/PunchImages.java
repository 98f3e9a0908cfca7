/*
 * Groups a list of picture attachments under one referrer id and carries both across Android
 * components as Parcelables. The outer object writes the id string and then the list through
 * writeTypedList. Its Parcel constructor reads them back in that order, with FilesBean.CREATOR
 * rebuilding each element. FilesBean holds one attachment's id, name, description, server path,
 * local path and file type, and writes those six values itself in a fixed order.
 */
package com.valtefen.zztx.entity.punch;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.BasePicture;

import java.util.ArrayList;

public class PunchImages implements Parcelable {

    /**
     * Starts as an empty string rather than null, so an object made with the no-argument
     * constructor writes a non-null id.
     */
    private String FileRefererId = "";
    /**
     * Left null by the no-argument constructor; writeTypedList writes a null list as a -1 marker,
     * and createTypedArrayList then gives null back.
     */
    private ArrayList<FilesBean> Files;

    public PunchImages() {
    }

    protected PunchImages(Parcel in) {
        FileRefererId = in.readString();
        // Each entry written by writeTypedList is rebuilt through FilesBean.CREATOR, so this
        // creator must belong to the list's element type.
        Files = in.createTypedArrayList(FilesBean.CREATOR);
    }

    public static final Parcelable.Creator<PunchImages> CREATOR = new Parcelable.Creator<PunchImages>() {
        @Override
        public PunchImages createFromParcel(Parcel in) {
            return new PunchImages(in);
        }

        @Override
        public PunchImages[] newArray(int size) {
            return new PunchImages[size];
        }
    };

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setFileRefererId(String FileRefererId) {
        this.FileRefererId = FileRefererId;
    }

    public ArrayList<FilesBean> getFiles() {
        return Files;
    }

    public void setFiles(ArrayList<FilesBean> Files) {
        this.Files = Files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FileRefererId);
        dest.writeTypedList(Files);
    }

    /**
     * Supplies its own fields for the getPath, getLocalPath and setLocalPath methods that it
     * overrides from BasePicture.
     */
    public static class FilesBean extends BasePicture implements Parcelable{

        private int FileAttachmentId;
        /**
         * The string fields default to empty strings, so a bean built with the no-argument
         * constructor writes non-null values until a setter changes them.
         */
        private String Name = "";
        private String Description = "";
        private String Path = "";
        private String LocalPath = "";
        private String FileType = "";

        public FilesBean() {
        }

        /**
         * Reads the int id and then the five strings in exactly the order writeToParcel writes
         * them; a new field has to go at the same position in both methods.
         */
        protected FilesBean(Parcel in) {
            FileAttachmentId = in.readInt();
            Name = in.readString();
            Description = in.readString();
            Path = in.readString();
            LocalPath = in.readString();
            FileType = in.readString();
        }

        public static final Parcelable.Creator<FilesBean> CREATOR = new Parcelable.Creator<FilesBean>() {
            @Override
            public FilesBean createFromParcel(Parcel in) {
                return new FilesBean(in);
            }

            @Override
            public FilesBean[] newArray(int size) {
                return new FilesBean[size];
            }
        };

        public int getFileAttachmentId() {
            return FileAttachmentId;
        }

        public void setFileAttachmentId(int FileAttachmentId) {
            this.FileAttachmentId = FileAttachmentId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        @Override
        public String getPath() {
            return Path;
        }

        public void setPath(String Path) {
            this.Path = Path;
        }

        @Override
        public String getLocalPath() {
            return LocalPath;
        }

        @Override
        public void setLocalPath(String LocalPath) {
            this.LocalPath = LocalPath;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(FileAttachmentId);
            dest.writeString(Name);
            dest.writeString(Description);
            dest.writeString(Path);
            dest.writeString(LocalPath);
            dest.writeString(FileType);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
