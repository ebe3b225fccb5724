package com.bribeto.emall.entity;

import android.text.TextUtils;

import com.bribeto.emall.utils.Cn2Spell;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A phone-book contact (itemType 2; with itemType 1, a letter header of the picker list). The
 * three-argument constructor derives pinyin and the upper-case first letter from the name ("#" when
 * it is not a letter), which the picker sorts and indexes by.
 */
public class ContactInfo implements MultiItemEntity {

    private String role;
    private String name;
    private String phone;
    private String tag;
    private int itemType;
    private String typeTitle;
    private String pinyin;

    /**
     * Read directly by the picker's comparator.
     */
    public String firstLetter;

    public ContactInfo() {
    }

    public ContactInfo(String role, String name, String phone) {
        this.itemType = 2; // a contact row of the picker (1 is a letter header)
        this.role = role;
        this.name = name;
        this.phone = phone;
        this.pinyin = TextUtils.isEmpty(name) ? "" : Cn2Spell.convertToPinyin(name);
        String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
        this.firstLetter = first.matches("[A-Z]") ? first : "#";
    }

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
       return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
       this.firstLetter = firstLetter;
    }
}
