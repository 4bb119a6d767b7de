/*
 * Gson target for seat data. status is a String, so it is compared with "0" as text, not as a
 * number.
 */
package com.cyvarel.net.model;

import com.cyvarel.vo.SiteDataVo;

/**
 * Seat data of a ticket site: status "0" is success, else error says why.
 */
public class SiteResponse {
    private String status;
    private String error;
    private SiteDataVo result;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public SiteDataVo getResult() {
        return result;
    }
}
