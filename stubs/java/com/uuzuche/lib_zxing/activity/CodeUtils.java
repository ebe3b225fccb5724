// Stand-in for the ZXing scanner library (com.uuzuche.lib_zxing): there is no camera or decoder
// here. The scanner and analyzeBitmap read only a code that a test shows with
// CaptureFragment.showCode; without one an image holds no code.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** Gives the scanner fragment the layout it shows over the camera preview. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Decodes the image at path: succeeds with a shown code, else fails. */
    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        String code = CaptureFragment.takeShownCode();
        if (analyzeCallback == null) {
            return;
        }
        if (code != null) {
            analyzeCallback.onAnalyzeSuccess(null, code);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    /** Switches the torch; there is no flash here. */
    public static void isLightEnable(boolean isEnable) {
    }
}
