/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that shows a Lottie animation loaded
 * synchronously from an asset. Every constructor runs initView. While the user drags, onMoving
 * scales the animation to the drag fraction, capped at 1. onReleased starts playback. When the
 * state returns to None, the animation is rewound and stopped, ready for the next pull. onFinish
 * returns 1000, which the layout uses in milliseconds before it closes the header.
 */
package com.bribeto.emall.widget.refreshHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyRefreshHeader extends LinearLayout implements RefreshHeader {
    private LottieAnimationView animationView;
    private View contentView;

    public MyRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

        setGravity(Gravity.CENTER);

        // The layout is inflated without a parent and then added with addView's default layout
        // params.
        contentView = LayoutInflater.from(context).inflate(R.layout.item_refresh, null);
        animationView = contentView.findViewById(R.id.LottieAnimationView);
        // Reads and parses the animation on the calling thread; getValue is null if loading
        // failed, and it is passed straight to setComposition.
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(context,"loading15.json");
        animationView.setComposition(result.getValue());
        animationView.setSpeed(1.5f);

        addView(contentView);
        // Keeps the header at least 80dp tall, converted to pixels for the current screen.
        setMinimumHeight(JUtils.dpToPx(80));
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale style has the layout resize the header as it is dragged, instead of only
        // translating it.
        return SpinnerStyle.Scale;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    public MyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int headerHeight, int extendHeight) {
        // The percent goes past 1 once the drag exceeds the header height. For example, 1.5
        // becomes 1, so the animation never grows beyond full size.
        if (percent > 1) percent = 1f;
        LogUtil.logError("刷新", "" + percent);
        animationView.setScale(percent);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        animationView.playAnimation();
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                // Progress is reset before cancelling, so the next pull starts from the first
                // frame instead of the frame where playback stopped.
                animationView.setProgress(0);
                animationView.cancelAnimation();
                contentView.setVisibility(View.VISIBLE);
                break;
            case PullDownToRefresh:
                contentView.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
                contentView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The layout waits this many milliseconds after the refresh finishes before it collapses
        // the header.
        return 1000;
    }
}
