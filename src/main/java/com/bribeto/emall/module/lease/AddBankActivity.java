/*
 * Screen for adding a bank card. The user enters a card number and phone, asks for an SMS code,
 * then submits. These calls go to AddBankPresenter, which answers through the AddBankView methods
 * onAddBankSuccess and showOcrResult. The card number can also come from a photo: choosing camera
 * or album sets fromAlbum, a camera and storage permission request with code 100 opens the image
 * picker, and the picked file is compressed with Luban, Base64-encoded and sent for recognition.
 * The presenter is created in initData, so click handlers, compression callbacks and onDestroy all
 * depend on initData having run first.
 */
package com.bribeto.emall.module.lease;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.YmzcOcrBankEntity;
import com.bribeto.emall.module.lease.presenter.AddBankPresenter;
import com.bribeto.emall.module.lease.presenter.AddBankView;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddBankActivity extends BaseActivity implements AddBankView {


    @BindView(R.id.et_bank_no)
    EditTextView etBankNo;
    @BindView(R.id.et_bank_phone)
    EditTextView etBankPhone;
    @BindView(R.id.et_bank_code)
    EditTextView etBankCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Mirrors the agreement checkbox; flipped only in the ll_agree click case, where it also sets
     * whether btnSubmit is enabled. Starts as false.
     */
    private boolean agreed = false;
    private AddBankPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_car_add_bank;
    }

    /**
     * Rationale dialog for the permission request started in requestPhotoPermissions. "去授权" resumes
     * the request and "取消" cancels it. Both buttons dismiss the dialog first, so it never stays
     * open after a choice.
     */
    RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            final Dialog dialog = new Dialog(AddBankActivity.this, R.style.MyDialogStyle);
            View view = LayoutInflater.from(AddBankActivity.this).inflate(R.layout.dialog_ymzc_new_version, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Pads the dialog's decor view by 50 px on the left and right, which insets the
            // content from the screen edges.
            dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
            dialog.show();
            TextView dialog_tv_title = view.findViewById(R.id.dialog_tv_title);
            TextView dialog_tv_msg = view.findViewById(R.id.dialog_tv_msg);
            TextView dialog_btn_cancle = view.findViewById(R.id.dialog_btn_cancle);
            TextView dialog_btn_ok = view.findViewById(R.id.dialog_btn_ok);
            dialog_tv_title.setText("友情提示");
            dialog_tv_msg.setText("您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能");
            dialog_btn_cancle.setText("取消");
            dialog_btn_ok.setText("去授权");
            dialog_btn_cancle.setOnClickListener(v -> {
                dialog.dismiss();
                rationale.cancel();
            });
            dialog_btn_ok.setOnClickListener(v -> {
                dialog.dismiss();
                rationale.resume();
            });
        }
    };

    /**
     * The permission callback arrives later than the sheet choice, so the choice is kept here.
     * showPickDialog writes it before requesting permissions, and onSucceed reads it: true opens
     * the album with request 17, false opens the camera path with request 16.
     */
    private boolean fromAlbum;
    /**
     * Receives the outcome of the permission request. Both callbacks ignore every request code
     * except 100, the code set in requestPhotoPermissions.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 100) {
                if (fromAlbum) {
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    startActivityForResult(intent, 17);
                } else {
                    // The camera path needs mounted external storage. Otherwise it only shows a
                    // toast and no picker opens.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        // The "TAKE" extra and request code 16 mark the camera path, as opposed to
                        // the plain album launch with 17. onActivityResult treats both codes the
                        // same way.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 16);
                    } else {
                        ToastUtils.show("SD卡不存在");
                    }
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // The longer message, which points to system settings, is used when AndPermission.hasAlwaysDeniedPermission
            // returns true for the denied list.
            if (requestCode == 100) {
                if (AndPermission.hasAlwaysDeniedPermission(AddBankActivity.this, deniedPermissions)) {
                    ToastUtils.show("相机/图库、存储权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("相机/图库、存储权限获取失败");
                }
            }
        }
    };

    /**
     * Builds one AndPermission request for the camera and storage groups under code 100.
     * rationaleListener handles the rationale step and permissionListener gets the grant or
     * denial. start() runs only after both are attached, so the result reaches them.
     */
    private void requestPhotoPermissions() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    private void showPickDialog() {
        // Index 0 means camera and 1 means album. Any other index leaves fromAlbum at its previous
        // value, but permissions are still requested.
        ActionSheetDialogUtil.getInstance().show(this, new String[]{"拍照", "从手机相册选择"}, index -> {
            if (index == 0) {
                fromAlbum = false;
            } else if (index == 1) {
                fromAlbum = true;
            }
            // Permissions are requested on every choice, even if already granted. The picker
            // itself opens only from onSucceed.
            requestPhotoPermissions();
        });
    }

    /**
     * Sets up the shared ImagePicker singleton: single selection, no crop, rectangle style, camera
     * tile shown. These settings apply to the picker launched later from permissionListener.
     */
    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("添加银行卡");
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        // handlePickResult reads isFreeCrop to decide which directory receives compressed images.
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    /**
     * Called by the presenter once the card is added. It posts RentCarAddBank on the default
     * EventBus for any subscribers, then closes the screen.
     */
    @Override
    public void onAddBankSuccess() {
        EventBus.getDefault().post(new EventModel.RentCarAddBank());
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera (16) and album (17) requests share one path. Only RESULT_CODE_ITEMS with
        // non-null data goes on; a cancel or any other result is ignored without notice.
        if (requestCode == 16 || requestCode == 17) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    handlePickResult(data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        // Two watchers enable "get code" only when the field just edited has at least 11
        // characters and the other field is not empty. Only the edited field's watcher runs, so
        // the result depends on which field changed last. For example, with card "1234" already
        // typed, entering the 11-digit phone "13800000000" enables the button, because the phone
        // watcher checks only that the card field is not empty.
        etBankNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 11 && !StringUtil.isEmpty(etBankPhone.getText().toString())) {
                    // Text colour and enabled state change together, so the button looks inactive
                    // whenever it cannot be pressed.
                    btnGetCode.setTextColor(ContextCompat.getColor(AddBankActivity.this, R.color.main_color));
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setTextColor(ContextCompat.getColor(AddBankActivity.this, R.color.text_important));
                    btnGetCode.setEnabled(false);
                }
            }
        });
        etBankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 11 && !StringUtil.isEmpty(etBankNo.getText().toString())) {
                    btnGetCode.setTextColor(ContextCompat.getColor(AddBankActivity.this, R.color.main_color));
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setTextColor(ContextCompat.getColor(AddBankActivity.this, R.color.text_important));
                    btnGetCode.setEnabled(false);
                }
            }
        });
        // Created after the watchers are attached. onViewClicked, handlePickResult's callbacks and
        // onDestroy all use this field.
        presenter = new AddBankPresenter(this, this);
    }


    /**
     * Takes the first picked item, turns its Uri into a file path with UriUtils, chooses and if
     * needed creates the output directory, then starts an asynchronous Luban compression.
     * Recognition is requested only from the compression success callback.
     */
    private void handlePickResult(Intent data) {
        ArrayList<ImageItem> arrayList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        // Only index 0 is read; initViews turns multi mode off.
        Uri uri = arrayList.get(0).uri;
        String filePath = UriUtils.uri2File(uri).getAbsolutePath();
        if (ImagePicker.getInstance().isFreeCrop) {
            outputDir = new File(CommUtil.getInstance().getCropPicDirectory());
        } else {
            outputDir = CommUtil.getInstance().getCacheFile(getApplicationContext(), "image");
        }
        // The directory is created before compressing, so Luban has somewhere to write the output
        // file.
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        Luban.Builder builder = Luban.with(this);
        builder.load(new File(filePath));
        // Luban leaves images below this size threshold, given in KB, uncompressed.
        builder.ignoreBy(100);
        builder.setTargetDir(outputDir.getAbsolutePath());
        // onStart shows the loading indicator and onSuccess or onError hides it, so the indicator
        // covers the whole compression step.
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                presenter.dismissLoading();
                if (file != null) {
                    imagePath = file.getPath();
                    try {
                        // The compressed file is read as Base64 and sent with the current uid and
                        // default shop id. Any exception here is printed and swallowed, so the
                        // card number field simply stays unfilled.
                        String encodeString = CommUtil.getInstance().fileToBase64(file.getAbsolutePath());
                        String uid = CommUtil.getInstance().getUid();
                        int shopId = CommUtil.getInstance().getDefaultShopId();
                        presenter.recognizeBankCard(uid, shopId, encodeString);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.dismissLoading();
            }

            @Override
            public void onStart() {
                presenter.showDefaultLoading();
            }
        });
        // Compression runs after this call, so handlePickResult returns before any callback fires.
        builder.launch();
    }


    /**
     * 点击事件
     *
     * @param view 控件
     */
    @OnClick({R.id.tv_argument, R.id.btn_get_code, R.id.btn_submit, R.id.ll_agree, R.id.choose_image})
    public void onViewClicked(View view) {
        // Routes the five views bound to this handler in AddBankActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.tv_argument:
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "new-daikou-jx"));
                break;
            case R.id.btn_get_code:
                // The presenter gets the button itself, plus the trimmed card number and phone.
                presenter.sendSmsCode(btnGetCode, CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), etBankNo.getText().toString().trim(), etBankPhone.getText().toString().trim());
                break;
            case R.id.btn_submit:
                // Submits the trimmed card number, phone and SMS code with the current uid and
                // default shop id.
                presenter.addBankCard(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), etBankNo.getText().toString().trim(), etBankPhone.getText().toString().trim(), etBankCode.getText().toString().trim());
                break;
            case R.id.ll_agree:
                // The checkbox is set to the new value before agreed flips, so both end up equal.
                // btnSubmit then follows the flag.
                cbAgree.setChecked(!agreed);
                agreed = !agreed;
                btnSubmit.setEnabled(agreed);
                break;
            case R.id.choose_image:
                showPickDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Written in handlePickResult with the path of the compressed image.
     */
    private String imagePath;
    /**
     * Reassigned on every pick, to the crop directory or to the "image" cache directory.
     */
    private File outputDir;

    /**
     * Fills only the card number; the phone is left alone. A response with null data changes
     * nothing, and a null card number becomes an empty string. setText triggers etBankNo's
     * watcher, which re-evaluates the get-code button.
     */
    @Override
    public void showOcrResult(YmzcOcrBankEntity entity) {
        if (entity.getData() != null) {
            etBankNo.setText(StringUtil.nullToEmpty(entity.getData().getBank_card_number()));
        }
    }
}
