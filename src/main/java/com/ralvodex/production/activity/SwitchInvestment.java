/*
 * Shows a read-only summary of the holding to switch from. The title depends on "isLiquid", and
 * the body lists scheme, folio, units and current value, each on its own line.
 */
package com.ralvodex.production.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvodex.production.R;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;

/**
 * Switches a holding ("data") to another scheme ("isLiquid": to a liquid fund); shows the holding
 * the switch starts from.
 */
public class SwitchInvestment extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holding_detail);
        InvestmentSummarylist investment = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.tv_detail_title)).setText(getIntent().getBooleanExtra("isLiquid", false) ? "Switch to a liquid fund" : "Switch");
        // Without a "data" extra, the body keeps the layout's own text and only the title is set.
        if (investment != null) {
            ((TextView) findViewById(R.id.tv_detail_body)).setText("From " + investment.getSchemeName() + "\nFolio " + investment.getFolioNo()
                    + "\nUnits " + investment.getUnits() + "\nCurrent value " + getString(R.string.rs) + " " + investment.getCurrentTotalValue());
        }
    }
}
