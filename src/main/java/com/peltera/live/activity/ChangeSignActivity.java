package com.peltera.live.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.utils.SendHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个性签名
 */
public class ChangeSignActivity extends BaseActivity {
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        ((TextView) findViewById(R.id.tv_title)).setText("修改个性签名");
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.setText(MyApplication.getSharedPreferences().getString("autograph", ""));
        findViewById(R.id.tv_back).setOnClickListener(new ChangeSignActivity$1(this));
        findViewById(R.id.tv_save).setOnClickListener(new ChangeSignActivity$2(this));
    }

    /**
     * 提交新的个性签名，成功后保存并返回
     */
    private void submit() {
        String sign = et_content.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("autograph", sign);
        SendHttp.SendHttpRequest(this, "user.upd", params, false, null, new ChangeSignActivity$3(this, sign));
    }

    static void access$000(ChangeSignActivity activity) {
        activity.submit();
    }
}
