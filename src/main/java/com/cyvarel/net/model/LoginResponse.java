/*
 * Gson target for the login answer, so field names must match the JSON keys. A missing key leaves
 * its field at the Java default: 0 for result and null for the rest.
 */
package com.cyvarel.net.model;

/**
 * Login answer: result 0 is success, msg is shown either way, rows is the member and its session.
 */
public class LoginResponse {
    private int result;
    private String msg;
    private Rows rows;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public Rows getRows() {
        return rows;
    }

    public static class Rows {
        /**
         * An Integer, so a missing id stays null rather than 0.
         */
        private Integer id;
        private String username;
        private String userPhone;
        private String cacheid;

        public Integer getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getCacheid() {
            return cacheid;
        }
    }
}
