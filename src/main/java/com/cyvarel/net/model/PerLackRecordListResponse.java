/*
 * Gson target shared by PerRecordFragment and LackListFragment, which both parse into this one
 * type.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.PerLackRecordVo;

import java.util.List;

/**
 * The user's reserve records or shortage records.
 */
public class PerLackRecordListResponse {
    private List<PerLackRecordVo> rows;

    public List<PerLackRecordVo> getRows() {
        return rows;
    }
}
