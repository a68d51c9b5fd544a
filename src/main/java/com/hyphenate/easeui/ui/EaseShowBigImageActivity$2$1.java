package com.hyphenate.easeui.ui;

import android.util.DisplayMetrics;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.util.ImageUtils;

import java.io.File;

/**
 * Class EaseShowBigImageActivity$2$1
 * 显示下载好了的大图
 */
public class EaseShowBigImageActivity$2$1 implements Runnable {
    /**
     * Non-null only when a swapped version of this class is installed. The constructor and run
     * then delegate to it.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
    public final EaseShowBigImageActivity$2 this$1;

    public EaseShowBigImageActivity$2$1(EaseShowBigImageActivity$2 outer) {
        IncrementalChange localIncrementalChange = $change;

        this.this$1 = outer;

        if (localIncrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = outer;
            // init$args may rewrite args[1], which then replaces outer for init$body. this$1
            // already holds the value passed in.
            Object[] initArgs = (Object[]) localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2;)Ljava/lang/Object;",
                    args);
            outer = (EaseShowBigImageActivity$2) args[1];
            checkInitArgs(initArgs);
        }
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2$1;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$2;)V", new Object[] {
                    this, outer
            });
        }
    }

    public void run() {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("run.()V", new Object[] {
                    this
            });
        } else {
            // Moves the file at val$tempPath to the path from access$000. The result of renameTo
            // is not checked, so if the move fails, the decode below reads whatever is at the
            // target path.
            new File(this.this$1.val$tempPath).renameTo(new File(EaseShowBigImageActivity.access$000(this.this$1.this$0)));

            // The display size in pixels bounds the decode. For example, a 1080 x 1920 display
            // passes 1080 and 1920 to decodeScaleImage.
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            this.this$1.this$0.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
            EaseShowBigImageActivity.access$102(this.this$1.this$0, ImageUtils.decodeScaleImage(EaseShowBigImageActivity.access$000(this.this$1.this$0), localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels));
            // A null bitmap means nothing could be decoded from the path. The resource id from
            // access$200 is shown instead, and nothing is cached or flagged.
            if (EaseShowBigImageActivity.access$100(this.this$1.this$0) == null) {
                EaseShowBigImageActivity.access$300(this.this$1.this$0).setImageResource(EaseShowBigImageActivity.access$200(this.this$1.this$0));
            } else {
                //把获取到的大图 显示
                EaseShowBigImageActivity.access$300(this.this$1.this$0).setImageBitmap(EaseShowBigImageActivity.access$100(this.this$1.this$0));
                // The cache key is the same path the bitmap was decoded from.
                EaseImageCache.getInstance().put(EaseShowBigImageActivity.access$000(this.this$1.this$0), EaseShowBigImageActivity.access$100(this.this$1.this$0));
                // access$402 records true only on this successful branch.
                EaseShowBigImageActivity.access$402(this.this$1.this$0, true);
            }
            // The dialog is dismissed only while the activity is neither finishing nor destroyed
            // and access$500 is non-null. Activity.isDestroyed needs API level 17.
            if (!this.this$1.this$0.isFinishing()) {
                if ((!this.this$1.this$0.isDestroyed()) && (EaseShowBigImageActivity.access$500(this.this$1.this$0) != null)) {
                    EaseShowBigImageActivity.access$500(this.this$1.this$0).dismiss();
                }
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
            case 72480131:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$2$1")));
        }
    }

    /**
     * Lets swapped code reach this instance's Object implementations by method name. Primitive
     * results come back boxed, and arguments for wait are narrowed from Number to long and int.
     */
    public static Object access$super(EaseShowBigImageActivity$2$1 self, String methodName, Object... args) {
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$2$1"));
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
