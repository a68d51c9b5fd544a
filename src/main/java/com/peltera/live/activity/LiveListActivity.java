/*
 * Shows a HotFragment inside a FrameLayout built in code, with no layout file.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.peltera.live.R;
import com.peltera.live.fragment.HotFragment;

/**
 * 直播列表
 */
public class LiveListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The container needs this id, because the transaction below finds its host view by
        // R.id.fl_content.
        content.setId(R.id.fl_content);
        setContentView(content);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new HotFragment()).commit();
    }
}
