// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): handed to a header or footer in
// onInitialized; the app's components only receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
