/*
 * Binds a contribution ranking to list rows and lets the user follow or unfollow each listed
 * sender. getView builds a row from a GongXianList entry and tags that row's follow button with
 * the entry. onClick reads the entry back from the tag, flips its isfollow flag, sends the
 * matching request through AttentionFansListAdapter.sendAttention and redraws the list. The two
 * result listeners only show a toast when the response is non-empty.
 */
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
import com.peltera.live.entity.GongXianListEntity.GongXianList;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.xutils.x;

import java.util.List;

/**
 * 贡献榜：名次、头像、昵称、送出的礼物总价和关注按钮
 */
public class GongXianListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<GongXianList> list;

    public GongXianListAdapter(Context context, List<GongXianList> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_gong_xian, parent, false);
        // The rank shown is position + 1, so the list must already be in ranking order: the entry
        // at position 0 shows as 1.
        GongXianList gongXian = list.get(position);
        ((TextView) view.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        x.image().bind((ImageView) view.findViewById(R.id.iv_head), gongXian.getPhotoMain(), MyApplication.getImageOptions());
        ((TextView) view.findViewById(R.id.tv_name)).setText(gongXian.getNick());
        ((TextView) view.findViewById(R.id.tv_total)).setText("贡献 " + gongXian.getTotal());
        View btn_attention = view.findViewById(R.id.btn_attention);
        // Only the exact string "Y" picks bu_add. Any other value, including null, picks bu_1_s,
        // and "Y".equals avoids a null check on the flag.
        btn_attention.setBackgroundResource("Y".equals(gongXian.getIsfollow()) ? R.drawable.bu_add : R.drawable.bu_1_s);
        // 自己那一行不能关注
        btn_attention.setVisibility(gongXian.getFromUno().equals(MyApplication.getSharedPreferences().getString("uno", "")) ? View.GONE : View.VISIBLE);
        // The tag holds the entry object itself, so onClick changes the same object the list
        // holds, and the next redraw shows the new state.
        btn_attention.setTag(gongXian);
        btn_attention.setOnClickListener(this);
        return view;
    }

    /** 关注按钮：已关注则取消，否则关注 */
    @Override
    public void onClick(View v) {
        GongXianList gongXian = (GongXianList) v.getTag();
        // The flag is flipped before the request is sent, so the button changes at once; neither
        // result listener touches the flag afterwards.
        if ("Y".equals(gongXian.getIsfollow())) {
            gongXian.setIsfollow("N");
            cancelAttention(gongXian.getFromUno());
        } else {
            gongXian.setIsfollow("Y");
            addAttention(gongXian.getFromUno());
        }
        // Rebuilding the rows makes the button background follow the flipped flag.
        notifyDataSetChanged();
    }

    /**
     * cancelAttention and addAttention differ only in the action code they pass and in the
     * listener, which picks the toast text.
     */
    public void cancelAttention(String uno) {
        AttentionFansListAdapter.sendAttention(context, uno, "2", new UnfollowResultListener(this));
    }

    public void addAttention(String uno) {
        AttentionFansListAdapter.sendAttention(context, uno, "1", new FollowResultListener(this));
    }

    public static class UnfollowResultListener implements SendHttp.ResultListener {

        public final GongXianListAdapter adapter;

        public UnfollowResultListener(GongXianListAdapter adapter) {
            this.adapter = adapter;

        }

        /**
         * Any non-empty response counts as a successful unfollow. Its content is not parsed, and
         * errors from the toast are ignored.
         */
        public void handleResult(String result) {
            if (result!=null&&!result.isEmpty()){
                try{
                    TipstUtils.show("已取消关注");
                }catch (Exception e){

                }

            }
        }
    }

    public static class FollowResultListener implements SendHttp.ResultListener {

        public final GongXianListAdapter adapter;

        public FollowResultListener(GongXianListAdapter adapter) {
            this.adapter = adapter;

        }

        /**
         * Any non-empty response counts as a successful follow. Its content is not parsed, and errors
         * from the toast are ignored.
         */
        public void handleResult(String result) {
            if (result!=null&&!result.isEmpty()){
                try{
                    TipstUtils.show("关注成功");
                }catch (Exception e){

                }

            }
        }
    }
}
