/*
 * Home screen with four list tabs and buttons for the profile, search, going live and chat
 * screens. showTab is the single way to switch tabs: it marks the chosen label as selected and
 * hides or shows the fragments in one synchronous transaction. It is reached from tab clicks, from
 * String events on the EventBus and from onCreate. The back key must be pressed twice within
 * EXIT_DELAY to finish, with a delayed message to mHandler. toWatchLive packs a list item into a
 * WatchLiveFragment and hands it to YeepoLive.
 */
package com.peltera.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.peltera.live.R;
import com.peltera.live.entity.AttentionLiveListEntity;
import com.peltera.live.fragment.AttentionFragment;
import com.peltera.live.fragment.ExclusiveFragment;
import com.peltera.live.fragment.HotFragment;
import com.peltera.live.fragment.NewestFragment;
import com.peltera.live.fragment.WatchLiveFragment;
import com.peltera.live.utils.TipstUtils;
import com.seldenex.yeepolive.utils.YeepoLive;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：热门、最新、关注、专属四个列表，以及搜索、私信、开直播和我的入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /** 再按一次返回键退出的间隔 */
    private static final int EXIT_DELAY = 2000;
    /**
     * Set by the first back press. A second back press while it is still true finishes the
     * activity.
     */
    private boolean isExit = false;
    private final Handler mHandler = new MessageResetHandler(this);
    /**
     * Parallel to fragments: tab i selects fragment i, so both arrays must keep the same order and
     * length.
     */
    private TextView[] tabs;
    /**
     * Created once and kept for the activity's lifetime. Switching hides them rather than removing
     * them, so each list keeps its state.
     */
    private final Fragment[] fragments = {new HotFragment(), new NewestFragment(), new AttentionFragment(),
            new ExclusiveFragment()};
    /**
     * -1 means nothing is shown yet, so the first showTab hides nothing and is not skipped as a
     * repeat.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_hot), (TextView) findViewById(R.id.tv_tab_newest),
                (TextView) findViewById(R.id.tv_tab_attention), (TextView) findViewById(R.id.tv_tab_exclusive)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.btn_my).setOnClickListener(v -> startActivity(new Intent(this, MyDetailActivity.class)));
        showTab(0);
        findViewById(R.id.btn_search).setOnClickListener(v -> startActivity(new Intent(this, SeekActivity.class)));
        findViewById(R.id.btn_create_live).setOnClickListener(v -> startActivity(new Intent(this, CreateLiveActivity.class)));
        findViewById(R.id.btn_chat).setOnClickListener(v -> startActivity(new Intent(this, MyChatList.class)));
        // Needed for onEvent to receive posts. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == currentTab) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // The first visit adds the fragment to fl_content, and later visits only show it.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index]);
        }
        // Commits at once, so isAdded is already true on the next switch. currentTab changes only
        // after the commit.
        transaction.commitNow();
        currentTab = index;
    }

    /**
     * 进入直播间观看
     */
    public void toWatchLive(AttentionLiveListEntity.AttentionList item) {
        toWatchLive(this, this, item);
    }

    /**
     * 从 activity 进入直播间：直播画面之上是 WatchLiveFragment；main 为主页（从 LiveActivity 进入时为空）
     */
    static void toWatchLive(Activity activity, MainActivity main, AttentionLiveListEntity.AttentionList item) {
        WatchLiveFragment fragment = new WatchLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatid", item.get("chatId"));
        bundle.putString("liveUno", item.get("uno"));
        bundle.putString("liveId", item.get("liveId"));
        bundle.putString("liveName", item.get("liid"));
        bundle.putString("headImage", item.get("iconUrl"));
        bundle.putString("nick", item.get("nick"));
        // Integer.parseInt throws NumberFormatException if attendance or popular is missing or not
        // numeric, before YeepoLive is called.
        bundle.putInt("attendance", Integer.parseInt(item.get("attendance")));
        bundle.putInt("popular", Integer.parseInt(item.get("popular")));
        fragment.setArguments(bundle);
        YeepoLive.toWatchLive(activity, item.get("url"), item.get("liid"), fragment, true,
                new WatchLiveListener(main, fragment, item.get("liveId")));
    }

    /**
     * 轮播图切换列表："0" 热门，"1" 最新，"-1" 关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String index) {
        // Any other string is ignored. "-1" maps to the attention tab at index 2, and the
        // exclusive tab can't be chosen this way.
        if (index.equals("0")) {
            showTab(0);
        } else if (index.equals("1")) {
            showTab(1);
        } else if (index.equals("-1")) {
            showTab(2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: the first back press shows the toast and posts message 0 to mHandler after 2000
        // ms. A second press before isExit is cleared finishes the activity. Returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                TipstUtils.show("再按一次退出程序");
                mHandler.sendEmptyMessageDelayed(0, EXIT_DELAY);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns the value assigned. It lets code outside the instance set the back-press flag.
     */
    static boolean setExit(MainActivity activity, boolean isExit) {
        return activity.isExit = isExit;
    }
}
