/*
 * sendReq takes PayReq here, not BaseReq.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's app interface (billing service, not to be had here): only the
 * members the app calls.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    /** The WeChat app's API level; 0 when no WeChat app is installed. */
    int getWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
