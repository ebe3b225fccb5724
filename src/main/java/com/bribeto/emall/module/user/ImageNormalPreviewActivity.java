/*
 * Shows a swipeable full-screen preview of image paths passed in the launching intent, starting at
 * a given index, with the toolbar title tracking the visible page as "n/total". initViews reads
 * the paths and start index, initData wires the pager and adapter, and onPageSelected keeps the
 * title current. Back navigation by key or toolbar home closes the screen with a fade transition.
 */
package com.bribeto.emall.module.user;

import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.user.adapter.NormalPreviewViewAdapter;
import com.bribeto.emall.widget.HackyViewPager;

import java.util.ArrayList;

public class ImageNormalPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.image_preview_view_pager)
    HackyViewPager imagePreviewViewPager;

    private ArrayList<String> imagePaths;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();

        imagePaths = getIntent().getStringArrayListExtra("extras");
        // A missing "position" extra gives -1. The title is set here only for index 0, because any
        // other start index makes setCurrentItem in initData change the page and fire
        // onPageSelected, which sets the title.
        position = getIntent().getIntExtra("position", -1);

        if (position == 0) {
            setToolbarTitle((position + 1) + "/" + imagePaths.size());
        }
    }

    @Override
    protected void initData() {
        // The listener must be registered before setCurrentItem so that a non-zero start index
        // triggers onPageSelected; for example, position 2 with 5 paths shows "3/5".
        imagePreviewViewPager.addOnPageChangeListener(this);

        NormalPreviewViewAdapter adapter = new NormalPreviewViewAdapter(this);
        adapter.setPaths(imagePaths);
        imagePreviewViewPager.setAdapter(adapter);
        imagePreviewViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        } else {
            // Keys other than back are reported as not handled and are not passed to the
            // superclass.
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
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
        setToolbarTitle((position + 1) + "/" + imagePaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
