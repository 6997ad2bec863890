/*
 * Feeds declaration-flag models to a second spinner through ArrayAdapter, so each row shows the
 * model's toString() text.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ralvodex.production.R;
import com.ralvodex.production.model.DeclarationFlagKotlin;

import java.util.List;

/**
 * The mobile declarations (whose number it is) for the mobile declaration spinners.
 */
public class Filler2Adapter extends ArrayAdapter<DeclarationFlagKotlin> {
    /**
     * Without a text-view id, the whole month_spinner_item layout must be a single TextView.
     */
    public Filler2Adapter(Context context, List<DeclarationFlagKotlin> list) {
        super(context, R.layout.month_spinner_item, list);
    }
}
