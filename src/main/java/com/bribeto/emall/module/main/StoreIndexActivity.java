/*
 * Hosts a single StoreFragment in a full-screen container and passes the activity's pause and
 * resume to it as hidden and shown. initData reuses a fragment already in the container after
 * recreation, or else adds a new one. onPause and onResume call storeFragment directly, so
 * initData must have set it first.
 */
package com.bribeto.emall.module.main;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.main.fragment.StoreFragment;

/**
 * 店铺首页
 */
public class StoreIndexActivity extends BaseActivity  {
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    private StoreFragment storeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_index;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f).statusBarColor(R.color.color_white)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Calls onHiddenChanged directly, so the fragment reacts to the activity leaving the
        // foreground the same way it reacts to being hidden.
        storeFragment.onHiddenChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        storeFragment.onHiddenChanged(false);
    }

    @Override
    protected void initData() {
        // Reuses a restored fragment instead of stacking a second one in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof StoreFragment) {
            storeFragment = (StoreFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        } else {
            storeFragment = new StoreFragment();
            // Added with a plain commit unless a restored instance already exists.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_content,storeFragment).commit();
        }
    }



}
