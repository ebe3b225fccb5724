/*
 * Lets the user rate an item, write a remark and attach photos, then passes the rating, remark,
 * compressed image strings and order ID to SubmitCommentPresenter. Photos come from the
 * ImagePicker grid screen, which is opened for camera or album only after AndPermission grants
 * camera and storage access. Results return through onActivityResult, which keeps selectedImages
 * and selectedPaths as index-aligned lists shown by PhotoAddAdapter. Tapping a photo opens
 * ImagePreviewActivity, and the path list it returns replaces the whole selection. The presenter
 * reports back through onCommentSaved, showCommentAdded and showImageUploaded.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseAddCommentGoodsEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.module.lease.adapter.PhotoAddAdapter;
import com.bribeto.emall.module.lease.presenter.SubmitCommentPresenter;
import com.bribeto.emall.module.lease.presenter.SubmitCommentView;
import com.bribeto.emall.module.user.ImagePreviewActivity;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.StringUtil;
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
import java.util.List;

public class SubmitCommentActivity extends BaseActivity implements SubmitCommentView {

    @BindView(2131363455)
    RecyclerView rvPhotoList;
    @BindView(2131362702)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(2131363829)
    TextView tvGoodsGspe;
    @BindView(2131362907)
    LinearLayout llGoodsInfo;
    @BindView(2131363580)
    SimpleRatingBar srb;
    @BindView(2131362463)
    EditTextView etRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private SubmitCommentPresenter presenter;                       // Presenter实现评价

    private PhotoAddAdapter photoAdapter;                             // 图片列表adapter
    private boolean pickFromAlbum;                                    // true: 从相册选择,  false: 从相机拍照
    private int maxPhotoCount = 9;                                    // 可选择图片的最大数量
    /**
     * selectedImages and selectedPaths must keep the same length and order, because the remove
     * listener deletes the same index from both, and the preview screen is sent selectedPaths
     * while the adapter shows selectedImages.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();  // 选择的图片的集合
    private ArrayList<String> selectedPaths = new ArrayList<>();      // 图片的路径集合

    private String orderId = "";                                      // 该商品的订单ID


    // 动态权限回调监听
    @SuppressLint("SetTextI18n")
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请
        Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        // Shown when the permission library reports an earlier refusal. resume() asks for the
        // permissions again and cancel() drops the request, so the dialog must call exactly one of
        // them before it is dismissed.
        View rationaleDialog = LayoutInflater.from(this).inflate(R.layout.dialog_normal_layout, null);
        dialog.addContentView(rationaleDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 50-pixel left and right padding on the decor view insets the full-width content from
        // the screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView title = rationaleDialog.findViewById(2131362374);
        TextView msg = rationaleDialog.findViewById(2131362372);
        TextView tvCancel = rationaleDialog.findViewById(2131362146);
        TextView tvSure = rationaleDialog.findViewById(2131362202);

        title.setText("友情提示");
        if (requestCode == 100) {
            msg.setText("您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能");
        } else {
            msg.setText("您已拒绝过相机权限，没有相机权限无法使用扫码功能");
        }
        tvCancel.setText("取消");
        tvSure.setText("去授权");

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.cancel();
        });
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.resume();
        });

    };

    // 动态权限监听
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) { // 权限申请成功回调。
            // 相机权限申请成功回调。
            if (requestCode == 100) {
                // 成功之后的处理
                int selectNum = maxPhotoCount - selectedImages.size();
                // selectNum is the room left under maxPhotoCount. For example, three photos
                // already chosen give 9 - 3 = 6, which becomes the album's multi-select limit on
                // the shared ImagePicker.
                if (pickFromAlbum) {
                    //从相册选择
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    imagePicker.setSelectLimit(selectNum);
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    // Request code 17 is an album pick and 16 a camera shot, and onActivityResult
                    // treats both codes the same way.
                    startActivityForResult(intent, 17);
                } else {
                    // The camera screen is started only when external storage is mounted.
                    // Otherwise a toast is shown and nothing opens.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 16);
                    } else {
                        ToastUtils.show("SD卡不存在");
                    }
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) { // 权限申请失败回调。
            // 相机权限申请失败回调。
            if (requestCode == 100) {
                // hasAlwaysDeniedPermission separates a permanent refusal, which only system
                // settings can undo, from a plain refusal that a later request can retry.
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    ToastUtils.show("相机权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("相机权限获取失败");
                }
            }
        }
    };


    /**
     * 发表评价
     */
    @SuppressWarnings("all")
    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        // Sends everything in one call. The images are compressed synchronously inside
        // getCompressedImagePaths before the presenter is invoked, so a large selection delays the
        // click handler.
        switch (view.getId()) {
            case R.id.btnSubmit:
                // 提交当前评价
                presenter.submitComment("comment_add_save", srb.getRating(), etRemark.getText().toString(), getCompressedImagePaths(), orderId);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initViews() {

        setStatusBarFitsSystemWindows();
        setToolbarTitle("发表评价");

        // 设置图片选择器
        ImagePicker imagePicker = ImagePicker.getInstance();
        // ImagePicker is a shared singleton, so these settings stay in force for every
        // ImageGridActivity launch from this screen. Cropping is off, and the select limit starts
        // at nine before onSucceed narrows it for album picks.
        imagePicker.setMultiMode(true);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxPhotoCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        // Goods name, image and spec are first filled from intent extras, each passed through
        // StringUtil.nullToEmpty. showCommentAdded can later overwrite them with server data.
        if (getIntent() != null) {
            // 订单ID
            orderId = StringUtil.nullToEmpty(getIntent().getStringExtra("order_id"));
            // 商品名
            tvGoodsName.setText(StringUtil.nullToEmpty(getIntent().getStringExtra("name")));
            // 商品图片
            Glide.with(this).load(StringUtil.nullToEmpty(getIntent().getStringExtra("img"))).placeholder(R.drawable.ic_failed_loading).error(R.drawable.ic_failed_loading).into(ivGoodsImg);
            // 商品规格
            tvGoodsGspe.setText(StringUtil.nullToEmpty(getIntent().getStringExtra("msg")));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_comment;
    }

    /**
     * 处理相机、相册选择及图片预览回传的参数
     *
     * @param requestCode: 请求码
     * @param resultCode:  处理结果码
     * @param data:        结果数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 16 is the camera request and 17 the album request (see permissionListener). Only result
        // code RESULT_CODE_ITEMS with data is taken as a pick.
        if (requestCode == 16 || requestCode == 17) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    handlePickedImages(data);
                }
            }
        } else if (requestCode == 25) {
            // Request 25 is the preview screen. Result code 32 with an "extras" path list rebuilds
            // both lists from those paths, with each ImageItem holding only a file Uri, so the
            // lists stay aligned. A missing list clears the selection entirely.
            if (resultCode == 32 && null != data) {
                ArrayList<String> extras = (ArrayList<String>) data.getSerializableExtra("extras");
                if (extras != null) {
                    selectedImages.clear();
                    selectedPaths.clear();

                    for (String path : extras) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.uri = Uri.fromFile(new File(path));

                        selectedImages.add(imageItem);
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
        // Forwards teardown to the presenter, which is created in initData.
        presenter.onDestroy();
    }

    @Override
    protected void initData() {

        // The adapter shares the selectedImages list itself and is given a maximum of nine. The
        // grid shows five items per row with 10dp spacing.
        photoAdapter = new PhotoAddAdapter(this, selectedImages, 9, R.drawable.icon_add_photo);
        rvPhotoList.setAdapter(photoAdapter);
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 5));
        rvPhotoList.addItemDecoration(new SpaceItemDecoration(5, JUtils.dpToPx(10f)));

        // 点击查看图片、添加图片的点击事件的回调
        photoAdapter.setOnItemClickListener((view, pos) -> {

            // Position -1 is the add tile. Any other position previews the photo at that index,
            // and the preview's result comes back as request 25.
            if (pos != -1) {
                // 图片的预览
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("extras", selectedPaths);
                intent.putExtra("position", pos);
                startActivityForResult(intent, 25);
                return;
            }

            // Hides the keyboard opened by the remark field before the action sheet appears.
            hideKeyboard();

            // 选择拍照或相册后申请动态权限
            ActionSheetDialogUtil.getInstance().show(SubmitCommentActivity.this, new String[]{"拍照", "从手机相册选择"}, position -> {
                // Option 0 is the camera and any other option is the album. The flag is read later
                // in onSucceed to choose which screen opens, so it must be set before the
                // permission request starts.
                if (position == 0) {
                    pickFromAlbum = false;
                    // 拍照
                    requestPhotoPermissions();

                } else {
                    pickFromAlbum = true;
                    // 从相册里选择
                    requestPhotoPermissions();
                }
            });

        });


        // 点击删除照片的回调
        photoAdapter.setOnRemoveClickListener(removePosition -> {
            // Both lists drop the same index to stay aligned, and setData plus
            // notifyDataSetChanged then redraw the grid.
            selectedPaths.remove(removePosition);
            selectedImages.remove(removePosition);
            photoAdapter.setData(selectedImages);
            photoAdapter.notifyDataSetChanged();
        });

        // Created last, after the listeners are set. It must exist before onViewClicked or
        // onDestroy run, because both call it without a null check.
        this.presenter = new SubmitCommentPresenter(this, this);

    }

    /**
     * 动态授权
     */
    private void requestPhotoPermissions() {
        // Both photo actions use request code 100, which both the rationale and result listeners
        // check. The rationale listener runs when permissions that were refused before are
        // requested again.
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }


    /**
     * 压缩选择的图片，结果以逗号拼接
     */
    private StringBuilder uploadPathBuilder = new StringBuilder();

    /**
     * Rebuilds a comma-separated string on each call. The shared builder is emptied, then each
     * selected image's Uri is turned into a file path and passed to CommUtil with the argument
     * 100. Two images whose results are A and B give "A,B", and no images give an empty string.
     */
    private String getCompressedImagePaths() {

        if (uploadPathBuilder != null && uploadPathBuilder.length() > 0) {
            uploadPathBuilder.delete(0, uploadPathBuilder.length());
        }

        // 压缩图片
        boolean isFirst = true;
        if (selectedImages != null && !selectedImages.isEmpty()) {
            for (ImageItem imageItem : selectedImages) {
                String fileUrl = UriUtils.uri2File(imageItem.uri).getAbsolutePath();
                String result = CommUtil.getInstance().compressAndEncodeImage(this.getApplicationContext(), fileUrl, 100);
                if (isFirst) {
                    isFirst = false;
                    uploadPathBuilder.append(result);
                } else {
                    uploadPathBuilder.append(",")
                            .append(result);
                }
            }
        }

        return uploadPathBuilder != null ? uploadPathBuilder.toString() : null;
    }


    /**
     * 图片的ID
     */
    private List<String> uploadedImageIds = new ArrayList<>();
    /**
     * Shared by joinUploadedIds and emptied at the start of each call.
     */
    private StringBuilder uploadedIdsBuilder = new StringBuilder();

    /**
     * 拼接已上传图片的ID，以逗号分隔
     */
    public String joinUploadedIds() {

        // Joins the IDs stored by showImageUploaded in the same way as getCompressedImagePaths.
        // For example, ["7","9"] becomes "7,9", and an empty list returns an empty string.
        if (uploadedIdsBuilder != null && uploadedIdsBuilder.length() > 0) {
            uploadedIdsBuilder.delete(0, uploadedIdsBuilder.length());
        }

        if (uploadedIdsBuilder == null) return "";

        boolean isFirst = true;

        if (uploadedImageIds != null && !uploadedImageIds.isEmpty()) {
            for (String imageId : uploadedImageIds) {
                if (isFirst) {
                    isFirst = false;
                    uploadedIdsBuilder.append(imageId);
                } else {
                    uploadedIdsBuilder.append(",")
                            .append(imageId);
                }
            }
        }

        return uploadedIdsBuilder.toString();
    }


    /**
     * Merges a picker result into the selection. When photos are already held, each new image is
     * skipped if its Uri path equals one in selectedImages. Because that list grows inside the
     * loop, a repeat within the same batch is dropped too. When nothing is held yet, the batch is
     * added whole without that check.
     */
    private void handlePickedImages(Intent data) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images == null) return;

        if (!selectedImages.isEmpty()) {
            for (ImageItem image : images) {
                boolean duplicated = false;
                for (ImageItem existedImage : selectedImages) {
                    if (existedImage.uri.getPath().equals(image.uri.getPath())) {
                        duplicated = true;
                        break;
                    }
                }
                if (!duplicated) {
                    // The path is appended in the same step as the image, so the two lists stay
                    // index-aligned.
                    String path = UriUtils.uri2File(image.uri).getAbsolutePath();
                    selectedPaths.add(path);
                    selectedImages.add(image);
                }
            }
        } else {
            for (ImageItem image : images) {
                String path = UriUtils.uri2File(image.uri).getAbsolutePath();
                selectedPaths.add(path);
            }
            selectedImages.addAll(images);
        }

        photoAdapter.setData(selectedImages);

    }


    /**
     * 评论后的回调
     */
    @Override
    public void onCommentSaved() {
        // Presenter callback after a successful save. It shows a toast and closes the screen
        // without setting a result.
        ToastUtils.show("评价成功");
        finish();
    }


    /**
     * 初次进入时的商品信息
     */
    @Override
    public void showCommentAdded(LeaseAddCommentGoodsEntity data) {

        // The goods block is hidden when the response carries no data. Otherwise it is filled from
        // the response, replacing the values taken from intent extras in initViews.
        llGoodsInfo.setVisibility(data.getData() == null ? View.GONE : View.VISIBLE);

        if (data.getData() != null) {
            Glide.with(this).load(data.getData().getGoods_img()).placeholder(R.drawable.ic_failed_loading).error(R.drawable.ic_failed_loading).into(ivGoodsImg);
            tvGoodsName.setText(StringUtil.nullToEmpty(data.getData().getGoods_name()));
            tvGoodsGspe.setText(StringUtil.nullToEmpty(data.getData().getSpe_str()));
        }

    }

    /**
     * 图片上传成功后的ID的回调
     */
    @Override
    public void showImageUploaded(UploadImgEntity data) {
        // Replaces rather than appends, so joinUploadedIds reflects only the latest upload
        // response. A response with no data leaves the list empty.
        uploadedImageIds.clear();

        List<UploadImgEntity.DataBean> dataList = data.getData();

        if (dataList != null && !dataList.isEmpty()) {
            for (UploadImgEntity.DataBean datum : dataList) {
                uploadedImageIds.add(datum.getId());
            }
        }

    }
}
