/*
 * Fills each row of a user list with a photo, nickname, signature and a follow button, and lets
 * the current user follow or unfollow that row's user. getView binds one entry and gives its
 * button a FollowClickListener that holds the adapter and that entry. A click flips the button's
 * background and tag, then calls addAttention or cancelAttention. Those write the new "Y"/"N" flag
 * into the matching list entries and post a "user.fans" request through sendAttention;
 * FollowResultListener or UnfollowResultListener only shows the reply as a message. Each nested
 * class first reads a static $change hook and, when it is set, hands the call to that hook instead
 * of running its own body.
 */
package com.peltera.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.entity.AttentionFansListEntity.AttentionFansList;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONObject;
import org.xutils.x;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注、粉丝和搜索的用户列表：头像、昵称、签名和关注按钮
 */
public class AttentionFansListAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and as the context handed to SendHttp for every follow request.
     */
    private Context context;
    /**
     * The caller's list is stored by reference, not copied. Rows read their data from these entry
     * objects, and setIsfollow writes follow flags back into them, so the caller sees those
     * changes.
     */
    private List<AttentionFansList> list;

    public AttentionFansListAdapter(Context context, List<AttentionFansList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count follows the list's current size. As with any BaseAdapter, notifyDataSetChanged
        // must be called after the caller changes the list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused. Each button
        // therefore starts with no tag, and its first state comes from the entry's isfollow flag
        // alone.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention_fans, parent, false);
        AttentionFansList attentionFans = list.get(position);
        // The photo URL is bound into the head ImageView by the xUtils image loader, using the
        // app-wide image options from MyApplication.
        x.image().bind((ImageView) view.findViewById(R.id.iv_head), attentionFans.getPhotoMain(), MyApplication.getImageOptions());
        ((TextView) view.findViewById(R.id.tv_name)).setText(attentionFans.getNick());
        ((TextView) view.findViewById(R.id.tv_sign)).setText(attentionFans.getSign());
        View btn_attention = view.findViewById(R.id.btn_attention);
        // An isfollow of "Y" shows bu_add; any other value, including null, shows bu_1_s. onClick
        // uses the same drawable-to-state pairing when it toggles the button.
        btn_attention.setBackgroundResource("Y".equals(attentionFans.getIsfollow()) ? R.drawable.bu_add : R.drawable.bu_1_s);
        // 自己那一行不能关注
        btn_attention.setVisibility(attentionFans.getUno().equals(MyApplication.getSharedPreferences().getString("uno", "")) ? View.GONE : View.VISIBLE);
        // Each row gets its own listener holding this adapter and the entry object itself.
        // setIsfollow therefore changes the same object the listener later reads.
        btn_attention.setOnClickListener(new FollowClickListener(this, attentionFans));
        return view;
    }

    /** 添加关注 */
    public void addAttention(String uno) {
        // The local flag is set before the request is sent, so a redrawn row shows the user as
        // followed straight away. The reply handler only shows a message and leaves the flag as
        // set here.
        setIsfollow(uno, "Y");
        // Type "1" means follow in the request built by sendAttention.
        sendAttention(context, uno, "1", new FollowResultListener(this));
    }

    /** 取消关注 */
    public void cancelAttention(String uno) {
        // Mirrors addAttention: the flag becomes "N" first, then type "2" is sent with the
        // unfollow result listener.
        setIsfollow(uno, "N");
        sendAttention(context, uno, "2", new UnfollowResultListener(this));
    }

    /** 列表重绘时按钮按新的关注状态显示 */
    private void setIsfollow(String uno, String isfollow) {
        // Every entry with a matching uno is updated, so a user listed twice gets both entries
        // changed; with no match the list is left as it is. notifyDataSetChanged is not called, so
        // visible rows change only through onClick's own background change or a later redraw.
        for (AttentionFansList attentionFans : list) {
            if (attentionFans.getUno().equals(uno)) {
                attentionFans.setIsfollow(isfollow);
            }
        }
    }

    /** 当前用户关注（type 1）或取消关注（type 2）uno */
    static void sendAttention(Context context, String uno, String type, SendHttp.ResultListener listener) {
        // uno is the user being followed or unfollowed. fansUno is the current user, read from the
        // stored "uno" preference, or an empty string when none is stored.
        Map<String, String> params = new HashMap<>();
        params.put("uno", uno);
        params.put("fansUno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("type", type);
        // Posts to the "user.fans" endpoint, and the listener receives the raw reply text. The
        // method is static and package-private, so it needs no adapter instance.
        SendHttp.SendHttpRequest(context, "user.fans", params, false, null, listener);
    }

    /**
     * Inner class of the {@link AttentionFansListAdapter}
     */
    public static class FollowClickListener implements View.OnClickListener {

        /**
         * Instant Run patch for this class, or null while the original code runs.
         */
        public static transient volatile IncrementalChange $change;

        /**
         * Creates the click listener that toggles the follow state of one entry.
         * @param adapter adapter that owns the entry
         * @param attentionFans entry whose follow state is toggled
         */
        public FollowClickListener(AttentionFansListAdapter adapter, AttentionFansListEntity.AttentionFansList attentionFans) {
            // The static hook is read once into a local, so both checks below see the same value
            // even if the volatile $change is replaced meanwhile. The fields are assigned from the
            // parameters before any hook runs.
            IncrementalChange change = $change;
            this.adapter = adapter;
            this.attentionFans = attentionFans;
            if (change != null) {
                Object[] args = new Object[]{null, adapter, attentionFans};
                // The array's first slot points at the array itself before it goes to init$args.
                // The hook may replace the arguments in slots 1 and 2, which are read back into
                // the locals. Because the fields are already set, those new values reach only the
                // init$body call below.
                args[0] = args;
                change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/adapter/AttentionFansListAdapter;Lcom/peltera/live/entity/AttentionFansListEntity$AttentionFansList;)Ljava/lang/Object;", args);
                adapter = (AttentionFansListAdapter) args[1];
                attentionFans = (AttentionFansListEntity.AttentionFansList) args[2];
            }
            // When a hook is present, the constructor body is also run through init$body and the
            // constructor returns at once. Without a hook, nothing beyond the two field
            // assignments happens.
            if (change != null) {
                Object[] args = new Object[]{this, adapter, attentionFans};
                change._access$dispatch("init$body.(Lcom/peltera/live/adapter/AttentionFansListAdapter$FollowClickListener;Lcom/peltera/live/adapter/AttentionFansListAdapter;Lcom/peltera/live/entity/AttentionFansListEntity$AttentionFansList;)V", args);
                return;
            }
        }
        /**
         * Adapter whose addAttention or cancelAttention the click calls; it also sets the shared
         * flag on the entry.
         */
        public final AttentionFansListAdapter adapter;
        /**
         * The list entry itself, so its isfollow flag is the one that setIsfollow rewrites.
         */
        public final AttentionFansListEntity.AttentionFansList attentionFans;

        @Override
        public void onClick(View v) {
            // With a hook present, the whole click goes to it with this instance and the view, and
            // none of the toggle logic below runs.
            IncrementalChange change = $change;
            if (change != null) {
                change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
                return;
            }
            // A null tag means this button has not been clicked since its row was inflated, so the
            // entry's flag decides the current state. After the first click the tag records the
            // state instead. Example: an entry with "Y" clicked once turns bu_1_s, cancels the
            // follow and gets tag "N". A second click sees "N", turns bu_add, follows again and
            // gets tag "Y".
            if (v.getTag() == null) {
                if ("Y".equals(attentionFans.getIsfollow())) {
                    v.setBackgroundResource(R.drawable.bu_1_s);// 橙色背景R.drawable.bu_1_s
                    adapter.cancelAttention(attentionFans.getUno());// 根据从服务器请求的数据是否已关注 来间隔的取消关注，添加关注  取消关注
                    v.setTag("N");
                } else {
                    v.setBackgroundResource(R.drawable.bu_add);// 白色背景  R.drawable.bu_add
                    adapter.addAttention(attentionFans.getUno());// 根据从服务器请求的数据是否已关注 来间隔的取消关注，添加关注 添加关注
                    v.setTag("Y");
                }
            } else {
                // Any tag other than "Y" counts as not followed, so the click leads to a follow.
                if ("Y".equals(v.getTag())) {// 已关注
                    v.setBackgroundResource(R.drawable.bu_1_s);// 橙色背景  R.drawable.bu_1_s
                    adapter.cancelAttention(attentionFans.getUno());// 根据用户的操作来间隔的取消关注，添加关注  取消关注
                    v.setTag("N");
                } else {
                    v.setBackgroundResource(R.drawable.bu_add);// 白色背景
                    adapter.addAttention(attentionFans.getUno());// 根据用户的操作来间隔的取消关注，添加关注 添加关注
                    v.setTag("Y");
                }
            }
        }

        /**
         * Lets an Instant Run patch call the Object methods of an instance.
         */
        public static Object access$super(FollowClickListener instance, String methodSignature, Object... args) {
            // Maps a method signature to the matching Object method of the given instance,
            // switching on the signature's hashCode. Numeric arguments arrive boxed and are
            // unboxed through Number, so any Number subclass is accepted for the timeout and
            // nanos.
            try {
                switch (methodSignature.hashCode()) {
                    case -2128160755:
                        return instance.super$toString();
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        instance.super$finalize();
                        return null;
                    case -1166127280:
                        instance.super$notify();
                        return null;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        instance.super$notifyAll();
                        return null;
                    case 201261558:
                        return instance.super$getClass();
                    case 244142972:
                        instance.super$wait();
                        return null;
                    case 1403628309:
                        return Integer.valueOf(instance.super$hashCode());
                    case 1814730534:
                        return Boolean.valueOf(instance.super$equals(args[0]));
                    case 2025021518:
                        return instance.super$clone();
                    // An unmatched hash ends in InstantReloadException, whose message names the
                    // signature, its hash and this class.
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/adapter/AttentionFansListAdapter$FollowClickListener"));
                }
            } catch (Throwable thrown) {
                // Every throwable leaves this method unchanged and unwrapped. This includes
                // checked ones such as InterruptedException from wait or Throwable from finalize,
                // and the InstantReloadException above.
                throw rethrow$(thrown);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the throwable is thrown as it is while the
            // compiler sees no checked exception. The RuntimeException return type only lets
            // callers write "throw rethrow$(...)"; no value is ever returned.
            throw (T) thrown;
        }

        /**
         * This and the following private bridges each call Object's own implementation through
         * super, which is what access$super reaches by signature.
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

        /**
         * This class does not implement Cloneable, so Object.clone throws
         * CloneNotSupportedException here, and access$super passes that exception on.
         */
        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Inner class of the {@link AttentionFansListAdapter}
     */
    public static class UnfollowResultListener implements SendHttp.ResultListener {

        /**
         * Instant Run patch for this class, or null while the original code runs.
         */
        public static transient volatile IncrementalChange $change;

        /**
         * Creates the listener for the result of cancelling a follow.
         * @param adapter adapter that sent the request
         */
        public UnfollowResultListener(AttentionFansListAdapter adapter) {
            // Uses the same two-step hook handling as FollowClickListener's constructor, with only
            // the adapter in slot 1 of the argument array.
            IncrementalChange change = $change;
            this.adapter = adapter;
            if (change != null) {
                Object[] args = new Object[]{null, adapter};
                args[0] = args;
                change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/adapter/AttentionFansListAdapter;)Ljava/lang/Object;", args);
                adapter = (AttentionFansListAdapter) args[1];
            }
            if (change != null) {
                Object[] args = new Object[]{this, adapter};
                change._access$dispatch("init$body.(Lcom/peltera/live/adapter/AttentionFansListAdapter$UnfollowResultListener;Lcom/peltera/live/adapter/AttentionFansListAdapter;)V", args);
                return;
            }
        }
        /**
         * Kept from construction; handleResult does not read it.
         */
        public final AttentionFansListAdapter adapter;

        /**
         * Receives from SendHttp the reply text of an unfollow request sent with type "2".
         */
        public void handleResult(String result) {
            IncrementalChange change = $change;
            if (change != null) {
                change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
                return;
            }
            // A non-empty reply shows the success message, or the server's message when it reports
            // failure. A null or empty reply shows nothing.
            if (result != null && !result.isEmpty()) {
                // The reply must be a JSON object with a boolean "success". When success is false,
                // its "msg" string is shown. Invalid JSON, a missing key or a wrong type throws a
                // JSONException, which the empty catch ignores, so no message appears. Example:
                // {"success":false,"msg":"x"} shows "x".
                try {
                    JSONObject json = new JSONObject(result);
                    TipstUtils.show(json.getBoolean("success") ? "已取消关注" : json.getString("msg"));
                } catch (Exception e) {

                }
            }
        }

        /**
         * Lets an Instant Run patch call the Object methods of an instance.
         */
        public static Object access$super(UnfollowResultListener instance, String methodSignature, Object... args) {
            // Uses the same Object-method switch as FollowClickListener, and names this class in
            // the message for an unknown signature.
            try {
                switch (methodSignature.hashCode()) {
                    case -2128160755:
                        return instance.super$toString();
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        instance.super$finalize();
                        return null;
                    case -1166127280:
                        instance.super$notify();
                        return null;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        instance.super$notifyAll();
                        return null;
                    case 201261558:
                        return instance.super$getClass();
                    case 244142972:
                        instance.super$wait();
                        return null;
                    case 1403628309:
                        return Integer.valueOf(instance.super$hashCode());
                    case 1814730534:
                        return Boolean.valueOf(instance.super$equals(args[0]));
                    case 2025021518:
                        return instance.super$clone();
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/adapter/AttentionFansListAdapter$UnfollowResultListener"));
                }
            } catch (Throwable thrown) {
                // Any failure, including the unknown-signature exception, is rethrown unwrapped
                // through rethrow$.
                throw rethrow$(thrown);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // Throws the throwable unchanged, with no checked-exception declaration needed at the
            // call site.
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

    /**
     * Inner class of the {@link AttentionFansListAdapter}
     */
    public static class FollowResultListener implements SendHttp.ResultListener {

        /**
         * Instant Run patch for this class, or null while the original code runs.
         */
        public static transient volatile IncrementalChange $change;

        /**
         * Creates the listener for the result of adding a follow.
         * @param adapter adapter that sent the request
         */
        public FollowResultListener(AttentionFansListAdapter adapter) {
            // Stores the adapter first, then lets a present hook rewrite the argument through
            // init$args and run the body through init$body before returning.
            IncrementalChange change = $change;
            this.adapter = adapter;
            if (change != null) {
                Object[] args = new Object[]{null, adapter};
                args[0] = args;
                change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/adapter/AttentionFansListAdapter;)Ljava/lang/Object;", args);
                adapter = (AttentionFansListAdapter) args[1];
            }
            if (change != null) {
                Object[] args = new Object[]{this, adapter};
                change._access$dispatch("init$body.(Lcom/peltera/live/adapter/AttentionFansListAdapter$FollowResultListener;Lcom/peltera/live/adapter/AttentionFansListAdapter;)V", args);
                return;
            }
        }
        /**
         * Kept from construction; handleResult does not read it.
         */
        public final AttentionFansListAdapter adapter;

        /**
         * Receives from SendHttp the reply text of a follow request sent with type "1".
         */
        public void handleResult(String result) {
            IncrementalChange change = $change;
            if (change != null) {
                change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
                return;
            }
            // A non-empty reply shows the success message, or the server's message when it reports
            // failure. A null or empty reply shows nothing.
            if (result != null && !result.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(result);
                    // {"success":true} shows the follow-success text, and a false success shows
                    // the server's "msg". Parsing or key errors are caught and ignored, so nothing
                    // is shown for them.
                    TipstUtils.show(json.getBoolean("success") ? "关注成功" : json.getString("msg"));
                } catch (Exception e) {

                }
            }
        }

        /**
         * Lets an Instant Run patch call the Object methods of an instance.
         */
        public static Object access$super(FollowResultListener instance, String methodSignature, Object... args) {
            // Dispatches by signature hashCode to the private super$ bridges below, and unboxes
            // numeric arguments through Number.
            try {
                switch (methodSignature.hashCode()) {
                    case -2128160755:
                        return instance.super$toString();
                    case -1600833221:
                        instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        instance.super$finalize();
                        return null;
                    case -1166127280:
                        instance.super$notify();
                        return null;
                    case -1021472056:
                        instance.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        instance.super$notifyAll();
                        return null;
                    case 201261558:
                        return instance.super$getClass();
                    case 244142972:
                        instance.super$wait();
                        return null;
                    case 1403628309:
                        return Integer.valueOf(instance.super$hashCode());
                    case 1814730534:
                        return Boolean.valueOf(instance.super$equals(args[0]));
                    case 2025021518:
                        return instance.super$clone();
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/adapter/AttentionFansListAdapter$FollowResultListener"));
                }
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The erased cast lets a checked throwable such as InterruptedException escape without
            // being wrapped.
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

        /**
         * Without Cloneable on this class, Object.clone throws CloneNotSupportedException.
         */
        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
