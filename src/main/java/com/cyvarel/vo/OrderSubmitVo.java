/*
 * Serializable order in progress, handed from screen to screen: the show id and date, the list of
 * price lines, and the buyer's contact, delivery and verification choices. All but the price-line
 * list are plain strings with getters and setters, so ids, prices and dates stay text and parsing
 * is up to the caller. The list is made empty with the object and has no setter; callers fill it
 * through the list getValue returns. The fixed serialVersionUID lets a copy serialized in one
 * screen be read in the next while the fields stay the same.
 */
package com.cyvarel.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The order being made: the show, date, price lines and the buyer's choices, carried between
 * the pick, seat and order screens.
 */
public class OrderSubmitVo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Never null here: created with the object and never replaced.
     */
    private List<OrderPriceVo> value = new ArrayList<OrderPriceVo>();
    private String perform_id;
    private String date;
    private String orderid;
    private String userName;
    /**
     * Buyer contact as typed, kept as text.
     */
    private String contactPhone;
    private String orderfrom;
    private String receiptway;
    private String deliverTitle;
    /**
     * Delivery price is text like the other amounts.
     */
    private String deliverPrice;
    /**
     * The address is split into province, city, area and street line, each set on its own.
     */
    private String userProvince;
    private String userCity;
    private String userArea;
    private String userAddress;
    private String iverifiCode;
    private String eventCode;
    private String orderCode;

    /**
     * Returns this order's own list, not a copy, so adding or removing lines through it changes
     * the order directly.
     */
    public List<OrderPriceVo> getValue() {
        return value;
    }

    public String getPerform_id() {
        return perform_id;
    }

    /**
     * The show id is a string here, though other classes hold ids as int.
     */
    public void setPerform_id(String perform_id) {
        this.perform_id = perform_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOrderfrom() {
        return orderfrom;
    }

    public void setOrderfrom(String orderfrom) {
        this.orderfrom = orderfrom;
    }

    public String getReceiptway() {
        return receiptway;
    }

    public void setReceiptway(String receiptway) {
        this.receiptway = receiptway;
    }

    public String getDeliverTitle() {
        return deliverTitle;
    }

    public void setDeliverTitle(String deliverTitle) {
        this.deliverTitle = deliverTitle;
    }

    public void setDeliverPrice(String deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getIverifiCode() {
        return iverifiCode;
    }

    public void setIverifiCode(String iverifiCode) {
        this.iverifiCode = iverifiCode;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
