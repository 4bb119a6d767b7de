/*
 * Declares an empty class with no fields, methods or interfaces.
 */
package com.cyvarel.vo;

public class UserCollectVo {
	
}
