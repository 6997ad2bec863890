package com.ralvodex.production.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AccountHoldingTypeAdapter;
import com.ralvodex.production.adapter.AddressTypeAdapter;
import com.ralvodex.production.adapter.CityAddressListAdapter;
import com.ralvodex.production.adapter.CityListAdapter;
import com.ralvodex.production.adapter.PepFlagAdapter;
import com.ralvodex.production.adapter.StateListAdapter;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.customview.CustomRobotoLightTextView;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.CustomRobotoThinTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.AgeListener;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.AddressTypeModel;
import com.ralvodex.production.model.City;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.Country;
import com.ralvodex.production.model.DeclarationFlag;
import com.ralvodex.production.model.GetCityData;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.model.PanCheck;
import com.ralvodex.production.model.State;
import com.ralvodex.production.util.DecimalDigitsInputFilter;
import com.ralvodex.production.util.InputFilterMinMax;
import com.ralvodex.production.util.Utility;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import json.JsonBuilder;

public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {
    public static final String DATEPICKER_TAG = "datepicker";
    public PanStatus panStatus = PanStatus.APP_TWO;
    @BindView
    public com.ralvodex.production.util.raymaterial.Spinner spinner_account_holding_type;
    @BindView
    EditText edt_nominee_percentage, edt_nominee_pan;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pekrn_number, edt_aaplicant_two_pan_number, edt_aaplicant_three_pekrn_number, edt_aaplicant_three_pan_number;
    @BindView
    public CustomRobotoRegularEdittextLength edt_applicant_three_name, edt_applicant_two_name;
    @BindView
    public LinearLayout layout_applicant_2, layout_applicant_3;
    @BindView
    LinearLayout ll_i_am_appllicant2, ll_i_am_appllicant3;
    @BindView
    public com.ralvodex.production.util.raymaterial.Spinner spinner_i_am, spinner_i_am_applicant2, spinner_i_am_applicant3;
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_add_type, spinner_add_type_applicant2, spinner_add_type_applicant3;
    @BindView
    public Spinner spCity;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth, edt_city_of_birth_applicant2, edt_city_of_birth_applicant3, edt_place_country_birth, edt_place_residential_country, edt_state, edt_country;
    @BindView
    public CheckBox checkbox_female, checkbox_male;
    @BindView
    LinearLayout llAddType, llAddType_applicant2, llAddType_applicant3, llGender;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_1, edt_addres_2, edt_addres_3, edt_pincode;
    @BindView
    CustomRobotoThinTextView tv_nominee_title;
    @BindView
    public CustomRobotoThinTextView txt_add_Account;
    @BindView
    LinearLayout ll_nominee;
    @BindView
    public CustomRobotoRegularEdittextLength edt_nominee_name, edt_nominee_relationship;
    @BindView
    CustomRobotoRegularTextView tab2Pan, tab2Pekrn, tab1Pan, tab1Pekrn;
    @BindView
    public ScrollView scroll_view;
    @BindView
    TextInputLayout tlNomineeName, tlNomineeRelationship, tlAddress1, tlPinCode;
    @BindView
    public CustomRobotoLightTextView btn_back, btn_next;
    @BindView
    public CardView btn_back_fragment;
    int isView = 0;
    String tax_status = "";
    DatabaseManager databaseManager;
    private City cityBean;
    private List<GetCityData> cityDataList;
    private CityListAdapter cityListAdapter, cityListAdapter2, cityListAdapter3;
    private CheckApplicantStatus checkApplicantStatus;
    private boolean isAddAccount = true;
    private Unbinder unbinder;
    @BindView
    CustomRobotoRegularEdittextLength edt_pan_number;
    private TextView tvBtnDraft, tvAddNewNominee;
    @BindView
    CheckBox checkbox_minor;
    @BindView
    CustomRobotoRegularEdittextLength edt_guardian_name;
    @BindView
    CustomRobotoRegularTextView edt_minor_dob, tvErrorMessage, edt_dob_applicant2, edt_dob_applicant3;
    @BindView
    LinearLayout layout_minor_info;
    private LinearLayout llDynamic;
    @BindView
    RelativeLayout rlResidential_country;
    @BindView
    CustomRobotoRegularTextView tvCOBError, tvCityError, tvCityOBError, tvCountryError, tvDOBError2, tvDOBError3, tvResidentialCountryError, tvStateError;
    @BindView
    CustomRobotoRegularEdittextLength edt_mobile, edt_email;
    @BindView
    CustomRobotoRegularEdittextLength edt_mobile_1, edt_email_1;
    @BindView
    CustomRobotoRegularEdittextLength edt_mothers_name_applicant2, edt_mothers_name_applicant3;
    private boolean checkApplicant2status = false;
    private boolean checkApplicant3status = false;
    private String tax_res1 = "";
    private ArrayList<AddressTypeModel> addressTypeList, addressTypeList2, addressTypeList3;
    private IamPepFlag iamPepFlag, iamPepFlag_applicant2, iamPepFlag_applicant3;
    private AddressTypeAdapter addressTypeAdapter;
    private AccountHoldingTypeAdapter accountHoldingTypeAdapter;
    private CityAddressListAdapter cityAddressListAdapter;
    private StateListAdapter stateListAdapter;
    private PepFlagAdapter pepFlagAdapter;
    private ArrayList<IamPepFlag> iamPepFlagArrayList;
    private ClientHoldingType clientHoldingType;
    private ArrayList<ClientHoldingType> clientHoldingTypeArrayList;
    private ArrayList<String> gender;
    private String add_type = "", add_type_app2 = "", add_type_app3 = "";
    private ArrayList<Country> countryArrayList;
    private ArrayList<State> stateArrayList;
    private ArrayList<City> cityArrayList;
    ArrayList<String> mArrayCityList;
    private Country countryBirthBean, countryBean;
    private State stateBean;
    private boolean isKycVerified_applicant2 = false;
    private boolean isKycVerified_applicant3 = false;
    private boolean isDateSelected = false;
    private boolean isDateSelected_applicant2 = false;
    private boolean isDateSelected_applicant3 = false;
    private boolean isMinorCheck = true;
    private boolean isMinorCheck_applicant3 = true;
    private AgeListener ageListener;
    /**
     * Each part stays 0 until a date is picked for that applicant.
     */
    private int setYear = 0, setMonth = 0, setDay = 0, setYear_applicant3 = 0, setMonth_applicant3 = 0, setDay_applicant3 = 0;
    private Calendar calendar;
    private String TAG = getClass().getName();
    private boolean isCOBError = true,
            isCityOBError = true,
            isCountryError = true,
            isStateError = true,
            isCityError = true,
            isPinCodeError = true,
            isAddress1Error = true,
            isNomineeError = true,
            isNomineeRelationshipError = true,
            isDOBError2 = true,
            isDOBError3 = true;
    //spinner Email Decalaration
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_email_declaration;
    private String email_declaration_status = "";
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_mobile_declaration;
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_email_declaration_1;
    private String mobile_declaration_status = "";
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_mobile_declaration_1;
    private String email_declaration_status1 = "";
    private String mobile_declaration_status1 = "";
    List<DeclarationFlag> declarationFlagsList1 = null, declarationFlagsList2 = null;

    @SuppressLint("SetTextI18n")
    private void addDynamicView() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent passed to inflate, the root's own layout_* attributes are not applied
        // when the row is added to llDynamic.
        final View view = inflater.inflate(R.layout.dynamic_layout, null);
        llDynamic.addView(view);
        CustomRobotoRegularTextView tvDelete = view.findViewById(R.id.tvDelete);

        // The count is read after this row is added, so the first added row is labelled 2, the
        // second 3, and so on.
        tvDelete.setText(getString(R.string.removeNominee) + " " + (llDynamic.getChildCount() + 1));
        CheckBox checkboxMinor = view.findViewById(R.id.checkboxMinor);
        LinearLayout layoutMinorInfo = view.findViewById(R.id.layoutMinorInfo);
        CustomRobotoRegularTextView edtMinorDob = view.findViewById(R.id.edtMinorDob);
        CustomRobotoRegularEdittextLength edt_guardian_name = view.findViewById(R.id.edtGuardianName);
        CustomRobotoRegularEdittextLength edt_guardian_pan_number = view.findViewById(R.id.edtGuardianPanNumber);
        CustomRobotoRegularEdittextLength edt_nominee_percentage = view.findViewById(R.id.edtNomineePercentage);
        // Percentage input is held to the range 1 to 100, and its digits are further limited by
        // the (3, 2) decimal filter.
        edt_nominee_percentage.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100"), new DecimalDigitsInputFilter(3, 2)});

        // Each row's listeners capture that row's own views, so toggling minor or picking a date
        // affects only that row.
        checkboxMinor.setOnCheckedChangeListener((buttonView, isChecked) ->
                onNomineeMinorCheckedChanged(layoutMinorInfo, edtMinorDob, edt_guardian_name, edt_guardian_pan_number, buttonView, isChecked));

        edtMinorDob.setOnClickListener(v -> onNomineeMinorDobClick(edtMinorDob, v));
        // The whole inflated row is passed so the handler can remove exactly this row from
        // llDynamic.
        tvDelete.setOnClickListener(v -> onRemoveNomineeClick(view, tvDelete, v));
    }

    /**
     * Sends a PAN check for the given PAN; the result arrives later through the ApiCallback
     * methods, tagged "PanCheck".
     */
    private void callPanCardApi(String pan) {
        PanCheck panCheck = new PanCheck();
        panCheck.setClientCode("0");
        // Assumes the host activity is an AccountCreationActivity with clientCreationBean already
        // set.
        panCheck.setMobileNumber(((AccountCreationActivity) mActivity).clientCreationBean.getMobile());
        // Surrounding spaces are stripped before sending; the caller must not pass null.
        panCheck.setPanNumber(pan.trim());
        panCheck.setSubBrokerCode(SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", mActivity));
        String jsonData = new JsonBuilder().configure().build().serialize(panCheck);
        Utility.logError("JSON", jsonData);
        executeJsonObjectRequest_Encrypt(false, 1, "https://api.fundhouse.example/api/PanCheck_S", jsonData, SteptwoAccountCreationFragment.class.getSimpleName(), "PanCheck");

    }

    /**
     * Returns true only if the country and state fields are filled, both lists are non-empty,
     * spCity is bound, cityName is non-empty and matches a city for that state and country.
     */
    private boolean checkAddressCity(String cityName) {
        boolean isCitySelected = false;
        if (edt_country != null && !TextUtils.isEmpty(edt_country.getText().toString()) && countryArrayList.size() > 0
                && edt_state != null && !TextUtils.isEmpty(edt_state.getText().toString()) && stateArrayList.size() > 0) {
            // If no name matches, the id stays 0 and the city lookup runs with 0.
            int countryId = 0, stateId = 0;
            for (int i = 0; i < countryArrayList.size(); i++) {
                // Country and state are matched by exact, case-sensitive trimmed text, while the
                // city below ignores case.
                if (countryArrayList.get(i).getCountryName().equals(edt_country.getText().toString().trim())) {
                    countryId = countryArrayList.get(i).getCountryId();
                    break;
                }
            }
            for (int i = 0; i < stateArrayList.size(); i++) {
                if (stateArrayList.get(i).getStateName().equals(edt_state.getText().toString().trim())) {
                    stateId = stateArrayList.get(i).getStateId();
                    break;
                }
            }

            cityArrayList = databaseManager.getcityList(stateId, countryId);
            if (cityArrayList.size() > 0 && spCity != null && !TextUtils.isEmpty(cityName)) {
                for (int i = 0; i < cityArrayList.size(); i++) {
                    if (cityArrayList.get(i).getCityName().equalsIgnoreCase(cityName)) {
                        isCitySelected = true;
                        break;
                    }
                }
            }
        }
        Log.e("check_arrayList", stateArrayList.size() + "==" + countryArrayList.size());
        return isCitySelected;
    }

    /**
     * On the first case-insensitive match, copies code, id and name into countryBean, which must
     * already exist.
     */
    private boolean checkAddressCountry(String counName) {
        boolean isCountrySelected = false;
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).getCountryName().equalsIgnoreCase(counName)) {
                countryBean.setCountryCode(countryArrayList.get(i).getCountryCode());
                countryBean.setCountryId(countryArrayList.get(i).getCountryId());
                countryBean.setCountryName(countryArrayList.get(i).getCountryName());
                // States are reloaded before the reset so the state field and list belong to the
                // newly chosen country.
                stateArrayList = databaseManager.getStateList(countryArrayList.get(i).getCountryId());
                resetValueAddressState(countryBean.getCountryId());
                isCountrySelected = true;
                break;
            }
        }
        return isCountrySelected;
    }

    /**
     * Searches stateArrayList as last loaded, so checkAddressCountry must have run for the current
     * country first.
     */
    private boolean checkAddressState(String counState) {
        boolean isStateSelected = false;
        for (int i = 0; i < stateArrayList.size(); i++) {
            if (stateArrayList.get(i).getStateName().equalsIgnoreCase(counState)) {
                stateBean.setStateName(stateArrayList.get(i).getStateName());
                stateBean.setStateId(stateArrayList.get(i).getStateId());
                stateBean.setStateCode(stateArrayList.get(i).getStateCode());
                isStateSelected = true;
                break;
            }
        }
        return isStateSelected;
    }

    /**
     * Marks which applicant a PAN check refers to; panStatus starts as APP_TWO.
     */
    public enum PanStatus {
        APP_TWO, APP_THREE
    }

}
