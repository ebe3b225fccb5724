/*
 * Shows the business-school tab: an auto-looping banner, a five-column grid of article types and a
 * list of article groups, all filled from one index response. initView wires the refresh control,
 * the banner and both adapters, then creates the presenter and requests the index. The presenter
 * answers through showAcademyIndex and ends pull-to-refresh through stopRefreshing. lunboList and
 * bannerUrls run in parallel, so banner position i is looked up in lunboList at index i.
 */
package com.bribeto.emall.module.main.fragment;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;
import com.bribeto.emall.module.main.adapter.BannerImageAdapter;
import com.bribeto.emall.module.main.adapter.MaterialCircleAcademyArticleGroupAdapter;
import com.bribeto.emall.module.main.adapter.MaterialCircleAcademyTypeAdapter;
import com.bribeto.emall.module.main.presenter.MaterialCircleAcademyFragmentPresenter;
import com.bribeto.emall.module.main.presenter.MaterialCircleAcademyFragmentView;
import com.bribeto.emall.module.shoppingGuide.BusinessArticleTypeListActivity;
import com.bribeto.emall.module.shoppingGuide.BusinessTypeArticleDetailActivity;
import com.bribeto.emall.module.shoppingGuide.BusinessTypeVideoDetailActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

public class MaterialCircleAcademyFragment extends BaseFragment implements MaterialCircleAcademyFragmentView {

    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.main_banner) Banner banner;
    @BindView(R.id.rv_typeList) RecyclerView rvTypeList;
    @BindView(R.id.rv_articleList) RecyclerView rvArticleList;

    private MaterialCircleAcademyFragmentPresenter presenter;

    private MaterialCircleAcademyTypeAdapter typeAdapter;
    private MaterialCircleAcademyArticleGroupAdapter articleGroupAdapter;
    /**
     * Replaced as a whole on each response; the banner click handler reads it by position.
     */
    private ArrayList<MaterialCircleAcademyIndexEntity.DataBean.LunboBean> lunboList = new ArrayList<>();
    /**
     * This same list instance is handed to the banner adapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_circle_academy;
    }

    /**
     * Left empty; the first load is requested at the end of initView.
     */
    @Override
    protected void loadData() {

    }

    private void setupBanner() {
        ViewGroup.LayoutParams bannerLayoutParams = banner.getLayoutParams();
        // The height is 43% of (JUtils.getScreenWidth() minus JUtils.dpToPx(32.0F)). For example, a
        // difference of 1000 gives 430. The int cast drops any fraction.
        bannerLayoutParams.height = (int) ((JUtils.getScreenWidth() - JUtils.dpToPx(32.0F)) * 0.43d);
        banner.setLayoutParams(bannerLayoutParams);
        // Clicks index into lunboList, so they only line up while bannerUrls was built from the
        // current lunboList. The lifecycle observer ties the banner's auto-loop to this fragment's
        // lifecycle.
        banner.setAdapter(new BannerImageAdapter(getContext(), bannerUrls))
                .setOnBannerListener((data, position) -> {
                    MaterialCircleAcademyIndexEntity.DataBean.LunboBean bannerItemData = lunboList.get(position);
                    // A logged-out user is sent to login and the banner item is not opened.
                    if (!CommUtil.getInstance().isLogin()) {
                        CommUtil.getInstance().goToLogin(getContext());
                    } else {
                        // Type 1 opens a detail screen chosen by btype: 1 opens the article
                        // screen, 2 opens the video screen, and any other btype does nothing. Type
                        // 2 opens its url in WebActivity. Other types do nothing.
                        if (bannerItemData.getType() == 1) {
                            if (bannerItemData.getBtype() == 1) {
                                startActivity(new Intent(getContext(), BusinessTypeArticleDetailActivity.class)
                                        .putExtra("id", bannerItemData.getBid()));
                            } else if (bannerItemData.getBtype() == 2) {
                                startActivity(new Intent(getContext(), BusinessTypeVideoDetailActivity.class)
                                        .putExtra("id", bannerItemData.getBid()));
                            }
                        } else if (bannerItemData.getType() == 2) {
                            startActivity(new Intent(getContext(), WebActivity.class)
                                    .putExtra("URL_H5", bannerItemData.getUrl()));
                        }
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getActivity())).isAutoLoop(true);
    }

    @Override
    protected void initView() {

        smartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh passes false while the first load in initView passes true; the presenter
        // decides what that flag changes.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadAcademyIndex(false));

        setupBanner();

        typeAdapter = new MaterialCircleAcademyTypeAdapter();
        typeAdapter.bindToRecyclerView(rvTypeList);
        // Five columns: with 7 types, the grid shows two rows of 5 and 2.
        rvTypeList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked type's name goes to the list screen as its "title" and its id as "id".
            MaterialCircleAcademyIndexEntity.DataBean.TypeBean typeBean =
                    (MaterialCircleAcademyIndexEntity.DataBean.TypeBean) adapter.getData().get(position);
            startActivity(new Intent(getContext(), BusinessArticleTypeListActivity.class)
                    .putExtra("title", typeBean.getName())
                    .putExtra("id", typeBean.getId()));
        });

        articleGroupAdapter = new MaterialCircleAcademyArticleGroupAdapter();
        articleGroupAdapter.bindToRecyclerView(rvArticleList);
        rvArticleList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created only after the banner and both adapters exist, because the load below may call
        // back into showAcademyIndex, which uses them.
        presenter = new MaterialCircleAcademyFragmentPresenter(getContext(), this);
        presenter.loadAcademyIndex(true);
    }

    @Override
    public void showAcademyIndex(MaterialCircleAcademyIndexEntity indexEntity) {

        // With null data nothing is touched, so the banner, types and articles keep their previous
        // contents.
        if (indexEntity.getData() != null) {

            /* banner */

            lunboList = (ArrayList<MaterialCircleAcademyIndexEntity.DataBean.LunboBean>) indexEntity.getData().getLunbo();
            // The URLs are rebuilt in lunboList order so each banner slot matches its click data.
            bannerUrls.clear();
            for (MaterialCircleAcademyIndexEntity.DataBean.LunboBean lunboBean : lunboList) {
                bannerUrls.add(lunboBean.getThumb());
            }
            // Pushes the refilled list to the banner so it redraws with the new images.
            banner.setDatas(bannerUrls);

            /* 类型. */
            typeAdapter.setNewData(indexEntity.getData().getType());

            /* 文章内容数据. */
            articleGroupAdapter.setNewData(indexEntity.getData().getContent());

        }
    }

    /**
     * Called by the presenter when a load ends, so the pull-to-refresh spinner stops.
     */
    @Override
    public void stopRefreshing() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that comes before initView has created the presenter.
        if (presenter != null) presenter.onDestroy();
    }

}
