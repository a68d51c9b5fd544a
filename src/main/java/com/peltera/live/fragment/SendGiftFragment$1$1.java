package com.peltera.live.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 送出礼品收listview item点击事件
 */
public class SendGiftFragment$1$1 implements AdapterView.OnItemClickListener {

	public final SendGiftFragment$1 listener;

	public SendGiftFragment$1$1(SendGiftFragment$1 listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		// The row position is used directly as the list index, because the adapter was built from
		// that same list.
		listener.fragment.showMyDialog(position);
	}
}
