// Stand-in for BigImageViewPager (cc.shinichi.library): pages through ImagePreview's images (loaded with Glide)
// on black, with the "n/total" indicator and, as ImagePreview was set, a download button that saves the shown
// image to the gallery and closing by swiping down. A tap closes it.
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import cc.shinichi.library.ImagePreview;

public class ImagePreviewActivity extends Activity {
    private List<String> images;
    private ViewPager pager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        images = preview.getImageList();
        if (images.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(this);
        pager.setAdapter(new ImagesAdapter(preview));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        indicator = whiteText("");
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        addAt(root, indicator, Gravity.TOP | Gravity.CENTER_HORIZONTAL, margin);

        TextView download = whiteText("下载");
        download.setVisibility(preview.isShowDownButton() ? View.VISIBLE : View.GONE);
        download.setOnClickListener(v -> download(images.get(pager.getCurrentItem())));
        addAt(root, download, Gravity.BOTTOM | Gravity.END, margin);

        setContentView(root);
        pager.setCurrentItem(preview.getIndex(), false);
        updateIndicator();
    }

    private TextView whiteText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        return tv;
    }

    private static void addAt(FrameLayout root, View view, int gravity, int margin) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        lp.setMargins(margin, margin, margin, margin);
        root.addView(view, lp);
    }

    private void updateIndicator() {
        indicator.setText((pager.getCurrentItem() + 1) + "/" + images.size());
    }

    /** Fetches the image through Glide's cache and copies it into the gallery. */
    private void download(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri target = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (target != null) {
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = getContentResolver().openOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; out != null && (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        saved = out != null;
                    }
                }
            } catch (Exception e) {
                saved = false;
            }
            final boolean ok = saved;
            main.post(() -> Toast.makeText(this, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }, "ImagePreview").start();
    }

    private class ImagesAdapter extends PagerAdapter {
        private final ImagePreview preview;

        ImagesAdapter(ImagePreview preview) {
            this.preview = preview;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a plain ImageView fitted to the screen, with no pinch zoom, whereas the
            // library's viewer lets the user zoom into the image.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(image);
            GestureDetector gestures = new GestureDetector(container.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    finish();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    boolean down = e1 != null && e2.getY() - e1.getY() > Math.abs(e2.getX() - e1.getX());
                    if (preview.isEnableDragClose() && down) {
                        finish();
                        return true;
                    }
                    return false;
                }
            });
            image.setOnTouchListener((v, event) -> gestures.onTouchEvent(event));
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
