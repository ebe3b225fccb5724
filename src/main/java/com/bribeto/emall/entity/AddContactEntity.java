package com.bribeto.emall.entity;

/**
 * An emergency contact as the client sends it (serialised into the request), name and phone.
 */
public class AddContactEntity {

    private String urgent_name;
    private String urgent_phone;

    public String getUrgent_name() {
        return urgent_name;
    }

    public String getUrgent_phone() {
        return urgent_phone;
    }

    public void setUrgent_name(String urgent_name) {
        this.urgent_name = urgent_name;
    }

    public void setUrgent_phone(String urgent_phone) {
        this.urgent_phone = urgent_phone;
    }
}
