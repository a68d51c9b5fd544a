/*
 * Shows a pull-to-refresh list of live entries loaded page by page through the "live.list"
 * request, ten rows per page. onViewCreated sets up the list once and loads page 1. Pulling down
 * reloads page 1, and pulling up advances index and loads the next page while it stays within
 * pageTotal. getData's reply callback shares index, pageTotal, attentionlist and myAdapter with
 * these listeners: page 1 clears the list and builds a new adapter, and later pages append rows
 * and notify the existing one.
 */
package com.peltera.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.activity.BaseActivity;
import com.peltera.live.activity.MainActivity;
import com.peltera.live.adapter.CommonAdapter;
import com.peltera.live.entity.AttentionLiveListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExclusiveFragment extends BaseFragment{
    /**
     * Set after the first setup, so later onViewCreated calls skip it.
     */
    private boolean init;
    int current;
    /**
     * Last page asked for. getData(1) resets it to 1, and a failed reply steps it back.
     */
    int index=1;
    /**
     * Position of the adapter's last row after each load, used to place the list when a page
     * brings a single row.
     */
    int currentTag;
    private boolean isRefresh;
    /**
     * Number of pages, derived from the server's row count in the reply callback.
     */
    int pageTotal;

    PullToRefreshListView lv_refresh;
    CommonAdapter myAdapter;
    List<AttentionLiveListEntity.AttentionList> attentionlist;
    AttentionLiveListEntity attentionLiveListEntity;
    public ExclusiveFragment() {
        current = 10;// 页容量
        currentTag = 0;
    }

    @Override
    public int getChildLayoutRes() {
        return R.layout.fragment_exclusive;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(!init){
            lv_refresh = (PullToRefreshListView) view.findViewById(R.id.lv_refresh);
            ListView lv = lv_refresh.getRefreshableView();
            lv.setDivider(getResources().getDrawable(R.color.activity_bg));
            lv.setDividerHeight(BaseActivity.dip2px(getActivity(), 8));
            lv_refresh.setMode(PullToRefreshBase.Mode.BOTH);
            attentionLiveListEntity=new AttentionLiveListEntity();
            attentionlist=new ArrayList<AttentionLiveListEntity.AttentionList>();
            lv_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    getData(1);
                    lv_refresh.onRefreshComplete();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Incremented before the check. With pageTotal 3 and index 3, a pull-up makes
                    // index 4, which fails the check, so only the tip is shown.
                    index++;
                    if(pageTotal>=index){
                        getData(index);
                    }else{
                        TipstUtils.show("嗨~别拉了，都已经见底了");
                        lv_refresh.onRefreshComplete();
                    }

                }
            });
            getData(1);
            init=true;
        }
    }
    /**
     * A pageNum of 1 resets index, so the reply replaces the list instead of appending to it.
     */
    final void getData(final int pageNum){
        if(pageNum==1){
            index=1;
            isRefresh=true;
        }else {
            isRefresh=false;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagesize", current+"");
        params.put("currentPage", pageNum+"");
        params.put("bs","4");
        // Falls back to "1" when no "uno" value is stored.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", "1"));
        SendHttp.SendHttpRequest(getActivity(), "live.list", params, false, null, new SendHttp.ResultListener() {

            @Override
            public void handleResult(String result) {
                if(result==null||result.isEmpty()){
                    // Undoes the pull-up's increment.
                    index-=1;
                    lv_refresh.onRefreshComplete();
                }else{
                    lv_refresh.onRefreshComplete();
                    try {
                        attentionLiveListEntity = GsonUtils.fromJson(result, AttentionLiveListEntity.class);
                        if (attentionLiveListEntity.getSuccess()) {
                            // A successful reply with no rows changes nothing here, and index
                            // keeps its advanced value.
                            if (attentionLiveListEntity.getResult().size() > 0) {
                                // Clearing only on the first page lets a pull-down refresh replace
                                // the old rows.
                                if (index == 1 && attentionlist != null) {
                                    attentionlist.clear();
                                }
                                attentionlist.addAll(attentionLiveListEntity.getResult());
                                int resultCount = attentionLiveListEntity.getResult().size();
                                // Ceiling division. A row count of 25 gives 25 % 10 = 5, so 25 /
                                // 10 + 1 = 3 pages, and a row count of 20 gives exactly 2.
                                if (attentionLiveListEntity.getRowCount() % current == 0) {
                                    pageTotal = attentionLiveListEntity.getRowCount() / current;
                                } else {
                                    pageTotal = attentionLiveListEntity.getRowCount() / current + 1;
                                }
                                // Later pages reuse the adapter built for page 1, so only a data
                                // change notice is needed.
                                if (index > 1) {
                                    myAdapter.notifyDataSetChanged();
                                    lv_refresh.onRefreshComplete();
                                    if (resultCount == 1) {
                                        // currentTag still holds the last position before this
                                        // page. With 20 old rows it is 19, so the list selects row
                                        // 18.
                                        lv_refresh.getRefreshableView().setSelection(currentTag - 1);
                                    }
                                    currentTag = myAdapter.getCount() - 1;
                                } else {
                                    myAdapter = new CommonAdapter(getActivity(), attentionlist);
                                    lv_refresh.setAdapter(myAdapter);
                                    // Click positions count the list's header row first, so
                                    // position - 1 indexes attentionlist.
                                    lv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            ((MainActivity) getActivity()).toWatchLive(attentionlist.get(position - 1));
                                        }
                                    });
                                    // Recorded so the next page can place the list relative to
                                    // this one.
                                    currentTag = myAdapter.getCount() - 1;
                                }
                            }
                        } else {
                            // A failed page is asked for again by the next pull-up, as after an
                            // empty response.
                            index-=1;
                            TipstUtils.show("获取数据失败");
                        }
                    }
                    catch (Exception e){
                        // So is a page whose reply cannot be parsed.
                        index-=1;
                    }
                }

            }
        });
    }

}
