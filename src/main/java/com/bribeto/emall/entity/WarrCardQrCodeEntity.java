package com.bribeto.emall.entity;

/**
 * One warranty-card code in a list built on the client.
 */
public class WarrCardQrCodeEntity {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
