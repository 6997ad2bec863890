/*
 * Feeds declaration-flag models to a spinner through ArrayAdapter, so each row shows the model's
 * toString() text.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ralvodex.production.R;
import com.ralvodex.production.model.DeclarationFlagKotlin;

import java.util.List;

/**
 * The e-mail declarations (whose e-mail it is) for the e-mail declaration spinners.
 */
public class Filler1Adapter extends ArrayAdapter<DeclarationFlagKotlin> {
    /**
     * month_spinner_item serves directly as the row's TextView, because no inner text-view id is
     * given.
     */
    public Filler1Adapter(Context context, List<DeclarationFlagKotlin> list) {
        super(context, R.layout.month_spinner_item, list);
    }
}
