/*
 * Shows the lease agreement pages and a list of checkboxes that must be ticked before a lease
 * order can be created. initViews reads the package, lease type, ext id and month extras. initData
 * prepares the checkbox list and asks the presenter for the agreement, which arrives in
 * showArgument. That method fills the checkboxes, builds agreement tabs and pages according to
 * lease type, and starts a 5-second countdown. The presenter reports each tick to showCountdown
 * and then calls onCountdownFinished, which shows the checkbox list. The footer button opens
 * CreateNewLeaseOrderActivity only when no box is unticked, and a RentCarCreateOrderPaySuccess
 * event closes this screen.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.ReadArgumentEntity;
import com.bribeto.emall.module.order.adapter.OrderFragmentAdapter;
import com.bribeto.emall.module.ymzc.adapter.ReadArgumentAdapter;
import com.bribeto.emall.module.ymzc.fragment.ReadLeaseArgumentFragment;
import com.bribeto.emall.module.ymzc.presenter.ReadArgumentPresenter;
import com.bribeto.emall.module.ymzc.presenter.ReadArgumentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadArgumentActivity extends BaseActivity implements ReadArgumentView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cuntDown)
    TextView cuntDown;

    private ReadArgumentAdapter adapter;
    private ReadArgumentPresenter presenter;

    private ArrayList<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private int packageId;
    /**
     * Defaults to 1 when the extra is missing. A value of 1 gives two agreement pages, 2 gives
     * one, and any other value gives none.
     */
    public int leaseType;
    /**
     * Becomes null if the extra is missing, and is passed unchanged to the presenter and to the
     * next screen.
     */
    private String extId = "";
    private int extMonth = 0;

    @Override
    protected int getLayoutId() {
        setStatusBarFitsSystemWindows();
        return R.layout.activity_read_argument;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("阅读协议");
        setStatusBarFitsSystemWindows();
        EventBus.getDefault().register(this);
        packageId = this.getIntent().getIntExtra("package_id", 0);
        leaseType = this.getIntent().getIntExtra("lease_type", 1);
        extId = this.getIntent().getStringExtra("ext_id");
        extMonth = this.getIntent().getIntExtra("ext_month", 0);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        fragments = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RentCarCreateOrderPaySuccess event){
        // Closes this screen once the order created from it has been paid, so going back does not
        // return here.
        finish();
    }


    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 2-pixel divider with a 60-pixel left inset between checkbox rows. Change
        // animations are also switched off, so notifyItemChanged on a toggled row rebinds it in
        // place without a cross-fade.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_ee))
                .size(2)
                .margin(60, 0)
                .build());
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new ReadArgumentAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // The footer is the continue button built by createFooterView.
        adapter.setFooterView(createFooterView());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Tapping either the box or its label toggles check: 1 becomes 0, and 0 or any
                // other value becomes 1.
                case R.id.item_read_argument_check:
                case R.id.item_read_argument_view:
                    ReadArgumentEntity.DataBean.CheckboxBean item = (ReadArgumentEntity.DataBean.CheckboxBean) adapter.getItem(position);
                    if (item == null) {
                        // getItem returns null for a position outside the data; such a tap is
                        // ignored.
                        return;
                    }
                    item.setCheck(item.getCheck() == 1 ? 0 : 1);
                    // this.adapter names the field, because the lambda's own adapter parameter
                    // hides it.
                    this.adapter.notifyItemChanged(position);
                    break;
            }
        });

        presenter = new ReadArgumentPresenter(this, this);
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // The response comes back in showArgument.
        presenter.loadArgument(uid, shopId, packageId, leaseType, extId);

    }

    @Override
    public void showArgument(ReadArgumentEntity model) {
        ReadArgumentEntity.DataBean dataBean = model.getData();
        // A response without data builds no tabs and never starts the countdown, so
        // onCountdownFinished is never reached.
        if (dataBean != null) {
            List<String> url = dataBean.getUrl();
            List<ReadArgumentEntity.DataBean.CheckboxBean> checkbox = dataBean.getCheckbox();
            adapter.setNewData(checkbox);

            // Missing URLs give pages with an empty string instead of failing.
            boolean argumentExist = url != null && !url.isEmpty();
            switch (leaseType) {
                case 1:
                    // Titles and fragments are appended in matching order, so entry n of each
                    // describes the same page.
                    titles.add("租赁协议");
                    titles.add("嘉兴银行贷款合同");
                    tablayout.addTab(tablayout.newTab());
                    tablayout.addTab(tablayout.newTab());

                    fragments.add(ReadLeaseArgumentFragment.newInstance(argumentExist ? url.get(0) : ""));
                    // Worked case: with one URL, the first page gets url[0] and the second gets an
                    // empty string; with no URLs, both pages get an empty string.
                    fragments.add(ReadLeaseArgumentFragment.newInstance(argumentExist && url.size() > 1 ? url.get(1) : ""));
                    break;
                case 2:
                    titles.add("租赁协议");
                    tablayout.addTab(tablayout.newTab());
                    fragments.add(ReadLeaseArgumentFragment.newInstance(argumentExist ? url.get(0) : ""));
                    break;
                default:
                    break;
            }

            // This local adapter hides the checkbox adapter field for the rest of the method.
            OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments);
            adapter.setTitles(titles);
            viewpager.setAdapter(adapter);
            // setupWithViewPager rebuilds the tab strip from the pager adapter, replacing the tabs
            // added above and taking labels from titles.
            tablayout.setupWithViewPager(viewpager);

            // The checkbox list appears only when this countdown ends in onCountdownFinished.
            presenter.startCountdown(5);
        }
    }


    private View createFooterView() {
        TextView textView = new TextView(this);
        textView.setText("知晓并同意，下一步");
        textView.setWidth(JUtils.getScreenWidth());
        textView.setHeight(getResources().getDimensionPixelSize(R.dimen.dimen_50));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        textView.setOnClickListener(view -> {

            // An empty checkbox list passes this check, so the user can continue without ticking
            // anything.
            for (ReadArgumentEntity.DataBean.CheckboxBean bean : adapter.getData()) {
                if (bean.getCheck() == 0) {
                    ToastUtils.show("请先勾选");
                    return;
                }
            }

            // The extras are forwarded unchanged, so the order screen gets the same package, lease
            // type, ext id and month.
            Intent intent = new Intent(this, CreateNewLeaseOrderActivity.class);
            intent.putExtra("package_id", packageId);
            intent.putExtra("lease_type", leaseType);
            intent.putExtra("ext_id", extId);
            intent.putExtra("ext_month", extMonth);
            this.startActivity(intent);

        });
        return textView;
    }

    @Override
    public void showCountdown(int time) {
        // Shows the remaining seconds with an s suffix; for example, 3 is shown as 3s.
        cuntDown.setText(String.valueOf(time).concat("s"));
    }

    @Override
    public void onCountdownFinished() {
        // Swaps the countdown label for the checkbox list and its continue button.
        cuntDown.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

}
