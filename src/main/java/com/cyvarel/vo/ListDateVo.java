/*
 * Serializable session date entry holding an int id and four strings, each stored exactly as
 * given, with no parsing or validation.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class ListDateVo implements Serializable {
    /**
     * The constant 1L fixes the stream version, so compatible edits keep older serialized entries
     * readable.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * date and vendTime are kept as strings, so their format is whatever the caller supplies.
     */
    private String date;
    private String vendTime;
    private String siteCode;
    private String siteApi;
    
    public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getSiteApi() {
		return siteApi;
	}

	public void setSiteApi(String siteApi) {
		this.siteApi = siteApi;
	}

	public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVendTime() {
        return vendTime;
    }

    public void setVendTime(String vendTime) {
        this.vendTime = vendTime;
    }
}
