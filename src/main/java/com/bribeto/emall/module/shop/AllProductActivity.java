/*
 * Shows a shop's products in swipeable tabs and lets the user narrow the current tab by category
 * through a right-side drawer. The tabs are an all-products page plus one ClassifyFragment per
 * recommended category. initViews reads the shop id and an optional search keyword from the
 * intent. initData wires the search box and the drawer grid, then asks AllProductPresenter to load
 * data. The presenter answers through showAllProducts, which builds the tabs and pages, and
 * showClassify, which fills the drawer. Drawer taps, confirm and search all share selectedCatId
 * and act only on the fragment of the currently selected tab.
 */
package com.bribeto.emall.module.shop;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.ClassifyEntity;
import com.bribeto.emall.entity.ClassifyItem;
import com.bribeto.emall.module.order.adapter.OrderFragmentAdapter;
import com.bribeto.emall.module.shop.adapter.DrawClassifyAdapter;
import com.bribeto.emall.module.shop.fragment.ClassifyFragment;
import com.bribeto.emall.module.shop.presenter.AllProductPresenter;
import com.bribeto.emall.module.shop.presenter.AllProductView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllProductActivity extends BaseActivity implements AllProductView {

    /**
     * Shop id from the "shop_id" intent extra, or -1 when the extra is missing; passed unchanged
     * to the first presenter load.
     */
    public int shopId;
    @BindView(R.id.all_product_search)
    public EditTextView searchEditText;
    @BindView(R.id.all_product_tablayout)
    TabLayout allProductTablayout;
    @BindView(R.id.all_product_viewpager)
    ViewPager allProductViewPager;
    @BindView(R.id.draw_classify_recycler)
    RecyclerView drawRecyclerView;
    @BindView(R.id.all_product_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.draw_classify_bottom_checked_text)
    TextView drawBottomCheckedText;
    @BindView(R.id.draw_classify_bottom_checked_layout)
    LinearLayout drawBottomCheckedLayout;
    private AllProductPresenter presenter;
    private DrawClassifyAdapter drawAdapter;
    /**
     * Kept parallel with titles: page i of the pager is fragments.get(i) labelled titles.get(i),
     * and index 0 is the all-products page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Flattened drawer list in which each parent category header is followed directly by its
     * sub-categories.
     */
    private List<ClassifyItem> classifyItems = new ArrayList<>();

    /**
     * Category chosen in the drawer, taken from a checked header or a checked sub-category; -1
     * means none, and confirm refuses to apply while it is -1.
     */
    private int selectedCatId = -1;

    /**
     * Builds one page per recommended category after the leading all-products page, attaches them
     * to the pager, then hands the returned product list to the leading page.
     */
    @Override
    public void showAllProducts(AllProductEntity result) {
        AllProductEntity.DataBeanX data = result.getData();
        // Without a data block no tabs or pages are created at all.
        if (null == data) {
            return;
        }
        List<AllProductEntity.DataBeanX.RecommendcatBean> recommendcat = data.getRecommendcat();
        //数据进行分类
        titles.add("全部");
        // Kept so the initial product list can be given to this first page once the pager adapter
        // exists.
        ClassifyFragment fragment;
        fragments.add(fragment = ClassifyFragment.newInstance(""));


        if (null != recommendcat && !recommendcat.isEmpty()) {
            for (AllProductEntity.DataBeanX.RecommendcatBean bean : recommendcat) {
                String catName = bean.getCat_name();
                int catId = bean.getCat_id();
                allProductTablayout.addTab(allProductTablayout.newTab());
                titles.add(catName);
                // Each category page gets its id as a string, for example cat_id 12 becomes "12",
                // and sits one index after its position in recommendcat because the all-products
                // page comes first.
                fragments.add(ClassifyFragment.newInstance(String.valueOf(catId)));
            }
        }

        //进行数据的填充
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(titles);
        allProductViewPager.setAdapter(adapter);
        // Links tabs and pager so that selecting a tab switches the page and swiping switches the
        // tab.
        allProductTablayout.setupWithViewPager(allProductViewPager);

        //获取列表数据
        fragment.addListData(data.getList());
    }

    @Override
    protected void initViews() {
        setToolbarTitle("全部商品");
        setStatusBarFitsSystemWindows();
        // Falls back to -1 when the launching intent carries no shop id.
        shopId = getIntent().getIntExtra("shop_id", -1);

        // Pre-filling the search box means the first load in initData already filters by this
        // keyword, since initData reads its keyword back from the box.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("keyword"))) {
            searchEditText.setText(getIntent().getStringExtra("keyword"));
        }
    }

    /**
     * When the right-side drawer is open, back only closes it; the confirm button also relies on
     * this to shut the drawer.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_product;
    }

    /**
     * Opens the drawer, or handles its confirm, reset and clear buttons; every id listed here is
     * routed through the same switch.
     */
    @OnClick({R.id.all_product_search_draw, R.id.draw_classify_bottom_reset,
            R.id.draw_classify_bottom_confirm, R.id.draw_classify_bottom_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_product_search_draw:
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.draw_classify_bottom_confirm:
                //抽屉回退
                if (selectedCatId == -1) {
                    ToastUtils.show(this, "请选择分类");
                    return;
                }
                // Closes the drawer first, then sends selectedCatId to the page of the selected
                // tab.
                onBackPressed();
                applyCheckedClassify();
                break;
            case R.id.draw_classify_bottom_reset:
                //重置
                clearAllChecks();
                drawAdapter.notifyDataSetChanged();
                selectedCatId = -1;
                drawBottomCheckedLayout.setVisibility(View.GONE);
                break;
            case R.id.draw_classify_bottom_clear:
                //取消
                selectedCatId = -1;
                drawBottomCheckedLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Wires the search action and the three-column category grid with its tap handling, then
     * creates the presenter and starts the first load.
     */
    @Override
    protected void initData() {
        setSoftInputAdjustResize();

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The IME search key strips spaces from the text and searches only the selected tab's
            // page; other editor actions are passed on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                searchFragments(CommUtil.getInstance().getTextWithoutSpaces(searchEditText));
                return true;
            }
            return false;
        });

        // Three columns, with vertical scrolling turned off in the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ClassifyItem classifyItem = drawAdapter.getItem(position);
                return classifyItem != null && classifyItem.isHeader ? 3 : 1;
            }
        });
        ((SimpleItemAnimator) Objects.requireNonNull(drawRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        drawAdapter = new DrawClassifyAdapter();
        drawAdapter.bindToRecyclerView(drawRecyclerView);
        drawRecyclerView.setLayoutManager(gridLayoutManager);
        drawAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClassifyItem item = (ClassifyItem) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_cat_name:
                    //子类选择
                    if (!item.isHeader) {
                        uncheckOthers(position);
                        ClassifyEntity.DataBean.SonCatBean sonCatBean = item.t;
                        sonCatBean.setChecked(!sonCatBean.isChecked());
                        drawBottomCheckedText.setText(sonCatBean.getCat_name());
                        selectedCatId = sonCatBean.isChecked() ? sonCatBean.getCat_id() : -1;
                        drawBottomCheckedLayout.setVisibility(sonCatBean.isChecked() ? View.VISIBLE : View.GONE);
                    }
                    // Redraws the whole grid because uncheckOthers may have changed any item, not
                    // only the tapped one.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_cat_head:
                    // Same single-choice toggle as for sub-categories, but it uses the header's
                    // own selection flag, title and category id.
                    if (item.isHeader) {
                        uncheckOthers(position);
                        item.setSelctionCheck(!item.isSelctionCheck());
                        drawBottomCheckedText.setText(item.header);
                        selectedCatId = item.isSelctionCheck() ? item.getSecetionCatId() : -1;
                        drawBottomCheckedLayout.setVisibility(item.isSelctionCheck() ? View.VISIBLE : View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });

        // Created only after drawAdapter exists, because showClassify writes into drawAdapter.
        presenter = new AllProductPresenter(this, this);

        String uid = CommUtil.getInstance().getUid();
        String keyword = CommUtil.getInstance().getTextWithoutSpaces(searchEditText);

        // First load uses the shop id from the intent, the signed-in user's uid and the current
        // search text without spaces.
        presenter.loadClassifyAndProducts(shopId, uid, keyword, "", 1);
    }

    /**
     * Clears the check flag of every header and sub-category except the one at pos, which the
     * caller then toggles. Headers keep their flag on the item, sub-categories on their
     * SonCatBean.
     */
    private void uncheckOthers(int pos) {
        for (int i = 0; i < drawAdapter.getItemCount(); i++) {
            ClassifyItem classifyItem = drawAdapter.getItem(i);
            if (null == classifyItem) {
                return;
            }
            if (classifyItem.isHeader) {
                if (i != pos) {
                    classifyItem.setSelctionCheck(false);
                }
            } else {
                ClassifyEntity.DataBean.SonCatBean sonCatBean = classifyItem.t;
                if (i != pos) {
                    sonCatBean.setChecked(false);
                }
            }
        }
    }

    // Passes the checked category to the fragment of the selected tab
    private void applyCheckedClassify() {
        // Tab index i matches fragments index i, since the pager pages and the tabs are built from
        // the same list.
        for (int i = 0; i < allProductTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = allProductTablayout.getTabAt(i);
            if (null == tab) {
                return;
            }
            if (tab.isSelected()) {
                if (fragments != null && fragments.get(i) != null) {
                    ClassifyFragment fragment = (ClassifyFragment) fragments.get(i);
                    fragment.selectClassify(selectedCatId);
                }
            }
        }
    }

    /**
     * Gives the keyword to the page of the selected tab only, so other pages keep their earlier
     * results.
     */
    private void searchFragments(String keyword) {
        for (int i = 0; i < allProductTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = allProductTablayout.getTabAt(i);
            if (null == tab) {
                return;
            }
            if (tab.isSelected()) {
                ClassifyFragment fragment = (ClassifyFragment) fragments.get(i);
                fragment.searchProducts(keyword);
            }
        }
    }

    /**
     * Flattens the category tree into classifyItems for the drawer. For example, parent A (id 3)
     * with children x and y adds header A carrying 3, then x, then y. Parents that are null are
     * skipped, and a parent with no children still adds its header.
     */
    @Override
    public void showClassify(ClassifyEntity result) {
        List<ClassifyEntity.DataBean> data = result.getData();
        if (null == data || data.isEmpty()) {
            return;
        }
        for (ClassifyEntity.DataBean dataBean : data) {
            if (dataBean != null) {
                int catId = dataBean.getCat_id();
                String catName = dataBean.getCat_name();
                List<ClassifyEntity.DataBean.SonCatBean> sonCat = dataBean.getSon_cat();
                ClassifyItem header = new ClassifyItem(true, catName, catId);
                classifyItems.add(header);
                if (null != sonCat && !sonCat.isEmpty()) {
                    for (ClassifyEntity.DataBean.SonCatBean sonCatBean : sonCat) {
                        ClassifyItem itemChild = new ClassifyItem(sonCatBean);
                        classifyItems.add(itemChild);
                    }
                }
            }
        }
        // The drawer shows the whole accumulated classifyItems list.
        drawAdapter.setNewData(classifyItems);
    }

    /**
     * Unchecks every header and sub-category without touching selectedCatId; the reset button
     * clears that itself.
     */
    private void clearAllChecks() {
        for (int i = 0; i < drawAdapter.getItemCount(); i++) {
            ClassifyItem item = drawAdapter.getItem(i);
            if (null == item) {
                return;
            }
            if (item.isHeader) {
                item.setSelctionCheck(false);
            } else {
                ClassifyEntity.DataBean.SonCatBean sonCatBean = item.t;
                sonCatBean.setChecked(false);
            }
        }
    }
}
