/*
 * Builds a horizontal audio player row in code: a play icon, a pause icon shown in its place while
 * playing, a horizontal progress bar that takes the spare width, and an elapsed/total time label.
 * setFilePath loads an http(s) URL or a local file into a new MediaPlayer and prepares it
 * synchronously, and the prepared callback fills in the duration. The playback position is tracked
 * by a one-second Handler tick that counts whole seconds itself rather than reading the player,
 * and it stops at the duration. play, pause and stop share the player, the second counter and the
 * tick task, and bindLifecycle ties pause and stop to the owner's stop and destroy events.
 */
package com.bribeto.emall.widget.recording;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 录音播放,使用方法：
 * 先调用 setFilePath 设置文件地址，然后调用 bindLifecycle(lifecycleOwner)
 */
public class AudioLayout extends LinearLayout {
    private ImageView playIcon;
    private ImageView pauseIcon;
    private ProgressBar progressBar;
    private TextView timeText;

    /**
     * Null before setFilePath, after stop() and after a failed prepare; play() checks for null and
     * returns.
     */
    private MediaPlayer mediaPlayer;

    private String filePath;
    //记录当前播放位置（秒）
    private int currentSecond = 0;
    //录音时长（秒）
    private int duration = 0;

    public AudioLayout(Context context) {
        this(context,null);
    }

    public AudioLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AudioLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 设置文件地址
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        prepareMediaPlayer();
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 初始化音频播放
     */
    @SuppressLint("SetTextI18n")
    private void prepareMediaPlayer(){
        // Each call stops the previous player, builds a new one and resets position and progress
        // to zero. The label and the bar maximum wait for the prepared callback.
        if(mediaPlayer != null){
            stop();
        }
        mediaPlayer = new MediaPlayer();
        currentSecond = 0;
        progressBar.setProgress(0);
        mediaPlayer.setOnPreparedListener((mp)->{
            // Milliseconds are truncated to whole seconds, so a 2,999 ms clip gets a duration of 2
            // and a bar maximum of 2.
            duration = mp.getDuration()/1000;
            progressBar.setMax(duration);
            LogUtil.logError("音频播放","时长"+formatTime(duration));

            timeText.setText("00:00/"+formatTime(duration));
        });
        try {
            // Only a prefix at index 0 counts as a URL. Any other string is opened as a File, and
            // a missing file ends in the IOException branch because FileNotFoundException is an
            // IOException.
            if(filePath.indexOf("http://") == 0 || filePath.indexOf("https://") == 0){
                mediaPlayer.setDataSource(filePath);
            }else{
                File file = new File(filePath);
                // MediaPlayer lets the caller close the descriptor once setDataSource returns, so
                // try-with-resources closes it before prepare() runs.
                try (FileInputStream fis = new FileInputStream(file)) {
                    mediaPlayer.setDataSource(fis.getFD());
                }
            }
            // prepare() blocks until ready. On an IOException the player is released and dropped,
            // so play() does nothing and the label keeps its old text.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initViews(){
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        playIcon = new ImageView(getContext());
        playIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        playIcon.setImageResource(R.mipmap.recording_play);
        addView(playIcon);

        // addView has already attached default LinearLayout params, so the cast holds and only the
        // size is overridden.
        LayoutParams layoutParams = (LayoutParams) playIcon.getLayoutParams();
        layoutParams.width = JUtils.dpToPx(11);
        layoutParams.height = JUtils.dpToPx(14);
        playIcon.setLayoutParams(layoutParams);

        pauseIcon = new ImageView(getContext());
        pauseIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        pauseIcon.setImageResource(R.mipmap.recording_pause);
        addView(pauseIcon);
        pauseIcon.setVisibility(GONE);

        layoutParams = (LayoutParams) pauseIcon.getLayoutParams();
        layoutParams.width = JUtils.dpToPx(11);
        layoutParams.height = JUtils.dpToPx(14);
        pauseIcon.setLayoutParams(layoutParams);

        // Passing the horizontal style attribute gives a determinate bar instead of the default
        // spinner.
        progressBar = new ProgressBar(getContext(),null,android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),R.drawable.activity_progressbar));
        addView(progressBar);

        layoutParams = (LayoutParams) progressBar.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        // Weight 1 lets the bar take all the width left over by the icons and the label.
        layoutParams.weight = 1;
        layoutParams.leftMargin = JUtils.dpToPx(10);
        layoutParams.rightMargin = JUtils.dpToPx(10);
        layoutParams.height = JUtils.dpToPx(6);
        progressBar.setLayoutParams(layoutParams);

        timeText = new TextView(getContext());
        timeText.setText("00:00/00:00");
        addView(timeText);

        layoutParams = (LayoutParams) timeText.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        timeText.setLayoutParams(layoutParams);

        playIcon.setOnClickListener((v)->{
            play();
        });
        pauseIcon.setOnClickListener((v)->{
            pause();
        });
    }

    /**
     * 开始播放
     */
    public void play(){
        if(mediaPlayer == null){
            return;
        }
        LogUtil.logError("音频播放","开始播放");
        mediaPlayer.start();
        // start() resumes from where pause() left off, so the counter is re-read from the player.
        // After a pause at 7.4 s it becomes 7, and the label keeps its last text until the next
        // tick.
        currentSecond = mediaPlayer.getCurrentPosition()/1000;
        if(currentSecond == 0){
            timeText.setText("00:00/"+formatTime(duration));
        }
        progressBar.setProgress(currentSecond);

        playIcon.setVisibility(GONE);
        pauseIcon.setVisibility(VISIBLE);
        // The first tick fires one second later, and onTick re-posts itself from then on.
        handler.postDelayed(tickTask,1000);
    }

    /**
     * Works with no player: the icons are still swapped back and the pending tick is removed,
     * while the player keeps its paused position.
     */
    public void pause(){
        LogUtil.logError("音频播放","暂停播放");
        if(mediaPlayer != null){
            mediaPlayer.pause();
        }
        playIcon.setVisibility(VISIBLE);
        pauseIcon.setVisibility(GONE);

        handler.removeCallbacks(tickTask);
    }

    /**
     * Releases the player, so play() does nothing afterwards until setFilePath prepares a new one.
     * prepareMediaPlayer also calls this to discard the previous player.
     */
    public void stop(){
        LogUtil.logError("音频播放","停止播放");
        currentSecond = 0;
        progressBar.setProgress(0);
        timeText.setText("00:00/00:00");
        playIcon.setVisibility(VISIBLE);
        pauseIcon.setVisibility(GONE);

        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        mediaPlayer = null;
        handler.removeCallbacks(tickTask);
    }

    /**
     * Counts one second per tick. With a duration of 3 the label shows 00:01, 00:02 and 00:03, and
     * on the fourth tick currentSecond equals the duration, so playback pauses and is rewound for
     * the next play().
     */
    private void onTick(){
        if(currentSecond >= duration){
            pause();
            mediaPlayer.seekTo(0);
        }else{
            ++currentSecond;
            timeText.setText(formatTime(currentSecond)+"/"+formatTime(duration));
            progressBar.setProgress(currentSecond);
            handler.postDelayed(tickTask,1000);
        }
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, normally the main thread,
     * so tick callbacks can update the views.
     */
    private final Handler handler = new Handler();
    private Runnable tickTask = ()->onTick();

    /**
     * 将秒格式化为字符串：02:35
     */
    private String formatTime(int seconds){
        int minutes = seconds/60;
        seconds = seconds%60;
        return (minutes<10?("0"+minutes):minutes)+":"+(seconds<10?("0"+seconds):seconds);
    }

    /**
     * 绑定生命周期
     */
    public void bindLifecycle(LifecycleOwner lifecycleOwner){
        // A null owner is ignored, and playback then stays unbound.
        if(lifecycleOwner != null){
            lifecycleAdapter = new RecordingLifecycleObserverAdapter(lifecycleOwner, new RecordingLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    stop();
                }

                @Override
                public void onStart(LifecycleOwner owner) {

                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    // Stopping the owner halts playback and the tick; onStart does nothing, so
                    // playback resumes only through play().
                    pause();
                }
            });
            lifecycleOwner.getLifecycle().addObserver(lifecycleAdapter);
        }
    }

    /**
     * Set only by bindLifecycle; nothing in this class removes it from the lifecycle.
     */
    private RecordingLifecycleObserverAdapter lifecycleAdapter;
}
