// Stand-in for BlurKit 1.1.1 (io.alterac.blurkit): a FrameLayout whose background is a blurred copy of what lies
// behind it in the window. While started it re-captures that at the set frame rate; pauseBlur stops updating.
package io.alterac.blurkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BlurLayout extends FrameLayout {
    private int blurRadius = 12;
    private float downscaleFactor = 0.12f;
    private int fps = 60;
    private float cornerRadius;
    private boolean running;
    private boolean capturing;
    private final ImageView blurView;

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            invalidateBlur();
            if (fps > 0) {
                postDelayed(this, 1000 / fps);
            }
        }
    };

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = styled(context, attrs, "blk_blurRadius");
        if (a != null) {
            blurRadius = a.getInt(0, blurRadius);
            a.recycle();
        }
        a = styled(context, attrs, "blk_downscaleFactor");
        if (a != null) {
            downscaleFactor = a.getFloat(0, downscaleFactor);
            a.recycle();
        }
        a = styled(context, attrs, "blk_fps");
        if (a != null) {
            fps = a.getInt(0, fps);
            a.recycle();
        }
        a = styled(context, attrs, "blk_cornerRadius");
        if (a != null) {
            cornerRadius = a.getDimension(0, 0);
            a.recycle();
        }
        blurView = new ImageView(context);
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(blurView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (cornerRadius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            setClipToOutline(true);
        }
    }

    /** The app's declare-styleable attr of that name, looked up by name (the library's R is not here). */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void startBlur() {
        if (running) {
            return;
        }
        running = true;
        post(update);
    }

    public void pauseBlur() {
        running = false;
        removeCallbacks(update);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseBlur();
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // Leaves itself out of its own snapshot.
        if (!capturing) {
            super.draw(canvas);
        }
    }

    private void invalidateBlur() {
        View root = getRootView();
        if (root == null || root == this || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.max(0.01f, Math.min(1f, downscaleFactor));
        int w = Math.max(1, (int) (getWidth() * scale));
        int h = Math.max(1, (int) (getHeight() * scale));
        int[] mine = new int[2];
        int[] rootPos = new int[2];
        getLocationInWindow(mine);
        root.getLocationInWindow(rootPos);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        canvas.translate(rootPos[0] - mine[0], rootPos[1] - mine[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        // BlurKit blurs with RenderScript and needs BlurKit.init before any layout blurs. This
        // stub needs no init and uses the Java box blur below instead. Its radius is scaled along
        // with the bitmap, so 12 × 0.12 × 2 gives 2 px.
        blur(bitmap, Math.max(1, (int) (blurRadius * scale * 2)));
        blurView.setImageBitmap(bitmap);
    }

    /** Two passes of a box blur (rows, then columns) in place. */
    private static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxPass(pixels, out, w, h, radius, 1, w);
        boxPass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its neighbours along one axis: len pixels per line, lines apart by lineStep. */
    private static void boxPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
