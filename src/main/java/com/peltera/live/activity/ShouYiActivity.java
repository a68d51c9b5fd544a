package com.peltera.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.AccountInfoData;
import com.peltera.live.entity.WithdrawInfoData;
import com.peltera.live.fragment.ReceiveGiftFragment;
import com.peltera.live.fragment.SendGiftFragment;
import com.peltera.live.utils.SendHttp;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 收益：显示可提现金额，申请提现并确认，未绑定微信时先绑定微信；下方是送出和收到的礼物
 */
public class ShouYiActivity extends BaseActivity implements View.OnClickListener {
    AccountInfoData accountInfo;
    TextView balanceView;
    EditText amountInput;
    String accountNo;
    WithdrawInfoData withdrawInfo;
    String withdrawNo;
    SHARE_MEDIA shareMedia;
    UMShareAPI shareAPI;
    UMAuthListener authListener = new ShouYiActivity$5(this);
    private SendGiftFragment sendGiftFragment = new SendGiftFragment();
    private ReceiveGiftFragment receiveGiftFragment = new ReceiveGiftFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyi);
        shareAPI = UMShareAPI.get(this);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        amountInput = (EditText) findViewById(R.id.et_amount);
        findViewById(R.id.iv_back).setOnClickListener(new ShouYiActivity$1(this));
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        findViewById(R.id.tv_tab_send).setOnClickListener(this);
        findViewById(R.id.tv_tab_receive).setOnClickListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_gift, sendGiftFragment)
                .add(R.id.fl_gift, receiveGiftFragment).commit();
        showGifts(true);
        getAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                applyWithdraw();
                break;
            case R.id.tv_tab_send:
                showGifts(true);
                break;
            case R.id.tv_tab_receive:
                showGifts(false);
                break;
        }
    }

    /**
     * 切换送出的礼物和收到的礼物
     */
    private void showGifts(boolean sent) {
        findViewById(R.id.tv_tab_send).setSelected(sent);
        findViewById(R.id.tv_tab_receive).setSelected(!sent);
        getSupportFragmentManager().beginTransaction().show(sent ? sendGiftFragment : receiveGiftFragment)
                .hide(sent ? receiveGiftFragment : sendGiftFragment).commit();
    }

    /**
     * 获取可提现金额
     */
    void getAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        SendHttp.SendHttpRequest(this, "user.account.get", params, false, null, new ShouYiActivity$2(this));
    }

    /**
     * 申请提现
     */
    void applyWithdraw() {
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", accountNo);
        params.put("amount", amountInput.getText().toString().trim());
        SendHttp.SendHttpRequest(this, "trade.withdraw.add", params, false, null, new ShouYiActivity$3(this));
    }

    /**
     * 确认提现；绑定微信后还没有提现申请时先申请
     */
    void confirmWithdraw() {
        if (withdrawNo == null) {
            applyWithdraw();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("withdrawNo", withdrawNo);
        SendHttp.SendHttpRequest(this, "trade.withdraw.confirm", params, false, null, new ShouYiActivity$4(this));
    }

    void onWithdrawFinished() {
        withdrawNo = null;
        amountInput.setText("");
        getAccount();
    }

    /**
     * 微信授权后取得 openid 再绑定
     */
    void onBindSuccess() {
        shareAPI.getPlatformInfo(this, shareMedia, new ShouYiActivity$6(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
