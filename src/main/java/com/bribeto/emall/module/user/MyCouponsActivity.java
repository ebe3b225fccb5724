/*
 * Shows the user's coupons in three tabs (available, used and unavailable), each backed by a
 * MyCouponFragment. initViews reads the order context from the launch intent, initData builds the
 * fragments with it and asks MyCouponsPresenter for coupons, and showCoupons then attaches the
 * tabs to the ViewPager and hands each fragment its list. The tab strip is therefore set up only
 * after the presenter answers with non-null data.
 */
package com.bribeto.emall.module.user;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallMyCouponsEntity;
import com.bribeto.emall.module.user.fragment.MyCouponFragment;
import com.bribeto.emall.module.user.presenter.MyCouponsPresenter;
import com.bribeto.emall.module.user.presenter.MyCouponsView;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

/**
 * 我的优惠券
 *
 */
public class MyCouponsActivity extends BaseActivity implements MyCouponsView {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Callers that choose a coupon for an order pass goods_id, gids and total_money; the Mine tab
     * passes none, and goodsId stays "" (browsing).
     */
    private String goodsId = "";
    private String gids = "";
    private String totalMoney = "";
    /**
     * cid and isCreateOrder default to 0 and false when absent, and are passed unchanged to every
     * tab.
     */
    private int cid = 0;
    private boolean isCreateOrder = false;

    private MyCouponsPresenter presenter;
    private String[] tabTitles = new String[3];
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的优惠券");
        setStatusBarFitsSystemWindows();

        if (getIntent() != null) {
            gids = getIntent().getStringExtra("gids");
            goodsId = StringUtil.nullToEmpty(getIntent().getStringExtra("goods_id"));
            // A missing total_money becomes "0.0" and 12.5 becomes "12.5"; gids, unlike goods_id,
            // is not converted from null.
            totalMoney = String.valueOf(getIntent().getDoubleExtra("total_money", 0));
            cid = getIntent().getIntExtra("cid", 0);
            isCreateOrder = getIntent().getBooleanExtra("isCreateOrder", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        // Fragment order 0, 1, 2 must match the title and list order used in showCoupons.
        fragments.add(MyCouponFragment.newInstance(0, goodsId, cid, isCreateOrder));
        fragments.add(MyCouponFragment.newInstance(1, goodsId, cid, isCreateOrder));
        fragments.add(MyCouponFragment.newInstance(2, goodsId, cid, isCreateOrder));

        presenter = new MyCouponsPresenter(this, this);
        presenter.loadCoupons(String.valueOf(goodsId), totalMoney, gids);
    }

    @Override
    public void showCoupons(EMallMyCouponsEntity eMallMyCouponsEntity) {
        if (eMallMyCouponsEntity.getData() != null) {
            tabTitles = new String[]{"可使用", "已使用", "不可用"};
            // The titles carry the list sizes; for example, three usable coupons give "可使用（3）".
            tabTitles[0] = "可使用（" + eMallMyCouponsEntity.getData().getEnable_list().size() + "）";
            tabTitles[1] = "已使用（" + eMallMyCouponsEntity.getData().getUsed_list().size() + "）";
            tabTitles[2] = "不可用（" + eMallMyCouponsEntity.getData().getDisabled_list().size() + "）";
            // A limit equal to the tab count keeps every page alive while the user switches tabs.
            vp.setOffscreenPageLimit(tabTitles.length);
            // Each list must be an ArrayList at runtime, since updateCoupons receives it cast to
            // that type.
            tabLayout.setViewPager(vp, tabTitles, this, fragments);
            ((MyCouponFragment) fragments.get(0)).updateCoupons((ArrayList) eMallMyCouponsEntity.getData().getEnable_list());
            ((MyCouponFragment) fragments.get(1)).updateCoupons((ArrayList) eMallMyCouponsEntity.getData().getUsed_list());
            ((MyCouponFragment) fragments.get(2)).updateCoupons((ArrayList) eMallMyCouponsEntity.getData().getDisabled_list());
        }
    }
}
