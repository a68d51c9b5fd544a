package com.peltera.live.adapter;

import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class GongXianListAdapter$2 implements SendHttp.ResultListener {
    
    public final GongXianListAdapter this$0;

    public GongXianListAdapter$2(GongXianListAdapter adapter) {
        this.this$0 = adapter;

    }

    /**
     * Any non-empty response counts as a successful follow. Its content is not parsed, and errors
     * from the toast are ignored.
     */
    public void handleResult(String result) {
        if (result!=null&&!result.isEmpty()){
            try{
                TipstUtils.show("关注成功");
            }catch (Exception e){

            }

        }
    }
}
