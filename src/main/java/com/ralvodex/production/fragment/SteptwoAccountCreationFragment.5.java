package com.ralvodex.production.fragment;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import com.ralvodex.production.R;
import com.ralvodex.production.adapter.CityAddressListAdapter;
import com.ralvodex.production.adapter.CityListAdapter;
import com.ralvodex.production.adapter.CountryListAdapter;
import com.ralvodex.production.adapter.StateListAdapter;
import com.ralvodex.production.codeTrooper.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.ralvodex.production.codeTrooper.betterpickers.calendardatepicker.MonthAdapter;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.Country;
import com.ralvodex.production.util.Utils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

// Account-holder step: selection and focus handling for the country, state, city and birth-place fields,
// the minor date-of-birth section, and helpers that reset the dropdown adapters.
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {

    DatabaseManager databaseManager;

    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth, edt_place_residential_country;

    @BindView
    public Spinner spCity;

    @BindView
    CustomRobotoRegularTextView tvResidentialCountryError;

    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_country, edt_state, edt_city_of_birth, edt_city_of_birth_applicant2,
            edt_city_of_birth_applicant3;

    private String tax_res1 = "";

    private ArrayList<Country> countryArrayList;

    private StateListAdapter stateListAdapter;

    private CityListAdapter cityListAdapter, cityListAdapter2, cityListAdapter3;

    ArrayList<String> mArrayCityList;

    private Calendar calendar;
    private boolean isDateSelected = false;

    private boolean isMinorCheck = true;

    private int setYear = 0, setMonth = 0, setDay = 0;

    private boolean isCOBError = true;

    private CityAddressListAdapter cityAddressListAdapter;

    @BindView
    CustomRobotoRegularTextView edt_minor_dob;


    // Item click on the country-of-birth dropdown.
    private void onCountryOfBirthSelected(CountryListAdapter countryListAdapter, AdapterView adapterView, View itemView,
            int i, long id) {
            Cursor cursor = (Cursor) countryListAdapter.getItem(i);
            // A stored code of "IN" is shown as the localized India string; any other country is
            // shown by its stored name.
            if (cursor.getString(cursor.getColumnIndex("Country")).equalsIgnoreCase("IN"))
                edt_place_country_birth.setText(getString(R.string.india));
            else edt_place_country_birth.setText(cursor.getString(cursor.getColumnIndex("Country")));
            if (edt_place_country_birth.getText() != null)
                edt_place_country_birth.setSelection(edt_place_country_birth.getText().toString().trim().length());
            // Birth-city suggestions are rebuilt for the chosen country's id before the city field
            // is cleared, so a city from the previous country does not stay in the field.
            resetValuesBirthCity(cursor.getInt(cursor.getColumnIndex("Country_Id")));
            if (edt_city_of_birth != null)
                edt_city_of_birth.setText("");
            
    }

    // Matches manually typed country of birth when the field loses focus.
    private void onCountryOfBirthFocusChanged(View view, boolean b) {
            try {
                if (!b) {
                    // The lookup runs only when the field loses focus. If the text is null,
                    // requireNonNull throws, and the catch below absorbs it.
                    Cursor cursor_countryBirth = databaseManager.readManualTypeCountryfromDb(Objects.requireNonNull(edt_place_country_birth.getText()).toString());
                    // Only an open cursor with rows replaces the typed text. With no match, the
                    // typed text stays and the city adapters are not rebuilt.
                    if (!cursor_countryBirth.isClosed() && cursor_countryBirth.getCount() > 0) {
                        if (cursor_countryBirth.getString(cursor_countryBirth.getColumnIndex("Country")).equalsIgnoreCase("IN"))
                            edt_place_country_birth.setText(getString(R.string.india));
                        else
                            edt_place_country_birth.setText(cursor_countryBirth.getString(cursor_countryBirth.getColumnIndex("Country")));
                        resetValuesBirthCity(cursor_countryBirth.getInt(cursor_countryBirth.getColumnIndex("Country_Id")));
                    }
                } else {
                    // When this field gains focus, focus moves on to the city-of-birth field if
                    // that field is bound.
                    if (edt_city_of_birth != null)
                        edt_city_of_birth.requestFocus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }

    // Item click on the residential-country dropdown.
    private void onResidentialCountrySelected(CountryListAdapter countryListAdapter, AdapterView adapterView,
            View itemView, int i, long id) {
            Cursor cursor = (Cursor) countryListAdapter.getItem(i);
            edt_place_residential_country.setText(cursor.getString(cursor.getColumnIndex("Country")));
            // tax_res1 keeps the trimmed Country_Code of the chosen residential country, not its
            // display name.
            tax_res1 = cursor.getString(cursor.getColumnIndex("Country_Code")).trim();
            if (edt_place_residential_country.getText() != null)
                edt_place_residential_country.setSelection(edt_place_residential_country.getText().toString().trim().length());

            if (tvResidentialCountryError != null) {
                // The error is cleared only while it is showing. isCOBError is set to false before
                // handleHeaderError, so the header is refreshed with the cleared state.
                if (tvResidentialCountryError.getVisibility() == View.VISIBLE) {
                    tvResidentialCountryError.setText("");
                    tvResidentialCountryError.setVisibility(View.GONE);
                    isCOBError = false;
                    handleHeaderError();
                }
            }
        
    }

    // Item click on the second applicant's city-of-birth dropdown.
    private void onCityOfBirthApplicant2Selected(AdapterView adapterView, View itemView, int i, long id) {
            Cursor cursor = (Cursor) cityListAdapter2.getItem(i);
            edt_city_of_birth_applicant2.setText(cursor.getString(cursor.getColumnIndex("city_name")));
            edt_city_of_birth_applicant2.setSelection(Objects.requireNonNull(edt_city_of_birth_applicant2.getText()).toString().trim().length());
        
    }

    // Item click on the third applicant's city-of-birth dropdown.
    private void onCityOfBirthApplicant3Selected(AdapterView adapterView, View itemView, int i, long id) {
            Cursor cursor = (Cursor) cityListAdapter3.getItem(i);
            edt_city_of_birth_applicant3.setText(cursor.getString(cursor.getColumnIndex("city_name")));
            edt_city_of_birth_applicant3.setSelection(Objects.requireNonNull(edt_city_of_birth_applicant3.getText()).toString().trim().length());
        
    }

    // Item click on the address country dropdown; clears state and city.
    private void onCountrySelected(CountryListAdapter countryListAdapter, AdapterView adapterView, View itemView,
            int i, long id) {
            Cursor cursor = (Cursor) countryListAdapter.getItem(i);
            edt_country.setText(cursor.getString(cursor.getColumnIndex("Country")));
            edt_country.setSelection(Objects.requireNonNull(edt_country.getText()).toString().trim().length());
            // The state adapter is rebuilt for the new country and the typed state is emptied. The
            // city spinner is then blanked, so no city from the old country can be picked.
            resetValueAddressState(cursor.getInt(cursor.getColumnIndex("Country_Id")));
            if (edt_state != null)
                edt_state.setText("");
            if (spCity != null)
                setBlankAdapter();
            cursor.close();
        
    }

    // Matches manually typed address country when the field loses focus.
    private void onCountryFocusChanged(View view, boolean b) {
            try {
                if (!b) {
                    Cursor cursor_country = databaseManager.readManualTypeCountryfromDb(Objects.requireNonNull(edt_country.getText()).toString());
                    if (!cursor_country.isClosed() && cursor_country.getCount() > 0) {
                        edt_country.setText(cursor_country.getString(cursor_country.getColumnIndex("Country")));
                        edt_country.setSelection(Objects.requireNonNull(edt_country.getText()).toString().trim().length());
                        resetValueAddressState(cursor_country.getInt(cursor_country.getColumnIndex("Country_Id")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }

    // Item click on the state dropdown; loads cities of the chosen country and state.
    private void onStateSelected(AdapterView adapterView, View itemView, int i, long id) {
            Cursor cursor = (Cursor) stateListAdapter.getItem(i);
            edt_state.setText(cursor.getString(cursor.getColumnIndex("State_Name")));
            edt_state.setSelection(cursor.getString(cursor.getColumnIndex("State_Name")).trim().length());
            // The country id comes from the first countryArrayList entry whose name matches the
            // country text, ignoring case. If nothing matches, no city list is loaded.
            for (int index = 0; index < countryArrayList.size(); index++) {
                if (countryArrayList.get(index).getCountryName().equalsIgnoreCase(Objects.requireNonNull(edt_country.getText()).toString())) {
                    resetValueAddressCity(countryArrayList.get(index).getCountryId(), cursor.getInt(cursor.getColumnIndex("State_Id")));
                    // mArrayCityList is still null only if resetValueAddressCity never built a
                    // spinner list, which requires both ids to be non-zero. In that case the
                    // spinner gets the blank adapter.
                    if (spCity != null && mArrayCityList == null)
                        setBlankAdapter();
                    break;
                }
            }
            cursor.close();
        
    }

    // Matches manually typed state when the field loses focus.
    private void onStateFocusChanged(View view, boolean b) {
            try {
                if (!b) {
                    // Only the entry matching the country text looks up the typed state. If the
                    // state text is empty or has no match, the loop continues without a reset for
                    // that entry.
                    for (int index = 0; index < countryArrayList.size(); index++) {
                        if (countryArrayList.size() > 0 && countryArrayList.get(index).getCountryName().equalsIgnoreCase(Objects.requireNonNull(edt_country.getText()).toString())) {
                            if (!TextUtils.isEmpty(Objects.requireNonNull(edt_state.getText()).toString())) {
                                // The returned row is read for State_Name and State_Id. A match
                                // replaces the typed text and ends the loop.
                                Cursor cursor_state = databaseManager.readManualTypeCityfromDb(Objects.requireNonNull(edt_state.getText()).toString(), countryArrayList.get(index).getCountryId());
                                if (!cursor_state.isClosed() && cursor_state.getCount() > 0) {
                                    edt_state.setText(cursor_state.getString(cursor_state.getColumnIndex("State_Name")));
                                    resetValueAddressCity(countryArrayList.get(index).getCountryId(), cursor_state.getInt(cursor_state.getColumnIndex("State_Id")));
                                    break;
                                }
                            }
                            continue;
                        }
                        // Every non-matching country entry reaches this call with state code 0.
                        // That rebuilds only the city address adapter, because the spinner needs
                        // both codes non-zero.
                        if (countryArrayList.size() > 0)
                            resetValueAddressCity(countryArrayList.get(index).getCountryId(), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }

    private void onDeleteDynamicClick(View linearLayout, CustomRobotoRegularTextView customRobotoRegularTextView,
            View clickedView) {
            deleteDynamicView(linearLayout, customRobotoRegularTextView);
        
    }

    // Shows the minor section when checked; hides and clears it otherwise.
    private static void onMinorCheckedChanged(LinearLayout linearLayout_minor_section,
            CustomRobotoRegularTextView textview_minor_dob, CustomRobotoRegularEdittextLength edt_place_country_birth,
            CustomRobotoRegularEdittextLength edt_city_of_birth, CompoundButton checkstmRadio, boolean isChecked) {
            // The listener acts only for the checkboxMinor button. Any other button passed in is
            // ignored.
            if (checkstmRadio.getId() == R.id.checkboxMinor) {
                checkstmRadio.setSelected(isChecked);
                if (isChecked) {
                    linearLayout_minor_section.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking hides the section and clears the date, country and city, so
                    // hidden fields keep no values.
                    linearLayout_minor_section.setVisibility(View.GONE);
                    if (textview_minor_dob != null)
                        textview_minor_dob.setText("");
                    if (edt_place_country_birth != null)
                        edt_place_country_birth.setText("");
                    if (edt_city_of_birth != null)
                        edt_city_of_birth.setText("");
                }
            }
        
    }

    // Writes the picked date as dd/MM/yyyy and rejects a date that is not a minor's.
    private void onMinorDateSet(CustomRobotoRegularTextView textview_minor_dob,
            CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
            isDateSelected = true;
            String strDay = "", strMonth = "";
            // Day and month are zero-padded to two digits, and monthOfYear is 0-based. For
            // example, day 5 with monthOfYear 2 gives "05/03/" followed by the year.
            if (dayOfMonth < 10)
                strDay = "0" + dayOfMonth;
            else strDay = "" + dayOfMonth;

            if ((monthOfYear + 1) < 10)
                strMonth = "0" + (monthOfYear + 1);
            else strMonth = "" + (monthOfYear + 1);

            textview_minor_dob.setText(strDay + "/" + strMonth + "/" + year);
            // The raw values are kept, with the month still 0-based, so the picker reopens on the
            // last picked date.
            setYear = year;
            setMonth = monthOfYear;
            setDay = dayOfMonth;

            // When Utils.onDateSetCheck returns false, the date text is emptied and a red hint is
            // shown. isDateSelected stays true, so the picker still reopens on the rejected date.
            isMinorCheck = Utils.onDateSetCheck(year, monthOfYear, dayOfMonth);
            Utils.showLog("SelectedDate_", "" + textview_minor_dob.getText().toString() + "   isMinor:- " + isMinorCheck, "", "");
            if (isMinorCheck) {
                Utils.showLog("isMinorCheck", "isMinor:- 18+: " + isMinorCheck, "", "");
            } else {
                Utils.showLog("isMinorCheck", "isMinor:- 18-: " + isMinorCheck, "", "");
                textview_minor_dob.setText("");
                textview_minor_dob.setHint("Selected person is not Minor");
                textview_minor_dob.setHintTextColor(getResources().getColor(R.color.colorRedOne));
            }
        
    }

    // Opens the date picker for the minor's date of birth, limited to the last 100 years.
    private void onMinorDobClick(CustomRobotoRegularTextView textview_minor_dob, View view) {
            // A fresh Calendar on every click keeps the range and default date tied to the current
            // day.
            calendar = Calendar.getInstance();
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_minor_dob).getWindowToken(), 0);
            MonthAdapter.CalendarDay minDateRange = null;
            MonthAdapter.CalendarDay maxDateRange = null;

            // The allowed range runs from the same day 100 years back up to today, so future dates
            // cannot be picked.
            minDateRange = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            maxDateRange = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


            // Before any date has been picked, the picker opens on today's day and month, 25 years
            // back.
            if (!isDateSelected) {
                setYear = (calendar.get(Calendar.YEAR) - 25);
                setMonth = calendar.get(Calendar.MONTH);
                setDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
            Utils.showLog("calenderInitDate", setDay + "/" + setMonth + "/" + setYear, "", "");
            CalendarDatePickerDialogFragment calendarDatePickerDialogFragment = new CalendarDatePickerDialogFragment()
                    .setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> onMinorDateSet(textview_minor_dob, dialog, year, monthOfYear, dayOfMonth))
                    .setPreselectedDate(setYear, setMonth, setDay)
                    .setDateRange(minDateRange, maxDateRange)
                    .setDoneText("Okay")
                    .setCancelText("Cancel");

            calendarDatePickerDialogFragment.show(mActivity.getSupportFragmentManager(), "datepicker");
            calendarDatePickerDialogFragment.setThemeCustom(R.style.MyCustomBetterPickerTheme);
        
    }

    // Rebuilds the city adapter and, when both codes are set, the city spinner.
    private void resetValueAddressCity(int countryCode, int stateCode) {
        // The city address adapter is rebuilt on every call, even when either code is 0.
        Cursor cursor = databaseManager.readCityAccordingToStateCodefromDb(null, countryCode, stateCode);
        cityAddressListAdapter = new CityAddressListAdapter(mActivity, cursor, countryCode, stateCode);

        // The spinner list starts with the city label, so cursor rows begin at index 1 and the
        // spinner position equals the list index. Column 1 of each row is taken as the city name.
        if (countryCode != 0 && stateCode != 0) {
            Cursor cursor_city = databaseManager.readCityAccordingToStateCountry(countryCode, stateCode);
            mArrayCityList = new ArrayList<>();
            mArrayCityList.add(getString(R.string.cityLabel));
            // The loop reads from the cursor's current position until it passes the last row.
            while (!cursor_city.isAfterLast()) {
                mArrayCityList.add(cursor_city.getString(1));
                cursor_city.moveToNext();
            }
            if (spCity != null && mArrayCityList != null) {
                ArrayAdapter<String> adapterCity = new ArrayAdapter<>(mActivity, R.layout.month_spinner_item, mArrayCityList);
                spCity.setAdapter(adapterCity);
            }
        }
    }

    private void resetValueAddressState(int code) {
        // The state adapter is always rebuilt, but it is attached only when edt_state is bound.
        Cursor cursor = databaseManager.readStatefromDb(null, code);
        stateListAdapter = new StateListAdapter(mActivity, cursor, code);
        if (edt_state != null) {
            edt_state.setAdapter(stateListAdapter);
        }
    }

    private void resetValuesBirthCity(int countryCode) {
        // One cursor feeds all three city-of-birth adapters, so every applicant sees the same
        // cities for the chosen country.
        Cursor cursor = databaseManager.readCityfromDb(null, countryCode);
        cityListAdapter = new CityListAdapter(mActivity, cursor, countryCode);
        if (edt_city_of_birth != null)
            edt_city_of_birth.setAdapter(cityListAdapter);

        cityListAdapter2 = new CityListAdapter(mActivity, cursor, countryCode);
        if (edt_city_of_birth_applicant2 != null)
            edt_city_of_birth_applicant2.setAdapter(cityListAdapter2);

        cityListAdapter3 = new CityListAdapter(mActivity, cursor, countryCode);
        if (edt_city_of_birth_applicant3 != null)
            edt_city_of_birth_applicant3.setAdapter(cityListAdapter3);
    }


}
