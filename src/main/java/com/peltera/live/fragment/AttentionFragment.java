/*
 * Shows a paged list of live entries in a pull-to-refresh list and opens one when its row is
 * tapped. Setup and the load of page 1 run on the first view creation. After that, pulling down
 * reloads page 1 and pulling up asks for the next page while index stays within pageTotal. getData
 * sends the page request, and its callback clears or appends attentionlist, works out pageTotal
 * from the row count, and then either builds the adapter (page 1) or refreshes it. The pull
 * handlers and the callback share index, and the callback steps it back when a page fails.
 */
package com.peltera.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.activity.BaseActivity;
import com.peltera.live.activity.MainActivity;
import com.peltera.live.adapter.CommonAdapter;
import com.peltera.live.entity.AttentionLiveListEntity;
import com.peltera.live.entity.AttentionLiveListEntity.AttentionList;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.SendHttp.ResultListener;
import com.peltera.live.utils.TipstUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionFragment extends BaseFragment {

	PullToRefreshListView lv_attention;
	AttentionLiveListEntity attentionLiveListEntity;
	List<AttentionList> attentionlist;
	CommonAdapter myAdapter;
	/**
	 * Page last asked for; a pull-up raises it before the request, and a failed reply lowers it
	 * again.
	 */
	int index = 1; // 页码索引
	int current = 10; // 每页10条
	int pageTotal; // 页总数
	/**
	 * Set to the last adapter position after each load; a later page of one item scrolls to
	 * currentTag - 1.
	 */
	int currentTag = 0; // 当前列表最后一项的位置
	private boolean init; //判断是否已经加载完毕
	private boolean isRefresh;

	@Override
	public int getChildLayoutRes() {
		return R.layout.activity_attention;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The guard limits setup and the first load to the first call, so the list and listeners
		// are not built twice.
		if (!init) {
			lv_attention = (PullToRefreshListView) view
					.findViewById(R.id.lv_attention);
			ListView lv = lv_attention.getRefreshableView();
			lv.setDivider(getResources().getDrawable(R.drawable.bg_texts));
			lv.setDividerHeight(BaseActivity.dip2px(getActivity(), 8));
			lv_attention.setMode(Mode.BOTH);
			attentionLiveListEntity = new AttentionLiveListEntity();
			attentionlist = new ArrayList<AttentionList>();
			lv_attention.setOnRefreshListener(new OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					getData(1);
					// Stops the spinner at once, before the reply arrives; the callback stops it
					// again.
					lv_attention.onRefreshComplete();
				}

				@Override
				public void onPullUpToRefresh(
						PullToRefreshBase<ListView> refreshView) {

					// index rises even when no page is fetched; pageTotal is 0 until the first
					// successful reply, so an early pull-up only shows the tip.
					index++;
					if (pageTotal >= index) {
						getData(index);
					} else {
						TipstUtils.show("嗨~别拉了，都已经见底了");
						lv_attention.onRefreshComplete();
					}
					
				}

			});
			getData(1);
			init = true;
		}
	}

	//参数:页码
	final void getData(int pageNum) {

		// Page 1 resets index so the callback treats the reply as a fresh list.
		if (pageNum == 1) {
			index = 1;
			isRefresh = true;
		} else {
			isRefresh = false;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("pagesize", current + "");
		params.put("currentPage", pageNum + "");
		params.put("bs", "3");
		params.put("uno",MyApplication.getSharedPreferences().getString("uno", "1"));

		SendHttp.SendHttpRequest(getActivity(), "live.list", params, false,null, new ResultListener() {
			@Override
			public void handleResult(String result) {
				if (result != null && !result.isEmpty()) {
					// Stopped for any non-empty reply, including failed and empty pages.
					lv_attention.onRefreshComplete();
					try {
						attentionLiveListEntity = GsonUtils.fromJson(result,
								AttentionLiveListEntity.class);
						if (attentionLiveListEntity.getSuccess()) {

							// 判断返回的数据是否不为空
							if (attentionLiveListEntity.getResult().size() > 0) {
								
								// The test reads the shared index, not pageNum, so a reply for
								// page 1 drops the old rows before appending.
								if (index == 1 && attentionlist != null) {
									attentionlist.clear();
								}
								
								attentionlist.addAll(attentionLiveListEntity
										.getResult());
								
								// pageTotal is the row count divided by 10, rounded up: 25 rows
								// give 2 + 1 = 3 pages, and 30 rows give exactly 3.
								int resultCount = attentionLiveListEntity.getResult()
										.size();
								
								//计算总页数
								if (attentionLiveListEntity.getRowCount()
										% current == 0) {
									pageTotal = attentionLiveListEntity
											.getRowCount() / current;
								} else {
									pageTotal = attentionLiveListEntity
											.getRowCount() / current + 1;
								}
								if (index > 1) {
									myAdapter.notifyDataSetChanged();
									lv_attention.onRefreshComplete();
									// When one row arrived, the list jumps to currentTag - 1, one
									// row above the previous last position.
									if (resultCount == 1) {
										lv_attention.getRefreshableView()
												.setSelection(currentTag - 1);
									}
									currentTag = myAdapter.getCount() - 1;
								} else {
									// Only page 1 builds the adapter over attentionlist; later
									// pages just notify it, because it holds the same list.
									myAdapter = new CommonAdapter(getActivity(),attentionlist);
									lv_attention.setAdapter(myAdapter); 
									// The clicked position minus one indexes attentionlist, and
									// the cast requires the host activity to be MainActivity.
									lv_attention.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
											((MainActivity) getActivity()).toWatchLive(attentionlist.get(position - 1));
										}
										
									});
									currentTag = myAdapter.getCount() - 1;
								}
							}
						} else {
							// A failed page is asked for again by the next pull-up, as after an
							// empty reply.
							index--;
							TipstUtils.show("获取数据失败");
						}
					} catch (Exception e) {
						// So is a page whose reply cannot be parsed.
						index--;
					}

				} else {
					// A null or empty reply steps index back, so the next pull-up asks for the
					// same page.
					index--;
					lv_attention.onRefreshComplete();
				}
			}

		});

	}

}
