/*
 * Renders one poster page for a ViewPager: a background image, the user's avatar and name, an
 * optional contact line, and an invitation code with an image loaded from qrCodeUrl. newInstance
 * packs every value into arguments, and initView reads them back, sizes the page to itemWidth,
 * scales the poster to fit and fills the texts. initView then starts three Glide loads.
 * bindContact can redo the contact line later, and getPosterView hands out the poster layout to
 * callers.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareVpBannerFragment extends BaseFragment {


    @BindView(2131362544)
    FrameLayout flBannerItem;
    @BindView(2131362676)
    ImageView imageView;
    @BindView(2131362994)
    LinearLayout llPoster;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(2131363958)
    TextView tvPhone;
    @BindView(R.id.tv_search_his)
    TextView tvTag;
    @BindView(2131362825)
    LinearLayout llBottom;
    @BindView(2131362690)
    ImageView iv_code;
    @BindView(2131363725)
    TextView tv_code;


    /**
     * Page width in pixels from the arguments; it sets the frame width and the poster scale.
     */
    private float itemWidth;
    private String bgUrl;
    private String invitationCode = "";
    private String qrCodeUrl = "";
    private String avatarUrl = "";
    private String userName = "";
    /**
     * An empty value or the literal "hide" hides the contact row.
     */
    private String tel = "";
    private String tag = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daogou_share_banner_item_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // newInstance always puts every key, so these reads replace the empty defaults with
        // whatever the caller passed, null included.
        if (getArguments() != null) {
            bgUrl = getArguments().getString("bgUrl");
            invitationCode = getArguments().getString("invitationCode");
            qrCodeUrl = getArguments().getString("qrCodeUrl");
            itemWidth = getArguments().getFloat("itemWidth");
            avatarUrl = getArguments().getString("avatar");
            userName = getArguments().getString("userName");
            tel = getArguments().getString("tel");
            tag = getArguments().getString("tag");
        }
        LogUtil.logInfo("海报", "初始化");
        // The cast needs flBannerItem's layout params to be ViewPager.LayoutParams, or it throws
        // ClassCastException; the width is set in pixels.
        ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) flBannerItem.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        flBannerItem.setLayoutParams(layoutParams);


        // The scale is the ratio of itemWidth to what JUtils.dpToPx returns for 290. For example, if
        // that returns 870, an itemWidth of 435 gives 0.5. Scaling changes only the drawing, not
        // the poster's measured layout size.
        float scale = itemWidth * 1.0f / JUtils.dpToPx(290f);
        llPoster.setScaleX(scale);
        llPoster.setScaleY(scale);
        tvUserName.setText(userName);
        // The row is shown, and its texts filled, only when tel is non-empty and not "hide"; when
        // the row is hidden, tvPhone and tvTag keep their earlier text.
        llTel.setVisibility(StringUtil.isEmpty(tel) || "hide".equals(tel) ? View.GONE : View.VISIBLE);
        if (!StringUtil.isEmpty(tel) && !"hide".equals(tel)) {
            tvPhone.setText("下单联系：" + tel);
            // The tag line is hidden for an empty tag even when a phone number is shown.
            tvTag.setVisibility(StringUtil.isEmpty(tag) ? View.GONE : View.VISIBLE);
            tvTag.setText(tag);
        }

        SpannableString spannableString = new SpannableString("邀请码 " + invitationCode);
        StyleSpan typefaceSpan = new StyleSpan(Typeface.BOLD);
        // The bold span starts at the total length minus the code's length, so it covers just the
        // code after the label. A four-character code in the eight-character string gets a span
        // from 4 to 8. With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it and
        // text at its end does not.
        spannableString.setSpan(typefaceSpan, spannableString.length() - invitationCode.length(), spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_code.setText(spannableString);


        // Each image loads on its own, so a failed background does not stop the code image or the
        // avatar.
        loadImage(imageView, bgUrl);
        loadImage(iv_code, qrCodeUrl);
        loadImage(ivAvatar, avatarUrl);

    }


    /**
     * The keys written here must match the ones initView reads; the avatar is stored under
     * "avatar".
     */
    public static ShareVpBannerFragment newInstance(String bgUrl, String invitationCode, String qrCodeUrl, String avatar, String userName, String tel, String tag, float itemWidth) {

        Bundle args = new Bundle();
        args.putString("bgUrl", bgUrl);
        args.putString("invitationCode", invitationCode);
        args.putString("qrCodeUrl", qrCodeUrl);
        args.putString("avatar", avatar);
        args.putString("userName", userName);
        args.putString("tel", tel);
        args.putString("tag", tag);
        args.putFloat("itemWidth", itemWidth);
        ShareVpBannerFragment fragment = new ShareVpBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns the bound poster layout, which is null before binding and after unbind.
     */
    public View getPosterView() {
        return llPoster;
    }


    /**
     * Updates the stored contact values and the row by the same rules as initView; it touches
     * views, so the fragment must be bound.
     */
    public void bindContact(String tel, String tag) {
        this.tel = tel;
        this.tag = tag;
        llTel.setVisibility(!StringUtil.isEmpty(tel) && !"hide".equals(tel) ? View.VISIBLE : View.GONE);
        if (!StringUtil.isEmpty(tel) && !"hide".equals(tel)) {
            tvPhone.setText("下单联系：" + tel);
            tvTag.setVisibility(StringUtil.isEmpty(tag) ? View.GONE : View.VISIBLE);
            tvTag.setText(tag);
        }
    }


    /**
     * Target.SIZE_ORIGINAL requests the image at its full size instead of fitting it to the view.
     * It loads straight into the view, so the placeholder and error images show.
     */
    private void loadImage(final ImageView target, String url) {

        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result on disk;
        // centerCrop fills the view and trims the overflow.
        Glide
                .with(this)
                .load(StringUtil.nullToEmpty(url))
                .override(Target.SIZE_ORIGINAL)
                .placeholder(2131231164)
                .error(2131231164)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(target);
    }


}
