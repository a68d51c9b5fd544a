/*
 * Supplies seven fixed grid cells, each pairing a label from item with the mipmap icon at the same
 * index in img, so the two arrays must keep the same length and order. getView builds every cell
 * from scratch, ignoring convertView. It sizes each cell as a square a quarter of the default
 * display width and paints it white.
 */
package com.peltera.live.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class MyDetailAdapter extends BaseAdapter {

    /**
     * Labels for the cells. getCount uses this array's length, so adding or removing an entry
     * changes how many cells appear.
     */
    public String[] item = {"我的关注", "我的粉丝", "贡献榜","排行榜","充值","收益","设置"};
    /**
     * Icon for each label, looked up by position. getView reads img[position] for positions up to
     * item.length-1, so a shorter array would throw.
     */
    public int[] img={R.mipmap.detail_follow,R.mipmap.detail_fans,R.mipmap.detail_honour,
            R.mipmap.detail_rank,R.mipmap.detail_recharge,R.mipmap.detail_integral,
            R.mipmap.detail_setting
    };

    @Override
    public int getCount() {
        return item==null?0:item.length;
    }

    @Override
    public Object getItem(int position) {
        return item[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gv_item = null;
        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        // A 1080-pixel-wide display gives 270-pixel cells, so four such widths span the display.
        int size = wm.getDefaultDisplay().getWidth()/4;
        gv_item= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, null);
        gv_item.setBackgroundColor(Color.WHITE);
        LinearLayout ll=(LinearLayout) gv_item.findViewById(R.id.ll_item);
        ll.setLayoutParams(new AbsListView.LayoutParams(size, size));//定义布局
        gv_item.setPadding(1, 1, 1, 1); //定义偏移量
        ImageView im_image = (ImageView) gv_item.findViewById(R.id.im_image);
        TextView tv_content = (TextView) gv_item.findViewById(R.id.tv_content);
        im_image.setImageResource(img[position]);
        im_image.setBackgroundColor(Color.WHITE);
        tv_content.setText(item[position]);
        tv_content.setTextSize(12);
        tv_content.setBackgroundColor(Color.WHITE);
        return gv_item;
    }
}
