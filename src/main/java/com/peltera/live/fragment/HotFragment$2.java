package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.entity.ImageListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

public class HotFragment$2 implements SendHttp.ResultListener {
    public static transient volatile /* synthetic */ IncrementalChange $change;

    public HotFragment$2(final HotFragment hotFragment) {
        IncrementalChange incrementalChange = $change;
        this.fragment = hotFragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$2;Lcom/peltera/live/fragment/HotFragment;)V", new Object[]{this, hotFragment});
        }
    }

    public final HotFragment fragment;

    @Override
    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        // When a replacement is installed in $change, the call is handed to it and this body is
        // skipped.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
            return;
        }
        // A null or empty response is ignored, and the banner keeps its current images.
        if (result != null && !result.isEmpty()) {
            ImageListEntity imagelist = (ImageListEntity) GsonUtils.fromJson(result, ImageListEntity.class);
            fragment.setBannerUI(imagelist);
        }

    }

}
