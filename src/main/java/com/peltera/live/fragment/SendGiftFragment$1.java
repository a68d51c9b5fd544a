package com.peltera.live.fragment;

import com.peltera.live.adapter.SendReceiveGiftAdapter;
import com.peltera.live.entity.SendReceiveGiftListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

/**
 * 送出礼品监听
 */
public class SendGiftFragment$1 implements SendHttp.ResultListener {

	/**
	 * Results are written straight into this fragment's fields.
	 */
	public final SendGiftFragment fragment;

	public SendGiftFragment$1(SendGiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleResult(String s) {
		// A null response is skipped without any message.
		if (s != null && s != "") {
			try {
				fragment.sendReceiveGiftListEntity = (SendReceiveGiftListEntity) GsonUtils.fromJson(s, SendReceiveGiftListEntity.class);
				if (fragment.sendReceiveGiftListEntity.getSuccess()) {
					// An empty result leaves any earlier list, adapter and click listener as they
					// were.
					if (fragment.sendReceiveGiftListEntity.getResult().size() > 0) {
						if (fragment.sendReceiveGiftlist != null) {
							fragment.sendReceiveGiftlist.clear();
						}
						// The list is assigned before the click listener is set, because item
						// clicks read this field.
						fragment.sendReceiveGiftlist = fragment.sendReceiveGiftListEntity.getResult();
						fragment.sendReceiveGiftAdapter = new SendReceiveGiftAdapter(fragment.getActivity(), fragment.sendReceiveGiftlist);
						fragment.listView.setAdapter(fragment.sendReceiveGiftAdapter);
						fragment.listView.setOnItemClickListener(new SendGiftFragment$1$1(this));
					}
				} else {
					// This shows when the server reports failure, and a reply that cannot be read
					// shows it too.
					TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
				}
			} catch (Exception e) {
				TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
			}
		}
	}
}
