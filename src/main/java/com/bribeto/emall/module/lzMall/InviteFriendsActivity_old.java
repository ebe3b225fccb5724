/*
 * Shows the invite-friends screen: a two-tab, paged list of invitation tasks with money totals and
 * rule text, plus actions to share a mini-program page, save a poster and bind a referral code by
 * scanning a QR code. initData creates the presenter and requests both the task log and the share
 * info. The presenter answers through showShareLog and showShareInfo, which fill the shareLog and
 * shareInfo fields; click handlers return early until the data they read has arrived. Binding goes
 * from the poster dialog to scanQrCode, then onActivityResult, then getQueryParam, then
 * presenter.bindPosterCode. The presenter replies through showBound, showBindConflict or
 * showBindError, and a confirmed conflict resends the bind with "band". taskStatus and pageNumber
 * are shared by the tab, refresh and load-more listeners.
 */
package com.bribeto.emall.module.lzMall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallShareInfoEntity;
import com.bribeto.emall.entity.EMallShareLogEntity;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.adapter.InviteFriendsTaskAdapter;
import com.bribeto.emall.module.lzMall.presenter.InviteFriendsPresenter;
import com.bribeto.emall.module.lzMall.presenter.InviteFriendsView;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.PictureUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity_old extends BaseActivity implements InviteFriendsView, PageView {

    /**
     * Assigned by InviteFriendsActivity_old_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_share_money)
    TextView tvShareMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private InviteFriendsPresenter presenter;
    private InviteFriendsTaskAdapter taskAdapter;
    /**
     * Null until showShareLog receives non-null data; the share and topic actions return early
     * while it is null.
     */
    private EMallShareLogEntity shareLog;
    /**
     * Null until showShareInfo runs; the poster dialog and the mini-program share read the code,
     * cover and QR image from it.
     */
    private EMallShareInfoEntity shareInfo;
    private CustomDialogUtil posterDialog;
    /**
     * Label inside the poster dialog, null until the dialog is first opened, which is why
     * showShareLog and showBound check it before writing.
     */
    private TextView tvInviteCode;
    /**
     * An empty string here sends the rebind button straight to scanning; any other value asks for
     * confirmation first.
     */
    private String referralCode = "";

    /**
     * Tab position plus one: the first tab gives 1 and the second gives 2. Refresh and load-more
     * reuse it so they fetch the selected tab.
     */
    private int taskStatus = 1;
    /**
     * One-based page counter. It is reset to 1 on tab change and refresh and incremented before
     * each load-more; page 1 replaces the list in showShareLog, while later pages are appended.
     */
    private int pageNumber = 1;

    /**
     * 已有邀请码时，提示是否重新绑定二维码<br>
     * 否：保留原绑定<br>
     * 是：重新扫描绑定
     */
    private void confirmRebindCode() {
        final ConfirmDialogUtil confirmDialogUtil = ConfirmDialogUtil.getInstance();
        confirmDialogUtil.show(this,"提示",
                "绑定新二维码后，原二维码将作废；邀请码只能保留一个，继续绑定推荐码？",
                "取消", "继续", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm starts the same permission-and-scan flow as a first bind; cancel
                        // keeps the current binding untouched.
                        scanQrCode();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "showBindBeforeTip");
    }

    /**
     * Fallback share with no downloaded thumbnail. It builds the page path with yqm_flag=2 and
     * shareInfo's code and passes shareLog's share title as the first argument, so both fields
     * must be non-null.
     */
    private void shareMiniProgram() {
        String page = "pages/ui/ymIndex/index?yqm_flag=2&referral_code=" + shareInfo.getData().getCode();
        String imgUrl = shareLog.getData().getShare().getTitle();
        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(imgUrl, page);
    }

    private void initTabLayout() {

        final String[] title = {"待完成", "已完成"};
        final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // A final copy of the loop index is needed because the anonymous tab entity captures
            // it.
            final int index = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Zero icons give text-only tabs.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing tab restarts at page 1 and reloads with true as the last argument, like
                // the first load; refresh and load-more pass false.
                pageNumber = 1;
                taskStatus = position + 1;
                presenter.loadShareLog("info", taskStatus, pageNumber, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    /**
     * 扫描添加邀请码
     */
    private void scanQrCode() {
        // Asks for the camera permission with request code 100. If a rationale is needed, a dialog
        // resumes or cancels the request, and on success ScanActivity is started with request code
        // 20, which onActivityResult matches.
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA);
        request.rationale((requestCode, rationale) -> {
            ConfirmDialogUtil.getInstance().show(this, "提示",
                    "我们需要您的相机权限进行二维码扫描",
                    "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            rationale.resume();
                        }

                        @Override
                        public void onCancel() {
                            rationale.cancel();
                        }
                    }, "showCameraDialog");
        });
        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                startActivityForResult(new Intent(InviteFriendsActivity_old.this, ScanActivity.class), 20);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                ToastUtils.show("获取相机权限失败，请打开系统设置开启权限");
            }
        });
        request.start();
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("邀请好友拿现金");
    }

    @Override
    public void hideLoading() {
        // Ends only the load-more animation; showLoading ends the refresh one instead.
        srl.finishLoadMore();
    }

    @Override
    public void onListLoadFinished() {
        // Guarded because the binding's unbind sets srl to null.
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan started with code 20 that returns result code 21 is handled; any other
        // result is ignored without a message.
        if (requestCode == 20 && resultCode == 21) {// 扫描二维码返回
            if (data != null && data.getExtras() != null) {
                LogUtil.logError("扫码", data.getExtras().getString("result_string"));
                String scanUrl = data.getExtras().getString("result_string");
                // Only URLs containing the fixed invitation prefix are accepted; any other content
                // shows the rule-mismatch toast.
                if (scanUrl.contains("https://api.mall.example/emall/invitation/?")) {

                    String referralCode = getQueryParam(scanUrl, "referral_code");
                    String yqm_flag = getQueryParam(scanUrl, "yqm_flag");
                    // For example, a query "yqm_flag=3&referral_code=AB12" yields flag "3" and
                    // code "AB12", so bindPosterCode("", "AB12") is sent; a missing code or any
                    // other flag is rejected. The first attempt passes an empty first argument,
                    // and only a confirmed conflict passes "band".
                    if (!StringUtil.isEmpty(yqm_flag) && "3".equals(yqm_flag) && !StringUtil.isEmpty(referralCode)) {
                        presenter.bindPosterCode("", referralCode);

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
        super.onDestroy();
        // Releases the presenter after the base class has finished its own teardown.
        presenter.onDestroy();
    }

    @OnClick({R.id.tv_goto_remit, R.id.tv_withdrawal, R.id.tv_topic, R.id.tv_share_save,
            R.id.iv_poster, R.id.iv_share})
    public void onViewClicked(final View view) {
        // The binding class wires only the six ids listed in @OnClick; the poster dialog's buttons
        // get their own listeners in the iv_poster case.
        switch (view.getId()) {
            case R.id.tv_goto_remit://打款记录
                startActivity(new Intent(this, InviteFriendsRemitActivity.class));
                break;
            case R.id.tv_withdrawal://提现
                startActivity(new Intent(this, WithdrawalActivity.class));
                break;
            case R.id.tv_share_save:
            case R.id.tv_poster_share://下载封面图并分享小程序
                // Both fields are required because the download task's onPostExecute reads the
                // cover from shareLog and the code from shareInfo.
                if (shareLog == null || shareInfo == null) return;
                // Downloads the cover image off the main thread; the task then shares with it as
                // the thumbnail, or falls back to shareMiniProgram if the download fails.
                new ImageDownLoadTask(this).execute(shareLog.getData().getShare().getFm());
                break;
            case R.id.tv_topic://新人五折
                if (shareLog == null) return;
                // The topic screen receives the fixed title and the zhuanti value from shareLog as
                // its tag.
                startActivity(new Intent(this, TopicActivity.class)
                        .putExtra("title", "新人五折")
                        .putExtra("tag", shareLog.getData().getZhuanti()));
                break;
            case R.id.iv_share:
                // Users who are not logged in are sent to the login screen with an isFrom marker,
                // and the share screen is not opened.
                if (!CommUtil.getInstance().isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isFrom", "emall_nextaction_back");
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(this, ShareFriendActivity.class));
                break;
            case R.id.iv_poster:
                if (shareInfo == null) return;
                posterDialog = CustomDialogUtil.getInstance();
                // Opens the poster dialog at full screen width and height.
                posterDialog.show(this, R.layout.dialog_invite_poster, "showPosterDialog", JUtils.getScreenWidth(), JUtils.getScreenHeight(), false);
                View posterView = posterDialog.getContentView();
                ImageView ivFmImge = posterView.findViewById(R.id.iv_fm_image);
                ImageView ivEwm = posterView.findViewById(R.id.iv_ewm);
                TextView tvRuleTitle = posterView.findViewById(R.id.tv_rule_title);
                Glide.with(this).load(shareInfo.getData().getShare().getFm()).into(ivFmImge);
                Glide.with(this).load(shareInfo.getData().getEwm()).into(ivEwm);
                tvRuleTitle.setText(shareInfo.getData().getShare().getTitle());
                // Kept in a field so later showShareLog or showBound results can update the code
                // while the dialog exists.
                tvInviteCode = posterView.findViewById(R.id.tv_invite_code);
                if (!StringUtil.isEmpty(referralCode)) {
                    tvInviteCode.setText(referralCode);
                }
                posterView.findViewById(R.id.iv_poster_close).setOnClickListener(click
                        -> posterDialog.getDialog().dismiss());
                // The background-save button renders the whole poster layout, while the other save
                // button renders only the QR image.
                posterView.findViewById(R.id.tv_poster_bg_save).setOnClickListener(click
                        -> savePosterImage(posterView.findViewById(R.id.ll_poster)));
                posterView.findViewById(R.id.tv_poster_save).setOnClickListener(click
                        -> savePosterImage(posterView.findViewById(R.id.iv_ewm)));
                posterView.findViewById(R.id.tv_poster_share).setOnClickListener(click -> {
                    if (shareLog == null) return;
                    new ImageDownLoadTask(this).execute(shareLog.getData().getShare().getFm());
                });
                // With no code bound, scanning starts at once; with an existing code,
                // confirmRebindCode warns that the old QR code will be voided.
                posterView.findViewById(R.id.iv_rebind).setOnClickListener(click -> {
                    if ("".equals(referralCode)) {
                        scanQrCode();
                    } else {
                        confirmRebindCode();
                    }
                });
                break;
        }

    }

    @Override
    protected void initData() {
        // Order matters here: the listeners and adapter are set up first, and the presenter must
        // exist before the two initial loads below.
        initTabLayout();
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the first load-more asks for page
                // 2.
                ++pageNumber;
                presenter.loadShareLog("info", taskStatus, pageNumber, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                presenter.loadShareLog("info", taskStatus, pageNumber, false);
            }
        });
        taskAdapter = new InviteFriendsTaskAdapter();
        taskAdapter.bindToRecyclerView(rvTaskList);
        taskAdapter.setEmptyView(createMessageView("暂无记录~"));
        rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        presenter = new InviteFriendsPresenter(this, this);
        //邀请记录
        presenter.loadShareLog("info", taskStatus, pageNumber, true);

        //二维码
        presenter.loadShareInfo("share");

    }

    @Override
    public void showEmpty() {
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    /**
     * 保存海报
     */
    private void savePosterImage(final View view) {
        // Asks for the storage permission with request code 100 and a rationale dialog. On success
        // it shows a progress message, renders the view to a bitmap and saves it, and the progress
        // is dismissed in onSaved; a denial only shows a toast.
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.STORAGE);
        request.rationale((requestCode, rationale) -> {
            //提示用户给予该权限
            ConfirmDialogUtil.getInstance().show(this, "提示",
                    "我们需要您的读写权限保存海报图片",
                    "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            rationale.resume();
                        }

                        @Override
                        public void onCancel() {
                            rationale.cancel();
                        }
                    }, "showWriteDialog");
        });
        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                //获取成功
                showProgressWithText("保存中...");
                // Renders the given view into a 750 by 1334 bitmap, which is saved under a
                // generated name with a .jpg extension.
                Bitmap bitmap = PictureUtil.createBitmapFromView(view, 750, 1334);
                PictureUtil.saveBitmap(bitmap, PictureUtil.createFileName().concat(".jpg"), "",
                        new PictureUtil.OnSaveListener() {
                            @Override
                            public void onSaved() {
                                dismissProgress();
                            }
                        });

            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // 获取失败
                ToastUtils.show("获取读写权限失败，请打开系统设置开启权限");
            }
        });
        request.start();

    }

    /**
     * 从URL获取参数
     *
     * @param scanUrl
     * @param paramKey
     * @return 参数Value，没有的话返回null
     */
    public static String getQueryParam(String scanUrl, String paramKey) {
        String paramValue = null;
        if (scanUrl != null && scanUrl.length() > 0) {// 链接地址有效

            // 1 去掉问号之前的字符串
            int index = scanUrl.indexOf("?");
            if (index >= 0) {
                scanUrl = scanUrl.substring(index + 1);// 去后问号之前的字符串
            }

            // 2 根据"&"分割各个参数
            String[] paramArray;
            paramArray = scanUrl.split("&");

            // 3 判断参数名正确的，并将参数值保存起来
            String matchKey = paramKey + "=";// 加等号，减小匹配范围

            for (String str : paramArray) {
                if (str.indexOf(matchKey) == 0) {
                    paramValue = str.substring(matchKey.length());
                    break;
                }
            }
        }
        return paramValue;
    }

    /**
     * Holds the activity only weakly so the pending download does not keep a destroyed screen
     * alive.
     */
    private class ImageDownLoadTask extends AsyncTask<String, Integer, Bitmap> {


        private final WeakReference<InviteFriendsActivity_old> activityRef;

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap;
            try {
                // params[0] is the cover URL; any exception during the download becomes a null
                // result.
                bitmap = CommUtil.getInstance().downloadBitmap(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }


        private ImageDownLoadTask(InviteFriendsActivity_old activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            InviteFriendsActivity_old activity = activityRef.get();
            // Nothing happens if the activity has been collected; a null bitmap falls back to
            // sharing without a thumbnail.
            if (activity != null) {
                if (result != null) {
                    String page = "pages/ui/ymIndex/index?yqm_flag=2&referral_code="
                            + shareInfo.getData().getCode();
                    String imgUrl = shareLog.getData().getShare().getTitle();
                    // The bitmap is compressed at quality 100 and passed as byte data for the
                    // thumbnail.
                    WxPayHelper.getInstance().shareMiniProgramWithThumb(imgUrl, page,
                            CommUtil.getInstance().compressBitmapToBytes(result, 100));
                } else {
                    shareMiniProgram();
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showShareLog(EMallShareLogEntity entity, int pageNumber) {
        // A response with null data is ignored completely, leaving the list, texts and stored
        // fields unchanged.
        if (entity.getData() != null) {
            shareLog = entity;
            referralCode = entity.getData().getTjm_code();
            // Updates the poster dialog's code label only if that dialog has been opened.
            if (!StringUtil.isEmpty(referralCode) && tvInviteCode != null) {
                tvInviteCode.setText(referralCode);
            }

            tvShareMoney.setText(StringUtil.nullToEmpty(entity.getData().getShare_info_money()));
            tvTotalMoney.setText("¥" + entity.getData().getTotal_money());
            tvRule.setText(StringUtil.nullToEmpty(entity.getData().getShare_rule_text()));
            if (pageNumber == 1) {
                taskAdapter.setNewData(entity.getData().getEmall_ur_list());
            } else {
                taskAdapter.addData(entity.getData().getEmall_ur_list());
            }

        }
    }

    @Override
    public void showShareInfo(EMallShareInfoEntity entity) {
        shareInfo = entity;
    }

    @Override
    public void showBound(String referralCode) {
        // The label and the stored code are updated together, and only when the poster dialog has
        // been opened.
        ToastUtils.show("绑定成功");
        if (tvInviteCode != null) {
            tvInviteCode.setText(referralCode);
            this.referralCode = referralCode;
        }
    }

    @Override
    public void showBindConflict(String message, final String referralCode) {
        // Shows the presenter's message; confirming resends the bind for the same code with "band"
        // as the first argument, and cancelling does nothing.
        final ConfirmDialogUtil confirmDialogUtil = ConfirmDialogUtil.getInstance();
        confirmDialogUtil.show(this, "提示", message, "取消",
                "确认绑定", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.bindPosterCode("band", referralCode);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "showBindTip");
    }

    @Override
    public void showBindError(String message) {
        final ConfirmDialogUtil confirmDialogUtil = ConfirmDialogUtil.getInstance();
        // An empty cancel text leaves a single acknowledgement button, and neither choice does
        // anything.
        confirmDialogUtil.show(this, "提示", message, "",
                "我知道了", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, "showBindErrorTip");
    }
}
