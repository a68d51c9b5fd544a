/*
 * Shows a paged list of live rooms under an image banner, with pull-to-refresh at both ends of the
 * list. onViewCreated does its setup once per instance: it asks for banner images through
 * getImageList, wires the refresh listener and loads page 1 through getData. Pull-down sets
 * currentTag to 1 and reloads the banner and page 1, so the reply replaces attentionlist; pull-up
 * raises index up to pageTotal, and the reply is appended. getData's callback builds the adapter
 * for the first rows, or only notifies it, and sets the refresh mode from the page size and the
 * total. Static accessors and nested listener classes give a second route through
 * sendLiveListHttp, sendBannerHttp and setBannerUI. That route shares myAdapter, pageSize and
 * attentionLiveListEntity, and keeps its own currentPage, totalPage, attentionlive and lastIndex.
 */
package com.peltera.live.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.activity.BannerWebActivity;
import com.peltera.live.activity.BaseActivity;
import com.peltera.live.activity.CommonWebActivity;
import com.peltera.live.activity.LiveActivity;
import com.peltera.live.activity.LiveListActivity;
import com.peltera.live.activity.MainActivity;
import com.peltera.live.activity.SoldierHereActivity;
import com.peltera.live.adapter.CommonAdapter;
import com.peltera.live.adapter.ViewHolder;
import com.peltera.live.entity.AttentionLiveListEntity;
import com.peltera.live.entity.ImageListEntity;
import com.peltera.live.utils.CheckTime;
import com.peltera.live.utils.IGetDataListener;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.peltera.live.customview.NetworkImageHolderView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotFragment extends BaseFragment {
	
	
	//无限轮播
    private ConvenientBanner mConvenientBanner;
    
    /**
     * index is the 1-based page currently loaded, and pageSize is the page size sent as pagesize.
     */
    int index = 1;
    /**
     * pageSize also sets the refresh mode in initView: a reply with fewer rows than this turns
     * pull-up off.
     */
    int pageSize = 10;
    //防止重复初始化
    private boolean init;
    //下拉上拉标识
    private boolean isRefresh;
    
    /**
     * Total page count, parsed from the total field of each successful live.list reply; pull-up
     * compares index against it and makes no request once index equals it.
     */
    int pageTotal;
    
    /**
     * Set to 1 by a pull-down, so the next reply replaces attentionlist. It is 0 at first load and
     * after a pull-up, so rows are appended and an existing adapter is only notified.
     */
    int currentTag = 0;
	
	/**
	 * Assigned in onViewCreated; the callbacks of both requests read it to reach the inner
	 * ListView and to end the refresh indicator.
	 */
	PullToRefreshListView lv_refresh;
	
	 @Override
	    public int getChildLayoutRes() {
	        return R.layout.fm_hotlist;
	    }
	 
	 /**
	  * All setup sits behind the init flag, which is set after the first page request, so later
	  * calls on the same instance only run the super call.
	  */
	 @SuppressLint("NewApi")
	    @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        if (!init) {
	        	// The banner request starts first; its reply goes to initImageListView, which adds
	        	// the banner as a list header or refreshes the pages of the one already there.
	        	getImageList();
	        	 lv_refresh = (PullToRefreshListView) view.findViewById(R.id.lv_refresh);
	 	        // Both ends start enabled; initView later narrows this to pull-down only when a
	 	        // page is short or the total is one page.
	 	        lv_refresh.setMode(Mode.BOTH);
	 	        // attentionlist is created once here and afterwards only cleared and refilled, so
	 	        // the adapter built on it in initView keeps showing the same list object.
	 	        attentionLiveListEntity = new AttentionLiveListEntity();
	             attentionlist = new ArrayList<AttentionLiveListEntity.AttentionList>();
	             lv_refresh.setOnRefreshListener(new OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						   //判断是否到底部刷新上拉
				          if ( lv_refresh.getCurrentMode() == Mode.PULL_FROM_END )  {
				        	  // With pageTotal 3 and page 3 already loaded, index is 3: the pull
				        	  // shows a tip, ends the indicator and returns before any request.
				        	  if(index==pageTotal) {
				        		  TipstUtils.show("已到最后一页");
				        		  lv_refresh.onRefreshComplete();
				        		  return;
				        	  }else{
				        		  // The pull-up path keeps the pageSize list and requests the next
				        		  // page.
				        		  currentTag = 0;
				        		  index++;
				        	  }
				              
				          }else {
				        	  // Pull-down goes back to page 1, marks the next reply as a
				        	  // replacement and asks for the banner again.
				        	  currentTag = 1;
				              index=1;
				              getImageList();
				          }
				          
				          // Both branches end here: pull-up asks for index after its increment,
				          // pull-down asks for page 1.
				          getData(index);
					}
	            	 
	             });
	             
	    	     // The first load runs with currentTag still 0, so its rows are appended to the
	    	     // empty list; with no adapter yet, initView creates it.
	    	     getData(1);
	             init = true;
	        }
	       
	    }
	 
	 /**
	  * Sends cms.element.scroll with no parameters. Only a reply whose success flag is the string
	  * "true" reaches initImageListView; otherwise the banner is left as it is.
	  */
	 final void getImageList() {
		 Map<String, String> params = new HashMap<String, String>();
		        SendHttp.SendHttpRequest(getActivity(),"cms.element.scroll",params, false,null,new IGetDataListener() {
					
					@Override
					public void OnGetDataFinish(String IsSuccess, String retMsg, String otherString) {
			            if (IsSuccess.equals("true")) {	            	
			            	initImageListView(GsonUtils.fromJson(retMsg, ImageListEntity.class));
			            }
					}
				});
	 }
	    
	 /**
	  * The main route sets its result only on a pull-down reply; the nested result listener
	  * replaces the whole object through setAttentionLiveListEntity.
	  */
	 AttentionLiveListEntity attentionLiveListEntity;
	 
	 /**
	  * Rows behind myAdapter on the main route; a row click indexes into it after subtracting the
	  * list's header count.
	  */
	 List<AttentionLiveListEntity.AttentionList>  attentionlist;
	 
	 /**
	  * Null until the first page that has rows. Once it is non-null, a pull-up reply only notifies
	  * it instead of going through initView.
	  */
	 CommonAdapter myAdapter;
	 
	 
	 /**
	  * Runs for each successful banner reply: it collects one image URL per entry, creates the
	  * banner view on the first call, sets its pages and click handling, and places it in the
	  * list.
	  */
	 final void initImageListView(final ImageListEntity imagelist) {
		 List<String> networkImages = new ArrayList<String>();
		 // An error reply has no result, and the banner stays as it was; each banner page shows the
		 // entry's photoMain.
		 if(imagelist.getResult()==null) return;
		 for(int i=0; i< imagelist.getResult().size(); i++){
			 networkImages.add(imagelist.getResult().get(i).getPhotoMain());
		 }
		    
	        // The banner view is built once, full width and 127 dp high; it uses
	        // AbsListView.LayoutParams because it sits in the list as a header view.
	        if(mConvenientBanner==null){
	        	mConvenientBanner = new ConvenientBanner(getActivity());
	        	AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
	        		    BaseActivity.dip2px(getActivity(),127));	           
	        		mConvenientBanner.setLayoutParams(params);
	        }
	        // setPages replaces the page list on every call. The click listener below captures
	        // this call's imagelist, so a banner position maps to an entry of the latest reply.
	        mConvenientBanner.setPages(
                        new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, networkImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    	// advType picks the action. index, attention and hot post the strings "1",
                    	// "-1" and "0" on the default EventBus. live opens LiveListActivity,
                    	// show_sane opens SoldierHereActivity with the entry's photo, and
                    	// photonetgo opens BannerWebActivity with the entry's link. Any other
                    	// value, or none, does nothing.
                    	String advType = imagelist.getResult().get(position).getAdvType();
                    	if(advType==null || advType.equals("") ) return;
                    	if(advType.equals("index")) {
                    		EventBus.getDefault().post("1");
                    	}else if(advType.equals("attention")) {
                    		EventBus.getDefault().post("-1");
                    	}else if(advType.equals("live")) {
                    		Intent mIntent = new Intent(getActivity(), LiveListActivity.class);
                			startActivity(mIntent);
                    	}else if(advType.equals("hot")){
                    		EventBus.getDefault().post("0");
                    	}else if(advType.equals("show_sane")){
                    		Intent bIntent = new Intent(getActivity(), SoldierHereActivity.class);
                    		bIntent.putExtra("photoMain", imagelist.getResult().get(position).getPhotoMain());
                    		startActivity(bIntent);
                    	}else if(advType.equals("photonetgo")) {
                    		String link = imagelist.getResult().get(position).getLink();
                			Intent intent = new Intent(getActivity(), BannerWebActivity.class);
                			intent.putExtra("url", link);
                				startActivity(intent);
                    	}
                    	
                    }

					
                });
	        
	        
	        // Rows are split by an 8 dp divider drawn from the hr color, set again on each banner
	        // reply.
	        ListView lv_main = lv_refresh.getRefreshableView();
	        lv_main.setDivider((getResources().getDrawable(R.color.hr)));
	        lv_main.setDividerHeight(BaseActivity.dip2px(getActivity(), 8));
	        // The banner is added as a header only once, after the list's own loading header; later
	        // banner loads from pull-down refresh reuse it and just refresh its pages.
	        if (lv_main.getHeaderViewsCount()<2) {
	        	lv_main.addHeaderView(mConvenientBanner);
			}else {
				mConvenientBanner.notifyDataSetChanged();
			}
	        
	 }
	 
	 
	 /**
	  * A request for page 1 also resets index and marks isRefresh. Every request sends pagesize,
	  * currentPage, bs fixed at "1", and uno read from shared preferences, with "1" when none is
	  * stored.
	  */
	 final void getData(int page) {
		 
			if(page==1) {
				index = 1;
				isRefresh = true;
			}else{
				isRefresh = false;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("pagesize",pageSize+"");
			params.put("currentPage", page+"");
			params.put("bs", "1");
			params.put("uno", MyApplication.getSharedPreferences().getString("uno","1"));
			SendHttp.SendHttpRequest(getActivity(), "live.list",params, false,null, new IGetDataListener() {
				
				@Override
				public void OnGetDataFinish(String IsSuccess, String retMsg, String otherString) {
					// The indicator ends as soon as any reply arrives, before success is checked.
					lv_refresh.onRefreshComplete();
					if (IsSuccess.equals("true")) {
						AttentionLiveListEntity result = GsonUtils.fromJson(retMsg, AttentionLiveListEntity.class);
						// An error reply has no list: the rows shown stay, and a failed next page is
						// asked for again by the next pull-up.
						if(result.getResult()==null) {
							if(page>1) index--;
							return;
						}
						 // A pull-down reply drops the old rows before this page is added, so
						 // after it the list holds page 1 only.
						 if(currentTag==1) {
							 attentionLiveListEntity.setResult(result.getResult());
							 attentionlist.clear();
						 }
						 attentionlist.addAll(result.getResult());
						// Integer.parseInt needs total as a decimal string; a non-numeric value
						// throws NumberFormatException out of this callback.
						pageTotal = Integer.parseInt(result.getTotal());
						// A page with no rows adds nothing and leaves the adapter and the refresh
						// mode as they were.
						if(result.getResult()!=null && result.getResult().size()!=0){
							
							// A pull-up reply with an adapter already set only notifies it. The
							// first load and a pull-down go through initView, which also resets
							// the refresh mode.
							if(currentTag==0 && myAdapter!=null){//上拉加载更多
								myAdapter.notifyDataSetChanged();
							}else {//下拉刷新
								initView(pageTotal,result.getResult().size());
							}
						}
						
					}else {
						TipstUtils.show("网络错误");
						// On failure a page above 1 steps index back, so the next pull-up asks for
						// the same page again.
						if(page>1) index--;
					}
				}

				// total is pageTotal and size is the number of rows in this reply. On the first
				// call it builds the adapter and row clicks; on later calls it only notifies.
				// Either way it then sets the refresh mode and ends the indicator.
				void initView(final int total,int size) {
					ListView lv_main = lv_refresh.getRefreshableView();
					
					if(myAdapter==null) {
						// The adapter is built on attentionlist with row layout list_attention, so
						// later changes to that list show after notifyDataSetChanged.
						myAdapter = new CommonAdapter<Map<String,String>>(
								getActivity(), attentionlist,null,true,R.layout.list_attention,"AttentionFragment") {
							@Override
							public void convert(ViewHolder holder,
									int position, final Map<String,String> item) {
								ImageLoader imageLoader = ImageLoader.getInstance();
								RoundedImageView icon =  holder.getView(R.id.icon);
								ImageView um = holder.getView(R.id.img_um);
								TextView tv_title = holder.getView(R.id.tv_title);
								TextView tv_time = holder.getView(R.id.tv_time);
								TextView tv_message = holder.getView(R.id.tv_message);
								
								// The image comes from roomPhoto with 6-pixel corners, else from
								// iconUrl with square corners, else the default head bitmap alone.
								// Each case sets the default first, so a reused row does not keep
								// its previous image while the new one loads.
								if(item.get("roomPhoto")!= null&&!item.get("roomPhoto").equals("")) {
									icon.setImageBitmap(MyApplication.getHeadBitmap());
									icon.setCornerRadius(6);  
									imageLoader.displayImage(item.get("roomPhoto"),icon);
								}else if(item.get("iconUrl")!=null&&!item.get("iconUrl").equals("")){
									icon.setImageBitmap(MyApplication.getHeadBitmap());
									icon.setCornerRadius(0);  
									imageLoader.displayImage(item.get("iconUrl"),icon);
								}else{
									icon.setImageBitmap(MyApplication.getHeadBitmap());
								}
								
								
								// The badge shows when isa contains a "v" in either case; it is
								// hidden otherwise and when isa is missing. Both branches set the
								// visibility because row views are reused.
								if(item.get("isa")!=null) {
									String isa = item.get("isa").toLowerCase();
									if(isa.contains("v")) {
										um.setImageBitmap(MyApplication.getIdentifyBitmap());
										um.setVisibility(View.VISIBLE);
									}else{
										um.setVisibility(View.GONE);
									}
								}else{
									um.setVisibility(View.GONE);
								}
								
								
								//判空
								if(item.get("liid")!=null) {
									tv_title.setText(item.get("liid"));
								}
								
								// When CheckTime.getDate returns an empty string for endTime, the
								// row reads as live; otherwise it shows that formatted date.
								if(CheckTime.getDate(item.get("endTime")).equals("")) {
									tv_time.setText("直播中");
								}else{
									tv_time.setText(CheckTime.getDate(item.get("endTime")));
								}
								
								if(item.get("recentlyMessage")!=null) {
									tv_message.setText(item.get("recentlyMessage"));
								}
							}
						};
						
						lv_main.setAdapter(myAdapter);	
						lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// The list's loading header and the banner come first, so row n
								// of attentionlist is at list position n + header count.
								int row = position - ((ListView) parent).getHeaderViewsCount();
								// A click on the loading header or the banner gives a negative row
								// and is ignored.
								if(row>=0) {
									Intent intent = new Intent(getActivity() , LiveActivity.class); 
									Bundle bundle=new Bundle(); 
									bundle.putSerializable("item", attentionlist.get(row));
									// The row's entry goes to LiveActivity as a Serializable under
									// "item", with roomState 0.
									bundle.putInt("roomState", 0);
									intent.putExtras(bundle); 
									startActivity(intent);
								}
							}
						});  
					}else{
						myAdapter.notifyDataSetChanged();
					}
					
					// A page shorter than the page size (for example 7 rows when pageSize is 10) is
					// taken as the last page, so pull-up loading is turned off and only pull-down
					// stays; a full page turns pull-up on again.
					if(size <pageSize) {
						lv_refresh.setMode(Mode.PULL_FROM_START);
					}else {
						lv_refresh.setMode(Mode.BOTH);
					}
					// With a single page in total, pull-up is off too; pull-down stays to reload.
					if(total==1){
						lv_refresh.setMode(Mode.PULL_FROM_START);
					}
					
					lv_refresh.onRefreshComplete();
				}
			});	 
		 
	 }

	 // The classes nested at the end: the same screen written on the pattern of the other tabs, whose
	 // paging state is below; the request, the banner, the page size, the reply and the adapter are
	 // this class's own.
	 PullToRefreshListView mPullRefreshListView;
	 /**
	  * Page state of the nested listeners. currentPage starts at 1 and moves up on pull-up and
	  * down through previousPage. totalPage is computed from the reply's row count. lastIndex is
	  * the adapter's last position after each page.
	  */
	 int currentPage = 1;
	 int totalPage;
	 List<AttentionLiveListEntity.AttentionList> attentionlive;
	 private int lastIndex;

	 /**
	  * Delegates to getData, so this route uses getData's request parameters and callback.
	  */
	 final void sendLiveListHttp(int page) {
		 getData(page);
	 }

	 /**
	  * Delegates to getImageList, which sends the same banner request as a pull-down on the main
	  * route.
	  */
	 final void sendBannerHttp() {
		 getImageList();
	 }

	 /**
	  * Hands a parsed banner reply to initImageListView, which builds or refreshes the banner
	  * header.
	  */
	 final void setBannerUI(ImageListEntity imagelist) {
		 initImageListView(imagelist);
	 }

	 /**
	  * The static accessors below let the nested classes read and write the fragment's fields;
	  * each setter returns the value it stored.
	  */
	 static PullToRefreshListView getPullRefreshListView(HotFragment fragment) {
		 return fragment.mPullRefreshListView;
	 }

	 static int getCurrentPage(HotFragment fragment) {
		 return fragment.currentPage;
	 }

	 /**
	  * Post-decrement: it returns the page before the step back, so with currentPage 3 it returns
	  * 3 and leaves 2.
	  */
	 static int previousPage(HotFragment fragment) {
		 return fragment.currentPage--;
	 }

	 static int setTotalPage(HotFragment fragment, int totalPage) {
		 return fragment.totalPage = totalPage;
	 }

	 static AttentionLiveListEntity getAttentionLiveListEntity(HotFragment fragment) {
		 return fragment.attentionLiveListEntity;
	 }

	 static AttentionLiveListEntity setAttentionLiveListEntity(HotFragment fragment, AttentionLiveListEntity entity) {
		 return fragment.attentionLiveListEntity = entity;
	 }

	 static List<AttentionLiveListEntity.AttentionList> getAttentionlive(HotFragment fragment) {
		 return fragment.attentionlive;
	 }

	 static int getPageSize(HotFragment fragment) {
		 return fragment.pageSize;
	 }

	 static CommonAdapter getAdapter(HotFragment fragment) {
		 return fragment.myAdapter;
	 }

	 static CommonAdapter setAdapter(HotFragment fragment, CommonAdapter adapter) {
		 return fragment.myAdapter = adapter;
	 }

	 static int getLastIndex(HotFragment fragment) {
		 return fragment.lastIndex;
	 }

	 static int setLastIndex(HotFragment fragment, int lastIndex) {
		 return fragment.lastIndex = lastIndex;
	 }

	/**
	 * Handles pull-down and pull-up in separate callbacks and drives the fragment's second paging
	 * route through currentPage and totalPage.
	 */
	public static class LiveListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	    /**
	     * When this static hook is non-null, the methods below pass their call to _access$dispatch
	     * with a signature string and their arguments, and most return without running their own
	     * body; the constructor stores the fragment before that check.
	     */
	    public static transient volatile /* synthetic */ IncrementalChange $change;

	    public LiveListRefreshListener(final HotFragment hotFragment) {
	        IncrementalChange incrementalChange = $change;
	        this.fragment = hotFragment;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$LiveListRefreshListener;Lcom/peltera/live/fragment/HotFragment;)V", new Object[]{this, hotFragment});
	        }
	    }

	    public final HotFragment fragment;

	    /**
	     * 下拉的监听器
	     */
	    @Override
	    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	        IncrementalChange incrementalChange = $change;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("onPullDownToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[]{this, refreshView});
	            return;
	        }
	        // Page 1 and the banner are requested, then the indicator is ended right away instead
	        // of when the replies arrive.
	        fragment.sendLiveListHttp(1);
	        fragment.sendBannerHttp();

	        fragment.mPullRefreshListView.onRefreshComplete();

	    }

	    /**
	     * 上拉的监听器
	     */
	    @Override
	    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	        IncrementalChange incrementalChange = $change;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("onPullUpToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[]{this, refreshView});
	            return;
	        }
	        // The page counter advances before the bound check. With totalPage 3 and currentPage 3 it
	        // becomes 4, no request is sent, and each further pull keeps raising it.
	        fragment.currentPage++;
	        if (fragment.totalPage >= fragment.currentPage) {
	            fragment.sendLiveListHttp(fragment.currentPage);

	        } else {
	            TipstUtils.show("嗨~别拉了，都已经见底了");
	            fragment.mPullRefreshListView.onRefreshComplete();

	        }

	    }

	}

	/**
	 * Parses a non-null, non-empty reply into an ImageListEntity and passes it to setBannerUI; a
	 * null or empty reply changes nothing.
	 */
	public static class BannerResultListener implements SendHttp.ResultListener {
	    public static transient volatile /* synthetic */ IncrementalChange $change;

	    public BannerResultListener(final HotFragment hotFragment) {
	        IncrementalChange incrementalChange = $change;
	        this.fragment = hotFragment;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$BannerResultListener;Lcom/peltera/live/fragment/HotFragment;)V", new Object[]{this, hotFragment});
	        }
	    }

	    public final HotFragment fragment;

	    @Override
	    public void handleResult(String result) {
	        IncrementalChange incrementalChange = $change;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
	            return;
	        }
	        if (result != null && !result.isEmpty()) {
	            fragment.setBannerUI(GsonUtils.fromJson(result, ImageListEntity.class));
	        }

	    }

	}

	/**
	 * A banner click opens CommonWebActivity with the entry's uri under "path"; an entry whose uri
	 * is null or empty does nothing.
	 */
	public static class BannerClickListener implements OnItemClickListener {
	    public static transient volatile /* synthetic */ IncrementalChange $change;

	    public BannerClickListener(final HotFragment hotFragment, final ImageListEntity imageListEntity) {
	        IncrementalChange incrementalChange = $change;
	        this.fragment = hotFragment;
	        this.imageList = imageListEntity;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$BannerClickListener;Lcom/peltera/live/fragment/HotFragment;Lcom/peltera/live/entity/ImageListEntity;)V", new Object[]{this, hotFragment, imageListEntity});
	        }
	    }

	    public final ImageListEntity imageList;
	    public final HotFragment fragment;

	    @Override
	    public void onItemClick(int position) {
	        IncrementalChange incrementalChange = $change;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("onItemClick.(I)V", new Object[]{this, new Integer(position)});
	            return;
	        }
	        if (imageList.getResult().get(position).getUri() != null) {
	            String path = imageList.getResult().get(position).getUri();
	            if (!path.equals("")) {
	                Intent intent = new Intent(fragment.getActivity(), CommonWebActivity.class);
	                intent.putExtra("path", path);
	                fragment.startActivity(intent);
	            }
	        }
	    }

	}

	/**
	 * Gives each banner page a new NetworkImageHolderView, like the anonymous creator in
	 * initImageListView.
	 */
	public static class BannerHolderCreator implements CBViewHolderCreator<NetworkImageHolderView> {
	    public static transient volatile /* synthetic */ IncrementalChange $change;

	    public BannerHolderCreator(final HotFragment hotFragment) {
	        IncrementalChange incrementalChange = $change;
	        this.fragment = hotFragment;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$BannerHolderCreator;Lcom/peltera/live/fragment/HotFragment;)V", new Object[]{this, hotFragment});
	        }
	    }

	    public final HotFragment fragment;

	    @Override
	    public NetworkImageHolderView createHolder() {
	        IncrementalChange incrementalChange = $change;
	        return incrementalChange != null ? (NetworkImageHolderView) incrementalChange._access$dispatch("createHolder.()Lcom/peltera/live/customview/NetworkImageHolderView;", new Object[]{this}) : new NetworkImageHolderView();
	    }

	}

	/**
	 * Turns a live.list reply into list state for the second route. It replaces the stored entity,
	 * fills attentionlive, derives totalPage, and either notifies the adapter or builds it on page
	 * 1.
	 */
	public static class LiveListResultListener implements SendHttp.ResultListener {
	    public static transient volatile /* synthetic */ IncrementalChange $change;
	    public final /* synthetic */ HotFragment fragment;

	    public LiveListResultListener(HotFragment hotFragment) {
	        IncrementalChange change = $change;
	        this.fragment = hotFragment;
	        if (change != null) {
	            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$LiveListResultListener;Lcom/peltera/live/fragment/HotFragment;)V",
	                    new Object[]{this, hotFragment});
	        }
	    }

	    /**
	     * A null or empty reply calls previousPage and ends the refresh indicator. Nothing is parsed and
	     * the list is left as it was.
	     */
	    public void handleResult(String result) {
	        IncrementalChange change = $change;
	        if (change != null) {
	            change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
	        } else if (result == null || result.isEmpty()) {
	            HotFragment.previousPage(this.fragment);
	            HotFragment.getPullRefreshListView(this.fragment).onRefreshComplete();
	        } else {
	            try {
	                HotFragment.setAttentionLiveListEntity(this.fragment, GsonUtils.fromJson(result, AttentionLiveListEntity.class));
	                if (HotFragment.getAttentionLiveListEntity(this.fragment).getSuccess()) {
	                    if (HotFragment.getAttentionLiveListEntity(this.fragment).getResult().size() > 0) {
	                        // When getCurrentPage is 1, the list from getAttentionlive is cleared first, so the
	                        // new rows replace the old ones instead of being appended.
	                        if (HotFragment.getCurrentPage(this.fragment) == 1) {
	                            if (HotFragment.getAttentionlive(this.fragment) != null) {
	                                HotFragment.getAttentionlive(this.fragment).clear();
	                            }
	                        }
	                        // This dereferences getAttentionlive even when the null check above skipped the
	                        // clear.
	                        HotFragment.getAttentionlive(this.fragment).addAll(HotFragment.getAttentionLiveListEntity(this.fragment).getResult());
	                        int size = HotFragment.getAttentionLiveListEntity(this.fragment).getResult().size();
	                        // total number of pages, rounded up
	                        if (HotFragment.getAttentionLiveListEntity(this.fragment).getRowCount() % HotFragment.getPageSize(this.fragment) == 0) {
	                            // For example, a row count of 40 with getPageSize at 10 gives 4, and 45
	                            // gives 4 + 1 = 5.
	                            HotFragment.setTotalPage(this.fragment, HotFragment.getAttentionLiveListEntity(this.fragment).getRowCount() / HotFragment.getPageSize(this.fragment));
	                        } else {
	                            HotFragment.setTotalPage(this.fragment, (HotFragment.getAttentionLiveListEntity(this.fragment).getRowCount() / HotFragment.getPageSize(this.fragment)) + 1);
	                        }
	                        // Beyond page 1 the adapter is notified and the indicator ended. When
	                        // the page brought a single row, the list is moved to lastIndex - 1:
	                        // with 10 rows before, lastIndex is 9 and the selection goes to 8.
	                        // lastIndex then becomes the new last position, 10 for 11 rows.
	                        if (HotFragment.getCurrentPage(this.fragment) > 1) {
	                            HotFragment.getAdapter(this.fragment).notifyDataSetChanged();
	                            HotFragment.getPullRefreshListView(this.fragment).onRefreshComplete();
	                            if (size == 1) {
	                                HotFragment.getPullRefreshListView(this.fragment).getRefreshableView().setSelection(HotFragment.getLastIndex(this.fragment) - 1);
	                            }
	                            HotFragment.setLastIndex(this.fragment, HotFragment.getAdapter(this.fragment).getCount() - 1);
	                        } else {
	                            // On page 1 a new adapter over attentionlive is set, row clicks go
	                            // to LiveRowClickListener, and lastIndex records the last
	                            // position, for example 9 for 10 rows.
	                            HotFragment.setAdapter(this.fragment, new CommonAdapter(this.fragment.getActivity(), HotFragment.getAttentionlive(this.fragment)));
	                            HotFragment.getPullRefreshListView(this.fragment).setAdapter(HotFragment.getAdapter(this.fragment));
	                            HotFragment.getPullRefreshListView(this.fragment).setOnItemClickListener(new LiveRowClickListener(this));
	                            HotFragment.setLastIndex(this.fragment, HotFragment.getAdapter(this.fragment).getCount() - 1);
	                        }
	                    } else {
	                        // No more rows: the pull-up's indicator ends here too.
	                        HotFragment.getPullRefreshListView(this.fragment).onRefreshComplete();
	                    }
	                } else {
	                    // A failed page is asked for again by the next pull-up, as after an empty reply.
	                    HotFragment.previousPage(this.fragment);
	                    HotFragment.getPullRefreshListView(this.fragment).onRefreshComplete();
	                    TipstUtils.show("获取数据失败");
	                }
	            } catch (Exception e) {
	                // So is a page whose reply cannot be parsed or has no list.
	                HotFragment.previousPage(this.fragment);
	                HotFragment.getPullRefreshListView(this.fragment).onRefreshComplete();
	            }
	        }
	    }

	    /**
	     * Picks a case by the hash code of the signature string and calls the matching super$
	     * helper on the instance. The int and boolean results are boxed, and the other helpers
	     * return null. An unmatched signature throws InstantReloadException naming the signature,
	     * its hash and this class. Any throwable from a helper is passed on through rethrow$.
	     */
	    public static Object access$super(LiveListResultListener instance, String signature, Object... args) {
	        try {
	            Object result;
	            switch (signature.hashCode()) {
	                case -2128160755:
	                    result = instance.super$toString();
	                    break;
	                case -1600833221:
	                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
	                    result = null;
	                    break;
	                case -1554832987:
	                    instance.super$finalize();
	                    result = null;
	                    break;
	                case -1166127280:
	                    instance.super$notify();
	                    result = null;
	                    break;
	                case -1021472056:
	                    instance.super$wait(((Number) args[0]).longValue());
	                    result = null;
	                    break;
	                case -712101345:
	                    instance.super$notifyAll();
	                    result = null;
	                    break;
	                case 201261558:
	                    result = instance.super$getClass();
	                    break;
	                case 244142972:
	                    instance.super$wait();
	                    result = null;
	                    break;
	                case 1403628309: {
	                    int hashCode = instance.super$hashCode();
	                    result = new Integer(hashCode);
	                    break;
	                }
	                case 1814730534: {
	                    boolean equals = instance.super$equals(args[0]);
	                    result = new Boolean(equals);
	                    break;
	                }
	                case 2025021518:
	                    result = instance.super$clone();
	                    break;
	                default:
	                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
	                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/HotFragment$LiveListResultListener"));
	            }
	            return result;
	        } catch (Throwable undeclared$) {
	            throw rethrow$(undeclared$);
	        }
	    }

	    /**
	     * Throws its argument cast to the inferred type T. The declared RuntimeException return
	     * type lets the caller write throw rethrow$(e), and checked exceptions pass through with
	     * no throws clause.
	     */
	    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	        throw (T) thrown;
	    }

	    /**
	     * Each super$ helper calls the Object method of the same name on this instance, so
	     * access$super can reach them by signature.
	     */
	    private String super$toString() {
	        return super.toString();
	    }

	    private void super$wait(long timeout, int nanos) throws InterruptedException {
	        super.wait(timeout, nanos);
	    }

	    private void super$finalize() throws Throwable {
	        super.finalize();
	    }

	    private void super$notify() {
	        super.notify();
	    }

	    private void super$wait(long timeout) throws InterruptedException {
	        super.wait(timeout);
	    }

	    private void super$notifyAll() {
	        super.notifyAll();
	    }

	    private Class super$getClass() {
	        return super.getClass();
	    }

	    private void super$wait() throws InterruptedException {
	        super.wait();
	    }

	    private int super$hashCode() {
	        return super.hashCode();
	    }

	    private boolean super$equals(Object other) {
	        return super.equals(other);
	    }

	    private Object super$clone() throws CloneNotSupportedException {
	        return super.clone();
	    }
	}

	/**
	 * Opens a live room through MainActivity.toWatchLive, so the fragment's activity must be a
	 * MainActivity for the cast to succeed.
	 */
	public static class LiveRowClickListener implements AdapterView.OnItemClickListener {
	    public static transient volatile /* synthetic */ IncrementalChange $change;

	    public LiveRowClickListener(final LiveListResultListener resultListener) {
	        IncrementalChange incrementalChange = $change;
	        this.resultListener = resultListener;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$LiveRowClickListener;Lcom/peltera/live/fragment/HotFragment$LiveListResultListener;)V", new Object[]{this, resultListener});
	        }
	    }

	    public final LiveListResultListener resultListener;

	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        IncrementalChange incrementalChange = $change;
	        if (incrementalChange != null) {
	            incrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, parent, view, new Integer(position), new Long(id)});
	            return;
	        }
	        // The entry taken is position minus one, so list position 1 maps to attentionlive row
	        // 0.
	        LogUtils.e("onItemClick", "" + position);
	        ((MainActivity) resultListener.fragment.getActivity()).toWatchLive(resultListener.fragment.attentionlive.get(position - 1));
	    }

	}
}
