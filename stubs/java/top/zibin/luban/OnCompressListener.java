// Stand-in for Luban 1.1.8 (top.zibin.luban): progress callbacks of an asynchronous compression.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
