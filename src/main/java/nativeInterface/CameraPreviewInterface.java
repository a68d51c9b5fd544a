/*
 * Connects the Android camera preview to native live-streaming libraries that are loaded when the
 * class is first used. One shared instance owns the native instance, the camera index, the chosen
 * capture size and the capturer object returned by native code. Calls are expected in this order:
 * init (handler, screen size, native instance, size probe), then CreateAndSetup once the preview
 * surface exists, then doStartPreview, start and stop for the upload, and finally unPrepared or
 * doDestroy. Native network events come back through JNI_Callback, which posts them to a Handler
 * that forwards them to the NetInfoListener. LandscapeScale and PortraitScale resize and scroll
 * the host layout so the preview covers the screen.
 */
package nativeInterface;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.seldenex.yeepolive.utils.DisplayUtil;
import com.peltera.live.utils.LogUtils;
import com.seldenex.yeepolive.utils.YeepoLiveConfig;

import java.io.IOException;
import java.util.List;

import org.webrtc.VideoCapturerAndroid;

public class CameraPreviewInterface {
	private static final String TAG = "LIVE";
	
	/**
	 * Orientations in degrees; setOrientation stores one of these, and doStartPreview passes it to
	 * Camera.setDisplayOrientation.
	 */
	public static final int PIC_ORIENTATION_0 = 0;
	public static final int PIC_ORIENTATION_90 = 90;
	public static final int PIC_ORIENTATION_180 = 180;
	public static final int PIC_ORIENTATION_270 = 270;
	static {
        System.loadLibrary("FraunhoferAAC");
        System.loadLibrary("rtmp");
        System.loadLibrary("videoLive");
    }
	// video setup parameters
	private int width;
	/**
	 * Capture size chosen by onPrepared, plus fps and kbps as passed in; CreateAndSetup sends all
	 * four to nativeCreateVideoStream, and the scale methods use width and height.
	 */
	private int height;
	private int fps;
	private int kbps;
	// view 
	private RelativeLayout surfaceLayout;
	private CameraSurfaceView mSurfaceView;
	/**
	 * Set to true by doStartPreview and cleared by unPrepared, unnit and doDestroy.
	 */
	public boolean isPreviewing = false;
	
	/**
	 * Camera index used by Camera.open, as the index into the capturer's device names, and by
	 * nativeSetCameraPos; switchCamera advances it and doDestroy resets it to 0.
	 */
	public int	id = 0;
	private int orientation = PIC_ORIENTATION_90;
	
	boolean switched = false;
	
	private Handler handler;  
	
	private int mInstance;
	private Context mContext;
	
	private SwitchCameraListener mSwitchCameraListener;
	
	private static CameraPreviewInterface mInterface;
	
	/**
	 * Requested size as passed to onPrepared; the real capture size in width and height may differ
	 * from it.
	 */
	private int targetWidth;
	private int targetHeight;
	
	private VideoCapturerAndroid capturer;
	
	/**
	 * Screen size read once in init; the scale methods fit the preview against it.
	 */
	private int ScreenHeight = 0;
	private int ScreenWidth = 0;
	
	/**
	 * View size before, and layout size after, the last PortraitScale call; SurfaceChanged
	 * compares the two pairs.
	 */
	private int w_before = 0;
	private int h_before = 0;
	
	private int w_after = 0;
	private int h_after = 0;
	
	private float xScale = 1.0f;
	private float yScale = 1.0f;
	private float fScale = 1.0f;  //按比例缩放的系数
	
	/**
	 * Codes that native code passes to JNI_Callback; the handler forwards only CONNECT_OK and
	 * CONNECT_TIMEOUT and only logs any other value.
	 */
	public static final int NOTIFY_CONNECT_OK = 1;
	public static final int NOTIFY_CONNECT_TIMEOUT = 2;
	public static final int NOTIFY_SEND_OK = 3;
	public static final int NOTIFY_SEND_PENDING = 4;
	
	NetInfoListener netInfoListener;
	
	/**
	 * 创建单例，避免重复初始化
	 * 
	 * @return
	 */
	public static synchronized CameraPreviewInterface  getInstance(){
		// synchronized, so two threads calling at once still share a single instance.
		if(mInterface == null){
			mInterface = new CameraPreviewInterface();
		}
		return mInterface;
	}
	
	/**
	 * 底层回调方法，将消息交给 handler 处理
	 * 
	 * @param what
	 */
	public void JNI_Callback(int what){
		  // Native code may call this from its own thread, so the code is wrapped in a Message and
		  // handed to the handler instead of calling the listener directly.
		  Message msg=new Message();  
		  msg.what=what;  
		  handler.sendMessage(msg); 
	}
	
	/**
	 * 底层回调初始化方法
	 * 
	 * @param mContext
	 */
	public void init(Context mContext, RelativeLayout surfaceLayout, CameraSurfaceView mSurfaceView, int viewWidth, int viewHeight, int viewFps, int viewKbps){
		
		Log.i("liveb", "宽度="+viewWidth+",高度="+viewHeight+",帧率="+viewKbps+",比特率="+viewFps);
		
		// A Handler built without a Looper binds to the Looper of the calling thread, so init must
		// run on a looper thread (usually main); NetInfoListener.onInfo then runs on that thread.
		handler=new Handler()  
		{  
			  
			  public void handleMessage(Message msg)
			  {  
				  switch (msg.what) 
				  {  
					  case NOTIFY_CONNECT_OK:
					  {  
						  if(netInfoListener != null){
							  Log.i("vivi", "NOTIFY_CONNECT_OK");
							  netInfoListener.onInfo(NOTIFY_CONNECT_OK);
						  }
					      break;  
					  }
					  case NOTIFY_CONNECT_TIMEOUT:
					  {
						  if(netInfoListener != null){
							  Log.i("vivi", "NOTIFY_CONNECT_TIMEOUT");
							  netInfoListener.onInfo(NOTIFY_CONNECT_TIMEOUT);
						  }
						  break;
					  }
					  default:  
				      {
				    	  Log.e(TAG, "msg.what:" + msg.what);
					      break; 
					  }
				  }  
		    }  
		};  
		this.mContext = mContext; 
		this.surfaceLayout = surfaceLayout;
		// The native layer receives the context before nativeCreateInstance is called.
		initializeAndroidGlobals( mContext );
		this.mSurfaceView = mSurfaceView;
		ScreenWidth = DisplayUtil.getScreenWidth(mContext);
		ScreenHeight = DisplayUtil.getScreenHeight(mContext);
		// The native instance must exist before CreateAndSetup builds streams on it.
		nativeCreateInstance();
		// Probes the camera last, so that width and height hold the real capture size when
		// CreateAndSetup runs later.
		onPrepared(viewWidth, viewHeight, viewFps, viewKbps);
	}
	
	public static native boolean initializeAndroidGlobals(Object o);

	  // Native interfaces
	
	public native VideoCapturerAndroid nativeGetCaptureObject();
	
	public native int nativeCreateInstance();

    public native int  nativeCreateVideoStream(int width, int height, int fps, int kbps);

    public native int  nativeCreateAudioStream(int samplerate, int channels, int kbps);

    public native void nativeStart(String rtmpurl, int audioPass);
    
    public native int nativeGetUploadSpeed();

    public native void nativeSetup(String camera);

    public native void nativeSetCameraPos(int facing);
	
    public native void nativeSetAudioMute(int isMute);
    
    public native void nativeStop();

    public native void nativeReleaseStream();

    public native void nativeReleaseInstance();

	// api method

    
    public void CreateAndSetup() {
    	// Requires onPrepared to have set width and height. The audio stream is fixed at 32000 Hz,
    	// 1 channel, 25 kbps (following the parameter names). The capturer is fetched after
    	// nativeSetup, and doStartPreview and switchCamera rely on it.
    	nativeCreateVideoStream(width,height,fps,kbps);
    	nativeCreateAudioStream( 32000, 1, 25);
    	nativeSetup( VideoCapturerAndroid.getDeviceNames()[id]);
    	capturer = nativeGetCaptureObject();
    }

	/**
	 * Chooses from the supported preview sizes the one whose pixel count is closest to the
	 * requested area. Example: a request of 640x480 (307200 pixels) against 640x360 (diff 76800)
	 * and 720x480 (diff 38400) gives 720x480. Returns null if the list is empty.
	 */
	private static Camera.Size getPictureSize(Camera.Parameters params, int viewWidth, int viewHeight) {
		int targetPixels = viewWidth * viewHeight;  
	            
		Camera.Size bestSize = null;      
		int diff = Integer.MAX_VALUE;      
		List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();   
		
		// 找到一个最接近我们的视频尺寸
		for (Camera.Size size : previewSizes) 
		{          
			int newDiff = Math.abs(targetPixels - size.width * size.height);          
			// The strict < keeps the first of two sizes with an equal difference.
			if (newDiff < diff)
			{              
				diff = newDiff;
				bestSize = size;
			}        
		}      
		return bestSize;
	 }
	
	/**
	 * 横屏缩放
	 * 
	 */
	public void LandscapeScale()
	{
		// The larger of the two ratios is used so the scaled preview covers both axes, and the
		// overflow on the other axis is centred by scrolling. Example: a 2160x1080 screen with
		// 1280x720 video gives xScale 1.6875 and yScale 1.5, so fScale is 1.6875, the height
		// becomes 1215, and the vertical scroll is (1215-1080)/2 = 67.
		xScale = ScreenWidth * 1.0f / width;
		yScale = ScreenHeight * 1.0f / height;
		if (xScale > yScale) 
		{
			fScale = xScale;
			surfaceLayout.scrollTo(0, (int)(height * fScale - ScreenHeight)/2);
		}
		else 
		{
			fScale = yScale;
			surfaceLayout.scrollTo((int)(width * fScale - ScreenWidth)/2, 0);
		}
		surfaceLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(width * fScale), (int)(height * fScale)));
	}
	
	/**
	 * 竖屏预览效果
	 * 
	 */
	public void PortraitScale()
	{
		w_before = mSurfaceView.getWidth();
		h_before = mSurfaceView.getHeight();
		
		// In portrait the capture width lies along the screen height, so width and height are
		// swapped. Example: a 1080x1920 screen with 1280x720 video gives 1.5 and 1.5, the else
		// branch, and a layout of 1080x1920.
		xScale = ScreenWidth * 1.0f / height;
		yScale = ScreenHeight * 1.0f / width;
		
		if (xScale > yScale) 
		{
			fScale = xScale;
			surfaceLayout.scrollTo(0, (int)(width * fScale - ScreenHeight)/2);
		}
		else 
		{
			fScale = yScale;
			surfaceLayout.scrollTo((int)(height * fScale - ScreenWidth)/2, 0);
		}
		
		w_after = (int)(height * fScale);
		h_after = (int)(width * fScale);
		
		surfaceLayout.setLayoutParams(new FrameLayout.LayoutParams(w_after, h_after));
	}
	
	public boolean SurfaceChanged()
	{
		// Only meaningful after PortraitScale, because LandscapeScale does not update these four
		// fields; true means the layout size differs from the size the view had before.
		return (w_before != w_after || h_before != h_after); 
	}
	


    
	/**
	 * Stops the upload and releases the streams but keeps the native instance, so CreateAndSetup
	 * can rebuild streams on the same instance.
	 */
	public void unPrepared() {
    	isPreviewing = false;
    	nativeStop();
    	nativeReleaseStream();
    }
    
    /**
     * Only drops Java references; it does not stop the native side or release the camera.
     */
    public void unnit() {
    	mContext = null;
    	mSurfaceView = null;
    	capturer = null;
    	isPreviewing = false;
    	
    }
	
    public void setOrientation(int orientation)
    {
    	// For one device model, camera index 1 gets its display orientation turned by 180 degrees;
    	// for example, 90 becomes 270. Every other case stores the value unchanged.
    	if(Build.MODEL.equals("Lenovo A516"))
    	{
    		if(id == 1)
        	{
        		this.orientation = (orientation + 180) % 360;
        	}
        	else
        	{
        		this.orientation = orientation;
        	}
    	}
    	else
    	{
    		this.orientation = orientation;
    	}
    }
    
    public void setCameraPos()
    {
    	// For the same device model, camera index 1 is reported to native code as position 0;
    	// otherwise the index is passed through unchanged.
    	if(Build.MODEL.equals("Lenovo A516"))
    	{
    		if(id == 1)
        	{
        		nativeSetCameraPos(0);
        	}
        	else
        	{
        		nativeSetCameraPos(id);
        	}
    	}
    	else
    	{
    		nativeSetCameraPos(id);
    	}
    }
    
    // 调用该方法，支持切换相机预览
    public void doStartPreview()
    {
    	LogUtils.i(TAG, "doStartPreview...");
   	
		// capturer must already be set by CreateAndSetup; only its camera is checked for null
		// here.
		if (null != capturer.getCamera()) 
		{
			Camera.Parameters parameters = capturer.getCamera().getParameters();
			
			List<String> focusModes = parameters.getSupportedFocusModes();
			
			// Prefers continuous-picture focus, falls back to auto, and leaves the current mode if
			// neither is supported.
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) 
			{
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) 
			{
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}

			// Torch state comes from the shared config, so the light survives a camera switch or a
			// restart of the preview.
			if (YeepoLiveConfig.getInstance().isOpenLight()) 
			{
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			}
			else
			{
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
			
		    // Parameters are applied before startPreview so focus and flash are in effect when the
		    // preview begins.
		    capturer.getCamera().setParameters(parameters);

			try {
				capturer.getCamera().setDisplayOrientation(orientation);
				
				capturer.getCamera().setPreviewDisplay(mSurfaceView.getHolder());
				LogUtils.i(TAG, "set surfaceholder...");
				capturer.getCamera().startPreview();
				LogUtils.i(TAG, "startPreview...");
			} catch (IOException e) {
				e.printStackTrace();
			}
			isPreviewing = true;
			
			// The listener is stored by switchCamera and used once: it is cleared here so a later
			// preview restart does not call it again.
			if(mSwitchCameraListener != null)
			{
				mSwitchCameraListener.doAfterSwitch();
				mSwitchCameraListener = null;
			}
			
			LogUtils.d(TAG, "最终设置:PreviewSize--With = " + parameters.getPreviewSize().width
					+ "height = " + parameters.getPreviewSize().height);
			LogUtils.d(TAG, "最终设置:PictureSize--With = " + parameters.getPictureSize().width
					+ "height = " + parameters.getPictureSize().height);
		}
    }
    
    public void switchCamera(SwitchCameraListener switchCameraListener)
    {
    	switched = false;
    	
    	// Cycles through the cameras; with 2 cameras, index 1 becomes 0. With 1 camera the new
    	// index equals the old one and nothing is switched. If the device reports 0 cameras, the
    	// modulo throws ArithmeticException.
    	int newId = (id + 1) % android.hardware.Camera.getNumberOfCameras();
    	
    	if(id != newId)
			switched = true;
		
		id = newId;
		
		// Without a listener the index still changes, but the capturer is not switched and
		// setCameraPos is not called.
		if (switched && null != switchCameraListener)
		{
			mSwitchCameraListener = switchCameraListener;
			
			// The caller's switchCamera hook runs first; its doAfterSwitch fires later, from
			// doStartPreview.
			switchCameraListener.switchCamera();

			if (null != capturer)
			{
				capturer.switchCamera(null);
			}

			// Called after id is updated so native code receives the new position.
			setCameraPos();
		}
    }
    
    public void doDestroy()
    {
	    // Teardown runs upload stop, stream release and reference drop before the native instance
	    // is released, because the streams belong to that instance; the index reset makes the next
	    // onPrepared open camera 0.
	    isPreviewing = false;
	    id = 0;
	    nativeStop();
	    nativeReleaseStream();
	    unnit();
	    nativeReleaseInstance();
    }
    
    public void openLight(boolean isOpen) 
	{
		// Unlike doStartPreview, this does not persist the torch state to config, and it prefers
		// continuous-video focus when that mode is supported.
		if (null != capturer && null != capturer.getCamera()) 
		{
			Camera.Parameters parameters = capturer.getCamera().getParameters();

			if (isOpen)
			{
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			}
			else 
			{
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}

			if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) 
		    {
		        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		    }
			
		    capturer.getCamera().setParameters(parameters);
		}
	}
 
    public void setNetInfoListener(NetInfoListener listener)
    {
    	this.netInfoListener = listener;
    }
    
    /**
     * b_reset is passed to native code as its audioPass argument. The camera position and the mute
     * flag from config are pushed after nativeStart.
     */
    public void start(String rtmpurl, int b_reset)
    {
    	Log.i("vivi", "start被调用");
    	nativeStart(rtmpurl, b_reset);
    	setCameraPos();
    	nativeSetAudioMute(YeepoLiveConfig.getInstance().isMute() ? 1 : 0);
    }
    
    public void stop()
    {
    	Log.i("vivi", "stop被调用");
    	nativeStop();
    }
    
    /**
	 * 初始化一些参数
	 */
	public void onPrepared(int viewWidth, int viewHeight, int viewFps, int viewKbps)
	{
		// Opens camera id only long enough to read its supported sizes, then releases it, so the
		// camera is free for the capturer later.
		targetWidth = viewWidth;
		targetHeight = viewHeight;
		this.fps = viewFps;
		kbps = viewKbps;
		Log.i("liveb", "预设宽度="+targetWidth+",预设高度="+targetHeight+",帧率="+viewFps+",比特率="+viewKbps);
		
	    try {
	        LogUtils.d(TAG, "Opening camera " + id);
	        Camera c = Camera.open(id); 
	        Camera.Size result = getPictureSize(c.getParameters(), viewWidth, viewHeight);
	    
	        // If no size is found, result is null and the exception lands in the catch below.
	        width = result.width;
	        height = result.height;
	    
	        Log.i("liveb", "实际宽度="+viewWidth+",实际高度="+viewHeight+",帧率="+viewFps+",比特率="+viewKbps);
	    
	        if (c != null) {
	            c.release();
	        }
	    } catch (Exception e) {
	        // 相机不可用时保留原有的预览尺寸
	    }
	}

	/**
	 * Receives NOTIFY_CONNECT_OK or NOTIFY_CONNECT_TIMEOUT on the thread that called init.
	 */
	public interface NetInfoListener {
		void onInfo(int type);
	}

	/**
	 * switchCamera is called right away when a switch happens; doAfterSwitch is called after the
	 * next successful doStartPreview.
	 */
	public interface SwitchCameraListener {
		void doAfterSwitch();

		void switchCamera();
	}
}
