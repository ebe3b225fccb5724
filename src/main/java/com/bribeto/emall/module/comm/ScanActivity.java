/*
 * Runs a QR scan screen: a scanner fragment from the zxing helper library fills the container and
 * reports decoded text to one shared analyze callback, and an image picked from the album after a
 * storage permission grant is decoded through that same callback. The callback branches on the
 * "isFrom" extra read in initViews. For "search_new" it stores the number after the last '=' of a
 * recognised shop link as the default shop id, posts a refresh event and closes the search screen;
 * otherwise it returns the text to the caller with result code 21. Both decode success and decode
 * failure finish the activity, and a ButterKnife click handler routes the back, album and
 * flashlight taps, with flashOn tracking the torch.
 */
package com.bribeto.emall.module.comm;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MainEvent;
import com.bribeto.emall.module.comm.presenter.CapturePresenter;
import com.bribeto.emall.module.comm.presenter.CaptureView;
import com.bribeto.emall.module.shop.SearchNewActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CaptureView so the activity can be passed as the view of CapturePresenter; that
 * interface declares nothing beyond BaseView.
 */
public class ScanActivity extends BaseActivity implements CaptureView {


    /**
     * Bound by ScanActivity_ViewBinding; its text switches between the turn-off and turn-on
     * prompts as the flashlight is toggled.
     */
    @BindView(R.id.tv_title)
    TextView lightTitle;

    @BindView(R.id.iv_light)
    ImageView lightBtn;

    private CapturePresenter presenter;
    private Dialog dialog;
    /**
     * Never left null after initViews, because the analyze callback switches on it and a switch on
     * a null String throws NullPointerException.
     */
    private String fromSource = "";

    /**
     * Mirrors the torch state last requested through CodeUtils.isLightEnable; it starts false, so
     * the first flash tap turns the light on.
     */
    private boolean flashOn = false;


    /**
     * Sets up the shared ImagePicker singleton for one uncropped pick with no camera tile; the
     * permission success callback changes some settings on the same instance before it opens the
     * grid.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    /**
     * Requests storage access with request code 100. A rationale request shows a confirm dialog
     * whose buttons resume or cancel it. On success the image grid opens with request code 17, and
     * its result arrives in onActivityResult; on refusal a toast points the user to system
     * settings.
     */
    private void requestStoragePermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.STORAGE)
                .rationale((requestCode, rationale) -> {
                    ConfirmDialogUtil.getInstance().show(ScanActivity.this, "提示", "我们需要您的相相册限进行二维码扫描", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            rationale.resume();
                        }

                        @Override
                        public void onCancel() {
                            rationale.cancel();
                        }
                    }, "showStorageDialog");
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> list) {
                        ImagePicker.getInstance().setMultiMode(true);
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent openAlbumIntent = new Intent(context, ImageGridActivity.class);
                        startActivityForResult(openAlbumIntent, 17);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> list) {
                        ToastUtils.show("获取相册权限失败，请打开系统设置开启权限");
                    }
                })
                .start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews() {
        setStatusBarTransparentWidthTitleView(toolbar);
        ImmersionBar.with(this).statusBarView(toolbar).statusBarDarkFont(false).init();
        setToolbarTitle("扫一扫");
        // Removes the toolbar's navigation icon, since going back is handled by the iv_back view
        // in onViewClicked.
        getToolbar().setNavigationIcon(null);
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("isFrom");
        // A launch without the extra yields null, which is replaced here with an empty string so
        // the callback falls to its default branch.
        if (StringUtil.isEmpty(fromSource)) {
            fromSource = "";
        }
        // 扫码布局
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qr_scan);
        // Live scans and album decodes share this one callback, so both end the same way.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        //完成扫码布局的替换
        getSupportFragmentManager().beginTransaction().replace(R.id.container, captureFragment).commit();

        // Created here and released in onDestroy, so onDestroy relies on initViews having run.
        presenter = new CapturePresenter(this, this);
        initImagePicker();
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.transfer).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 16 or 17 with RESULT_CODE_ITEMS are handled. Any other result is
        // ignored.
        if ((requestCode == 16 || requestCode == 17) && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // The picker returns its selection as a serialized list under
                // "extra_result_items"; only the first item is used, which fits the select limit
                // of 1.
                ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imageItems.size() > 0) {
                    // CodeUtils.analyzeBitmap takes a file path, so the item's content Uri is
                    // turned into a file first, and the bitmap is decoded through the same
                    // callback as a live scan.
                    String imagePath = UriUtils.uri2File(imageItems.get(0).uri).getAbsolutePath();
                    CodeUtils.analyzeBitmap(imagePath, analyzeCallback);
                }
            }

        }

    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            switch (fromSource) {
                // Shop-code mode: an empty result skips parsing but still posts the refresh and
                // closes the screens.
                case "search_new":
                    if(!TextUtils.isEmpty(result)){
                        // Only results that contain one of the two recognised shop-code link
                        // prefixes are parsed; any other text gets the wrong-code toast.
                        if (result.indexOf("https://api.rental.example/wechatCode/")>-1||
                                result.indexOf("https://www.devrental.example/wechatCode/")>-1) {
                            if (result.contains("=")) {
                                // The id is everything after the last '='. A result ending in
                                // "=42" sets default shop 42, while a tail such as "abc" throws
                                // NumberFormatException and shows the wrong-code toast.
                                String id=result.substring(result.lastIndexOf("=")+1);
                                try {
                                    CommUtil.getInstance().setDefaultShopId(Integer.parseInt(id)) ;
                                } catch (NumberFormatException e) {
                                    ToastUtils.show("请扫描正确的店铺码！");
                                }
                            }
                        }else {
                            ToastUtils.show("请扫描正确的店铺码！");
                        }
                    }
                    // Posted whether or not a shop id was stored, so listeners reload with
                    // whatever default shop is current.
                    EventBus.getDefault().post(new MainEvent("freshIndex"));
                    finishActivity(SearchNewActivity.class);

                    break;
                default:
                    // Default mode hands the decoded text back to the caller as result_type 1 and
                    // result_string, under result code 21, which the caller has to check for.
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", result);
                    resultIntent.putExtras(bundle);
                    setResult(21, resultIntent);
                    break;
            }
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.show("scan failed");
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the presenter and dismisses any showing dialog before the superclass teardown
        // runs.
        presenter.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }


    /**
     * Receives the three taps that ScanActivity_ViewBinding binds, each already passed through a
     * debouncing listener there.
     */
    @OnClick({R.id.iv_back, R.id.uploadIcon, R.id.flash_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.uploadIcon://从相册中读取图片
                requestStoragePermission();
                break;
            case R.id.flash_view:
                // On devices without a camera flash, a long toast is shown and the flash state
                // stays unchanged.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    Toast.makeText(this, "您的手机不支持闪光灯!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Icon, label, torch and flashOn change together so the screen matches the light;
                // with flashOn false, a tap shows the on icon, enables the light and sets flashOn
                // to true.
                if (!this.flashOn) {
                    this.lightBtn.setImageResource(R.mipmap.ic_scan_light_on);
                    this.lightTitle.setText("关闭照明");
                    CodeUtils.isLightEnable(true);
                    this.flashOn = true;
                } else {
                    this.lightBtn.setImageResource(R.mipmap.ic_scan_light_off);
                    this.lightTitle.setText("开启照明");
                    CodeUtils.isLightEnable(false);
                    this.flashOn = false;
                }
                break;
        }

    }



}
