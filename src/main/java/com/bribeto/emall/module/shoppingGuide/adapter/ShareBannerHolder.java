/*
 * Holds the views of one share-banner page, looking them up once in the constructor so
 * ShareBannerAdapter can bind fields directly on each bind.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>
 * 分享Banner-存放ViewHolder的控件
 * </p>
 */
public class ShareBannerHolder extends RecyclerView.ViewHolder {

  public FrameLayout frameRoot;
  // 缩放布局
  public LinearLayout scaleLayout;
  // 背景图
  public ImageView backgroundImage;
  // 信息布局
  public LinearLayout infoLayout;
  // 头像
  public CircleImageView avatarImage;
  // 昵称
  public TextView userNameText;
  // 联系人 & 联系电话布局
  public LinearLayout contactLayout;
  // 联系人名称
  public TextView contactNameText;
  // 联系人电话
  public TextView contactPhoneText;
  public LinearLayout bottomLayout;
  // 二维码图片
  public ImageView qrCodeImage;
  // 邀请码
  public TextView inviteCodeText;


  /**
   * Each lookup returns null if item_rv_banner_share lacks the id, and the adapter would then
   * throw when it binds that field.
   */
  public ShareBannerHolder(@NonNull View itemView) {
    super(itemView);

    frameRoot = itemView.findViewById(R.id.frameRoot);
    scaleLayout = itemView.findViewById(R.id.scaleLayout);
    backgroundImage = itemView.findViewById(R.id.backgroundImage);

    infoLayout = itemView.findViewById(R.id.infoLayout);
    // CircleImageView draws the avatar clipped to a circle.
    avatarImage = itemView.findViewById(R.id.avatarImage);
    // The view ids differ from the field names here (orderTitle_item, contactPhone, qrCode), so
    // renaming an id in the layout means editing these lines.
    userNameText = itemView.findViewById(R.id.orderTitle_item);
    contactLayout = itemView.findViewById(R.id.contactLayout);
    contactNameText = itemView.findViewById(R.id.contactNameText);
    contactPhoneText = itemView.findViewById(R.id.contactPhone);

    bottomLayout = itemView.findViewById(R.id.bottomLayout);
    qrCodeImage = itemView.findViewById(R.id.qrCode);
    inviteCodeText = itemView.findViewById(R.id.inviteCodeText);


  }
}
