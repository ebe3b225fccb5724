/*
 * A bottom-anchored dialog that cannot be cancelled by the back key or an outside touch, used to
 * choose a product's spec attributes and a quantity. The caller sets the public data, and
 * optionally the presenter and button listeners, before the view is created. onCreateView copies
 * data into fields through bindData, and initViews then fills the header and the attribute list.
 * Each attribute change from the adapter rebuilds the prompt text in refreshSpecText and, once
 * every attribute has a value, asks the presenter to load the matching spec. Minus and plus change
 * data's quantity between 1 and storeCount; the cart and pay buttons pass the shown quantity to
 * their listeners.
 */
package com.bribeto.emall.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ProductAttrEntity;
import com.bribeto.emall.module.main.adapter.GoOrderAttrAdapter;
import com.bribeto.emall.module.main.presenter.GoOrderFragmentPresenter;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ProductAttrDialogFragment extends DialogFragment {
    @BindView(R.id.attr_pic)
    ImageView attrPic;
    @BindView(R.id.attr_name)
    TextView attrName;
    @BindView(R.id.attr_price)
    TextView attrPrice;
    @BindView(R.id.attr_stock)
    TextView attrStock;
    @BindView(R.id.attr_text)
    TextView attrText;
    @BindView(R.id.attr_recyclerView)
    RecyclerView attrRecyclerView;
    @BindView(R.id.attr_num)
    TextView attrNum;
    Unbinder binding;

    /**
     * Taken from data in bindData and sent, together with the joined value ids, to
     * loadProductAttr.
     */
    private int gspeId;
    private String goodsName;//商品名
    private String goodsPrice;//商品价格
    private int storeCount;//库存
    private int userId;//用户编号
    private List<String> picUrls;//商品图片

    /**
     * Optional: while it is null, completing a selection loads nothing. It is cleared in
     * onDestroyView.
     */
    private GoOrderFragmentPresenter presenter;
    /**
     * Created again on every initViews call and given specAttrs through setNewData.
     */
    public GoOrderAttrAdapter adapter;
    private JoinGwcClickListener joinCartListener;
    private PayClickListener payListener;

    /**
     * Must be assigned before the view is created. Quantity changes are written into this object's
     * num, so the caller's object sees them. It is set to null in onDestroyView.
     */
    public ProductAttrEntity.DataBean data;
    /**
     * Cleared and refilled by bindData before initViews passes it to the adapter.
     */
    private List<ProductAttrEntity.DataBean.SpeAttrBean> specAttrs = new ArrayList<>();

    /**
     * 加载商品规格属性
     */
    private void refreshSpecText(int refreshFlag) {
        // For each attribute in the adapter's list, the first value with selected == 1 counts as
        // chosen. Names of attributes with no chosen value, and the chosen values and their ids,
        // are joined with commas.
        StringBuilder unselectedNames = new StringBuilder(); // 未选
        StringBuilder selectedValues = new StringBuilder(); // 已选
        StringBuilder selectedIds = new StringBuilder();
        List<ProductAttrEntity.DataBean.SpeAttrBean> speAttrs = adapter.getData();
        int id;
        boolean selected;
        String val;
        // Each flag stays 1 until its first item is appended, so commas go only between items.
        int firstUnselected = 1;
        int firstSelected = 1;
        for (int i = 0; i < speAttrs.size(); i++) {
            String attr = speAttrs.get(i).getName();

            selected = false;
            val = "";
            id = 0;
            for (ProductAttrEntity.DataBean.SpeAttrBean.ValsBean vals : speAttrs.get(i).getVals()) {
                id = vals.getId();
                if (vals.getSelected() == 1) {
                    selected = true;
                    val = vals.getVal();
                    break;
                }
            }
            // Example: Color "red" (id 12) selected and Size unselected gives "请选择 Size". Once
            // Size "L" (id 30) is also picked, it shows "已选择 red,L" and selectedIds is "12,30".
            if (!selected) {
                if (firstUnselected == 1) {
                    unselectedNames.append(attr);
                    firstUnselected = 0;
                } else {
                    unselectedNames.append(",");
                    unselectedNames.append(attr);
                }
            } else {
                if (firstSelected == 1) {
                    selectedValues.append(val);
                    selectedIds.append(String.valueOf(id));
                    firstSelected = 0;
                } else {
                    selectedValues.append(",");
                    selectedValues.append(val);
                    selectedIds.append(",");
                    selectedIds.append(String.valueOf(id));
                }
            }
        }
        // Any unselected attribute takes priority, and no load happens then. With an empty
        // attribute list both builders stay empty, and the text is left as it was.
        if (!TextUtils.isEmpty(unselectedNames)) {
            attrText.setText("请选择 ".concat(unselectedNames.toString()));
        } else if (!TextUtils.isEmpty(selectedValues)) {//当前已选的所有属性值
            attrText.setText("已选择 ".concat(selectedValues.toString()));

            // initViews passes 0, so opening with every attribute already chosen only sets the
            // text; adapter changes pass 1, which triggers the load.
            if (refreshFlag == 1 && presenter != null) {//如果属性值全部已选择后（refreshFlag=1）,加载一次属性选择对应的商品属性编号等数据
                String uid = CommUtil.getInstance().getUid();
                presenter.loadProductAttr(userId, uid, gspeId, selectedIds.toString(), "get_specs");
            }
        }
    }

    /**
     * Needs the ButterKnife bindings and the bindData fields in place, because it writes to the
     * bound views and reads those fields.
     */
    private void initViews() {
        if (data != null) {
            // When data is null the layout's own text stays in attrNum, and onViewClicked later
            // parses that text as an int.
            attrNum.setText(String.valueOf(data.getNum()));
        }
        attrName.setText(goodsName);
        attrPrice.setText("¥".concat(CommUtil.getInstance().formatPrice(goodsPrice)));
        attrStock.setText("库存".concat(String.valueOf(storeCount)).concat("件"));

        // Only the first picture is shown.
        if (picUrls != null && !picUrls.isEmpty()) {
            Glide.with(getContext()).load(picUrls.get(0))
                    .placeholder(R.drawable.default_goods_no_bg).error(R.drawable.default_goods_no_bg)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(attrPic);
        }

        // The list never scrolls vertically by itself.
        attrRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new GoOrderAttrAdapter();
        adapter.bindToRecyclerView(attrRecyclerView);
        adapter.setNewData(specAttrs);

        // Every attribute change refreshes with flag 1, so a completed selection loads the spec.
        adapter.setAttrListener(new GoOrderAttrAdapter.NotifPopAttrListener() {
            @Override
            public void onAttrChanged() {
                refreshSpecText(1);
            }
        });

        refreshSpecText(0);
    }

    /**
     * Null data changes nothing, so fields keep their earlier values.
     */
    public void bindData(ProductAttrEntity.DataBean data) {
        if (data != null) {
            if (!specAttrs.isEmpty()) {
                specAttrs.clear();
            }
            // Kept for the loadProductAttr call once all attributes are selected.
            gspeId = data.getGspe_id();//规格属性编号
            List<ProductAttrEntity.DataBean.SpeAttrBean> speAttrs = data.getSpe_attr();
            if (speAttrs != null && !speAttrs.isEmpty()) {
                specAttrs.addAll(speAttrs);

                boolean first = true;
                StringBuilder attrText = new StringBuilder();
                for (int i = 0; i < speAttrs.size(); i++) {
                    String attr = speAttrs.get(i).getName();
                    if (first) {
                        attrText.append(attr);
                        first = false;
                    } else {
                        attrText.append(",");
                        attrText.append(attr);
                    }
                }
            }

            // Without goods the name, price, stock and pictures keep their previous values; a
            // storeCount still at 0 makes plus refuse every increase.
            ProductAttrEntity.DataBean.GoodsBean goodsBean = data.getGoods();
            if (goodsBean != null) {
                goodsName = goodsBean.getGoods_name();
                goodsPrice = goodsBean.getGoods_price();
                storeCount = goodsBean.getStore_count();
                picUrls = goodsBean.getGoods_img_url();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area; base_dialog supplies the theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.base_dialog);//设置dialogfragment样式
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_dialog_fragment_attr, container);
        binding = ButterKnife.bind(this, contentView);
        // Read before initViews, because loadProductAttr sends userId.
        userId = CommUtil.getInstance().getDefaultShopId();
        // bindData must run before initViews, which reads the fields it fills.
        bindData(data);
        initViews();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        // binding is null if the view was never created.
        if (binding != null) binding.unbind();
        KLog.d("public void onDestroyView()");
        // After this, presenter and data must be set again before the view is rebuilt; otherwise
        // attrNum keeps the layout's text and no spec load happens.
        presenter = null;
        data = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        dialog.setCancelable(false);//返回键不能取消dialog
        dialog.setCanceledOnTouchOutside(false);//点击外部不能dismiss掉dialog
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width, content height and bottom gravity make the dialog sit as a sheet along
            // the screen's bottom.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);//设置dialog的位置在底部
            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.attr_close, R.id.join_cart, R.id.pay, R.id.minus, R.id.plus})
    public void onViewClicked(View view) {
        // Parsed on every click, close included, so attrNum must always hold an integer.
        String numStr = attrNum.getText().toString();
        int num = Integer.parseInt(numStr);
        switch (view.getId()) {
            case R.id.attr_close:
                this.dismiss();
                break;
            case R.id.join_cart:
                if (joinCartListener != null) joinCartListener.onJoinCartClick(num);
                break;
            case R.id.pay:
                if (payListener != null) payListener.onPayClick(num);
                break;
            case R.id.minus:
                // The check uses the shown number while the change goes to data.num; these agree
                // because attrNum is only ever written from data.num. For example, 3 becomes 2,
                // and 1 shows a toast.
                if (num > 1) {
                    if (data != null) {
                        data.setNum(data.getNum() - 1);
                        attrNum.setText(String.valueOf(data.getNum()));
                    }
                } else {
                    ToastUtils.show("不能再少了");
                }
                break;
            case R.id.plus:
                // For example, with storeCount 5, a quantity of 4 becomes 5, and a quantity of 5
                // shows a toast.
                if (num < storeCount) {
                    if (data != null) {
                        data.setNum(data.getNum() + 1);
                        attrNum.setText(String.valueOf(data.getNum()));
                    }
                } else {
                    ToastUtils.show("已到达上线库存");
                }
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void setPresenter(GoOrderFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setJoinCartListener(JoinGwcClickListener joinCartListener) {
        this.joinCartListener = joinCartListener;
    }

    public void setPayListener(PayClickListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Receives the quantity shown when the cart button is clicked.
     */
    public interface JoinGwcClickListener {
        void onJoinCartClick(int num);
    }

    /**
     * Receives the quantity shown when the pay button is clicked.
     */
    public interface PayClickListener {
        void onPayClick(int num);
    }

}
