/*
 * An order evaluation screen: the user rates a shop, a package, the app and the service, writes
 * text for three sections and attaches photos to each, or sees an earlier evaluation read-only.
 * initViews reads the order number and configures the shared ImagePicker, then initData creates
 * the presenter, requests the stored evaluation and wires the three photo grids. A grid's add tile
 * opens a popup, which asks for camera and storage permission and then opens the picker. Picks
 * come back through onActivityResult to handleSelectedImages, which starts a CompressTask on the
 * new items; that task uploads them, and onImageUploaded records the returned ids that submit
 * sends. selectedImageType is the shared state that routes every result, so it must be set before
 * the popup or preview is opened.
 */
package com.bribeto.emall.module.ymzc;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.YmzcMyOrderAppraiseEntity;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.user.ImagePreviewActivity;
import com.bribeto.emall.module.user.adapter.ImagePickerAdapter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderAppraisePresenter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderAppraiseView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.CustomRoundAngleImageView;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 评价
 */
public class MyOrderAppraiseActivity extends BaseActivity implements MyOrderAppraiseView, PopupWindow.OnDismissListener {

    @BindView(R.id.iv_shop)
    CustomRoundAngleImageView ivShop;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.srb_shop)
    SimpleRatingBar srbShop;
    @BindView(R.id.tv_shop_appraise_tip)
    TextView tvShopAppraiseTip;
    @BindView(R.id.tv_shop_appraise_level)
    TextView tvShopAppraiseLevel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_content)
    EditTextView etContent;
    @BindView(R.id.iv_anonymous)
    ImageView ivAnonymous;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    private ImagePickerAdapter shopImageAdapter;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.et_goods_content)
    EditTextView etGoodsContent;
    private ImagePickerAdapter goodsImageAdapter;
    @BindView(R.id.srb_rent_car_experience)
    SimpleRatingBar srbRentCarExperience;
    @BindView(R.id.tv_app_appraise_level)
    TextView tvAppAppraiseLevel;
    @BindView(R.id.et_app_content)
    EditTextView etAppContent;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    private ImagePickerAdapter appImageAdapter;
    @BindView(R.id.srb_app)
    SimpleRatingBar srbApp;
    @BindView(R.id.srb_service)
    SimpleRatingBar srbService;

    /**
     * Created in initData and used for loading, uploading, the loading indicator and submitting,
     * so it must exist before any image result or click arrives.
     */
    private MyOrderAppraisePresenter presenter;

    /**
     * Sent unchanged on submit. The server value from showAppraise replaces this default.
     */
    private int anonymousFlag = 1;
    /**
     * Replaced in initViews by the "order_sn" intent extra; getStringExtra gives null when that
     * extra is absent. It is passed to both loadAppraise and submitAppraise.
     */
    private String orderSn = "";

    /**
     * Per-section photo limit: the picker's select limit becomes this minus the section's current
     * count, so with 9 and 3 goods photos the picker allows 6 more.
     */
    private int maxImageCount = 9;

    /**
     * Kept so showImagePopup can tell whether a popup is already on screen, and so the popup
     * buttons can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Set by the popup's two buttons just before the permission request; onSucceed reads it to
     * open the album picker or the camera.
     */
    private boolean pickFromAlbum;
    /**
     * Written by each grid's click listener before it opens the popup or the preview, since the
     * picker and preview results carry no section of their own.
     */
    private int selectedImageType = 1;// 1 shop, 2 goods, 3 app

    /**
     * Each section keeps three lists: picked items shown by its adapter, their absolute file paths
     * (the list the preview shows and returns), and the server id/url records from uploads.
     */
    private ArrayList<ImageItem> shopImages = new ArrayList<>();// 评价-店铺图片
    private ArrayList<String> shopImagePaths = new ArrayList<>();
    private ArrayList<YmzcMyOrderAppraiseEntity.DataBean.ImageBean> shopUploadedImages = new ArrayList<>();

    /**
     * Goods section lists, kept the same way as the shop section's three lists.
     */
    private ArrayList<ImageItem> goodsImages = new ArrayList<>(); // 评价-商品图片
    private ArrayList<String> goodsImagePaths = new ArrayList<>();
    private ArrayList<YmzcMyOrderAppraiseEntity.DataBean.ImageBean> goodsUploadedImages = new ArrayList<>();

    /**
     * App section lists, kept the same way as the other two sections.
     */
    private ArrayList<ImageItem> appImages = new ArrayList<>();
    private ArrayList<String> appImagePaths = new ArrayList<>();
    private ArrayList<YmzcMyOrderAppraiseEntity.DataBean.ImageBean> appUploadedImages = new ArrayList<>();

    /**
     * Compresses a batch of newly picked photos off the UI thread and uploads the joined result.
     * The activity is held only weakly, so a task still running does not keep a closed screen
     * alive; the caller fills items before execute.
     */
    private static class CompressTask extends AsyncTask<Void, Integer, String> {
        private final WeakReference<MyOrderAppraiseActivity> activityRef;
        private final ArrayList<ImageItem> items = new ArrayList<>();
        private final int type;

        CompressTask(MyOrderAppraiseActivity activity) {
            activityRef = new WeakReference<>(activity);
            // The section is captured now, so a later change of selectedImageType by another grid
            // tap cannot send this batch to the wrong section.
            type = activity.selectedImageType;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // A collected activity gives a null result, and onPostExecute then does nothing.
            MyOrderAppraiseActivity activity = activityRef.get();
            String imagePaths = null;
            if (activity != null) {
                try {
                    // A RuntimeException from compression hides the loading indicator and yields
                    // null, so no upload follows.
                    imagePaths = activity.compressImages(items);
                } catch (RuntimeException e) {
                    activity.presenter.dismissLoading();
                    imagePaths = null;
                }
            }
            return imagePaths;
        }

        @Override
        protected void onPostExecute(String imagePaths) {
            MyOrderAppraiseActivity activity = activityRef.get();
            // Uploads only while the activity still exists and is not finishing. The section type
            // sent is the one captured when the task was created.
            if (activity != null && !activity.isFinishing() && imagePaths != null) {
                activity.presenter.dismissLoading();
                // Photos already in the section add nothing, so there is nothing to upload.
                if (imagePaths.isEmpty()) return;
                // The uploads are made under the current user id and default shop id from
                // CommUtil.
                String userId = CommUtil.getInstance().getUid();

                activity.presenter.uploadImage(userId, CommUtil.getInstance().getDefaultShopId(),
                        imagePaths, type);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        Dialog dialog = new Dialog(MyOrderAppraiseActivity.this, R.style.MyDialogStyle);
        final View dialogLayout = LayoutInflater.from(MyOrderAppraiseActivity.this).inflate(R.layout.dialog_message, null);

        dialog.addContentView(dialogLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Side padding of 50 keeps the dialog from filling the whole screen width.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView tv_title = (TextView) dialogLayout.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialogLayout.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) dialogLayout.findViewById(2131362146);
        TextView tv_ensure = (TextView) dialogLayout.findViewById(R.id.tv_ensure);
        tv_title.setText("友情提示");
        // Request 100 is the camera-and-storage request from requestImagePermission; any other
        // code gets the camera-only message used for scanning.
        if (requestCode == 100) {
            tv_content.setText("您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能");
        } else {
            tv_content.setText("您已拒绝过相机权限，没有相机权限无法使用扫码功能");
        }
        tv_cancel.setText("取消");
        tv_ensure.setText("去授权");
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.cancel();
        });
        tv_ensure.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.resume();
        });
    };

    /**
     * Routes granted permissions to the next screen: request 100 opens the picker for the current
     * section, and request 200 opens ScanActivity.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {// 相机、存储权限获取成功
                // Starts from the shop count and is then replaced by the count of whichever
                // section selectedImageType names; an unknown type keeps the shop value.
                int count = maxImageCount - shopImages.size();
                if (selectedImageType == 1) {
                    count = maxImageCount - shopImages.size();
                } else if (selectedImageType == 2) {
                    count = maxImageCount - goodsImages.size();
                } else if (selectedImageType == 3) {
                    count = maxImageCount - appImages.size();
                }
                if (pickFromAlbum) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    // ImagePicker is a singleton, so this limit replaces the one set in initViews
                    // and stays in force for later picks.
                    imagePicker.setSelectLimit(count);
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    // Request 17 is the album pick; onActivityResult treats 16 and 17 alike.
                    startActivityForResult(intent, 17);
                } else {
                    // The camera path is taken only while external storage is mounted; otherwise a
                    // toast is shown and no screen opens.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        // The "TAKE" extra makes the picker open in camera mode; its result comes
                        // back under request 16.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 16);
                    } else {
                        ToastUtils.show("SD卡不存在");
                    }
                }
            } else if (requestCode == 200) {
                startActivityForResult(new Intent(context, ScanActivity.class), 20);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denied image request reports the denial, with a different toast when the permission
            // is permanently refused.
            if (requestCode == 100) {// 相机权限获取失败，判断是否已经永久拒绝
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    ToastUtils.show("相机权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("相机权限获取失败");
                }
            }
        }
    };

    /**
     * Shared buffer for compressSelectedImages, emptied at the start of every call.
     */
    private StringBuilder imagePathBuilder = new StringBuilder();

    /**
     * Compresses every photo of the current section, not only new ones, at quality 100, and joins
     * the results with commas in list order. An empty section or an unknown type gives "".
     */
    private String compressSelectedImages() {
        if (imagePathBuilder != null && imagePathBuilder.length() > 0) {
            imagePathBuilder.delete(0, imagePathBuilder.length());
        }
        if (selectedImageType == 1) {
            if (shopImages != null && !shopImages.isEmpty()) {
                boolean first = true;
                for (ImageItem item : shopImages) {
                    File file = UriUtils.uri2File(item.uri);
                    String imagePath = CommUtil.getInstance().compressAndEncodeImage(getApplicationContext(), file.getAbsolutePath(), 100);
                    if (first) {
                        imagePathBuilder.append(imagePath);
                        first = false;
                    } else {
                        imagePathBuilder.append(",").append(imagePath);
                    }
                }
            }
            if (imagePathBuilder != null) {
                return imagePathBuilder.toString();
            } else {
                return null;
            }
        } else if (selectedImageType == 2) {
            if (goodsImages != null && !goodsImages.isEmpty()) {
                boolean first = true;
                for (ImageItem item : goodsImages) {
                    File file = UriUtils.uri2File(item.uri);
                    String imagePath = CommUtil.getInstance().compressAndEncodeImage(getApplicationContext(), file.getAbsolutePath(), 100);
                    if (first) {
                        imagePathBuilder.append(imagePath);
                        first = false;
                    } else {
                        imagePathBuilder.append(",").append(imagePath);
                    }
                }
            }
            if (imagePathBuilder != null) {
                return imagePathBuilder.toString();
            } else {
                return null;
            }
        } else if (selectedImageType == 3) {
            if (appImages != null && !appImages.isEmpty()) {
                boolean first = true;
                for (ImageItem item : appImages) {
                    File file = UriUtils.uri2File(item.uri);
                    String imagePath = CommUtil.getInstance().compressAndEncodeImage(getApplicationContext(), file.getAbsolutePath(), 100);
                    if (first) {
                        imagePathBuilder.append(imagePath);
                        first = false;
                    } else {
                        imagePathBuilder.append(",").append(imagePath);
                    }
                }
            }
            if (imagePathBuilder != null) {
                return imagePathBuilder.toString();
            } else {
                return null;
            }
        } else {
            if (imagePathBuilder != null) {
                return imagePathBuilder.toString();
            } else {
                return null;
            }
        }
    }

    /**
     * Builds a comma-separated string of compressed paths for the given items, using only local
     * state.
     */
    private String compressImages(List<ImageItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : items) {
            File file = UriUtils.uri2File(item.uri);
            paths.add(CommUtil.getInstance().compressAndEncodeImage(getApplicationContext(), file.getAbsolutePath(), 100));
        }
        // TextUtils.join gives "" for an empty list and "a,b" for two results, and CompressTask
        // treats "" as nothing to upload.
        return TextUtils.join(",", paths);
    }

    /**
     * Request code 100 links this request to the image-permission rationale text and to the picker
     * branch in onSucceed.
     */
    private void requestImagePermission() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    private void showImagePopup() {
        // Returning here stops a second tap from stacking another popup over the one on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(MyOrderAppraiseActivity.this).inflate(R.layout.layout_popup_get_image, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//要为popWindow设置一个背景才有效
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.get_image_popup);
        // Anchored to the bottom of the root view; the get_image_popup style supplies the
        // animation.
        popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(MyOrderAppraiseActivity.this);
        initPopupView(view);
        // Dims the activity while the popup is open; onDismiss sets the alpha back to 1.0,
        // clearing the dim flag.
        setWindowAlpha(0.5f);//0.0-1.0
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_appraise;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("评价");
        // Must be read before initData, which passes orderSn to loadAppraise.
        orderSn = getIntent().getStringExtra("order_sn");

        // These picker settings persist on the singleton: multi-select with camera tile, no
        // cropping, and Glide loading thumbnails.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_ITEMS with a non-null intent counts as a selection. Any other result
        // leaves the lists untouched.
        if (requestCode == 16 || requestCode == 17) {
            //添加图片返回
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) handleSelectedImages(data);
        } else if (requestCode == 25 && resultCode == 32 && null != data) {
            // The preview returns the full remaining path list, so the section is rebuilt from it
            // rather than patched. Each path becomes a new file-Uri item, and the uploaded list
            // keeps only the entries of the remaining paths.
            ArrayList<String> extras = (ArrayList<String>) data.getSerializableExtra("extras");
            // The section is the one whose grid opened the preview, recorded by its click listener
            // before request 25 was started.
            if (selectedImageType == 1) {
                shopImages.clear();
                if (extras != null) {
                    // Must run before the path list is cleared, because it matches uploaded
                    // entries by index against the old paths.
                    keepUploadedImages(shopImagePaths, shopUploadedImages, extras);
                    shopImagePaths.clear();
                    for (String extra : extras) {
                        ImageItem item = new ImageItem();
                        // Rebuilt items get file Uris made from the returned paths, so later
                        // duplicate checks compare these paths.
                        item.uri = Uri.fromFile(new File(extra));
                        shopImages.add(item);
                        shopImagePaths.add(extra);
                    }
                }
                // Passing the rebuilt list refreshes the grid, so removed photos disappear from
                // it.
                shopImageAdapter.setImages(shopImages);
            } else if (selectedImageType == 2) {
                goodsImages.clear();
                if (extras != null) {
                    keepUploadedImages(goodsImagePaths, goodsUploadedImages, extras);
                    goodsImagePaths.clear();
                    for (String extra : extras) {
                        ImageItem item = new ImageItem();
                        item.uri = Uri.fromFile(new File(extra));
                        goodsImages.add(item);
                        goodsImagePaths.add(extra);
                    }
                }
                goodsImageAdapter.setImages(goodsImages);
            } else if (selectedImageType == 3) {
                appImages.clear();
                if (extras != null) {
                    keepUploadedImages(appImagePaths, appUploadedImages, extras);
                    appImagePaths.clear();
                    for (String extra : extras) {
                        ImageItem item = new ImageItem();
                        item.uri = Uri.fromFile(new File(extra));
                        appImages.add(item);
                        appImagePaths.add(extra);
                    }
                }
                appImageAdapter.setImages(appImages);
            }
        }
    }

    /**
     * Drops the uploaded entries whose paths are not among the remaining ones. Entry i of uploaded
     * is the upload of path i, as each pick is uploaded in the order it was added.
     */
    private void keepUploadedImages(ArrayList<String> paths, ArrayList<YmzcMyOrderAppraiseEntity.DataBean.ImageBean> uploaded, ArrayList<String> remaining) {
        // Walks backwards so each removal does not shift the entries still to be checked. With
        // paths [a,b,c], uploaded [A,B,C] and remaining [a,c], only B is removed, and A and C stay
        // for submit.
        for (int i = uploaded.size() - 1; i >= 0; i--) {
            if (!remaining.contains(paths.get(i))) uploaded.remove(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes destruction on to the presenter created in initData.
        presenter.onDestroy();
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);//恢复透明度
    }

    /**
     * Handles the anonymity toggle and submission.
     */
    @OnClick({R.id.iv_anonymous, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_anonymous:
                // 1 becomes 0 and any other value becomes 1, so a server value of 0 or 2 both
                // toggle to 1.
                anonymousFlag = anonymousFlag != 1 ? 1 : 0;
                if (anonymousFlag == 1) {
                    ivAnonymous.setImageResource(R.drawable.red_point);
                } else {
                    ivAnonymous.setImageResource(R.drawable.gray_point);
                }
                break;
            case R.id.btn_submit:
                // Each section's ids are joined with commas and the trailing one is cut: ids 5 and
                // 8 give "5,8," and then "5,8"; a section with no uploads sends "".
                String shopImageIds = "";
                for (YmzcMyOrderAppraiseEntity.DataBean.ImageBean item : shopUploadedImages) {
                    shopImageIds += item.getId() + "";
                    shopImageIds += ",";
                }
                if (shopImageIds.length() > 0) {
                    shopImageIds = shopImageIds.substring(0, shopImageIds.length() - 1);
                }

                String goodsImageIds = "";
                for (YmzcMyOrderAppraiseEntity.DataBean.ImageBean item : goodsUploadedImages) {
                    goodsImageIds += item.getId() + "";
                    goodsImageIds += ",";
                }
                if (goodsImageIds.length() > 0) {
                    goodsImageIds = goodsImageIds.substring(0, goodsImageIds.length() - 1);
                }

                String appImageIds = "";
                for (YmzcMyOrderAppraiseEntity.DataBean.ImageBean item : appUploadedImages) {
                    appImageIds += item.getId() + "";
                    appImageIds += ",";
                }
                if (appImageIds.length() > 0) {
                    appImageIds = appImageIds.substring(0, appImageIds.length() - 1);
                }

                // The ratings are cast to int, so a fractional 3.5 is sent as 3. The text fields
                // are read through getTextWithoutSpaces, and anonymousFlag is sent as it stands.
                presenter.submitAppraise(CommUtil.getInstance().getUid(),
                        CommUtil.getInstance().getDefaultShopId(),
                        orderSn,
                        CommUtil.getInstance().getTextWithoutSpaces(etContent),
                        CommUtil.getInstance().getTextWithoutSpaces(etGoodsContent),
                        CommUtil.getInstance().getTextWithoutSpaces(etAppContent),
                        (int) srbShop.getRating(),
                        (int) srbRentCarExperience.getRating(),
                        (int) srbApp.getRating(),
                        (int) srbService.getRating(),
                        anonymousFlag,
                        shopImageIds,
                        goodsImageIds,
                        appImageIds
                );
                break;
        }
    }

    @Override
    protected void initData() {
        // The presenter is created before loadAppraise is called on it, and before any grid
        // listener can reach it.
        presenter = new MyOrderAppraisePresenter(MyOrderAppraiseActivity.this, this);
        presenter.loadAppraise(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn);

        // Each adapter gets its section's own item list and a cap of 9 tiles, matching
        // maxImageCount.
        shopImageAdapter = new ImagePickerAdapter(MyOrderAppraiseActivity.this, shopImages, 9);//允许选择图片最大数
        GridLayoutManager shopLayoutManager = new GridLayoutManager(MyOrderAppraiseActivity.this, 5);
        rvShop.setLayoutManager(shopLayoutManager);
        rvShop.setAdapter(shopImageAdapter);
        shopImageAdapter.setOnItemClickListener((view, position) -> {
            // Position -1 is the add tile and opens the source popup; any other position opens the
            // preview of that section's paths at that index under request 25.
            if (position != -1) {
                Intent intent = new Intent(MyOrderAppraiseActivity.this, ImagePreviewActivity.class);
                selectedImageType = 1;
                intent.putExtra("extras", shopImagePaths);
                intent.putExtra("position", position);
                startActivityForResult(intent, 25);
            } else {
                selectedImageType = 1;
                // The keyboard is hidden first so it does not stay over the popup shown at the
                // bottom.
                hideKeyboard();
                showImagePopup();
            }
        });

        goodsImageAdapter = new ImagePickerAdapter(MyOrderAppraiseActivity.this, goodsImages, 9);
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(MyOrderAppraiseActivity.this, 5);
        rvGoods.setLayoutManager(goodsLayoutManager);
        rvGoods.setAdapter(goodsImageAdapter);
        goodsImageAdapter.setOnItemClickListener((view, position) -> {
            if (position != -1) {
                Intent intent = new Intent(MyOrderAppraiseActivity.this, ImagePreviewActivity.class);
                selectedImageType = 2;
                intent.putExtra("extras", goodsImagePaths);
                intent.putExtra("position", position);
                startActivityForResult(intent, 25);
            } else {
                selectedImageType = 2;
                hideKeyboard();
                showImagePopup();
            }
        });

        appImageAdapter = new ImagePickerAdapter(MyOrderAppraiseActivity.this, appImages, 9);
        GridLayoutManager appLayoutManager = new GridLayoutManager(MyOrderAppraiseActivity.this, 5);
        rvApp.setLayoutManager(appLayoutManager);
        rvApp.setAdapter(appImageAdapter);
        appImageAdapter.setOnItemClickListener((view, position) -> {
            if (position != -1) {
                Intent intent = new Intent(MyOrderAppraiseActivity.this, ImagePreviewActivity.class);
                selectedImageType = 3;
                intent.putExtra("extras", appImagePaths);
                intent.putExtra("position", position);
                startActivityForResult(intent, 25);
            } else {
                selectedImageType = 3;
                hideKeyboard();
                showImagePopup();
            }
        });

        // Whole-star ratings from 1 to 5 set both the level label and the tip; any other value,
        // such as 0, clears both to "".
        srbShop.setOnRatingBarChangeListener((simpleRatingBar, rating, fromUser) -> {
            String tipStr = "";
            String levelStr = "";
            if (rating == 1.0f) {
                levelStr = "很差";
                tipStr = "很抱歉给您造成了困扰";
            } else if (rating == 2.0f) {
                levelStr = "差";
                tipStr = "很抱歉给您造成了困扰";
            } else if (rating == 3.0f) {
                levelStr = "一般";
                tipStr = "我们会继续努力";
            } else if (rating == 4.0f) {
                levelStr = "好";
                tipStr = "我们会继续努力做的更好";
            } else if (rating == 5.0f) {
                levelStr = "很好";
                tipStr = "我们会继续努力做的更好";
            }
            tvShopAppraiseLevel.setText(levelStr);
            tvShopAppraiseTip.setText(tipStr);
        });

        // Maps the rent-car experience rating to a level label in tvAppAppraiseLevel, clearing it
        // for values other than 1 to 5.
        srbRentCarExperience.setOnRatingBarChangeListener((simpleRatingBar, rating, fromUser) -> {
            String levelStr = "";
            if (rating == 1.0f) {
                levelStr = "很差";
            } else if (rating == 2.0f) {
                levelStr = "差";
            } else if (rating == 3.0f) {
                levelStr = "一般";
            } else if (rating == 4.0f) {
                levelStr = "好";
            } else if (rating == 5.0f) {
                levelStr = "很好";
            }
            tvAppAppraiseLevel.setText(levelStr);
        });
    }

    /**
     * Both source buttons set pickFromAlbum before asking for permission, so onSucceed can choose
     * between album and camera; every button dismisses the popup, which triggers onDismiss.
     */
    private void initPopupView(View view) {
        TextView tvTakePhoto = (TextView) view.findViewById(R.id.tv_take);
        TextView tvGetFromPhone = (TextView) view.findViewById(R.id.tv_album);
        TextView tvGetCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvTakePhoto.setText("拍照");
        tvGetFromPhone.setText("从手机相册选择");

        tvTakePhoto.setOnClickListener(v -> {
            pickFromAlbum = false;
            popupWindow.dismiss();
            requestImagePermission();
        });
        tvGetFromPhone.setOnClickListener(v -> {
            pickFromAlbum = true;
            popupWindow.dismiss();
            requestImagePermission();
        });
        tvGetCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    @Override
    public void showAppraise(YmzcMyOrderAppraiseEntity bean) {
        // The server's is_nm value becomes the starting anonymity flag, replacing the default of
        // 1.
        anonymousFlag = bean.getData().getDept().getIs_nm();
        // Logos are loaded only when present; Glide shows the error_shop drawable while loading
        // and on failure.
        if (bean.getData().getDept().getLogo() != null && !StringUtil.isEmpty(bean.getData().getDept().getLogo())) {
            Glide.with(MyOrderAppraiseActivity.this).load(bean.getData().getDept().getLogo()).placeholder(R.drawable.error_shop).error(R.drawable.error_shop).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivShop);
        }
        tvShopName.setText(StringUtil.nullToEmpty(bean.getData().getDept().getName()));
        if (bean.getData().getPackageX().getLogo() != null && !StringUtil.isEmpty(bean.getData().getPackageX().getLogo())) {
            Glide.with(MyOrderAppraiseActivity.this).load(bean.getData().getPackageX().getLogo()).placeholder(R.drawable.error_shop).error(R.drawable.error_shop).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivGoods);
        }
        tvGoodsName.setText(StringUtil.nullToEmpty(bean.getData().getPackageX().getName()));

        // is_comment 1 marks an order already evaluated: stored ratings and texts are shown,
        // rating bars become indicators, text fields and the anonymity toggle are disabled, and
        // add tiles are hidden.
        if (bean.getData().getIs_comment() == 1) {
            ivAnonymous.setEnabled(false);
            ivAnonymous.setClickable(false);
            ivAnonymous.setImageResource(R.drawable.gray_point);

            srbShop.setRating(bean.getData().getDept().getStar_num());
            srbShop.setIndicator(true);
            srbRentCarExperience.setRating(bean.getData().getZc().getZc_star());
            srbRentCarExperience.setIndicator(true);
            srbApp.setRating(bean.getData().getZc().getApp_star());
            srbApp.setIndicator(true);
            srbService.setRating(bean.getData().getZc().getKf_star());
            srbService.setIndicator(true);

            etContent.setText(StringUtil.nullToEmpty(bean.getData().getDept().getContent()));
            etContent.setEnabled(false);
            shopImageAdapter.setAddButtonShown(false);

            etGoodsContent.setText(StringUtil.nullToEmpty(bean.getData().getPackageX().getPackage_content()));
            etGoodsContent.setEnabled(false);
            goodsImageAdapter.setAddButtonShown(false);

            etAppContent.setText(StringUtil.nullToEmpty(bean.getData().getZc().getZc_content()));
            etAppContent.setEnabled(false);
            appImageAdapter.setAddButtonShown(false);
        }
    }

    @Override
    public void onAppraiseSubmitted() {
        // On a successful submit the screen shows a toast and closes.
        ToastUtils.show("提交成功");
        finish();
    }

    /**
     * Appends the returned ids to the uploaded list of the section given by type. These
     * lists are what submit sends.
     */
    @Override
    public void onImageUploaded(int type, UploadImgEntity bean) {
        // The section comes from the type parameter, the one sent with the upload.
        if (type == 1) {
            // Each returned record is copied into a new ImageBean with its id and url and appended
            // in response order, after the section's earlier uploads.
            for (UploadImgEntity.DataBean item : bean.getData()) {
                YmzcMyOrderAppraiseEntity.DataBean.ImageBean image = new YmzcMyOrderAppraiseEntity.DataBean.ImageBean();
                image.setId(item.getId());
                image.setUrl(item.getUrl());
                shopUploadedImages.add(image);
            }
        } else if (type == 2) {
            for (UploadImgEntity.DataBean item : bean.getData()) {
                YmzcMyOrderAppraiseEntity.DataBean.ImageBean image = new YmzcMyOrderAppraiseEntity.DataBean.ImageBean();
                image.setId(item.getId());
                image.setUrl(item.getUrl());
                goodsUploadedImages.add(image);
            }
        } else if (type == 3) {
            for (UploadImgEntity.DataBean item : bean.getData()) {
                YmzcMyOrderAppraiseEntity.DataBean.ImageBean image = new YmzcMyOrderAppraiseEntity.DataBean.ImageBean();
                image.setId(item.getId());
                image.setUrl(item.getUrl());
                appUploadedImages.add(image);
            }
        }

    }

    /**
     * An alpha of exactly 1 clears the dim-behind flag; any other value, such as the popup's 0.5,
     * sets it. The new attributes take effect in setAttributes.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        if (f == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Adds newly picked photos to the current section, skipping ones already there, then
     * compresses and uploads only the added ones. Without the "extra_result_items" list it returns
     * without changes.
     */
    private void handleSelectedImages(Intent data) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images == null) return;

        if (selectedImageType == 1) {
            // The old size marks where new items start. With 3 photos and 4 picks of which 1
            // repeats, the list grows to 6 and subList(3, 6) holds the 3 new items; if all repeat
            // the task gets none and nothing is uploaded.
            int oldSize = shopImages.size();
            // An empty section takes every pick without the duplicate check, recording each file
            // path in pick order.
            if (shopImages.isEmpty()) {
                for (ImageItem image : images) {
                    File file = UriUtils.uri2File(image.uri);
                    shopImagePaths.add(file.getAbsolutePath());
                }
                shopImages.addAll(images);
            } else {
                for (ImageItem candiImgItem : images) {
                    boolean isContains = false;
                    for (ImageItem selectedImgItem : shopImages) {
                        // A pick counts as a duplicate when its Uri path equals that of an
                        // existing item; it then gets no path entry and no upload.
                        if (selectedImgItem.uri.getPath().equals(candiImgItem.uri.getPath())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        File file = UriUtils.uri2File(candiImgItem.uri);
                        shopImagePaths.add(file.getAbsolutePath());
                        shopImages.add(candiImgItem);
                    }
                }
            }
            // The loading indicator shown here is dismissed by CompressTask when compression ends
            // or fails.
            presenter.showDefaultLoading();
            CompressTask compressTask = new CompressTask(MyOrderAppraiseActivity.this);
            // Items are copied into the task's own list, so later edits to shopImages do not
            // change the batch being compressed.
            compressTask.items.addAll(shopImages.subList(oldSize, shopImages.size()));
            compressTask.execute();
            // The adapter is refreshed with the merged list while compression runs in the
            // background.
            shopImageAdapter.setImages(shopImages);
        } else if (selectedImageType == 2) {
            int oldSize = goodsImages.size();
            if (goodsImages.isEmpty()) {
                for (ImageItem image : images) {
                    File file = UriUtils.uri2File(image.uri);
                    goodsImagePaths.add(file.getAbsolutePath());
                }
                goodsImages.addAll(images);// 注意此处把imageitems的图片全部加进去了
            } else {
                for (ImageItem candiImgItem : images) {
                    boolean isContains = false;
                    for (ImageItem selectedImgItem : goodsImages) {
                        if (selectedImgItem.uri.getPath().equals(candiImgItem.uri.getPath())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        File file = UriUtils.uri2File(candiImgItem.uri);
                        goodsImagePaths.add(file.getAbsolutePath());
                        goodsImages.add(candiImgItem);
                    }
                }
            }
            // The goods batch is captured with type 2 by the task's constructor, since
            // selectedImageType is 2 here.
            CompressTask compressTask = new CompressTask(MyOrderAppraiseActivity.this);
            compressTask.items.addAll(goodsImages.subList(oldSize, goodsImages.size()));
            compressTask.execute();
            goodsImageAdapter.setImages(goodsImages);
        } else if (selectedImageType == 3) {
            int oldSize = appImages.size();
            if (appImages.isEmpty()) {
                for (ImageItem image : images) {
                    File file = UriUtils.uri2File(image.uri);
                    appImagePaths.add(file.getAbsolutePath());
                }
                appImages.addAll(images);
            } else {
                for (ImageItem candiImgItem : images) {
                    boolean isContains = false;
                    for (ImageItem selectedImgItem : appImages) {
                        if (selectedImgItem.uri.getPath().equals(candiImgItem.uri.getPath())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        File file = UriUtils.uri2File(candiImgItem.uri);
                        appImagePaths.add(file.getAbsolutePath());
                        appImages.add(candiImgItem);
                    }
                }
            }
            // The app batch is captured with type 3, so its upload ids land in appUploadedImages.
            CompressTask compressTask = new CompressTask(MyOrderAppraiseActivity.this);
            compressTask.items.addAll(appImages.subList(oldSize, appImages.size()));
            compressTask.execute();
            appImageAdapter.setImages(appImages);
        }
    }
}
