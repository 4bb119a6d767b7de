/*
 * Pairs one PerformInfo with a list of OrderListVo rows from a single response; the two fields are
 * independent, and each stays null until its setter is called.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.OrderListVo;
import com.cyvarel.vo.PerformInfo;

import java.util.List;

public class PerformDetailResponse {
    private PerformInfo perform;
    private List<OrderListVo> rows;

    public List<OrderListVo> getRows() {
        return rows;
    }

    public void setRows(List<OrderListVo> rows) {
        this.rows = rows;
    }

    public PerformInfo getPerform() {
        return perform;
    }

    public void setPerform(PerformInfo perform) {
        this.perform = perform;
    }
}
