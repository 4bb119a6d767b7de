/*
 * Paid orders only: AllOrderFragment with ispay sent as "true".
 */
package com.cyvarel.fragments;

/**
 * 已付款订单
 */
public class PaidOrderFragment extends AllOrderFragment {

    @Override
    protected String isPay() {
        return "true";
    }
}
