/*
 * Fills one goods cell of the stair grid from a StairGoodsBean: image, name, price texts, two
 * conditional tags and the sales count. Null strings are shown as empty.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

public class MallFragmentStairGoodsAdapter extends BaseQuickAdapter<EMallIndexEntity.DataBean.StairBean.StairGoodsBean, BaseViewHolder> {
    public MallFragmentStairGoodsAdapter() {
        super(R.layout.item_mall_frag_stair_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallIndexEntity.DataBean.StairBean.StairGoodsBean item) {
        Glide.with(mContext)
                .load(item.getGoods_img())
                .placeholder(R.mipmap.img_jz)
                .error(R.mipmap.img_jz)
                .into(((ImageView) helper.getView(R.id.iv_goods_icon)));

        helper.setText(R.id.tv_goods_name, StringUtil.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_goods_now_price, StringUtil.nullToEmpty(item.getEnd_str()) + "¥");
        // formatDecimal turns getEnd_price() into the displayed price text.
        helper.setText(R.id.tv_goods_last_price, CommUtil.getInstance().formatDecimal(item.getEnd_price()));
        // setGone shows the coupon tag only when getCoupon_money() is above zero, so a value of 0
        // hides it. The tag text from getSpe_tag() is set either way.
        helper.setGone(R.id.tv_goods_coup, item.getCoupon_money() > 0);
        helper.setText(R.id.tv_goods_coup, item.getSpe_tag());
        // The label built from getJifen_use_yuan() is likewise visible only when getJifen_use() is
        // positive.
        helper.setGone(R.id.tv_jifen_used, item.getJifen_use() > 0);
        helper.setText(R.id.tv_jifen_used, "积分可减" + item.getJifen_use_yuan() + "元");
        helper.setText(R.id.tv_sales, "销量：" + StringUtil.nullToEmpty(item.getSell_count()));
    }
}
