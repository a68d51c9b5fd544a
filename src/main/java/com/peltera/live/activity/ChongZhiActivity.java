/*
 * Recharge screen: on open it asks the server for the user's account, and each pay button places a
 * recharge order with the typed amount and the chosen channel. The amount, account number, order
 * data and account data live in fields that the listener objects built in onCreate and onClick
 * read and write through the static access methods below. Order matters: accountNo is filled only
 * when something calls access$902, so an order placed before then carries whatever accountNo holds
 * at that moment.
 */
package com.peltera.live.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.beecloud.async.BCCallback;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.AccountInfoData;
import com.peltera.live.entity.RechargeData;
import com.peltera.live.utils.SendHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值：显示余额，输入金额后选择支付宝或微信支付，先向服务器下单，再由 BeeCloud 支付
 */
public class ChongZhiActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_amount;
    private TextView tv_pay;
    /** 充值金额，单位为分 */
    private int amount;
    private RechargeData rechargeData;
    /** 支付渠道："alipay" 或 "wx" */
    private String channel;
    private ProgressDialog dialog;
    private AccountInfoData accountInfo;
    private TextView tv_balance;
    private String accountNo;
    BCCallback bcCallback = new RechargePayCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        et_amount = (EditText) findViewById(R.id.et_amount);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在支付...");
        findViewById(R.id.iv_back).setOnClickListener(new RechargeBackClickListener(this));
        et_amount.addTextChangedListener(new RechargeAmountWatcher(this));
        findViewById(R.id.btn_alipay).setOnClickListener(this);
        findViewById(R.id.btn_wxpay).setOnClickListener(this);
        // Runs after every view field is assigned; the account request is sent once here, and
        // access$600 lets other code send it again.
        getAccount();
    }

    @Override
    public void onClick(View v) {
        // Only the Alipay and WeChat buttons use this listener, so any id other than btn_alipay,
        // here btn_wxpay, selects "wx".
        channel = v.getId() == R.id.btn_alipay ? "alipay" : "wx";
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", accountNo);
        // amount is written only through access$202, so until that happens this sends "0".
        params.put("amount", String.valueOf(amount));
        params.put("channel", channel);
        // The reply goes to RechargeOrderResultListener, which holds this activity; the channel
        // stays in its field so later steps can read it through access$400.
        SendHttp.SendHttpRequest(this, "trade.recharge.add", params, false, null, new RechargeOrderResultListener(this));
    }

    /**
     * 获取账户余额
     */
    private void getAccount() {
        Map<String, String> params = new HashMap<>();
        // An empty string is sent as uno when none is stored.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        SendHttp.SendHttpRequest(this, "user.account.get", params, false, null, new RechargeAccountResultListener(this));
    }

    /**
     * These static accessors give the listener objects reach to private state; the forms ending in
     * 02 assign the field and return the new value.
     */
    static EditText access$000(ChongZhiActivity activity) {
        return activity.et_amount;
    }

    static TextView access$100(ChongZhiActivity activity) {
        return activity.tv_pay;
    }

    static int access$200(ChongZhiActivity activity) {
        return activity.amount;
    }

    static int access$202(ChongZhiActivity activity, int amount) {
        return activity.amount = amount;
    }

    static RechargeData access$300(ChongZhiActivity activity) {
        return activity.rechargeData;
    }

    static RechargeData access$302(ChongZhiActivity activity, RechargeData rechargeData) {
        return activity.rechargeData = rechargeData;
    }

    static String access$400(ChongZhiActivity activity) {
        return activity.channel;
    }

    static ProgressDialog access$500(ChongZhiActivity activity) {
        return activity.dialog;
    }

    static void access$600(ChongZhiActivity activity) {
        activity.getAccount();
    }

    static AccountInfoData access$700(ChongZhiActivity activity) {
        return activity.accountInfo;
    }

    static AccountInfoData access$702(ChongZhiActivity activity, AccountInfoData accountInfo) {
        return activity.accountInfo = accountInfo;
    }

    static TextView access$800(ChongZhiActivity activity) {
        return activity.tv_balance;
    }

    static String access$902(ChongZhiActivity activity, String accountNo) {
        return activity.accountNo = accountNo;
    }
}
