/*
 * A listener that does not extend IBaseView. It is told the not-uploaded and uploaded tab counts,
 * and a picture update for one tab by position.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.BasePicture;

public interface UploadPictureListener {
    void setNotUploadTab(int count);

    void setUploadedTab(int count);

    void updateTab(int position, BasePicture uploadPicture);
}
