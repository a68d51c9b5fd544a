package com.peltera.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.SendReceiveGiftAdapter;
import com.peltera.live.entity.SendReceiveGiftListEntity;
import com.peltera.live.utils.SendHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

/**
 * Lists the gifts this user has sent. Tapping a row opens a small profile dialog for that row's
 * entry.
 */
public class SendGiftFragment extends BaseFragment {
    /**
     * Set after the first onViewCreated, so later calls skip the view lookup and the network
     * request.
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
        return 2130968716;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!init) {
            listView = (ListView) view.findViewById(R.id.sendReceiveGiftListView);
            // The request is asynchronous. The list, adapter and row listener are only set later,
            // in SendGiftFragment$1.
            getData();
            init = true;
        }
    }

    /**
     * Sends "trade.gifts.give" with the user's uno. SendGiftFragment$1 fills the list from the
     * reply.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        SendHttp.SendHttpRequest(getActivity(), "trade.gifts.give", map, false, null, new SendGiftFragment$1(this));
    }

    /**
     * 自定义弹出个人信息框
     */
    final void showMyDialog(final int position) {
        // position indexes sendReceiveGiftlist. The row listener that calls this is attached only
        // after a successful, non-empty load.
        final Dialog dlg = new Dialog(getActivity(), 2131231040);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(2130968654, null);
        ImageButton btn_dialog_person_return = (ImageButton) layout.findViewById(R.id.btn_dialog_person_return);
        btn_dialog_person_return.setOnClickListener(new SendGiftFragment$2(this, dlg));
        ImageView iv_head = (ImageView) layout.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) layout.findViewById(R.id.tv_name);
        ImageView imageBadge = (ImageView) layout.findViewById(R.id.imageBadge);
        TextView tv_live_describe = (TextView) layout.findViewById(R.id.tv_live_describe);
        TextView tv_modify = (TextView) layout.findViewById(R.id.tv_modify);
        TextView tv_follow_num = (TextView) layout.findViewById(R.id.tv_follow_num);
        TextView tv_fans_num = (TextView) layout.findViewById(R.id.tv_fans_num);
        Button btn_attention = (Button) layout.findViewById(R.id.btn_attention);
        // Follow, blacklist and the count row are hidden, so only return and private letter stay
        // usable.
        btn_attention.setVisibility(View.GONE);
        Button btn_private_letter = (Button) layout.findViewById(R.id.btn_private_letter);
        Button btn_blacklist = (Button) layout.findViewById(R.id.btn_blacklist);
        btn_blacklist.setVisibility(View.GONE);
        LinearLayout ll_num_data = (LinearLayout) layout.findViewById(R.id.ll_num_data);
        ll_num_data.setVisibility(View.GONE);

        //赋值
        x.image().bind(iv_head, sendReceiveGiftlist.get(position).getPhotoMain(), MyApplication.getImageOptions());
        tv_name.setText(sendReceiveGiftlist.get(position).getNick());
        // The description line is hidden as well. Only the head image and nick are filled in.
        tv_live_describe.setVisibility(View.GONE);
        btn_attention.setOnClickListener(new SendGiftFragment$3(this));
        btn_private_letter.setOnClickListener(new SendGiftFragment$4(this, position));

        dlg.setContentView(layout);
        // The dialog can also be closed by tapping outside it, not only with the return button.
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }
}
