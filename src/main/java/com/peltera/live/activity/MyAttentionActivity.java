/*
 * Shows a paged, pull-to-refresh list of followed users and opens a profile dialog when a row is
 * tapped. getData records the requested page and sends "user.attention.list", and
 * MyAttentionPageResultListener receives the response. The static accessors at the end expose the
 * private fields to the separate listener classes, which share this activity's page counters, list
 * and adapter through them.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.customview.UserInfoDialog;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.entity.AttentionFansListEntity.AttentionFansList;
import com.peltera.live.utils.SendHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注：分页列出我关注的用户，点一行弹出他的资料卡
 */
public class MyAttentionActivity extends BaseActivity {
    private PullToRefreshListView lv_attention;
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    private AttentionFansListEntity attentionFansListEntity;
    /**
     * Shared with the dialog listeners, which look up entries by position only at click time, so
     * positions captured in showUserDialog must still be valid when a button is pressed.
     */
    private List<AttentionFansList> attentionList = new ArrayList<>();
    private int pageSize = 10;
    private AttentionFansListAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        findViewById(R.id.iv_back).setOnClickListener(new MyAttentionBackClickListener(this));
        lv_attention = (PullToRefreshListView) findViewById(R.id.lv_list);
        // BOTH enables pull-down and pull-up gestures, and MyAttentionRefreshListener handles each
        // of them.
        lv_attention.setMode(PullToRefreshBase.Mode.BOTH);
        lv_attention.setOnRefreshListener(new MyAttentionRefreshListener(this));
        // The first page is requested as soon as the screen is created.
        getData(1);
    }

    private void getData(int n) {
        // page is set before the request is sent, so it holds the requested page even if the
        // request fails.
        page = n;
        Map<String, String> params = new HashMap<>();
        // If no "uno" preference is stored, an empty string is sent.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(n));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "user.attention.list", params, false, null, new MyAttentionPageResultListener(this));
    }

    /** 第 i 个用户的资料卡 */
    private void showUserDialog(int i) {
        // i must be a valid position in attentionList, or get throws.
        AttentionFansList attentionFans = attentionList.get(i);
        UserInfoDialog dialog1 = new UserInfoDialog(this, R.style.Theme_dialog, attentionFans,
                new MyAttentionFollowClickListener(this), new MyAttentionChatClickListener(this, i), new MyAttentionBlacklistClickListener(this, i));
        // Only "Y" gives the blacklist button the label 取消拉黑. Any other ishei value, null
        // included, gives 拉黑, because the call is "Y".equals.
        dialog1.findViewById(R.id.ib_close).setOnClickListener(new MyAttentionDialogCloseListener(this, dialog1));
        ((Button) dialog1.findViewById(R.id.btn_blacklist)).setText("Y".equals(attentionFans.getIshei()) ? "取消拉黑" : "拉黑");
        dialog1.show();
    }

    static void getData(MyAttentionActivity activity, int n) {
        activity.getData(n);
    }

    static PullToRefreshListView getAttentionListView(MyAttentionActivity activity) {
        return activity.lv_attention;
    }

    static int getPage(MyAttentionActivity activity) {
        return activity.page;
    }

    /**
     * Post-increment returns the old value: with page 3 it returns 3 and leaves page at 4.
     */
    static int nextPage(MyAttentionActivity activity) {
        return activity.page++;
    }

    /**
     * Post-decrement likewise returns the value before the change: with page 4 it returns 4 and
     * leaves page at 3.
     */
    static int previousPage(MyAttentionActivity activity) {
        return activity.page--;
    }

    static int getPageTotal(MyAttentionActivity activity) {
        return activity.pageTotal;
    }

    /**
     * Returns the value just assigned, so a call can both store and read pageTotal.
     */
    static int setPageTotal(MyAttentionActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static AttentionFansListEntity getAttentionFansListEntity(MyAttentionActivity activity) {
        return activity.attentionFansListEntity;
    }

    static AttentionFansListEntity setAttentionFansListEntity(MyAttentionActivity activity, AttentionFansListEntity entity) {
        return activity.attentionFansListEntity = entity;
    }

    static List<AttentionFansList> getAttentionList(MyAttentionActivity activity) {
        return activity.attentionList;
    }

    static int getPageSize(MyAttentionActivity activity) {
        return activity.pageSize;
    }

    static AttentionFansListAdapter getAdapter(MyAttentionActivity activity) {
        return activity.adapter;
    }

    static AttentionFansListAdapter setAdapter(MyAttentionActivity activity, AttentionFansListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int getLastIndex(MyAttentionActivity activity) {
        return activity.lastIndex;
    }

    static int setLastIndex(MyAttentionActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    static void showUserDialog(MyAttentionActivity activity, int i) {
        activity.showUserDialog(i);
    }
}
