package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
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

import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What the lease tests share: a signed-in user, screens opened and tapped, texts awaited. */
final class Lease extends AppHarness {
    private Lease() {
    }

    /** The backend seeded anew with the user signed in: 2 has a real-name record, cards, orders, a loan. */
    static BackendServer signIn(int uid) throws Exception {
        // Screens of earlier tests are never destroyed: a new event bus keeps them from hearing
        // this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        return signedIn(uid, 2);
    }

    /** The next screen the app asked to start, past the system's permission prompts; it must be expected. */
    static Intent next(Class<?> expected) {
        Intent next = started("a screen", i -> i.getComponent() != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the next screen the app asked for, which must be expected. */
    static <T extends Activity> T follow(Class<T> expected) throws Exception {
        return open(next(expected));
    }

    /** Waits until the screen (or its open dialog) shows text. */
    static void await(Activity a, String text) {
        shows(a, text);
    }

    static void click(Activity a, int id) {
        tap(a, id);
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
