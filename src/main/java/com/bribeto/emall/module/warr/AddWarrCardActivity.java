/*
 * Collects a warranty card's details: the shop (looked up from a typed id, a scan or the default
 * shop id at start), a warranty code (typed or scanned), a date, up to nine images and which of
 * the returned codes are selected. Lookups go through the presenter, whose callbacks (showShopMsg,
 * showCodeRule and their error methods) set the shopId field and fill the code list that
 * submission later reads. Submitting runs CompressTask, which compresses and encodes the images on
 * a worker thread, then builds a JSON array of codes on the main thread and calls
 * presenter.submitWarrCard. Camera and scan flows first pass a runtime permission request whose
 * request code (100 or 200) decides which picker or scanner is started, and the result codes route
 * their output in onActivityResult.
 */
package com.bribeto.emall.module.warr;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.UriUtils;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CodeRuleEntity;
import com.bribeto.emall.entity.ShopMsgEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.WarrCardEntity;
import com.bribeto.emall.entity.WarrCardEvent;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.user.ImagePreviewActivity;
import com.bribeto.emall.module.user.adapter.ImagePickerAdapter;
import com.bribeto.emall.module.warr.adapter.WarrCodeAdapter;
import com.bribeto.emall.module.warr.presenter.WarrCardPresenter;
import com.bribeto.emall.module.warr.presenter.WarrCardView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and as the dismiss listener of the image-choice popup, so closing
 * that popup in any way brings the window alpha back to full.
 */
public class AddWarrCardActivity extends BaseActivity implements WarrCardView, PopupWindow.OnDismissListener {
    @BindView(R.id.add_warr_card_qrcode)
    EditTextView addWarrCardQrcode;
    @BindView(R.id.warr_model_lable1)
    TextView warrModelLable1;
    @BindView(R.id.warr_model_lable2)
    TextView warrModelLable2;
    @BindView(R.id.warr_model_lable3)
    TextView warrModelLable3;
    @BindView(R.id.add_warr_card_model_layout)
    LinearLayout addWarrCardModelLayout;
    @BindView(R.id.add_warr_card_recy)
    RecyclerView addWarrCardRecy;
    @BindView(R.id.ll_shop_name_info)
    LinearLayout llShopNameInfo;
    @BindView(R.id.ll_shop_name_del)
    LinearLayout llShopNameDel;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.ll_shop_id_input)
    LinearLayout llShopIdInput;
    @BindView(R.id.add_warr_card_shop_id)
    EditTextView addWarrCardShopId;
    @BindView(R.id.add_warr_card_time)
    TextView addWarrCardTime;
    @BindView(R.id.add_warr_card_model)
    TextView addWarrCardModel;
    @BindView(R.id.add_warr_card_code_recy)
    RecyclerView addWarrCardCodeRecy;
    @BindView(R.id.add_warr_card_checkbox_all)
    CheckBox addWarrCardCheckboxAll;
    @BindView(R.id.add_warr_card_code_layout)
    LinearLayout addWarrCardCodeLayout;

    /**
     * Created again by showImagePopup each time no popup is showing.
     */
    private PopupWindow popupWindow;
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * selectedImages and selectedImagePaths are kept in step: every add, clear or rebuild touches
     * both in the same order, so a position in the image grid matches the same index in the path
     * list that is sent to the preview.
     */
    private ArrayList<ImageItem> selectedImages;
    private ArrayList<String> selectedImagePaths;
    /**
     * Created at the end of initData; the click handlers, listeners and activity results reach it
     * only after that.
     */
    private WarrCardPresenter presenter;
    /**
     * Kept so a second tap on the date button does not open another picker while one shows, and so
     * onDestroy can dismiss it.
     */
    private TimePickerView timePickerView;
    private WarrCodeAdapter warrCodeAdapter;


    /**
     * 0--店铺信息 1--保修二维码
     */
    private int scanTarget = -1;

    /**
     * Empty until showShopMsg accepts a shop, and set back to empty by showShopMsgError or by
     * confirming re-entry. It is sent with every code-rule lookup and with the submission.
     */
    private String shopId = "";
    // 是否来源于相册
    private boolean isFromAlbum;
    /**
     * Null until a date is picked in the time picker; passed to submitWarrCard as it stands.
     */
    private String selectedTime;

    /**
     * 存储已上传图片id
     */
    private List<String> uploadedImageIds = new ArrayList<>();
    /**
     * Reused by joinUploadedIds, which empties it before each join.
     */
    private StringBuilder imageIdBuilder = new StringBuilder();

    @OnClick({R.id.addWarrCardBtn, R.id.edit_toolbar, R.id.addWarrCardQrcodeBtn,
            R.id.addWarrCardModelBtn, R.id.addWarrCardTimeBtn, R.id.ll_shop_name_del})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.addWarrCardQrcodeBtn://扫码--保修二维码
                // The target is set before the permission request because the scan result only
                // comes back later in onActivityResult, which reads it to decide between a shop
                // lookup and a code lookup.
                scanTarget = 1;
                hideKeyboard();
                // On grant, the permission listener starts the scanner with request code 20.
                requestCameraPermission();
                break;
            case R.id.addWarrCardModelBtn://扫码--店铺信息
                scanTarget = 0;
                hideKeyboard();
                requestCameraPermission();
                break;

            case R.id.addWarrCardTimeBtn:
                hideKeyboard();
                showTimePicker();
                break;

            case R.id.addWarrCardBtn://提交--保修卡信息
                // The loading dialog opened here is closed by CompressTask, either in
                // doInBackground on a RuntimeException or in onPostExecute.
                presenter.showDefaultLoading();
                // Each tap starts a new task; nothing here blocks a second tap while an earlier
                // task is still compressing.
                new CompressTask(this).execute();
                break;

            case R.id.ll_shop_name_del:   //删除shopId,重新输入
                hideKeyboard();
                // On confirm the screen goes back to the id input row and shopId is emptied, so
                // later code lookups and the submission no longer carry the old shop.
                ConfirmDialogUtil.getInstance().show(this, "提示", "重新输入店铺信息？", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        llShopNameInfo.setVisibility(View.GONE);
                        llShopIdInput.setVisibility(View.VISIBLE);
                        tvShopName.setText("");
                        shopId = "";
                        addWarrCardShopId.setText("");
                        // Lets the id field take focus again so the user can type a new shop id.
                        addWarrCardShopId.setFocusable(true);
                        addWarrCardShopId.setFocusableInTouchMode(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "reInputDialog");

                break;
            case R.id.edit_toolbar:  //全选
                // Flipping the checkbox fires the checked-change listener set in initData, which
                // applies the new state to every enabled code.
                addWarrCardCheckboxAll.setChecked(!addWarrCardCheckboxAll.isChecked());
                break;
        }
    }

    /**
     * Builds a fresh date picker on each call unless one is already showing; confirming a date
     * stores it in selectedTime and shows it in the time field.
     */
    private void showTimePicker() {
        if (timePickerView != null && timePickerView.isShowing()) {
            return;
        }
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from the fixed first day set here to December 31 of the current year, and
        // the picker opens on today.
        startDate.set(2018, Calendar.JANUARY, 1);
        endDate.set(selectedDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            selectedTime = CommUtil.getInstance().formatDate(date);
            addWarrCardTime.setText(selectedTime);
        });
        //年月日时分秒 的显示与否，不设置则默认全部显示
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        //取消按钮文字
        timePickerBuilder.setCancelText("取消");
        //确认按钮文字
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setContentTextSize(18);
        timePickerBuilder.setTitleSize(20);
        //标题
        timePickerBuilder.setTitleText("选择时间");
        //设置循环 默认true
        timePickerBuilder.setOutSideCancelable(false);
        //时间选择 默认日期+时间
        timePickerBuilder.isCyclic(false);
        //分割线颜色
        timePickerBuilder.setTitleColor(ContextCompat.getColor(this, R.color.line));
        //确定及取消Text颜色
        timePickerBuilder.setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary));
        //标题文字颜色
        timePickerBuilder.setCancelColor(ContextCompat.getColor(this, R.color.colorPrimary));
        timePickerBuilder.setDate(selectedDate);   //当前日期
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setLabel("年", "月", "日", null, null, null);
        //设置是否显示分割线
        timePickerBuilder.isCenterLabel(false);
        //设置是否可点击外部取消
        timePickerBuilder.isDialog(false);
        timePickerBuilder.setContentTextSize(18);
        //设置行间距 默认1.6
        timePickerBuilder.setLineSpacingMultiplier(2.4f);
        // The reference is replaced on each build, so showTimePicker's guard and onDestroy see
        // only the newest picker.
        timePickerView = timePickerBuilder.build();
        timePickerView.show();
    }

    /**
     * Holds the activity through a WeakReference so a running task does not keep a closed screen
     * in memory. A null result means the activity was gone or compression threw, and in either
     * case nothing is submitted.
     */
    private static class CompressTask extends AsyncTask<Void, Integer, String> {

        private final WeakReference<AddWarrCardActivity> activityRef;

        CompressTask(AddWarrCardActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a worker thread and reads the activity's selectedImages list from there.
            AddWarrCardActivity activity = activityRef.get();
            if (activity == null) {
                // 如果 Activity 不存在，直接返回
                return null;
            }
            try {
                // With no images selected this returns an empty string rather than null, so the
                // submission still goes ahead with an empty image string.
                return activity.compressImagesToString();
            } catch (RuntimeException e) {
                // 处理异常，关闭加载框
                activity.presenter.dismissLoading();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            AddWarrCardActivity activity = activityRef.get();
            // If the user has left the screen, the task does nothing more: no dialog handling and
            // no submission.
            if (activity == null || activity.isFinishing()) {
                // 如果 Activity 已经不存在或者正在关闭，直接返回
                return;
            }
            activity.presenter.dismissLoading();  // 关闭加载框
            // The loading dialog is already closed at this point, and no message is shown for the
            // failed compression.
            if (result == null) {
                return;
            }
            //获取shopId、保修二维码
            String shopId = activity.shopId;
            // The code sent is the field's text as returned by getTextWithoutSpaces, not the raw
            // text.
            String qrcode = CommUtil.getInstance().getTextWithoutSpaces(activity.addWarrCardQrcode);
            // 组装二维码列表
            JSONArray jsonArray = new JSONArray();
            // The array holds every code in the adapter, selected or not, each with its
            // is_selected flag; an empty list is sent as "[]".
            List<CodeRuleEntity.DataBean.QrcodeListBean> dataList = activity.warrCodeAdapter.getData();
            for (CodeRuleEntity.DataBean.QrcodeListBean item : dataList) {
                JSONObject codeJson = new JSONObject();
                try {
                    codeJson.put("qrcode", item.getQrcode());
                    codeJson.put("is_selected", item.getIs_selected());
                    codeJson.put("id", item.getId());
                    jsonArray.put(codeJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            KLog.d("json=" + jsonArray.toString());
            // 提交数据
            activity.presenter.submitWarrCard(CommUtil.getInstance().getUid(), result,
                    "manager", shopId, activity.selectedTime, qrcode, jsonArray.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("添加保修卡");
        setStatusBarFitsSystemWindows();
        // ImagePicker is a shared singleton, so these settings apply to every later picker launch;
        // the limit of 9 is later overwritten with the number of slots left before an album
        // launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    @Override
    protected int getLayoutId() {
        // Also keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_add_warr_card;
    }

    @Override
    public void showWarrCard(WarrCardEntity data) {

    }

    @Override
    public void showUploadImg(UploadImgEntity data) {
        // Each upload response replaces the stored ids; a null or empty data list leaves the list
        // empty.
        if (!uploadedImageIds.isEmpty()) {
            uploadedImageIds.clear();
        }
        List<UploadImgEntity.DataBean> uploadedImages = data.getData();
        if (uploadedImages != null && !uploadedImages.isEmpty()) {
            for (UploadImgEntity.DataBean item : uploadedImages) {
                uploadedImageIds.add(item.getId());
            }
        }
    }

    @Override
    public void showShopMsg(ShopMsgEntity data) {
        ShopMsgEntity.DataBean dataBean = data.getData();
        // A response with null data leaves the current shop display and shopId unchanged.
        if (dataBean != null) {
            llShopNameInfo.setVisibility(View.VISIBLE);
            llShopIdInput.setVisibility(View.GONE);
            tvShopName.setText(StringUtil.nullToEmpty(dataBean.getName()));
            // The numeric id from the response becomes the shopId string, and the typed id field
            // is cleared as the name row replaces the input row.
            shopId = String.valueOf(dataBean.getId());
            addWarrCardShopId.setText("");
        }
    }

    @Override
    public void showCodeRule(CodeRuleEntity data) {
        CodeRuleEntity.DataBean dataBean = data.getData();
        if (dataBean != null) {
            String typeName = dataBean.getType_name();
            int changereturnrule1 = dataBean.getChangereturnrule1();
            int changereturnrule2 = dataBean.getChangereturnrule2();
            int changereturnrule3 = dataBean.getChangereturnrule3();
            addWarrCardModelLayout.setVisibility(View.VISIBLE);
            addWarrCardModel.setText(typeName);
            // Each rule value is shown with a month unit, so a value of 12 is displayed as 12
            // followed by that unit.
            warrModelLable1.setText(String.valueOf(changereturnrule1).concat("个月"));
            warrModelLable2.setText(String.valueOf(changereturnrule2).concat("个月"));
            warrModelLable3.setText(String.valueOf(changereturnrule3).concat("个月"));
            List<CodeRuleEntity.DataBean.QrcodeListBean> qrcodeList = dataBean.getQrcode_list();
            // A null or empty code list leaves the code section and any earlier adapter data as
            // they were.
            if (qrcodeList != null && !qrcodeList.isEmpty()) {
                boolean isAllEnable = true;
                for (CodeRuleEntity.DataBean.QrcodeListBean item : qrcodeList) {
                    // An enabled code equal to the entered code is preselected; for example, if
                    // the field holds the same text as an item's qrcode and that item's is_enable
                    // is 1, its is_selected becomes 1, while an item with is_enable 0 keeps its
                    // flag as received.
                    if (item.getIs_enable() == 1 && CommUtil.getInstance().getTextWithoutSpaces(addWarrCardQrcode).equals(item.getQrcode())) {
                        item.setIs_selected(1);
                    }
                    // The select-all checkbox is enabled only when every code has is_enable 1; a
                    // single item with any other value disables it.
                    if (item.getIs_enable() != 1) {  //有一个不为1就不为true
                        isAllEnable = false;
                    }
                }
                addWarrCardCheckboxAll.setEnabled(isAllEnable);
                addWarrCardCodeLayout.setVisibility(View.VISIBLE);
                // The adapter now shows this list, including the flags set above, and it is the
                // same list that submission reads back through getData.
                warrCodeAdapter.setNewData(qrcodeList);
            }

        }
    }

    @Override
    public void showShopMsgError() {
        // Same reset as confirming re-entry: the input row returns and shopId is emptied, so a
        // later code lookup sends an empty shop id.
        llShopNameInfo.setVisibility(View.GONE);
        llShopIdInput.setVisibility(View.VISIBLE);
        tvShopName.setText("");
        shopId = "";
        addWarrCardShopId.setText("");
    }

    @Override
    public void showCodeRuleError() {
        // Only the code field is cleared; a code list shown from an earlier lookup stays on screen
        // and is still submitted.
        addWarrCardQrcode.setText("");
    }

    @Override
    public void onSubmitSuccess() {
        // Subscribers to WarrCardEvent receive it with the refresh flag set before this screen
        // closes.
        WarrCardEvent event = new WarrCardEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    protected void initData() {
        selectedImages = new ArrayList<>();
        selectedImagePaths = new ArrayList<>();
        // The adapter is given the selectedImages list itself and a cap of 9 images.
        imagePickerAdapter = new ImagePickerAdapter(this, selectedImages, 9);
        imagePickerAdapter.setOnItemClickListener((v, position) -> {
            //点击图片预览，点击添加按钮弹出选择
            if (position != -1) {
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("extras", selectedImagePaths);
                intent.putExtra("position", position);
                startActivityForResult(intent, 25);
            } else {
                hideKeyboard();
                showImagePopup();
            }
        });

        addWarrCardShopId.setOnEditorActionListener((v, actionId, event) -> {
            // Both the unspecified and the done IME actions trigger the lookup; returning true
            // consumes the event so the keyboard action goes no further.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                String uid = CommUtil.getInstance().getUid();
                String shopId = CommUtil.getInstance().getTextWithoutSpaces(addWarrCardShopId);
                // The result arrives in showShopMsg on success or in showShopMsgError on failure.
                presenter.fetchShopMsg(uid, "getdept", shopId);
                return true;
            }
            return false;
        });

        addWarrCardQrcode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                // The field is rewritten with the text from getTextWithoutSpaces and the cursor
                // moved to its end, so the displayed code matches what is looked up and later
                // submitted.
                addWarrCardQrcode.setText(CommUtil.getInstance().getTextWithoutSpaces(addWarrCardQrcode));
                addWarrCardQrcode.setSelection(addWarrCardQrcode.getText().length());
                String shopId = CommUtil.getInstance().getTextWithoutSpaces(addWarrCardShopId);
                String uid = CommUtil.getInstance().getUid();
                // The lookup uses the resolved shopId field, not the text still sitting in the
                // shop id input.
                presenter.fetchCodeRule(uid, "getrule", this.shopId, CommUtil.getInstance().getTextWithoutSpaces(addWarrCardQrcode));
                return true;
            }
            return false;
        });
        // Images are shown in a grid of three columns.
        addWarrCardRecy.setLayoutManager(new GridLayoutManager(this, 3));
        addWarrCardRecy.setAdapter(imagePickerAdapter);

        //初始化添加保修二维码
        addWarrCardCodeRecy.setLayoutManager(new LinearLayoutManager(this));
        warrCodeAdapter = new WarrCodeAdapter();
        warrCodeAdapter.bindToRecyclerView(addWarrCardCodeRecy);
        warrCodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            CodeRuleEntity.DataBean.QrcodeListBean item = warrCodeAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Codes with is_enable 0 ignore taps; for the others, is_selected 1 becomes 0 and any
            // other value becomes 1.
            if (item.getIs_enable() == 0) {
                return;
            }
            // 切换 is_selected 的值
            item.setIs_selected(item.getIs_selected() == 1 ? 0 : 1);
            // 通知适配器该项已更改
            warrCodeAdapter.notifyItemChanged(position);
        });
        //全选
        addWarrCardCheckboxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every code whose is_enable is not 0 takes the checkbox state, checked as 1 and
            // unchecked as 0, and the whole list is then redrawn.
            List<CodeRuleEntity.DataBean.QrcodeListBean> data = warrCodeAdapter.getData();
            for (CodeRuleEntity.DataBean.QrcodeListBean item : data) {
                if (item.getIs_enable() != 0) {
                    item.setIs_selected(isChecked ? 1 : 0);
                }
            }
            warrCodeAdapter.notifyDataSetChanged();
        });

        // Created last, but the listeners above only reach presenter when they fire. The initial
        // lookup uses the default shop id, converted to text by concatenation.
        presenter = new WarrCardPresenter(this, this);
        presenter.fetchShopMsg(CommUtil.getInstance().getUid(), "getdept", CommUtil.getInstance().getDefaultShopId() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 16 is the camera and 17 the album, both returning RESULT_CODE_ITEMS with the
        // picked items. 20 is the scan, returning 21, where result_type 1 means a text result. 25 is the
        // preview, returning 32 with the remaining paths.
        if (requestCode == 16 || requestCode == 17) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
                // Picked images are merged into the current selection, skipping ones already
                // chosen.
                addPickedImages(data);
            }
        } else if (requestCode == 20) {
            if (resultCode == 21 && data != null) {
                Bundle bundle = data.getExtras();
                int type = bundle.getInt("result_type", -1);
                if (type == 1) {
                    String result = bundle.getString("result_string");
                    // An empty scan result is ignored, whichever target was set.
                    if (!TextUtils.isEmpty(result)) {
                        //获取店铺ID
                        if (scanTarget == 0) {
                            String uid = CommUtil.getInstance().getUid();
                            // The scanned text is used directly as the shop id for the lookup.
                            presenter.fetchShopMsg(uid, "getdept", result);
                        }
                        //电器信息：扫各种码回来
                        else if (scanTarget == 1) {
                            // The scanned code fills the field, and the rule lookup is then sent
                            // with the current shopId, which is an empty string if no shop has
                            // been resolved yet.
                            addWarrCardQrcode.setText(result);
                            addWarrCardQrcode.setSelection(addWarrCardQrcode.getText().length());
                            //获取保修卡二维码信息
                            String uid = CommUtil.getInstance().getUid();
                            presenter.fetchCodeRule(uid, "getrule", this.shopId, result);
                        }
                    }
                }
            }
        } else if (requestCode == 25 && resultCode == 32) {
            if (data != null) {
                // The preview returns the remaining paths, and both lists are rebuilt from them as
                // file URIs; each rebuilt ImageItem carries only its uri.
                ArrayList<String> extras = (ArrayList<String>) data.getSerializableExtra("extras");
                if (extras != null) {
                    selectedImages.clear();
                    selectedImagePaths.clear();
                    for (String path : extras) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.uri = Uri.fromFile(new File(path));
                        selectedImages.add(imageItem);
                        selectedImagePaths.add(path);
                    }
                    imagePickerAdapter.setImages(selectedImages);
                } else {
                    selectedImages.clear();
                    selectedImagePaths.clear();
                    imagePickerAdapter.setImages(selectedImages);
                }
            }
        }
    }

    /**
     * Both choices record isFromAlbum before asking for camera and storage permission, because the
     * permission callback reads that flag to decide between the album and the camera. Dismissing
     * the popup also restores the window alpha through onDismiss.
     */
    private void initPopupListeners(View popupView) {
        TextView takePhotoBtn = popupView.findViewById(R.id.item_popupwindows_camera);
        TextView pickPhotoBtn = popupView.findViewById(R.id.item_popupwindows_Photo);
        TextView cancelBtn = popupView.findViewById(R.id.item_popupwindows_cancel);
        takePhotoBtn.setText("拍照");
        pickPhotoBtn.setText("从手机相册选择");
        takePhotoBtn.setOnClickListener(v -> {
            isFromAlbum = false;
            popupWindow.dismiss();
            requestStoragePermission();
        });
        pickPhotoBtn.setOnClickListener(v -> {
            isFromAlbum = true;
            popupWindow.dismiss();
            requestStoragePermission();
        });
        cancelBtn.setOnClickListener(v -> popupWindow.dismiss());
    }

    @Override
    public void onDismiss() {
        // 弹窗关闭时恢复背景透明度
        setWindowAlpha(1.0f);
    }


    /**
     * An alpha of exactly 1.0 clears the dim flag and any other value sets it; the popup uses 0.5,
     * and dismissal passes 1.0.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(layoutParams);
    }

    // 使用 StringBuilder 来拼接字符串
    private StringBuilder pathBuilder = new StringBuilder();

    /**
     * 压缩选中的图片，以逗号拼接后用于提交到后台
     */
    private String compressImagesToString() {
        if (pathBuilder != null && pathBuilder.length() > 0) {
            pathBuilder.delete(0, pathBuilder.length());
        }
        boolean firstImage = true; // 标识是否是第一张图片
        if (selectedImages != null && !selectedImages.isEmpty()) {
            for (ImageItem image : selectedImages) {
                // The image's uri is turned into a file path through UriUtils before it is
                // compressed.
                File file = UriUtils.uri2File(image.uri);
                String path = file.getAbsolutePath();
                String encodedImage = CommUtil.getInstance().compressAndEncodeImage(getApplicationContext(), path, 100);
                // 为保证拼装格式，第一张图片不添加逗号
                if (firstImage) {
                    pathBuilder.append(encodedImage);
                    firstImage = false; // 第一张图片拼接后不再需要标记
                } else {
                    // 后续拼接前面加上逗号
                    pathBuilder.append(",").append(encodedImage);
                }
            }
        }
        return pathBuilder == null ? null : pathBuilder.toString();
    }


    @Override
    protected void onDestroy() {
        // The presenter is released first; then any open date picker is dismissed and its
        // reference dropped before the base class cleans up.
        presenter.onDestroy();
        if (timePickerView != null && timePickerView.isShowing()) {
            timePickerView.dismiss(); //关闭时间选择器
        }
        timePickerView = null;
        super.onDestroy();
    }

    /**
     * Merges a picker result into the selection, matching images by uri path. For example, if
     * /a.jpg is already chosen and the result holds /a.jpg and /b.jpg, only /b.jpg is added. When
     * nothing is selected yet, the whole result is added without any check.
     */
    private void addPickedImages(Intent data) {
        // 获取挑选的图片列表
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images != null) {
            if (!selectedImages.isEmpty()) {
                // 跳过已选择过的图片
                for (ImageItem imageItem : images) {
                    boolean repeat = false;
                    for (ImageItem selected : selectedImages) {
                        if (selected.uri.getPath().equals(imageItem.uri.getPath())) {
                            repeat = true;
                            break;
                        }
                    }
                    if (!repeat) {
                        File file = UriUtils.uri2File(imageItem.uri);
                        String path = file.getAbsolutePath();
                        selectedImagePaths.add(path);
                        selectedImages.add(imageItem);
                    }
                }
            } else {
                // 首次选择
                for (ImageItem image : images) {
                    File file = UriUtils.uri2File(image.uri);
                    String path = file.getAbsolutePath();
                    selectedImagePaths.add(path);
                }
                selectedImages.addAll(images);
            }
            //更新适配器
            imagePickerAdapter.setImages(selectedImages);
        }
    }

    /**
     * 图片选择弹窗
     */
    private void showImagePopup() {
        // 检查是否已经显示，避免重复调用
        if (popupWindow != null && popupWindow.isShowing()) {
            return; // 如果弹窗已经显示，直接返回
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);

        // 创建 PopupWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with focusable and outside-touchable, so a touch
        // outside the popup dismisses it.
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // 显示 PopupWindow 到指定的位置
        popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        // 设置关键：弹窗关闭时恢复背景透明度
        popupWindow.setOnDismissListener(this);
        //初始化监听
        initPopupListeners(popupView);

        // 设置背景变暗
        setWindowAlpha(0.5f);
    }

    /**
     * 首先请求获取相机权限
     */
    private void requestCameraPermission() {
        // Request code 200 asks only for the camera and leads to the scanner when granted.
        Request request = AndPermission.with(this);
        request.requestCode(200);
        request.permission(Permission.CAMERA);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    /**
     * 请求获取相机、存储权限
     */
    private void requestStoragePermission() {
        // Request code 100 asks for camera and storage and leads to the image picker when granted.
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    /**
     * 询问用户重新去授权
     */
    @SuppressLint("SetTextI18n")
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        Dialog mDialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confrim, null);
        mDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Leaves 50 pixels of horizontal padding on each side of the dialog.
        mDialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        mDialog.show();
        TextView mTitle = (TextView) view.findViewById(R.id.title);
        TextView mContent = (TextView) view.findViewById(R.id.tv_content);
        TextView mOkBtn = (TextView) view.findViewById(R.id.dialog_confrim);
        TextView mCancelBtn = (TextView) view.findViewById(R.id.dialog_cancel);
        mTitle.setText("友情提示");
        if (requestCode == 100) {
            mContent.setText("您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能");
        } else {
            mContent.setText("您已拒绝过相机权限，没有相机权限无法使用扫码功能");
        }
        mCancelBtn.setText("取消");
        mOkBtn.setText("去授权");
        mCancelBtn.setOnClickListener(v -> {
            mDialog.dismiss();
            rationale.cancel();
        });
        mOkBtn.setOnClickListener(v -> {
            mDialog.dismiss();
            rationale.resume();
        });
    };
    /**
     * 用户授权成功后执行
     * <p>
     * 用户权限设置失败后执行
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                //添加图片之前判断选择的数量
                int imageCount = 9 - selectedImages.size();
                if (isFromAlbum) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    imagePicker.setSelectLimit(imageCount);
                    //选择图片后返回
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    startActivityForResult(intent, 17);
                } else {
                    //先检查是否存在Sd卡
                    String status = Environment.getExternalStorageState();
                    if (status.equals(Environment.MEDIA_MOUNTED)) {
                        //直接打开拍照，拍照后返回
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        // Asks the picker to open the camera directly; its result comes back under
                        // request code 16.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 16);
                    } else {
                        ToastUtils.show("SD卡不存在");
                    }
                }
            } else if (requestCode == 200) {
                Intent intent = new Intent(context, ScanActivity.class);
                startActivityForResult(intent, 20);
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only a denied scan request shows a message; a denied photo request (100) ends
            // without any feedback.
            if (requestCode == 200) {
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    ToastUtils.show("相机权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("相机权限获取失败");
                }
            }

        }
    };


    /**
     * Joins the stored upload ids with commas, for example ids 7 and 9 give "7,9" and an empty
     * list gives an empty string. The shared builder is emptied first, so repeated calls do not
     * build on earlier output.
     */
    public String joinUploadedIds() {
        if (imageIdBuilder != null && imageIdBuilder.length() > 0) {
            imageIdBuilder.delete(0, imageIdBuilder.length());
        }
        if (imageIdBuilder == null) {
            return "";
        }
        boolean firstImage = true; // 标识是否是第一张图片
        if (uploadedImageIds != null && !uploadedImageIds.isEmpty()) {
            for (String id : uploadedImageIds) {
                // 为保证拼装格式，第一张图片不添加逗号
                if (firstImage) {
                    imageIdBuilder.append(id);
                    firstImage = false; // 第一张图片拼接后不再需要标记
                } else {
                    // 后续拼接前面加上逗号
                    imageIdBuilder.append(",").append(id);
                }
            }
        }
        return imageIdBuilder == null ? "" : imageIdBuilder.toString();
    }
}
