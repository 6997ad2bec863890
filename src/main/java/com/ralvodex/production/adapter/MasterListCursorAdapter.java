/*
 * Serves as the base of the master-data suggestion adapters. It shows one named column of a cursor
 * in month_spinner_item rows and installs the subclass's query as the filter provider, so each
 * typed constraint yields a fresh cursor. convertToString gives both the row text and the text the
 * field takes when a suggestion is picked.
 */
package com.ralvodex.production.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.ralvodex.production.R;

/**
 * Suggestions from a master-data table (one column shown); typing re-queries the table.
 */
abstract class MasterListCursorAdapter extends CursorAdapter {
    private final String column;

    MasterListCursorAdapter(Context context, Cursor cursor, String column) {
        // Flags 0 turns automatic requery off, so new cursors arrive only through filtering.
        super(context, cursor, 0);
        this.column = column;
        // Filtering happens after construction, on the filter's background thread, so the subclass
        // fields that query reads are set by then.
        setFilterQueryProvider(this::query);
    }

    /** The rows whose shown column starts with the typed text (all rows for null). */
    abstract Cursor query(CharSequence constraint);

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The inflated row must be a bare TextView, because bindView casts it.
        return LayoutInflater.from(context).inflate(R.layout.month_spinner_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(convertToString(cursor));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        // getColumnIndexOrThrow throws if the cursor lacks the column the subclass named, rather
        // than showing a wrong column.
        return cursor == null ? "" : cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
