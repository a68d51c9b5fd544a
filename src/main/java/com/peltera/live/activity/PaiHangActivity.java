package com.peltera.live.activity;

import android.os.Bundle;

import com.peltera.live.R;

/**
 * 排行榜
 */
public class PaiHangActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_hang);
        findViewById(R.id.iv_back).setOnClickListener(new PaiHangActivity$1(this));
    }
}
