/*
 * Runs the ID card step of real-name certification. Each card side is shot with a card camera and
 * compressed with Luban. It is then sent as Base64 through the presenter, whose recognition result
 * fills the name, ID and back-side fields. The user may instead confirm a new phone number with an
 * SMS code before submitting. The data and both image ids are then sent, and on success the face
 * check starts. isFrontSide ties each step to one side: click, camera result, compressed slot and
 * OCR display. photoPath carries the camera output from launch to onActivityResult. The presenter
 * created in initData serves every click, upload and callback.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.OcrFaceEntity;
import com.bribeto.emall.module.comm.FaceReadyActivity;
import com.bribeto.emall.module.lease.presenter.RealNameCertificationPresenter;
import com.bribeto.emall.module.lease.presenter.RealNameCertificationView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.FileUtils;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.RatioImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RealNameCertificationActivity extends BaseActivity implements RealNameCertificationView {

  @BindView(2131362743) RatioImageView ivSfzFace;
  @BindView(2131362742) RatioImageView ivSfzBack;
  @BindView(2131362454) EditTextView etName;
  @BindView(2131362451) EditTextView etIdCard;
  @BindView(2131362452) EditTextView etLeasePhone;
  @BindView(2131362098) Button btnGetCode;
  @BindView(2131362985) LinearLayout llOtherPhoneInfo;
  @BindView(2131363953) TextView tvOtherPhone;
  @BindView(2131362934) LinearLayout llLeasePhone;
  @BindView(2131362455) EditTextView etNewPhone;
  @BindView(2131362446) EditTextView etCode;
  /**
   * Only the target directory for the compressed copy, not the picture itself. It is picked again
   * on each compressAndUpload call.
   */
  private File imageFile;
  private RealNameCertificationPresenter presenter;
  /**
   * isFromUserClick comes from the intent and is only passed on to the face check. isFrontSide
   * names the side being captured, compressed and displayed.
   */
  private boolean isFromUserClick = false, isFrontSide;
  /**
   * Slot 0 holds the front image and slot 1 the back. Each is first set to the raw photo path,
   * then replaced by the compressed file path. Submit refuses while either slot is null.
   */
  private String[] imagePaths = new String[2];
  private String phone = "";
  private boolean useOtherPhone = false;//是否使用新手机号
  /**
   * When true, the permission callback opens the card camera, else the image grid. openCardCamera
   * always sets it true first.
   */
  private boolean useCamera = true;
  /**
   * All start empty. The first five are filled from the front-side OCR and the last two from the
   * back. Until a front scan succeeds, submitAuth's name check fails.
   */
  private String name = "", gender = "", nationality = "", address = "", idNumber = "", validDate = "", issuingAuthority = "";
  /**
   * Set just before the camera starts and read back in onActivityResult, so the result can be
   * matched to the file the camera wrote.
   */
  private String photoPath = "";

  private void openCardCamera() {
    useCamera = true;
    requestCameraPermission(true);
  }

  private void compressAndUpload(String path) {
    // With free crop on, the output goes to the crop picture directory, otherwise to an "image"
    // cache directory. initViews calls setFreeCrop(false, ...) for this screen.
    if (ImagePicker.getInstance().isFreeCrop) {
      imageFile = new File(CommUtil.getInstance().getCropPicDirectory());
    } else {
      imageFile = CommUtil.getInstance().getCacheFile(getApplicationContext(), "image");
    }
    if (!imageFile.exists()) {
      imageFile.mkdirs();
    }
    Luban.Builder builder = Luban.with(this);
    builder.load(new File(path));
    // Luban's ignoreBy is in KB: a source under 100 KB is kept as is rather than recompressed.
    builder.ignoreBy(100);
    builder.setTargetDir(imageFile.getAbsolutePath());
    builder.setCompressListener(new OnCompressListener() {
      @Override public void onStart() {
        presenter.showDefaultLoading();
      }

      @Override public void onSuccess(File file) {
        if (file != null) {
          // The slot is chosen from isFrontSide as it stands when compression finishes.
          if (isFrontSide) {
            imagePaths[0] = file.getPath();
          } else {
            imagePaths[1] = file.getPath();
          }
          try {
            String imgStr = CommUtil.getInstance().fileToBase64(file.getAbsolutePath());
            String uid = CommUtil.getInstance().getUid();
            int store_id = CommUtil.getInstance().getDefaultShopId();
            // The side code is 1 for front and 2 for back. The last argument is always 1 here.
            presenter.uploadAndRecognize(uid, store_id, imgStr, isFrontSide ? 1 : 2, 1);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override public void onError(Throwable e) {
        // Only the loading indicator is closed. The slot keeps the raw photo path set in
        // onActivityResult, so submit can still pass its image check.
        presenter.dismissLoading();
      }
    });
    builder.launch();
  }

  /**
   * Every view bound by the view binding lands here. Card taps start a capture, phone taps switch
   * layouts, and the rest call the presenter or submit.
   */
  @OnClick({
      2131362891, 2131362817, 2131363951, 2131363952, R.id.btn_submit,
      2131362098
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlFrontCard:
        isFrontSide = true;
        openCardCamera();
        break;
      case R.id.rlBackCard:
        isFrontSide = false;
        openCardCamera();
        break;
      case R.id.tvLeasePhone://实名认证对应的手机号
        // Going back to the lease phone hides the new-phone form and clears useOtherPhone, which
        // lets submit through again.
        useOtherPhone = false;
        llLeasePhone.setVisibility(View.VISIBLE);
        tvOtherPhone.setVisibility(View.VISIBLE);
        llOtherPhoneInfo.setVisibility(View.GONE);
        break;
      case R.id.tvOtherPhone://新手机号
        // While this is true, submit is refused until the new number is confirmed. showNewMobile
        // resets it.
        useOtherPhone = true;
        llLeasePhone.setVisibility(View.GONE);
        tvOtherPhone.setVisibility(View.GONE);
        llOtherPhoneInfo.setVisibility(View.VISIBLE);
        break;
      case R.id.btnSubmit:
        // Both sides need an image path. A slot is filled as soon as the camera returns, before
        // recognition has succeeded.
        if (imagePaths[0] == null || imagePaths[1] == null) {
          ToastUtils.show("请完成身份证正反面上传");
          return;
        }
        if (useOtherPhone) {
          ToastUtils.show("请先完成新手机号提交");
          return;
        }
        submitAuth();
        break;
      case R.id.btnGetCode:
        // Asks for a code for the typed new phone with the "sendsms" action. There is no code yet,
        // so an empty string is passed.
        presenter.requestVerifyCode(btnGetCode, "sendsms", etNewPhone.getText().toString(), "");
        break;
      case R.id.tvOtherPhone2:// 确认新手机号
        // Confirms the typed new phone with the entered code using the "save" action.
        presenter.requestVerifyCode(btnGetCode, "save", etNewPhone.getText().toString(), etCode.getText().toString());
        break;
    }
  }

  /**
   * Both the recognised name and idNumber and the edit-field texts must be non-empty; the
   * edit-field texts, which the user may have changed since, are what is submitted.
   */
  private void submitAuth() {
    // validDate comes only from the back-side OCR. CommUtil splits it into start and end dates,
    // and it is still empty if the back was never recognised.
    String startDate = CommUtil.getInstance().getStartDatePart(validDate);
    String endDate = CommUtil.getInstance().getEndDatePart(validDate);
    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(etName.getText().toString().trim())) {
      ToastUtils.show("姓名不能为空");
      return;
    }
    if (TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
      ToastUtils.show("身份证号码不能为空");
      return;
    }
    String uid = CommUtil.getInstance().getUid();
    int shopId = CommUtil.getInstance().getDefaultShopId();
    // Sends the edited name and ID number plus the recognised gender, nationality, address and
    // issuer. It also sends the front and back image ids held by the presenter and the lease phone
    // text, with "auth" and 1 fixed.
    presenter.submitRealNameAuth(uid, shopId, etName.getText().toString().trim(), gender, nationality,
        etIdCard.getText().toString().trim(), address, issuingAuthority, startDate, endDate, presenter.frontImageId, presenter.backImageId,
        etLeasePhone.getText().toString(), "auth", 1);
  }

  @Override public void showOcrResult(OcrFaceEntity value) {
    // isFrontSide still names the side that was just uploaded, so the result goes to that card's
    // display.
    if (isFrontSide) {
      showFrontCard(value);
    } else {
      showBackCard(value);
    }
  }

  private void showFrontCard(OcrFaceEntity value) {
    OcrFaceEntity.DataBean result = value.getData();
    if (result != null) {
      // A new front scan overwrites the earlier values. Only name and idNumber are put into
      // editable fields, where the user can correct them.
      name = result.getName();
      gender = result.getGender();
      nationality = result.getNationality();
      result.getBirthday();
      address = result.getAddr();
      idNumber = result.getId();

      etName.setText(name);
      etIdCard.setText(idNumber);

      // Loads the compressed front image from slot 0 at 400x200. The front placeholder shows while
      // loading and on failure.
      Glide.with(this).load(new File(imagePaths[0]))
          .placeholder(R.drawable.icon_sfz_front)
          .error(R.drawable.icon_sfz_front)
          .override(400, 200)
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .into(ivSfzFace);
    }
  }

  private void showBackCard(OcrFaceEntity value) {
    OcrFaceEntity.DataBean result = value.getData();
    if (result != null) {
      // The back side supplies only the validity period and the issuing authority; no edit field
      // shows them.
      validDate = result.getValid_date();
      issuingAuthority = result.getQzjg();

      Glide.with(this).load(new File(imagePaths[1]))
          .placeholder(R.drawable.icon_sfz_back)
          .error(R.drawable.icon_sfz_back)
          .override(400, 200)
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .into(ivSfzBack);
    }
  }

  @Override public void showMobile(String phone) {
    etLeasePhone.setText(phone);
  }

  @Override public void showNewMobile(String phone) {
    // A confirmed new phone becomes the lease phone and the lease-phone layout returns, so submit
    // is no longer blocked by useOtherPhone.
    useOtherPhone = false;
    llLeasePhone.setVisibility(View.VISIBLE);
    tvOtherPhone.setVisibility(View.VISIBLE);
    llOtherPhoneInfo.setVisibility(View.GONE);
    etLeasePhone.setText(phone);
  }

  @Override public void onAuthSuccess() {
    // The face check is told the source is "FACE_AUTH_TYPE_LEASE" and gets isFromUserClick as this
    // screen received it.
    startActivity(new Intent(this, FaceReadyActivity.class).putExtra("isFromUserClick", isFromUserClick).putExtra("isFrom", "FACE_AUTH_TYPE_LEASE"));
  }

  /**
   * Asks for the Permission.CAMERA group. If it was refused before, a dialog lets the user resume or
   * cancel the request. On grant, the image grid opens with request 17 when useCamera is false,
   * otherwise the card camera with request 16.
   */
  public void requestCameraPermission(boolean isCamera) {
    Request request = AndPermission.with(this);
    request.permission(Permission.CAMERA);
    request.rationale((requestCode, rationale) -> {
      ConfirmDialogUtil.getInstance().show(this, "提示", "您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能", "取消", "去授权", new ConfirmDialogUtil.OnClickListener() {
        @Override public void onConfirm() {
          rationale.resume();
        }

        @Override public void onCancel() {
          rationale.cancel();
        }
      }, "showPermissionDialog");
    });
    request.callback(new PermissionListener() {
      @Override public void onSucceed(int i, @NonNull List<String> list) {
        if (!useCamera) {
          Intent intent = new Intent(context, ImageGridActivity.class);
          startActivityForResult(intent, 17);
        } else {
          // The camera output file is created only when external storage is mounted. Otherwise
          // just a toast shows and no camera starts.
          if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Stored before launch because the camera result carries only contentType, not the
            // file path.
            photoPath = FileUtils.createImageFile(RealNameCertificationActivity.this).getAbsolutePath();
            Intent intent = new Intent(RealNameCertificationActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath", photoPath);
            intent.putExtra("is_show_photo", false);
            if (isFrontSide) {
              // The camera echoes contentType back in its result, and onActivityResult uses it to
              // pick the slot.
              intent.putExtra("contentType", "IDCardFront");
            } else {
              intent.putExtra("contentType", "IDCardBack");
            }
            startActivityForResult(intent, 16);
          } else {
            ToastUtils.show("SD卡不存在");
          }
        }
      }

      @Override public void onFailed(int i, @NonNull List<String> list) {
        ToastUtils.show("相机/图库、存储权限获取失败，请打开系统设置开启权限");
      }
    });
    request.start();
  }

  @Override protected void initViews() {
    // Registered so that the face check, once passed, closes this form (FaceRecActivity).
    addActivity(this);
    setStatusBarFitsSystemWindows();
    setToolbarTitle("实名认证");
    if (getIntent() != null) {
      // With no "phone" extra, getStringExtra gives null and the field shows empty text.
      phone = getIntent().getStringExtra("phone");
      isFromUserClick = getIntent().getBooleanExtra("isFromUserClick", false);
      etLeasePhone.setText(phone);
    }
    // The picker is a shared instance. These settings ask for single, uncropped picks and stay in
    // it after this screen.
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setMultiMode(false);
    imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
    imagePicker.setCrop(false);
    imagePicker.setImageLoader(new GlideImageLoader());
    imagePicker.setShowCamera(true);
    imagePicker.setSaveRectangle(true);
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful card camera result with data is handled. A cancelled shot leaves the slots
    // and photoPath's slot unchanged.
    if (requestCode == 16 && resultCode == RESULT_OK && data != null) {
      String contentType = data.getStringExtra("contentType");
      // The side comes from the returned contentType. Any other non-empty type still compresses,
      // with isFrontSide unchanged and no slot set.
      if (!TextUtils.isEmpty(contentType)) {
        if ("IDCardFront".equals(contentType)) {
          imagePaths[0] = photoPath;
          isFrontSide = true;
        } else if ("IDCardBack".equals(contentType)) {
          imagePaths[1] = photoPath;
          isFrontSide = false;
        }
        compressAndUpload(photoPath);
      }
    }
  }

  @Override protected void initData() {
    // The presenter must exist before any click, upload or callback, because they all go through
    // it.
    presenter = new RealNameCertificationPresenter(this, this);
    presenter.loadUserMobile();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_real_name_certification;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Lets the presenter tear down together with the activity.
    presenter.onDestroy();
  }
}
