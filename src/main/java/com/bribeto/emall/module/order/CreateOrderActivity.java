/*
 * Order-confirmation screen that asks CreateOrderPresenter for a draft order, renders its shop
 * header, goods rows, total, address and delivery options, and then hands everything to
 * CashierActivity. initViews reads the Intent extras and picks createOrder or createSimpleOrder by
 * the isFrom value; showCreateOrder fills the fields that the cashier step later forwards.
 * Quantity buttons call doOrderProduct after recording clickedPosition and changeType, so
 * showDoOrderProduct can adjust the right row once the server returns the new total. The address
 * can be replaced through MyAddressActivity, whose result updates the same address fields.
 */
package com.bribeto.emall.module.order;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CreateOrderEntity;
import com.bribeto.emall.entity.CreateProductEntity;
import com.bribeto.emall.entity.DoOrderProductEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.order.adapter.CreateProductAdapter;
import com.bribeto.emall.module.order.presenter.CreateOrderPresenter;
import com.bribeto.emall.module.order.presenter.CreateOrderView;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderActivity extends BaseActivity implements CreateOrderView, PopupWindow.OnDismissListener {


    @BindView(R.id.createOrderAddAddress)
    View createOrderAddAddress;
    @BindView(R.id.createOrderHasAddress)
    View createOrderHasAddress;
    @BindView(R.id.createOrderProductRecyclerView)
    RecyclerView createOrderProductRecyclerView;


    @BindView(R.id.createOrderDeliveryText)
    TextView createOrderDeliveryText;

    @BindView(R.id.createOrderDeliveryMark)
    EditTextView createOrderDeliveryMark;
    @BindView(R.id.createOrderTotalMoney)
    TextView createOrderTotalMoney;
    @BindView(R.id.createOrderUserInfo)
    TextView createOrderUserInfo;
    @BindView(R.id.createOrderUserAddr)
    TextView createOrderUserAddr;


    /**
     * Value of the isFrom extra; "product_info" and "shopping_car" choose the request in
     * initViews, and it also decides the cid extra sent to the cashier.
     */
    private String fromType;
    private String cid;
    /**
     * Quantity from the num extra, -1 when absent; it is forwarded to the cashier as is and is not
     * changed by the quantity buttons.
     */
    private int goodsNum;
    private List<CreateProductEntity> products = new ArrayList<>();
    private CreateProductAdapter productAdapter;
    private CreateOrderPresenter presenter;
    /**
     * -1 when the shop_id extra is missing.
     */
    private int shopId;
    private String gids;
    /**
     * Total from the draft order summary, sent to the cashier; a quantity change updates only the
     * displayed total, not this field.
     */
    private String money;
    private String userName;
    private String userMobile;
    private String province;
    private String gspecId;
    private String city;
    private String area;
    private String address;
    /**
     * 0 for a decrement, 1 for an increment; set before each doOrderProduct call and read in
     * showDoOrderProduct to apply the same step locally.
     */
    private int changeType;
    /**
     * Adapter position of the row whose quantity button was pressed last.
     */
    private int clickedPosition;
    private String deliveryName;
    /**
     * Order number from the draft response, passed to the cashier as order_sn.
     */
    private String orderSn;

    /**
     * Kept so a second tap on the delivery row does not open another picker while one is showing,
     * and so onDestroy can dismiss it.
     */
    private OptionsPickerView pickerView;
    /**
     * Names offered in the delivery picker, rebuilt from each showCreateOrder response.
     */
    private List<String> deliveryNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_create_order;
    }

    @Override
    protected void initViews() {
        addActivity(this);
        setToolbarTitle("创建订单");
        setStatusBarFitsSystemWindows();
        fromType = getIntent().getStringExtra("isFrom");
        cid = getIntent().getStringExtra("cid");
        goodsNum = getIntent().getIntExtra("num", -1);
        shopId = getIntent().getIntExtra("shop_id", -1);
        gids = getIntent().getStringExtra("gids");
        String dopost = getIntent().getStringExtra("dopost");
        // When StringUtil.isEmpty reports the gspe_id extra empty, "" is stored instead of the raw
        // extra.
        gspecId = StringUtil.isEmpty(getIntent().getStringExtra("gspe_id")) ? "" : getIntent().getStringExtra("gspe_id");
        String uid = CommUtil.getInstance().getUid();
        presenter = new CreateOrderPresenter(this, this);
        // Any other or missing isFrom value requests no draft order, so showCreateOrder is not
        // called.
        if (!TextUtils.isEmpty(fromType)) {
            if (fromType.equals("product_info")) {
                // The product-detail path sends the chosen spec, cid and quantity; the cart path
                // sends shop, user, dopost and gids with two empty trailing arguments.
                presenter.createOrder(shopId, uid, dopost, gids, gspecId, cid, goodsNum);
            } else if (fromType.equals("shopping_car")) {
                presenter.createSimpleOrder(shopId, uid, dopost, gids, "", "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 25 matches the address chooser started in onViewClicked; result code 32 and
        // a true refreshAddr are both needed before the address fields are replaced.
        if (requestCode == 25 && resultCode == 32 && data != null) {
            boolean refreshAddress = data.getBooleanExtra("refreshAddr", false);
            if (refreshAddress) {
                userName = data.getStringExtra("username");
                userMobile = data.getStringExtra("userMobile");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("area");
                address = data.getStringExtra("address");
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    // When province and city are equal the name is shown once, e.g. province "A",
                    // city "A", area "B", address "C" gives "ABC"; otherwise all four are joined
                    // without separators, "ADBC" for city "D".
                    createOrderUserAddr.setText(province.equals(city) ? city.concat(area).concat(address) : province.concat(city).concat(area).concat(address));
                }
                createOrderUserInfo.setText(userName.concat(" ").concat(userMobile));
                // Swap the add-address prompt for the filled address block.
                createOrderAddAddress.setVisibility(View.GONE);
                createOrderHasAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows an options picker over deliveryNames; choosing an item stores it in deliveryName,
     * which the cashier intent later sends as delivery.
     */
    private void showDeliveryPicker() {
        if (pickerView != null && pickerView.isShowing()) {
            return;
        }
        OptionsPickerBuilder clBuilder = new OptionsPickerBuilder(this, (options1, op2, op3, v) -> {
            // Ignore an index outside deliveryNames, e.g. 0 when the list is empty.
            if (options1 < 0 || options1 >= deliveryNames.size()) {
                return;
            }
            deliveryName = deliveryNames.get(options1);
            createOrderDeliveryText.setText(deliveryNames.get(options1));
        });
        clBuilder.setTitleText("快递方式");
        clBuilder.setSubmitColor(Color.BLACK);
        clBuilder.setTitleColor(Color.BLACK);
        clBuilder.setContentTextSize(20);
        clBuilder.setOutSideCancelable(false);
        // The picker is attached to the activity's content view.
        clBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        clBuilder.setLineSpacingMultiplier(2.4F);
        // A new picker is built on each call, so it reflects the current deliveryNames.
        pickerView = clBuilder.build();
        pickerView.setPicker(deliveryNames);
        pickerView.show();
    }


    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // Dismiss an open picker so it is not left showing on the finishing activity.
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
            pickerView = null;
        }
        super.onDestroy();
    }

    /**
     * Restores full window opacity when a popup closes; setWindowAlpha(1f) also clears the dim
     * flag.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    @OnClick({R.id.createOrderAddAddress, R.id.createOrderHasAddress, R.id.createOrderDelivery, R.id.createOrderCashierDesk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.createOrderAddAddress:
            // Both address views open the same chooser; its result comes back to onActivityResult
            // with request code 25.
            case R.id.createOrderHasAddress:
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", "choose_address");
                startActivityForResult(intent, 25);
                break;
            case R.id.createOrderDelivery:
                showDeliveryPicker();
                break;
            case R.id.createOrderCashierDesk:
                if (CommUtil.getInstance().isDoubleClick()) {
                    return;
                }
                // userMobile is only set once an address is known, from the draft order or from
                // the chooser, so its emptiness serves as the has-address check.
                if (StringUtil.isEmpty(userMobile)) {
                    ToastUtils.show("请选择收货地址");
                    return;
                }
                Intent intent2 = new Intent(this, CashierActivity.class);
                intent2.putExtra("order_sn", orderSn);
                intent2.putExtra("order_title", "购买商品");
                intent2.putExtra("money", money);
                intent2.putExtra("isFrom", 301);
                intent2.putExtra("dopost", "pay");
                intent2.putExtra("shop_id", shopId);
                intent2.putExtra("gids", gids);
                intent2.putExtra("gspe_id", gspecId);
                intent2.putExtra("num", goodsNum);
                intent2.putExtra("userMobile", userMobile);
                intent2.putExtra("username", userName);
                intent2.putExtra("province", province);
                intent2.putExtra("city", city);
                intent2.putExtra("area", area);
                intent2.putExtra("address", address);
                intent2.putExtra("delivery", deliveryName);
                // Only the product-detail path sends cid "-1"; any other non-empty isFrom sends
                // cid "", and an empty isFrom sends no cid or the three empty extras at all.
                if (!TextUtils.isEmpty(fromType)) {
                    if (fromType.equals("product_info")) {
                        intent2.putExtra("cid", "-1");
                        intent2.putExtra("postscript", "");
                        intent2.putExtra("postalCode", "");
                        intent2.putExtra("code", "");
                    } else {
                        intent2.putExtra("cid", "");
                        intent2.putExtra("postscript", "");
                        intent2.putExtra("postalCode", "");
                        intent2.putExtra("code", "");
                    }
                }
                startActivity(intent2);
                // This screen finishes once the cashier starts, so going back from the cashier
                // does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        setSoftInputAdjustResize();
        createOrderProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets whether the cid extra equals "-1"; the same test decides below whether
        // gspecId is sent with quantity changes.
        productAdapter = new CreateProductAdapter("-1".equals(cid));
        productAdapter.bindToRecyclerView(createOrderProductRecyclerView);
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CommUtil.getInstance().isDoubleClick()) {
                return;
            }
            CreateProductEntity productEntity = (CreateProductEntity) adapter.getItem(position);
            // clickedPosition is only updated once the row holds a GoodsBean, so
            // showDoOrderProduct edits that same row.
            if (productEntity == null) return;
            CreateOrderEntity.DataBean.GoodsBean goodsBean = (CreateOrderEntity.DataBean.GoodsBean) productEntity.t;
            if (goodsBean == null) {
                return;
            } else {
                clickedPosition = position;
            }
            int goods_number = goodsBean.getGoods_number();
            int rec_id = goodsBean.getRec_id();
            int goods_id = goodsBean.getGoods_id();
            String uid = CommUtil.getInstance().getUid();

            switch (view.getId()) {
                case R.id.tv_product_desc:
                    // A quantity of 1 cannot go lower: goods_number 1 shows a toast and sends
                    // nothing, goods_number 3 requests 2.
                    if (goods_number < 2) {
                        ToastUtils.show(this, "商品数量已不能再减");
                        return;
                    } else {
                        // changeType is set before the request so the response handler applies the
                        // same step locally.
                        changeType = 0;
                        // The spec id is sent only when cid is "-1"; otherwise an empty string.
                        presenter.doOrderProduct(shopId, uid, "num", String.valueOf(goods_id), rec_id, goods_number - 1, "-1".equals(cid) ? gspecId : "");
                    }
                    break;
                case R.id.adapterItemPlus:
                    changeType = 1;
                    presenter.doOrderProduct(shopId, uid, "num", String.valueOf(goods_id), rec_id, goods_number + 1, "-1".equals(cid) ? gspecId : "");
                    break;
            }
        });
    }


    /**
     * Fills the screen from the draft order: total, money, orderSn, address fields or the
     * add-address prompt, delivery options and the product list. A response with null data changes
     * nothing.
     */
    @Override
    public void showCreateOrder(CreateOrderEntity entity) {
        CreateOrderEntity.DataBean data = entity.getData();
        String money;
        String companyName;
        CreateOrderEntity.DataBean.ShippingAddressBean addressBean;
        if (data != null) {
            CreateOrderEntity.DataBean.SummaryBean summary = data.getSummary();
            addressBean = data.getShipping_address();
            if (summary != null) {
                money = summary.getMoney();
                createOrderTotalMoney.setText("¥".concat(CommUtil.getInstance().formatPrice(money)));
            }
            // money becomes null when there is no summary, even though the total text keeps its
            // earlier value.
            this.money = summary != null ? summary.getMoney() : null;
            orderSn = data.getCurr_order_sn();
            // No saved address: show the add-address prompt and leave the address fields as they
            // were.
            if (addressBean == null) {
                createOrderAddAddress.setVisibility(View.VISIBLE);
                createOrderHasAddress.setVisibility(View.GONE);
            } else {
                province = addressBean.getProvince();
                city = addressBean.getCity();
                area = addressBean.getCounty();
                address = addressBean.getAddress();
                userName = addressBean.getUsername();
                userMobile = addressBean.getTel();
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    createOrderUserAddr.setText(province.equals(city) ? city.concat(area).concat(address) : province.concat(city).concat(area).concat(address));
                }
                createOrderUserInfo.setText(userName.concat(" ").concat(userMobile));
                createOrderAddAddress.setVisibility(View.GONE);
                createOrderHasAddress.setVisibility(View.VISIBLE);
            }
            // Options are rebuilt each time; when the response has none, the picker list is empty
            // and deliveryName keeps its earlier value.
            deliveryNames.clear();
            List<CreateOrderEntity.DataBean.DeliveryBean> delivery = data.getDelivery();
            if (delivery != null && !delivery.isEmpty()) {
                // The first option is preselected, so the cashier receives a delivery name
                // whenever any option exists.
                deliveryName = delivery.get(0).getName();
                createOrderDeliveryText.setText(delivery.get(0).getName());
                for (CreateOrderEntity.DataBean.DeliveryBean bean : delivery) {
                    deliveryNames.add(bean.getName());
                }
            }
            // The same list instance is handed to setNewData each time, so it is emptied first to
            // avoid duplicated rows.
            if (products != null && !products.isEmpty()) {
                products.clear();
            }

            companyName = data.getShopname();
            List<CreateOrderEntity.DataBean.GoodsBean> goods = data.getGoods();
            // shop name header followed by the goods rows
            CreateProductEntity header = new CreateProductEntity(true, companyName);
            products.add(header);
            if (goods != null && !goods.isEmpty()) {
                for (CreateOrderEntity.DataBean.GoodsBean bean : goods) {
                    CreateProductEntity productEntity = new CreateProductEntity(bean);
                    products.add(productEntity);
                }
            }
            productAdapter.setNewData(products);
        }
    }


    /**
     * Applies a confirmed quantity change: shows the server's new total, then moves the clicked
     * row's goods_number by the step in changeType rather than reading a count from the response,
     * e.g. 3 with changeType 0 becomes 2, the value that was requested.
     */
    @Override
    public void showDoOrderProduct(DoOrderProductEntity entity) {
        DoOrderProductEntity.DataBean data = entity.getData();
        if (data != null) {
            double totalMoney = data.getTotalmoney();
            // Here the total is a double formatted with formatDecimal, while the draft total is a
            // string passed to formatPrice.
            createOrderTotalMoney.setText("¥".concat(CommUtil.getInstance().formatDecimal(totalMoney)));
            CreateProductEntity productEntity = (CreateProductEntity) productAdapter.getItem(clickedPosition);
            if (productEntity == null) {
                return;
            }
            CreateOrderEntity.DataBean.GoodsBean goodsBean = (CreateOrderEntity.DataBean.GoodsBean) productEntity.t;
            if (goodsBean == null) {
                return;
            }
            int goodsNumber = goodsBean.getGoods_number();
            if (changeType == 0) {
                goodsNumber--;
            } else if (changeType == 1) {
                goodsNumber++;
            }
            goodsBean.setGoods_number(goodsNumber);
            // Only the clicked row is redrawn.
            productAdapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Exactly 1 clears FLAG_DIM_BEHIND and any other value adds it; the attributes only take
     * effect once written back with setAttributes.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

}
