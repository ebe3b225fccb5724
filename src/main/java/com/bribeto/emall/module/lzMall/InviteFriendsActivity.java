/*
 * Runs an invite-friends screen: it shows total, pending and withdrawable amounts, a paged list of
 * invite tasks filtered by a two-tab status, and an earnings ranking. initData sets up the tabs,
 * pull-to-refresh and both adapters, then creates the presenter and asks it for the first page.
 * The presenter answers through showShareLog, onListLoadFinished and the bind callbacks.
 * statusType and pageIndex are shared by the tab listener, refresh and the first load.
 * shareLogData, filled by showShareLog, feeds both share paths. A scan result reaching
 * onActivityResult is parsed with getQueryParam and, if it has the expected form, its referral
 * code is sent to the presenter to bind.
 */
package com.bribeto.emall.module.lzMall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallShareLogEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.adapter.InviteEarningsRankingAdapter;
import com.bribeto.emall.module.lzMall.adapter.InviteFriendsTaskAdapter;
import com.bribeto.emall.module.lzMall.presenter.InviteFriendsPresenter;
import com.bribeto.emall.module.lzMall.presenter.InviteFriendsView;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.AllOrderActivity;
import com.bribeto.emall.module.shoppingGuide.MyEarningsActivity;
import com.bribeto.emall.module.shoppingGuide.MyFriendActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.ImageDownLoadTaskUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

public class InviteFriendsActivity extends BaseActivity implements InviteFriendsView, PageView {


    @BindView(R.id.llInviteLog)
    LinearLayout llInviteLog;
    @BindView(R.id.rvInviteList)
    RecyclerView rvInviteList;
    @BindView(R.id.rvWealthList)
    RecyclerView rvWealthList;
    @BindView(R.id.llMoreFriends)
    LinearLayout llMoreFriends;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvCanWithdrawalMoney)
    TextView tvCanWithdrawalMoney;
    @BindView(R.id.tvNoAccountRevenue)
    TextView tvNoAccountRevenue;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private InviteFriendsTaskAdapter taskAdapter;
    private InviteEarningsRankingAdapter rankingAdapter;
    private InviteFriendsPresenter presenter;
    /**
     * Written only after a null check, both when a response brings a non-empty tjm_code and after
     * a successful bind.
     */
    private TextView tvInviteCode;
    /**
     * Holds the code from the latest response's tjm_code or from showBound; the share paths build
     * their links from CommUtil's invite code, not from this field.
     */
    private String inviteCode = "";
    /**
     * Last response whose data was non-null; the share button does nothing while it is still null.
     */
    private EMallShareLogEntity shareLogData;
    /**
     * Taken from CustomDialogUtil.getInstance() on each share click; the option listeners use it
     * to dismiss the dialog before sharing or navigating.
     */
    private CustomDialogUtil shareDialog;

    /**
     * Task status sent to the presenter: tab index plus one, so "待完成" gives 1 and "已完成" gives 2;
     * it starts at 1 to match the first tab.
     */
    private int statusType = 1;
    /**
     * Page number sent with every load; the shown code only ever sets it to 1, so each tab switch
     * and refresh asks for the first page.
     */
    private int pageIndex = 1;

    /**
     * 初始化任务状态标签（待完成 / 已完成），切换时重新加载第一页
     */
    private void initStatusTabs() {


        // Each entry returns 0 for both icons, so the tabs carry titles only; finalI copies the
        // loop index because the anonymous class can only capture an effectively final variable.
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        final String[] titles = {"待完成", "已完成"};
        for (int i = 0; i < titles.length; i++) {
            int finalI = i;
            list.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {

                // Switching status restarts paging; page 1 makes showShareLog replace the task
                // list instead of appending to the old status's rows.
                pageIndex = 1;
                statusType = i + 1;
                // The presenter must already exist here; initData assigns it only after this
                // listener is installed.
                presenter.loadShareLog("info", statusType, pageIndex, true);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });


    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("邀请好友拿现金");
    }

    @Override
    public void onListLoadFinished() {
        // Guarded because the presenter may report after the bound views have been cleared.
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果
        if (requestCode == 20 && resultCode == 21 && data != null) {

            // Only the extra "result_string" is read. A code is bound only when the text contains
            // the expected invitation prefix, yqm_flag is exactly "3" and referral_code is
            // non-empty; every other case shows the same "wrong QR rule" toast.
            if (data.getExtras() != null) {
                LogUtil.logError("扫码", data.getExtras().getString("result_string"));

                String content = data.getExtras().getString("result_string");
                //判断是否正确，不正确就提示
                if (content.contains("https://api.shop.example/emall/invitation/?")) {
                    String referralCode = getQueryParam(content, "referral_code");
                    String yqmFlag = getQueryParam(content, "yqm_flag");
                    if (!StringUtil.isEmpty(yqmFlag) && "3".equals(yqmFlag)) {
                        if (!StringUtil.isEmpty(referralCode)) {
                            // The empty first argument marks a plain bind; showBindConflict later
                            // repeats the call with "band" once the user confirms.
                            presenter.bindPosterCode("", referralCode);
                        } else {
                            ToastUtils.show("二维码规则不对");
                        }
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
    protected int getLayoutId() {
        return R.layout.emall_activity_invite_friends;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work so that late replies do not reach this screen.
        presenter.onDestroy();
    }

    @OnClick({R.id.llMoreFriends, R.id.llEarnings, R.id.llOrder, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.llEarnings:
                // Each login-gated action sends a logged-out user to LoginActivity with the same
                // isFrom extra and returns, so the target screen is opened only after login.
                if (!CommUtil.getInstance().isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isFrom", "emall_nextaction_back");
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(InviteFriendsActivity.this, MyEarningsActivity.class));
                break;
            case R.id.llOrder:

                if (!CommUtil.getInstance().isLogin()) {

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isFrom", "emall_nextaction_back");
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(InviteFriendsActivity.this, AllOrderActivity.class));

                break;
            case R.id.ivShare:
                //打开分享弹窗
                if (shareLogData == null) {
                    return;
                }
                shareDialog = CustomDialogUtil.getInstance();

                // The dialog spans the full screen width and its window is pinned to the bottom
                // edge.
                shareDialog.show(this, R.layout.shopping_guide_dialog_share_bottom, R.style.MyDialog, "showShareDialog", JUtils.getScreenWidth(), true);
                Objects.requireNonNull(shareDialog.getDialog().getWindow()).setGravity(Gravity.BOTTOM);
                View contentView = shareDialog.getContentView();
                contentView.findViewById(R.id.tvShareFriendSate).setOnClickListener(v -> {
                    if (!CommUtil.getInstance().isLogin()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("isFrom", "emall_nextaction_back");
                        startActivity(intent);
                        return;
                    }
                    shareDialog.getDialog().dismiss();
                    // The mini-program link always uses yqm_flag=2 with the user's invite code.
                    String pathUrl = "pages/ui/ymIndex/index?yqm_flag=2&referral_code=" + CommUtil.getInstance().getInviteCode();
                    // The title shared comes from the share block, while the thumbnail and the
                    // guard below use the zc_share block.
                    String title = shareLogData.getData().getShare().getTitle();

                    //小程序分享图片
                    if (shareLogData != null && !StringUtil.isEmpty(shareLogData.getData().getZc_share().getFm())
                            && !StringUtil.isEmpty(shareLogData.getData().getZc_share().getTitle())
                    ) {
                        // The thumbnail is downloaded first; a successful download is sent as
                        // compressed bytes, and a failed one falls back to the default thumbnail
                        // so that the share still goes out.
                        ImageDownLoadTaskUtil.getInstance().downloadImage(
                                shareLogData.getData().getZc_share().getFm(), new ImageDownLoadTaskUtil.OnDownLoadImgListener() {
                                    @Override
                                    public void onDownLoadSuccess(Bitmap bitmap) {

                                        WxPayHelper.getInstance().shareMiniProgramWithThumb(title,
                                                pathUrl, CommUtil.getInstance().compressBitmapToBytes(bitmap, 100));
                                    }

                                    @Override
                                    public void onDownLoadFailed() {
                                        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(title, pathUrl);
                                    }
                                }
                        );

                    } else {
                        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(title, pathUrl);
                    }

                });
                contentView.findViewById(R.id.tvShareMoment).setOnClickListener(v -> {
                    if (!CommUtil.getInstance().isLogin()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("isFrom", "emall_nextaction_back");
                        startActivity(intent);
                        return;
                    }
                    shareDialog.getDialog().dismiss();
                    startActivity(new Intent(this, ShareFriendActivity.class));

                });

                break;

            case R.id.llMoreFriends:

                if (!CommUtil.getInstance().isLogin()) {

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isFrom", "emall_nextaction_back");
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(InviteFriendsActivity.this, MyFriendActivity.class));
                break;

            case R.id.tvInviteRemit:
                startActivity(new Intent(this, InviteFriendsRemitActivity.class));
                break;

            default:
        }
    }


    @Override
    protected void initData() {


        initStatusTabs();
        // Pull-to-refresh reloads the current status and page, passing false where the first load
        // and tab switches pass true.
        srl.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            presenter.loadShareLog("info", statusType, pageIndex, false);

        });

        taskAdapter = new InviteFriendsTaskAdapter();
        taskAdapter.bindToRecyclerView(rvInviteList);

        // The empty view is set on the adapter after it is bound, so a list with no rows shows the
        // placeholder image.
        taskAdapter.setEmptyView(inflateView(this, R.layout.list_view_empty_img));
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        // The per-row share button follows the same path as the dialog's friend-share option,
        // without its login check or dismissal.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvShareFriend) {

                String pathUrl = "pages/ui/ymIndex/index?yqm_flag=2&referral_code=" + CommUtil.getInstance().getInviteCode();
                String title = shareLogData.getData().getShare().getTitle();

                //小程序分享图片
                if (shareLogData != null && !StringUtil.isEmpty(shareLogData.getData().getZc_share().getFm())
                        && !StringUtil.isEmpty(shareLogData.getData().getZc_share().getTitle())
                ) {
                    ImageDownLoadTaskUtil.getInstance().downloadImage(
                            shareLogData.getData().getZc_share().getFm(), new ImageDownLoadTaskUtil.OnDownLoadImgListener() {
                                @Override
                                public void onDownLoadSuccess(Bitmap bitmap) {

                                    WxPayHelper.getInstance().shareMiniProgramWithThumb(title,
                                            pathUrl, CommUtil.getInstance().compressBitmapToBytes(bitmap, 100));
                                }

                                @Override
                                public void onDownLoadFailed() {
                                    WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(title, pathUrl);
                                }
                            }
                    );

                } else {
                    WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(title, pathUrl);
                }
            }

        });

        rankingAdapter = new InviteEarningsRankingAdapter();
        rankingAdapter.bindToRecyclerView(rvWealthList);

        rankingAdapter.setEmptyView(createMessageView("暂无收益榜~"));
        rvWealthList.setLayoutManager(new LinearLayoutManager(this));

        // Created last, after every listener that calls it, so the first request runs only when
        // both adapters exist to receive the reply.
        presenter = new InviteFriendsPresenter(this, this);
        presenter.loadShareLog("info", statusType, pageIndex, true);
    }


    /**
     * <p>获取<code>url</code>指定的参数<code>key</code>的值
     * <p>Get values of the parameter <code>key</code> specified by <code>url</code>
     */
    public static String getQueryParam(String url, String key) {
        // Returns null for a null or empty url, or when no parameter starts with key followed by
        // "=". Only the text after the first "?" is searched, and values are returned as they are,
        // without URL decoding.
        if (url == null || url.length() <= 0)
            return null;
        int position = url.indexOf("?");
        if (position >= 0)
            url = url.substring(position + 1);
        String[] array = url.split("&");
        String strCompose = key + "=";
        // Matches only when "key=" begins the item, so key "code" does not match
        // "referral_code=AB". With "x?a=1&referral_code=AB" the parts are "a=1" and
        // "referral_code=AB", giving "AB". If a key repeats, its first value wins.
        for (String item : array) {
            if (item.indexOf(strCompose) == 0)
                return item.substring(strCompose.length());
        }
        return null;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showShareLog(EMallShareLogEntity inviteEntity, int pageNum) {


        // A response without data leaves every view and the cached shareLogData unchanged.
        if (inviteEntity.getData() != null) {

            shareLogData = inviteEntity;
            //更新最新的邀请码
            inviteCode = shareLogData.getData().getTjm_code();
            if (!StringUtil.isEmpty(inviteCode)) {
                if (tvInviteCode != null) {
                    tvInviteCode.setText(inviteCode);
                }
            }


            tvNoAccountRevenue.setText(StringUtil.nullToEmpty(inviteEntity.getData().getShare_info_money()));
            tvTotalMoney.setText(StringUtil.nullToEmpty(CommUtil.getInstance().formatDecimal(inviteEntity.getData().getTotal_money()))); //总金额

            tvRule.setText(StringUtil.nullToEmpty(inviteEntity.getData().getShare_rule_text()));

            //待入账金额
            tvNoAccountRevenue.setText(CommUtil.getInstance().formatPrice(StringUtil.defaultIfEmpty(inviteEntity.getData().getDai_money(), "0")));
            //可提现金额
            tvCanWithdrawalMoney.setText(CommUtil.getInstance().formatPrice(StringUtil.defaultIfEmpty(inviteEntity.getData().getUse_money(), "0")) + "元");
            //是否显示更多好友
            llMoreFriends.setVisibility(inviteEntity.getData().getEmall_ur_list() != null && inviteEntity.getData().getEmall_ur_list().size() != 0 ? View.VISIBLE : View.GONE);
            if (inviteEntity.getData().getEmall_ur_list() != null) {
                //根据列表是否为空切换背景

                llInviteLog.setBackgroundResource(inviteEntity.getData().getEmall_ur_list().size() > 0 ? R.drawable.emall_bg_clean_shoulder_top : R.drawable.emall_bg_clean_shoulder);
                // Page 1 replaces the rows, so a tab switch or refresh does not keep the previous
                // status's tasks; later pages append.
                if (pageNum == 1) {
                    taskAdapter.setNewData(inviteEntity.getData().getEmall_ur_list());
                } else {
                    taskAdapter.addData(inviteEntity.getData().getEmall_ur_list());
                }


            }

            // The ranking is replaced on every response, whatever the page number.
            rankingAdapter.setNewData(inviteEntity.getData().getZict_data());
        }
    }

    @Override
    public void showBound(String type) {
        ToastUtils.show("绑定成功");
        // The new code is stored in inviteCode only when the view exists, so without the view only
        // the toast shows.
        if (tvInviteCode != null) {
            tvInviteCode.setText(type);
            inviteCode = type;
        }
    }

    @Override
    public void showBindConflict(String msg, String bindType) {
        // On confirm the bind is repeated with the "band" marker and the code the presenter
        // returned as bindType; cancelling leaves the binding unchanged.
        ConfirmDialogUtil.getInstance().show(this, "提示", msg, "取消", "确认绑定", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                presenter.bindPosterCode("band", bindType);
            }

            @Override
            public void onCancel() {
            }
        }, "showBindTip");
    }

    @Override
    public void showBindError(String msg) {
        // Only an acknowledge button is shown (the cancel text is empty), and both callbacks do
        // nothing.
        ConfirmDialogUtil.getInstance().show(this, "提示", msg, "", "我知道了", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        }, "showBindErrorTip");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }


}
