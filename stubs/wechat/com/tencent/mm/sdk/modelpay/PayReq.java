/*
 * Plain fields only; no BaseReq parent.
 */
package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for the WeChat SDK's pay request: the fields the app fills from the server's answer.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
