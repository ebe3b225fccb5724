package com.bribeto.emall.entity;

/**
 * EventBus message: the warranty card screens should reload when refresh is true.
 */
public class WarrCardEvent {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
