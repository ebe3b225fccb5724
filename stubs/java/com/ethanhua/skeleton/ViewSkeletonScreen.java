// Stand-in for Skeleton 1.1.2 (com.ethanhua.skeleton): puts a placeholder layout in the place of a view, with a
// light band of the shimmer colour sweeping across it at the given angle and duration, until hidden.
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int layoutRes;
    private final int shimmerColor;
    private final int shimmerAngle;
    private final int shimmerDuration;
    private ShimmerFrame skeleton;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
        shimmerColor = ContextCompat.getColor(builder.view.getContext(), builder.colorRes);
        shimmerAngle = builder.angle;
        shimmerDuration = builder.duration;
    }

    public void show() {
        if (skeleton != null || !(actualView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) actualView.getParent();
        skeleton = new ShimmerFrame(actualView.getContext());
        LayoutInflater.from(actualView.getContext()).inflate(layoutRes, skeleton, true);
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeleton, index, actualView.getLayoutParams());
        skeleton.start();
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        skeleton.stop();
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(actualView, index, actualView.getLayoutParams());
        }
        skeleton = null;
    }

    private class ShimmerFrame extends FrameLayout {
        private final Paint paint = new Paint();
        private ValueAnimator animator;
        private float progress;

        ShimmerFrame(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        void start() {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(shimmerDuration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }

        void stop() {
            if (animator != null) {
                animator.cancel();
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int w = getWidth();
            if (w == 0) {
                return;
            }
            // A band a third of the width wide, moving from left to right, tilted by the angle.
            float band = w / 3f;
            float x = -band + progress * (w + band);
            int clear = shimmerColor & 0x00FFFFFF;
            paint.setShader(new LinearGradient(x, 0, x + band, 0, new int[]{clear, shimmerColor, clear}, null,
                    Shader.TileMode.CLAMP));
            int save = canvas.save();
            canvas.rotate(shimmerAngle, w / 2f, getHeight() / 2f);
            // The band is painted over the whole frame, gaps between the placeholder views
            // included. The library's shimmer layout instead masks the band to the pixels those
            // views draw.
            canvas.drawRect(-w, -getHeight(), 2 * w, 2 * getHeight(), paint);
            canvas.restoreToCount(save);
        }
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        /**
         * This stub defaults to the platform's dark grey, whereas the library defaults to a
         * shimmer colour from its own resources.
         */
        private int colorRes = android.R.color.darker_gray;
        private int angle = 20;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int skeletonLayoutRes) {
            layoutRes = skeletonLayoutRes;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
