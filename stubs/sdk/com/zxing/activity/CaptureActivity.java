// Stand-in for the QR code scanner activity: there is no camera scanner, so it finishes at once
// without a result (a scan hands its text back as the String extra "result_data").
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
