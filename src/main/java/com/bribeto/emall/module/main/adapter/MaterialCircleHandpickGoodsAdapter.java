/*
 * Binds each post in a material feed: author avatar, name, date and HTML content, an optional
 * goods card, a nested grid of images and at most three comments. The constructor flag decides the
 * mode for every row: goods mode shows the goods card, and the other mode shows a poster-share
 * button for posts flagged as playbills. Each bind creates fresh child adapters for the image grid
 * and the comment list. When a post has several images, the poster button opens a chooser dialog.
 * The dialog's current choice lives in two adapter fields that are reset each time the dialog
 * opens.
 */
package com.bribeto.emall.module.main.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.entity.DaoGouMaterialCircleHandpickGoodsEntity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.utils.CenterAlignImageSpan;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选素材适配器
 */
public class MaterialCircleHandpickGoodsAdapter extends BaseQuickAdapter<DaoGouMaterialCircleHandpickGoodsEntity.DataBean.ListBean.DataBeanX, BaseViewHolder> {
    /**
     * Fixed once by the constructor. It selects goods mode or poster mode for every row this
     * adapter binds.
     */
    private boolean showGoods = true;

    public MaterialCircleHandpickGoodsAdapter(boolean showGoods) {
        super(R.layout.item_material_circle_handpick_goods);
        this.showGoods = showGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, DaoGouMaterialCircleHandpickGoodsEntity.DataBean.ListBean.DataBeanX item) {
        // Null URLs become empty strings before they reach Glide. A missing or failing avatar then
        // shows the grey placeholder drawable.
        Glide.with(mContext).load(StringUtil.nullToEmpty(item.getAvatar())).placeholder(R.drawable.bg_solid_e6e6e6_30).error(R.drawable.bg_solid_e6e6e6_30).into(((ImageView) helper.getView(R.id.iv_imgUrl)));
        helper.setText(R.id.tv_name, StringUtil.nullToEmpty(item.getNickname()));
        helper.setText(R.id.tv_date, StringUtil.nullToEmpty(item.getCreate_time()));
        // The content is rendered as HTML markup. The copy button later copies the separate
        // plain-text field, content_pure, and not this rendered text.
        helper.setText(R.id.tv_text, Html.fromHtml(StringUtil.nullToEmpty(item.getContent())));
        // This visibility is set again further down from goods_id alone, and because that later
        // call runs last, it decides what is shown.
        helper.setGone(R.id.fl_monkeys_goods, showGoods && item.getGoods() != null);
        // In goods mode the poster button is always hidden. In the other mode it shows only when
        // is_playbill equals 1.
        if (showGoods) {
            helper.setVisible(R.id.iv_text_ready_copy, false);
        } else {
            helper.setVisible(R.id.iv_text_ready_copy, item.getIs_playbill() == 1 && !showGoods);
        }
        if (showGoods && item.getGoods() != null) {
            Glide.with(mContext).load(StringUtil.nullToEmpty(item.getGoods().getGoods_img())).placeholder(R.drawable.bg_solid_e6e6e6_30).error(R.drawable.bg_solid_e6e6e6_30).into(((ImageView) helper.getView(R.id.iv_goodThum)));
            final TextView tvTitle = helper.getView(R.id.tv_title);
            // The leading four characters "logo" are placeholder text that the platform icon span
            // later covers. The space keeps the icon apart from the goods name.
            final SpannableString ss = new SpannableString("logo " + StringUtil.nullToEmpty(item.getGoods().getGoods_name()));
            // The plain name is shown at once, so the title reads correctly before the icon
            // arrives, or if there is no platform image at all.
            tvTitle.setText(StringUtil.nullToEmpty(item.getGoods().getGoods_name()));
            // The tag stores the exact SpannableString built for this bind. The async icon
            // callback compares against it to detect that the row was reused.
            tvTitle.setTag(R.id.tv_title, ss);
            if (!StringUtil.isEmpty(item.getGoods().getPlatform_img())) {
                //logo图标加载完毕
                Glide.with(mContext).load(item.getGoods().getPlatform_img()).error(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull final Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // Rows are recycled, so the icon load can finish after this view has been
                        // bound to another item. The check uses identity comparison with the tag,
                        // and a stale icon is dropped instead of overwriting the new title.
                        if (tvTitle.getTag(R.id.tv_title) != ss) {
                            return;
                        }
                        // The icon is given fixed bounds of JUtils.dpToPx(15) on both sides, so an
                        // image of any size is drawn at the same size in the title.
                        drawable.setBounds(0, 0, JUtils.dpToPx(15), JUtils.dpToPx(15));
                        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                        // The span covers indexes 0 to 4, which is exactly the "logo" prefix.
                        // Those characters are therefore drawn as the centred icon.
                        ss.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Adds 12 px of extra spacing per line, at an unchanged multiplier, once
                        // the icon span is in the text.
                        tvTitle.setLineSpacing(12.0f, 1.0f);
                        tvTitle.setText(ss);
                    }
                });
            }
            // Coupon-related views depend on has_coupon being the exact string "1". Any other
            // value, including null, hides iv_manual and switches the price label to "金额".
            helper.setGone(R.id.iv_manual, "1".equals(item.getGoods().getHas_coupon()));
            // Both amounts go through the shared price formatter. tv_price_asterisk shows the
            // coupon amount and tv_price shows the end price.
            helper.setText(R.id.tv_price_asterisk, CommUtil.getInstance().formatPrice(item.getGoods().getCoupon_money()));
            helper.setText(R.id.tv_price, CommUtil.getInstance().formatPrice(item.getGoods().getEnd_price()));
            helper.setText(R.id.tv_price_describe, "1".equals(item.getGoods().getHas_coupon()) ? "券后价" : "金额");
            // The share button is shown only to a logged-in user.
            helper.setGone(R.id.tv_share_earn, CommUtil.getInstance().isLogin());
            if (item.getGoods().getZhuan_info() != null) {
                double shareEarnNum = 0.0;
                try {
                    // show_txt is parsed as a number. If it is missing or not numeric, the
                    // exception is caught and the value stays 0. Example: "1.5" shows the
                    // commission "1.5元" with the label "分享赚", while "abc" hides the commission and
                    // the label becomes "分享".
                    shareEarnNum = Double.parseDouble(item.getGoods().getZhuan_info().getShow_txt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setGone(R.id.tv_commission, shareEarnNum > 0);
                helper.setText(R.id.tv_share_earn, shareEarnNum > 0 ? "分享赚" : "分享");
                helper.setText(R.id.tv_commission, StringUtil.nullToEmpty(item.getGoods().getZhuan_info().getShow_txt()) + "元");
            }

        }
        //图片列表
        helper.setGone(R.id.rv_image, item.getImage() != null && item.getImage().size() > 0);
        if (item.getImage() != null) {
            RecyclerView rvImage = helper.getView(R.id.rv_image);
            // The child adapter receives the image count up front, because it picks single-image
            // or grid layout from that count and not from its data.
            MaterialCircleHandpickGoodsImgAdapter rvImageAdapter = new MaterialCircleHandpickGoodsImgAdapter(item.getImage().size());
            rvImageAdapter.bindToRecyclerView(rvImage);
            rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The same RecyclerView is reused across binds. Without this check, each rebind would
            // stack another spacing decoration.
            if (rvImage.getItemDecorationCount() == 0) {//防止重复添加
                rvImage.addItemDecoration(new GridSpacingItemDecoration(3, JUtils.dpToPx(4), false));
            }
            rvImageAdapter.setNewData(item.getImage());
            //点击图片放大预览
            final ArrayList<PreViewInfo> preViewInfoList = new ArrayList<>();
            for (String img : item.getImage()) {
                preViewInfoList.add(new PreViewInfo(img));
            }
            //圈子图片
            rvImageAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                // Every thumbnail's current global rectangle is recorded, so the zoom preview can
                // animate from and back to whichever image is paged to.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    Rect bounds = new Rect();
                    // The view id follows the image adapter's layout choice. One image is drawn in
                    // iv_goodThum, and several are drawn in iv_image.
                    itemView = (ImageView) adapter.getViewByPosition(i, item.getImage().size() == 1 ? R.id.iv_goodThum : R.id.iv_image);
                    itemView.getGlobalVisibleRect(bounds);
                    preViewInfoList.get(i).setBounds(bounds);
                }
                // This requires the adapter's context to be a BaseActivity; any other context
                // fails the cast here.
                ZoomMediaUtil.previewInfos((BaseActivity) mContext, preViewInfoList, position);
            });
        }
        // The comment block is shown only when there is at least one comment.
        helper.setGone(R.id.ll_comments, item.getComment() != null && item.getComment().size() > 0);
        if (item.getComment() != null) {
            RecyclerView rvComments = helper.getView(R.id.rv_comments);
            MaterialCircleHandpickGoodsCommentAdapter rvCommentsAdapter = new MaterialCircleHandpickGoodsCommentAdapter();
            rvCommentsAdapter.bindToRecyclerView(rvComments);
            rvComments.setLayoutManager(new LinearLayoutManager(mContext));
            if (item.getComment() != null) {
                // At most the first three comments are bound. Example: with 5 comments, subList(0,
                // 3) passes items 0 to 2, while 2 comments are passed unchanged.
                List<DaoGouMaterialCircleHandpickGoodsEntity.DataBean.ListBean.DataBeanX.CommentBean> list = item.getComment().size() > 3 ? item.getComment().subList(0, 3) : item.getComment();
                rvCommentsAdapter.setNewData(list);
            }
        }
        // The card is shown whenever the goods object exists and has a non-empty goods_id. This
        // holds regardless of showGoods.
        helper.setGone(R.id.fl_monkeys_goods, !(item.getGoods() == null || StringUtil.isEmpty(item.getGoods().getGoods_id())));
        if (item.getGoods() != null) {
            // Tapping the card opens the goods detail screen, keyed by goods_id.
            helper.getView(R.id.fl_monkeys_goods).setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goods_id", item.getGoods().getGoods_id()));
            });
        }
        // Copies the plain-text content field to the clipboard and shows a toast only on success.
        // A failed copy is ignored silently.
        helper.getView(R.id.btn_copy).setOnClickListener(v -> {
            CommUtil.getInstance().copyToClipboard(mContext, StringUtil.nullToEmpty(item.getContent_pure()), new CommUtil.OnCopyListener() {
                @Override
                public void onSuccess() {
                    ToastUtils.show("复制成功");
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        });
        // These clicks are routed to the item-child click listener that the host registers on this
        // adapter, and are not handled here.
        helper.addOnClickListener(R.id.iv_main_pic, R.id.tv_copy_tkl, R.id.rtv_hf_share);
        helper.getView(R.id.iv_text_ready_copy).setOnClickListener(v->{
            // A logged-out user is sent to login with an isFrom extra. No poster screen opens.
            if (!CommUtil.getInstance().isLogin()) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtra("isFrom", "emall_nextaction_back"));
                return;
            }
            // With a null image list the tap does nothing.
            if (item.getImage() != null) {
                if (item.getImage().size() == 1) {//仅一张图片时，才显示，分享好友，否则显示列表
                    mContext.startActivity(new Intent(mContext, ShareFriendActivity.class)
                            .putExtra("isShowSinglePoster", true)
                            .putExtra("material_id", item.getId())
                            .putExtra("material_id_position", 0)
                            .putExtra("imgSrc", item.getImage().get(0)));
                } else {//多于1张图片，进行选择
                    showPosterChooser(item.getId(), item.getImage());
                }
            }
        });
    }

    //弹窗辅助参数-选择图片
    private String selectedImage = "";
    private int selectedPosition = 0;
    /**
     * Builds one checkable entry per image URL, with the first entry pre-checked so that
     * generating works without a tap. It then shows a grid dialog with single selection and, on
     * generate, opens the single-poster share screen for the chosen image and its index.
     */
    private void showPosterChooser(String id, List<String> image) {
        final List<CheckEntity> checkEntities = new ArrayList<>();
        int i = 0;
        for (String img : image) {
            CheckEntity checkEntity = new CheckEntity();
            // Pre-selecting index 0 keeps the check marks and the selection fields in agreement
            // from the start.
            if (i == 0) {
                selectedImage = img;
                selectedPosition = 0;
                checkEntity.setChecked(true);
            }
            checkEntity.setTitle(img);
            checkEntities.add(checkEntity);
            i++;
        }
        // A shared dialog helper is used. Its content view is read only after show has inflated
        // the layout.
        CustomDialogUtil loadingDialogUtil = CustomDialogUtil.getInstance();
        // The dialog width is the smaller of JUtils.dpToPx(320) and ScreenUtils.getScreenWidth()
        // minus JUtils.dpToPx(56).
        loadingDialogUtil.show(mContext, R.layout.dialog_material_circle_choose_pic, "showChoosePicDialog", Math.min(JUtils.dpToPx(320), ScreenUtils.getScreenWidth() - JUtils.dpToPx(56)), false);
        View view = loadingDialogUtil.getContentView();
        RecyclerView rvCheck = view.findViewById(R.id.rv_check);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        Button btnGenerate = view.findViewById(R.id.btn_generate);
        //一行排3个
        MaterialCircleChoosePicAdapter adapter = new MaterialCircleChoosePicAdapter();
        adapter.bindToRecyclerView(rvCheck);
        rvCheck.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvCheck.addItemDecoration(new GridSpacingItemDecoration(3, JUtils.dpToPx(5), false));
        // Single selection: the tapped entry is checked and all others are unchecked. The whole
        // grid is then redrawn, and the shared fields take the tapped URL and index.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            for (int i1 = 0; i1 < checkEntities.size(); i1++) {
                checkEntities.get(i1).setChecked(i1 == position);
            }
            adapter.notifyDataSetChanged();
            selectedImage = checkEntities.get(position).getTitle();
            selectedPosition = position;
        });
        adapter.setNewData(checkEntities);
        btnGenerate.setOnClickListener(v -> {
            boolean isSelect = false;
            // Generating requires at least one checked entry. Otherwise a toast is shown and the
            // dialog stays open.
            for (CheckEntity checkEntity : adapter.getData()) {
                if (checkEntity.isChecked()) {
                    isSelect = true;
                }
            }
            if (!isSelect) {
                ToastUtils.show("请选择其中一张图片");
                return;
            }
            // The dialog is dismissed only after the share screen has been started.
            mContext.startActivity(new Intent(mContext, ShareFriendActivity.class)
                    .putExtra("isShowSinglePoster", true)
                    .putExtra("material_id", id)
                    .putExtra("material_id_position", selectedPosition)
                    .putExtra("imgSrc", selectedImage));
            loadingDialogUtil.getDialog().dismiss();
        });
        iv_close.setOnClickListener(v -> {
            loadingDialogUtil.getDialog().dismiss();
        });
    }
}
