/*
 * Shows a pull-to-refresh, paged list of goods, with a wrapping row of tags that filters it. The
 * `type` argument picks which presenter call loads the list. Refresh, load-more, tag clicks and
 * login events all set `page` and call `loadData`. The presenter answers through
 * `showHandpickGoods` and `showShareInfo` and ends the refresh states through `showLoading`,
 * `hideLoading` and `showEmpty`. Item buttons save the images after a storage-permission request,
 * copy share text, or download the main picture and share it to WeChat as a mini program.
 * `initView` must set up the adapters and presenter before its first `loadData`, since every load
 * reads `presenter`, `page` and `selectedTagId`.
 */
package com.bribeto.emall.module.main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.entity.DaoGouMaterialCircleHandpickGoodsEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.adapter.MaterialCircleHandpickGoodsAdapter;
import com.bribeto.emall.module.main.adapter.MaterialCircleTagAdapter;
import com.bribeto.emall.module.main.presenter.MaterialCircleHandpickFragmentPresenter;
import com.bribeto.emall.module.main.presenter.MaterialCircleHandpickFragmentView;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.ImageDownLoadTaskUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.RxLoadGlidePic;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialCircleHandpickFragment extends BaseFragment implements MaterialCircleHandpickFragmentView, PageView {

    /**
     * Set from the "type" argument in `initView` and stays 1 when there are no arguments; any
     * value other than 1 or 2 makes `loadData` request nothing.
     */
    private int type = 1;//1 物料圈 2精选
    /**
     * The page to request next; 1 replaces the list and tags, any higher page appends to the list.
     */
    private int page = 1;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.cv_tag)
    CardView cvTag;
    @BindView(R.id.rv_tag_list)
    RecyclerView rvTagList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fab_to_top)
    FloatingActionButton fabToTop;

    private MaterialCircleTagAdapter tagAdapter;
    private MaterialCircleHandpickGoodsAdapter goodsAdapter;

    /**
     * Kept as a field so `onDestroy` can cancel a save that is still running.
     */
    private RxLoadGlidePic picLoader;
    MaterialCircleHandpickFragmentPresenter presenter;

    /**
     * The same list instance is handed to `tagAdapter`, so clearing and refilling it, then
     * notifying the adapter, updates the tag view in place.
     */
    private final ArrayList<CheckEntity> tags = new ArrayList<>();
    /**
     * 0 when no tag is checked, otherwise the `attrId` of the checked tag; it is sent with every
     * load and used to restore the check mark when tags are rebuilt.
     */
    private int selectedTagId = 0;

    //拉取商品列表
    private void loadData(boolean needLoading) {
        // `needLoading` is passed through to the presenter; refresh, load-more and login reloads
        // pass false, while tag clicks and the first load pass true.
        if (type == 1) {
            presenter.loadCircleGoods(page, selectedTagId, needLoading);
        } else if (type == 2) {
            presenter.loadHandpickGoods(page, selectedTagId, needLoading);
        }
    }

    /**
     * Puts `type` in the arguments bundle, which `initView` reads back.
     */
    public static MaterialCircleHandpickFragment newInstance(int type) {
        MaterialCircleHandpickFragment fragment = new MaterialCircleHandpickFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        // Only ends the pull-to-refresh state on the refresh layout.
        srl.finishRefresh();
    }

    @Override
    public void hideLoading() {
        // Only ends the load-more state on the refresh layout.
        srl.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        // Ends load-more and marks that no more data can be loaded.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBus that `initView` registered with, so login events stop
        // reaching this fragment.
        EventBus.getDefault().unregister(this);
        if (picLoader != null) {
            picLoader.cancel();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    //登录变化，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.LoginSuccess event) {
        // Any login change restarts from the first page, so the list and tags are replaced rather
        // than appended.
        page = 1;
        loadData(false);
    }

    //登录变化，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.ExitLoginSuccess event) {
        page = 1;
        loadData(false);
    }

    @OnClick({R.id.fab_to_top})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fab_to_top) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_circle_handpick_layout;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView() {
        // Registration happens here and is paired with the unregister call in `onDestroy`.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        ZoomMediaUtil.initLoader();

        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        //刷新监听
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; the presenter's reply with that page
                // number makes `showHandpickGoods` append.
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData(false);
            }
        });
        // The button slides in once the scroll position passes 400dp and slides out again above
        // it.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > JUtils.dpToPx(400f)) {
                showFab(fabToTop);
            } else {
                hideFab(fabToTop);
            }
        });

        //tag列表
        tagAdapter = new MaterialCircleTagAdapter();
        tagAdapter.bindToRecyclerView(rvTagList);
        // Lays the tags out in centered rows that wrap. Vertical scrolling is turned off, so the
        // outer `NestedScrollView` does all the scrolling.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        rvTagList.setLayoutManager(layoutManager);
        tagAdapter.setNewData(tags);
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Toggles the clicked tag and unchecks every tag with a different title. For example,
            // with A(id 3, checked) and B(id 5): clicking A unchecks it and sets `selectedTagId`
            // to 0, while clicking B checks B, unchecks A and sets 5. Entries that share the
            // clicked title are all toggled.
            for (CheckEntity entity : tags) {
                if (tags.get(position).getTitle().equals(entity.getTitle())) {
                    if (entity.isChecked()) {
                        entity.setChecked(false);
                        selectedTagId = 0;
                    } else {
                        entity.setChecked(true);
                        selectedTagId = entity.getAttrId();
                    }
                } else {
                    entity.setChecked(false);
                }
            }
            tagAdapter.setNewData(tags);
            // Any tag change reloads from page 1 with the loading indicator.
            page = 1;
            loadData(true);
        });

        //商品列表
        goodsAdapter = new MaterialCircleHandpickGoodsAdapter(type == 1);
        goodsAdapter.bindToRecyclerView(rvList);
        View emptyView = ((BaseActivity) getActivity()).createMessageView("暂无数据~");
        goodsAdapter.setEmptyView(emptyView);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 15dp spacing between items in a single-column list.
        rvList.addItemDecoration(new GridSpacingItemDecoration(1, JUtils.dpToPx(15f), false));
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DaoGouMaterialCircleHandpickGoodsEntity.DataBean.ListBean.DataBeanX item =
                    (DaoGouMaterialCircleHandpickGoodsEntity.DataBean.ListBean.DataBeanX) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_main_pic:
                    // Items with a null or empty image list do nothing.
                    if (item.getImage() != null && item.getImage().size() > 0) {
                        requestWritePermissionAndSave(item.getImage());
                    }
                    break;

                case R.id.tv_copy_tkl:
                    if (item.getGoods() == null) {
                        return;
                    }
                    // Asks the presenter for share text; `showShareInfo` copies it only when the
                    // page it receives is 1.
                    presenter.shareGoods(String.valueOf(item.getGoods().getGoods_id()), 1, item.getGoods().getPlatform());
                    break;

                case R.id.rtv_hf_share:
                    if (item.getGoods() == null) {
                        return;
                    }
                    // Every download or share outcome below calls `dismissLoading`, so the
                    // indicator started here is always closed.
                    presenter.showLoading(true);
                    //下载商品主图
                    ImageDownLoadTaskUtil.getInstance().downloadImage(item.getGoods().getGoods_img(), new ImageDownLoadTaskUtil.OnDownLoadImgListener() {
                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {
                            //分享小程序标题：好友昵称+向您推荐+商品名称，封面图：商品主图
                            String miniProPath = "packageG/ui/shopDetail/shopDetail?yqm_flag=2&referral_code=" + CommUtil.getInstance().getInviteCode() + "&id=" + item.getGoods().getGoods_id();
                            String userName = StringUtil.defaultIfEmpty(CommUtil.getInstance().getStringPref("username"), "您的好友");
                            // `[0-9]*` also matches an all-digit name, which is replaced by the
                            // generic phrase. The name is then cut to at most 5 characters, so
                            // "abcdefgh" becomes "abcde".
                            if (RegexUtils.isMatch("[0-9]*", userName)) {
                                userName = "您的好友";
                            }
                            userName = userName.substring(0, Math.min(userName.length(), 5));
                            String shareTitle = userName + "向您推荐" + item.getGoods().getGoods_name();

                            //调用微信sdk，唤醒微信分享
                            WxPayHelper.getInstance().shareMiniProgramWithCallback(shareTitle, miniProPath, CommUtil.getInstance().compressBitmapToBytes(bitmap, 100), new WxPayHelper.WxPayCallBack() {
                                @Override
                                public void onSuccess() {
                                    //取消加载
                                    presenter.dismissLoading();
                                }

                                @Override
                                public void onError(String error) {
                                    //取消加载
                                    presenter.dismissLoading();
                                }

                                @Override
                                public void onCancel() {
                                    //取消加载
                                    presenter.dismissLoading();
                                }
                            });

                        }

                        @Override
                        public void onDownLoadFailed() {
                            //取消加载
                            presenter.dismissLoading();
                        }
                    });
                    break;
            }
        });

        // The presenter is created only after the listeners are set up; the click and refresh
        // listeners read `presenter` when they fire, not when they are created.
        presenter = new MaterialCircleHandpickFragmentPresenter(getContext(), this);
        page = 1;
        loadData(true);
    }

    /**
     * Left empty, because the first request is made at the end of `initView`.
     */
    @Override
    protected void loadData() {}

    @Override
    public void showHandpickGoods(DaoGouMaterialCircleHandpickGoodsEntity data, int page) {
        // Responses with no data change nothing, so the current list and tags stay on screen.
        if (data.getData() == null) {
            return;
        }
        // The tag card stays visible only while the latest response carries at least one tag.
        if (data.getData().getTags() != null && data.getData().getTags().size() >= 1) {
            cvTag.setVisibility(View.VISIBLE);
        } else {
            cvTag.setVisibility(View.GONE);
        }
        //tag列表
        if (page == 1 && data.getData().getTags() != null) {
            tags.clear();
            for (DaoGouMaterialCircleHandpickGoodsEntity.DataBean.TagsBean tag : data.getData().getTags()) {
                CheckEntity entity = new CheckEntity();
                entity.setChecked(tag.getId() == selectedTagId);
                entity.setTitle(tag.getTitle());
                entity.setAttrId(tag.getId());
                tags.add(entity);
            }
            tagAdapter.notifyDataSetChanged();
        }
        if (page == 1) {
            goodsAdapter.setNewData(data.getData().getList().getData());
        } else {
            goodsAdapter.addData(data.getData().getList().getData());
        }
    }

    @Override
    public void showShareInfo(DaoGouPddGoodsShareEntity data, int page, String platform) {
        if (data.getData() == null) {
            return;
        }
        // Only a page value of 1 copies the text and shows the dialog; any other page is ignored.
        if (page == 1) {
            CommUtil.getInstance().copyToClipboard(getContext(), StringUtil.nullToEmpty(data.getData().getShare_txt()), new CommUtil.OnCopyListener() {
                @Override
                public void onSuccess() {
                    CustomDialogUtil customDialogUtil = CustomDialogUtil.getInstance();
                    customDialogUtil.show(getContext(), R.layout.view_rule_dialog, "showRuleDialog", JUtils.dpToPx(275f), true);
                    View dialogView = customDialogUtil.getContentView();
                    ((TextView) dialogView.findViewById(R.id.tv_title)).setText("复制成功");
                    ((TextView) dialogView.findViewById(R.id.tv_desc)).setGravity(Gravity.CENTER);
                    // Taobao and Tmall share one message, Pinduoduo gets another, and any other
                    // platform keeps the layout's default text.
                    if (platform.equals(Constants.DaoGouPlatform.TB.getCode()) || platform.equals(Constants.DaoGouPlatform.TM.getCode())) {
                        ((TextView) dialogView.findViewById(R.id.tv_desc)).setText("去粘贴淘口令\n好友更容易看到");
                    } else if (platform.equals(Constants.DaoGouPlatform.PDD.getCode())) {
                        ((TextView) dialogView.findViewById(R.id.tv_desc)).setText("去粘贴链接\n好友更容易看到");
                    }
                    ((Button) dialogView.findViewById(R.id.btn_confirm)).setText("去粘贴");
                    Button confirmBtn = (Button) customDialogUtil.getContentView().findViewById(R.id.btn_confirm);
                    // Confirming closes the dialog and opens WeChat so the copied text can be
                    // pasted there.
                    confirmBtn.setOnClickListener(v -> {
                        customDialogUtil.getDialog().dismiss();
                        CommUtil.getInstance().openWeChat(requireContext());
                    });
                }

                @Override
                public void onFailure(Exception e) {
                    //复制失败，不用处理
                }
            });
        }
    }

    private void hideFab(FloatingActionButton fab) {
        // Slides the button right by its own width plus its right margin, which moves it past the
        // parent's right edge; this assumes the parent is a `FrameLayout`.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fab.getLayoutParams();
        int margin = layoutParams.rightMargin;
        fab.animate().translationX(fab.getWidth() + margin)
                .setInterpolator(new LinearInterpolator()).start();
    }

    private void showFab(FloatingActionButton fab) {
        fab.animate().translationX(0f)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void requestWritePermissionAndSave(List<String> images) {
        // When a rationale is needed, a confirm dialog resumes or cancels the request. Only a
        // grant leads to `saveImages`; a denial just shows a toast.
        AndPermission.with(this).requestCode(100)
                .permission(Permission.STORAGE)
                .rationale((requestCode, rationale) -> ConfirmDialogUtil.getInstance().show(getContext(), "提示", "我们需要您的读写权限保存图片", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        rationale.resume();
                    }

                    @Override
                    public void onCancel() {
                        rationale.cancel();
                    }
                }, "showWriteDialog"))
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        saveImages(images);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtils.show("获取读写权限失败，请打开系统设置开启权限");
                    }
                }).start();
    }

    /**
     * The progress text needs the host to be `MainActivity`. Success and failure both dismiss it
     * before showing a toast.
     */
    public void saveImages(List<String> images) {
        try {
            ((MainActivity) requireActivity()).showProgressWithText("保存中...");
            picLoader = new RxLoadGlidePic(getContext(), new RxLoadGlidePic.LoadPicListener() {
                @Override
                public void onSuccess(File imgFile) {
                    ToastUtils.show("保存成功");
                    ((MainActivity) requireActivity()).dismissProgress();
                }

                @Override
                public void onFailure(Exception e) {
                    ((BaseActivity) requireActivity()).dismissProgress();
                    LogUtil.logError("图片保存失败", e.getMessage());
                    ToastUtils.show("保存失败");
                }
            });
            picLoader.savePics(images);
        } catch (Exception e) {
            // Exceptions thrown while starting the save are only printed.
            e.printStackTrace();
        }
    }
}
