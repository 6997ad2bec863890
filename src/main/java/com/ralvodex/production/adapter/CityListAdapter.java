/*
 * Offers city suggestions for one country. Each typed text re-runs query, and the DatabaseManager
 * singleton returns the matching cities, whose city_name column the base class shows.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.database.Cursor;

import com.ralvodex.production.database.DatabaseManager;

/**
 * The cities of a country, for the city-of-birth fields.
 */
public class CityListAdapter extends MasterListCursorAdapter {
    private final DatabaseManager databaseManager;
    private final int countryId;

    public CityListAdapter(Context context, Cursor cursor, int countryId) {
        super(context, cursor, "city_name");
        databaseManager = DatabaseManager.getInstance(context);
        this.countryId = countryId;
    }

    @Override
    Cursor query(CharSequence constraint) {
        // The CharSequence becomes a String, and null is kept as null so the unfiltered list is
        // read.
        return databaseManager.readCityfromDb(constraint == null ? null : constraint.toString(), countryId);
    }
}
