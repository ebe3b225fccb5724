/*
 * Pages through local image files, each loaded by Glide from a File into a zoomable PhotoView.
 * setPaths stores the list by reference, so a tap later returns whatever the caller has left in
 * that list. Returning POSITION_NONE lets notifyDataSetChanged rebuild every page after the list
 * changes. Tapping a photo sends the paths back to the calling activity and closes the preview.
 */
package com.bribeto.emall.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.module.user.ImagePreviewActivity;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab2.photoview2.PhotoView;
import uk.co.senab2.photoview2.PhotoViewAttacher;

public class PreviewViewAdapter extends PagerAdapter {

    /**
     * Must be an ImagePreviewActivity, since the tap handler casts it to set the result and
     * finish.
     */
    private Context context;
    private ArrayList<String> paths;

      public PreviewViewAdapter(Context context) {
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

    /**
     * Treating every page as gone makes the pager destroy and recreate all pages on
     * notifyDataSetChanged, so a removed path does not leave its old page in place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public ImageView instantiateItem(ViewGroup container, int position) {
         // MATCH_PARENT for width and height at addView, so each photo fills the page.
         final PhotoView imageView = new PhotoView(container.getContext());
        // Each path is read as a local file path, not a URL.
        Glide.with(context).load(new File(paths.get(position)))
                .placeholder(R.drawable.ic_default_pic)
                .error(R.drawable.ic_default_pic)
                .dontAnimate()
                .into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Tapping the photo returns the remaining paths to the caller and closes the preview
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // An empty list sets no result; otherwise result code 0x20 carries the paths under
                // "extras". The context must be an ImagePreviewActivity.
                if(!paths.isEmpty()){
                    // The activity's own launch intent is reused as the result, so its existing
                    // extras travel back along with the paths.
                    Intent intent = ((ImagePreviewActivity)context).getIntent();
                    intent.putExtra("extras", paths);
                    ((ImagePreviewActivity)context).setResult(0x20, intent);
                }
                ((ImagePreviewActivity)context).finish();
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
