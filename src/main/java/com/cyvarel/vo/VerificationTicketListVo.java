/*
 * Pairs a performName string with a code string in a Serializable bean whose public fields can
 * also be set directly.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class VerificationTicketListVo implements Serializable{

	private static final long serialVersionUID = -2448981938454126118L;

	public String performName;
	
	public String getPerformName() {
		return performName;
	}

	public void setPerformName(String performName) {
		this.performName = performName;
	}

	public String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	
}
