package com.peltera.live.activity;

import android.widget.ListView;

import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class MyFansActivity$3 implements SendHttp.ResultListener {
    public final MyFansActivity this$0;

    public MyFansActivity$3(final MyFansActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void handleResult(final String json) {
        // A null or empty response applies access$210 and stops the indicator, so the list does
        // not stay in its refreshing state.
        if (json == null || json.isEmpty()) {
            MyFansActivity.access$210(this$0);
            MyFansActivity.access$100(this$0).onRefreshComplete();
            return;
        }
        MyFansActivity.access$100(this$0).onRefreshComplete();
        try {
            MyFansActivity.access$402(this$0, (AttentionFansListEntity)GsonUtils.fromJson(json, AttentionFansListEntity.class));
            if (MyFansActivity.access$400(this$0).getSuccess()) {
                if (MyFansActivity.access$400(this$0).getResult().size() > 0) {
                    // When access$200 is 1, the held list is cleared first, so a reload replaces
                    // the rows instead of appending them again.
                    if (MyFansActivity.access$200(this$0) == 1 && MyFansActivity.access$500(this$0) != null) {
                        MyFansActivity.access$500(this$0).clear();
                    }
                    MyFansActivity.access$500(this$0).addAll(MyFansActivity.access$400(this$0).getResult());
                    final int size = MyFansActivity.access$400(this$0).getResult().size();
                    // total page count, rounded up
                    if (MyFansActivity.access$400(this$0).getRowCount() % MyFansActivity.access$600(this$0) == 0) {
                        MyFansActivity.access$302(this$0, MyFansActivity.access$400(this$0).getRowCount() / MyFansActivity.access$600(this$0));
                    }
                    else {
                        // For example, 45 rows with access$600 of 10 give 45 / 10 + 1 = 5. With 40
                        // rows, the branch above gives 4.
                        MyFansActivity.access$302(this$0, MyFansActivity.access$400(this$0).getRowCount() / MyFansActivity.access$600(this$0) + 1);
                    }
                    // After the first page, the existing adapter is notified instead of rebuilt.
                    if (MyFansActivity.access$200(this$0) > 1) {
                        MyFansActivity.access$700(this$0).notifyDataSetChanged();
                        MyFansActivity.access$100(this$0).onRefreshComplete();
                        if (size == 1) {
                            ((ListView)MyFansActivity.access$100(this$0).getRefreshableView()).setSelection(MyFansActivity.access$800(this$0) - 1);
                        }
                        // access$800 keeps the adapter's last index, which the next single-row
                        // load uses for setSelection.
                        MyFansActivity.access$802(this$0, MyFansActivity.access$700(this$0).getCount() - 1);
                        return;
                    }
                    // On the first page, a fresh adapter and row-click listener are installed.
                    MyFansActivity.access$702(this$0, new AttentionFansListAdapter(this$0, MyFansActivity.access$500(this$0)));
                    MyFansActivity.access$100(this$0).setAdapter(MyFansActivity.access$700(this$0));
                    MyFansActivity.access$100(this$0).setOnItemClickListener(new MyFansActivity$3$1(this));
                    MyFansActivity.access$802(this$0, MyFansActivity.access$700(this$0).getCount() - 1);
                    return;
                }
            }
            else {
                TipstUtils.show("获取数据失败");
            }
            // An empty or failed page was not loaded, so the next pull-up asks for it again.
            MyFansActivity.access$210(this$0);
        }
        catch (Exception ex) {
            // An unreadable reply is a failure too.
            MyFansActivity.access$210(this$0);
            TipstUtils.show("获取数据失败");
        }
    }
}
