package com.bribeto.emall.entity;

/**
 * EventBus message: the door-service order list should reload when refresh is true.
 */
public class DoorOrderEvent {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
