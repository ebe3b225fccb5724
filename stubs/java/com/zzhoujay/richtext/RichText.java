// Stand-in for RichText 3.0.8 (com.zzhoujay.richtext): shows HTML in a TextView. Each <img> is downloaded (kept
// in the cache dir) and shown fitted to the view's width, or the error image if that fails (an empty space
// meanwhile); tapping an image reports all image urls and the tapped index.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {
    private static File cacheDir;

    private final RichTextConfig config;
    private final TextView textView;
    private final List<String> imageUrls = new ArrayList<>();
    private final Map<String, Drawable> loaded = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void generateAndSet() {
        imageUrls.clear();
        render();
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        for (String url : new ArrayList<>(imageUrls)) {
            new Thread(() -> download(url), "RichText").start();
        }
    }

    @SuppressWarnings("deprecation")
    private void render() {
        final boolean collect = imageUrls.isEmpty();
        Spanned html = Html.fromHtml(config.source == null ? "" : config.source, source -> {
            if (collect) {
                imageUrls.add(source);
            }
            Drawable d = loaded.get(source);
            return fit(d != null ? d : new ColorDrawable(0));
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (ImageSpan image : images) {
            final int index = imageUrls.indexOf(image.getSource());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (config.onImageClickListener != null) {
                        config.onImageClickListener.imageClicked(new ArrayList<>(imageUrls), index);
                    }
                }
            }, text.getSpanStart(image), text.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    /** Bounds that keep the drawable's shape within the view's width. */
    private Drawable fit(Drawable d) {
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (maxWidth <= 0) {
            maxWidth = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : maxWidth;
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : w / 2;
        if (w > maxWidth) {
            h = h * maxWidth / w;
            w = maxWidth;
        }
        d.setBounds(0, 0, w, h);
        return d;
    }

    private void download(String url) {
        Bitmap bitmap = null;
        try {
            File file = cacheDir != null ? new File(cacheDir, Integer.toHexString(url.hashCode())) : null;
            if (file == null || !file.isFile()) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    if (file != null) {
                        try (OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        }
                    } else {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } finally {
                    connection.disconnect();
                }
            }
            if (bitmap == null && file != null) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        } catch (Exception e) {
            bitmap = null;
        }
        final Bitmap result = bitmap;
        main.post(() -> {
            Drawable d;
            if (result != null) {
                d = new BitmapDrawable(textView.getResources(), result);
            } else {
                ImageHolder holder = new ImageHolder(url, imageUrls.indexOf(url));
                d = config.errorImageDrawableGetter != null
                        ? config.errorImageDrawableGetter.getDrawable(holder, config, textView) : null;
            }
            if (d != null) {
                loaded.put(url, d);
                render();
            }
        });
    }
}
