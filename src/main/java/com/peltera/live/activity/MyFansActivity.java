/*
 * Lists the signed-in user's fans a page at a time in a pull-to-refresh list, and opens a profile
 * dialog for a tapped row. getData records the requested page and sends the fans request.
 * PageResultListener parses the reply and fills the shared fansList. On page 1 it builds the
 * adapter; on later pages it refreshes it. When a page fails it rolls page back. The nested
 * listener classes reach the activity's private state only through the static accessors, and the
 * dialog's chat and blacklist listeners act on the fansList entry at the tapped row's index.
 */
package com.peltera.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.customview.UserInfoDialog;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.entity.AttentionFansListEntity.AttentionFansList;
import com.peltera.live.utils.Common;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的粉丝：分页列出关注我的用户，点一行弹出他的资料卡
 */
public class MyFansActivity extends BaseActivity {
    /**
     * Header-plus-list view whose pull-down and pull-up gestures both drive paging.
     */
    private PullToRefreshListView lv_fans;
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    /**
     * Last parsed reply; PageResultListener reads its result list and row count right after
     * storing it.
     */
    private AttentionFansListEntity attentionFansListEntity;
    /**
     * Single list object for the whole activity, handed to the adapter on page 1, so later addAll
     * and clear calls show up after notifyDataSetChanged.
     */
    private List<AttentionFansList> fansList = new ArrayList<>();
    /**
     * Rows asked for per request, and the divisor when pageTotal is derived from the row count.
     */
    private int pageSize = 10;
    /**
     * Null until the first non-empty page-1 reply builds it; the later-page branch of handleResult
     * depends on it existing.
     */
    private AttentionFansListAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        lv_fans = (PullToRefreshListView) findViewById(R.id.lv_list);
        // BOTH turns on pull-down and pull-up, which arrive as onPullDownToRefresh and
        // onPullUpToRefresh in ListRefreshListener.
        lv_fans.setMode(PullToRefreshBase.Mode.BOTH);
        lv_fans.setOnRefreshListener(new ListRefreshListener(this));
        // First load is page 1, which takes the branch that creates the adapter and the row click
        // listener.
        getData(1);
    }

    /**
     * Stores n in page before sending, so PageResultListener can tell a first-page reload (clear,
     * then rebuild) from a later page (append). The request carries the stored uno, or an empty
     * string when none is saved.
     */
    private void getData(int n) {
        page = n;
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(n));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "user.fans.list", params, false, null, new PageResultListener(this));
    }

    /** 第 i 个用户的资料卡 */
    private void showUserDialog(int i) {
        // i must be a valid index into fansList; RowClickListener supplies it.
        AttentionFansList attentionFans = fansList.get(i);
        // Chat and blacklist listeners get the same index, so they act on the fan shown in this
        // dialog.
        UserInfoDialog dialog1 = new UserInfoDialog(this, R.style.Theme_dialog, attentionFans,
                new FollowClickListener(this), new ChatClickListener(this, i), new BlacklistClickListener(this, i));
        // The close button dismisses only this dialog. On the next line, the blacklist button
        // label comes from getIshei: "Y" gives the undo label, and any other value gives the plain
        // label.
        dialog1.findViewById(R.id.ib_close).setOnClickListener(new DialogCloseListener(this, dialog1));
        ((Button) dialog1.findViewById(R.id.btn_blacklist)).setText("Y".equals(attentionFans.getIshei()) ? "取消拉黑" : "拉黑");
        dialog1.show();
    }

    /**
     * Static bridges follow: each takes the activity as its first argument and reads or writes one
     * of its fields.
     */
    static void getData(MyFansActivity activity, int n) {
        activity.getData(n);
    }

    static PullToRefreshListView getFansListView(MyFansActivity activity) {
        return activity.lv_fans;
    }

    static int getPage(MyFansActivity activity) {
        return activity.page;
    }

    /**
     * Returns the value before the increment; callers here ignore it and read getPage afterwards.
     */
    static int nextPage(MyFansActivity activity) {
        return activity.page++;
    }

    /**
     * Like nextPage, returns the old value; callers use only the side effect.
     */
    static int previousPage(MyFansActivity activity) {
        return activity.page--;
    }

    static int getPageTotal(MyFansActivity activity) {
        return activity.pageTotal;
    }

    static int setPageTotal(MyFansActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static AttentionFansListEntity getAttentionFansListEntity(MyFansActivity activity) {
        return activity.attentionFansListEntity;
    }

    static AttentionFansListEntity setAttentionFansListEntity(MyFansActivity activity, AttentionFansListEntity entity) {
        return activity.attentionFansListEntity = entity;
    }

    static List<AttentionFansList> getFansList(MyFansActivity activity) {
        return activity.fansList;
    }

    static int getPageSize(MyFansActivity activity) {
        return activity.pageSize;
    }

    static AttentionFansListAdapter getAdapter(MyFansActivity activity) {
        return activity.adapter;
    }

    static AttentionFansListAdapter setAdapter(MyFansActivity activity, AttentionFansListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int getLastIndex(MyFansActivity activity) {
        return activity.lastIndex;
    }

    static int setLastIndex(MyFansActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    static void showUserDialog(MyFansActivity activity, int i) {
        activity.showUserDialog(i);
    }

    /**
     * Back arrow in the header: closes the screen.
     */
    public static class BackClickListener implements View.OnClickListener {
        public final MyFansActivity activity;

        public BackClickListener(final MyFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            activity.finish();
        }
    }

    /**
     * Handles both pull gestures set up by Mode.BOTH in onCreate.
     */
    public static class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        public final MyFansActivity activity;

        public ListRefreshListener(final MyFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
            // Asking for page 1 sets page to 1, so handleResult clears fansList before adding the
            // fresh rows.
            MyFansActivity.getData(activity, 1);
            MyFansActivity.getFansListView(activity).onRefreshComplete();
        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
            // nextPage runs before the check, so the comparison sees the new value. If getPageTotal is
            // below it, nothing loads and the indicator stops here.
            MyFansActivity.nextPage(activity);
            // Example: page 2 and pageTotal 5 become page 3, and 5 >= 3 loads page 3. From page 5
            // the check sees 6, so the tip is shown instead.
            if (MyFansActivity.getPageTotal(activity) >= MyFansActivity.getPage(activity)) {
                MyFansActivity.getData(activity, MyFansActivity.getPage(activity));
                return;
            }
            TipstUtils.show("嗨~别拉了，都已经见底了");
            MyFansActivity.getFansListView(activity).onRefreshComplete();
        }
    }

    public static class PageResultListener implements SendHttp.ResultListener {
        public final MyFansActivity activity;

        public PageResultListener(final MyFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleResult(final String json) {
            // A null or empty response applies previousPage and stops the indicator, so the list does
            // not stay in its refreshing state.
            if (json == null || json.isEmpty()) {
                MyFansActivity.previousPage(activity);
                MyFansActivity.getFansListView(activity).onRefreshComplete();
                return;
            }
            // Any non-empty reply ends the refreshing state before parsing, whatever the outcome.
            MyFansActivity.getFansListView(activity).onRefreshComplete();
            try {
                // Parses the whole reply into the entity and stores it on the activity for the
                // checks below.
                MyFansActivity.setAttentionFansListEntity(activity, GsonUtils.fromJson(json, AttentionFansListEntity.class));
                if (MyFansActivity.getAttentionFansListEntity(activity).getSuccess()) {
                    // A successful reply with no rows skips this block and reaches previousPage
                    // below.
                    if (MyFansActivity.getAttentionFansListEntity(activity).getResult().size() > 0) {
                        // When getPage is 1, the held list is cleared first, so a reload replaces
                        // the rows instead of appending them again.
                        if (MyFansActivity.getPage(activity) == 1 && MyFansActivity.getFansList(activity) != null) {
                            MyFansActivity.getFansList(activity).clear();
                        }
                        MyFansActivity.getFansList(activity).addAll(MyFansActivity.getAttentionFansListEntity(activity).getResult());
                        final int size = MyFansActivity.getAttentionFansListEntity(activity).getResult().size();
                        // total page count, rounded up
                        if (MyFansActivity.getAttentionFansListEntity(activity).getRowCount() % MyFansActivity.getPageSize(activity) == 0) {
                            MyFansActivity.setPageTotal(activity, MyFansActivity.getAttentionFansListEntity(activity).getRowCount() / MyFansActivity.getPageSize(activity));
                        }
                        else {
                            // For example, 45 rows with getPageSize of 10 give 45 / 10 + 1 = 5. With 40
                            // rows, the branch above gives 4.
                            MyFansActivity.setPageTotal(activity, MyFansActivity.getAttentionFansListEntity(activity).getRowCount() / MyFansActivity.getPageSize(activity) + 1);
                        }
                        // Later pages reuse the adapter built on page 1. Because it wraps
                        // fansList, the appended rows only need notifyDataSetChanged.
                        if (MyFansActivity.getPage(activity) > 1) {
                            MyFansActivity.getAdapter(activity).notifyDataSetChanged();
                            MyFansActivity.getFansListView(activity).onRefreshComplete();
                            if (size == 1) {
                                // Example: 20 rows shown makes lastIndex 19. If page 3 brings just
                                // one row, the selection moves to position 18.
                                MyFansActivity.getFansListView(activity).getRefreshableView().setSelection(MyFansActivity.getLastIndex(activity) - 1);
                            }
                            // getLastIndex keeps the adapter's last index, which the next single-row
                            // load uses for setSelection.
                            MyFansActivity.setLastIndex(activity, MyFansActivity.getAdapter(activity).getCount() - 1);
                            return;
                        }
                        // A first-page reply, whether the initial load or a pull-down, builds a
                        // new adapter over fansList and attaches it.
                        MyFansActivity.setAdapter(activity, new AttentionFansListAdapter(activity, MyFansActivity.getFansList(activity)));
                        MyFansActivity.getFansListView(activity).setAdapter(MyFansActivity.getAdapter(activity));
                        // RowClickListener keeps this result listener and reaches the activity
                        // through its activity field.
                        MyFansActivity.getFansListView(activity).setOnItemClickListener(new RowClickListener(this));
                        // Seeds lastIndex so the first later-page load has a value. Example: 10
                        // rows give 9.
                        MyFansActivity.setLastIndex(activity, MyFansActivity.getAdapter(activity).getCount() - 1);
                        return;
                    }
                }
                else {
                    TipstUtils.show("获取数据失败");
                }
                // An empty or failed page was not loaded, so the next pull-up asks for it again.
                MyFansActivity.previousPage(activity);
            }
            catch (Exception ex) {
                // An unreadable reply is a failure too.
                MyFansActivity.previousPage(activity);
                TipstUtils.show("获取数据失败");
            }
        }
    }

    /**
     * Maps a tapped list row to the matching fansList entry and opens its dialog.
     */
    public static class RowClickListener implements AdapterView.OnItemClickListener {
        public final PageResultListener resultListener;

        public RowClickListener(final PageResultListener resultListener) {
            this.resultListener = resultListener;
        }

        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            // The list's header takes position 0, so row position is item position - 1.
            MyFansActivity.showUserDialog(resultListener.activity, position - 1);
        }
    }

    /**
     * Holds the dialog it closes; one instance is made per dialog in showUserDialog.
     */
    public static class DialogCloseListener implements View.OnClickListener {
        public final MyFansActivity activity;
        public final Dialog dialog;

        public DialogCloseListener(final MyFansActivity activity, final Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(final View view) {
            this.dialog.dismiss();
        }
    }

    public static class FollowClickListener implements View.OnClickListener {
        public final MyFansActivity activity;

        public FollowClickListener(final MyFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
        }
    }

    /**
     * Index is fixed when the dialog is built, so the chat opens for the fan that was tapped.
     */
    public static class ChatClickListener implements View.OnClickListener {
        public final MyFansActivity activity;
        public final int index;

        public ChatClickListener(final MyFansActivity activity, final int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(final View view) {
            // Opens a chat with the fan at index, using Common.getEaseIdFromUno on its uno. The index
            // must still exist in getFansList when clicked.
            activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("userId", Common.getEaseIdFromUno(MyFansActivity.getFansList(activity).get(index).getUno())).putExtra("ChatUserNick", MyFansActivity.getFansList(activity).get(index).getNick()));
        }
    }

    /**
     * Toggles the blacklist state of the fan at index on the server; the local flag changes only
     * once the reply confirms it.
     */
    public static class BlacklistClickListener implements View.OnClickListener {
        public final MyFansActivity activity;
        public final int index;

        public BlacklistClickListener(final MyFansActivity activity, final int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(final View view) {
            final Map<String, String> params = new HashMap<String, String>();
            params.put("blackUno", MyFansActivity.getFansList(activity).get(index).getUno());
            params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
            // A flag of "N" sends type "1"; any other value sends type "2".
            if (MyFansActivity.getFansList(activity).get(index).getIshei().equals("N")) {
                params.put("type", "1");
            }
            else {
                params.put("type", "2");
            }
            // Passes itself and the clicked button, so the reply handler updates the same fansList
            // entry and relabels that button.
            SendHttp.SendHttpRequest(activity, "user.blacklist", params, false, null, new BlacklistResultListener(this, view));
        }
    }

    public static class BlacklistResultListener implements SendHttp.ResultListener {
        public final BlacklistClickListener clickListener;
        public final View view;

        public BlacklistResultListener(final BlacklistClickListener clickListener, final View view) {
            this.clickListener = clickListener;
            this.view = view;
        }

        @Override
        public void handleResult(final String response) {
            try {
                // A reply without success true leaves the flag and label as they were. Malformed
                // JSON is only printed.
                if (new JSONObject(response).getBoolean("success")) {
                    // The flag still holds the value sent with the request, so reading it tells
                    // which way to flip it: "N" to "Y", otherwise to "N".
                    if (MyFansActivity.getFansList(clickListener.activity).get(clickListener.index).getIshei().equals("N")) {
                        MyFansActivity.getFansList(clickListener.activity).get(clickListener.index).setIshei("Y");
                        ((Button)view).setText("取消拉黑");
                        return;
                    }
                    MyFansActivity.getFansList(clickListener.activity).get(clickListener.index).setIshei("N");
                    ((Button)view).setText("拉黑");
                }
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static class UnfollowResultListener implements SendHttp.ResultListener {
        public final MyFansActivity activity;
        public final View view;
        public final int index;

        public UnfollowResultListener(final MyFansActivity activity, final View view, final int index) {
            this.activity = activity;
            this.view = view;
            this.index = index;
        }

        @Override
        public void handleResult(final String response) {
            if (response == null || response.isEmpty()) {
                return;
            }
            try {
                // A reply that reports failure shows its message and changes nothing.
                final JSONObject result = new JSONObject(response);
                if (!result.getBoolean("success")) {
                    TipstUtils.show(result.getString("msg"));
                    return;
                }
                ((Button)view.findViewById(R.id.btn_attention)).setText("关注");
                // This changes the entry at index in getFansList, the rows shown, then refreshes the
                // adapter. Exceptions are ignored without notice.
                MyFansActivity.getFansList(activity).get(index).setIsfollow("N");
                MyFansActivity.getAdapter(activity).notifyDataSetChanged();
                TipstUtils.show("已取消关注");
            }
            catch (Exception ex) {}
        }
    }

    public static class FollowResultListener implements SendHttp.ResultListener {
        public final MyFansActivity activity;

        public FollowResultListener(final MyFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleResult(final String response) {
            // A non-empty response shows the success message, or the server's message when it reports
            // failure.
            if (response == null || response.isEmpty()) {
                return;
            }
            try {
                final JSONObject result = new JSONObject(response);
                TipstUtils.show(result.getBoolean("success") ? "关注成功" : result.getString("msg"));
            }
            catch (Exception ex) {}
        }
    }
}
