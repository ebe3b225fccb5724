/*
 * Shows one introduction image per row on the level-upgrade page, loaded from the item's img URL;
 * no text is bound.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;

/**
 * <p>
 * 代购升级-提升导购等级-适配器
 * </p>
 */
public class PrivilegeEscalationIntroduceAdapter extends BaseQuickAdapter<DaoGouPrivilegeEscalationEntity.DataBean.ThreeBean, BaseViewHolder> {
  public PrivilegeEscalationIntroduceAdapter() {
    super(R.layout.item_share_rv);
  }

  @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
  @Override
  protected void convert(BaseViewHolder helper, DaoGouPrivilegeEscalationEntity.DataBean.ThreeBean item) {
    // 图片
    ImageView topImg = helper.getView(R.id.shareImg_item);

    // Target.SIZE_ORIGINAL makes Glide decode the image at its full source size rather than the
    // view's size, so very large images take their full memory; the default icon is shown while
    // loading and on failure.
    Glide.with(mContext)
        .load(item.getImg())
        .override(Target.SIZE_ORIGINAL)
        .placeholder(R.drawable.icon_img_default)
        .error(R.drawable.icon_img_default)
        .into(topImg);


  }
}
