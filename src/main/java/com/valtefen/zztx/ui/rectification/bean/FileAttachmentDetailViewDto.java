/*
 * Describes one file attachment with an int id, five strings and a delete flag, and serialises it
 * for Parcel transport. FileAttachmentViewDto keeps a list of these and writes them through
 * writeTypedList. That call runs this class's writeToParcel for each element and rebuilds them
 * through CREATOR. The write and read sides must list the int, the strings and the flag byte in
 * the same order.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FileAttachmentDetailViewDto implements Parcelable {

    private int FileAttachmentId;
    private String Name;
    private String Description;
    private String Path;
    private String LocalPath;
    private String FileType;
    /**
     * Defaults to false on a new instance; in the parcel it takes one byte, the last item written.
     */
    private boolean IsDelete;
    public void setFileAttachmentId(int FileAttachmentId) {
        this.FileAttachmentId = FileAttachmentId;
    }

    public int getFileAttachmentId() {
        return FileAttachmentId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public String getPath() {
        return Path;
    }

    public void setLocalPath(String LocalPath) {
        this.LocalPath = LocalPath;
    }

    public String getLocalPath() {
        return LocalPath;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getFileType() {
        return FileType;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    public boolean getIsDelete() {
        return IsDelete;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.FileAttachmentId);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.Path);
        dest.writeString(this.LocalPath);
        dest.writeString(this.FileType);
        // Parcel has no boolean slot used here, so true is written as 1 and false as 0.
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
    }

    public FileAttachmentDetailViewDto() {
    }

    protected FileAttachmentDetailViewDto(Parcel in) {
        // Read first because the id was written first; an unset id of 0 comes back as 0.
        this.FileAttachmentId = in.readInt();
        this.Name = in.readString();
        this.Description = in.readString();
        this.Path = in.readString();
        this.LocalPath = in.readString();
        this.FileType = in.readString();
        // Any nonzero byte counts as true, so 1 maps back to true and 0 to false. This read must
        // stay last to match writeToParcel.
        this.IsDelete = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileAttachmentDetailViewDto> CREATOR = new Creator<FileAttachmentDetailViewDto>() {
        @Override
        public FileAttachmentDetailViewDto createFromParcel(Parcel source) {
            return new FileAttachmentDetailViewDto(source);
        }

        @Override
        public FileAttachmentDetailViewDto[] newArray(int size) {
            return new FileAttachmentDetailViewDto[size];
        }
    };
}
