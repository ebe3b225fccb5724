/*
 * Shows a grid of picked images followed by one placeholder cell that acts as an add button, but
 * only while fewer than maxCount images are held. setImages copies the given list and appends the
 * placeholder, so the item count includes it, and setAddButtonShown(false) drops it again. Each
 * holder binds its position and reports clicks through the listener, passing -1 for the add cell
 * and the image's position otherwise.
 */
package com.bribeto.emall.module.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.R;
import com.bribeto.emall.utils.StringUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * Upper bound on picked images: setImages appends the add cell only when the copied list is
     * shorter than this.
     */
    private int maxCount;

    private LayoutInflater inflater;

    /**
     * True exactly while the last element of images is the blank add placeholder.
     */
    private boolean addButtonShown;
    /**
     * The adapter's own copy, made in setImages, so later changes to the caller's list do not show
     * here.
     */
    private List<ImageItem> images;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.item_select_picture, parent, false));
    }

    /**
     * Example: maxCount 9 and 3 images give 4 cells, the last being the add button; 9 images give
     * 9 cells and no button.
     */
    public void setImages(List<ImageItem> images) {
        this.images = new ArrayList<>(images);
        // While below the limit, an empty trailing item acts as the add button
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            addButtonShown = true;
        } else {
            addButtonShown = false;
        }
        notifyDataSetChanged();
    }


    /**
     * Only a change from shown to hidden touches the list, removing the trailing placeholder.
     * Passing true while it is hidden only sets the flag and adds no cell.
     */
    public void setAddButtonShown(boolean show) {
        if (addButtonShown && !show) {
            this.images.remove(images.size() - 1);
            notifyDataSetChanged();
        }
        addButtonShown = show;
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        /**
         * The value handed to the click listener: -1 for the add cell, or the adapter position for
         * an image.
         */
        private int selectedPosition;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = images.get(position);
            // The add cell is recognised by being last while the flag is set, not by its blank
            // ImageItem.
            if (addButtonShown && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.ic_add_picture);
                selectedPosition = -1;
            } else {
                // Image items must carry a non-null uri. The context is cast to Activity for the
                // picker's image loader, which shows the picture at 400 by 400.
                if(!StringUtil.isEmpty(imageItem.uri.getPath())){
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.uri, imageView, 400, 400);
                    selectedPosition = position;
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) itemClickListener.onItemClick(v, selectedPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
