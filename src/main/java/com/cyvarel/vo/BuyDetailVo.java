/*
 * Bundles one chosen price entry, one chosen date entry and a ticket count for a purchase; it
 * stores them and computes nothing from them.
 */
package com.cyvarel.vo;

public class BuyDetailVo {
    private ListPriceVo priceDate; // 价格、厅、排、座位号、座位id信息
    private ListDateVo dateData; // 场次（siteApi以逗号隔开）、演出jibenInfo
    private Integer buyCount = 1; // 购买数量

    /**
     * This is the only constructor and it assigns all three fields, so buyCount ends up as the
     * value passed in, null included; the initializer of 1 is replaced as this body runs.
     */
    public BuyDetailVo(ListPriceVo priceDate, ListDateVo dateData, Integer buyCount) {
        this.priceDate = priceDate;
        this.dateData = dateData;
        this.buyCount = buyCount;
    }

    public ListPriceVo getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(ListPriceVo priceDate) {
        this.priceDate = priceDate;
    }

    public ListDateVo getDateData() {
        return dateData;
    }

    public void setDateData(ListDateVo dateData) {
        this.dateData = dateData;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }
}
