/*
 * Runs a face check that uploads one preview frame and then a short video through
 * FaceRecPresenter. A full-screen SurfaceView opens the camera, and a 5-step countdown starts.
 * onCompleted arms a one-shot preview callback; WriteTask turns that frame into a rotated,
 * mirrored JPEG, which uploadFaceImage sends. showFaceAuth stores the returned id and records on a
 * new thread. A 100 ms poll stops recording after 5 s, and VedioToBase64Task encodes the file for
 * uploadVideo. Success closes related screens, while showSubmitError releases the recorder and
 * restarts preview and countdown.
 */
package com.bribeto.emall.module.comm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.FaceAuthEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.module.comm.presenter.FaceRecPresenter;
import com.bribeto.emall.module.comm.presenter.FaceRecView;
import com.bribeto.emall.module.lease.RealNameCertificationActivity;
import com.bribeto.emall.module.lease.RealNameCertificationResultActivity;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class FaceRecActivity extends BaseActivity implements FaceRecView {

    @BindView(R.id.face_rec_hint)
    TextView faceRecHint;
    @BindView(R.id.face_rec_name)
    TextView faceRecName;
    @BindView(R.id.face_rec_id)
    TextView faceRecId;

    @BindView(R.id.cl_root)
    RelativeLayout clRoot;

    /**
     * Opened in surfaceCreated and set to null in surfaceDestroyed or onDestroy, so the methods
     * that use it check for null first.
     */
    private Camera camera;
    /** The id the camera was opened with; the preview, face frame and clip are turned for it. */
    private int cameraId;
    private SurfaceView surfaceView;
    private MediaRecorder mediaRecorder;
    private FaceRecPresenter faceRecPresenter;
    /**
     * Runs the delayed unmute and the 100 ms recording poll; prepareCamera replaces it each time
     * the camera opens, and the poll posts to whichever instance the field holds at that moment.
     */
    private SoundHandler soundHandler;

    /**
     * Taken from the face-image response and sent with the video in uploadVideo; it stays null if
     * that response carried no data.
     */
    private String faceAuthId;
    /**
     * Set right after mediaRecorder.start; pollRecordingStatus measures elapsed time against it.
     */
    private long recordStartTime;
    private String videoPath;
    /**
     * Written by saveBitmapAsJpeg on the WriteTask background thread and read by uploadFaceImage
     * after onPostExecute returns to the main thread.
     */
    private String compressedImagePath;
    private String fromPage = "";
    private boolean isFromUserClick = false;

    /** 标识相机预览是否已经启动。*/
    private boolean previewStarted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_rec;
    }

    @Override
    protected void initViews() {
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        fromPage = getIntent().getStringExtra("isFrom");
        isFromUserClick = getIntent().getBooleanExtra("isFromUserClick", false);
        faceRecName.setText(name);
        faceRecId.setText(id);
    }

    @Override
    protected void initData() {
        // Created on the main thread, so its callbacks run there.
        soundHandler = new SoundHandler();

        //创建用于相机预览的 SurfaceView
        surfaceView = new SurfaceView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        //设置 surfaceView 的宽和高，我们是全屏的。
        surfaceView.setLayoutParams(params);
        //我们处于最底层，第一个位置
        clRoot.addView(surfaceView, 0);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        //Surface 透明
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        // The camera opens only once the surface exists, through surfaceCallback, so camera start
        // and the countdown below run independently.
        surfaceHolder.addCallback(surfaceCallback);

        faceRecPresenter = new FaceRecPresenter(this,this);
        // Starts a countdown of 5 in the presenter; showCountdown puts each value into the hint as
        // seconds.
        faceRecPresenter.startCountdown(5);
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // The facing constant serves as the camera id: 1 (front) when the device has more
                // than one camera, 0 (back) otherwise; every later orientation step reads
                // cameraId.
                if (Camera.getNumberOfCameras() > 1) {
                    cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } else {
                    cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                }
                camera = Camera.open(cameraId);
                // prepareCamera runs after open, so the camera field it checks is already set.
                prepareCamera();
                //设置相机预览方向
                setCameraDisplayOrientation(FaceRecActivity.this, cameraId, camera);
                //关闭拍照快门声音
                camera.enableShutterSound(false);
                //把摄像头的预览放在 surfaceView 上
                camera.setPreviewDisplay(holder);
                //开始预览
                camera.startPreview();
                // surfaceDestroyed and onDestroy release the camera only while this is true.
                previewStarted = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The surface goes away when the screen leaves the foreground; surfaceCreated opens
            // and previews the camera again when it returns.
            if (camera != null && previewStarted) {
                try {
                    //停止预览
                    camera.stopPreview();
                    //停止回调
                    camera.setPreviewCallback(null);
                    //释放资源
                    camera.release();
                    // A countdown that ends while the app is away then finds no camera to use.
                    camera = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    private Camera.PictureCallback pictureCallback = (data, camera) -> {
        //异步线程保存照片
        new WriteTask(FaceRecActivity.this, camera).execute(data);
    };

    @Override
    protected void onDestroy() {
        // The camera is released here only if surfaceDestroyed has not already done it, since that
        // path sets the field to null.
        faceRecPresenter.onDestroy();
        releaseRecorder();
        if (camera != null && previewStarted) {
            try {
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        super.onDestroy();
    }

    @Override
    public void showCountdown(Integer countdown) {
        // For example, a countdown of 3 shows 请对准镜头3s后自动开始.
        faceRecHint.setText("请对准镜头".concat(String.valueOf(countdown).concat("s后自动开始")));
    }

    @Override
    public void showError(String msg) {
        faceRecHint.setText("失败失败");
        // Confirm closes this screen, and cancel does nothing.
        ConfirmDialogUtil.getInstance().show(this, "提示", msg,"","我知道了", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                FaceRecActivity.this.finish();
            }
            @Override
            public void onCancel() {

            }
        },"showTipDialog");
    }

    @Override
    public void showFaceAuth(FaceAuthEntity auth) {
        FaceAuthEntity.DataBean data = auth.getData();
        if(data != null) {
            // A response without data leaves faceAuthId unchanged, null on the first pass, and
            // recording still starts.
            faceAuthId = data.getId();
        }
        // Recorder setup runs off the main thread; the error path in startRecording returns to the
        // main thread through runOnUiThread.
        new Thread(()->startRecording(cameraId)).start();

    }

    @Override
    public void showSubmitResult(NomalEntity entity) {
        ToastUtils.show("认证成功");
        // After a normal finish stopRecording has already nulled the recorder, so this does
        // nothing.
        releaseRecorder();
        EventBus.getDefault().post(new EventModel.FaceCheckSuccess());
        // In the lease flow this closes the real-name and ready screens and, unless the user
        // opened the check by a click, opens the result screen with isShowAddContact false. Any
        // other fromPage, null included, closes the ready and credit screens.
        if("FACE_AUTH_TYPE_LEASE".equals(fromPage)){
            finishActivity(RealNameCertificationActivity.class);
            finishActivity(FaceReadyActivity.class);
            if(!isFromUserClick) {
                startActivity(new Intent(this, RealNameCertificationResultActivity.class).putExtra("isShowAddContact", false));
            }
        }else{
            finishActivity(FaceReadyActivity.class);
            finishActivity(CreditCertificationActivity.class);
        }
        finish();
    }

    @Override
    public void onCompleted() {
        faceRecHint.setText("正在人脸识别中...");
        // Arms one-shot capture: the callback takes the next preview frame and clears
        // captureEnabled. With no camera, nothing is captured.
        faceRecPresenter.cancelCountdown();
        if (camera != null) {
            captureEnabled = true;
            camera.setPreviewCallback(previewCallback);
        }
    }

    @Override
    public void showSubmitError() {
        releaseRecorder();
        // Retry path: preview and countdown restart, so onCompleted captures a fresh frame. A
        // camera released while the app is away is opened and previewed again with the surface.
        if (camera != null) {
            camera.startPreview();
        }
        faceRecPresenter.startCountdown(5);
    }

    /**
     * 释放录像资源
     */
    private void releaseRecorder() {
        // stop throws a RuntimeException when the recorder holds no valid recording; the catch
        // still resets and releases it, so the field always ends as null.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            } catch (RuntimeException e) {
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                }
                mediaRecorder = null;
            }
        }
    }

    /**
     * Turns one preview frame into the saved JPEG off the main thread. The activity is held
     * weakly, so the task does no work if the activity is gone, and it skips the upload when no
     * path comes back.
     */
    private static class WriteTask extends AsyncTask<byte[], Integer, String> {
        private WeakReference<FaceRecActivity> activityWeakReference;
        /**
         * Camera from the preview callback, read only for its preview size.
         */
        private Camera camera;

        WriteTask(FaceRecActivity activity, Camera camera) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.camera = camera;
        }

        @Override
        protected String doInBackground(byte[]... params) {
            FaceRecActivity faceRecActivity = activityWeakReference.get();
            if (null != faceRecActivity) {
                // The 90 is ignored for the front camera; rotateAndMirrorBitmap uses orientation
                // only for the back camera, the one opened on a phone with a single camera.
                Bitmap bitmap = faceRecActivity.previewFrameToBitmap(params[0], camera);
                return faceRecActivity.rotateAndMirrorBitmap(faceRecActivity.cameraId, 90, bitmap);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String filePath) {
            FaceRecActivity faceRecActivity = activityWeakReference.get();
            // filePath is the value saveBitmapAsJpeg returned; if it is null, no image is
            // uploaded.
            if (null != faceRecActivity && filePath != null) {
                faceRecActivity.uploadFaceImage();
            }
        }
    }


    /**
     * Base64-encodes the finished video off the main thread, then uploads it on the main thread;
     * any exception gives null, and nothing is uploaded.
     */
    private static class VedioToBase64Task extends AsyncTask<String, Integer, String> {
        private WeakReference<FaceRecActivity> activityWeakReference;

        VedioToBase64Task(FaceRecActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... params) {
            FaceRecActivity faceRecActivity = activityWeakReference.get();
            if (null != faceRecActivity) {
                try {
                    return CommUtil.getInstance().fileToBase64(params[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String base64) {
            FaceRecActivity faceRecActivity = activityWeakReference.get();
            if (null != faceRecActivity && base64 != null) {
                faceRecActivity.uploadVideo(base64);
            }
        }
    }

    private void uploadFaceImage() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // Sends compressedImagePath, so it must run after saveBitmapAsJpeg has finished, as
        // WriteTask.onPostExecute ensures.
        faceRecPresenter.requestFaceAuth(uid, shopId, compressedImagePath, "faceAuth", 1);
    }

    private void uploadVideo(String base64) {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // faceAuthId from showFaceAuth is sent along with the video; it is null if that response
        // had no data.
        faceRecPresenter.submitFaceData(uid, shopId, base64, "mp4", faceAuthId, "spAuth", 1);
    }

    /**
     * 暂时静音系统声音并设置相机参数
     */
    private void prepareCamera() {
        // Mutes the system stream while the camera starts; the runnable posted below unmutes it
        // 1000 ms later.
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if(mAudioManager != null){
            mAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        }
        // 1秒后恢复系统声音
        soundHandler = new SoundHandler();
        soundHandler.postDelayed(() -> {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if(audioManager != null){
                audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            }
        },1000);
        if (camera != null) {
            Camera.Parameters mParameters = camera.getParameters();
            //设置照片保存成jpeg格式
            mParameters.setPictureFormat(ImageFormat.JPEG);
            //设置自动对焦
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
    }

    /**
     * 开始录像
     */
    public void startRecording(int cameraType) {

        // A recorder left over from an earlier attempt is reused; the reset below clears its
        // previous setup.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();// 创建mediarecorder对象
        }
        // MediaRecorder.setCamera needs the camera unlocked first so the recorder can take it
        // over; the catch below locks it back if setup fails.
        if (camera != null) {
            //设置相机预览方向
            setCameraDisplayOrientation(FaceRecActivity.this, cameraId, camera);
            //先解锁相机
            camera.unlock();
            mediaRecorder.reset();
            //mediaRecorder与camera绑定
            mediaRecorder.setCamera(camera);
        }
        try {
            // 设置音频采集方式
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            //设置视频的采集方式
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // 设置文件的输出格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); //aac_adif， aac_adts， output_format_rtp_ avp， output_format_mpeg2ts ，webm
            // 设置音频的编码格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//aac_eld， amr_nb， amr_wb, he_aac， aac
            // 设置视频的编码格式
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);//default， h263， h264 或者 mpeg4_sp
            // 设置视频的分辨率
            mediaRecorder.setVideoSize(640, 480);
            // 3 * 1024 * 1024 = 3,145,728 bits per second, at 24 fps and 640x480.
            mediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
            mediaRecorder.setVideoFrameRate(24);

            // showFaceAuth passes the id of the camera opened, CAMERA_FACING_FRONT (1) on a phone
            // with two. E.g. a portrait screen at ROTATION_0 gives 90 here, so the front camera's
            // hint becomes 180.
            int orientation = getDisplayRotation(FaceRecActivity.this);
            Log.e("++++", "orientation=" + orientation);
            Log.e("++++", "mCameraId=" + cameraType);
            // Front camera: 90, 180 or 270 gives a hint of 180, and 0 gives 0. Back camera: only
            // 90 sets a hint (90); any other value leaves the recorder's default.
            if (cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (orientation == 270 || orientation == 90 || orientation == 180) {
                    mediaRecorder.setOrientationHint(180);// 设置视频图像的输出方向
                } else {
                    mediaRecorder.setOrientationHint(0);// 设置视频图像的输出方向
                }
            } else {
                if (orientation == 90) {
                    mediaRecorder.setOrientationHint(90);// 设置视频图像的输出方向
                }
            }
            //限制录制时长
            mediaRecorder.setMaxDuration(5 * 1000);
            // The recorder draws its preview onto the same surface the camera preview uses.
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface()); // 设置预览
            //创建保存录制视频的视频文件
            File dirVedio = CommUtil.getInstance().getCacheFile(getApplicationContext(), "vedio");
            if (!dirVedio.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dirVedio.mkdirs();
            }
            // The file name comes from generateFileName plus .mp4 in the vedio cache folder; the
            // path is kept so stopRecording can pass it to the listener.
            File file = new File(dirVedio, CommUtil.getInstance().generateFileName() + ".mp4");
            videoPath = file.getPath();
            //设置视频文件输出的路径
            mediaRecorder.setOutputFile(videoPath);
            //准备录制
            mediaRecorder.prepare();
            //开始录制
            mediaRecorder.start();
            //记录开始录制的时间
            recordStartTime = System.currentTimeMillis();
            // The first poll runs on this recording thread; later polls run through soundHandler
            // on the main thread.
            pollRecordingStatus(statusListener);

        } catch (Exception e) {
            // No video is produced: the recorder goes, the camera unlocked above is locked back to
            // the app, and the retry path restarts preview and countdown on the main thread.
            e.printStackTrace();
            releaseRecorder();
            if (camera != null) {
                camera.lock();
            }
            runOnUiThread(this::showSubmitError);
        }
    }

    /**
     * Gives the degree value startRecording uses for its orientation hint: ROTATION_0 → 90,
     * ROTATION_90 → 0, ROTATION_180 → 270 and ROTATION_270 → 180. If the display's real shape
     * disagrees with the portrait or landscape shape expected for that rotation, 270 is added mod
     * 360; for example ROTATION_0 on a display wider than tall gives (90 + 270) % 360 = 0.
     */
    public int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;
        boolean expectPortrait = false;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 0;
                expectPortrait = false;
                break;
            case Surface.ROTATION_180:
                degrees = 270;
                expectPortrait = true;
                break;
            case Surface.ROTATION_270:
                degrees = 180;
                expectPortrait = false;
                break;
            default:
                degrees = 90;
                expectPortrait = true;
                break;
        }
        boolean isDisplayPortrait = display.getHeight() > display.getWidth();
        if (isDisplayPortrait != expectPortrait) {
            degrees = (degrees + 270) % 360;
        }
        return degrees;
    }

    /**
     * 设置预览方向
     */
    private void setCameraDisplayOrientation(AppCompatActivity activity, int cameraId, Camera camera) {
        // Combines the sensor's mounting angle with the screen rotation. Front camera: (sensor +
        // degrees) % 360, then (360 − result) % 360 to undo the mirror; sensor 270 at ROTATION_0
        // gives 270, then 90. Back camera: (sensor − degrees + 360) % 360; sensor 90 at
        // ROTATION_90 gives 0.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;

            case Surface.ROTATION_270:
                degree = 270;
                break;

        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degree) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degree + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    //获取视频状态
    private void pollRecordingStatus(OnVedioStatusUpdateListener listener) {
        //当mediaRecorder不为空时再轮训
        if (mediaRecorder != null) {
            //视频分贝
            double ratio = (double) mediaRecorder.getMaxAmplitude() / 1;
            // Dividing by 1 leaves the amplitude unchanged; 20·log10 turns it into decibels
            // relative to 1, so amplitude 1000 gives 60. Amplitude 0 gives negative infinity,
            // which only reaches onRecordingProgress, and that method ignores it.
            double dbCount = 20 * Math.log10(ratio);
            // Both callers pass statusListener.
            if (listener != null) {
                //每次循环获取时长和分贝值
                if (System.currentTimeMillis() - recordStartTime < 1000 * 5) {
                    listener.onRecordingProgress(dbCount, (System.currentTimeMillis() - recordStartTime));
                    // Under 5 s the poll reports progress and runs again in 100 ms; at 5 s or more
                    // it stops. The video therefore lasts about 5 s plus up to one polling
                    // interval.
                    soundHandler.postDelayed(statusUpdateTask, 100);
                } else {
                    stopRecording();
                    soundHandler.removeCallbacks(statusUpdateTask);
                }
            }

        }
    }

    /**
     * 定义一个接口
     */
    public interface OnVedioStatusUpdateListener {
        /**
         * @param db       分贝进度
         * @param duration 时长
         */
        void onRecordingProgress(double db, long duration);

        /**
         * Called from stopRecording with videoPath, only after the recorder stopped successfully.
         */
        void onRecordingFinished(String vedioFilePath);
    }

    //定义一个任务，每100毫秒轮询获取录制状态
    private Runnable statusUpdateTask = new Runnable() {
        @Override
        public void run() {
            pollRecordingStatus(statusListener);
        }
    };

    /**
     * 定义一个接口的实现子类，实现接口方法
     */
    private class RecVedioStatusUpdateListener implements OnVedioStatusUpdateListener {
        @Override
        public void onRecordingProgress(double db, long duration) {
        }

        @Override
        public void onRecordingFinished(String vedioFilePath) {
            // Starts the Base64 conversion of the recorded file, which ends in uploadVideo.
            new VedioToBase64Task(FaceRecActivity.this).execute(vedioFilePath);
        }
    }

    //接口实现
    private OnVedioStatusUpdateListener statusListener = new RecVedioStatusUpdateListener();

    /**
     * Empty subclass; it uses the looper of the thread that creates it, and both initData and
     * prepareCamera create it on the main thread.
     */
    private static class SoundHandler extends Handler {
    }

    /**
     * 停止录像并回调视频路径
     */
    public void stopRecording() {
        // Once the recorder is gone, later calls return at once, so the listener fires at most
        // once per recording.
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            // Reached only when stop succeeds; if stop throws, the recorder is discarded and no
            // video is passed on.
            statusListener.onRecordingFinished(videoPath);
        }catch (RuntimeException stopException){
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
            }
            mediaRecorder = null;
        }

    }

    /**
     * 旋转照片并镜像.
     *
     * @param cameraFacing 1为前置摄像头.
     * @param orientation  相机旋转角度.
     * @param bitmap       Raw bitmap
     * @return 保存照片的路径
     */
    private String rotateAndMirrorBitmap(int cameraFacing, int orientation, Bitmap bitmap) {
        // Back camera with orientation 90 rotates by 90°; the front camera rotates by 270° (−90 +
        // 360) and is then flipped horizontally; any other combination keeps the frame as it is.
        // The result is saved as JPEG and its path returned.
        Matrix matrix = new Matrix();
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK && orientation == 90) {
            matrix.postRotate(90);
        }

        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postRotate(-90 + 360);
        }

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            //进行镜像
            Matrix mirrorMatrix = new Matrix();
            mirrorMatrix.postScale(-1, 1);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), mirrorMatrix, true);
        }
        //保存图片到路径下
        return saveBitmapAsJpeg(this, result);
    }

    /**
     * 保存Bitmap为Jpeg.
     *
     * @param context 上下文
     * @param bitmap  图片
     * @return 保存后的路径
     */
    public String saveBitmapAsJpeg(Context context, Bitmap bitmap) {
        //字节数组输出流 ByteArrayOutputStream，它实现了以块的大小来缓存数据，当数据写入完毕后，自动的扩展缓冲区
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100; the bytes are written to a new file in the compress cache folder, and
        // compressAndEncodeImage then produces the path stored in compressedImagePath.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        //获取保存图片的目录
        File dirCompress = CommUtil.getInstance().getCacheFile(context, "compress");
        if (!dirCompress.exists()) {
            dirCompress.mkdirs();
        }
        File imageFile = new File(dirCompress, CommUtil.getInstance().generateFileName().concat(".jpeg"));
        try {
            //字节输出流通向文件
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            //一个byteArrayInputStream 包含一个内部缓冲区，该缓冲区包含从流中读取的字节，通过read()方法读取流字节
            InputStream inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            // Copies the in-memory JPEG to the file in chunks of 100 × 1024 bytes.
            byte[] buffer = new byte[1024 * 100];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, count);
            }
            //压缩图片
            compressedImagePath = CommUtil.getInstance().compressAndEncodeImage(this, imageFile.getAbsolutePath(), 100);
            fileOutputStream.close();
            byteArrayOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled in every case, so callers must not use it after this returns.
            bitmap.recycle();
        }
        // If an exception occurs, this returns whatever compressedImagePath already held, possibly
        // null.
        return compressedImagePath;
    }

    /**
     * Armed in onCompleted and cleared by the first frame after that; frames arrive only once
     * onCompleted installs previewCallback.
     */
    private boolean captureEnabled = true;

    /**
     * 预览图像回调方法，只截取一帧.
     */
    private Camera.PreviewCallback previewCallback = (data, camera) -> {
        // The callback stays installed, so later frames are ignored until a retry's onCompleted
        // arms capture again.
        if (captureEnabled) {
            captureEnabled = false;
            new WriteTask(FaceRecActivity.this, camera).execute(data);
        }
    };

    /**
     * @param data    输入预览帧
     * @param camera  相机
     * @return 返回一个 Bitmap
     */
    public Bitmap previewFrameToBitmap(byte[] data, Camera camera) {
        // Returns null for a missing frame or camera.
        if (data == null || camera == null){
            return null;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Reads the camera's current preview size, which must match the frame bytes for decoding.
        return this.convertPreviewFrameToBitmap(data, parameters.getPreviewSize());
    }

    /**
     * @param data        输入预览帧
     * @param previewSize 预览尺寸
     * @return 返回一个 Bitmap
     */
    private Bitmap convertPreviewFrameToBitmap(byte[] data, Camera.Size previewSize) {
        try {
            // Treats the frame as NV21, the default preview format, compresses the whole frame to
            // JPEG at quality 100 and decodes that into a Bitmap; any exception returns null.
            YuvImage image = new YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 100, stream);
            Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            stream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
