/*
 * Lets the user pick one API base address from a fixed list and then restarts the app so it uses
 * that address. initData builds one CheckEntity per address, checking the saved address or, when
 * none is saved, the first entry. Tapping a row moves the check mark and updates currentApi.
 * Confirming in the submit dialog stores currentApi under APP_DEFAULT_API, shows progress and
 * relaunches the app two seconds later; onDestroy cancels that pending timer. initData expects
 * initViews to have read the saved address into currentApi already; otherwise the default entry is
 * checked.
 */
package com.bribeto.emall.module.config;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.module.config.adapter.ConfigSetAdapter;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe：配置切换
 */
public class ConfigSettingsActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Candidate base addresses in display order; checkList is built in this same order, so a click
     * position indexes both.
     */
    private final String[] apiUrls = {
            "https://api.service.example/",
            "https://www.rental.example/",
            "http://shop1.rental.example/",
            "http://shop2.rental.example/",
            "http://shop3.rental.example/"
    };
    private ConfigSetAdapter adapter;
    /**
     * Holds the restart timer so onDestroy can cancel it if the screen closes during the
     * two-second delay.
     */
    private Subscription subscription;
    private ArrayList<CheckEntity> checkList = new ArrayList<>();
    /**
     * Address currently selected; confirming saves exactly this value.
     */
    private String currentApi = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_settings;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("配置");
        // Empty when nothing has been saved yet, which makes initData fall back to the default
        // entry.
        currentApi = CommUtil.getInstance().getSharedString("APP_DEFAULT_API");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers both a timer that was never started (null) and one that has already fired or been
        // cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.btnSubmit})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // The message shows currentApi as it is at the moment the button is pressed, not when
            // the user confirms.
            ConfirmDialogUtil.getInstance().show(this, "修改API", "是否确认修改为：" + currentApi, "取消", "设置并重启", new ConfirmDialogUtil.OnClickListener() {
                @Override
                public void onConfirm() {
                    // Saved before the delay so that the relaunched app finds the new address
                    // under the same APP_DEFAULT_API key.
                    CommUtil.getInstance().saveLocalString("APP_DEFAULT_API", currentApi);
                    showDefaultProgress();
                    // 保存后延时2秒重启应用
                    subscription = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                dismissProgress();
                                // Runs on the main thread because of observeOn, so the progress
                                // dialog is dismissed before the relaunch; passing true also ends
                                // the current process.
                                AppUtils.relaunchApp(true);
                            });
                }

                @Override
                public void onCancel() {

                }
            }, "showSetDialog");
        }
    }

    @Override
    protected void initData() {
        for (String apiUrl : apiUrls) {
            CheckEntity checkEntity = new CheckEntity();
            checkEntity.setTitle(apiUrl);
            // With a saved address only an exact string match is checked, so a saved value that is
            // not in apiUrls leaves every row unchecked.
            if (!StringUtil.isEmpty(currentApi)) {
                checkEntity.setChecked(currentApi.equals(apiUrl));
            } else {
                checkEntity.setChecked("https://api.service.example/".equals(apiUrl));
            }
            checkList.add(checkEntity);
        }
        adapter = new ConfigSetAdapter();
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Single-choice behaviour: each tap unchecks every other row, checks the tapped one and
        // copies its title into currentApi, e.g. tapping position 2 selects the third address.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int i = 0; i < checkList.size(); i++) {
                checkList.get(i).setChecked(i == position ? true : false);
                if (i == position) {
                    currentApi = checkList.get(position).getTitle();
                }
            }
            // A full rebind is needed because the previously checked row can be anywhere in the
            // list.
            adapter1.notifyDataSetChanged();
        });
        // The rows are handed over only after the listener is set, so the list first appears with
        // the saved or default address checked.
        adapter.setNewData(checkList);
    }
}
