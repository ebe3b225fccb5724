/*
 * Shows an installment preview list under a collapsing app bar and recolors the toolbar once the
 * bar has collapsed past the top block. initViews styles the status bar and toolbar for the
 * expanded state. initData pads the top block, attaches the offset listener that switches between
 * the light and dark styles, and fills the list adapter with 24 rows each holding the integer 1.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.lease.adapter.InstallmentPreviewAdapter;
import com.bribeto.emall.utils.LogUtil;

public class InstallmentPreviewActivity extends BaseActivity {


    @BindView(R.id.activity_title_tv)
    TextView activityTitleTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private InstallmentPreviewAdapter adapter;

    @Override
    protected void initViews() {
        // Starts with a light status bar font, matching the expanded branch of the offset listener
        // below.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(false).init();
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_installment_preview;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is handled; it behaves like the system back button.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initData() {
        // Pads the top block by the status bar height plus dp_48, the same amount the offset
        // threshold below subtracts.
        llTop.setPadding(0, (int) (JUtils.getStatusBarHeight() + getResources().getDimension(R.dimen.dp_48)), 0, 0);
        appbarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Logs the offset and the threshold on every change.
            LogUtil.logError(verticalOffset + "", (llTop.getMeasuredHeight() - JUtils.getStatusBarHeight() - getResources().getDimension(R.dimen.dp_48)) + "");
            // The collapsed style applies once the absolute offset reaches llTop's measured height
            // minus that padding; with a 600 px block, a 72 px status bar and dp_48 at 144 the
            // threshold is 384 px. Each offset change reapplies one style or the other.
            if (Math.abs(verticalOffset) >= llTop.getMeasuredHeight() - JUtils.getStatusBarHeight() - getResources().getDimension(R.dimen.dp_48)) {
                ivBack.setImageResource(R.mipmap.icon_back_dark);
                activityTitleTv.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                toolbar.setBackgroundResource(R.color.color_white_f);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
            } else {
                ivBack.setImageResource(R.mipmap.icon_back_white);
                activityTitleTv.setTextColor(ContextCompat.getColor(this, R.color.color_white_f));
                toolbar.setBackgroundResource(R.color.color_white);
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
            }
        });

        adapter = new InstallmentPreviewAdapter();
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives 24 rows, each holding the integer 1; no other data is supplied in
        // this file.
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
        adapter.addData(1);
    }
}
