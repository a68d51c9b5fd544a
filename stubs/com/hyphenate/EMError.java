// Stand-in for the Hyphenate chat SDK: error codes handed to callbacks and connection listeners.
package com.hyphenate;

public class EMError {
    /** Any failure of the stand-in itself: not logged in, empty name, missing file. */
    public static final int GENERAL_ERROR = 1;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
}
