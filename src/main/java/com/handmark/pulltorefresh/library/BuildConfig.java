package com.handmark.pulltorefresh.library;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class BuildConfig {
  public static transient volatile IncrementalChange $change;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1420;

  public static final String VERSION_NAME = "1.4.2";

  public static final String APPLICATION_ID = "com.handmark.pulltorefresh.library";

  public static final boolean DEBUG = false;

  public BuildConfig() {
    beginInitialization();
  }

  BuildConfig(Object[] initializationParams, InstantReloadException noOp) {
    initializeWith(initializationParams, noOp);
  }

  // Dispatches to a reloaded class, which uses the Object[] parameter to answer the constructor choice
  public static Object access$super(BuildConfig instance, String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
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
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              name, Integer.valueOf(name.hashCode()), "com/handmark/pulltorefresh/library/BuildConfig"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Lets a reloaded class pick the constructor to run and then run the constructor body
  private void beginInitialization() {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] initializationParams = new Object[1];
      initializationParams[0] = initializationParams;
      initializeWith((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initializationParams), null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/handmark/pulltorefresh/library/BuildConfig;)V", new Object[] {this});
    }
  }

  // Runs the constructor named by the first element
  private void initializeWith(Object[] initialization, InstantReloadException noOp) {
    String name = (String) initialization[0];
    switch (name.hashCode()) {
      case -1968665286:
        break;
      case 781568490:
        beginInitialization();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            name, Integer.valueOf(name.hashCode()), "com/handmark/pulltorefresh/library/BuildConfig"));
    }
  }

  // Rethrows a checked exception without declaring it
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
    return super.clone();
  }
}
