/*
 * Empty utility class with no members.
 */
package com.seldenex.yeepolive.utils;

public class AppUtils {
}
