/*
 * Wraps the CityVo rows of one response; getRows returns null until setRows has run.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.CityVo;

import java.util.List;

public class CityListResponse {
    private List<CityVo> rows;

    public List<CityVo> getRows() {
        return rows;
    }

    public void setRows(List<CityVo> rows) {
        this.rows = rows;
    }

}
