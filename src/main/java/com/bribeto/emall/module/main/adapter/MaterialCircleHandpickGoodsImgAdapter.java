/*
 * Binds post images, either as one image sized to its own aspect ratio or as square,
 * round-cornered cells in a grid. The image count passed to the constructor picks the layout. Each
 * URL is loaded into a custom target so that the image's real size is known before the container's
 * layout parameters are set.
 */
package com.bribeto.emall.module.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.RoundCornerLayout;
import com.bribeto.emall.widget.SquareRelativeLayout;

/**
 * 精选素材适配器-图片
 */
public class MaterialCircleHandpickGoodsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Set from the constructor and never changed. Every row uses it to choose between the
     * single-image and grid views.
     */
    private int imageCount=0;
    public MaterialCircleHandpickGoodsImgAdapter(int imageCount) {
        super(R.layout.item_material_circle_handpick_goods_img);
        this.imageCount = imageCount;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImgUrl = helper.getView(R.id.iv_goodThum);
        ImageView ivImg = helper.getView(R.id.iv_image);
        SquareRelativeLayout sl = helper.getView(R.id.sl);
        // With more than one image, the square container holding iv_image is shown and iv_goodThum
        // is hidden. Otherwise the reverse holds.
        ivImgUrl.setVisibility(imageCount > 1 ? View.GONE : View.VISIBLE);
        sl.setVisibility(imageCount > 1 ? View.VISIBLE : View.GONE);
        RoundCornerLayout rvRoundCornerLayout = helper.getView(R.id.rv_flRound);
        RecyclerView.LayoutParams rvRoundLayoutParams = (RecyclerView.LayoutParams) rvRoundCornerLayout.getLayoutParams();
        // A custom target is used instead of loading straight into a view, because the
        // single-image sizing needs the drawable's intrinsic dimensions first.
        Glide.with(mContext).load(StringUtil.nullToEmpty(item)).placeholder(R.drawable.bg_solid_e6e6e6_30).error(R.drawable.bg_solid_e6e6e6_30).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. For a 300x600 image, the width wraps
                // and the height is min(600, JUtils.dpToPx(209)).
                if (imageCount==1) {//单图时，显示图片原本比例，根据图片原始比例进行适配
                    if (resource.getIntrinsicWidth() < resource.getIntrinsicHeight()){//图片太过于瘦高时，宽度自适应，高度固定显示
                        rvRoundLayoutParams.width = -2;
                        rvRoundLayoutParams.height =Math.min(resource.getIntrinsicHeight(),JUtils.dpToPx(209));
                    } else if (resource.getIntrinsicWidth()> resource.getIntrinsicHeight()){//图片太过扁长时，宽度固定显示，高度自适应
                        rvRoundLayoutParams.width =Math.min(resource.getIntrinsicWidth(),JUtils.dpToPx(209)) ;
                        rvRoundLayoutParams.height =-2;
                    }else {//图片为正方形
                        // A square image has both sides capped at JUtils.dpToPx(209), so it stays
                        // square.
                        rvRoundLayoutParams.width =Math.min(resource.getIntrinsicWidth(),JUtils.dpToPx(209)) ;
                        rvRoundLayoutParams.height =Math.min(resource.getIntrinsicHeight(),JUtils.dpToPx(209)) ;
                    }
                    LogUtil.logInfo("计算图片显示模式",rvRoundLayoutParams.width+","+rvRoundLayoutParams.height);
                    // FIT_XY together with the container size computed above stretches the
                    // drawable to fill the box chosen for it.
                    ivImgUrl.setAdjustViewBounds(true);
                    ivImgUrl.setScaleType(ImageView.ScaleType.FIT_XY);
                    // A single image has square corners; grid cells use a radius of JUtils.dpToPx(5).
                    rvRoundCornerLayout.setRadius(0);
                    ivImgUrl.setImageDrawable(resource);
                } else {//多张图片时，为正方形显示，填充满
                    // In grid mode the container fills the cell width and wraps its height. The
                    // square layout around it keeps each cell square.
                    rvRoundLayoutParams.width = -1;
                    rvRoundLayoutParams.height = -2;
                    ivImgUrl.setAdjustViewBounds(false);
                    ivImgUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    rvRoundCornerLayout.setRadius(JUtils.dpToPx(5));
                    // Grid images go into iv_image, the view shown when the count exceeds one. A
                    // single image goes into iv_goodThum.
                    ivImg.setImageDrawable(resource);
                }
            }
        });
    }
}
