/*
 * Tests two image preview screens using real PNG files written to the app's cache directory. The
 * deleting preview gets a list of paths under "extras" and a 0-based start position, and its title
 * reads "current/count". It deletes the shown photo through the title bar's right button plus a
 * confirm dialog. When it closes, it returns result code 0x20 with the remaining paths. The plain
 * preview only pages through its list and closes on back.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.confirm;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.user.ImageNormalPreviewActivity;
import com.bribeto.emall.module.user.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Picked images previewed and deleted (ImagePreviewActivity), or only paged (ImageNormalPreviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    /**
     * Writes `count` 20×20 PNGs named picked0.png, picked1.png and so on, and returns their paths.
     * Repeated calls overwrite the same files.
     */
    private static ArrayList<String> photos(int count) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(AppHarness.app().getCacheDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.title_text_view)).getText().toString();
    }

    /** Opens the preview as a photo-picking screen does: the paths and the tapped one. */
    private static Activity preview(ArrayList<String> paths, int position) throws Exception {
        return AppHarness.launch(new Intent(AppHarness.app(), ImagePreviewActivity.class)
                .putExtra("extras", paths).putExtra("position", position)).get();
    }

    /**
     * Deleting takes two steps: the right-hand title button opens a dialog, and nothing is removed
     * until confirm accepts it.
     */
    private static void deleteShownPhoto(Activity page) {
        tap(page, R.id.right_text_view);
        confirm();
    }

    @Test
    public void theCallerGetsThePhotosLeftAfterOneIsDeleted() throws Exception {
        ArrayList<String> paths = photos(3);
        // A copy is passed, so `paths` keeps all three entries for building the expected result,
        // whatever the page does with the list it receives. Position 1 is the second photo.
        Activity page = preview(new ArrayList<>(paths), 1);
        assertEquals("2/3", title(page));
        deleteShownPhoto(page);
        // Removing the middle photo of three leaves [first, third]. The title stays at position 2,
        // now of 2, so the page shows what was the third photo.
        assertEquals("2/2", title(page));

        // A tap on the photo closes the preview.
        ViewPager pager = page.findViewById(R.id.image_preview_view_pager);
        // A one-element array lets the lambda hand the found view out, because captured locals
        // must be effectively final.
        View[] shown = new View[1];
        UserScreens.await("the shown photo", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The visible page is the child whose left edge equals the pager's scroll offset.
                // Requiring a drawable also waits for the image to finish loading, and the cast
                // assumes every pager child is an ImageView.
                if (child.getLeft() == pager.getScrollX() && ((ImageView) child).getDrawable() != null) {
                    shown[0] = child;
                }
            }
            return shown[0] != null;
        });
        View photo = shown[0];
        // A down and an up at the same centre point, 50 ms apart, make a single tap.
        long now = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the main looper by a second of virtual time lets any delayed click handling
        // run before the page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
        // The page reports 0x20, not RESULT_OK, whether it closes on a tap or after the last
        // deletion.
        assertEquals(0x20, shadowOf(page).getResultCode());
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), shadowOf(page).getResultIntent().getSerializableExtra("extras"));
    }

    @Test
    public void deletingTheLastPhotoReturnsAnEmptyListAtOnce() throws Exception {
        Activity page = preview(photos(1), 0);
        assertEquals("1/1", title(page));
        deleteShownPhoto(page);
        assertTrue(page.isFinishing());
        assertEquals(0x20, shadowOf(page).getResultCode());
        // Deleting the only photo closes the page with no further tap and returns an empty list.
        assertEquals(new ArrayList<>(), shadowOf(page).getResultIntent().getSerializableExtra("extras"));
    }

    @Test
    public void thePlainPreviewPagesThroughThePhotosAndCloses() throws Exception {
        // This screen takes its paths through putStringArrayListExtra, while the deleting preview
        // gets them as a Serializable; both use the "extras" key.
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), ImageNormalPreviewActivity.class)
                .putStringArrayListExtra("extras", photos(2)).putExtra("position", 0)).get();
        assertEquals("1/2", title(page));
        ((ViewPager) page.findViewById(R.id.image_preview_view_pager)).setCurrentItem(1);
        assertEquals("2/2", title(page));
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
