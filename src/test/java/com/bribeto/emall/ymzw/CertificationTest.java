/*
 * Robolectric tests for the credit certification flow: a user whose real-name record is removed
 * from the seeded backend picks ID card photos, submits, passes the face check, and may then rent.
 * YuvImage is shadowed so that camera preview frames compress to a grey JPEG. The @Before method
 * registers two cameras, so the face screen finds one. photo() builds the card images and pick()
 * answers the album request the way the picker does. faceCheck() drives the surface, the preview
 * frame and the recording until the face screen finishes.
 */
package com.bribeto.emall.ymzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.FaceReadyActivity;
import com.bribeto.emall.module.comm.FaceRecActivity;
import com.bribeto.emall.module.lease.IndexActivity;
import com.bribeto.emall.module.ymzc.MyRealInfoActivity;
import com.bribeto.emall.module.ymzw.CreateYmzcOrderActivity;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;
import com.bribeto.emall.module.ymzw.YmzwProductInfoActivity;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import backend.BackendServer;

/** The credit certification: ID card photos read by the OCR stand-in, the face check, and renting after it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CertificationTest.CameraFrame.class)
public class CertificationTest {
    /** A camera preview frame (NV21) turned into a JPEG, as the device's codec does: its luminance as grey. */
    @Implements(YuvImage.class)
    public static class CameraFrame {
        /**
         * The YuvImage being compressed; its NV21 bytes are read directly.
         */
        @RealObject
        private YuvImage frame;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // One ARGB pixel per pixel of the crop rectangle.
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    // In NV21 the first width*height bytes are the Y plane, one byte per pixel, so
                    // row (top+y) and column (left+x) index it directly; & 0xff makes the byte
                    // unsigned (0..255). The chroma bytes after the plane are never read.
                    int l = frame.getYuvData()[(rect.top + y) * frame.getWidth() + rect.left + x] & 0xff;
                    // The same luminance goes into red, green and blue with full alpha, so l = 128
                    // gives 0xFF808080.
                    pixels[y * rect.width() + x] = 0xff000000 | l << 16 | l << 8 | l;
                }
            }
            // The result of Bitmap.compress becomes compressToJpeg's result.
            return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    /**
     * Key=value lines the card photo carries; the tests later look for the id number, name,
     * address and dates on screen.
     */
    private static final String FRONT = "name=李四\ngender=男\nnationality=汉\nbirthday=19920315\naddr=广东省深圳市福田区深南大道6008号\nid=440304199203151234";
    private static final String BACK = "qzjg=深圳市公安局福田分局\nvalid_date=20210301-20410301";

    /** A JPEG photo whose comment carries the card's printed text (what the OCR stand-in reads). */
    static File photo(String name, String cardText) throws Exception {
        // The picture content does not matter: a small 60x40 solid image, only the embedded text
        // does.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF90CAF9);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        byte[] text = cardText.getBytes(StandardCharsets.UTF_8);
        File file = new File(AppHarness.app().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The first two bytes are the JPEG start-of-image marker; the new segment must follow
            // it directly.
            out.write(bytes, 0, 2);
            // FF FE is the JPEG comment marker, followed by a big-endian 16-bit length that counts
            // its own two bytes plus the text, so 100 text bytes give 102 (0x00, 0x66); the text
            // must stay within 65533 bytes.
            out.write(new byte[]{(byte) 0xff, (byte) 0xfe, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
            out.write(text);
            // The rest of the original JPEG follows, so decoders skip the comment segment and
            // still read the image.
            out.write(bytes, 2, bytes.length - 2);
        }
        return file;
    }

    /** Taps a card side, picks from the album and hands back the photo as the picker does. */
    static void pick(Activity cert, int side, File photo) {
        // side is the view id of the card side to fill; tapping it opens the source popup.
        cert.findViewById(side).performClick();
        Rent.tap(Rent.popup(), "从手机相册选择");
        // The album request the app started for a result; the reply must carry the same request to
        // reach its handler.
        Intent album = shadowOf(cert).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(photo);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // RESULT_CODE_ITEMS with an ImageItem list is the shape the image picker returns, pointing
        // at the file by URI.
        shadowOf(cert).receiveResult(album, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Before
    public void aDeviceWithFrontAndBackCameras() {
        // Ids 0 and 1 with facing = id give one back-facing (CAMERA_FACING_BACK = 0) and one
        // front-facing (CAMERA_FACING_FRONT = 1) camera.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    @Test
    public void anUncertifiedUserCertifiesWithIdPhotosAndFaceThenMayRent() throws Exception {
        // Seeds the backend anew and signs in user 2.
        BackendServer server = Rent.signIn(2);
        // User 2 has not had the real-name check yet.
        server.state().real_names.removeIf(a -> a.uid == 2);
        // Granted up front so the camera, album and recording steps do not wait on permission
        // prompts.
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity detail = Rent.open(new Intent(AppHarness.app(), YmzwProductInfoActivity.class).putExtra("id", 3));
        assertTrue(Rent.shows(detail, "￥29.00/7天起"));
        detail.findViewById(R.id.ymzc_buy_spec).performClick();
        // Confirming the default specs; an uncertified user gets the 去认证 dialog instead of the
        // order page.
        Rent.tap(BottomDialogUtil.getInstance().getContentView(), "确定");
        Rent.tap(Rent.dialog("去认证").getWindow().getDecorView(), "去认证");

        Intent toCert = Rent.started(CreditCertificationActivity.class);
        // The certification screen receives the signed-in user's mobile number.
        assertEquals("13800000002", toCert.getStringExtra("mobile"));
        Activity cert = Rent.open(toCert);
        pick(cert, R.id.credit_certification_left_pic, photo("front", FRONT));
        // The id number appears only after the front photo has been read.
        assertTrue(Rent.shows(cert, "440304199203151234"));
        pick(cert, R.id.credit_certification_right_pic, photo("back", BACK));
        assertTrue(Rent.shows(cert, "深圳市公安局福田分局"));
        // The agreement must be ticked before submitting.
        Rent.tap(cert, "我已阅读并同意");
        Rent.tap(cert, "提交认证");

        Intent toFace = Rent.started(FaceReadyActivity.class);
        // The name read from the front photo is passed on to the face screen.
        assertEquals("李四", toFace.getStringExtra("name"));
        Activity ready = Rent.open(toFace);
        ready.findViewById(R.id.tv_right_record_video_look).performClick();
        Activity face = Rent.open(Rent.started(FaceRecActivity.class));
        faceCheck(face);
        // A finished face check also finishes the certification screen beneath it.
        assertTrue(AppHarness.await(face::isFinishing, 1000));
        assertTrue(cert.isFinishing());

        // The status after it: the product may be rented, and the certification shows what is on file.
        detail.findViewById(R.id.ymzc_buy_spec).performClick();
        Rent.tap(BottomDialogUtil.getInstance().getContentView(), "确定");
        Rent.started(CreateYmzcOrderActivity.class);
        Activity again = Rent.open(new Intent(AppHarness.app(), CreditCertificationActivity.class));
        // Reopened, the certification shows the validity and address it stored.
        assertTrue(Rent.shows(again, "20210301-20410301", "广东省深圳市福田区深南大道6008号"));
        // One record: the car rental and the lease count the user as real-named too.
        assertTrue(Rent.shows(Rent.open(new Intent(AppHarness.app(), MyRealInfoActivity.class)), "已实名认证"));
        assertTrue(Rent.shows(Rent.open(new Intent(AppHarness.app(), IndexActivity.class)), "李四"));
    }

    @Test
    public void aPhotoWithoutACardIsRefusedAndTheBackOfTheCardIsNeeded() throws Exception {
        // Same setup as above without RECORD_AUDIO, since this test never reaches the face check.
        Rent.signIn(2).state().real_names.removeIf(a -> a.uid == 2);
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity cert = Rent.open(new Intent(AppHarness.app(), CreditCertificationActivity.class).putExtra("mobile", "13800000002"));
        // Text without any card fields, so the front side is refused.
        pick(cert, R.id.credit_certification_left_pic, photo("landscape", "风景照"));
        Rent.awaitToast("未识别到身份证人像面，请重新上传");
        // A refused photo fills in nothing from the card.
        assertFalse(AppHarness.texts(cert.getWindow().getDecorView()).contains("李四"));

        pick(cert, R.id.credit_certification_left_pic, photo("front", FRONT));
        assertTrue(Rent.shows(cert, "李四"));
        Rent.tap(cert, "我已阅读并同意");
        Rent.tap(cert, "提交认证");
        // Only the front was given, so the empty issuing authority stops the submission.
        Rent.awaitToast("签发机关不能为空");
        // Drains every started intent; none may be the face screen.
        for (Intent i; (i = AppHarness.nextStarted()) != null; ) {
            assertFalse(i.getComponent().getClassName().equals(FaceReadyActivity.class.getName()));
        }
    }

    /**
     * The face check on a device with a front camera: the preview starts with the surface, one
     * frame is taken after the countdown, then a clip is recorded (the test writes the clip the
     * camera would) and sent.
     */
    static void faceCheck(Activity face) throws Exception {
        // The camera preview surface is the first child of cl_root.
        SurfaceView surface = (SurfaceView) ((ViewGroup) face.findViewById(R.id.cl_root)).getChildAt(0);
        // Robolectric never creates the surface itself; calling surfaceCreated on each registered
        // callback lets the screen open the camera and start its preview.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Reads the screen's private camera field to drive it.
        Camera camera = (Camera) ReflectionHelpers.getField(face, "camera");
        Camera.Parameters parameters = camera.getParameters();
        // Fixes the preview at 320x240 so the frame below has a matching size.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        assertTrue(Rent.shows(face, "正在人脸识别中"));
        // An NV21 frame is width*height*3/2 bytes: 320*240*3/2 = 115200, all zero, giving a black
        // frame.
        shadowOf(camera).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
        // videoPath is set once recording starts after the countdown; waits up to 8 s.
        assertTrue(AppHarness.await(() -> ReflectionHelpers.getField(face, "videoPath") != null, 8000));
        try (FileOutputStream clip = new FileOutputStream((String) ReflectionHelpers.getField(face, "videoPath"))) {
            // A minimal MP4 header (box size 24, type ftyp, brand mp42) so the clip file exists
            // with plausible content when it is sent.
            clip.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The recording stops after five seconds of the app's own polling.
        long end = System.currentTimeMillis() + 10000;
        // Each round advances the main looper clock by 100 ms and sleeps 20 ms so background
        // threads can run, for up to 10 s of wall time.
        while (!face.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
