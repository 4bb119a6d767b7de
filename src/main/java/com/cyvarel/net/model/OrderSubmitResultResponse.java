/*
 * Gson target for the AddOrder answer, with field names matching the JSON keys. id and orderid
 * have the same types as CyvaRelApplication.currentOrderId and currentOrderCode, which
 * TipToUserOrderActivity passes on as "id" and "orderid".
 */
package com.cyvarel.net.model;

/**
 * AddOrder answer: result 0 is success, -6 an expired session. orderid is the order code, id the
 * order's number; usid, uid, uname and vphone log a guest in.
 */
public class OrderSubmitResultResponse {
    private int result;
    private String msg;
    private String orderid;
    /**
     * A missing id deserializes as 0.
     */
    private int id;
    private String usid;
    private String uid;
    private String uname;
    private String vphone;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getId() {
        return id;
    }

    public String getUsid() {
        return usid;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getVphone() {
        return vphone;
    }
}
