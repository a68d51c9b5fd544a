/*
 * Lists sent or received gift records, one row per SendReceiveGift with the other party's avatar,
 * nickname and price. getView reuses a recycled row when one is given and inflates
 * item_send_receive_gift otherwise. It then binds all three fields again, so no value from a
 * previous entry stays on a reused row.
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
import com.peltera.live.entity.SendReceiveGiftListEntity;

import java.util.List;

import org.xutils.x;

/**
 * 送出/收到的礼物列表：对方头像、昵称和礼物价格
 */
public class SendReceiveGiftAdapter extends BaseAdapter {

    private Context context;
    private List<SendReceiveGiftListEntity.SendReceiveGift> list;

    public SendReceiveGiftAdapter(Context context, List<SendReceiveGiftListEntity.SendReceiveGift> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list.size() is read directly, so the list given to the constructor must be non-null.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_send_receive_gift, parent, false);
        }
        // The price is an int shown with a 元 suffix, so a price of 12 displays as "12元".
        SendReceiveGiftListEntity.SendReceiveGift item = list.get(position);
        x.image().bind((ImageView) convertView.findViewById(R.id.iv_head), item.getPhotoMain(), MyApplication.getImageOptions());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getNick());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(item.getPrice() + "元");
        return convertView;
    }
}
