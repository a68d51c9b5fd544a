/*
 * Orders EaseUser entries for the contact list. Users are grouped by initial letter in ascending
 * string order, with the "#" group placed after all other groups. Inside a group, users are sorted
 * by nickname. When the static $change hook is set, compare passes both users to it and returns
 * the Number it yields as an int.
 */
package com.hyphenate.easeui.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

/**
 * Comparator over EaseUser that keeps one reference to the owning fragment.
 */
public class ContactOrderComparator implements Comparator<EaseUser> {
    /**
     * Static hook read at the start of the constructor and of compare; compare uses its own body
     * only while it is null.
     */
    public static transient volatile IncrementalChange $change;

    public final EaseContactListFragment fragment;

    public ContactOrderComparator(EaseContactListFragment fragment) {
        IncrementalChange change = $change;
        // The field is set from the argument before the hook is checked.
        this.fragment = fragment;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            // The hook may swap the fragment through args[1]; the swapped value only reaches
            // init$body.
            Object[] newArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseContactListFragment;)Ljava/lang/Object;", args);
            fragment = (EaseContactListFragment) args[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/ContactOrderComparator;Lcom/hyphenate/easeui/ui/EaseContactListFragment;)V", new Object[]{this, fragment});
        }
    }

    @Override
    public int compare(EaseUser lhs, EaseUser rhs) {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook's result arrives boxed as a Number and is unboxed to int.
            return ((Number) change._access$dispatch("compare.(Lcom/hyphenate/easeui/domain/EaseUser;Lcom/hyphenate/easeui/domain/EaseUser;)I", new Object[]{this, lhs, rhs})).intValue();
        } else if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
            // Case-sensitive String order, so uppercase nicknames sort before lowercase ones:
            // "Zed" comes before "amy" because 'Z' is 90 and 'a' is 97.
            return lhs.getNick().compareTo(rhs.getNick());
        } else {
            // The "#" checks come after the equality test, so two "#" users never reach here and
            // are ordered by nickname above; for "#" against "Z", lhs gets 1 and sorts last.
            if ("#".equals(lhs.getInitialLetter())) {
                return 1;
            }
            if ("#".equals(rhs.getInitialLetter())) {
                return -1;
            }
            // Plain lexicographic order of the initials: "C" against "A" gives 2, a positive
            // value, so "A" sorts first.
            return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
        }
    }

    // Routes super calls from reloaded code, selected by the hash of the method signature.
    public static Object access$super(ContactOrderComparator self, String methodName, Object... args) {
        try {
            Object result;
            // Each case label matches one method-name hash and calls a super$ helper, boxing int
            // and boolean results and returning null for void calls.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // The wait arguments are unboxed from Number to long and int.
                    self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    self.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    self.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    self.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    self.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = self.super$getClass();
                    break;
                case 244142972:
                    self.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = self.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = self.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = self.super$clone();
                    break;
                // A name with no matching hash throws InstantReloadException with the name, its
                // hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/ContactOrderComparator"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or unchecked, is rethrown unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * An unchecked cast to T lets checked exceptions be thrown undeclared; it never returns, and
     * its return type only allows throw rethrow$(x) at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's method of the same name through super.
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

    /**
     * Throws CloneNotSupportedException, since the class is not Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
