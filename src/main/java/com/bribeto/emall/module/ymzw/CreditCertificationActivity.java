/*
 * Runs the identity-card step of real-name verification: the user photographs or picks the front
 * and back of the card, each image is compressed and sent to the presenter for recognition, and
 * the recognised fields fill the form before it is submitted. A tap on a card image sets certType
 * and opens a bottom popup. The popup picks camera or album, which triggers a permission request;
 * on success an image-picker screen opens, and its result goes through onActivityResult to
 * compressImage and then to presenter.recognizeFace. The presenter answers through showFaceResult,
 * which uses the same certType to pick which side to fill. At start, showCertification prefills
 * the form from stored data, and showAuthResult decides what happens after submission.
 */
package com.bribeto.emall.module.ymzw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.AuthEntity;
import com.bribeto.emall.entity.CreditCertificationEntity;
import com.bribeto.emall.entity.OcrFaceEntity;
import com.bribeto.emall.module.comm.FaceReadyActivity;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.module.ymzw.presenter.CreditCertificationPresenter;
import com.bribeto.emall.module.ymzw.presenter.CreditCertificationView;
import com.bribeto.emall.utils.CheckUtil;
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
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传证件
 */
public class CreditCertificationActivity extends BaseActivity implements CreditCertificationView, PopupWindow.OnDismissListener {

    @BindView(R.id.credit_certification_left_pic)
    ImageView creditCertificationLeftPic;
    @BindView(R.id.credit_certification_edit_face_name)
    EditTextView creditCertificationEditFaceName;
    @BindView(R.id.credit_certification_edit_face_sex)
    EditTextView creditCertificationEditFaceSex;
    @BindView(R.id.credit_certification_edit_face_birth)
    EditTextView creditCertificationEditFaceBirth;
    @BindView(R.id.credit_certification_edit_face_nationly)
    EditTextView creditCertificationEditFaceNationly;
    @BindView(R.id.credit_certification_edit_face_id_no)
    EditTextView creditCertificationEditFaceIdNo;
    @BindView(R.id.credit_certification_edit_face_address)
    EditTextView creditCertificationEditFaceAddress;
    @BindView(R.id.credit_certification_right_pic)
    ImageView creditCertificationRightPic;
    @BindView(R.id.credit_certification_edit_back_issue)
    EditTextView creditCertificationEditBackIssue;
    @BindView(R.id.credit_certification_edit_back_start_and_end)
    EditTextView creditCertificationEditBackStartAndEnd;
    @BindView(R.id.credit_certification_check_box)
    CheckBox creditCertificationCheckBox;
    @BindView(R.id.credit_certification_btu)
    Button creditCertificationBtu;

    @BindView(R.id.credit_certification_edit_mobile)
    EditTextView creditCertificationEditMobile;
    @BindView(R.id.credit_certification_leftTick)
    ImageView creditCertificationLeftTick;
    @BindView(R.id.credit_certification_rightTick)
    ImageView creditCertificationrightTick;
    @BindView(R.id.credit_certification_left_alpha)
    TextView creditCertificationLeftAlpha;
    @BindView(R.id.credit_certification_right_alpha)
    TextView creditCertificationRightAlpha;


    /**
     * Besides the network calls, the presenter holds frontImageId and backImageId, which
     * submitCertification sends in place of the local image paths.
     */
    private CreditCertificationPresenter presenter;

    // 压缩图片的输出目录
    private File outputDir;

    /**
     * Rebuilt on each showPopupWindow call; the field lets the popup's own buttons dismiss it.
     */
    private PopupWindow popupWindow;
    // 相机页面跳转时，true:从相册选择;false:拍照
    private boolean fromAlbum;

    /**
     * Read from the "is_form_user_independent" extra, defaulting to false. It decides whether
     * showAuthResult finishes this screen or moves on to face capture.
     */
    private boolean formUserIndependent;


    /**
     * Set before the popup opens and read again when compression ends and when the recognition
     * result arrives. Any other value is ignored by showFaceResult and leaves imagePaths
     * untouched.
     */
    private int certType;   //认证类型 1正面 2反面
    /**
     * Index 0 holds the compressed front file and index 1 the back. Only a successful compression
     * fills them, so data loaded from the server never sets them.
     */
    private String[] imagePaths = new String[2];

    /**
     * Taken from the "mobile" extra and sent unchanged on submit; it is not read back from the
     * mobile field.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {

        // Stops the soft keyboard from opening when the window first gains focus, so it does not
        // cover the card images.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return R.layout.activity_credit_cartification;
    }

    @Override
    protected void initViews() {
        addActivity(this);
        setToolbarTitle("实名认证");
        setStatusBarFitsSystemWindows();

        mobile = getIntent().getStringExtra("mobile");
        formUserIndependent = getIntent().getBooleanExtra("is_form_user_independent", false);
        // A missing or empty extra leaves the mobile field as the layout defines it.
        if (!TextUtils.isEmpty(mobile)) {
            creditCertificationEditMobile.setText(mobile);
        }

        presenter = new CreditCertificationPresenter(this, this);

        // Asks for any stored certification; the answer arrives in showCertification and fills the
        // form.
        presenter.loadCertification(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId());

    }

    @Override
    protected void initData() {
        // ImagePicker is a shared singleton, so these settings hold for every pick made from this
        // screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Single mode means the result list holds one item, which compressImage reads at index 0.
        imagePicker.setMultiMode(false);
        // compressImage reads isFreeCrop to choose its output directory, so this setting also
        // decides which directory onDestroy deletes.
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }


    /**
     * Five view ids share one handler; the two numeric ids are handled by the cases of the same
     * value below.
     */
    @OnClick({R.id.credit_certification_btu, 2131362292, 2131362293, R.id.credit_certification_left_pic, R.id.credit_certification_right_pic})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.credit_certification_btu:
                submitCertification();
                break;
            // The button style is chosen from the box's state before it flips. A checked box gets
            // white text and the cannot_lend background, then flips to unchecked. An unchecked box
            // gets gray text and the can_lend background, then flips to checked.
            case 2131362292:

                if (creditCertificationCheckBox.isChecked()) {
                    creditCertificationBtu.setTextColor(ContextCompat.getColor(this, R.color.cl_txt_white));
                    creditCertificationBtu.setBackgroundResource(R.drawable.shape_user_equipment_cannot_lend);

                } else {
                    creditCertificationBtu.setTextColor(ContextCompat.getColor(this, R.color.gray_c6c6c6));
                    creditCertificationBtu.setBackgroundResource(R.drawable.shape_user_equipment_can_lend);
                }

                creditCertificationCheckBox.setChecked(!creditCertificationCheckBox.isChecked());
                // The enabled state follows the new checked state, so submitting is only possible
                // while the box is ticked.
                creditCertificationBtu.setEnabled(creditCertificationCheckBox.isChecked());

                break;
            case R.id.credit_certification_left_pic:
                // certType is set before the popup so the later compression and recognition result
                // are routed to the front side.
                certType = 1;
                hideKeyboard();
                showPopupWindow();
                break;
            case R.id.credit_certification_right_pic:

                // The back side is refused until a front image has been compressed in this
                // session. Loading a front image from the server is not enough.
                if (StringUtil.isEmpty(imagePaths[0])) {
                    ToastUtils.show("请先上传正面信息");
                    return;
                }
                certType = 2;
                hideKeyboard();
                showPopupWindow();

                break;
            // Opens the agreement screen with the "jbox-phd-sq" sign extra.
            case 2131362293:
                startActivity(new Intent(this, LeaseArgumentActivity.class)
                        .putExtra("sign", "jbox-phd-sq"));

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_CODE_ITEMS with non-null data is handled. Requests 16 (camera) and 17
        // (album) are the ones started in permissionListener.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) return;
        if (requestCode == 16 || requestCode == 17) {
            compressImage(data);
        }
    }


    // 压缩选中的图片并上传识别
    private void compressImage(Intent data) {
        // The cast assumes the extra is an ArrayList of ImageItem. With single mode only the first
        // item matters; an empty list would throw here.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        Uri uri = images.get(0).uri;
        // Converts the picker's Uri to a File so that Luban can read it from disk.
        File pickedFile = UriUtils.uri2File(uri);
        String path = pickedFile.getAbsolutePath();
        if (ImagePicker.getInstance().isFreeCrop) {
            outputDir = new File(CommUtil.getInstance().getCropPicDirectory());
        } else {
            outputDir = CommUtil.getInstance().getCacheFile(getApplicationContext(), "image");
        }
        // mkdirs creates any missing parent directories as well as the target.
        if (!outputDir.exists())
            outputDir.mkdirs();

        Luban.Builder builder = Luban.with(this);
        builder.load(new File(path));
        // Luban leaves images under 100 KB uncompressed, so small photos are passed on at their
        // original size.
        builder.ignoreBy(100);
        builder.setTargetDir(outputDir.getAbsolutePath());
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                presenter.dismissLoading();

                if (file != null) {

                    // certType is read when compression ends, so the path is stored for the side
                    // chosen at tap time, as long as no other side was tapped since.
                    if (certType == 1) {
                        imagePaths[0] = file.getPath();
                    } else if (certType == 2) {
                        imagePaths[1] = file.getPath();
                    }

                    try {
                        // If the file cannot be read, the trace is printed and no recognition
                        // request is sent, so the form keeps its old values.
                        String base64 = CommUtil.getInstance().fileToBase64(file.getAbsolutePath());
                        String uid = CommUtil.getInstance().getUid();
                        int shopId = CommUtil.getInstance().getDefaultShopId();
                        presenter.recognizeFace(uid, shopId, base64, certType, 1);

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
        // Compression runs asynchronously, so this method returns before any callback fires.
        builder.launch();
    }

    /**
     * AndPermission calls this when it wants a rationale, after the user has denied an earlier
     * request. The dialog lets the user go on or stop.
     */
    RationaleListener rationaleListener = (requestCode, rationale) ->

    {

        final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_or_confirm_custom, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds 50 px of horizontal padding so the full-width dialog content does not touch the
        // screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView tvHint = (TextView) view.findViewById(2131362374);
        TextView tvContent = (TextView) view.findViewById(2131362372);

        TextView tvCancel = (TextView) view.findViewById(2131362146);
        TextView tvConfirm = (TextView) view.findViewById(2131362202);

        tvHint.setText("友情提示");
        tvContent.setText("您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能");

        tvCancel.setText("取消");
        tvConfirm.setText("去授权");
        tvCancel.setOnClickListener(v ->

        {
            dialog.dismiss();
            // Cancel aborts the pending permission request after the dialog closes.
            rationale.cancel();
        });

        tvConfirm.setOnClickListener(v ->

        {
            dialog.dismiss();
            // Confirm resumes the request, so the system permission prompt appears again.
            rationale.resume();
        });
    };


    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Only request code 100, used by requestPhotoPermission, is handled. fromAlbum, set by
            // the popup button, picks the album or the camera path.
            if (requestCode == 100) {
                if (fromAlbum) {
                    // 从相册中选取
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    // Request 17 marks an album pick; onActivityResult accepts 16 and 17.
                    startActivityForResult(intent, 17);
                } else {
                    // 拍照
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        // The EXTRAS_TAKE_PICKERS flag makes the picker open its camera mode; the
                        // result comes back under request 16.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                        startActivityForResult(intent, 16);
                    } else {
                        ToastUtils.show("SD卡不存在");
                    }
                }

            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 100) {
                // If any denial is permanent, the toast points the user to system settings,
                // because asking again would not show the prompt.
                if (AndPermission.hasAlwaysDeniedPermission(CreditCertificationActivity.this, deniedPermissions)) {
                    ToastUtils.show("相机/图库、存储权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("相机/图库、存储权限获取失败");
                }
            }
        }
    };

    private void requestPhotoPermission() {
        Request request = AndPermission.with(this);
        // Request code 100 ties this request to the branches in permissionListener.
        request.requestCode(100);
        // Camera and storage are asked for together, so the rationale and failure messages cover
        // both.
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    private void showPopupWindow() {
        // A second tap while the popup is showing is ignored, so two popups never stack.
        if (popupWindow != null && popupWindow.isShowing()) return;
        View view = LayoutInflater.from(CreditCertificationActivity.this).inflate(R.layout.popupwindow_photo_select, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        // 设置点击其他地方取消popupWindow
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow动画效果
        popupWindow.setAnimationStyle(R.style.animationBottomPopupWindow);
        // 设置popupWindow的显示位置，此处是在手机屏幕底部
        popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        // Every dismissal, whether from an outside tap, cancel or a choice, goes to onDismiss,
        // which restores full window alpha.
        popupWindow.setOnDismissListener(this);
        initPopupView(view);
        //设置PopupWindow外其他部分背景渐变
        setWindowAlpha(0.5f);
    }

    private void initPopupView(View view) {
        TextView tv_take = (TextView) view.findViewById(2131363963);
        TextView t_album = (TextView) view.findViewById(2131363964);
        TextView tv_cancel = (TextView) view.findViewById(2131363710);
        tv_take.setText("拍照");
        t_album.setText("从手机相册选择");

        // The popup is dismissed before asking for permission, so the dim is cleared before a
        // dialog or the picker appears.
        tv_take.setOnClickListener(v -> {
            fromAlbum = false;
            popupWindow.dismiss();
            requestPhotoPermission();
        });

        t_album.setOnClickListener(v -> {
            fromAlbum = true;
            popupWindow.dismiss();
            requestPhotoPermission();
        });
        tv_cancel.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * At 1 the dim-behind flag is cleared and the window becomes fully opaque. Any other value,
     * such as 0.5, sets that alpha and adds the flag.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    @Override
    public void showFaceResult(OcrFaceEntity entity) {
        // certType still holds the side chosen at tap time; any value other than 1 or 2 leaves the
        // form unchanged.
        switch (certType) {
            case 1:
                showFrontOcrResult(entity);
                break;
            case 2:
                showBackOcrResult(entity);
                break;
        }
    }

    private void showFrontOcrResult(OcrFaceEntity entity) {
        // A null data object changes nothing, so the tick and the image stay in their previous
        // state.
        OcrFaceEntity.DataBean data = entity.getData();

        if (data != null) {
            String name = data.getName();
            String gender = data.getGender();
            String nationality = data.getNationality();
            String birthday = data.getBirthday();
            String addr = data.getAddr();
            String id = data.getId();
            creditCertificationLeftTick.setVisibility(View.VISIBLE);
            creditCertificationEditFaceName.setText(name);
            creditCertificationEditFaceSex.setText(gender);
            creditCertificationEditFaceBirth.setText(birthday);
            creditCertificationEditFaceNationly.setText(nationality);
            creditCertificationEditFaceIdNo.setText(id);
            creditCertificationEditFaceAddress.setText(addr);

            // Shows the local compressed file stored in imagePaths[0] during compression. Resizing
            // to 400x200 keeps the decoded bitmap small.
            Glide.with(this).load(new File(imagePaths[0]))
                    .placeholder(2131230937).error(2131230937)
                    .override(400, 200)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(creditCertificationLeftPic);
            creditCertificationLeftAlpha.setVisibility(View.VISIBLE);
        }

    }

    private void showBackOcrResult(OcrFaceEntity entity) {
        OcrFaceEntity.DataBean data = entity.getData();

        if (data != null) {
            // The validity text is written as one string into the start-and-end field;
            // submitCertification splits it at the dash later.
            String validDate = data.getValid_date();
            String qzjg = data.getQzjg();
            creditCertificationrightTick.setVisibility(View.VISIBLE);
            creditCertificationEditBackIssue.setText(qzjg);
            creditCertificationEditBackStartAndEnd.setText(validDate);

            Glide.with(this).load(new File(imagePaths[1]))
                    .placeholder(2131230853).error(2131230853)
                    .override(400, 200)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(creditCertificationRightPic);
            creditCertificationRightAlpha.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showAuthResult(AuthEntity entity) {
        // If this screen was opened from the user's own flow it just closes. Otherwise it opens
        // face capture with the returned name and ID number.
        if (!formUserIndependent) {
            AuthEntity.DataBean data = entity.getData();
            // A null data object means no navigation happens and the screen stays open.
            if (data != null) {
                String name = data.getName();
                String id = data.getSfzh();

                Intent intent = new Intent(this, FaceReadyActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        } else {
            finish();
        }

    }

    @Override
    public void showCertification(CreditCertificationEntity entity) {
        if (entity != null && entity.getData() != null) {
            // The tick appears only when a front image URL is stored.
            creditCertificationLeftTick.setVisibility(StringUtil.isEmpty(entity.getData().getZm_url()) ? View.GONE : View.VISIBLE);
            // nullToEmpty turns missing fields into empty strings, so stored partial data clears
            // those fields.
            creditCertificationEditFaceName.setText(StringUtil.nullToEmpty(entity.getData().getName()));
            creditCertificationEditFaceSex.setText(StringUtil.nullToEmpty(entity.getData().getSex()));
            creditCertificationEditFaceBirth.setText(StringUtil.nullToEmpty(entity.getData().getBirthday()));
            creditCertificationEditFaceNationly.setText(StringUtil.nullToEmpty(entity.getData().getMz()));
            creditCertificationEditFaceIdNo.setText(StringUtil.nullToEmpty(entity.getData().getSfzh()));
            creditCertificationEditFaceAddress.setText(StringUtil.nullToEmpty(entity.getData().getAddress()));

            // The stored front image is loaded from its URL. imagePaths[0] stays empty, so the
            // back side still needs a fresh front upload.
            if (!StringUtil.isEmpty(entity.getData().getZm_url())) {
                Glide.with(this).load(entity.getData().getZm_url())
                        .placeholder(2131230937).error(2131230937)
                        .override(400, 200)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(creditCertificationLeftPic);
                creditCertificationLeftAlpha.setVisibility(View.VISIBLE);
            }

            creditCertificationrightTick.setVisibility(StringUtil.isEmpty(entity.getData().getFm_url()) ? View.GONE : View.VISIBLE);
            creditCertificationEditBackIssue.setText(StringUtil.nullToEmpty(entity.getData().getQfjg()));
            // Start and end are joined with a dash: "20200101" and "20300101" give
            // "20200101-20300101".
            creditCertificationEditBackStartAndEnd.setText(StringUtil.nullToEmpty(StringUtil.nullToEmpty(entity.getData().getYxq_s())
                    .concat("-").concat(StringUtil.nullToEmpty(entity.getData().getYxq_e()))));

            if (!StringUtil.isEmpty(entity.getData().getFm_url())) {
                Glide.with(this).load(entity.getData().getFm_url())
                        .placeholder(2131230853).error(2131230853)
                        .override(400, 200)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(creditCertificationRightPic);
                creditCertificationRightAlpha.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads every field with spaces removed and stops at the first empty one, in form order,
     * showing a toast that names it.
     */
    private void submitCertification() {
        String name = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditFaceName);
        String sex = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditFaceSex);
        String birthday = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditFaceBirth);
        String nation = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditFaceNationly);
        String idNo = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditFaceIdNo);
        String address = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditFaceAddress);
        String issuingOffice = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditBackIssue);
        String validity = CommUtil.getInstance().getTextWithoutSpaces(creditCertificationEditBackStartAndEnd);
        // "20200101-20300101" splits at its dash. The dash is stripped afterwards: when both
        // server dates were null, the field holds just "-", which becomes empty here and trips the
        // validity check below.
        String start = CommUtil.getInstance().getStartDatePart(validity);
        String end = CommUtil.getInstance().getEndDatePart(validity);
        // Removing the dash only affects the emptiness check; the start and end parts were taken
        // before this line.
        validity = validity.replace("-", "");
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtils.show("性别不能为空");
            return;
        } else if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show("出生年月日不能为空");
            return;
        } else if (TextUtils.isEmpty(nation)) {
            ToastUtils.show("民族不能为空");
            return;
        } else if (TextUtils.isEmpty(idNo)) {
            ToastUtils.show("身份证号码不能为空");
            return;
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show("身份证住址不能为空");
            return;
        } else if (TextUtils.isEmpty(issuingOffice)) {
            ToastUtils.show("签发机关不能为空");
            return;
        } else if (TextUtils.isEmpty(validity)) {
            ToastUtils.show("有效期限不能为空");
            return;
        }

        // Only the issuing office is checked for characters, and only after every field has been
        // found non-empty.
        if (!TextUtils.isEmpty(issuingOffice)) {
            if (!CheckUtil.isLegalText(issuingOffice)) {
                ToastUtils.show("签发机关存在非法字符，请修正");
                return;
            }
        }

        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // this.mobile is the intent extra. The image ids come from the presenter, not from
        // imagePaths.
        presenter.submitCertification(uid, shopId, name, sex, nation, idNo, address,
                issuingOffice, start, end, presenter.frontImageId, presenter.backImageId, this.mobile, "auth", 1);
    }

    @Override
    protected void onDestroy() {  //清除上传照片缓存

        // The presenter is released first, before the compressed images it may have been sent are
        // deleted.
        presenter.onDestroy();
        if (outputDir != null && outputDir.exists()) {
            // Deletes the whole output directory, including every compressed image from this
            // session, so imagePaths then points to missing files.
            CommUtil.getInstance().deleteFileOrDirectory(outputDir);
        }

        finishActivity(CreditCertificationActivity.class);
        super.onDestroy();
    }
}
