/*
 * Shows the same live entries as CommonAdapter, but in the item_newest grid layout. Its
 * constructor replaces the badge listener that CommonAdapter set up with its own
 * BadgeClickListener, whose onClick does nothing.
 */
package com.peltera.live.adapter;

import android.content.Context;
import android.view.View;

import com.peltera.live.R;
import com.peltera.live.entity.AttentionLiveListEntity;

import java.util.List;

/**
 * 最新直播的宫格：与直播行相同的内容，格子布局 item_newest
 */
public class NewestAdapter extends CommonAdapter<AttentionLiveListEntity.AttentionList> {

    public NewestAdapter(Context context, List<AttentionLiveListEntity.AttentionList> datas) {
        super(context, datas, null, true, R.layout.item_newest, null);
        // This runs after super, so it overwrites the listener CommonAdapter created because null
        // was passed.
        listener = new BadgeClickListener(this);
    }

    public static class BadgeClickListener implements View.OnClickListener {
        /**
         * The adapter that created this listener, fixed at construction.
         */
        public final NewestAdapter adapter;

        public BadgeClickListener(NewestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
