/*
 * Holds one price entry for an order in a Serializable bean: price and receivable are kept as
 * strings, while number and id are boxed Integers.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class OrderPriceVo implements Serializable{

	private static final long serialVersionUID = 1L;

	private String siteArea;
	
	private String price;
		
	private String receivable;

	/**
	 * Boxed, so getNumber returns null until a value is set, and unboxing that null into an int
	 * would throw.
	 */
	private Integer number;

	private Integer id;
	
	public String getSiteArea() {
		return siteArea;
	}

	public void setSiteArea(String siteArea) {
		this.siteArea = siteArea;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getReceivable() {
		return receivable;
	}

	public void setReceivable(String receivable) {
		this.receivable = receivable;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}
}
