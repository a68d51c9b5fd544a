/*
 * A fragment that shows live entries from the "live.list" request in a pull-to-refresh grid, ten
 * per page. The first view setup registers the pull listeners and loads page 1. Pulling down
 * reloads page 1, and pulling up asks for the next page while it is within pageTotal. Each reply
 * is parsed into attentionlist: page 1 builds a new adapter, and later pages notify the existing
 * one. The listener and the reply callback share index, pageTotal and the list.
 */
package com.peltera.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.activity.MainActivity;
import com.peltera.live.adapter.NewestAdapter;
import com.peltera.live.entity.AttentionLiveListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewestFragment extends BaseFragment {
	AttentionLiveListEntity attentionLiveListEntity;
	PullToRefreshGridView lv_refresh;
	/**
	 * One-based number of the last page asked for; it is rolled back when a page fails.
	 */
	int index = 1;
	/**
	 * Grid position of the last item after the latest load.
	 */
	int currentTag = 0;
	/**
	 * Page size used to derive pageTotal; it matches the "pagesize" value sent.
	 */
	int current = 10;
	NewestAdapter myAdapter;
	private boolean init;
	private boolean isRefresh;
	/**
	 * Stays 0 until a reply succeeds, so a pull-up before then shows the end tip.
	 */
	int pageTotal;
	List<AttentionLiveListEntity.AttentionList> attentionlist;

	@Override
	public int getChildLayoutRes() {
		return R.layout.fragment_newest;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Setup and the first load run once per fragment instance.
		if (init == false) {
			lv_refresh = (PullToRefreshGridView) view
					.findViewById(R.id.hot_reflash);
			GridView gdView = lv_refresh.getRefreshableView();

			lv_refresh.setMode(PullToRefreshBase.Mode.BOTH);
			attentionLiveListEntity = new AttentionLiveListEntity();
			attentionlist = new ArrayList<AttentionLiveListEntity.AttentionList>();

			lv_refresh
					.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

						@Override
						public void onPullDownToRefresh(
								PullToRefreshBase<GridView> refreshView) {
							getData(1);
							// This ends the pull-down indicator as soon as the request is sent,
							// and the callback ends it again when the reply arrives.
							lv_refresh.onRefreshComplete();
						}

						@Override
						public void onPullUpToRefresh(
								PullToRefreshBase<GridView> refreshView) {
							// The index is advanced before the check. For example, with pageTotal
							// 3 and index 3, a pull-up makes index 4, which fails the check.
							index++;
							if (pageTotal >= index) {
								getData(index);
							} else {
								TipstUtils.show("嗨~别拉了，都已经见底了");
								lv_refresh.onRefreshComplete();
							}
						}
					});
			getData(1);
			init = true;
		}
	}

	final void getData(int pageNum) {
		if (pageNum == 1) {
			// Resetting index makes the next pull-up continue from page 2.
			index = 1;
			isRefresh = true;
		} else {
			isRefresh = false;
		}
		Map<String, String> param = new HashMap<String, String>();
		param.put("pagesize", "10");
		param.put("currentPage", String.valueOf(pageNum));
		param.put("bs", "2");
		param.put("uno", MyApplication.getSharedPreferences().getString("uno",
				"1"));
		SendHttp.SendHttpRequest(getActivity(), "live.list", param,
				false, null, new SendHttp.ResultListener() {

					@Override
					public void handleResult(String results) {
						if (results == null || "".equals(results)) {
							// Rolling back makes the next pull-up ask for the same page again; a
							// failed page 3 turns index back to 2.
							index--;
							lv_refresh.onRefreshComplete();
							return;
						}
						// The indicator is ended before parsing, so it stops even if parsing
						// throws.
						lv_refresh.onRefreshComplete();
						try {
							attentionLiveListEntity = GsonUtils.fromJson(
									results, AttentionLiveListEntity.class);
							if (attentionLiveListEntity.getSuccess()) {
								if (attentionLiveListEntity.getResult().size() > 0) {
									// Only a reload replaces the list. A reply with no entries
									// leaves the shown items in place.
									if (index == 1 && attentionlist != null) {
										attentionlist.clear();
									}
									attentionlist
											.addAll(attentionLiveListEntity
													.getResult());
									int size = attentionLiveListEntity
											.getResult().size();
									// Rounds the count up to whole pages: rowCount 25 gives 2 + 1
									// = 3, and rowCount 20 gives 2.
									if (attentionLiveListEntity.getRowCount()
											% current == 0) {
										pageTotal = attentionLiveListEntity
												.getRowCount() / current;
									} else {
										pageTotal = attentionLiveListEntity
												.getRowCount() / current + 1;
									}
									if (index > 1) {

										// 加载更多
										myAdapter.notifyDataSetChanged();
										lv_refresh.onRefreshComplete();
										// When the new page adds one item, the grid moves to just
										// before the old last position. With 10 items shown,
										// currentTag is 9, so the selection becomes 8.
										if (size == 1) {
											lv_refresh
													.getRefreshableView()
													.setSelection(currentTag - 1);
										}
										currentTag = myAdapter.getCount() - 1;
									} else {
										// 刷新数据
										NewestAdapter adapter = new NewestAdapter(
												getActivity(), attentionlist);
										// Every reload builds a new adapter over the same
										// attentionlist, so the click handler and the grid read
										// the same positions.
										lv_refresh.setAdapter(adapter);
										myAdapter = adapter;
										// A click passes the entry at that position to
										// MainActivity, so the fragment must be hosted there.
										lv_refresh
												.setOnItemClickListener(new AdapterView.OnItemClickListener() {

													@Override
													public void onItemClick(
															AdapterView<?> parent,
															View view,
															int position, long id) {
														((MainActivity) getActivity())
																.toWatchLive(attentionlist
																		.get(position));
													}

												});
										currentTag = myAdapter.getCount() - 1;

									}
								}
							} else {
								// A failed page is asked for again by the next pull-up, as after an
								// empty response.
								index--;
								TipstUtils.show("获取数据失败");
							}
						} catch (Exception e) {
							// So is a page whose reply cannot be parsed.
							index--;
						}
					}
				});

	}

}
