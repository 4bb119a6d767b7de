/*
 * Unpaid orders only: AllOrderFragment with ispay sent as "false".
 */
package com.cyvarel.fragments;

/**
 * 未付款订单
 */
public class UnpayOrderFragment extends AllOrderFragment {

    @Override
    protected String isPay() {
        return "false";
    }
}
