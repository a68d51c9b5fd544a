/*
 * Holds live-capture settings and login credentials in one lazily created singleton, with the
 * Application stored statically by init. Capture width, height, frame rate, bitrate, light and
 * mute are read from SpUtils under fixed keys, each with a default. setLiveDefinition writes the
 * four capture keys as a preset. Username, password and the setup and stop flags live only in
 * instance fields, not in SpUtils.
 */
package com.seldenex.yeepolive.utils;

import android.app.Application;

import com.seldenex.yeepolive.constant.Params;

/**
 * 直播时，需要去改变的配置
 */
public class YeepoLiveConfig {

    private static YeepoLiveConfig instance;
    /**
     * Set only by init, so getApp returns null until init has run.
     */
    private static Application mApp;
    /**
     * Starts empty rather than null, and keeps that value until setUserName is called.
     */
    private String userName = "";
    private String password = "";
    //该键值对只是记录是否为创建直播时去设置的配置
    private boolean isFromSetup = false;
    private boolean isFromStop = false;

    public static Application getApp() {
        return mApp;
    }

    public static YeepoLiveConfig getInstance() {
        // The first call creates the instance; later calls return that same object.
        if (instance == null) {
            instance = new YeepoLiveConfig();
        }
        return instance;
    }
    /**
     * 初始化YeepoLive配置
     * @param app
     */
    public static void init(Application app){
        mApp = app;
    }

    /**
     * Writes under the same keys the capture getters read, so a saved preset is what those getters
     * return on their next call.
     */
    private void saveDefinition(int width, int height, int fps, int kbps) {
        SpUtils.saveInt("capture_width", width);
        SpUtils.saveInt("capture_height", height);
        SpUtils.saveInt("capture_fps", fps);
        SpUtils.saveInt("capture_kbps", kbps);
    }

    /**
     * capture the Frame Per Second.
     * //default is 15
     *
     * @return
     */
    public int getCaptureFPS() {
        // When no value is saved, this returns 15. Together with the 640x480 and 600 defaults
        // below, that matches the middle preset.
        return SpUtils.getInt("capture_fps", 15);
    }

    /**
     * capture Video height
     * //default is 480p
     *
     * @return
     */
    public int getCaptureHeight() {
        return SpUtils.getInt("capture_height", 480);
    }

    /**
     * capture video kbps.
     * //default is 600kbps for 480p
     *
     * @return
     */
    public int getCaptureKBPS() {
        return SpUtils.getInt("capture_kbps", 600);
    }

    /**
     * capture video width
     * //default is 480p
     *
     * @return
     */
    public int getCaptureWidth() {
        return SpUtils.getInt("capture_width", 640);
    }


    public String getPassword() {
        return this.password;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * get 闪光灯状态
     *
     * @return
     */
    public boolean isOpenLight() {
        // Returns false until true is stored under open_light; no method in this class writes that
        // key.
        return SpUtils.getBoolean("open_light", false);
    }

    /**
     * 设置，是否是来自于发现直播按钮的设置
     *
     * @return
     */
    public boolean isFromSetup() {
        return isFromSetup;
    }

    /**
     * 停止采集时，为销毁一些数据
     *
     * @return
     */
    public boolean isFromStop() {
        return isFromStop;
    }

    /**
     * get is mute
     *
     * @return
     */
    public boolean isMute() {
        return SpUtils.getBoolean("is_mute", false);
    }



    /**
     * 设置是否是发现直播按钮的设置
     *
     * @param isFromSetup
     */
    public void setFromSetup(boolean isFromSetup) {
        this.isFromSetup = isFromSetup;
    }

    /**
     * 设置来自停止的标志位
     *
     * @param isFromStop
     */
    public void setFromStop(boolean isFromStop) {
        this.isFromStop = isFromStop;
    }

    /**
     * set yeepo live definition
     *
     * @param type
     */
    public void setLiveDefinition(int type) {
        // Any type other than these three Params constants leaves the stored values unchanged. For
        // example, LIVE_DEFINITION_HIGH stores 1280x720 at 20 fps and 1000 kbps.
        if (Params.LIVE_DEFINITION_LOW == type) {
            saveDefinition(320, 240, 12, 400);
        } else if (Params.LIVE_DEFINITION_MIDDLE == type) {
            saveDefinition(640, 480, 15, 600);
        } else if (Params.LIVE_DEFINITION_HIGH == type) {
            saveDefinition(1280, 720, 20, 1000);
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
