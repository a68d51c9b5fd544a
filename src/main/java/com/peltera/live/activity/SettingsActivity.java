/*
 * Shows two preference switches and a back control. onCreate reads both booleans from the app-wide
 * SharedPreferences, treating a missing key as true, and opens one Editor. Each switch listener
 * reaches that Editor through getEditor, then puts its own key and commits at once. Every listener
 * first reads its class's static $change and, when it is non-null, hands the call to
 * _access$dispatch instead of running its own body. The extra constructor and access$super in each
 * listener let that dispatch target build instances and call Object's methods by signature hash.
 */
package com.peltera.live.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.R;

/**
 * 设置：接收私信、开播提醒
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Assigned in onCreate before either switch listener is attached, so it is already set when a
     * toggle arrives. Both listeners share this single Editor for their put and commit.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the findViewById calls below, which would otherwise
        // find no views.
        setContentView(R.layout.activity_settings);
        SharedPreferences sp = MyApplication.getSharedPreferences();
        // One Editor serves the whole life of the screen rather than one per toggle. Values put
        // through it stay pending until a listener calls commit.
        editor = sp.edit();
        CompoundButton receptionPrivate = (CompoundButton) findViewById(R.id.sw_reception_private);
        // The default true makes a switch that was never toggled show as on. setChecked runs
        // before the listener is attached on the next line, so restoring the saved state does not
        // write it back.
        receptionPrivate.setChecked(sp.getBoolean("reception_private", true));
        receptionPrivate.setOnCheckedChangeListener(new ReceptionPrivateSwitchListener(this));
        CompoundButton liveRemind = (CompoundButton) findViewById(R.id.sw_live_remind);
        // Same default and order as the private-message switch: a missing live_remind key shows as
        // checked, and restoring it does not reach LiveRemindSwitchListener.
        liveRemind.setChecked(sp.getBoolean("live_remind", true));
        liveRemind.setOnCheckedChangeListener(new LiveRemindSwitchListener(this));
        // The listener classes are static, so the activity passed here is their only route to the
        // editor and to finish().
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Static accessor that lets the static nested listeners read the private editor field of the
     * activity they hold. It returns whatever onCreate stored.
     */
    static SharedPreferences.Editor getEditor(SettingsActivity activity) {
        return activity.editor;
    }

    /**
     * Closes the settings screen on click, unless a $change target is installed, in which case the
     * click goes to that target instead.
     */
    public static class BackClickListener implements View.OnClickListener {

        // Instant Run hook: when set, calls are routed to the hot-swapped code
        public static transient volatile IncrementalChange $change;
        /**
         * Final, so every constructor path must assign it; the reload constructor stores null for
         * one signature hash.
         */
        public final SettingsActivity activity;

        /**
         * The activity is stored before any dispatch, so the field is set on both paths. With a
         * target, init$args gets an array whose slot 0 holds the array itself and slot 1 the
         * activity, and its return value is not used; init$body then gets this and the activity.
         * Without a target, only the assignment happens.
         */
        public BackClickListener(SettingsActivity settingsActivity) {
            // Read once into a local so both checks below see the same target, even if the static
            // field changes during construction.
            IncrementalChange change = $change;
            this.activity = settingsActivity;
            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                args[1] = settingsActivity;
                change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SettingsActivity;)Ljava/lang/Object;", args);
            } else {
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltera/live/activity/SettingsActivity$BackClickListener;Lcom/peltera/live/activity/SettingsActivity;)V", new Object[]{this, settingsActivity});
            }
        }

        /**
         * Finishing needs no saving step, because each toggle has already committed its value.
         */
        public void onClick(View view) {
            // Read once so the null test and the dispatch use the same object.
            IncrementalChange change = $change;
            if (change != null) {
                // The target receives this and the view in an Object array, and finish() is not
                // called on this path.
                change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            } else {
                activity.finish();
            }
        }

        // Constructor selected by Instant Run through the hash of a constructor signature
        BackClickListener(Object[] args, InstantReloadException reloadException) {
            // args[0] must be a String. Anything else fails the cast, and only the two hashes below are
            // accepted.
            String signature = (String) args[0];
            // Only the hash of the signature is compared, not the string itself.
            switch (signature.hashCode()) {
                case -1968665286:
                    // This branch stores null in the final field and does not read args[1].
                    activity = null;
                    break;
                case -23580445:
                    // args[1] must be a SettingsActivity here, or the cast throws
                    // ClassCastException.
                    activity = (SettingsActivity) args[1];
                    break;
                default:
                    // rethrow$ never returns. The outer throw lets the compiler see that this path
                    // ends without assigning the final field. The message carries the signature,
                    // its hash and the class path.
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/SettingsActivity$BackClickListener")));
            }
        }

        /**
         * Calls Object's own version of the method picked by the hash of signature. Void methods yield null
         * and primitive results come back boxed. Numeric arguments in args are read through Number, so
         * any boxed numeric type fits.
         */
        public static Object access$super(BackClickListener instance, String signature, Object... args) {
            // Every branch runs inside this try, so the checked exceptions of wait, finalize and
            // clone, and the InstantReloadException from the default branch, all leave through
            // rethrow$ unchanged rather than wrapped.
            try {
                Object result;
                switch (signature.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        // Two-argument wait: args[0] gives the timeout in milliseconds and args[1]
                        // the nanos. For example, Integer 100 and Long 0 become wait(100L, 0). As
                        // with any wait, the caller must hold this instance's monitor or
                        // IllegalMonitorStateException is thrown.
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        // Calls Object's finalize directly, outside garbage collection; Object's
                        // version does nothing.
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
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        // The int is boxed so every branch can share the single Object result.
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        // The boolean is boxed the same way; args[0] is the object compared
                        // against.
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        // This class does not implement Cloneable, so Object.clone throws
                        // CloneNotSupportedException, which the catch passes on.
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/SettingsActivity$BackClickListener"));
                }
                return result;
            } catch (Throwable undeclared$) {
                // The caught Throwable leaves as is. rethrow$ always throws, so its return type
                // only makes this a throw statement.
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased at run time, so it neither checks nor wraps. T is inferred
            // as RuntimeException at the call sites, so callers need no throws clause even when a
            // checked exception passes through.
            throw (T) thrown;
        }

        /**
         * Each super$ helper calls Object's implementation through super, bypassing any override
         * in this class. They are private, so only access$super in this class uses them.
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
            // notify, notifyAll and wait all require the caller to hold this object's monitor.
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            // Returns the runtime class of the instance, here BackClickListener.
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            // Object's identity hash, unaffected by any hashCode override.
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            // Reference equality: true only when other is this same instance.
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            // Reached only through access$super, whose catch rethrows the
            // CloneNotSupportedException raised here.
            return super.clone();
        }
    }

    /**
     * Saves the private-message switch under reception_private on every change of its checked
     * state, committing at once.
     */
    public static class ReceptionPrivateSwitchListener implements CompoundButton.OnCheckedChangeListener {

        // Instant Run hook: when set, calls are routed to the hot-swapped code
        public static transient volatile IncrementalChange $change;
        /**
         * Holds the activity only so getEditor can reach its editor; the reload constructor may
         * leave it null.
         */
        public final SettingsActivity activity;

        /**
         * Same construction path as BackClickListener's constructor, with this class's own
         * init$body signature string.
         */
        public ReceptionPrivateSwitchListener(SettingsActivity settingsActivity) {
            // Single read of the hook, shared by both checks below.
            IncrementalChange change = $change;
            this.activity = settingsActivity;
            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                args[1] = settingsActivity;
                change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SettingsActivity;)Ljava/lang/Object;", args);
            } else {
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltera/live/activity/SettingsActivity$ReceptionPrivateSwitchListener;Lcom/peltera/live/activity/SettingsActivity;)V", new Object[]{this, settingsActivity});
            }
        }

        /**
         * checked is the new state; switching off, for example, puts false under
         * reception_private. A later setChecked call that changes the state would also arrive
         * here.
         */
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            IncrementalChange change = $change;
            if (change != null) {
                // checked is boxed because the dispatch takes an Object array. compoundButton is
                // passed along, though the local body does not read it.
                change._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, compoundButton, new Boolean(checked)});
            } else {
                // getEditor is called separately for the put and for the commit. The stored value
                // only persists if both calls return the same object.
                SettingsActivity.getEditor(activity).putBoolean("reception_private", checked);
                // commit writes synchronously and returns whether it succeeded; that boolean is
                // ignored here.
                SettingsActivity.getEditor(activity).commit();
            }
        }

        // Constructor selected by Instant Run through the hash of a constructor signature
        ReceptionPrivateSwitchListener(Object[] args, InstantReloadException reloadException) {
            // args[0] must be a String. Anything else fails the cast, and only the two hashes below are
            // accepted.
            String signature = (String) args[0];
            // Besides the null-activity hash shared by all three listeners, this class accepts its
            // own second hash, different from the other two classes' values.
            switch (signature.hashCode()) {
                case -1968665286:
                    activity = null;
                    break;
                case -31339804:
                    // args[1] must be a SettingsActivity or the cast throws.
                    activity = (SettingsActivity) args[1];
                    break;
                default:
                    // Reached for any other signature; rethrow$ throws the InstantReloadException
                    // without a throws clause on this constructor.
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/SettingsActivity$ReceptionPrivateSwitchListener")));
            }
        }

        /**
         * Calls Object's own version of the method picked by the hash of signature. Void methods yield null
         * and primitive results come back boxed. Numeric arguments in args are read through Number, so
         * any boxed numeric type fits.
         */
        public static Object access$super(ReceptionPrivateSwitchListener instance, String signature, Object... args) {
            // Same dispatch as BackClickListener.access$super, run against this class's instance.
            // Any exception leaves through the catch below.
            try {
                Object result;
                switch (signature.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        // args[0] and args[1] may be any boxed numbers: longValue and intValue
                        // convert them, so a Short 5 becomes a 5 ms timeout.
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
                        // One-argument wait: args[0] is the timeout in milliseconds.
                        instance.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        instance.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        // Returns this class's runtime Class object.
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        // Object's identity hash, boxed.
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        // Throws CloneNotSupportedException, since this class does not implement
                        // Cloneable.
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/SettingsActivity$ReceptionPrivateSwitchListener"));
                }
                return result;
            } catch (Throwable undeclared$) {
                // Rethrown unchanged, so callers see the original exception type.
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // Erased cast, as in BackClickListener: the throwable passes through without being
            // wrapped.
            throw (T) thrown;
        }

        /**
         * Private helpers below call Object's methods through super, for use by access$super only.
         */
        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            // Object's finalize, invoked directly; it does nothing.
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
            // Waits without a timeout until notified or interrupted; the monitor must be held.
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            // True only for the very same instance.
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Saves the live-reminder switch under live_remind on every change of its checked state,
     * committing at once.
     */
    public static class LiveRemindSwitchListener implements CompoundButton.OnCheckedChangeListener {

        // Instant Run hook: when set, calls are routed to the hot-swapped code
        public static transient volatile IncrementalChange $change;
        /**
         * Final; set from the constructor argument, or to null or args[1] by the reload
         * constructor.
         */
        public final SettingsActivity activity;

        /**
         * Same construction path as the other two listeners, with this class's init$body signature
         * string.
         */
        public LiveRemindSwitchListener(SettingsActivity settingsActivity) {
            // Read once so both checks use the same hook object.
            IncrementalChange change = $change;
            this.activity = settingsActivity;
            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                args[1] = settingsActivity;
                change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SettingsActivity;)Ljava/lang/Object;", args);
            } else {
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/peltera/live/activity/SettingsActivity$LiveRemindSwitchListener;Lcom/peltera/live/activity/SettingsActivity;)V", new Object[]{this, settingsActivity});
            }
        }

        /**
         * Mirrors ReceptionPrivateSwitchListener but writes the live_remind key. Turning the
         * switch on, for example, stores true there.
         */
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            IncrementalChange change = $change;
            if (change != null) {
                // The dispatch target receives this, the button and the boxed state, and nothing
                // is written locally.
                change._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, compoundButton, new Boolean(checked)});
            } else {
                // getEditor is called separately for the put and for the commit. The stored value
                // only persists if both calls return the same object.
                SettingsActivity.getEditor(activity).putBoolean("live_remind", checked);
                // Synchronous write; the boolean it returns is not checked.
                SettingsActivity.getEditor(activity).commit();
            }
        }

        // Constructor selected by Instant Run through the hash of a constructor signature
        LiveRemindSwitchListener(Object[] args, InstantReloadException reloadException) {
            // args[0] must be a String. Anything else fails the cast, and only the two hashes below are
            // accepted.
            String signature = (String) args[0];
            // Accepts the shared null-activity hash and this class's own hash; anything else goes
            // to default.
            switch (signature.hashCode()) {
                case -1968665286:
                    activity = null;
                    break;
                case -39099163:
                    // The cast throws ClassCastException unless args[1] is a SettingsActivity.
                    activity = (SettingsActivity) args[1];
                    break;
                default:
                    // Ends the constructor with an InstantReloadException naming this class's
                    // path.
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/SettingsActivity$LiveRemindSwitchListener")));
            }
        }

        /**
         * Calls Object's own version of the method picked by the hash of signature. Void methods yield null
         * and primitive results come back boxed. Numeric arguments in args are read through Number, so
         * any boxed numeric type fits.
         */
        public static Object access$super(LiveRemindSwitchListener instance, String signature, Object... args) {
            // Same dispatch as in the other two listeners; the try routes every exception through
            // rethrow$.
            try {
                Object result;
                switch (signature.hashCode()) {
                    case -2128160755:
                        result = instance.super$toString();
                        break;
                    case -1600833221:
                        // Numbers arrive boxed and are converted through Number, so any numeric
                        // wrapper type fits.
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        instance.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        instance.super$notify();
                        // notify needs this object's monitor held, or IllegalMonitorStateException
                        // is thrown.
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
                        // Returns LiveRemindSwitchListener's Class object.
                        result = instance.super$getClass();
                        break;
                    case 244142972:
                        instance.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = instance.super$hashCode();
                        // Identity hash, boxed into the Object result.
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        // Always throws CloneNotSupportedException here, as the class is not
                        // Cloneable.
                        result = instance.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/SettingsActivity$LiveRemindSwitchListener"));
                }
                return result;
            } catch (Throwable undeclared$) {
                // Passes the original throwable on unchanged.
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // Unchecked at run time because of erasure, so checked exceptions pass without a
            // throws clause.
            throw (T) thrown;
        }

        private String super$toString() {
            // From here down, each helper reaches Object's own method through super for
            // access$super.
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
            // Timed wait; the timeout is in milliseconds and the monitor must be held.
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            // Object's getClass, which is final, so the result matches a direct getClass call.
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            // Reference comparison only.
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            // Object.clone, which throws for this non-Cloneable class.
            return super.clone();
        }
    }
}
