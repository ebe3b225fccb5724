/*
 * Shows a grid of chosen images followed, while there is room, by one trailing add cell. setData
 * copies the given list and, when the count is below maxCount, appends a blank ImageItem as the
 * add cell and records this in hasAddButton. bind then uses that flag to draw the last cell as the
 * placeholder with no delete icon. A cell tap reports its image position, or -1 for the add cell,
 * to the item listener, and the delete icon reports the bound position to the remove listener. The
 * adapter never edits its own list, so a change shows only once callers pass a new list to
 * setData.
 */
package com.bribeto.emall.module.lease.adapter;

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

public class PhotoAddAdapter extends RecyclerView.Adapter<PhotoAddAdapter.SelectedPicViewHolder> {
    private Context context;                        //上下文
    private LayoutInflater inflater;                //界面生成器
    private List<ImageItem> items;                  //存放已选中的ImageItem
    /**
     * Counts image cells only; the add cell is appended only while fewer images than this are
     * held.
     */
    private int maxCount;                           //最大选择数量
    private boolean hasAddButton;                   //是否显示添加按钮
    /**
     * Drawable for the add cell; the four-argument constructor replaces it.
     */
    private int placeholderRes = R.drawable.ic_photo_add;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRemoveClickListener removeListener;

    /**
     * Receives the tapped cell view and its image position, where -1 means the add cell.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Receives the position the tapped delete icon was bound with; removing the image is left to
     * the listener.
     */
    public interface OnRemoveClickListener {
        void onRemoveClick(int position);
    }


    public void setOnRemoveClickListener(OnRemoveClickListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public PhotoAddAdapter(Context context, List<ImageItem> items, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        placeholderRes = R.drawable.ic_photo_add;
        setData(items);
    }

    public PhotoAddAdapter(Context context, List<ImageItem> items, int maxCount, int placeholderRes) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        this.placeholderRes = placeholderRes;
        setData(items);
    }

    /**
     * Works on a copy, so the appended add entry never lands in the caller's list. Null gives an
     * empty list, which holds just the add cell when maxCount is above zero.
     */
    public void setData(List<ImageItem> items) {
        if (items == null) items = new ArrayList<>();
        else items = new ArrayList<>(items);
        this.items = items;

        //默认增加最后一个添加按钮
        if (getItemCount() < maxCount) {
            items.add(new ImageItem());
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }

        notifyDataSetChanged();
    }


    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.item_image_add, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView picView;
        private ImageView deleteView;

        /**
         * Value handed to the item listener: the image index, or -1 for the add cell.
         */
        private int selectedPosition;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_grid_image);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }

        public void bind(final int position) {
            // The holder is its own click listener, and onClick reads selectedPosition as the
            // latest bind left it.
            itemView.setOnClickListener(this);
            ImageItem item = items.get(position);
            // A cell counts as the add cell only when it is the last one and setData appended the
            // add entry.
            if (hasAddButton && position == getItemCount() - 1) {
                picView.setImageResource(placeholderRes);
                selectedPosition = -1;
                deleteView.setVisibility(View.GONE);
            } else {
                selectedPosition = position;
                // A uri with an empty path clears the picture instead of loading it; item.uri must
                // be non-null to reach this check.
                if (!StringUtil.isEmpty(item.uri.getPath())) {
                    // This cast needs the context to be an Activity; the image is requested at 400
                    // by 400 through the image picker's configured loader.
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.uri, picView, 400, 400);
                } else {
                    picView.setImageDrawable(null);
                }
                deleteView.setVisibility(View.VISIBLE);
            }
            // Set on every bind, including for the add cell whose icon is hidden, so the listener
            // always captures the current position.
            deleteView.setOnClickListener(v -> {
                if (removeListener != null) {
                    removeListener.onRemoveClick(position);
                }
            });
        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, selectedPosition);
        }
    }
}
