/*
 * Single line of an e-ticket; it declares no serialVersionUID, so Java derives one from the class
 * shape, and any field edit changes it.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class ETicketDetailVo implements Serializable {
	private String price;
	private String siteArea;
	private String mx_id;
	
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getMx_id() {
		return mx_id;
	}
	public void setMx_id(String mx_id) {
		this.mx_id = mx_id;
	}
	public String getSiteArea() {
		return siteArea;
	}
	public void setSiteArea(String siteArea) {
		this.siteArea = siteArea;
	}
	
}
