package com.peltera.live.activity;

/**
 * 观看直播，Intent 中 item 为直播（AttentionLiveListEntity.AttentionList），roomState 为房间状态；由观看流程填写
 */
public class LiveActivity extends BaseActivity {
}
