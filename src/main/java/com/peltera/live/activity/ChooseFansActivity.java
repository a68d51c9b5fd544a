/*
 * Loads the current user's fans from the server one page at a time into a pull-to-refresh list,
 * lets the user tick rows, and returns the ticked uno values to the caller. onCreate requests page
 * 1. Pulling down reloads page 1, and pulling up advances page and requests it while it does not
 * exceed pageTotal. FansPageResultListener parses each reply, appends its rows to fansList and
 * recomputes pageTotal, then builds the adapter on page 1 or refreshes it on later pages. The
 * nested listener classes are static and reach the activity's private state only through the
 * static accessor methods, so page, fansList and the adapter are shared among them.
 */
package com.peltera.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.ChooseFansAdapter;
import com.peltera.live.entity.ChooseFansEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择专属成员：勾选几个粉丝后确定，返回他们的 uno（"u1,u2,"，extra "uno"）
 */
public class ChooseFansActivity extends BaseActivity {
    /**
     * Pull-to-refresh wrapper; getRefreshableView gives the inner ListView that setSelection
     * scrolls.
     */
    private PullToRefreshListView lv_fans;
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    /**
     * Last parsed reply, replaced on each successful parse and read only inside
     * FansPageResultListener.handleResult.
     */
    private ChooseFansEntity chooseFansEntity;
    /**
     * Accumulates every loaded page and is the same list the adapter is built on, so clearing or
     * appending here changes what the adapter shows once notifyDataSetChanged runs.
     */
    private List<ChooseFansEntity.Result> fansList = new ArrayList<>();
    /**
     * Sent as the pagesize parameter and also used as the divisor for pageTotal, so changing it
     * changes both the request and the page count.
     */
    private int pageSize = 10;
    /**
     * Null until a reply with at least one row arrives while page is 1; the later-page branch of
     * handleResult relies on it already being set.
     */
    private ChooseFansAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_fans);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener(this));
        lv_fans = (PullToRefreshListView) findViewById(R.id.lv_list);
        // Mode BOTH enables both pull directions, and both are routed to FansRefreshListener.
        lv_fans.setMode(PullToRefreshBase.Mode.BOTH);
        lv_fans.setOnRefreshListener(new FansRefreshListener(this));
        getData(1);
    }

    private void getData(int currentPage) {
        // page is set before sending, so the reply handler's page checks refer to this request.
        page = currentPage;
        Map<String, String> params = new HashMap<>();
        // The stored uno of the logged-in user, or an empty string if none is stored.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pagesize", String.valueOf(pageSize));
        // The reply is delivered to a new FansPageResultListener bound to this activity.
        SendHttp.SendHttpRequest(this, "user.fans.list", params, false, null, new FansPageResultListener(this));
    }

    /**
     * Static bridges that let the static nested listener classes read and change the activity's
     * private fields.
     */
    static void getData(ChooseFansActivity activity, int currentPage) {
        activity.getData(currentPage);
    }

    static PullToRefreshListView getLvFans(ChooseFansActivity activity) {
        return activity.lv_fans;
    }

    static int getPage(ChooseFansActivity activity) {
        return activity.page;
    }

    /**
     * Post-increment: it returns the old page and leaves page one higher, so page 2 returns 2 and
     * becomes 3. Callers here ignore the returned value.
     */
    static int nextPage(ChooseFansActivity activity) {
        return activity.page++;
    }

    /**
     * Post-decrement mirror of nextPage: page 3 returns 3 and becomes 2.
     */
    static int previousPage(ChooseFansActivity activity) {
        return activity.page--;
    }

    static int getPageTotal(ChooseFansActivity activity) {
        return activity.pageTotal;
    }

    /**
     * Setters return the value just stored, as a Java assignment expression does.
     */
    static int setPageTotal(ChooseFansActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static ChooseFansEntity getChooseFansEntity(ChooseFansActivity activity) {
        return activity.chooseFansEntity;
    }

    static ChooseFansEntity setChooseFansEntity(ChooseFansActivity activity, ChooseFansEntity entity) {
        return activity.chooseFansEntity = entity;
    }

    static List<ChooseFansEntity.Result> getFansList(ChooseFansActivity activity) {
        return activity.fansList;
    }

    static int getPageSize(ChooseFansActivity activity) {
        return activity.pageSize;
    }

    static ChooseFansAdapter getAdapter(ChooseFansActivity activity) {
        return activity.adapter;
    }

    static ChooseFansAdapter setAdapter(ChooseFansActivity activity, ChooseFansAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int getLastIndex(ChooseFansActivity activity) {
        return activity.lastIndex;
    }

    static int setLastIndex(ChooseFansActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    public static class BackClickListener implements View.OnClickListener {
        public final ChooseFansActivity activity;

        public BackClickListener(ChooseFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Closes without setting a result here, so the caller gets the last result set, which
            // is RESULT_CANCELED unless something else was set.
            this.activity.finish();
        }
    }

    public static class FansRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        public final ChooseFansActivity activity;

        public FansRefreshListener(ChooseFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            // Pull-down always calls getData with 1.
            ChooseFansActivity.getData(this.activity, 1);
            // The spinner is stopped right after the request is sent, before its reply arrives;
            // the reply handler stops it again.
            ChooseFansActivity.getLvFans(this.activity).onRefreshComplete();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            // nextPage runs before the comparison below, so the comparison sees its effect.
            ChooseFansActivity.nextPage(this.activity);
            // Example: with pageTotal 3 and page 3 before the pull, page becomes 4, the check 3 >=
            // 4 fails, and no request is sent. pageTotal stays 0 until the first reply with rows,
            // so a pull-up before then sends nothing.
            if (ChooseFansActivity.getPageTotal(this.activity) >= ChooseFansActivity.getPage(this.activity)) {
                ChooseFansActivity.getData(this.activity, ChooseFansActivity.getPage(this.activity));
            } else {
                TipstUtils.show("嗨~别拉了，都已经见底了");
                ChooseFansActivity.getLvFans(this.activity).onRefreshComplete();
            }
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        public final ChooseFansActivity activity;

        public ConfirmClickListener(ChooseFansActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Collects ticked uno values in fansList order, each followed by a comma. Ticking the
            // rows for u1 and u3 gives "u1,u3,".
            String uno = "";
            for (int i = 0; i < ChooseFansActivity.getFansList(this.activity).size(); i++) {
                if (ChooseFansActivity.getFansList(this.activity).get(i).getChoose()) {
                    uno = uno + ChooseFansActivity.getFansList(this.activity).get(i).getUno() + ",";
                }
            }
            // With nothing chosen, the result is set to RESULT_CANCELED but the screen stays open.
            if (uno.equals("")) {
                TipstUtils.show("没有选到专属成员");
                this.activity.setResult(Activity.RESULT_CANCELED);
                return;
            }
            // The receiver must handle the trailing comma.
            this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("uno", uno));
            this.activity.finish();
        }
    }

    public static class FansPageResultListener implements SendHttp.ResultListener {
        public final ChooseFansActivity activity;

        public FansPageResultListener(ChooseFansActivity activity) {
            this.activity = activity;
        }

        /**
         * Each of the four early exits (empty reply, no rows, success false, exception) calls
         * previousPage exactly once.
         */
        @Override
        public void handleResult(String result) {
            // An empty response calls previousPage and ends the refresh, so the list stays as it was.
            if (result == null || result.equals("")) {
                ChooseFansActivity.previousPage(this.activity);
                ChooseFansActivity.getLvFans(this.activity).onRefreshComplete();
                return;
            }
            // Stops the refresh indicator before parsing, so it ends whether or not the reply is
            // usable.
            ChooseFansActivity.getLvFans(this.activity).onRefreshComplete();
            try {
                // A parse failure, like any other exception in this block, ends in the catch
                // below.
                ChooseFansActivity.setChooseFansEntity(this.activity, GsonUtils.fromJson(result, ChooseFansEntity.class));
                if (ChooseFansActivity.getChooseFansEntity(this.activity).getSuccess()) {
                    if (ChooseFansActivity.getChooseFansEntity(this.activity).getResult().size() > 0) {
                        // When getPage is 1, getFansList is cleared first so a reload replaces the
                        // list rather than appending to it.
                        if (ChooseFansActivity.getPage(this.activity) == 1 && ChooseFansActivity.getFansList(this.activity) != null) {
                            ChooseFansActivity.getFansList(this.activity).clear();
                        }
                        ChooseFansActivity.getFansList(this.activity).addAll(ChooseFansActivity.getChooseFansEntity(this.activity).getResult());
                        // Rows in this reply alone, not in the whole list.
                        int size = ChooseFansActivity.getChooseFansEntity(this.activity).getResult().size();
                        // Ceiling division: rowCount 25 with getPageSize 10 stores 3; rowCount 20
                        // stores 2.
                        if (ChooseFansActivity.getChooseFansEntity(this.activity).getRowCount() % ChooseFansActivity.getPageSize(this.activity) == 0) {
                            ChooseFansActivity.setPageTotal(this.activity, ChooseFansActivity.getChooseFansEntity(this.activity).getRowCount() / ChooseFansActivity.getPageSize(this.activity));
                        } else {
                            ChooseFansActivity.setPageTotal(this.activity, (ChooseFansActivity.getChooseFansEntity(this.activity).getRowCount() / ChooseFansActivity.getPageSize(this.activity)) + 1);
                        }
                        // When getPage is above 1, the existing adapter is refreshed instead of
                        // being replaced.
                        if (ChooseFansActivity.getPage(this.activity) > 1) {
                            ChooseFansActivity.getAdapter(this.activity).notifyDataSetChanged();
                            ChooseFansActivity.getLvFans(this.activity).onRefreshComplete();
                            // getLastIndex still holds the value stored by the previous response here,
                            // because setLastIndex runs after this.
                            if (size == 1) {
                                // Example: if the list held 10 rows, lastIndex is 9; a one-row
                                // page brings it to 11 rows and the list selects position 8.
                                ChooseFansActivity.getLvFans(this.activity).getRefreshableView().setSelection(ChooseFansActivity.getLastIndex(this.activity) - 1);
                            }
                            // Records the index of the last row now in the adapter, so 11 rows
                            // store 10 for the next page's scroll.
                            ChooseFansActivity.setLastIndex(this.activity, ChooseFansActivity.getAdapter(this.activity).getCount() - 1);
                            return;
                        }
                        // Otherwise a new adapter is built on the accumulated list and the item
                        // listener is attached.
                        ChooseFansActivity.setAdapter(this.activity, new ChooseFansAdapter(this.activity, ChooseFansActivity.getFansList(this.activity)));
                        ChooseFansActivity.getLvFans(this.activity).setAdapter(ChooseFansActivity.getAdapter(this.activity));
                        // The item listener is given this result listener only to reach its
                        // activity field.
                        ChooseFansActivity.getLvFans(this.activity).setOnItemClickListener(new FansItemClickListener(this));
                        ChooseFansActivity.setLastIndex(this.activity, ChooseFansActivity.getAdapter(this.activity).getCount() - 1);
                        return;
                    }
                    // An empty page was not loaded, so the next pull-up asks for it again.
                    ChooseFansActivity.previousPage(this.activity);
                    return;
                }
                // Reached only when success is false; the page was not loaded either.
                ChooseFansActivity.previousPage(this.activity);
                TipstUtils.show("获取数据失败");
            } catch (Exception e) {
                // An unreadable reply is a failure too.
                ChooseFansActivity.previousPage(this.activity);
                TipstUtils.show("获取数据失败");
            }
        }
    }

    public static class FansItemClickListener implements AdapterView.OnItemClickListener {
        public final FansPageResultListener resultListener;

        public FansItemClickListener(FansPageResultListener resultListener) {
            this.resultListener = resultListener;
        }

        /**
         * The list's header takes position 0, so row position flips the choose flag of item position - 1 of
         * getFansList, the rows shown.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            ChooseFansActivity.getFansList(this.resultListener.activity).get(position - 1).setChoose(!ChooseFansActivity.getFansList(this.resultListener.activity).get(position - 1).getChoose());
            // Flipping the flag changes the same Result object the adapter was given through
            // fansList, so notifyDataSetChanged redraws its tick.
            ChooseFansActivity.getAdapter(this.resultListener.activity).notifyDataSetChanged();
        }
    }
}
