/*
 * Sets up the fragment for the chat room passed in, working through the ChatPageRoomJoinCallback
 * that holds both the fragment and pd. run acts only if the fragment's activity is not finishing
 * and toChatUsername equals the room's id. It then dismisses pd, sets the title bar from the
 * chat-room manager's copy of the room, and calls the fragment's room-listener, conversation and
 * message-list setup in that order. A non-null static $change takes over the constructor and run,
 * while reloadArgs, access$super and the super$ helpers serve the reload constructor and a patch's
 * calls to Object methods.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class ChatPageRoomJoinedTask implements Runnable {
    /**
     * When non-null, the constructor and run forward to this object and skip their own bodies;
     * volatile makes a value set by another thread visible to the next call.
     */
    public static transient volatile IncrementalChange $change = null;
    /**
     * Used only for its id, to match toChatUsername; the title comes from a fresh lookup instead.
     */
    public final EMChatRoom joinedRoom;
    public final ChatPageRoomJoinCallback joinCallback;

    public ChatPageRoomJoinedTask(ChatPageRoomJoinCallback joinCallback, EMChatRoom joinedRoom) {
        IncrementalChange incrementalChange = $change;
        // Both fields are set before any dispatch, so they keep the arguments as passed even if a
        // patch rewrites args[1] or args[2].
        this.joinCallback = joinCallback;
        this.joinedRoom = joinedRoom;
        // With a patch present, init$args gets an array holding itself, the callback and the room,
        // and may rewrite the last two slots.
        if (incrementalChange != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = joinCallback;
            args[2] = joinedRoom;
            Object[] patchedArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/ChatPageRoomJoinCallback;Lcom/hyphenate/chat/EMChatRoom;)Ljava/lang/Object;", args);
            joinCallback = (ChatPageRoomJoinCallback) args[1];
            joinedRoom = (EMChatRoom) args[2];
        }
        // init$body receives this instance and the possibly rewritten callback and room.
        if (incrementalChange != null) {
            Object[] bodyArgs = new Object[3];
            bodyArgs[0] = this;
            bodyArgs[1] = joinCallback;
            bodyArgs[2] = joinedRoom;
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageRoomJoinedTask;Lcom/peltera/live/fragment/ChatPageRoomJoinCallback;Lcom/hyphenate/chat/EMChatRoom;)V", bodyArgs);
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The patch receives only this and replaces the whole check-and-setup body.
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else if (!this.joinCallback.fragment.getActivity().isFinishing() && this.joinCallback.fragment.toChatUsername.equals(this.joinedRoom.getId())) {
            // Reached only when the activity is not finishing and the ids match; for example, with
            // toChatUsername "abc" and a room id "abd", nothing below runs and pd is not
            // dismissed.
            this.joinCallback.pd.dismiss();
            // The room is fetched again from the chatroom manager instead of using joinedRoom. When
            // the manager returns null, the title falls back to the bare toChatUsername.
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(this.joinCallback.fragment.toChatUsername);
            if (room != null) {
                MyEaseChatFragment.getTitleBar(this.joinCallback.fragment).setTitle(room.getName());
                EMLog.d("EaseChatFragment", "join room success : " + room.getName());
            } else {
                MyEaseChatFragment.getTitleBar(this.joinCallback.fragment).setTitle(this.joinCallback.fragment.toChatUsername);
            }
            // These three fragment calls run in this order, after the title is set; none of them
            // runs when the guard above fails.
            this.joinCallback.fragment.addChatRoomChangeListenr();
            this.joinCallback.fragment.onConversationInit();
            this.joinCallback.fragment.onMessageListInit();
        }
    }

    ChatPageRoomJoinedTask(Object[] args, InstantReloadException instantReloadException) throws InstantReloadException {
        // reloadArgs runs once per argument but decides from the same signature each time, so both
        // values come from one source: the original args, or a fresh three-slot array whose
        // entries are null.
        this((ChatPageRoomJoinCallback) reloadArgs(args)[1], (EMChatRoom) reloadArgs(args)[2]);
    }

    // Resolves the constructor arguments for an Instant Run reload.
    private static Object[] reloadArgs(Object[] args) throws InstantReloadException {
        // The hash of the expected signature returns args itself; the other known hash returns an
        // empty three-slot array.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                return new Object[3];
            case 314739241:
                return args;
            default:
                // Any other signature aborts the reload, naming the signature, its hash and this
                // class.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageRoomJoinedTask"}));
        }
    }

    /**
     * Lets a patch invoke Object's methods on instance: the signature's hashCode selects the case,
     * Number arguments are unboxed, and int and boolean results are boxed so each case yields an
     * Object.
     */
    public static Object access$super(ChatPageRoomJoinedTask instance, String signature, Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageRoomJoinedTask"}));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions such as InterruptedException from wait pass through unchanged and
            // undeclared.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets the original throwable escape as is; the RuntimeException return
        // type exists so callers can write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * The super$ helpers call Object's implementations directly on this instance, which the static
     * access$super cannot do by itself.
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
