/*
 * Shows one rental package: it asks a presenter for the package data, then fills a banner, name,
 * price, lease-type grid, start-month grid, lease-time list and description images from the reply.
 * The presenter and this screen talk through the RentInfoView callbacks, and tapping the lease
 * button sends a verify request. The user's choice is kept in shared fields: leaseType,
 * selectedTypeIndex, extId, startMonths and agreementChecked. selectLeaseItem sets leaseType and
 * the hint, button and indicator views from the chosen item's title, and applyLoanType sets the
 * price, the start-month options, extId and startMonths from the loan type at the same index. A
 * face-check success event on the EventBus reloads the audit status with the current choice.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.entity.RentInfoEntity;
import com.bribeto.emall.entity.RentInfoVeriEntity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.ymzc.adapter.LeaseStartMonthAdapter;
import com.bribeto.emall.module.ymzc.adapter.LeaseTypeAdapter;
import com.bribeto.emall.module.ymzc.presenter.RentInfoPresenter;
import com.bribeto.emall.module.ymzc.presenter.RentInfoView;
import com.bribeto.emall.module.ymzw.adapter.ProductInfoDescAdapter;
import com.bribeto.emall.utils.AppBarStateChangeListener;
import com.bribeto.emall.utils.BannerImageLoader;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentInfoActivity extends BaseActivity implements RentInfoView {

    @BindView(R.id.product_detail_leaseAgreement)
    TextView productDetailLeaseAgreement;

    @BindView(R.id.product_detail_banner)
    BannerLayout productDetailBanner;
    @BindView(R.id.product_detail_name)
    TextView productDetailName;

    @BindView(R.id.product_detail_sale_num)
    TextView productDetailSaleNum;
    @BindView(R.id.product_detail_lease_type_recy)
    RecyclerView productDetailLeaseTypeRecy;
    @BindView(R.id.product_detail_lease_startMonth_list)
    RecyclerView productDetailLeaseStartMonthList;

    @BindView(R.id.product_detail_title)
    TextView productDetailTitle;
    @BindView(R.id.product_detail_leaseTimeTitle)
    TextView productDetailLeaseTimeTitle;
    @BindView(R.id.product_detail_lease_time_recy)
    RecyclerView productDetailLeaseTimeRecy;

    @BindView(R.id.product_detail_desc_recy)
    RecyclerView productDetailDescRecy;
    @BindView(R.id.product_detail_lease_layout)
    LinearLayout productDetailLeaseLayout;
    @BindView(R.id.product_detail_lease_text)
    TextView productDetailLeaseText;
    @BindView(R.id.product_detail_leaseType_text)
    TextView productDetailLeaseTypeText;
    @BindView(R.id.product_detail_leaseType_hint)
    TextView productDetailLeaseTypeHint;
    @BindView(R.id.product_detail_lease_type_img)
    ImageView productDetailLeaseTypeImg;

    @BindView(R.id.product_detail_end_of_day_text)
    TextView productDetailEndOfDayText;

    @BindView(R.id.product_detail_agreementCheckbox)
    CheckBox productDetailAgreementCheckbox;
    @BindView(R.id.product_detail_lease_type_indicator_1)
    ImageView productDetailLeaseTypeIndicator1;
    @BindView(R.id.product_detail_lease_type_indicator_2)
    ImageView productDetailLeaseTypeIndicator2;
    @BindView(R.id.product_detail_lease_type_indicator_3)
    ImageView productDetailLeaseTypeIndicator3;

    @BindView(R.id.cb_start_month_activity_agreement)
    CheckBox cbStartMonthActivityAgreement;

    @BindView(R.id.ll_start_month_activity)
    LinearLayout llStartMonthActivity;

    /**
     * Lists the child options of the selected loan type; its data is replaced on every
     * applyLoanType call.
     */
    private LeaseStartMonthAdapter startMonthAdapter;
    @BindView(R.id.ll_start_month_activity_cb)
    LinearLayout llStartMonthActivityCb;
    @BindView(R.id.product_detail_bottom_text)
    TextView productDetailBottomText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.product_detail_lease_agreement_layout)
    LinearLayout productDetailAgreementLayout;
    @BindView(R.id.product_detail_checkbox_layout)
    LinearLayout productDetailCheckboxLayout;

    private ProductInfoDescAdapter descAdapter;
    private LeaseTypeAdapter leaseTypeAdapter;
    /**
     * One entry per loan type, built in the same order as loanTypes, so one index
     * (selectedTypeIndex) addresses both lists.
     */
    private List<CheckEntity> leaseTypeItems = new ArrayList<>();
    private LeaseTypeAdapter leaseTimeAdapter;
    /**
     * Holds a single checked entry, rebuilt by showRentInfo and by applyLoanType for loan type ids
     * 1 and 2.
     */
    private List<CheckEntity> leaseTimeItems = new ArrayList<>();
    private RentInfoPresenter presenter;
    /**
     * Stays -1 when the launching intent carries no package_id extra.
     */
    private int packageId;
    /**
     * Set by selectLeaseItem from the item title: 1 for the two credit titles, 2 for 押金租, 4 for
     * the last title branch; it is sent with the verify, status and agreement requests.
     */
    public int leaseType = 1;
    private String productName;
    /**
     * 0 at start, 1 after the state-0 toolbar style is applied and 2 after the state-1 style, so
     * each style is set once per change and not on every offset event.
     */
    private int toolbarState;
    /**
     * Stays -1 until showRentInfo sets it to 0; applyLoanType ignores negative indexes, so
     * start-month taps before data arrives only refresh the child list.
     */
    private int selectedTypeIndex = -1;

    /**
     * Ext id of the selected child for loan type id 1, "" for id 2, and null until a selection
     * sets it.
     */
    private String extId;
    /**
     * Children of the loan type last passed to applyLoanType; their is_select flags record which
     * start-month option is chosen.
     */
    private List<RentInfoEntity.DataBean.LoanTypeBean.ChildenBean> childItems = new ArrayList<>();

    private String depositMoney;
    private String loanMoney;
    private int rentDate;
    private String rentMoney = "";
    /**
     * Same order as leaseTypeItems; null until the first response.
     */
    private ArrayList<RentInfoEntity.DataBean.LoanTypeBean> loanTypes;

    /**
     * When above 1, the activity agreement row is shown and the lease button needs
     * agreementChecked; e.g. 3 with no tick shows a toast and sends nothing.
     */
    private int startMonths=0;
    /**
     * True when the response has no_trading == 1; it blocks the lease submit and stops
     * selectLeaseItem before the type-specific views change.
     */
    private boolean noTrading ;
    /**
     * Source of truth for the activity agreement checkbox; onViewClicked flips it and pushes it to
     * the checkbox.
     */
    private boolean agreementChecked = false;
    /**
     * Built from the banner URLs in the same order, so a banner position indexes this list
     * directly.
     */
    private ArrayList<PreViewInfo> bannerPreviews = new ArrayList<>();
    /**
     * Built from desc_imgs in order, matching the adapter positions used when a description image
     * is tapped.
     */
    private ArrayList<PreViewInfo> descPreviews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        setStatusBarStyle();

        return R.layout.activity_rent_info_detial;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("套餐详情");
        // Registration is needed for onEvent to receive face-check events; onDestroy removes it.
        EventBus.getDefault().register(this);
        productName = getIntent().getStringExtra("name");
        // Falls back to -1 when the extra is missing; that value is still sent to the presenter.
        packageId = getIntent().getIntExtra("package_id", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in initData and is released here before the EventBus
        // unregisters.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.FaceCheckSuccess faceCheckSuccess) {
        // Reloads the audit status with the current leaseType and extId.
        refreshStatus();
    }

    @OnClick({R.id.cb_start_month_activity_agreement, R.id.ll_start_month_activity_cb, R.id.sot_right_lookkefu, R.id.ly_toolbar, R.id.product_detail_checkbox_layout, R.id.product_detail_lease_agreement, R.id.product_detail_lease_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_month_activity_cb:
            case R.id.cb_start_month_activity_agreement:{
                // Both the row and the checkbox flip the field, and the checkbox is then set from
                // it, so any toggle the checkbox makes by itself is replaced by the field value
                // and the two stay in step.
                agreementChecked =!agreementChecked;
                cbStartMonthActivityAgreement.setChecked(agreementChecked);
            }
                break;
            case R.id.sot_right_lookkefu:
            case R.id.ly_toolbar:
                // This target takes package_id as a String, while openReadArgument passes it as an int.
                startActivity(new Intent(this, LeaseArgumentActivity.class)
                        .putExtra("sign", "lease-sign-qz")
                        .putExtra("ext_id", extId)
                        .putExtra("package_id", String.valueOf(packageId)));
                break;
            case R.id.product_detail_lease_layout: {
                // Not logged in opens the login screen; logged in runs the guards below and then
                // asks the presenter to verify this package.
                if (CommUtil.getInstance().isLogin()) {
                    if (noTrading) {
                        return;
                    }
                    // The activity agreement matters only for offers that start after more than
                    // one month.
                    if(startMonths>1 && !agreementChecked){
                        ToastUtils.show("请勾选活动协议");
                        return;
                    }
                    String mobile = CommUtil.getInstance().getStringPref("mobile");
                    // An empty uid becomes "0" and so user id 0.
                    int uid = Integer.parseInt(StringUtil.defaultIfEmpty(CommUtil.getInstance().getUid(), "0"));
                    presenter.submitRentVerify(mobile, uid, packageId, leaseType,extId);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
            break;
            case R.id.product_detail_lease_agreement:
                startActivity(new Intent(this, LeaseArgumentActivity.class)
                        .putExtra("sign", "jbox-phd-sq"));
                break;
            case R.id.product_detail_checkbox_layout:
                //签订协议
                if (productDetailAgreementCheckbox.isChecked()) {
                    productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                } else {
                    productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
                productDetailAgreementCheckbox.setChecked(!productDetailAgreementCheckbox.isChecked());
                // Reads the new checked state, so the lease button is enabled only while the
                // agreement is ticked.
                productDetailLeaseLayout.setEnabled(productDetailAgreementCheckbox.isChecked());
                break;

        }
    }

    @Override
    protected void initData() {
        // Sets up the image loader used by the banner and description previews below.
        ZoomMediaUtil.initLoader();
        //设置动态折叠
        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            protected void onStateChanged(AppBarLayout appBarLayout, int verticalOffset, int state) {
                // State 0 gives a transparent bar with the light back icon; state 1 gives a white
                // bar, dark icon and visible title; other states change nothing.
                if (state == 0) {
                    if (toolbarState != 1) {
                        toolbarState = 1;
                        ImmersionBar.with(RentInfoActivity.this)
                                .titleBar(toolbar)
                                .statusBarDarkFont(true)
                                .statusBarColor(R.color.transparent)
                                .init();
                        toolbar.setNavigationIcon(R.drawable.ic_back);
                        toolbar.setBackgroundColor(ContextCompat.getColor(RentInfoActivity.this, R.color.transparent));
                        toolbar.setTitleTextColor(ContextCompat.getColor(RentInfoActivity.this, R.color.transparent));
                    }
                } else if (state == 1) {
                    if (toolbarState != 2) {
                        toolbarState = 2;
                        ImmersionBar.with(RentInfoActivity.this)
                                .titleBar(toolbar)
                                .statusBarDarkFont(true)
                                .statusBarColor(R.color.white)
                                .init();
                        toolbar.setNavigationIcon(R.drawable.back_black);
                        toolbar.setBackgroundColor(ContextCompat.getColor(RentInfoActivity.this, R.color.white));
                        toolbar.setTitleTextColor(ContextCompat.getColor(RentInfoActivity.this, R.color.black333));
                    }
                }
            }
        });
        // The toolbar starts in the state-0 look, with the title text transparent, so productName
        // shows only after the state-1 style sets a dark title colour.
        collapsingToolbar.setTitleEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.transparent));
        toolbar.setTitle(productName);

        // 初始化轮播图配置
        ViewGroup.LayoutParams bannerParams = productDetailBanner.getLayoutParams();
        // The banner is a quarter of the screen height at full width; e.g. a 1920-pixel-high
        // screen gives 480.
        bannerParams.height = JUtils.getScreenHeight() / 4;
        bannerParams.width = JUtils.getScreenWidth();
        productDetailBanner.setLayoutParams(bannerParams);
        productDetailBanner.setAutoPlay(false);
        productDetailBanner.setImageLoader(new BannerImageLoader());
        // Gives the tapped preview the banner's on-screen rectangle so the zoom view can start
        // from it; this relies on bannerPreviews matching the banner URLs.
        productDetailBanner.setOnBannerItemClickListener(position -> {
            Rect bounds = new Rect();
            productDetailBanner.getGlobalVisibleRect(bounds);
            bannerPreviews.get(position).setBounds(bounds);
            ZoomMediaUtil.previewInfos(RentInfoActivity.this, bannerPreviews, position);
        });

        // Default indicator and hint shown before data arrives; selectLeaseItem replaces them for
        // each type.
        productDetailLeaseTypeIndicator1.setVisibility(View.VISIBLE);
        productDetailLeaseTypeHint.setText("押金全免,由嘉兴银行提供授信");
        //租赁类型
        productDetailLeaseTypeRecy.setLayoutManager(new GridLayoutManager(this, 3));
        productDetailLeaseTypeRecy.setNestedScrollingEnabled(false);
        leaseTypeAdapter = new LeaseTypeAdapter();
        leaseTypeAdapter.bindToRecyclerView(productDetailLeaseTypeRecy);
        // Stores the index, updates the check marks and type views, then loads the loan type at
        // the same index; this works because leaseTypeItems and loanTypes are built in the same
        // order.
        leaseTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedTypeIndex = position;
            selectLeaseItem(adapter, position);
            applyLoanType(position);
        });

        productDetailLeaseStartMonthList.setLayoutManager(new GridLayoutManager(this, 3));
        productDetailLeaseStartMonthList.setNestedScrollingEnabled(false);
        startMonthAdapter = new LeaseStartMonthAdapter();
        startMonthAdapter.bindToRecyclerView(productDetailLeaseStartMonthList);
        // Marks every child whose ext id equals the tapped one as selected and clears the rest;
        // applyLoanType then reads the selected child to set extId, price and startMonths.
        startMonthAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(childItems!=null ){
                for (RentInfoEntity.DataBean.LoanTypeBean.ChildenBean itemBean:childItems
                     ) {
                    itemBean.setIs_select(0);
                    if(itemBean.getExt_id()==childItems.get(position).getExt_id()){
                        itemBean.setIs_select(1);
                    }
                }
                startMonthAdapter.setNewData(childItems);
            }
            applyLoanType(selectedTypeIndex);
        });

        //租赁时长
        productDetailLeaseTimeRecy.setLayoutManager(new LinearLayoutManager(this));
        productDetailLeaseTimeRecy.setNestedScrollingEnabled(false);
        leaseTimeAdapter = new LeaseTypeAdapter();
        leaseTimeAdapter.bindToRecyclerView(productDetailLeaseTimeRecy);
        // Single choice: the tapped entry, compared by identity, is checked and all others are
        // unchecked.
        leaseTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            CheckEntity entity = (CheckEntity) adapter.getItem(position);
            if (entity == null)
                return;
            for (CheckEntity item : leaseTimeItems) {
                if (item == entity)
                    item.setChecked(true);
                else
                    item.setChecked(false);
            }
            leaseTimeAdapter.notifyDataSetChanged();
        });

        //产品描述图
        productDetailDescRecy.setLayoutManager(new LinearLayoutManager(this));
        descAdapter = new ProductInfoDescAdapter();
        descAdapter.bindToRecyclerView(productDetailDescRecy);
        // Shown when the description list is empty.
        descAdapter.setEmptyView(createFullMessageView("暂无介绍"));
        // Records each thumbnail's on-screen rectangle before the preview opens, so the zoom view
        // can animate from the tapped image.
        descAdapter.setOnItemClickListener((adapter, view , position) -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Rect bounds = new Rect();
                ImageView thumbView = (ImageView) descAdapter.getViewByPosition(i, R.id.iv_desc_photo);
                thumbView.getGlobalVisibleRect(bounds);
                descPreviews.get(i).setBounds(bounds);
            }
            ZoomMediaUtil.previewInfos(this, descPreviews, position);
        });
        // Created before the first request because requestRentInfo and onDestroy both use it.
        presenter = new RentInfoPresenter(this, this);
        requestRentInfo();
    }

    /**
     * Checks the tapped item by identity and unchecks the rest, then, unless trading is off, sets
     * leaseType and the hint, button state, indicator and badge from the item's title; a title
     * matching no branch leaves all indicators hidden and leaseType unchanged.
     */
    private void selectLeaseItem(BaseQuickAdapter adapter, int position) {
        CheckEntity entity = (CheckEntity) adapter.getItem(position);
        if (entity == null) {
            return;
        }
        for (CheckEntity item : leaseTypeItems) {
            if (item == entity) {
                item.setChecked(true);
            }else {
                item.setChecked(false);
            }
        }
        leaseTypeAdapter.notifyDataSetChanged();
        // With trading off only the check marks change; leaseType, hint and button stay as they
        // were.
        if (noTrading)
            return;

        hideLeaseTypeIndicators();
        String title = entity.getTitle();
        if (TextUtils.equals(title, "部分信用租")) {
            leaseType = 1;
            // e.g. loanMoney "500" gives "实付押金500" followed by the credit note.
            productDetailLeaseTypeHint.setText("实付押金".concat(loanMoney).concat(",剩余押金银行贷款授信"));
            productDetailLeaseTypeHint.setTextColor(ContextCompat.getColor(this, R.color.colorMenhuBlue));
            productDetailAgreementLayout.setVisibility(View.VISIBLE);
            productDetailEndOfDayText.setVisibility(View.GONE);
            // A ticked agreement gives colorPrimary and an enabled button; an unticked one gives
            // colorPrimaryDark and a disabled button, the same rule as the checkbox row handler.
            if (productDetailAgreementCheckbox.isChecked()) {
                productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
            productDetailLeaseLayout.setEnabled(productDetailAgreementCheckbox.isChecked());
            productDetailLeaseTypeIndicator1.setVisibility(View.VISIBLE);
            productDetailLeaseTypeImg.setImageResource(R.drawable.gold_grade_zu);
            productDetailLeaseTypeImg.setVisibility(View.VISIBLE);

        }else  if (TextUtils.equals(title, "信用租")) {
            leaseType = 1;
            showFullWaiverHint();

            productDetailAgreementLayout.setVisibility(View.VISIBLE);
            productDetailEndOfDayText.setVisibility(View.GONE);
            if (productDetailAgreementCheckbox.isChecked()) {
                productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
            productDetailLeaseLayout.setEnabled(productDetailAgreementCheckbox.isChecked());
            productDetailLeaseTypeIndicator1.setVisibility(View.VISIBLE);
            productDetailLeaseTypeImg.setImageResource(R.drawable.gold_grade_zu);
            productDetailLeaseTypeImg.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(title, "押金租")) {
            leaseType = 2;
            showMonthlyPayHint(depositMoney);
            productDetailBottomText.setVisibility(View.VISIBLE);

            productDetailAgreementLayout.setVisibility(View.GONE);
            productDetailEndOfDayText.setVisibility(View.GONE);
            productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            productDetailLeaseLayout.setEnabled(true);
            productDetailLeaseTypeIndicator2.setVisibility(View.VISIBLE);
            productDetailLeaseTypeImg.setVisibility(View.GONE);
        } else if (title != null && title.contains("芝麻")){
            leaseType = 4;
            showCreditWaiverHint();
            productDetailBottomText.setVisibility(View.VISIBLE);
            productDetailAgreementLayout.setVisibility(View.GONE);
            productDetailEndOfDayText.setVisibility(View.GONE);
            productDetailLeaseLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            productDetailLeaseLayout.setEnabled(true);
            productDetailLeaseTypeIndicator2.setVisibility(View.VISIBLE);
            productDetailLeaseTypeImg.setImageResource(R.drawable.sesame_gold);
            productDetailLeaseTypeImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求接口 获取租机信息
     */
    private void requestRentInfo() {
        String mobile = CommUtil.getInstance().getStringPref("mobile");
        int uid = Integer.parseInt(StringUtil.defaultIfEmpty(CommUtil.getInstance().getUid(), "0"));
        // Uses the same mobile and empty-uid-to-0 rule as the other requests.
        presenter.loadRentInfo(mobile, uid, packageId);
    }

    @Override
    public void showRentInfo(RentInfoEntity rentInfo) {
        // With no data the previous content stays on screen.
        RentInfoEntity.DataBean datas = rentInfo.getData();
        if(datas==null)
            return;
        List<String> thumb = datas.getThumb();
        // Preview lists are cleared and rebuilt so their indexes match the new banner and
        // description images.
        bannerPreviews.clear();
        for (String url : thumb) {
            bannerPreviews.add(new PreViewInfo(url));
        }
        List<RentInfoEntity.DataBean.LoanTypeBean> loanType = datas.getLoan_type();
        loanTypes = (ArrayList<RentInfoEntity.DataBean.LoanTypeBean>)loanType;
        List<String> desc_imgs = datas.getDesc_imgs();
        descPreviews.clear();
        for (String url : desc_imgs) {
            descPreviews.add(new PreViewInfo(url));
        }

        String name = datas.getP_name();

        int saleNum = datas.getSale_num();
        rentDate = datas.getRent_date();
        rentMoney = datas.getRentmoney();
        depositMoney = datas.getDeposit_money();
        loanMoney = datas.getLoan_money();

        // Only the value 1 turns trading off; any other value leaves it on.
        noTrading = datas.getNo_trading() == 1;
        productDetailBanner.setViewUrls(thumb);
        productDetailName.setText(name);
        productDetailTitle.setText(rentMoney);
        productDetailSaleNum.setText("销量：".concat(String.valueOf(saleNum)));
        // Both lists are cleared before being rebuilt, so a repeated response replaces entries
        // rather than adding to them.
        if (!leaseTypeItems.isEmpty()) {
            leaseTypeItems.clear();
        }
        if (!leaseTimeItems.isEmpty()) {
            leaseTimeItems.clear();
        }
        if(loanType!=null && !loanType.isEmpty()) {
            for (int index = 0; index < loanType.size(); index++) {
                RentInfoEntity.DataBean.LoanTypeBean typeBean = loanType.get(index);
                String loan = typeBean.getName();
                CheckEntity entity = new CheckEntity();
                // The first loan type is pre-checked; attrId holds the loan type id that
                // goToNextOrder searches for.
                entity.setChecked(index==0);
                entity.setAttrId(typeBean.getId());
                entity.setTitle(loan);
                leaseTypeItems.add(entity);
            }
        }

        // Default lease-time entry; applyLoanType(0) below replaces it when the first loan type
        // has id 1 or 2.
        CheckEntity leaseTimeItemEntity = new CheckEntity();
        leaseTimeItemEntity.setChecked(true);
        leaseTimeItemEntity.setTitle(String.valueOf(rentDate).concat("个月自动续租，随时可退"));
        leaseTimeItems.add(leaseTimeItemEntity);
        leaseTypeAdapter.setNewData(leaseTypeItems);
        // Selects the first type as if tapped: leaseType and the views come from its title, and
        // extId and startMonths from its children; with no loan types applyLoanType's range check
        // returns at once.
        selectedTypeIndex=0;
        selectLeaseItem(leaseTypeAdapter,0);
        applyLoanType(0);
        leaseTimeAdapter.setNewData(leaseTimeItems);
        descAdapter.setNewData(desc_imgs);

    }

    /**
     * 有 id 为 2 的租赁类型时切换过去，再打开协议页
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void goToNextOrder() {
        // Does nothing with one or no lease types; otherwise it selects the last entry whose
        // attrId is 2, if any, and opens the agreement page either way. E.g. ids [1, 2] select
        // index 1, which sets extId to "" and startMonths to 0.
        if (leaseTypeItems.size() > 1) {
            int findIndex = -1;
            for (int i = 0; i < leaseTypeItems.size(); i++) {
                if (leaseTypeItems.get(i).getAttrId()==2)
                    findIndex = i;
            }
            if (findIndex >= 0) {
                selectLeaseItem(leaseTypeAdapter, findIndex);
                applyLoanType(findIndex);
            }
            openArgumentPage();
        }
    }

    @Override
    public void refreshStatus() {
        // Same mobile and uid rule as requestRentInfo; the current leaseType and extId go with the
        // status query.
        String mobile = CommUtil.getInstance().getStringPref("mobile");
        int uid = Integer.parseInt(StringUtil.defaultIfEmpty(CommUtil.getInstance().getUid(), "0"));
        presenter.loadAuditStatus(mobile, uid, packageId, leaseType,extId);
    }

    @Override
    public void showVerifyResult(RentInfoVeriEntity info) {
        RentInfoVeriEntity.DataBean data = info.getData();
        if(data==null)
            return;
        // The audit status code, tip and mobile go back to the presenter, which decides the next
        // step.
        int verResult = data.getAudit_stat();
        String reason = data.getAudit_tip();
        String mobile = data.getMobile();
        presenter.handleStatusResult(verResult, reason, mobile);
    }

    @Override
    public void openReadArgument() {
        Intent intent = new Intent(this, ReadArgumentActivity.class);
        // Sends packageId as an int, with the current lease type, ext id and start months for the
        // agreement page.
        intent.putExtra("package_id", packageId);
        intent.putExtra("lease_type", leaseType);
        intent.putExtra("ext_id", extId);
        intent.putExtra("ext_month", startMonths);
        startActivity(intent);
    }

    /**
     * Only calls openReadArgument, so goToNextOrder reaches the same agreement page.
     */
    private void openArgumentPage() {
        openReadArgument();
    }

    private void hideLeaseTypeIndicators() {
        productDetailLeaseTypeIndicator1.setVisibility(View.GONE);
        productDetailLeaseTypeIndicator2.setVisibility(View.GONE);
        productDetailLeaseTypeIndicator3.setVisibility(View.GONE);
    }

    /**
     * Splits the hint into three coloured parts; e.g. deposit "300" gives "支付300,租金月付", with [0,2)
     * blue, [2,5) in the second colour and [5,end) blue. The split uses the first comma, so a
     * comma inside the deposit text would move it.
     */
    private void showMonthlyPayHint(String deposit) {
        String hint = "支付".concat(deposit).concat(",租金月付");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMenhuBlue)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131100025)), 2, hint.indexOf(","), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMenhuBlue)), hint.indexOf(","), hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        productDetailLeaseTypeHint.setText(spannableStringBuilder);
    }

    /**
     * Out-of-range or negative indexes, or no loan types yet, change nothing. Id 1 takes price,
     * extId and startMonths from the last child with is_select 1, shows "0" if none is selected
     * and keeps the old extId and startMonths. Id 2 shows the package rent and clears extId and
     * startMonths. Any other id only updates the child list and the agreement row.
     */
    private void applyLoanType(int i) {
        if (loanTypes == null || i < 0 || i >= loanTypes.size()) {
            return;
        }
        childItems = loanTypes.get(i).getChilden();
        if(loanTypes.get(i).getId()==1) {
            String title = "0";
            for (RentInfoEntity.DataBean.LoanTypeBean.ChildenBean children : childItems) {
                if (children.getIs_select() == 1) {
                    extId = String.valueOf(children.getExt_id());
                    title=String.valueOf(children.getRentmoney());
                    startMonths= children.getStart_months();
                }
            }
            productDetailTitle.setText(title);

            CheckEntity leaseTimeItemEntity = new CheckEntity();
            leaseTimeItemEntity.setChecked(true);
            leaseTimeItemEntity.setTitle(String.valueOf(rentDate).concat("个月"));
            leaseTimeItems.clear();
            leaseTimeItems.add(leaseTimeItemEntity);
            leaseTimeAdapter.setNewData(leaseTimeItems);
        }else if(loanTypes.get(i).getId()==2){
            productDetailTitle.setText(rentMoney);
            extId = "";
            startMonths= 0;
            CheckEntity leaseTimeItemEntity = new CheckEntity();
            leaseTimeItemEntity.setChecked(true);
            leaseTimeItemEntity.setTitle(String.valueOf(rentDate).concat("个月自动续租，随时可退"));
            leaseTimeItems.clear();
            leaseTimeItems.add(leaseTimeItemEntity);
            leaseTimeAdapter.setNewData(leaseTimeItems);
        }
        startMonthAdapter.setNewData(childItems);
        // The activity agreement row shows only for startMonths above 1; e.g. 1 or 0 hides it.
        llStartMonthActivity.setVisibility(startMonths>1?View.VISIBLE : View.GONE);
        // Clears the tick when the row is hidden, so a stale consent does not carry over to an
        // offer that needs none.
        if(agreementChecked && startMonths<=1) {
            cbStartMonthActivityAgreement.setChecked(false);
            agreementChecked=false;
        }
    }

    /**
     * The span offsets are fixed to this 14-character hint, [0,2), [2,4) and [4,14), so changing
     * the text needs new offsets.
     */
    private void showFullWaiverHint() {
        String hint = "押金全免,由嘉兴银行提供授信";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMenhuBlue)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131100025)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMenhuBlue)), 4, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        productDetailLeaseTypeHint.setText(spannableStringBuilder);
    }

    /**
     * The span offsets are fixed to this 11-character hint, [0,7), [7,9) and [9,11), so changing
     * the text needs new offsets.
     */
    private void showCreditWaiverHint() {
        String hint = "根据芝麻信用分减免押金";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMenhuBlue)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131100025)), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMenhuBlue)), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        productDetailLeaseTypeHint.setText(spannableStringBuilder);
    }
}
