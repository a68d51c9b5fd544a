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
 * 我的关注：分页列出我关注的用户，点一行弹出他的资料卡
 */
public class MyAttentionActivity extends BaseActivity {
    private PullToRefreshListView lv_attention;
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    private AttentionFansListEntity attentionFansListEntity;
    private List<AttentionFansList> attentionList = new ArrayList<>();
    private int pageSize = 10;
    private AttentionFansListAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        findViewById(R.id.iv_back).setOnClickListener(new MyAttentionActivity$1(this));
        lv_attention = (PullToRefreshListView) findViewById(R.id.lv_list);
        lv_attention.setMode(PullToRefreshBase.Mode.BOTH);
        lv_attention.setOnRefreshListener(new MyAttentionActivity$2(this));
        getData(1);
    }

    private void getData(int n) {
        page = n;
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(n));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "user.attention.list", params, false, null, new MyAttentionActivity$3(this));
    }

    /** 第 i 个用户的资料卡 */
    private void showUserDialog(int i) {
        AttentionFansList attentionFans = attentionList.get(i);
        UserInfoDialog dialog1 = new UserInfoDialog(this, R.style.Theme_dialog, attentionFans,
                new MyAttentionActivity$5(this), new MyAttentionActivity$6(this, i), new MyAttentionActivity$7(this, i));
        dialog1.findViewById(R.id.ib_close).setOnClickListener(new MyAttentionActivity$4(this, dialog1));
        ((Button) dialog1.findViewById(R.id.btn_blacklist)).setText("Y".equals(attentionFans.getIshei()) ? "取消拉黑" : "拉黑");
        dialog1.show();
    }

    static void access$000(MyAttentionActivity activity, int n) {
        activity.getData(n);
    }

    static PullToRefreshListView access$100(MyAttentionActivity activity) {
        return activity.lv_attention;
    }

    static int access$200(MyAttentionActivity activity) {
        return activity.page;
    }

    static int access$208(MyAttentionActivity activity) {
        return activity.page++;
    }

    static int access$210(MyAttentionActivity activity) {
        return activity.page--;
    }

    static int access$300(MyAttentionActivity activity) {
        return activity.pageTotal;
    }

    static int access$302(MyAttentionActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static AttentionFansListEntity access$400(MyAttentionActivity activity) {
        return activity.attentionFansListEntity;
    }

    static AttentionFansListEntity access$402(MyAttentionActivity activity, AttentionFansListEntity entity) {
        return activity.attentionFansListEntity = entity;
    }

    static List<AttentionFansList> access$500(MyAttentionActivity activity) {
        return activity.attentionList;
    }

    static int access$600(MyAttentionActivity activity) {
        return activity.pageSize;
    }

    static AttentionFansListAdapter access$700(MyAttentionActivity activity) {
        return activity.adapter;
    }

    static AttentionFansListAdapter access$702(MyAttentionActivity activity, AttentionFansListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int access$800(MyAttentionActivity activity) {
        return activity.lastIndex;
    }

    static int access$802(MyAttentionActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    static void access$900(MyAttentionActivity activity, int i) {
        activity.showUserDialog(i);
    }
}
