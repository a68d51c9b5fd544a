package com.peltera.live.activity;

import android.widget.CompoundButton;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Switch listener. Without a hot-swap hook, it saves the "reception_private" choice every time the
 * checked state changes.
 */
public class SettingsActivity$2 implements CompoundButton.OnCheckedChangeListener {

    // Instant Run hook: when set, calls are routed to the hot-swapped code
    public static transient volatile IncrementalChange $change;
    public final SettingsActivity this$0;

    public SettingsActivity$2(SettingsActivity settingsActivity) {
        // The volatile hook is read once into a local, so both dispatch checks below agree even if
        // the field is swapped mid-call.
        IncrementalChange change = $change;
        // The outer activity is stored before any dispatch, so the field is set whether or not a
        // hook is present.
        this.this$0 = settingsActivity;
        if (change != null) {
            Object[] os = new Object[2];
            os[0] = os;
            os[1] = settingsActivity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SettingsActivity;)Ljava/lang/Object;", os);
        } else {
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/activity/SettingsActivity$2;Lcom/peltera/live/activity/SettingsActivity;)V", new Object[]{this, settingsActivity});
        }
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        IncrementalChange change = $change;
        if (change != null) {
            // The flag is boxed because dispatch passes every argument in an Object array.
            change._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, compoundButton, new Boolean(checked)});
        } else {
            // access$000 is called separately for the put and for the commit. The stored value
            // only persists if both calls return the same object.
            SettingsActivity.access$000(this$0).putBoolean("reception_private", checked);
            // Committing on each toggle writes the value at once rather than batching several
            // changes.
            SettingsActivity.access$000(this$0).commit();
        }
    }

    // Constructor selected by Instant Run through the hash of a constructor signature
    SettingsActivity$2(Object[] os, InstantReloadException e) {
        // os[0] must be a String. Anything else fails the cast, and only the two hashes below are
        // accepted.
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                this$0 = null;
                break;
            case -31339804:
                this$0 = (SettingsActivity) os[1];
                break;
            default:
                // An unknown hash aborts construction with InstantReloadException, thrown
                // unchecked.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/peltera/live/activity/SettingsActivity$2")));
        }
    }

    /**
     * Calls Object's own version of the method picked by the hash of s. Void methods yield null
     * and primitive results come back boxed. Numeric arguments in os are read through Number, so
     * any boxed numeric type fits.
     */
    public static Object access$super(SettingsActivity$2 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    o1 = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/peltera/live/activity/SettingsActivity$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions such as InterruptedException or CloneNotSupportedException leave
            // unchanged instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves as it is. This method never returns; its
        // RuntimeException return type only lets callers write "throw rethrow$(...)".
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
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

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
