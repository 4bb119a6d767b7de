/*
 * Carries the ListPriceVo rows of one response; setRows stores the caller's list reference rather
 * than a copy.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.ListPriceVo;

import java.util.List;

public class PerformPriceResponse {
    private List<ListPriceVo> rows;

    public List<ListPriceVo> getRows() {
        return rows;
    }

    public void setRows(List<ListPriceVo> rows) {
        this.rows = rows;
    }

}
