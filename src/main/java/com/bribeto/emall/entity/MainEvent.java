package com.bribeto.emall.entity;

/**
 * EventBus message to the main screen; flag says what to do on resume (e.g. "freshIndex").
 */
public class MainEvent {

    private String flag;

    public MainEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
