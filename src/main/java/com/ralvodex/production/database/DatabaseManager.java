/*
 * Builds a SQLite database once from an SQL script asset and answers lookups from it. getInstance
 * returns the single shared helper. The first read opens the file, and on a fresh file onCreate
 * runs the script statement by statement. The list methods copy rows into model objects and close
 * their cursors. The read…fromDb methods return open cursors that include _id, for adapters to
 * consume; their callers must close them.
 */
package com.ralvodex.production.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvodex.production.model.City;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.Country;
import com.ralvodex.production.model.CountryBean;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.model.State;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The local database of master data (countries, states, cities, modes of holding, PEP
 * declarations), created from the app's assets/master_data.sql the first time it is opened.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String NAME = "master_data.db";
    /**
     * The Country_Code that getCountry looks up.
     */
    private static final String HOME_COUNTRY = "IN";
    /**
     * Shared by every caller through getInstance. It is created on first use and never replaced.
     */
    private static DatabaseManager instance;
    private final Context context;

    private DatabaseManager(Context context) {
        // Version 1 with an empty onUpgrade: the schema exists only because onCreate ran on a new
        // file. Raising this number would call onUpgrade, which changes nothing.
        super(context, NAME, null, 1);
        this.context = context;
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Holds the application context rather than the caller's, so the singleton keeps no
            // Activity alive. The context argument of later calls is ignored.
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String script;
        try (InputStream in = context.getAssets().open("master_data.sql")) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset aborts creation. SQLiteOpenHelper runs onCreate inside
            // a transaction, so no partial schema is committed.
            throw new IllegalStateException("master data missing", e);
        }
        StringBuilder statement = new StringBuilder();
        // Lines are gathered until one ends with ";" and are then run as one statement. For
        // example, "CREATE TABLE T (" followed by "x INTEGER);" gives a single execSQL call. Text
        // after the last ";" line is never run.
        for (String line : script.split("\n")) {
            // Only whole-line comments are dropped. A "--" comment after code stays in the
            // statement, and SQLite ignores it.
            if (line.trim().startsWith("--")) {
                continue;
            }
            statement.append(line).append('\n');
            if (line.trim().endsWith(";")) {
                // execSQL runs a single statement, which is why the script is split here rather
                // than passed whole.
                db.execSQL(statement.toString());
                // Clears the buffer so the next statement starts empty.
                statement.setLength(0);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private Cursor query(String sql, String... args) {
        // Arguments are bound as strings. The first call opens the database through
        // getReadableDatabase and so can trigger onCreate.
        return getReadableDatabase().rawQuery(sql, args);
    }

    /** The cursor moved to its first row (a cursor with no rows has count 0). */
    private Cursor first(Cursor cursor) {
        // The boolean result is ignored. Callers that might see no rows must check getCount before
        // reading columns.
        cursor.moveToFirst();
        return cursor;
    }

    private static String prefix(CharSequence filter) {
        // A null or blank filter gives "%", which matches every row. " ind " gives "ind%".
        // SQLite's LIKE ignores ASCII case, and any "%" or "_" typed by the user acts as a
        // wildcard.
        return (filter == null ? "" : filter.toString().trim()) + "%";
    }

    public ArrayList<Country> getCountryList() {
        ArrayList<Country> list = new ArrayList<>();
        // The column order in the SELECT fixes the getString/getInt indexes below.
        // try-with-resources closes the cursor, and an empty table gives an empty list.
        try (Cursor c = query("SELECT Country, Country_Id, Country_Code FROM Country ORDER BY Country")) {
            while (c.moveToNext()) {
                Country country = new Country();
                country.setCountryName(c.getString(0));
                country.setCountryId(c.getInt(1));
                country.setCountryCode(c.getString(2));
                list.add(country);
            }
        }
        return list;
    }

    public ArrayList<State> getStateList(int countryId) {
        ArrayList<State> list = new ArrayList<>();
        try (Cursor c = query("SELECT State_Name, State_Id, State_Code FROM State WHERE Country_Id = ? ORDER BY State_Name", String.valueOf(countryId))) {
            while (c.moveToNext()) {
                State state = new State();
                state.setStateName(c.getString(0));
                state.setStateId(c.getInt(1));
                state.setStateCode(c.getString(2));
                list.add(state);
            }
        }
        return list;
    }

    public ArrayList<City> getcityList(int stateId, int countryId) {
        ArrayList<City> list = new ArrayList<>();
        // Both ids must match. Only the city name is copied into each City.
        try (Cursor c = query("SELECT city_name FROM City WHERE State_Id = ? AND Country_Id = ? ORDER BY city_name", String.valueOf(stateId), String.valueOf(countryId))) {
            while (c.moveToNext()) {
                City city = new City();
                city.setCityName(c.getString(0));
                list.add(city);
            }
        }
        return list;
    }

    public ArrayList<ClientHoldingType> getClientHoldingTypeList() {
        ArrayList<ClientHoldingType> list = new ArrayList<>();
        // Ordered by _id rather than by name, so the list keeps the row order of the table.
        try (Cursor c = query("SELECT Code, Details FROM HoldingType ORDER BY _id")) {
            while (c.moveToNext()) {
                ClientHoldingType type = new ClientHoldingType();
                type.setCode(c.getString(0));
                type.setDetails(c.getString(1));
                list.add(type);
            }
        }
        return list;
    }

    public ArrayList<IamPepFlag> getPEPflagList() {
        ArrayList<IamPepFlag> list = new ArrayList<>();
        try (Cursor c = query("SELECT Id, Value FROM PepFlag ORDER BY _id")) {
            while (c.moveToNext()) {
                IamPepFlag flag = new IamPepFlag();
                flag.setId(c.getInt(0));
                flag.setPepFlagValuee(c.getString(1));
                list.add(flag);
            }
        }
        return list;
    }

    /** The home country. */
    public CountryBean getCountry() {
        CountryBean bean = new CountryBean();
        // A Country row with the HOME_COUNTRY code must exist. With none, reading column 0 of the
        // empty cursor throws. The id is stored in the bean as a string.
        try (Cursor c = first(query("SELECT Country, Country_Id FROM Country WHERE Country_Code = ?", HOME_COUNTRY))) {
            bean.setCountryName(c.getString(0));
            bean.setCountryId(String.valueOf(c.getInt(1)));
        }
        return bean;
    }

    public String getStateCodeWithStateName(String stateName) {
        // Matches the name ignoring ASCII case, so "goa" finds "Goa". With no match it returns "",
        // and with several it returns the first row's code.
        try (Cursor c = first(query("SELECT State_Code FROM State WHERE State_Name = ? COLLATE NOCASE", stateName))) {
            return c.getCount() > 0 ? c.getString(0) : "";
        }
    }

    public Cursor readCountryfromDb(CharSequence filter) {
        // Returns an open cursor positioned before the first row, for the caller to iterate and
        // close. The _id column is the one CursorAdapter requires.
        return query("SELECT _id, Country, Country_Id, Country_Code FROM Country WHERE Country LIKE ? ORDER BY Country", prefix(filter));
    }

    public Cursor readManualTypeCountryfromDb(String name) {
        // Matches the trimmed name exactly, ignoring ASCII case, and a null name throws on trim.
        // The cursor is already on its first row, and a count of 0 means no such country.
        return first(query("SELECT _id, Country, Country_Id, Country_Code FROM Country WHERE Country = ? COLLATE NOCASE", name.trim()));
    }

    public Cursor readStatefromDb(String filter, int countryId) {
        // Prefix match on the state name within countryId. The cursor is left before the first
        // row, and the caller closes it.
        return query("SELECT _id, State_Name, State_Id, State_Code FROM State WHERE Country_Id = ? AND State_Name LIKE ? ORDER BY State_Name",
                String.valueOf(countryId), prefix(filter));
    }

    /** The state (State_Name, State_Id) of the country whose name is the typed text. */
    public Cursor readManualTypeCityfromDb(String stateName, int countryId) {
        // Matches the trimmed stateName exactly, ignoring ASCII case, among the states of
        // countryId only. The cursor is on its first row, and a count of 0 means no match.
        return first(query("SELECT _id, State_Name, State_Id FROM State WHERE State_Name = ? COLLATE NOCASE AND Country_Id = ?",
                stateName.trim(), String.valueOf(countryId)));
    }

    public Cursor readCityfromDb(String filter, int countryId) {
        // Searches the cities of the whole country without regard to state. Columns are _id,
        // city_name, city_id.
        return query("SELECT _id, city_name, city_id FROM City WHERE Country_Id = ? AND city_name LIKE ? ORDER BY city_name",
                String.valueOf(countryId), prefix(filter));
    }

    public Cursor readCityAccordingToStateCodefromDb(String filter, int countryId, int stateId) {
        // Same prefix search as readCityfromDb, narrowed to one state of the country.
        return query("SELECT _id, city_name, city_id FROM City WHERE Country_Id = ? AND State_Id = ? AND city_name LIKE ? ORDER BY city_name",
                String.valueOf(countryId), String.valueOf(stateId), prefix(filter));
    }

    /** The cities of a state, moved to the first; the name is column 1. */
    public Cursor readCityAccordingToStateCountry(int countryId, int stateId) {
        // Lists every city of the state with no filter. The caller closes the cursor.
        return first(query("SELECT _id, city_name FROM City WHERE Country_Id = ? AND State_Id = ? ORDER BY city_name",
                String.valueOf(countryId), String.valueOf(stateId)));
    }
}
