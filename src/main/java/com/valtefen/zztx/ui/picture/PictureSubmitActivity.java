/*
 * Shows the picture-submit screen by inflating its layout with up navigation enabled; it reads no
 * intent extras.
 */
package com.valtefen.zztx.ui.picture;

import android.os.Bundle;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;

public class PictureSubmitActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_picture_submit);
    }
}
