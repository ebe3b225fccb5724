/*
 * Binds one commission order to a list row: platform and goods images through Glide, order time,
 * status text, level, source name, order number, paid amount and commission. The numeric status
 * chooses the color of the status text, and the daigou flag shows or hides a badge. Clicks on the
 * vDaGou child view are passed to the adapter's item-child click listener.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouOrderListEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * <p>
 * 我的提成-订单详情-适配器
 * </p>
 */
public class OrderListAdapter extends BaseQuickAdapter<DaoGouOrderListEntity.DataBeanX.DataBean, BaseViewHolder> {

  /**
   * The row layout is always item_my_leveling_order_detail, whatever value is passed in.
   */
  public OrderListAdapter(int layoutResId) {
    super(R.layout.item_my_leveling_order_detail);
  }

  @Override
  protected void convert(BaseViewHolder helper, DaoGouOrderListEntity.DataBeanX.DataBean item) {
    ImageView topImg = helper.getView(R.id.imgFirst_item);

    // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so recycled rows
    // reload quickly; the default icon is shown while loading and when loading fails.
    Glide.with(mContext).load(item.getPlatform_img()).placeholder(R.drawable.icon_img_default).error(R.drawable.icon_img_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(topImg);
    helper.setText(R.id.orderTime_item, item.getXd_time());
    helper.setText(R.id.orderState_item, item.getOrder_status_str());
    // 级别
    String levelStr = StringUtil.nullToEmpty(item.getSource_level_str());
    helper.setText(R.id.orderGradeState_item, levelStr);

    // 订单来源
    String orderFromStr = StringUtil.nullToEmpty(item.getSource_name());
    helper.setText(R.id.orderTitle_item, orderFromStr);

    // 代购订单标识
    helper.setGone(R.id.orderDaGou_item, item.getIs_daigou() == 1 ? true : false);

    // 订单状态
    if (item.getStatus() == 1 || item.getStatus() == 2) {
      // Status 1 or 2 uses 557bfe, 4 uses cccccc and 3 uses e30b0d; any other status sets no
      // color, so the text keeps whatever color the reused row already had.
      helper.setTextColor(R.id.orderState_item, ContextCompat.getColor(mContext, R.color.color_557bfe));
    } else if (item.getStatus() == 4) {
      helper.setTextColor(R.id.orderState_item, ContextCompat.getColor(mContext, R.color.color_cccccc));
    } else if (item.getStatus() == 3) {
      helper.setTextColor(R.id.orderState_item, ContextCompat.getColor(mContext, R.color.color_e30b0d));
    }

    ImageView goodsImg = helper.getView(R.id.goodsImg_item);
    Glide.with(mContext).load(item.getGoods_img()).placeholder(R.drawable.icon_img_default).error(R.drawable.icon_img_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(goodsImg);

    helper.setText(R.id.goodsTitle_item, item.getGoods_title());
    // Order number, pay price and commission fee must be non-null, because String.concat throws on
    // a null argument or receiver; for example, pay price "9.90" shows as "¥9.90".
    helper.setText(R.id.goodsCode_item, "订单编号".concat(item.getOrder_sn()));
    helper.setText(R.id.order_money_item, "¥".concat(item.getPay_price()));
    helper.setText(R.id.order_commission_item, item.getCommission_fee().concat("元"));
    // Registers vDaGou so that taps on it reach the adapter's OnItemChildClickListener and not
    // only the row click.
    helper.addOnClickListener(R.id.vDaGou);
  }
}
