/*
 * Carries the ListDateVo rows of one response; setRows keeps the caller's list reference as it is.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.ListDateVo;

import java.util.List;

public class PerformDateResponse {
    private List<ListDateVo> rows;

    public List<ListDateVo> getRows() {
        return rows;
    }

    public void setRows(List<ListDateVo> rows) {
        this.rows = rows;
    }
}
