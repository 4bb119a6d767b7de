/*
 * Serializable record of one show, used by the list and the show page and passed between screens.
 * Only id has a setter; the rest are read as filled. Text fields carry title, price, date, venue,
 * details, image and sales status as received. The boolean flags pick which buttons the page
 * offers, and vPsfs holds the allowed delivery ways as codes.
 */
package com.cyvarel.vo;

import java.io.Serializable;

/**
 * One show: what the list and the show page display, the sales status and the flags that choose
 * its buttons. vPsfs lists the delivery ways it allows, comma separated: 1 e-ticket, 2 delivery,
 * 3 taken at a place.
 */
public class PerformInfo implements Serializable {
    /**
     * Fixed version id so a copy passed in an Intent is read back by this class while the fields
     * stay the same.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String price;
    private String date;
    private String venues;
    private String agent;
    private String performDetails;
    private String longImageUrl;
    private String salesStatus;
    private String city;
    private String ticketAddress;
    /**
     * Comma-separated codes, e.g. "1,3" allows e-ticket and taking at a place; splitting is left
     * to the caller.
     */
    private String vPsfs;
    private boolean isonline;
    private boolean onlinePay;
    private boolean subscribt;
    private boolean isded;
    /**
     * Public field with no accessor, read directly.
     */
    public boolean isdecprice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getVenues() {
        return venues;
    }

    public String getAgent() {
        return agent;
    }

    public String getPerformDetails() {
        return performDetails;
    }

    public String getLongImageUrl() {
        return longImageUrl;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public String getCity() {
        return city;
    }

    public String getTicketAddress() {
        return ticketAddress;
    }

    public String getvPsfs() {
        return vPsfs;
    }

    public boolean isIsonline() {
        return isonline;
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    public boolean isSubscribt() {
        return subscribt;
    }

    public boolean isIsded() {
        return isded;
    }
}
