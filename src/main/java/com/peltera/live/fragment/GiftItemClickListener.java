/*
 * Reacts to a tap on an AdapterView row. It calls WatchLiveFragment.access$1600, marks the entry
 * at the tapped position in access$1200's result list as chosen, and gives the tapped row's
 * ll_item layout the type_choose background. A non-null static $change receives the call instead.
 */
package com.peltera.live.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.R;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment this$0;

    public GiftItemClickListener(WatchLiveFragment this$0) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/GiftItemClickListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[]{this, this$0});
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // Position and id are boxed into Integer and Long to fit the Object[] argument array;
            // the return then skips the local body.
            incrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, parent, view, new Integer(position), new Long(id)});
            return;
        }
        WatchLiveFragment.access$1600(this.this$0);
        // The position indexes straight into getResult(), so adapter rows must match that list one
        // to one; a position past its end throws IndexOutOfBoundsException.
        WatchLiveFragment.access$1200(this.this$0).getResult().get(position).setChoose(true);
        ((LinearLayout) view.findViewById(R.id.ll_item)).setBackgroundResource(R.drawable.type_choose);
    }
}
