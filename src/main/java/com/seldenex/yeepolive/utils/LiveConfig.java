/*
 * Holds one compile-time boolean constant, set to true, for debug logging.
 */
package com.seldenex.yeepolive.utils;

public class LiveConfig {
    /**
     * As a compile-time constant it gets inlined into callers, so recompile them after changing
     * it.
     */
    public static final boolean DEBUG_LOG = true;
}
