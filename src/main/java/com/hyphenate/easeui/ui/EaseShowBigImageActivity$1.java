package com.hyphenate.easeui.ui;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Class EaseShowBigImageActivity$1
 * 大图浏览界面: 关闭按钮监听
 */
public class EaseShowBigImageActivity$1 implements android.view.View.OnClickListener {
    /**
     * Non-null only when a swapped version of this class is installed. Every method here then
     * hands its work to it instead of running the local body.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
    public final EaseShowBigImageActivity this$0;

    /**
     * this$0 is stored before any dispatch, so it holds the activity passed in even when swapped
     * constructor code runs.
     */
    public EaseShowBigImageActivity$1(EaseShowBigImageActivity activity) {
        IncrementalChange localIncrementalChange = $change;

        this.this$0 = activity;

        if (localIncrementalChange != null) {
            Object[] args = new Object[2];
            // The array holds itself in slot 0 so that init$args can write a constructor selector
            // and changed arguments back into it.
            args[0] = args;
            args[1] = activity;
            Object[] initArgs = (Object[]) localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity;)Ljava/lang/Object;",
                    args);
            // An argument rewritten by init$args replaces the one passed in before init$body
            // receives it.
            activity = (EaseShowBigImageActivity) args[1];
            checkInitArgs(initArgs);
        }
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$1;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity;)V", new Object[] {
                    this, activity
            });
        }
    }

    public void onClick(View view) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {
                    this, view
            });
        } else {
            // The close button only finishes the activity. When a swapped class is present, this
            // line never runs.
            this.this$0.finish();
        }
    }

    // The constructor selector returned by init$args must be one this class knows.
    private static void checkInitArgs(Object[] initArgs) {
        String signature = (String) initArgs[0];
        // Only the hash of the selector is compared. Any other value aborts construction with
        // InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
            case 694612099:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$1")));
        }
    }

    /**
     * Lets swapped code reach this instance's Object implementations by method name, since super
     * calls cannot be made from outside the class. Primitive results come back boxed. Arguments
     * for wait arrive as Number and are narrowed to long and int.
     */
    public static Object access$super(EaseShowBigImageActivity$1 self, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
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
                default:
                    // An unknown name throws here, and the catch below passes that exception on
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$1"));
            }
            return result;
        } catch (Throwable throwable) {
            // Checked exceptions, such as InterruptedException from wait, leave as they are and
            // are not wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable escape without a throws clause. It never returns, so
     * callers write throw rethrow$(...) to end the flow.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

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
     * This class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
