/*
 * Gson target for hot cities, read from the "citys" key.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.HotCityVo;

import java.util.List;

public class HotCityListResponse {
    private List<HotCityVo> citys;

    public List<HotCityVo> getCitys() {
        return citys;
    }
}
