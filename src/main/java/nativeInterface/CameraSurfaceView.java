/*
 * Preview surface that drives the shared CameraPreviewInterface from surface lifecycle events. On
 * surfaceChanged it rebuilds the native streams only if the shared config flags a fresh setup or a
 * restart after stop, and clears those flags. A restart also notifies RestartCallback.
 * surfaceDestroyed stops and releases the streams, so a later surface needs one of the flags set
 * before streams are rebuilt.
 */
package nativeInterface;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.peltera.live.utils.LogUtils;
import com.seldenex.yeepolive.utils.YeepoLiveConfig;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback{
	private static final String TAG = "yanzi";
	SurfaceHolder mSurfaceHolder;
	Context mContext;

	private RestartCallback mRestartCallback;
	
	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		mSurfaceHolder = getHolder();
		mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceHolder.addCallback(this);
	}
	
	public SurfaceHolder getSurfaceHolder() 
	{
		return mSurfaceHolder;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) 
	{
		// A fresh setup clears both flags, so a pending restart flag cannot cause a second
		// CreateAndSetup or a restart notification.
		if (YeepoLiveConfig.getInstance().isFromSetup()) 
		{
			CameraPreviewInterface.getInstance().CreateAndSetup();
			YeepoLiveConfig.getInstance().setFromSetup(false);
			YeepoLiveConfig.getInstance().setFromStop(false);
		}
		else if (YeepoLiveConfig.getInstance().isFromStop()) 
		{	
			CameraPreviewInterface.getInstance().CreateAndSetup();
			YeepoLiveConfig.getInstance().setFromStop(false);
			
			// Only the restart path notifies, so the owner can resume streaming on the rebuilt
			// streams.
			if (null != mRestartCallback) 
			{
				mRestartCallback.liveRestartNotify();
			}
		}

	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		LogUtils.d(TAG, "surfaceCreated...");
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		LogUtils.d(TAG, "surfaceDestroyed...");
    	// Releasing here means a surface that comes back has no streams until a flag triggers
    	// CreateAndSetup.
    	CameraPreviewInterface.getInstance().unPrepared();
	}
	
	public void setRestartCallback(RestartCallback callback) 
	{
		mRestartCallback = callback;
	}

	public interface RestartCallback {
		void liveRestartNotify();
	}
}
