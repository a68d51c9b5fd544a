/*
 * Native video player view that loads its decoder libraries on first use and renders into its own
 * surface. Native code reports status codes through JNI_Callback; a Handler created on the
 * constructing thread turns each code into playerState and forwards it to NetPlayListener. Surface
 * callbacks hand the Surface to native code, and surfaceDestroyed stops playback and hides the
 * view. start and load send a broadcast asking other music to pause, stop any current playback,
 * then pass the URL and the mVideoLayout mode to native code. Duration is cached in mDuration,
 * which getBufferPercentage reads.
 */
package nativeInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class playerView extends SurfaceView implements SurfaceHolder.Callback 
{
	static {
        System.loadLibrary("rtmp");
        System.loadLibrary("FFMPEG");
        System.loadLibrary("rmh265dec");
        System.loadLibrary("playercorejni");
    }
	
	//==============播放状态报文==============
	public final static int VPC_OK = 0;
	public final static int VPC_OUT_OF_MEMORY = 1;
	public final static int VPC_NO_SOURCE_DEMUX = 2;
	public final static int VPC_CONNECT_SERVER = 21;
	public final static int VPC_NETWORK_ERROR = 22;
	public final static int VPC_MEDIA_SPEC_ERROR = 23;
	public final static int VPC_NO_PLAY_OBJECT = 24;
	public final static int VPC_NET_TIME_OUT = 25;

	public final static int VPC_NOTIFY_MEDIA_INFO = 51;
	public final static int VPC_START_BUFFER_DATA = 52;
	public final static int VPC_PRE_PLAY = 53;
	public final static int VPC_START_PLAY = 54;
	public final static int VPC_PLAY_FINISH = 55;
	public final static int VPC_PLAY_BUFFER = 56;
	public final static int VPC_PLAY_FINISHED = 100;
	
	public final static int BUFFER_TIME = 273;
	
	private final static String TAG = "playerView";
	
	private float mVideoAspectRatio = 1.6667f;
	private float mAspectRatio = 0f;
	
	private int mSurfaceHeight = 0;
	private int mSurfaceWidth = 0;
	
	private Context context;
	private Context mContext;
	public int mInstance;
	private Handler handler;
	NetPlayListener playListener;
	
	/**
	 * Filled from native code only when VPC_NOTIFY_MEDIA_INFO arrives; 0 until then.
	 */
	int mVideoHeight=0;
	int mVideoWidth=0;	
	/**
	 * Last status forwarded to the listener; stop and release also overwrite it.
	 */
	public int playerState = 0;
	
	
	/**
	 * Cached duration; set by getDuration and getAnyDuration, read by getBufferPercentage.
	 */
	private int mDuration;
	
	
	/**
	 * 填充父窗体
	 */
	public static final int VIDEO_SCALE_FIT = 1;
	/**
	 * 拉伸填充
	 */
	public static final int VIDEO_SCALE_FILL = 2;
	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	
	/**
	 * Scale mode passed to native code by start and load; surfaceChanged still forces
	 * VIDEO_SCALE_FILL afterwards.
	 */
	public int  mVideoLayout = VIDEO_SCALE_FILL;
	
	public boolean isFullScreen = true;
	
	boolean screenChanged = false;
	boolean screenTag = true;
	
	public playerView(Context context) {
		super(context);

		this.context = context;
		initVideoView(context);
	}

	public playerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public playerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		initVideoView(context);
	}

	private void initVideoView( Context context ) {
		
		// No-argument Handler binds to the constructing thread's Looper, so listener calls happen
		// on that thread even when native code calls JNI_Callback from its own thread. Every
		// forwarding case calls playListener without a null check, so setPlayListener must be
		// called before playback starts.
		handler=new Handler()  
		{  
		  public void handleMessage(Message msg)
		  {  
		        switch (msg.what) 
		        {  
			        case VPC_PLAY_FINISHED:
			        {  

			            break;  
			        }
			        case VPC_PLAY_FINISH:
			        {  
			        	// stop sets playerState as well; it is set again here and then reported.
			        	stop();
			            playerState = VPC_PLAY_FINISH;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "播放完成.");
			            break;  
			        }
			        case VPC_START_BUFFER_DATA:
			        {  
			        	playerState = VPC_START_BUFFER_DATA;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "开始缓冲数据...");
			            break;  
			        }
			        case VPC_START_PLAY:
			        {  
			        	playerState = VPC_START_PLAY;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "开始播放");
			            break;  
			        }
			        case VPC_CONNECT_SERVER:
			        {  

			            break;  
			        }
			        case VPC_NETWORK_ERROR:
			        {  

			            break;  
			        }
			        case VPC_NO_SOURCE_DEMUX:
			        {  
			        	playerState = VPC_NO_SOURCE_DEMUX;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "没有数据处理器.");
			            break;  
			        }
			        case VPC_MEDIA_SPEC_ERROR:
			        {  
			        	playerState = VPC_MEDIA_SPEC_ERROR;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "数据格式错误.");
			            break;  
			        }
			        case VPC_NOTIFY_MEDIA_INFO:
			        {  
			        	// Video size is read from native code at this point, when media
			        	// information has arrived.
			        	mVideoWidth = nativeGetVideoWidth();
			        	mVideoHeight = nativeGetVideoHeight();
			            playerState = VPC_NOTIFY_MEDIA_INFO;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "媒体信息通知消息.");
			            break;  
			        }
			        case VPC_PLAY_BUFFER:
			        {  
			    		Log.e(TAG, "播放过程中缓冲数据.");
			        	playerState = VPC_PLAY_BUFFER;
			            playListener.onPlay(playerState);
			            break;  
			        }
			        case VPC_PRE_PLAY:
			        {  
			        	Log.e(TAG, "即将开始播放.");
			        	playerState = VPC_PRE_PLAY;
			            playListener.onPlay(playerState);
			            break;  
			        }
			        case VPC_NO_PLAY_OBJECT:
			        {  
			        	playerState = VPC_NO_PLAY_OBJECT;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "无播放对象.");
			            break;  
			        }
			        case VPC_NET_TIME_OUT:
			        {  
			        	playerState = VPC_NET_TIME_OUT;
			        	playListener.onPlay(playerState);
			    		Log.e(TAG, "网络超时.");
			            break;  
			        }
			        case VPC_OUT_OF_MEMORY:
			        {  
			        	playerState = VPC_OUT_OF_MEMORY;
			            playListener.onPlay(playerState);
			    		Log.e(TAG, "内存不足");
			            break;  
			        }		        	
			        default:  
			            break; 
		        }  
		    }  
		};  
		
		// The native player is created before the surface callback is registered, so
		// nativeSetPlayer and nativeSurfaceChanged have an object to attach to.
		nativeOnCreate();
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mContext = context;

		// While the host activity is in front, hardware volume keys adjust the music stream used
		// for playback.
		if (mContext instanceof Activity)
		{
			((Activity) mContext).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}
	}
	
	/*
	 * 播放组件底层返回信息
	 * msg定义同上
	 */
	public void JNI_Callback(int msg)
	{
		// Only the status code travels in the Message; the handler switch above decides what
		// happens.
		Message message=new Message();  
		message.what=msg;  
		Log.d(TAG, "JNI_Callback::" + msg);
		handler.sendMessage(message); 
	}

	public native void  nativeOnCreate();
	public native void  nativeOnDelete();
	public native void nativeOnPause();
	public native void nativeOnResume();
	public native void nativePlayerStart( String url, int buftime, int playpos, int mode );
	public native void nativePlayerStop();
	public native void nativePlayerPause(int delay_ms);
	public native void nativePlayerResume();
	public native void nativePlayerSeek(int pos);
	public native void nativePlayerLoad(String url, int buftime, int playpos, int mode);
	public native int nativePlayerGetLength();
	public native int nativePlayerGetPlayPos();
	public native int nativePlayerGetBufTime();
	public native int nativePlayerVideoScale( int mode );
	public native void nativeSetSurface( Surface cur_surface );
	public native void nativeSurfaceChanged( Surface cur_surface );
	public native int nativeGetVideoWidth();
	public native int nativeGetVideoHeight();
  // api method
	
	public void start(String url, int buftime, int playpos) 
	{
		Log.i("vivi", "start: ");
		// A null URL does nothing. Otherwise the broadcast is sent and the current playback
		// stopped before the new one starts, so two streams never play at once.
		if (url != null ) 
		{
			// 暂停其他正在播放的音乐
    		Intent pauseMusic = new Intent("com.android.music.musicservicecommand");
    		pauseMusic.putExtra("command", "pause");
    		mContext.sendBroadcast(pauseMusic);  
    		
	    	release(true);    
			Log.e(TAG, "播放地址=" + url);
    		nativePlayerStart( url, buftime, playpos, mVideoLayout );
		}
	}
	
	public void stop() 
	{
		nativePlayerStop();
		playerState = VPC_PLAY_FINISH;
	}
	  
    /**
     * The argument is not read; playback stops and the state returns to VPC_OK.
     */
    public void release(boolean cleartargetstate){
    	nativePlayerStop();
    	playerState = VPC_OK;
    }
    
	public void pause( ) {
		nativePlayerPause( 0 );
	}
	
	public void resume() {
		nativePlayerResume();
	}
	
	public void seekTo(int pos) 
	{
		Log.i("vivi", "seekTo: " + pos);
		nativePlayerSeek(pos);
	}
	
	/**
	 * Queries native code each time and refreshes the cached mDuration.
	 */
	public int getDuration( ) 
	{
		mDuration = nativePlayerGetLength();
		return mDuration;
	}
	
	public int getCurrentPosition( ) 
	{
		return nativePlayerGetPlayPos();
	}	

	public int getBufTime( ) {
		return nativePlayerGetBufTime();		
	}
	
	/*
	 * 加载缓冲百分比
	 */
	public int getBufferPercentage( ) {
		// (buffered time + position) / duration as a percentage; a ratio above 0.99444 counts as
		// full. Example: (2000+8000)/20000 gives 50, and (1900+18000)/20000 = 0.995 gives 100.
		// Uses the duration from the last getDuration or getAnyDuration call.
		double x=(double)(getBufTime()+getCurrentPosition());
		double y=(double)mDuration;
		double p=x/y;
		if (p>0.99444) p=1.0;		
		int percentage=(int)((p)*100.0);
		// The zero check comes after the division; dividing by a zero double gives infinity or NaN
		// rather than an exception, and 0 is returned.
		if(mDuration==0)return 0;
		return percentage;
	}

	public void setVideoScale(int mode)
	{
		nativePlayerVideoScale(mode);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) 
	{		
		Log.e(TAG, "playerView_surfaceChanged:width=" + width + ",height=" + height);
		
		// Pins the buffer to the size just reported, then tells native code the surface has
		// changed.
		holder.setFixedSize(width, height);
		nativeSurfaceChanged( holder.getSurface() );
		
		// Fill mode is applied on every surface change, whatever mVideoLayout is set to.
		setVideoScale(VIDEO_SCALE_FILL);//拉伸填充
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		Log.e(TAG, "playerView_surfaceCreated" + holder.getSurface());
		// Native rendering starts only once a real Surface exists.
		nativeSetSurface(holder.getSurface());
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		Log.e(TAG, "playerView_surfaceDestroyed");
		
		// Playback is stopped before the surface is detached, so native code does not draw into a
		// destroyed surface.
		release( true );

		nativeSetSurface(null);
		setVisibility(View.GONE);
	}
	
	public void setPlayListener(NetPlayListener listener)
    {
    	this.playListener = listener;
    }
	
	/**
	 * Same sequence as start, but uses nativePlayerLoad.
	 */
	public void load(String url, int buftime, int playpos) {
		if (url != null ) {
	    // 暂停其他正在播放的音乐
    		Intent pauseMusic = new Intent("com.android.music.musicservicecommand");
    		pauseMusic.putExtra("command", "pause");
    		mContext.sendBroadcast(pauseMusic);  
    	    release(true);    
			Log.e(TAG, "播放地址=" + url);
    		nativePlayerLoad(url, buftime, playpos, mVideoLayout);
        }
	}
	
	public int getAnyDuration( ) {
		// Only a positive cached duration is reused; 0 or a negative value is queried again from
		// native code.
		if(mDuration>0)
			return mDuration;
		else{
			mDuration = nativePlayerGetLength();
			return mDuration;			
		}
	}
	

	public interface NetPlayListener {
		void onPlay(int ret);
	}
}
