/*
 * Chat screen for one conversation, built on an EaseUI base fragment. The arguments give the peer
 * id and the chat type. initView finds the message list, input menu and voice recorder, and
 * setUpView wires the title bar and pull-to-refresh, then loads the conversation, except for a
 * chat room, which is joined instead. While resumed, the fragment is the SDK message listener, so
 * incoming messages for this peer mark the conversation read and scroll the list to the end. Text,
 * big-expression and voice sends all pass through sendMessage, and the group and chat-room
 * listeners added during setup are removed in onDestroy.
 */
package com.peltera.live.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;

import java.util.List;

/**
 * 聊天页：参数 userId 为对方（或群、聊天室）的环信 id，ChatUserNick 为对方昵称，chatType 缺省为单聊。
 * 显示会话的消息，下拉加载更早的消息；发送文字、大表情和语音；标题栏右边清空聊天记录。
 */
public class MyEaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    /**
     * Holds one of the EaseCommonUtils chat type constants, which decide the group, chat-room or
     * single-chat branches below.
     */
    protected int chatType;
    protected String toChatUsername;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected EMConversation conversation;
    protected ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected boolean isloading;
    protected boolean haveMoreData = true;
    /**
     * The page size: onConversationInit tops the in-memory messages up to this many from the
     * database.
     */
    protected int pagesize = 20;
    /**
     * Set only by onMessageListInit, and checked by onResume, onMessageReceived and sendMessage
     * before they touch the list. In a chat room it stays false until something else calls
     * onMessageListInit.
     */
    protected boolean isMessageListInited;
    protected GroupListener groupListener;
    protected EMChatRoomChangeListener chatRoomChangeListener;
    protected EMMessage contextMenuMessage;
    protected EaseChatFragmentHelper chatFragmentHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both fields are set before super.onActivityCreated runs, so anything it triggers already
        // sees them. A fragment without arguments throws here.
        chatType = getArguments().getInt("chatType", EaseCommonUtils.CHATTYPE_SINGLE);
        toChatUsername = getArguments().getString("userId");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        voiceRecorderView = (EaseVoiceRecorderView) getView().findViewById(R.id.voice_recorder);
        messageList = (EaseChatMessageList) getView().findViewById(R.id.message_list);
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
        inputMenu.setChatInputMenuListener(new ChatPageInputListener(this));
    }

    @Override
    protected void setUpView() {
        if (chatType == EaseCommonUtils.CHATTYPE_GROUP) {
            titleBar.setTitle(toChatUsername);
            groupListener = new GroupListener(this);
            EMClient.getInstance().groupManager().addGroupChangeListener(groupListener);
        } else if (chatType == EaseCommonUtils.CHATTYPE_CHATROOM) {
            titleBar.setTitle(toChatUsername);
            onChatRoomViewCreation();
        }
        // A chat room skips the conversation load and list setup at this point.
        if (chatType != EaseCommonUtils.CHATTYPE_CHATROOM) {
            onConversationInit();
            onMessageListInit();
        }
        titleBar.setLeftLayoutClickListener(new ChatPageBackClickListener(this));
        titleBar.setRightLayoutClickListener(new ChatPageEmptyHistoryClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new ChatPageRefreshListener(this));
    }

    /** 取会话，内存中不足一页时从更早的消息补足一页 */
    protected void onConversationInit() {
        // The last argument asks the SDK to create the conversation if none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs.size();
        // Example: with 5 messages in memory, 100 in total and pagesize 20, this loads 15 messages
        // older than the first one in memory. With none in memory, the start id is null.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            conversation.loadMoreMsgFromDB(msgCount > 0 ? msgs.get(0).getMsgId() : null, pagesize - msgCount);
        }
    }

    protected void onMessageListInit() {
        messageList.init(toChatUsername, chatType);
        messageList.setItemClickListener(new ChatPageMessageClickListener(this));
        messageList.getListView().setOnTouchListener(new ChatPageListTouchListener(this));
        isMessageListInited = true;
    }

    /** 加入聊天室，成功后再显示其会话 */
    protected void onChatRoomViewCreation() {
        // The dialog is handed to the join callback so that it can be closed there.
        ProgressDialog pd = ProgressDialog.show(getActivity(), "", "正在加入聊天室...");
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new ChatPageRoomJoinCallback(this, pd));
    }

    protected void addChatRoomChangeListenr() {
        chatRoomChangeListener = new ChatPageRoomChangeListener(this);
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomChangeListener);
    }

    protected void showChatroomToast(String toastContent) {
        getActivity().runOnUiThread(new ChatPageRoomToastTask(this, toastContent));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) {
            messageList.refresh();
        }
        // The listener is added in onResume and removed in onStop, so messages that arrive while
        // the fragment is stopped are not handled here.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupListener != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener);
        }
        if (chatRoomChangeListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(chatRoomChangeListener);
        }
    }

    public void onBackPressed() {
        if (chatType == EaseCommonUtils.CHATTYPE_CHATROOM) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
        getActivity().finish();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // In a single chat the sender identifies the conversation; in a group or room the
            // target id does. Example: a group message to "g1" matches when toChatUsername is
            // "g1".
            String username = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            // Each matching message in the batch triggers its own mark-read and refresh.
            if (username.equals(toChatUsername) && isMessageListInited) {
                conversation.markAllMessagesAsRead();
                messageList.refreshSelectLast();
            }
        }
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

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** 大表情以 "[名字]" 文字发出，带上是大表情和表情编号两个属性 */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        // Example: name "smile" is sent as the text "[smile]". The expression id is set only when
        // identityCode is non-null, but the big-expression flag is always set.
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        message.setAttribute("em_is_big_expression", true);
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    /**
     * 发出的消息带自己的昵称（ChatUserNick），对方的私信列表由此显示；发出后自己这份记下对方的昵称，
     * 自己的私信列表由最后一条消息打开聊天时，标题才是对方
     */
    protected void sendMessage(EMMessage message) {
        // The sender's own nick is set before the send. If the peer's nick were written first,
        // that nick would be sent instead.
        message.setAttribute("ChatUserNick", MyApplication.getSharedPreferences().getString("nick", ""));
        if (chatType == EaseCommonUtils.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseCommonUtils.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Only single chats overwrite the nick after sending; if the "ChatUserNick" argument is
        // absent, the attribute becomes null.
        if (chatType == EaseCommonUtils.CHATTYPE_SINGLE) {
            message.setAttribute("ChatUserNick", getArguments().getString("ChatUserNick"));
        }
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    protected void resendMessage(EMMessage message) {
        // The status goes back to CREATE before the message passes through sendMessage again,
        // which also stamps the nick again.
        message.setStatus(EMMessage.Status.CREATE);
        sendMessage(message);
    }

    protected void emptyHistory() {
        String msg = getResources().getString(R.string.Whether_to_empty_all_chats);
        new EaseAlertDialog(getActivity(), null, msg, null, new ChatPageEmptyHistoryConfirmListener(this), true).show();
    }

    /** 本应用没有群详情页：群不存在时提示 */
    protected void toGroupDetails() {
        // Shows a toast only for a group that the group manager cannot find; in every other case
        // nothing happens.
        if (chatType == EaseCommonUtils.CHATTYPE_GROUP && EMClient.getInstance().groupManager().getGroup(toChatUsername) == null) {
            Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    protected void hideKeyboard() {
        hideSoftKeyboard();
    }

    /**
     * Gives package-level helper classes access to the titleBar field inherited from the base
     * fragment.
     */
    static EaseTitleBar getTitleBar(MyEaseChatFragment fragment) {
        return fragment.titleBar;
    }

    /** 头像、消息的点击由它另行处理（未设置时按默认处理） */
    public interface EaseChatFragmentHelper {
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onMessageBubbleClick(EMMessage message);
    }

    /** 被移出群或群被解散时提示并关闭 */
    static class GroupListener implements EMGroupChangeListener {
        public final MyEaseChatFragment fragment;

        GroupListener(MyEaseChatFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // The task is posted to the UI thread through the fragment's activity, so the fragment
            // must still be attached when this callback arrives.
            fragment.getActivity().runOnUiThread(new ChatPageGroupRemovedTask(this, groupId));
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            fragment.getActivity().runOnUiThread(new ChatPageGroupDestroyedTask(this, groupId));
        }
    }
}
