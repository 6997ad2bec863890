/*
 * Offers state suggestions for one country. Each typed constraint reaches the DatabaseManager
 * singleton through query, and the base class shows the State_Name column.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.database.Cursor;

import com.ralvodex.production.database.DatabaseManager;

/**
 * The states of a country, for the state field.
 */
public class StateListAdapter extends MasterListCursorAdapter {
    private final DatabaseManager databaseManager;
    private final int countryId;

    public StateListAdapter(Context context, Cursor cursor, int countryId) {
        super(context, cursor, "State_Name");
        databaseManager = DatabaseManager.getInstance(context);
        this.countryId = countryId;
    }

    @Override
    Cursor query(CharSequence constraint) {
        // A null constraint passes on as null, which asks for every state of the country.
        return databaseManager.readStatefromDb(constraint == null ? null : constraint.toString(), countryId);
    }
}
