/*
 * Shows invitation posters in a swipeable carousel and lets the user save a poster, share it to
 * WeChat, share a mini-program link, or bind a referral code scanned from a QR code. initData
 * wires the page listeners, creates the presenter and starts the first load. The presenter answers
 * through the ShareFriendActivityView callbacks: showShareFriend builds the poster pages,
 * showShareLink refreshes the contact shown on them, and the bind callbacks report scan results.
 * currentPosition, kept up to date by the page listener, decides which poster view is captured as
 * a bitmap. The same view is captured for saving and for sharing.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouShareFriendEntity;
import com.bribeto.emall.entity.DaoGouShareFriendEntity.DataBean.BgimgListBean;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.adapter.CreatePosterPhoneAdapter;
import com.bribeto.emall.module.shoppingGuide.adapter.ShareBannerAdapter;
import com.bribeto.emall.module.shoppingGuide.adapter.ShareVpBannerAdapter;
import com.bribeto.emall.module.shoppingGuide.fragment.ShareVpBannerFragment;
import com.bribeto.emall.module.shoppingGuide.presenter.ShareFriendActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.ShareFriendActivityView;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.PictureUtil;
import com.bribeto.emall.utils.RxLoadGlidePic;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomOutPageTransformer;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description ：分享好友页面
 */
public class ShareFriendActivity extends BaseActivity implements ShareFriendActivityView {

    /**
     * ButterKnife injects these views from the layout returned by getLayoutId.
     */
    @BindView(R.id.ll_share_img)
    LinearLayout llShareImg;
    @BindView(R.id.ll_share_link)
    LinearLayout llShareLink;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.tv_bind_poster_code)
    TextView tv_bind_poster_code;

    /**
     * banner and vpBanner are two alternative carousels. initData shows one and hides the other
     * according to isVpMode.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;

    /**
     * Picks the carousel: true uses ViewPager with fragments, false uses Banner with
     * ShareBannerAdapter. The shown code only reads it, so the value set here fixes the mode for
     * the activity's whole life.
     */
    private boolean isVpMode = true;
    private ShareVpBannerAdapter vpBannerAdapter;
    /**
     * Holds one ShareVpBannerFragment per poster, in bgImgList order, so an index into it is the
     * same as currentPosition. Both the capture step and showShareLink cast every entry to
     * ShareVpBannerFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Read from the "isShowSinglePoster" extra. When true, the server's poster list is replaced by
     * a single poster built from imgSrc.
     */
    private boolean isSinglePoster = false;//是否是展示单独的背景海报
    private String imgSrc = "";

    /**
     * Replaced in showShareFriend, either by the server list or by a one-item list. The share and
     * download actions return early while it is empty.
     */
    private ArrayList<BgimgListBean> bgImgList = new ArrayList<>();//海报数组list
    private String shareCode = "";//海报编码
    private String qrCodeUrl = "";//二维码链接
    /**
     * Stays null until the first load returns. "".equals(null) is false, so a tap made before then
     * goes to the rebind confirmation rather than straight to the scanner.
     */
    private String bindCode;//绑定的邀请码，如果为空，则为未绑定邀请码
    private DaoGouShareFriendEntity.DataBean.LinkMy linkMy;
    /**
     * Set by whichever page listener initData registers. It is used to pick the fragment or the
     * tagged Banner page to capture.
     */
    private int currentPosition = 0;//记录当前海报的下标
    private ShareFriendActivityPresenter presenter;
    private RxLoadGlidePic glidePicLoader;
    /**
     * Stay empty unless locateAndReload gets a network fix; showChoosePhoneDialog sends them to
     * loadShareLink.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Starts from link_my, changes on each tap in the phone dialog, and is overwritten again by
     * showShareLink.
     */
    private String shareTel = "";      //选中的服务商客服电话

    private String telFlag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_friend;
    }

    /**
     * The right toolbar view is resized to 20dp square before configureRightView gives it the
     * bind-code icon. After that, the poster extras are read from the launching intent.
     */
    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("分享好友");
        ViewGroup.LayoutParams layoutParams = rightTextView.getLayoutParams();
        layoutParams.width = JUtils.dpToPx(20);
        layoutParams.height = JUtils.dpToPx(20);
        rightTextView.setLayoutParams(layoutParams);
        configureRightView(true, "", R.mipmap.ic_bind_poster_code);
        // Used only when isSinglePoster is true; showShareFriend turns it into the single poster
        // entry.
        imgSrc = getIntent().getStringExtra("imgSrc");

        isSinglePoster = getIntent().getBooleanExtra("isShowSinglePoster", false);
        getIntent().getIntExtra("material_id", 0);
        getIntent().getIntExtra("material_id_position", 0);


    }

    /**
     * Receives the scanner result started by requestCameraPermission, which uses request code 20;
     * the result code must also be 21. For a text such as "...?yqm_flag=3&referral_code=AB12" that
     * contains the invitation address, getQueryParam yields "3" and "AB12", and the presenter is
     * asked to bind "AB12". Any other text shows the "二维码规则不对" toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == 21) {
            if (null != data && data.getExtras() != null) {
                LogUtil.logError("扫码", data.getExtras().getString("result_string"));
                String result = data.getExtras().getString("result_string");
                // The scan is accepted only when its text contains the invitation address prefix.
                // Everything else falls to the else branch at the end.
                if (result.contains("https://api.shop.example/emall/invitation/?")) {
                    String referral_code = getQueryParam(result, "referral_code");
                    String yqm_flag = getQueryParam(result, "yqm_flag");
                    // Only a yqm_flag of exactly "3" together with a non-empty referral_code is
                    // bound.
                    if (!StringUtil.isEmpty(yqm_flag) && "3".equals(yqm_flag) && !StringUtil.isEmpty(referral_code)) {
                        // The first argument is empty here. showBindPosterConflict repeats the
                        // call with "band" once the user confirms the rebind.
                        presenter.bindPosterCode("", referral_code);
                    } else {
                        ToastUtils.show("二维码规则不对");
                    }
                } else {
                    ToastUtils.show("二维码规则不对");
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down. The presenter
        // is created in initData.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.ll_bind_poster_code, R.id.ll_choose_phone, R.id.ll_download, R.id.ll_share_img, R.id.ll_share_link})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        //防止快速点击
        if (CommUtil.getInstance().isDoubleClick()) {
            return;
        }

        // The download and share-image cases share one capture path and split afterwards. The
        // share-link case repeats that capture and then sends a compressed thumbnail.
        switch (view.getId()) {
            // Same rule as the toolbar right button: with an empty bindCode it goes straight to
            // the camera permission, otherwise it asks for rebind confirmation first.
            case R.id.first:
                if ("".equals(bindCode)) {
                    requestCameraPermission();
                } else {
                    showBindConfirmDialog();
                }
                break;
            case R.id.second:
                // When GPS is on, location permission is requested. Success goes to
                // locateAndReload, and refusal reloads with empty coordinates. In both cases
                // fromLinkList is true, so the phone-selection dialog follows.
                if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
                    Request request = AndPermission.with(this);
                    request.requestCode(100);
                    request.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    request.rationale((requestCode, rationale1) -> {
                        ConfirmDialogUtil.getInstance().show(this, "提示", "需要您的位置信息用来获取服务商信息，是否授权？", "取消", "去授权", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                rationale1.resume();
                            }

                            @Override
                            public void onCancel() {
                                rationale1.cancel();
                            }
                        }, "locationDialog");
                    });
                    request.callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int i, @NonNull List<String> list) {
                            locateAndReload();
                        }

                        @Override
                        public void onFailed(int i, @NonNull List<String> list) {
                            presenter.loadShareFriend("", "", true);
                        }
                    });
                    request.start();
                    // This break skips the GPS dialog below, which is reached only when GPS is
                    // off. The dialog's button also reloads with empty coordinates.
                    break;
                }
                BdLocationUtil.getInstance().showGpsDialog(this, (dialog, which) -> presenter.loadShareFriend("", "", true));
                break;
            case R.id.ll_download://保存图片
            case R.id.ll_share_img://分享图片
                View rootView;
                // Nothing to capture before posters are loaded, so the tap is ignored.
                if (bgImgList == null || bgImgList.size() == 0) {
                    return;
                }
                // In ViewPager mode the fragment's poster view is captured. In Banner mode the
                // ViewPager2 subtree is searched for a view whose tag equals the position.
                if (isVpMode) {
                    rootView = ((ShareVpBannerFragment) fragments.get(currentPosition)).getPosterView();
                } else {
                    rootView = banner.getViewPager2().findViewWithTag(currentPosition);
                }

                if (rootView == null) {
                    return;
                }
                // Renders the view as it is currently laid out, so the bitmap shows the poster, QR
                // code and contact exactly as displayed.
                Bitmap bitmap = ImageUtils.view2Bitmap(rootView);
                if (bitmap == null) {
                    return;
                }
                // Saving needs storage permission first. Sharing opens the WeChat target dialog
                // directly.
                if (view.getId() == R.id.ll_download) {
                    checkWritePermission(bitmap);
                } else if (view.getId() == R.id.ll_share_img) {
                    shareImageToWx(bitmap);
                }
                break;

            case R.id.ll_share_link:

                // The mini-program path carries yqm_flag=2 and the user's own invite code from
                // CommUtil.
                String mLinkPath = "pages/ui/ymIndex/index?yqm_flag=" + "2" + "&referral_code=" + CommUtil.getInstance().getInviteCode();
                LogUtil.logError("当前", currentPosition + "");
                if (bgImgList == null || bgImgList.size() == 0) {
                    return;
                }
                if (isVpMode) {
                    rootView = ((ShareVpBannerFragment) fragments.get(currentPosition)).getPosterView();
                } else {
                    rootView = banner.getViewPager2().findViewWithTag(currentPosition);
                }
                if (rootView == null) {
                    return;
                }
                bitmap = ImageUtils.view2Bitmap(rootView);
                if (bitmap == null) {
                    return;
                }
                // compressByQuality at quality 20 returns JPEG bytes; the length is shown in KB
                // using integer division, e.g. 64000 bytes logs 62. The same compression runs
                // again to build the thumbnail passed to the share call.
                LogUtil.logError("压缩后的大小", ImageUtils.compressByQuality(bitmap, 20).length / 1024 + "");
                WxPayHelper.getInstance().shareMiniProgramWithThumb(
                        "换电瓶 买新车 上示例商城",
                        mLinkPath,
                        ImageUtils.compressByQuality(bitmap, 20)
                );

                break;
        }
    }

    //检测读写权限
    private void checkWritePermission(Bitmap bitmap) {
        // Asks for storage permission with request code 100, the same code used by the location
        // and camera requests. On grant, savePosterImage receives the bitmap captured by the
        // click. A denial only shows a toast.
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.STORAGE);
        // Shown when the library asks for a rationale. resume continues the request and cancel
        // ends it, which leads to onFailed.
        request.rationale((requestCode, rationale1) -> {
            ConfirmDialogUtil.getInstance().show(this, "提示", "我们需要您的读写权限保存图片", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                @Override
                public void onConfirm() {
                    rationale1.resume();
                }

                @Override
                public void onCancel() {
                    rationale1.cancel();
                }
            }, "showWriteDialog");
        });

        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int i, @NonNull List<String> list) {
                savePosterImage(bitmap);
            }

            @Override
            public void onFailed(int i, @NonNull List<String> list) {
                ToastUtils.show("获取读写权限失败，请打开系统设置开启权限");
            }
        });
        request.start();
    }


    @Override
    protected void initData() {
        // The toolbar icon follows the same bind-or-confirm rule as the bind button in
        // onViewClicked.
        setRightClickListener(view -> {
            if ("".equals(bindCode)) {
                requestCameraPermission();
            } else {
                showBindConfirmDialog();
            }
        });
        // Only the selected carousel is made visible and gets a listener that records the selected
        // page in currentPosition.
        if (isVpMode) {
            vpBanner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } else {
            banner.setVisibility(View.VISIBLE);
            vpBanner.setVisibility(View.GONE);
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtil.logError("OnPageChangeListener", position + "");
                    currentPosition = position;

                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

        // Created after the listeners are in place. The first load passes empty coordinates and
        // fromLinkList false, so showShareFriend takes the poster-building branch.
        presenter = new ShareFriendActivityPresenter(this, this);
        presenter.loadShareFriend("", "", false);
    }
    /**
     * Shows progress and starts a location request. Only a network-type fix is used: it is
     * converted from BD-09 to GCJ-02, element 1 is taken as latitude and element 0 as longitude,
     * and the data is reloaded with fromLinkList true so the phone-selection dialog opens with the
     * new coordinates.
     */
    public void locateAndReload() {
        showDefaultProgress();
        BdLocationUtil.getInstance().startLocation(location -> {
            // A null location returns before dismissProgress is reached.
            if (null == location) {
                return;
            }
            LogUtil.logError("首页定位成功", location.toString());
            dismissProgress();
            int errorCode = location.getLocType();
            //定位成功
            if (errorCode == BDLocation.TypeNetWorkLocation) {
                double[] doubles = OpenLocalMapUtil.bd09ToGcj02(location.getLatitude(), location.getLongitude());
                latitude = String.valueOf(doubles[1]);
                longitude = String.valueOf(doubles[0]);
                presenter.loadShareFriend(latitude, longitude, true);
            }
        });
    }

    @Override
    public void showShareLink(String tel, String tel_flag) {
        telFlag = tel_flag;
        shareTel = tel;
        if (isVpMode) {
            for (Fragment fragment : fragments) {
                ((ShareVpBannerFragment) fragment).bindContact(tel, tel_flag);
            }
        } else {
            ((ShareBannerAdapter) banner.getAdapter()).updateInfo(linkMy.getAvatar(), linkMy.getUsername(), shareTel, telFlag);
            // setDatas reloads the Banner's pages. The start position and the setCurrentItem call
            // 50 ms later put the carousel back on the poster that was showing.
            banner.setStartPosition(currentPosition);
            banner.setDatas(bgImgList);
            banner.postDelayed(() -> banner.getViewPager2().setCurrentItem(currentPosition), 50);
            LogUtil.logError("设置下标", currentPosition + "");
        }
    }


    /**
     * 分享图片到微信
     */
    private void shareImageToWx(Bitmap shareBitmap) {
        CustomDialogUtil instance = CustomDialogUtil.getInstance();
        instance.show(this, R.layout.dialog_wx_share, "showSaveDialog", JUtils.getScreenWidth(), true);
        Objects.requireNonNull(instance.getDialog().getWindow()).setGravity(Gravity.BOTTOM);

        View contentView = instance.getContentView();
        contentView.findViewById(R.id.cl_wx_firend).setOnClickListener(view -> {
            instance.getDialog().dismiss();
            showDefaultProgress();
            // The friend button passes 0 as the first argument; the group button below passes 1 to
            // a different helper method, with an empty title.
            WxPayHelper.getInstance().shareScaledImage(0, shareBitmap, shareBitmap.getWidth() / 2, shareBitmap.getHeight() / 2, new WxPayHelper.WxPayCallBack() {

                @Override
                public void onCancel() {
                    dismissProgress();
                    ToastUtils.show("取消分享");

                }


                @Override
                public void onError(String msg) {
                    dismissProgress();
                    ToastUtils.show("分享失败");

                }

                @Override
                public void onSuccess() {
                    dismissProgress();
                    ToastUtils.show("分享成功");

                }
            });
        });
        contentView.findViewById(R.id.cl_wx_group).setOnClickListener(view -> {
            instance.getDialog().dismiss();
            showDefaultProgress();
            WxPayHelper.getInstance()
                    .shareImageWithTitleAndDescription(1, "", shareBitmap, shareBitmap.getWidth() / 2, shareBitmap.getHeight() / 2, new WxPayHelper.WxPayCallBack() {
                        @Override
                        public void onCancel() {
                            dismissProgress();
                            ToastUtils.show("取消分享");

                        }

                        @Override
                        public void onError(String msg) {
                            dismissProgress();
                            ToastUtils.show("分享失败");

                        }

                        @Override
                        public void onSuccess() {
                            dismissProgress();
                            ToastUtils.show("分享成功");

                        }
                    });
        });
    }

    // 未绑定邀请码时跳转绑定页面
    @Override
    public void showUnbindInvitation() {
        // Finishing here means that going back from the bind screen does not return to this page.
        startActivity(new Intent(ShareFriendActivity.this, BindInvitationCodeActivity.class));
        finish();
    }


    /**
     * 获取到分享好友信息
     * fromLinkList 为 true 时显示服务商电话选择弹框
     */
    @Override
    public void showShareFriend(DaoGouShareFriendEntity daoGouShareFriendEntity, boolean fromLinkList) {
        // With fromLinkList true, the server's provider list is pre-checked against the current
        // contact and shown in the phone dialog. Otherwise the response fills the poster state and
        // the carousel is built. When getData is null nothing happens.
        if (daoGouShareFriendEntity.getData() != null) {
            if (fromLinkList) {
                for (DaoGouShareFriendEntity.DataBean.LinkListBean mLinkListBean : daoGouShareFriendEntity.getData().getLink_list()) {
                    // An entry whose tel equals shareTel is pre-checked. The "hide" entry is
                    // pre-checked only when both shareTel and telFlag are empty. For example, with
                    // both empty and a list of two phone numbers plus "hide", only "hide" starts
                    // checked.
                    if (mLinkListBean.getTel().equals(shareTel)) {
                        mLinkListBean.setChecked(true);
                    } else {
                        if ("hide".equals(mLinkListBean.getTel())) {
                            if (StringUtil.isEmpty(shareTel) && StringUtil.isEmpty(telFlag)) {
                                mLinkListBean.setChecked(true);
                            }
                        }
                    }
                }
                showChoosePhoneDialog(daoGouShareFriendEntity.getData().getLink_list());

            } else {
                // link_my supplies the initial contact. When it is absent, shareTel and telFlag
                // keep their previous values.
                linkMy = daoGouShareFriendEntity.getData().getLink_my();
                if (linkMy != null) {
                    shareTel = linkMy.getShare_tel();
                    telFlag = linkMy.getTel_flag();
                }
                bindCode = daoGouShareFriendEntity.getData().getTjm_code();
                shareCode = daoGouShareFriendEntity.getData().getCode();
                qrCodeUrl = daoGouShareFriendEntity.getData().getEwm();

                // The label is only written when a code exists, so an empty code leaves the
                // layout's default text.
                if (!StringUtil.isEmpty(bindCode)) {
                    tv_bind_poster_code.setText(bindCode);
                }
                if (isSinglePoster) {
                    bgImgList = new ArrayList<>();
                    BgimgListBean bean = new BgimgListBean();
                    bean.setImg(imgSrc);
                    bgImgList.add(bean);
                } else {
                    // The server list is cast to ArrayList to fit the field's declared type.
                    bgImgList = (ArrayList<BgimgListBean>) daoGouShareFriendEntity.getData().getBgimg_list();
                }
                if (isVpMode) {
                    // Posted so that getHeight reads the laid-out height of the pager.
                    vpBanner.post(() -> {
                        // 海报宽度按高度比例计算
                        int bannerHeight = (int) (vpBanner.getHeight() * 0.537037F);
                        // The side padding centres one poster and leaves the neighbours visible,
                        // e.g. (1080 − 537) / 2 = 271 px each side.
                        int padding = (JUtils.getScreenWidth() - bannerHeight) / 2;
                        vpBanner.setPadding(padding, vpBanner.getPaddingTop(), padding, vpBanner.getPaddingBottom());
                        // Keeps every page alive, so getPosterView can return a view for any
                        // currentPosition when capturing.
                        vpBanner.setOffscreenPageLimit(bgImgList.size());
                        // Appends one fragment per poster in list order, so fragment indexes match
                        // bgImgList indexes.
                        for (BgimgListBean bgimgListBean : bgImgList) {
                            ShareVpBannerFragment shareVpBannerFragment = ShareVpBannerFragment.newInstance(bgimgListBean.getImg(),
                                    shareCode,
                                    qrCodeUrl,
                                    linkMy != null ? linkMy.getAvatar() : "",
                                    linkMy != null ? linkMy.getUsername() : "",
                                    shareTel,
                                    telFlag, bannerHeight);
                            fragments.add(shareVpBannerFragment);
                        }

                        vpBannerAdapter = new ShareVpBannerAdapter(getSupportFragmentManager(), this, fragments);
                        vpBanner.setAdapter(vpBannerAdapter);
                        // The true argument draws pages in reverse order while
                        // ZoomOutPageTransformer scales them during swipes.
                        vpBanner.setPageTransformer(true, new ZoomOutPageTransformer());

                    });
                } else {
                    banner.post(() -> {
                        // 海报宽度按高度比例计算
                        int bannerHeight = (int) (banner.getHeight() * 0.537037F);
                        // The gallery margin is converted to dp. For example, a 1080 px screen, a
                        // 537 px poster and dpToPx(40) = 120 at density 3 give (1080 − 537 − 120)
                        // / 2 = 211 px, about 70 dp.
                        int padding = JUtils.pxToDp((JUtils.getScreenWidth() - bannerHeight - JUtils.dpToPx(80 / 2)) / 2);
                        banner.getViewPager2().setOffscreenPageLimit(bgImgList.size());
                        // This branch reads avatar and username straight from link_my, not from
                        // the linkMy field.
                        banner.setAdapter(new ShareBannerAdapter(this,
                                bgImgList,
                                shareCode,
                                qrCodeUrl,
                                daoGouShareFriendEntity.getData().getLink_my().getAvatar(),
                                daoGouShareFriendEntity.getData().getLink_my().getUsername(),
                                shareTel,
                                telFlag,
                                bannerHeight), false).addBannerLifecycleObserver(this).setBannerGalleryEffect(padding, 20);
                    });
                }
            }
        }
    }

    @Override
    public void showBindSuccess(String bindCode) {
        ToastUtils.show("绑定成功");
        // bindCode is only updated together with the label. Once set, later bind taps go through
        // the rebind confirmation.
        if (tv_bind_poster_code != null) {
            tv_bind_poster_code.setText(bindCode);
            this.bindCode = bindCode;
        }
    }

    @Override
    public void showBindPosterConflict(String msg, String bindCode) {
        // Shown when the presenter reports the code conflicts with an existing binding. Confirming
        // retries the same code with the "band" flag; cancelling does nothing.
        ConfirmDialogUtil.getInstance().show(this, "提示", msg, "取消", "确认绑定", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                presenter.bindPosterCode("band", bindCode);
            }

            @Override
            public void onCancel() {

            }
        }, "showBindTip");
    }

    @Override
    public void showBindPosterError(String msg) {
        // An information dialog whose single button only closes it.
        ConfirmDialogUtil.getInstance().show(this, "提示", msg, "", "我知道了", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }, "showBindErrorTip");
    }

    /**
     * 保存图片到本地
     */
    private void savePosterImage(Bitmap shareBitmap) {
        // Offers two save options in a bottom dialog. One writes the captured poster bitmap as a
        // .jpg with a generated name; the other downloads the QR code image from qrCodeUrl. The
        // dialog closes when either save completes; a failed QR download closes it too.
        CustomDialogUtil instance = CustomDialogUtil.getInstance();
        instance.show(this, R.layout.dialog_save_poster_opt, "showSaveDialog", JUtils.getScreenWidth(), true);
        Objects.requireNonNull(instance.getDialog().getWindow()).setGravity(Gravity.BOTTOM);
        View contentView = instance.getContentView();

        contentView.findViewById(R.id.ll_save_img).setOnClickListener(view -> {
            // Progress stays visible until onSaved runs, and onSaved also closes the dialog.
            showDefaultProgress();
            PictureUtil.saveBitmap(shareBitmap, PictureUtil.createFileName().concat(".jpg"), "", new PictureUtil.OnSaveListener() {
                @Override
                public void onSaved() {
                    dismissProgress();
                    ToastUtils.show("保存成功");
                    instance.getDialog().dismiss();
                }
            });
        });
        contentView.findViewById(R.id.tv_save_qr_code).setOnClickListener(view -> {
            List<String> qrCodeUrls = new ArrayList<>();
            qrCodeUrls.add(qrCodeUrl);
            // The loader is kept in a field and a new one is created on each tap. It is given a
            // one-item list holding only the QR code URL.
            glidePicLoader = new RxLoadGlidePic(this, new RxLoadGlidePic.LoadPicListener() {
                @Override
                public void onSuccess(File file) {
                    ToastUtils.show("保存成功");
                    instance.getDialog().dismiss();

                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show("保存失败");
                    instance.getDialog().dismiss();
                }
            });

            glidePicLoader.savePics(qrCodeUrls);
        });


    }

    /**
     * 显示选择手机号码的弹框
     *
     * @param list 服务商的手机号码
     */
    private void showChoosePhoneDialog(List<DaoGouShareFriendEntity.DataBean.LinkListBean> list) {
        // A bottom dialog lists provider phones as a single-choice list. Each tap checks exactly
        // one entry and writes its tel to shareTel at once, so shareTel changes even if the dialog
        // is then closed with the close icon.
        CustomDialogUtil instance = CustomDialogUtil.getInstance();
        instance.show(this, R.layout.dialog_create_poster_choose_phone, R.style.DialogStyle, "showChoosePicDialog", ScreenUtils.getScreenWidth(), false);
        Objects.requireNonNull(instance.getDialog().getWindow()).setGravity(Gravity.BOTTOM);
        View contentView = instance.getContentView();

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        CreatePosterPhoneAdapter mAdapter = new CreatePosterPhoneAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //单选
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            }
            shareTel = list.get(position).getTel();
            adapter.notifyDataSetChanged();
        });

        // Sends the current coordinates and the chosen phone to the presenter, then closes the
        // dialog.
        contentView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            presenter.loadShareLink(latitude, longitude, shareTel);
            instance.getDialog().dismiss();
        });
        // Closing skips the presenter call, but any tap already made has updated shareTel.
        contentView.findViewById(R.id.iv_close_dialog).setOnClickListener(view -> instance.getDialog().dismiss());
    }

    /**
     * 分享好友 点击绑定好友会弹出此提示
     */
    private void showBindConfirmDialog() {

        // Warns that binding a new code voids the old QR code. Continuing leads to the camera
        // permission and the scanner; cancelling does nothing.
        ConfirmDialogUtil.getInstance().show(this, "提示", "绑定新二维码后，原二维码将作废；邀请码只能保留一个，继续绑定推荐码？", "取消", "继续", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                requestCameraPermission();
            }

            @Override
            public void onCancel() {

            }
        }, "showBindBeforeTip");

    }


    /**
     * On grant, ScanActivity is started with request code 20, which is the code onActivityResult
     * checks. A denial only shows a toast. The rationale dialog resumes or cancels the request.
     */
    private void requestCameraPermission() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA);
        request.rationale((requestCode, rationale1) -> {
            ConfirmDialogUtil.getInstance().show(this, "提示", "我们需要您的相机权限进行二维码扫描", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                @Override
                public void onConfirm() {
                    rationale1.resume();
                }

                @Override
                public void onCancel() {
                    rationale1.cancel();
                }
            }, "showCameraDialog");
        });

        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int i, @NonNull List<String> list) {
                startActivityForResult(new Intent(ShareFriendActivity.this, ScanActivity.class), 20);
            }

            @Override
            public void onFailed(int i, @NonNull List<String> list) {
                ToastUtils.show("获取相机权限失败，请打开系统设置开启权限");
            }
        });
        request.start();
    }

    /**
     * 解析scheme。获取参数值
     * 参数列表
     *
     * @param search 参数后缀字符串
     * @param key    键
     * @return 返回所要查的参数值
     */
    public static String getQueryParam(String search, String key) {
        // Everything after the first "?" is split on "&", and the first part that starts with key
        // plus "=" supplies the value. For "x?a=1&referral_code=AB" with key "referral_code" the
        // result is "AB". Because the match must begin at index 0, "code" does not match
        // "referral_code=AB". There is no URL decoding.
        if (search != null && search.length() > 0) {
            String searchUrl = search;
            int pindex = searchUrl.indexOf("?");
            if (pindex >= 0) {
                searchUrl = searchUrl.substring(pindex + 1);
            }
            String[] params = searchUrl.split("&");//利用&符把参数切割开来
            key += "=";
            for (String param : params) {
                String value;
                if (param.indexOf(key) == 0) {
                    value = param.substring(key.length());
                    return value;
                }
            }
        }

        // Reached for null or empty input, or when no part starts with the key.
        return null;

    }
}
