/*
 * Builds each page of a share-poster banner. The background image comes from the list item, while
 * the invite code, QR code, avatar, user name and contact details are the same on every page. Each
 * page is scaled by scale divided by 290dp in pixels, so the poster fits the size the caller
 * passes. updateInfo replaces the avatar, name and contact fields without rebinding, so the new
 * values appear only on pages bound after the call.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouShareFriendEntity;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * <p>
 * 分享Banner-适配器
 * </p>
 */
public class ShareBannerAdapter extends BannerAdapter<DaoGouShareFriendEntity.DataBean.BgimgListBean, ShareBannerHolder> {

  /**
   * Used both to inflate pages and as the Glide request context, so image loads follow this
   * context's lifecycle.
   */
  private Context context;

  private String inviteCode = "";
  private String qrCodeUrl = "";
  private String avatarUrl = "";
  private String userName = "";
  private String contactName = "";
  private String contactPhone = "";
  /**
   * A pixel size that is compared against 290dp to get the poster's scale factor; left at 0, pages
   * would be scaled to nothing.
   */
  private float scale = 0;

  public ShareBannerAdapter(Context context, List<DaoGouShareFriendEntity.DataBean.BgimgListBean> datas, String inviteCode, String qrCodeUrl, String avatarUrl, String userName, String contactName, String contactPhone, float scale) {
    super(datas);
    this.context = context;
    this.inviteCode = inviteCode;
    this.qrCodeUrl = qrCodeUrl;
    this.scale = scale;
    this.avatarUrl = avatarUrl;
    this.userName = userName;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindView(ShareBannerHolder holder, DaoGouShareFriendEntity.DataBean.BgimgListBean data, int position, int size) {

    LogUtil.logError("图片加载 ShareBannerAdapter", "加载数据");

    holder.scaleLayout.setTag(position);

    // Example: at density 3, 290dp is 870px, so a scale of 870 gives 1.0 and 435 gives 0.5.
    float setScale = scale * 1.0f / JUtils.dpToPx(290f);

    holder.scaleLayout.setScaleX(setScale);
    holder.scaleLayout.setScaleY(setScale);

    // 用户名称
    holder.userNameText.setText(userName);

    // 联系人 联系电话
    holder.contactLayout.setVisibility(StringUtil.isEmpty(contactName) || "hide".equals(contactName) ? View.GONE : View.VISIBLE);
    // An empty contact name or the literal "hide" hides the whole contact block; otherwise the
    // phone view is hidden only when the phone number is empty.
    if (!StringUtil.isEmpty(contactName) && !"hide".equals(contactName)) {
      holder.contactNameText.setText("下单联系：" + contactName);
      holder.contactPhoneText.setVisibility(StringUtil.isEmpty(contactPhone) ? View.GONE : View.VISIBLE);
      holder.contactPhoneText.setText(contactPhone);
    }

    // 邀请码
    SpannableString spannableString = new SpannableString("邀请码 " + inviteCode);
    StyleSpan typefaceSpan = new StyleSpan(Typeface.BOLD);
    // The bold span covers only the code after "邀请码 ": for the code "AB12" the text has length 8
    // and the span runs from 4 to 8. inviteCode must be non-null, because its length() is called
    // here.
    spannableString.setSpan(typefaceSpan, spannableString.length() - inviteCode.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    holder.inviteCodeText.setText(spannableString);

    // 背景图
    loadImage(holder.backgroundImage, data.getImg());
    // 二维码
    loadImage(holder.qrCodeImage, qrCodeUrl);
    // 头像
    loadImage(holder.avatarImage, avatarUrl);

  }

  @Override
  public ShareBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the banner's RecyclerView adds the page view itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_rv_banner_share, parent, false);
    return new ShareBannerHolder(view);
  }

  /**
   * Images load straight into the view, so a rebind of the view cancels its earlier request. A
   * null URL is made null-safe first.
   */
  private void loadImage(ImageView imageView, String imgUrl) {
    // SIZE_ORIGINAL loads the full source image and centerCrop then fills the view; with
    // DiskCacheStrategy.ALL the shared QR code and avatar are fetched once and reused across
    // pages.
    Glide.with(context)
        .load(StringUtil.nullToEmpty(imgUrl))
        .override(Target.SIZE_ORIGINAL)
        .placeholder(R.drawable.icon_img_default)
        .error(R.drawable.icon_img_default)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .into(imageView);
  }

  /**
   * Only changes the fields; the caller has to refresh the banner before the bound pages show the
   * new values.
   */
  public void updateInfo(String avatarUrl, String userName, String contactName, String contactPhone) {
    this.avatarUrl = avatarUrl;
    this.userName = userName;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
  }
}
