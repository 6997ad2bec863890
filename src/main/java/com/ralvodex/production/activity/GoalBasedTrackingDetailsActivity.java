/*
 * Shows either a goal or a folio still waiting for a goal in the shared holding-detail layout,
 * depending on whether the GoalId extra is present.
 */
package com.ralvodex.production.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvodex.production.R;

/**
 * The goal a holding is linked to ("GoalId"), or, for a folio not linked yet ("FolioNo",
 * "SCHEME_CODE"), the folio to link.
 */
public class GoalBasedTrackingDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holding_detail);
        TextView title = findViewById(R.id.tv_detail_title);
        TextView body = findViewById(R.id.tv_detail_body);
        String goalId = getIntent().getStringExtra("GoalId");
        if (goalId != null) {
            title.setText("Goal " + goalId);
            body.setText("Holdings linked to goal " + goalId);
        } else {
            title.setText("Link to a goal");
            // An absent FolioNo or SCHEME_CODE extra is joined into the text as the word null,
            // because string concatenation turns a null reference into "null".
            body.setText("Folio " + getIntent().getStringExtra("FolioNo") + ", scheme " + getIntent().getStringExtra("SCHEME_CODE"));
        }
    }
}
