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
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        ((TextView) findViewById(R.id.tv_title)).setText("修改昵称");
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.setText(MyApplication.getSharedPreferences().getString("nick", ""));
        findViewById(R.id.tv_back).setOnClickListener(new ChangeNickNameActivity$1(this));
        findViewById(R.id.tv_save).setOnClickListener(new ChangeNickNameActivity$2(this));
    }

    /**
     * 提交新昵称，成功后保存并返回
     */
    private void submit() {
        String nickName = et_content.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("nick", nickName);
        SendHttp.SendHttpRequest(this, "user.upd", params, false, null, new ChangeNickNameActivity$3(this, nickName));
    }

    static void access$000(ChangeNickNameActivity activity) {
        activity.submit();
    }
}
