/*
 * Hosts the shopping-guide home screen: a title bar with scan and search entries above a tab strip
 * bound to a ViewPager of child fragments. initView starts with a single HomeRecommendFragment at
 * index 0, creates the presenter and asks it for index data; showIndex then appends one
 * HomeCommClassFragment per category after the first and rebinds the tabs. The title bar switches
 * between a fixed and an overlay style through setStatusBarFixed, driven here by page changes and
 * public for other callers, as is setTitleBgColor. Both depend on the recommend fragment staying
 * at index 0. The scan button asks for camera permission before launching ScanActivity for a
 * result.
 */
package com.bribeto.emall.module.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.main.adapter.InnerPagerAdapter;
import com.bribeto.emall.module.main.presenter.HomeFragmentPresenter;
import com.bribeto.emall.module.main.presenter.HomeFragmentView;
import com.bribeto.emall.module.shoppingGuide.SearchActivity;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 导购页面
 */
public class HomeFragment extends BaseFragment implements HomeFragmentView {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.main_tab)
    SlidingTabLayout mainTab;
    @BindView(R.id.main_vp)
    ViewPager mainVp;

    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Built in initView from fragments and tabTitles; showIndex notifies it after appending pages.
     */
    private InnerPagerAdapter pagerAdapter;
    /**
     * Kept parallel to fragments: entry i is the title of page i.
     */
    private ArrayList<String> tabTitleList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private HomeFragmentPresenter presenter;
    /**
     * Array form of tabTitleList handed to the adapter and the tab strip; rebuilt whenever the
     * list grows.
     */
    private String[] tabTitles;

    /**
     * 标题栏的背景色颜色
     */
    private int titleBgColor;

    /**
     * 设置状态栏是否固定
     */
    public void setStatusBarFixed(boolean isFixed) {
        // true applies the fixed style: set colour and drawable resources for the tabs, icons and
        // search box, a white bar and dark status-bar text. false applies the overlay style, whose
        // bar background is the last colour given to setTitleBgColor, with non-dark status-bar
        // text.
        if (isFixed) {
            LogUtil.logError("推荐页", "设置固定");
            mainTab.setTextSelectColor(ContextCompat.getColor(getContext(), 2131099648));
            mainTab.setTextUnselectColor(ContextCompat.getColor(getContext(), 2131099918));
            mainTab.setIndicatorColor(ContextCompat.getColor(getContext(), 2131099836));
            ivScan.setImageResource(2131231570);
            ivSearch.setImageResource(2131231575);
            llSearch.setBackgroundResource(2131231001);
            llTitle.setBackgroundColor(Color.parseColor("#ffffff"));
            tvSearch.setTextColor(ContextCompat.getColor(getContext(), 2131099648));
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        } else {
            LogUtil.logError("推荐页", "取消设置固定");
            mainTab.setTextSelectColor(ContextCompat.getColor(getContext(), 2131100076));
            mainTab.setTextUnselectColor(ContextCompat.getColor(getContext(), 2131100076));
            mainTab.setIndicatorColor(ContextCompat.getColor(getContext(), 2131100076));
            ivScan.setImageResource(2131231573);
            ivSearch.setImageResource(2131231578);
            llSearch.setBackgroundResource(2131231000);
            if (mainVp.getCurrentItem() == 0){
                llTitle.setBackgroundColor(titleBgColor);
            }
            tvSearch.setTextColor(ContextCompat.getColor(getContext(), 2131100076));
            llTitle.setBackgroundColor(titleBgColor);
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    /**
     * The colour is always stored for later use by setStatusBarFixed(false), but the bar is
     * painted now only when page 0 is showing and its header is not fixed, because in the fixed
     * style the bar stays white.
     */
    public void setTitleBgColor(int color) {
        this.titleBgColor = color;
        if (mainVp.getCurrentItem() == 0) {
            // The cast relies on initView having added the HomeRecommendFragment first.
            if (!((HomeRecommendFragment) fragments.get(0)).isHeaderFixed()) {
                llTitle.setBackgroundColor(color);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_layout;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 20 matches the startActivityForResult call in the permission callback; only
        // result code 21 with extras counts as a scan result, and its result_string is logged.
        if (requestCode == 20 && resultCode == 21 && data != null && data.getExtras() != null) {
            LogUtil.logError("扫码", data.getExtras().getString("result_string"));
        }
    }

    @Override
    protected void initView() {
        // Has ImmersionBar offset the title bar for the status-bar height.
        ImmersionBar.setTitleBar(this, llTitle);
        // Starts with one page; category pages are appended later by showIndex, so the recommend
        // fragment stays at index 0, where the casts elsewhere expect it.
        tabTitleList.add("推荐");
        tabTitles = tabTitleList.toArray(new String[tabTitleList.size()]);
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragments.add(fragment);
        pagerAdapter = new InnerPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        mainVp.setAdapter(pagerAdapter);
        mainTab.setViewPager(mainVp, tabTitles);
        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.logError("首页", "" + position);
                // Page 0 follows the recommend fragment's header state; any other page forces the
                // fixed style. For example, selecting page 2 calls setStatusBarFixed(true)
                // whatever the header state is.
                setStatusBarFixed(position == 0 ? ((HomeRecommendFragment) fragments.get(0)).isHeaderFixed() : true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The presenter receives this fragment as its HomeFragmentView, the interface showIndex
        // implements, so it must exist before the first loadIndex.
        presenter = new HomeFragmentPresenter(getContext(), this);
        presenter.loadIndex(1);
    }

    @Override
    protected void loadData() {
        presenter.loadIndex(1);
    }

    @OnClick({R.id.iv_scan, R.id.ll_search})
    public void onViewClicked(View view) {
        // One handler is bound to both the search box and the scan icon, so it dispatches by view
        // id.
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;

            case R.id.iv_scan:
                requestCameraPermission();
                break;
        }
    }

    private void requestCameraPermission() {
        // Builds an AndPermission request for the camera. When a rationale is due, a confirm
        // dialog either resumes or cancels the request. On grant, ScanActivity starts with request
        // code 20, which onActivityResult checks.
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA);
        request.rationale((requestCode, rationale) -> ConfirmDialogUtil.getInstance().
                show(getActivity(),
                        "提示",
                        "我们需要您的相机权限进行二维码扫描",
                        "取消",
                        "确定",
                        new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                rationale.resume();
                            }

                            @Override
                            public void onCancel() {
                                rationale.cancel();
                            }
                        }, "showCameraDialog"));
        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                startActivityForResult(new Intent(getActivity(), ScanActivity.class),
                        20);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // On denial the user only sees a toast and no scan starts.
                ToastUtils.show("获取相机权限失败，请打开系统设置开启权限");
            }
        });
        // Nothing is requested until start, so the rationale and callback must be set before this
        // call.
        request.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in initView, so this assumes initView has run.
        presenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Pauses the recommend banner while this fragment is hidden and resumes it when it is
        // shown again.
        if (fragments.size() > 0) {
            ((HomeRecommendFragment) fragments.get(0)).setBannerPlaying(!hidden);
        }
        // On becoming visible the status-bar font is set again, matching setStatusBarFixed. The
        // font is dark when the recommend header is fixed or another page is current, and non-dark
        // only on page 0 with an unfixed header.
        if (!hidden) {
            if (((HomeRecommendFragment) fragments.get(0)).isHeaderFixed()) {
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
            } else {
                if (mainVp.getCurrentItem() == 0) {
                    ImmersionBar.with(this).statusBarDarkFont(false).init();
                } else {
                    ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                }
            }
        }
    }

    @Override
    public void showIndex(DaoGouPddIndexPddEntity data) {
        if (data != null) {
            // Needs at least two categories and skips entry 0. With entries A, B and C, tabs B and
            // C are added after the first tab, giving three pages.
            if (data.getData().getCat_list() != null && data.getData().getCat_list().size() > 1) {
                for (int i = 1; i < data.getData().getCat_list().size(); i++) {
                    tabTitleList.add(data.getData().getCat_list().get(i).getCat_name());
                    HomeCommClassFragment fragment = HomeCommClassFragment.newInstance(data.getData().getCat_list().get(i).getCat_id() + "", tabTitleList.get(i));
                    fragments.add(fragment);
                }
            }
            // Rebuilds the title array, then notifies the adapter and rebinds the tab strip so
            // both see the new page count.
            tabTitles = tabTitleList.toArray(new String[tabTitleList.size()]);
            pagerAdapter.notifyDataSetChanged();
            mainTab.setViewPager(mainVp, tabTitles);
        }
    }
}
