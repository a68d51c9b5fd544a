/*
 * Hands the Intent's "item" extra to MainActivity.toWatchLive, then finishes at once, so this
 * activity shows no screen of its own.
 */
package com.peltera.live.activity;

import android.os.Bundle;

import com.peltera.live.entity.AttentionLiveListEntity;

/**
 * 观看直播，Intent 中 item 为直播（AttentionLiveListEntity.AttentionList），roomState 为房间状态：与主页的其他列表一样进入直播间
 */
public class LiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.toWatchLive(this, null, (AttentionLiveListEntity.AttentionList) getIntent().getSerializableExtra("item"));
        // Runs right after the hand-off, so this activity does not stay on the back stack.
        finish();
    }
}
