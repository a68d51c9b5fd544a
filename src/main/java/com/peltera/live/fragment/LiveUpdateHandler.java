/*
 * Runs LiveFragment's UI updates on the thread of the looper this handler was built on. A Message
 * with what 0 refreshes the fragment's adapter with its current message list. A Message with what
 * 1 calls requestAttendance, and any other value is ignored. Because Handler delivers queued
 * messages on its own looper, the work runs later on that thread rather than on the sender's
 * thread. A non-null static $change makes the constructor and handleMessage forward to that hook.
 * access$super with its super$ helpers exposes Handler's and Object's own implementations to the
 * hook.
 */
package com.peltera.live.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LiveUpdateHandler extends Handler {

    /**
     * Static and volatile, so every handler instance shares it. handleMessage reads it once, so a
     * single message follows one consistent path.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Held for the handler's lifetime. Each queued Message refers to its handler, so a pending
     * message also keeps this fragment reachable until it is handled or removed.
     */
    public final LiveFragment fragment;

    public LiveUpdateHandler(LiveFragment fragment) {
        // The no-argument Handler constructor binds to the calling thread's Looper. This object
        // must therefore be built on a thread that has one, such as the main thread, or
        // construction throws.
        super();
        this.fragment = fragment;
        IncrementalChange change = $change;
        // The forwarded call comes after fragment is assigned, and a constructor cannot skip its own
        // body, so unlike the methods there is no early return here.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiveUpdateHandler;Lcom/peltera/live/fragment/LiveFragment;)V", new Object[]{this, fragment});
        }
    }

    @Override
    public void handleMessage(Message msg) {
        IncrementalChange change = $change;
        if (change != null) {
            // When the hook is set, the whole switch below is skipped for this message.
            change._access$dispatch("handleMessage.(Landroid/os/Message;)V", new Object[]{this, msg});
            return;
        }
        // Handler's own handleMessage does nothing, so this call does not affect the dispatch that
        // follows.
        super.handleMessage(msg);
        // Only the what field is read; arg1, arg2 and obj are ignored. A message with what 1 and
        // any obj therefore triggers exactly one requestAttendance call.
        switch (msg.what) {
            case 0:
                // Passes the value from getMessages into setData on the object from getAdapter,
                // both obtained from the fragment at handling time.
                LiveFragment.getAdapter(this.fragment).setData(LiveFragment.getMessages(this.fragment));
                // The message is consumed here; nothing else is done with it.
                return;
            case 1:
                // The attendance request is started from this handler's looper thread, not from
                // the thread that sent the message.
                LiveFragment.requestAttendance(this.fragment);
                return;
            // Unknown codes are dropped silently, so a mistyped what value produces no error.
            default:
                return;
        }
    }

    /**
     * 按方法签名的哈希值调用父类方法
     */
    public static Object access$super(LiveUpdateHandler instance, String signature, Object... args) {
        try {
            Object result;
            // Dispatch uses only String.hashCode of the signature. The string itself is never
            // compared, so any string with a matching hash reaches that branch. Arguments arrive
            // in args in declaration order and are unboxed through Number, so any numeric wrapper
            // fits. A wrong type, a null or a short array fails with the usual runtime exception.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -2100490980:
                    // The token is passed with no cast. Under Handler's contract a null token
                    // clears every pending callback and message on this handler.
                    instance.super$removeCallbacksAndMessages(args[0]);
                    result = null;
                    break;
                case -1943593085:
                    {
                        // Handler reports success as a boolean, which is boxed into result. The
                        // time is unboxed, so a Long 1000 schedules the runnable for uptime 1000
                        // ms.
                        boolean postAtTime = instance.super$postAtTime((Runnable) args[0], ((Number) args[1]).longValue());
                        result = new Boolean(postAtTime);
                        break;
                    }
                case -1921215897:
                    {
                        // In this overload the token comes in args[1], uncast, and the time in
                        // args[2], matching the helper's parameter order.
                        boolean postAtTime = instance.super$postAtTime((Runnable) args[0], args[1], ((Number) args[2]).longValue());
                        result = new Boolean(postAtTime);
                        break;
                    }
                case -1829913693:
                    // Returns the Looper captured when the no-argument constructor ran.
                    result = instance.super$getLooper();
                    break;
                case -1759533234:
                    {
                        boolean sendEmptyMessageAtTime = instance.super$sendEmptyMessageAtTime(((Number) args[0]).intValue(),
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendEmptyMessageAtTime);
                        break;
                    }
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -842766737:
                    // The obtainMessage overloads are told apart only by their cases, not by the
                    // length of args, so args must hold exactly what the reached case reads.
                    result = instance.super$obtainMessage(((Number) args[0]).intValue());
                    break;
                case -756875587:
                    {
                        boolean sendMessage = instance.super$sendMessage((Message) args[0]);
                        result = new Boolean(sendMessage);
                        break;
                    }
                case -732574752:
                    result = instance.super$obtainMessage();
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case -686646420:
                    instance.super$removeMessages(((Number) args[0]).intValue());
                    result = null;
                    break;
                case -580870615:
                    {
                        boolean post = instance.super$post((Runnable) args[0]);
                        result = new Boolean(post);
                        break;
                    }
                case -430052461:
                    // obj is the second slot and is passed on without a cast, so any object or
                    // null fits.
                    result = instance.super$obtainMessage(((Number) args[0]).intValue(), args[1]);
                    break;
                case -99070389:
                    // Like the three-argument postAtTime, the token here is forwarded as a plain
                    // Object.
                    instance.super$removeCallbacks((Runnable) args[0], args[1]);
                    result = null;
                    break;
                case 40891567:
                    {
                        boolean sendMessageAtTime = instance.super$sendMessageAtTime((Message) args[0],
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendMessageAtTime);
                        break;
                    }
                case 72182663:
                    // Handler.dispatchMessage ends in handleMessage for a message with no callback
                    // of its own. That virtual call reaches this class's override, so its $change
                    // check and switch still apply.
                    instance.super$dispatchMessage((Message) args[0]);
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 312901767:
                    // Both arguments are cast: a Printer first, then the prefix String.
                    instance.super$dump((Printer) args[0], (String) args[1]);
                    result = null;
                    break;
                case 417794120:
                    instance.super$removeMessages(((Number) args[0]).intValue(), args[1]);
                    result = null;
                    break;
                case 459287294:
                    {
                        boolean sendEmptyMessage = instance.super$sendEmptyMessage(((Number) args[0]).intValue());
                        result = new Boolean(sendEmptyMessage);
                        break;
                    }
                case 474783820:
                    {
                        boolean sendEmptyMessageDelayed = instance.super$sendEmptyMessageDelayed(((Number) args[0]).intValue(),
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendEmptyMessageDelayed);
                        break;
                    }
                case 620931958:
                    {
                        boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue(), args[1]);
                        result = new Boolean(hasMessages);
                        break;
                    }
                case 655322159:
                    instance.super$removeCallbacks((Runnable) args[0]);
                    result = null;
                    break;
                case 673877017:
                    // This reaches Handler's empty handleMessage, not the switch above, so it
                    // never refreshes the adapter or requests attendance.
                    instance.super$handleMessage((Message) args[0]);
                    result = null;
                    break;
                case 684780417:
                    {
                        boolean sendMessageAtFrontOfQueue = instance.super$sendMessageAtFrontOfQueue((Message) args[0]);
                        result = new Boolean(sendMessageAtFrontOfQueue);
                        break;
                    }
                case 729126170:
                    {
                        boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue());
                        result = new Boolean(hasMessages);
                        break;
                    }
                case 739937715:
                    // The four-argument form unboxes what, arg1 and arg2, and passes args[3]
                    // through as obj.
                    result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue(), args[3]);
                    break;
                case 794156929:
                    {
                        boolean postDelayed = instance.super$postDelayed((Runnable) args[0], ((Number) args[1]).longValue());
                        result = new Boolean(postDelayed);
                        break;
                    }
                case 876961291:
                    {
                        boolean sendMessageDelayed = instance.super$sendMessageDelayed((Message) args[0],
                                ((Number) args[1]).longValue());
                        result = new Boolean(sendMessageDelayed);
                        break;
                    }
                case 1115937034:
                    // The name comes from Handler's own getMessageName, which this class does not
                    // override.
                    result = instance.super$getMessageName((Message) args[0]);
                    break;
                case 1306133805:
                    {
                        boolean postAtFrontOfQueue = instance.super$postAtFrontOfQueue((Runnable) args[0]);
                        result = new Boolean(postAtFrontOfQueue);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1515933839:
                    result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue());
                    break;
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // Reached for any hash that has no case, so a signature added later has no
                    // effect until a matching case exists.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiveUpdateHandler"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Failures from a helper, including InterruptedException from wait, leave unwrapped
            // because rethrow$ throws the same object.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows the original Throwable; the RuntimeException return
        // type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$removeCallbacksAndMessages(Object token) {
        super.removeCallbacksAndMessages(token);
    }

    private boolean super$postAtTime(Runnable r, long uptimeMillis) {
        return super.postAtTime(r, uptimeMillis);
    }

    private boolean super$postAtTime(Runnable r, Object token, long uptimeMillis) {
        return super.postAtTime(r, token, uptimeMillis);
    }

    private Looper super$getLooper() {
        // This is the looper that handleMessage runs on, fixed when the handler was built.
        return super.getLooper();
    }

    private boolean super$sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return super.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Message super$obtainMessage(int what) {
        return super.obtainMessage(what);
    }

    private boolean super$sendMessage(Message msg) {
        return super.sendMessage(msg);
    }

    private Message super$obtainMessage() {
        return super.obtainMessage();
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private void super$removeMessages(int what) {
        // Calling this with 1 drops any attendance requests still queued, before they run.
        super.removeMessages(what);
    }

    private boolean super$post(Runnable r) {
        return super.post(r);
    }

    private Message super$obtainMessage(int what, Object obj) {
        return super.obtainMessage(what, obj);
    }

    private void super$removeCallbacks(Runnable r, Object token) {
        super.removeCallbacks(r, token);
    }

    private boolean super$sendMessageAtTime(Message msg, long uptimeMillis) {
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    private void super$dispatchMessage(Message msg) {
        // Goes through Handler's routing, so the chosen path depends on whether the message
        // carries its own callback.
        super.dispatchMessage(msg);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private void super$dump(Printer pw, String prefix) {
        super.dump(pw, prefix);
    }

    private void super$removeMessages(int what, Object object) {
        super.removeMessages(what, object);
    }

    private boolean super$sendEmptyMessage(int what) {
        return super.sendEmptyMessage(what);
    }

    private boolean super$sendEmptyMessageDelayed(int what, long delayMillis) {
        // what 0 with a delay of 200 would queue an adapter refresh about 200 ms later on the
        // looper thread.
        return super.sendEmptyMessageDelayed(what, delayMillis);
    }

    private boolean super$hasMessages(int what, Object object) {
        return super.hasMessages(what, object);
    }

    private void super$removeCallbacks(Runnable r) {
        super.removeCallbacks(r);
    }

    private void super$handleMessage(Message msg) {
        // The one helper sharing a name with an override in this class; it runs neither the
        // $change check nor the what switch.
        super.handleMessage(msg);
    }

    private boolean super$sendMessageAtFrontOfQueue(Message msg) {
        return super.sendMessageAtFrontOfQueue(msg);
    }

    private boolean super$hasMessages(int what) {
        // Passing 0 reports whether an adapter refresh is still waiting in the queue.
        return super.hasMessages(what);
    }

    private Message super$obtainMessage(int what, int arg1, int arg2, Object obj) {
        return super.obtainMessage(what, arg1, arg2, obj);
    }

    private boolean super$postDelayed(Runnable r, long delayMillis) {
        // The delay is counted from the moment of the call, and the runnable runs on this
        // handler's looper.
        return super.postDelayed(r, delayMillis);
    }

    private boolean super$sendMessageDelayed(Message msg, long delayMillis) {
        return super.sendMessageDelayed(msg, delayMillis);
    }

    private String super$getMessageName(Message message) {
        return super.getMessageName(message);
    }

    private boolean super$postAtFrontOfQueue(Runnable r) {
        return super.postAtFrontOfQueue(r);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private Message super$obtainMessage(int what, int arg1, int arg2) {
        return super.obtainMessage(what, arg1, arg2);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
