/*
 * Serializable price entry of one show date: its id, title, price text, ticket state and package
 * flag, with the state and package codes the class comment lists. The fixed serialVersionUID keeps
 * a passed copy readable while the fields stay the same.
 */
package com.cyvarel.vo;

import java.io.Serializable;

/**
 * One price of a show date. ticektstate: 0 sold out, 3 few left, 4 reserve only, else on sale.
 * ipackage 1 is a single price, any other value a combination.
 */
public class ListPriceVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String pricetitle;
    /**
     * Price is text, so any sum must parse it first.
     */
    private String price;
    private int ticektstate;
    /**
     * Public field with no accessor; read and written directly.
     */
    public int ipackage;

    public int getId() {
        return id;
    }

    public String getPricetitle() {
        return pricetitle;
    }

    public void setPricetitle(String pricetitle) {
        this.pricetitle = pricetitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTicektstate() {
        return ticektstate;
    }

    public void setTicektstate(int ticektstate) {
        this.ticektstate = ticektstate;
    }
}
