// Stand-in for BadgeView 1.1.3 (q.rorbin.badgeview): draws a count badge over the top-right corner of a target
// view (moved in by the gravity offset), in the target's overlay so the target's layout is left as it is.
// A number of 0 hides the badge, a negative one shows a dot, above 99 shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private int badgeNumber;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable badgeBackground;
    private float padding;
    private float offsetX;
    private float offsetY;
    private View targetView;
    private final BadgeDrawable overlay = new BadgeDrawable();
    private final View.OnLayoutChangeListener followSize =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> overlay.setBounds(0, 0, right - left, bottom - top);

    public QBadgeView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        backgroundPaint.setColor(0xFFE84E40);
        padding = px(5, TypedValue.COMPLEX_UNIT_DIP);
        offsetX = px(1, TypedValue.COMPLEX_UNIT_DIP);
        offsetY = px(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View view) {
        // A null target is ignored here, while the real QBadgeView throws IllegalStateException.
        if (view == null || view == targetView) {
            return this;
        }
        if (targetView != null) {
            targetView.getOverlay().remove(overlay);
            targetView.removeOnLayoutChangeListener(followSize);
        }
        targetView = view;
        overlay.setBounds(0, 0, view.getWidth(), view.getHeight());
        // The real QBadgeView moves the target into a new container in the target's parent and
        // draws itself there. This stub leaves the view tree as it is and draws through the
        // target's overlay, so this QBadgeView is never itself in the layout, and it has no
        // drag-to-dismiss.
        view.getOverlay().add(overlay);
        view.addOnLayoutChangeListener(followSize);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        overlay.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        overlay.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        overlay.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        overlay.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeBackground(Drawable drawable) {
        badgeBackground = drawable;
        overlay.invalidateSelf();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        overlay.invalidateSelf();
        return this;
    }

    /** The text shown: "" for a dot, null when hidden. */
    private String badgeText() {
        if (badgeNumber == 0) {
            return null;
        }
        if (badgeNumber < 0) {
            return "";
        }
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        String text = badgeText();
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = text.isEmpty() ? padding * 2 : textHeight + padding * 2;
        float width = text.isEmpty() ? height : Math.max(height, textPaint.measureText(text) + padding * 2);
        float right = bounds.right - offsetX;
        float top = bounds.top + offsetY;
        RectF rect = new RectF(right - width, top, right, top + height);
        if (badgeBackground != null) {
            badgeBackground.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            badgeBackground.draw(canvas);
        } else {
            canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        }
        if (!text.isEmpty()) {
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    /** What the target's overlay draws. */
    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        @SuppressWarnings("deprecation")
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
