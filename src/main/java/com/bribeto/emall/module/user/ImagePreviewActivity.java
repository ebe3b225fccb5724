/*
 * Previews image paths from the launching intent in a pager and lets the user delete the shown
 * image through a confirmation dialog. The path list is edited in place, and currentPage, which
 * onPageSelected updates, picks which entry a delete removes. Leaving through back or toolbar home
 * returns the remaining list under "extras" with result code 0x20, but sets no result when the
 * list is empty. Deleting the last image returns the empty list and closes the screen.
 */
package com.bribeto.emall.module.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.user.adapter.PreviewViewAdapter;
import com.bribeto.emall.widget.HackyViewPager;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.image_preview_view_pager)
    HackyViewPager imagePreviewViewPager;

    private ArrayList<String> imagePaths;
    private int position;
    private PreviewViewAdapter adapter;
    /**
     * Index of the page on screen. It stays 0 until onPageSelected fires, which matches a start
     * index of 0, where no selection event occurs.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();

        // A missing "position" extra gives -1. For any non-zero index the title comes from
        // onPageSelected when initData calls setCurrentItem.
        imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("extras");
        position = getIntent().getIntExtra("position", -1);

        if (position == 0) {
            setToolbarTitle((position + 1) + "/" + imagePaths.size());
        }

        configureRightView(true, "", 2131231165);
        // The right-side toolbar view opens the delete confirmation for the current page.
        setRightClickListener(v -> {
            showDeleteDialog();
        });

    }

    @Override
    protected void initData() {
        imagePreviewViewPager.addOnPageChangeListener(this);

        // The adapter is kept in a field so the delete handler can push the shortened list and
        // refresh the pager.
        adapter = new PreviewViewAdapter(this);
        adapter.setPaths(imagePaths);
        imagePreviewViewPager.setAdapter(adapter);
        imagePreviewViewPager.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {

        // With every image deleted there is nothing to return, so the screen closes without
        // setting a result.
        if (imagePaths.isEmpty()) {
            super.onBackPressed();

        } else {
            Intent intent = getIntent();
            intent.putExtra("extras", imagePaths);
            setResult(0x20, intent);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls finish directly instead of onBackPressed, so the result logic is repeated
        // here.
        if (item.getItemId() == android.R.id.home) {
            if (!imagePaths.isEmpty()) {
                Intent intent = getIntent();
                intent.putExtra("extras", imagePaths);
                setResult(0x20, intent);
            }

            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        setToolbarTitle((currentPage + 1) + "/" + imagePaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showDeleteDialog() {

        final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);

        dialog.show();

        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView messageTv = view.findViewById(R.id.tv_message);
        TextView cancelButton = view.findViewById(R.id.tv_btn_left);
        TextView confirmButton = view.findViewById(R.id.tv_btn_right);

        titleTv.setText("友情提示");
        messageTv.setText("确定要删除这张照片吗");
        messageTv.setGravity(Gravity.CENTER_HORIZONTAL);
        cancelButton.setText("取消");
        confirmButton.setText("确定");

        // Cancelling only closes the dialog and leaves the list unchanged.
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        confirmButton.setOnClickListener(v -> {
            dialog.dismiss();

            // Removal is by value. If the same path appears twice, the first matching entry is
            // removed, which is not necessarily the page shown.
            imagePaths.remove(imagePaths.get(currentPage));
            // Once the last image is deleted, the empty list is returned so the caller sees that
            // all images were removed.
            if (imagePaths.isEmpty()) {
                Intent intent = getIntent();
                intent.putExtra("extras", imagePaths);
                setResult(0x20, intent);
                finish();

            } else {
                // The title keeps the same index against the new size; for example, deleting on
                // page 2 of 4 gives "2/3".
                setToolbarTitle((currentPage + 1) + "/" + imagePaths.size());

                adapter.setPaths(imagePaths);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
