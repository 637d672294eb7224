/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 lowercase hex
 * characters.
 */
package com.elneza.lovers.utils.security;

import java.security.MessageDigest;

import org.bouncycastle.util.encoders.Hex;

public class ShaUtils {

    public static String sha1(String s) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA1");
        sha1.update(s.getBytes("UTF-8"));
        return Hex.toHexString(sha1.digest());
    }
}
