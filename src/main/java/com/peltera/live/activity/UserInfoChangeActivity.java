/*
 * Runs the user's profile edit screen. It fills the views from the app's shared preferences, sends
 * sex changes and third-party account bindings to the server, and uploads a picked head image.
 * Binding runs in this order: a row click calls doOauthVerify, umAuthListener.onComplete calls
 * sendData, getPlatformInfo hands profile data to getInfoListener, and thirdBinding posts
 * "user.login" and, on msg 0, stores the platform id and redraws. Shared preferences are the
 * shared state: server successes write there, and initDataToView rereads them on create, on resume
 * and after each activity result. The static nested listeners reach the activity's fields through
 * static accessor methods.
 */
package com.peltera.live.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.customview.Loading;
import com.peltera.live.fragment.GetPictureFragment;
import com.peltera.live.utils.BitmapTools;
import com.peltera.live.utils.CallBack;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.NetErrorException;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.peltera.live.utils.UploadUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * Acts as the click listener for every row it binds and as UploadUtil's progress listener; the
 * upload callbacks become Messages for handler.
 */
public class UserInfoChangeActivity extends FragmentActivity implements
		View.OnClickListener, UploadUtil.OnUploadProcessListener {
    

	/** 选择照片 */
	public static final int TO_SELECT_PHOTO = 3;
	private Uri photoUri;
	/** 去上传文件 */
	public static final int TO_UPLOAD_FILE = 1;
	/** 上传文件响应 */
	public static final int UPLOAD_FILE_DONE = 2;
	/** 裁剪图片请求码 */
	private static final int PHOTO_REQUEST_CUT = 90;

	/** 上传初始化 */
	private static final int UPLOAD_INIT_PROCESS = 4;
	/** 上传中 */
	private static final int UPLOAD_IN_PROCESS = 5;


	private LinearLayout ll_back;
	private RelativeLayout rl_sign, rl_edit_username;
	private TextView edit_info_user_name, tv_sign;
	CheckBox edit_info_sex_man, edit_info_sex_women;
	private RelativeLayout rl_binding_moblie, rl_binding_weixin,
			rl_binding_qq, rl_binding_sina, rl_change_user_image;
	private LinearLayout ll_user_image;
	private TextView tv_binding_moblie, tv_binding_weixin, tv_binding_qq,
			tv_binding_sina;
	ImageView user_icon_img;
	/**
	 * Created in getPic and set back to null right after show, so each tap builds a new picker and
	 * listener.
	 */
	private GetPictureFragment fragment;
	private UMShareAPI mShareAPI;
	/**
	 * Shown before each OAuth request. Closed by the auth listeners on cancel or error, or by
	 * thirdBinding's end callback after the server call.
	 */
	ProgressDialog loadingDialog;
	/**
	 * Stays null until the first head-image upload, when HeadPictureListener creates it through
	 * setLoadingView; later uploads reuse it.
	 */
	Loading loadingView;
    /**
     * Set by a binding click just before doOauthVerify. sendData reads it later, so it names the
     * platform whose authorization just finished.
     */
    private SHARE_MEDIA platform=null;
	/** 微信传递属性 */
	public static final String WX_LGOIN = "1";
	/** qq传递属性 */
	public static final String QQ_LGOIN = "2";
	/** sina传递属性 */
	public static final String SINA_LGOIN = "3";

	public static final String KEY_PHOTO_PATH = "photo_path";
	public static File mFile;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_info);
		// init has to run after setContentView, because it looks up every view by id in this
		// layout.
		init();
	}

	/**
	 * Binds each view and fills it from preferences through initDataToView before any listener is
	 * attached. It then builds the progress dialog and the UMShareAPI that the binding clicks use.
	 */
	private void init() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		rl_edit_username = (RelativeLayout) findViewById(R.id.rl_edit_username);
		rl_sign = (RelativeLayout) findViewById(R.id.rl_sign);
		edit_info_sex_man = (CheckBox) findViewById(R.id.edit_info_sex_man);
		edit_info_sex_women = (CheckBox) findViewById(R.id.edit_info_sex_women);
		rl_binding_moblie = (RelativeLayout) findViewById(R.id.rl_binding_moblie);
		rl_binding_weixin = (RelativeLayout) findViewById(R.id.rl_binding_weixin);
		rl_binding_qq = (RelativeLayout) findViewById(R.id.rl_binding_qq);
		rl_binding_sina = (RelativeLayout) findViewById(R.id.rl_binding_sina);
		tv_binding_moblie = (TextView) findViewById(R.id.tv_binding_moblie);
		tv_binding_weixin = (TextView) findViewById(R.id.tv_binding_weixin);
		tv_binding_qq = (TextView) findViewById(R.id.tv_binding_qq);
		tv_binding_sina = (TextView) findViewById(R.id.tv_binding_sina);
		edit_info_user_name = (TextView) findViewById(R.id.edit_info_user_name);
		tv_sign = (TextView) findViewById(R.id.tv_sign);
		user_icon_img = (ImageView) findViewById(R.id.user_icon_img);

		ll_user_image = (LinearLayout) findViewById(R.id.ll_user_image);
		rl_change_user_image = (RelativeLayout) findViewById(R.id.rl_change_user_image);

		initDataToView();

		rl_sign.setOnClickListener(this);
		rl_edit_username.setOnClickListener(this);
		edit_info_sex_man.setOnClickListener(this);
		edit_info_sex_women.setOnClickListener(this);
		rl_binding_moblie.setOnClickListener(this);
		rl_binding_weixin.setOnClickListener(this);
		rl_binding_qq.setOnClickListener(this);
		rl_binding_sina.setOnClickListener(this);
		ll_back.setOnClickListener(this);
		rl_change_user_image.setOnClickListener(this);


		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("启动第三方登录，请稍候...");
		loadingDialog.setIndeterminate(true);
		loadingDialog.setCancelable(true);

		// Must exist before any binding click, and before onActivityResult, which forwards results
		// to it.
		mShareAPI = UMShareAPI.get(UserInfoChangeActivity.this);
	}

	/**
	 * Dispatches by view id. The name and signature rows need a non-empty "uno" in preferences.
	 * Each binding row returns early with a toast when that platform's id is already stored, so a
	 * bound account is not authorized again.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.rl_edit_username:
			if (MyApplication.getSharedPreferences().getString("uno", "").equals("")) {
				TipstUtils.show("请先登录");
			} else {
				startActivity(new Intent(this, ChangeNickNameActivity.class));
			}
			break;
		case R.id.rl_change_user_image:
			getPic();
			break;
		case R.id.edit_info_sex_man:
			// Sends the choice to the server. The check boxes are set again from preferences only
			// after a success, through initDataToView; a failure leaves the stored value as it
			// was.
			saveSex("male");
			break;
		case R.id.edit_info_sex_women:
			saveSex("female");
			break;
		case R.id.rl_sign:
			if (MyApplication.getSharedPreferences().getString("uno", "").equals("")) {
				TipstUtils.show("请先登录");
			} else {
				startActivity(new Intent(this, ChangeSignActivity.class));
			}
			break;

		case R.id.rl_binding_moblie:
			break;

		case R.id.rl_binding_weixin:
			if (!MyApplication.getSharedPreferences().getString("openid", "").equals("")) {
				TipstUtils.show("已绑定");
				return;
			}
			// The dialog opens before the request; the auth listener's cancel or error, or
			// thirdBinding's end, closes it.
			loadingDialog.show();
			// Kept in the field because the later getPlatformInfo call in sendData must use the
			// same platform.
			platform = SHARE_MEDIA.WEIXIN;
			mShareAPI.doOauthVerify(this, platform, umAuthListener);
			break;

		case R.id.rl_binding_qq:

			if (!MyApplication.getSharedPreferences().getString("qqid", "").equals("")) {
				TipstUtils.show("已绑定");
				return;
			}
			loadingDialog.show();
			platform = SHARE_MEDIA.QQ;
			mShareAPI.doOauthVerify(this, platform, umAuthListener);
			break;

		case R.id.rl_binding_sina:
			if (!MyApplication.getSharedPreferences().getString("weiboid", "").equals("")) {
				TipstUtils.show("已绑定");
				return;
			}
			loadingDialog.show();
			platform = SHARE_MEDIA.SINA;
			mShareAPI.doOauthVerify(this, platform, umAuthListener);
			break;
		default:
			break;
		}

	}
	/**
	 * Opens a one-image picker. The chosen image goes to HeadPictureListener, which uploads it to
	 * "user.img".
	 */
	private void getPic(){
		if (fragment == null) {
			// 最多选取一张照片
			fragment = GetPictureFragment.newInstance(1);
			// 选到后上传头像 (user.img)
			fragment.setOnGetPictureListener(new HeadPictureListener(this));
		}
		fragment.show(getFragmentManager(), "getPic");
		// Clearing the field means the null check above passes on every call, so a fresh fragment
		// and listener are made each time.
		fragment=null;
	}

	/**
	 * 根据uri获取真实路径
	 * @param contentUri 图片的uri
	 * @return 文件路径，查不到时为null
     */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(contentUri, proj, null,
				null, null);
		String res = null;
		// Only the DATA column of the first row is read. With no rows, the result stays null. The
		// cursor is closed before returning.
		if (cursor.moveToFirst()) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			res = cursor.getString(column_index);
		}
		cursor.close();
		return res;
	}
	/**
	 * 授权回调
	 */
	UMAuthListener umAuthListener = new UMAuthListener() {
		// Authorization by itself binds nothing. Non-null data moves on to sendData, and the
		// dialog stays open until thirdBinding ends.
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

			if(data!=null){
				sendData();
			}

		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			TipstUtils.show("操作失败");
			loadingDialog.dismiss();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			loadingDialog.dismiss();
			TipstUtils.show("操作取消");

		}
	};

    /**
     * Maps each platform's own profile keys to a common type code and id, then calls thirdBinding.
     * For example, SHARE_MEDIA.QQ gives thirdType "2" and thirdCode taken from "openid". For any
     * other platform, every field stays an empty string. Only the type and id reach the request,
     * because thirdBinding does not send the name, head URL or sex.
     */
    UMAuthListener getInfoListener =new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            String thirdType="";
            String thirdCode="";
            String thirdName="";
            String headUrl="";
            String sex="";

            if(SHARE_MEDIA.WEIXIN==platform){
                thirdType=WX_LGOIN;
                thirdCode=data.get("openid");
                thirdName=data.get("nickname");
                headUrl=data.get("headimgurl");
                sex=data.get("sex");
            }
            if(SHARE_MEDIA.SINA==platform){
                thirdType=SINA_LGOIN;
                thirdCode=data.get("uid");
                thirdName=data.get("screen_name");
                headUrl=data.get("photoMain_hd");

            }
            if(SHARE_MEDIA.QQ==platform){

                thirdType=QQ_LGOIN;
                thirdCode=data.get("openid");
                thirdName=data.get("thirdName");
                headUrl=data.get("photoMain_qq");
                sex=data.get("sex");

            }
            /**
             *  调用第三方登录接口
             */

            thirdBinding(thirdType, thirdCode,thirdName,headUrl,sex);

        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            TipstUtils.show("操作失败");
            loadingDialog.dismiss();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loadingDialog.dismiss();
            TipstUtils.show("操作取消");

        }
    };


    /**
     * 获取第三方用户数据
     */
    final void sendData(){
        // Uses the platform field set by the last binding click; the results arrive at
        // getInfoListener.
        mShareAPI.getPlatformInfo(UserInfoChangeActivity.this, platform, getInfoListener);
    }
    /**
     * 第三方登录接口调用
     */
    final void thirdBinding(final String thirdType,final String thirdCode,String thirdName,String headUrl,String sex){

        // The parameters are the current uno plus one id key chosen by thirdType. For example,
        // type "2" puts thirdCode under "qqid". An unknown type sends uno alone.
        Map<String,String> params=new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno",""));
        if(thirdType.equals(WX_LGOIN)){
            params.put("openid",thirdCode);
        }else if(thirdType.equals(QQ_LGOIN)){
            params.put("qqid",thirdCode);
        }else if(thirdType.equals(SINA_LGOIN)){
            params.put("weiboid",thirdCode);
        }
        // Posts to "user.login", and a response msg of 0 counts as bound. The id is saved locally
        // only in that case, so the already-bound check and the labels follow the server's answer.
        SendHttp.SendHttpRequest(this, "user.login", params, false, null, new CallBack() {
            @Override
            public void success(JSONObject response) {
                if (response.optInt("msg") == 0) {
                    TipstUtils.show("绑定成功");
                    saveUserInfo(thirdType,thirdCode);
                    initDataToView();
                } else {
                    TipstUtils.show(response.optString("msg_cn"));
                }
            }

            @Override
            public void error(NetErrorException e) {
                TipstUtils.show("绑定失败"+e.getMessage());
            }

            @Override
            public void end() {
                // Closes the dialog that the binding click opened.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Writes the id under the same key that thirdBinding sent and that onClick and initDataToView
     * check: "openid", "qqid" or "weiboid". commit writes synchronously, so the initDataToView
     * call that follows sees the new value.
     */
    public void saveUserInfo(String thirdType,String thirdCode){

    	SharedPreferences.Editor editor=MyApplication.getSharedPreferences().edit();
    	if(thirdType.equals(WX_LGOIN)){
    		editor.putString("openid",thirdCode);
    	}else if(thirdType.equals(QQ_LGOIN)){
    		editor.putString("qqid",thirdCode);
    	}else if(thirdType.equals(SINA_LGOIN)){
    		editor.putString("weiboid",thirdCode);
    	}

    	editor.commit();
    }
	/**
	 * Posts "user.upd" with uno ("-1" when none is stored) and "male" or "female". Only msg 0
	 * stores the value locally and redraws; any other reply or a network error only shows a toast.
	 */
	private void saveSex(final String sex) {
		Map<String, String> params = new HashMap<>();
		params.put("uno", MyApplication.getSharedPreferences().getString("uno", "-1"));
		params.put("sex", sex);
		SendHttp.SendHttpRequest(UserInfoChangeActivity.this, "user.upd", params, false, null, new CallBack() {
			@Override
			public void success(JSONObject response) {
				if (response.optInt("msg") == 0) {
					TipstUtils.show("修改成功");
					SharedPreferences.Editor editor = MyApplication.getSharedPreferences().edit();
					editor.putString("sex", sex).commit();
					initDataToView();
				} else {
					TipstUtils.show("修改失败！");
				}
			}

			@Override
			public void error(NetErrorException e) {
				TipstUtils.show("网络错误！");
			}

			@Override
			public void end() {
			}
		});
	}

	/**
	 * Redraws every profile view from preferences, so any code can call it after a write. When
	 * "photoMain" is absent, the default image is shown. A sex value other than "male" or "female"
	 * leaves both check boxes as they are.
	 */
	public void initDataToView() {
		String memberUrl = MyApplication.getSharedPreferences().getString("photoMain", null);
		if(memberUrl!=null){
			x.image().bind(user_icon_img, memberUrl,MyApplication.getImageOptions());
		}else{
			user_icon_img.setImageResource(R.mipmap.img_default_user_photo);
		}
		edit_info_user_name.setText(MyApplication.getSharedPreferences().getString("nick", "未设置昵称"));
		tv_sign.setText(MyApplication.getSharedPreferences().getString("autograph", "未设置个性签名"));
		if (MyApplication.getSharedPreferences().getString("sex", "").equals("male")) {
			edit_info_sex_man.setChecked(true);
			edit_info_sex_women.setChecked(false);
		} else if (MyApplication.getSharedPreferences().getString("sex", "").equals("female")) {
			edit_info_sex_man.setChecked(false);
			edit_info_sex_women.setChecked(true);
		}
		// Shows the stored mobile number as text, or the not-bound label when none is stored.
		tv_binding_moblie.setText(MyApplication.getSharedPreferences().getString("mobile", "未绑定"));

		// An empty id, as a login without this platform saves it, is not bound.
		if(!MyApplication.getSharedPreferences().getString("openid", "").equals("")){
			tv_binding_weixin.setText("已绑定");
		}else{
			tv_binding_weixin.setText("未绑定");
		}

		if(!MyApplication.getSharedPreferences().getString("qqid", "").equals("")){
			tv_binding_qq.setText("已绑定");
		}else{
			tv_binding_qq.setText("未绑定");
		}
		if(!MyApplication.getSharedPreferences().getString("weiboid", "").equals("")){
			tv_binding_sina.setText("已绑定");
		}else{
			tv_binding_sina.setText("未绑定");
		}

	}

	/**
	 * 准备上传用户头像
	 *
	 * @param bitmap 头像图片
	 */
	private void toUploadFile(Bitmap bitmap) {
		// Registers this activity so that UploadUtil's callbacks reach onUploadProcess, initUpload
		// and onUploadDone.
		UploadUtil uploadUtil = UploadUtil.getInstance();
		uploadUtil.setOnUploadProcessListener(this);

		Map<String, String> params = new HashMap<>();
	}

	@Override
	public void onUploadProcess(int uploadSize) {
		// Each upload callback is passed on as a Message, so handler, created on the activity's
		// thread, processes it on that thread.
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;
		msg.arg1 = uploadSize;
		handler.sendMessage(msg);
	}

	@Override
	public void initUpload() {
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadDone(int responseCode, String message) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		// The response code goes in arg1 and the server's response text in obj.
		msg.arg1 = responseCode;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	/**
	 * Only UPLOAD_FILE_DONE does any work. It parses obj with fastjson. When "err" is the string
	 * "false", it stores "suc.imgurl" as "photoMain"; otherwise it shows the msg_cn from err.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TO_UPLOAD_FILE:

				break;
			case UPLOAD_INIT_PROCESS:
				break;
			case UPLOAD_IN_PROCESS:

				break;
			case UPLOAD_FILE_DONE:
				com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
				if(jsonObject.getString("err").equals("false") ){
					com.alibaba.fastjson.JSONObject jsonSuccess = jsonObject.getJSONObject("suc");
					String imgurl = jsonSuccess.getString("imgurl");
					SharedPreferences.Editor editor= MyApplication.getSharedPreferences().edit();
					editor.putString("photoMain",imgurl);
					editor.commit();

				}else{

					com.alibaba.fastjson.JSONObject jsonError = jsonObject.getJSONObject("err");
					TipstUtils.show(jsonError.getString("msg_cn"));
				}
				// Both branches end here, so after a failed upload the photo stored earlier, or
				// the default image, is drawn again.
				user_icon_img.setImageBitmap(null);
				String memberUrl = MyApplication.getSharedPreferences().getString("photoMain", null);
				if(memberUrl!=null){
					x.image().bind(user_icon_img, memberUrl,MyApplication.getImageOptions());
				}else{
					user_icon_img.setImageResource(R.mipmap.img_default_user_photo);
				}
				break;

			}
		}

	};

	@Override
	public void onResume() {
		super.onResume();
		// Rereads preferences so that changes made while another screen was on top show when the
		// user returns.
		initDataToView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// UMShareAPI needs the result forwarded here to finish an OAuth flow started by
		// doOauthVerify.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
		initDataToView();
	}

	public CheckBox getManRb() {
		return edit_info_sex_man;
	}

	public CheckBox getWomanRb() {
		return edit_info_sex_women;
	}

	/**
	 * These static accessors let the static nested listener classes reach the fields and
	 * package-level methods of a given activity.
	 */
	static ImageView getUserIconImg(UserInfoChangeActivity activity) {
		return activity.user_icon_img;
	}

	static Loading getLoadingView(UserInfoChangeActivity activity) {
		return activity.loadingView;
	}

	static Loading setLoadingView(UserInfoChangeActivity activity, Loading loadingView) {
		// Returns the value just assigned; callers can ignore it.
		return activity.loadingView = loadingView;
	}

	static ProgressDialog getLoadingDialog(UserInfoChangeActivity activity) {
		return activity.loadingDialog;
	}

	static void sendData(UserInfoChangeActivity activity) {
		activity.sendData();
	}

	static void thirdBinding(UserInfoChangeActivity activity, String thirdType, String thirdCode, String thirdName,
			String headUrl, String sex) {
		activity.thirdBinding(thirdType, thirdCode, thirdName, headUrl, sex);
	}

    /**
     * Holds the activity that the upload belongs to. onComplete turns the picked Uri into a file
     * path with BitmapTools and posts it, along with uno, to "user.img".
     */
    public static class HeadPictureListener implements GetPictureFragment.OnGetPictureListener {
        public final UserInfoChangeActivity activity;

        public HeadPictureListener(final UserInfoChangeActivity activity) {
            this.activity = activity;
        }

        public void onCancel() {
            TipstUtils.show("\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
        }

        public void onComplete(final Uri result) {
            LogUtils.i("Uri", result.toString());
            LogUtils.i("FilePath", BitmapTools.getFilePath(this.activity.getApplicationContext(), result));
            final Map<String, String> params = new HashMap<>();
            params.put("uno", MyApplication.getSharedPreferences().getString("uno", "-1"));
            // The request is sent before the Loading view is shown. The result listener dismisses
            // that view only if it exists by then.
            SendHttp.SendHttpRequest(this.activity, "user.img", params, false, null, new HeadUploadResultListener(this),
                    BitmapTools.getFilePath(this.activity.getApplicationContext(), result));
            if (UserInfoChangeActivity.getLoadingView(this.activity) == null) {
                UserInfoChangeActivity.setLoadingView(this.activity, new Loading(this.activity, R.style.Loading));
            }
            UserInfoChangeActivity.getLoadingView(this.activity).show();
        }
    }

    /**
     * Upload callback for the picked head image. It shows and saves the returned photo and closes the
     * loading dialog.
     */
    public static class HeadUploadResultListener implements SendHttp.ResultListener {
        public final HeadPictureListener pictureListener;

        public HeadUploadResultListener(final HeadPictureListener pictureListener) {
            this.pictureListener = pictureListener;
        }

        @Override
        public void handleResult(final String result) {
            try {
                // Expects result.photoMain in the JSON. A missing key or bad JSON throws
                // JSONException, which skips both the image bind and the save but still reaches
                // the dismissal below.
                final String photo = new JSONObject(result).getJSONObject("result").getString("photoMain");
                x.image().bind(UserInfoChangeActivity.getUserIconImg(this.pictureListener.activity), photo, MyApplication.getImageOptions());
                // Saved too, so the activity's initDataToView on resume shows the new photo.
                MyApplication.getSharedPreferences().edit().putString("photoMain", photo).commit();
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (UserInfoChangeActivity.getLoadingView(this.pictureListener.activity) != null) {
                UserInfoChangeActivity.getLoadingView(this.pictureListener.activity).dismiss();
            }
            LogUtils.e("UPLOAD_HEAD_IMAGE", result);
        }
    }

    /**
     * Every outcome dismisses the loading dialog. Only onComplete goes on to sendData.
     */
    public static class BindAuthListener implements UMAuthListener {
        public final UserInfoChangeActivity activity;

        public BindAuthListener(final UserInfoChangeActivity activity) {
            this.activity = activity;
        }

        public void onCancel(final SHARE_MEDIA platform, final int action) {
            Toast.makeText(this.activity.getApplicationContext(), "\u53d6\u6d88", Toast.LENGTH_SHORT).show();
            UserInfoChangeActivity.getLoadingDialog(this.activity).dismiss();
        }

        public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
            // The dialog is dismissed before sendData runs.
            UserInfoChangeActivity.getLoadingDialog(this.activity).dismiss();
            UserInfoChangeActivity.sendData(this.activity);
        }

        public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
            Toast.makeText(this.activity.getApplicationContext(), "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
            UserInfoChangeActivity.getLoadingDialog(this.activity).dismiss();
        }
    }

    /**
     * Forwards third-party profile data to thirdBinding with code "1" for WEIXIN and "2" for QQ. Other
     * platforms, cancel and error do nothing.
     */
    public static class PlatformInfoListener implements UMAuthListener {
        public final UserInfoChangeActivity activity;

        public PlatformInfoListener(final UserInfoChangeActivity activity) {
            this.activity = activity;
        }

        public void onCancel(final SHARE_MEDIA platform, final int action) {
        }

        public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                final String openidWeixin = data.get("openid");
                final String nickname = data.get("nickname");
                final String headimgurl = data.get("headimgurl");
                String sex;
                // A "sex" value of "1" picks the first literal and any other value picks the
                // second. If the key is missing, get returns null and equals throws
                // NullPointerException.
                if (data.get("sex").equals("1")) {
                    sex = "\u7537";
                }
                else {
                    sex = "\u5973";
                }
                // thirdBinding sends only the type and the id, so nickname, image URL and sex are
                // not part of the request.
                UserInfoChangeActivity.thirdBinding(this.activity, "1", openidWeixin, nickname, headimgurl, sex);
            }
            else if (platform == SHARE_MEDIA.QQ) {
                final String openidQq = data.get("openid");
                // The QQ keys differ from the WEIXIN branch: screen_name, profile_image_url and
                // gender, all passed on unchanged.
                final String nickname = data.get("screen_name");
                final String headimgurl = data.get("profile_image_url");
                final String sex = data.get("gender");
                UserInfoChangeActivity.thirdBinding(this.activity, "2", openidQq, nickname, headimgurl, sex);
            }
        }

        public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
        }
    }

    /**
     * Reports the progress and result of an image upload.
     */
    public static class UploadHandler extends Handler {

        public final UserInfoChangeActivity activity;

        public UploadHandler(final UserInfoChangeActivity userInfoChangeActivity) {
            this.activity = userInfoChangeActivity;
        }

        @Override  // android.os.Handler
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_FILE_DONE:
                    System.out.println("上传完成...");
                    String json = String.valueOf(msg.obj);
                    try {
                        JSONObject result = new JSONObject(json);
                        if (result.isNull("obj")) {
                            TipstUtils.show("图片上传失败请重试");
                        } else if (result.getInt("code") == 1) {
                            JSONObject obj = new JSONObject(result.getString("obj"));
                            String url = obj.getString("url");
                            String name = obj.getString("name");
                            TipstUtils.show("图片上传成功");
                        } else {
                            TipstUtils.show(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case UPLOAD_IN_PROCESS:
                    System.out.println("上传中...");
                    break;
                // The literal 1 has the same value as TO_UPLOAD_FILE; here it reports a network
                // failure.
                case 1:
                    TipstUtils.show("上传出现异常，请检查网络连接");
                    break;
                case UPLOAD_INIT_PROCESS:
                    System.out.println("开始上传...");
                    break;
            }
            // Every message is passed on to the base Handler after the switch.
            super.handleMessage(msg);
        }
    }
}
