/*
 * Supplies address-type models to a spinner through the stock ArrayAdapter, which shows each
 * item's toString() text in one row.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ralvodex.production.R;
import com.ralvodex.production.model.AddressTypeModel;

import java.util.ArrayList;

/**
 * The address types (their labels) for the address-type spinners.
 */
public class AddressTypeAdapter extends ArrayAdapter<AddressTypeModel> {
    /**
     * No text-view id is passed, so month_spinner_item must itself be a TextView.
     */
    public AddressTypeAdapter(Context context, ArrayList<AddressTypeModel> list) {
        super(context, R.layout.month_spinner_item, list);
    }
}
