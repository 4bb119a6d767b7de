/*
 * Static helpers read and write the signed-in user's name, id, phone, password and session string
 * in one private SharedPreferences file named "preferences", looking up the application context on
 * first use. Every setter gets the prefs through getPrefs, edits one key and commits
 * synchronously, so a getter called right after sees the new value. notLogin treats an empty
 * stored name as signed out, and clear removes name, id, password and phone but keeps the session
 * key.
 */
package com.cyvarel.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvarel.application.CyvaRelApplication;

public class Settings {

	public static final String USER_NAME = "user_name";
	public static final String USER_ID = "user_id";
	public static final String SID = "sid";
	public static final String PASSWORD = "password";
	public static final String USER_PHONE="user_phone";
	/**
	 * Filled from the application on the first getPrefs call and reused on every later call.
	 */
	static Context gContext;

	public static SharedPreferences getPrefs() {
		if (gContext == null) {
			gContext = CyvaRelApplication.get();
		}
		return gContext.getSharedPreferences("preferences",
				Context.MODE_PRIVATE);
	}
	public static String getUserPhone(){
		return getPrefs().getString(USER_PHONE, "");
	}
	public static void setUserPhone(String userPhone){
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(USER_PHONE, userPhone);
		edit.commit();
	}

	public static String getUsername() {
		return getPrefs().getString(USER_NAME, "");
	}
	
	public static void setUsername(String userName) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(USER_NAME, userName);
		edit.commit();
	}
	public static int  getUserId() {
		// Returns 0 when no id has been stored, including after clear.
		return getPrefs().getInt(USER_ID,0);
	}
	
	public static String  getSid() {
		return getPrefs().getString(SID,"");
	}
	
	/**
	 * putInt takes an int, so the Integer is unboxed and a null argument throws
	 * NullPointerException.
	 */
	public static void setUserId(Integer userId) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putInt(USER_ID, userId);
		edit.commit();
	}
	
	public static  String  getPassword() {
		return getPrefs().getString(PASSWORD,"");
	}
	
	public static  void setPassword(String password) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(PASSWORD, password);
		edit.commit();
	}
	
	public static void setSid(String sid) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(SID, sid);
		edit.commit();
	}
	
	public static void removePara(String key) {
		SharedPreferences.Editor edit = getPrefs().edit();
		edit.remove(key);
		edit.commit();
	}
	
	/**
	 * SID is not among the removed keys, so getSid still returns the old session string after
	 * this.
	 */
	public static void clear() {
		removePara(USER_NAME);
		removePara(USER_ID);
		removePara(PASSWORD);
		removePara(USER_PHONE);
	}
	
	/**
	 * getUsername passes "" as the default, so a missing key reads as empty and counts as signed
	 * out.
	 */
	public static boolean notLogin() {
		return Settings.getUsername() == null || ""
				.equals(Settings.getUsername());
	}
}
