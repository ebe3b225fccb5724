/*
 * Pages through images given as load paths, each shown in a zoomable PhotoView loaded by Glide.
 * setPaths must be called before the pager asks for its count, since paths starts null. Each page
 * view is its own key object, so isViewFromObject compares by identity and destroyItem removes
 * that same view. Tapping a photo finishes the hosting activity with a fade.
 */
package com.bribeto.emall.module.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;

import java.util.ArrayList;

import uk.co.senab2.photoview2.PhotoView;
import uk.co.senab2.photoview2.PhotoViewAttacher;

public class NormalPreviewViewAdapter extends PagerAdapter {

    /**
     * Must be a BaseActivity, since the tap handler casts it to finish the screen.
     */
    private Context context;
    private ArrayList<String> paths;

      public NormalPreviewViewAdapter(Context context) {
        this.context = context;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
      return paths.size();
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public ImageView instantiateItem(ViewGroup container, int position) {
         final PhotoView imageView = new PhotoView(context);
        // dontAnimate shows the loaded image without Glide's transition, and the default picture
        // fills in while loading and on failure.
        Glide.with(context).load(paths.get(position))
                .placeholder(R.drawable.ic_default_pic)
                .error(R.drawable.ic_default_pic)
                .dontAnimate()
                .into(imageView);
        // MATCH_PARENT for width and height, so each photo fills the page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Tapping the photo closes the preview
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                ((BaseActivity) context).finish();
                ((BaseActivity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onOutsidePhotoTap() {
            }
        });

         return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
