package com.peltera.live.fragment;

import android.content.Intent;
import android.view.View;

import com.peltera.live.activity.ChatActivity;
import com.peltera.live.utils.Common;

/*
 弹出dialog私信点击事件
 */
public class SendGiftFragment$4 implements View.OnClickListener {

	public final SendGiftFragment fragment;
	/**
	 * This row index is captured when the dialog opens. It is looked up again in the fragment's
	 * current list on each click.
	 */
	public final int position;

	public SendGiftFragment$4(SendGiftFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// userId comes from the row's ToUno via Common.getEaseIdFromUno. ChatUserNick is the row's
		// nick.
		fragment.startActivity(new Intent(fragment.getActivity(), ChatActivity.class)
				.putExtra("userId", Common.getEaseIdFromUno(fragment.sendReceiveGiftlist.get(position).getToUno()))
				.putExtra("ChatUserNick", fragment.sendReceiveGiftlist.get(position).getNick()));
	}
}
