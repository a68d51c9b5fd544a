package com.peltera.live.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.peltera.live.MyApplication;
import com.peltera.live.R;

/**
 * 设置：接收私信、开播提醒
 */
public class SettingsActivity extends BaseActivity {
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        SharedPreferences sp = MyApplication.getSharedPreferences();
        editor = sp.edit();
        CompoundButton receptionPrivate = (CompoundButton) findViewById(R.id.sw_reception_private);
        receptionPrivate.setChecked(sp.getBoolean("reception_private", true));
        receptionPrivate.setOnCheckedChangeListener(new SettingsActivity$2(this));
        CompoundButton liveRemind = (CompoundButton) findViewById(R.id.sw_live_remind);
        liveRemind.setChecked(sp.getBoolean("live_remind", true));
        liveRemind.setOnCheckedChangeListener(new SettingsActivity$3(this));
        findViewById(R.id.tv_back).setOnClickListener(new SettingsActivity$1(this));
    }

    static SharedPreferences.Editor access$000(SettingsActivity activity) {
        return activity.editor;
    }
}
