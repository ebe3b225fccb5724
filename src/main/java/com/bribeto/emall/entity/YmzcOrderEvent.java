package com.bribeto.emall.entity;

/**
 * EventBus message: the rental order screens should reload when refresh is true.
 */
public class YmzcOrderEvent {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
