/*
 * Searches users by the trimmed keyword and shows the results in a paged pull-to-refresh list. The
 * search button clears the old rows and calls getData(1), which stores the page and posts
 * user.search with the saved uno, the keyword, the page and the page size. SeekPageResultListener
 * receives the reply and, through the static accessors at the end, fills seekList, computes
 * pageTotal and creates or refreshes the adapter. Pulls on the list go to SeekRefreshListener, and
 * showUserDialog builds one row's dialog, whose chat and close listeners hold this activity. The
 * keyword must be set before getData runs, because every page request reads it.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.customview.UserInfoDialog;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.entity.AttentionFansListEntity.AttentionFansList;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索用户：按昵称或用户号分页查找，点一行弹出他的资料卡
 */
public class SeekActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_seek;
    private PullToRefreshListView lv_seek;
    /** 搜索的关键字 */
    private String keyword = "";
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    /**
     * Holds the last parsed search reply; the result listener stores it and then reads it back
     * through the static accessors.
     */
    private AttentionFansListEntity attentionFansListEntity;
    /**
     * The adapter is built on this same list instance, so the in-place clear and addAll show up
     * once notifyDataSetChanged runs.
     */
    private List<AttentionFansList> seekList = new ArrayList<>();
    /**
     * Sent as pagesize and also used as the divisor when pageTotal is computed.
     */
    private int pageSize = 10;
    /**
     * Stays null until the first page-1 reply that has rows, which is why onClick checks it before
     * notifying.
     */
    private AttentionFansListAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek);
        et_seek = (EditText) findViewById(R.id.et_seek);
        findViewById(R.id.btn_seek).setOnClickListener(this);
        lv_seek = (PullToRefreshListView) findViewById(R.id.lv_list);
        // BOTH lets a pull-down and a pull-up each reach the refresh listener.
        lv_seek.setMode(PullToRefreshBase.Mode.BOTH);
        lv_seek.setOnRefreshListener(new SeekRefreshListener(this));
    }

    /** 搜索：清掉上次的结果，从第一页找起 */
    @Override
    public void onClick(View v) {
        // Trimming makes input of only spaces count as empty, so it is rejected below without
        // sending a request.
        keyword = et_seek.getText().toString().trim();
        if (keyword.isEmpty()) {
            TipstUtils.show("请输入昵称或用户号");
            return;
        }
        // Old rows are removed and, if an adapter exists, the list is redrawn at once instead of
        // waiting for the reply.
        seekList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The empty view is attached only once a search runs, so the list does not show an empty
        // state before the first search.
        lv_seek.setEmptyView(findViewById(R.id.tv_empty));
        getData(1);
    }

    /**
     * page is set to n before sending so the reply handler reads the requested page through
     * getPage; for example, getData(1) makes it clear old rows and build a new adapter.
     */
    private void getData(int n) {
        page = n;
        Map<String, String> params = new HashMap<>();
        // The stored uno is sent, or an empty string if none is saved.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("keyword", keyword);
        params.put("currentPage", String.valueOf(n));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "user.search", params, false, null, new SeekPageResultListener(this));
    }

    /** 第 i 个用户的资料卡 */
    private void showUserDialog(int i) {
        // i must be within the current seekList; the chat listener keeps i and looks the row up
        // again on click.
        UserInfoDialog dialog1 = new UserInfoDialog(this, R.style.Theme_dialog, seekList.get(i),
                new SeekFollowClickListener(this), new SeekChatClickListener(this, i), null);
        dialog1.findViewById(R.id.ib_close).setOnClickListener(new SeekDialogCloseListener(this, dialog1));
        dialog1.findViewById(R.id.btn_blacklist).setVisibility(View.GONE);
        dialog1.show();
    }

    /**
     * These static methods let the listener classes in this package reach private state; each one
     * only forwards to a field or a private method, and each setter returns the value it assigned.
     */
    static void getData(SeekActivity activity, int n) {
        activity.getData(n);
    }

    static PullToRefreshListView getSeekListView(SeekActivity activity) {
        return activity.lv_seek;
    }

    static int getPage(SeekActivity activity) {
        return activity.page;
    }

    /**
     * Returns page before the increment: if page is 2, this returns 2 and leaves 3.
     */
    static int nextPage(SeekActivity activity) {
        return activity.page++;
    }

    /**
     * Returns page before the decrement: if page is 3, this returns 3 and leaves 2.
     */
    static int previousPage(SeekActivity activity) {
        return activity.page--;
    }

    static int getPageTotal(SeekActivity activity) {
        return activity.pageTotal;
    }

    static int setPageTotal(SeekActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static AttentionFansListEntity getAttentionFansListEntity(SeekActivity activity) {
        return activity.attentionFansListEntity;
    }

    static AttentionFansListEntity setAttentionFansListEntity(SeekActivity activity, AttentionFansListEntity entity) {
        return activity.attentionFansListEntity = entity;
    }

    static List<AttentionFansList> getSeekList(SeekActivity activity) {
        return activity.seekList;
    }

    static int getPageSize(SeekActivity activity) {
        return activity.pageSize;
    }

    static AttentionFansListAdapter getAdapter(SeekActivity activity) {
        return activity.adapter;
    }

    static AttentionFansListAdapter setAdapter(SeekActivity activity, AttentionFansListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int getLastIndex(SeekActivity activity) {
        return activity.lastIndex;
    }

    static int setLastIndex(SeekActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    static void showUserDialog(SeekActivity activity, int i) {
        activity.showUserDialog(i);
    }
}
