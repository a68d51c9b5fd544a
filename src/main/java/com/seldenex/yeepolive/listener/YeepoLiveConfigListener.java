/*
 * Contract for supplying capture width, height, FPS and KBPS, a user name and password, mute and
 * light state, setup and stop flags, a definition level and the Application.
 */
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

  void setFromSetup(boolean isFromSetup);

  void setFromStop(boolean isFromStop);

  void setLiveDefinition(int type);

  void setPassword(String password);

  void setUserName(String userName);

  Application getApp();
}
