package com.seldenex.yeepolive.listener;

import android.app.Application;

public interface YeepoLiveConfigListener {
  int getCaptureFPS();

  int getCaptureHeight();

  int getCaptureKBPS();

  int getCaptureWidth();

  String getPassword();

  String getUserName();

  boolean isFromSetup();

  boolean isFromStop();

  boolean isMute();

  boolean isOpenLight();

  void setFromSetup(boolean z);

  void setFromStop(boolean z);

  void setLiveDefinition(int i);

  void setPassword(String str);

  void setUserName(String str);

  Application getApp();
}
