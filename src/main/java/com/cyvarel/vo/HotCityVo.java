/*
 * Holds one site name, read through getSiteName only.
 */
package com.cyvarel.vo;

public class HotCityVo {
    private String siteName;

    public String getSiteName() {
        return siteName;
    }
}
