/*
 * Three no-argument callbacks, for switching camera, flash and mute.
 */
package com.seldenex.yeepolive.listener;

public interface OnLiveSettingListener {
  void onSwitchCamera();
  void onSwitchFlash();
  void onSwitchMute();
}
