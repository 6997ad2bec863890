/*
 * Lists the "Installment Date" strings and returns the tapped one as "DATE" with RESULT_DATE, then
 * closes. A missing list shows as an empty one.
 */
package com.ralvodex.production.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvodex.production.R;

import java.util.ArrayList;

/**
 * Lets the user pick one of the dates given ("Installment Date"); the pick goes back as "DATE" with
 * result code 200.
 */
public class CalendarView extends AppCompatActivity {
    /**
     * Callers must compare with 200, not RESULT_OK. Going back without a pick gives
     * RESULT_CANCELED.
     */
    public static final int RESULT_DATE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_view);
        setTitle(R.string.choose_start_date);
        ArrayList<String> dates = getIntent().getStringArrayListExtra("Installment Date");
        if (dates == null) {
            dates = new ArrayList<>();
        }
        ListView list = findViewById(R.id.lv_calendar_dates);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.month_spinner_item, dates));
        // A second name is needed because dates is reassigned above, and the lambda can capture
        // only an effectively final variable.
        ArrayList<String> choices = dates;
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_DATE, new Intent().putExtra("DATE", choices.get(position)));
            finish();
        });
    }
}
