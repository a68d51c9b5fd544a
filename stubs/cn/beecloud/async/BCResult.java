// Stand-in for the BeeCloud billing SDK (see BCPay): what a request answers.
package cn.beecloud.async;

public interface BCResult {
}
