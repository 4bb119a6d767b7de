/*
 * Gson target for an address list answer: the rows array of AddressAddVo.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.AddressAddVo;

import java.util.List;

public class AddressListResponse {
    private List<AddressAddVo> rows;

    public List<AddressAddVo> getRows() {
        return rows;
    }
}
