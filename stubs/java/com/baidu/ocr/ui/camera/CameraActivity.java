// Stand-in for the Baidu OCR camera screen (ocr_ui module of the Baidu AI SDK, com.baidu.ocr):
// there is no camera here, so the screen takes no photo and returns RESULT_CANCELED at once.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
