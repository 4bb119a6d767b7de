/*
 * Gson target for the e-ticket list; rows maps to ETicketVo.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.ETicketVo;

import java.util.List;

public class ETicketListResponse {
    private List<ETicketVo> rows;

    public List<ETicketVo> getRows() {
        return rows;
    }
}
