/*
 * Records microphone audio into a file in a given directory and plays the latest recording back.
 * startRecord prepares a MediaRecorder and starts a Handler loop that every 100 ms reports a level
 * in decibels and the elapsed time, stopping at 60 seconds; cancelRecord, stopRecord and
 * stopRecordAndGetDuration tear the recorder down. startPlay plays recordFilePath and runs a
 * second loop reporting progress until playback ends. Both loops post to one Handler bound to the
 * constructing thread's looper.
 */
package com.bribeto.emall.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

public class AudioRecodingUtils {
    /**
     * 录制音频时长最大值60秒
     */
    private static int maxDuration = 60000;
    private MediaRecorder recorder;
    /**
     * With a reference of 1 the level is 20·log10(amplitude): an amplitude of 1000 gives 60 dB,
     * and an amplitude of 0 gives negative infinity.
     */
    private int referenceAmplitude = 1;
    private OnAudioStatusUpdateListener statusListener;
    private final Handler handler = new Handler();
    private Runnable recordUpdateRunnable;
    private String recordFilePath;
    private int recordTime = 0;
    private int updateInterval = 100;
    private String recordDir;
    private MediaPlayer player;
    private final Runnable playUpdateRunnable = () -> updatePlayProgress();

    public void setStatusListener(OnAudioStatusUpdateListener statusListener) {
        this.statusListener = statusListener;
    }

    public AudioRecodingUtils(String recordDir) {
        this.recordUpdateRunnable = () -> {
            updateRecordTime();
        };

        File dir = new File(recordDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        this.recordDir = recordDir;
    }

    /**
     * recordTime counts poll ticks, not wall time: it grows by 100 per tick, so 600 ticks reach
     * 60000 and call stopRecord. Without a status listener the count never advances and the loop
     * never stops the recording itself.
     */
    private void updateRecordTime() {
        if (recorder != null) {
            // getMaxAmplitude returns the peak since its previous call, so each tick measures
            // roughly the last 100 ms.
            double vuSize = 20.0D * Math.log10((double) recorder.getMaxAmplitude()
                    / (double) referenceAmplitude);

            if (statusListener != null) {
                LogUtil.logError("onUpdateTime",recordTime+"///"+maxDuration);
                if (recordTime < maxDuration) {
                    recordTime += updateInterval;
                    statusListener.onRecordUpdate(vuSize, recordTime);
                } else {
                    stopRecord();
                }
            }

            // Also posted on the tick that called stopRecord; that next run finds recorder null
            // and the loop ends.
            handler.postDelayed(recordUpdateRunnable, updateInterval);
        }
    }

    private void updatePlayProgress() {
        if (playUpdateListener == null) return;
        // Needs the player created by startPlay; repeats every 100 ms while playing and, once
        // playback ends, calls stop and drops pending posts.
        if (player.isPlaying()) {
            playUpdateListener.onPlayProgress();
            handler.postDelayed(playUpdateRunnable, updateInterval);
        } else {
            playUpdateListener.stop();
            handler.removeCallbacks(playUpdateRunnable);
        }
    }

    /**
     * 取消录制，同时会对文件进行删除操作
     */
    public void cancelRecord() {
        if (recorder == null) return;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, such
            // as right after start; the catch still resets and releases the recorder.
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        } catch (RuntimeException e) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }

        if (handler != null && recordUpdateRunnable != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(recordUpdateRunnable);
        }

        // The partial file is deleted and the path and time reset, so getRecordFilePath returns an
        // empty string afterwards.
        File file = new File(recordFilePath);
        if (file.exists()) {
            file.delete();
        }

        recordFilePath = "";
        recordTime = 0;
    }

    /**
     * 结束录制
     */
    public void stopRecord() {
        if (recorder == null) return;
        recordTime = 0;
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            // On success recordFilePath is kept, so startPlay can replay this recording; on
            // failure the file is deleted and the path cleared.
            statusListener.onRecordFinished(recordFilePath);
        } catch (RuntimeException e) {
            if (recorder != null) {
                recorder.reset();
                recorder.release();
            }
            recorder = null;
            //删除当前录制的音视频文件
            File file = new File(recordFilePath);
            if (file.exists()) {
                file.delete();
            }
            recordFilePath = "";
        }
    }

    /**
     * 获取当前录制的文件路径
     *
     * @return
     */
    public String getRecordFilePath() {
        return recordFilePath;
    }

    /**
     * 开始录制，录制文件路径为：recordDir+当前时间.mp3
     */
    public void startRecord() {
        // An existing recorder is reused; the stop paths null it, while the error paths below
        // leave a reset one.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }

        try {
            //设置音频录入源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置录制音频输出格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            //设置音频编码
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置录制音频文件存储路径
            File file = new File(recordDir, CommUtil.getInstance().formatDateTime(new Date())+ ".mp3");
            recordFilePath = file.getPath();
            recorder.setOutputFile(recordFilePath);
            // In milliseconds, the same 60000 that the polling loop counts toward.
            recorder.setMaxDuration(maxDuration);
            recorder.prepare();
            recorder.start();
            recordTime = 0;
            updateRecordTime();
        } catch (IllegalStateException e) {
            Log.i("fan", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            recorder.reset();
        } catch (IOException e) {
            Log.i("fan", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            recorder.reset();
        }
    }

    public void releasePlayer() {
        handler.removeCallbacks(playUpdateRunnable);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 结束录制并返回录制时长
     *
     * @return
     */
    public long stopRecordAndGetDuration() {
        if (recorder == null) return 0;
        // Taken from the tick count, so the duration is a multiple of 100 ms.
        long duration = recordTime;
        recordTime = 0;
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            statusListener.onRecordFinished(recordFilePath);
            // Cleared only after the listener has received the path.
            recordFilePath = "";

        } catch (RuntimeException e) {
            recorder.reset();
            recorder.release();
            recorder = null;
            //删除当前录制的音视频文件
            File file = new File(recordFilePath);
            if (file.exists()) {
                file.delete();
            }
            recordFilePath = "";
        }

        // Runs on both paths and passes the whole recordDir, not just this recording, to
        // deleteFileOrDirectory.
        CommUtil.getInstance().deleteFileOrDirectory(new File(recordDir));

        return duration;
    }

    /**
     * 开始播放文件
     *
     * @param context
     */
    public void startPlay(Context context) {
        // Any previous player and its progress loop are released first.
        releasePlayer();
        player = new MediaPlayer();
        if (player != null) {
            try {
                File file = new File(recordFilePath);
                // setDataSource takes the file descriptor, and the stream may be closed as soon as
                // that call returns, which try-with-resources does before prepare.
                try (FileInputStream fis = new FileInputStream(file)) {
                    player.setDataSource(fis.getFD());
                }
                player.prepare();
                player.start();
                // Starts the progress loop, which returns at once when no play listener is set.
                updatePlayProgress();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private AudioPlayUpdateListener playUpdateListener;

    public void setPlayUpdateListener(AudioPlayUpdateListener playUpdateListener) {
        this.playUpdateListener = playUpdateListener;
    }

    public interface AudioPlayUpdateListener {
        /**
         * 播放结束时回调
         */
        void stop();

        /**
         * 播放时回调，每100毫秒回调一次
         */
        void onPlayProgress();
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中…
         *
         * @param db      当前声音分贝
         * @param duration 录音时长
         */
        void onRecordUpdate(double db, long duration);

        /**
         * 录音结束，filePath为保存路径
         *
         * @param filePath
         */
        void onRecordFinished(String filePath);
    }
}
