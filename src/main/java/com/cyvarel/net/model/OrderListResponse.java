/*
 * Gson target for the order lists; rows maps to OrderListVo.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.OrderListVo;

import java.util.List;

public class OrderListResponse {
    private List<OrderListVo> rows;

    public List<OrderListVo> getRows() {
        return rows;
    }
}
