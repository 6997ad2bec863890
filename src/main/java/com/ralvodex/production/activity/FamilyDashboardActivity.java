/*
 * Shows the family dashboard screen and puts a SchemeWiseTab_Fragment into its family_container.
 */
package com.ralvodex.production.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvodex.production.R;
import com.ralvodex.production.fragment.SchemeWiseTab_Fragment;

/**
 * The family dashboard: the scheme-wise tab of the family's holdings.
 */
public class FamilyDashboardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_dashboard);
        setTitle(R.string.family_dashboard);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.family_container, new SchemeWiseTab_Fragment()).commit();
        }
    }
}
