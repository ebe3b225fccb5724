/*
 * Lists a user's friends in one of two modes, fixed by the isShowDetail argument. In detail mode
 * it requests the friend list filtered by tab and flag, plus the search keyword and sort orders
 * held by the host MyFriendActivity, and writes summary totals back to that activity. Otherwise it
 * requests the invitation list for flag and userId. Refresh and load-more share the page field,
 * the presenter answers through showFriendList or showInvitationList, and page 1 replaces the
 * adapter's rows. Tapping the relation item shares a mini program page using the cover from the
 * latest friend response.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouFriendEntity;
import com.bribeto.emall.entity.DaoGouInvitationFriendEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.MyFriendActivity;
import com.bribeto.emall.module.shoppingGuide.adapter.MyFriendAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.MyFriendFragmentPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.MyFriendFragmentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ImageDownLoadTaskUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyFriendFragment extends BaseFragment implements MyFriendFragmentView, PageView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private MyFriendFragmentPresenter presenter;
    private MyFriendAdapter adapter;
    /**
     * Assigned only in detail mode; every read of it sits behind a showDetail check.
     */
    private MyFriendActivity activity;
    private int page = 1;//页码
    private boolean showDetail = true;//是否显示详情
    private int tab = 1;
    private String flag = "";
    private String userId = "";
    /**
     * Replaced by each friend-list response and read when the share action fires, so it is null
     * before the first response.
     */
    private DaoGouFriendEntity.DataBean.ShareBean shareBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_friend;
    }

    /**
     * Only logs; the first request is made by the private loadData overload at the end of
     * initView.
     */
    @Override
    protected void loadData() {
        LogUtil.logError("我的好友", "lazyLoad");
    }

    @Override
    public void showLoading() {
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    /**
     * Restarts at page 1 with the host's current keyword and sort orders. In invitation mode the
     * literal 1 equals page, which was just reset.
     */
    public void reloadData(boolean force) {
        page = 1;
        if (showDetail) {
            presenter.loadFriendList(tab, activity.getSearchKeyword(), activity.getType2Order(), "", activity.getType3Order(), "", "", "", "", page, flag, force);
        } else {
            presenter.loadInvitationList(flag, userId, 1, force);
        }
    }


    @Override
    public void hideLoading() {
        if (srl != null) {
            srl.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in initView, so this assumes initView has run.
        presenter.onDestroy();
    }

    @Override
    protected void initView() {
        LogUtil.logError("我的好友", "initView");
        if (getArguments() != null) {
            // Without arguments the field defaults stay in place (detail mode, tab 1). With
            // arguments, a missing key gives Bundle's default of false or 0.
            showDetail = getArguments().getBoolean("isShowDetail");
            tab = getArguments().getInt("tab");
            flag = getArguments().getString("flag");
            userId = getArguments().getString("user_id");
        }
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Refresh resets the page and load-more advances it, for example from 1 to 2. Both
            // pass false as force, while the load in initView passes true.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }
        });
        adapter = new MyFriendAdapter(showDetail);
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(((BaseActivity) requireActivity()).createFullMessageView("暂无好友"));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tvRelation:
                    // The share path carries the user's invite code. The title comes from
                    // shareBean and is null when no friend response has arrived yet.
                    String path = "pages/ui/ymIndex/index?yqm_flag=2&referral_code=" + CommUtil.getInstance().getInviteCode();
                    String shareTitle = shareBean != null ? shareBean.getTitle() : null;
                    // A cover image is downloaded only when both the cover and the title are
                    // non-empty; missing data or a failed download falls back to the default
                    // thumbnail.
                    if (shareBean != null && !StringUtil.isEmpty(shareBean.getFm()) && !StringUtil.isEmpty(shareBean.getTitle())) {
                        ImageDownLoadTaskUtil.getInstance().downloadImage(shareBean.getFm(), new ImageDownLoadTaskUtil.OnDownLoadImgListener() {
                            @Override
                            public void onDownLoadSuccess(Bitmap bitmap) {
                                WxPayHelper.getInstance().shareMiniProgramWithThumb(shareTitle, path, CommUtil.getInstance().compressBitmapToBytes(bitmap, 100));
                            }

                            @Override
                            public void onDownLoadFailed() {
                                WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(shareTitle, path);
                            }
                        });
                    } else {
                        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(shareTitle, path);
                    }
                    break;
            }
        });
        // Must come before loadData(true), which in detail mode reads the keyword and sort orders
        // from activity; the cast requires a MyFriendActivity host.
        if (showDetail) {
            activity = (MyFriendActivity) getActivity();
        }
        presenter = new MyFriendFragmentPresenter(getContext(), this);
        page = 1;
        loadData(true);
    }

    @Override
    public void showEmpty() {
        if (srl != null) {
            // Marks the list as fully loaded, so load-more stops being offered.
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtil.logError("我的好友", "onVisible");
    }

    public static MyFriendFragment newInstance(boolean showDetail, int tab, String flag, String userId) {
        MyFriendFragment frag = new MyFriendFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowDetail", showDetail);
        args.putInt("tab", tab);
        args.putString("flag", flag);
        args.putString("user_id", userId);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Chooses the request by mode and sends the current page; in detail mode the host's keyword
     * and orders are read again on every call.
     */
    private void loadData(boolean force) {
        if (showDetail) {
            presenter.loadFriendList(tab, activity.getSearchKeyword(), activity.getType2Order(), "", activity.getType3Order(), "", "", "", "", page, flag, force);
        } else {
            presenter.loadInvitationList(flag, userId, page, force);
        }
    }

    @Override
    public void showFriendList(DaoGouFriendEntity daoGouFriendEntity) {
        // shareBean is taken from every response, not just page 1, so the share action uses the
        // latest cover and title.
        if (daoGouFriendEntity.getData() != null) {
            shareBean = daoGouFriendEntity.getData().getZc_share();
            // On page 1 the rows are replaced, and in detail mode the top totals are pushed to the
            // host, with the two money values passed through formatPrice first.
            if (page == 1) {
                adapter.setNewData(null);
                if (showDetail) {
                    activity.setFriendsNum(daoGouFriendEntity.getData().getTop().getTotal_haoyou());
                    activity.setTotalMoney(CommUtil.getInstance().formatPrice(daoGouFriendEntity.getData().getTop().getTotal_money()));
                    activity.setTodayUser(daoGouFriendEntity.getData().getTop().getToday_haoyou());
                    activity.setTodayMoney(CommUtil.getInstance().formatPrice(daoGouFriendEntity.getData().getTop().getToday_money()));
                }
            }
            adapter.addData(daoGouFriendEntity.getData().getList().getData());
        }
    }

    @Override
    public void showInvitationList(DaoGouInvitationFriendEntity daoGouInvitationFriendEntity) {
        if (daoGouInvitationFriendEntity.getData() != null) {
            // Page 1 clears the rows; later pages append after them.
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.addData(daoGouInvitationFriendEntity.getData().getData());
        }
    }

}
