/*
 * Turns AppBarLayout offset changes into three states and calls onStateChanged only when the new
 * state differs from the last one recorded.
 */
package com.bribeto.emall.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public static final int EXPANDED = 0;
        public static final int COLLAPSED = 1;
        public static final int IDLE = 2;

        /**
         * Starting at IDLE means a first offset of 0 reports EXPANDED, while a first mid-range
         * offset reports nothing.
         */
        private int currentState = IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Example with a scroll range of 300: offset 0 is EXPANDED, -300 is COLLAPSED and -150 is
        // IDLE; abs handles the negative offsets.
        if (offset == 0) {
            if (currentState != EXPANDED) {
                onStateChanged(appBarLayout, offset, EXPANDED);
            }
            currentState = EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != COLLAPSED) {
                onStateChanged(appBarLayout,offset,COLLAPSED);
            }
            currentState = COLLAPSED;
        } else {
            if (currentState != IDLE) {
                onStateChanged(appBarLayout,offset,IDLE);
            }
            currentState = IDLE;
        }
    }

        protected abstract void onStateChanged(AppBarLayout appBarLayout,int offset, int state);
    }
