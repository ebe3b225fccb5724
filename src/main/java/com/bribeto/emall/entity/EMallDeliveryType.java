/*
 * Gathers the three delivery-type codes as shared static int constants.
 */
package com.bribeto.emall.entity;

public class EMallDeliveryType {
    // 送货类型 1: 快递包邮  2: 网点自提  3: 送货上门
    public static final int DELIVERY_TYPE_KUAIDIBAOYOU = 1;
    public static final int DELIVERY_TYPE_WANGDIANZITI = 2;
    public static final int DELIVERY_TYPE_SONGHUOSHANGMEN = 3;

}
