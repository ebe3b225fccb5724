/*
 * Lets the user view and edit their profile: avatar, nickname, profession, phone, verification
 * state and WeChat binding. The same screen also links to two web pages and offers password
 * change, sign-out and account deregistration. initData builds MyInfoPresenter and asks it for
 * data, and the presenter answers through the MyInfoView callbacks; showUserInfo fills the views
 * and sets wxBound. An avatar change runs in this order: a camera permission request,
 * ImageGridActivity under request code 17, Luban compression in handleImageResult, then a Base64
 * upload whose result comes back in onAvatarUpdated. Both sign-out paths wipe userPrefs and post
 * ExitLoginSuccess before leaving the screen.
 */
package com.bribeto.emall.module.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.jude.utils.JUtils;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.MyInfoEntity;
import com.bribeto.emall.entity.WXAuthRespEntity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.user.presenter.MyInfoPresenter;
import com.bribeto.emall.module.user.presenter.MyInfoView;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.Constants;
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
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Desc 个人设置
 */
public class MyInfoActivity extends BaseActivity implements MyInfoView {
    @BindView(R.id.et_name)
    EditTextView etName;
    @BindView(R.id.et_profession)
    EditTextView etProfession;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_wx_bind_status)
    TextView tvWxBindStatus;
    @BindView(R.id.user_fwxy)
    TextView userFwxy;
    @BindView(R.id.user_agreement)
    TextView userAgreement;

    /**
     * Directory that Luban writes the compressed avatar into; it is chosen again in
     * handleImageResult on each pick.
     */
    private File avatarFile;
    /**
     * Created in initData and released in onDestroy; every server call from this screen goes
     * through it.
     */
    private MyInfoPresenter presenter;
    /**
     * Mirrors is_wx_band == 1 from the last showUserInfo and is false until that arrives, so a tap
     * on the WeChat row before then starts binding rather than unbinding.
     */
    private boolean wxBound = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    /**
     * 注册登录数据清空
     */
    private void clearLoginData() {
        // 清空sp文件数据
        MyApplication.userPrefs.edit().clear().apply();
    }

    @Override
    public void onProfessionUpdated() {
        // The presenter calls this after a profession update; clearing focus ends editing of the
        // field.
        etProfession.clearFocus();
    }

    @Override
    public void onAvatarUpdated(String avatar) {
        // Loads the returned avatar string, using default_header while loading and on failure.
        Glide.with(this)
                .load(avatar)
                .placeholder(R.mipmap.default_header)
                .error(R.mipmap.default_header)
                .into(ivAvatar);
    }

    @Override
    public void onUsernameUpdated(String name) {
        etName.clearFocus();
        // Saving under the username preference means later reads of that preference return the new
        // name.
        CommUtil.getInstance().savePref("username", name);
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("设置");
        // Configures the shared ImagePicker singleton for single picks with a square crop, Glide
        // loading, a camera tile and a circular crop style. The instance is global, so these
        // settings stay in force for any later picker use.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.SQUARE);
        imagePicker.setCrop(true);
        // Both sizes are 60% of JUtils.getScreenWidth(), truncated to int; for 1080 that gives 648.
        imagePicker.setFocusWidth((int) (JUtils.getScreenWidth() * .6d));
        imagePicker.setFocusHeight((int) (JUtils.getScreenWidth() * .6d));
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 matches the request code passed to startActivityForResult in the permission success
        // callback; only a picker result with items is handled, and a null Intent is ignored.
        if (requestCode == 17 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                handleImageResult(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.iv_avatar, R.id.user_fwxy, R.id.user_agreement, R.id.tv_photo, R.id.exit, R.id.wx_bind_layout, R.id.change_password, R.id.logout})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // iv_avatar and tv_photo share the avatar-picking flow; every other case opens a page or
        // shows a confirm dialog first.
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_photo:
                //检测权限
                Request mRequest = AndPermission.with(this);
                mRequest.permission(Permission.CAMERA);
                // When the permission was denied before, this dialog decides the outcome: confirm
                // resumes the request and cancel aborts it.
                mRequest.rationale((requestCode, rationale) -> ConfirmDialogUtil.getInstance().show(MyInfoActivity.this,
                        "提示",
                        "您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能",
                        "取消",
                        "去授权",
                        new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                rationale.resume();
                            }

                            @Override
                            public void onCancel() {
                                rationale.cancel();
                            }
                        },
                        "showPermissionDialog"
                ));
                mRequest.callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Once permission is granted, the picker grid opens and its result returns
                        // to onActivityResult with code 17.
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        startActivityForResult(intent, 17);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) { //不通过
                        ToastUtils.show("相机/图库、存储权限获取失败，请打开系统设置开启权限");
                    }
                });
                // start sends the request; the callback fires later, after any rationale dialog.
                mRequest.start();
                break;
            case R.id.user_fwxy:
                // Both text links open WebActivity, passing the page address under the URL_H5
                // extra.
                startActivity(new Intent(this, WebActivity.class).putExtra("URL_H5",Constants.fwxyUrl));
                break;
            case R.id.user_agreement:
                startActivity(new Intent(this, WebActivity.class).putExtra("URL_H5",Constants.yszcUrl));
                break;
            case R.id.change_password:
                // Masks the middle four digits of an 11-digit run, so 12345678901 becomes
                // 123****8901; a value with no such run is shown unchanged.
                String phone = CommUtil.getInstance().getStringPref("mobile");
                ConfirmDialogUtil.getInstance().show(MyInfoActivity.this,
                        "登录密码修改",
                        "将给" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "发送短信验证码",
                        "取消",
                        "确定",
                        new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming only opens FindPasswordActivity with type 2; nothing
                                // is sent from this screen.
                                startActivity(new Intent(MyInfoActivity.this, FindPasswordActivity.class).putExtra("type", 2));
                            }

                            @Override
                            public void onCancel() {

                            }
                        },
                        "showUnBindDialog"
                );
                break;
            case R.id.logout:
                ConfirmDialogUtil.getInstance().show(MyInfoActivity.this,
                        "提示",
                        "注销账号后所有信息将清空",
                        "取消",
                        "确定",
                        new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // Prefs are cleared before the event is posted, so subscribers
                                // reacting to ExitLoginSuccess already see no stored login data.
                                clearLoginData();
                                EventBus.getDefault().post(new EventModel.ExitLoginSuccess());
                                startActivity(new Intent(MyInfoActivity.this, MainActivity.class));
                                finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        },
                        "showUnRegisterDialog"
                );
                break;
            case R.id.exit:
                confirmLogout();
                break;
            case R.id.wx_bind_layout:
                // A bound account gets a confirm dialog before presenter.unbindThirdParty runs. An
                // unbound account goes straight to WeChat authorization, and only a successful
                // authorization passes its code to presenter.bindMobile.
                if (wxBound) {
                    ConfirmDialogUtil.getInstance().show(MyInfoActivity.this,
                            "解除绑定",
                            "确定解除账号和微信的关联吗？解除后无法使用该微信登录此账号",
                            "取消",
                            "确定",
                            new ConfirmDialogUtil.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    presenter.unbindThirdParty();
                                }

                                @Override
                                public void onCancel() {
                                }
                            },
                            "showUnBindDialog"
                    );
                } else {
                    // The progress dialog stays up until the auth callback returns, and each of
                    // its three outcomes dismisses it.
                    showDefaultProgress();
                    WxPayHelper.getInstance().requestAuth(new WxPayHelper.WxAuthCallBack() {
                        @Override
                        public void onSuccess(WXAuthRespEntity wxAuthRespEntity) {
                            dismissProgress();
                            presenter.bindMobile(wxAuthRespEntity.getCode());
                        }

                        @Override
                        public void onCancel() {
                            dismissProgress();
                        }

                        @Override
                        public void onError(String msg) {
                            dismissProgress();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Saves the nickname when the keyboard's Done action or an Enter key event arrives. Both
        // branches return true, so the key is consumed even when the empty-name toast blocks the
        // save.
        etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (StringUtil.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请输入昵称");
                    return true;
                }
                // trim strips outer whitespace and replaceAll drops inner newlines, so "a\nb " is
                // sent as "ab".
                presenter.updateUserInfo("username", etName.getText().toString().trim().replaceAll("\n", ""));
                return true;
            } else {
                return false;
            }
        });
        // Follows the same flow as the nickname field, but sends the value under the profession
        // key.
        etProfession.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (StringUtil.isEmpty(etProfession.getText().toString().trim())) {
                    ToastUtils.show("请输入职业");
                    return true;
                }
                presenter.updateUserInfo("profession", etProfession.getText().toString().trim().replaceAll("\n", ""));
                return true;
            } else {
                return false;
            }
        });
        // setFlags replaces the paint's whole flag set with the underline flag, which is why
        // anti-aliasing is set again afterwards.
        userFwxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        userFwxy.getPaint().setAntiAlias(true);//抗锯齿
        userAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        userAgreement.getPaint().setAntiAlias(true);//抗锯齿
        presenter = new MyInfoPresenter(this, this);
        // Sent once when the screen opens, with an empty key and value, before the user has edited
        // anything.
        presenter.updateUserInfo("", "");
    }

    /**
     * 退出登录
     */
    public void confirmLogout() {
        // Unlike the deregistration path, which goes to MainActivity, this one lands on
        // LoginActivity; both clear prefs and post the same event first.
        ConfirmDialogUtil.getInstance().show(MyInfoActivity.this,
                "提示",
                "是否确认退出该账号",
                "取消",
                "退出登录",
                new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        clearLoginData();
                        EventBus.getDefault().post(new EventModel.ExitLoginSuccess());
                        Intent intent = new Intent(MyInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                },
                "exitDialog"
        );
    }

    @Override
    public void showUserInfo(MyInfoEntity myInfoEntity) {
        // Nothing is updated when the payload's data is null, and wxBound keeps its previous
        // value.
        if (myInfoEntity.getData() != null) {
            Glide.with(this)
                    .load(myInfoEntity.getData().getAvatar())
                    .placeholder(R.mipmap.default_header)
                    .error(R.mipmap.default_header)
                    .into(ivAvatar);
            etName.setText(StringUtil.nullToEmpty(myInfoEntity.getData().getUsername()));
            etProfession.setText(StringUtil.nullToEmpty(myInfoEntity.getData().getProfession()));
            tvPhone.setText(StringUtil.nullToEmpty(myInfoEntity.getData().getMobile()));
            // Any value other than 1 counts as not verified; the WeChat flag is read the same way.
            tvAuth.setText(myInfoEntity.getData().getIs_auth() == 1 ? "已认证" : "未认证");
            wxBound = myInfoEntity.getData().getIs_wx_band() == 1;
            tvWxBindStatus.setText(wxBound ? "解绑" : "未绑定");
            // The status text also hints at the action: it is green when a tap would unbind and
            // gray when a tap would bind.
            tvWxBindStatus.setTextColor(ContextCompat.getColor(this, wxBound ? R.color.green : R.color.gray));
        }
    }

    /**
     * 处理图片选择结果
     */
    private void handleImageResult(Intent data) {
        String fileName;
        // Takes the first picked item, since the picker runs in single mode, and resolves its uri
        // to a file path for Luban.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        fileName = UriUtils.uri2File(images.get(0).uri).getAbsolutePath();
        // The output directory follows the picker's free-crop flag: CommUtil's crop directory when
        // it is set, otherwise its image cache file. mkdirs creates the directory if it is absent.
        if (ImagePicker.getInstance().isFreeCrop) {
            avatarFile = new File(CommUtil.getInstance().getCropPicDirectory());
        } else {
            avatarFile = CommUtil.getInstance().getCacheFile(getApplicationContext(), "image"); // 图片缓存地址
        }
        if (!avatarFile.exists()) {
            avatarFile.mkdirs();
        }
        // 压缩图片
        Luban.Builder builder = Luban.with(this);
        builder.load(new File(fileName));
        // Files below 100 KB are left uncompressed by Luban; output goes into avatarFile's
        // directory.
        builder.ignoreBy(100);
        builder.setTargetDir(avatarFile.getAbsolutePath());
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                // The loading indicator shown in onStart is dismissed on both success and error.
                presenter.dismissLoading();
                if (file != null) {
                    file.getPath();
                    // 压缩图片成功后，上传到服务器
                    try {
                        // The compressed file is sent as Base64 together with the stored uid. A
                        // read or encode failure is only printed, so no upload happens and the old
                        // avatar stays.
                        String base64 = CommUtil.getInstance().fileToBase64(file.getAbsolutePath());
                        String uid = CommUtil.getInstance().getUid();
                        presenter.uploadAvatar(uid, base64);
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
        // Compression runs asynchronously: launch returns at once, and results arrive in the
        // listener.
        builder.launch();
    }
}
