/*
 * Lists instalment counts, held as strings, in a plain ArrayAdapter that shows each string as it
 * is.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The choices of a number of instalments ("1" up to the maximum), one per row.
 */
public class InstallmentAdapter extends ArrayAdapter<String> {
    public InstallmentAdapter(Context context, ArrayList<String> installments) {
        // simple_list_item_1 is the platform's single-TextView row, so no text-view id is needed.
        super(context, android.R.layout.simple_list_item_1, installments);
    }
}
