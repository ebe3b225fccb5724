package com.bribeto.emall.entity;

/**
 * EventBus message to the order list; a non-empty flag makes it reload on resume.
 */
public class MyOrdersEvent {

    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
