/*
 * Shows one level icon and level name per row, styled by is_lock. With is_lock 1 the name is
 * normal weight in 2b2b2b and the lock icon shows; any other value gives bold 6655FE text and the
 * level background.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;
import com.bribeto.emall.utils.StringUtil;

public class PrivilegeEscalationLevelAdapter extends BaseQuickAdapter<DaoGouPrivilegeEscalationEntity.DataBean.OneBean.LevelIconBean, BaseViewHolder> {
  public PrivilegeEscalationLevelAdapter() {
    super(R.layout.item_share_level_rv);
  }

  @Override
  protected void convert(BaseViewHolder helper, DaoGouPrivilegeEscalationEntity.DataBean.OneBean.LevelIconBean item) {
    // No placeholder or error image is set, so the view stays empty until the icon loads or if
    // loading fails.
    Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv));
    helper.setText(R.id.tvGradeName, StringUtil.nullToEmpty(item.getName()));
    TextView tvGradeName = helper.getView(R.id.tvGradeName);
    // Both typeface and color are set on every bind, so a recycled row never keeps the style of
    // the previous level.
    tvGradeName.setTypeface(item.getIs_lock() == 1 ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
    helper.setTextColor(R.id.tvGradeName, ContextCompat.getColor(mContext, item.getIs_lock() == 1 ? R.color.color_black_2b2b2b : R.color.color_6655FE));

    // setGone shows the view when the flag is true; the two conditions are opposites, so exactly
    // one of background and lock icon is visible for any is_lock value.
    helper.setGone(R.id.ivLevelBackground, item.getIs_lock() != 1);
    helper.setGone(R.id.iv_lock, item.getIs_lock() == 1);
  }
}
