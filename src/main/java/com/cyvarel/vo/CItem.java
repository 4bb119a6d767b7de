/*
 * Holds one ID string, read through GetID only.
 */
package com.cyvarel.vo;

/**
 * An item of the verification spinner.
 */
public class CItem {
    private String ID;

    public String GetID() {
        return ID;
    }
}
