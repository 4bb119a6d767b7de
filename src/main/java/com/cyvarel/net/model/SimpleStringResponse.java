/*
 * Gson target holding a single string under the "result" key.
 */
package com.cyvarel.net.model;

/**
 * A text result, such as the order info string of a payment.
 */
public class SimpleStringResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
