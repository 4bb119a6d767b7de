/*
 * Describes one seat by its code, floor, row, seat number, price level and price, all kept as
 * strings, and SiteDataVo holds a list of these.
 */
package com.cyvarel.vo;

public class SeatVo {

	/**
	 * These fields have package access, so other classes in com.cyvarel.vo can set them without
	 * the setters.
	 */
	String seatcode;
	String floorname;
	String rowname;
	String seatno;
	String pricelevel;
	String price;
	
	
	public String getSeatcode() {
		return seatcode;
	}
	public void setSeatcode(String seatcode) {
		this.seatcode = seatcode;
	}
	public String getFloorname() {
		return floorname;
	}
	public void setFloorname(String floorname) {
		this.floorname = floorname;
	}
	public String getRowname() {
		return rowname;
	}
	public void setRowname(String rowname) {
		this.rowname = rowname;
	}
	public String getSeatno() {
		return seatno;
	}
	public void setSeatno(String seatno) {
		this.seatno = seatno;
	}
	public String getPricelevel() {
		return pricelevel;
	}
	public void setPricelevel(String pricelevel) {
		this.pricelevel = pricelevel;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	
	
}
