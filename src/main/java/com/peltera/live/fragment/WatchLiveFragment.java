/*
 * Runs a viewer's overlay on a live stream: it joins the stream's chat room, filters incoming text
 * messages into one shared list shown by a chat adapter, and sends the viewer's own chat and gift
 * messages into the same room. onCreateView reads the room id, host number, live id and title from
 * the arguments, builds the views, then fires the balance, entry-count and follow-status requests
 * and starts a timer that polls viewer and popularity counts. HTTP replies come back through
 * SendHttp.Response callbacks, some written inline and some in listener classes that reach this
 * fragment's state through the static accessors at the end. onDetach reports leaving and stops the
 * timer.
 */
package com.peltera.live.fragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenex.yeepolive.activity.WatchLiveActivity;
import com.google.gson.Gson;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.activity.GongXianActivity;
import com.peltera.live.adapter.GiftListAdapter;
import com.peltera.live.adapter.WatchLiveChatAdapter;
import com.peltera.live.entity.AttendanceEntity;
import com.peltera.live.entity.BaseInfo;
import com.peltera.live.entity.GiftListEntity;
import com.peltera.live.entity.UserInfoData;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.yifeiyuan.library.PeriscopeLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 观看直播
 */
public class WatchLiveFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    WatchLiveChatAdapter adapter;
    private String chatid;
    private ListView lv_watch_chat;
    private ImageView iv_share, iv_head, iv_gift;
    private TextView tv_name;
    TextView tv_watching_num, tv_contribution_num;
    private Button btn_exit_watch_live, btn_send_text;
    Button btn_attention;
    private EditText et_chat;
    private RelativeLayout rl_addheart, rl_support_num;
    private PeriscopeLayout periscope;
    /**
     * Chat history shared by the receive path and both send methods; it stays null until the first
     * received batch or the first sent message, and the adapter is handed this same list on every
     * refresh.
     */
    List<EMMessage> Mymessages;
    String liveId;
    Dialog dialog;
    String uno;
    /**
     * Balance shown in the gift dialog; it is read and written from outside this class through
     * access$1100 and access$1102.
     */
    int user_money;
    /**
     * Gift list cached after the first successful fetch, so getGiftData only requests it while
     * this is null.
     */
    GiftListEntity giftListEntity;
    AttendanceEntity entity;
    /**
     * Host profile kept after a successful user.info reply; getLiverInfo sets it back to null on a
     * failed reply, so the next tap asks again.
     */
    UserInfoData userInfo;
    /**
     * Whether the logged-in viewer follows the host; it stays false when nobody is logged in and
     * is flipped only after a successful user.fans reply.
     */
    Boolean isfans = false;
    private GiftListAdapter giftListAdapter;
    private String liveName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument fields must be set before the calls below, because initChat sends chatid,
        // enterLive and the timer send liveId, and isFans sends uno.
        rootView = inflater.inflate(R.layout.layout_watch_live_fragment, container, false);
        chatid = getArguments().getString("chatid");
        uno = getArguments().getString("liveUno");
        liveId = getArguments().getString("liveId");
        liveName = getArguments().getString("liveName");
        initView(rootView);
        initChat();
        getMoneyData();
        // 1 reports entering the room; onDetach sends 2 for leaving.
        enterLive(1);
        timerForAttendance();
        isFans();
        return rootView;
    }

    /**
     * 加入聊天室
     */
    private void initChat() {
        // The room is joined only with a non-empty id, and the join callback is given this
        // fragment; with a null or empty id the user gets a toast, the id is logged, and no room
        // is joined.
        if (null != chatid && !chatid.equals("")) {
            EMClient.getInstance().chatroomManager().joinChatRoom(chatid, new WatchLiveChatRoomJoinCallback(this));
        }
        else {
            TipstUtils.show("聊天室登录异常");
            LogUtils.e("WatchLiveFragment", chatid + "异常");
        }
    }

    /**
     * 消息监听器{@link EMMessageListener}
     */
    public EMMessageListener msgListener = new EMMessageListener() {

        // Keeps only text messages whose msgType is 0 (chat) or 1 (gift), then hands the kept
        // batch to setChatListData; this callback can run on the chat SDK's own thread.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // A null batch is dropped before the list or the adapter is touched.
            if(messages==null)return;
            List<EMMessage> mList = new ArrayList<EMMessage>();
            for(EMMessage msg :messages){
               // Image, voice and file bodies are skipped here, so only text reaches the list.
               EMTextMessageBody txtBody = msg.getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) msg.getBody() : null;//只收文字消息，私聊的图片、语音、文件不在直播间显示
                if(txtBody ==null)continue;
                try {
                    // A message without a msgType attribute throws HyphenateException, which the
                    // catch below logs, and the message is skipped; any other msgType value falls
                    // through the switch and is dropped too.
                    int msgType =msg.getIntAttribute("msgType");
                    switch (msgType){
                        case 0://普通消息
                            String ChatUserId = msg.getStringAttribute("ChatUserId");
                            // Senders prefix their id with "Ls" (see sendMessageAndADD), so
                            // "Ls1024" becomes "1024" before display; a bare "Ls" of length 2,
                            // sent by a viewer with an empty uno, is left as it is.
                            if(ChatUserId !=null&&ChatUserId.length()>2)ChatUserId = ChatUserId.replace("Ls","");
                            msg.setAttribute("ChatUserId",ChatUserId);
                            mList.add(msg);
                            break;
                        case 1://礼物消息
                            mList.add(msg);
                            break;
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

            }
            // Called even when every message was filtered out, which still triggers an adapter
            // refresh.
            setChatListData(mList);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /* 在主线程刷新聊天列表 */
    public Handler mHandler = new Handler()
    {
        // Built with no looper argument, so the Handler uses the looper of the thread that
        // constructs the fragment; each message it gets, whatever its what value, pushes the
        // current list to the adapter.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setData(Mymessages);
        }
    };



    /* 聊天SDK在自己的线程回调消息：列表只在主线程修改，适配器也在主线程读取 */
    final void setChatListData(List<EMMessage> messages){
        // Off the main thread, the same call is posted to mHandler and this invocation returns;
        // the posted re-entry then passes this check and changes the list on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(() -> setChatListData(messages));
            return;
        }
        // The first batch becomes the list itself, and later batches are appended to it: a batch
        // of 2 followed by a batch of 3 leaves 5 messages in that first list.
        if(null== Mymessages){
            Mymessages = messages;
        }
        else if(null!=messages){
            Mymessages.addAll(messages);
        }
            // The adapter is refreshed through handleMessage rather than directly here.
            mHandler.sendEmptyMessage(0);
    }

    /* 初始化控件 */
    private void initView(View rootView) {
        btn_exit_watch_live = (Button) rootView.findViewById(R.id.btn_exit_watch_live);
        iv_head = (ImageView) rootView.findViewById(R.id.iv_head);
        iv_share = (ImageView) rootView.findViewById(R.id.iv_share);
        iv_gift = (ImageView) rootView.findViewById(R.id.iv_gift);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_watching_num = (TextView) rootView.findViewById(R.id.tv_watching_num);
        tv_contribution_num = (TextView) rootView.findViewById(R.id.tv_contribution_num);
        btn_attention = (Button) rootView.findViewById(R.id.btn_attention);
        rl_support_num = (RelativeLayout) rootView.findViewById(R.id.rl_support_num);
        lv_watch_chat = (ListView) rootView.findViewById(R.id.lv_watch_chat);
        btn_send_text = (Button) rootView.findViewById(R.id.btn_send_text);
        et_chat = (EditText) rootView.findViewById(R.id.et_chat);
        periscope = (PeriscopeLayout) rootView.findViewById(R.id.periscope);
        rl_addheart = (RelativeLayout) rootView.findViewById(R.id.rl_addheart);

        // Header values come straight from the arguments; a missing attendance or popular int
        // reads as 0, so the header shows "0人在观看" and "0".
        x.image().bind(iv_head, getArguments().getString("headImage"), MyApplication.getImageOptions());
        tv_name.setText(getArguments().getString("nick"));
        tv_watching_num.setText(getArguments().getInt("attendance") + "人在观看");
        tv_contribution_num.setText(getArguments().getInt("popular") + "");
        // The adapter must exist before any message arrives, since handleMessage calls it;
        // onCreateView runs initView before initChat for this reason.
        adapter = new WatchLiveChatAdapter(getActivity());
        lv_watch_chat.setAdapter(adapter);

        btn_exit_watch_live.setOnClickListener(this);
        btn_attention.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_gift.setOnClickListener(this);
        rl_support_num.setOnClickListener(this);
        btn_send_text.setOnClickListener(this);
        rl_addheart.setOnClickListener(this);

        // Every edit of the input re-runs inPutState, so the send button follows the text length.
        et_chat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inPutState();
            }
        });

    }

    /**
     * With any text, the send button shows and the share and gift icons hide; typing "h" swaps
     * them, and clearing the field after sending swaps them back.
     */
    final void inPutState(){
        if(et_chat.getText().length()>0){
            btn_send_text.setVisibility(View.VISIBLE);
            iv_share.setVisibility(View.GONE);
            iv_gift.setVisibility(View.GONE);
        }
        else {
            btn_send_text.setVisibility(View.GONE);
            iv_share.setVisibility(View.VISIBLE);
            iv_gift.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Besides asking the activity to leave, this detaches msgListener from the chat
            // manager so no more received batches reach this fragment's list.
            case R.id.btn_exit_watch_live:
                ((WatchLiveActivity) getActivity()).exitWatchLive();
                EMClient.getInstance().chatManager().removeMessageListener(msgListener);
                break;
            case R.id.iv_share:
                // Opens the share board anchored above the share icon with a fixed title, text,
                // image and target link.
                new ShareAction(getActivity())
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle("秀态直播").withText("随时随地SHOW TIME")
                        .withMedia(new UMImage(getActivity(), "http://www.streamapp.example/images/logo_.png"))
                        .withTargetUrl("http://www.streamapp.example")
                        .withShareBoardDirection(iv_share, Gravity.TOP)
                        .open();
                break;
            case R.id.iv_gift:
                // An empty stored uno means no one is logged in; gifts, chat and following need a
                // login, while hearts and the contribution page do not.
                if (MyApplication.getSharedPreferences().getString("uno", "").equals(""))
                    TipstUtils.show("请先登录");
                else
                    getGiftData();
                break;
            case R.id.btn_send_text:
                if (MyApplication.getSharedPreferences().getString("uno", "").equals(""))
                    TipstUtils.show("请先登录");
                else {
                    // The message is built from the input before the field is cleared; clearing it
                    // then fires the text watcher, which restores the share and gift icons.
                    sendMessageAndADD();
                    et_chat.setText("");
                }
                break;
            case R.id.rl_support_num:
                // The contribution screen receives the host's uno under the key "uno".
                Bundle b = new Bundle();
                b.putString("uno",uno);
                Intent intent = new Intent(getActivity(),GongXianActivity.class).putExtras(b);
                startActivity(intent);
                break;
            case R.id.rl_addheart:
                // The heart animation plays locally at once; support() sends the like, and its
                // reply changes nothing on screen.
                periscope.addHeart();
                support();
                break;

            case R.id.btn_attention:
                if (MyApplication.getSharedPreferences().getString("uno", "").equals(""))
                    TipstUtils.show("请先登录");
                else {
                    // The first tap fetches the profile and the dialog opens from the reply; later
                    // taps reuse the cached userInfo.
                    if(null==userInfo)
                        getLiverInfo();
                    else
                        showDialogForLiverInfo(userInfo);
                }
                break;
        }
    }

    /**
     * Builds a new profile dialog on each call from the given profile, plus uno and liveName from
     * this fragment.
     */
    final void showDialogForLiverInfo(UserInfoData userInfo){

        final Dialog liverDialog = new Dialog(getActivity(),R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_liver_info, null);//加载dialog布局
        ImageButton close = (ImageButton) dialogView.findViewById(R.id.ib_close_dialog);
        ImageButton ib_report = (ImageButton) dialogView.findViewById(R.id.ib_report);
        ImageView iv_head = (ImageView) dialogView.findViewById(R.id.iv_head);
        ImageView iv_sex  = (ImageView) dialogView.findViewById(R.id.iv_sex);
        TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView tv_nickname = (TextView) dialogView.findViewById(R.id.tv_nickname);
        TextView tv_live_num = (TextView) dialogView.findViewById(R.id.tv_live_num);
        TextView tv_live_describe = (TextView) dialogView.findViewById(R.id.tv_live_describe);
        TextView  tv_online_num= (TextView) dialogView.findViewById(R.id.tv_online_num);
        TextView tv_popularity_num = (TextView) dialogView.findViewById(R.id.tv_popularity_num);
        TextView tv_fans_num = (TextView) dialogView.findViewById(R.id.tv_fans_num);
        final Button btn_attention = (Button) dialogView.findViewById(R.id.btn_attention);


        close.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                liverDialog.cancel();
            }
        });

        x.image().bind(iv_head, userInfo.getResult().getPhotoMain(), MyApplication.getImageOptions());
        // Any sex value other than "male" shows the female icon.
        if(userInfo.getResult().getSex().equals("male"))
            iv_sex.setImageResource(R.mipmap.iv_male_icon20);
        else
            iv_sex.setImageResource(R.mipmap.iv_female_icon20);
        tv_name.setText(userInfo.getResult().getNick());
        tv_live_num.setText(uno);//直播编号
        tv_live_describe.setText(liveName);//直播描述
        tv_online_num.setText(userInfo.getResult().getAttendance());//在线人数
        tv_popularity_num.setText(userInfo.getResult().getPopular());//人气数
        tv_fans_num.setText(userInfo.getResult().getFans());//粉丝数量

        // The button text reflects isfans at the moment the dialog opens.
        if(isfans)
            btn_attention.setText("已关注");
        else
            btn_attention.setText("关注");

        btn_attention.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // isfans is read at click time, so after a successful follow the next click sends
                // an unfollow (type 2) instead.
                addOrCancelAttention(isfans, btn_attention);
            }
        });

        // The report button's listener is given this fragment.
        ib_report.setOnClickListener(new LiverReportClickListener(this));

        liverDialog.setContentView(dialogView);
        liverDialog.setCanceledOnTouchOutside(true);
        liverDialog.show();
    }

    /**
     * When uno is "-1" no request is sent, so tapping the follow button opens nothing.
     */
    private void getLiverInfo(){
        Map<String, String> params = new HashMap<>();
        if (!uno.equals("-1")) {
            params.put("uno", uno);
            SendHttp.SendHttpRequest(getActivity(), "user.info", params, false, null, new SendHttp.Response() {
                @Override
                public void response(String jsonData) {
                    if (jsonData != null && !"".equals(jsonData)) {
                        userInfo = new Gson().fromJson(jsonData, UserInfoData.class);
                        // Code "0" marks success; only then is the dialog shown.
                        if (userInfo.getCode().equals("0")){
                            showDialogForLiverInfo(userInfo);
                        }
                        else userInfo = null;//失败的结果不保留，再次点击重新获取
                    }
                }
            });
        }
    }

    /**
     * 发布消息到聊天室
     */
    private void sendMessageAndADD() {
        // Chat messages carry msgType 0 and the sender's nick, photo and "Ls"-prefixed uno as
        // attributes, matching what onMessageReceived reads and strips.
        EMMessage message = EMMessage.createTxtSendMessage(et_chat.getText().toString(), chatid);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setAttribute("msgType", 0);
        message.setAttribute("ChatUserNick", MyApplication.getSharedPreferences().getString("nick", ""));
        message.setAttribute("ChatUserPic", MyApplication.getSharedPreferences().getString("photoMain", ""));
        message.setAttribute("ChatUserId", "Ls" + MyApplication.getSharedPreferences().getString("uno", ""));
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        // The sent message goes into the list at once and the adapter is refreshed directly, from
        // the click handler on the main thread.
        if (null == Mymessages)
            Mymessages = new ArrayList<EMMessage>();
        Mymessages.add(message);
        adapter.setData(Mymessages);
    }

    /* 获取可用余额 */
    private void getMoneyData() {
        // The balance is requested for the stored uno; the reply goes to BalanceResultListener,
        // which is given this fragment.
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        SendHttp.SendHttpRequest(getActivity(), "user.account.get", params, false, null, new BalanceResultListener(this));
    }

    /* 获取礼物列表 */
    private void getGiftData(){
        // Only the first tap fetches the list; GiftListResultListener receives the reply with this
        // fragment, and later taps open the dialog from the cached entity.
        if(null==giftListEntity) {
            Map<String, String> params = new HashMap<>();
            SendHttp.SendHttpRequest(getActivity(), "trade.gift.list", params, false, null, new GiftListResultListener(this));
        }
        else {
            showDialogForGift();
        }
    }

    final void showDialogForGift(){
        // The adapter wraps the entity's result list and is reused across dialogs, so the gifts'
        // choose flags carry over until cancelAllChoose clears them.
        if(giftListAdapter==null){//第一次加载需要实例化一个适配器
            giftListAdapter = new GiftListAdapter(giftListEntity.getResult());
        }
        Button btn_send_gift;
        Button btn_recharge;
        // A fresh dialog on each call, kept in the dialog field that access$1500 returns.
        dialog = new Dialog(getActivity(), R.style.dialog);
        Window dialogWindow = dialog.getWindow();
        // Zero padding, full width, content height and bottom gravity together lay the dialog out
        // as a sheet along the bottom edge.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = ActionBar.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_gift, null);
        GridView gv_gift = (GridView) dialogView.findViewById(R.id.gv_gift);
        final TextView tv_money_num = (TextView) dialogView.findViewById(R.id.tv_money_num);
        btn_send_gift = (Button) dialogView.findViewById(R.id.btn_send_gift);
        btn_recharge = (Button) dialogView.findViewById(R.id.btn_recharge);

        // Shows the balance from the last fetch, so a balance of 25 reads "25元".
        tv_money_num.setText(user_money + "元");
        btn_send_gift.setOnClickListener(new GiftSendClickListener(this, tv_money_num));
        btn_recharge.setOnClickListener(new RechargeClickListener(this));

        gv_gift.setAdapter(giftListAdapter);
        gv_gift.setOnItemClickListener(new GiftItemClickListener(this));
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /* 发送礼物 */
    final void sendGift(final String giftNo, final TextView tv_money_num) {
        // The gift goes from the stored viewer uno to the host uno for this live id;
        // GiftSendResultListener gets the gift number and the balance view to act on the reply.
        Map<String, String> params = new HashMap<>();
        params.put("fromUno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("toUno", uno);
        params.put("giftNo", giftNo);
        params.put("liveId", liveId);
        SendHttp.SendHttpRequest(getActivity(), "trade.gifts.add", params, false, null, new GiftSendResultListener(this, giftNo, tv_money_num));
    }

    /* 将礼物列表中choose属性都为false */
    final void cancelAllChoose() {
        // Clears the choose flag on every gift, then tells the grid to redraw.
        for (int i = 0; i < giftListEntity.getResult().size(); i++) {
            giftListEntity.getResult().get(i).setChoose(false);
        }
        giftListAdapter.notifyDataSetChanged();
    }

    /* 点赞 */
    private void support() {
        // Sends one like for this live id; codes "0" and "-1" are told apart, but neither branch
        // does anything.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        SendHttp.SendHttpRequest(getActivity(), "live.zambia", params, false, null, new SendHttp.Response() {
            @Override
            public void response(String jsonData) {
                if (jsonData != null && !"".equals(jsonData)) {
                    BaseInfo baseInfo = new Gson().fromJson(jsonData, BaseInfo.class);
                    if (baseInfo.getCode().equals("0")) {//点赞成功

                    } else if (baseInfo.getCode().equals("-1")) {//参数错误

                    }
                }
            }
        });

    }

    /* 判断是否关注该主播*/
    private void isFans() {
        // With no login, isfans is set to false and no request is sent; otherwise
        // FollowResultListener handles the reply with this fragment.
        if(MyApplication.getSharedPreferences().getString("uno", "").equals(""))
            isfans = false;
        else {
            Map<String, String> params = new HashMap<>();
            params.put("fansUno", MyApplication.getSharedPreferences().getString("uno", ""));
            params.put("uno", uno);
            SendHttp.SendHttpRequest(getActivity(), "user.isfans", params, false, null, new FollowResultListener(this));
        }
    }

    /* 关注/取消关注 */
    final void addOrCancelAttention(final Boolean is, final Button btn){
        // type "2" unfollows and "1" follows, chosen from the state passed in.
        Map<String, String> params = new HashMap<>();
        params.put("uno", uno);
        params.put("fansUno", MyApplication.getSharedPreferences().getString("uno", "1"));//若当前没有登陆用户，默认值为1
        if(is)
            params.put("type","2");//已关注时为取消关注
        else
            params.put("type","1");//未关注时为关注
        SendHttp.SendHttpRequest(getActivity(), "user.fans", params, false, null, new SendHttp.Response() {
            @Override
            public void response(String jsonData) {
                if (jsonData != null && !"".equals(jsonData)) {
                    BaseInfo baseInfo = new Gson().fromJson(jsonData, BaseInfo.class);
                    if (baseInfo.getCode().equals("0")) {//关注/取消关注成功
                        // On success the dialog's button, the header button and isfans all flip
                        // together; on any other reply all three stay as they were.
                        if(is) {
                            isfans = false;
                            btn.setText("关注");
                            btn_attention.setText("关注");
                        }
                        else {
                            isfans = true;
                            btn.setText("已关注");
                            btn_attention.setText("已关注");
                        }
                    }
                }
            }
        });
    }

    /* 进入直播间(退出)统计*/
    private void enterLive(int in_Out){
        // Sent with 1 from onCreateView and 2 from onDetach; the reply codes lead to no action.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        params.put("bs", "" + in_Out);//进入为1，退出为2
        SendHttp.SendHttpRequest(getActivity(), "live.import", params, false, null, new SendHttp.Response() {
            @Override
            public void response(String jsonData) {
                if (jsonData != null && !"".equals(jsonData)) {
                    BaseInfo baseInfo = new Gson().fromJson(jsonData, BaseInfo.class);
                    if (baseInfo.getCode().equals("0")) {//加入或者退出统计成功

                    } else if (baseInfo.getCode().equals("-1")) {//参数错误

                    }
                }
            }
        });
    }

    /* 聊天室发送礼物消息 */
    final void sendGiftMessageAndADD(String giftNo){
        // Gift messages carry msgType 1, the sender attributes and the gift's number, title, price
        // and image from the cached list, so the gift list must be loaded and contain giftNo.
        EMMessage message = EMMessage.createTxtSendMessage("礼物消息",chatid);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setAttribute("msgType", 1);
        message.setAttribute("ChatUserNick", MyApplication.getSharedPreferences().getString("nick",""));
        message.setAttribute("ChatUserPic",MyApplication.getSharedPreferences().getString("photoMain",""));
        message.setAttribute("ChatUserId",  "Ls" + MyApplication.getSharedPreferences().getString("uno", ""));
        GiftListEntity.Result target = getGiftForNo(giftNo);
        message.setAttribute("giftNo",target.getGiftNo());
        message.setAttribute("giftTitle",target.getTitle());
        message.setAttribute("giftPrice",target.getPrice());
        message.setAttribute("giftImageUrl",target.getImageUrl());
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        // As with chat, the gift message is appended locally and the adapter refreshed straight
        // away.
        if(null==Mymessages)
            Mymessages = new ArrayList<EMMessage>();
        Mymessages.add(message);
        adapter.setData(Mymessages);
    }

    /**
     * Scans the whole cached gift list; with duplicate numbers the last match wins, and with no
     * match null is returned.
     */
    private GiftListEntity.Result getGiftForNo(String giftNo){
        GiftListEntity.Result target = null;
        for(int i = 0; i < giftListEntity.getResult().size(); i++) {
            if(giftListEntity.getResult().get(i).getGiftNo().equals(giftNo))
                target = giftListEntity.getResult().get(i);
        }
        return target;
    }

    /**
     * Polling period in milliseconds: 10 * 1000 = 10000, one request every ten seconds.
     */
    private int TIMER = 10 * 1000;

    private void timerForAttendance(){
        // The first poll runs one second after start, then every TIMER milliseconds; after
        // timer.cancel() in onDetach this Timer cannot be scheduled again.
        timer.schedule(task, 1000, TIMER);//定时获取在线人数
    }


    public Timer timer = new Timer();

    /**
     * Runs on the Timer's own background thread, not on the main thread.
     */
    public TimerTask task = new TimerTask() {
        @Override
        public void run() {
            getAttendance();
        }
    };

    /* 获取在线人数 */
    final void getAttendance() {
        Map<String, String> params = new HashMap<>();
        params.put("uno", uno);//主播ID
        // Polls counts by the host's uno; a reply with code "0" replaces the cached entity and
        // both header counts.
        SendHttp.SendHttpRequest(getActivity(),"live.popularity", params, false, null, new SendHttp.Response() {
            @Override
            public void response(String jsonData) {
                if (jsonData != null && !"".equals(jsonData)) {
                    entity = new Gson().fromJson(jsonData, AttendanceEntity.class);
                    // An attendance of 37 and popularity of 120 show as "37人在观看" and "120".
                    if (entity != null && entity.getCode().equals("0")) {
                        tv_watching_num.setText(entity.getResult().getAttendance() + "人在观看");//更新显示
                        tv_contribution_num.setText(entity.getResult().getPopular() + "");
                    }
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reports leaving with 2, then stops the poll timer so no more count requests are sent.
        enterLive(2);
        timer.cancel();
    }

    public void finish() {
        // Closes the hosting activity.
        getActivity().finish();
    }

    // The listener classes beside this one reach the fields and methods above through these
    static void receiveMessages(WatchLiveFragment fragment, List<EMMessage> messages) {
        // Runs a batch through the same filtering as messages delivered by the chat SDK.
        fragment.msgListener.onMessageReceived(messages);
    }

    static List<EMMessage> getMessages(WatchLiveFragment fragment) {
        return fragment.Mymessages;
    }

    static WatchLiveChatAdapter getAdapter(WatchLiveFragment fragment) {
        return fragment.adapter;
    }

    static void requestAttendance(WatchLiveFragment fragment) {
        fragment.getAttendance();
    }

    static void updateInputState(WatchLiveFragment fragment) {
        fragment.inPutState();
    }

    static Boolean getIsfans(WatchLiveFragment fragment) {
        return fragment.isfans;
    }

    /**
     * Each setter below returns the value it just stored.
     */
    static Boolean setIsfans(WatchLiveFragment fragment, Boolean isfans) {
        return fragment.isfans = isfans;
    }

    static void changeAttention(WatchLiveFragment fragment, Boolean is, Button btn) {
        fragment.addOrCancelAttention(is, btn);
    }

    static String getLiveId(WatchLiveFragment fragment) {
        return fragment.liveId;
    }

    static String getUno(WatchLiveFragment fragment) {
        return fragment.uno;
    }

    static UserInfoData getUserInfo(WatchLiveFragment fragment) {
        return fragment.userInfo;
    }

    static UserInfoData setUserInfo(WatchLiveFragment fragment, UserInfoData userInfo) {
        return fragment.userInfo = userInfo;
    }

    static void showLiverInfo(WatchLiveFragment fragment, UserInfoData userInfo) {
        fragment.showDialogForLiverInfo(userInfo);
    }

    /**
     * Returns user_money; access$1102 below stores it.
     */
    static int access$1100(WatchLiveFragment fragment) {
        return fragment.user_money;
    }

    static int access$1102(WatchLiveFragment fragment, int user_money) {
        return fragment.user_money = user_money;
    }

    static GiftListEntity access$1200(WatchLiveFragment fragment) {
        return fragment.giftListEntity;
    }

    static GiftListEntity access$1202(WatchLiveFragment fragment, GiftListEntity giftListEntity) {
        return fragment.giftListEntity = giftListEntity;
    }

    static void access$1300(WatchLiveFragment fragment) {
        fragment.showDialogForGift();
    }

    static void access$1400(WatchLiveFragment fragment, String giftNo, TextView tv_money_num) {
        fragment.sendGift(giftNo, tv_money_num);
    }

    static Dialog access$1500(WatchLiveFragment fragment) {
        return fragment.dialog;
    }

    static void access$1600(WatchLiveFragment fragment) {
        fragment.cancelAllChoose();
    }

    static void access$1700(WatchLiveFragment fragment, String giftNo) {
        fragment.sendGiftMessageAndADD(giftNo);
    }

    /**
     * Gives the header follow button, the one addOrCancelAttention also updates.
     */
    static Button getAttentionButton(WatchLiveFragment fragment) {
        return fragment.btn_attention;
    }

    static AttendanceEntity getAttendanceEntity(WatchLiveFragment fragment) {
        return fragment.entity;
    }

    static AttendanceEntity setAttendanceEntity(WatchLiveFragment fragment, AttendanceEntity entity) {
        return fragment.entity = entity;
    }

    static TextView getWatchingNumView(WatchLiveFragment fragment) {
        return fragment.tv_watching_num;
    }

    static TextView getContributionNumView(WatchLiveFragment fragment) {
        return fragment.tv_contribution_num;
    }
}
