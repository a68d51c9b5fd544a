package com.peltera.live.activity;

import android.os.Handler;
import android.os.Message;

import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the progress and result of an image upload.
 */
public class UserInfoChangeActivity$6 extends Handler {

    public final UserInfoChangeActivity activity;

    public UserInfoChangeActivity$6(final UserInfoChangeActivity userInfoChangeActivity) {
        this.activity = userInfoChangeActivity;
    }

    @Override  // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                System.out.println("上传完成...");
                // A null obj becomes the text "null", which fails to parse and ends in the catch
                // below.
                String json = String.valueOf(msg.obj);
                try {
                    JSONObject result = new JSONObject(json);
                    // A missing or JSON-null "obj" counts as failure whatever "code" says.
                    if (result.isNull("obj")) {
                        TipstUtils.show("图片上传失败请重试");
                    } else if (result.getInt("code") == 1) {
                        JSONObject obj = new JSONObject(result.getString("obj"));
                        String url = obj.getString("url");
                        String name = obj.getString("name");
                        TipstUtils.show("图片上传成功");
                    } else {
                        TipstUtils.show(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                System.out.println("上传中...");
                break;
            case 1:
                TipstUtils.show("上传出现异常，请检查网络连接");
                break;
            case 4:
                System.out.println("开始上传...");
                break;
        }
        // This runs for every code, including ones not matched above.
        super.handleMessage(msg);
    }
}
