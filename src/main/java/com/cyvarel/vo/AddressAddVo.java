/*
 * Serializable holder of one delivery address: the recipient name, phone, the province, city and
 * area parts and the street line, each with getter and setter. id and defaultoptions have getters
 * only, so their values come from however the object is filled and default to 0 and false. The
 * fixed serialVersionUID keeps serialized copies readable while the fields stay the same.
 */
package com.cyvarel.vo;

import java.io.Serializable;

/**
 * A delivery address of the user; defaultoptions marks the default one.
 */
public class AddressAddVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String fallName;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * true marks the user's default address.
     */
    private boolean defaultoptions;

    public int getId() {
        return id;
    }

    public String getFallName() {
        return fallName;
    }

    public void setFallName(String fallName) {
        this.fallName = fallName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefaultoptions() {
        return defaultoptions;
    }
}
