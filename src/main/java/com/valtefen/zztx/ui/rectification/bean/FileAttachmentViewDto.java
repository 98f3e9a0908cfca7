/*
 * Groups a referer id string with a list of FileAttachmentDetailViewDto entries and parcels both.
 * Each list element is handed to that class's own writeToParcel and CREATOR. FeedBackEditDTO nests
 * one of these through writeParcelable.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FileAttachmentViewDto implements Parcelable {

    private String FileRefererId;
    private List<FileAttachmentDetailViewDto> Files;

    public void setFileRefererId(String FileRefererId) {
        this.FileRefererId = FileRefererId;
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setFiles(List<FileAttachmentDetailViewDto> Files) {
        this.Files = Files;
    }

    public List<FileAttachmentDetailViewDto> getFiles() {
        return Files;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FileRefererId);
        // writeTypedList stores the element count and then each element; a null list is stored as
        // count -1.
        dest.writeTypedList(this.Files);
    }

    public FileAttachmentViewDto() {
    }

    protected FileAttachmentViewDto(Parcel in) {
        this.FileRefererId = in.readString();
        // Builds a new ArrayList through the element CREATOR, returning null when the stored count
        // is -1, so a null Files list stays null.
        this.Files = in.createTypedArrayList(FileAttachmentDetailViewDto.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileAttachmentViewDto> CREATOR = new Creator<FileAttachmentViewDto>() {
        @Override
        public FileAttachmentViewDto createFromParcel(Parcel source) {
            return new FileAttachmentViewDto(source);
        }

        @Override
        public FileAttachmentViewDto[] newArray(int size) {
            return new FileAttachmentViewDto[size];
        }
    };
}
