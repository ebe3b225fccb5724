/*
 * Draws an order's log as a vertical timeline of item_order_log rows. The row at adapter position
 * 0 is styled as the head of the timeline, and the connector lines stop at both ends of the list.
 * Each row builds its own three-column photo grid with a fresh OrderLogPhotoAdapter and a
 * PreViewInfo list in the same order as the images. Tapping a photo measures every photo's
 * on-screen rectangle into that list, then opens the zoom preview at the tapped index.
 */
package com.bribeto.emall.module.lease.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseMyOrderLogEntity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderLogAdapter extends BaseQuickAdapter<LeaseMyOrderLogEntity.DataBean.LogBean, BaseViewHolder> {

    public OrderLogAdapter() {
        super(R.layout.item_order_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseMyOrderLogEntity.DataBean.LogBean item) {
        // While this flag stays false, the holder is kept out of the recycled pool, so its nested
        // grid and click listener stay with the item that built them.
        helper.setIsRecyclable(false);
        // Position 0 gets the main color here and bold on the next line; every other position is
        // set back to the regular color and typeface.
        helper.setTextColor(R.id.tv_title, helper.getAdapterPosition() == 0 ? ContextCompat.getColor(mContext, R.color.main_color) : ContextCompat.getColor(mContext, R.color.text_333));
        helper.setTypeface(R.id.tv_title, helper.getAdapterPosition() == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT); // 字体加粗
        helper.setTextColor(R.id.tv_log_time, helper.getAdapterPosition() == 0 ? ContextCompat.getColor(mContext, R.color.main_color) : ContextCompat.getColor(mContext, R.color.font_second));
        // setGone shows the view when its flag is true, so the default dot appears only on the
        // first row and the image dot on all the others.
        helper.setGone(R.id.iv_circle_default, helper.getAdapterPosition() == 0);   //默认图
        helper.setGone(R.id.iv_circle, helper.getAdapterPosition() != 0);           //图片
        // setVisible hides with INVISIBLE, which keeps the layout space. The top connector is
        // hidden on the first row and the bottom one on the last: with 4 rows, row 0 has only a
        // bottom line and row 3 only a top line.
        helper.setVisible(R.id.v_line_t, helper.getAdapterPosition() != 0);         //背景色视图
        helper.setVisible(R.id.v_line_b, helper.getAdapterPosition() != getItemCount() - 1);         //背景色视图
        helper.setText(R.id.tv_title, StringUtil.nullToEmpty(item.getOpt_type_text()));   //订单状态文字

        // 第一条且无图片时显示描述，否则显示时间
        helper.setText(R.id.tv_log_time, StringUtil.nullToEmpty(helper.getAdapterPosition() == 0 && (item.getImages() == null || item.getImages().size() == 0) ? item.getRemark() : item.getCreate_time()));
        // The separate description is shown only when there are images. Without images, the remark
        // fills the time slot on the first row and is not shown at all on later rows.
        helper.setGone(R.id.tv_content, item.getImages() != null && item.getImages().size() != 0);    //描述文字
        helper.setText(R.id.tv_content, StringUtil.nullToEmpty(item.getRemark()));                                         //描述文字
        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, JUtils.dpToPx(15.0F), false));

        OrderLogPhotoAdapter photoAdapter = new OrderLogPhotoAdapter();
        photoAdapter.bindToRecyclerView(recyclerView);
        photoAdapter.setNewData(item.getImages());
        // Built in image order, so index i here matches photo i in the grid; a null image list
        // leaves it empty.
        List<PreViewInfo> previewInfoList = new ArrayList<>();
        if (item.getImages() != null) {
            for (String url : item.getImages()) {
                previewInfoList.add(new PreViewInfo(url));
            }
        }
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Bounds are read at tap time, not at bind time, so the rectangles give where each
            // photo sits on screen at the moment of the tap.
            for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                LogUtil.logError("发货",i+"");
                Rect bounds = new Rect();
                ImageView imageView = (ImageView) photoAdapter.getViewByPosition(i, R.id.iv_image);
                imageView.getGlobalVisibleRect(bounds);
                previewInfoList.get(i).setBounds(bounds);
            }
            // This cast needs the adapter's context to be an Activity; the preview opens at the
            // tapped position.
            ZoomMediaUtil.previewInfos((Activity) mContext, previewInfoList, position);
        });
    }
}
