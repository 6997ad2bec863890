/*
 * Feeds politically-exposed-person flag models to a spinner through ArrayAdapter, showing each
 * item's toString() text.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ralvodex.production.R;
import com.ralvodex.production.model.IamPepFlag;

import java.util.ArrayList;

/**
 * The politically-exposed-person declarations for the "I am" spinners.
 */
public class PepFlagAdapter extends ArrayAdapter<IamPepFlag> {
    /**
     * month_spinner_item is used as the whole row TextView, since no text-view id is passed.
     */
    public PepFlagAdapter(Context context, ArrayList<IamPepFlag> list) {
        super(context, R.layout.month_spinner_item, list);
    }
}
