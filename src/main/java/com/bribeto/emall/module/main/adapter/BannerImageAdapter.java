/*
 * Feeds a list of image URLs to a youth Banner. onCreateHolder inflates one imageview layout per
 * page, and onBindView loads that page's URL into its public_banner_imageview with Glide, using
 * the Context given to the constructor.
 */
package com.bribeto.emall.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerViewHolder> {
    private Context context;

    public BannerImageAdapter(Context context, List<String> cyclePicList) {
        super(cyclePicList);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String imageUrl, int position, int size) {
        Glide.with(context)
                .load(imageUrl)
                .override(Integer.MIN_VALUE)
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.rootView.findViewById(R.id.public_banner_imageview));
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the holder's view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.imageview, parent, false);
        return new BannerViewHolder(view);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
        }
    }
}
