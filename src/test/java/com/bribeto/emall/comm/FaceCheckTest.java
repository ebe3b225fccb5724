package com.bribeto.emall.comm;

import static com.bribeto.emall.AppHarness.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.FaceReadyActivity;
import com.bribeto.emall.module.comm.FaceRecActivity;
import com.bribeto.emall.module.lease.RealNameCertificationActivity;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.ymzw.CertificationTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The face check past what the lease and ymzw certifications run through it: its countdown, a
 * clip the server refuses (the check starts over), a face it refuses (the screen says why and
 * closes), and the return to the lease screens once passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CertificationTest.CameraFrame.class)
public class FaceCheckTest {
    private BackendServer server;
    /** The countdown's clock: a second passes when the test says so. */
    private static final TestScheduler CLOCK = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        RxJavaHooks.setOnComputationScheduler(s -> CLOCK);
        // The phone of the certification tests: front and back cameras, frames encoded by CameraFrame.
        new CertificationTest().aDeviceWithFrontAndBackCameras();
    }

    @After
    public void realTime() {
        RxJavaHooks.reset();
    }

    private State.RealName signIn(int uid, int shopId) {
        State.User u = server.state().user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), u.username, u.mobile);
        CommUtil.getInstance().setDefaultShopId(shopId);
        return server.state().real_names.stream().filter(a -> a.uid == uid).findFirst().orElse(null);
    }

    /** Runs the main looper, its clock going on with the wall clock, until the condition holds (15 s at most). */
    private static boolean lasts(BooleanSupplier condition) {
        return AppHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, 15000);
    }

    private static String hint(Activity face) {
        return ((TextView) face.findViewById(R.id.face_rec_hint)).getText().toString();
    }

    /** The face check FaceReadyActivity opens once the camera, storage and microphone are allowed. */
    private static Activity faceCheckFrom(Intent ready) throws Exception {
        Activity page = open(ready);
        page.findViewById(R.id.tv_right_record_video_look).performClick();
        Intent toFace = AppHarness.startedAllowing(page);
        assertEquals(FaceRecActivity.class.getName(), toFace.getComponent().getClassName());
        Activity face = open(toFace);
        // The camera opens once the preview's surface is there.
        SurfaceView surface = surface(face);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return face;
    }

    /** The camera preview's surface, the first child of the screen's root. */
    private static SurfaceView surface(Activity face) {
        return (SurfaceView) ((ViewGroup) face.findViewById(R.id.cl_root)).getChildAt(0);
    }

    /** Home pressed: the preview's surface goes, and the camera is released with it. */
    private static void appGoesAway(Activity face) {
        SurfaceView surface = surface(face);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(surface.getHolder());
        }
    }

    /** The whole countdown at once, up to the wait for the next frame. */
    private static void countdownEnds(Activity face) {
        CLOCK.triggerActions();
        CLOCK.advanceTimeBy(5, TimeUnit.SECONDS);
        assertTrue(lasts(() -> hint(face).equals("正在人脸识别中...")));
    }

    /** After the countdown, second by second, the camera's next preview frame is the face sent. */
    private static void frameAfterTheCountdown(Activity face) {
        CLOCK.triggerActions();
        for (int left = 5; left > 0; left--) {
            String shown = "请对准镜头" + left + "s后自动开始";
            assertTrue(lasts(() -> hint(face).equals(shown)));
            CLOCK.advanceTimeBy(1, TimeUnit.SECONDS);
        }
        assertTrue(lasts(() -> hint(face).equals("正在人脸识别中...")));
        Camera camera = ReflectionHelpers.getField(face, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
    }

    /** The face check the lease's real-name form opens, up to the frame the server keeps and the clip that follows. */
    private static Activity leaseCheckUpToItsClip(State.RealName record) throws Exception {
        Activity face = faceCheckFrom(new Intent(AppHarness.app(), FaceReadyActivity.class)
                .putExtra("isFromUserClick", true).putExtra("isFrom", "FACE_AUTH_TYPE_LEASE"));
        frameAfterTheCountdown(face);
        assertTrue(lasts(() -> record.face_id != null));
        return face;
    }

    @Test
    public void aClipTheServerRefusesStartsTheCheckOverAndAPassLeavesTheLeaseScreens() throws Exception {
        State.RealName record = signIn(2, 2);
        // The ID card just kept, the face not checked yet.
        record.face_passed = false;
        // As the lease home opens the real-name form, which opens the face check once the ID card is kept.
        Activity realName = open(new Intent(AppHarness.app(), RealNameCertificationActivity.class)
                .putExtra("isFromUserClick", true));
        Activity face = leaseCheckUpToItsClip(record);
        String first = record.face_id;
        // The face picture's check is superseded while the clip is recorded: the clip is refused.
        record.face_id = "elsewhere";
        assertTrue(lasts(() -> "人脸识别已失效，请重试".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(record.face_passed || face.isFinishing());
        // The check starts over: the countdown again, then a new frame.
        frameAfterTheCountdown(face);
        assertTrue(lasts(face::isFinishing));
        assertTrue(record.face_passed);
        assertNotEquals(first, record.face_id);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // Asked from the lease home: the real-name form closes too and no contacts form opens.
        assertTrue(realName.isFinishing());
        for (Intent i; (i = AppHarness.nextStarted()) != null; ) {
            throw new AssertionError("started " + i);
        }
    }

    @Test
    public void aPhoneWithOnlyTheBackCameraChecksWithIt() throws Exception {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        signIn(2, 1);
        Activity face = faceCheckFrom(new Intent(AppHarness.app(), FaceReadyActivity.class)
                .putExtra("name", "李四").putExtra("id", "440304199203151234"));
        Camera camera = ReflectionHelpers.getField(face, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        countdownEnds(face);
        // The back camera sees an upright face turned: the top of the face is on the frame's left.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            Arrays.fill(frame, y * size.width, y * size.width + size.width / 4, (byte) 0xff);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(lasts(() -> ReflectionHelpers.getField(face, "compressedImagePath") != null));
        // The photo sent is upright: bright at the top, dark at the bottom.
        byte[] sent = Base64.decode((String) ReflectionHelpers.getField(face, "compressedImagePath"), Base64.DEFAULT);
        Bitmap photo = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertTrue(Color.red(photo.getPixel(photo.getWidth() / 2, 2)) > 200);
        assertTrue(Color.red(photo.getPixel(photo.getWidth() / 2, photo.getHeight() - 3)) < 60);
    }

    @Test
    public void aCountdownEndingWhileTheAppIsAwayLeavesTheReleasedCameraAlone() throws Exception {
        signIn(2, 1);
        Activity face = faceCheckFrom(new Intent(AppHarness.app(), FaceReadyActivity.class)
                .putExtra("name", "李四").putExtra("id", "440304199203151234"));
        Camera camera = ReflectionHelpers.getField(face, "camera");
        appGoesAway(face);
        assertTrue(shadowOf(camera).isReleased());
        countdownEnds(face);
        // A device throws when a released camera is handed a preview callback.
        assertNull(ReflectionHelpers.getField(shadowOf(camera), "previewCallback"));
    }

    @Test
    public void aClipRefusedWhileTheAppIsAwayStartsTheCountdownAgain() throws Exception {
        State.RealName record = signIn(2, 2);
        record.face_passed = false;
        Activity face = leaseCheckUpToItsClip(record);
        appGoesAway(face);
        record.face_id = "elsewhere";
        assertTrue(lasts(() -> "人脸识别已失效，请重试".equals(ShadowToast.getTextOfLatestToast())));
        CLOCK.triggerActions();
        assertTrue(lasts(() -> hint(face).equals("请对准镜头5s后自动开始")));
    }

    /** A phone whose recorder refuses the clip's size or audio source: start() fails, as on a device. */
    @Implements(MediaRecorder.class)
    public static class RecorderThatCannotStart extends ShadowMediaRecorder {
        @Override
        @Implementation
        protected void start() {
            throw new RuntimeException("start failed.");
        }
    }

    @Test
    @Config(shadows = RecorderThatCannotStart.class)
    public void aRecorderThatCannotStartStartsTheCountdownAgain() throws Exception {
        State.RealName record = signIn(2, 2);
        record.face_passed = false;
        Activity face = leaseCheckUpToItsClip(record);
        // The countdown is started from the recording's thread: the clock goes on until it shows.
        assertTrue(lasts(() -> {
            CLOCK.triggerActions();
            return hint(face).equals("请对准镜头5s后自动开始");
        }));
    }

    @Test
    public void aFaceTheServerRefusesIsSaidAndTheCheckClosesBackToTheCertification() throws Exception {
        signIn(2, 1);
        // No ID card kept: the face can be matched to nothing.
        server.state().real_names.removeIf(a -> a.uid == 2);
        Activity cert = open(new Intent(AppHarness.app(), CreditCertificationActivity.class)
                .putExtra("mobile", server.state().user(2).mobile));
        Activity face = faceCheckFrom(new Intent(AppHarness.app(), FaceReadyActivity.class)
                .putExtra("name", "李四").putExtra("id", "440304199203151234"));
        assertTrue(AppHarness.texts(face.getWindow().getDecorView()).contains("440304199203151234"));
        frameAfterTheCountdown(face);
        assertTrue(lasts(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String said = AppHarness.texts(dialog.getWindow().getDecorView());
        assertTrue(said, said.contains("请先上传身份证") && said.contains("我知道了"));
        assertEquals("失败失败", hint(face));
        dialog.findViewById(R.id.tv_btn_right).performClick();
        assertTrue(face.isFinishing());
        assertFalse(cert.isFinishing());
    }
}
