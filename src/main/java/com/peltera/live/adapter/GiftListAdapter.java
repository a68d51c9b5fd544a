/*
 * Turns a list of gift entries into square grid cells, each showing the gift image, its price
 * followed by the yuan sign, and a stroked background when the entry is marked chosen. All
 * callbacks read the public data field directly, so it can be replaced before the owning view is
 * refreshed.
 */
package com.peltera.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltera.live.R;
import com.peltera.live.entity.GiftListEntity;

import java.util.List;

import org.xutils.x;

public class GiftListAdapter extends BaseAdapter{

    /**
     * getCount treats null as an empty list; getItem and getView expect it to be non-null.
     */
    public List<GiftListEntity.Result> data;

    public GiftListAdapter(List<GiftListEntity.Result> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        if (data == null) return 0;
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GiftListEntity.Result item = data.get(position);

        // Four items per row: each cell is a square a quarter of the screen wide
        WindowManager windowManager = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        // For a 1080-pixel-wide display this gives 270; integer division drops any remainder.
        int itemHeight = windowManager.getDefaultDisplay().getWidth() / 4;

        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_gift_list, null);
        LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.live_item_gift_list);
        // Inflating with a null parent leaves no layout params, so the square size is set here.
        ll.setLayoutParams(new AbsListView.LayoutParams(itemHeight, itemHeight));

        ImageView im_image = (ImageView) convertView.findViewById(R.id.live_gift_image);
        TextView tv_content = (TextView) convertView.findViewById(R.id.live_gift_price);
        LinearLayout ll_item = (LinearLayout) convertView.findViewById(R.id.live_ll_item);

        // The choose flag picks the highlighted stroke background over the default one.
        if (item.getChoose()){
            ll_item.setBackgroundResource(R.drawable.stroke);
        }else {
            ll_item.setBackgroundResource(R.drawable.psnl_sl);
        }

        x.image().bind(im_image, item.getImageUrl());
        tv_content.setText(item.getPrice()+"元");
        return convertView;
    }
}
