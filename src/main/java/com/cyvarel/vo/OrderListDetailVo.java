/*
 * Serializable line of an order list, with the same seven fields and accessor names as
 * OrderPriceDetail; OrderListVo keeps its lines as a list of this type.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class OrderListDetailVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An int here, while OrderListVo.orderID is a String.
	 */
	private int orderid;
	private String initialNumber;
	/**
	 * price and receivable are stored independently; nothing here derives receivable from price
	 * and number.
	 */
	private double price;
	private int number;
	private double receivable;
	private String siteArea;
	private String billsNo;
	
	public String getBillsNo() {
		return billsNo;
	}
	public void setBillsNo(String billsNo) {
		this.billsNo = billsNo;
	}
	public int getOrderid() {
		return orderid;
	}
	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}
	public String getInitialNumber() {
		return initialNumber;
	}
	public void setInitialNumber(String initialNumber) {
		this.initialNumber = initialNumber;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public double getReceivable() {
		return receivable;
	}
	public void setReceivable(double receivable) {
		this.receivable = receivable;
	}
	public String getSiteArea() {
		return siteArea;
	}
	public void setSiteArea(String siteArea) {
		this.siteArea = siteArea;
	}
	/**
	 * Static accessor for the constant 1L, the same value whatever the instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
