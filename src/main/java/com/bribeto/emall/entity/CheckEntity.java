package com.bribeto.emall.entity;

/**
 * A selectable option built on the client (reasons, tags, filters): a title, an id and whether it
 * is ticked.
 */
public class CheckEntity {

    private int attrId;
    private String title;
    private boolean checked;

    public int getAttrId() {
        return attrId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
