/*
 * Read-only login answer holding a message, the user id and a session string, all text.
 */
package com.cyvarel.vo;

public class UserInfo {
    private String message;
    private String userid;
    private String usersession;

    public String getMessage() {
        return message;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsersession() {
        return usersession;
    }
}
