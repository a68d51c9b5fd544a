package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.peltera.live.customview.NetworkImageHolderView;

/**
 * Factory the banner asks for its page holders.
 */
public class HotFragment$4 implements CBViewHolderCreator<NetworkImageHolderView> {
    public static transient volatile /* synthetic */ IncrementalChange $change;

    public HotFragment$4(final HotFragment hotFragment) {
        IncrementalChange incrementalChange = $change;
        this.fragment = hotFragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$4;Lcom/peltera/live/fragment/HotFragment;)V", new Object[]{this, hotFragment});
        }
    }

    public final HotFragment fragment;

    @Override
    public NetworkImageHolderView createHolder() {
        IncrementalChange incrementalChange = $change;
        // Each call builds a new holder. When $change is set, its result is cast and returned
        // instead.
        return incrementalChange != null ? (NetworkImageHolderView) incrementalChange._access$dispatch("createHolder.()Lcom/peltera/live/customview/NetworkImageHolderView;", new Object[]{this}) : new NetworkImageHolderView();
    }

}
