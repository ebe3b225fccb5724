/*
 * Opens an in-shop search screen with a titled toolbar and a back icon; initData does nothing, so
 * this screen runs no search of its own.
 */
package com.bribeto.emall.module.main;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;

/**
 * 店铺商品搜索
 */
public class ShopSearchActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("店内搜索");
        getToolbar().setNavigationIcon(R.drawable.nav_back);
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void initData() {

    }
}
