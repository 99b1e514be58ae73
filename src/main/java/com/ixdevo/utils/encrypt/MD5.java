/*
 * Hashes a string with MD5, using the platform default charset for its bytes, and returns the
 * digest as lowercase hex, or an empty string if hashing throws.
 */
package com.ixdevo.utils.encrypt;

import java.security.MessageDigest;

public class MD5 {

	public static String md5(String string) {
		String result = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] bytes = md5.digest(string.getBytes());
			for (byte b : bytes) {
				// Masking with 0xff maps a negative byte into 0 to 255, and the padding keeps two
				// digits per byte, so 0x0a becomes "0a".
				String temp = Integer.toHexString(b & 0xff);
				if (temp.length() == 1) {
					temp = "0" + temp;
				}
				result += temp;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

}
