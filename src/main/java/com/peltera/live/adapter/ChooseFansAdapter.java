/*
 * Turns a list of fan entries into rows, each showing an avatar, a nickname and a checkbox set
 * from the entry's choose flag. The adapter keeps the caller's list reference, so changes to that
 * list appear after a redraw.
 */
package com.peltera.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.ChooseFansEntity;

import org.xutils.x;

import java.util.List;

/**
 * 选择专属成员：粉丝的头像、昵称和是否选中
 */
public class ChooseFansAdapter extends BaseAdapter {
    private Context context;
    private List<ChooseFansEntity.Result> list;

    public ChooseFansAdapter(Context context, List<ChooseFansEntity.Result> list) {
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
        // The position itself serves as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_fans, parent, false);
        ChooseFansEntity.Result fans = list.get(position);
        x.image().bind((ImageView) view.findViewById(R.id.iv_head), fans.getPhotoMain(), MyApplication.getImageOptions());
        ((TextView) view.findViewById(R.id.tv_name)).setText(fans.getNick());
        ((CheckBox) view.findViewById(R.id.cb_choose)).setChecked(fans.getChoose());
        return view;
    }
}
