// Stand-in for the ZXing scanner library (com.uuzuche.lib_zxing): the camera scanner fragment
// (an androidx Fragment). There is no camera: it shows the layout given by
// CodeUtils.setFragmentArgs and reports nothing until a test shows it a code with showCode.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    /** The code in front of the camera, read once by the next scan. */
    private static String shownCode;
    /** The scanner that is running (resumed), if any. */
    private static CaptureFragment running;

    private CodeUtils.AnalyzeCallback analyzeCallback;

    /**
     * Test hook: puts a code in front of the camera. A running scanner reads it at once (on the
     * main thread), otherwise the next scanner that starts or the next analyzeBitmap reads it.
     */
    public static void showCode(String code) {
        synchronized (CaptureFragment.class) {
            shownCode = code;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (running != null) {
                running.scan();
            }
        });
    }

    static synchronized String takeShownCode() {
        String code = shownCode;
        shownCode = null;
        return code;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? -1 : args.getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        running = this;
        scan();
    }

    @Override
    public void onPause() {
        if (running == this) {
            running = null;
        }
        super.onPause();
    }

    private void scan() {
        if (analyzeCallback == null) {
            return;
        }
        String code = takeShownCode();
        if (code != null) {
            analyzeCallback.onAnalyzeSuccess(null, code);
        }
    }
}
