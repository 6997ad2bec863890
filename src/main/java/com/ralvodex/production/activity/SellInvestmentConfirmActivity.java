package com.ralvodex.production.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvodex.production.R;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;
import com.ralvodex.production.model.RecurringClassBean;
import com.ralvodex.production.model.SellInvestmentBean;

/**
 * Shows the order to confirm: the holding ("scheme"), the one-time sale ("data", when "isOneTime")
 * or the SWP ("recurring", when "isRecurring"), under the sell screen's heading, with the
 * authentication message ("factorMsg").
 */
public class SellInvestmentConfirmActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holding_detail);
        setTitle(getIntent().getStringExtra("heading"));
        InvestmentSummarylist scheme = getIntent().getParcelableExtra("scheme");
        StringBuilder text = new StringBuilder();
        if (scheme != null) {
            ((TextView) findViewById(R.id.tv_detail_title)).setText(scheme.getSchemeName());
            text.append("Folio ").append(scheme.getFolioNo()).append('\n');
        }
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
            text.append("Withdraw ").append(TextUtils.isEmpty(swp.getInstallmentAmount()) ? swp.getInstallmentUnits() + " units" : getString(R.string.rs) + " " + swp.getInstallmentAmount())
                    .append(' ').append(swp.getFrequencyType()).append(", ").append(swp.getNumberOfWithdrawls()).append(" times from ").append(swp.getStartDate())
                    .append("Y".equals(swp.getFirstOrderToday()) ? ", the first today" : "").append('\n');
        }
        String factorMsg = getIntent().getStringExtra("factorMsg");
        if (!TextUtils.isEmpty(factorMsg)) {
            text.append('\n').append(factorMsg);
        }
        ((TextView) findViewById(R.id.tv_detail_body)).setText(text.toString());
    }
}
