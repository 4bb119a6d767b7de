/*
 * Gson target with two int fields, each of which reads 0 when its key is missing.
 */
package com.cyvarel.net.model;

/**
 * A result code; registration reads its code from rows.
 */
public class SimpleResponse {
    private int result;
    private int rows;

    public int getResult() {
        return result;
    }

    public int getRows() {
        return rows;
    }
}
