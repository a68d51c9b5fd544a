package com.peltera.live.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.GongXianListAdapter;
import com.peltera.live.entity.GongXianListEntity;
import com.peltera.live.entity.GongXianListEntity.GongXianList;
import com.peltera.live.utils.SendHttp;

import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贡献榜：给一个用户（extra "uno"，默认是我）送礼最多的用户，分页，点一行弹出他的资料卡
 */
public class GongXianActivity extends BaseActivity {
    private PullToRefreshListView lv_gongxian;
    /** 榜单的主人 */
    private String uno;
    /** 当前页 */
    private int page = 1;
    /** 总页数 */
    private int pageTotal;
    private GongXianListEntity gongXianListEntity;
    private List<GongXianList> gongXianList = new ArrayList<>();
    private int pageSize = 10;
    private GongXianListAdapter adapter;
    /** 最后一行的位置 */
    private int lastIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        uno = getIntent().getStringExtra("uno");
        if (uno == null) {
            uno = MyApplication.getSharedPreferences().getString("uno", "");
        }
        findViewById(R.id.iv_back).setOnClickListener(new GongXianActivity$1(this));
        lv_gongxian = (PullToRefreshListView) findViewById(R.id.lv_list);
        lv_gongxian.setMode(PullToRefreshBase.Mode.BOTH);
        lv_gongxian.setOnRefreshListener(new GongXianActivity$2(this));
        getData(1);
    }

    private void getData(int n) {
        page = n;
        Map<String, String> params = new HashMap<>();
        params.put("uno", uno);
        params.put("fansUno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(n));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "trade.gifts.contribution", params, false, null, new GongXianActivity$3(this));
    }

    /** 第 i 个送礼用户的资料卡 */
    private void showUserDialog(int i) {
        Dialog dialog1 = new Dialog(this, R.style.Theme_dialog);
        dialog1.setContentView(R.layout.dialog_user_info);
        x.image().bind((ImageView) dialog1.findViewById(R.id.iv_head), gongXianList.get(i).getPhotoMain(), MyApplication.getImageOptions());
        ((TextView) dialog1.findViewById(R.id.tv_name)).setText(gongXianList.get(i).getNick());
        dialog1.findViewById(R.id.ib_close).setOnClickListener(new GongXianActivity$4(this, dialog1));
        dialog1.findViewById(R.id.btn_attention).setOnClickListener(new GongXianActivity$5(this));
        dialog1.findViewById(R.id.btn_private_letter).setOnClickListener(new GongXianActivity$6(this, i));
        dialog1.findViewById(R.id.btn_blacklist).setVisibility(View.GONE);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();
    }

    static void access$000(GongXianActivity activity, int n) {
        activity.getData(n);
    }

    static PullToRefreshListView access$100(GongXianActivity activity) {
        return activity.lv_gongxian;
    }

    static int access$200(GongXianActivity activity) {
        return activity.page;
    }

    static int access$208(GongXianActivity activity) {
        return activity.page++;
    }

    static int access$210(GongXianActivity activity) {
        return activity.page--;
    }

    static int access$300(GongXianActivity activity) {
        return activity.pageTotal;
    }

    static int access$302(GongXianActivity activity, int pageTotal) {
        return activity.pageTotal = pageTotal;
    }

    static GongXianListEntity access$400(GongXianActivity activity) {
        return activity.gongXianListEntity;
    }

    static GongXianListEntity access$402(GongXianActivity activity, GongXianListEntity entity) {
        return activity.gongXianListEntity = entity;
    }

    static List<GongXianList> access$500(GongXianActivity activity) {
        return activity.gongXianList;
    }

    static int access$600(GongXianActivity activity) {
        return activity.pageSize;
    }

    static GongXianListAdapter access$700(GongXianActivity activity) {
        return activity.adapter;
    }

    static GongXianListAdapter access$702(GongXianActivity activity, GongXianListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int access$800(GongXianActivity activity) {
        return activity.lastIndex;
    }

    static int access$802(GongXianActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    static void access$900(GongXianActivity activity, int i) {
        activity.showUserDialog(i);
    }
}
