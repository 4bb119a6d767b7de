/*
 * Read-only member profile with user name, real name and contact phone as text.
 */
package com.cyvarel.vo;

/**
 * The member's profile as GetMemberInfo returns it.
 */
public class UserDetail {
    private String userName;
    private String realName;
    private String contactPhone;

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
