/*
 * Builds a round record button in code that moves an MP3 recording through the states None,
 * InRecording, Pause and RecordingComplete, with a ring progress bar and an mm:ss label layered on
 * top. Tapping the start face checks microphone and storage permissions, creates a new .mp3 file
 * and recorder, and starts a one-second Handler tick. While recording, tapping the label pauses
 * and tapping the resume face continues. The tick counts elapsed seconds into the ring and the
 * label, and stops the recorder once maxSeconds is reached. bindLifecycle must be called before
 * recording starts. It pauses on the owner's stop and cancels an unfinished recording on destroy,
 * and each state change is reported to an optional listener as an int code.
 */
package com.bribeto.emall.widget.recording;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.czt.mp3recorder.MP3Recorder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Children are stacked in the order they are added: ring, start face, resume face, then the time
 * label on top. Visibility decides which one is shown and receives taps.
 */
public class RecordingButton extends FrameLayout {
    private FrameLayout startButton;
    //继续录音按钮
    private FrameLayout resumeButton;

    private TextView timeText;
    private CircleProgressBar progressBar;

    private RecordingLifecycleObserverAdapter lifecycleAdapter;
    private MP3Recorder recorder;

    //开始图标
    private int startIconRes;
    //继续图标
    private int continueIconRes;
    private ImageView startIcon;
    private ImageView resumeIcon;

    //当前状态
    private int state;
    //是否能点击
    private boolean clickable = true;
    /**
     * Seconds counted by ticks; only reset() and setCurrent change it other than the tick, so it
     * survives pause and continue.
     */
    private int elapsedSeconds = 0;
    /**
     * Defaults to 60 and can be overridden by the max_time attribute or setMaxTime; it is also the
     * ring's maximum.
     */
    private int maxSeconds = 60;

    /**
     * Absolute path of the current recording; null before the first recording and empty after
     * reset().
     */
    protected String recordingFilePath;

    public RecordingButton(@NonNull Context context) {
        this(context, null);
    }

    public RecordingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.state = RecordingButton.RecordingState.None.getCode();

        // Attributes are read before initViews because the views use maxSeconds, both icon
        // resources and the clickable flag.
        setupAttributes(attrs);
        initViews();
    }

    private void setupAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RecordingButton);
        maxSeconds = ta.getInt(R.styleable.RecordingButton_max_time, 60);

        startIconRes = ta.getResourceId(R.styleable.RecordingButton_icon_start, 0);
        continueIconRes = ta.getResourceId(R.styleable.RecordingButton_icon_continue, 0);
        clickable = ta.getBoolean(R.styleable.RecordingButton_enable,true);
        ta.recycle();
    }

    private void initViews() {
        setBackgroundColor(Color.TRANSPARENT);
        progressBar = new CircleProgressBar(getContext());
        // The ring's maximum equals maxSeconds, so each tick fills 1/maxSeconds of the circle.
        progressBar.setMaxProgress(maxSeconds);
        addView(progressBar);
        progressBar.setVisibility(GONE);
        LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        layoutParams.topMargin = JUtils.dpToPx(2);
        layoutParams.rightMargin = JUtils.dpToPx(2);
        layoutParams.bottomMargin = JUtils.dpToPx(2);
        layoutParams.leftMargin = JUtils.dpToPx(2);
        progressBar.setLayoutParams(layoutParams);

        startButton = new FrameLayout(getContext());

        startButton.setBackgroundResource(R.mipmap.icon_circle_normal);
        addView(startButton);
        layoutParams = (LayoutParams) startButton.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        startButton.setLayoutParams(layoutParams);

        startIcon = new ImageView(getContext());
        startIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        if(startIconRes != 0){
            startIcon.setImageResource(startIconRes);
        }
        startButton.addView(startIcon);
        layoutParams = (LayoutParams) startIcon.getLayoutParams();
        layoutParams.width = JUtils.dpToPx(27);
        layoutParams.height = JUtils.dpToPx(35);
        layoutParams.gravity = Gravity.CENTER;
        startIcon.setLayoutParams(layoutParams);

        resumeButton = new FrameLayout(getContext());
        addView(resumeButton);
        resumeButton.setVisibility(GONE);
        layoutParams = (LayoutParams) resumeButton.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        // The ring sits 2 dp in with a 3 dp stroke, so a 5 dp margin keeps the resume face just
        // inside it.
        layoutParams.topMargin = layoutParams.rightMargin = layoutParams.bottomMargin = layoutParams.leftMargin = JUtils.dpToPx(5);
        resumeButton.setLayoutParams(layoutParams);
        resumeButton.setBackgroundResource(R.drawable.un_select_bg);

        resumeIcon = new ImageView(getContext());
        resumeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        if(continueIconRes != 0){
            resumeIcon.setImageResource(continueIconRes);
        }
        resumeButton.addView(resumeIcon);
        layoutParams = (LayoutParams) resumeIcon.getLayoutParams();
        layoutParams.width = JUtils.dpToPx(20);
        layoutParams.height = JUtils.dpToPx(20);
        layoutParams.gravity = Gravity.CENTER;
        resumeIcon.setLayoutParams(layoutParams);

        timeText = new TextView(getContext());
        timeText.setTextSize(16);
        timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        timeText.setTypeface(Typeface.DEFAULT_BOLD);
        timeText.setBackgroundResource(R.drawable.un_select_bg);
        timeText.setGravity(Gravity.CENTER);
        addView(timeText);
        timeText.setVisibility(GONE);

        layoutParams = (LayoutParams) timeText.getLayoutParams();
        layoutParams.topMargin = layoutParams.rightMargin = layoutParams.bottomMargin = layoutParams.leftMargin = JUtils.dpToPx(5);
        timeText.setLayoutParams(layoutParams);

        // When enable is false no listeners are set, and only the public methods drive recording.
        if (clickable) {
            bindClickListeners();
        }

        elapsedSeconds = 0;
        progressBar.setProgress(0);
        timeText.setText(formatTime(elapsedSeconds));
    }

    /**
     * Re-binds or clears all three listeners to match the flag; the icons stay visible either way.
     */
    public void setEnable(boolean enabled) {
        this.clickable = enabled;
        bindClickListeners();
    }

    private void bindClickListeners() {
        if (clickable) {
            startButton.setOnClickListener(v -> {
                // When permissions are missing, this tap only starts the request, and the grant
                // callback taps again.
                if (!checkPermissions()) return;
                LogUtil.logError("RecordingButton", "点击图片按钮" + state);
                // In Pause or RecordingComplete a tap here does nothing; a finished recording
                // needs reset() first.
                if (RecordingState.None.getCode() == state) {
                    startRecording();
                } else if (RecordingState.InRecording.getCode() == state) {
                    pauseRecording();
                }
            });

            resumeButton.setOnClickListener(v -> {
                if (recorder == null) return;
                if (RecordingState.Pause.getCode() == state) {
                    continueRecording();
                }
            });
            timeText.setOnClickListener(v -> {
                if (recorder == null) return;
                if (RecordingState.InRecording.getCode() == state) {
                    pauseRecording();
                }
            });
        } else {
            startButton.setOnClickListener(null);
            resumeButton.setOnClickListener(null);
            timeText.setOnClickListener(null);
        }
    }

    private boolean checkPermissions() {
        if (AndPermission.hasPermission(getContext(), Permission.MICROPHONE)
                && AndPermission.hasPermission(getContext(), Permission.STORAGE)) {
            return true;
        }
        // Asks for both permissions together. The rationale is shown as a confirm dialog whose
        // buttons resume or cancel the request.
        Request request = AndPermission.with(getContext());
        request.permission(Permission.MICROPHONE, Permission.STORAGE);
        request.rationale((requestCode, rationale) -> {
            ConfirmDialogUtil.getInstance().show(getContext(), "提示", "我们需要您的麦克风和存储权限进行音频录制，是否继续开启？",
                    "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            rationale.resume();
                        }

                        @Override
                        public void onCancel() {
                            rationale.cancel();
                        }
                    }, "showStorageDialog");
        });
        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // On grant the click is replayed, so recording starts without a second tap.
                startButton.performClick();
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        });
        request.start();

        // Returns false so the caller stops here; the request finishes asynchronously.
        return false;
    }

    /**
     * 每次录制创建一个新的文件和录音器
     */
    private void createRecorder() {
        // The "mcf" cache location is used as a directory. The name joins a formatted timestamp
        // with a random UUID, so two recordings made in the same second get different files.
        File file = CommUtil.getInstance().getCacheFile(getContext(), "mcf");
        recordingFilePath = file.getAbsolutePath()
                + "/"
                + CommUtil.getInstance().formatDateTime(new Date())
                + UUID.randomUUID().toString()
                + ".mp3";
        // mkdir creates only the last path level.
        if(!file.exists()){
            file.mkdir();
        }
        file = new File(recordingFilePath);
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recorder = new MP3Recorder(new File(recordingFilePath));
    }

    public void startRecording() {
        // The observer must be bound first so that onStop and onDestroy can pause or cancel this
        // recording; without it this throws even in the None state.
        if (lifecycleAdapter == null) {
            throw new SecurityException("请先设置 addLifecycleObserver");
        }
        // Ignored in any state but None, so a completed recording needs reset() or
        // cancelRecording() before a new one.
        if (state != RecordingState.None.getCode()) {
            return;
        }

        try {
            // If start() throws an IOException nothing below runs: the state stays None and no
            // tick is posted.
            createRecorder();
            LogUtil.logError("RecordingButton", "startRecording");
            recorder.start();
            handler.postDelayed(tickTask, 1000);
            state = RecordingState.InRecording.getCode();
            startButton.setVisibility(GONE);
            resumeButton.setVisibility(GONE);
            timeText.setVisibility(VISIBLE);
            timeText.setText("00:00");
            progressBar.setVisibility(VISIBLE);
            if (stateListener != null) {
                stateListener.onStateChanged(RecordingState.InRecording.getCode());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * At or past maxSeconds a pause request ends the recording instead, with fromTimer false, so
     * the state becomes RecordingComplete.
     */
    public void pauseRecording() {
        if (recorder == null) return;
        if (state == RecordingState.InRecording.getCode()) {
            if (elapsedSeconds < maxSeconds) {
                LogUtil.logError("RecordingButton", "pauseRecording");
                recorder.setPause(true);
                handler.removeCallbacks(tickTask);
                state = RecordingState.Pause.getCode();
                startButton.setVisibility(GONE);
                resumeButton.setVisibility(VISIBLE);
                timeText.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                if (stateListener != null) {
                    stateListener.onStateChanged(RecordingState.Pause.getCode());
                }
            } else {
                stopRecording(false);
            }
        }
    }

    /**
     * elapsedSeconds is not reset, so the ring and the label continue from the paused value.
     */
    public void continueRecording() {
        if (recorder == null) return;
        if (state == RecordingState.Pause.getCode()) {
            LogUtil.logError("RecordingButton", "continueRecording");
            recorder.setPause(false);
            handler.postDelayed(tickTask, 1000);
            state = RecordingState.InRecording.getCode();
            startButton.setVisibility(GONE);
            resumeButton.setVisibility(GONE);
            timeText.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            if (stateListener != null) {
                stateListener.onStateChanged(RecordingState.InRecording.getCode());
            }
        }
    }

    /**
     * 停止录音，fromTimer 为 true 表示计时到达上限自动停止
     */
    public void stopRecording(boolean fromTimer) {
        // The recorder is stopped in any state. The listener call, tick removal and view changes
        // happen only while recording or paused.
        if(recorder != null) {
            recorder.stop();
        }

        if (state == RecordingState.InRecording.getCode() || state == RecordingState.Pause.getCode()) {
            if (stateListener != null) {
                // The listener gets RecordingComplete both for a manual stop and when the timer
                // reaches the limit.
                stateListener.onStateChanged(RecordingState.RecordingComplete.getCode());
            }

            handler.removeCallbacks(tickTask);

            // From the timer the state stays InRecording and the views are left as they are, with
            // the label showing for example 01:00 at max 60. A later tap on the label goes through
            // pauseRecording to stopRecording(false), which sets RecordingComplete.
            if (fromTimer) return;
            LogUtil.logError("RecordingButton", "stopRecording");
            state = RecordingState.RecordingComplete.getCode();
            startButton.setVisibility(GONE);
            resumeButton.setVisibility(GONE);
            timeText.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
        }
    }

    /**
     * 取消录音并且删除文件
     */
    public void cancelRecording() {
        // Without a recorder nothing is stopped, deleted or reset.
        if (recorder == null) return;
        LogUtil.logError("RecordingButton", "cancel");
        recorder.stop();
        // recordingFilePath still points at the current file here; reset() clears it afterwards.
        File file = new File(recordingFilePath);
        if(file.exists()){
            file.delete();
        }
        reset();
    }

    /**
     * Leaves the recorder object alone; the next startRecording builds a new recorder and a new
     * path.
     */
    public void reset() {
        LogUtil.logError("RecordingButton", "reset");
        handler.removeCallbacks(tickTask);
        state = RecordingState.None.getCode();
        startButton.setVisibility(VISIBLE);
        resumeButton.setVisibility(GONE);
        timeText.setVisibility(GONE);
        progressBar.setProgress(0);
        progressBar.setVisibility(GONE);
        elapsedSeconds = 0;
        recordingFilePath = "";
        if (stateListener != null) {
            stateListener.onStateChanged(RecordingButton.RecordingState.None.getCode());
        }
    }

    /**
     * 设置最大录制时间（秒）
     */
    public void setMaxTime(int maxSeconds) {
        // Accepts 1 through 60. The ring maximum is updated as well, but a running count keeps its
        // elapsed value.
        if (maxSeconds <= 0 || maxSeconds > 60) {
            throw new SecurityException("请输入1-60区间数字（包含首位，即最小1s最大60s）");
        }
        this.maxSeconds = maxSeconds;
        if (progressBar != null) {
            progressBar.setMaxProgress(maxSeconds);
        }
    }

    /**
     * The counter is incremented before the check. With maxSeconds 3 the ticks show 00:01, 00:02
     * and 00:03, the third tick stops the recorder, and no further tick is posted.
     */
    private void onTick() {
        elapsedSeconds++;
        LogUtil.logError("录音", "计时" + elapsedSeconds);
        progressBar.setProgress(elapsedSeconds);
        timeText.setText(formatTime(elapsedSeconds));
        if (elapsedSeconds >= maxSeconds) {
            //录制完成，不重置状态
            stopRecording(true);
            handler.removeCallbacks(tickTask);
        } else {
            handler.postDelayed(tickTask, 1000);
        }
    }

    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return (minutes < 10 ? ("0" + minutes) : minutes) + ":" + (seconds < 10 ? ("0" + seconds) : seconds);
    }

    /**
     * Moves the counter, the label and the ring to a given second without touching the recorder.
     */
    private void setCurrent(int sec) {
        elapsedSeconds = sec; // 单位：秒
        timeText.setText(formatTime(sec));
        progressBar.setProgress(sec);
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so ticks run on the UI
     * thread.
     */
    private final Handler handler = new Handler();
    private Runnable tickTask = () -> onTick();


    public String getRecordingFilePath() {
        return recordingFilePath;
    }

    /**
     * 绑定生命周期
     */
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            lifecycleAdapter = new RecordingLifecycleObserverAdapter(lifecycleOwner, new RecordingLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    // Only an unfinished recording is cancelled and its file deleted. One that
                    // reached maxSeconds or was completed keeps its file.
                    if ((state == RecordingState.InRecording.getCode() || state == RecordingState.Pause.getCode())
                            && elapsedSeconds < maxSeconds) {
                        cancelRecording();
                    }
                }

                @Override
                public void onStart(LifecycleOwner owner) {

                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    // pauseRecording does nothing unless the recorder is recording; at the limit
                    // it completes the recording instead.
                    pauseRecording();
                }
            });
            lifecycleOwner.getLifecycle().addObserver(lifecycleAdapter);
        }
    }


    /**
     * Receives the int codes of RecordingState, for example 1 for InRecording and 9 for
     * RecordingComplete.
     */
    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }

    private OnStateChangeListener stateListener;

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }

    public void setIcon_start(int icon) {
        startIconRes = icon;
        if (startIcon != null) {
            startIcon.setImageResource(icon);
        }
    }

    public void setIcon_continue(int iconContinue) {
        continueIconRes = iconContinue;
        if (resumeIcon != null) {
            resumeIcon.setImageResource(iconContinue);
        }
    }

    /**
     * 录制状态
     */
    public enum RecordingState {
        None(0, "无状态"),
        InRecording(1, "录音中"),
        Pause(2, "暂停"),
        RecordingComplete(9, "录音完成"),
        Error(-1, "异常");
        private int code;

        /**
         * Only the code is kept; the name argument is not stored.
         */
        RecordingState(int code, String name) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
