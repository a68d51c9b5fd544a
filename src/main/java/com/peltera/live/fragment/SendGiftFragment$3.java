package com.peltera.live.fragment;

import android.view.View;

/**
 * 弹出dialog关注点击事件
 */
public class SendGiftFragment$3 implements View.OnClickListener {

	public final SendGiftFragment fragment;

	/**
	 * Attached to btn_attention, which showMyDialog hides.
	 */
	public SendGiftFragment$3(SendGiftFragment fragment) {
		this.fragment = fragment;
	}

	// The follow button is hidden in this dialog, so a click does nothing.
	@Override
	public void onClick(View view) {
	}
}
