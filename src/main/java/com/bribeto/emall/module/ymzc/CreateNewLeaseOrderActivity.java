/*
 * Shows the confirmation screen for a lease package and turns it into an order. initViews reads
 * the package id, lease type and extension extras; initData then creates the presenter and
 * requests the order details, which come back through showOrderMessage. showOrderMessage fills the
 * views, picks the layout for lease type 1 or 2, and stores the store's address, phone and
 * coordinates for the map and copy actions. The agreement checkbox gates the pay button, which
 * submits the order; showLeaseOrder then either asks for emergency contacts or opens the payment
 * screen that matches the lease type. A payment-success event on EventBus closes the screen.
 */
package com.bribeto.emall.module.ymzc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CreateNewLeaseOrderEntity;
import com.bribeto.emall.entity.CreateOrderMsgEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzc.presenter.CreateNewLeaseOrderPresenter;
import com.bribeto.emall.module.ymzc.presenter.CreateNewLeaseOrderView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.ReadContactDialogFragment;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CreateNewLeaseOrderView, so the presenter delivers its results through the public
 * callback methods below instead of through return values.
 */
public class CreateNewLeaseOrderActivity extends BaseActivity implements CreateNewLeaseOrderView {

    /**
     * ButterKnife binds these views from the layout returned by getLayoutId; some use raw numeric
     * ids, others R.id constants.
     */
    @BindView(2131362201)
    ImageView createLeaseMsgPic;
    @BindView(2131362214)
    TextView createNewFirstRent;
    @BindView(2131362215)
    RelativeLayout createNewFirstRentLayout;
    @BindView(2131362233)
    ImageView createNewLeaseOrderLocation;
    @BindView(2131362226)
    CheckBox createNewOrderAgreementCheckbox;
    @BindView(2131362240)
    LinearLayout createNewOrderBankLayout;
    @BindView(2131362241)
    TextView createNewOrderBizAddress;
    @BindView(2131362242)
    TextView createNewOrderBizMobile;
    @BindView(2131362243)
    TextView createNewOrderBizName;
    @BindView(2131362248)
    TextView createNewOrderDepositAmount;
    @BindView(2131362249)
    LinearLayout createNewOrderDepositLayout;
    @BindView(2131362250)
    TextView createNewOrderLoanAgreement;
    @BindView(2131362252)
    TextView createNewOrderLoanAmount;
    @BindView(2131362253)
    View createNewOrderNormalTypeLayout;
    @BindView(2131362258)
    TextView createNewOrderPayBalance;
    @BindView(2131362259)
    LinearLayout createNewOrderPayLayout;
    @BindView(2131362260)
    TextView createNewOrderPayText;
    @BindView(2131362262)
    TextView createNewOrderPayfirstHint;
    @BindView(2131362263)
    TextView createNewOrderProduct;
    @BindView(2131362268)
    TextView createNewOrderProductType;
    @BindView(2131362269)
    TextView createNewOrderRent;
    @BindView(2131362270)
    TextView createNewOrderRentHint;
    @BindView(2131362272)
    TextView createNewOrderRepayTime;
    /**
     * In the type 1 layout this holds the deposit explanation and the "查看违约风险" link built by
     * showRiskText.
     */
    @BindView(R.id.create_ymzc_order_loc_mobile)
    TextView createNewOrderRisk;
    @BindView(R.id.create_ymzc_order_loc_name)
    TextView createNewOrderServiceBank;
    @BindView(2131362275)
    TextView createNewOrderTime;
    @BindView(2131362277)
    TextView createNewOrderTimeHint;
    @BindView(2131362279)
    TextView createNewOrderType;

    /**
     * Application label, set in initData and passed to the Baidu and web map URI builders.
     */
    private String appName;
    /**
     * Store address from the order details; used as the destination text by all three map methods.
     */
    private String deptAddress;
    private ReadContactDialogFragment contactDialog;
    /**
     * Store latitude and longitude start at 0.0 and change only when the order details carry a
     * non-empty coordinate string.
     */
    private double latitude;
    /**
     * Selects the layout in showOrderMessage and the payment screen in showLeaseOrder; it defaults
     * to 1 when the extra is absent. A value other than 1 or 2 changes no visibility and opens no
     * payment screen.
     */
    private int leaseType;
    private String deptTel;
    private double longitude;
    private int packageId;
    private CreateNewLeaseOrderPresenter presenter;

    /**
     * The "" initial value is replaced in initViews by getStringExtra, which returns null when the
     * extra is missing.
     */
    private String extId = "";
    /**
     * Only forwarded to the payment screens as the "ext_month" extra.
     */
    private int extMonth = 0;

    /**
     * Modal explanation of default risk. A touch outside does not close it, but the back key does
     * because it stays cancelable; the confirm button also dismisses it.
     */
    @SuppressLint("SetTextI18n")
    private void showRiskDialog() {
        Dialog alertDialog = new Dialog(this, R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_alert, null);
        alertDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 50 px of side padding on the decor view keeps the match-parent content away from the
        // screen edges.
        alertDialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        alertDialog.show();

        TextView title = dialogView.findViewById(R.id.tv_title);
        TextView content = dialogView.findViewById(R.id.tv_content);
        // Left gravity keeps the numbered multi-line text readable.
        content.setGravity(Gravity.LEFT);
        dialogView.findViewById(R.id.iv_title_img).setVisibility(View.GONE);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);
        confirm.setVisibility(View.VISIBLE);
        title.setText("违约风险");
        content.setText("在您租赁使用期间，若不及时缴纳租金或不按时归还车辆时将产生以下影响：" +
                "\n\n1.逾期缴纳租金，将产生一笔银行贷款逾期缴纳记录。" +
                "\n\n2.上报中国人民银行征信中心客户违约信息。");
        confirm.setText("我已了解");
        confirm.setOnClickListener(view -> alertDialog.dismiss());
    }

    /**
     * 清除控件文字的点击高亮颜色
     */
    private void clearHighlight(View view) {
        // Views that are not TextViews are ignored; for a TextView the tap highlight becomes
        // transparent so the link area does not stay tinted after the dialog opens.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Opens the agreement viewer with the given sign value and URL as extras.
     */
    private void startLookArgu(String sign, String url) {
        Intent intent = new Intent(this, LookArguActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Requests the loan signing file for the current member, shop, package and lease type.
     */
    private void fetchSignFile() {
        String memberId = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadLeaseArgumentUrl(memberId, shopId, packageId, leaseType, "getfile");
    }

    /**
     * Same request as fetchSignFile but through the overload that takes the extra "5" argument.
     */
    private void fetchAgreementFile() {
        String memberId = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadLeaseArgumentUrl(memberId, shopId, packageId, leaseType, "5", "getfile");
    }

    /**
     * setText runs before append, so each call replaces the text and the link is never added twice
     * when order details are rendered again.
     */
    private void showRiskText() {
        SpannableString clickableSpan = new SpannableString("查看违约风险");
        // The span covers the whole appended string, so any tap on the link text opens the risk
        // dialog.
        clickableSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                clearHighlight(view);
                showRiskDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(CreateNewLeaseOrderActivity.this, R.color.colorPrimary));//设置可点击文字的颜色
                ds.setUnderlineText(false);
            }
        }, 0, clickableSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        createNewOrderRisk.setText("说明：银行根据用户信用，代用户向平台缴纳车辆押金。退租后平台将归还并结束押金贷款。");
        createNewOrderRisk.append(clickableSpan);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        createNewOrderRisk.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void openBaiduMap(BDLocation bdLocation) {
        // The origin comes from the device location (latitude, longitude, street, city); the
        // destination comes from the stored store coordinates and address.
        String mapUri = OpenLocalMapUtil.getBaiduMapUri(String.valueOf(bdLocation.getLatitude()),
                String.valueOf(bdLocation.getLongitude()),
                bdLocation.getStreet(),
                String.valueOf(longitude),
                String.valueOf(latitude),
                deptAddress,
                bdLocation.getCity(), appName);
        Intent intent = null;
        try {
            // Parses the URI with flags 0 into an intent for the Baidu map app.
            intent = Intent.parseUri(mapUri, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        // Sets status-bar fitting as a side effect before the layout id is returned.
        setStatusBarFitsSystemWindows();
        return R.layout.activity_create_new_lease_order;
    }

    @Override
    public void showArgumentUrl(String url) {
        // Both agreement links end here and open the viewer with sign "lease-sign".
        startLookArgu("lease-sign", url);
    }

    @Override
    protected void initViews() {

        addActivity(this);
        setToolbarTitle("创建订单");
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // These extras must be read before initData, because every presenter request sends
        // packageId, leaseType and extId.
        packageId = getIntent().getIntExtra("package_id", 0);
        leaseType = getIntent().getIntExtra("lease_type", 1);
        extId = getIntent().getStringExtra("ext_id");
        extMonth = getIntent().getIntExtra("ext_month", 0);
    }


    @Override
    protected void onDestroy() {
        // Presenter cleanup and popup dismissal run before EventBus unregistration, and
        // super.onDestroy runs last.
        presenter.onDestroy();
        presenter.dismissPopups();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread, so finish is called safely when a RentCarCreateOrderPaySuccess
     * event is posted; the screen closes once payment succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RentCarCreateOrderPaySuccess event) {
        finish();
    }

    /**
     * Kept as a field and set only for lease type 2 when both amounts are present; otherwise it
     * keeps any earlier value.
     */
    private String totalAmount;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.create_newOrder_deposit_layout_sure, R.id.create_newOrder_bizname_layout,
            R.id.create_newOrder_post_info_layout, R.id.create_newOrder_pay_layout,
            R.id.create_newOrder_loan_agreement, R.id.create_newOrder_post_info_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_newOrder_deposit_layout_sure:
                //同意协议
                createNewOrderAgreementCheckbox.setChecked(!createNewOrderAgreementCheckbox.isChecked());
                if (createNewOrderAgreementCheckbox.isChecked()) {
                    createNewOrderPayLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    createNewOrderPayLayout.setEnabled(true);
                } else {
                    createNewOrderPayLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E5E5E5));
                    createNewOrderPayLayout.setEnabled(false);
                }
                break;
            case R.id.create_newOrder_bizname_layout:
                // Copies the store phone; deptTel stays null until the order details have arrived.
                presenter.copyText(deptTel);
                break;
            case R.id.create_newOrder_post_info_layout:
                // Map navigation starts with a location permission request handled by the
                // presenter.
                presenter.requestLocationPermission();
                break;
            case R.id.create_newOrder_pay_layout:
                // Rapid repeated taps are dropped so one tap cannot submit the order twice.
                if (CommUtil.getInstance().isDoubleClick()) {
                    return;
                }
                // A second guard that blocks submission when the agreement has not been accepted,
                // whatever the enabled state of the layout.
                if (!createNewOrderAgreementCheckbox.isChecked()) {
                    ToastUtils.show("您当前未授权协议");
                    return;
                }
                //创建订单
                String memberId = CommUtil.getInstance().getUid();
                int shopId = CommUtil.getInstance().getDefaultShopId();
                // Uses the action "xd", where the request in initData uses "info"; member, shop,
                // package, type and extId are the same.
                presenter.loadLeaseOrder(memberId, shopId, packageId, leaseType, "xd", extId);
                break;
            case R.id.create_newOrder_loan_agreement:
                fetchSignFile();
                break;
            case R.id.create_newOrder_post_info_text:
                fetchAgreementFile();
                break;
        }
    }

    /**
     * Creates the presenter, so any method that uses it depends on this having run, and then asks
     * for the order details with action "info".
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        PackageManager packageManager = getPackageManager();
        appName = getApplicationInfo().loadLabel(packageManager).toString();
        presenter = new CreateNewLeaseOrderPresenter(this, this);
        String memberId = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.createOrder(memberId, shopId, packageId, leaseType, "info", extId);
    }

    @Override
    public void onContactSaved() {
        // contactDialog is set only when showLeaseOrder asked for emergency contacts, hence the
        // null check.
        if (contactDialog != null) {
            contactDialog.dismiss();
        }
    }

    @Override
    public void showLocation(BDLocation location) {
        // Same origin and destination arguments as openBaiduMap, but it builds a web URL that any
        // app handling ACTION_VIEW can open.
        String url = OpenLocalMapUtil.getWebMapUri(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                location.getStreet(),
                String.valueOf(longitude),
                String.valueOf(latitude),
                deptAddress,
                location.getCity(), appName);
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent1);
    }

    @Override
    public void showOrderMessage(CreateOrderMsgEntity entity) {
        // Each section (store, money, rent, loan) is checked for null separately; a missing
        // section leaves its views as they were and its locals null.
        CreateOrderMsgEntity.DataBean data = entity.getData();
        if (data != null) {
            CreateOrderMsgEntity.DataBean.DeptBean dept = data.getDept();
            CreateOrderMsgEntity.DataBean.LoanBean loan = data.getLoan();
            CreateOrderMsgEntity.DataBean.MoneyBean money = data.getMoney();
            CreateOrderMsgEntity.DataBean.RentBean rent = data.getRent();

            if (dept != null) {
                deptAddress = dept.getAddress();
                deptTel = dept.getTel();
                String deptName = dept.getName();
                String coordinate = dept.getCoordinate();
                // The coordinate is split on a comma with index 0 as latitude and index 1 as
                // longitude, e.g. "30.5,114.3" gives latitude 30.5 and longitude 114.3.
                if (!TextUtils.isEmpty(coordinate)) {
                    String[] split = coordinate.split(",");
                    longitude = Double.parseDouble(split[1]);
                    latitude = Double.parseDouble(split[0]);
                }
                createNewOrderBizName.setText(deptName);
                createNewOrderBizMobile.setText(deptTel);
                createNewOrderBizAddress.setText(deptAddress);
            }
            //金额
            String deposit_money = null;
            String rentmoney = null;
            if (money != null) {
                deposit_money = money.getDeposit_money();
                rentmoney = money.getRentmoney();
                createNewOrderRent.setText("¥".concat(rentmoney));
            }
            //商品
            String rentDate = null;
            if (rent != null) {
                final String thumb = rent.getThumb();
                // rent_date becomes text reused twice, e.g. 12 gives "12个月" here and "最大合同期12个月"
                // in the time hint.
                rentDate = String.valueOf(rent.getRent_date());
                String name = rent.getName();
                createNewOrderProduct.setText(name);
                createNewOrderTime.setText(rentDate+"个月");
                // Placeholder and error use the same default image; DiskCacheStrategy.DATA caches
                // the fetched source data rather than the transformed result.
                Glide.with(CreateNewLeaseOrderActivity.this)
                        .load(thumb)
                        .placeholder(R.drawable.ic_public_default_img_small)
                        .error(R.drawable.ic_public_default_img_small)
                        .centerCrop()
                        //硬盘缓存
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(createLeaseMsgPic);
            }
            String type = null;
            String repayMonth = null;
            String loanAmount = null;
            String bank = null;
            if (loan != null) {
                type = loan.getType();
                // Loan months and deposit amount feed the type 1 repayment-time and loan-amount
                // views.
                repayMonth = String.valueOf(loan.getRent_date());
                loanAmount = loan.getDeposit_money();
                bank = loan.getBank();
                createNewOrderType.setText(type);
            }
            // Type 1: the bank pays the deposit, so the bank section, risk text and loan agreement
            // link are shown, the deposit section is hidden, and the balance shows rent only.
            if (leaseType == 1) {
                showRiskText();
                createNewOrderRisk.setVisibility(View.VISIBLE);
                createNewOrderBankLayout.setVisibility(View.VISIBLE);
                createNewOrderDepositLayout.setVisibility(View.GONE);
                createNewOrderLoanAgreement.setVisibility(View.VISIBLE);
                // The pay layout starts disabled; only toggling the agreement checkbox enables it.
                createNewOrderPayLayout.setEnabled(false);
                createNewOrderServiceBank.setText(bank);
                createNewOrderRepayTime.setText(repayMonth+"个月");
                createNewOrderLoanAmount.setText(loanAmount+"元");
                createNewOrderNormalTypeLayout.setVisibility(View.VISIBLE);
                createNewOrderPayfirstHint.setVisibility(View.GONE);
                createNewFirstRentLayout.setVisibility(View.GONE);
                createNewOrderPayBalance.setText("¥" + rentmoney);
                createNewOrderRentHint.setText("租金按月收取，不满一月按整月计算，续租金额不变");
                createNewOrderTimeHint.setText("租赁商品随时可退，最大合同期"+rentDate+"个月");
            } else if (leaseType == 2) {
                createNewOrderRisk.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(rentmoney) && !TextUtils.isEmpty(deposit_money)) {
                    // Adds rent and deposit before formatting, e.g. "300" and "1000" give 1300.0,
                    // passed to formatDecimal; both strings must be non-empty.
                    totalAmount = CommUtil.getInstance().formatDecimal(Double.parseDouble(rentmoney) + Double.parseDouble(deposit_money));
                }
                createNewOrderLoanAgreement.setVisibility(View.GONE);
                createNewOrderPayLayout.setEnabled(false);
                // A null or empty totalAmount shows only "¥".
                createNewOrderPayBalance.setText("¥".concat(TextUtils.isEmpty(totalAmount) ? "" : totalAmount));
                createNewOrderDepositAmount.setText("¥"+ deposit_money);
                createNewOrderBankLayout.setVisibility(View.GONE);
                createNewOrderDepositLayout.setVisibility(View.VISIBLE);
                createNewOrderPayfirstHint.setVisibility(View.GONE);
                createNewFirstRentLayout.setVisibility(View.GONE);
                createNewOrderRentHint.setText("租金按月收取，不满一月按整月计算，续租金额不变");
                createNewOrderTimeHint.setText("租赁商品随时可退，最大合同期"+rentDate+"个月");
            }
        }
    }

    @Override
    public void openAmap(BDLocation bdLocation) {
        // The current position and the stored store coordinates both go through bd09ToGcj02 before
        // the Amap URI is built; for each point the result is passed index 1 first, then index 0.
        double[] doubles1 =OpenLocalMapUtil.bd09ToGcj02(bdLocation.getLatitude(), bdLocation.getLongitude());
        double[] doubles2 = OpenLocalMapUtil.bd09ToGcj02(longitude, latitude);
        String url = OpenLocalMapUtil.getGaodeMapUri(String.valueOf(doubles1[1]),
                String.valueOf(doubles1[0]),
                String.valueOf(doubles2[1]),
                String.valueOf(doubles2[0]),
                bdLocation.getStreet(),
                deptAddress);

        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        // Setting the package sends the intent only to the Amap app instead of any ACTION_VIEW
        // handler.
        intent1.setPackage(OpenLocalMapUtil.AMAP_PACKAGE);
        intent1.setData(Uri.parse(url));
        startActivity(intent1);

    }

    @Override
    public void showLeaseOrder(CreateNewLeaseOrderEntity entity) {
        // Handles the reply to the order submission.
        CreateNewLeaseOrderEntity.DataBean data = entity.getData();
        if (data != null) {
            String showUrgent = data.getShow_urgent();
            // A show_urgent of "1" means emergency contacts are needed first, so no payment screen
            // opens in this branch; onContactSaved later closes the dialog.
            if (TextUtils.equals("1", showUrgent)) {
                contactDialog = ReadContactDialogFragment.newInstance();
                contactDialog.show(getSupportFragmentManager(), "dialog");
                // The listener's parameters are reordered for the presenter: name2, then name1,
                // then phone, then name3.
                contactDialog.setAddListener((name1, name2, name3, phone) ->
                        presenter.addUrgentContacts(CommUtil.getInstance().getUid(),
                        CommUtil.getInstance().getDefaultShopId(), name2, name1, phone, name3)

                );
            } else {
                if (leaseType == 1) {
                    // Type 1 goes to the bank payment screen with the order number, amount and
                    // extension months.
                    Intent intent1 = new Intent(this, BankPayActivity.class);
                    intent1.putExtra("order_sn", data.getOrder_sn());
                    intent1.putExtra("money", data.getMoney());
                    intent1.putExtra("ext_month", extMonth);
                    startActivity(intent1);
                } else if (leaseType == 2) {
                    // Type 2 goes to the general cashier with a fixed title, the lease type as
                    // "loan_type", "isFrom" 101 and "dopost" "pay", plus the order number, amount
                    // and extension months.
                    Intent intent = new Intent(this, CashierActivity.class);
                    intent.putExtra("order_sn", data.getOrder_sn());
                    intent.putExtra("order_title", "租车订单支付");
                    intent.putExtra("money", data.getMoney());
                    intent.putExtra("loan_type", leaseType);
                    intent.putExtra("isFrom", 101);
                    intent.putExtra("dopost", "pay");
                    intent.putExtra("ext_month", extMonth);
                    startActivity(intent);
                }
            }
        }
    }
}
