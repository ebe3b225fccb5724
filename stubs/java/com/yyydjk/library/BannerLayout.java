// Stand-in for BannerLayout by dongjunkun (com.yyydjk.library): a paging banner of images shown through the given
// ImageLoader, with dot indicators, item clicks and optional auto play.
package com.yyydjk.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerLayout extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout indicatorContainer;
    private final List<String> urls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerItemClickListener onBannerItemClickListener;
    private boolean isAutoPlay = true;
    private int autoPlayDuration = 4000;
    private int selectedIndicatorColor = 0xffff0000;
    private int unSelectedIndicatorColor = 0x88888888;
    private int indicatorSpace;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
                handler.postDelayed(this, autoPlayDuration);
            }
        }
    };

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorSpace = (int) (4 * getResources().getDisplayMetrics().density);
        // This stub reads only these five attributes; the library's others, such as indicatorShape
        // and defaultImage, are ignored here.
        TypedArray a = styled(context, attrs, "isAutoPlay");
        if (a != null) {
            isAutoPlay = a.getBoolean(0, isAutoPlay);
            a.recycle();
        }
        a = styled(context, attrs, "autoPlayDuration");
        if (a != null) {
            autoPlayDuration = a.getInt(0, autoPlayDuration);
            a.recycle();
        }
        a = styled(context, attrs, "selectedIndicatorColor");
        if (a != null) {
            selectedIndicatorColor = a.getColor(0, selectedIndicatorColor);
            a.recycle();
        }
        a = styled(context, attrs, "unSelectedIndicatorColor");
        if (a != null) {
            unSelectedIndicatorColor = a.getColor(0, unSelectedIndicatorColor);
            a.recycle();
        }
        a = styled(context, attrs, "indicatorSpace");
        if (a != null) {
            indicatorSpace = a.getDimensionPixelSize(0, indicatorSpace);
            a.recycle();
        }

        pager = new ViewPager(context);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        int pad = indicatorSpace * 2;
        indicatorContainer.setPadding(pad, pad, pad, pad);
        addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** The app's declare-styleable attr of that name, looked up by name (the library's R is not here). */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        restartAutoPlay();
    }

    public void setViewUrls(List<String> viewUrls) {
        urls.clear();
        if (viewUrls != null) {
            urls.addAll(viewUrls);
        }
        pager.setAdapter(new ImagePagerAdapter());
        indicatorContainer.removeAllViews();
        int dot = indicatorSpace * 2;
        for (int i = 0; i < urls.size() && urls.size() > 1; i++) {
            View indicator = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(indicatorSpace, 0, indicatorSpace, 0);
            indicatorContainer.addView(indicator, lp);
        }
        updateIndicators();
        restartAutoPlay();
    }

    private void updateIndicators() {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == pager.getCurrentItem() ? selectedIndicatorColor : unSelectedIndicatorColor);
            indicatorContainer.getChildAt(i).setBackground(circle);
        }
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (isAutoPlay && urls.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, autoPlayDuration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), urls.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
