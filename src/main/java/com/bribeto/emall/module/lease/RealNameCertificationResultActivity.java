/*
 * Collects a postal address and at least three emergency contacts and hands them to the presenter,
 * or shows an authentication result view, depending on the "isShowAddContact" extra. Tapping a
 * role card in the grid adds or removes a ContactInfo in the contacts list. Each added entry
 * starts a permission check and a contact pick, and the result comes back through onActivityResult
 * to fill the entry at selectedIndex. The address screen answers through the same callback. On
 * submit the contacts are turned into a JSON array of maps and sent with the address, and
 * onResultSubmitted closes the screen once the presenter reports success.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.ContactInfo;
import com.bribeto.emall.module.lease.adapter.ContactInfoAdapter;
import com.bribeto.emall.module.lease.adapter.ContactRoleAdapter;
import com.bribeto.emall.module.lease.presenter.RealNameCertificationResultPresenter;
import com.bribeto.emall.module.lease.presenter.RealnameCertificationResultView;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.SpaceItemDecoration;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameCertificationResultActivity extends BaseActivity implements RealnameCertificationResultView {

    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_info)
    EditTextView etAddressInfo;
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_auth_result)
    LinearLayout llAuthResult;
    @BindView(R.id.btn_auth_back)
    Button btnAuthBack;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    private ContactRoleAdapter roleAdapter;
    private ContactInfoAdapter contactAdapter;
    /**
     * Address parts start as empty strings and are replaced only by a result from the address
     * screen that carries refreshAddr.
     */
    String province = "";
    String city = "";
    String area = "";
    String address = "";
    /**
     * Only a tap on the agreement hint changes this flag; the checkbox just mirrors it, and submit
     * reads the flag rather than the checkbox.
     */
    private boolean agreed = false;
    private boolean showAddContact = false;
    /**
     * roleNames and roleTags pair by index: the grid shows roleNames, a new ContactInfo stores the
     * tag at the same index, and the contact-pick result maps the tag back to its name.
     */
    private String[] roleNames = {"父亲", "母亲", "配偶", "长辈"};
    private String[] roleTags = {"FQ", "MQ", "PO", "ZB"};
    private ArrayList<ContactInfo> contacts = new ArrayList<>();
    /**
     * Index in contacts of the entry that the next contact pick fills; it stays -1 until a role is
     * added or a list row's select control is tapped.
     */
    private int selectedIndex = -1;
    private RealNameCertificationResultPresenter presenter;

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("认证结果");
        // Adding-contact mode is off unless the launching Intent sets the extra, and the title is
        // then set again to match the mode.
        showAddContact = getIntent().getBooleanExtra("isShowAddContact", false);
        setToolbarTitle(showAddContact ? "添加联系人" : "认证结果");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code isn't checked here, only that data came back. The picked name and phone
        // go both into the row's views and into the ContactInfo at selectedIndex, so that submit
        // sees them.
        if (requestCode == 100 && data != null) {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            ((TextView) contactAdapter.getViewByPosition(selectedIndex, R.id.et_contact_name)).setText(name);
            ((TextView) contactAdapter.getViewByPosition(selectedIndex, R.id.et_contact_number)).setText(phone);
            ContactInfo info = contacts.get(selectedIndex);
            info.setName(name);
            info.setPhone(phone);
            // The role is rebuilt from the entry's tag: "PO" sits at index 2 of roleTags, so the
            // role becomes roleNames[2].
            info.setRole(roleNames[Arrays.asList(roleTags).indexOf(info.getTag())]);
            LogUtil.logError("选取联系人", name + "," + phone);
        } else if (requestCode == 25) {
            if (resultCode == 32) {
                if (data != null && data.getBooleanExtra("refreshAddr", false)) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    address = data.getStringExtra("address");
                    tvAddress.setText(province.concat("-").concat(city).concat("-").concat(area));
                    etAddressInfo.setText(address);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initData, so this relies on initData having run.
        presenter.onDestroy();
    }

    /**
     * The generated binding routes all six clickable views here.
     */
    @OnClick({R.id.tv_shixin, R.id.tv_zhengxin, R.id.btn_auth_back, R.id.tv_submit, R.id.tv_choose_address, R.id.tv_agree_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_auth_back:
                finish();
                break;
            case R.id.tv_choose_address:
                startActivityForResult(new Intent(this, MyAddressActivity.class).putExtra("type", "choose_address"), 25);
                break;
            case R.id.tv_submit:
                // Checks run in order: full address, then at least three complete contacts, then
                // agreement. The first failure shows a toast and stops.
                if (!StringUtil.isEmpty(province) && !StringUtil.isEmpty(city) && !StringUtil.isEmpty(area) && !StringUtil.isEmpty(address)) {
                    int cnt = 0;
                    ArrayList<Map<String, String>> contactList = new ArrayList<>();
                    // Every selected contact goes into the payload, even one missing a name or
                    // phone, but only entries with both count toward the minimum. With four roles
                    // selected and two filled, cnt is 2 and submit stops.
                    for (ContactInfo info : contacts) {
                        if (!StringUtil.isEmpty(info.getPhone()) && !StringUtil.isEmpty(info.getName())) {
                            cnt++;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("urgent_name", info.getName());
                        map.put("urgent_phone", info.getPhone());
                        map.put("tag", info.getTag());
                        contactList.add(map);
                    }
                    if (cnt < 3) {
                        ToastUtils.show("请填写至少三个联系人信息");
                        return;
                    }
                    if (!agreed) {
                        ToastUtils.show("请勾选协议");
                        return;
                    }
                    // Serialized as a JSON array of objects with urgent_name, urgent_phone and tag
                    // keys.
                    Gson gson = new Gson();
                    String contactsJson = gson.toJson(contactList);
                    presenter.submitResult(contactsJson, province, city, area, address);
                } else {
                    ToastUtils.show("请选择通信地址");
                }
                break;
            case R.id.tv_agree_hint:
                // Flips the flag and sets the checkbox to the new value in one step.
                cbAgree.setChecked(agreed = !agreed);
                break;
            case R.id.tv_shixin:
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "shixin"));
                break;
            case R.id.tv_zhengxin:
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "new_zhengxin_jx"));
                break;
        }
    }

    @Override
    protected void initData() {
        // Depends on showAddContact having been read in initViews. In adding-contact mode only the
        // contact section shows; otherwise only the result section and the back button show.
        llAuthResult.setVisibility(showAddContact ? View.GONE : View.VISIBLE);
        btnAuthBack.setVisibility(showAddContact ? View.GONE : View.VISIBLE);
        llContact.setVisibility(showAddContact ? View.VISIBLE : View.GONE);

        roleAdapter = new ContactRoleAdapter();
        roleAdapter.bindToRecyclerView(rvGrid);
        rvGrid.setLayoutManager(new GridLayoutManager(this, 4));
        rvGrid.addItemDecoration(new SpaceItemDecoration(4, JUtils.dpToPx(20)));
        // Card tag "1" marks a selected role. Deselecting resets the colours and removes the
        // contact whose tag matches the role label's tag, and the loop keeps the last match.
        // Selecting colours the card, tags the label, appends a new ContactInfo, points
        // selectedIndex at it and starts the contact pick right away.
        roleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cv_item_container) {
                CardView cv = (CardView) adapter.getViewByPosition(position, R.id.cv_item_container);
                TextView tv = (TextView) adapter.getViewByPosition(position, R.id.tv_contact_role);
                if ("1".equals(view.getTag())) {
                    cv.setTag("0");
                    cv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.bg));
                    tv.setTextColor(ContextCompat.getColor(this, R.color.text_hint));
                    int index = -1;
                    for (int i = 0; i < contacts.size(); i++) {
                        if (contacts.get(i).getTag().equals(tv.getTag().toString())) {
                            index = i;
                        }
                    }
                    if (index >= 0) {
                        contacts.remove(index);
                    }
                } else {
                    cv.setTag("1");
                    cv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gradient_end));
                    tv.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tv.setTag(roleTags[position]);
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.setRole(tv.getText().toString());
                    contactInfo.setTag(roleTags[position]);
                    contacts.add(contactInfo);
                    selectedIndex = contacts.size() - 1;
                    requestContacts(position);
                }
                // Refreshes the contact list after either change.
                contactAdapter.notifyDataSetChanged();
            }
        });
        roleAdapter.addData(Arrays.asList(roleNames));

        contactAdapter = new ContactInfoAdapter();
        contactAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // A row's select control picks the contact again for that row by pointing selectedIndex at
        // it before the pick.
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_contact_select) {
                selectedIndex = position;
                requestContacts(position);
            }
        });
        contactAdapter.setNewData(contacts);

        // The presenter gets this activity both as context and as the view it reports back to.
        presenter = new RealNameCertificationResultPresenter(this, this);
    }

    /**
     * Asks for READ_CONTACTS. If a rationale is needed, a confirm dialog resumes or cancels the
     * request.
     */
    private void requestContacts(int position) {
        Request request = AndPermission.with(this);
        request.permission(new String[]{"android.permission.READ_CONTACTS"});
        request.rationale((requestCode, rationale) -> {
            // 此对话框可以自定义，调用rationale.resume()就可以继续授权
            ConfirmDialogUtil.getInstance()
                    .show(this, "提示",
                            "我们需要您的通讯录权限快速填写联系人",
                            "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    rationale.resume();
                                }

                                @Override
                                public void onCancel() {
                                    rationale.cancel();
                                }
                            }, "showConcatDialog");
        });
        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // Phones already filled in are joined with commas and passed to the picker, so "a"
                // and "b" give "a,b"; empty phones are skipped. The pick returns under request
                // code 100.
                ArrayList<String> phones = new ArrayList<>();
                for (ContactInfo contact : contacts) {
                    if (!StringUtil.isEmpty(contact.getPhone())) {
                        phones.add(contact.getPhone());
                    }
                }
                String ps = TextUtils.join(",", phones);
                startActivityForResult(new Intent(RealNameCertificationResultActivity.this, ChooseContactActivity.class).putExtra("phones", ps), 100);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // On denial the entry stays in the list without a name or phone.
                ToastUtils.show("获取通讯录权限失败，请打开系统设置开启权限");
            }
        });
        request.start();
    }

    @Override
    public void onResultSubmitted() {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_certification_result;
    }
}
