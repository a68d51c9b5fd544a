// Stand-in for the BeeCloud billing SDK (Alipay and WeChat pay). Billing is not rebuilt: every
// bill answers unpaid (FAIL), on the main thread as the SDK's answer arrives. Only code among the
// tests sets `paid`; then a bill answers SUCCESS and is first told to `webhook`, as the billing
// service tells the app's server. `wxInstalled` is whether WeChat is on this device.
package cn.beecloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;

import java.util.Map;
import java.util.function.Consumer;

public class BCPay {
    public static volatile boolean paid;
    public static volatile Consumer<String> webhook;
    public static volatile boolean wxInstalled = true;

    private static final BCPay INSTANCE = new BCPay();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BCPay getInstance(Context context) {
        return INSTANCE;
    }

    public static boolean isWXAppInstalledAndSupported() {
        return wxInstalled;
    }

    public static boolean isWXPaySupported() {
        return wxInstalled;
    }

    public void reqAliPaymentAsync(String billTitle, Integer billTotalFee, String billNum,
                                   Map<String, String> optional, BCCallback callback) {
        pay(billNum, callback);
    }

    public void reqWXPaymentAsync(String billTitle, Integer billTotalFee, String billNum,
                                  Map<String, String> optional, BCCallback callback) {
        pay(billNum, callback);
    }

    private void pay(String billNum, BCCallback callback) {
        handler.post(() -> {
            if (paid) {
                if (webhook != null) {
                    webhook.accept(billNum);
                }
                callback.done(new BCPayResult("SUCCESS", 0, "", "", billNum));
            } else {
                callback.done(new BCPayResult("FAIL", -1, "NOT_PAID", "此处没有支付服务，订单未支付", billNum));
            }
        });
    }
}
