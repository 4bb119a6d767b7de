/*
 * Gson target for the collection list: rows holds the saved items.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.ClectionRecordVo;

import java.util.List;

public class ClectionListResponse {
    private List<ClectionRecordVo> rows;

    public List<ClectionRecordVo> getRows() {
        return rows;
    }
}
