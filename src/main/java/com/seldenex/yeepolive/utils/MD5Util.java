/*
 * Produces a lowercase hex MD5 digest of a string's bytes: 16 digest bytes become 32 characters.
 */
package com.seldenex.yeepolive.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String byteArrayToHex(byte[] bytes) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hex = new char[(bytes.length * 2)];
        int i = 0;
        for (byte b : bytes) {
         int  next = i + 1;
          // The high nibble comes first; the mask 15 drops the sign-extension bits from the shift,
          // so a byte 0xAB gives "a" then "b".
          hex[i] = hexDigits[(b >>>  4) & 15];
            i = next + 1;
            hex[next] = hexDigits[b & 15];
        }
        return new String(hex);
    }

    public static String stringToMD5(String text) {
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes according to
            // that charset.
            digest.update(text.getBytes());
            md5 = byteArrayToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        // If MD5 is unavailable, the exception is swallowed and null is returned.
        return md5;
    }
}
