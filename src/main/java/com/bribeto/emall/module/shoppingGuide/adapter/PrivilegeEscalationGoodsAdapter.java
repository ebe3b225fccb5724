/*
 * Fills a recommended-product row with the goods image, name, short name and daigou price. Null
 * strings are shown as empty text, and the price passes the same null check before CommUtil
 * formats it.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

/**
 * <p>
 * 代购升级-升级特权-推荐产品列表-适配器
 * </p>
 */
public class PrivilegeEscalationGoodsAdapter extends BaseQuickAdapter<DaoGouPrivilegeEscalationEntity.DataBean.FourBean.GoodsListBean, BaseViewHolder> {
  public PrivilegeEscalationGoodsAdapter() {
    // Every row uses the shared item_rv_goods layout.
    super(R.layout.item_rv_goods);
  }

  @Override
  protected void convert(BaseViewHolder helper, DaoGouPrivilegeEscalationEntity.DataBean.FourBean.GoodsListBean item) {
    // 图片
    ImageView topImg = helper.getView(R.id.goodsImg_item);
    // No disk cache strategy is set, so Glide's default applies; the default icon covers both
    // loading and failure.
    Glide.with(mContext).load(item.getGoods_img()).placeholder(R.drawable.icon_img_default).error(R.drawable.icon_img_default).into(topImg);

    // 商品名称
    helper.setText(R.id.goodsTitle_item, StringUtil.nullToEmpty(item.getGoods_name()));

    //商品备注名称
    helper.setText(R.id.goodsTitle_tv2, StringUtil.nullToEmpty(item.getGoods_short_name()));

    // 代购商品价格
    helper.setText(R.id.goods_price_tv, CommUtil.getInstance().formatPrice(StringUtil.nullToEmpty(item.getDgoods_price())));
  }
}
