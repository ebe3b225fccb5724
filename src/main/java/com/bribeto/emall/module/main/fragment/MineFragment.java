/*
 * Shows the logged-in user's personal centre: profile, membership level, commission totals,
 * order-status badges and the current shop, and sends taps on its entries to other activities.
 * initView registers with EventBus, wires pull-to-refresh and the scroll-driven toolbar fade,
 * creates the presenter and calls loadData. loadData asks the presenter for the user message only
 * when CommUtil reports a login, and the presenter answers through showUserMsg and stopRefreshing.
 * showUserMsg stores kefuTel, currLevel and partnerUrl, which the click handler reads later. Login
 * state is checked again when the fragment is shown, on the logout event and on every click.
 */
package com.bribeto.emall.module.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.UserMsgEntity;
import com.bribeto.emall.module.lzMall.MaterialCircleActivity;
import com.bribeto.emall.module.lzMall.MyIntegralActivity;
import com.bribeto.emall.module.lzMall.MyOrderListActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.main.presenter.MineFragmentPresenter;
import com.bribeto.emall.module.main.presenter.MineFragmentView;
import com.bribeto.emall.module.shop.FocusShopActivity;
import com.bribeto.emall.module.shoppingGuide.AllOrderActivity;
import com.bribeto.emall.module.shoppingGuide.MyEarningsActivity;
import com.bribeto.emall.module.shoppingGuide.MyFriendActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.AccessTraceActivity;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;
import com.bribeto.emall.module.user.MyInfoActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements MineFragmentView {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llEarnings)
    LinearLayout llEarnings;
    @BindView(R.id.ll_earnings_tip)
    LinearLayout llEarningsTip;
    @BindView(R.id.total_earnings_money)
    TextView totalEarningsMoney;
    @BindView(R.id.today_earnings_money)
    TextView todayEarningsMoney;
    @BindView(R.id.current_month_earnings_money)
    TextView currentMonthEarningsMoney;
    @BindView(R.id.last_month_earnings_money)
    TextView lastMonthEarningsMoney;
    @BindView(R.id.tvCommissionTxt)
    TextView tvCommissionTxt;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_no_login_tip)
    TextView tvNoLoginTip;
    @BindView(R.id.userIcon)
    CircleImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_open_vip)
    LinearLayout llNoOpenVip;
    @BindView(R.id.ll_open_vip_ok)
    LinearLayout llOpenedVip;
    @BindView(R.id.iv_vip_level_img)
    ImageView ivVipLevelImg;
    @BindView(R.id.tv_vip_level_name)
    TextView tvVipLevelName;
    @BindView(R.id.cvLevelUpdate)
    CardView cvLevelUpdate;
    @BindView(R.id.tvLevelUpdateTxt)
    TextView tvLevelUpdateTxt;
    @BindView(R.id.tvLevelUpdateTip)
    TextView tvLevelUpdateTip;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.user_wait_deliver)
    LinearLayout userWaitDeliver;
    @BindView(R.id.user_wait_receive)
    LinearLayout userWaitReceive;
    @BindView(R.id.user_wait_comments)
    LinearLayout userWaitComments;
    @BindView(R.id.llToUserInfo)
    FrameLayout llToUserInfo;
    @BindView(R.id.invitation_frame_layout)
    FrameLayout flInvitation;
    @BindView(R.id.ivInvitationGift)
    ImageView ivInvitationGift;
    @BindView(R.id.tv_deliver_badge)
    TextView tvDeliverBadge;
    @BindView(R.id.tv_receive_badge)
    TextView tvReceiveBadge;
    @BindView(R.id.tv_comment_badge)
    TextView tvCommentBadge;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.llFocusShopInfo)
    LinearLayout llFocusShopInfo;
    @BindView(R.id.ivShopImg)
    ImageView ivShopImg;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvShopGoodsCount)
    TextView tvShopGoodsCount;
    @BindView(R.id.llModelList)
    LinearLayout llModelList;
    @BindView(R.id.ivModel1)
    ImageView ivModel1;
    @BindView(R.id.ivModel2)
    ImageView ivModel2;
    @BindView(R.id.llFocusShop)
    LinearLayout llFocusShop;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ivOrderDfh)
    ImageView ivOrderDfh;
    @BindView(R.id.ivOrderDsh)
    ImageView ivOrderDsh;
    @BindView(R.id.tvPromoter)
    TextView tvPromoter;

    /**
     * Customer-service phone number taken from the last showUserMsg; it stays empty until a user
     * message arrives, and the online-service entry dials it as it is.
     */
    private String kefuTel="";
    private MineFragmentPresenter presenter;
    /**
     * False until the first accepted showUserMsg. loadData passes its negation to the presenter,
     * so only the loads made before that point send true as the third argument.
     */
    private boolean dataLoaded = false;
    /**
     * Level number from the last user message. It is 0 before any load, and the VIP entry acts
     * only on 1 or values above 1, so that entry does nothing until data has arrived.
     */
    private int currLevel = 0;
    /**
     * Web address opened from the partner dialog; set from the user message and empty before that.
     */
    private String partnerUrl="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Moves the gift image from its place to 10 pixels down over 300 ms, then back, repeating
     * without end, so the invitation icon keeps bobbing.
     */
    private void startInvitationGiftAnimation() {
        TranslateAnimation translate = new TranslateAnimation(0, 0, 0, 10);
        translate.setDuration(300);
        translate.setRepeatCount(Animation.INFINITE);
        translate.setRepeatMode(Animation.REVERSE);
        ivInvitationGift.setAnimation(translate);
        translate.start();
    }

    /**
     * MineFragmentView callback that ends the SmartRefreshLayout refresh started by a pull.
     */
    @Override
    public void stopRefreshing() {
        srl.finishRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The presenter is released before the view goes away. Unregistering from EventBus stops the
     * events below from touching views that are gone; initView registers again, guarded by
     * isRegistered, when the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any RefreshMy event reloads the data; loadData itself skips the request while logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RefreshMy event) {
        loadData();
    }

    /**
     * Runs when the fragment is shown again after being hidden. Login may have changed in the
     * meantime, so the refresh switch, tip, badges and avatar are reset from the current state,
     * and only a logged-in user gets a reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
            srl.setEnableRefresh(CommUtil.getInstance().isLogin());
            tvNoLoginTip.setVisibility(CommUtil.getInstance().isLogin() ? View.GONE : View.VISIBLE);
            if (!CommUtil.getInstance().isLogin()) {
                userName.setText("登录/注册");
                tvDeliverBadge.setVisibility(View.GONE);
                tvReceiveBadge.setVisibility(View.GONE);
                tvCommentBadge.setVisibility(View.GONE);
                userIcon.setImageResource(R.drawable.touxiang);
            }
            llToUserInfo.setVisibility(CommUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);
            if (!CommUtil.getInstance().isLogin()) {
                return;
            }
            loadData();
        }
    }

    /**
     * On logout, initView resets the login-dependent views, recreates the presenter and attaches
     * the listeners again; its loadData call does nothing while logged out. The four earnings
     * texts that showUserMsg filled are then set back to "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.ExitLoginSuccess event) {
        initView();
        totalEarningsMoney.setText("0");
        todayEarningsMoney.setText("0");
        currentMonthEarningsMoney.setText("0");
        lastMonthEarningsMoney.setText("0");
    }

    /**
     * Every tap first checks the login; a logged-out user is sent to the login screen whichever
     * entry was tapped. Some branches rely on fields set by showUserMsg.
     */
    @OnClick({R.id.llToUserInfo, R.id.userIcon, R.id.user_wait_deliver, R.id.user_wait_receive, R.id.user_wait_comments, R.id.llEarnings, R.id.ll_open_vip_ok, R.id.flInvite, R.id.allOrder, R.id.tvGuideOrder, R.id.myCoupons, R.id.myAddress, R.id.tvServiceOnLine, R.id.tvMyFt, R.id.tv_use, R.id.today_commission, R.id.current_month_commission, R.id.last_month_commission, R.id.tvMyIntegral, R.id.tvAccessTrace, R.id.tvFocusShop})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        if (CommUtil.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.tvServiceOnLine:
                    // Dials kefuTel, which is still empty if no user message has arrived yet.
                    CommUtil.getInstance().dialPhone(getContext(), kefuTel);
                    break;
                case R.id.tvMyFt:
                    startActivity(new Intent(getActivity(), MyFriendActivity.class));
                    break;
                case R.id.llAddress:
                    startActivity(new Intent(getActivity(), MyAddressActivity.class));
                    break;
                case R.id.myCoupons:
                    // Casts the host activity to MainActivity to read shopId, so this entry needs
                    // the fragment to be hosted there; any other host throws ClassCastException.
                    startActivity(new Intent(getActivity(), MyCouponsActivity.class).putExtra("shop_id", ((MainActivity) requireActivity()).shopId));
                    break;
                case R.id.ll_open_vip_ok:
                    // Level 1 shows a tip dialog tagged "showTipDialog" whose confirm button opens
                    // partnerUrl in WebActivity under the "URL_H5" extra, and cancel does nothing.
                    // Levels above 1 open MaterialCircleActivity; 0 or below does nothing.
                    if (currLevel == 1) {
                        ConfirmDialogUtil.getInstance().show(requireContext(), "", "您还不是合伙人，请添加客服微信开启权益。", "", "好的", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(requireContext(), WebActivity.class).putExtra("URL_H5",partnerUrl));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, "showTipDialog");
                    } else if (currLevel > 1) {
                        startActivity(new Intent(getActivity(), MaterialCircleActivity.class));
                    }
                    break;
                case R.id.today_commission:
                    // Each of the three commission entries opens MyEarningsActivity with its own
                    // "flag" extra: 1 here, 3 and 4 below.
                    startActivity(new Intent(getActivity(), MyEarningsActivity.class).putExtra("flag", 1));
                    break;
                case R.id.current_month_commission:
                    startActivity(new Intent(getActivity(), MyEarningsActivity.class).putExtra("flag", 3));
                    break;
                case R.id.last_month_commission:
                    startActivity(new Intent(getActivity(), MyEarningsActivity.class).putExtra("flag", 4));
                    break;
                case R.id.user_wait_comments:
                    // The three badge entries open the order list with a "scrollTo" extra of 4, 3
                    // or 2; the all-orders entry below passes none.
                    startActivity(new Intent(getActivity(), MyOrderListActivity.class).putExtra("scrollTo", 4));
                    break;
                case R.id.user_wait_receive:
                    startActivity(new Intent(getActivity(), MyOrderListActivity.class).putExtra("scrollTo", 3));
                    break;
                case R.id.user_wait_deliver:
                    startActivity(new Intent(getActivity(), MyOrderListActivity.class).putExtra("scrollTo", 2));
                    break;
                case R.id.allOrder:
                    startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                    break;
                case R.id.tvGuideOrder:
                    startActivity(new Intent(getActivity(), AllOrderActivity.class));
                    break;
                case R.id.tv_use:
                    startActivity(new Intent(getActivity(), StoreIndexActivity.class));
                    break;
                case R.id.fl_invitation:
                    startActivity(new Intent(getActivity(), ShareFriendActivity.class));
                    break;
                case R.id.ll_to_user_info:
                case R.id.ll_user_info:
                    // When CommUtil.isDoubleClick reports a repeat tap, the method returns without
                    // opening MyInfoActivity.
                    if (CommUtil.getInstance().isDoubleClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), MyInfoActivity.class));
                    break;
                case R.id.ll_earnings:
                    startActivity(new Intent(getActivity(), MyEarningsActivity.class));
                    break;
                case R.id.tvMyIntegral:
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                    break;
                case R.id.tvAccessTrace:
                    startActivity(new Intent(getActivity(), AccessTraceActivity.class));
                    break;
                case R.id.ll_focus_shop_info:
                    startActivity(new Intent(getActivity(), FocusShopActivity.class));
                    break;
                default:
                    break;
            }
        } else {
            //先登录
            CommUtil.getInstance().goToLogin(getContext());
        }
    }

    /**
     * Bound to an empty id list. Returning true marks a long click as consumed.
     */
    @OnLongClick({})
    public boolean onViewLongClicked(View view) {
        view.getId();
        return true;
    }

    @Override
    protected void initView() {
        // initView also runs again from the logout event, so the guard keeps the fragment from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.setTitleBar(this, toolbar);
        // Logged-out users see the login tip, "登录/注册" in place of a name, no badges and the
        // default avatar.
        tvNoLoginTip.setVisibility(CommUtil.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        if (!CommUtil.getInstance().isLogin()) {
            userName.setText("登录/注册");
            tvDeliverBadge.setVisibility(View.GONE);
            tvReceiveBadge.setVisibility(View.GONE);
            tvCommentBadge.setVisibility(View.GONE);
            userIcon.setImageResource(R.drawable.touxiang);
        }
        llEarningsTip.setVisibility(CommUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        llToUserInfo.setVisibility(CommUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        // Pull-to-refresh works only when logged in; load-more stays off and a pull reloads the
        // user message.
        srl.setEnableRefresh(CommUtil.getInstance().isLogin());
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData());
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The toolbar fades in over the distance down to the bottom of llUserInfo. Example:
            // height 250 and top 50 give 300, so scrollY 150 sets alpha 0.5; past 300 the value
            // goes above 1. At scrollY 0 the toolbar is also set to GONE.
            float alpha = scrollY * 1.0f / (llUserInfo.getMeasuredHeight() + llUserInfo.getTop());
            toolbar.setAlpha(alpha);
            toolbar.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
        });
        startInvitationGiftAnimation();
        // The presenter has to exist before loadData, which calls it, and before onDestroyView,
        // which releases it.
        presenter = new MineFragmentPresenter(getActivity(), this);
        loadData();
    }

    /**
     * Sends the current uid and default shop id; the third argument is true until the first user
     * message has been shown.
     */
    @Override
    protected void loadData() {
        if (CommUtil.getInstance().isLogin()) {
            presenter.loadUserMsg(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), !dataLoaded);
        }
    }

    /**
     * A VIP upgrade reloads the data so the level, the badge and the upgrade text show the new
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.DaoGouVipUpdateSuccess event) {
        loadData();
    }

    /**
     * A withdrawal reloads the data so the commission totals are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.WithdrawalSuccess event) {
        loadData();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showUserMsg(UserMsgEntity data) {
        UserMsgEntity.DataBean user = data.getData();
        // Returns when the payload has no data, or when the user logged out while the request was
        // running, so a late reply cannot fill the screen again after logout. dataLoaded is set
        // only after this check.
        if (user == null || !CommUtil.getInstance().isLogin()) {
            return;
        }
        dataLoaded = true;
        String avatar = user.getAvatar();
        String userNameStr = user.getUsername();
        kefuTel = user.getKefu_tel();
        userName.setText(userNameStr);
        // An empty avatar leaves the current image in place. Otherwise Picasso loads it at
        // 200×200, centre-cropped, with the default avatar as placeholder and on error.
        if (!TextUtils.isEmpty(avatar)) {
            RequestCreator requestCreator = Picasso.with(getActivity()).load(avatar);
            requestCreator.placeholder(R.drawable.touxiang);
            requestCreator.error(R.drawable.touxiang);
            requestCreator.resize(200, 200);
            requestCreator.centerCrop();
            requestCreator.into(userIcon);
        }
        // The upgrade line is "升级为" followed by the next level name, or by nothing when that name
        // is null.
        tvLevelUpdateTxt.setText("升级为" + StringUtil.nullToEmpty(user.getLevel().getNext_level()));
        // The promoter line is written only when the value is present; if it is empty, the
        // previous text stays.
        if (!StringUtil.isEmpty(user.getPromoter())) {
            tvPromoter.setText("推荐人：" + user.getPromoter());
        }

        currLevel = user.getLevel().getCurr_level();
        partnerUrl=user.getPartner_url();
        // An empty level name hides llToUserInfo, and the level icon and name are updated only
        // when the name is present.
        llToUserInfo.setVisibility(StringUtil.isEmpty(user.getLevel().getName()) ? View.GONE : View.VISIBLE);
        if (!StringUtil.isEmpty(user.getLevel().getName())) {
            Glide.with(this)
                    .load(user.getLevel().getIcon())
                    .placeholder(R.drawable.a_imgloading_ic)
                    .error(R.drawable.a_imgloading_ic)
                    .into(ivVipLevelImg);
            tvVipLevelName.setText(StringUtil.nullToEmpty(user.getLevel().getName()));
        }
        totalEarningsMoney.setText(StringUtil.nullToEmpty(user.getCommission_money()));
        todayEarningsMoney.setText(StringUtil.nullToEmpty(user.getToday_commission_money()));
        currentMonthEarningsMoney.setText(StringUtil.nullToEmpty(user.getMonth_commission_money()));
        lastMonthEarningsMoney.setText(StringUtil.nullToEmpty(user.getLast_month_commission_money()));
        tvCommissionTxt.setText(StringUtil.nullToEmpty(user.getCommission_txt()));
        // The earnings tip is shown only when commission_txt is not empty.
        llEarningsTip.setVisibility(StringUtil.isEmpty(user.getCommission_txt()) ? View.GONE : View.VISIBLE);

        // Status1, status2 and status3 feed the deliver, receive and comment badges in turn.
        // Example: 0 hides the badge, 7 shows "7", and 150 shows "99+".
        tvDeliverBadge.setVisibility(user.getOrder_count().getStatus1() > 0 ? View.VISIBLE : View.GONE);
        tvDeliverBadge.setText(user.getOrder_count().getStatus1() > 99 ? "99+" : user.getOrder_count().getStatus1() + "");
        tvReceiveBadge.setVisibility(user.getOrder_count().getStatus2() > 0 ? View.VISIBLE : View.GONE);
        tvReceiveBadge.setText(user.getOrder_count().getStatus2() > 99 ? "99+" : user.getOrder_count().getStatus2() + "");
        tvCommentBadge.setVisibility(user.getOrder_count().getStatus3() > 0 ? View.VISIBLE : View.GONE);
        tvCommentBadge.setText(user.getOrder_count().getStatus3() > 99 ? "99+" : user.getOrder_count().getStatus3() + "");

        // The shop card appears only for a shop id above 0. Up to two module icons are shown: a
        // list of one hides ivModel2, a list of three still shows only the first two, and an empty
        // or null list hides the row.
        llFocusShopInfo.setVisibility(user.getCurr_shop().getId() > 0 ? View.VISIBLE : View.GONE);
        if (user.getCurr_shop().getId() > 0) {
            Glide.with(requireContext()).load(user.getCurr_shop().getLogo()).into(ivShopImg);
            tvShopName.setText(StringUtil.nullToEmpty(user.getCurr_shop().getName()));
            tvShopGoodsCount.setText(user.getCurr_shop().getGoods_num() + "件在售商品");
            llModelList.setVisibility(user.getCurr_shop().getModule_list() != null && user.getCurr_shop().getModule_list().size() > 0 ? View.VISIBLE : View.GONE);
            if (user.getCurr_shop().getModule_list() != null && user.getCurr_shop().getModule_list().size() > 0) {
                Glide.with(getContext()).load(user.getCurr_shop().getModule_list().get(0).getIcon()).into(ivModel1);
                ivModel2.setVisibility(user.getCurr_shop().getModule_list().size() > 1 ? View.VISIBLE : View.GONE);
                if (user.getCurr_shop().getModule_list().size() > 1) {
                    Glide.with(getContext()).load(user.getCurr_shop().getModule_list().get(1).getIcon()).into(ivModel2);
                }
            }
        }
    }
}
