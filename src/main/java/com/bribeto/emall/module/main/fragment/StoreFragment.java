/*
 * Drives a store home screen: from the stored default shop ID it decides whether to show a no-shop
 * placeholder or the refreshable store content, then asks StorePresenter for the store index and
 * fills the header, module grid and a two-page goods/info pager when the presenter calls
 * showIndex. The pager and tabs are built on the first index response; later responses only pass
 * new categories and shop info to the existing child fragments. Share and scan actions go through
 * AndPermission with request codes 100 (storage) and 200 (camera), and one shared rationale dialog
 * and result listener branch on those codes. A scanner result coming back with request 20 and
 * result 21 can switch the default shop and reload it. Sharing first downloads the shop logo on a
 * background task and falls back to a share with the default thumbnail.
 */
package com.bribeto.emall.module.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bribeto.emall.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.IndexNewEntity;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.door.DoorServiceActivity;
import com.bribeto.emall.module.lease.IndexActivity;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.main.adapter.HomeModuleAdapter;
import com.bribeto.emall.module.main.presenter.StorePresenter;
import com.bribeto.emall.module.main.presenter.StoreView;
import com.bribeto.emall.module.order.adapter.OrderFragmentAdapter;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shop.SearchActivity;
import com.bribeto.emall.module.shop.SearchResultActivity;
import com.bribeto.emall.module.shop.ShopRecommendsActivity;
import com.bribeto.emall.module.warr.WarrCardActivity;
import com.bribeto.emall.module.ymzc.IndexRentActivity;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.AppManager;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.LocalPrivacyDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements StoreView so StorePresenter can call showIndex and showNoShop, and handles the search
 * RadioGroup itself to switch between product and shop search.
 */
public class StoreFragment extends BaseFragment implements StoreView, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;

    /**
     * Shop being shown. It is read from CommUtil's default shop ID in initView and loadStoreIndex,
     * replaced by shop_info.getShopid() in showIndex, and sent to SearchActivity as the shop_id
     * extra.
     */
    public int shopId;

    /**
     * Set in showIndex from shop_info. When it is non-empty, sharing downloads it as the
     * thumbnail; otherwise shareStore shares with the default thumbnail.
     */
    private String shopLogo;
    /**
     * Shop name quoted in the share title that shareStore and ImageDownLoadTask build.
     */
    private String shopName;
    @BindView(R.id.home_fragment_store_pic)
    ImageView homeFragmentStorePic;
    @BindView(R.id.home_fragment_reccom_pic)
    ImageView homeFragmentReccomPic;
    @BindView(R.id.home_fragment_store_name)
    TextView homeFragmentStoreName;
    @BindView(R.id.tv_store_no)
    TextView tvStoreNo;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //搜索条件
    @BindView(R.id.search_bar)
    RadioGroup searchBar;
    @BindView(R.id.search_product)
    RadioButton searchProduct;
    @BindView(R.id.search_edit_text)
    EditTextView searchEditText;
    @BindView(R.id.search_scan)
    ImageView searchScan;
    @BindView(R.id.srlHome)
    SmartRefreshLayout srlHome;
    @BindView(R.id.moduleRecyclerView)
    RecyclerView moduleRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Sent with the keyword to SearchResultActivity. onCheckedChanged keeps it in step with the
     * checked radio button.
     */
    private int searchType = 1; // 0代表搜索店铺 1代表搜索商品

    /**
     * True when the default shop ID is zero or negative. While it is set, loadData skips the store
     * request, and it decides which of llNoShop and srlHome is visible.
     */
    boolean noShop = false;
    @BindView(R.id.llNoShop)
    LinearLayout llNoShop;

    /**
     * Holds goodsFragment and infoFragment in pager order. It is filled only during the first tab
     * setup in showIndex.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Guards the one-time tab and pager setup in showIndex. Once it is true, later responses take
     * the update branch instead of adding fragments again.
     */
    private boolean tabsInitialized;

    private HomeModuleAdapter moduleAdapter;

    private StoreGoodsFragment goodsFragment;
    private StoreInfoFragment infoFragment;

    private StorePresenter presenter;
    Unbinder unbinder;

    @Override
    public void showNoShop() {
        // Called by the presenter. It swaps the refreshable content for the no-shop placeholder
        // but leaves the noShop flag unchanged.
        llNoShop.setVisibility(View.VISIBLE);
        srlHome.setVisibility(View.GONE);
    }

    /**
     * Loads the index list for the given shop. A zero ID leaves the current visibility and noShop
     * unchanged but still sends the request with shop 0.
     */
    public void refreshShop(int shopId) {
        if (0 != shopId) {
            noShop = false;
            llNoShop.setVisibility(View.GONE);
            srlHome.setVisibility(View.VISIBLE);
        }
        String uid = CommUtil.getInstance().getUid();
        presenter.loadIndexNewList(uid, shopId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the scanner started with request code 20 from permissionListener. Result
        // code 21 plus a result_type of 1 marks a decoded code; anything else is ignored silently.
        if (requestCode == 20 && resultCode == 21 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle.getInt("result_type", -1) == 1) {
                String resultString = bundle.getString("result_string");
                if (!TextUtils.isEmpty(resultString)) {
                    KLog.d(resultString);
                    // Only results containing one of the two store-code prefixes are accepted; any
                    // other text shows the wrong-code toast.
                    if (resultString.indexOf("https://api.store.example/wechatCode/") > -1 ||
                            resultString.indexOf("https://www.devstore.example/wechatCode/") > -1) {
                        // 进入指定店铺的首页
                        if (resultString.contains("=")) {
                            // The shop ID is the text after the last '='. For example, a code
                            // ending in "id=57" gives "57" and shop 57. A matching code with no
                            // '=' is ignored without a toast.
                            String codeToShopId = resultString.substring(resultString.lastIndexOf("=") + 1);
                            int shopId;
                            try {
                                // Non-numeric text, or a number out of int range, lands in the
                                // catch, shows the toast and leaves the default shop unchanged.
                                shopId = Integer.parseInt(codeToShopId);
                            } catch (NumberFormatException e) {
                                ToastUtils.show("请扫描正确的店铺码！");
                                return;
                            }
                            // The ID is stored before refreshShop so that later loadStoreIndex and
                            // onHiddenChanged calls use the scanned shop.
                            CommUtil.getInstance().setDefaultShopId(shopId);
                            refreshShop(shopId);
                        }
                    } else {
                        ToastUtils.show("请扫描正确的店铺码！");
                    }

                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Sets the hint and searchType for the chosen button. Any other ID keeps the previous type
        // and hint.
        switch (checkedId) {
            case R.id.search_product:
                this.searchEditText.setHint("搜索商品");
                this.searchType = 1;
                break;
            case R.id.btn_update_friend_request_comment:
                this.searchEditText.setHint("搜索店铺");
                this.searchType = 0;
                break;
            default:
                break;
        }
        // The scan icon is visible only while the shop-search button is checked, so switching to
        // product search hides it.
        this.searchScan.setVisibility(checkedId == R.id.btn_update_friend_request_comment ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout. Binding it makes the @BindView fields usable, and the
        // Unbinder kept here is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is created in initView, so it can still be null if the view was never
        // initialised.
        if (null != presenter) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be
        // touched after this.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again, the default shop is read afresh because a scan or
        // another screen may have changed it. The data is then reloaded, which does nothing when
        // no shop is set.
        if (hidden == false) {
            int currentShopId = CommUtil.getInstance().getDefaultShopId();
            if (currentShopId <= 0) {
                noShop = true;
            } else {
                noShop = false;
            }
            llNoShop.setVisibility(noShop ? View.VISIBLE : View.GONE);
            srlHome.setVisibility(noShop ? View.GONE : View.VISIBLE);
            loadData();
        }
    }

    /**
     * Every action except the back button and the scan icon checks login first and sends the user
     * to the login screen otherwise.
     */
    @OnClick({R.id.RetrievalOfTheShopping, R.id.search_scan, R.id.go_search, R.id.to_shops, R.id.tvShopShare, R.id.btn_show_shop_list})
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_shop_list:
                ((BaseActivity) getActivity()).onBackPressed();
                break;
            case R.id.tvShopShare://分享店铺给好友
                // Ignores a quick second tap so that only one permission request and share starts.
                if (CommUtil.getInstance().isDoubleClick()) {
                    return;
                }
                if (CommUtil.getInstance().isLogin()) {
                    // Sharing needs storage permission; the outcome arrives in permissionListener
                    // under request code 100.
                    requestStoragePermission();
                } else {
                    CommUtil.getInstance().goToLogin(getContext());
                }
                break;
            case R.id.to_shops: // 全部店铺
                if (CommUtil.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), ShopRecommendsActivity.class));
                } else {
                    CommUtil.getInstance().goToLogin(getContext());
                }
                break;
            case R.id.go_search: // 搜索商品或者店铺
                if (CommUtil.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    // Passes the current shop so SearchActivity can search within it.
                    intent.putExtra("shop_id", shopId);
                    startActivity(intent);
                } else {
                    CommUtil.getInstance().goToLogin(getContext());
                }
                break;
            case R.id.search_scan:
                if (CommUtil.getInstance().isDoubleClick()) {
                    return;
                }
                // Skips the login check. Once camera permission is granted, permissionListener
                // opens ScanActivity under request code 200.
                this.requestScanPermission();
                break;
            case R.id.RetrievalOfTheShopping:
                if (CommUtil.getInstance().isLogin()) {
                    requestScanPermission();
                } else {
                    CommUtil.getInstance().goToLogin(getContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar for the immersive layout.
        ImmersionBar.setTitleBar(this, toolbar);

        // A zero or negative default shop ID means no shop is chosen, so the placeholder is shown
        // and loadData does nothing.
        if (CommUtil.getInstance().getDefaultShopId() <= 0) {
            noShop = true;
        } else {
            noShop = false;
        }
        llNoShop.setVisibility(noShop ? View.VISIBLE : View.GONE);
        srlHome.setVisibility(noShop ? View.GONE : View.VISIBLE);

        // The listener is registered before searchProduct is checked, so that check runs
        // onCheckedChanged and sets the product hint and type 1.
        searchBar.setOnCheckedChangeListener(this);
        searchProduct.setChecked(true);
        // Search or Done on the keyboard hides the keyboard, opens SearchResultActivity with the
        // space-stripped keyword and the current searchType, and consumes the action, with no
        // login check. Any other action returns false, after sending a logged-out user to login.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                ((StoreIndexActivity) getActivity()).hideKeyboard();
                String kwd = CommUtil.getInstance().getTextWithoutSpaces(searchEditText);
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("kwd", kwd);
                intent.putExtra("searchType", searchType);
                startActivity(intent);
                return true;
            }
            if (!CommUtil.getInstance().isLogin()) {
                CommUtil.getInstance().goToLogin(getContext());
            }
            return false;

        });
        toolbar.setNavigationIcon(null);
        toolbar.setTitle("");
        appbarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int absOffset = Math.abs(verticalOffset);
            int totalScrollRange = appBarLayout.getTotalScrollRange();
        });

        // Four columns with vertical scrolling turned off, so the module grid lays out in full
        // inside the scrolling page instead of scrolling by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        moduleRecyclerView.setLayoutManager(layoutManager);
        // Converts 20dp to pixels for the spacing of the four-column grid.
        moduleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                4, JUtils.dpToPx(20), false));
        moduleAdapter = new HomeModuleAdapter();
        moduleAdapter.bindToRecyclerView(moduleRecyclerView);
        // When logged in, a tap opens the screen matching the module's flag. A null item or an
        // unknown flag does nothing.
        moduleAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (CommUtil.getInstance().isLogin()){
                IndexNewEntity.DataBean.ModuleBean mall = (IndexNewEntity.DataBean.ModuleBean) adapter.getItem(position);
                if (mall == null) return;

                switch (mall.getFlag()) {
                    case "BXK":
                        openActivity(WarrCardActivity.class);
                        break;
                    case "SMFW":
                        openActivity(DoorServiceActivity.class);
                        break;
                    case "RENTCAR":
                        openActivity(IndexRentActivity.class);
                        break;
                    case "MRENT":
                        openActivity(IndexActivity.class);
                        break;
                    case "MALLRENTCAR":
                        // The fully qualified name tells this IndexActivity apart from the
                        // imported lease IndexActivity used for MRENT.
                        openActivity(com.bribeto.emall.module.ymzw.IndexActivity.class);
                        break;
                    default:
                }
            }else{
                CommUtil.getInstance().goToLogin(getContext());
            }



        });

        srlHome.setEnableRefresh(true);
        srlHome.setEnableLoadMore(false);
        srlHome.setEnableLoadMoreWhenContentNotFull(false);
        // Ends the refresh animation at once and reloads; the new data arrives later through
        // showIndex.
        srlHome.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            srlHome.finishRefresh();
            loadData();
        });


        // Gives shopId a value before the first response. loadStoreIndex reads the default shop
        // again anyway.
        shopId = CommUtil.getInstance().getDefaultShopId();

        // The presenter must exist before loadData, which uses it through loadStoreIndex.
        presenter = new StorePresenter(getActivity(), this);

        String uid = CommUtil.getInstance().getUid();
        loadData();

    }

    @Override
    protected void loadData() {
        // Skips the request when no shop is chosen, so showIndex is not called in that state.
        if (!noShop) {
            loadStoreIndex();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_store;
    }

    /**
     * Request code 100 ties this storage request to the share branch in permissionListener and to
     * the storage wording in rationaleListener.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestStoragePermission() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    /**
     * Shown when a permission was denied before. The message depends on the request code: 100
     * gives the storage text and any other code the camera text. Cancel aborts the request, while
     * the OK button resumes it so the system prompt appears again.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_idcard, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Side padding of 50 pixels keeps the dialog away from the screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView title = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tvOk);

        title.setText("系统提示");
        tvDesc.setText(requestCode == 100 ? "您已拒绝过存储权限，没有权限无法下一步分享操作" : "您已拒绝过相机权限，没有权限无法进行扫码");
        tvCancel.setText("取消");
        tvOk.setText("去授权");
        tvCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
            rationale.cancel();
        });
        tvOk.setOnClickListener(view12 -> {
            dialog.dismiss();
            rationale.resume();
        });
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Storage granted: download the logo for a share thumbnail, or share at once when
            // there is no logo. Camera granted: open the scanner with request code 20, which
            // onActivityResult checks for.
            switch (requestCode) {
                case 100:
                    if (!TextUtils.isEmpty(shopLogo)) {
                        new ImageDownLoadTask(StoreFragment.this).execute(shopLogo);
                    } else {
                        // 无图片直接分享
                        shareStore();
                    }
                    break;
                case 200:
                    startActivityForResult(new Intent(getActivity(), ScanActivity.class), 20);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Every branch shows a toast. The wording tells the user to open system settings when
            // the permission is permanently denied.
            switch (requestCode) {
                case 100:
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                        ToastUtils.show("获取存储权限失败，请打开系统设置开启权限");
                    } else {
                        ToastUtils.show("获取存储权限失败");
                    }
                    break;
                case 200:
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                        ToastUtils.show("获取相机权限失败，请打开系统设置开启权限");
                    } else {
                        ToastUtils.show("获取相机权限失败");
                    }
                    break;
            }
        }
    };

    /**
     * Re-reads the default shop on each call so that a shop switched elsewhere is the one loaded;
     * the response comes back through showIndex.
     */
    public void loadStoreIndex() {
        String uid = CommUtil.getInstance().getUid();
        shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadIndexNew(uid, shopId);
    }

    // 打开指定页面
    private void openActivity(Class<? extends BaseActivity> activity) {
        // Starts the screen with no extras, so the target screens get no shop data from here.
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    @Override
    public void showIndex(IndexNewEntity indexEntity) {
        // data may be null; in that case everything below is skipped and the screen keeps its
        // previous content.
        IndexNewEntity.DataBean data = indexEntity.getData();
        if (data != null && data.getShop_info() != null) {
            // This ID is overwritten a few lines below by shop_info.getShopid(). The stored shop
            // ID therefore ends up as getShopid(), while the screen shows getId() as the store
            // number.
            CommUtil.getInstance().setDefaultShopId(data.getShop_info().getId());
            toolbarTitle.setText(data.getShop_info().getName());
        }

        if (data != null) {


            // A flag of 1 opens the privacy dialog. Because showIndex runs on every load, the
            // dialog shows on each response that carries that flag.
            if (data.getIs_show_xy() == 1) {
                showPrivacyDialog();
            }
            final List<IndexNewEntity.DataBean.ModuleBean> module_list = data.getModule_list();
            boolean hasModules = module_list != null && !module_list.isEmpty();

            // A missing or empty module list keeps the grid's previous items instead of clearing
            // them.
            if (hasModules) {
                moduleAdapter.setNewData(module_list);
            }

            final int recommend_havegoods = data.getRecommend_havegoods();// 是否有推荐商品 0无1有
            String recommend_adimg = data.getRecommend_adimg();// 广告图片

            // recommend_havegoods of 1 shows the recommendation image; any other value hides it
            // and skips loading it below.
            homeFragmentReccomPic.setVisibility(recommend_havegoods == 1 ? View.VISIBLE : View.GONE);

            IndexNewEntity.DataBean.ShopInfoBean shop_info = data.getShop_info();
            if (shop_info != null) {
                shopId = shop_info.getShopid(); //店铺ID
                final int eid = shop_info.getEid();
                // Saving shopid as the default makes later loadStoreIndex, refresh and share calls
                // use it; eid is saved alongside it.
                CommUtil.getInstance().setDefaultShopId(shopId);
                CommUtil.getInstance().setEid(eid);

                shopLogo = shop_info.getLogo();
                shopName = shop_info.getName();
                String thumb = shop_info.getThumb();

                homeFragmentStoreName.setText(shopName);
                tvStoreNo.setText("店铺编号：" + shop_info.getId());
                // Loads the logo at 200 by 200, using the login logo as both placeholder and error
                // image.
                Glide.with(getActivity())
                        .load(shopLogo)
                        .override(200, 200)
                        .placeholder(R.mipmap.pre_login_logo)
                        .error(R.mipmap.pre_login_logo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(homeFragmentStorePic);
            }

            if (recommend_havegoods == 1) {
                Glide.with(getActivity())
                        .load(data.getRecommend_adimg())
                        .error(R.color.defaultBG)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(homeFragmentReccomPic);
            }

            // 分类 - 商品列表
            ArrayList<IndexNewEntity.DataBean.CatListBean> categories = data.getCat_list();
            if (categories != null && !categories.isEmpty()) {
                // Marks the first category as selected before the list goes to the goods fragment;
                // a null or empty list is passed on unchanged.
                categories.get(0).setChecked(true);
            }
            //初始化TabLayout
            if (!tabsInitialized) {

                //为TabLayout设置选中与未选中的字体大小
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selected tabs get 20sp text and unselected ones 12sp. Each tab's custom
                        // view is created from item_tab_layout the first time it is needed.
                        if (tab.getCustomView() == null) {
                            tab.setCustomView(R.layout.item_tab_layout);//这里设置布局的名称
                        }
                        View view = tab.getCustomView();
                        TextView tv_tab_item = (TextView) view.findViewById(android.R.id.text1);
                        tv_tab_item.setTextSize(20);//设置字体大小

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            tab.setCustomView(R.layout.item_tab_layout); //自定义的tab布局
                        }

                        View view = tab.getCustomView();
                        TextView tv_tab_item = (TextView) view.findViewById(android.R.id.text1);
                        tv_tab_item.setTextSize(12);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                // Two empty tabs are added here; setupWithViewPager below rebuilds the tabs from
                // the adapter and its titles.
                tabLayout.addTab(tabLayout.newTab());
                tabLayout.addTab(tabLayout.newTab());


                // The child fragments are built from the first response's categories and
                // shop_info; later data reaches them through updateCategories and bindShopInfo.
                goodsFragment = StoreGoodsFragment.newInstance(categories);
                infoFragment = StoreInfoFragment.newInstance(shop_info);

                fragments.add(goodsFragment);
                fragments.add(infoFragment);

                // The adapter is given the activity's fragment manager, not this fragment's child
                // fragment manager.
                OrderFragmentAdapter adapter = new OrderFragmentAdapter(this.getActivity().getSupportFragmentManager(), fragments);
                // Titles pair with fragments by position: the goods page first, the shop info page
                // second.
                adapter.setTitles(Arrays.asList("下单", "商家"));
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                // With only two pages, a limit of 1 keeps both pages alive.
                viewPager.setOffscreenPageLimit(1);
                viewPager.setCurrentItem(0);

                // Set once the pager is ready, so any later response takes the update branch.
                tabsInitialized = true; //初始化成功

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    /**
                     * This method will be invoked when the current page is scrolled, either as part
                     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
                     *
                     * @param position             Position index of the first page currently being displayed.
                     *                             Page position+1 will be visible if positionOffset is nonzero.
                     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
                     * @param positionOffsetPixels Value in pixels indicating the offset from position.
                     */
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    /**
                     * This method will be invoked when a new page becomes selected. Animation is not
                     * necessarily complete.
                     *
                     * @param position Position index of the new selected page.
                     */
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Dragging (state 1) turns off pull-to-refresh so that a sideways swipe is
                        // not read as a pull, and settling (state 2) turns it back on. Idle (state
                        // 0) changes nothing.
                        if (state == 1) { //表示手指开始进行页面拖动

                            srlHome.setEnabled(false);//禁用SmartRefreshLayout的拖动刷新
                        } else if (state == 2) { //表示页面正在自动滑向最终位置

                            srlHome.setEnabled(true);//解除禁用
                        }
                    }
                });
            } else {

                // Reuses the child fragments made at first setup and hands them the new data.
                goodsFragment.updateCategories(categories);
                infoFragment.bindShopInfo(shop_info);
            }

            collapsingToolbarLayout.measure(0, 0);
            collapsingToolbarLayout.getMeasuredHeight();

        }
    }

    /**
     * 隐私政策
     */
    private void showPrivacyDialog() {
        // Confirm saves the isAgree preference, asks the presenter for the store basics and closes
        // the dialog. Cancel exits the app. The agreement link opens LeaseArgumentActivity with
        // sign lz_fwxy.
        final LocalPrivacyDialogFragment fragment = LocalPrivacyDialogFragment.newInstance(Constants.yszcGxtkUrl, "隐私政策");
        fragment.setOnClickArguListener(() -> {
            Intent intent = new Intent(getContext(), LeaseArgumentActivity.class);
            intent.putExtra("sign", "lz_fwxy");
            startActivity(intent);
        });
        fragment.setOnConfirmListener(() -> {
            // 保存同意隐私政策
            MyApplication.publicPrefs.edit().putBoolean("isAgree", true).apply();
            presenter.requestStoreBasic(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId());
            fragment.dismiss();
        });
        // The privacy listener receives this fragment so it can call back into it.
        fragment.setOnPrivacyListener(new StoreFragmentRegistListener(this));
        fragment.setOnCancelListener(() -> {
            AppManager.getInstance().exitApp();
        });
        fragment.show(getFragmentManager(), "dialog");
    }

    // Privacy dialog choices forwarded by StoreFragmentRegistListener. The confirm, cancel and
    // agreement-link listeners set in showPrivacyDialog already act on each choice.
    public void agreement() {
    }

    public void disagree() {
    }

    public void bargain() {
    }

    /**
     * Request code 200 selects the camera wording in rationaleListener and the scanner launch in
     * permissionListener.
     */
    private void requestScanPermission() {
        Request request = AndPermission.with(this);
        request.requestCode(200);
        request.permission(Permission.CAMERA);// 相机权限
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    /**
     * 分享店铺到好友
     */
    private void shareStore() {
        // 获取用户信息
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // The share path carries the invite code and shop ID, and adds shareuid only when logged
        // in. For example, shop 12 while logged out gives a path ending "&shopid=12" with no
        // shareuid. Used when there is no logo or its download failed.
        boolean isLogin = CommUtil.getInstance().isLogin();
        String uid = CommUtil.getInstance().getUid();
        String inviteCode = CommUtil.getInstance().getInviteCode();
        String path = null;
        // 进入店铺首页
        if (!isLogin) {
            path = "pages/ui/storeIndex/storeIndex?yqm_flag=2&referral_code="
                    + inviteCode + "&shopid=" + shopId;
        } else {
            path = "pages/ui/storeIndex/storeIndex?yqm_flag=2&referral_code="
                    + inviteCode + "&shopid=" + shopId +
                    "&shareuid=" + uid;
        }
        String appearName = "您的好友向您推荐了\"" + shopName + "\",快来看看吧！";
        // Shares with the default thumbnail; ImageDownLoadTask builds the same path and title but
        // passes the downloaded logo instead.
        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(appearName, path);
    }

    /**
     * Downloads the shop logo off the main thread for use as the share thumbnail. It holds the
     * fragment weakly, so a pending download does not keep a destroyed fragment alive.
     */
    private static class ImageDownLoadTask extends AsyncTask<String, Integer, Bitmap> {

        private final WeakReference<StoreFragment> fragmentRef;

        private ImageDownLoadTask(StoreFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);

        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                // Any download error returns null, which onPostExecute treats as having no
                // thumbnail.
                return CommUtil.getInstance().downloadBitmap(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            final StoreFragment fragment = fragmentRef.get();
            // If the fragment has already been collected, nothing is shared.
            if (null != fragment) {
                if (bitmap != null) {
                    // 获取用户信息
                    int shopId = CommUtil.getInstance().getDefaultShopId();
                    boolean isLogin = CommUtil.getInstance().isLogin();
                    String uid = CommUtil.getInstance().getUid();
                    String inviteCode = CommUtil.getInstance().getInviteCode();
                    String path = null;
                    // 进入店铺首页
                    if (!isLogin) {
                        path = "pages/ui/storeIndex/storeIndex?yqm_flag=2&referral_code="
                                + inviteCode + "&shopid=" + shopId;
                    } else {
                        path = "pages/ui/storeIndex/storeIndex?yqm_flag=2&referral_code="
                                + inviteCode + "&shopid=" + shopId +
                                "&shareuid=" + uid;
                    }
                    String appearName = "您的好友向您推荐了\"" + fragment.shopName + "\",快来看看吧！";

                    // Passes the downloaded logo as the thumbnail, as bytes produced by
                    // compressBitmapToBytes.
                    WxPayHelper.getInstance().shareMiniProgramWithThumb(appearName, path, CommUtil.getInstance().compressBitmapToBytes(bitmap, 100));
                } else {
                    // A failed download falls back to shareStore, which shares with the default
                    // thumbnail.
                    fragment.shareStore();
                }
            }
        }

    }
}
