// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the component shown below the
// content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Tells the footer whether all data is loaded; returns whether it shows that state. */
    boolean setNoMoreData(boolean noMoreData);
}
