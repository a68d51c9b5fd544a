/*
 * Shows a paged list of the users who sent the most gifts to one user, taken from the "uno" extra
 * or else the stored "uno". onCreate wires the back button and a pull-to-refresh list that can be
 * pulled from both ends, then loads page 1. getData records the page and sends a
 * "trade.gifts.contribution" request that pages of 10 are answered into. The package-level static
 * accessors give the listener objects built here read and write access to the private paging
 * state, the list and the adapter.
 */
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
        // When the extra is absent the stored uno is used, or an empty string if none has been
        // saved.
        uno = getIntent().getStringExtra("uno");
        if (uno == null) {
            uno = MyApplication.getSharedPreferences().getString("uno", "");
        }
        findViewById(R.id.iv_back).setOnClickListener(new GongXianBackClickListener(this));
        lv_gongxian = (PullToRefreshListView) findViewById(R.id.lv_list);
        lv_gongxian.setMode(PullToRefreshBase.Mode.BOTH);
        // Pulls from the top and from the bottom both report to this one listener.
        lv_gongxian.setOnRefreshListener(new GongXianRefreshListener(this));
        getData(1);
    }

    private void getData(int currentPage) {
        // page is updated before the request goes out, so it holds the requested page even if the
        // request fails.
        page = currentPage;
        Map<String, String> params = new HashMap<>();
        params.put("uno", uno);
        // fansUno is always the current user's stored uno, even when the list belongs to someone
        // else.
        params.put("fansUno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pagesize", String.valueOf(pageSize));
        SendHttp.SendHttpRequest(this, "trade.gifts.contribution", params, false, null, new GongXianPageResultListener(this));
    }

    /** 第 position 个送礼用户的资料卡 */
    private void showUserDialog(int position) {
        Dialog dialog = new Dialog(this, R.style.Theme_dialog);
        dialog.setContentView(R.layout.dialog_user_info);
        // position indexes gongXianList directly, so a position past its end throws
        // IndexOutOfBoundsException.
        x.image().bind((ImageView) dialog.findViewById(R.id.iv_head), gongXianList.get(position).getPhotoMain(), MyApplication.getImageOptions());
        ((TextView) dialog.findViewById(R.id.tv_name)).setText(gongXianList.get(position).getNick());
        dialog.findViewById(R.id.ib_close).setOnClickListener(new GongXianDialogCloseClickListener(this, dialog));
        dialog.findViewById(R.id.btn_attention).setOnClickListener(new GongXianAttentionClickListener(this));
        dialog.findViewById(R.id.btn_private_letter).setOnClickListener(new GongXianPrivateLetterClickListener(this, position));
        // The blacklist button is hidden on this card.
        dialog.findViewById(R.id.btn_blacklist).setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    static void getData(GongXianActivity activity, int currentPage) {
        activity.getData(currentPage);
    }

    static PullToRefreshListView getLvGongxian(GongXianActivity activity) {
        return activity.lv_gongxian;
    }

    static int getPage(GongXianActivity activity) {
        return activity.page;
    }

    /**
     * Post-increment returns the old value: with page 2 this returns 2 and leaves page at 3.
     */
    static int nextPage(GongXianActivity activity) {
        return activity.page++;
    }

    /**
     * Post-decrement as well: with page 3 this returns 3 and leaves page at 2.
     */
    static int previousPage(GongXianActivity activity) {
        return activity.page--;
    }

    static int getPageTotal(GongXianActivity activity) {
        return activity.pageTotal;
    }

    static int setPageTotal(GongXianActivity activity, int pageTotal) {
        // Returns the value just assigned, so a caller can store and use it in one expression.
        return activity.pageTotal = pageTotal;
    }

    static GongXianListEntity getGongXianListEntity(GongXianActivity activity) {
        return activity.gongXianListEntity;
    }

    static GongXianListEntity setGongXianListEntity(GongXianActivity activity, GongXianListEntity entity) {
        return activity.gongXianListEntity = entity;
    }

    static List<GongXianList> getGongXianList(GongXianActivity activity) {
        return activity.gongXianList;
    }

    static int getPageSize(GongXianActivity activity) {
        return activity.pageSize;
    }

    static GongXianListAdapter getAdapter(GongXianActivity activity) {
        return activity.adapter;
    }

    static GongXianListAdapter setAdapter(GongXianActivity activity, GongXianListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static int getLastIndex(GongXianActivity activity) {
        return activity.lastIndex;
    }

    static int setLastIndex(GongXianActivity activity, int lastIndex) {
        return activity.lastIndex = lastIndex;
    }

    static void showUserDialog(GongXianActivity activity, int position) {
        activity.showUserDialog(position);
    }
}
