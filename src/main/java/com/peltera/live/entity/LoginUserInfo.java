/*
 * Holds the profile returned at login: uno, nick, photoMain, sex, autograph, mobile, and the
 * openid, qqid and weiboid account ids. Every field is a string with a getter and no setter.
 */
package com.peltera.live.entity;

/**
 * 登录返回的用户信息
 */
public class LoginUserInfo {
    private String uno;
    private String nick;
    private String photoMain;
    private String sex;
    private String autograph;
    private String mobile;
    private String openid;
    private String qqid;
    private String weiboid;

    public String getUno() {
        return uno;
    }

    public String getNick() {
        return nick;
    }

    public String getPhotoMain() {
        return photoMain;
    }

    public String getSex() {
        return sex;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public String getQqid() {
        return qqid;
    }

    public String getWeiboid() {
        return weiboid;
    }
}
