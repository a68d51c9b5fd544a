package com.peltera.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.fragment.LiveFragment;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.seldenex.yeepolive.utils.YeepoLive;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建直播：输入标题，可选专属粉丝，开始后由直播SDK推流，LiveFragment 为主播界面；
 * SDK 创建直播成功后在服务器登记直播间（CreateLiveActivity$2），专属直播再添加专属粉丝（CreateLiveActivity$3）
 */
public class CreateLiveActivity extends BaseActivity implements View.OnClickListener {
    private static final int CHOOSE_FANS = 1;
    private EditText et_live_title;
    private TextView tv_exclusive;
    /** 专属粉丝的 uno，以逗号结尾，如 "u1,u3,"；为空时是公开直播 */
    private String exclusiveFans;
    private String title;
    LiveFragment livefragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live);
        et_live_title = (EditText) findViewById(R.id.et_live_title);
        tv_exclusive = (TextView) findViewById(R.id.tv_exclusive);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_go_live).setOnClickListener(this);
        tv_exclusive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exclusive:
                startActivityForResult(new Intent(this, ChooseFansActivity.class), CHOOSE_FANS);
                break;
            case R.id.btn_go_live:
                goLive();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_FANS && resultCode == RESULT_OK) {
            exclusiveFans = data.getStringExtra("uno");
            tv_exclusive.setText("专属直播：已选" + exclusiveFans.split(",").length + "人");
        }
    }

    private void goLive() {
        title = et_live_title.getText().toString().trim();
        if (title.equals("")) {
            TipstUtils.show("请输入直播标题");
            return;
        }
        livefragment = new LiveFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("change_camrea", MyApplication.nowCamera);
        livefragment.setArguments(bundle);
        YeepoLive.toLive(this, getString(R.string.yeepo_username), getString(R.string.yeepo_password),
                getString(R.string.yeepo_third_key), title, "", true, livefragment, true, new CreateLiveActivity$1(this));
    }

    /** 在服务器登记直播间，专属直播同时添加专属粉丝 */
    private void createRoom(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("liveId", liveId);
        params.put("title", title);
        SendHttp.SendHttpRequest(this, "live.add", params, false, null, new CreateLiveActivity$2(this, liveId));
        if (exclusiveFans != null) {
            addExclusiveFans(liveId);
        }
    }

    private void addExclusiveFans(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        params.put("fansUno", exclusiveFans);
        SendHttp.SendHttpRequest(this, "live.exclusive.add", params, false, null, new CreateLiveActivity$3(this));
    }

    static void access$000(CreateLiveActivity activity, String liveId) {
        activity.createRoom(liveId);
    }
}
