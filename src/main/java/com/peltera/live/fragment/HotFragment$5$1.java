package com.peltera.live.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.activity.MainActivity;
import com.peltera.live.utils.LogUtils;

public class HotFragment$5$1 implements AdapterView.OnItemClickListener {
    public static transient volatile /* synthetic */ IncrementalChange $change;

    public HotFragment$5$1(final HotFragment$5 $outer) {
        IncrementalChange incrementalChange = $change;
        this.outer = $outer;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$5$1;Lcom/peltera/live/fragment/HotFragment$5;)V", new Object[]{this, $outer});
        }
    }

    public final HotFragment$5 outer;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, parent, view, new Integer(position), new Long(id)});
            return;
        }
        // The host activity must be a MainActivity, or the cast throws. Rows count one ahead of
        // attentionlive, so row 3 opens element 2, and row 0 would ask for index -1.
        LogUtils.e("onItemClick", "" + position);
        ((MainActivity) outer.this$0.getActivity()).toWatchLive(outer.this$0.attentionlive.get(position - 1));
    }

}
