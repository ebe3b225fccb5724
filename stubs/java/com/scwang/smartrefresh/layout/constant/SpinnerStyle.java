// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): how a header or footer moves as
// the content is pulled. This stand-in lays both styles out as Translate.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale
}
