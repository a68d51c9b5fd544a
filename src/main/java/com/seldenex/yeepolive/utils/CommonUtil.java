/*
 * Static helpers for adding a fragment, hashing a password with a timestamp, formatting that
 * timestamp, and showing a one-button alert.
 */
package com.seldenex.yeepolive.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import java.text.SimpleDateFormat;

public class CommonUtil {
    public static void addFragment(FragmentActivity fragmentActivity, int containerId, Fragment fragment) {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, but the add can be lost if that saved state is later restored.
        transaction.commitAllowingStateLoss();
    }

    public static String encodePassword(String password, String createTime) {
        // Double MD5: hash the trimmed password, append "#" and createTime, then hash again, so
        // createTime T gives md5(md5(p) + "#" + T); a null password throws at trim.
        return MD5Util.stringToMD5(MD5Util.stringToMD5(password.trim()) + "#" + createTime);
    }

    public static String getCreateTime(long millis) {
        // Gives fourteen digits running from year down to second in the default time zone; format
        // takes the long as a Number.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(millis);
    }

    public static void showOneButtonDialog(Activity activity, int messageId, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The title and button label are fixed Chinese strings, while the message comes from the
        // string resource messageId.
        builder.setTitle("提示");
        builder.setMessage(messageId);
        builder.setPositiveButton("知道了", onClickListener);
        builder.setCancelable(true);
        builder.show();
    }
}
