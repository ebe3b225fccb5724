/*
 * Scales ViewPager pages so the centered page is full size and its neighbours shrink to 80%,
 * nudging side pages slightly toward the center.
 */
package com.bribeto.emall.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * viewPager左右两边滑动显示
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position <= 1.0F) { // [-Infinity,1.0]
            // [-1.0,1.0] => [0.8,1.0，0.8]
            float tempScale = position < 0.0F ? 0.8F + (1.0F - 0.8F) * (1.0F + Math.max(position, -1.0F)) : 0.8F + (1.0F - 0.8F) * (1.0F - position);
            if (position > 0.0f) {
                // Right-hand pages move left by twice the scale in pixels, e.g. -1.8 at 0.9; at
                // position 0 the translation is not changed.
                view.setTranslationX(-tempScale * 2);
            } else if (position < 0.0f) {
                view.setTranslationX(tempScale * 2);
            }
            view.setScaleX(tempScale);
            view.setScaleY(tempScale);
        } else { // (1.0, Infinity]
            // Pages beyond one screen to the right are held at the smallest scale.
            view.setScaleX(0.8F);
            view.setScaleY(0.8F);
        }
    }
}
