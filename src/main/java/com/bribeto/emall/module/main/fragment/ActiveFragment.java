/*
 * Shows the activity feed of the shop whose id it takes from MainActivity, or a login prompt when
 * nobody is logged in. Refresh, load-more and row taps send requests through
 * ActiveFragmentPresenter, which answers through the ActiveFragmentView callbacks. Three fields
 * carry state between a request and its answer: page is the paging cursor, and position is the row
 * last touched, which praise, comment, delete and share results apply to. commentId is the comment
 * chosen for deletion. initView must run before any callback, since it creates the presenter and
 * the adapter.
 */
package com.bribeto.emall.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.ActiveEntity;
import com.bribeto.emall.entity.CommentEntity;
import com.bribeto.emall.entity.ZanEntity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.adapter.ActiveAdapter;
import com.bribeto.emall.module.main.presenter.ActiveFragmentPresenter;
import com.bribeto.emall.module.main.presenter.ActiveFragmentView;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shop.ActiveInfoActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.comment.CommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 描    述：活动页面
 */
public class ActiveFragment extends BaseFragment implements ActiveFragmentView, PopupWindow.OnDismissListener {


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.appRefreshRecyclerView)
    RecyclerView appRefreshRecyclerView;

    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;

    @BindView(R.id.appRefreshRefreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    Unbinder unbinder;

    /**
     * 页码，默认为1
     */
    private int page = 1;
    /**
     * Set from the tapped comment in the comment listener; read when the delete request is sent
     * and again when its success removes the comment.
     */
    private int commentId;//活动回复数据id
    private int shopId;
    /**
     * Each callback applies its result to whatever row this holds when the answer arrives.
     */
    private int position;
    private PopupWindow popupWindow;
    private ActiveFragmentPresenter presenter;
    private ActiveAdapter activeAdapter;
    /**
     * Rows from every loaded page; showActive clears it for page 1, appends later pages, and hands
     * this same list to the adapter.
     */
    private List<ActiveEntity.DataBeanX.DataBean> activeList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity or this cast fails; the shop id is copied once here, so
        // later changes to the activity's field are not seen.
        MainActivity partnerActivity = (MainActivity) requireActivity();
        shopId = partnerActivity.shopId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is closed before the view is torn down; it exists only once initView has
        // run.
        presenter.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_no_login, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_login:
            case R.id.tv_login:
                // Both the prompt area and its button lead to login, and only when nobody is
                // logged in.
                if (!CommUtil.getInstance().isLogin()) {
                    CommUtil.getInstance().goToLogin(getContext());
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Login state can change while the fragment is hidden, so showing it again swaps between
        // the prompt and the list; this does not reload data.
        if (!hidden) {
            llNoLogin.setVisibility(CommUtil.getInstance().isLogin() ? View.GONE : View.VISIBLE);
            appRefreshRefreshLayout.setVisibility(CommUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initView() {
        ImmersionBar.setTitleBar(this, toolBar);
        ZoomMediaUtil.initLoader();
        presenter = new ActiveFragmentPresenter(getActivity(), this);
        llNoLogin.setVisibility(CommUtil.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        appRefreshRefreshLayout.setVisibility(CommUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws 2px dividers between rows. Change animations are turned off next, so
        // notifyItemChanged after a praise or comment redraws the row without a cross-fade.
        appRefreshRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                .color(ContextCompat.getColor(getActivity(), 2131100077))
                .size(2)
                .build());
        ((SimpleItemAnimator) Objects.requireNonNull(appRefreshRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        activeAdapter = new ActiveAdapter();
        activeAdapter.bindToRecyclerView(appRefreshRecyclerView);
        activeAdapter.setEmptyView(((BaseActivity) requireActivity()).inflateView(getContext(), R.layout.layout_empty_active));
        // The tapped row is recorded before any checks so that the praise and comment answers, and
        // the share after permission is granted, act on it. tv_more opens a comment dialog whose
        // text is posted on commit, and btn_zhan sends a praise. more_button starts the
        // storage-permission request that leads to onStoragePermissionGranted.
        activeAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            //评论还有点赞
            this.position = position;
            ActiveEntity.DataBeanX.DataBean activeBean = (ActiveEntity.DataBeanX.DataBean) adapter.getItem(position);
            if (activeBean == null) {
                return;
            }

            int activeId = activeBean.getId();
            String dlogo = activeBean.getDlogo();
            String uid = CommUtil.getInstance().getUid();

            int viewId = view.getId();
            if (viewId == R.id.tv_more) {
                CommentDialog commentDialog = CommentDialog.newInstance();
                commentDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                commentDialog.setOnCommitListener(content -> presenter.loadComments(uid, shopId, activeId, content));
            } else if (viewId == R.id.btn_zhan) {
                presenter.loadPraise(uid, shopId, activeId);
            } else if (viewId == R.id.more_button) {
                presenter.requestStoragePermission();
            }
        });

        // Opens the detail screen with the extras "shopid" and "id"; a row that returns no item is
        // ignored.
        activeAdapter.setOnItemClickListener((adapter, view, position) -> {

            ActiveEntity.DataBeanX.DataBean dataBean = (ActiveEntity.DataBeanX.DataBean) adapter.getItem(position);
            if (dataBean == null) {
                return;
            }
            int activeId = dataBean.getId();
            Intent intent = new Intent(getActivity(), ActiveInfoActivity.class);
            intent.putExtra("shopid", shopId);
            intent.putExtra("id", activeId);
            startActivity(intent);
        });

        // The delete popup opens only when the tapped text equals the logged-in user's name; the
        // id then becomes commentId for the later delete request.
        activeAdapter.setOnCommentItemListener((text, position, id) -> {

            KLog.d("setOnCommentItemListener:" + "text=" + text + ",id=" + id);
            this.position = position;
            String userName = CommUtil.getInstance().getUsername();
            if (userName.equals(text)) {
                this.commentId = id;
                showSharePopup();
            }
        });

        // Load-more stays off until the rows fill the screen.
        appRefreshRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        appRefreshRefreshLayout.autoRefresh();

        //下拉刷新
        appRefreshRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            // The refresh spinner is closed at once, and loadData then resets page to 1; the rows
            // are replaced later, when showActive gets the answer.
            appRefreshRefreshLayout.finishRefresh();
            loadData();
        });

        //加载更多
        appRefreshRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshlayout -> {
            // page is raised before the request so showActive checks the page that was asked for:
            // after a refresh, the first load-more asks for page 2.
            appRefreshRefreshLayout.finishLoadMore();
            page++;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadActive(uid, shopId, page);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.active_fragment_layout;
    }

    @Override
    protected void loadData() {

        // Nothing is requested when logged out; page goes back to 1 so that showActive clears the
        // old rows.
        if (CommUtil.getInstance().isLogin()) {
            page = 1;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadActive(uid, shopId, page);
        }
    }


    /**
     * Cancel closes the popup. Confirm sends the delete for commentId and leaves the popup open
     * until showActionSuccess dismisses it.
     */
    private void bindPopupActions(View contentView) {
        View btnCancel = contentView.findViewById(2131362363);
        View btnSubmit = contentView.findViewById(2131362364);
        btnCancel.setOnClickListener(v -> popupWindow.dismiss());
        btnSubmit.setOnClickListener(v -> {
            String uid = CommUtil.getInstance().getUid();
            presenter.loadNomal(uid, shopId, commentId);
        });
    }

    private void showSharePopup() {

        // Returns early so that a second tap while the popup is up does not stack another one.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.del_comment_layout, null);
        // Full screen width at content height, placed at the bottom of the activity's root view.
        popupWindow = new PopupWindow(contentView, JUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置焦点所需
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimStyle);
        popupWindow.showAtLocation(((BaseActivity) requireActivity()).getRootView(), Gravity.BOTTOM, 0, 0);
        // With this fragment as the dismiss listener, onDismiss undoes the dimming applied just
        // below.
        popupWindow.setOnDismissListener(this);
        bindPopupActions(contentView);
        setBackgroundAlpha(0.5f);
    }

    /**
     * An alpha below 1, such as the popup's 0.5, sets the dim-behind flag; exactly 1 clears it and
     * restores full opacity. Does nothing once the fragment has no activity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        Activity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    @Override
    public void showActive(ActiveEntity activeEntity) {

        // A reply without data leaves the list as it was.
        ActiveEntity.DataBeanX activeDataBeanx = activeEntity.getData();
        if (activeDataBeanx != null) {

            int lastPage = activeDataBeanx.getLast_page();
            // This local list shadows the field; this.activeList is the one that holds every
            // loaded page, and enable is true when this page brought no rows.
            List<ActiveEntity.DataBeanX.DataBean> activeList = activeDataBeanx.getData();
            boolean enable = activeList == null || activeList.isEmpty();
            if (page == 1) {
                this.activeList.clear();
            }

            // With last_page 3, the answer for page 3 marks the footer as having no more data.
            if (page >= lastPage) {
                appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            // An empty or null page adds nothing; for page 1 the rows were already cleared, so the
            // adapter's empty view shows.
            if (!enable) {
                this.activeList.addAll(activeList);
            }
            activeAdapter.setNewData(this.activeList);
        }
    }

    @Override
    public void showZan(ZanEntity zanEntity) {

        // The praise answer carries the full praiser list; each entry is copied into the feed's
        // own bean type with id, avatar and user name.
        ZanEntity.DataBean activeBeanx = zanEntity.getData();

        if (activeBeanx != null) {

            List<ZanEntity.DataBean.ZhanListBean> zanBeanListData = activeBeanx.getZhan_list();

            List<ActiveEntity.DataBeanX.DataBean.ZhanListBean> zanBeanList = new ArrayList<>();


            if (zanBeanListData != null && !zanBeanListData.isEmpty()) {

                for (ZanEntity.DataBean.ZhanListBean zanBean : zanBeanListData) {

                    ActiveEntity.DataBeanX.DataBean.ZhanListBean zanBean1 = new ActiveEntity.DataBeanX.DataBean.ZhanListBean();
                    zanBean1.setId(zanBean.getId());
                    zanBean1.setAvatar(zanBean.getAvatar());
                    zanBean1.setUsername(zanBean.getUsername());
                    zanBeanList.add(zanBean1);
                }
            }

            ActiveEntity.DataBeanX.DataBean activeItem = activeAdapter.getItem(position);
            if (activeItem == null) {
                return;
            }
            // Flips the row's praised flag: 1 becomes 0 and any other value becomes 1. The praiser
            // list is replaced, and it is empty when the answer had none.
            activeItem.setIs_zhan(activeItem.getIs_zhan() == 1 ? 0 : 1);
            activeItem.setZhan_list(zanBeanList);
            activeAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void showComments(CommentEntity commentEntity) {

        CommentEntity.DataBean commentDataBean = commentEntity.getData();

        if (commentDataBean != null) {

            // The answer holds the row's whole comment list, so the row's comments are replaced,
            // not appended; only id, user name and content are carried over.
            List<CommentEntity.DataBean.CommentListBean> commentListData = commentDataBean.getComment_list();
            List<ActiveEntity.DataBeanX.DataBean.CommentListBean> commentList = new ArrayList<>();

            if (commentListData != null && !commentListData.isEmpty()) {

                for (CommentEntity.DataBean.CommentListBean commentBean : commentListData) {

                    ActiveEntity.DataBeanX.DataBean.CommentListBean commentBean1 = new ActiveEntity.DataBeanX.DataBean.CommentListBean();
                    commentBean1.setId(commentBean.getId());

                    commentBean1.setUsername(commentBean.getUsername());
                    commentBean1.setContent(commentBean.getContent());
                    commentList.add(commentBean1);
                }
            }

            ActiveEntity.DataBeanX.DataBean activeItem = activeAdapter.getItem(position);
            if (activeItem == null) {
                return;
            }
            activeItem.setComment_list(commentList);
            activeAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showActionSuccess() {

        // Closing the popup here also fires onDismiss, which restores the window alpha.
        if (popupWindow != null && popupWindow.isShowing()) {

            popupWindow.dismiss();
        }

        ActiveEntity.DataBeanX.DataBean activeItem = activeAdapter.getData().get(position);

        if (activeItem != null) {

            List<ActiveEntity.DataBeanX.DataBean.CommentListBean> commentList = activeItem.getComment_list();
            if (commentList != null && !commentList.isEmpty()) {

                // Removes the first comment whose id matches commentId; returning right after the
                // removal avoids walking the shifted list.
                for (int j = 0; j < commentList.size(); j++) {

                    ActiveEntity.DataBeanX.DataBean.CommentListBean commentBean = commentList.get(j);
                    if (commentId == commentBean.getId()) {

                        commentList.remove(j);
                        activeAdapter.notifyItemChanged(position);
                        return;
                    }
                }
            }
        }
    }


    @Override
    public void onStoragePermissionGranted() {

        // Without a row to take the logo from, the share goes out with the default thumbnail.
        ActiveEntity.DataBeanX.DataBean activeBean = activeAdapter.getItem(position);
        if (activeBean == null) {
            shareStore();
            return;
        }
        // The row's logo is fetched off the main thread and used as the share thumbnail.
        new ImageDownLoadTask(this).execute(activeBean.getDlogo());
    }

    /**
     * Holds the fragment weakly so that a pending download does not keep it alive; if the fragment
     * is gone when the download ends, nothing is shared.
     */
    private static class ImageDownLoadTask extends AsyncTask<String, Integer, Bitmap> {

        private final WeakReference<ActiveFragment> fragmentRef;

        private ImageDownLoadTask(ActiveFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                // Any failure yields null, which onPostExecute turns into the default-thumbnail
                // share.
                return CommUtil.getInstance().downloadBitmap(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ActiveFragment fragment = fragmentRef.get();
            if (fragment != null) {
                if (bitmap != null) {
                    int shopId = CommUtil.getInstance().getDefaultShopId();
                    // The path uses the default shop id and the invite code from CommUtil, not
                    // this fragment's shopId, and leaves id and sharestr empty.
                    String miniPath = "pages/ui/storeIndex/storeIndex?yqm_flag=2&referral_code=" + CommUtil.getInstance().getInviteCode() + "&shopid=" + shopId + "&id=&sharestr=";
                    // The bitmap is compressed to bytes at quality 100 for the thumbnail.
                    WxPayHelper.getInstance().shareMiniProgramWithThumb("您的好友向您推荐了一家店铺,快来看看吧！", miniPath, CommUtil.getInstance().compressBitmapToBytes(bitmap, 100));
                } else {
                    fragment.shareStore();
                }
            }
        }
    }

    /**
     * Shares the store page with the default thumbnail, adding shareuid only when logged in. Shop
     * 5 gives "pages/ui/storeIndex/storeIndex?shopid=5" when logged out, and the same path plus
     * "&shareuid=u1" for uid u1.
     */
    private void shareStore() {
        int shopId = CommUtil.getInstance().getDefaultShopId();
        boolean isLogin = CommUtil.getInstance().isLogin();
        String uid = CommUtil.getInstance().getUid();
        String miniPath;
        if (!isLogin) {
            miniPath = "pages/ui/storeIndex/storeIndex?shopid=" + shopId;
        } else {
            miniPath = "pages/ui/storeIndex/storeIndex?shopid=" + shopId + "&shareuid=" + uid;
        }
        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb("您的好友向您推荐了一家店铺,快来看看吧！", miniPath);
    }
}
