/*
 * Runs the broadcaster's overlay for a live stream, inside a host that must be LiveActivity
 * because every call to the host is cast to it. onCreateView inflates the layout, may switch the
 * camera, starts a Timer that polls the audience count, and asks the host to create the live. The
 * host then calls initChat with the chat room id and live id; after the room is joined,
 * msgListener feeds text messages into the chat list and turns command messages into view changes
 * or an exit. Chat data crosses from the chat SDK's threads to the main thread through mHandler.
 * myFinish is the single exit: it removes the listener, opens FinishLiveActivity with liveId and
 * initTime, and finishes the host.
 */
package com.peltera.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenex.yeepolive.activity.LiveActivity;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.activity.FinishLiveActivity;
import com.peltera.live.activity.GongXianActivity;
import com.peltera.live.adapter.WatchLiveChatAdapter;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.x;

public class LiveFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public Button btn_start_live;
    private ImageView iv_head;//头像
    private ImageView iv_share;//分享
    private ImageView iv_camera;//切换摄像头
    private TextView tv_name;//姓名
    private ListView lv_watch_chat;//聊天室

    private Button btn_exit_watch_live;//退出直播
    private RelativeLayout rl_support_num;//贡献人数

    TextView tv_watching_num;//观看人数
    TextView tv_contribution_num;//贡献人数

    WatchLiveChatAdapter adapter;
    /**
     * Null until initChat runs; myFinish replaces a null value with an empty string before passing
     * it on.
     */
    private String liveId;//直播的Id号码，结束直播时使用
    //定时器几秒请求一次观看直播人数
    private final int TIMER = 10000;

    public LiveFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_live, container,
                false);
        // Requires an arguments bundle, since getArguments() returns null without one and this
        // line would then throw.
        if (getArguments().getBoolean("change_camrea")) {
            ((LiveActivity) getActivity()).switchCamera();
        }
        // Views are bound before the timer starts because the polling callback writes into
        // tv_watching_num.
        initView(rootView);
        //开始定时器
        timerForAttendance();
        //创建直播
        ((LiveActivity) getActivity()).createLive();
        return rootView;
    }

    private void initView(View rootView) {
        btn_start_live = (Button) rootView.findViewById(R.id.btn_start_live);
        iv_head = (ImageView) rootView.findViewById(R.id.iv_head);
        iv_share = (ImageView) rootView.findViewById(R.id.iv_share);
        iv_camera = (ImageView) rootView.findViewById(R.id.iv_camera);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_watching_num = (TextView) rootView.findViewById(R.id.tv_watching_num);
        tv_contribution_num = (TextView) rootView.findViewById(R.id.tv_contribution_num);
        lv_watch_chat = (ListView) rootView.findViewById(R.id.lv_watch_chat);
        btn_exit_watch_live = (Button) rootView.findViewById(R.id.btn_exit_watch_live);
        rl_support_num = (RelativeLayout) rootView.findViewById(R.id.rl_support_num);
        // The root view must be focusable in touch mode, and take the focus, or it never receives
        // the back key that BackKeyListener turns into myFinish() (once, on the key going down).
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyListener(this));
        x.image().bind(iv_head, MyApplication.getSharedPreferences().getString("photoMain", ""), MyApplication.getImageOptions());
        tv_name.setText(MyApplication.getSharedPreferences().getString("nick", ""));
        //聊天列表适配器
        adapter = new WatchLiveChatAdapter(getActivity());
        lv_watch_chat.setAdapter(adapter);

        btn_start_live.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_camera.setOnClickListener(this);
        btn_exit_watch_live.setOnClickListener(this);
        rl_support_num.setOnClickListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_live://开始直播
                ((LiveActivity) getActivity()).createLive();
                // The button is hidden once the live is requested, so it cannot be pressed a
                // second time.
                btn_start_live.setVisibility(View.GONE);
                break;
            case R.id.btn_exit_watch_live://退出直播
                myFinish();
                break;
            case R.id.iv_camera://更换摄像头
                ((LiveActivity) getActivity()).switchCamera();
                // Tracks which camera is active by flipping a shared flag after each switch, so
                // the flag follows the number of presses.
                MyApplication.nowCamera = !MyApplication.nowCamera;
                break;
            case R.id.iv_share://分享
                // Opens a share panel offering four targets, each sharing the same title, text,
                // logo image and target page.
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle("秀态直播")
                        .withText("随时随地SHOW TIME")
                        .withMedia(new UMImage(getActivity(), "http://www.showlive.example/images/logo_.png"))
                        .withTargetUrl("http://www.showlive.example")
                        .open();
                break;
            case R.id.rl_support_num:
                startActivity(new Intent(getActivity(), GongXianActivity.class));
                break;
        }
    }

    /**
     * Chat backlog read by the adapter. It stays null until the first batch, then becomes that
     * batch's list object, which later batches extend.
     */
    List<EMMessage> Mymessages;

    /**
     * The first list passed in becomes the backing list itself, and later non-null batches are
     * appended to it. The chat SDK calls from its own thread, so the list is changed on the main
     * thread, where the adapter reads it; the redraw is posted to mHandler.
     */
    final void setChatListData(List<EMMessage> messages) {
        // Re-posts itself to the main thread, so only the main thread ever changes Mymessages.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(() -> setChatListData(messages));
            return;
        }
        if (Mymessages == null) {
            Mymessages = messages;
        } else {
            if (messages != null)
                Mymessages.addAll(messages);
        }
        // What 0 is sent after the list changes, so handleMessage pushes a list that already holds
        // the new items.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Handler() with no looper binds to the looper of the thread that builds the fragment. Posting
     * here reaches the main thread only if the fragment is created there.
     */
    public Handler mHandler=new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The adapter is handed the same list each time. Scrolling to size(), one past
                    // the last index, moves the view to the newest message.
                    adapter.setData(Mymessages);
                    lv_watch_chat.smoothScrollToPosition(Mymessages.size());
                    break;
            }
        }
    };
    //初始化聊天室
    public void initChat(String chatId,String liveId) {
        // The live id is stored before chatId is checked, so myFinish has it even when joining the
        // room fails.
        this.liveId=liveId;
        // A null or empty chatId skips the join entirely, so no listener is registered and no chat
        // or command messages arrive.
        if (chatId != null && !chatId.equals("")) {
            EMClient.getInstance().chatroomManager().joinChatRoom(chatId, new EMValueCallBack<EMChatRoom>() {
                @Override
                public void onSuccess(EMChatRoom emChatRoom) {
                    // The listener is added only after a successful join. On error, the chat stays
                    // empty and commands such as Close are never seen.
                    EMClient.getInstance().chatManager().addMessageListener(msgListener);
                }

                @Override
                public void onError(int error, String errorMsg) {
                    LogUtils.e("WatchLiveFragment", "进入聊天室异常");
                    TipstUtils.show("进入聊天室异常");
                }
            });
        } else {
            TipstUtils.show("聊天室登录异常");
            LogUtils.e("WatchLiveFragment", chatId + "异常");
        }

    }

    /**
     * Receives every message the chat manager delivers. Plain messages go to the chat list, and
     * command messages drive the overlay.
     */
    public EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            setChatListData(list);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            // The SDK calls this on its own thread; the commands touch views and toast, so they
            // run on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(() -> onCmdMessageReceived(list));
                return;
            }
            // Each command body is cast to a text body. A body of any other type, or a missing ext
            // key, throws, and the catch below then drops the rest of the batch.
            Iterator it = list.iterator();

            EMMessage emMessage;//消息
            String msg;//内容
            EMMessageBody msgBody;//body
            EMTextMessageBody textMsgBody;//消息内容

            try {
                while (it.hasNext()) {
                    emMessage = (EMMessage) it.next();
                    msgBody = emMessage.getBody();
                    textMsgBody = (EMTextMessageBody) msgBody;
                    msg = textMsgBody.getMessage().toString();
                    LogUtils.e("获取用户名", emMessage.getFrom());
                    LogUtils.e("播放器接收Cmd透传消息", msg);
                    // The body text selects the command; unknown texts are ignored.
                    switch (msg) {
                        // A Kick naming the current user, compared by the stored "uno" value, ends
                        // the live. Any other Kick is shown as a synthesized received text line in
                        // the chat.
                        case "Kick":
                            //如果是本人被踢出聊天室，则直接退出此页面
                            if (emMessage.ext().get("userName").equals(MyApplication.getSharedPreferences().getString("uno", ""))) {
                                //关闭聊天室
                                myFinish();
                                TipstUtils.show(emMessage.ext().get("targetNick") + "被踢出聊天室");
                            } else {
                                // The notice is built as a one-item batch so it goes through the
                                // same append-and-redraw path as real messages.
                                List<EMMessage> kickMessage = new ArrayList<EMMessage>();
                                EMMessage kickNotice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                                kickNotice.addBody(new EMTextMessageBody(emMessage.ext().get("targetNick") + "被踢出聊天室"));
                                kickMessage.add(kickNotice);
                                setChatListData(kickMessage);
                            }
                            break;
                        case "Popularity":
                            // Popularity pushes the viewer count in the message's "liveCount"
                            // extension, which overrides the last polled value until the next
                            // poll.
                            tv_watching_num.setText(emMessage.ext().get("liveCount").toString());
                            break;
                        case "Contribution":
                            // Contribution hides the contributors row, which also removes its
                            // click target.
                            rl_support_num.setVisibility(View.GONE);
                            break;
                        // Close ends the live the same way as the exit button.
                        case "Close":
                            myFinish();
                            break;
                        default:

                            break;
                    }
                }

            } catch (Exception e) {

            }
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object change) {
        }
    };
    /**
     * One Timer thread per fragment instance; onDetach cancels it, and a cancelled Timer cannot be
     * scheduled again.
     */
    public Timer timer = new Timer();

    /**
     * Posts "live.popularity" with the stored "uno". Only status 200 updates the count:
     * {"status":200,"data":{"popularity":37}} shows "37". Other statuses are ignored, and a parse
     * failure logs the raw JSON.
     */
    final void getAttendance() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));

        SendHttp.SendHttpRequest(getActivity(), "live.popularity", params, false, null, new SendHttp.HttpListener() {
            @Override
            public void jsonComplete(JSONObject json) {
                try {
                    if (json.getInt("status") == 200) {
                        LogUtils.e("getAttendance", json.getJSONObject("data").toString());
                        tv_watching_num.setText(String.valueOf(json.getJSONObject("data").getInt("popularity")));
                    }
                } catch (Exception e) {
                    LogUtils.e("getAttendance", json.toString());
                }
            }

            @Override
            public void inputStreamComplet(InputStream is) {

            }

            @Override
            public void timeOut() {

            }
        });
    }

    /**
     * Runs on the Timer's own thread rather than the main thread.
     */
    public TimerTask task = new TimerTask() {
        @Override
        public void run() {
            getAttendance();
        }
    };
    private void timerForAttendance() {
        // The first request comes after 1000 ms, then one every TIMER (10000 ms): at 1 s, 11 s, 21
        // s and so on.
        timer.schedule(task, 1000, TIMER);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Stops future polls once the fragment leaves its activity; a request already sent can
        // still call back.
        timer.cancel();
    }

    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                myFinish();
                return true;
            }
            return false;
        }
    };

    /**
     * Set from outside this class; myFinish substitutes the current time when it is still null and
     * passes it on as Date.toString() text.
     */
    public Date initTime;
    /**
     * @des 退出直播，移除消息监听，进入直播结束页面
     */
    final void myFinish() {
        // Normal exit, when both values are known, forwards them unchanged to the end-of-live
        // screen.
        if (liveId != null && initTime != null) {
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
            startActivity(new Intent(getActivity(), FinishLiveActivity.class).putExtra("liveId", liveId).putExtra("initTime",initTime.toString()));
            getActivity().finish();
        } else {
            //异常情况下参数可能为空，使用默认值后退出
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);

            // Fallback values keep the extras non-null, so FinishLiveActivity always receives both
            // keys.
            if (liveId == null) {
                liveId = "";
            }
            if (initTime == null) {
                initTime = new Date();
            }
            startActivity(new Intent(getActivity(), FinishLiveActivity.class).putExtra("liveId", liveId).putExtra("initTime",initTime.toString()));
            getActivity().finish();
        }

    }

    /**
     * Static accessors give code in the same package access to this fragment's package-private and
     * private state and actions, taking the fragment as an argument.
     */
    static List<EMMessage> getMessages(LiveFragment fragment) {
        return fragment.Mymessages;
    }

    static WatchLiveChatAdapter getAdapter(LiveFragment fragment) {
        return fragment.adapter;
    }

    static void requestAttendance(LiveFragment fragment) {
        fragment.getAttendance();
    }

    static void addChatMessages(LiveFragment fragment, List<EMMessage> messages) {
        fragment.setChatListData(messages);
    }

    static TextView getWatchingNumView(LiveFragment fragment) {
        return fragment.tv_watching_num;
    }

    static TextView getContributionNumView(LiveFragment fragment) {
        return fragment.tv_contribution_num;
    }

    /**
     * Ends the live through the same path as the exit button and the Close command.
     */
    static void finishLive(LiveFragment fragment) {
        fragment.myFinish();
    }
}
