/*
 * Serializable order detail: buyer contact and address, delivery choice, payment flags, money
 * amounts, ticket codes and a list of OrderPriceDetail lines. Each field is private and is reached
 * only through its accessor, which stores or returns the value with no checks and no derived
 * values. It declares no serialVersionUID, so the runtime computes one from the class shape.
 */
package com.cyvarel.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 * 
 */
public class OrderDetail implements Serializable {
	/**
	 * The field name is uppercase; setBillState assigns it without this. because its parameter is
	 * the lowercase billState, so renaming the parameter to BillState would turn the assignment
	 * into a self-assignment.
	 */
	private String BillState; // 订单状态：待审核、待配送、已配送、退货中订、已退货、已完成
	/**
	 * result has no range check; it reads 0 until it is set.
	 */
	private int result;
	/**
	 * Stored by reference; each OrderPriceDetail carries its own price, count and receivable.
	 */
	private List<OrderPriceDetail> rows; // 订单明细：座位号/价格/含手续费
	private String userName;
	private String userPhone;
	private String userProvince;
	private String userCity;
	private String userArea;
	private String userAddress;
	/**
	 * The amounts are plain doubles held as they are set; nothing here adds deliverPrice into
	 * payMoney.
	 */
	private double deliverPrice; // 费用明细：配送费
	private double payMoney; // 实付款
	private String activatecode; // 二维码(待取单为身份证号，邮寄为信息号)
	/**
	 * Its accessors are isSubscribt and setSubscribt, so bean-style tools see a property named
	 * subscribt, while field-based mappers see isSubscribt.
	 */
	private boolean isSubscribt; // 是否已取票，true：已取票，false：没取票
	private String siteArea; // 票区
	private String vGys; // 供应商
	private String performTime; // 场次日期/时间
	/**
	 * A bare int; nothing in this class limits it to the values listed beside it.
	 */
	private int tType;						//配送方式 : 0表示未配送(-_-) ; 1 表示待取单  ; 2表示邮寄 
	/**
	 * With accessors isIspay and setIspay, bean-style tools name this property ispay.
	 */
	private boolean ispay;	//是否支付宝支付,true表示支付宝支付，false网银支付
	private String deliverWay; 	//配送方式 
	private String ticketAddress; 	//取票地址
	/**
	 * tCreatTime and performTime stay strings, with no date parsing.
	 */
	private String tCreatTime;			//订单时间
	private String venues;					//订单地址
	/**
	 * Independent of BillState; setting one leaves the other unchanged.
	 */
	private String billState01;	//订单状态
	/**
	 * Its getter is isOnline and its setter setOnline, so bean-style tools name this property
	 * online.
	 */
	private boolean isOnline;	//是否已邮寄，只有在配送类型为邮寄的状态下才能使用               
	private String longImageUrl; //票据分割后的长图   
	private String perforname; //演出名称
	/**
	 * qrcode and activatecode are separate strings; setting one never changes the other.
	 */
	private String qrcode;//二维码生成的图片
	private String orderID;
	private String peformnum; // 演出场次		

	public String getPeformnum() {
		return peformnum;
	}

	public void setPeformnum(String peformnum) {
		this.peformnum = peformnum;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public String getBillState01() {
		return billState01;
	}

	public void setBillState01(String billState01) {
		this.billState01 = billState01;
	}

	public String getTicketAddress() {
		return ticketAddress;
	}

	public void setTicketAddress(String ticketAddress) {
		this.ticketAddress = ticketAddress;
	}

	
	public String getDeliverWay() {
		return deliverWay;
	}

	public void setDeliverWay(String deliverWay) {
		this.deliverWay = deliverWay;
	}

	public boolean isSubscribt() {
		return isSubscribt;
	}

	public void setSubscribt(boolean isSubscribt) {
		this.isSubscribt = isSubscribt;
	}

	public String getQrcode() {
		return qrcode;
	}


	public void setActivatecode(String activatecode) {
		this.activatecode = activatecode;
	}
	public String getActivatecode() {
		return activatecode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getBillState() {
		return BillState;
	}

	public void setBillState(String billState) {
		BillState = billState;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public String getSiteArea() {
		return siteArea;
	}

	public void setSiteArea(String siteArea) {
		this.siteArea = siteArea;
	}

	public String getvGys() {
		return vGys;
	}

	public void setvGys(String vGys) {
		this.vGys = vGys;
	}

	public String getPerformTime() {
		return performTime;
	}

	public void setPerformTime(String performTime) {
		this.performTime = performTime;
	}

	public int gettType() {
		return tType;
	}

	public void settType(int tType) {
		this.tType = tType;
	}

	public List<OrderPriceDetail> getRows() {
		return rows;
	}

	public void setRows(
			List<OrderPriceDetail> rows) {
		this.rows = rows;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserProvince() {
		return userProvince;
	}

	public void setUserProvince(String userProvince) {
		this.userProvince = userProvince;
	}

	public String getUserCity() {
		return userCity;
	}

	public void setUserCity(String userCity) {
		this.userCity = userCity;
	}

	public String getUserArea() {
		return userArea;
	}

	public void setUserArea(String userArea) {
		this.userArea = userArea;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public double getDeliverPrice() {
		return deliverPrice;
	}

	public void setDeliverPrice(double deliverPrice) {
		this.deliverPrice = deliverPrice;
	}

	public boolean isIspay() {
		return ispay;
	}

	public void setIspay(boolean ispay) {
		this.ispay = ispay;
	}

	public String getVenues() {
		return venues;
	}

	public void setVenues(String venues) {
		this.venues = venues;
	}

	public String gettCreatTime() {
		return tCreatTime;
	}

	public void settCreatTime(String tCreatTime) {
		this.tCreatTime = tCreatTime;
	}

	public String getPerforname() {
		return perforname;
	}

	public void setPerforname(String perforname) {
		this.perforname = perforname;
	}

	public String getLongImageUrl() {
		return longImageUrl;
	}

	public void setLongImageUrl(String longImageUrl) {
		this.longImageUrl = longImageUrl;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	
}
