/*
 * Holds a rectification id, a text content and an optional FileAttachmentViewDto, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: int, then string, then nested parcelable. CREATOR is what the
 * framework calls to rebuild an instance.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedBackEditDTO implements Parcelable {

    private int RectificationId;
    private String Content;
    private FileAttachmentViewDto FileAttachmentViewDto;

    public void setRectificationId(int RectificationId) {
        this.RectificationId = RectificationId;
    }

    public int getRectificationId() {
        return RectificationId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContent() {
        return Content;
    }

    public void setFileAttachmentViewDto(FileAttachmentViewDto FileAttachmentViewDto) {
        this.FileAttachmentViewDto = FileAttachmentViewDto;
    }

    public FileAttachmentViewDto getFileAttachmentViewDto() {
        return FileAttachmentViewDto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.RectificationId);
        dest.writeString(this.Content);
        // writeParcelable stores the nested object's class name before its contents, or a null
        // marker, so a missing attachment set comes back as null.
        dest.writeParcelable(this.FileAttachmentViewDto, flags);
    }

    public FeedBackEditDTO() {
    }

    protected FeedBackEditDTO(Parcel in) {
        this.RectificationId = in.readInt();
        this.Content = in.readString();
        // The class loader lets readParcelable resolve the class name written above and reach that
        // type's CREATOR; without it the nested type might not be found.
        this.FileAttachmentViewDto = in.readParcelable(com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedBackEditDTO> CREATOR = new Creator<FeedBackEditDTO>() {
        @Override
        public FeedBackEditDTO createFromParcel(Parcel source) {
            return new FeedBackEditDTO(source);
        }

        @Override
        public FeedBackEditDTO[] newArray(int size) {
            return new FeedBackEditDTO[size];
        }
    };
}
