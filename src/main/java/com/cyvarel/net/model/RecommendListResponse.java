/*
 * Gson target for recommended performances; rows maps to PerformInfo.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.PerformInfo;

import java.util.List;

public class RecommendListResponse {
    private List<PerformInfo> rows;

    public List<PerformInfo> getRows() {
        return rows;
    }
}
