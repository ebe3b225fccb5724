/*
 * Runs a complaint form for a shop: the shop name comes from the launching intent, the user types
 * content and a remark, and attaches up to nine photos from the camera or the album. Tapping the
 * add tile opens an action sheet that sets fromAlbum and requests camera and storage permission
 * under code 100; on grant the permission listener opens the image picker with code 16 (camera) or
 * 17 (album), and onActivityResult merges what comes back. selectedImages and selectedPaths are
 * parallel lists, index-aligned, shared by the adapter, the preview screen and the remove handler.
 * On submit every selected image is compressed, encoded and comma-joined, then passed to the
 * presenter, which calls back onComplaintSubmitted or showUploadResult. The presenter is created
 * in initData, so submit and onDestroy rely on initData having run first.
 */
package com.bribeto.emall.module.lease;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.module.lease.adapter.PhotoAddAdapter;
import com.bribeto.emall.module.lease.presenter.ComplaintsPresenter;
import com.bribeto.emall.module.lease.presenter.ComplaintsView;
import com.bribeto.emall.module.user.ImagePreviewActivity;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.SpaceItemDecoration;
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
import java.util.Iterator;
import java.util.List;

/**
 * Complaint form: shop name from the launching intent, complaint text, remark and up to nine
 * photos, sent through presenter on submit.
 */
public class ComplaintsActivity extends BaseActivity implements ComplaintsView {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.et_content)
    EditTextView etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_remark)
    EditTextView etRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private PhotoAddAdapter photoAdapter;
    private ComplaintsPresenter presenter;
    /**
     * Set by the action sheet just before the permission request and read in onSucceed to choose
     * between the album picker (code 17) and the camera (code 16).
     */
    private boolean fromAlbum; //从相册选择
    /**
     * Total photo cap; the album limit is the remaining room, so with 4 photos already chosen the
     * picker allows 5 more.
     */
    private int maxPhotoCount = 9;
    /**
     * Entry i here and entry i in selectedPaths describe the same photo; every add, remove and
     * preview rebuild changes both lists together.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Shown when a permission was denied before; each button dismisses the dialog first, then
     * either cancels the pending request or resumes it.
     */
    @SuppressLint("SetTextI18n")
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
        Dialog mDialog = new Dialog(this, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_mine_pop_tip, null);
        mDialog.addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Pads the dialog 50 px on left and right so it does not touch the screen edges.
        mDialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        mDialog.show();
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView textCancel = inflate.findViewById(R.id.tv_cancel);
        TextView textAuthorize = inflate.findViewById(R.id.tv_authorize);
        tvTitle.setText("友情提示");
        // Code 100 is the photo request made by requestCameraPermission; any other code gets the
        // scanning message.
        if (requestCode == 100) {
            tvContent.setText("您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能");
        } else {
            tvContent.setText("您已拒绝过相机权限，没有相机权限无法使用扫码功能");
        }
        textCancel.setText("取消");
        textAuthorize.setText("去授权");
        // 提醒对话框关闭。
        textCancel.setOnClickListener(v -> {
            mDialog.dismiss();
            rationale.cancel();
        });
        //继续授权。
        textAuthorize.setOnClickListener(v -> {
            mDialog.dismiss();
            rationale.resume();
        });
    };
    /**
     * Reacts to the code 100 request: on grant it launches the picker, on denial it shows a toast.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                // Remaining slots, e.g. 9 minus 2 chosen gives 7.
                int selectLimit = maxPhotoCount - selectedImages.size();
                if (fromAlbum) {
                    // ImagePicker is a singleton, so the album path resets multi-select and the
                    // limit before each launch.
                    ImagePicker.getInstance().setMultiMode(true);
                    ImagePicker.getInstance().setSelectLimit(selectLimit);
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    startActivityForResult(intent, 17);
                } else {
                    // The camera path starts only when external storage is mounted; otherwise it
                    // shows a toast and launches nothing.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);  //标识是否是拍照
                        startActivityForResult(intent, 16);
                    } else {
                        ToastUtils.show("SD卡不存在");
                    }
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 特殊处理报错
            if (requestCode == 100) {
                // A permanent denial gets a message pointing to system settings, since asking
                // again would not show a prompt.
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    ToastUtils.show("相机权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("相机权限获取失败");
                }
            }
        }
    };
    /**
     * Reused on each submit; cleared before every build.
     */
    private StringBuilder pathBuilder = new StringBuilder();
    /**
     * Filled only by showUploadResult and read by joinUploadedIds.
     */
    private List<String> uploadedIds = new ArrayList<>();

    /**
     * Clears the builder, then for each selected image resolves its uri to a file, passes the
     * absolute path to compressAndEncodeImage with argument 100, and joins the results with
     * commas; two images give "a,b", none give "".
     */
    private String buildImageUploadPaths() {
        if (pathBuilder != null && pathBuilder.length() > 0) {
            pathBuilder.delete(0, pathBuilder.length());
        }
        if (selectedImages != null && !selectedImages.isEmpty()) {
            boolean isFirstPath = true;
            // The iterator is raw, so each element needs the cast below.
            Iterator iterator = selectedImages.iterator();
            while (iterator.hasNext()) {
                ImageItem item = (ImageItem) iterator.next();
                String path = CommUtil.getInstance().compressAndEncodeImage(getApplicationContext(), UriUtils.uri2File(item.uri).getAbsolutePath(), 100);
                if (isFirstPath) {
                    pathBuilder.append(path);
                    isFirstPath = false;
                } else {
                    pathBuilder.append(",").append(path);
                }
            }
        }
        return pathBuilder != null ? pathBuilder.toString() : null;
    }

    /**
     * Asks for both camera and storage even for the album, with code 100 so both listeners know
     * which request they are handling.
     */
    private void requestCameraPermission() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    @Override
    protected void initViews() {
        setToolbarTitle("投诉");
        setStatusBarFitsSystemWindows();
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxPhotoCount);  //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        if (getIntent() != null) {
            tvShopName.setText(getIntent().getStringExtra("shop_name"));
        }
    }

    @Override
    public void onComplaintSubmitted() {
        ToastUtils.show("投诉成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 16 and 17 come from the camera and album launches in onSucceed.
        if (requestCode == 16 || requestCode == 17) {
            // Picked images are added only when the picker returns RESULT_CODE_ITEMS with data.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    addPickedImages(data);
                }
            }
        } else if (requestCode == 25 && resultCode == 32) {
            //预览图片返回
            if (data != null) {
                // The preview returns the whole edited path list under "extras"; both lists are
                // rebuilt from it with file uris, and a null list clears every photo.
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("extras");
                if (list != null) {
                    selectedImages.clear();
                    selectedPaths.clear();
                    for (String path : list) {
                        ImageItem item = new ImageItem();
                        item.uri = Uri.fromFile(new File(path));
                        selectedImages.add(item);
                        selectedPaths.add(path);
                    }
                    photoAdapter.setData(selectedImages);
                } else {
                    selectedImages.clear();
                    selectedPaths.clear();
                    photoAdapter.setData(selectedImages);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs presenter, which exists only after initData.
        presenter.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Arguments are a fixed type string, the content, the remark and the comma-joined
                // encoded images.
                presenter.submitComplaint("tousu", etContent.getText().toString(), etRemark.getText().toString(), buildImageUploadPaths());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected void initData() {
        // The adapter gets the same selectedImages list object, with 9 passed as its limit.
        photoAdapter = new PhotoAddAdapter(this, selectedImages, 9);
        rvPhoto.setAdapter(photoAdapter);
        // Five columns; the decoration gets the same count with 10 dp spacing.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 5));
        rvPhoto.addItemDecoration(new SpaceItemDecoration(5, JUtils.dpToPx(10f)));
        photoAdapter.setOnItemClickListener((view, position) -> {
            // Position -1 is the add tile; any other position opens the preview at that index with
            // selectedPaths.
            if (position != -1) {
                // 跳转到预览图界面
                Intent intent = new Intent(ComplaintsActivity.this, ImagePreviewActivity.class);
                intent.putExtra("extras", selectedPaths);
                intent.putExtra("position", position);
                startActivityForResult(intent, 25);
            } else {
                hideKeyboard();
                // Choice 0 takes a photo, any other choice picks from the album; both go through
                // the same permission request.
                ActionSheetDialogUtil.getInstance().show(ComplaintsActivity.this, new String[]{"拍照", "从手机相册选择"}, which -> {
                    if (which == 0) {
                        fromAlbum = false;
                        requestCameraPermission();
                    } else {
                        fromAlbum = true;
                        requestCameraPermission();
                    }
                });
            }
        });
        photoAdapter.setOnRemoveClickListener(position -> {
            // The same index is removed from both lists so they stay aligned.
            selectedPaths.remove(position);
            selectedImages.remove(position);
            photoAdapter.setData(selectedImages);
            photoAdapter.notifyDataSetChanged();
        });
        // Built last, with this activity as both context and view.
        presenter = new ComplaintsPresenter(this, this);
    }

    private StringBuilder idsBuilder = new StringBuilder();

    /**
     * Joins the ids from the last upload result with commas, e.g. ["3","8"] gives "3,8"; an empty
     * list gives "".
     */
    public String joinUploadedIds() {
        if (idsBuilder != null && idsBuilder.length() > 0) {
            idsBuilder.delete(0, idsBuilder.length());
        }
        if (idsBuilder == null) {
            return "";
        }
        boolean isFirstPath = true;
        if (uploadedIds != null && !uploadedIds.isEmpty()) {
            for (String path : uploadedIds) {
                if (isFirstPath) {
                    idsBuilder.append(path);
                    isFirstPath = false;
                } else {
                    idsBuilder.append(",").append(path);
                }
            }
        }
        return idsBuilder.toString();
    }

    //添加所选图片
    private void addPickedImages(Intent data) {
        // Reads the picker's result list under "extra_result_items"; a null extra adds nothing.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images == null) return;
        // With photos already chosen, a returned item whose uri path matches an existing one is
        // skipped, so picking the same file twice keeps one copy.
        if (!selectedImages.isEmpty()) {
            for (ImageItem tempItem : images) {
                boolean isSameItem = false;
                for (ImageItem item : selectedImages) {
                    if (item.uri.getPath().equals(tempItem.uri.getPath())) {
                        isSameItem = true;
                        break;
                    }
                }
                if (!isSameItem) {
                    // The path is added before the item so both lists grow in step.
                    selectedPaths.add(UriUtils.uri2File(tempItem.uri).getAbsolutePath());
                    selectedImages.add(tempItem);
                }
            }
        } else {
            // With nothing chosen yet the whole batch is added without duplicate checks.
            for (ImageItem item : images) {
                selectedPaths.add(UriUtils.uri2File(item.uri).getAbsolutePath());
            }
            selectedImages.addAll(images);
        }
        photoAdapter.setData(selectedImages);
    }

    @Override
    public void showUploadResult(UploadImgEntity uploadImgEntity) {
        uploadedIds.clear();
        List<UploadImgEntity.DataBean> data = uploadImgEntity.getData();
        if (data != null && !data.isEmpty()) {
            for (UploadImgEntity.DataBean bean : data) {
                uploadedIds.add(bean.getId());
            }
        }
    }
}
