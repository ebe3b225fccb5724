/*
 * Drives a share page for one goods item, built from the intent's share text, invitation code, QR
 * code URL and a serialized goods bean. initViews turns the goods image URLs into selectable photo
 * entries, and initData fills the share texts and poster views and starts Glide loads that set the
 * three readiness flags. Tapping a photo makes it the poster's main image and animates the poster
 * overlay in. The friend, moments and save buttons each wait for isPosterReady, copy the share
 * text to the clipboard, then render llPosterContent to a 1240 x 2160 bitmap to share or save.
 * initData reads goodsBean and checkEntities, so it must run after initViews.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.adapter.GoodsSharePhotoAdapter;
import com.bribeto.emall.utils.CenterAlignImageSpan;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.PictureUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.CustomRoundAngleImageView;
import com.bribeto.emall.widget.SpaceItemDecoration;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import io.alterac.blurkit.BlurLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享推广页面
 */

public class GoodsShareActivity extends BaseActivity {

    /**
     * Views are injected by GoodsShareActivity_ViewBinding from activity_goods_share, and its
     * unbind sets every one of them back to null.
     */
    @BindView(R.id.tv_in_money)
    TextView tvInMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_share_txt)
    TextView tvShareTxt;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    /**
     * Full-screen poster overlay: animatePosterIn and animatePosterOut fade and scale it, and
     * showPoster makes it swallow touches while open.
     */
    @BindView(R.id.ll_poster)
    FrameLayout llPoster;
    @BindView(R.id.blurLayout)
    BlurLayout blurLayout;
    @BindView(R.id.tv_goods_old_money)
    TextView tvGoodsOldMoney;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Poster body: showPoster scales it to fit the screen, and it is rendered to the 1240 x 2160
     * bitmap used for both sharing and saving.
     */
    @BindView(R.id.ll_poster_content)
    LinearLayout llPosterContent;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_poster_close)
    ImageView ivPosterClose;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.iv_poster_goods_img)
    CustomRoundAngleImageView ivPosterGoodsImg;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_recommend_sales_volume)
    TextView tvRecommendSalesVolume;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.iv_to_app)
    ImageView ivToApp;
    @BindView(R.id.tv_to_add)
    TextView tvToAdd;
    @BindView(R.id.tv_to_msg)
    TextView tvToMsg;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;

    /**
     * Read from the intent bundle in initViews; positions in checkEntities match indexes into its
     * goods_imgs list.
     */
    private DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goodsBean;

    /**
     * Adapter for the photo grid, created in initData over checkEntities.
     */
    private GoodsSharePhotoAdapter photoAdapter;
    /**
     * The three strings are overwritten by intent extras in initViews, so these empty defaults
     * last only until then.
     */
    private String shareText = "";
    private String invitationCode = "";
    private String ewmUrl = "";


    /**
     * 海报是否显示
     */
    private boolean posterVisible = false;


    /**
     * 海报图片Adapter数据源
     */
    private ArrayList<CheckEntity> checkEntities =new ArrayList<>();
    /**
     * Set only inside Glide onResourceReady callbacks and never reset, so a failed load leaves its
     * flag false and the share buttons keep showing "请稍等".
     */
    private boolean codeImageLoaded=false;
    private boolean platformLogoLoaded=false;
    private boolean platformIconLoaded=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share;
    }

    /**
     * Reads the extras and builds one CheckEntity per goods image URL, storing the URL as its
     * title.
     */
    @Override
    protected void initViews() {
        setToolbarTitle("创建分享");
        setStatusBarFitsSystemWindows();

        if (getIntent() != null) {
            shareText = getIntent().getStringExtra("share_txt");
            invitationCode=getIntent().getStringExtra("share_code");
            ewmUrl = getIntent().getStringExtra("ewm");
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // Without a "bundle" extra, goodsBean stays null.
            if (bundle != null)
                goodsBean = (DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean) bundle.getSerializable("goods");


            // With no image list, checkEntities stays empty and the photo grid shows nothing.
            if(goodsBean.getGoods_imgs()!=null){

                // The index only marks the first entry as checked, so the grid starts with the
                // first image selected.
                int i=0;
                for (String goods_img:goodsBean.getGoods_imgs()){
                    CheckEntity checkEntity=new CheckEntity();
                    checkEntity.setTitle(goods_img);
                    //0号显示默认海报照片
                    checkEntity.setChecked(i==0);
                    checkEntities.add(checkEntity);
                    i++;
                }
            }

        }

    }


    /**
     * Back closes an open poster before it leaves the page, so one press does one of the two.
     */
    @Override
    public void onBackPressed() {

        if (posterVisible) {
            hidePoster();
        } else {
            finish();
        }


    }


    /**
     * All six clickable views are routed here by the binding class; the three share and save cases
     * act only after a successful clipboard copy, and their empty onFailure means a failed copy
     * ends the action silently.
     */
    @OnClick({R.id.tv_rule, R.id.btn_copy, R.id.iv_poster_close, R.id.fm_wechat_friend, R.id.fm_wechat_mements, R.id.fm_save_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule: {

                // Shows the reward rule dialog under the tag "showRuleDialog"; the Close button in
                // its content view dismisses it.
                CustomDialogUtil customDialogUtil = CustomDialogUtil.getInstance();

                customDialogUtil.show(GoodsShareActivity.this, R.layout.dialog_reward_rule, "showRuleDialog", false);

                Button btnClose = customDialogUtil.getContentView().findViewById(R.id.btn_close);
                btnClose.setOnClickListener(v -> customDialogUtil.getDialog().dismiss());

                break;
            }

            case R.id.btn_copy:

                // Copies whatever tvShareTxt currently shows, which initData sets from shareText.
                CommUtil.getInstance().copyToClipboard(this, tvShareTxt.getText().toString(), new CommUtil.OnCopyListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("复制成功");
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });

                break;
            case R.id.iv_poster_close:

                hidePoster();

                break;
            case R.id.fm_wechat_friend://分享给朋友

                // Returns instead of breaking, so nothing is copied until every poster image has
                // loaded.
                if (!isPosterReady()) {
                    ToastUtils.show("请稍等");
                    return;
                }


                CommUtil.getInstance().copyToClipboard(this, tvShareTxt.getText().toString(), new CommUtil.OnCopyListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("分享内容已复制到剪贴板");

                        // 310 x 540 is exactly a quarter of the 1240 x 2160 render size (1240 / 4
                        // = 310, 2160 / 4 = 540), so both sizes share one aspect ratio.
                        Bitmap bitmap = PictureUtil.createBitmapFromView(llPosterContent, 1240, 2160);
                        // Differs from the moments case only in the helper method used and its
                        // first argument (0 here, 1 there).
                        WxPayHelper.getInstance().shareImageWithTitle(0, bitmap,310, 540,
                                GoodsShareActivity.this.tvShareTxt.getText().toString().trim(), null);
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });


                break;
            case R.id.fm_wechat_mements://分享朋友圈

                if (!isPosterReady()) {
                    ToastUtils.show("请稍等");
                    return;
                }

                CommUtil.getInstance().copyToClipboard(this, tvShareTxt.getText().toString(), new CommUtil.OnCopyListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("分享内容已复制到剪贴板");

                        // Renders the poster at the same size as the friend share, and again
                        // passes 310 x 540.
                        Bitmap bitmap = PictureUtil.createBitmapFromView(llPosterContent, 1240, 2160);
                        WxPayHelper.getInstance().shareImageWithTitleAndDescription(1, GoodsShareActivity.this.tvShareTxt.getText().toString().trim(), bitmap,
                                310, 540, null);
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });


                break;
            case R.id.fm_save_poster:

                if (!isPosterReady()) {
                    ToastUtils.show("请稍等");
                    return;
                }

                CommUtil.getInstance().copyToClipboard(this, tvShareTxt.getText().toString(), new CommUtil.OnCopyListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("分享内容已复制到剪贴板");
                        // Saving starts only after the copy succeeds, and savePoster then asks for
                        // storage permission on its own.
                        savePoster();
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });


                break;
        }
    }

    /**
     * ivCode has a placeholder, so its drawable is non-null while its real image is still loading;
     * codeImageLoaded is what shows that loading finished.
     */
    private boolean isPosterReady() {

        //保证视图中图片都加载出来


        return codeImageLoaded&&
                platformLogoLoaded&&
                platformIconLoaded&&
        ivPosterGoodsImg.getDrawable()!=null
                &&ivCode.getDrawable()!=null;
    }

    /**
     * Marks the poster visible, animates it in, makes it consume touches and scales its content to
     * the screen height.
     */
    private void showPoster() {
        posterVisible = true;
        animatePosterIn(llPoster);

        // Returning true consumes every touch on the overlay, so views behind it cannot be tapped
        // while the poster is open.
        llPoster.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        llPoster.measure(0, 0);
        LogUtil.logInfo(JUtils.getScreenHeight() - JUtils.dpToPx(194.0f) + "", JUtils
                .dpToPx(635.0f) + "");
        //海报是1240 * 2160
        float drawRatio = (JUtils.getScreenHeight() - JUtils.dpToPx(194.0f)) * 1.0f / JUtils.dpToPx(635.0f);
        // drawRatio = (screen height - 194 dp) / 635 dp; at density 3 on a 2340 px screen that is
        // (2340 - 582) / 1905 ≈ 0.923, and using it on both axes keeps the aspect ratio.
        llPosterContent.setScaleY(drawRatio);
        llPosterContent.setScaleX(drawRatio);
        // Centering the content keeps it in the middle of llPoster, since scaling happens around
        // the view's pivot, which is its center by default.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llPosterContent.getLayoutParams();
        params.gravity = Gravity.CENTER;
        llPosterContent.setLayoutParams(params);

    }

    /**
     * Reverses showPoster: the flag goes false first, so a back press during the fade-out calls
     * finish.
     */
    private void hidePoster() {
        posterVisible = false;

        animatePosterOut(llPoster);
        // Returning false lets touches reach views behind the overlay again once it is closed.
        llPoster.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }


    /**
     * Requests storage permission with code 100; the rationale dialog either resumes or cancels
     * the request. When permission is granted, the poster is rendered at 1240 x 2160 and saved
     * under a generated file name plus ".jpg" while a progress dialog shows, and onSaved closes
     * that dialog; when it is denied, a toast points to system settings.
     */
    private void savePoster() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.STORAGE);
        request.rationale((requestCode, rationale) ->
                        ConfirmDialogUtil.getInstance().show(GoodsShareActivity.this, "提示", "我们需要您的读写权限保存海报图片",
                                "取消", "确定", new ConfirmDialogUtil.OnClickListener() {

                                    @Override
                                    public void onConfirm() {
                                        rationale.resume();
                                    }

                                    @Override
                                    public void onCancel() {
                                        rationale.cancel();
                                    }
                                }, "showWriteDialog"));
        request.callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                        showProgressWithText("保存中...");

                        PictureUtil.saveBitmap(PictureUtil.createBitmapFromView(llPosterContent, 1240, 2160),
                                PictureUtil.createFileName().concat(".jpg"), "", new PictureUtil.OnSaveListener() {
                                    @Override
                                    public void onSaved() {
                                        dismissProgress();
                                    }
                                });

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtils.show("获取读写权限失败，请打开系统设置开启权限");
                    }

                });
        request.start();
    }

    /**
     * Sets up the photo grid, fills the share and poster texts, and starts four Glide loads: the
     * goods image, the QR code and the platform image twice.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {

        photoAdapter = new GoodsSharePhotoAdapter();
        photoAdapter.bindToRecyclerView(rvPhoto);
        // Three columns, with the decoration getting the same span count and 15 dp spacing.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new SpaceItemDecoration(3, JUtils.dpToPx(15)));
        //初始化显示默认海报照片
        photoAdapter.setNewData(checkEntities);
        // The checkbox, the image and the close icon all make the tapped photo the only selected
        // one and open the poster.
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.checkBox:
                    case R.id.ivImage:
                    case R.id.ivClose:

                        // Selection is exclusive: tapping position 2 of 4 leaves the checked
                        // states as false, false, true, false.
                        for (int i=0;i<checkEntities.size();i++){
                            checkEntities.get(i).setChecked(i==position);
                        }

                        // The adapter already holds this same list, so the notify call is what
                        // redraws the changed checkboxes.
                        adapter.setNewData(checkEntities);
                        adapter.notifyDataSetChanged();

                        //点击切换海报主图
                        Glide.with(GoodsShareActivity.this).load(goodsBean.getGoods_imgs().get(position))
                                .placeholder(R.drawable.default_banner)
                                .error(R.drawable.default_banner)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivPosterGoodsImg);

                        // position indexes goods_imgs directly because checkEntities was built
                        // from that list in the same order.
                        showPoster();

                        break;
                }

            }
        });

        // The reward text is the bean's show_txt followed by "元".
        tvInMoney.setText("您的奖励预计为：".concat(goodsBean.getZhuan_info().getShow_txt().concat("元")));
        tvShareTxt.setText(shareText);
        tvInvitationCode.setText("邀请码 ".concat(invitationCode));

        // Shows the main goods image first; a later photo tap replaces it through the same target
        // view.
        Glide.with(GoodsShareActivity.this).load(goodsBean.getGoods_img())
                .placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivPosterGoodsImg);
        // has_coupon must equal 1 to show the tip, the old price and the coupon block; any other
        // value hides all three.
        tvMoneyTip.setVisibility(goodsBean.getHas_coupon() == 1 ? View.VISIBLE : View.GONE);
        tvGoodsMoney.setText("¥".concat(goodsBean.getEnd_price()));
        tvGoodsOldMoney.setVisibility(goodsBean.getHas_coupon() == 1 ? View.VISIBLE : View.GONE);
        tvGoodsOldMoney.setText("¥".concat(goodsBean.getGoods_price()));
        // Replaces the existing paint flags with exactly anti-aliasing and strike-through, drawing
        // the original price crossed out.
        tvGoodsOldMoney.setPaintFlags(Paint.ANTI_ALIAS_FLAG  |Paint.STRIKE_THRU_TEXT_FLAG);
        tvRecommendSalesVolume.setText("月销".concat(goodsBean.getSales_tip()));
        llCoupon.setVisibility(goodsBean.getHas_coupon() == 1 ? View.VISIBLE : View.GONE);
        tvCouponMoney.setText(goodsBean.getCoupon_money().concat("元券"));


        // Returning false from both callbacks leaves Glide free to deliver the result or error
        // drawable to ivCode; the listener only records success.
        Glide.with(GoodsShareActivity.this).load(ewmUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                              Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
                        codeImageLoaded=true;
                        return false;
                    }
                })
                .placeholder(R.drawable.default_banner)
                .error(R.drawable.default_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCode);


        // Final locals let the anonymous SimpleTarget below use the title view and the span
        // string.
        final TextView tv = tvGoodsName;
        // The four characters of "logo" only reserve room for the platform icon span that replaces
        // them.
        final SpannableString spannableString = new SpannableString("logo");

        // The platform image is loaded twice: this load draws the icon inline before the goods
        // name, and the one below fills ivToApp.
        Glide.with(GoodsShareActivity.this).load(goodsBean.getPlatform_img())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                              Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
                        platformLogoLoaded=true;
                        return false;
                    }
                })
                .error(R.mipmap.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        //设置边界
                        resource.setBounds(0, 0, JUtils.dpToPx(15), JUtils.dpToPx(15));//这里设置图片的大小
                        // A 15 dp square is set as the bounds because the span draws the drawable
                        // at its bounds.
                        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(resource);
                        // Span range 0..4 covers all of "logo", so the word shows as the icon; the
                        // name is then appended after a space.
                        spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Adds 12 px of extra line spacing so the icon and a wrapped goods name do
                        // not crowd each other.
                        tv.setLineSpacing(12.0f, 1.0f);

                        tv.setText(spannableString);

                        tv.append(" ");
                        tv.append(goodsBean.getGoods_name());

                    }
                });


        // Same URL as the title icon load, but it sets platformIconLoaded and shows the image in
        // ivToApp.
        Glide.with(GoodsShareActivity.this).load(goodsBean.getPlatform_img())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                              Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
                        platformIconLoaded=true;
                        return false;
                    }
                })
                .placeholder(R.drawable.default_banner)
                .error(R.mipmap.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivToApp);
        tvToMsg.setText("复制链接分享给好友，打开\n链接可购买");
        // Shows "打开" with the platform's display name, looked up from the bean's platform value,
        // on the next line.
        tvToAdd.setText("打开\n" + CommUtil.getInstance().getPlatformName(goodsBean.getPlatform()));


    }

    private void animatePosterIn(View view) {
        // Made visible before animating, because hidePoster leaves it INVISIBLE at alpha 0 and
        // scale 0. The animation brings it back to alpha 1 and scale 1, and blurLayout.startBlur()
        // runs only after it ends.
        llPoster.setVisibility(View.VISIBLE);

        // setListener replaces any listener left on this view's animator by animatePosterOut.
        view.animate().alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        blurLayout.startBlur();

                    }
                }).start();
    }

    /**
     * Fades llPoster to alpha 0 and scale 0, then hides it once the animation ends.
     */
    private void animatePosterOut(View view) {

        // blurLayout.pauseBlur() runs before the fade-out starts, not at its end.
        blurLayout.pauseBlur();
        view.animate().alpha(0f)
                .scaleX(0.0f)
                .scaleY(0.0f)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // INVISIBLE keeps the overlay's layout space, so the next animatePosterIn
                        // only has to make it visible again.
                        llPoster.setVisibility(View.INVISIBLE);
                    }
                }).start();
    }
}
