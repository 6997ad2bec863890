/*
 * Builds a plain-text summary line by line from the intent extras and puts it under the holding's
 * name. placeOrder serializes the same bean with Gson, so what is sent matches what was shown. The
 * request id it passes (1 or 2) tells onResponse which reply type to parse. The buttons are the
 * only state here, and they are switched by the reply's status code.
 */
package com.ralvodex.production.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ralvodex.production.R;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;
import com.ralvodex.production.model.RecurringClassBean;
import com.ralvodex.production.model.RecurringResponseBean;
import com.ralvodex.production.model.Scheme;
import com.ralvodex.production.model.SchemeListManager;
import com.ralvodex.production.model.SellInvestmentBean;
import com.ralvodex.production.model.XSipOneTimeTransactionResponse;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.retrofitClient.ApiClient;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the order to confirm: the holding ("scheme"), the one-time sale ("data", when "isOneTime")
 * or the SWP ("recurring", when "isRecurring"), under the sell screen's heading, with the
 * authentication message ("factorMsg"). Place order sends it (request 1 for the sale, 2 for the SWP); the
 * scheme being sold (SchemeListManager's first) keeps the order and its reply, which the sell
 * screen's modify mode reads, and a refused order offers Modify, which reopens the sell screen.
 */
public class SellInvestmentConfirmActivity extends AppCompatActivity implements ApiCallback {
    private TextView tv_order_reply = null;
    private View btn_place_order = null;
    private View btn_modify_order = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_investment_confirm);
        setTitle(getIntent().getStringExtra("heading"));
        // With no holding, the title keeps the layout's own text and the folio line is skipped.
        InvestmentSummarylist scheme = getIntent().getParcelableExtra("scheme");
        StringBuilder text = new StringBuilder();
        if (scheme != null) {
            ((TextView) findViewById(R.id.tv_detail_title)).setText(scheme.getSchemeName());
            text.append("Folio ").append(scheme.getFolioNo()).append('\n');
        }
        // Order of preference: all units when getAllRedeem is "Y", otherwise the quantity when it
        // is not empty, otherwise the amount. For example, "N" with quantity "10.5" gives "Sell
        // 10.5 units".
        if (getIntent().getBooleanExtra("isOneTime", false)) {
            SellInvestmentBean sell = (SellInvestmentBean) getIntent().getSerializableExtra("data");
            if ("Y".equals(sell.getAllRedeem())) {
                text.append("Sell all units\n");
            } else if (!TextUtils.isEmpty(sell.getQty())) {
                text.append("Sell ").append(sell.getQty()).append(" units\n");
            } else {
                text.append("Sell ").append(getString(R.string.rs)).append(' ').append(sell.getAMOUNT()).append('\n');
            }
        }
        if (getIntent().getBooleanExtra("isRecurring", false)) {
            RecurringClassBean swp = (RecurringClassBean) getIntent().getSerializableExtra("recurring");
            // Units are shown only when the instalment amount is empty. For example, amount "",
            // units "5", frequency "Monthly", 12 withdrawals and a start date give "Withdraw 5
            // units Monthly, 12 times from" followed by the date.
            text.append("Withdraw ").append(TextUtils.isEmpty(swp.getInstallmentAmount()) ? swp.getInstallmentUnits() + " units" : getString(R.string.rs) + " " + swp.getInstallmentAmount())
                    .append(' ').append(swp.getFrequencyType()).append(", ").append(swp.getNumberOfWithdrawls()).append(" times from ").append(swp.getStartDate())
                    .append("Y".equals(swp.getFirstOrderToday()) ? ", the first today" : "").append('\n');
        }
        String factorMsg = getIntent().getStringExtra("factorMsg");
        if (!TextUtils.isEmpty(factorMsg)) {
            // A blank line separates the authentication message from the order lines.
            text.append('\n').append(factorMsg);
        }
        ((TextView) findViewById(R.id.tv_detail_body)).setText(text.toString());
        this.tv_order_reply = (TextView) findViewById(R.id.tv_order_reply);
        this.btn_place_order = findViewById(R.id.btn_place_order);
        this.btn_modify_order = findViewById(R.id.btn_modify_order);
        this.btn_place_order.setOnClickListener(view -> placeOrder());
        this.btn_modify_order.setOnClickListener(view -> modify());
    }

    private void placeOrder() {
        // Anything not flagged one-time is sent as an SWP from the "recurring" extra.
        boolean isOneTime = getIntent().getBooleanExtra("isOneTime", false);
        Scheme scheme = SchemeListManager.getSelectedSchemeList().get(0);
        Object order;
        if (isOneTime) {
            SellInvestmentBean sell = (SellInvestmentBean) getIntent().getSerializableExtra("data");
            // The bean is stored on the scheme before the call, so it is already in place even if
            // the request later fails.
            scheme.setSellInvestmentBean(sell);
            order = sell;
        } else {
            RecurringClassBean swp = (RecurringClassBean) getIntent().getSerializableExtra("recurring");
            scheme.setRecurringClassBean(swp);
            order = swp;
        }
        try {
            // The Gson JSON of the bean is both the request body and the object handed to
            // apiRequest.
            JSONObject object = new JSONObject(new Gson().toJson(order));
            RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
            String authToken = SharedPrefrenceDataMethods.getToken(this);
            Call<ResponseBody> call = isOneTime ? ApiClient.getClient().xSipOneTimeTransaction(body, authToken) : ApiClient.getClient().recurringTransaction(body, authToken);
            Common.progressDialog(this, "Please wait ...");
            // Request id 1 or 2 must stay in step with the branch in onResponse that picks the
            // reply type.
            new ApiClient().apiRequest(call, this, isOneTime ? 1 : 2, this, SellInvestmentConfirmActivity.class.getSimpleName(), object, "placeOrder()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reopens the sell screen with the order to change. */
    private void modify() {
        Intent intent = new Intent(this, SellInvestmentActivity.class);
        // The sell screen reads the holding under "data", while this screen received it as
        // "scheme".
        intent.putExtra("data", (InvestmentSummarylist) getIntent().getParcelableExtra("scheme"));
        // Only the "swp" extra decides whether the sell screen opens in SWP mode. Without it, sell
        // mode is flagged.
        intent.putExtra(getIntent().getBooleanExtra("swp", false) ? "swp" : "sell", true);
        intent.putExtra("isModify", true);
        intent.putExtra("isRecurring", getIntent().getBooleanExtra("isRecurring", false));
        intent.putExtra("isOneTime", getIntent().getBooleanExtra("isOneTime", false));
        // finish removes this confirmation from the back stack, so Back from the sell screen does
        // not return to an outdated order.
        startActivity(intent);
        finish();
    }

    /**
     * The reply is kept on the scheme and shown; a placed order can't be sent again, a refused one
     * can be modified.
     */
    @Override
    public void onResponse(Response<ResponseBody> response, int requestId, Activity activity) {
        Common.dismisDialog();
        try {
            String json = response.body().string();
            Scheme scheme = SchemeListManager.getSelectedSchemeList().get(0);
            com.ralvodex.production.model.Response reply;
            if (requestId == 1) {
                XSipOneTimeTransactionResponse oneTimeResponse = new Gson().fromJson(json, XSipOneTimeTransactionResponse.class);
                // Each reply type is stored on the same first selected scheme that placeOrder
                // wrote the order to.
                scheme.setxSipOneTimeTransactionResponse(oneTimeResponse);
                reply = oneTimeResponse.getResponse();
            } else {
                RecurringResponseBean recurringResponseBean = new Gson().fromJson(json, RecurringResponseBean.class);
                scheme.setRecurringResponseBean(recurringResponseBean);
                reply = recurringResponseBean.getResponse();
            }
            this.tv_order_reply.setText(reply.getMessage());
            // A missing status code counts as a refusal. Place order stays visible on refusal, so
            // the same order can also be sent again.
            if (reply.getStatusCode() != null && reply.getStatusCode() == 200) {
                this.btn_place_order.setVisibility(View.GONE);
            } else {
                this.btn_modify_order.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response<ResponseBody> response, int requestId, Activity activity) {
        // Only the dialog is dismissed, so the buttons stay as they were and the order can be
        // placed again.
        Common.dismisDialog();
    }

    @Override
    public void onFailure(Throwable t, int requestId, Activity activity) {
        Common.dismisDialog();
        if (t != null) {
            t.printStackTrace();
        }
    }
}
