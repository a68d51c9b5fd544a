package com.peltera.live.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.MyDetailAdapter;
import com.peltera.live.entity.UserInfoData;
import com.peltera.live.utils.SendHttp;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的：头像、昵称、签名、粉丝和人气，七个功能入口，编辑资料，退出登录
 */
public class MyDetailActivity extends BaseActivity {
    private ImageView iv_head;
    private TextView tv_nick, tv_sign, tv_counts;
    private GridView gv_detail;
    /** 服务器返回的资料，未取到时为 null */
    private UserInfoData.Result userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_counts = (TextView) findViewById(R.id.tv_counts);
        gv_detail = (GridView) findViewById(R.id.gv_detail);
        gv_detail.setAdapter(new MyDetailAdapter());
        findViewById(R.id.tv_back).setOnClickListener(new MyDetailActivity$1(this));
        findViewById(R.id.tv_logout).setOnClickListener(new MyDetailActivity$2(this));
        findViewById(R.id.ll_user_info).setOnClickListener(new MyDetailActivity$3(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
        String uno = MyApplication.getSharedPreferences().getString("uno", "");
        if (!uno.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("uno", uno);
            SendHttp.SendHttpRequest(this, "user.info", params, false, null, new MyDetailActivity$6(this));
        }
    }

    /**
     * 保存服务器返回的资料
     */
    void saveData(UserInfoData.Result result) {
        userInfo = result;
        MyApplication.getSharedPreferences().edit()
                .putString("nick", result.getNick())
                .putString("photoMain", result.getPhotoMain())
                .putString("sex", result.getSex())
                .putString("autograph", result.getAutograph())
                .commit();
    }

    /**
     * 显示保存的资料；没有登录时功能入口只提示没有登录
     */
    private void showUser() {
        SharedPreferences sp = MyApplication.getSharedPreferences();
        boolean login = !sp.getString("uno", "").equals("");
        String photoMain = sp.getString("photoMain", "");
        if (photoMain.equals("")) {
            iv_head.setImageResource(R.drawable.default_head);
        } else {
            x.image().bind(iv_head, photoMain, MyApplication.getImageOptions());
        }
        tv_nick.setText(login ? sp.getString("nick", "") : "未登录");
        tv_sign.setText(sp.getString("autograph", ""));
        tv_counts.setText(userInfo == null ? "" : "粉丝 " + userInfo.getFans() + "    人气 " + userInfo.getPopular());
        gv_detail.setOnItemClickListener(login ? new MyDetailActivity$5(this) : new MyDetailActivity$4(this));
    }

    /**
     * 退出登录：清除保存的用户数据，退出聊天服务器
     */
    private void logout() {
        MyApplication.getSharedPreferences().edit().clear().commit();
        EMClient.getInstance().logout(true, new MyDetailActivity$7(this));
        userInfo = null;
        showUser();
    }

    static void access$000(MyDetailActivity activity) {
        activity.logout();
    }

    static void access$100(MyDetailActivity activity) {
        activity.showUser();
    }
}
