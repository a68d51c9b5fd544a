/*
 * Binds a list of items to rows of a ListView. getView gets a row holder for the configured
 * layout, lets convert fill it, then attaches the shared click listener to the row's img_um view.
 * The default convert treats each item as a string map that describes a live room and fills in the
 * cover, badge, title, time and latest message; subclasses replace convert for other item types.
 * When no listener is supplied, a BadgeClickListener holding this adapter is used, so the badge
 * listener is never null.
 */
package com.peltera.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.utils.CheckTime;

import java.util.List;
import java.util.Map;

/**
 * 通用列表适配器：convert 绑定一行；不覆写时按直播（AttentionList）显示 list_attention 行
 */
public class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Raw list stored by reference, not copied; getCount and getView read it on every call, so the
     * caller's changes appear once the list view redraws.
     */
    protected List mDatas;
    /**
     * Fixed at construction and inflated for every row, so the layout must contain img_um; the
     * default convert also needs icon, tv_title, tv_time and tv_message.
     */
    private final int layoutId;
    /** 行上认证标识的点击，为空时不处理 */
    View.OnClickListener listener;

    public CommonAdapter(Context context, List datas) {
        // Defaults are a null listener, which becomes a BadgeClickListener, and the list_attention
        // row layout.
        this(context, datas, null, true, R.layout.list_attention, null);
    }

    /**
     * flag、from 未用
     */
    public CommonAdapter(Context context, List datas, View.OnClickListener listener, boolean flag, int layoutId,
                         String from) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
        // Replacing null here lets getView set the listener on every row without a null check.
        this.listener = listener == null ? new BadgeClickListener(this) : listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows at all.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // No null or range check; only positions from 0 to getCount() - 1 are valid.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView and the parent are passed on, so the holder can reuse an
        // existing row or inflate layoutId.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        // The cast to T is erased and checks nothing; a wrong item type fails inside convert, for
        // example at its Map cast.
        convert(holder, position, (T) mDatas.get(position));
        // Set after convert, so the badge stays wired even when a subclass overrides convert, and
        // this replaces any listener convert put on img_um.
        holder.getView(R.id.img_um).setOnClickListener(listener);
        return holder.getConvertView();
    }

    /**
     * 直播行：封面（没有时用主播头像）、认证标识、标题、结束时间或“直播中”、最近的消息
     */
    public void convert(ViewHolder holder, int position, T item) {
        // The default binding works only when items are Map<String, String>; any other item type
        // throws ClassCastException here unless convert is overridden.
        Map<String, String> live = (Map<String, String>) item;
        ImageView icon = holder.getView(R.id.icon);
        // The room photo wins when it is non-empty: roomPhoto "" with iconUrl "a.jpg" gives
        // "a.jpg", while roomPhoto "r.jpg" gives "r.jpg".
        String photo = TextUtils.isEmpty(live.get("roomPhoto")) ? live.get("iconUrl") : live.get("roomPhoto");
        // The head placeholder is set first so a recycled row never keeps the previous room's
        // image while the new one loads or when there is no URL.
        icon.setImageBitmap(MyApplication.getHeadBitmap());
        if (!TextUtils.isEmpty(photo)) {
            ImageLoader.getInstance().displayImage(photo, icon);
        }
        String isa = live.get("isa");
        // The check ignores case: isa "V1" becomes "v1", contains "v" and shows the badge, while a
        // null isa or "u2" hides it.
        holder.getView(R.id.img_um).setVisibility(isa != null && isa.toLowerCase().contains("v") ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_title)).setText(live.get("liid"));
        // When the formatted value is empty, the time view shows 直播中 instead of a date.
        String endTime = CheckTime.getDate(live.get("endTime"));
        ((TextView) holder.getView(R.id.tv_time)).setText(endTime.equals("") ? "直播中" : endTime);
        ((TextView) holder.getView(R.id.tv_message)).setText(live.get("recentlyMessage"));
    }

    /**
     * Inner class of the {@link CommonAdapter}
     */
    public static class BadgeClickListener implements View.OnClickListener {

        /**
         * Instant Run patch for this class, or null while the original code runs.
         */
        public static transient volatile IncrementalChange $change;

        /**
         * Creates the click listener for the given adapter.
         * @param adapter adapter that owns the clicked view
         */
        public BadgeClickListener(CommonAdapter adapter) {
            // The patch is read once into a local so both checks below see the same value.
            IncrementalChange change = $change;
            // Assigned before any dispatch, so the field is set on every path.
            this.adapter = adapter;
            if (change != null) {
                // Slot 0 holds the array itself and slot 1 the argument; the patch's init$args may
                // rewrite slot 1, and that value is read back into the local adapter.
                Object[] args = new Object[]{null, adapter};
                args[0] = args;
                change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/adapter/CommonAdapter;)Ljava/lang/Object;", args);
                adapter = (CommonAdapter) args[1];
            }
            if (change != null) {
                Object[] args = new Object[]{this, adapter};
                // With a patch installed, its constructor body runs and this one returns.
                change._access$dispatch("init$body.(Lcom/peltera/live/adapter/CommonAdapter$BadgeClickListener;Lcom/peltera/live/adapter/CommonAdapter;)V", args);
                return;
            }
        }
        /**
         * The adapter whose rows share this listener; final, so it is set once.
         */
        public final CommonAdapter adapter;

        @Override
        public void onClick(View v) {
            // Only an installed patch gives the click any behaviour; otherwise the method returns
            // without touching the view.
            IncrementalChange change = $change;
            if (change != null) {
                change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
                return;
            }
        }

        /**
         * Lets an Instant Run patch call the Object methods of an instance.
         */
        public static Object access$super(BadgeClickListener instance, String methodSignature, Object... args) {
            // Switches on the hashCode of the requested signature and calls the matching super$
            // bridge. Int and boolean results are boxed, void calls return null, and an unknown
            // signature raises InstantReloadException naming the signature and its hash.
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
                                methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/adapter/CommonAdapter$BadgeClickListener"));
                }
            } catch (Throwable thrown) {
                // rethrow$ lets checked throwables from wait, finalize or clone leave unwrapped,
                // although this method declares none.
                throw rethrow$(thrown);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // T is erased, so the cast checks nothing and the original throwable propagates as it
            // is; the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }

        /**
         * Each super$ bridge runs Object's own version of a method on this instance, which a patch
         * cannot reach with super from its own class.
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
}
