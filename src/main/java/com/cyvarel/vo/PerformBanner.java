/*
 * Carries a title, a link and a picture string for one banner in a Serializable bean whose public
 * fields can also be read or written directly.
 */
package com.cyvarel.vo;

import java.io.Serializable;

public class PerformBanner implements Serializable{
	/**
	 * banner展示
	 */
	private static final long serialVersionUID = -6279461912205436203L;

	public String vtitle;

	public String getVtitle() {
		return vtitle;
	}

	public void setVtitle(String vtitle) {
		this.vtitle = vtitle;
	}
	public String vlink;

	public String getVlink() {
		return vlink;
	}

	public void setVlink(String vlink) {
		this.vlink = vlink;
	}

	public String vpic;

	public String getVpic() {
		return vpic;
	}

	public void setVpic(String vpic) {
		this.vpic = vpic;
	}
	

}
