/*
 * Offers country suggestions from the master data by showing the Country column. Each typed
 * constraint reaches the DatabaseManager singleton through query.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.database.Cursor;

import com.ralvodex.production.database.DatabaseManager;

/**
 * The countries of the master data, for the country fields.
 */
public class CountryListAdapter extends MasterListCursorAdapter {
    private final DatabaseManager databaseManager;

    public CountryListAdapter(Context context, Cursor cursor) {
        super(context, cursor, "Country");
        databaseManager = DatabaseManager.getInstance(context);
    }

    @Override
    Cursor query(CharSequence constraint) {
        // Unlike the city and state adapters, this one passes the constraint on as a CharSequence,
        // null included.
        return databaseManager.readCountryfromDb(constraint);
    }
}
