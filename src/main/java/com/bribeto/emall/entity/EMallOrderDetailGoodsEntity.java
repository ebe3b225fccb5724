/*
 * Pairs the server values of one ordered goods (ids, name, image, color, price as text, count,
 * goods_status and is_tui) with three fields set later on the device. Every field is plain storage
 * behind a getter and setter, with no checks.
 */
package com.bribeto.emall.entity;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One goods of a shop order, as the order detail sends it. The comment screen receives the list
 * through a Bundle (hence Serializable) and keeps the user's stars, text and photos on it (rating,
 * remark, imageList), which it starts empty.
 */
public class EMallOrderDetailGoodsEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it, and an instance written before the change would then fail to
     * read back with InvalidClassException.
     */
    private int id;
    private int goods_id;
    private String goods_name;
    private String goods_img;
    private String goods_color;
    private String goods_price;
    private int goods_number;
    private int goods_status;
    private int is_tui;
    /**
     * rating is 0 and remark null until set; nothing here limits rating to a range.
     */
    private int rating;
    private String remark;
    /**
     * Being an ArrayList from the start, it is non-null unless setImageList(null) is called.
     * Serializing requires each ImageItem in it to be serializable, or writing throws
     * NotSerializableException.
     */
    private List<ImageItem> imageList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_color() {
        return goods_color;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public int getIs_tui() {
        return is_tui;
    }

    public int getRating() {
        return rating;
    }

    public String getRemark() {
        return remark;
    }

    public List<ImageItem> getImageList() {
        return imageList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_color(String goods_color) {
        this.goods_color = goods_color;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    public void setIs_tui(int is_tui) {
        this.is_tui = is_tui;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImageList(List<ImageItem> imageList) {
        this.imageList = imageList;
    }
}
