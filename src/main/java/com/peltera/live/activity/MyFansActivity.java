package com.peltera.live.activity;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.customview.UserInfoDialog;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.entity.AttentionFansListEntity.AttentionFansList;
import com.peltera.live.utils.SendHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的粉丝：分页列出关注我的用户，点一行弹出他的资料卡
 */
public class MyFansActivity extends BaseActivity {
    private PullToRefreshListView lv_fans;
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    private AttentionFansListEntity attentionFansListEntity;
    private List<AttentionFansList> fansList = new ArrayList<>();
    private int pageSize = 10;
    private AttentionFansListAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        findViewById(R.id.iv_back).setOnClickListener(new MyFansActivity$1(this));
        lv_fans = (PullToRefreshListView) findViewById(R.id.lv_list);
        lv_fans.setMode(PullToRefreshBase.Mode.BOTH);
        lv_fans.setOnRefreshListener(new MyFansActivity$2(this));
        getData(1);
    }

    private void getData(int n) {
        page = n;
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(n));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "user.fans.list", params, false, null, new MyFansActivity$3(this));
    }

    /** 第 i 个用户的资料卡 */
    private void showUserDialog(int i) {
        AttentionFansList attentionFans = fansList.get(i);
        UserInfoDialog dialog1 = new UserInfoDialog(this, R.style.Theme_dialog, attentionFans,
                new MyFansActivity$5(this), new MyFansActivity$6(this, i), new MyFansActivity$7(this, i));
        dialog1.findViewById(R.id.ib_close).setOnClickListener(new MyFansActivity$4(this, dialog1));
        ((Button) dialog1.findViewById(R.id.btn_blacklist)).setText("Y".equals(attentionFans.getIshei()) ? "取消拉黑" : "拉黑");
        dialog1.show();
    }

    static void access$000(MyFansActivity activity, int n) {
        activity.getData(n);
    }

    static PullToRefreshListView access$100(MyFansActivity activity) {
        return activity.lv_fans;
    }

    static int access$200(MyFansActivity activity) {
        return activity.page;
    }

    static int access$208(MyFansActivity activity) {
        return activity.page++;
    }

    static int access$210(MyFansActivity activity) {
        return activity.page--;
    }

    static int access$300(MyFansActivity activity) {
        return activity.pageTotal;
    }

    static int access$302(MyFansActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static AttentionFansListEntity access$400(MyFansActivity activity) {
        return activity.attentionFansListEntity;
    }

    static AttentionFansListEntity access$402(MyFansActivity activity, AttentionFansListEntity entity) {
        return activity.attentionFansListEntity = entity;
    }

    static List<AttentionFansList> access$500(MyFansActivity activity) {
        return activity.fansList;
    }

    static int access$600(MyFansActivity activity) {
        return activity.pageSize;
    }

    static AttentionFansListAdapter access$700(MyFansActivity activity) {
        return activity.adapter;
    }

    static AttentionFansListAdapter access$702(MyFansActivity activity, AttentionFansListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int access$800(MyFansActivity activity) {
        return activity.lastIndex;
    }

    static int access$802(MyFansActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    static void access$900(MyFansActivity activity, int i) {
        activity.showUserDialog(i);
    }
}
