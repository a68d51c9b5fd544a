/*
 * Extends the platform WebViewClient so that its page-start, page-finish, error and URL-loading
 * callbacks can be swapped at run time through the static $change slot. Each override reads the
 * slot once. A non-null value receives the call through _access$dispatch with a signature string
 * and the packed arguments; otherwise the superclass method runs unchanged. A replacement that
 * needs inherited behaviour calls access$super, which picks one private super$ wrapper from the
 * hash of the method string and returns its result boxed, or null for void methods.
 */
package com.peltera.live.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BaseWebViewClient extends WebViewClient
{
  /**
   * Replacement slot shared by all instances. Volatile makes a change visible across threads, and
   * transient keeps it out of Java serialization.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * Activity given at construction; it is final, so it never changes after the constructor.
   */
  public final BaseActivity activity;

  public BaseWebViewClient(BaseActivity activity)
  {
    // A single read into a local keeps the null check and the dispatch on the same object.
    IncrementalChange change = $change;
    // Assigned before the check, so the field is set even when a replacement body takes over
    // construction.
    this.activity = activity;
    if (change != null)
    {
      change._access$dispatch("init$body.(Lcom/peltera/live/activity/BaseWebViewClient;Lcom/peltera/live/activity/BaseActivity;)V", new Object[] { this, activity });
      return;
    }
  }

  /**
   * The SuppressLint marker only silences the lint check named in it; the shown body just forwards
   * to the superclass.
   */
  @Override
  @SuppressLint({"SetJavaScriptEnabled"})
  public void onPageFinished(WebView view, String url)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onPageFinished.(Landroid/webkit/WebView;Ljava/lang/String;)V", new Object[] { this, view, url });
      return;
    }
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onPageStarted.(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V", new Object[] { this, view, url, favicon });
      return;
    }
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // errorCode is boxed to Integer to fit the Object array; the other arguments go in as they
      // are.
      change._access$dispatch("onReceivedError.(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V", new Object[] { this, view, new Integer(errorCode), description, failingUrl });
      return;
    }
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    IncrementalChange change = $change;
    if (change != null)
      return ((Boolean)change._access$dispatch("shouldOverrideUrlLoading.(Landroid/webkit/WebView;Ljava/lang/String;)Z", new Object[] { this, view, url })).booleanValue();
    // Without a replacement, the superclass decides whether the WebView loads the URL itself.
    return super.shouldOverrideUrlLoading(view, url);
  }

  // Calls the superclass implementation picked by the hash of its method signature.
  public static Object access$super(BaseWebViewClient self, String methodName, Object... args)
  {
    try
    {
      Object result;
      // Overloads carry distinct signature strings, so the two shouldInterceptRequest forms, the
      // two shouldOverrideUrlLoading forms and the two onReceivedError forms each get their own
      // case.
      switch (methodName.hashCode())
      {
        case -2128160755:
          result = self.super$toString();
          break;
        case -1600833221:
          self.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          self.super$finalize();
          result = null;
          break;
        case -1517546125:
          // The scale values are read through Number.floatValue, so any boxed numeric type is
          // accepted.
          self.super$onScaleChanged((WebView)args[0], ((Number)args[1]).floatValue(), ((Number)args[2]).floatValue());
          result = null;
          break;
        case -1205367566:
          self.super$onFormResubmission((WebView)args[0], (Message)args[1], (Message)args[2]);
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
        case -998903423:
          self.super$onPageCommitVisible((WebView)args[0], (String)args[1]);
          result = null;
          break;
        case -968324284:
        {
          boolean shouldOverrideUrlLoading = self.super$shouldOverrideUrlLoading((WebView)args[0], (String)args[1]);
          result = new Boolean(shouldOverrideUrlLoading);
          break;
        }
        case -931416417:
          self.super$onReceivedHttpAuthRequest((WebView)args[0], (HttpAuthHandler)args[1], (String)args[2], (String)args[3]);
          result = null;
          break;
        case -854664650:
          self.super$onReceivedHttpError((WebView)args[0], (WebResourceRequest)args[1], (WebResourceResponse)args[2]);
          result = null;
          break;
        case -827498937:
          self.super$onPageStarted((WebView)args[0], (String)args[1], (Bitmap)args[2]);
          result = null;
          break;
        case -712101345:
          self.super$notifyAll();
          result = null;
          break;
        case -496040708:
          self.super$onReceivedSslError((WebView)args[0], (SslErrorHandler)args[1], (SslError)args[2]);
          result = null;
          break;
        case 61247803:
          // Non-primitive results such as WebResourceResponse are returned directly, with no
          // boxing.
          result = self.super$shouldInterceptRequest((WebView)args[0], (String)args[1]);
          break;
        case 87689490:
          result = self.super$shouldInterceptRequest((WebView)args[0], (WebResourceRequest)args[1]);
          break;
        case 201261558:
          result = self.super$getClass();
          break;
        case 244142972:
          self.super$wait();
          result = null;
          break;
        case 300494598:
          self.super$onReceivedClientCertRequest((WebView)args[0], (ClientCertRequest)args[1]);
          result = null;
          break;
        case 367882204:
        {
          boolean shouldOverrideKeyEvent = self.super$shouldOverrideKeyEvent((WebView)args[0], (KeyEvent)args[1]);
          result = new Boolean(shouldOverrideKeyEvent);
          break;
        }
        case 756225189:
          self.super$onReceivedError((WebView)args[0], ((Number)args[1]).intValue(), (String)args[2], (String)args[3]);
          result = null;
          break;
        case 1027922370:
          // The Boolean argument is unboxed into the boolean parameter; a null there throws
          // NullPointerException, which the catch passes on.
          self.super$doUpdateVisitedHistory((WebView)args[0], (String)args[1], (Boolean)args[2]);
          result = null;
          break;
        case 1172797237:
        {
          boolean shouldOverrideUrlLoading = self.super$shouldOverrideUrlLoading((WebView)args[0], (WebResourceRequest)args[1]);
          result = new Boolean(shouldOverrideUrlLoading);
          break;
        }
        case 1368954094:
          self.super$onReceivedLoginRequest((WebView)args[0], (String)args[1], (String)args[2], (String)args[3]);
          result = null;
          break;
        case 1403628309:
        {
          int hashCode = self.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1448541011:
          self.super$onTooManyRedirects((WebView)args[0], (Message)args[1], (Message)args[2]);
          result = null;
          break;
        case 1558055923:
          self.super$onUnhandledKeyEvent((WebView)args[0], (KeyEvent)args[1]);
          result = null;
          break;
        case 1814730534:
        {
          boolean equals = self.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 1835642644:
          self.super$onPageFinished((WebView)args[0], (String)args[1]);
          result = null;
          break;
        case 1990761671:
          self.super$onLoadResource((WebView)args[0], (String)args[1]);
          result = null;
          break;
        case 2025021518:
          result = self.super$clone();
          break;
        case 2049823353:
          self.super$onReceivedError((WebView)args[0], (WebResourceRequest)args[1], (WebResourceError)args[2]);
          result = null;
          break;
        default:
          // An unmatched string raises InstantReloadException with the string, its hash and this
          // class name.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/peltera/live/activity/BaseWebViewClient"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Checked exceptions from wait, finalize or clone leave unwrapped through rethrow$.
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The erased cast throws the original object unchanged; at the call site T is inferred as
    // RuntimeException, so no throws clause is needed.
    throw (T)thrown;
  }

  /**
   * These private wrappers give the static access$super a path to each superclass method, which
   * only instance code can reach with super.
   */
  private String super$toString()
  {
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable
  {
    super.finalize();
  }

  private void super$onScaleChanged(WebView view, float oldScale, float newScale)
  {
    super.onScaleChanged(view, oldScale, newScale);
  }

  private void super$onFormResubmission(WebView view, Message dontResend, Message resend)
  {
    super.onFormResubmission(view, dontResend, resend);
  }

  private void super$notify()
  {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }

  private void super$onPageCommitVisible(WebView view, String url)
  {
    super.onPageCommitVisible(view, url);
  }

  /**
   * The String form of shouldOverrideUrlLoading; the WebResourceRequest form has its own wrapper
   * further down.
   */
  private boolean super$shouldOverrideUrlLoading(WebView view, String url)
  {
    return super.shouldOverrideUrlLoading(view, url);
  }

  private void super$onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
  {
    super.onReceivedHttpAuthRequest(view, handler, host, realm);
  }

  private void super$onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
  {
    super.onReceivedHttpError(view, request, errorResponse);
  }

  private void super$onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
  }

  private void super$notifyAll()
  {
    super.notifyAll();
  }

  private void super$onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    super.onReceivedSslError(view, handler, error);
  }

  private WebResourceResponse super$shouldInterceptRequest(WebView view, String url)
  {
    return super.shouldInterceptRequest(view, url);
  }

  private WebResourceResponse super$shouldInterceptRequest(WebView view, WebResourceRequest request)
  {
    return super.shouldInterceptRequest(view, request);
  }

  private Class super$getClass()
  {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException
  {
    super.wait();
  }

  private void super$onReceivedClientCertRequest(WebView view, ClientCertRequest request)
  {
    super.onReceivedClientCertRequest(view, request);
  }

  private boolean super$shouldOverrideKeyEvent(WebView view, KeyEvent event)
  {
    return super.shouldOverrideKeyEvent(view, event);
  }

  /**
   * The four-argument onReceivedError form; the request-and-error form has a separate wrapper at
   * the end.
   */
  private void super$onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  private void super$doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    super.doUpdateVisitedHistory(view, url, isReload);
  }

  private boolean super$shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
  {
    return super.shouldOverrideUrlLoading(view, request);
  }

  private void super$onReceivedLoginRequest(WebView view, String realm, String account, String loginArgs)
  {
    super.onReceivedLoginRequest(view, realm, account, loginArgs);
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }

  private void super$onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg)
  {
    super.onTooManyRedirects(view, cancelMsg, continueMsg);
  }

  private void super$onUnhandledKeyEvent(WebView view, KeyEvent event)
  {
    super.onUnhandledKeyEvent(view, event);
  }

  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }

  private void super$onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  private void super$onLoadResource(WebView view, String url)
  {
    super.onLoadResource(view, url);
  }

  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  /**
   * Reached by the case for the request-and-error overload of onReceivedError.
   */
  private void super$onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
  {
    super.onReceivedError(view, request, error);
  }
}
