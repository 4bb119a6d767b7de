/*
 * Serializable city record read and written through plain getters and setters, which apply no
 * checks to any value.
 */
package com.cyvarel.vo;

import java.io.Serializable;

/**
 * City entry. The fields are package-private, so other classes in com.cyvarel.vo can read them
 * without the getters.
 */
public class CityVo implements Serializable{
	
	/**
	 * Fixed at 1L, so compatible edits to the class keep earlier serialized instances readable.
	 */
	private static final long serialVersionUID = 1L;
	int id;
	String vsiteName;
	String dltitle;
	String vArea;
	String vLetter;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getVsiteName() {
		return vsiteName;
	}
	public void setVsiteName(String vsiteName) {
		this.vsiteName = vsiteName;
	}
	public String getDltitle() {
		return dltitle;
	}
	public void setDltitle(String dltitle) {
		this.dltitle = dltitle;
	}
	/**
	 * The accessor names keep the lowercase v of vArea and vLetter, giving getvArea and setvArea
	 * rather than getVArea.
	 */
	public String getvArea() {
		return vArea;
	}
	public void setvArea(String vArea) {
		this.vArea = vArea;
	}
	public String getvLetter() {
		return vLetter;
	}
	public void setvLetter(String vLetter) {
		this.vLetter = vLetter;
	}
	/**
	 * Static, so it returns the same constant whatever the instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
