package com.peltera.live.activity;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.ChooseFansAdapter;
import com.peltera.live.entity.ChooseFansEntity;
import com.peltera.live.utils.SendHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择专属成员：勾选几个粉丝后确定，返回他们的 uno（"u1,u2,"，extra "uno"）
 */
public class ChooseFansActivity extends BaseActivity {
    private PullToRefreshListView lv_fans;
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    private ChooseFansEntity chooseFansEntity;
    private List<ChooseFansEntity.Result> fansList = new ArrayList<>();
    private int pageSize = 10;
    private ChooseFansAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_fans);
        findViewById(R.id.iv_back).setOnClickListener(new ChooseFansActivity$1(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new ChooseFansActivity$3(this));
        lv_fans = (PullToRefreshListView) findViewById(R.id.lv_list);
        lv_fans.setMode(PullToRefreshBase.Mode.BOTH);
        lv_fans.setOnRefreshListener(new ChooseFansActivity$2(this));
        getData(1);
    }

    private void getData(int n) {
        page = n;
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(n));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "user.fans.list", params, false, null, new ChooseFansActivity$4(this));
    }

    static void access$000(ChooseFansActivity activity, int n) {
        activity.getData(n);
    }

    static PullToRefreshListView access$100(ChooseFansActivity activity) {
        return activity.lv_fans;
    }

    static int access$200(ChooseFansActivity activity) {
        return activity.page;
    }

    static int access$208(ChooseFansActivity activity) {
        return activity.page++;
    }

    static int access$210(ChooseFansActivity activity) {
        return activity.page--;
    }

    static int access$300(ChooseFansActivity activity) {
        return activity.pageTotal;
    }

    static int access$302(ChooseFansActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static ChooseFansEntity access$400(ChooseFansActivity activity) {
        return activity.chooseFansEntity;
    }

    static ChooseFansEntity access$402(ChooseFansActivity activity, ChooseFansEntity entity) {
        return activity.chooseFansEntity = entity;
    }

    static List<ChooseFansEntity.Result> access$500(ChooseFansActivity activity) {
        return activity.fansList;
    }

    static int access$600(ChooseFansActivity activity) {
        return activity.pageSize;
    }

    static ChooseFansAdapter access$700(ChooseFansActivity activity) {
        return activity.adapter;
    }

    static ChooseFansAdapter access$702(ChooseFansActivity activity, ChooseFansAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int access$800(ChooseFansActivity activity) {
        return activity.lastIndex;
    }

    static int access$802(ChooseFansActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }
}
