/*
 * Serializable e-ticket header holding identifiers, display strings, an int check flag and a list
 * of ETicketDetailVo rows. Like its detail class, it declares no serialVersionUID, so the runtime
 * computes one from the class shape.
 */
package com.cyvarel.vo;

import java.io.Serializable;
import java.util.List;

public class ETicketVo implements Serializable{
	
	private int id;
	private String tCreatTime;
	/**
	 * Serializing the ticket also serializes each row in this list, so ETicketDetailVo must stay
	 * Serializable; a null list is written as null.
	 */
	private List<ETicketDetailVo> rows;
	private String perforname;
	private String performTime;
	private String activatecode;
	private String orderID;
	/**
	 * A plain int with no range check; it reads 0 until it is set.
	 */
	private int isCheck;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String gettCreatTime() {
		return tCreatTime;
	}
	public void settCreatTime(String tCreatTime) {
		this.tCreatTime = tCreatTime;
	}
	public List<ETicketDetailVo> getRows() {
		return rows;
	}
	public void setRows(
			List<ETicketDetailVo> rows) {
		this.rows = rows;
	}
	public String getPerforname() {
		return perforname;
	}
	public void setPerforname(String perforname) {
		this.perforname = perforname;
	}
	public String getPerformTime() {
		return performTime;
	}
	public void setPerformTime(String performTime) {
		this.performTime = performTime;
	}
	public String getActivatecode() {
		return activatecode;
	}
	public void setActivatecode(String activatecode) {
		this.activatecode = activatecode;
	}
	public String getOrderID() {
		return orderID;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	public int getIsCheck() {
		return isCheck;
	}
	public void setIsCheck(int isCheck) {
		this.isCheck = isCheck;
	}
	
}
