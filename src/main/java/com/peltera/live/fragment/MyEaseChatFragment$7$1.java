package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

/**
 * Runs once a chat room join result arrives. It dismisses the progress dialog, sets the title, and
 * initialises listeners, conversation and message list.
 */
public class MyEaseChatFragment$7$1 implements Runnable {
    public static transient volatile IncrementalChange $change = null;
    /**
     * Room passed in with the join result. Only its id is read, to check that the result matches
     * the room this fragment shows.
     */
    public final EMChatRoom val$value;
    public final MyEaseChatFragment$7 this$1;

    /**
     * Both fields are assigned before any dispatch, so they are set even when a patch replaces the
     * constructor body.
     */
    public MyEaseChatFragment$7$1(MyEaseChatFragment$7 myEaseChatFragment$7, EMChatRoom eMChatRoom) {
        IncrementalChange incrementalChange = $change;
        this.this$1 = myEaseChatFragment$7;
        this.val$value = eMChatRoom;
        if (incrementalChange != null) {
            Object[] objArr = new Object[3];
            objArr[0] = objArr;
            objArr[1] = myEaseChatFragment$7;
            objArr[2] = eMChatRoom;
            Object[] objArr2 = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment$7;Lcom/hyphenate/chat/EMChatRoom;)Ljava/lang/Object;", objArr);
            myEaseChatFragment$7 = (MyEaseChatFragment$7) objArr[1];
            eMChatRoom = (EMChatRoom) objArr[2];
        }
        if (incrementalChange != null) {
            Object[] objArr3 = new Object[3];
            objArr3[0] = this;
            objArr3[1] = myEaseChatFragment$7;
            objArr3[2] = eMChatRoom;
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/MyEaseChatFragment$7$1;Lcom/peltera/live/fragment/MyEaseChatFragment$7;Lcom/hyphenate/chat/EMChatRoom;)V", objArr3);
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else if (!this.this$1.this$0.getActivity().isFinishing() && this.this$1.this$0.toChatUsername.equals(this.val$value.getId())) {
            this.this$1.val$pd.dismiss();
            // The room is fetched again from the chatroom manager instead of using val$value. When
            // the manager returns null, the title falls back to the bare toChatUsername.
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(this.this$1.this$0.toChatUsername);
            if (room != null) {
                MyEaseChatFragment.access$000(this.this$1.this$0).setTitle(room.getName());
                EMLog.d("EaseChatFragment", "join room success : " + room.getName());
            } else {
                MyEaseChatFragment.access$100(this.this$1.this$0).setTitle(this.this$1.this$0.toChatUsername);
            }
            // Kept in this order: the room listener first, then the conversation, then the message
            // list.
            this.this$1.this$0.addChatRoomChangeListenr();
            this.this$1.this$0.onConversationInit();
            this.this$1.this$0.onMessageListInit();
        }
    }

    /**
     * Reload constructor. It reads the outer listener from slot 1 and the room from slot 2.
     * reloadArgs is called once for each slot.
     */
    MyEaseChatFragment$7$1(Object[] objArr, InstantReloadException instantReloadException) throws InstantReloadException {
        this((MyEaseChatFragment$7) reloadArgs(objArr)[1], (EMChatRoom) reloadArgs(objArr)[2]);
    }

    // Resolves the constructor arguments for an Instant Run reload.
    private static Object[] reloadArgs(Object[] objArr) throws InstantReloadException {
        String str = (String) objArr[0];
        switch (str.hashCode()) {
            case -1968665286:
                return new Object[3];
            case 314739241:
                return objArr;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/peltera/live/fragment/MyEaseChatFragment$7$1"}));
        }
    }

    /**
     * Lets a patch call this runnable's Object methods by name. Unknown names throw
     * InstantReloadException, and checked exceptions pass through via rethrow$.
     */
    public static Object access$super(MyEaseChatFragment$7$1 instance, String str, Object... objArr) {
        try {
            Object result;
            switch (str.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) objArr[0]).longValue(), ((Number) objArr[1]).intValue());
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
                    instance.super$wait(((Number) objArr[0]).longValue());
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
                    boolean equals = instance.super$equals(objArr[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/peltera/live/fragment/MyEaseChatFragment$7$1"}));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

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
