/*
 * Loads the gifts the current user has received, lists them, and opens a small profile dialog when
 * a row is tapped. onViewCreated finds the list once, guarded by the init flag, and starts the
 * request in getData. The response is parsed into the entity, and its result list becomes the
 * shared sendReceiveGiftlist that backs both the adapter and the dialog. showMyDialog reads that
 * list by row position, so it relies on getData having filled it. That holds because the click
 * listener is attached only after a successful, non-empty load.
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

public class ReceiveGiftFragment extends BaseFragment {

    ListView listView;
    SendReceiveGiftListEntity sendReceiveGiftListEntity;
    //礼物 list
    List<SendReceiveGiftListEntity.SendReceiveGift> sendReceiveGiftlist;
    SendReceiveGiftAdapter sendReceiveGiftAdapter;

    /**
     * Set after the first onViewCreated, so a later call on the same instance neither looks up the
     * list again nor repeats the request.
     */
    private boolean init;

    @Override
    public int getChildLayoutRes() {
        return R.layout.fragment_receivegift;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!init) {
            listView = (ListView) view.findViewById(R.id.listview_fragment_receivegift);
            getData();
            init = true;
        }
    }

    /**
     * 从接口获取数据
     */
    private void getData() {
        // The income request sends the user's uno.
        Map<String, String> map = new HashMap<>();
        // If no uno is stored, the key is still sent, with an empty string as its value.
        map.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        // The parsing and list update happen only in the listener passed here, not in the body of
        // this method.
        SendHttp.SendHttpRequest(getActivity(), "trade.gifts.income", map,
                false, null, new SendHttp.ResultListener() {
                    @Override
                    public void handleResult(String result) {
                        if (result != null && !"".equals(result)) {
                            try {
                                sendReceiveGiftListEntity = GsonUtils.fromJson(result,
                                        SendReceiveGiftListEntity.class);
                                if (sendReceiveGiftListEntity.getSuccess()) {
                                    // A successful but empty result sets no adapter and no click
                                    // listener, so the list stays blank and no row can open the
                                    // dialog.
                                    if (sendReceiveGiftListEntity.getResult().size() > 0) {
                                        // Empties the previously held list before the field points
                                        // at the new one; on the first load the field is null and
                                        // this step is skipped.
                                        if (sendReceiveGiftlist != null)
                                            sendReceiveGiftlist.clear();
                                        sendReceiveGiftlist = sendReceiveGiftListEntity.getResult();
                                        // Each load builds a new adapter rather than refreshing an
                                        // old one, and it wraps the same list object that
                                        // showMyDialog indexes.
                                        sendReceiveGiftAdapter = new SendReceiveGiftAdapter(
                                                getActivity(), sendReceiveGiftlist);
                                        listView.setAdapter(sendReceiveGiftAdapter);

                                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                //点击列表项，显示对方资料
                                                showMyDialog(position);
                                            }
                                        });
                                    }
                                } else {
                                    // A response with success false shows this tip, and so does one
                                    // that cannot be read; a null or empty response shows nothing.
                                    TipstUtils.show("获取数据失败");
                                }
                            } catch (Exception e) {
                                // Also reached when a successful response carries a null result
                                // list, because calling size on it throws inside this try.
                                TipstUtils.show("获取数据失败");
                            }
                        }
                    }
                });
    }

    /**
     * 显示对方资料的对话框
     */
    final void showMyDialog(final int position) {
        // A new dialog is built on every tap, and its views come from the user_information layout,
        // inflated below without a parent.
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_dialog);
        LayoutInflater ln = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = ln.inflate(R.layout.user_information, null);
        ImageButton exit_btn = (ImageButton) v.findViewById(R.id.exit_btn);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView iv_head = (ImageView) v.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_ic_student);
        TextView tv_live_describe = (TextView) v
                .findViewById(R.id.tv_live_describe);
        TextView tvInfo1 = (TextView) v.findViewById(R.id.tvInfo1);
        TextView tvInfo2 = (TextView) v.findViewById(R.id.tvInfo2);
        TextView tvInfo3 = (TextView) v.findViewById(R.id.tvInfo3);
        Button btn_attention = (Button) v.findViewById(R.id.btn_attention);
        // The follow button, the blacklist button, the numeric data row and the description are
        // hidden, leaving the avatar, the nickname and the private-message button as the parts
        // filled in here.
        btn_attention.setVisibility(View.GONE);
        Button btn_private_letter = (Button) v
                .findViewById(R.id.btn_private_letter);
        Button btn_blacklist = (Button) v.findViewById(R.id.btn_blacklist);
        btn_blacklist.setVisibility(View.GONE);
        LinearLayout ll_num_data = (LinearLayout) v.findViewById(R.id.ll_num_data);
        ll_num_data.setVisibility(View.GONE);
        // position is the tapped row index, and it maps straight into sendReceiveGiftlist because
        // the adapter was given that same list; the avatar loads through the xUtils image loader
        // with the app's shared options.
        x.image().bind(iv_head, sendReceiveGiftlist.get(position).getPhotoMain(), MyApplication.getImageOptions());
        tv_name.setText(sendReceiveGiftlist.get(position).getNick());
        tv_live_describe.setVisibility(View.GONE);
        //点击关注
        btn_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //点击私信,跳转ChatActivity和对方私信
        btn_private_letter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chat target id is derived from the sender's fromUno through Common rather
                // than passed as is, and the nickname goes along as ChatUserNick; the dialog stays
                // open when the chat starts.
                startActivity(new Intent(getActivity(),
                        ChatActivity.class)
                        .putExtra("userId",
                                Common.getEaseIdFromUno(sendReceiveGiftlist.get(position).getFromUno()))
                        .putExtra("ChatUserNick",
                                sendReceiveGiftlist.get(position).getNick()));
            }
        });

        dialog.setContentView(v);
        // Tapping outside the dialog closes it, in addition to the exit button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
