/*
 * Serializable order summary for lists: order ids and names, performance strings, user id,
 * delivery and payment amounts, status strings and flags, and a list of OrderListDetailVo lines.
 * Each field is private, and each accessor only stores or returns its field. Several fields begin
 * with an uppercase letter while their accessors use bean-style names, and billState01 is declared
 * after an accessor pair, which Java allows.
 */
package com.cyvarel.vo;

import java.io.Serializable;
import java.util.List;

public class OrderListVo implements Serializable {
	/**
	 * An explicit version id, so compatible edits keep previously serialized instances readable.
	 */
	private static final long serialVersionUID = 2191791084954065780L;
	private int id;
    private String orderID;
    private String perforname;
    private String peformnum;
    private String performTime;
    /**
     * OrderType is an int code and BillState is a separate string; neither is derived from the
     * other here.
     */
    private int OrderType; // 订单状态
    /**
     * An int, like id, while orderID is a String.
     */
    private int userid; // 登录用户USERID
    private String billsource; // 订单来源：android/Wp/百川
    private String activatecode; // 区分待取票（身份证）是否为激活码
    private double deliverPrice; // 配送费用
    private String deliverWay; // 配送方式及取票地址
    /**
     * PayMoney and deliverPrice are doubles held as set; nothing here sums the two.
     */
    private double PayMoney; // 实付款
    private String BillState; // 订单状态：配送类型+订单状态
    private String userName;
    private String Orderemarks; // 备注
    private String OrderPassTime; //  审核通过时间
    private String Payproperty;
    /**
     * Stored by reference; each OrderListDetailVo element has the same fields as an
     * OrderPriceDetail.
     */
    private List<OrderListDetailVo> rows;
    private String longImageUrl; //票据分割后的长图
    private String invoiceTime;//发票打印日期
    private boolean ispay; //支付宝支付/网银支付，false网银支付，true支付宝支付（若是待取单则不用显示该字段；若是邮寄则支付宝支付需调用支付宝退款接口）
    /**
     * setShipmentstatus assigns this uppercase field with no this. prefix, which works because its
     * parameter name is lowercase.
     */
    private boolean Shipmentstatus; //是否已邮寄：true已邮寄，false未邮寄
    /**
     * With accessors isSubscribt and setSubscribt, bean-style tools see a property named
     * subscribt, while field-based mappers use isSubscribt.
     */
    private boolean isSubscribt;	//是否取票。true，已取票。false,未取票
    public boolean isSubscribt() {
		return isSubscribt;
	}

	public void setSubscribt(boolean isSubscribt) {
		this.isSubscribt = isSubscribt;
	}

	/**
	 * Declared after methods but still an ordinary instance field; billState01 and BillState are
	 * set independently.
	 */
	private String billState01;	//获取完整的订单状态
    
    public List<OrderListDetailVo> getRows() {
		return rows;
	}

	public void setRows(List<OrderListDetailVo> rows) {
		this.rows = rows;
	}

	public String getBillState01() {
		return billState01;
	}

	public void setBillState01(String billState01) {
		this.billState01 = billState01;
	}

	public String getLongImageUrl() {
		return longImageUrl;
	}

	public void setLongImageUrl(String longImageUrl) {
		this.longImageUrl = longImageUrl;
	}

    
	public String getPerforname() {
		return perforname;
	}

	public void setPerforname(String perforname) {
		this.perforname = perforname;
	}

	public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getPeformnum() {
		return peformnum;
	}

	public void setPeformnum(String peformnum) {
		this.peformnum = peformnum;
	}

	public String getPerformTime() {
		return performTime;
	}

	public void setPerformTime(String performTime) {
		this.performTime = performTime;
	}

	public String getBillsource() {
        return billsource;
    }

    public void setBillsource(String billsource) {
        this.billsource = billsource;
    }

    public String getInvoiceTime() {
		return invoiceTime;
	}

	public void setInvoiceTime(String invoiceTime) {
		this.invoiceTime = invoiceTime;
	}

	public double getDeliverPrice() {
        return deliverPrice;
    }

    public void setDeliverPrice(double deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public String getDeliverWay() {
        return deliverWay;
    }

    public void setDeliverWay(String deliverWay) {
        this.deliverWay = deliverWay;
    }

    public int getOrderType() {
        return OrderType;
    }

    /**
     * The parameter orderType differs from the field OrderType only in case, so the plain
     * assignment writes the field; giving the parameter the field's exact name would shadow the
     * field and assign the parameter to itself.
     */
    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getBillState() {
        return BillState;
    }

    public void setBillState(String billState) {
        BillState = billState;
    }

    public String getOrderemarks() {
        return Orderemarks;
    }

    public void setOrderemarks(String orderemarks) {
        Orderemarks = orderemarks;
    }

    public String getOrderPassTime() {
        return OrderPassTime;
    }

    public void setOrderPassTime(String orderPassTime) {
        OrderPassTime = orderPassTime;
    }

    public String getPayproperty() {
        return Payproperty;
    }

    public void setPayproperty(String payproperty) {
        Payproperty = payproperty;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }


    public boolean isShipmentstatus() {
		return Shipmentstatus;
	}

	public void setShipmentstatus(boolean shipmentstatus) {
		Shipmentstatus = shipmentstatus;
	}

	public boolean isIspay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }

    public String getActivatecode() {
        return activatecode;
    }

    public void setActivatecode(String activatecode) {
        this.activatecode = activatecode;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static, so it returns the constant whatever the instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
