/*
 * Fetches a bitmap from a URL off the main thread and reports the outcome to a listener. Each
 * downloadImage call starts a new AsyncTask. Its background step calls CommUtil.downloadBitmap and
 * turns any exception into null. onPostExecute then runs on the main thread and calls
 * onDownLoadSuccess for a non-null bitmap, or onDownLoadFailed otherwise.
 */
package com.bribeto.emall.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * 根据图片的url获取图片的bitmap
 */
public class ImageDownLoadTaskUtil {
    private static ImageDownLoadTaskUtil instance;

    /**
     * Creates the instance on the first call and returns the same one after that. The instance
     * holds no state, so all calls share nothing but this object.
     */
    public static ImageDownLoadTaskUtil getInstance() {
        if (instance == null) {
            instance = new ImageDownLoadTaskUtil();
        }
        return instance;
    }

    /**
     * 根据监听调用接口(onDownLoadSuccess/onDownLoadFailed)回调处理
     *
     * @param url      图片位置url
     * @param listener Listener
     */
    public void downloadImage(String url, OnDownLoadImgListener listener) {
        // 启动图片下载的异步线程
        new ImageDownLoadTask(listener).execute(url);
    }


    /**
     * 回调接口
     */
    public interface OnDownLoadImgListener {
        // 下载成功后调用的方法
        void onDownLoadSuccess(Bitmap bitmap);

        // 下载失败后调用的方法
        void onDownLoadFailed();
    }


    /**
     * 异步下载图片线程
     */
    private static class ImageDownLoadTask extends AsyncTask<String, Integer, Bitmap> {

        /**
         * May be null, in which case the result is dropped without a callback.
         */
        private final OnDownLoadImgListener listener;

        @Override
        protected Bitmap doInBackground(String... params) {
            String url = params[0];
            // 获取图片的实例化对象
            try {
                // A null returned by downloadBitmap is reported as a failure, just like an
                // exception.
                return CommUtil.getInstance().downloadBitmap(url);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private ImageDownLoadTask(OnDownLoadImgListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                if (listener != null) {
                    listener.onDownLoadSuccess(result);
                }
            } else {
                if (listener != null) {
                    listener.onDownLoadFailed();
                }
            }
        }
    }
}
