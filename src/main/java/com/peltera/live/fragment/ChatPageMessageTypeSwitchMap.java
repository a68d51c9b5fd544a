/*
 * Builds a lookup table from EMMessage.Type ordinals to small case numbers, so code switching on a
 * message type can switch on an int. TXT maps to 1, IMAGE to 2, and every other type stays 0. The
 * table is filled once in the static initializer when the class loads. The class also has the
 * Object-array constructor and access$super used with the $change dispatcher.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMMessage;

/**
 * EMMessage.Type 到 switch 分支序号的映射表
 */
public class ChatPageMessageTypeSwitchMap {

    public static transient volatile IncrementalChange $change;
    /**
     * Sized from values() at class load, so every ordinal of the enum present at run time is a
     * valid index. Java zero-fills the array, so an unmapped type reads as 0.
     */
    public static final int[] messageTypeCases = new int[EMMessage.Type.values().length];

    static {
        // Each assignment sits in its own try. If a constant is missing from the EMMessage.Type
        // present at run time, the access throws NoSuchFieldError, and only that entry is skipped.
        // For example, if TXT has ordinal 0, messageTypeCases[0] becomes 1 even when IMAGE is
        // absent.
        try {
            messageTypeCases[EMMessage.Type.TXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            messageTypeCases[EMMessage.Type.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }

    // 热重载时使用的构造入口
    ChatPageMessageTypeSwitchMap(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // Only one signature hash is accepted, and it returns without setting anything. Any other
        // throws InstantReloadException naming the signature, its hash and this class.
        switch (signature.hashCode()) {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageMessageTypeSwitchMap"));
        }
    }

    // 热重载时调用父类方法的入口
    public static Object access$super(ChatPageMessageTypeSwitchMap instance, String signature, Object... args) {
        try {
            Object result;
            // Forwards to the super$ wrappers by signature hash. hashCode and equals results are
            // boxed into Integer and Boolean, and void calls yield null.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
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
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageMessageTypeSwitchMap"));
            }
            return result;
        } catch (Throwable throwable) {
            // The original throwable goes through rethrow$, so it propagates exactly as thrown.
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws its argument typed as the erased T, letting a checked exception escape undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object.toString directly; the other super$ wrappers likewise expose one Object method
     * each to access$super.
     */
    private String super$toString() {
        return super.toString();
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

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
