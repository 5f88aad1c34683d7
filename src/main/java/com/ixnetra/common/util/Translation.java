/*
 * Static helpers that reinterpret a string's bytes between the platform default charset and
 * ISO-8859-1. DbAccessor runs its SQL and bound values through convertOut and queued batch SQL
 * through convertIn. A null input makes getBytes throw, and the catch leaves the result null.
 */
package com.ixnetra.common.util;

import java.io.UnsupportedEncodingException;

public class Translation {
	public Translation() {
	}

	
	/**
	 * 将字符串按默认编码取字节，再按iso-8859-1解码
	 * @param str String
	 * @return String
	 */
	public static String convertIn(String str) {
		byte[] b;
		String result = null;
		try {
			b = str.getBytes();
			result = new String(b, "iso-8859-1");
		} catch (Exception e) {

		}
		return result;

	}

	/**
	 * 将字符串按iso-8859-1取字节，再按默认编码解码
	 * @param str String
	 * @return String
	 */
	public static String convertOut(String str) {
		byte[] b;
		String result = null;
		try {
			b = str.getBytes("iso-8859-1");
			result = new String(b);

		} catch (Exception e) {
				e.printStackTrace();
		}
		return result;

	}
/**
 * ISO-8859-1 maps each byte to exactly one character; the catch falls back to the default charset.
 */
public static String convertBytes(byte[] bytes){
	try {
		return new String(bytes,"ISO-8859-1");
	} catch (UnsupportedEncodingException ex) {
		return new String(bytes);
	}
}

}
