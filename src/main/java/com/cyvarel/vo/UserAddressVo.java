/*
 * Holds seven string values for one user address in a Serializable bean, each with a getter and
 * setter. The fields are public, so callers can also bypass the accessors.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class UserAddressVo implements Serializable{

	/**
	 * The fixed value keeps the serialized form matched while the fields stay unchanged, and
	 * changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -3135891302060018263L;
	
	public String adid;

	public String getAdid() {
		return adid;
	}
	public void setAdid(String adid) {
		this.adid = adid;
	}	
	
	public String adname;

	public String getAdname() {
		return adname;
	}

	public void setAdname(String adname) {
		this.adname = adname;
	}
	
	public String adpro;

	public String getAdpro() {
		return adpro;
	}

	public void setAdpro(String adpro) {
		this.adpro = adpro;
	}
	
	public String adcity;

	public String getAdcity() {
		return adcity;
	}

	public void setAdcity(String adcity) {
		this.adcity = adcity;
	}
	
	public String adpope;

	public String getAdpope() {
		return adpope;
	}

	public void setAdpope(String adpope) {
		this.adpope = adpope;
	}
	
	public String adadd;

	public String getAdadd() {
		return adadd;
	}

	public void setAdadd(String adadd) {
		this.adadd = adadd;
	}
	public String adphone;

	public String getAdphone() {
		return adphone;
	}

	public void setAdphone(String adphone) {
		this.adphone = adphone;
	}
}
