/*
 * Routes events from the chat message list to the fragment. Avatar taps, avatar long presses and
 * bubble taps go to fragment.chatFragmentHelper when one is set. A bubble long press also records
 * the message on the fragment. A resend request first opens a confirmation dialog. The listener
 * keeps nothing itself: the only fragment state it writes is contextMenuMessage. The helper is
 * re-read on every event, so setting or clearing it later takes effect at once. When the hook
 * $change is set, the constructor and each event method pass their call to it and skip their own
 * bodies.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.peltera.live.R;

public class ChatPageMessageClickListener implements EaseChatMessageList.MessageListItemClickListener {
    // Instant Run hook; non-null when a hot-swapped implementation is installed
    public static transient volatile IncrementalChange $change;
    /**
     * Every event method reads chatFragmentHelper or contextMenuMessage through this reference,
     * and onResendClick also calls getActivity on it, so it must be non-null before events arrive.
     */
    public final MyEaseChatFragment fragment;

    public ChatPageMessageClickListener(MyEaseChatFragment fragment) {
        // Taken once into a local so both checks below use the same hook.
        IncrementalChange incrementalChange = $change;
        // fragment is set before the hook runs and keeps the original fragment even if init$args
        // rewrites args[1].
        this.fragment = fragment;
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment;)Ljava/lang/Object;", args);
            // This reassignment only changes what init$body receives, not this.fragment.
            fragment = (MyEaseChatFragment) args[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageMessageClickListener;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", new Object[]{this, fragment});
        }
    }

    public void onUserAvatarClick(String username) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onUserAvatarClick.(Ljava/lang/String;)V", new Object[]{this, username});
        } else if (this.fragment.chatFragmentHelper != null) {
            this.fragment.chatFragmentHelper.onAvatarClick(username);
        }
    }

    public void onUserAvatarLongClick(String username) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onUserAvatarLongClick.(Ljava/lang/String;)V", new Object[]{this, username});
        } else if (this.fragment.chatFragmentHelper != null) {
            // A long press on an avatar is likewise ignored when there is no helper.
            this.fragment.chatFragmentHelper.onAvatarLongClick(username);
        }
    }

    public void onResendClick(EMMessage message) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onResendClick.(Lcom/hyphenate/chat/EMMessage;)V", new Object[]{this, message});
            return;
        }
        // The dialog takes its title and text from string resources and only asks; the resend
        // itself is left to ChatPageResendConfirmListener, which gets this listener and the
        // message.
        new EaseAlertDialog(this.fragment.getActivity(), R.string.resend, R.string.confirm_resend, null, new ChatPageResendConfirmListener(this, message), true).show();
    }

    public void onBubbleLongClick(EMMessage message) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onBubbleLongClick.(Lcom/hyphenate/chat/EMMessage;)V", new Object[]{this, message});
            return;
        }
        // Stored before the helper check, so the message is recorded on the fragment even when no
        // helper is set.
        this.fragment.contextMenuMessage = message;
        if (this.fragment.chatFragmentHelper != null) {
            this.fragment.chatFragmentHelper.onMessageBubbleLongClick(message);
        }
    }

    public boolean onBubbleClick(EMMessage message) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return ((Boolean) incrementalChange._access$dispatch("onBubbleClick.(Lcom/hyphenate/chat/EMMessage;)Z", new Object[]{this, message})).booleanValue();
        }
        // Without a helper this returns false; otherwise the helper's own result is passed back
        // unchanged.
        return this.fragment.chatFragmentHelper != null ? this.fragment.chatFragmentHelper.onMessageBubbleClick(message) : false;
    }

    public static Object access$super(ChatPageMessageClickListener instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Looks up the Object method by the hash of its signature string, calls it on this
            // instance and boxes int and boolean results; void methods give null.
            switch (methodSignature.hashCode()) {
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
                    // Signatures not listed above end here with an InstantReloadException.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/fragment/ChatPageMessageClickListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is rethrown unwrapped through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause on
        // access$super.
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
