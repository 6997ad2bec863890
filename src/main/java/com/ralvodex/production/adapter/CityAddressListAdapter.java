/*
 * Offers city suggestions limited to one country and one state. The base class shows the city_name
 * column, and each typed constraint goes through query to the DatabaseManager singleton for a
 * fresh cursor.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.database.Cursor;

import com.ralvodex.production.database.DatabaseManager;

/**
 * The cities of a state, for the address city.
 */
public class CityAddressListAdapter extends MasterListCursorAdapter {
    private final DatabaseManager databaseManager;
    private final int countryCode, stateCode;

    public CityAddressListAdapter(Context context, Cursor cursor, int countryCode, int stateCode) {
        super(context, cursor, "city_name");
        databaseManager = DatabaseManager.getInstance(context);
        this.countryCode = countryCode;
        this.stateCode = stateCode;
    }

    @Override
    Cursor query(CharSequence constraint) {
        // A null constraint stays null rather than becoming the text "null", so the database read
        // gets the unfiltered case.
        return databaseManager.readCityAccordingToStateCodefromDb(constraint == null ? null : constraint.toString(), countryCode, stateCode);
    }
}
