package com.peltera.live.fragment;

import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.peltera.live.activity.CommonWebActivity;
import com.peltera.live.entity.ImageListEntity;

public class HotFragment$3 implements OnItemClickListener {
    public static transient volatile /* synthetic */ IncrementalChange $change;

    /**
     * Keeps the list the banner was built with, so clicks resolve against that object rather than
     * any later banner data.
     */
    public HotFragment$3(final HotFragment hotFragment, final ImageListEntity imageListEntity) {
        IncrementalChange incrementalChange = $change;
        this.fragment = hotFragment;
        this.imageList = imageListEntity;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$3;Lcom/peltera/live/fragment/HotFragment;Lcom/peltera/live/entity/ImageListEntity;)V", new Object[]{this, hotFragment, imageListEntity});
        }
    }

    public final ImageListEntity imageList;
    public final HotFragment fragment;

    @Override
    public void onItemClick(int position) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onItemClick.(I)V", new Object[]{this, new Integer(position)});
            return;
        }
        // position must be a valid index into getResult(). A null or empty uri makes the click do
        // nothing.
        if (imageList.getResult().get(position).getUri() != null) {
            String path = imageList.getResult().get(position).getUri();
            if (!path.equals("")) {
                Intent intent = new Intent(fragment.getActivity(), CommonWebActivity.class);
                // The web screen receives the address under the key "path".
                intent.putExtra("path", path);
                fragment.startActivity(intent);
            }
        }
    }

}
