package com.peltera.live.activity;

import android.widget.ListView;

import com.peltera.live.adapter.ChooseFansAdapter;
import com.peltera.live.entity.ChooseFansEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class ChooseFansActivity$4 implements SendHttp.ResultListener {
    public final ChooseFansActivity activity;


    public ChooseFansActivity$4(ChooseFansActivity activity) {
        

        
        this.activity = activity;
    }

    @Override
    public void handleResult(String result) {
        // An empty response calls access$210 and ends the refresh, so the list stays as it was.
        if (result == null || result.equals("")) {
            ChooseFansActivity.access$210(this.activity);
            ChooseFansActivity.access$100(this.activity).onRefreshComplete();
            return;
        }
        ChooseFansActivity.access$100(this.activity).onRefreshComplete();
        try {
            ChooseFansActivity.access$402(this.activity, (ChooseFansEntity) GsonUtils.fromJson(result, ChooseFansEntity.class));
            if (ChooseFansActivity.access$400(this.activity).getSuccess()) {
                if (ChooseFansActivity.access$400(this.activity).getResult().size() > 0) {
                    // When access$200 is 1, access$500 is cleared first so a reload replaces the
                    // list rather than appending to it.
                    if (ChooseFansActivity.access$200(this.activity) == 1 && ChooseFansActivity.access$500(this.activity) != null) {
                        ChooseFansActivity.access$500(this.activity).clear();
                    }
                    ChooseFansActivity.access$500(this.activity).addAll(ChooseFansActivity.access$400(this.activity).getResult());
                    int size = ChooseFansActivity.access$400(this.activity).getResult().size();
                    // Ceiling division: rowCount 25 with access$600 10 stores 3; rowCount 20
                    // stores 2.
                    if (ChooseFansActivity.access$400(this.activity).getRowCount() % ChooseFansActivity.access$600(this.activity) == 0) {
                        ChooseFansActivity.access$302(this.activity, ChooseFansActivity.access$400(this.activity).getRowCount() / ChooseFansActivity.access$600(this.activity));
                    } else {
                        ChooseFansActivity.access$302(this.activity, (ChooseFansActivity.access$400(this.activity).getRowCount() / ChooseFansActivity.access$600(this.activity)) + 1);
                    }
                    // When access$200 is above 1, the existing adapter is refreshed instead of
                    // being replaced.
                    if (ChooseFansActivity.access$200(this.activity) > 1) {
                        ChooseFansActivity.access$700(this.activity).notifyDataSetChanged();
                        ChooseFansActivity.access$100(this.activity).onRefreshComplete();
                        // access$800 still holds the value stored by the previous response here,
                        // because access$802 runs after this.
                        if (size == 1) {
                            ((ListView) ChooseFansActivity.access$100(this.activity).getRefreshableView()).setSelection(ChooseFansActivity.access$800(this.activity) - 1);
                        }
                        ChooseFansActivity.access$802(this.activity, ChooseFansActivity.access$700(this.activity).getCount() - 1);
                        return;
                    }
                    // Otherwise a new adapter is built on the accumulated list and the item
                    // listener is attached.
                    ChooseFansActivity.access$702(this.activity, new ChooseFansAdapter(this.activity, ChooseFansActivity.access$500(this.activity)));
                    ChooseFansActivity.access$100(this.activity).setAdapter(ChooseFansActivity.access$700(this.activity));
                    ChooseFansActivity.access$100(this.activity).setOnItemClickListener(new ChooseFansActivity$4$1(this));
                    ChooseFansActivity.access$802(this.activity, ChooseFansActivity.access$700(this.activity).getCount() - 1);
                    return;
                }
                // An empty page was not loaded, so the next pull-up asks for it again.
                ChooseFansActivity.access$210(this.activity);
                return;
            }
            // Reached only when success is false; the page was not loaded either.
            ChooseFansActivity.access$210(this.activity);
            TipstUtils.show("获取数据失败");
        } catch (Exception e) {
            // An unreadable reply is a failure too.
            ChooseFansActivity.access$210(this.activity);
            TipstUtils.show("获取数据失败");
        }
    }
}
