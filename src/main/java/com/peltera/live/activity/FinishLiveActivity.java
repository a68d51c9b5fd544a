package com.peltera.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peltera.live.R;
import com.peltera.live.entity.EndLiveData;
import com.peltera.live.utils.DateUtils;
import com.peltera.live.utils.SendHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 直播结束：在服务器结束直播（live.end），显示直播时长、人气和收到的礼物
 */
public class FinishLiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_live);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Date initTime;
        try {
            // initTime 是 Date.toString() 的格式
            initTime = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(getIntent().getStringExtra("initTime"));
        } catch (ParseException | NullPointerException e) {
            initTime = new Date();
        }
        long min = DateUtils.getTwoMin(initTime, new Date());
        showResult(null, min);
        Map<String, String> params = new HashMap<>();
        params.put("liveId", getIntent().getStringExtra("liveId"));
        SendHttp.SendHttpRequest(this, "live.end", params, false, null, new FinishLiveActivity$1(this, min));
    }

    private void showResult(EndLiveData.EndLive result, long min) {
        ((TextView) findViewById(R.id.tv_live_time)).setText(min + "分钟");
        if (result != null) {
            ((TextView) findViewById(R.id.tv_popular)).setText(String.valueOf(result.getPopular()));
            ((TextView) findViewById(R.id.tv_income)).setText(result.getIncome() + "元");
        }
    }

    static void access$000(FinishLiveActivity activity, EndLiveData.EndLive result, long min) {
        activity.showResult(result, min);
    }
}
