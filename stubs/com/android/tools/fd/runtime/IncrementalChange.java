// Stand-in for Android Instant Run's runtime: the generated code only dispatches through it when a
// hot swap is loaded, and none ever is here ($change stays null).
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String method, Object... args);
}
