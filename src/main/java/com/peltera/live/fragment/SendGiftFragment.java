/*
 * Shows the current user's sent-gift list in a ListView and lets a row open a small profile dialog
 * from which a chat can start. On the first onViewCreated, getData posts a "trade.gifts.give"
 * request, and SentGiftsResultListener parses the reply and stores the entity and list on the
 * fragment. Only after that does it attach the adapter and the row listener. A row click passes
 * its position to showMyDialog, which indexes the shared sendReceiveGiftlist both to fill the
 * dialog and to build the private-letter intent. The nested listeners are static classes that
 * reach the fragment through explicit final fields.
 */
package com.peltera.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.activity.ChatActivity;
import com.peltera.live.adapter.SendReceiveGiftAdapter;
import com.peltera.live.entity.SendReceiveGiftListEntity;
import com.peltera.live.utils.Common;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

public class SendGiftFragment extends BaseFragment {
    /**
     * Set after the first onViewCreated, so later calls on the same instance neither look up the
     * list again nor send another request.
     */
    private boolean init;
    ListView listView;
    /**
     * 送出礼品实体类
     */
    SendReceiveGiftListEntity sendReceiveGiftListEntity;
    /**
     * 送出礼品列表
     */
    List<SendReceiveGiftListEntity.SendReceiveGift> sendReceiveGiftlist;
    /**
     * 送出礼品适配器
     */
    SendReceiveGiftAdapter sendReceiveGiftAdapter;

    @Override
    public int getChildLayoutRes() {
        // The layout must contain sendReceiveGiftListView, which onViewCreated looks up.
        return R.layout.fragment_sendgift;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!init) {
            listView = (ListView) view.findViewById(R.id.sendReceiveGiftListView);
            // The request is asynchronous. The list, adapter and row listener are only set later,
            // in SentGiftsResultListener.
            getData();
            init = true;
        }
    }

    /**
     * Sends "trade.gifts.give" with the user's uno. SentGiftsResultListener fills the list from the
     * reply.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // If no uno is stored in shared preferences, the empty default is sent as is.
        map.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        // The listener gets this fragment so the reply can be written into its fields.
        SendHttp.SendHttpRequest(getActivity(), "trade.gifts.give", map, false, null, new SentGiftsResultListener(this));
    }

    /**
     * 自定义弹出个人信息框
     */
    final void showMyDialog(final int position) {
        // The position must be valid for sendReceiveGiftlist, which exists only after a successful
        // reply; the row listener is attached in that same step, so clicks cannot come earlier.
        final Dialog dlg = new Dialog(getActivity(), R.style.Theme_dialog);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.dialog_person, null);
        ImageButton btn_dialog_person_return = (ImageButton) layout.findViewById(R.id.btn_dialog_person_return);
        btn_dialog_person_return.setOnClickListener(new DialogCloseClickListener(this, dlg));
        ImageView iv_head = (ImageView) layout.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) layout.findViewById(R.id.tv_name);
        ImageView imageBadge = (ImageView) layout.findViewById(R.id.imageBadge);
        TextView tv_live_describe = (TextView) layout.findViewById(R.id.tv_live_describe);
        TextView tv_modify = (TextView) layout.findViewById(R.id.tv_modify);
        TextView tv_follow_num = (TextView) layout.findViewById(R.id.tv_follow_num);
        TextView tv_fans_num = (TextView) layout.findViewById(R.id.tv_fans_num);
        Button btn_attention = (Button) layout.findViewById(R.id.btn_attention);
        // The follow button, blacklist button and count row are hidden, leaving the head image,
        // nickname and private-letter button visible.
        btn_attention.setVisibility(View.GONE);
        Button btn_private_letter = (Button) layout.findViewById(R.id.btn_private_letter);
        Button btn_blacklist = (Button) layout.findViewById(R.id.btn_blacklist);
        btn_blacklist.setVisibility(View.GONE);
        LinearLayout ll_num_data = (LinearLayout) layout.findViewById(R.id.ll_num_data);
        ll_num_data.setVisibility(View.GONE);

        //赋值
        x.image().bind(iv_head, sendReceiveGiftlist.get(position).getPhotoMain(), MyApplication.getImageOptions());
        tv_name.setText(sendReceiveGiftlist.get(position).getNick());
        tv_live_describe.setVisibility(View.GONE);
        btn_attention.setOnClickListener(new FollowClickListener(this));
        btn_private_letter.setOnClickListener(new PrivateLetterClickListener(this, position));

        // The dialog closes either on a touch outside it or through the return button's
        // DialogCloseClickListener.
        dlg.setContentView(layout);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    /**
     * 送出礼品监听
     */
    static class SentGiftsResultListener implements SendHttp.ResultListener {

        /**
         * Kept so SentGiftClickListener can reach the fragment through this listener.
         */
        public final SendGiftFragment fragment;

        public SentGiftsResultListener(SendGiftFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleResult(String result) {
            // A null result returns quietly, with no tip and no change to the list.
            if (result != null && result != "") {
                try {
                    fragment.sendReceiveGiftListEntity = GsonUtils.fromJson(result, SendReceiveGiftListEntity.class);
                    if (fragment.sendReceiveGiftListEntity.getSuccess()) {
                        // An empty result list also leaves the ListView without an adapter and
                        // shows no tip.
                        if (fragment.sendReceiveGiftListEntity.getResult().size() > 0) {
                            if (fragment.sendReceiveGiftlist != null) {
                                // The old list object is emptied before the field points at the
                                // new one, and a new adapter is then built rather than reusing the
                                // old one.
                                fragment.sendReceiveGiftlist.clear();
                            }
                            // The list is stored before the click listener is set, so showMyDialog
                            // always indexes the list this adapter shows.
                            fragment.sendReceiveGiftlist = fragment.sendReceiveGiftListEntity.getResult();
                            fragment.sendReceiveGiftAdapter = new SendReceiveGiftAdapter(fragment.getActivity(), fragment.sendReceiveGiftlist);
                            fragment.listView.setAdapter(fragment.sendReceiveGiftAdapter);
                            fragment.listView.setOnItemClickListener(new SentGiftClickListener(this));
                        }
                    } else {
                        // This shows when the server reports failure, and a reply that cannot be read
                        // shows it too.
                        TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                    }
                } catch (Exception e) {
                    // Any exception while parsing or applying the reply, for example a null result
                    // list from getResult, ends here.
                    TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                }
            }
        }
    }

    /**
     * 送出礼品收listview item点击事件
     */
    static class SentGiftClickListener implements AdapterView.OnItemClickListener {

        /**
         * The fragment is reached through listener.fragment rather than through a direct
         * reference.
         */
        public final SentGiftsResultListener listener;

        public SentGiftClickListener(SentGiftsResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The row position goes straight to showMyDialog as an index into sendReceiveGiftlist,
            // the same list the adapter was built on.
            listener.fragment.showMyDialog(position);
        }
    }

    /**
     * 弹出dialog关闭点击事件
     */
    static class DialogCloseClickListener implements View.OnClickListener {

        public final SendGiftFragment fragment;
        public final Dialog dialog;

        public DialogCloseClickListener(SendGiftFragment fragment, Dialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Only the dialog is closed; the fragment and its list stay as they are.
            dialog.dismiss();
        }
    }

    /**
     * 弹出dialog关注点击事件
     */
    static class FollowClickListener implements View.OnClickListener {

        public final SendGiftFragment fragment;

        public FollowClickListener(SendGiftFragment fragment) {
            this.fragment = fragment;
        }

        // The follow button is hidden in this dialog, so a click does nothing.
        @Override
        public void onClick(View view) {
        }
    }

    /*
     弹出dialog私信点击事件
     */
    static class PrivateLetterClickListener implements View.OnClickListener {

        public final SendGiftFragment fragment;
        /**
         * Fixed when the dialog is built, but read against whatever sendReceiveGiftlist holds when
         * the button is clicked.
         */
        public final int position;

        public PrivateLetterClickListener(SendGiftFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The chat user id comes from the entry's toUno through Common.getEaseIdFromUno, and
            // the nickname shown in the dialog is passed as ChatUserNick.
            fragment.startActivity(new Intent(fragment.getActivity(), ChatActivity.class)
                    .putExtra("userId", Common.getEaseIdFromUno(fragment.sendReceiveGiftlist.get(position).getToUno()))
                    .putExtra("ChatUserNick", fragment.sendReceiveGiftlist.get(position).getNick()));
        }
    }
}
