/*
 * Lets the user attach up to nine photos to each goods item of an order and then submit a comment
 * for the whole order. initViews reads the order id and goods list from the launching intent and
 * sets up the shared image picker, and initData shows that list through the adapter. Tapping a
 * photo cell either previews the existing photos or, after a camera/storage permission request,
 * opens the picker. Results come back through onActivityResult under request codes 16, 17 and 25
 * and change goodsList in place, with currentGoodsId naming the goods item the last photo action
 * was for. On submit all attached photos are compressed into one JSON string and passed with the
 * list to the presenter, whose onCommentSubmitted callback closes the screen.
 */
package com.bribeto.emall.module.lzMall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallOrderDetailGoodsEntity;
import com.bribeto.emall.module.lzMall.adapter.MyOrderCommentGoodsItemAdapter;
import com.bribeto.emall.module.lzMall.presenter.MyOrderCommentPresenter;
import com.bribeto.emall.module.lzMall.presenter.MyOrderCommentView;
import com.bribeto.emall.module.user.ImagePreviewActivity;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.CommCompressionUtils;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.ToastUtils;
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

public class MyOrderCommentActivity extends BaseActivity implements MyOrderCommentView {

    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String orderId = "";
    /**
     * Shared by the adapter and every callback: image lists are edited in place on these entities
     * and then pushed back with setNewData.
     */
    private ArrayList<EMallOrderDetailGoodsEntity> goodsList;
    private MyOrderCommentGoodsItemAdapter goodsAdapter;

    private MyOrderCommentPresenter presenter;


    @Override
    protected void initData() {
        goodsAdapter = new MyOrderCommentGoodsItemAdapter(null);
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.setNewData(goodsList);
        goodsAdapter.setListener(new MyOrderCommentGoodsItemAdapter.OnChangeListener() {
            @Override
            public void onPhotoClick(int id, View view, int position) {
                // Stored before either branch so that the preview, picker and permission results
                // can find the goods item the tap came from.
                currentGoodsId = id;
                // A position of -1 leads to the camera/album choice; any other position is used as
                // the index of the existing photo to open in the preview.
                if (position != -1) {
                    ArrayList<String> photoList = new ArrayList<>();
                    for (EMallOrderDetailGoodsEntity goods : goodsList) {
                        if (id == goods.getId()) {
                            for (ImageItem photo : goods.getImageList()) {
                                // The preview takes absolute file paths, so each attached uri is
                                // turned back into its file path.
                                photoList.add(UriUtils.uri2File(photo.uri).getAbsolutePath());
                            }
                        }
                    }
                    Intent intent = new Intent(MyOrderCommentActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("extras", photoList);
                    intent.putExtra("position", position);
                    // Request code 25 is handled in onActivityResult, where result code 32 carries
                    // the edited path list back.
                    startActivityForResult(intent, 25);
                } else {
                    hideKeyboard();
                    ActionSheetDialogUtil.getInstance().show(MyOrderCommentActivity.this, new String[]{"拍照", "从手机相册选择"}, which -> {
                        // Index 0 of the sheet leaves useCamera false and any other index sets it
                        // true; onSucceed branches on this flag.
                        useCamera = which != 0;
                        requestPhotoPermissions();
                    });
                }
            }

            @Override
            public void onPhotoDelete(int goodsId, int position) {
                for (EMallOrderDetailGoodsEntity goods : goodsList) {
                    if (goodsId == goods.getId()) {
                        // position indexes the image list of the goods item whose id matches; ids
                        // are matched against every entity in the list.
                        goods.getImageList().remove(position);
                    }
                }
                goodsAdapter.setNewData(goodsList);
            }
        });
        presenter = new MyOrderCommentPresenter(this, this);
    }

    /**
     * Set by the action sheet choice and read only once the permission request succeeds.
     */
    private boolean useCamera;
    private int currentGoodsId;

    private void requestPhotoPermissions() {
        Request request = AndPermission.with(this);
        // Code 100 is checked both in the rationale text and in the success and failure callbacks.
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                ConfirmDialogUtil.getInstance().show(MyOrderCommentActivity.this,
                        "提示",
                        requestCode == 100 ? "您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能" : "您已拒绝过相机权限，没有相机权限无法使用扫码功能",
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
                        }, "showPermissionDialog");
            }
        });
        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> data) {
                if (requestCode == 100) {
                    // Nine is the cap per goods item: with three photos already attached the
                    // picker limit becomes 9 - 3 = 6. If no id matches, the full 9 is kept.
                    int count = 9;
                    for (EMallOrderDetailGoodsEntity goods : goodsList) {
                        if (currentGoodsId == goods.getId()) {
                            count = 9 - goods.getImageList().size();
                        }
                    }
                    if (useCamera) {
                        // Multi-select with the computed limit; because the picker is a singleton,
                        // this limit stays in effect for later picks until it is set again.
                        ImagePicker.getInstance().setMultiMode(true);
                        ImagePicker.getInstance().setSelectLimit(count);
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        startActivityForResult(intent, 17);
                    } else {
                        // The TAKE path runs only when external storage is mounted. setSelectLimit
                        // is not called here, so the picker keeps whatever limit was last set.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(context, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, 16);
                        } else {
                            ToastUtils.show("SD卡不存在");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> data) {
                if (requestCode == 100) {
                    // For permissions denied with "don't ask again" the message points the user to
                    // system settings, since asking again will not show a prompt.
                    if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                        ToastUtils.show("相机权限获取失败，请打开系统设置开启权限");
                    } else {
                        ToastUtils.show("相机权限获取失败");
                    }
                }
            }
        });
        request.start();
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("订单评价");
        // The picker is a shared singleton, so these settings apply to every later picker launch
        // from this screen. The limit of 9 set here is narrowed per goods item when a pick starts.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(true);
        picker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        picker.setCrop(false);
        picker.setImageLoader(new GlideImageLoader());
        picker.setShowCamera(true);
        picker.setSaveRectangle(true);
        picker.setSelectLimit(9);
        picker.setStyle(CropImageView.Style.RECTANGLE);
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // Expects the launching intent to carry a bundle named "bundle" holding a serialized
            // ArrayList under "goodsList".
            goodsList = (ArrayList<EMallOrderDetailGoodsEntity>) bundle.getSerializable("goodsList");
            LogUtil.logError("商品", goodsList.size() + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_comment;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker requests return their items under result RESULT_CODE_ITEMS.
        if (requestCode == 16 || requestCode == 17) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    handleSelectedImages(data);
                }
            }
        } else if (requestCode == 25) {
            // 32 is the result code the preview returns along with its final list of paths.
            if (resultCode == 32) {
                if (data != null) {
                    ArrayList<String> photoList = (ArrayList<String>) data.getSerializableExtra("extras");
                    for (EMallOrderDetailGoodsEntity entity : goodsList) {
                        if (currentGoodsId == entity.getId()) {
                            // The list is cleared and rebuilt from the returned paths, so photos
                            // removed in the preview drop out here too.
                            entity.getImageList().clear();
                            if (photoList != null) {
                                for (String photo : photoList) {
                                    ImageItem imageItem = new ImageItem();
                                    // Wrapping each path with Uri.fromFile lets uri2File resolve
                                    // it again at preview and submit time.
                                    imageItem.uri = Uri.fromFile(new File(photo));
                                    entity.getImageList().add(imageItem);
                                }
                            }
                        }
                    }
                    goodsAdapter.setNewData(goodsList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                LogUtil.logError("提交", goodsList.toString());
                // The adapter's data becomes the list that is submitted, so whatever the adapter
                // holds at this moment is what gets sent.
                goodsList = (ArrayList<EMallOrderDetailGoodsEntity>) goodsAdapter.getData();
                ArrayList<String> photos = new ArrayList<>();
                for (EMallOrderDetailGoodsEntity goods : goodsList) {
                    for (ImageItem photo : goods.getImageList()) {
                        // Photos from all goods items are flattened into one list in list order;
                        // which photo belongs to which item is not kept in this list.
                        photos.add(UriUtils.uri2File(photo.uri).getAbsolutePath());
                    }
                }
                if (photos.size() > 0) {
                    // Compression hands back a single JSON string for all photos, and the comment
                    // is submitted only from onSuccess. A compression error just shows a toast and
                    // sends nothing.
                    CommCompressionUtils.compressImages(this, photos, new CommCompressionUtils.OnCompressListener() {
                        @Override
                        public void onSuccess(String imgJsonStr) {
                            presenter.submitOrderComment(orderId, "comment", goodsList, imgJsonStr);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("图片压缩失败，请重试");

                        }
                    });
                } else {
                    // With no photos at all the comment is sent at once, with an empty string in
                    // place of the image JSON.
                    presenter.submitOrderComment(orderId, "comment", goodsList, "");
                }
                break;
            default:
                // btn_submit is the only view bound to this handler, so any other id means a
                // binding mismatch.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void onCommentSubmitted() {
        ToastUtils.show("评价成功");
        // Called by the presenter after a successful submit; closing the screen ends the comment
        // flow.
        finish();
    }

    private void handleSelectedImages(Intent data) {
        // Both picker request codes return their items under the "extra_result_items" key.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images != null) {
            for (EMallOrderDetailGoodsEntity goods : goodsList) {
                if (currentGoodsId == goods.getId()) {
                    // An empty list takes the whole selection at once. The duplicate check below
                    // compares only against photos already attached, not among the new items
                    // themselves.
                    if (goods.getImageList().isEmpty()) {
                        goods.getImageList().addAll(images);
                    } else {
                        // Only add images whose path is not already attached to this goods item
                        for (ImageItem photo : images) {
                            boolean exists = false;
                            for (ImageItem item : goods.getImageList()) {
                                if (item.uri.getPath().equals(photo.uri.getPath())) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) goods.getImageList().add(photo);
                        }
                    }
                }
            }
            // A refresh follows only when the result carried an item list.
            goodsAdapter.setNewData(goodsList);
        }
    }
}
