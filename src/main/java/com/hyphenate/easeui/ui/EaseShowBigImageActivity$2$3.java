package com.hyphenate.easeui.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Class EaseShowBigImageActivity$2$3
 * 进度更新显示
 */
public class EaseShowBigImageActivity$2$3 implements Runnable {
    /**
     * Non-null only when a swapped version of this class is installed. The constructor and run
     * then delegate to it.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
    public final EaseShowBigImageActivity$2 this$1;
    public final String val$str2;
    public final int val$progress;

    public EaseShowBigImageActivity$2$3(EaseShowBigImageActivity$2 outer, String prefix, int progress) {

        IncrementalChange localIncrementalChange = $change;
        // The fields are set from the original arguments before any dispatch, so values rewritten
        // by init$args reach only init$body, never val$str2 or val$progress.
        this.this$1 = outer;
        this.val$str2 = prefix;
        this.val$progress = progress;
        String bodyPrefix;
        if (localIncrementalChange != null) {
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = outer;
            args[2] = prefix;
            args[3] = new Integer(progress);
            // init$args may replace outer, the prefix and the progress through args. The progress
            // is boxed going in and narrowed back from Number coming out.
            Object[] initArgs = (Object[]) localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2;Ljava/lang/String;I)Ljava/lang/Object;",
                    args);
            outer = (EaseShowBigImageActivity$2) args[1];
            bodyPrefix = (String) args[2];
            progress = ((Number) args[3]).intValue();
            checkInitArgs(initArgs);
        } else {
            // Without a swapped class, init$body is not called, so this copy is never read
            // further.
            bodyPrefix = prefix;
        }
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2$3;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2;Ljava/lang/String;I)V",
                    new Object[]{this, outer, bodyPrefix, new Integer(progress)});
        }
    }

    public void run() {

        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("run.()V", new Object[]{this});

        } else if (!this.this$1.this$0.isFinishing()) {
            // The message is updated only while the activity is neither finishing nor destroyed.
            // Activity.isDestroyed needs API level 17.
            if (!this.this$1.this$0.isDestroyed()) {
                // Builds the prefix, the number and a percent sign. For example, "Loading " with
                // 42 gives "Loading 42%". Progress is not clamped, and a null prefix prints as
                // "null". access$500 must be non-null here.
                EaseShowBigImageActivity.access$500(this.this$1.this$0 ).setMessage(this.val$str2 + this.val$progress + "%");
                return;
            }
        }
    }

    // The constructor selector returned by init$args must be one this class knows.
    private static void checkInitArgs(Object[] initArgs) {
        String signature = (String) initArgs[0];
        // Only the hash of the selector is compared. Any other value aborts construction with
        // InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
            case 337083092:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$2$3")));
        }
    }

    /**
     * Lets swapped code reach this instance's Object implementations by method name, boxing
     * primitive results and narrowing wait arguments from Number.
     */
    public static Object access$super(EaseShowBigImageActivity$2$3 self, String methodName, Object... args) {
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
                    // An unknown name throws, and the catch below rethrows it unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$2$3"));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast lets checked exceptions escape undeclared. It never returns, so callers
     * write throw rethrow$(...).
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
