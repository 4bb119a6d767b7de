/*
 * Serializable delivery option whose public fields can be read or set directly as well as through
 * the matching accessors, which add no logic.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class DeliverVo implements Serializable {
	private static final long serialVersionUID = -3409234518401133776L;
	public String dlid;
	public String dltitle;
	public String dlprice;

	public String getDlid() {
		return dlid;
	}

	public void setDlid(String dlid) {
		this.dlid = dlid;
	}

	public String getDltitle() {
		return dltitle;
	}

	public void setDltitle(String dltitle) {
		this.dltitle = dltitle;
	}

	public String getDlprice() {
		return dlprice;
	}

	public void setDlprice(String dlprice) {
		this.dlprice = dlprice;
	}

}
