// Stand-in for Android Instant Run's runtime: thrown by generated code for an unknown swapped method.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
