// Stand-in for the BeeCloud billing SDK (see BCPay): the callback that receives a bill's result.
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
