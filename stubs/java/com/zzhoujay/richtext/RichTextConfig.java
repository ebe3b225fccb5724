// Stand-in for RichText 3.0.8 (com.zzhoujay.richtext): the settings of one rich text and their builder.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;

/**
 * The real RichTextConfig holds many more settings, such as the placeholder, image getter and
 * cache type; this stub keeps only these three.
 */
public class RichTextConfig {
    public final String source;
    public final DrawableGetter errorImageDrawableGetter;
    public final OnImageClickListener onImageClickListener;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        errorImageDrawableGetter = build.errorImageDrawableGetter;
        onImageClickListener = build.onImageClickListener;
    }

    public static class RichTextConfigBuild {
        final String source;
        DrawableGetter errorImageDrawableGetter;
        OnImageClickListener onImageClickListener;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild errorImage(DrawableGetter errorImage) {
            errorImageDrawableGetter = errorImage;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            onImageClickListener = listener;
            return this;
        }

        /** Renders the text into the view and starts loading its images. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
