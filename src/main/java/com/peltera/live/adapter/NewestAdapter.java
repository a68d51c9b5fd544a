package com.peltera.live.adapter;

import android.content.Context;

import com.peltera.live.R;
import com.peltera.live.entity.AttentionLiveListEntity;

import java.util.List;

/**
 * 最新直播的宫格：与直播行相同的内容，格子布局 item_newest
 */
public class NewestAdapter extends CommonAdapter<AttentionLiveListEntity.AttentionList> {

    public NewestAdapter(Context context, List<AttentionLiveListEntity.AttentionList> datas) {
        super(context, datas, null, true, R.layout.item_newest, null);
        listener = new NewestAdapter$1(this);
    }
}
