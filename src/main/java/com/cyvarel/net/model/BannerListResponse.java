/*
 * Holds one list response whose rows are PerformBanner entries; rows stays null until setRows is
 * called.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.PerformBanner;

import java.util.List;

public class BannerListResponse {
    private List<PerformBanner> rows;

    public List<PerformBanner> getRows() {
        return rows;
    }

    public void setRows(List<PerformBanner> rows) {
        this.rows = rows;
    }
}
