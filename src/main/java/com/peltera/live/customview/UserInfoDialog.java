/*
 * Shows a popup with one user's profile: photo, nickname, sign and three counters, plus three
 * action buttons. The constructor stores the caller's three click listeners and then calls init.
 * init inflates the layout, fills the views from the given entry and wires the buttons to those
 * listeners. The dialog only dismisses itself; the caller decides what the attention, private
 * letter and blacklist clicks do.
 */
package com.peltera.live.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.AttentionFansListEntity.AttentionFansList;

import org.xutils.x;

public class UserInfoDialog extends Dialog {
    private Activity context;
    private View.OnClickListener attention;
    private View.OnClickListener privateLetter;
    private View.OnClickListener blackList;

    /**
     * The listeners must be assigned before init runs, because init hands these fields straight to
     * the buttons; calling init first would leave those buttons with no click handler.
     */
    public UserInfoDialog(Activity context, int theme,AttentionFansList attentionFansList,View.OnClickListener attention,View.OnClickListener privateLetter,View.OnClickListener blackList) {
        super(context, theme);
        this.context = context;
        this.attention=attention;
        this.privateLetter=privateLetter;
        this.blackList=blackList;
        init(attentionFansList);
    }

    /**
     * Each call inflates a fresh view and replaces the content view, so views from an earlier call
     * are dropped.
     */
    public void init(AttentionFansList attentionFansList) {
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root layout params from the XML are not applied when inflating.
        View dialogView = factory.inflate(R.layout.dialog_user_info,null);
        ImageButton close=(ImageButton)dialogView.findViewById(R.id.ib_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Close only dismisses the dialog; none of the caller's listeners run.
            dismiss();
            }
        });
        ImageView iv_head=(ImageView)dialogView.findViewById(R.id.iv_head);
        TextView tv_name=(TextView)dialogView.findViewById(R.id.tv_name);
        ImageView iv_level=(ImageView)dialogView.findViewById(R.id.iv_level);
        TextView tv_live_describe=(TextView)dialogView.findViewById(R.id.tv_live_describe);
        TextView tv_online_num=(TextView)dialogView.findViewById(R.id.tv_online_num);
        TextView tv_popularity_num=(TextView)dialogView.findViewById(R.id.tv_popularity_num);
        TextView tv_fans_num=(TextView)dialogView.findViewById(R.id.tv_fans_num);
        Button btn_attention=(Button)dialogView.findViewById(R.id.btn_attention);
        Button btn_private_letter=(Button)dialogView.findViewById(R.id.btn_private_letter);
        Button btn_blacklist=(Button)dialogView.findViewById(R.id.btn_blacklist);

        // The photo loads asynchronously through xUtils with the app-wide image options, while the
        // text fields below are set at once.
        x.image().bind(iv_head, attentionFansList.getPhotoMain(), MyApplication.getImageOptions());
        tv_name.setText(attentionFansList.getNick());
        tv_live_describe.setText(attentionFansList.getSign());
        tv_online_num.setText(attentionFansList.getAttendance());
        tv_popularity_num.setText(attentionFansList.getPopular());
        tv_fans_num.setText(attentionFansList.getFans());

        // The listeners receive the clicked button as their View, so a caller that wants the
        // dialog closed after an action must dismiss it itself.
        btn_attention.setOnClickListener(attention);
        btn_private_letter.setOnClickListener(privateLetter);
        btn_blacklist.setOnClickListener(blackList);

        this.setContentView(dialogView);
        // Tapping outside the popup dismisses it as well as the close button.
        this.setCanceledOnTouchOutside(true);
    }
}
