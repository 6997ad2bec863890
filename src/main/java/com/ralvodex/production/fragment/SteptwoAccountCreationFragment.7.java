package com.ralvodex.production.fragment;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import com.ralvodex.production.R;
import com.ralvodex.production.adapter.AddressTypeAdapter;
import com.ralvodex.production.adapter.CityAddressListAdapter;
import com.ralvodex.production.adapter.CityListAdapter;
import com.ralvodex.production.adapter.CountryListAdapter;
import com.ralvodex.production.adapter.StateListAdapter;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.AgeListener;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.AddressTypeModel;
import com.ralvodex.production.model.Nominee;
import com.ralvodex.production.model.State;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the address, birth place, state and country fields plus the first nominee's details.
 * The three error flags start true and are cleared only when the user edits a field whose error
 * text is showing.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {
    private boolean isCountryError = true;

    private CheckApplicantStatus checkApplicantStatus;

    private AddressTypeAdapter addressTypeAdapter;
    private CityAddressListAdapter cityAddressListAdapter;
    private StateListAdapter stateListAdapter;
    private CityListAdapter cityListAdapter2;
    private CityListAdapter cityListAdapter3;

    private ArrayList<State> stateArrayList;
    @BindView
    public Spinner spCity;
    @BindView
    CheckBox checkbox_minor;
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_add_type;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_residential_country;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant2;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant3;
    @BindView
    CustomRobotoRegularTextView tvCOBError;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_state;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_country;
    @BindView
    CustomRobotoRegularTextView tvStateError;
    @BindView
    CustomRobotoRegularTextView tvCountryError;

    // PAN
    @BindView
    CustomRobotoRegularEdittextLength edt_pan_number;

    // Nominee
    @BindView
    public CustomRobotoRegularEdittextLength edt_nominee_name; // Nominee Name
    @BindView
    public CustomRobotoRegularEdittextLength edt_nominee_relationship; // Nominee Relationship

    @BindView
    EditText edt_nominee_pan;               // Nominee PAN

    @BindView
    EditText edt_nominee_percentage;  //  Applicable Percentage

    @BindView
    LinearLayout layout_minor_info;
    @BindView
    CustomRobotoRegularEdittextLength edt_guardian_name;
    @BindView
    CustomRobotoRegularTextView edt_minor_dob;

    @BindView
    LinearLayout ll_nominee;



    // Address Type
    private ArrayList<AddressTypeModel> addressTypeList;

    private String add_type = "";

    ArrayList<String> mArrayCityList;

    private AgeListener ageListener;
    DatabaseManager databaseManager;

    private ArrayList<AddressTypeModel> addressTypeList2;


    private ArrayList<AddressTypeModel> addressTypeList3;
    private boolean isStateError = true;
    private boolean isCOBError = true;

    /**
     * Builds the address type choices. Position in the list fixes the spinner position: 0 is type
     * "1" through 4 is type "5". onItemSelected looks up addressTypeList by spinner position, so
     * the list and the adapter must keep the same order. All three lists hold the same five model
     * instances, so changing one model changes it in every list.
     */
    private void setAddressType() {

        addressTypeList = new ArrayList<>();

        addressTypeList2 = new ArrayList<>();

        addressTypeList3 = new ArrayList<>();

        AddressTypeModel addressTypeModelview5 = new AddressTypeModel();
        addressTypeModelview5.setType("1");
        addressTypeModelview5.setAddress( "Residential Or Business");

        addressTypeList.add(addressTypeModelview5);
        addressTypeList2.add(addressTypeModelview5);
        addressTypeList3.add(addressTypeModelview5);

        AddressTypeModel addressTypeModelview = new AddressTypeModel();
        addressTypeModelview.setType("2");
        addressTypeModelview.setAddress("Residential");

        addressTypeList.add(addressTypeModelview);
        addressTypeList2.add(addressTypeModelview);
        addressTypeList3.add(addressTypeModelview);



        AddressTypeModel addressTypeModelview2 = new AddressTypeModel();
        addressTypeModelview2.setType("3");
        addressTypeModelview2.setAddress("Business");
        addressTypeList.add(addressTypeModelview2);
        addressTypeList2.add(addressTypeModelview2);
        addressTypeList3.add(addressTypeModelview2);


        AddressTypeModel addressTypeModelview3 = new AddressTypeModel();
        addressTypeModelview3.setType("4");
        addressTypeModelview3.setAddress("Registered Office");

        addressTypeList.add(addressTypeModelview3);
        addressTypeList2.add(addressTypeModelview3);
        addressTypeList3.add(addressTypeModelview3);



        AddressTypeModel addressTypeModelview4 = new AddressTypeModel();
        addressTypeModelview4.setType("5");
        addressTypeModelview4.setAddress("Unspecified");

        addressTypeList.add(addressTypeModelview4);
        addressTypeList2.add(addressTypeModelview4);
        addressTypeList3.add(addressTypeModelview4);


        addressTypeAdapter = new AddressTypeAdapter(mActivity, addressTypeList);
        spinner_add_type.setAdapter(addressTypeAdapter);


        // Always true after the five adds above, so add_type starts as "1" before the user picks
        // anything.
        if (addressTypeList.size() > 0) {
            add_type = addressTypeList.get(0).getType();
        }

        spinner_add_type.setOnItemSelectedListener(new com.ralvodex.production.util.raymaterial.Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
                if (addressTypeList.size() > 0) {
                    add_type = addressTypeList.get(position).getType();
                }
            }
        });
    }

    private void setAgeListener(AgeListener ageListener) {
        this.ageListener = ageListener;
    }

    /**
     * Replaces the city spinner's data with a single placeholder label, so no real city stays
     * selectable.
     */
    private void setBlankAdapter() {
        mArrayCityList = new ArrayList<>();
        mArrayCityList.add(getString(R.string.cityLabel));
        ArrayAdapter<String> adaptor = new ArrayAdapter<>(mActivity, R.layout.month_spinner_item, mArrayCityList);
        spCity.setAdapter(adaptor);
    }

    /**
     * Picks the first state whose code matches, ignoring case. If nothing matches, the state text
     * and the city values are left unchanged. stateArrayList must be set and every entry must have
     * a non-null state code.
     */
    private void setCityName(String stateCode, Integer Flag) {
        for (int i = 0; i < stateArrayList.size(); i++) {
            State model = stateArrayList.get(i);
            if (model.getStateCode().equalsIgnoreCase(stateCode)) {
                if (edt_state != null) {
                    edt_state.setText(stateArrayList.get(i).getStateName());
                }
                resetValueAddressCity(Flag, stateArrayList.get(i).getStateId());
                break;
            }
        }
    }

    private void setStatusCheck(CheckApplicantStatus checkApplicantStatus) {
        this.checkApplicantStatus = checkApplicantStatus;
    }

    @SuppressLint("Range")
    private void setUpAutoCompleteTextView() {
        // The country of birth and residential country fields share this one adapter. edt_country
        // gets its own adapter over a separate query further down.
        Cursor mCursorAllCountry = databaseManager.readCountryfromDb(null);
        CountryListAdapter countryListAdapter = new CountryListAdapter(mActivity, mCursorAllCountry);

        if (edt_place_country_birth != null) {
            edt_place_country_birth.setAdapter(countryListAdapter);
            edt_place_country_birth.setOnItemClickListener((parent, view, position, id) -> _lambda$setUpAutoCompleteTextView$0(countryListAdapter, parent, view, position, id));
            edt_place_country_birth.setOnFocusChangeListener((v, hasFocus) -> _lambda$setUpAutoCompleteTextView$1(v, hasFocus));
            edt_place_country_birth.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Acts only while the error is visible. The flag is cleared and the header
                    // refreshed once per shown error, not on every keystroke.
                    if (tvCOBError != null && tvCOBError.getVisibility() == View.VISIBLE) {
                        tvCOBError.setText("");
                        tvCOBError.setVisibility(View.GONE);
                        isCOBError = false;
                        handleHeaderError();
                    }
                    // Emptying the birth country also empties the city of birth and resets the
                    // birth city values with 0. This keeps the city from pointing at a country
                    // that is no longer chosen.
                    if (s.length() == 0) {
                        if (edt_city_of_birth != null) {
                            edt_city_of_birth.setText("");
                        }
                        resetValuesBirthCity(0);
                    }
                }
            });
        }

        if (edt_place_residential_country != null) {
            edt_place_residential_country.setAdapter(countryListAdapter);
            edt_place_residential_country.setOnItemClickListener((parent, view, position, id) -> _lambda$setUpAutoCompleteTextView$2(countryListAdapter, parent, view, position, id));
        }

        // One cursor backs both the applicant 2 and applicant 3 city adapters.
        Cursor cityListAdapterCusor = databaseManager.readCityfromDb(null, 0);

        cityListAdapter2 = new CityListAdapter(mActivity, cityListAdapterCusor, 0);
        if (edt_city_of_birth_applicant2 != null) {
            edt_city_of_birth_applicant2.setAdapter(cityListAdapter2);
            edt_city_of_birth_applicant2.setOnItemClickListener((parent, view, position, id) -> _lambda$setUpAutoCompleteTextView$3(parent, view, position, id));
        }

        cityListAdapter3 = new CityListAdapter(mActivity, cityListAdapterCusor, 0);
        if (edt_city_of_birth_applicant3 != null) {
            edt_city_of_birth_applicant3.setAdapter(cityListAdapter3);
            edt_city_of_birth_applicant3.setOnItemClickListener((parent, view, position, id) -> _lambda$setUpAutoCompleteTextView$4(parent, view, position, id));
        }

        Cursor mCursorAllCountrySelect = databaseManager.readCountryfromDb(null);
        CountryListAdapter countryListAdapterSelect = new CountryListAdapter(mActivity, mCursorAllCountrySelect);
        if (edt_country != null) {
            edt_country.setAdapter(countryListAdapterSelect);
            edt_country.setOnItemClickListener((parent, view, position, id) -> _lambda$setUpAutoCompleteTextView$5(countryListAdapterSelect, parent, view, position, id));
            edt_country.setOnFocusChangeListener((v, hasFocus) -> _lambda$setUpAutoCompleteTextView$6(v, hasFocus));
            edt_country.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (tvCountryError != null && tvCountryError.getVisibility() == View.VISIBLE) {
                        tvCountryError.setText("");
                        tvCountryError.setVisibility(View.GONE);
                        isCountryError = false;
                        handleHeaderError();
                    }
                    // Clearing the country cascades downward. Emptying the state text also runs
                    // the state watcher below, which blanks the city spinner. The explicit state
                    // and city resets then run with 0.
                    if (s.length() == 0) {
                        if (edt_state != null) {
                            edt_state.setText("");
                        }
                        resetValueAddressState(0);
                        resetValueAddressCity(0, 0);
                    }
                }
            });
        }

        Cursor stateListAdapterCursor = databaseManager.readStatefromDb(null, 0);

        stateListAdapter = new StateListAdapter(mActivity, stateListAdapterCursor, 0);
        if (edt_state != null) {
            edt_state.setAdapter(stateListAdapter);
            edt_state.setOnItemClickListener((parent, view, position, id) -> _lambda$setUpAutoCompleteTextView$7(parent, view, position, id));
            edt_state.setOnFocusChangeListener((v, hasFocus) -> _lambda$setUpAutoCompleteTextView$8(v, hasFocus));
            edt_state.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (tvStateError != null && tvStateError.getVisibility() == View.VISIBLE) {
                        tvStateError.setText("");
                        tvStateError.setVisibility(View.GONE);
                        isStateError = false;
                        handleHeaderError();
                    }
                    // An empty state only swaps the city spinner back to its placeholder. Any
                    // typed city text is not touched here.
                    if (s.length() == 0) {
                        if (spCity != null) {
                            setBlankAdapter();
                        }
                    }
                }
            });
        }

        Cursor mCursorAllCitySelect = databaseManager.readCityAccordingToStateCodefromDb(null, 0, 0);
        cityAddressListAdapter = new CityAddressListAdapter(mActivity, mCursorAllCitySelect, 0, 0);


        ArrayList<String> mCityList = new ArrayList<>();
        mCursorAllCitySelect.moveToFirst();
        while (mCursorAllCitySelect.isAfterLast() == false) {
            mCityList.add(mCursorAllCitySelect.getColumnName(2));
            mCursorAllCitySelect.moveToNext();
        }
    }

    /**
     * Fills the nominee fields from the first entry only. The list must hold at least one nominee,
     * and its minor flag must be non-null because equalsIgnoreCase is called on it.
     */
    private void setUpCheckNomineeLayout(List<Nominee> nominee) {
        // A null or empty value leaves the field's current text in place rather than clearing it.
        if (edt_nominee_name != null && nominee.get(0).getNomineeName() != null && !TextUtils.isEmpty(nominee.get(0).getNomineeName())) {
            edt_nominee_name.setText(nominee.get(0).getNomineeName());
        }
        if (edt_nominee_relationship != null && nominee.get(0).getNomineeRelationship() != null && !TextUtils.isEmpty(nominee.get(0).getNomineeRelationship())) {
            edt_nominee_relationship.setText(nominee.get(0).getNomineeRelationship());
        }
        if (edt_nominee_pan != null && nominee.get(0).getNomineePAN() != null && !TextUtils.isEmpty(nominee.get(0).getNomineePAN())) {
            edt_nominee_pan.setText(nominee.get(0).getNomineePAN());
        }
        if (edt_nominee_percentage != null && nominee.get(0).getNomineeApplicablePercent() != null && !TextUtils.isEmpty(nominee.get(0).getNomineeApplicablePercent())) {
            edt_nominee_percentage.setText(nominee.get(0).getNomineeApplicablePercent());
        }

        String nomineeMinorFlag = nominee.get(0).getNomineeMinorFlag();
        // Only "Y", in either case, marks a minor. "N", "" or any other value counts as not a
        // minor.
        boolean isMinor = nomineeMinorFlag.equalsIgnoreCase("Y");

        if (checkbox_minor != null) {
            checkbox_minor.setSelected(isMinor);
        }

        // For a non-minor nominee the minor section's visibility is not changed here, so it keeps
        // whatever state it already had.
        if (isMinor) {
            if (layout_minor_info != null) {
                layout_minor_info.setVisibility(View.VISIBLE);
            }
            // In the minor branch, date of birth and guardian name are written even when null or
            // empty. This differs from the blank-skipping checks above.
            if (edt_minor_dob != null) {
                edt_minor_dob.setText(nominee.get(0).getNomineeDOB());
            }
            if (edt_guardian_name != null) {
                edt_guardian_name.setText(nominee.get(0).getNomineeGuardian());
            }
            if (nominee.get(0).getNomineePAN() != null) {
                edt_pan_number.setText(nominee.get(0).getNomineePAN());
            }

        }
        // The nominee block is shown whatever the flag and whichever fields were filled. There is
        // no null check here, so ll_nominee must be bound before this runs.
        ll_nominee.setVisibility(View.VISIBLE);
    }

}
