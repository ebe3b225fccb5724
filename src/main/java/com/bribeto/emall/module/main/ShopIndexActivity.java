/*
 * Shows a shop's home page and its goods-category page as two fragments in one container, switched
 * by a two-button tab bar. initViews reads the shop id from the intent. initData attaches the tab
 * listener and checks the home tab, which triggers the first onCheckedChanged. Each tab change
 * hides every known fragment, then adds the chosen one on first use or shows it again, all in one
 * transaction. The fragments list and the two fragment fields are the shared state that records
 * what has already been added.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.main.fragment.ShopGoodsClassifyFragment;
import com.bribeto.emall.module.main.fragment.ShopHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页
 */
public class ShopIndexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.tab_home)
    RadioButton tabHome;
    @BindView(R.id.tab_cat)
    RadioButton tabCat;
    @BindView(R.id.tab_bar)
    RadioGroup tabBar;
    private ShopHomeFragment homeFragment;
    private ShopGoodsClassifyFragment classifyFragment;
    /**
     * Defaults to 0 when the intent lacks "shop_id", and is passed to the fragments as a string.
     */
    private int shopId = 0;
    /**
     * Holds every fragment added to the container so far, so hideAllFragments can hide them all
     * before one is shown.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop_index;
    }

    /**
     * Only queues hide operations; the caller commits the transaction.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        for (Fragment item : fragments) {
            transaction.hide(item);
        }
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f).statusBarColor(R.color.color_white)
                .init();
        shopId = getIntent().getIntExtra("shop_id", 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adopts fragments the manager already holds, for example after the activity is recreated,
        // so a tab change shows them instead of adding a second copy. Each type is adopted only
        // while its field is still null.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ShopHomeFragment && homeFragment == null) {
                homeFragment = (ShopHomeFragment) restored;
                fragments.add(restored);
            } else if (restored instanceof ShopGoodsClassifyFragment && classifyFragment == null) {
                classifyFragment = (ShopGoodsClassifyFragment) restored;
                fragments.add(restored);
            }
        }
        hideAllFragments(transaction);
        switch (checkedId) {
            case R.id.tab_home:
                if (homeFragment == null) {
                    homeFragment = ShopHomeFragment.newInstance(String.valueOf(shopId));
                    transaction.add(R.id.frame_content, homeFragment);
                    fragments.add(homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                // Both tabs apply the same status bar settings but turn keyboard handling on,
                // unlike the initial setup in initViews.
                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.color_white)
                        .init();
                break;
            case R.id.tab_cat:
                if (classifyFragment == null) {
                    classifyFragment = ShopGoodsClassifyFragment.newInstance(String.valueOf(shopId),true);
                    transaction.add(R.id.frame_content, classifyFragment);
                    fragments.add(classifyFragment);
                } else {
                    transaction.show(classifyFragment);
                }
                ImmersionBar.with(this).
                        keyboardEnable(true).
                        statusBarDarkFont(true, 0.2f).
                        statusBarColor(R.color.color_white).
                        init();
                break;
        }
        // Commits even after state has been saved, so a late tab switch does not throw, though the
        // change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tabBar.setOnCheckedChangeListener(this);
        // Must come after setting the listener, because this check is what adds the first
        // fragment.
        tabHome.setChecked(true);
    }

    /**
     * Public so other code holding the activity can remove the tab bar; once gone, it takes no
     * space.
     */
    public void hideTabBar() {
        tabBar.setVisibility(View.GONE);
    }

}
