package com.bribeto.emall.lease;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.CommUtil;

import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What the lease tests share: a signed-in user, screens opened and tapped, texts awaited. */
final class Lease {
    private Lease() {
    }

    /** The backend seeded anew with the user signed in: 2 has a real-name record, cards, orders, a loan. */
    static BackendServer signIn(int uid) throws Exception {
        // Screens of earlier tests are never destroyed: a new event bus keeps them from hearing
        // this test's events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        BackendServer server = AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), uid == 2 ? "李四" : "张三", "1380000000" + uid);
        CommUtil.getInstance().setDefaultShopId(2);
        return server;
    }

    static <T extends Activity> T open(Class<T> cls, Intent extras) throws Exception {
        Intent intent = new Intent(AppHarness.app(), cls);
        if (extras != null) intent.putExtras(extras);
        return AppHarness.<T>launch(intent).get();
    }

    /** The next screen the app asked to start, past the system's permission prompts. */
    static Intent next(Class<?> expected) {
        Intent[] next = new Intent[1];
        AppHarness.await(() -> {
            Intent i = AppHarness.nextStarted();
            while (i != null && i.getComponent() == null) i = AppHarness.nextStarted();
            next[0] = i;
            return i != null;
        }, 8000);
        assertTrue("nothing started", next[0] != null);
        assertTrue("started " + next[0].getComponent(), next[0].getComponent().getClassName().equals(expected.getName()));
        return next[0];
    }

    /** Starts the next screen the app asked for, which must be expected. */
    static <T extends Activity> T follow(Class<T> expected) throws Exception {
        return AppHarness.<T>launch(next(expected)).get();
    }

    static String texts(Activity a) {
        StringBuilder out = new StringBuilder(AppHarness.texts(a.getWindow().getDecorView()));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append(AppHarness.texts(d.getWindow().getDecorView()));
        }
        return out.toString();
    }

    /** Waits until the screen (or its open dialog) shows text. */
    static void await(Activity a, String text) {
        assertTrue("never showed " + text + " in\n" + texts(a), AppHarness.await(() -> texts(a).contains(text), 8000));
    }

    static void awaitToast(String text) {
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(),
                AppHarness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    /** Taps the visible view showing text exactly, in the screen or its open dialog. */
    static void tap(Activity a, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                tap(d.getWindow().getDecorView(), text);
                return;
            }
        }
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the visible view showing text exactly under root. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no " + text + " in\n" + AppHarness.texts(root), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        ShadowToast.reset(); // what the tap answers comes after it
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A screen's own field, for what the device or the screen holds but does not show. */
    static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** On a pay screen: the rent loan chosen among all ways, its agreement accepted, applied for. */
    static void applyForLoan(Activity pay) {
        tap(pay, "更多支付方式");
        tap(pay, "嘉银普惠贷");
        tap(pay, "我已阅读并同意");
        tap(pay, "申请租金贷款");
    }

    /** On the bank pay screen: pays with the code the bank sends to the default card's phone. */
    static void payByBankCard(Activity bank, BackendServer server) {
        tap(bank, "获取验证码");
        awaitToast("验证码已发送");
        type(bank, R.id.et_code, server.smsCode("13800000002"));
        tap(bank, "确认支付");
    }

    /** Types into the open dialog's field that shows hint. */
    static void typeInDialog(String hint, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View field = d.isShowing() ? findHint(d.getWindow().getDecorView(), hint) : null;
            if (field != null) {
                ((TextView) field).setText(text);
                return;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    private static View findHint(View v, String hint) {
        if (v instanceof TextView && ((TextView) v).getHint() != null && hint.contentEquals(((TextView) v).getHint())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A content provider of the phone as the tests need it: queries and files, nothing changed. */
    abstract static class PhoneProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's media store: each new entry is a file the camera writes into. */
    static class PhoneMedia extends PhoneProvider {
        final List<File> files = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(AppHarness.app().getCacheDir(), "media_" + files.size() + ".jpg"));
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
        }

        File file(Uri uri) {
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{ContentUris.parseId(uri), file(uri).getPath()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Taps "拍照" in the screen's photo sheet, grants the camera and takes the photo through the
     * album stand-in: the camera writes printed (see RealNameTest.photo) into the media store entry
     * it was given, and the album hands the photo back to the screen.
     */
    static void takePhoto(Activity screen, String printed) throws Exception {
        PhoneMedia media = new PhoneMedia();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        tap(screen, "拍照");
        AppHarness.allowPermissions(screen);
        Intent gridAsked = next(ImageGridActivity.class);
        Activity grid = AppHarness.launch(gridAsked).get();
        Intent capture = shadowOf(grid).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(media.file(output))) {
            out.write(RealNameTest.photo(printed));
        }
        shadowOf(grid).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(gridAsked, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }
}
