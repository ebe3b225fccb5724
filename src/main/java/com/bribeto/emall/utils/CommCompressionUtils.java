/*
 * Compresses a list of images with Luban on an IO thread. On the main thread it then turns each
 * compressed file into Base64 and joins the results with commas. The joined string goes to
 * OnCompressListener.onSuccess, and a compression failure goes to onError. The returned
 * Subscription can be unsubscribed to drop the callbacks if the caller goes away before
 * compression ends.
 */
package com.bribeto.emall.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class CommCompressionUtils {

    /**
     * 图片压缩并转换为Base64编码的字符串。
     *
     * @param context              应用程序上下文
     * @param imagePaths           待压缩图片的路径列表
     * @param onCompressListener   压缩完成后的回调监听器
     * @return                     一个Subscription对象，用于取消订阅
     */
    public static Subscription compressImages(Context context, ArrayList<String> imagePaths,
                                              OnCompressListener onCompressListener) {

        // just emits the whole list as a single item, so the listener hears once per call, not
        // once per image.
        return Observable.just(imagePaths).map(paths -> {
            // 执行压缩操作
            try {
                // ignoreBy(100) sets Luban's size threshold. get() compresses synchronously on the
                // subscribing thread, which subscribeOn places on the IO scheduler.
                return Luban.with(context)
                        .ignoreBy(100)
                        .load(imagePaths) // 设置需要压缩的图片路径
                        .get(); // 执行压缩操作
            } catch (IOException e) {
                // The failure goes on to doOnError, so the listener hears onError.
                throw Exceptions.propagate(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // 压缩过程中出现错误时回调监听器
                    if (onCompressListener != null) {
                        // This step sits after observeOn, so onError is delivered on the main
                        // thread.
                        onCompressListener.onError(throwable);
                    }
                })
                .subscribe(files -> {
                    // 压缩完成后，将文件转换为Base64字符串并拼接
                    StringBuilder result = new StringBuilder();
                    // A null or empty file list still calls onSuccess, with an empty string.
                    if (files != null && !files.isEmpty()) {
                        boolean isFirst = true; // 用于判断是否是第一个文件
                        for (File file : files) {
                            String base64String = "";
                            try {
                                // A file that fails to convert adds an empty string but keeps its
                                // separator, so three files with the second failing give "X,,Z".
                                base64String = CommUtil.getInstance().fileToBase64(file.getAbsolutePath());
                            } catch (Exception e) {
                                // 忽略异常，返回空字符串
                            }
                            // isFirst keeps a comma from leading the string.
                            if (isFirst) {
                                result.append(base64String);
                                isFirst = false;
                            } else {
                                result.append(",").append(base64String);
                            }

                        }
                    }
                    // 返回拼接后的Base64字符串
                    if (onCompressListener != null) {
                        onCompressListener.onSuccess(result.toString());
                    }
                }, throwable -> {
                    // Already handed to the listener by doOnError above.
                });
    }

    /**
     * 压缩结果的回调接口。
     */
    public interface OnCompressListener {
        /**
         * Receives the comma-separated Base64 strings in the order Luban returned the files.
         */
        void onSuccess(String data);
        void onError(Throwable throwable);
    }
}
