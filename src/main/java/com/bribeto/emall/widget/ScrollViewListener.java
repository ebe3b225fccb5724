package com.bribeto.emall.widget;

/**
 * MyScrollView的滚动监听
 */
public interface ScrollViewListener {
    /**
     *
     * @param observableScrollView MyScrollView的对象
     */
    void onScrollChanged(MyScrollView observableScrollView, int x, int y, int oldx, int oldy);
}
