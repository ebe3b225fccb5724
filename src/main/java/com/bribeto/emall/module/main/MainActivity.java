/*
 * Hosts the app's bottom tab bar and swaps five tab fragments in one container. Selecting a tab
 * runs onCheckedChanged, which hides every tracked fragment, then either creates the chosen one on
 * first use or shows it again, and restyles the status bar and bottom shadow, all in one
 * transaction. initData wires the tab listener and checks the home tab, then starts a 2-second
 * timer whose callback asks MainPresenter for a version check; the presenter answers through
 * showVersion. Location work runs through a permission request with code 100, whose listener
 * starts location or tells the mall fragment that location is unavailable. EventBus is registered
 * in initViews and unregistered in onDestroy, and it only records a flag.
 */
package com.bribeto.emall.module.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckVersionEntity;
import com.bribeto.emall.entity.MainEvent;
import com.bribeto.emall.module.main.fragment.MallFragment;
import com.bribeto.emall.module.main.fragment.MaterialCircleFragment;
import com.bribeto.emall.module.main.fragment.MineFragment;
import com.bribeto.emall.module.main.fragment.ShopGoodsClassifyFragment;
import com.bribeto.emall.module.main.fragment.ShoppingCartFragment;
import com.bribeto.emall.module.main.presenter.MainPresenter;
import com.bribeto.emall.module.main.presenter.MainView;
import com.bribeto.emall.utils.AppManager;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.UpdateAppUtil;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MainView {
    @BindView(R.id.tab_bar)
    RadioGroup tabBar;
    @BindView(R.id.tab_material_circle)
    RadioButton tabMaterialCircle;
    @BindView(R.id.tab_home)
    RadioButton tabHome;
    @BindView(R.id.tab_cat)
    RadioButton tabCat;
    @BindView(R.id.tab_cart)
    RadioButton tabCart;
    @BindView(R.id.ll_tab_home)
    LinearLayout llTabHome;
    @BindView(R.id.shadow_layout_bottom)
    ShadowLayout shadowLayoutBottom;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    /**
     * Every fragment added to the container, or adopted from the FragmentManager after recreation,
     * is kept here so that hideFragments can hide all of them before one is shown.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MallFragment mallFragment;
    private MaterialCircleFragment materialCircleFragment;
    private ShopGoodsClassifyFragment shopGoodsClassifyFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MineFragment mineFragment;
    private QBadgeView badgeView;
    private String eventFlag;
    private long lastBackPressTime = 0;
    /**
     * Stays -1 unless onNewIntent receives extras; it then holds the "shop_id" extra, and -1 again
     * if that extra is absent.
     */
    public int shopId = -1;
    private MainPresenter mainPresenter;
    /**
     * Handle of the 2-second version-check timer, kept so onDestroy can cancel it.
     */
    private Subscription delaySubscription;
    private boolean
            homeTabReselected = false; //为true时点击首页tab让首页滚动到顶部
    private int indexLoadStage = 1; //为1时延时后检查版本更新

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Registering here pairs with the unregister in onDestroy, so this activity receives MainEvent
     * posts for its whole lifetime.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        setupWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the update helper before this activity checks its
        // own request code.
        UpdateAppUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        BdLocationUtil.getInstance();

        // On request code 66 with RESULT_OK this calls requestLocationPermission, which requests
        // the location permissions when GPS is on.
        if (requestCode == 66) {
            if (resultCode == RESULT_OK) {
                requestLocationPermission();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Exits only when two presses come less than 2000 ms apart. For example, a press at
        // t=10,000 stores the time and shows the toast, and a press at 11,500 (difference 1,500)
        // exits. A press at 12,500 instead (difference 2,500) shows the toast again and restarts
        // the window. Because the field starts at 0, the first press always shows the toast.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            AppManager.getInstance().exitApp();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show("再按一次退出应用");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After the process is recreated, the FragmentManager restores tab fragments that the
        // fields no longer point to. This loop adopts each restored fragment into its null field
        // and into fragmentList, so it is hidden and reused instead of a second copy being added.
        // Fragments already tracked, or of other types, are skipped.
        for (Fragment restored : fm.getFragments()) {
            if (fragmentList.contains(restored)) continue;
            if (restored instanceof MallFragment && mallFragment == null) mallFragment = (MallFragment) restored;
            else if (restored instanceof MaterialCircleFragment && materialCircleFragment == null) materialCircleFragment = (MaterialCircleFragment) restored;
            else if (restored instanceof ShopGoodsClassifyFragment && shopGoodsClassifyFragment == null) shopGoodsClassifyFragment = (ShopGoodsClassifyFragment) restored;
            else if (restored instanceof ShoppingCartFragment && shoppingCartFragment == null) shoppingCartFragment = (ShoppingCartFragment) restored;
            else if (restored instanceof MineFragment && mineFragment == null) mineFragment = (MineFragment) restored;
            else continue;
            fragmentList.add(restored);
        }
        // Hiding everything first and then showing or adding one fragment in the same transaction
        // leaves exactly one tracked tab visible.
        hideFragments(transaction);

        // While home is checked, its radio button is made transparent and the llTabHome overlay is
        // shown on top of it, so taps on the home tab reach the overlay's click listener from
        // initData.
        llTabHome.setVisibility(tabHome.isChecked() ? View.VISIBLE : View.GONE);
        tabHome.setAlpha(tabHome.isChecked() ? 0 : 1);
        // The overlay reads this flag to tell a second tap on an already selected home tab (scroll
        // to top) from a tap that selects it.
        homeTabReselected = tabHome.isChecked();

        // Each case follows the same pattern: create and add the fragment on its first selection,
        // otherwise show it, then set the status bar through ImmersionBar and the colour of the
        // bottom shadow.
        switch (checkedId) {
            case R.id.tab_material_circle:
                if (materialCircleFragment == null) {
                    materialCircleFragment = new MaterialCircleFragment();
                    transaction.add(R.id.main_container, materialCircleFragment);
                    fragmentList.add(materialCircleFragment);
                } else {
                    transaction.show(materialCircleFragment);
                }

                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.status_bar_color) .init();
                // The colour is in ARGB form: alpha 0x33 (about 20%) over grey BABABA, which gives
                // a faint shadow above the tab bar.
                shadowLayoutBottom.setShadowColor(Color.parseColor("#33bababa"));
                break;
            case R.id.tab_home:
                if (mallFragment == null) {
                    mallFragment = new MallFragment();
                    transaction.add(R.id.main_container, mallFragment);
                    fragmentList.add(mallFragment);
                } else {
                    transaction.show(mallFragment);
                }

                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.status_bar_color) //状态栏颜色
                        .init();
                shadowLayoutBottom.setShadowColor(Color.parseColor("#33bababa"));
                break;
            case R.id.tab_cat:
                if (shopGoodsClassifyFragment == null) {
                    // The default shop id is read only when the fragment is first created. Later
                    // selections show the same instance without passing a new id.
                    shopGoodsClassifyFragment =
                            ShopGoodsClassifyFragment.newInstance(String.valueOf(CommUtil.getInstance().
                                    getDefaultShopId()), false);

                    transaction.add(R.id.main_container, shopGoodsClassifyFragment);
                    fragmentList.add(shopGoodsClassifyFragment);
                } else {
                    transaction.show(shopGoodsClassifyFragment);
                }

                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.status_bar_color) //状态栏颜色
                        .init();
                shadowLayoutBottom.setShadowColor(Color.parseColor("#33bababa"));
                break;
            case R.id.tab_cart:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                    transaction.add(R.id.main_container, shoppingCartFragment);
                    fragmentList.add(shoppingCartFragment);
                } else {
                    transaction.show(shoppingCartFragment);
                }

                // Cart and mine turn keyboardEnable off, unlike the other tabs. The cart tab also
                // uses a white shadow instead of the grey one.
                ImmersionBar.with(this)
                        .keyboardEnable(false)
//默认状态栏字体颜色为黑色
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.status_bar_color) //状态栏颜色
                        .init();
                shadowLayoutBottom.setShadowColor(Color.WHITE);
                break;
            // tab_mine has no bound field, but it still belongs to tab_bar, so its id reaches this
            // switch.
            case R.id.tab_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.main_container, mineFragment);
                    fragmentList.add(mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
//默认状态栏字体颜色为黑色
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.status_bar_color) //状态栏颜色
                        .init();
                shadowLayoutBottom.setShadowColor(Color.parseColor("#33bababa"));
                break;
        }
        // commitAllowingStateLoss lets a tab switch commit even after the state has been saved,
        // for example when onNewIntent checks the home tab. The cost is that such a change can be
        // lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops checkVersion from running after the activity is destroyed.
        delaySubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        finishActivity(MainActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        eventFlag = event.getFlag();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Checking the home tab runs onCheckedChanged only if home was not already checked.
            tabHome.setChecked(true);
            if (intent.getExtras() != null) {
                // Runs for any extras bundle, so a bundle without "shop_id" sets the default shop
                // id to -1.
                shopId = intent.getIntExtra("shop_id", -1);
                CommUtil.getInstance().setDefaultShopId(shopId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(eventFlag)) {
            if (eventFlag.equals("freshIndex")) {
            }
        }

        LogUtil.logError("Main", "onResume");
        // Location restarts on every resume, but only when the permission is already granted. No
        // request is made from here.
        if (AndPermission.hasPermission(this, Arrays.asList(Permission.LOCATION))) {
            startLocation();
        }
    }

    @Override
    protected void initData() {
        // The listener must be set before setChecked so that the initial check runs
        // onCheckedChanged and creates MallFragment.
        tabBar.setOnCheckedChangeListener(this);
        tabHome.setChecked(true);
        // The overlay covers the home tab while it is selected. A tap scrolls the mall fragment to
        // the top if it exists; otherwise the tap selects home.
        llTabHome.setOnClickListener(v -> {
            if (homeTabReselected) {
                if (mallFragment != null) {
                    mallFragment.scrollToTop();
                }
            } else {
                tabHome.setChecked(true);
            }
        });
        // The activity is passed as both context and MainView, so version results come back
        // through showVersion.
        mainPresenter = new MainPresenter(this, this);

        // 2秒后开启定时任务
        delaySubscription =
                Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    LogUtil.logError("进入首页", "首页延时");
                    if (indexLoadStage == 1) {
                        mainPresenter.checkVersion();
                    }
                });


        // Debug builds only. On API 28 (P) and below the clipboard text is read directly. On newer
        // versions it goes through readClipboardAsync, with saveSearchKeyword as the callback.
        if (Constants.isDebug) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                String clipboardUrl = getClipboardText();
                saveSearchKeyword(clipboardUrl);
            } else {
                readClipboardAsync(this, this::saveSearchKeyword);
            }
        }

    }


    /**
     * With GPS on, requests coarse and fine location under code 100, and permissionListener
     * handles the result. With GPS off, shows the GPS dialog, whose click handler does nothing.
     */
    public void requestLocationPermission() {
        boolean gpsEnabled = BdLocationUtil.getInstance().isGpsEnabled(this);
        if (gpsEnabled) {
            Request request = AndPermission.with(this);
            request.requestCode(100);
            request.permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            request.rationale(locationRationaleListener);
            request.callback(permissionListener);
            request.start();
        } else {
            BdLocationUtil.getInstance().showGpsDialog(this, (dialog, which) -> {

            });
        }
    }
    /**
     * 拒绝授权回调
     */
    private RationaleListener locationRationaleListener = (requestCode, rationale) -> {
        // Shown when the library asks for a rationale. Confirm resumes the pending request and
        // cancel aborts it; "locationDialog" is the tag passed to the dialog helper.
        ConfirmDialogUtil.getInstance().show(MainActivity.this, "系统提示", "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息", "取消", "去授权",
                new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        rationale.resume();
                    }

                    @Override
                    public void onCancel() {
                        rationale.cancel();
                    }
                }, "locationDialog");
    };
    /**
     * 监听权限申请结果
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only code 100, the location request, is handled. Results for any other code are
            // ignored.
            if (requestCode == 100) {
                startLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                // The mall fragment is told only if it has been created.
                if (mallFragment != null) {
                    mallFragment.showLocationUnavailable();
                }
                // Separates a permanent denial, where the toast points the user to system
                // settings, from an ordinary refusal.
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                }
            }
        }
    };

    public void startLocation() {
        // The callback returns early for a null result and otherwise logs the location.
        BdLocationUtil.getInstance().startLocation(bdLocation -> {
            if (bdLocation == null) {
                return;
            }
            LogUtil.logError("首页定位成功",
                    bdLocation.toString());
            bdLocation.getLocType();
        });
    }

    /**
     * 默认选中首页
     */
    public void selectHomeTab() {
        // RadioButton.setChecked(true) on an already checked button changes nothing, so
        // onCheckedChanged runs only if another tab was selected.
        tabHome.setChecked(true);
    }

    /**
     * Only adds hide operations; the caller's transaction must still be committed.
     */
    public void hideFragments(FragmentTransaction transaction) {
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }
    }

    /**
     * 在底部tab栏上显示角标数字
     */
    public void showUnreadBadge(int unreadMessageCount) {
        // The badge view is created on first use and then rebound and restyled on each call.
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
        }

        badgeView.bindTarget(tabBar);
        badgeView.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setBadgePadding(2f, true)
                .setBadgeTextSize(10f, true)
                .setBadgeBackground(ContextCompat.getDrawable(this, R.drawable.icon_badge))
                .setGravityOffset(1f * ScreenUtils.getScreenWidth() / 8f * 3f - JUtils.dpToPx(20f), 0f, false)
                .setBadgeNumber(unreadMessageCount);
    }


    @Override
    public void showVersion(CheckVersionEntity data) {
        // Update settings are passed on only when the response has a data payload; otherwise
        // nothing happens.
        if (data.getData() != null) {
            UpdateAppUtil.getInstance().configure(this, data.getData().getVersion(), data.getData().getUrl(),
                    data.getData().getRemark(), data.getData().getIsforce()).bindLifecycle(this).checkUpdate();
        }
    }
}
