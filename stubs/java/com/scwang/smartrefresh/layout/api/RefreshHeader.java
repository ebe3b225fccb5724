// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the component shown above the
// content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
