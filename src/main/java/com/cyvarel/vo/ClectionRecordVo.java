/*
 * Read-only row of the collection list: title, date, venues, sale state, price and small image.
 * Every field is kept as text as received, so price and date are not parsed here.
 */
package com.cyvarel.vo;

/**
 * A collected show, as the collection list shows it.
 */
public class ClectionRecordVo {
    private String title;
    private String date;
    private String venues;
    private String sellState;
    private String price;
    private String smallimage;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getVenues() {
        return venues;
    }

    public String getSellState() {
        return sellState;
    }

    public String getPrice() {
        return price;
    }

    public String getSmallimage() {
        return smallimage;
    }
}
