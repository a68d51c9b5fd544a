package com.peltera.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.AttentionFansListEntity.AttentionFansList;
import com.peltera.live.utils.SendHttp;

import org.xutils.x;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注、粉丝和搜索的用户列表：头像、昵称、签名和关注按钮
 */
public class AttentionFansListAdapter extends BaseAdapter {
    private Context context;
    private List<AttentionFansList> list;

    public AttentionFansListAdapter(Context context, List<AttentionFansList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention_fans, parent, false);
        AttentionFansList attentionFans = list.get(position);
        x.image().bind((ImageView) view.findViewById(R.id.iv_head), attentionFans.getPhotoMain(), MyApplication.getImageOptions());
        ((TextView) view.findViewById(R.id.tv_name)).setText(attentionFans.getNick());
        ((TextView) view.findViewById(R.id.tv_sign)).setText(attentionFans.getSign());
        View btn_attention = view.findViewById(R.id.btn_attention);
        btn_attention.setBackgroundResource("Y".equals(attentionFans.getIsfollow()) ? R.drawable.bu_add : R.drawable.bu_1_s);
        // 自己那一行不能关注
        btn_attention.setVisibility(attentionFans.getUno().equals(MyApplication.getSharedPreferences().getString("uno", "")) ? View.GONE : View.VISIBLE);
        btn_attention.setOnClickListener(new AttentionFansListAdapter$1(this, attentionFans));
        return view;
    }

    /** 添加关注 */
    public void addAttention(String uno) {
        setIsfollow(uno, "Y");
        sendAttention(context, uno, "1", new AttentionFansListAdapter$3(this));
    }

    /** 取消关注 */
    public void cancelAttention(String uno) {
        setIsfollow(uno, "N");
        sendAttention(context, uno, "2", new AttentionFansListAdapter$2(this));
    }

    /** 列表重绘时按钮按新的关注状态显示 */
    private void setIsfollow(String uno, String isfollow) {
        for (AttentionFansList attentionFans : list) {
            if (attentionFans.getUno().equals(uno)) {
                attentionFans.setIsfollow(isfollow);
            }
        }
    }

    /** 当前用户关注（type 1）或取消关注（type 2）uno */
    static void sendAttention(Context context, String uno, String type, SendHttp.ResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uno", uno);
        params.put("fansUno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("type", type);
        SendHttp.SendHttpRequest(context, "user.fans", params, false, null, listener);
    }
}
