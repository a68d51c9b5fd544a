/*
 * Loads an older page of chat messages into the fragment reached through refreshListener.fragment.
 * run checks the list's first visible row, the isloading flag and haveMoreData. If all three allow
 * it, it asks the conversation for up to pagesize messages before the first item of messageList,
 * then updates haveMoreData, isloading and the list position. Otherwise it shows a toast. Every
 * run that is not forwarded to a patch ends by calling setRefreshing(false) on swipeRefreshLayout.
 * When the static $change holds a patch, the constructor and run forward to it, and reloadArgs,
 * access$super and the super$ helpers serve the reload constructor and the patch's calls to Object
 * methods.
 */
package com.peltera.live.fragment;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class ChatPageOlderMessagesTask implements Runnable {
    /**
     * When non-null, the constructor and run hand their work to this object and skip their own
     * bodies; volatile makes a value written by another thread visible to the next call.
     */
    public static transient volatile IncrementalChange $change = null;
    /**
     * run's only route to the fragment: every value run reads or writes lives on
     * refreshListener.fragment, so this must be non-null before run executes.
     */
    public final ChatPageRefreshListener refreshListener;

    public ChatPageOlderMessagesTask(ChatPageRefreshListener refreshListener) {
        IncrementalChange incrementalChange = $change;
        Object[] bodyArgs;
        // Set before any dispatch, so the field keeps the argument as passed even if a patch
        // rewrites args[1]; the rewritten value only reaches init$body.
        this.refreshListener = refreshListener;
        // With a patch present, init$args gets an array whose first slot refers to the array
        // itself and whose second slot holds the listener, and the patch may rewrite that second
        // slot.
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = refreshListener;
            bodyArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/ChatPageRefreshListener;)Ljava/lang/Object;", args);
            refreshListener = (ChatPageRefreshListener) args[1];
        }
        // init$body then receives the new instance and the possibly rewritten listener, so the
        // patch can run its own constructor body.
        if (incrementalChange != null) {
            bodyArgs = new Object[2];
            bodyArgs[0] = this;
            bodyArgs[1] = refreshListener;
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageOlderMessagesTask;Lcom/peltera/live/fragment/ChatPageRefreshListener;)V", bodyArgs);
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Loading goes ahead only when the list shows its top row, isloading is false and
            // haveMoreData is true; if any one fails, the no-more-messages toast is shown instead.
            if (this.refreshListener.fragment.listView.getFirstVisiblePosition() == 0 && !this.refreshListener.fragment.isloading && this.refreshListener.fragment.haveMoreData) {
                List<EMMessage> messages;
                // The id of the first item in messageList is the anchor, so the request is for up
                // to pagesize messages before the oldest one already shown.
                try {
                    if (this.refreshListener.fragment.chatType == EaseCommonUtils.CHATTYPE_SINGLE) {
                        messages = this.refreshListener.fragment.conversation.loadMoreMsgFromDB(this.refreshListener.fragment.messageList.getItem(0).getMsgId(), this.refreshListener.fragment.pagesize);
                    } else {
                        messages = this.refreshListener.fragment.conversation.loadMoreMsgFromDB(this.refreshListener.fragment.messageList.getItem(0).getMsgId(), this.refreshListener.fragment.pagesize);
                    }
                } catch (Exception e) {
                    // Any exception from the load stops the spinner and returns at once, leaving
                    // isloading, haveMoreData and the list unchanged.
                    this.refreshListener.fragment.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // Worked example with pagesize 20: 20 loaded seeks to index 19 and keeps
                // haveMoreData true; 7 loaded seeks to index 6 and sets it false; 0 loaded skips
                // the seek and sets it false.
                if (messages.size() > 0) {
                    this.refreshListener.fragment.messageList.refreshSeekTo(messages.size() - 1);
                    if (messages.size() != this.refreshListener.fragment.pagesize) {
                        this.refreshListener.fragment.haveMoreData = false;
                    }
                } else {
                    this.refreshListener.fragment.haveMoreData = false;
                }
                // This run clears isloading after a load but never sets it.
                this.refreshListener.fragment.isloading = false;
            } else {
                Toast.makeText(this.refreshListener.fragment.getActivity(), this.refreshListener.fragment.getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
            }
            // Reached after both the load and the toast, so the spinner stops on each of those
            // paths; the catch block stops it itself because it returns early.
            this.refreshListener.fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reload entry point: reloadArgs picks, from the signature in args[0], which array supplies
     * the listener at index 1; the exception parameter only tells this overload apart.
     */
    ChatPageOlderMessagesTask(Object[] args, InstantReloadException instantReloadException) throws InstantReloadException {
        this((ChatPageRefreshListener) reloadArgs(args)[1]);
    }

    // Resolves the constructor arguments for an Instant Run reload.
    private static Object[] reloadArgs(Object[] args) throws InstantReloadException {
        // A hash matching the expected signature returns args itself, so index 1 is the listener
        // passed in; the other known hash returns a fresh two-slot array, so the listener read
        // from it is null.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -2075214717:
                return args;
            case -1968665286:
                return new Object[2];
            default:
                // Any other signature fails the reload, with the signature text and its hash in
                // the message.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageOlderMessagesTask"}));
        }
    }

    /**
     * Lets a patch call Object's own methods on instance by signature. The string's hashCode
     * selects the case, numeric arguments are unboxed through Number, and int and boolean results
     * are boxed, so every case yields an Object, with null for void methods.
     */
    public static Object access$super(ChatPageOlderMessagesTask instance, String signature, Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageOlderMessagesTask"}));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Anything thrown, including a checked InterruptedException or
            // CloneNotSupportedException, leaves unchanged and undeclared through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation directly on this instance, which the static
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
