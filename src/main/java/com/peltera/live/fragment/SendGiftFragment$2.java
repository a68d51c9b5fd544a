package com.peltera.live.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 弹出dialog关闭点击事件
 */
public class SendGiftFragment$2 implements View.OnClickListener {

	public final SendGiftFragment fragment;
	public final Dialog dialog;

	public SendGiftFragment$2(SendGiftFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Closes only the dialog built in showMyDialog.
		dialog.dismiss();
	}
}
