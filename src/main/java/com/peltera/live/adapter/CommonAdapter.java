package com.peltera.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
    protected List mDatas;
    private final int layoutId;
    /** 行上认证标识的点击，为空时不处理 */
    View.OnClickListener listener;

    public CommonAdapter(Context context, List datas) {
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
        this.listener = listener == null ? new CommonAdapter$1(this) : listener;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, position, (T) mDatas.get(position));
        holder.getView(R.id.img_um).setOnClickListener(listener);
        return holder.getConvertView();
    }

    /**
     * 直播行：封面（没有时用主播头像）、认证标识、标题、结束时间或“直播中”、最近的消息
     */
    public void convert(ViewHolder holder, int position, T item) {
        Map<String, String> live = (Map<String, String>) item;
        ImageView icon = holder.getView(R.id.icon);
        String photo = TextUtils.isEmpty(live.get("roomPhoto")) ? live.get("iconUrl") : live.get("roomPhoto");
        icon.setImageBitmap(MyApplication.getHeadBitmap());
        if (!TextUtils.isEmpty(photo)) {
            ImageLoader.getInstance().displayImage(photo, icon);
        }
        String isa = live.get("isa");
        holder.getView(R.id.img_um).setVisibility(isa != null && isa.toLowerCase().contains("v") ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_title)).setText(live.get("liid"));
        String endTime = CheckTime.getDate(live.get("endTime"));
        ((TextView) holder.getView(R.id.tv_time)).setText(endTime.equals("") ? "直播中" : endTime);
        ((TextView) holder.getView(R.id.tv_message)).setText(live.get("recentlyMessage"));
    }
}
