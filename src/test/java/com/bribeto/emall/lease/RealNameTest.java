/*
 * Runs the identity check from the lease home as user 1, and the contacts form as user 2. Two
 * Robolectric shadows fill gaps in the emulated phone: one turns camera frames into JPEGs, and one
 * makes a stopped recording leave a file. The card photos are JPEGs with text placed in a comment
 * segment, which the app reads back after the OCR camera returns. The face check is driven by
 * hand: camera infos are registered, the surface callbacks are fired, one frame is fed in, and the
 * main looper is advanced until the screen finishes. A PhoneBook content provider feeds the
 * contact chooser.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.MediaRecorder;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.FaceReadyActivity;
import com.bribeto.emall.module.comm.FaceRecActivity;
import com.bribeto.emall.module.lease.ChooseContactActivity;
import com.bribeto.emall.module.lease.IndexActivity;
import com.bribeto.emall.module.lease.RealNameCertificationResultActivity;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.module.lease.RealNameCertificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.State;

/** Job 2: verifying identity from the lease home: ID card photos, face check, then contacts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealNameTest.PhoneJpegEncoder.class, RealNameTest.PhoneRecorder.class})
public class RealNameTest {

    /** The phone's camera frame encoder, which Robolectric lacks: the frame's luma as a grey JPEG. */
    @Implements(YuvImage.class)
    public static class PhoneJpegEncoder {
        /**
         * Robolectric injects the real YuvImage here, so its data, width and strides can be read.
         */
        @RealObject
        private YuvImage frame;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // The output covers only rect, not the whole frame.
            Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            byte[] yuv = frame.getYuvData();
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    // Only the leading luma plane is read, with the frame width as the row stride:
                    // for width 640, rect at (0,0), pixel (2,1) reads index 1*640+2 = 642.
                    int luma = yuv[(rect.top + y) * frame.getWidth() + rect.left + x] & 0xff;
                    // Multiplying by 0x010101 copies the luma byte into red, green and blue, so
                    // luma 0x80 gives opaque grey 0xff808080.
                    bitmap.setPixel(x, y, 0xff000000 | luma * 0x010101);
                }
            }
            // The result is whatever Bitmap.compress returns, with the app's quality passed
            // through.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    /** The phone's video recorder: a stopped recording leaves its file where it was told to. */
    @Implements(MediaRecorder.class)
    public static class PhoneRecorder extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // A fixed non-zero amplitude, so anything reading the recorder sees sound rather than
            // silence.
            return 1200;
        }

        @Override
        @Implementation
        protected void stop() {
            // The parent shadow's stop runs first so its state changes still happen.
            super.stop();
            // A fixed twelve-byte header is written to the output path the app set, so a non-empty
            // file exists after stop.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            } catch (java.io.IOException e) {
                // stop() declares no checked exceptions, so a write failure is rethrown as
                // unchecked and fails the test.
                throw new IllegalStateException(e);
            }
        }
    }
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // User 1 is the one whose real-name record the first test removes; the contact tests sign
        // in again as user 2.
        server = Lease.signIn(1);
        // A phone with its storage mounted, as the camera screens need.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** A JPEG photo whose comment holds what the OCR stand-in reads from it (lines of name=value). */
    static byte[] photo(String printed) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 64x40 image is enough; only the text segment matters to what is read from it.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] b = jpeg.toByteArray();
        byte[] text = printed.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The two leading bytes are kept first, so the new segment directly follows them.
        out.write(b, 0, 2);
        // The big-endian length counts its own two bytes plus the text: 10 text bytes give 0x00,
        // 0x0C. Text over 65533 bytes would not fit the two bytes.
        out.write(new byte[]{(byte) 0xff, (byte) 0xfe, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
        out.write(text);
        // The remainder of the original JPEG follows unchanged.
        out.write(b, 2, b.length - 2);
        return out.toByteArray();
    }

    /** The OCR camera takes the photo into the file it was given and returns its side. */
    private void takeCardPhoto(Activity screen, String printed) throws Exception {
        AppHarness.allowPermissions(screen);
        // Idling the main looper lets the permission grant run, so the camera intent gets started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = Lease.next(CameraActivity.class);
        // The photo goes to the path the app asked the camera to write, so the app finds it there.
        File file = new File(camera.getStringExtra("outputFilePath"));
        // The directory may not exist in the test filesystem, so it is created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo(printed));
        }
        // contentType is echoed back so the screen knows which card side the photo is.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("contentType", camera.getStringExtra("contentType")));
    }

    @Test
    public void idCardPhotosAndTheFaceCheckMakeTheUserVerified() throws Exception {
        // User 1 has not had the real-name check yet.
        server.state().real_names.removeIf(a -> a.uid == 1);
        IndexActivity home = Lease.open(IndexActivity.class);
        // The home has to show the not-verified prompt, which depends on the removal above.
        Lease.await(home, "您还未实名认证");
        Lease.tap(home, "去实名认证");
        RealNameCertificationActivity realName = Lease.follow(RealNameCertificationActivity.class);
        Lease.await(realName, "13800000001");

        Lease.click(realName, R.id.rlFrontCard);
        takeCardPhoto(realName, "name=张三\ngender=男\nnationality=汉\nid=44030519900101123X\naddr=广东省深圳市南山区科苑路15号");
        // The id number read from the front photo must fill the id field within 8000 ms.
        assertTrue(AppHarness.await(() -> "44030519900101123X".contentEquals(
                ((android.widget.TextView) realName.findViewById(R.id.etIdCard)).getText()), 8000));
        Lease.click(realName, R.id.btnSubmit);
        // Submitting with only the front side uploaded must be refused.
        Lease.awaitToast("请完成身份证正反面上传");
        // A new lease phone, confirmed with the code sent to it.
        Lease.tap(realName, "使用其他手机号");
        Lease.type(realName, R.id.etNewPhone, "13700000009");
        Lease.tap(realName, "获取验证码");
        Lease.awaitToast("验证码发送成功");
        // The code typed here is always wrong: if the real code is "000000" it types "111111",
        // otherwise "000000".
        Lease.type(realName, R.id.etCode, "000000".equals(server.smsCode("13700000009")) ? "111111" : "000000");
        Lease.tap(realName, "确认新手机号");
        // A wrong code must be refused before the right one is tried.
        Lease.awaitToast("验证码错误");
        Lease.type(realName, R.id.etCode, server.smsCode("13700000009"));
        Lease.tap(realName, "确认新手机号");
        Lease.awaitToast("手机号修改成功");
        // The screen must now show the new number.
        Lease.await(realName, "13700000009");
        Lease.click(realName, R.id.rlBackCard);
        takeCardPhoto(realName, "valid_date=2020.01.01-2040.01.01\nqzjg=深圳市公安局南山分局");
        // The back side shows nothing when read: wait until the screen holds its dates.
        assertTrue(AppHarness.await(() -> !"".equals(ReflectionHelpers.getField(realName, "validDate")), 8000));
        AppHarness.screenshot(realName, "lease_real_name");
        Lease.click(realName, R.id.btnSubmit);

        FaceReadyActivity ready = Lease.follow(FaceReadyActivity.class);
        // The newest real-name record must hold the name and id read from the front photo, plus
        // the confirmed new phone.
        State.RealName auth = server.state().real_names.get(server.state().real_names.size() - 1);
        assertEquals("张三 44030519900101123X 13700000009", auth.name + " " + auth.id_card + " " + auth.mobile);
        Lease.tap(ready, "开始人脸识别");
        AppHarness.allowPermissions(ready);
        // Index 0 is the back camera and index 1 the front, so the face screen finds a
        // front-facing camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        FaceRecActivity face = Lease.follow(FaceRecActivity.class);
        SurfaceView surface = (SurfaceView) ((ViewGroup) face.findViewById(R.id.cl_root)).getChildAt(0);
        // Robolectric creates no real surface, so each registered callback gets surfaceCreated by
        // hand, which starts the camera.
        for (android.view.SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(surface.getHolder());
        }
        Lease.await(face, "正在人脸识别中");
        // The opened camera sits in a private field and is read by reflection to get its preview
        // size.
        Camera camera = (Camera) ReflectionHelpers.getField(face, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        // One zero-filled frame is width*height*3/2 bytes, a full luma plane plus half-size
        // chroma: 640x480 gives 460800.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // The countdown, then five seconds of video: the main looper's clock runs with the wall clock.
        assertTrue(AppHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return face.isFinishing();
        }, 15000));
        Lease.awaitToast("认证成功");
        // Back on the home screen, the user's name replaces the not-verified prompt.
        Lease.await(home, "张三");
        assertTrue(!Lease.texts(home).contains("您还未实名认证"));
    }

    /** The phone book, as the device's contacts provider holds it. */
    public static class PhoneBook extends Lease.PhoneProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the projection asked for, and each row fills five values by position:
            // name, number, name again, an empty string and 0.
            MatrixCursor c = new MatrixCursor(projection);
            // The numbers are written in different styles (spaces, a prefix, a landline) so the
            // stored numbers show how they are normalised.
            String[][] people = {{"王父", "139 0000 1111"}, {"王母", "+8613900002222"}, {"李强", "13900003333"}, {"座机", "075583001234"}};
            for (String[] p : people) {
                c.addRow(new Object[]{p[0], p[1], p[0], "", 0});
            }
            return c;
        }
    }

    /** Picks a role, grants the phone book and picks name from it; the contact row shows it. */
    private void pickContact(RealNameCertificationResultActivity screen, String role, String name) throws Exception {
        // Tapping a role in the grid asks for contacts permission and then starts the chooser.
        Lease.tap(screen.findViewById(R.id.rv_grid), role);
        AppHarness.allowPermissions(screen);
        Intent asked = Lease.next(ChooseContactActivity.class);
        // The chooser is launched from the captured intent, because the chooser is not started on
        // its own.
        ChooseContactActivity chooser = AppHarness.<ChooseContactActivity>launch(asked).get();
        Lease.await(chooser, name);
        Lease.tap(chooser.findViewById(R.id.rv_list), name);
        // The chooser's result code and intent are handed back to the form as its activity result.
        shadowOf(screen).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void aLetterTitleInThePhoneBookIsNoContact() throws Exception {
        // Signing in again replaces the user-1 server from setUp with a user-2 one.
        server = Lease.signIn(2);
        // Contacts queries are answered by PhoneBook instead of an empty provider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneBook());
        RealNameCertificationResultActivity screen = Lease.open(RealNameCertificationResultActivity.class,
                "isShowAddContact", true);
        Lease.await(screen, "添加联系人");
        Lease.tap(screen.findViewById(R.id.rv_grid), "父亲");
        AppHarness.allowPermissions(screen);
        ChooseContactActivity chooser = AppHarness.<ChooseContactActivity>launch(Lease.next(ChooseContactActivity.class)).get();
        Lease.await(chooser, "李强");
        // The L title above 李强 picks nobody; the list stays open.
        Lease.tap(chooser.findViewById(R.id.rv_list), "L");
        assertFalse("the L title was picked as a contact", chooser.isFinishing());
    }

    @Test
    public void threeContactsFromThePhoneBookAndAnAddressAreKept() throws Exception {
        server = Lease.signIn(2);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneBook());
        // Nothing in the app opens the contacts form; it opens from its intent.
        RealNameCertificationResultActivity screen = Lease.open(RealNameCertificationResultActivity.class,
                "isShowAddContact", true);
        Lease.await(screen, "添加联系人");
        pickContact(screen, "父亲", "王父");
        pickContact(screen, "母亲", "王母");
        Lease.tap(screen, "选择地址");
        // The address book is not opened; its reply is faked as an activity result.
        Intent asked = Lease.next(MyAddressActivity.class);
        // The address book (user module) answers as its choose mode does.
        shadowOf(screen).receiveResult(asked, 32, new Intent(asked).putExtra("refreshAddr", true)
                .putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("area", "南山区")
                .putExtra("address", "科技园南区科苑路15号"));
        Lease.tap(screen, "我已阅读并同意");
        Lease.tap(screen, "提交");
        // Two contacts are not enough; submitting must ask for at least three.
        Lease.awaitToast("请填写至少三个联系人信息");
        pickContact(screen, "配偶", "李强");
        // The spaced number from the phone book shows here without its spaces.
        Lease.await(screen, "13900001111");
        AppHarness.screenshot(screen, "lease_contacts");
        Lease.tap(screen, "提交");
        // A successful submit closes the form within 8000 ms.
        assertTrue(AppHarness.await(screen::isFinishing, 8000));
        State.RealName auth = server.state().real_names.stream().filter(a -> a.uid == 2).findFirst().get();
        assertEquals("南山区", auth.area);
        // Each contact is stored with digits only, the prefix removed from the second one, and a
        // tag for its role (FQ, MQ, PO), in the order picked.
        assertEquals("[王父 13900001111 FQ, 王母 13900002222 MQ, 李强 13900003333 PO]", auth.contacts.stream()
                .map(c -> c.get("urgent_name") + " " + c.get("urgent_phone") + " " + c.get("tag")).collect(
                        java.util.stream.Collectors.toList()).toString());
    }
}
