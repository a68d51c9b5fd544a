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
import com.peltera.live.activity.LiveActivity;
import com.peltera.live.activity.LiveListActivity;
import com.peltera.live.activity.SoldierHereActivity;
import com.peltera.live.adapter.CommonAdapter;
import com.peltera.live.adapter.ViewHolder;
import com.peltera.live.entity.AttentionLiveListEntity;
import com.peltera.live.entity.ImageListEntity;
import com.peltera.live.utils.CheckTime;
import com.peltera.live.utils.IGetDataListener;
import com.peltera.live.utils.GsonUtils;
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
     * index is the 1-based page currently loaded, and current is the page size sent as pagesize.
     */
    int index = 1;
    int current = 10;
    //防止重复初始化
    private boolean init;
    //下拉上拉标识
    private boolean isRefresh;
    
    int pageTotal;
    
    /**
     * 1 marks a pull-down refresh that replaces the list, and 0 marks a pull-up that appends to
     * it.
     */
    int currentTag = 0;
	
	PullToRefreshListView lv_refresh;
	
	 @Override
	    public int getChildLayoutRes() {
	        return R.layout.fm_hotlist;
	    }
	 
	 @SuppressLint("NewApi")
	    @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        if (!init) {
	        	getImageList();
	        	 lv_refresh = (PullToRefreshListView) view.findViewById(R.id.lv_refresh);
	 	        lv_refresh.setMode(Mode.BOTH);
	 	        attentionLiveListEntity = new AttentionLiveListEntity();
	             attentionlist = new ArrayList<AttentionLiveListEntity.AttentionList>();
	             lv_refresh.setOnRefreshListener(new OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						   //判断是否到底部刷新上拉
				          if ( lv_refresh.getCurrentMode() == Mode.PULL_FROM_END )  {
				        	  // pageTotal is compared with the page number, so the server's total
				        	  // is treated as a page count; reaching it stops pull-up without a
				        	  // request.
				        	  if(index==pageTotal) {
				        		  TipstUtils.show("已到最后一页");
				        		  lv_refresh.onRefreshComplete();
				        		  return;
				        	  }else{
				        		  // The pull-up path keeps the current list and requests the next
				        		  // page.
				        		  currentTag = 0;
				        		  index++;
				        	  }
				              
				          }else {
				        	  // Pull-down starts again from page 1 and reloads the banner images
				        	  // too.
				        	  currentTag = 1;
				              index=1;
				              getImageList();
				          }
				          
				          getData(index);
					}
	            	 
	             });
	             
	    	     getData(1);
	             init = true;
	        }
	       
	    }
	 
	 final void getImageList() {
		 Map<String, String> params = new HashMap<String, String>();
		        SendHttp.SendHttpRequest(getActivity(),"cms.element.scroll",params, false,null,new IGetDataListener() {
					
					@Override
					public void OnGetDataFinish(String IsSuccess, String retMsg, String otherString) {
			            if (IsSuccess.equals("true")) {	            	
			            	ImageListEntity imagelist = (ImageListEntity) GsonUtils.fromJson(retMsg, ImageListEntity.class);	            		
			            	initImageListView(imagelist);
			            }
					}
				});
	 }
	    
	 AttentionLiveListEntity attentionLiveListEntity;
	 
	 List<AttentionLiveListEntity.AttentionList>  attentionlist;
	 
	 CommonAdapter myAdapter;
	 
	 
	 final void initImageListView(final ImageListEntity imagelist) {
		 List<String> networkImages = new ArrayList<String>();
		 // An error reply has no result, and the banner stays as it was; each banner page shows the
		 // entry's photoMain.
		 if(imagelist.getResult()==null) return;
		 for(int i=0; i< imagelist.getResult().size(); i++){
			 networkImages.add(imagelist.getResult().get(i).getPhotoMain());
		 }
		    
	        // The banner is built once with a fixed 127dp height; later calls only replace its
	        // pages.
	        if(mConvenientBanner==null){
	        	mConvenientBanner = new ConvenientBanner(getActivity());
	        	AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
	        		    BaseActivity.dip2px(getActivity(),127));	           
	        		mConvenientBanner.setLayoutParams(params);
	        }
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
                    	String advType = imagelist.getResult().get(position).getAdvType();
                    	// Entries without an advType do nothing when clicked.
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
	        
	        
	        ListView lv_main = (ListView)lv_refresh.getRefreshableView();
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
	 
	 
	 final void getData(int page) {
		 
			// Page 1 always resets index, so a fresh load cannot continue paging from an old
			// position.
			if(page==1) {
				index = 1;
				isRefresh = true;
			}else{
				isRefresh = false;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("pagesize",current+"");
			params.put("currentPage", page+"");
			params.put("bs", "1");
			// Falls back to "1" when no uno has been saved.
			params.put("uno", MyApplication.getSharedPreferences().getString("uno","1"));
			SendHttp.SendHttpRequest(getActivity(), "live.list",params, false,null, new IGetDataListener() {
				
				@Override
				public void OnGetDataFinish(String IsSuccess, String retMsg, String otherString) {
					// The refresh indicator is stopped before the result is checked, so a failed
					// request does not leave it spinning.
					lv_refresh.onRefreshComplete();
					if (IsSuccess.equals("true")) {
						AttentionLiveListEntity result = (AttentionLiveListEntity) GsonUtils.fromJson(retMsg, AttentionLiveListEntity.class);
						// An error reply has no list: the rows shown stay, and a failed next page is
						// asked for again by the next pull-up.
						if(result.getResult()==null) {
							if(page>1) index--;
							return;
						}
						 // currentTag 1 means a pull-down refresh, so the list is emptied before
						 // the new first page is appended; with 0 the rows are appended to what is
						 // already shown.
						 if(currentTag==1) {
							 attentionLiveListEntity.setResult(result.getResult());
							 attentionlist.clear();
						 }
						 attentionlist.addAll(result.getResult());
						// total must be a numeric string, or Integer.parseInt throws
						// NumberFormatException.
						pageTotal = Integer.parseInt(result.getTotal());
						if(result.getResult()!=null && result.getResult().size()!=0){
							
							// Loading more only needs the existing adapter to redraw; a refresh or
							// the first load goes through initView, which also resets the pull
							// mode.
							if(currentTag==0 && myAdapter!=null){//上拉加载更多
								myAdapter.notifyDataSetChanged();
							}else {//下拉刷新
								initView(pageTotal,result.getResult().size());
							}
						}
						
					}else {
						TipstUtils.show("网络错误");
						if(page>1) index--;
					}
				}

				void initView(final int total,int size) {
					ListView lv_main = (ListView)lv_refresh.getRefreshableView();
					
					if(myAdapter==null) {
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
								
								// The placeholder head bitmap is set first so a recycled row does
								// not show the previous image while loading. A room photo gets 6px
								// rounded corners and an icon URL gets none.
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
								
								
								if(item.get("isa")!=null) {
									String isa = item.get("isa").toLowerCase();
									// The badge is shown when isa contains "v" in either case.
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
								
								// An empty date from CheckTime means there is no end time, so the
								// room is shown as live.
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
								if(row>=0) {
									Intent intent = new Intent(getActivity() , LiveActivity.class); 
									Bundle bundle=new Bundle(); 
									bundle.putSerializable("item", attentionlist.get(row));
									bundle.putInt("roomState", 0);
									intent.putExtras(bundle); 
									startActivity(intent);
								}
							}
						});  
					}else{
						myAdapter.notifyDataSetChanged();
					}
					
					// A page shorter than the page size (for example 7 rows when current is 10) is
					// taken as the last page, so pull-up loading is turned off and only pull-down
					// stays; a full page turns pull-up on again.
					if(size <current) {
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

	 // HotFragment$1..$5: the same screen written on the pattern of the other tabs, whose paging
	 // state is below; the request, the banner, the page size, the reply and the adapter are this
	 // class's own.
	 PullToRefreshListView mPullRefreshListView;
	 int currentPage = 1;
	 int totaPage;
	 List<AttentionLiveListEntity.AttentionList> attentionlive;
	 private int lastIndex;

	 final void sendLiveListHttp(int page) {
		 getData(page);
	 }

	 final void sendBannerHttp() {
		 getImageList();
	 }

	 final void setBannerUI(ImageListEntity imagelist) {
		 initImageListView(imagelist);
	 }

	 static PullToRefreshListView access$200(HotFragment fragment) {
		 return fragment.mPullRefreshListView;
	 }

	 static int access$300(HotFragment fragment) {
		 return fragment.currentPage;
	 }

	 static int access$310(HotFragment fragment) {
		 return fragment.currentPage--;
	 }

	 static int access$402(HotFragment fragment, int totaPage) {
		 return fragment.totaPage = totaPage;
	 }

	 static AttentionLiveListEntity access$600(HotFragment fragment) {
		 return fragment.attentionLiveListEntity;
	 }

	 static AttentionLiveListEntity access$602(HotFragment fragment, AttentionLiveListEntity entity) {
		 return fragment.attentionLiveListEntity = entity;
	 }

	 static List<AttentionLiveListEntity.AttentionList> access$700(HotFragment fragment) {
		 return fragment.attentionlive;
	 }

	 static int access$800(HotFragment fragment) {
		 return fragment.current;
	 }

	 static CommonAdapter access$900(HotFragment fragment) {
		 return fragment.myAdapter;
	 }

	 static CommonAdapter access$902(HotFragment fragment, CommonAdapter adapter) {
		 return fragment.myAdapter = adapter;
	 }

	 static int access$1000(HotFragment fragment) {
		 return fragment.lastIndex;
	 }

	 static int access$1002(HotFragment fragment, int lastIndex) {
		 return fragment.lastIndex = lastIndex;
	 }
}
