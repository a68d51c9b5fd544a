/*
 * Builds a chat account id by prefixing the user number with a fixed tag.
 */
package com.peltera.live.utils;

public class Common {

    /**
     * 用户编号对应的环信账号
     */
    public static String getEaseIdFromUno(String uno) {
        return "Ls" + uno;
    }
}
