package com.hyphenate.easeui.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Class EaseShowBigImageActivity$2$2
 * 显示默认图片并关闭进度框
 */
public class EaseShowBigImageActivity$2$2 implements Runnable {
    /**
     * Non-null only when a swapped version of this class is installed. The constructor and run
     * then delegate to it.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
    public final EaseShowBigImageActivity$2 this$1;

    public EaseShowBigImageActivity$2$2(EaseShowBigImageActivity$2 outer) {

        IncrementalChange localIncrementalChange = $change;

        this.this$1 = outer;

        if (localIncrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = outer;
            // init$args may rewrite args[1], which then replaces outer for init$body. this$1 keeps
            // the value passed in.
            Object[] initArgs = (Object[]) localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2;)Ljava/lang/Object;",
                    args);
            outer = (EaseShowBigImageActivity$2) args[1];
            checkInitArgs(initArgs);
        }
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2$2;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2;)V", new Object[]{
                    this, outer
            });
        }
    }

    public void run() {
        IncrementalChange localIncrementalChange = $change;

        // With a swapped class present, the whole body is delegated. Otherwise the image and
        // dialog are touched only while the activity is neither finishing nor destroyed, and
        // nothing happens after that.
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("run.()V", new Object[]{
                    this
            });

        }else if (  (  (   !this$1.this$0.isFinishing() )   &&  !this$1.this$0.isDestroyed()   )  ){

            // Shows the same resource id from access$200 that the decode path uses when no bitmap
            // is produced.
            EaseShowBigImageActivity.access$300( this$1.this$0 ).setImageResource( EaseShowBigImageActivity.access$200( this$1.this$0));
            // There is no null check here, so access$500 must be non-null whenever this runs.
            EaseShowBigImageActivity.access$500( this$1.this$0 ).dismiss();
        }


    }

    // The constructor selector returned by init$args must be one this class knows.
    private static void checkInitArgs(Object[] initArgs) {
        String signature = (String) initArgs[0];
        // Only the hash of the selector is compared. Any other value aborts construction with
        // InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
            case 702938756:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$2$2")));
        }
    }

    /**
     * Lets swapped code reach this instance's Object implementations by method name, boxing
     * primitive results and narrowing wait arguments from Number.
     */
    public static Object access$super(EaseShowBigImageActivity$2$2 self, String methodName, Object... args) {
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$2$2"));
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
