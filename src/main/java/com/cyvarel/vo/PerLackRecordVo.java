/*
 * One read-only class for two record kinds, as the class comment lists. Only getters exist, so all
 * values come from however the object is filled. A reader must use the fields of the record's own
 * kind: a reserve record reads performTime, price, phone and reserveTime, a shortage record
 * showTime, ticketPrice, mphone and date. Count, prices and times are all text.
 */
package com.cyvarel.vo;

/**
 * A reserve record (performTime, price, phone, reserveTime) or a shortage record (showTime,
 * ticketPrice, mphone, date); both have the show's name, count, name and remark.
 */
public class PerLackRecordVo {
    private String performName;
    private String performTime;
    private String showTime;
    private String price;
    private String ticketPrice;
    /**
     * Count is a string like every other field, so it must be parsed before any arithmetic.
     */
    private String num;
    private String name;
    private String phone;
    private String mphone;
    private String remark;
    private String reserveTime;
    private String date;

    public String getPerformName() {
        return performName;
    }

    public String getPerformTime() {
        return performTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getPrice() {
        return price;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMphone() {
        return mphone;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getDate() {
        return date;
    }
}
