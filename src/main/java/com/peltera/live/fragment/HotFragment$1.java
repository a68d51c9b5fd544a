package com.peltera.live.fragment;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltera.live.utils.TipstUtils;

public class HotFragment$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public static transient volatile /* synthetic */ IncrementalChange $change;

    public HotFragment$1(final HotFragment hotFragment) {
        IncrementalChange incrementalChange = $change;
        this.fragment = hotFragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$1;Lcom/peltera/live/fragment/HotFragment;)V", new Object[]{this, hotFragment});
        }
    }

    public final HotFragment fragment;

    /**
     * 下拉的监听器
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onPullDownToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[]{this, refreshView});
            return;
        }
        fragment.sendLiveListHttp(1);
        fragment.sendBannerHttp();

        // The indicator is closed in the same call that issues both requests.
        fragment.mPullRefreshListView.onRefreshComplete();

    }

    /**
     * 上拉的监听器
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onPullUpToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[]{this, refreshView});
            return;
        }
        // The page counter advances before the bound check. With totaPage 3 and currentPage 3 it
        // becomes 4, no request is sent, and each further pull keeps raising it.
        fragment.currentPage++;
        if (fragment.totaPage >= fragment.currentPage) {
            fragment.sendLiveListHttp(fragment.currentPage);

        } else {
            TipstUtils.show("嗨~别拉了，都已经见底了");
            // Only this branch closes the indicator here; the other branch leaves it open.
            fragment.mPullRefreshListView.onRefreshComplete();

        }

    }

}
