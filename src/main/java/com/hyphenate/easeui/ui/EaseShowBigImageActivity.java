/*
 * Shows one picture scaled to the screen. The picture is taken from the path in the "localUrl"
 * extra, using the image cache first and decoding the file otherwise. When that file is absent and
 * a "remotepath" extra is given, the picture is downloaded into a temporary file beside it
 * instead. ImageDownloadCallback receives the download's events and posts ShowDownloadedImageTask,
 * DownloadFailedTask or DownloadProgressTask to the UI thread. Those nested static classes reach
 * the activity's private fields only through the package-level static accessors. The progress
 * dialog they use exists only after downloadImage has run, and each nested listener or task
 * forwards its constructor and its onClick or run to its static $change field whenever that field
 * is set.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.util.ImageUtils;

import java.io.File;
import java.util.HashMap;

/**
 * A picture full size (extras "localUrl", and "remotepath" to download it from when it is not
 * here yet); a tap closes it.
 */
public class EaseShowBigImageActivity extends Activity {
    /**
     * Created only in downloadImage, so it stays null when the picture is found locally or no
     * remote path is given; ShowDownloadedImageTask checks it for null before dismissing, while
     * DownloadFailedTask and DownloadProgressTask use it directly.
     */
    private ProgressDialog pd;
    private ImageView image;
    /**
     * Resource shown whenever no bitmap can be produced: the file is missing and there is no
     * remote path, the decode returns null, or the download fails.
     */
    private int default_res = R.drawable.ease_default_image;
    /**
     * Path from the "localUrl" extra; it is both where the picture is read from and where a
     * finished download is moved to, and its parent directory also holds the temporary download
     * file.
     */
    private String localFilePath;
    /**
     * The picture currently shown; set from the cache or a decode in onCreate, and replaced
     * through setBitmap after a download.
     */
    private Bitmap bitmap;
    /**
     * Written only through setDownloaded, which sets it to true once a downloaded picture has
     * decoded.
     */
    private boolean isDownloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a view with id image of type ImageView, because the cast below
        // assumes it.
        setContentView(R.layout.ease_activity_show_big_image);
        image = (ImageView) findViewById(R.id.image);
        // The File built from this path below needs a non-null value, so every caller must pass
        // the "localUrl" extra.
        localFilePath = getIntent().getStringExtra("localUrl");
        // May be null; it is consulted only when no file exists at localFilePath.
        String remotepath = getIntent().getStringExtra("remotepath");
        // Three cases follow: the file exists, so use the cache or decode it; it is absent but a
        // remote path is given, so download it; or neither, so show default_res.
        if (new File(localFilePath).exists()) {
            // The cache is keyed by local path, which is the same key ShowDownloadedImageTask
            // stores under after a download, so a picture downloaded earlier skips decoding here.
            bitmap = EaseImageCache.getInstance().get(localFilePath);
            if (bitmap == null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The screen's width and height in pixels are the bounds handed to
                // decodeScaleImage; for example, a 1080 by 1920 display passes 1080 and 1920.
                // Unlike the download path, a bitmap decoded here is not put into EaseImageCache.
                bitmap = ImageUtils.decodeScaleImage(localFilePath, metrics.widthPixels, metrics.heightPixels);
            }
            // Both a cache miss followed by a failed decode and a null cache entry end here, so a
            // null bitmap always falls back to default_res.
            if (bitmap == null) {
                image.setImageResource(default_res);
            } else {
                image.setImageBitmap(bitmap);
            }
        } else if (remotepath != null) {
            // onCreate returns while the download runs; the picture is set later on the UI thread
            // by ShowDownloadedImageTask, or replaced by default_res in DownloadFailedTask.
            downloadImage(remotepath);
        } else {
            // No local file and no remote path leave only the default image.
            image.setImageResource(default_res);
        }
        // Registered after all three branches, so a tap on the picture finishes the activity
        // whichever case ran.
        image.setOnClickListener(new CloseClickListener(this));
    }

    /** Downloads to a temporary file beside the local one, which it becomes when complete. */
    private void downloadImage(String remotePath) {
        // Assigned to pd before the download starts, so every callback task can reach it through
        // getProgressDialog.
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Outside touches do not dismiss the dialog; it normally goes away through a dismiss in
        // ShowDownloadedImageTask or DownloadFailedTask.
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getString(R.string.Download_the_pictures));
        pd.show();
        File temp = new File(localFilePath);
        // The temporary name is the local name prefixed with "temp_" in the same directory; for
        // example, pics/a.jpg gives pics/temp_a.jpg. The rename happens only on success and the
        // file is deleted on error, so a partial file never sits at localFilePath.
        String tempPath = temp.getParent() + "/temp_" + temp.getName();
        // Passes an empty header map. ImageDownloadCallback is given tempPath so it can delete the
        // file on error and so ShowDownloadedImageTask can rename it on success; it posts each
        // event to the UI thread itself.
        EMClient.getInstance().chatManager().downloadFile(remotePath, tempPath, new HashMap<>(), new ImageDownloadCallback(this, tempPath));
    }

    /**
     * These package-level static accessors let the nested static classes, which hold the activity
     * as an explicit reference, read and write its private fields.
     */
    static String getLocalFilePath(EaseShowBigImageActivity activity) {
        return activity.localFilePath;
    }

    static Bitmap getBitmap(EaseShowBigImageActivity activity) {
        return activity.bitmap;
    }

    /**
     * Assigns and returns the new value, so the call works as an expression.
     */
    static Bitmap setBitmap(EaseShowBigImageActivity activity, Bitmap bitmap) {
        return activity.bitmap = bitmap;
    }

    static int getDefaultRes(EaseShowBigImageActivity activity) {
        return activity.default_res;
    }

    static ImageView getImage(EaseShowBigImageActivity activity) {
        return activity.image;
    }

    /**
     * Like setBitmap, it returns the value it stores.
     */
    static boolean setDownloaded(EaseShowBigImageActivity activity, boolean isDownloaded) {
        return activity.isDownloaded = isDownloaded;
    }

    /**
     * Returns null until downloadImage has run.
     */
    static ProgressDialog getProgressDialog(EaseShowBigImageActivity activity) {
        return activity.pd;
    }

    /**
     * Class CloseClickListener
     * 大图浏览界面: 关闭按钮监听
     */
    public static class CloseClickListener implements View.OnClickListener {
        /**
         * When non-null, the constructor and onClick hand their work to its _access$dispatch with
         * a signature string instead of running their own bodies. It is static, so one value
         * applies to every instance.
         */
        public static transient volatile IncrementalChange $change;
        /**
         * The activity that a tap on the picture finishes.
         */
        public final EaseShowBigImageActivity activity;

        /**
         * The activity is stored before any dispatch, so it holds the one passed in even when
         * swapped constructor code runs.
         */
        public CloseClickListener(EaseShowBigImageActivity activity) {
            // $change is read once into a local, so both dispatch checks below see the same value
            // even if the field changes meanwhile.
            IncrementalChange change = $change;

            this.activity = activity;

            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                // Slot 1 carries the constructor argument into init$args, which may rewrite it.
                args[1] = activity;
                // init$args returns an array whose first element is a constructor signature
                // string, which checkInitArgs validates.
                Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity;)Ljava/lang/Object;",
                        args);
                activity = (EaseShowBigImageActivity) args[1];
                // Throws unless the returned signature's hash is one of the two this class
                // accepts.
                checkInitArgs(initArgs);
            }
            if (change != null) {
                // init$body receives this instance and the possibly rewritten activity, and runs
                // in place of an ordinary constructor body.
                change._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$CloseClickListener;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity;)V", new Object[] {
                        this, activity
                });
            }
        }

        public void onClick(View view) {
            // With $change set, the dispatch replaces finish entirely, so the activity stays open
            // unless the dispatched code closes it.
            IncrementalChange change = $change;
            if (change != null) {
                change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {
                        this, view
                });
            } else {
                // Finishing the activity closes the picture screen.
                this.activity.finish();
            }
        }

        // The constructor selector returned by init$args must be one this class knows.
        private static void checkInitArgs(Object[] initArgs) {
            // Element 0 must be a String, or the cast throws ClassCastException.
            String signature = (String) initArgs[0];
            // Matching is by String.hashCode in an int switch; any other hash throws
            // InstantReloadException through rethrow$.
            switch (signature.hashCode()) {
                case -1968665286:
                case 1613385598:
                    break;
                default:
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$CloseClickListener")));
            }
        }

        /**
         * Lets an outside caller run this object's inherited Object methods by name. The name's
         * hashCode selects a super$ helper, numeric arguments are unboxed, primitive results are
         * boxed into the returned Object, and an unknown name throws InstantReloadException.
         */
        public static Object access$super(CloseClickListener self, String methodName, Object... args) {
            try {
                Object result;
                switch (methodName.hashCode()) {
                    case -2128160755:
                        result = self.super$toString();
                        break;
                    case -1600833221:
                        // Arguments are unboxed through Number, so any numeric box type is
                        // accepted for the timeout and nanos.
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
                            // The int from hashCode is boxed because the method returns Object;
                            // the equals result below is boxed the same way.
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
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$CloseClickListener"));
                }
                return result;
            } catch (Throwable throwable) {
                // Every Throwable, including checked ones from wait, finalize or clone, is
                // rethrown unchanged rather than wrapped.
                throw rethrow$(throwable);
            }
        }

        /**
         * The cast to the inferred type parameter lets a checked exception escape without a throws
         * clause. The method never returns normally; its RuntimeException return type only lets
         * callers write throw rethrow$(...).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Each super$ helper calls the inherited Object method through super, so access$super
         * reaches Object's behaviour by name.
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
         * The class does not implement Cloneable, so Object.clone throws
         * CloneNotSupportedException here, and access$super rethrows it.
         */
        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The picture's download: its progress and its end are shown on the UI thread; a failed one leaves
     * no temporary file.
     */
    public static class ImageDownloadCallback implements EMCallBack {
        public final EaseShowBigImageActivity activity;
        /**
         * The file that is being written; it is deleted on error and moved to localFilePath by
         * ShowDownloadedImageTask on success.
         */
        public final String tempPath;

        public ImageDownloadCallback(EaseShowBigImageActivity activity, String tempPath) {
            this.activity = activity;
            this.tempPath = tempPath;
        }

        @Override
        public void onSuccess() {
            // Only posts a task; the rename and the decode happen later on the UI thread, after
            // onSuccess has returned.
            activity.runOnUiThread(new ShowDownloadedImageTask(this));
        }

        @Override
        public void onError(int code, String error) {
            // The delete runs on this callback's own thread before the failure task is posted; the
            // isFile check leaves a directory at that path alone.
            File file = new File(tempPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            // DownloadFailedTask then shows default_res and dismisses the dialog, unless the
            // activity is finishing or destroyed by then.
            activity.runOnUiThread(new DownloadFailedTask(this));
        }

        @Override
        public void onProgress(int progress, String status) {
            // Each progress report builds a new task carrying the localized prefix, read here
            // through getString, and the reported percentage.
            activity.runOnUiThread(new DownloadProgressTask(this, activity.getString(R.string.Download_the_pictures_new), progress));
        }
    }

    /**
     * Class ShowDownloadedImageTask
     * 显示下载好了的大图
     */
    public static class ShowDownloadedImageTask implements Runnable {
        public static transient volatile IncrementalChange $change;
        /**
         * Gives the task both the activity and tempPath.
         */
        public final ImageDownloadCallback callback;

        public ShowDownloadedImageTask(ImageDownloadCallback outer) {
            // $change is read once, so the two dispatch checks below agree.
            IncrementalChange change = $change;

            this.callback = outer;

            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                args[1] = outer;
                // init$args may rewrite args[1], which then replaces outer for init$body. callback
                // already holds the value passed in.
                Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$ImageDownloadCallback;)Ljava/lang/Object;",
                        args);
                outer = (ImageDownloadCallback) args[1];
                // Throws unless init$args returned a signature that this class accepts.
                checkInitArgs(initArgs);
            }
            if (change != null) {
                // init$body receives this instance and the possibly rewritten callback.
                change._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$ShowDownloadedImageTask;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$ImageDownloadCallback;)V", new Object[] {
                        this, outer
                });
            }
        }

        public void run() {
            // With $change set, the dispatch replaces the rename, the decode and the dismiss
            // below.
            IncrementalChange change = $change;
            if (change != null) {
                change._access$dispatch("run.()V", new Object[] {
                        this
                });
            } else {
                // Moves the file at tempPath to the path from getLocalFilePath. The result of renameTo
                // is not checked, so if the move fails, the decode below reads whatever is at the
                // target path.
                new File(this.callback.tempPath).renameTo(new File(EaseShowBigImageActivity.getLocalFilePath(this.callback.activity)));

                DisplayMetrics metrics = new DisplayMetrics();
                this.callback.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Decodes from localFilePath after the rename, with the screen size in pixels as
                // bounds as onCreate does, and stores the result through setBitmap so the checks
                // below read it back.
                EaseShowBigImageActivity.setBitmap(this.callback.activity, ImageUtils.decodeScaleImage(EaseShowBigImageActivity.getLocalFilePath(this.callback.activity), metrics.widthPixels, metrics.heightPixels));
                // A null bitmap means nothing could be decoded from the path. The resource id from
                // getDefaultRes is shown instead, and nothing is cached or flagged.
                if (EaseShowBigImageActivity.getBitmap(this.callback.activity) == null) {
                    EaseShowBigImageActivity.getImage(this.callback.activity).setImageResource(EaseShowBigImageActivity.getDefaultRes(this.callback.activity));
                } else {
                    //把获取到的大图 显示
                    EaseShowBigImageActivity.getImage(this.callback.activity).setImageBitmap(EaseShowBigImageActivity.getBitmap(this.callback.activity));
                    // Cached under localFilePath, the key onCreate looks up, so opening the same
                    // picture again can take it from the cache.
                    EaseImageCache.getInstance().put(EaseShowBigImageActivity.getLocalFilePath(this.callback.activity), EaseShowBigImageActivity.getBitmap(this.callback.activity));
                    // setDownloaded records true only on this successful branch.
                    EaseShowBigImageActivity.setDownloaded(this.callback.activity, true);
                }
                // The dialog is dismissed only while the activity is neither finishing nor destroyed
                // and getProgressDialog is non-null. Activity.isDestroyed needs API level 17.
                if (!this.callback.activity.isFinishing()) {
                    if (!this.callback.activity.isDestroyed() && EaseShowBigImageActivity.getProgressDialog(this.callback.activity) != null) {
                        EaseShowBigImageActivity.getProgressDialog(this.callback.activity).dismiss();
                    }
                }
            }
        }

        // The constructor selector returned by init$args must be one this class knows.
        private static void checkInitArgs(Object[] initArgs) {
            // The accepted hashes differ from CloseClickListener's in one value, matching this
            // class's own constructor signature.
            String signature = (String) initArgs[0];
            switch (signature.hashCode()) {
                case -1968665286:
                case 15595306:
                    break;
                default:
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$ShowDownloadedImageTask")));
            }
        }

        /**
         * The same by-name dispatch as in CloseClickListener, bound to this class's super$
         * helpers.
         */
        public static Object access$super(ShowDownloadedImageTask self, String methodName, Object... args) {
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
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$ShowDownloadedImageTask"));
                }
                return result;
            } catch (Throwable throwable) {
                // Rethrown unchanged through rethrow$, as in the other nested classes.
                throw rethrow$(throwable);
            }
        }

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
         * This class does not implement Cloneable either, so Object.clone throws
         * CloneNotSupportedException.
         */
        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Class DownloadFailedTask
     * 显示默认图片并关闭进度框
     */
    public static class DownloadFailedTask implements Runnable {
        public static transient volatile IncrementalChange $change;
        /**
         * Gives the task the activity whose image and dialog it resets.
         */
        public final ImageDownloadCallback callback;

        public DownloadFailedTask(ImageDownloadCallback outer) {

            // $change is read once, so the two dispatch checks below agree.
            IncrementalChange change = $change;

            this.callback = outer;

            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                args[1] = outer;
                // init$args may rewrite args[1], which then replaces outer for init$body. callback
                // keeps the value passed in.
                Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$ImageDownloadCallback;)Ljava/lang/Object;",
                        args);
                outer = (ImageDownloadCallback) args[1];
                // Throws unless init$args returned a signature that this class accepts.
                checkInitArgs(initArgs);
            }
            if (change != null) {
                // init$body receives this instance and the possibly rewritten callback.
                change._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$DownloadFailedTask;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$ImageDownloadCallback;)V", new Object[]{
                        this, outer
                });
            }
        }

        public void run() {
            IncrementalChange change = $change;

            // With $change set, the dispatch runs instead of the reset below. Otherwise the image
            // and the dialog are left untouched once the activity is finishing or destroyed.
            if (change != null) {
                change._access$dispatch("run.()V", new Object[]{
                        this
                });

            } else if (!callback.activity.isFinishing() && !callback.activity.isDestroyed()) {
                // Shows the same resource id from getDefaultRes that the decode path uses when no bitmap
                // is produced.
                EaseShowBigImageActivity.getImage(callback.activity).setImageResource(EaseShowBigImageActivity.getDefaultRes(callback.activity));
                // There is no null check here, so getProgressDialog must be non-null whenever this runs.
                EaseShowBigImageActivity.getProgressDialog(callback.activity).dismiss();
            }
        }

        // The constructor selector returned by init$args must be one this class knows.
        private static void checkInitArgs(Object[] initArgs) {
            String signature = (String) initArgs[0];
            switch (signature.hashCode()) {
                case -1968665286:
                case -456424544:
                    break;
                default:
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$DownloadFailedTask")));
            }
        }

        /**
         * The same by-name dispatch of inherited Object methods, bound to this class's super$
         * helpers.
         */
        public static Object access$super(DownloadFailedTask self, String methodName, Object... args) {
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
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$DownloadFailedTask"));
                }
                return result;
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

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
         * Throws CloneNotSupportedException here too, since this class does not implement
         * Cloneable.
         */
        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Class DownloadProgressTask
     * 进度更新显示
     */
    public static class DownloadProgressTask implements Runnable {
        public static transient volatile IncrementalChange $change;
        public final ImageDownloadCallback callback;
        /**
         * Text placed before the number, resolved from resources by onProgress.
         */
        public final String prefix;
        /**
         * The value passed by onProgress, kept as given and shown after the prefix.
         */
        public final int progress;

        public DownloadProgressTask(ImageDownloadCallback outer, String prefix, int progress) {

            // $change is read once, so the two dispatch checks below agree.
            IncrementalChange change = $change;
            // The fields are set from the original arguments before any dispatch, so values rewritten
            // by init$args reach only init$body, never this.prefix or this.progress.
            this.callback = outer;
            this.prefix = prefix;
            this.progress = progress;
            // The prefix handed to init$body: the rewritten args[2] when dispatching, otherwise
            // the parameter as passed.
            String bodyPrefix;
            if (change != null) {
                Object[] args = new Object[4];
                args[0] = args;
                args[1] = outer;
                args[2] = prefix;
                // Boxed to fit the Object array, and unboxed back through Number once init$args
                // returns.
                args[3] = new Integer(progress);
                Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$ImageDownloadCallback;Ljava/lang/String;I)Ljava/lang/Object;",
                        args);
                outer = (ImageDownloadCallback) args[1];
                bodyPrefix = (String) args[2];
                progress = ((Number) args[3]).intValue();
                // Throws unless init$args returned a signature that this class accepts.
                checkInitArgs(initArgs);
            } else {
                bodyPrefix = prefix;
            }
            if (change != null) {
                // init$body receives the possibly rewritten callback, prefix and progress, which
                // are boxed again for the call.
                change._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$DownloadProgressTask;Lcom/hyphenate/easeui/ui/EaseShowBigImageActivity$ImageDownloadCallback;Ljava/lang/String;I)V",
                        new Object[]{this, outer, bodyPrefix, new Integer(progress)});
            }
        }

        public void run() {

            IncrementalChange change = $change;
            if (change != null) {
                // With $change set, the dispatch replaces the message update.
                change._access$dispatch("run.()V", new Object[]{this});

            } else if (!this.callback.activity.isFinishing()) {
                if (!this.callback.activity.isDestroyed()) {
                    // Builds the prefix, the number and a percent sign. For example, "Loading " with
                    // 42 gives "Loading 42%". Progress is not clamped, and a null prefix prints as
                    // "null". getProgressDialog must be non-null here.
                    EaseShowBigImageActivity.getProgressDialog(this.callback.activity).setMessage(this.prefix + this.progress + "%");
                    return;
                }
            }
        }

        // The constructor selector returned by init$args must be one this class knows.
        private static void checkInitArgs(Object[] initArgs) {
            // The accepted hashes differ in one value from the other classes', matching this
            // constructor's three-argument signature.
            String signature = (String) initArgs[0];
            switch (signature.hashCode()) {
                case -1968665286:
                case 807877097:
                    break;
                default:
                    throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$DownloadProgressTask")));
            }
        }

        /**
         * The same by-name dispatch of inherited Object methods, bound to this class's super$
         * helpers.
         */
        public static Object access$super(DownloadProgressTask self, String methodName, Object... args) {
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
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/EaseShowBigImageActivity$DownloadProgressTask"));
                }
                return result;
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        /**
         * Never returns normally; it throws its argument unchanged whether it is checked or not.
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

        private Object super$clone() throws CloneNotSupportedException {
            // Throws CloneNotSupportedException, since this class does not implement Cloneable.
            return super.clone();
        }
    }
}
