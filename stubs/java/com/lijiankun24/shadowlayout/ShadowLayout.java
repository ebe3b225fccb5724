// Stand-in for ShadowLayout 1.1.0 (com.lijiankun24.shadowlayout): a FrameLayout that draws a soft shadow of its
// content's shape (rectangle or oval) on the chosen sides and pads its child to leave room for it.
package com.lijiankun24.shadowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public static final int SHAPE_RECTANGLE = 0x0001;
    public static final int SHAPE_OVAL = 0x0010;
    public static final int LEFT = 0x0001;
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;
    public static final int ALL = 0x1111;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowColor = Color.parseColor("#33000000");
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowSide = ALL;
    private int shadowShape = SHAPE_RECTANGLE;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowRadius = 4 * getResources().getDisplayMetrics().density;
        // Each shadow attribute is read only if the app itself declares an attr by that name;
        // otherwise this stub's default stays. The library ships these attributes in its own
        // resources.
        TypedArray a = styled(context, attrs, "shadowColor");
        if (a != null) {
            shadowColor = a.getColor(0, shadowColor);
            a.recycle();
        }
        a = styled(context, attrs, "shadowRadius");
        if (a != null) {
            shadowRadius = a.getDimension(0, shadowRadius);
            a.recycle();
        }
        a = styled(context, attrs, "shadowDx");
        if (a != null) {
            shadowDx = a.getDimension(0, 0);
            a.recycle();
        }
        a = styled(context, attrs, "shadowDy");
        if (a != null) {
            shadowDy = a.getDimension(0, 0);
            a.recycle();
        }
        a = styled(context, attrs, "shadowSide");
        if (a != null) {
            shadowSide = a.getInt(0, ALL);
            a.recycle();
        }
        a = styled(context, attrs, "shadowShape");
        if (a != null) {
            shadowShape = a.getInt(0, SHAPE_RECTANGLE);
            a.recycle();
        }
        setWillNotDraw(false);
        // Shadow layers on shapes need software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        applyPadding();
        updatePaint();
    }

    /** The app's declare-styleable attr of that name, looked up by name (the library's R is not here). */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        updatePaint();
        invalidate();
    }

    private void updatePaint() {
        paint.setColor(Color.TRANSPARENT);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    private void applyPadding() {
        int pad = (int) (shadowRadius + 0.5f);
        setPadding((shadowSide & LEFT) != 0 ? pad + (int) Math.max(0, -shadowDx) : 0,
                (shadowSide & TOP) != 0 ? pad + (int) Math.max(0, -shadowDy) : 0,
                (shadowSide & RIGHT) != 0 ? pad + (int) Math.max(0, shadowDx) : 0,
                (shadowSide & BOTTOM) != 0 ? pad + (int) Math.max(0, shadowDy) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The content area casts the shadow: the shape is filled transparent, so only its shadow layer shows.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (shadowShape == SHAPE_OVAL) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }
}
