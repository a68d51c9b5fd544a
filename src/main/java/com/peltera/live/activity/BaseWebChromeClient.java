/*
 * Extends the platform WebChromeClient with overrides whose bodies can be replaced at run time.
 * Every override and the constructor first read the static $change slot. When it holds an object,
 * the call goes to _access$dispatch with a signature string and the arguments packed into an
 * Object array, and the local body is skipped. A replacement reaches superclass behaviour through
 * access$super, which maps a method string to one of the private super$ wrappers. Without a
 * replacement, geolocation prompts go to the superclass, app-cache growth is granted at twice the
 * requested size, and the custom-view and database-quota callbacks do nothing.
 */
package com.peltera.live.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BaseWebChromeClient extends WebChromeClient
{
  /**
   * Replacement slot shared by all instances; null means the bodies below run. Volatile makes a
   * newly set replacement visible to other threads on their next read, and transient leaves the
   * field out of Java serialization.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * Activity handed in at construction; being final, it stays the same for the object's whole
   * lifetime.
   */
  public final BaseActivity activity;

  public BaseWebChromeClient(BaseActivity activity)
  {
    // The slot is read once into a local, so the null check and the dispatch see the same object
    // even if another thread changes the field in between.
    IncrementalChange change = $change;
    // The field is assigned before the check, so it holds the argument even when a replacement
    // handles construction; as a final field it can only be set here.
    this.activity = activity;
    if (change != null)
    {
      // The array starts with this, followed by the constructor arguments in the order the
      // signature string lists them.
      change._access$dispatch("init$body.(Lcom/peltera/live/activity/BaseWebChromeClient;Lcom/peltera/live/activity/BaseActivity;)V", new Object[] { this, activity });
      return;
    }
  }

  @Override
  public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater updater)
  {
    IncrementalChange change = $change;
    // The long arguments are boxed so they fit the Object array. Without a replacement, this
    // override neither calls the superclass nor calls updater.
    if (change != null)
      change._access$dispatch("onExceededDatabaseQuota.(Ljava/lang/String;Ljava/lang/String;JJJLandroid/webkit/WebStorage$QuotaUpdater;)V", new Object[] { this, url, databaseIdentifier, new Long(currentQuota), new Long(estimatedSize), new Long(totalUsedQuota), updater });
  }

  @Override
  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onGeolocationPermissionsShowPrompt.(Ljava/lang/String;Landroid/webkit/GeolocationPermissions$Callback;)V", new Object[] { this, origin, callback });
      return;
    }
    // With no replacement, the platform default handles the prompt for this origin.
    super.onGeolocationPermissionsShowPrompt(origin, callback);
  }

  /**
   * With no replacement, hiding a custom view does nothing here, and the superclass version is not
   * called.
   */
  @Override
  public void onHideCustomView()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onHideCustomView.()V", new Object[] { this });
      return;
    }
  }

  @Override
  public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater updater)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onReachedMaxAppCacheSize.(JJLandroid/webkit/WebStorage$QuotaUpdater;)V", new Object[] { this, new Long(spaceNeeded), new Long(totalUsedQuota), updater });
      return;
    }
    // Grants twice the requested space: a spaceNeeded of 5,000,000 gives a quota of 10,000,000.
    // This is a plain long multiply, so a spaceNeeded above Long.MAX_VALUE / 2 wraps to a negative
    // quota.
    updater.updateQuota(2L * spaceNeeded);
  }

  /**
   * With no replacement, the view and callback are ignored and the superclass is not called, as in
   * onHideCustomView.
   */
  @Override
  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onShowCustomView.(Landroid/view/View;Landroid/webkit/WebChromeClient$CustomViewCallback;)V", new Object[] { this, view, callback });
      return;
    }
  }

  // Calls the superclass implementation picked by the hash of its method signature.
  public static Object access$super(BaseWebChromeClient self, String methodName, Object... args)
  {
    try
    {
      Object result;
      // Branches on the int hash of the method string, so each case has to match the string the
      // replacement sends. Overloads such as the two onShowCustomView forms, the two wait forms
      // and the two onConsoleMessage forms carry different strings and get separate cases.
      switch (methodName.hashCode())
      {
        case -2128160755:
          result = self.super$toString();
          break;
        case -1906890964:
          // Primitive parameters arrive boxed and are read through Number, so any Number holding
          // the right value is accepted. An argument of the wrong type fails with
          // ClassCastException, which the catch below passes on.
          self.super$onExceededDatabaseQuota((String)args[0], (String)args[1], ((Number)args[2]).longValue(), ((Number)args[3]).longValue(), ((Number)args[4]).longValue(), (WebStorage.QuotaUpdater)args[5]);
          result = null;
          break;
        case -1829101419:
          self.super$onShowCustomView((View)args[0], (WebChromeClient.CustomViewCallback)args[1]);
          result = null;
          break;
        case -1713855694:
          self.super$onRequestFocus((WebView)args[0]);
          result = null;
          break;
        case -1684247213:
          self.super$onCloseWindow((WebView)args[0]);
          result = null;
          break;
        case -1600833221:
          self.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          self.super$finalize();
          result = null;
          break;
        case -1322870400:
        {
          boolean onJsAlert = self.super$onJsAlert((WebView)args[0], (String)args[1], (String)args[2], (JsResult)args[3]);
          // Boolean results are boxed so they can be returned as Object; cases for void methods
          // leave result as null.
          result = new Boolean(onJsAlert);
          break;
        }
        case -1257070524:
          self.super$onPermissionRequest((PermissionRequest)args[0]);
          result = null;
          break;
        case -1166127280:
          self.super$notify();
          result = null;
          break;
        case -1021472056:
          self.super$wait(((Number)args[0]).longValue());
          result = null;
          break;
        case -947229336:
          self.super$onReachedMaxAppCacheSize(((Number)args[0]).longValue(), ((Number)args[1]).longValue(), (WebStorage.QuotaUpdater)args[2]);
          result = null;
          break;
        case -886172151:
          // The Boolean argument is auto-unboxed into the boolean parameter, so a null there
          // throws NullPointerException.
          self.super$onReceivedTouchIconUrl((WebView)args[0], (String)args[1], (Boolean)args[2]);
          result = null;
          break;
        case -808898598:
        {
          boolean onJsPrompt = self.super$onJsPrompt((WebView)args[0], (String)args[1], (String)args[2], (String)args[3], (JsPromptResult)args[4]);
          result = new Boolean(onJsPrompt);
          break;
        }
        case -712101345:
          self.super$notifyAll();
          result = null;
          break;
        case -677402261:
          self.super$onReceivedIcon((WebView)args[0], (Bitmap)args[1]);
          result = null;
          break;
        case -650605876:
          self.super$onReceivedTitle((WebView)args[0], (String)args[1]);
          result = null;
          break;
        case -634514222:
        {
          boolean onConsoleMessage = self.super$onConsoleMessage((ConsoleMessage)args[0]);
          result = new Boolean(onConsoleMessage);
          break;
        }
        case -502027620:
        {
          boolean onJsConfirm = self.super$onJsConfirm((WebView)args[0], (String)args[1], (String)args[2], (JsResult)args[3]);
          result = new Boolean(onJsConfirm);
          break;
        }
        case -280149427:
          self.super$onConsoleMessage((String)args[0], ((Number)args[1]).intValue(), (String)args[2]);
          result = null;
          break;
        case -277469302:
          self.super$onGeolocationPermissionsHidePrompt();
          result = null;
          break;
        case -77271164:
          self.super$onShowCustomView((View)args[0], ((Number)args[1]).intValue(), (WebChromeClient.CustomViewCallback)args[2]);
          result = null;
          break;
        case 14073824:
          self.super$onGeolocationPermissionsShowPrompt((String)args[0], (GeolocationPermissions.Callback)args[1]);
          result = null;
          break;
        case 201261558:
          result = self.super$getClass();
          break;
        case 212969838:
        {
          boolean onJsBeforeUnload = self.super$onJsBeforeUnload((WebView)args[0], (String)args[1], (String)args[2], (JsResult)args[3]);
          result = new Boolean(onJsBeforeUnload);
          break;
        }
        case 244142972:
          self.super$wait();
          result = null;
          break;
        case 384496945:
          self.super$onProgressChanged((WebView)args[0], ((Number)args[1]).intValue());
          result = null;
          break;
        case 554160478:
          self.super$onHideCustomView();
          result = null;
          break;
        case 690369593:
        {
          boolean onShowFileChooser = self.super$onShowFileChooser((WebView)args[0], (ValueCallback)args[1], (WebChromeClient.FileChooserParams)args[2]);
          result = new Boolean(onShowFileChooser);
          break;
        }
        case 1379123396:
        {
          boolean onJsTimeout = self.super$onJsTimeout();
          result = new Boolean(onJsTimeout);
          break;
        }
        case 1403628309:
        {
          int hashCode = self.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1418183997:
          self.super$onPermissionRequestCanceled((PermissionRequest)args[0]);
          result = null;
          break;
        case 1418530578:
          result = self.super$getVideoLoadingProgressView();
          break;
        case 1791450956:
        {
          boolean onCreateWindow = self.super$onCreateWindow((WebView)args[0], (Boolean)args[1], (Boolean)args[2], (Message)args[3]);
          result = new Boolean(onCreateWindow);
          break;
        }
        case 1814730534:
        {
          boolean equals = self.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2020177794:
          result = self.super$getDefaultVideoPoster();
          break;
        case 2025021518:
          result = self.super$clone();
          break;
        case 2041600269:
          self.super$getVisitedHistory((ValueCallback)args[0]);
          result = null;
          break;
        default:
          // A string with no matching case ends in InstantReloadException, which names the string,
          // its hash and this class; the catch below rethrows it unchanged.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/peltera/live/activity/BaseWebChromeClient"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Every throwable leaves unwrapped, including checked ones such as InterruptedException from
      // wait or CloneNotSupportedException from clone. The throw keyword only tells the compiler
      // that the method ends here.
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original object is thrown as-is. At the call
    // site T is inferred as RuntimeException, which lets checked types pass without a throws
    // clause.
    throw (T)thrown;
  }

  /**
   * Each super$ wrapper forwards to the superclass version of one method. access$super is static
   * and cannot use super itself, so it reaches the inherited code through these private instance
   * methods.
   */
  private String super$toString()
  {
    return super.toString();
  }

  private void super$onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater updater)
  {
    super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, updater);
  }

  private void super$onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
  {
    super.onShowCustomView(view, callback);
  }

  private void super$onRequestFocus(WebView view)
  {
    super.onRequestFocus(view);
  }

  private void super$onCloseWindow(WebView window)
  {
    super.onCloseWindow(window);
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }

  /**
   * finalize and clone declare checked exceptions; access$super lets these out through rethrow$
   * without declaring them.
   */
  private void super$finalize() throws Throwable
  {
    super.finalize();
  }

  private boolean super$onJsAlert(WebView view, String url, String message, JsResult jsResult)
  {
    return super.onJsAlert(view, url, message, jsResult);
  }

  private void super$onPermissionRequest(PermissionRequest request)
  {
    super.onPermissionRequest(request);
  }

  private void super$notify()
  {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }

  /**
   * Reaches the platform version of the cache callback, which the override above replaces with the
   * doubling grant.
   */
  private void super$onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater updater)
  {
    super.onReachedMaxAppCacheSize(requiredStorage, quota, updater);
  }

  private void super$onReceivedTouchIconUrl(WebView view, String url, boolean precomposed)
  {
    super.onReceivedTouchIconUrl(view, url, precomposed);
  }

  private boolean super$onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult jsResult)
  {
    return super.onJsPrompt(view, url, message, defaultValue, jsResult);
  }

  private void super$notifyAll()
  {
    super.notifyAll();
  }

  private void super$onReceivedIcon(WebView view, Bitmap icon)
  {
    super.onReceivedIcon(view, icon);
  }

  private void super$onReceivedTitle(WebView view, String title)
  {
    super.onReceivedTitle(view, title);
  }

  private boolean super$onConsoleMessage(ConsoleMessage consoleMessage)
  {
    return super.onConsoleMessage(consoleMessage);
  }

  private boolean super$onJsConfirm(WebView view, String url, String message, JsResult jsResult)
  {
    return super.onJsConfirm(view, url, message, jsResult);
  }

  private void super$onConsoleMessage(String message, int lineNumber, String sourceId)
  {
    super.onConsoleMessage(message, lineNumber, sourceId);
  }

  private void super$onGeolocationPermissionsHidePrompt()
  {
    super.onGeolocationPermissionsHidePrompt();
  }

  /**
   * This three-argument overload adds a requested orientation; it has its own case in
   * access$super, separate from the two-argument wrapper.
   */
  private void super$onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback)
  {
    super.onShowCustomView(view, requestedOrientation, callback);
  }

  private void super$onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    super.onGeolocationPermissionsShowPrompt(origin, callback);
  }

  private Class super$getClass()
  {
    return super.getClass();
  }

  private boolean super$onJsBeforeUnload(WebView view, String url, String message, JsResult jsResult)
  {
    return super.onJsBeforeUnload(view, url, message, jsResult);
  }

  private void super$wait() throws InterruptedException
  {
    super.wait();
  }

  private void super$onProgressChanged(WebView view, int newProgress)
  {
    super.onProgressChanged(view, newProgress);
  }

  private void super$onHideCustomView()
  {
    super.onHideCustomView();
  }

  private boolean super$onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
  {
    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
  }

  private boolean super$onJsTimeout()
  {
    return super.onJsTimeout();
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }

  private void super$onPermissionRequestCanceled(PermissionRequest request)
  {
    super.onPermissionRequestCanceled(request);
  }

  private View super$getVideoLoadingProgressView()
  {
    return super.getVideoLoadingProgressView();
  }

  /**
   * Both flags arrive in access$super as Boolean objects and are unboxed on the way into this
   * call.
   */
  private boolean super$onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
  {
    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
  }

  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }

  private Bitmap super$getDefaultVideoPoster()
  {
    return super.getDefaultVideoPoster();
  }

  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  /**
   * A new case added to access$super for another inherited method also needs a wrapper like these,
   * since the static dispatcher cannot call super directly.
   */
  private void super$getVisitedHistory(ValueCallback callback)
  {
    super.getVisitedHistory(callback);
  }
}
