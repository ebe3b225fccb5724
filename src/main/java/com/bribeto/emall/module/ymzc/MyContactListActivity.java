/*
 * Lists the user's emergency contacts and lets the user add or delete them through dialogs.
 * initData creates a MyContactPresenter with this activity as context and view, requests the
 * contacts for the current user id and default shop id, and sets up the adapter on the
 * RecyclerView. Loaded data arrives through showContacts. onContactChanged is the view callback
 * that requests the list again. Each dialog hands the entered values, or the chosen contact id, to
 * the presenter.
 */
package com.bribeto.emall.module.ymzc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcMyContactEntity;
import com.bribeto.emall.module.ymzc.adapter.MyContactAdapter;
import com.bribeto.emall.module.ymzc.presenter.MyContactPresenter;
import com.bribeto.emall.module.ymzc.presenter.MyContactView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;

public class MyContactListActivity extends BaseActivity implements MyContactView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyContactPresenter presenter;
    /**
     * Each holds the latest dialog of its kind and is used only to stop a second one opening while
     * the first is showing.
     */
    private Dialog addDialog, deleteDialog;
    private MyContactAdapter adapter;
    /**
     * showContacts fills this list and the adapter is given this same instance, so a position in a
     * click callback indexes it directly.
     */
    private ArrayList<YmzcMyContactEntity.DataBean> contacts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contract_list;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("紧急联系人");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick(R.id.btn_add_contact)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_contact:
                showAddContactDialog();
                break;
        }
    }

    @Override
    public void onContactChanged() {
        // Reloads with the same user id and shop id as initData and replaces the shown list.
        presenter.loadContacts(CommUtil.getInstance().getUid(),CommUtil.getInstance().getDefaultShopId());
    }

    @Override
    protected void initData() {
        presenter = new MyContactPresenter(this, this);
        presenter.loadContacts(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId());
        // Created with null data, so rows appear only once showContacts supplies the list.
        adapter = new MyContactAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(MyContactListActivity.this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_del:
                    // Keeps the row's swipe layout open while the confirm dialog is showing;
                    // open(true) animates the reveal.
                    SwipeRevealLayout swipe = (SwipeRevealLayout) quickAdapter.getViewByPosition(position, R.id.swipe);
                    if (!swipe.isOpened()) {
                        swipe.open(true);
                    }
                    // The contact id is read at tap time and captured by the dialog, so a later
                    // reload of the list cannot change which contact gets deleted.
                    showDeleteConfirmDialog(contacts.get(position).getId());
                    break;
                case R.id.item_edit:
                    // The edit action only opens the row and sends no request.
                    SwipeRevealLayout swipe1 = (SwipeRevealLayout) quickAdapter.getViewByPosition(position, R.id.swipe);
                    if (!swipe1.isOpened()) {
                        swipe1.open(true);
                    }
                    break;
            }
        });
    }

    @Override
    public void showContacts(YmzcMyContactEntity entity) {
        // Clearing and refilling keeps the same list instance that the adapter and the positions
        // refer to. An entity with empty data leaves the list empty.
        contacts.clear();
        contacts.addAll(entity.getData());
        adapter.setNewData(contacts);
    }

    private void showDeleteConfirmDialog(int id) {
        // Returns while a delete dialog is already on screen, so repeated taps do not stack
        // dialogs. A dismissed dialog is replaced by a new one.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        deleteDialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.addContentView(view, layoutParams);
        //设置dialog左右外边距
        Window dialogWindow = deleteDialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(50, 0, 50, 0);
        deleteDialog.show();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCan = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvTitle.setText("系统提示");
        tvContent.setText("是否确认删除该联系人？");
        tvCan.setText("取消");
        tvSure.setText("确定");
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCan.setOnClickListener(v -> {
            deleteDialog.dismiss();
        });
        tvSure.setOnClickListener(v -> {
            deleteDialog.dismiss();
            // Dismisses first and then asks the presenter to delete the id captured when the row
            // was tapped.
            presenter.deleteContact(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), id);
        });
    }

    private void showAddContactDialog() {
        // Same guard as for the delete dialog: no second add dialog opens while one is showing.
        if (addDialog != null && addDialog.isShowing()) {
            return;
        }
        addDialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_contact, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addDialog.addContentView(view, layoutParams);
        //设置dialog左右外边距
        Window dialogWindow = addDialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(50, 0, 50, 0);
        addDialog.show();
        EditTextView etName = view.findViewById(R.id.et_name);
        EditTextView etPhone = view.findViewById(R.id.et_phone_number);
        TextView tvCan = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCan.setOnClickListener(v -> {
            addDialog.dismiss();
        });
        tvSure.setOnClickListener(v -> {
            addDialog.dismiss();
            // The name and phone fields are read when the confirm button is tapped, and their text
            // is sent exactly as entered.
            presenter.addContact(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), etName.getText().toString(), etPhone.getText().toString());
        });
    }
}
