/*
 * Groups one order's code, area, number, barcode, source and creation time with the list of SeatVo
 * seats it covers, all kept as strings except the seat list.
 */
package com.cyvarel.vo;

import java.util.List;

public class SiteDataVo {

	private String ordercode;
	
	private String areaname;
	
	private String ordernumber;
	
	private String barcode;
	
	private String order_source;
	
	private String createtime;
	
	/**
	 * setSeats stores the given list itself, so later changes to the caller's list show through
	 * getSeats, and the field stays null until it is set.
	 */
	private List<SeatVo> seats;

	

	public String getOrdercode() {
		return ordercode;
	}

	public void setOrdercode(String ordercode) {
		this.ordercode = ordercode;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getOrdernumber() {
		return ordernumber;
	}

	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getOrder_source() {
		return order_source;
	}

	public void setOrder_source(String order_source) {
		this.order_source = order_source;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public List<SeatVo> getSeats() {
		return seats;
	}

	public void setSeats(List<SeatVo> seats) {
		this.seats = seats;
	}

	
	
	
}
