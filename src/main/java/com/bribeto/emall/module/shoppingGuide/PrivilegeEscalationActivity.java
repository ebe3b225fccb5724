/*
 * Runs the member-upgrade page: a user card, upgrade tasks, two introduction lists, level icons
 * and a goods grid, all filled from one entity that the presenter hands to
 * showPrivilegeEscalation. initData wires the adapters and pull-to-refresh and creates the
 * presenter. It then loads right away if location permission is missing or GPS is off; otherwise
 * it asks for location and reloads once a fix arrives. Each load caches the share data, which the
 * share dialog's handlers read later. Upgrading goes through the presenter, which calls back
 * onUpgradeDone to reload and post an EventBus event.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.adapter.PrivilegeEscalationGoodsAdapter;
import com.bribeto.emall.module.shoppingGuide.adapter.PrivilegeEscalationIntroduceAdapter;
import com.bribeto.emall.module.shoppingGuide.adapter.PrivilegeEscalationLevelAdapter;
import com.bribeto.emall.module.shoppingGuide.adapter.PrivilegeEscalationTaskAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.PrivilegeEscalationActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.PrivilegeEscalationActivityView;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.ImageDownLoadTaskUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 *  升级特权页面
 */
public class PrivilegeEscalationActivity extends BaseActivity implements PrivilegeEscalationActivityView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(2131364066)
    TextView tvTip;
    @BindView(R.id.tv_up_tip)
    TextView tvUpTip;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.btn_update)
    ImageView btnUpdate;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.rvList)
    RecyclerView rvGoodsList;
    @BindView(R.id.fl_user)
    FrameLayout flUser;
    @BindView(R.id.fl_goods)
    FrameLayout flGoods;
    /**
     * Created near the end of initData, so it is null before that; the pull-to-refresh lambda
     * reads this field only when it fires, and onDestroy checks it for null.
     */
    private PrivilegeEscalationActivityPresenter presenter;

    /**
     * Both adapters use the same class: the first shows the entity's second section and the second
     * shows its third.
     */
    private PrivilegeEscalationIntroduceAdapter introduceAdapter1, introduceAdapter2;
    private PrivilegeEscalationTaskAdapter taskAdapter;
    private PrivilegeEscalationGoodsAdapter goodsAdapter;
    private PrivilegeEscalationLevelAdapter levelAdapter;
    /**
     * Replaced on every successful load and possibly null; the share click returns early while it
     * is null.
     */
    private DaoGouPrivilegeEscalationEntity.DataBean.OneBean.ShareBean share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daogou_privilege_escalation_layout;
    }

    @Override
    protected void initViews() {
        // Pads the toolbar below the status bar and keeps light status-bar icons.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).statusBarColor(2131099662).init();

        setToolbarTitle("升级特权");
        // Removes the toolbar's navigation icon, so leaving the page goes through the back case of
        // onViewClicked instead.
        toolbar.setNavigationIcon(null);
    }

    /**
     * Receives debounced clicks from the three views that the matching ViewBinding class wires up.
     */
    @OnClick({2131362616, 2131362559, R.id.btn_update})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131362616: // 返回
                onBackPressed();
                break;
            case 2131362559: // 分享
                // Ignores the tap until a load has supplied share data, or when the server sent
                // none.
                if (share == null) return;

                // Kept in a field so the item listeners below can dismiss this same dialog.
                shareDialog = CustomDialogUtil.getInstance();
                shareDialog.show(PrivilegeEscalationActivity.this, R.layout.dialog_invite_friends_share_layout, R.style.BottomDialogStyle,
                        "showShareDialog", JUtils.getScreenWidth(), true);
                // Bottom gravity plus the full screen width passed above makes the dialog appear
                // as a bottom sheet.
                Objects.requireNonNull(shareDialog.getDialog().getWindow()).setGravity(Gravity.BOTTOM);
                View contentView = shareDialog.getContentView();
                // 分享小程序给微信好友
                contentView.findViewById(2131363079).setOnClickListener(v -> {
                    // Logged-out users are sent to login and the dialog stays open; it is
                    // dismissed only on the logged-in path.
                    if (!CommUtil.getInstance().isLogin()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("isFrom", "emall_nextaction_back");
                        startActivity(intent);
                        return;
                    }
                    shareDialog.getDialog().dismiss();
                    // Puts the current user's invite code into the shared page path as the
                    // referral_code query parameter.
                    final String path = "pages/ui/ymIndex/index?yqm_flag=2&referral_code=" + CommUtil.getInstance().getInviteCode();
                    final String title = share.getTitle();

                    // Downloads the cover image as the thumbnail only when both the cover URL and
                    // the title are non-empty; otherwise it shares with the default thumbnail.
                    if (share != null && !StringUtil.isEmpty(share.getFm())
                            && !StringUtil.isEmpty(share.getTitle())) {
                        ImageDownLoadTaskUtil.getInstance().downloadImage(share.getFm(), new ImageDownLoadTaskUtil.OnDownLoadImgListener() {
                            @Override
                            public void onDownLoadSuccess(Bitmap bitmap) {
                                // Compresses the downloaded bitmap to bytes at quality 100 before
                                // handing it to the share helper.
                                WxPayHelper.getInstance().shareMiniProgramWithThumb(
                                        title,
                                        path,
                                        CommUtil.getInstance().compressBitmapToBytes(bitmap, 100));
                            }

                            @Override
                            public void onDownLoadFailed() {
                                // A failed download still shares, falling back to the default
                                // thumbnail.
                                WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(title, path);
                            }
                        });
                    } else {
                        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(title, path);
                    }
                });

                // 邀请好友
                contentView.findViewById(2131362994).setOnClickListener(v -> {
                    // Uses the same login gate as the share item: logged-out users go to login and
                    // the dialog stays open.
                    if (!CommUtil.getInstance().isLogin()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("isFrom", "emall_nextaction_back");
                        startActivity(intent);
                        return;
                    }
                    shareDialog.getDialog().dismiss();
                    startActivity(new Intent(PrivilegeEscalationActivity.this, ShareFriendActivity.class));
                });
                break;
            case R.id.btn_update: // 立即升级
                // The result comes back asynchronously through onUpgradeDone.
                presenter.upgradePrivilege();
                break;
        }
    }

    @Override
    public void onUpgradeDone() {
        // Passes true, as the first load and the post-location load do; pull-to-refresh passes
        // false.
        presenter.loadPrivilegeEscalation(true);
        // Lets any EventBus subscriber to DaoGouVipUpdateSuccess react to the completed upgrade.
        EventBus.getDefault().post(new EventModel.DaoGouVipUpdateSuccess());
    }

    @Override
    protected void initData() {
        // 监听下拉刷新
        srl.setOnRefreshListener(refreshLayout -> presenter.loadPrivilegeEscalation(false));

        // Captured once and changed in place by both header callbacks, which then reapply it to
        // flUser.
        FrameLayout.LayoutParams flUserParams = (FrameLayout.LayoutParams) flUser.getLayoutParams();
        // Resting top margin of the user card, 7dp in pixels.
        final int baseMargin = JUtils.dpToPx(7.0F);
        srl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
                flUserParams.topMargin = baseMargin;
                // Null check because header callbacks may arrive after unbind has cleared the view
                // fields.
                if (flUser != null) flUser.setLayoutParams(flUserParams);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // Makes the card follow the pulled header and never rise above the resting margin.
                // Example with baseMargin 21px: offset 40 gives 61; offset -30 gives -9, which is
                // clamped back to 21.
                if ((flUserParams.topMargin = offset + baseMargin) < baseMargin)
                    flUserParams.topMargin = baseMargin;
                if (flUser != null) flUser.setLayoutParams(flUserParams);
            }
        });

        taskAdapter = new PrivilegeEscalationTaskAdapter();
        taskAdapter.bindToRecyclerView(rvTaskList);
        taskAdapter.setEmptyView(createMessageView("暂无任务~"));
        rvTaskList.setLayoutManager(new LinearLayoutManager(this));

        introduceAdapter1 = new PrivilegeEscalationIntroduceAdapter();
        introduceAdapter1.bindToRecyclerView(rv1);
        rv1.setLayoutManager(new LinearLayoutManager(this));

        introduceAdapter2 = new PrivilegeEscalationIntroduceAdapter();
        introduceAdapter2.bindToRecyclerView(rv2);
        rv2.setLayoutManager(new LinearLayoutManager(this));

        levelAdapter = new PrivilegeEscalationLevelAdapter();
        levelAdapter.bindToRecyclerView(rvLevel);
        // Level icons are laid out three per row.
        rvLevel.setLayoutManager(new GridLayoutManager(this, 3));

        goodsAdapter = new PrivilegeEscalationGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        goodsAdapter.setEmptyView(createMessageView("无商品~"));
        // goods_id is parsed to an int for the detail screen; a non-numeric id throws
        // NumberFormatException at click time.
        goodsAdapter.setOnItemClickListener((adapter, view, i) -> startActivity(
                new Intent(this, com.bribeto.emall.module.lzMall.GoodsDetailActivity.class).putExtra("goods_id", Integer.parseInt(
                        ((DaoGouPrivilegeEscalationEntity.DataBean.FourBean.GoodsListBean) adapter.getData().get(i))
                                .getGoods_id()))));

        presenter = new PrivilegeEscalationActivityPresenter(this, this);
        // Loads immediately when no location fix can follow. When permission is granted and GPS is
        // on, the load instead waits for locateAndReload.
        if (!AndPermission.hasPermission(this, Permission.LOCATION)
                || !BdLocationUtil.getInstance().isGpsEnabled(this))
            presenter.loadPrivilegeEscalation(true);
        // Called in both cases; with GPS off it only shows the GPS dialog.
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before initData has created the presenter.
        if (presenter != null) presenter.onDestroy();
    }

    /**
     * With GPS on, requests coarse and fine location under request code 100, which both callbacks
     * check. With GPS off, it shows the GPS dialog with an empty listener and requests nothing.
     */
    private void requestLocationPermission() {
        if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
            Request request = AndPermission.with(this);
            request.requestCode(100);
            request.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            // After an earlier refusal, a confirm dialog is shown: confirming resumes the
            // permission request and cancelling aborts it.
            request.rationale((requestCode, rationale) ->
                    ConfirmDialogUtil.getInstance().show(this,
                            "系统提示",
                            "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息",
                            "取消",
                            "去授权", new ConfirmDialogUtil.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    rationale.resume();
                                }

                                @Override
                                public void onCancel() {
                                    rationale.cancel();
                                }
                            }, "locationDialog"));
            request.callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    if (requestCode == 100) {
                        locateAndReload();
                    }
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    if (requestCode == 100) {
                        // The message differs when the user has chosen never to be asked again,
                        // pointing them to system settings.
                        if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                            ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                        } else {
                            ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                        }
                    }
                }
            });

            request.start();
        } else {
            BdLocationUtil.getInstance().showGpsDialog(this, (dialogInterface, i) -> {
            });
        }
    }

    //开始定位 获取地址
    public void locateAndReload() {
        // A null location ends the callback without reloading; a real fix is logged, then the page
        // reloads.
        BdLocationUtil.getInstance().startLocation(bdLocation -> {
            if (bdLocation == null) {
                return;
            }
            LogUtil.logError("定位成功", bdLocation.toString());
            presenter.loadPrivilegeEscalation(true);
        });
    }

    @Override
    public void showPrivilegeEscalation(DaoGouPrivilegeEscalationEntity entity) {
        // A null data object leaves the whole screen as it was; getOne() is dereferenced without a
        // check.
        if (entity.getData() != null) {
            entity.getData().getOne().getLevel();
            share = entity.getData().getOne().getShare();

            // nullToEmpty gives Glide an empty string instead of null when the avatar URL is
            // absent.
            Glide.with(this).load(StringUtil.nullToEmpty(entity.getData().getOne().getAvatar())).into(ivAvatar);
            Glide.with(this).load(StringUtil.nullToEmpty(entity.getData().getOne().getIcon())).into(ivVip);
            tvUserName.setText(StringUtil.nullToEmpty(entity.getData().getOne().getUsername()));
            tvVipType.setText(StringUtil.nullToEmpty(entity.getData().getOne().getName()));
            levelAdapter.setNewData(entity.getData().getOne().getLevel_icon());
            if (entity.getData().getOne().getTask() != null) {
                // Each tip is hidden when its text is empty and shown otherwise.
                tvUpTip.setVisibility(StringUtil.isEmpty(entity.getData().getOne().getTask().getTip()) ? View.GONE : View.VISIBLE);
                if (!StringUtil.isEmpty(entity.getData().getOne().getTask().getTip())) {
                    tvUpTip.setText(StringUtil.nullToEmpty(entity.getData().getOne().getTask().getTip()));
                }
                tvTip.setVisibility(StringUtil.isEmpty(entity.getData().getOne().getTask().getUp_tip()) ? View.GONE : View.VISIBLE);
                tvTip.setText(StringUtil.nullToEmpty(entity.getData().getOne().getTask().getUp_tip()));
                // The upgrade button is visible only when is_up equals 1; any other value hides
                // it.
                btnUpdate.setVisibility(entity.getData().getOne().getTask().getIs_up() == 1 ? View.VISIBLE : View.GONE);
                if (entity.getData().getOne().getTask().getIs_up() == 1)
                    Glide.with(this).load(Integer.valueOf(2131231129)).into(btnUpdate);
            } else {
                tvUpTip.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.GONE);
            }
            // The task section is shown only when data.two is present and the task list has at
            // least one entry; otherwise it is hidden.
            if (entity.getData().getTwo() != null && entity.getData().getOne().getTask() != null
                    && entity.getData().getOne().getTask().getList() != null
                    && entity.getData().getOne().getTask().getList().size() > 0) {
                llTask.setVisibility(View.VISIBLE);
                taskAdapter.setNewData(entity.getData().getOne().getTask().getList());
            } else {
                llTask.setVisibility(View.GONE);
            }
            introduceAdapter1.setNewData(entity.getData().getTwo());
            introduceAdapter2.setNewData(entity.getData().getThree());
            // Only the first element of the fourth section supplies goods; the grid is shown only
            // when that list is non-empty.
            if (entity.getData().getFour() != null && !entity.getData().getFour().isEmpty()
                    && entity.getData().getFour().get(0).getGoods_list() != null
                    && entity.getData().getFour().get(0).getGoods_list().size() > 0) {
                flGoods.setVisibility(View.VISIBLE);
                goodsAdapter.setNewData(entity.getData().getFour().get(0).getGoods_list());
                // A new two-column manager is set on each load, but spacing is added only when no
                // decoration exists yet, so reloads don't stack gaps.
                rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
                if (rvGoodsList.getItemDecorationCount() == 0)
                    rvGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, JUtils.dpToPx(8.0F), false));
            } else {
                flGoods.setVisibility(View.GONE);
                // With no goods, the section is hidden and the list falls back to a linear
                // manager.
                rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh animation; the null check covers a call after unbind.
        if (srl != null) srl.finishRefresh();
    }

    /**
     * Holds the dialog created on each share tap so that its item listeners can dismiss it.
     */
    private CustomDialogUtil shareDialog;
}
