/*
 * Shows the withdrawable balance and drives a withdrawal as a chain of server calls and callbacks,
 * with sent and received gift lists in tabs below. getAccount fills the balance and accountNo;
 * applyWithdraw sends accountNo and the typed amount, and a successful reply's withdrawNo is
 * confirmed through confirmWithdraw. When a failed apply's message contains a fixed substring, a
 * dialog offers WeChat authorization through UMShareAPI, after which the openid is fetched, sent
 * with user.upd and saved, and confirmWithdraw re-applies because withdrawNo is still null. A
 * confirmed withdrawal clears withdrawNo and the input and reloads the balance.
 */
package com.peltera.live.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.AccountInfoData;
import com.peltera.live.entity.WithdrawInfoData;
import com.peltera.live.fragment.ReceiveGiftFragment;
import com.peltera.live.fragment.SendGiftFragment;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 收益：显示可提现金额，申请提现并确认，未绑定微信时先绑定微信；下方是送出和收到的礼物
 */
public class ShouYiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last parsed account reply, replaced on each getAccount response, even an unsuccessful one.
     */
    AccountInfoData accountInfo;
    TextView balanceView;
    EditText amountInput;
    /**
     * Null until a successful account reply arrives. applyWithdraw sends whatever it holds, null
     * included, as accountNo.
     */
    String accountNo;
    /**
     * Shared by the apply and confirm listeners; each overwrites it with its own parsed reply.
     */
    WithdrawInfoData withdrawInfo;
    /**
     * Set by a successful apply and cleared by onWithdrawFinished. confirmWithdraw treats null as
     * having no pending application.
     */
    String withdrawNo;
    /**
     * Set to WEIXIN by the bind dialog and reused by onBindSuccess to ask the same platform for
     * user info.
     */
    SHARE_MEDIA shareMedia;
    UMShareAPI shareAPI;
    /**
     * Built once with this activity, so every bind attempt uses the same listener instance.
     */
    UMAuthListener authListener = new BindAuthListener(this);
    private SendGiftFragment sendGiftFragment = new SendGiftFragment();
    private ReceiveGiftFragment receiveGiftFragment = new ReceiveGiftFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyi);
        // Obtained before anything else, since onActivityResult and the bind flow use it.
        shareAPI = UMShareAPI.get(this);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        amountInput = (EditText) findViewById(R.id.et_amount);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        findViewById(R.id.tv_tab_send).setOnClickListener(this);
        findViewById(R.id.tv_tab_receive).setOnClickListener(this);
        // Both fragments go into fl_gift in one transaction; showGifts must then hide one, or both
        // would sit stacked in the same container.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_gift, sendGiftFragment)
                .add(R.id.fl_gift, receiveGiftFragment).commit();
        showGifts(true);
        // Until this reply arrives, pressing withdraw sends a null accountNo.
        getAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                // Each press starts with a fresh application, even if an earlier withdrawNo is
                // still held.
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
        // For example, showGifts(false) selects the receive tab, shows receiveGiftFragment and
        // hides sendGiftFragment in one transaction.
        getSupportFragmentManager().beginTransaction().show(sent ? sendGiftFragment : receiveGiftFragment)
                .hide(sent ? receiveGiftFragment : sendGiftFragment).commit();
    }

    /**
     * 获取可提现金额
     */
    void getAccount() {
        Map<String, String> params = new HashMap<>();
        // A missing uno is sent as an empty string.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        SendHttp.SendHttpRequest(this, "user.account.get", params, false, null, new AccountResultListener(this));
    }

    /**
     * 申请提现
     */
    void applyWithdraw() {
        Map<String, String> params = new HashMap<>();
        params.put("accountNo", accountNo);
        // The amount is sent as trimmed text with no local parsing, so empty or non-numeric input
        // goes to the server as typed.
        params.put("amount", amountInput.getText().toString().trim());
        SendHttp.SendHttpRequest(this, "trade.withdraw.add", params, false, null, new WithdrawApplyResultListener(this));
    }

    /**
     * 确认提现；绑定微信后还没有提现申请时先申请
     */
    void confirmWithdraw() {
        // After a bind, withdrawNo is still null because the earlier apply failed. The flow
        // therefore re-applies, and that apply's success reply calls back here with a number set.
        if (withdrawNo == null) {
            applyWithdraw();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("withdrawNo", withdrawNo);
        SendHttp.SendHttpRequest(this, "trade.withdraw.confirm", params, false, null, new WithdrawConfirmResultListener(this));
    }

    void onWithdrawFinished() {
        // Clearing the number makes the next confirmWithdraw re-apply rather than reuse a finished
        // one.
        withdrawNo = null;
        amountInput.setText("");
        // Reloads the balance so the view reflects the withdrawal.
        getAccount();
    }

    /**
     * 微信授权后取得 openid 再绑定
     */
    void onBindSuccess() {
        // PlatformInfoListener acts only on a WEIXIN reply, matching the shareMedia set by the
        // bind dialog.
        shareAPI.getPlatformInfo(this, shareMedia, new PlatformInfoListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the result of the authorization screen it started.
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    public static class BackClickListener implements View.OnClickListener {
        public final ShouYiActivity activity;

        public BackClickListener(final ShouYiActivity activity) {
            this.activity = activity;
        }

        public void onClick(final View v) {
            this.activity.finish();
        }
    }

    public static class AccountResultListener implements SendHttp.ResultListener {
        public final ShouYiActivity activity;

        public AccountResultListener(final ShouYiActivity activity) {
            this.activity = activity;
        }

        public void handleResult(final String result) {
            // Null or empty replies are dropped without any message.
            if (result != null && !result.isEmpty()) {
                try {
                    this.activity.accountInfo = GsonUtils.fromJson(result, AccountInfoData.class);
                    if (this.activity.accountInfo.getSuccess()) {
                        // The balance is shown as the withdrawable amount followed by a fixed
                        // suffix character.
                        this.activity.balanceView.setText(this.activity.accountInfo.getResult().getBalanceWithdraw() + "\uffe5");
                        this.activity.amountInput.setHint("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
                        // accountNo is stored only on success, so a failed reply leaves the
                        // previous value.
                        this.activity.accountNo = this.activity.accountInfo.getResult().getAccountNo();
                    } else {
                        TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                    }
                } catch (Exception ex) {
                    // A parse error or a missing result object shows the same text as an
                    // unsuccessful reply.
                    TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                }
            }
        }
    }

    public static class WithdrawApplyResultListener implements SendHttp.ResultListener {
        public final ShouYiActivity activity;

        public WithdrawApplyResultListener(final ShouYiActivity activity) {
            this.activity = activity;
        }

        public void handleResult(final String result) {
            if (result != null && !result.isEmpty()) {
                try {
                    this.activity.withdrawInfo = GsonUtils.fromJson(result, WithdrawInfoData.class);
                    if (this.activity.withdrawInfo.getSuccess()) {
                        // Success goes straight to confirmation, so one button press both applies
                        // and confirms.
                        this.activity.withdrawNo = this.activity.withdrawInfo.getResult().getWithdrawNo();
                        this.activity.confirmWithdraw();
                    } else if (this.activity.withdrawInfo.getMsg() != null && this.activity.withdrawInfo.getMsg().indexOf("\u5fae\u4fe1") != -1) {
                        // the server wants a bound WeChat account first; offer to bind it
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        // The positive button starts authorization; the negative button's listener
                        // does nothing.
                        builder.setTitle("\u63d0\u793a").setMessage("\u63d0\u73b0\u524d\u8bf7\u7ed1\u5b9a\u5fae\u4fe1").setPositiveButton("\u786e\u5b9a", new BindConfirmListener(this));
                        builder.setNegativeButton("\u8fd4\u56de", new BindCancelListener(this)).show();
                    } else {
                        // Any other failure shows the server's message as returned.
                        TipstUtils.show(this.activity.withdrawInfo.getMsg());
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    public static class BindCancelListener implements DialogInterface.OnClickListener {
        public final WithdrawApplyResultListener resultListener;

        public BindCancelListener(final WithdrawApplyResultListener resultListener) {
            super();
            this.resultListener = resultListener;
        }

        /**
         * Empty body: pressing the button just closes the dialog, so the withdrawal stops here.
         */
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
        }
    }

    public static class BindConfirmListener implements DialogInterface.OnClickListener {
        public final WithdrawApplyResultListener resultListener;

        public BindConfirmListener(final WithdrawApplyResultListener resultListener) {
            super();
            this.resultListener = resultListener;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // shareMedia is set before doOauthVerify so onBindSuccess later asks the same platform
            // for user info.
            this.resultListener.activity.shareMedia = SHARE_MEDIA.WEIXIN;
            this.resultListener.activity.shareAPI.doOauthVerify(this.resultListener.activity, this.resultListener.activity.shareMedia, this.resultListener.activity.authListener);
        }
    }

    public static class WithdrawConfirmResultListener implements SendHttp.ResultListener {
        public final ShouYiActivity activity;

        public WithdrawConfirmResultListener(final ShouYiActivity activity) {
            this.activity = activity;
        }

        public void handleResult(final String result) {
            if (result != null && !result.isEmpty()) {
                try {
                    this.activity.withdrawInfo = GsonUtils.fromJson(result, WithdrawInfoData.class);
                    if (this.activity.withdrawInfo.getSuccess()) {
                        Toast.makeText(this.activity.getApplicationContext(), "\u63d0\u73b0\u6210\u529f", Toast.LENGTH_SHORT).show();
                        // Resets the pending number and input, then reloads the balance.
                        this.activity.onWithdrawFinished();
                    } else {
                        // Failure leaves withdrawNo set, so the next button press applies again
                        // and replaces it.
                        TipstUtils.show(this.activity.withdrawInfo.getMsg());
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    public static class BindAuthListener implements UMAuthListener {
        public final ShouYiActivity activity;

        public BindAuthListener(final ShouYiActivity activity) {
            this.activity = activity;
        }

        public void onCancel(final SHARE_MEDIA platform, final int action) {
            Toast.makeText(this.activity.getApplicationContext(), "\u53d6\u6d88", Toast.LENGTH_SHORT).show();
        }

        public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
            Toast.makeText(this.activity.getApplicationContext(), "\u7ed1\u5b9a\u6210\u529f", Toast.LENGTH_SHORT).show();
            // Authorization only starts the user-info request; the withdrawal resumes in
            // OpenidUpdateResultListener.
            this.activity.onBindSuccess();
        }

        public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
            Toast.makeText(this.activity.getApplicationContext(), "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    public static class PlatformInfoListener implements UMAuthListener {
        public final ShouYiActivity activity;

        public PlatformInfoListener(final ShouYiActivity activity) {
            this.activity = activity;
        }

        public void onCancel(final SHARE_MEDIA platform, final int action) {
        }

        public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
            // Replies for other platforms are ignored.
            if (platform == SHARE_MEDIA.WEIXIN) {
                final String openidWeixin = data.get("openid");
                final HashMap<String, String> params = new HashMap<String, String>();
                // Unlike getAccount, a missing uno defaults here to "1".
                params.put("uno", MyApplication.getSharedPreferences().getString("uno", "1"));
                params.put("openid", openidWeixin);
                // The openid travels with the result listener so it is saved locally only after
                // the server accepts it.
                SendHttp.SendHttpRequest(this.activity, "user.upd", params, false, null, new OpenidUpdateResultListener(this, openidWeixin));
            }
        }

        public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
        }
    }

    public static class OpenidUpdateResultListener implements SendHttp.ResultListener {
        public final PlatformInfoListener infoListener;
        public final String openidWeixin;

        public OpenidUpdateResultListener(final PlatformInfoListener infoListener, final String openidWeixin) {
            super();
            this.infoListener = infoListener;
            this.openidWeixin = openidWeixin;
        }

        public void handleResult(final String result) {
            try {
                // optBoolean gives false when success is missing or not a boolean, so such replies
                // show the failure text. A reply that is not JSON goes to the catch, which only
                // prints the stack trace.
                if (new JSONObject(result).optBoolean("success")) {
                    final SharedPreferences.Editor edit = MyApplication.getSharedPreferences().edit();
                    edit.putString("openid", openidWeixin);
                    edit.commit();
                    // confirmWithdraw finds withdrawNo null and re-applies with the current
                    // accountNo and amount text.
                    this.infoListener.activity.confirmWithdraw();
                }
                else {
                    TipstUtils.show("\u7ed1\u5b9a\u5931\u8d25");
                }
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
