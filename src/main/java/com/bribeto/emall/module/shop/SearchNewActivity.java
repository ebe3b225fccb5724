/*
 * Lets the user pick product or shop search with a radio group, then sends the typed keyword and
 * that choice to SearchResultActivity when the keyboard's search or done action fires. In shop
 * mode a scan icon appears; tapping it opens ScanActivity, first asking for the camera permission
 * through AndPermission when it is missing. The request uses code 200, which permissionListener
 * checks before acting, and rationaleListener shows a dialog that lets the user cancel or continue
 * a request the permission library decides to explain.
 */
package com.bribeto.emall.module.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

public class SearchNewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.search_product)
    RadioButton searchProduct;
    @BindView(R.id.search_bar)
    RadioGroup searchBar;
    @BindView(R.id.search_edit_text)
    EditTextView searchEditText;
    @BindView(R.id.search_scan)
    ImageView searchScan;

    /**
     * Set only by onCheckedChanged and sent as the "searchType" extra; 1 is the starting value and
     * matches the product button checked in initData.
     */
    private int searchType = 1; // 1:product,0:shop

    /*
        打开扫码页面，没有相机权限时先申请
     */
    private void openScanner() {
        if (AndPermission.hasPermission(MyApplication.instance, Permission.CAMERA)) {
            // Same intent as in permissionListener.onSucceed, so ScanActivity opens the same way
            // whether the permission was already held or just granted.
            Intent intent = new Intent(this.context, ScanActivity.class);
            intent.putExtra("isFrom", "search_new");
            startActivity(intent);
        } else {
            Request request = AndPermission.with(this);
            request.requestCode(200);
            request.permission(Permission.CAMERA);
            request.rationale(rationaleListener);
            request.callback(permissionListener);
            request.start();
        }
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int i, @NonNull List<String> list) {
            // Only request code 200, the one openScanner uses, opens the scanner; results for any
            // other code are ignored.
            if (i == 200) {
                Intent intent = new Intent(SearchNewActivity.this.context, ScanActivity.class);
                intent.putExtra("isFrom", "search_new");
                startActivity(intent);
            }

        }
        @Override
        public void onFailed(int i, @NonNull List<String> list) {
            if (i == 200) {
                // When the user has chosen never to be asked again, another request cannot show
                // the system prompt, so the message points to system settings instead.
                if (AndPermission.hasAlwaysDeniedPermission(MyApplication.instance, list)) {
                    ToastUtils.show("获取相机权限失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取相机权限失败");
                }
            }
        }
    };

    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        final Dialog dialog1 = new Dialog(context, R.style.MyDialogStyle);
        View view1 = LayoutInflater.from(context).inflate(R.layout.permission_dialog, null);
        dialog1.addContentView(view1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Horizontal padding of 50 pixels on the decor view keeps the dialog off the screen edges.
        dialog1.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog1.show();

        TextView dialogHeaderText = (TextView) view1.findViewById(R.id.dialogHeaderText);
        TextView dialogContentText = (TextView) view1.findViewById(R.id.dialogContentText);
        TextView dialogLeftBtn = (TextView) view1.findViewById(2131362146);
        TextView dialogRightBtn = (TextView) view1.findViewById(2131362202);
        dialogHeaderText.setText("系统提示");
        dialogContentText.setText("您已拒绝过相机权限，没有权限无法进行扫码");
        dialogLeftBtn.setText("取消");
        dialogRightBtn.setText("去授权");

        // Each button dismisses the dialog before answering the rationale: cancel ends the
        // request, resume lets it go on to the system prompt.
        dialogLeftBtn.setOnClickListener(view -> {
            dialog1.dismiss();
            rationale.cancel();
        });

        dialogRightBtn.setOnClickListener(view -> {
            dialog1.dismiss();
            rationale.resume();
        });
    };

    /*
        切换搜索类型
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.search_product: //搜商品
                searchEditText.setHint("搜索商品");
                searchType = 1;
                break;
            case R.id.search_shop: //搜店铺
                searchEditText.setHint("搜索店铺");
                searchType = 0;
                break;
        }
        // Runs for every checked id, so the scan icon shows only while the shop button is checked.
        searchScan.setVisibility((checkedId == R.id.search_shop)? ImageView.VISIBLE: ImageView.GONE);
    }

    /*
        点击事件
     */
    @OnClick(R.id.search_scan)
    public void onViewClicked() {
        // Taps that isDoubleClick reports as repeats return before any permission check or scanner
        // start.
        if (CommUtil.getInstance().isDoubleClick()) return;
        openScanner();
    }

    @Override
    protected void initViews() {
        addActivity(this);
        setToolbarTitle("搜索");
        //状态栏共存
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onDestroy() {
        finishActivity(SearchNewActivity.class);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected void initData() {
        // The listener is attached before the product button is checked, so a selection change
        // from setChecked reaches onCheckedChanged and sets the hint and scan icon.
        searchBar.setOnCheckedChangeListener(this);
        searchProduct.setChecked(true);

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                // No emptiness check follows, so an empty keyword is still sent as "kwd" to
                // SearchResultActivity.
                String keyword = CommUtil.getInstance().getTextWithoutSpaces(searchEditText);
                Intent intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("kwd", keyword);
                intent.putExtra("searchType", searchType);
                startActivity(intent);
                // Returning true consumes the action; other action ids return false and fall
                // through to default handling.
                return true;
            }
            return false;
        });
    }

}
