package com.ralvodex.production.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AccountCreationAdapter;
import com.ralvodex.production.adapter.AccountHoldingTypeAdapter;
import com.ralvodex.production.adapter.AddressTypeAdapter;
import com.ralvodex.production.adapter.CityAddressListAdapter;
import com.ralvodex.production.adapter.CityListAdapter;
import com.ralvodex.production.adapter.CountryListAdapter;
import com.ralvodex.production.adapter.Filler1Adapter;
import com.ralvodex.production.adapter.Filler2Adapter;
import com.ralvodex.production.adapter.PepFlagAdapter;
import com.ralvodex.production.adapter.SmartFragmentStatePagerAdapter;
import com.ralvodex.production.adapter.StateListAdapter;
import com.ralvodex.production.api.ServerUrl;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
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
import com.ralvodex.production.model.CountryBean;
import com.ralvodex.production.model.DeclarationFlagKotlin;
import com.ralvodex.production.model.DeclarationResponseKotlin;
import com.ralvodex.production.model.GETCity;
import com.ralvodex.production.model.GetCityData;
import com.ralvodex.production.model.GetClientDetail.ClientCreationBean;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.model.Nominee;
import com.ralvodex.production.model.PanCheck;
import com.ralvodex.production.model.PanCompleteResponse;
import com.ralvodex.production.model.State;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.DecimalDigitsInputFilter;
import com.ralvodex.production.util.InputFilterMinMax;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.Utils;
import com.ralvodex.production.util.retrofitClient.ApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import json.JsonBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Response;

// Account-holder step: selection and focus handling for the country, state, city and birth-place fields,
// the minor date-of-birth section, and helpers that reset the dropdown adapters.
/**
 * Form step that gathers holding type and nominee details into the activity's clientMasterMFD; API
 * responses come back through ApiCallback, keyed by request code.
 *
 * Form step for the second and further applicants. It wires the holding-type, PEP-flag and
 * contact-declaration spinners, PAN lookups for applicants two and three, and the minor and
 * nominee sections.
 *
 * Step two of account creation. It holds gender, holding type, co-applicant, nominee, minor and
 * declaration inputs, and keeps the visible sections consistent with the chosen holding type and
 * tax_status.
 *
 * Step two of account creation: holds the address, birth place, nominee, holding type and joint
 * applicant fields, and can refill them from a saved client record.
 *
 * Screen for the address, birth place, state and country fields plus the first nominee's details.
 * The three error flags start true and are cleared when the user edits a field whose error
 * text is showing.
 * A validation pass clears them too.
 *
 * Step two of account creation: address, birth or residence details, nominees and the dates of
 * birth of extra applicants, with an inline error beside each field and a header message.
 *
 * Second page of the account-creation pager. It shows or hides the joint applicant and nominee
 * sections and collects dates of birth from three pickers.
 *
 * Step two of account creation. It copies address, birth, tax-residency, nominee and joint-holder
 * fields into the activity's clientMasterMFD, clientCreationBean and clientFatcaReportUpload
 * models.
 *
 * Second step of account creation, for the second and third applicants. It holds one PAN check
 * result handler for both applicants, so panStatus decides which applicant a response belongs to.
 *
 * Second step of account creation. validationCheck walks one if/else-if chain in which the first
 * failing field gets focus and a dialog, and false is returned. The order of the branches decides
 * which message the user sees first.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {
    /**
     * Tag passed to every date picker dialog shown on the activity's fragment manager. This covers
     * the minor, nominee-row and applicant date-of-birth pickers, so each picker uses the same
     * fragment tag.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Written by the applicant-two and applicant-three PAN text watchers just before
     * callPanCardApi runs. onSuccessResponse reads it to choose which PAN field gets the result
     * icon and which status setter on clientCreationBean is called. Only the latest value is kept,
     * so a reply is credited to whichever applicant started the most recent lookup.
     */
    public PanStatus panStatus = PanStatus.APP_TWO;
    /**
     * Holding-type spinner backed by accountHoldingTypeAdapter over clientHoldingTypeArrayList.
     * Its selection listener, onClientHoldingTypeSelected, shows or hides the joint-applicant
     * sections and writes the chosen code into clientMasterMFD. checkMinorAccount,
     * setHufTaxStatusData and the update refill all change its selection.
     */
    @BindView(R.id.spinner_account_holding_type)
    public com.rey.material.widget.Spinner spinner_account_holding_type;
    /**
     * Share of the first nominee. onCreateView limits it to 1–100 with at most three integer and
     * two decimal digits. validationCheck reads it with Integer.parseInt when added nominee rows
     * exist and adds it to their shares, which must total exactly 100.
     */
    @BindView(R.id.edt_nominee_percentage)
    EditText edt_nominee_percentage;  //  Applicable Percentage
    /**
     * PAN of the first nominee. commonCodeForNominee copies it into the Nominee it builds, or
     * writes "" when the view is missing.
     */
    @BindView(R.id.edt_nominee_pan)
    EditText edt_nominee_pan;               // Nominee PAN
    /**
     * PEKRN for applicant two. init limits it to ten characters, upper case. Unlike the PAN field,
     * it has no text watcher, so it starts no lookup.
     */
    @BindView(R.id.edt_aaplicant_two_pekrn_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pekrn_number;
    /**
     * PAN for applicant two. init forces upper case and ten characters. Its text watcher starts a
     * PAN lookup at exactly ten characters unless the view carries a tag, and
     * setAccountUpdationData sets that tag while refilling.
     */
    @BindView(R.id.edt_aaplicant_two_pan_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pan_number;
    /**
     * PEKRN for applicant three. init gives it the same upper-case, ten-character filters as the
     * other PAN and PEKRN fields.
     */
    @BindView(R.id.edt_aaplicant_three_pekrn_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pekrn_number;
    /**
     * PAN for applicant three, with the same filters and lookup watcher as applicant two's PAN.
     * Its watcher sets panStatus to APP_THREE before calling callPanCardApi.
     */
    @BindView(R.id.edt_aaplicant_three_pan_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pan_number;
    /**
     * Name of applicant three. In joint holding, validationCheck requires the third applicant's
     * PAN, date of birth, city of birth and PEP flag only when this name is not empty.
     */
    @BindView(R.id.edt_applicant_three_name)
    public CustomRobotoRegularEdittextLength edt_applicant_three_name;
    /**
     * Name of applicant two. validationCheck requires it whenever the holding code is "JO" or
     * "AS". getValueFromValidation writes it as CLIENTAPPNAME2 and, when not empty, as INVNAME of
     * the second upload.
     */
    @BindView(R.id.edt_applicant_two_name)
    public CustomRobotoRegularEdittextLength edt_applicant_two_name;
    /**
     * Section for the second applicant. onClientHoldingTypeSelected, addAccount and
     * setAccountUpdationData change its visibility. addAccount and validationForEdit read that
     * visibility to decide what to reveal and what to check.
     */
    @BindView(R.id.layout_applicant_2)
    public LinearLayout layout_applicant_2;
    /**
     * Section for the third applicant. addAccount reveals it only on a tap made while applicant
     * two is already visible. Other holding types hide it again.
     */
    @BindView(R.id.layout_applicant_3)
    public LinearLayout layout_applicant_3;
    /**
     * Row holding applicant two's PEP spinner. It is shown and hidden together with
     * layout_applicant_2.
     */
    @BindView(R.id.ll_i_am_appllicant2)
    LinearLayout ll_i_am_appllicant2;
    /**
     * Row holding applicant three's PEP spinner. It is shown and hidden together with
     * layout_applicant_3.
     */
    @BindView(R.id.ll_i_am_appllicant3)
    LinearLayout ll_i_am_appllicant3;
    /**
     * PEP flag spinner for the first applicant. All three PEP spinners share one pepFlagAdapter
     * over iamPepFlagArrayList, so a spinner position is also an index into that list.
     */
    @BindView(R.id.spinner_i_am)
    public com.rey.material.widget.Spinner spinner_i_am;
    @BindView(R.id.spinner_i_am_applicant2)
    public com.rey.material.widget.Spinner spinner_i_am_applicant2;
    @BindView(R.id.spinner_i_am_applicant3)
    public com.rey.material.widget.Spinner spinner_i_am_applicant3;
    /**
     * Address-type spinner for the first applicant, fed by setAddressType. Its row, llAddType, is
     * visible only when setHufTaxStatusData receives "03", and getValueFromValidation sends the
     * chosen type only in that case.
     */
    @BindView(R.id.spinner_add_type)
    com.rey.material.widget.Spinner spinner_add_type;
    @BindView(R.id.spinner_add_type_applicant2)
    com.rey.material.widget.Spinner spinner_add_type_applicant2;
    @BindView(R.id.spinner_add_type_applicant3)
    com.rey.material.widget.Spinner spinner_add_type_applicant3;
    /**
     * City spinner for the address. It is backed by an ArrayAdapter over mArrayCityList, whose
     * position 0 is the cityLabel placeholder. validationCheck and validationForEdit treat that
     * placeholder as no city chosen.
     */
    @BindView(R.id.spCity)
    public Spinner spCity;
    /**
     * City of birth, or place of incorporation when tax_status is "03". Its adapter comes from
     * resetValuesBirthCity or from the city-list reply to request 10149, whichever is set last.
     * validationCheck's final branch compares its text against that reply's list.
     */
    @BindView(R.id.edt_city_of_birth)
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth;
    @BindView(R.id.edt_city_of_birth_applicant2)
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant2;
    @BindView(R.id.edt_city_of_birth_applicant3)
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant3;
    /**
     * Country of birth. setHufTaxStatusData hides it and changes its hint for tax status "03". For
     * other statuses validationCheck requires it to match a known country, which fills
     * countryBirthBean.
     */
    @BindView(R.id.edt_place_country_birth)
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth;
    /**
     * Residential country, visible only for tax status "03". Picking an item stores the country
     * code in tax_res1. validationCheck requires this field only while it is visible and the
     * status is "03".
     */
    @BindView(R.id.edt_place_residential_country)
    public CustomRobotoRegularAutoCompleteTextview edt_place_residential_country;
    /**
     * Address state. Its adapter is rebuilt by resetValueAddressState whenever the country
     * changes. validationCheck requires its text to equal a state name in stateArrayList, which
     * fills stateBean.
     */
    @BindView(R.id.edt_state)
    public CustomRobotoRegularAutoCompleteTextview edt_state;
    /**
     * Address country. validationCheck requires its text to equal a country name, and that match
     * also reloads stateArrayList and the state adapter.
     */
    @BindView(R.id.edt_country)
    public CustomRobotoRegularAutoCompleteTextview edt_country;
    /**
     * Female gender box. It and checkbox_male are kept mutually exclusive by their change
     * listeners. getValueFromValidation writes "M" when male is checked and "F" otherwise.
     */
    @BindView(R.id.checkbox_female)
    public CheckBox checkbox_female;
    /**
     * Male gender box. It is checked by default for new accounts and whenever setHufTaxStatusData
     * receives "03". setAccountUpdationData disables both gender boxes when a non-zero client code
     * is present.
     */
    @BindView(R.id.checkbox_male)
    public CheckBox checkbox_male;
    /**
     * Address-type rows for the three applicants. setHufTaxStatusData shows them for tax status
     * "03" and hides them for any other status.
     */
    @BindView(R.id.llAddType)
    LinearLayout llAddType;
    @BindView(R.id.llAddType_applicant2)
    LinearLayout llAddType_applicant2;
    @BindView(R.id.llAddType_applicant3)
    LinearLayout llAddType_applicant3;
    /**
     * Gender row. Both branches of setHufTaxStatusData leave it visible.
     */
    @BindView(R.id.llGender)
    LinearLayout llGender;
    /**
     * First address line. init sets word capitalisation on all three lines. validationCheck
     * requires this first line only, and validationForEdit marks it inline through tlAddress1.
     */
    @BindView(R.id.edt_addres_1)
    public CustomRobotoRegularEdittextLength edt_addres_1;
    @BindView(R.id.edt_addres_2)
    public CustomRobotoRegularEdittextLength edt_addres_2;
    @BindView(R.id.edt_addres_3)
    public CustomRobotoRegularEdittextLength edt_addres_3;
    /**
     * Address pincode. validationCheck needs at least six characters, and a six-character value
     * must also pass Utility.isValidIndianPinCode.
     */
    @BindView(R.id.edt_pincode)
    public CustomRobotoRegularEdittextLength edt_pincode;
    /**
     * Title above the nominee fields. Joint holding and tax statuses "02" and "03" hide it.
     */
    @BindView(R.id.tv_nominee_title)
    CustomRobotoThinTextView tv_nominee_title;
    /**
     * Button that reveals applicant sections. ButterKnife routes its click to addAccount.
     */
    @BindView(R.id.txt_add_Account)
    public CustomRobotoThinTextView txt_add_Account;
    /**
     * Container of the first nominee's fields. Tax statuses "02" and "03", a checked minor account
     * in checkMinor, and setNomineeCheck(false) hide it.
     */
    @BindView(R.id.ll_nominee)
    LinearLayout ll_nominee;
    // Nominee
    @BindView(R.id.edt_nominee_name)
    public CustomRobotoRegularEdittextLength edt_nominee_name; // Nominee Name
    /**
     * Relationship of the first nominee. validationCheck requires it unless tax_status is "02" or
     * "03".
     */
    @BindView(R.id.edt_nominee_relationship)
    public CustomRobotoRegularEdittextLength edt_nominee_relationship; // Nominee Relationship
    /**
     * PAN and PEKRN tabs for applicants two (tab_1) and three (tab_2). Each tab is handed to
     * AccountCreationActivity.setTabHighLight together with that applicant's PAN and PEKRN fields.
     * The flag passed is true when the PAN tab is picked and false when the PEKRN tab is picked.
     */
    @BindView(R.id.tab_2_pan)
    CustomRobotoRegularTextView tab2Pan;
    @BindView(R.id.tab_2_pekrn)
    CustomRobotoRegularTextView tab2Pekrn;
    @BindView(R.id.tab_1_pan)
    CustomRobotoRegularTextView tab1Pan;
    @BindView(R.id.tab_1_pekrn)
    CustomRobotoRegularTextView tab1Pekrn;
    @BindView(R.id.scroll_view)
    public ScrollView scroll_view;
    /**
     * Text-input wrapper for the nominee name. validationForEdit reports the empty-name error on
     * it, and only while it is visible.
     */
    @BindView(R.id.tlNomineeName)
    TextInputLayout tlNomineeName;
    @BindView(R.id.tlNomineeRelationship)
    TextInputLayout tlNomineeRelationship;
    @BindView(R.id.tlAddress1)
    TextInputLayout tlAddress1;
    @BindView(R.id.tlPinCode)
    TextInputLayout tlPinCode;
    /**
     * Back controls. ButterKnife routes both to backEvent, which returns the pager to page 0
     * without copying any values.
     */
    @BindView(R.id.btn_back)
    public CustomRobotoLightTextView btn_back;
    /**
     * Next control. ButterKnife routes it to next, which validates, copies the values and moves
     * the pager to page 2.
     */
    @BindView(R.id.btn_next)
    public CustomRobotoLightTextView btn_next;
    @BindView(R.id.btn_back_fragment)
    public CardView btn_back_fragment;
    /**
     * Set to 1 by setHufTaxStatusData when it runs before this fragment has a view, and to 0
     * otherwise. When it is 1, init calls setHufTaxStatusData again so the stored status reaches
     * the freshly bound views.
     */
    int taxStatusBeforeView = 0;
    /**
     * Holds the last non-null tax status passed to setHufTaxStatusData, and stays empty until
     * then.
     * Empty until a status is set, so checks limited to "02" or "03" do not fire and checks that
     * exclude those statuses do.
     * Compared against "03" when filling from a saved record to decide where city of birth is read
     * from.
     * The value "03" switches which birth and residence fields are required and turns off the
     * nominee checks in validationForEdit; any other value, including the empty default, takes the
     * other branch.
     * This is compared case-insensitively in checkMinor. A null value is treated the same as "03".
     */
    String tax_status = "";
    /**
     * Local store of countries, states, cities, holding types and PEP flags. onActivityCreated
     * assigns it before init, and every lookup in this class needs it set.
     */
    DatabaseManager databaseManager;
    private City cityBean;
    /**
     * City list from the reply to request 10149. When no nominee rows have been added,
     * validationCheck's last branch requires the city of birth to match one of these names.
     */
    private List<GetCityData> cityDataList;
    /**
     * One adapter per city-of-birth field, for applicants one, two and three. resetValuesBirthCity
     * rebuilds all three over a single cursor for the chosen birth country.
     */
    private CityListAdapter cityListAdapter, cityListAdapter2, cityListAdapter3;
    /**
     * Listener set through getInstance. It is told when the applicant-two and applicant-three
     * sections are turned on or off. Several calls to it are not null-checked, so getInstance must
     * be used to create this fragment.
     */
    private CheckApplicantStatus checkApplicantStatus;
    private boolean isAddAccount = true;
    /**
     * Result of the ButterKnife bind in onCreateView. onDestroyView releases it.
     */
    private Unbinder unbinder;
    // PAN
    @BindView(R.id.edt_pan_number)
    CustomRobotoRegularEdittextLength edt_pan_number;
    /**
     * Draft button and add-nominee button, both found by id in init rather than bound by
     * ButterKnife. In update mode the draft button shows only when the client code is "0".
     */
    private TextView tvBtnDraft, tvAddNewNominee;
    /**
     * Minor flag for the first nominee. Its checked changes reach onMinorCBChecked, which shows or
     * clears the guardian section. getValueFromValidation copies the guardian PAN only while it is
     * checked.
     */
    @BindView(R.id.checkbox_minor)
    CheckBox checkbox_minor;
    @BindView(R.id.edt_guardian_name)
    CustomRobotoRegularEdittextLength edt_guardian_name;
    /**
     * Minor's date of birth, shown as dd/MM/yyyy. dateOfBirthSet fills it and empties it again
     * when Utils.onDateSetCheck rejects the picked date.
     */
    @BindView(R.id.edt_minor_dob)
    CustomRobotoRegularTextView edt_minor_dob;
    /**
     * Header error banner. validationForEdit shows it when any inline check fails.
     * handleHeaderError hides it once every relevant error flag is cleared.
     */
    @BindView(R.id.tvErrorMessage)
    CustomRobotoRegularTextView tvErrorMessage;
    /**
     * Date-of-birth views for applicants two and three. They are filled by their own pickers or
     * from saved upload rows, and copied into the DOB of the second and third uploads.
     */
    @BindView(R.id.edt_dob_applicant2)
    CustomRobotoRegularTextView edt_dob_applicant2;
    @BindView(R.id.edt_dob_applicant3)
    CustomRobotoRegularTextView edt_dob_applicant3;
    /**
     * Guardian section under the first nominee. It is visible only while the minor box is checked.
     */
    @BindView(R.id.layout_minor_info)
    LinearLayout layout_minor_info;
    /**
     * Container of the added nominee rows, each inflated from dynamic_layout. It holds at most two
     * rows, and the first nominee lives in the fixed form rather than here. Row order is the order
     * used for nominee numbering, the share split and the list sent to clientMasterMFD.
     */
    private LinearLayout llDynamic;
    /**
     * Wrapper of the residential-country field. It is shown only for tax status "03".
     */
    @BindView(R.id.rlResidential_country)
    RelativeLayout rlResidential_country;
    /**
     * Inline error texts used by validationForEdit. tvCOBError belongs to the birth country. The
     * residential-country error shares isCOBError with it.
     */
    @BindView(R.id.tvCOBError)
    CustomRobotoRegularTextView tvCOBError;
    @BindView(R.id.tvCityError)
    CustomRobotoRegularTextView tvCityError;
    @BindView(R.id.tvCityOBError)
    CustomRobotoRegularTextView tvCityOBError;
    @BindView(R.id.tvCountryError)
    CustomRobotoRegularTextView tvCountryError;
    @BindView(R.id.tvDOBError2)
    CustomRobotoRegularTextView tvDOBError2;
    @BindView(R.id.tvDOBError3)
    CustomRobotoRegularTextView tvDOBError3;
    @BindView(R.id.tvResidentialCountryError)
    CustomRobotoRegularTextView tvResidentialCountryError;
    @BindView(R.id.tvStateError)
    CustomRobotoRegularTextView tvStateError;
    /**
     * Contact fields. edt_mobile_1 and edt_email_1 are written as the second holder's mobile and
     * email. edt_mobile and edt_email are written as the third holder's.
     */
    @BindView(R.id.edt_mobile)
    CustomRobotoRegularEdittextLength edt_mobile;
    @BindView(R.id.edt_email)
    CustomRobotoRegularEdittextLength edt_email;
    @BindView(R.id.edt_mobile_1)
    CustomRobotoRegularEdittextLength edt_mobile_1;
    @BindView(R.id.edt_email_1)
    CustomRobotoRegularEdittextLength edt_email_1;
    /**
     * Mother's-name fields for applicants two and three. setHufTaxStatusData hides them for tax
     * status "03".
     */
    @BindView(R.id.edt_mothers_name_applicant2)
    CustomRobotoRegularEdittextLength edt_mothers_name_applicant2;
    @BindView(R.id.edt_mothers_name_applicant3)
    CustomRobotoRegularEdittextLength edt_mothers_name_applicant3;
    /**
     * While the fields are refilled from a saved client record:
     * Set to true only when a joint applicant row carries both a name and a PAN; row 0 of the
     * upload list resets both to false.
     */
    private boolean checkApplicant2status = false;
    /**
     * Set together with checkApplicant2status. addAccount, the holding-type handler and the update
     * refill keep them in step with the visible applicant sections.
     */
    private boolean checkApplicant3status = false;
    /**
     * Country code of the chosen residential country, trimmed. For tax status "03",
     * getValueFromValidation writes it as the country of birth and as TAXRES1. For other statuses
     * "IN" is written instead.
     */
    private String tax_res1 = "";
    // Address Type
    private ArrayList<AddressTypeModel> addressTypeList, addressTypeList2, addressTypeList3;
    /**
     * PEP flags currently chosen for the three applicants. init preselects entry 2 of the flag
     * list for each. validationCheck rejects a flag whose id is null or -1. getValueFromValidation
     * sends getPepFlagValuee of each.
     */
    private IamPepFlag iamPepFlag, iamPepFlag_applicant2, iamPepFlag_applicant3;
    /**
     * Most recently built address-type adapter. It is reassigned each time a spinner gets a new
     * one, in setAddressType, onClientHoldingTypeSelected and addAccount.
     */
    private AddressTypeAdapter addressTypeAdapter;
    /**
     * Adapter of the holding-type spinner. checkMinorAccount and setHufTaxStatusData call refresh
     * on it with the rebuilt holding-type list.
     */
    private AccountHoldingTypeAdapter accountHoldingTypeAdapter;
    private CityAddressListAdapter cityAddressListAdapter;
    /**
     * Current state suggestions for the chosen country. onStateSelected reads the picked row from
     * it, so it must be the adapter attached to edt_state.
     */
    private StateListAdapter stateListAdapter;
    private PepFlagAdapter pepFlagAdapter;
    /**
     * PEP flags from the database. The update refill finds a saved flag with indexOf on a new
     * IamPepFlag holding only the flag value, so the match depends on IamPepFlag's equals.
     */
    private ArrayList<IamPepFlag> iamPepFlagArrayList;
    /**
     * Selected holding type. Its code is written to CLIENTHOLDING, and the codes "JO" and "AS"
     * enable the joint-applicant checks and copies.
     */
    private ClientHoldingType clientHoldingType;
    /**
     * Holding types offered in the spinner. Depending on tax_status and the minor state, it is
     * either the list returned by databaseManager or a new list holding only "SI" entries.
     */
    private ArrayList<ClientHoldingType> clientHoldingTypeArrayList;
    private ArrayList<String> gender;
    /**
     * Address-type codes chosen for the three applicants, "1" to "5" from setAddressType. They are
     * written as ADDRTYPE and UBOADDTY only for tax status "03".
     */
    private String add_type = "", add_type_app2 = "", add_type_app3 = "";
    private ArrayList<Country> countryArrayList;
    private ArrayList<State> stateArrayList;
    private ArrayList<City> cityArrayList;
    /**
     * City names for the address spinner. Index 0 is always the cityLabel placeholder.
     * getValueFromValidation reads the name at the spinner's selected position.
     */
    ArrayList<String> mArrayCityList;
    /**
     * countryBirthBean is filled by checkBirthCountry and countryBean by checkAddressCountry, both
     * during validationCheck. getValueFromValidation prefers their names over the raw field text.
     */
    private Country countryBirthBean, countryBean;
    /**
     * Filled by checkAddressState during validation. When its state code is still null,
     * getValueFromValidation looks the code up by the state text instead.
     */
    private State stateBean;
    private boolean isKycVerified_applicant2 = false;
    private boolean isKycVerified_applicant3 = false;
    /**
     * Shared by the minor and nominee-row pickers and applicant two's picker. Once any of them
     * sets a date, later openings preselect that date instead of a day 25 years back.
     */
    private boolean isDateSelected = false;
    private boolean isDateSelected_applicant2 = false;
    /**
     * Used only by applicant three's picker, so that picker keeps its own preselected date.
     */
    private boolean isDateSelected_applicant3 = false;
    /**
     * Result of Utils.onDateSetCheck for the last minor date picked. A false result clears the
     * picked text and shows a red hint.
     */
    private boolean isMinorCheck = true;
    private boolean isMinorCheck_applicant3 = true;
    private AgeListener ageListener;
    /**
     * Each part stays 0 until a date is picked for that applicant.
     * These stay 0 until the first picker opening fills them.
     */
    private int setYear = 0, setMonth = 0, setDay = 0, setYear_applicant3 = 0, setMonth_applicant3 = 0, setDay_applicant3 = 0;
    /**
     * Replaced with a fresh instance on every picker opening, so the allowed range and the default
     * date follow the current day.
     */
    private Calendar calendar;
    private String TAG = getClass().getName();
    /**
     * Every flag starts true, so the header error banner stays up until each field has been
     * validated and its flag cleared.
     * Error flags start true, so a field counts as failing until a validation pass or an edit to
     * that field clears it. Nothing shown sets them back to true.
     */
    private boolean isCOBError = true,
            isCityOBError = true,
            isCountryError = true,
            isStateError = true,
            isCityError = true,
            isPinCodeError = true,
            isAddress1Error = true,
            isNomineeError = true,
            isNomineeRelationshipError = true,
            /**
             * These flags start as true and are cleared when a date is picked while the matching
             * error text is visible.
             * A validation pass clears them too.
             */
            isDOBError2 = true,
            isDOBError3 = true;
    //mobile and email declaration Applicant-1, Applicant-2
    //spinner Email Decalaration
    @BindView(R.id.spinner_email_declaration)
    com.rey.material.widget.Spinner spinner_email_declaration;
    /**
     * Flag ids chosen in the declaration spinners. The un-suffixed pair goes to the second holder
     * and the "1" pair to the third. Each stays "" until a flag is picked or the reply to request
     * 10115 presets one.
     */
    private String email_declaration_status = "";
    @BindView(R.id.spinner_mobile_declaration)
    com.rey.material.widget.Spinner spinner_mobile_declaration;
    @BindView(R.id.spinner_email_declaration_1)
    com.rey.material.widget.Spinner spinner_email_declaration_1;
    private String mobile_declaration_status = "";
    @BindView(R.id.spinner_mobile_declaration_1)
    com.rey.material.widget.Spinner spinner_mobile_declaration_1;
    private String email_declaration_status1 = "";
    private String mobile_declaration_status1 = "";
    /**
     * Both lists are filled from the same reply in the same order. The email spinners use an
     * adapter over list 1 and the mobile spinners one over list 2, so a position means the same
     * flag id in either list.
     */
    List<DeclarationFlagKotlin> declarationFlagsList1 = null, declarationFlagsList2 = null;

    /**
     * Adds one nominee row to llDynamic. The row gets its remove label, a 1–100 share filter, a
     * minor toggle that clears the guardian fields on uncheck, a date picker and a delete handler.
     * onAddNewNomineeClicked calls this and caps the rows at two.
     */
    @SuppressLint("SetTextI18n")
    private void addDynamicView() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dynamic_layout, null);
        llDynamic.addView(view);
        CustomRobotoRegularTextView tvDelete = view.findViewById(R.id.tvDelete);

        // The label is set after addView, so the count already includes this row. The first added
        // row becomes "removeNominee 2", since the fixed form nominee is number one.
        tvDelete.setText(getString(R.string.removeNominee) + " " + (llDynamic.getChildCount() + 1));
        CheckBox checkboxMinor = view.findViewById(R.id.checkboxMinor);
        LinearLayout layoutMinorInfo = view.findViewById(R.id.layoutMinorInfo);
        CustomRobotoRegularTextView edtMinorDob = view.findViewById(R.id.edtMinorDob);
        CustomRobotoRegularEdittextLength edt_guardian_name = view.findViewById(R.id.edtGuardianName);
        CustomRobotoRegularEdittextLength edt_guardian_pan_number = view.findViewById(R.id.edtGuardianPanNumber);
        CustomRobotoRegularEdittextLength edt_nominee_percentage = view.findViewById(R.id.edtNomineePercentage);
        edt_nominee_percentage.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100"), new DecimalDigitsInputFilter(3, 2)});

        checkboxMinor.setOnCheckedChangeListener((buttonView, isChecked) ->
                onMinorCheckedChanged(layoutMinorInfo, edtMinorDob, edt_guardian_name, edt_guardian_pan_number, buttonView, isChecked));

        edtMinorDob.setOnClickListener(v -> onMinorDobClick(edtMinorDob, v));
        tvDelete.setOnClickListener(v -> onDeleteDynamicClick(view, tvDelete, v));
    }

    /**
     * Builds a PanCheck with client code "0", the activity bean's mobile number, the trimmed PAN
     * and the sub-broker id from shared preferences. It serialises the PanCheck with JsonBuilder
     * and sends it through executeJsonObjectRequest_Encrypt. The activity's clientCreationBean
     * must be set, because its mobile number is read first.
     */
    private void callPanCardApi(String pan) {
        PanCheck panCheck = new PanCheck();
        panCheck.setClientCode("0");
        panCheck.setMobileNumber(((AccountCreationActivity) mActivity).clientCreationBean.getMobile());
        panCheck.setPanNumber(pan.trim());
        panCheck.setSubBrokerCode(SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", mActivity));
        String jsonData = new JsonBuilder().configure().build().serialize(panCheck);
        Utility.logError("JSON", jsonData);
        executeJsonObjectRequest_Encrypt(false, 1, ServerUrl.of("https://api.fundhouse.example/api/PanCheck_S"), jsonData, SteptwoAccountCreationFragment.class.getSimpleName(), "PanCheck");

    }

    /**
     * Resolves the address country and state ids by their text, leaving 0 when no name matches. It
     * loads that pair's cities from the database and returns true when one of them equals
     * cityName, ignoring case. Both address fields must be non-empty and both lists loaded, or it
     * returns false.
     */
    private boolean checkAddressCity(String cityName) {
        boolean isCitySelected = false;
        if (edt_country != null && !TextUtils.isEmpty(edt_country.getText().toString()) && countryArrayList.size() > 0
                && edt_state != null && !TextUtils.isEmpty(edt_state.getText().toString()) && stateArrayList.size() > 0) {
            int countryId = 0, stateId = 0;
            for (int i = 0; i < countryArrayList.size(); i++) {
                // Country, state and city are matched by trimmed text, ignoring case, as the
                // country and state checks do.
                if (countryArrayList.get(i).getCountryName().equalsIgnoreCase(edt_country.getText().toString().trim())) {
                    countryId = countryArrayList.get(i).getCountryId();
                    break;
                }
            }
            for (int i = 0; i < stateArrayList.size(); i++) {
                if (stateArrayList.get(i).getStateName().equalsIgnoreCase(edt_state.getText().toString().trim())) {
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
     * Looks the typed address country up by name, ignoring case. On a match it copies code, id and
     * name into countryBean, reloads stateArrayList for that country and rebinds the state
     * suggestions. validationCheck calls it, so a passing check also refreshes the state data.
     */
    private boolean checkAddressCountry(String counName) {
        boolean isCountrySelected = false;
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).getCountryName().equalsIgnoreCase(counName)) {
                countryBean.setCountryCode(countryArrayList.get(i).getCountryCode());
                countryBean.setCountryId(countryArrayList.get(i).getCountryId());
                countryBean.setCountryName(countryArrayList.get(i).getCountryName());
                stateArrayList = databaseManager.getStateList(countryArrayList.get(i).getCountryId());
                resetValueAddressState(countryBean.getCountryId());
                isCountrySelected = true;
                break;
            }
        }
        return isCountrySelected;
    }

    /**
     * Compares the name with stateArrayList ignoring case but without trimming, and copies the
     * matching state's name, id and code into stateBean. It returns false when the list is empty,
     * for example before any country has matched.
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
     * Marks which applicant's PAN the last lookup was started for.
     */
    public enum PanStatus {
        APP_TWO, APP_THREE
    }

    /**
     * Creates the fragment and hands it the two listeners through setters rather than through
     * arguments. The listeners are therefore held only by this instance.
     */
    public static SteptwoAccountCreationFragment getInstance(AgeListener ageListener, CheckApplicantStatus checkApplicantStatus) {
        SteptwoAccountCreationFragment steptwoAccountCreationFragment = new SteptwoAccountCreationFragment();
        steptwoAccountCreationFragment.setStatusCheck(checkApplicantStatus);
        steptwoAccountCreationFragment.setAgeListener(ageListener);
        return steptwoAccountCreationFragment;
    }

    /**
     * Finds the birth country by name, ignoring case, and copies its code, id and name into
     * countryBirthBean. getValueFromValidation later prefers this name over the field text.
     */
    private boolean checkBirthCountry(String countryName) {
        boolean isFound = false;
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).getCountryName().equalsIgnoreCase(countryName)) {
                countryBirthBean.setCountryCode(countryArrayList.get(i).getCountryCode());
                countryBirthBean.setCountryId(countryArrayList.get(i).getCountryId());
                countryBirthBean.setCountryName(countryArrayList.get(i).getCountryName());
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * Rebuilds the holding-type choices. A minor account gets only a locally built "SI" entry with
     * details "Single". Otherwise tax status "03" keeps only the database entries with code "SI",
     * and any other status takes the whole database list. The adapter is then refreshed and the
     * first entry selected.
     */
    private void checkMinorAccount(boolean isSelected) {
        // The list is emptied first so the "SI"-only branches start empty. The last branch
        // replaces the field outright with the database list.
        clientHoldingTypeArrayList.clear();
        if (isSelected) {

            ClientHoldingType clientHoldingType = new ClientHoldingType();
            clientHoldingType.setDetails("Single");
            clientHoldingType.setCode("SI");
            clientHoldingTypeArrayList.add(clientHoldingType);
        } else {

            if (tax_status != null && !tax_status.equals("") && tax_status.equalsIgnoreCase("03")) {

                // The database list is fetched again on each pass. Only entries whose code equals
                // "SI", ignoring case, are copied.
                for (int i = 0; i < databaseManager.getClientHoldingTypeList().size(); i++) {

                    if (databaseManager.getClientHoldingTypeList().get(i).getCode().equalsIgnoreCase("SI")) {

                        ClientHoldingType clientHoldingType = new ClientHoldingType();
                        clientHoldingType.setCode(databaseManager.getClientHoldingTypeList().get(i).getCode());
                        clientHoldingType.setDetails(databaseManager.getClientHoldingTypeList().get(i).getDetails());
                        clientHoldingTypeArrayList.add(clientHoldingType);
                    }
                }

            } else {
                clientHoldingTypeArrayList = databaseManager.getClientHoldingTypeList();
            }
        }
        // Refreshing before setting the selection means position 0 refers to the rebuilt list.
        accountHoldingTypeAdapter.refresh(clientHoldingTypeArrayList);
        if (spinner_account_holding_type != null)
            spinner_account_holding_type.setSelection(0);
    }

    /**
     * Splits the share left over from 100 among the added nominee rows, the last row taking what
     * an uneven split leaves. For example, 40 typed in the main field gives one row 60, or two rows
     * 30 each. Text that is not a whole number makes parseInt throw NumberFormatException.
     */
    private void checkNomineePercentage() {
        if (edt_nominee_percentage != null) {
            if (!TextUtils.isEmpty(edt_nominee_percentage.getText().toString().trim())) {

                String nomineePercentage = edt_nominee_percentage.getText().toString();

                int total = Integer.parseInt(nomineePercentage);
                int sum = 0;
                if (llDynamic.getChildCount() > 0) {
                    for (int i = 0; i < llDynamic.getChildCount(); i++) {
                        View childView = llDynamic.getChildAt(i);
                        CustomRobotoRegularEdittextLength edtNomineePercentage = childView.findViewById(R.id.edtNomineePercentage);
                        // With 35 in the main field and two rows, the first row gets (100-35-0)/2
                        // = 32 and the second gets (100-35-32)/1 = 33. The shares therefore add to
                        // 65 despite integer division.
                        int share = (100 - total - sum) / (llDynamic.getChildCount() - i);
                        sum += share;
                        edtNomineePercentage.setText(String.valueOf(share));
                    }
                }
            }
        }
    }

    // Builds the nominee list from the main form and the dynamically added nominee rows
    private void commonCodeForNominee() {
        // These two values overwrite the "N" flag and empty auth mode that getValueFromValidation
        // sets just before calling this method, so a nominee list is always sent as opted in.
        if (((AccountCreationActivity) mActivity).clientMasterMFD != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setNominationOptFlag("Y");
            ((AccountCreationActivity) mActivity).clientMasterMFD.setNominationAuthMode("O");
        }
        Nominee nominee = new Nominee();

        // Defaults to "N" so the flag is set even when the minor box is not bound.
        nominee.setNomineeMinorFlag("N");
        if (checkbox_minor != null) {
            nominee.setNomineeMinorFlag(checkbox_minor.isChecked() ? "Y" : "N");
        }
        if (edt_nominee_percentage != null) {
            nominee.setNomineeApplicablePercent(edt_nominee_percentage.getText().toString());
        }
        if (edt_nominee_name != null) {
            nominee.setNomineeName(Objects.requireNonNull(edt_nominee_name.getText()).toString());
        }
        if (edt_nominee_relationship != null) {
            nominee.setNomineeRelationship(Objects.requireNonNull(edt_nominee_relationship.getText()).toString());
        } else {
            nominee.setNomineeRelationship("");
        }
        // The date of birth, the guardian PAN and the guardian name are sent only while the minor
        // box is checked. Otherwise the date and PAN become "". The guardian name stays unset only
        // when its view is missing.
        if (edt_minor_dob != null && checkbox_minor != null && checkbox_minor.isChecked()) {
            nominee.setNomineeDOB(Objects.requireNonNull(edt_minor_dob.getText()).toString());
        } else {
            nominee.setNomineeDOB("");
        }
        if (edt_nominee_pan != null) {
            nominee.setNomineePAN(Objects.requireNonNull(edt_nominee_pan.getText()).toString());
        } else {
            nominee.setNomineePAN("");
        }
        if (edt_pan_number != null && checkbox_minor != null && checkbox_minor.isChecked()) {
            nominee.setNomineeGuardianPAN(Objects.requireNonNull(edt_pan_number.getText()).toString());
        } else {
            nominee.setNomineeGuardianPAN("");
        }
        if (edt_guardian_name != null) {
            if (checkbox_minor != null && checkbox_minor.isChecked()) {
                nominee.setNomineeGuardian(Objects.requireNonNull(edt_guardian_name.getText()).toString());
            } else {
                nominee.setNomineeGuardian("");
            }
        }

        // The fixed form nominee is always element 0. Added rows follow in the order they appear
        // in llDynamic.
        List<Nominee> nomineeList = new ArrayList<>();
        nomineeList.add(nominee);

        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            Nominee addedNominee = new Nominee();

            View childView = llDynamic.getChildAt(i);
            CustomRobotoRegularEdittextLength edtNomineeName = childView.findViewById(R.id.edtNomineeName);
            CustomRobotoRegularEdittextLength edtNomineeRelationship = childView.findViewById(R.id.edtNomineeRelationship);
            CustomRobotoRegularEdittextLength edtNomineePan = childView.findViewById(R.id.edtNomineePan);
            CustomRobotoRegularEdittextLength edtNomineePercentage = childView.findViewById(R.id.edtNomineePercentage);
            CheckBox checkboxMinor = childView.findViewById(R.id.checkboxMinor);
            CustomRobotoRegularTextView edt_Minor_dob = childView.findViewById(R.id.edtMinorDob);
            CustomRobotoRegularEdittextLength edt_guardian_name = childView.findViewById(R.id.edtGuardianName);
            CustomRobotoRegularEdittextLength edt_pan_number = childView.findViewById(R.id.edtGuardianPanNumber);

            // For an added row the minor flag stays unset if the row has no checkbox. The fixed
            // nominee instead defaults to "N".
            if (checkboxMinor != null) {
                addedNominee.setNomineeMinorFlag(checkboxMinor.isChecked() ? "Y" : "N");
            }

            if (edtNomineePercentage != null) {
                addedNominee.setNomineeApplicablePercent(Objects.requireNonNull(edtNomineePercentage.getText()).toString());
            }
            if (edtNomineeName != null) {
                addedNominee.setNomineeName(Objects.requireNonNull(edtNomineeName.getText()).toString());
            }
            if (edtNomineeRelationship != null) {
                addedNominee.setNomineeRelationship(Objects.requireNonNull(edtNomineeRelationship.getText()).toString());
            } else {
                addedNominee.setNomineeRelationship("");
            }
            if (edt_Minor_dob != null && checkboxMinor != null && checkboxMinor.isChecked()) {
                addedNominee.setNomineeDOB(Objects.requireNonNull(edt_Minor_dob.getText()).toString());
            } else {
                addedNominee.setNomineeDOB("");
            }
            // Unlike the fixed nominee, a row copies its guardian PAN whether or not its minor box
            // is checked. Unchecking the row's box empties that field, so it is then sent as "".
            if (edt_pan_number != null) {
                addedNominee.setNomineeGuardianPAN(Objects.requireNonNull(edt_pan_number.getText()).toString());
            } else {
                addedNominee.setNomineeGuardianPAN("");
            }
            if (edtNomineePan != null) {
                addedNominee.setNomineePAN(Objects.requireNonNull(edtNomineePan.getText()).toString());
            } else {
                addedNominee.setNomineePAN("");
            }
            if (edt_guardian_name != null) {
                if (checkboxMinor != null && checkboxMinor.isChecked()) {
                    addedNominee.setNomineeGuardian(Objects.requireNonNull(edt_guardian_name.getText()).toString());
                } else {
                    addedNominee.setNomineeGuardian("");
                }
            }
            nomineeList.add(addedNominee);
        }
        Log.e("check_array_data", nomineeList.size() + "_");
        // requireNonNull throws NullPointerException when the activity has no clientMasterMFD,
        // whereas the flag writes at the top of this method skip that case.
        Objects.requireNonNull(((AccountCreationActivity) mActivity).clientMasterMFD).setNominee(nomineeList);
    }

    /**
     * Removes a nominee row, shows the add button again and renumbers the remaining labels from 2.
     * With rows labelled 2 and 3, deleting the first leaves one row labelled 2.
     */
    @SuppressLint("SetTextI18n")
    private void deleteDynamicView(View view, CustomRobotoRegularTextView tvDelete) {
        // The count is taken before removal. Since at most two rows exist, any delete leaves room
        // for another, so the add button is made visible.
        if (llDynamic.getChildCount() <= 2) {
            tvAddNewNominee.setVisibility(View.VISIBLE);
        }
        llDynamic.removeView(view);
        tvDelete.setText(getResources().getString(R.string.removeNominee) + " " + llDynamic.getChildCount());
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            View childView = llDynamic.getChildAt(i);
            tvDelete = childView.findViewById(R.id.tvDelete);
            tvDelete.setText(getResources().getString(R.string.removeNominee) + " " + (i + 2));
        }
    }

    /**
     * Requests the city list by posting the JSON {"StateCode": "", "Type": "bycity"} with the
     * stored token. The reply comes back to onResponse with request code 10149, where it becomes
     * the city-of-birth suggestions and the list validationCheck compares against. A failure
     * building the body is only printed.
     */
    private void getCityData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StateCode", "");
            jsonObject.put("Type", "bycity");
            RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
            new ApiClient().apiRequest(ApiClient.getClient().getCity(body, SharedPrefrenceDataMethods.getToken(requireActivity())), this,
                    10149, mActivity, StepOneAccountCreationFragment.class.getSimpleName(),
                    null, "GET_DECLARATION_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the declaration flags with request code 10115 and does nothing when no network is
     * available. onActivityCreated passes the stored token as the argument. The reply fills the
     * four declaration spinners in onResponse.
     */
    private void getFlagdropdown(String decalarationlist) {
        if (Common.isNetworkAvailable(mActivity)) {
            new ApiClient().apiRequest(ApiClient.getClient().getFlagdropdown(decalarationlist), this,
                    10115, mActivity, StepOneAccountCreationFragment.class.getSimpleName(),
                    null, "GET_DECLARATION_LIST");

        }
    }

    /**
     * Hides the header banner once every error flag for the current tax status is false. It never
     * shows the banner. For "03" the two date-of-birth flags count and the nominee flags do not;
     * for any other status it is the reverse. Example: with "03", every flag cleared except
     * isDOBError3 leaves the banner up.
     */
    private void handleHeaderError() {
        if (tax_status.equalsIgnoreCase("03")) {
            if (!(isCOBError || isCityOBError || isCountryError || isStateError || isCityError || isPinCodeError || isAddress1Error || isDOBError2 || isDOBError3)) {
                if (tvErrorMessage != null && tvErrorMessage.getVisibility() == View.VISIBLE)
                    tvErrorMessage.setVisibility(View.GONE);
            }
        } else {
            if (!(isCOBError || isCityOBError || isNomineeError || isNomineeRelationshipError || isCountryError || isStateError || isCityError || isPinCodeError || isAddress1Error)) {
                if (tvErrorMessage != null && tvErrorMessage.getVisibility() == View.VISIBLE)
                    tvErrorMessage.setVisibility(View.GONE);
            }
        }
    }

    
    /**
     * Sets up the page once the views are bound and databaseManager is set. It creates the beans
     * and lists, builds the holding-type and PEP adapters with their preselections, and wires
     * gender, nominee, PAN and declaration listeners. It replays a tax status that arrived before
     * the view. onActivityCreated calls it before setUpAutoCompleteTextView and before the update
     * refill.
     */
    private void init(View view) {

        // The minor section starts hidden. setSelected changes only the drawn state; the checked
        // state that the rest of the class reads is left as is.
        layout_minor_info.setVisibility(View.GONE);
        checkbox_minor.setSelected(false);

        // The city request starts here, so its reply can replace whatever adapter the
        // city-of-birth field receives later in the same setup.
        getCityData();

        // With upper case forced and a ten-character cap, the PAN watchers start a lookup exactly
        // when the tenth character is typed.
        edt_aaplicant_two_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        edt_aaplicant_three_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        edt_aaplicant_two_pekrn_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        edt_aaplicant_three_pekrn_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});

        if (edt_addres_1 != null) edt_addres_1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        if (edt_addres_2 != null) edt_addres_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        if (edt_addres_3 != null) edt_addres_3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        // Fresh empty beans, so the getters read later stay null until validation copies a matched
        // country or state into them.
        countryBean = new Country();
        countryBirthBean = new Country();
        stateBean = new State();
        cityBean = new City();
        clientHoldingType = new ClientHoldingType();
        iamPepFlag = new IamPepFlag();
        iamPepFlag_applicant2 = new IamPepFlag();
        iamPepFlag_applicant3 = new IamPepFlag();

        stateArrayList = new ArrayList<>();
        countryArrayList = new ArrayList<>();
        cityArrayList = new ArrayList<>();
        iamPepFlagArrayList = new ArrayList<>();
        clientHoldingTypeArrayList = new ArrayList<>();


        // For tax status "03" only holding types with code "SI" are offered. Otherwise the spinner
        // shows every database entry.
        if (tax_status != null && !tax_status.equals("") && tax_status.equalsIgnoreCase("03")) {
            for (int i = 0; i < databaseManager.getClientHoldingTypeList().size(); i++) {
                if (databaseManager.getClientHoldingTypeList().get(i).getCode().equalsIgnoreCase("SI")) {
                    ClientHoldingType type = new ClientHoldingType();
                    type.setCode(databaseManager.getClientHoldingTypeList().get(i).getCode());
                    type.setDetails(databaseManager.getClientHoldingTypeList().get(i).getDetails());
                    clientHoldingTypeArrayList.add(type);
                }
            }

        } else
            clientHoldingTypeArrayList = databaseManager.getClientHoldingTypeList();

        countryArrayList = databaseManager.getCountryList();
        iamPepFlagArrayList = databaseManager.getPEPflagList();

        // Entry 2 is the default PEP flag for all three applicants, but only when the list has
        // more than two entries. Otherwise the flags stay as the empty beans created above.
        if (iamPepFlagArrayList != null && iamPepFlagArrayList.size() > 2) {
            iamPepFlag = iamPepFlagArrayList.get(2);
            if (spinner_i_am != null) spinner_i_am.setSelection(2);

            iamPepFlag_applicant2 = iamPepFlagArrayList.get(2);
            if (spinner_i_am_applicant2 != null) spinner_i_am_applicant2.setSelection(2);

            iamPepFlag_applicant3 = iamPepFlagArrayList.get(2);
            if (spinner_i_am_applicant3 != null) spinner_i_am_applicant3.setSelection(2);
        }

        accountHoldingTypeAdapter = new AccountHoldingTypeAdapter(mActivity, clientHoldingTypeArrayList);
        if (spinner_account_holding_type != null) spinner_account_holding_type.setAdapter(accountHoldingTypeAdapter);

        // Finds the first holding type whose details contain "Single". If none does, i ends equal
        // to the list size. For example, [Single, Joint] gives 0 and [Joint, Single] gives 1.
        int i = 0;
        while (i < clientHoldingTypeArrayList.size() && !clientHoldingTypeArrayList.get(i).getDetails().contains("Single")) {
            i++;
        }
        if (spinner_account_holding_type != null)
            spinner_account_holding_type.setSelection(i);

        // The bean starts as the first entry, whatever position the search above found.
        // onClientHoldingTypeSelected replaces it whenever a selection event arrives.
        if (clientHoldingTypeArrayList.size() > 0)
            clientHoldingType = clientHoldingTypeArrayList.get(0);


        // One adapter feeds all three PEP spinners, so each selection handler indexes the same
        // iamPepFlagArrayList.
        pepFlagAdapter = new PepFlagAdapter(mActivity, iamPepFlagArrayList);
        if (spinner_i_am != null) spinner_i_am.setAdapter(pepFlagAdapter);
        if (spinner_i_am_applicant2 != null) spinner_i_am_applicant2.setAdapter(pepFlagAdapter);
        if (spinner_i_am_applicant3 != null) spinner_i_am_applicant3.setAdapter(pepFlagAdapter);



        spinner_i_am.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onIamPepFlagSelected(adapterView, selectedView, selectedPosition, l));
        spinner_i_am_applicant2.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onIamPepFlagApplicant2Selected(adapterView, selectedView, selectedPosition, l));
        spinner_i_am_applicant3.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onIamPepFlagApplicant3Selected(adapterView, selectedView, selectedPosition, l));
        spinner_account_holding_type.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onClientHoldingTypeSelected(adapterView, selectedView, selectedPosition, l));

        // The gender listeners keep the two boxes exclusive. The nominee container and add button
        // are looked up inside the female block.
        if (checkbox_male != null) {
            checkbox_male.setOnCheckedChangeListener((buttonView, isChecked) -> onMaleCheckedChanged(buttonView, isChecked));
        }

        if (checkbox_female != null) {
            checkbox_female.setOnCheckedChangeListener((buttonView, isChecked) -> onFemaleCheckedChanged(buttonView, isChecked));



            // Dynamic View Add To Nominee
            llDynamic = view.findViewById(R.id.llDynamic);
            tvAddNewNominee = view.findViewById(R.id.tvAddNewNominee);
            tvAddNewNominee.setOnClickListener(v -> onAddNewNomineeClicked(v));
        }

        // Skips the lookup while the field carries a tag, which setAccountUpdationData sets while
        // writing saved PANs. Otherwise a ten-character PAN with network available records APP_TWO
        // in panStatus and calls callPanCardApi.
        edt_aaplicant_two_pan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (edt_aaplicant_two_pan_number.getTag() == null) {
                    String code = Objects.requireNonNull(edt_aaplicant_two_pan_number.getText()).toString();
                    if (code.length() == 10 && code.length() > 0 && Common.isNetworkAvailable(mActivity)) {
                        panStatus = PanStatus.APP_TWO;
                        callPanCardApi(code);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Any text of one to ten characters gets the incorrect icon and an empty field loses
            // its icon. onTextChanged runs before afterTextChanged, so the icon is reset before a
            // lookup starts, and only onSuccessResponse can set the correct icon.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String code = Objects.requireNonNull(edt_aaplicant_two_pan_number.getText()).toString();
                if (code != null && code.length() <= 10 && code.length() > 0) {
                    edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_incorrect, 0);
                } else {
                    edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });
        // Applicant three's copy of the PAN watcher. It records APP_THREE in panStatus before its
        // lookup.
        edt_aaplicant_three_pan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (edt_aaplicant_three_pan_number.getTag() == null) {
                    String code = Objects.requireNonNull(edt_aaplicant_three_pan_number.getText()).toString();
                    if (code.length() == 10 && code.length() > 0 && Common.isNetworkAvailable(mActivity)) {
                        panStatus = PanStatus.APP_THREE;
                        callPanCardApi(code);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String code = Objects.requireNonNull(edt_aaplicant_three_pan_number.getText()).toString();
                if (code != null && code.length() <= 10 && code.length() > 0) {
                    edt_aaplicant_three_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_incorrect, 0);
                } else {
                    edt_aaplicant_three_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        // The draft button saves through the activity without running validationCheck.
        tvBtnDraft = view.findViewById(R.id.tvBtnDraft);
        tvBtnDraft.setOnClickListener(v -> onSaveAsDraftClicked(v));

        // Runs after the holding-type list and adapters are built, and only when taxStatusBeforeView is 1.
        if (taxStatusBeforeView == 1) {
            setHufTaxStatusData(tax_status);
        }

        // These handlers ignore selections until the reply to request 10115 has filled the
        // declaration lists.
        spinner_email_declaration.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onEmailDeclarationSelected(adapterView, selectedView, selectedPosition, l));
        spinner_email_declaration_1.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onEmailDeclaration1Selected(adapterView, selectedView, selectedPosition, l));
        spinner_mobile_declaration.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onMobileDeclarationSelected(adapterView, selectedView, selectedPosition, l));
        spinner_mobile_declaration_1.setOnItemSelectedListener((adapterView, selectedView, selectedPosition, l) -> onMobileDeclaration1Selected(adapterView, selectedView, selectedPosition, l));

    }

    private void onDynamicViewDelete(View runningView, CustomRobotoRegularTextView tag, View it) {
        deleteDynamicView(runningView, tag);
    }

    /**
     * Stores the address-type code at the chosen position for applicant three. addAccount installs
     * this handler when it reveals the third applicant.
     */
    private void selectAddressTypeApplicant3(com.rey.material.widget.Spinner spinner, View view, int position, long l) {
        add_type_app3 = addressTypeList3.get(position).getType();
    }

    private static void onMinorCheckChanged(LinearLayout layout, CustomRobotoRegularTextView tv, CustomRobotoRegularEdittextLength etPan, CustomRobotoRegularEdittextLength etPEKRN, CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.checkboxMinor) {
            buttonView.setSelected(isChecked);
            if (isChecked) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
                if (tv != null) tv.setText("");
                if (etPan != null) etPan.setText("");
                if (etPEKRN != null) etPEKRN.setText("");
            }
        }
    }

    private void onDateSelected(CustomRobotoRegularTextView dobMinor, CalendarDatePickerDialogFragment dialog, int year, int month, int day) {
        isDateSelected = true;
        String strDay = day<10 ? ("0"+day) : (day+"");
        int mMonth = month+1;
        String strMonth = mMonth<10 ? ("0"+mMonth) : (mMonth+"");
        String formattedDate = strDay + "/" + strMonth+ "/" + year ;
        dobMinor.setText(formattedDate);
        setYear=year;setMonth=month;setDay=day;
        //Check for minor
        isMinorCheck = Utils.onDateSetCheck(year, month, day);
        Utils.showLog("SelectedDate_", dobMinor.getText().toString() + "   isMinor:- " + isMinorCheck, "", "");
        if (isMinorCheck) {
            Utils.showLog("isMinorCheck", "isMinor:- 18+: " + isMinorCheck, "", "");
        } else {
            Utils.showLog("isMinorCheck", "isMinor:- 18-: " + isMinorCheck, "", "");
            dobMinor.setText("");
            dobMinor.setHint("Selected person is not Minor");
            dobMinor.setHintTextColor(getResources().getColor(R.color.colorRedOne));
        }
    }


    private void showDatePicker(CustomRobotoRegularTextView dateView, View view) {
        calendar = Calendar.getInstance(); // update new instance

        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_minor_dob).getWindowToken(), 0);

        // selectable range: from 100 years ago up to today
        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate ;
        maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // preselect 25 years back until a date has been chosen
        if (!isDateSelected) {
            setYear = calendar.get(Calendar.YEAR) - 25;
            setMonth = calendar.get(Calendar.MONTH);
            setDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Utils.showLog("calenderInitDate", setDay + "/" + setMonth + "/" + setYear, "", "");


        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) ->
                        onMinorDateSet(dateView, dialog, year, monthOfYear, dayOfMonth))
                .setPreselectedDate(setYear, setMonth, setDay)
                .setDateRange(minDate, maxDate)
                .setDoneText("Okay")
                .setCancelText("Cancel");
        cdp.show(mActivity.getSupportFragmentManager(), DATEPICKER_TAG);
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);
    }

    /**
     * A spinner position maps straight to iamPepFlagArrayList because all three PEP spinners use
     * the adapter built over that list.
     */
    private void onIamPepFlagSelected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        iamPepFlag = iamPepFlagArrayList.get(position);
    }

    private void onIamPepFlagApplicant2Selected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        iamPepFlag_applicant2 = iamPepFlagArrayList.get(position);
    }

    private void onIamPepFlagApplicant3Selected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        iamPepFlag_applicant3 = iamPepFlagArrayList.get(position);
    }

    /**
     * Reacts to a holding-type choice. The code is written to clientMasterMFD at once. "JO" or
     * "AS" opens the second applicant. Any other code hides both applicants, clears their fields
     * and status flags, and shows or hides the nominee block according to tax_status.
     */
    private void onClientHoldingTypeSelected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        this.clientHoldingType = clientHoldingTypeArrayList.get(position);
        Utils.showLog("clientHoldingType", " --> " + this.clientHoldingType);
        if (((AccountCreationActivity) mActivity).clientMasterMFD != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTHOLDING(this.clientHoldingType.getCode());
        }
        // Joint holding shows applicant two and its PEP row, hides the nominee title, tells the
        // listener, and highlights applicant two's PAN tab.
        if (clientHoldingType.getCode().equalsIgnoreCase("JO") || clientHoldingType.getCode().equalsIgnoreCase("AS")) {
            if (layout_applicant_2 != null) {
                layout_applicant_2.setVisibility(View.VISIBLE);
            }
            if (tv_nominee_title != null) {
                tv_nominee_title.setVisibility(View.GONE);
            }
            if (ll_i_am_appllicant2 != null) {
                ll_i_am_appllicant2.setVisibility(View.VISIBLE);
            }
            if (checkApplicantStatus != null) {
                checkApplicantStatus.onStatusChangeApplicant2(true);
            }
            AccountCreationActivity.setTabHighLight(getContext(), tab1Pan, tab1Pekrn, edt_aaplicant_two_pan_number, edt_aaplicant_two_pekrn_number, true);

            // Applicant two gets its own adapter over addressTypeList2 and defaults to its first
            // type. That list exists only after setAddressType has run.
            addressTypeAdapter = new AddressTypeAdapter(mActivity, addressTypeList2);
            spinner_add_type_applicant2.setAdapter(addressTypeAdapter);
            if (addressTypeList2!=null && addressTypeList2.size()>0){
                add_type_app2 = addressTypeList2.get(0).getType();
            }
            spinner_add_type_applicant2.setOnItemSelectedListener(new com.rey.material.widget.Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
                    if (addressTypeList2!=null && addressTypeList2.size()>0) {
                        add_type_app2 = addressTypeList2.get(position).getType();
                    }
                }
            });
        } else {
            // Tax statuses "02" and "03" hide the nominee block and empty its fields.
            // getValueFromValidation then sends an empty nominee list for these statuses.
            if (tax_status.equalsIgnoreCase("02") || tax_status.equalsIgnoreCase("03")) {
                ll_nominee.setVisibility(View.GONE);
                if (tv_nominee_title != null) {
                    tv_nominee_title.setVisibility(View.GONE);
                }
                if (edt_nominee_name != null) {
                    if (tlNomineeName != null) {
                        tlNomineeName.setVisibility(View.GONE);
                    }
                    edt_nominee_name.setText("");
                }
                if (edt_nominee_relationship != null) {
                    if (tlNomineeRelationship != null) {
                        tlNomineeRelationship.setVisibility(View.GONE);
                    }
                    edt_nominee_relationship.setText("");
                }
                if (checkbox_minor != null) {
                    // The minor choice is the box's checked state, and it is reset on every
                    // holding-type change.
                    checkbox_minor.setChecked(false);
                    checkbox_minor.setVisibility(View.GONE);
                }
                if (layout_minor_info != null) {
                    layout_minor_info.setVisibility(View.GONE);
                }
                if (edt_minor_dob != null) {
                    edt_minor_dob.setText("");
                }
                if (edt_guardian_name != null) {
                    edt_guardian_name.setText("");
                }
                if (edt_pan_number != null) {
                    edt_pan_number.setText("");
                }
            } else {
                // Other statuses show the nominee fields again with the minor box unchecked.
                // Unchecking it through onMinorCBChecked also clears the guardian details.
                ll_nominee.setVisibility(View.VISIBLE);
                if (tv_nominee_title != null) {
                    tv_nominee_title.setVisibility(View.VISIBLE);
                }
                if (tlNomineeName != null) {
                    tlNomineeName.setVisibility(View.VISIBLE);
                }
                if (tlNomineeRelationship != null) {
                    tlNomineeRelationship.setVisibility(View.VISIBLE);
                }
                if (checkbox_minor != null) {
                    checkbox_minor.setChecked(false);
                    checkbox_minor.setVisibility(View.VISIBLE);
                }
            }
            if (layout_applicant_2 != null) {
                layout_applicant_2.setVisibility(View.GONE);
            }
            if (layout_applicant_3 != null) {
                layout_applicant_3.setVisibility(View.GONE);
            }
            if (ll_i_am_appllicant2 != null) {
                ll_i_am_appllicant2.setVisibility(View.GONE);
            }
            if (ll_i_am_appllicant3 != null) {
                ll_i_am_appllicant3.setVisibility(View.GONE);
            }
            // The status flags and listener calls are reset before the fields are emptied, so the
            // listener never sees applicants that are about to be cleared.
            checkApplicant2status = false;
            checkApplicant3status = false;
            if (checkApplicantStatus != null) {
                checkApplicantStatus.onStatusChangeApplicant2(false);
            }
            if (checkApplicantStatus != null) {
                checkApplicantStatus.onStatusChangeApplicant3(false);
            }
            if (edt_applicant_two_name != null) {
                edt_applicant_two_name.setText("");
            }
            // These PAN fields are cleared without a tag. The watcher sees empty text, so no
            // lookup starts and the icon is removed.
            edt_aaplicant_two_pan_number.setText("");
            edt_aaplicant_two_pekrn_number.setText("");
            edt_dob_applicant2.setText("");
            if (edt_applicant_three_name != null) {
                edt_applicant_three_name.setText("");
            }
            edt_aaplicant_three_pan_number.setText("");
            edt_aaplicant_three_pekrn_number.setText("");
            edt_dob_applicant3.setText("");
        }
    }

    /**
     * Gender is carried by the checked state: checking one box unchecks the other. The selected
     * flags follow: unchecking male marks female selected.
     */
    private void onMaleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkbox_male.setSelected(true);
            if (checkbox_female != null) {
                checkbox_female.setSelected(false);
            }
        } else {
            checkbox_male.setSelected(false);
            if (checkbox_female != null) {
                checkbox_female.setSelected(true);
            }
        }

        // Unchecking female fires onFemaleCheckedChanged(false), which marks female unselected and
        // male selected. The selected states therefore stay consistent with the male box just
        // checked.
        if (isChecked && checkbox_female != null) {
            checkbox_female.setChecked(false);
        }
    }

    /**
     * Mirror of the male handler. Checking female unchecks male, and male's listener then sets
     * male unselected and female selected, which matches the state set here.
     */
    private void onFemaleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkbox_female.setSelected(true);
            checkbox_male.setSelected(false);
        } else {
            checkbox_female.setSelected(false);
            checkbox_male.setSelected(true);
        }

        if (isChecked) checkbox_male.setChecked(false);
    }

    // at most two dynamic nominee views; the add button hides once the second is added
    private void onAddNewNomineeClicked(View view) {
        if (llDynamic.getChildCount() < 2) {
            // The button is hidden when the second row is about to be added. Together with the
            // fixed form nominee, that allows three nominees at most.
            if (llDynamic.getChildCount() == 1) {
                tvAddNewNominee.setVisibility(View.GONE);
            }
            addDynamicView();
        }
    }

    /**
     * Saves the client as a draft through the activity. validationCheckForDraft returns true for
     * this page, so no fields are checked first.
     */
    private void onSaveAsDraftClicked(View view) {
        ((AccountCreationActivity) mActivity).saveClientAsDraft();
    }

    /**
     * Stores the flag id at the chosen position for the second holder's email. Until the lists
     * exist the status keeps its earlier value.
     */
    private void onEmailDeclarationSelected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList1 != null && declarationFlagsList1.size() > 0) {
            email_declaration_status = declarationFlagsList1.get(position).getFlagId();
            Utils.showLog("email_declaration_status", "--->" + email_declaration_status);
        }
    }

    private void onEmailDeclaration1Selected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList2 != null && declarationFlagsList2.size() > 0) {
            email_declaration_status1 = declarationFlagsList2.get(position).getFlagId();
            Utils.showLog("email_declaration_status1", "--->" + email_declaration_status1);
        }
    }

    /**
     * Stores the chosen flag id for the second holder's mobile. The mobile spinners are backed by
     * list 2, but list 1 holds the same flags in the same order, so the position gives the same
     * id.
     */
    private void onMobileDeclarationSelected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList1 != null && declarationFlagsList1.size() > 0) {
            mobile_declaration_status = declarationFlagsList1.get(position).getFlagId();
            Utils.showLog("mobile_declaration_status", "--->" + mobile_declaration_status);
        }
    }

    private void onMobileDeclaration1Selected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList2 != null && declarationFlagsList2.size() > 0) {
            mobile_declaration_status1 = declarationFlagsList2.get(position).getFlagId();
            Utils.showLog("mobile_declaration_status1", "--->" + mobile_declaration_status1);
        }
    }

    /**
     * Selects the spinner entry equal to the given type, relying on ClientHoldingType's equals. A
     * missing or empty code selects position 0, and indexOf gives -1 when no entry is equal.
     */
    private void selectAccountHoldingType(ClientHoldingType type) {
        if (type.getCode() != null && !TextUtils.isEmpty(type.getCode())) {
            spinner_account_holding_type.setSelection(clientHoldingTypeArrayList.indexOf(type));
        } else {
            spinner_account_holding_type.setSelection(0);
        }
    }


    // Item click on the country-of-birth dropdown.
    private void onCountryOfBirthSelected(CountryListAdapter countryListAdapter, AdapterView adapterView, View itemView,
            int i, long id) {
            // The adapter's item is a cursor row. A stored country of "IN" is shown with the india
            // string resource, and any other value as it is stored.
            Cursor cursor = (Cursor) countryListAdapter.getItem(i);
            if (cursor.getString(cursor.getColumnIndex("Country")).equalsIgnoreCase("IN"))
                edt_place_country_birth.setText(getString(R.string.india));
            else edt_place_country_birth.setText(cursor.getString(cursor.getColumnIndex("Country")));
            if (edt_place_country_birth.getText() != null)
                edt_place_country_birth.setSelection(edt_place_country_birth.getText().toString().trim().length());
            // The birth-city adapters are rebuilt for the picked country, and the old city of
            // birth is cleared because it may belong to another country.
            resetValuesBirthCity(cursor.getInt(cursor.getColumnIndex("Country_Id")));
            if (edt_city_of_birth != null)
                edt_city_of_birth.setText("");
            
    }

    // Matches manually typed country of birth when the field loses focus.
    private void onCountryOfBirthFocusChanged(View view, boolean b) {
            try {
                if (!b) {
                    Cursor cursor_countryBirth = databaseManager.readManualTypeCountryfromDb(Objects.requireNonNull(edt_place_country_birth.getText()).toString());
                    if (!cursor_countryBirth.isClosed() && cursor_countryBirth.getCount() > 0) {
                        if (cursor_countryBirth.getString(cursor_countryBirth.getColumnIndex("Country")).equalsIgnoreCase("IN"))
                            edt_place_country_birth.setText(getString(R.string.india));
                        else
                            edt_place_country_birth.setText(cursor_countryBirth.getString(cursor_countryBirth.getColumnIndex("Country")));
                        resetValuesBirthCity(cursor_countryBirth.getInt(cursor_countryBirth.getColumnIndex("Country_Id")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }

    // Item click on the residential-country dropdown.
    private void onResidentialCountrySelected(CountryListAdapter countryListAdapter, AdapterView adapterView,
            View itemView, int i, long id) {
            // Writes the country name into the field and keeps the trimmed country code in
            // tax_res1 for the tax-residence and birth-country values sent for status "03".
            Cursor cursor = (Cursor) countryListAdapter.getItem(i);
            edt_place_residential_country.setText(cursor.getString(cursor.getColumnIndex("Country")));
            tax_res1 = cursor.getString(cursor.getColumnIndex("Country_Code")).trim();
            if (edt_place_residential_country.getText() != null)
                edt_place_residential_country.setSelection(edt_place_residential_country.getText().toString().trim().length());

            // Picking a residential country clears isCOBError, the same flag the birth-country
            // field uses, and then rechecks the header banner.
            if (tvResidentialCountryError != null) {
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
            // Copies the picked city name into applicant two's field and moves the caret to the
            // end.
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
            // Fills the country text and rebuilds the state suggestions for its id. It then
            // empties the state and resets the city spinner to its placeholder, since both
            // depended on the old country.
            Cursor cursor = (Cursor) countryListAdapter.getItem(i);
            edt_country.setText(cursor.getString(cursor.getColumnIndex("Country")));
            edt_country.setSelection(Objects.requireNonNull(edt_country.getText()).toString().trim().length());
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
            // Writes the picked state name. It then finds the current country by name, ignoring
            // case, and rebuilds the city adapter and spinner for that country and state id. A
            // placeholder adapter is installed only when no city list has ever been built.
            Cursor cursor = (Cursor) stateListAdapter.getItem(i);
            edt_state.setText(cursor.getString(cursor.getColumnIndex("State_Name")));
            edt_state.setSelection(cursor.getString(cursor.getColumnIndex("State_Name")).trim().length());
            for (int index = 0; index < countryArrayList.size(); index++) {
                if (countryArrayList.get(index).getCountryName().equalsIgnoreCase(Objects.requireNonNull(edt_country.getText()).toString())) {
                    resetValueAddressCity(countryArrayList.get(index).getCountryId(), cursor.getInt(cursor.getColumnIndex("State_Id")));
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
                    for (int index = 0; index < countryArrayList.size(); index++) {
                        if (countryArrayList.size() > 0 && countryArrayList.get(index).getCountryName().equalsIgnoreCase(Objects.requireNonNull(edt_country.getText()).toString())) {
                            if (!TextUtils.isEmpty(Objects.requireNonNull(edt_state.getText()).toString())) {
                                Cursor cursor_state = databaseManager.readManualTypeCityfromDb(Objects.requireNonNull(edt_state.getText()).toString(), countryArrayList.get(index).getCountryId());
                                if (!cursor_state.isClosed() && cursor_state.getCount() > 0) {
                                    edt_state.setText(cursor_state.getString(cursor_state.getColumnIndex("State_Name")));
                                    resetValueAddressCity(countryArrayList.get(index).getCountryId(), cursor_state.getInt(cursor_state.getColumnIndex("State_Id")));
                                    break;
                                }
                            }
                            continue;
                        }
                        if (countryArrayList.size() > 0)
                            resetValueAddressCity(countryArrayList.get(index).getCountryId(), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }

    /**
     * Delete handler for a nominee row. It passes the row and its label to deleteDynamicView, and
     * the clicked view is not used.
     */
    private void onDeleteDynamicClick(View linearLayout, CustomRobotoRegularTextView customRobotoRegularTextView,
            View clickedView) {
            deleteDynamicView(linearLayout, customRobotoRegularTextView);
        
    }

    // Shows the minor section when checked; hides and clears it otherwise.
    private static void onMinorCheckedChanged(LinearLayout linearLayout_minor_section,
            CustomRobotoRegularTextView textview_minor_dob, CustomRobotoRegularEdittextLength guardianNameField,
            CustomRobotoRegularEdittextLength guardianPanField, CompoundButton minorCheckbox, boolean isChecked) {
            // The id check limits this handler to the row checkboxes with id checkboxMinor. It
            // mirrors the checked state into the selected state.
            if (minorCheckbox.getId() == R.id.checkboxMinor) {
                minorCheckbox.setSelected(isChecked);
                if (isChecked) {
                    linearLayout_minor_section.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking hides the section and clears the date, guardian name and guardian
                    // PAN, so hidden fields keep no values.
                    linearLayout_minor_section.setVisibility(View.GONE);
                    if (textview_minor_dob != null)
                        textview_minor_dob.setText("");
                    if (guardianNameField != null)
                        guardianNameField.setText("");
                    if (guardianPanField != null)
                        guardianPanField.setText("");
                }
            }
        
    }

    // Writes the picked date as dd/MM/yyyy and rejects a date that is not a minor's.
    private void onMinorDateSet(CustomRobotoRegularTextView textview_minor_dob,
            CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
            // Example: day 7 in month index 0 of 2015 is written as "07/01/2015", since the
            // picker's month is zero-based and is shifted by one here.
            isDateSelected = true;
            String strDay = "", strMonth = "";
            if (dayOfMonth < 10)
                strDay = "0" + dayOfMonth;
            else strDay = "" + dayOfMonth;

            if ((monthOfYear + 1) < 10)
                strMonth = "0" + (monthOfYear + 1);
            else strMonth = "" + (monthOfYear + 1);

            textview_minor_dob.setText(strDay + "/" + strMonth + "/" + year);
            // These fields are shared with the main minor picker and applicant two's picker, so
            // the next of those pickers opens on this date.
            setYear = year;
            setMonth = monthOfYear;
            setDay = dayOfMonth;

            // A false result from Utils.onDateSetCheck empties the text and shows a red hint, so
            // an empty row date is what validation later sees.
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
            calendar = Calendar.getInstance();
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_minor_dob).getWindowToken(), 0);
            MonthAdapter.CalendarDay minDateRange = null;
            MonthAdapter.CalendarDay maxDateRange = null;

            minDateRange = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            maxDateRange = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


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

            calendarDatePickerDialogFragment.show(mActivity.getSupportFragmentManager(), DATEPICKER_TAG);
            calendarDatePickerDialogFragment.setThemeCustom(R.style.MyCustomBetterPickerTheme);
        
    }

    // Rebuilds the city adapter and, when both codes are set, the city spinner.
    private void resetValueAddressCity(int countryCode, int stateCode) {
        // A state code of 0 still rebuilds the suggestion adapter but leaves the city spinner and
        // mArrayCityList untouched.
        Cursor cursor = databaseManager.readCityAccordingToStateCodefromDb(null, countryCode, stateCode);
        cityAddressListAdapter = new CityAddressListAdapter(mActivity, cursor, countryCode, stateCode);

        if (countryCode != 0 && stateCode != 0) {
            Cursor cursor_city = databaseManager.readCityAccordingToStateCountry(countryCode, stateCode);
            // The list starts with the placeholder, so spinner position i maps to city i-1 of the
            // cursor. The loop reads from the cursor's current position without moving it first,
            // so the cursor must come back on its first row.
            mArrayCityList = new ArrayList<>();
            mArrayCityList.add(getString(R.string.cityLabel));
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

    /**
     * Replaces the state suggestions with those of the given country. Country 0 is used when the
     * country field is emptied.
     */
    private void resetValueAddressState(int code) {
        Cursor cursor = databaseManager.readStatefromDb(null, code);
        stateListAdapter = new StateListAdapter(mActivity, cursor, code);
        if (edt_state != null) {
            edt_state.setAdapter(stateListAdapter);
        }
    }

    /**
     * Builds the three birth-city adapters over one cursor for the given country, and attaches
     * each one only to a field that exists.
     */
    private void resetValuesBirthCity(int countryCode) {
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

    // Fills the form with the client's saved details: birth place, gender, address, nominee,
    // holding type, joint applicants and PAN status.
    private void setAccountUpdationData(ClientCreationBean clientCreationBean) {
        // The whole refill runs inside one try. The first exception stops the remaining steps, is
        // only printed, and leaves the later fields unfilled.
        try {

            if (clientCreationBean.getClientMasterMFD() != null) {
                // A client code that is neither empty nor "0" locks both gender boxes, so only a
                // code of "0" lets the gender be changed.
                if (!TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getCLIENTCODE()) && !clientCreationBean.getClientMasterMFD().getCLIENTCODE().equalsIgnoreCase("0")) {

                    if (checkbox_male != null) {
                        checkbox_male.setEnabled(false);
                    }
                    if (checkbox_female != null) {
                        checkbox_female.setEnabled(false);
                    }
                }
            }

            if (edt_place_country_birth != null) {
                if (clientCreationBean.getCountryOfBirth().equalsIgnoreCase("IN")) {
                    edt_place_country_birth.setText(getString(R.string.india));
                } else {
                    edt_place_country_birth.setText(clientCreationBean.getCountryOfBirth());
                }
            }

            // For tax status "03", the place of birth is read from the upload rows: row 0 fills
            // applicant one's field, row 1 applicant two's and row 2 applicant three's. Other
            // statuses take the bean's city of birth for applicant one only.
            if (tax_status.equals("03")) {
                if (clientCreationBean.getClientFatcaReportUpload() != null && clientCreationBean.getClientFatcaReportUpload().size() > 0) {
                    for (int k = 0; k < clientCreationBean.getClientFatcaReportUpload().size(); k++) {
                        if (k == 0) {
                            if (edt_city_of_birth != null)
                                edt_city_of_birth.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC());
                        } else if (k == 1) {
                            if (edt_city_of_birth_applicant2 != null)
                                edt_city_of_birth_applicant2.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC());
                        } else if (k == 2) {
                            if (edt_city_of_birth_applicant3 != null)
                                edt_city_of_birth_applicant3.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC());
                        }

                    }
                }
            } else {
                if (edt_city_of_birth != null)
                    edt_city_of_birth.setText(clientCreationBean.getCityOfBirth());
            }


            // A saved gender of "F" checks the female box. Anything else, including a missing
            // master record, checks the male box.
            if (clientCreationBean.getClientMasterMFD() != null && clientCreationBean.getClientMasterMFD().getCLIENTGENDER().equalsIgnoreCase("F")) {
                if (checkbox_female != null) {
                    checkbox_female.setChecked(true);
                }

            } else {
                if (checkbox_male != null) {
                    checkbox_male.setChecked(true);
                }
            }


            if (edt_country != null) {
                if (clientCreationBean.getClientMasterMFD() != null) {
                    edt_country.setText(clientCreationBean.getClientMasterMFD().getCLIENTCOUNTRY());
                }
            }

            boolean isMinor = false;

            // Matching the saved country by name loads its states and suggestions. setCityName
            // then fills the state text from the saved state code and builds the city spinner,
            // which the later city selection depends on.
            if (clientCreationBean.getClientMasterMFD() != null) {
                for (int k = 0; k < countryArrayList.size(); k++) {
                    if (countryArrayList.get(k).getCountryName().equalsIgnoreCase(clientCreationBean.getClientMasterMFD().getCLIENTCOUNTRY())) {
                        this.stateArrayList = databaseManager.getStateList(countryArrayList.get(k).getCountryId());
                        resetValueAddressState(countryArrayList.get(k).getCountryId());
                        setCityName(clientCreationBean.getClientMasterMFD().getCLIENTSTATE(), countryArrayList.get(k).getCountryId());
                        break;
                    }
                }
            }


            // The residential country is taken from upload row 0's TAXRES1 by comparing trimmed
            // country codes, and only while the residential field is visible.
            if (clientCreationBean.getClientFatcaReportUpload() != null && clientCreationBean.getClientFatcaReportUpload().size() > 0) {
                for (int k = 0; k < countryArrayList.size(); k++) {
                    if (this.edt_place_residential_country != null && this.edt_place_residential_country.getVisibility() == View.VISIBLE) {
                        if (countryArrayList.get(k).getCountryCode().trim().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(0).getTAXRES1().trim())) {
                            this.edt_place_residential_country.setText(countryArrayList.get(k).getCountryName());
                            this.tax_res1 = countryArrayList.get(k).getCountryCode().trim();
                            break;
                        }
                    }

                }


                // For applicant one only upload row 0 counts, and rows 1 and 2 are used the same
                // way for applicants two and three. The inner loop checks each row index and acts
                // only at its own.
                if (this.addressTypeList != null && this.addressTypeList.size() > 0) {

                    for (int k = 0; k < this.addressTypeList.size(); k++) {

                        for (int m = 0; m < clientCreationBean.getClientFatcaReportUpload().size(); m++) {
                            if (m == 0) {
                                if (this.addressTypeList.get(k).getType().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(m).getADDRTYPE())) {
                                    this.spinner_add_type.setSelection(k);
                                    this.spinner_add_type.setSelected(true);
                                    this.add_type = this.addressTypeList.get(k).getType();
                                    break;
                                }
                            }
                        }

                    }
                }

                if (this.addressTypeList2 != null && this.addressTypeList2.size() > 0) {

                    for (int k = 0; k < this.addressTypeList2.size(); k++) {

                        for (int m = 0; m < clientCreationBean.getClientFatcaReportUpload().size(); m++) {
                            if (m == 1) {
                                if (this.addressTypeList2.get(k).getType().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(m).getADDRTYPE())) {
                                    this.spinner_add_type_applicant2.setSelection(k);
                                    this.spinner_add_type_applicant2.setSelected(true);
                                    this.add_type_app2 = this.addressTypeList2.get(k).getType();

                                    break;
                                }
                            }
                        }

                    }
                }


                if (this.addressTypeList3 != null && this.addressTypeList3.size() > 0) {

                    for (int k = 0; k < this.addressTypeList3.size(); k++) {

                        for (int m = 0; m < clientCreationBean.getClientFatcaReportUpload().size(); m++) {
                            if (m == 2) {
                                if (this.addressTypeList3.get(k).getType().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(m).getADDRTYPE())) {
                                    this.spinner_add_type_applicant3.setSelection(k);
                                    this.spinner_add_type_applicant3.setSelected(true);
                                    this.add_type_app3 = this.addressTypeList3.get(k).getType();

                                    break;
                                }
                            }
                        }

                    }
                }
            }


            if (clientCreationBean.getClientMasterMFD() != null) {

                // The saved city is matched by exact, case-sensitive name, so a city spelled
                // differently from the database leaves the spinner on its placeholder.
                if (mArrayCityList != null) {
                    for (int i = 0; i < mArrayCityList.size(); i++) {
                        if (mArrayCityList.get(i).equals(clientCreationBean.getClientMasterMFD().getCLIENTCITY())) {
                            spCity.setSelection(i);
                            break;
                        }
                    }
                }

                if (edt_pincode != null)
                    edt_pincode.setText(clientCreationBean.getClientMasterMFD().getCLIENTPINCODE());

                if (edt_addres_1 != null)
                    edt_addres_1.setText(clientCreationBean.getClientMasterMFD().getCLIENTADD1());

                if (edt_addres_2 != null)
                    edt_addres_2.setText(clientCreationBean.getClientMasterMFD().getCLIENTADD2());

                if (edt_addres_3 != null)
                    edt_addres_3.setText(clientCreationBean.getClientMasterMFD().getCLIENTADD3());


                // The first saved nominee fills the fixed form, and every further nominee becomes
                // an added row through setUpDynamicData.
                if (edt_nominee_name != null) {

                    if (clientCreationBean.getClientMasterMFD().getNominee() != null && clientCreationBean.getClientMasterMFD().getNominee().size() > 0) {
                        setUpCheckNomineeLayout(clientCreationBean.getClientMasterMFD().getNominee());


                        if (clientCreationBean.getClientMasterMFD().getNominee().size() > 1) {
                            setUpDynamicData(clientCreationBean.getClientMasterMFD().getNominee());
                        }
                    }


                }


                // The minor state is reapplied from the first nominee's flag. Here the guardian
                // PAN comes from clientMasterMFD's IsPanVal, overriding the nominee's own guardian
                // PAN written by setUpCheckNomineeLayout.
                if (clientCreationBean.getClientMasterMFD().getNominee() != null && clientCreationBean.getClientMasterMFD().getNominee().size() > 0) {
                    if (clientCreationBean.getClientMasterMFD().getNominee().get(0).getNomineeMinorFlag().equalsIgnoreCase("Y")) {
                        isMinor = true;
                    }
                }

                if (checkbox_minor != null) {
                    checkbox_minor.setChecked(isMinor);
                }


                if (isMinor) {
                    if (layout_minor_info != null) {
                        layout_minor_info.setVisibility(View.VISIBLE);
                    }
                    if (edt_minor_dob != null) {
                        edt_minor_dob.setText(clientCreationBean.getClientMasterMFD().getNominee().get(0).getNomineeDOB());
                    }
                    if (edt_guardian_name != null) {
                        edt_guardian_name.setText(clientCreationBean.getClientMasterMFD().getNominee().get(0).getNomineeGuardian());
                    }
                    if (edt_pan_number != null) {
                        edt_pan_number.setText(clientCreationBean.getClientMasterMFD().getIsPanVal().toString());
                    }

                }
            }


            // The saved code is upper-cased and matched through ClientHoldingType's equals. post
            // delays the spinner selection until the queued UI work has run. The field is set at
            // once, and a missing entry makes get(-1) throw, which ends the refill in the catch.
            if (clientCreationBean.getClientMasterMFD() != null) {
                ClientHoldingType clientHoldingType = new ClientHoldingType();
                clientHoldingType.setCode(clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().toUpperCase());
                if (spinner_account_holding_type != null) {
                    spinner_account_holding_type.post(() -> selectAccountHoldingType(clientHoldingType));
                }
                this.clientHoldingType = clientHoldingTypeArrayList.get(clientHoldingTypeArrayList.indexOf(clientHoldingType));
            }


            // For joint holding the holding type is locked. Each saved second- or third-holder
            // email or mobile is written in and locked.
            if (clientCreationBean.getClientMasterMFD() != null && (clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("JO") || clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("AS"))) {
                if (spinner_account_holding_type != null)
                    spinner_account_holding_type.setEnabled(false);

                if (edt_email_1 != null && clientCreationBean.getClientMasterMFD().getSecondHolderEmail() != null && !TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getSecondHolderEmail())) {
                    edt_email_1.setText(clientCreationBean.getClientMasterMFD().getSecondHolderEmail());
                    edt_email_1.setEnabled(false);
                }

                if (edt_mobile_1 != null && clientCreationBean.getClientMasterMFD().getSecondHolderMobile() != null && !TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getSecondHolderMobile())) {
                    edt_mobile_1.setText(clientCreationBean.getClientMasterMFD().getSecondHolderMobile());
                    edt_mobile_1.setEnabled(false);
                }

                if (edt_email != null && clientCreationBean.getClientMasterMFD().getThirdHolderEmail() != null && !TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getThirdHolderEmail())) {
                    edt_email.setText(clientCreationBean.getClientMasterMFD().getThirdHolderEmail());
                    edt_email.setEnabled(false);
                }

                if (edt_mobile != null && clientCreationBean.getClientMasterMFD().getThirdHolderMobile() != null && !TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getThirdHolderMobile())) {
                    edt_mobile.setText(clientCreationBean.getClientMasterMFD().getThirdHolderMobile());
                    edt_mobile.setEnabled(false);
                }

            }


            // Each upload row carries one applicant's PEP flag. Row 0 also hides both joint
            // sections and resets their flags. Rows 1 and 2 reopen a section only when the master
            // record holds both that applicant's name and PAN.
            if (clientCreationBean.getClientFatcaReportUpload() != null) {
                for (int k = 0; k < clientCreationBean.getClientFatcaReportUpload().size(); k++) {
                    IamPepFlag iamPepFlag = new IamPepFlag();
                    iamPepFlag.setPepFlagValuee(clientCreationBean.getClientFatcaReportUpload().get(k).getPEPFLAG());

                    if (k == 0) {
                        if (spinner_i_am != null)
                            spinner_i_am.setSelection(iamPepFlagArrayList.indexOf(iamPepFlag));

                        if (layout_applicant_2 != null)
                            layout_applicant_2.setVisibility(View.GONE);

                        if (layout_applicant_3 != null)
                            layout_applicant_3.setVisibility(View.GONE);

                        ll_i_am_appllicant2.setVisibility(View.GONE);
                        ll_i_am_appllicant3.setVisibility(View.GONE);

                        checkApplicant2status = false;
                        checkApplicant3status = false;
                    } else if (k == 1) {

                        if (edt_city_of_birth_applicant2 != null) {
                            if (clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC() != null && !TextUtils.isEmpty(clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC())) {
                                edt_city_of_birth_applicant2.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC());
                            }
                        }
                        if (!TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME2()) && !TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getCLIENTPAN2())) {
                            if (spinner_i_am_applicant2 != null)
                                spinner_i_am_applicant2.setSelection(iamPepFlagArrayList.indexOf(iamPepFlag));
                            layout_applicant_2.setVisibility(View.VISIBLE);

                            ll_i_am_appllicant2.setVisibility(View.VISIBLE);


                            checkApplicant2status = true;
                            checkApplicantStatus.onStatusChangeApplicant2(checkApplicant2status);

                            if (edt_applicant_two_name != null) {
                                edt_applicant_two_name.setText(clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME2());
                            }

                            // The tag is set around setText so the PAN watcher skips its lookup
                            // while the saved value is written. It is then removed so later typing
                            // triggers lookups again.
                            edt_aaplicant_two_pan_number.setTag("arbitrary value");
                            edt_aaplicant_two_pan_number.setText(clientCreationBean.getClientMasterMFD().getCLIENTPAN2());
                            edt_aaplicant_two_pan_number.setTag(null);

                            edt_aaplicant_two_pekrn_number.setTag("arbitrary value");
                            edt_aaplicant_two_pekrn_number.setText(clientCreationBean.getClientMasterMFD().getClientPekrn2());
                            edt_aaplicant_two_pekrn_number.setTag(null);

                            edt_dob_applicant2.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getDOB());

                            if (this.addressTypeList2 != null && spinner_add_type_applicant2 != null) {
                                for (int j = 0; j < this.addressTypeList2.size(); j++) {
                                    if (this.addressTypeList2.get(j).getType().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(k).getADDRTYPE())) {
                                        spinner_add_type_applicant2.setSelection(j);
                                        spinner_add_type_applicant2.setSelected(true);
                                    }
                                }
                            } else {
                                layout_applicant_2.setVisibility(View.GONE);
                                ll_i_am_appllicant2.setVisibility(View.GONE);
                            }
                        }

                    } else if (k == 2) {

                        if (edt_city_of_birth_applicant3 != null) {
                            if (clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC() != null && !TextUtils.isEmpty(clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC())) {
                                edt_city_of_birth_applicant3.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getPOBIRINC());
                            }
                        }

                        if (!TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME3()) && !TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getCLIENTPAN3())) {

                            if (spinner_i_am_applicant3 != null)
                                spinner_i_am_applicant3.setSelection(iamPepFlagArrayList.indexOf(iamPepFlag));
                            checkApplicantStatus.onStatusChangeApplicant3(true);
                            layout_applicant_3.setVisibility(View.VISIBLE);

                            ll_i_am_appllicant3.setVisibility(View.VISIBLE);
                            checkApplicant3status = true;
                            AccountCreationActivity.setTabHighLight(mActivity, tab2Pan, tab2Pekrn, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, true);

                            edt_dob_applicant3.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getDOB());

                            if (edt_applicant_three_name != null) {
                                edt_applicant_three_name.setText(clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME3());
                            }

                            edt_aaplicant_three_pan_number.setTag("arbitrary value");
                            edt_aaplicant_three_pan_number.setText(clientCreationBean.getClientMasterMFD().getCLIENTPAN3());
                            edt_aaplicant_three_pan_number.setTag(null);

                            edt_aaplicant_three_pekrn_number.setTag("arbitrary value");
                            edt_aaplicant_three_pekrn_number.setText(clientCreationBean.getClientMasterMFD().getClientPekrn3());
                            edt_aaplicant_three_pekrn_number.setTag(null);

                            if (this.addressTypeList3 != null) {
                                if (spinner_add_type_applicant3 != null) {
                                    for (int j = 0; j < this.addressTypeList3.size(); j++) {
                                        if (this.addressTypeList3.get(j).getType().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(k).getADDRTYPE())) {
                                            spinner_add_type_applicant3.setSelection(j);
                                            spinner_add_type_applicant3.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                    }


                }
            }




            // A non-blank saved PAN highlights the PAN tab; otherwise the PEKRN tab is
            // highlighted. The value is trimmed here, so a null PAN throws into the catch.
            if (clientCreationBean.getClientMasterMFD() != null && clientCreationBean.getClientMasterMFD().getCLIENTPAN2().trim().length() > 0) {
                AccountCreationActivity.setTabHighLight(mActivity, tab1Pan, tab1Pekrn, edt_aaplicant_two_pan_number, edt_aaplicant_two_pekrn_number, true);
            } else {
                AccountCreationActivity.setTabHighLight(mActivity, tab1Pekrn, tab1Pan, edt_aaplicant_two_pan_number, edt_aaplicant_two_pekrn_number, false);
            }

            if (clientCreationBean.getClientMasterMFD() != null && clientCreationBean.getClientMasterMFD().getCLIENTPAN3().trim().length() > 0) {
                AccountCreationActivity.setTabHighLight(mActivity, tab2Pan, tab2Pekrn, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, true);
            } else {
                AccountCreationActivity.setTabHighLight(mActivity, tab2Pekrn, tab2Pan, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, false);
            }


            // The saved statuses choose the icons: 0 shows the incorrect icon and any other value
            // the correct one. onSuccessResponse sets these statuses to 1 or 0.
            if (clientCreationBean.getTwo_pan_status() == 0) {
                edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_incorrect, 0);
            } else {
                edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_correct, 0);
            }

            if (clientCreationBean.getThree_pan_status() == 0) {
                edt_aaplicant_three_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_incorrect, 0);
            } else {
                edt_aaplicant_three_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_correct, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the five address types "1" to "5". The same model objects go into all three lists, in
     * the same order. Applicant one's spinner gets its adapter and defaults to "1". The other
     * applicants get adapters only when their sections open.
     */
    private void setAddressType() {

        addressTypeList = new ArrayList<>();

        addressTypeList2 = new ArrayList<>();

        addressTypeList3 = new ArrayList<>();

        AddressTypeModel residentialOrBusinessAddressType = new AddressTypeModel();
        residentialOrBusinessAddressType.setType("1");
        residentialOrBusinessAddressType.setAddress( "Residential Or Business");

        addressTypeList.add(residentialOrBusinessAddressType);
        addressTypeList2.add(residentialOrBusinessAddressType);
        addressTypeList3.add(residentialOrBusinessAddressType);

        AddressTypeModel residentialAddressType = new AddressTypeModel();
        residentialAddressType.setType("2");
        residentialAddressType.setAddress("Residential");

        addressTypeList.add(residentialAddressType);
        addressTypeList2.add(residentialAddressType);
        addressTypeList3.add(residentialAddressType);



        AddressTypeModel businessAddressType = new AddressTypeModel();
        businessAddressType.setType("3");
        businessAddressType.setAddress("Business");
        addressTypeList.add(businessAddressType);
        addressTypeList2.add(businessAddressType);
        addressTypeList3.add(businessAddressType);


        AddressTypeModel registeredOfficeAddressType = new AddressTypeModel();
        registeredOfficeAddressType.setType("4");
        registeredOfficeAddressType.setAddress("Registered Office");

        addressTypeList.add(registeredOfficeAddressType);
        addressTypeList2.add(registeredOfficeAddressType);
        addressTypeList3.add(registeredOfficeAddressType);



        AddressTypeModel unspecifiedAddressType = new AddressTypeModel();
        unspecifiedAddressType.setType("5");
        unspecifiedAddressType.setAddress("Unspecified");

        addressTypeList.add(unspecifiedAddressType);
        addressTypeList2.add(unspecifiedAddressType);
        addressTypeList3.add(unspecifiedAddressType);


        addressTypeAdapter = new AddressTypeAdapter(mActivity, addressTypeList);
        spinner_add_type.setAdapter(addressTypeAdapter);


        if (addressTypeList.size() > 0) {
            add_type = addressTypeList.get(0).getType();
        }

        spinner_add_type.setOnItemSelectedListener(new com.rey.material.widget.Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(com.rey.material.widget.Spinner spinner, View view, int position, long id) {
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
     * Resets the city spinner to just the placeholder. validationCheck then fails on the city
     * until a state's cities are loaded.
     */
    private void setBlankAdapter() {
        mArrayCityList = new ArrayList<>();
        mArrayCityList.add(getString(R.string.cityLabel));
        ArrayAdapter<String> adaptor = new ArrayAdapter<>(mActivity, R.layout.month_spinner_item, mArrayCityList);
        spCity.setAdapter(adaptor);
    }

    /**
     * Finds the state whose code equals the saved code, ignoring case, writes its name and loads
     * its cities into the spinner. Nothing changes when no state matches.
     */
    private void setCityName(String stateCode, Integer countryId) {
        for (int i = 0; i < stateArrayList.size(); i++) {
            State model = stateArrayList.get(i);
            if (model.getStateCode().equalsIgnoreCase(stateCode)) {
                if (edt_state != null) {
                    edt_state.setText(stateArrayList.get(i).getStateName());
                }
                resetValueAddressCity(countryId, stateArrayList.get(i).getStateId());
                break;
            }
        }
    }

    private void setStatusCheck(CheckApplicantStatus checkApplicantStatus) {
        this.checkApplicantStatus = checkApplicantStatus;
    }

    /**
     * Wires the suggestion fields. Birth country and residential country share one country
     * adapter, and the address country gets its own. The applicant two and three birth cities
     * start with country 0, as does the address state. Each text watcher clears its inline error
     * and empties the dependent fields when its text is erased.
     */
    @SuppressLint("Range")
    private void setUpAutoCompleteTextView() {
        Cursor mCursorAllCountry = databaseManager.readCountryfromDb(null);
        CountryListAdapter countryListAdapter = new CountryListAdapter(mActivity, mCursorAllCountry);

        if (edt_place_country_birth != null) {
            edt_place_country_birth.setAdapter(countryListAdapter);
            edt_place_country_birth.setOnItemClickListener((parent, view, position, id) -> onCountryOfBirthSelected(countryListAdapter, parent, view, position, id));
            edt_place_country_birth.setOnFocusChangeListener((v, hasFocus) -> onCountryOfBirthFocusChanged(v, hasFocus));
            edt_place_country_birth.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Editing clears the inline error only when it is showing. Its flag is then
                    // cleared and the header banner is rechecked.
                    if (tvCOBError != null && tvCOBError.getVisibility() == View.VISIBLE) {
                        tvCOBError.setText("");
                        tvCOBError.setVisibility(View.GONE);
                        isCOBError = false;
                        handleHeaderError();
                    }
                    // Erasing the birth country also empties the city of birth and resets the
                    // birth-city suggestions to country 0.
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
            edt_place_residential_country.setOnItemClickListener((parent, view, position, id) -> onResidentialCountrySelected(countryListAdapter, parent, view, position, id));
        }

        // Applicants two and three share one cursor for their birth-city suggestions.
        Cursor cityListAdapterCusor = databaseManager.readCityfromDb(null, 0);

        cityListAdapter2 = new CityListAdapter(mActivity, cityListAdapterCusor, 0);
        if (edt_city_of_birth_applicant2 != null) {
            edt_city_of_birth_applicant2.setAdapter(cityListAdapter2);
            edt_city_of_birth_applicant2.setOnItemClickListener((parent, view, position, id) -> onCityOfBirthApplicant2Selected(parent, view, position, id));
        }

        cityListAdapter3 = new CityListAdapter(mActivity, cityListAdapterCusor, 0);
        if (edt_city_of_birth_applicant3 != null) {
            edt_city_of_birth_applicant3.setAdapter(cityListAdapter3);
            edt_city_of_birth_applicant3.setOnItemClickListener((parent, view, position, id) -> onCityOfBirthApplicant3Selected(parent, view, position, id));
        }

        Cursor mCursorAllCountrySelect = databaseManager.readCountryfromDb(null);
        CountryListAdapter countryListAdapterSelect = new CountryListAdapter(mActivity, mCursorAllCountrySelect);
        if (edt_country != null) {
            edt_country.setAdapter(countryListAdapterSelect);
            edt_country.setOnItemClickListener((parent, view, position, id) -> onCountrySelected(countryListAdapterSelect, parent, view, position, id));
            edt_country.setOnFocusChangeListener((v, hasFocus) -> onCountryFocusChanged(v, hasFocus));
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
                    // Erasing the address country empties the state and resets both the state and
                    // city suggestions to code 0. The city spinner itself keeps its list.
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
            edt_state.setOnItemClickListener((parent, view, position, id) -> onStateSelected(parent, view, position, id));
            edt_state.setOnFocusChangeListener((v, hasFocus) -> onStateFocusChanged(v, hasFocus));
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
                    // Erasing the state puts the city spinner back to the placeholder alone.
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
            mCityList.add(mCursorAllCitySelect.getString(mCursorAllCitySelect.getColumnIndex("city_name")));
            mCursorAllCitySelect.moveToNext();
        }
    }

    /**
     * Writes the first saved nominee into the fixed form and skips empty values, so existing text
     * stays. The minor flag must not be null because equalsIgnoreCase is called on it. A minor
     * nominee also shows and fills the guardian section.
     */
    private void setUpCheckNomineeLayout(List<Nominee> nominee) {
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
        boolean isMinor = nomineeMinorFlag.equalsIgnoreCase("Y");

        if (checkbox_minor != null) {
            checkbox_minor.setChecked(isMinor);
        }

        if (isMinor) {
            if (layout_minor_info != null) {
                layout_minor_info.setVisibility(View.VISIBLE);
            }
            if (edt_minor_dob != null) {
                edt_minor_dob.setText(nominee.get(0).getNomineeDOB());
            }
            if (edt_guardian_name != null) {
                edt_guardian_name.setText(nominee.get(0).getNomineeGuardian());
            }
            if (nominee.get(0).getNomineeGuardianPAN() != null) {
                edt_pan_number.setText(nominee.get(0).getNomineeGuardianPAN());
            }

        }
        ll_nominee.setVisibility(View.VISIBLE);
    }


    @SuppressLint("SetTextI18n")
    private void setUpDynamicData(List<Nominee> listNominee) {
        // Index 0 is the fixed form nominee, so rows start at 1. Labels count from 2, and the
        // first row is labelled before it is added, while the count is still 0.
        for (int i = 1; i < listNominee.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.dynamic_layout, null);
            final CustomRobotoRegularTextView tvDelete = view.findViewById(R.id.tvDelete);
            tvDelete.setText(getString(R.string.removeNominee) + " " + (llDynamic.getChildCount() + 2));
            tvDelete.setOnClickListener(v -> onDeleteDynamicClick(view, tvDelete, v));
            EditText edtNomineeName = view.findViewById(R.id.edtNomineeName);
            EditText edtNomineeRelationship = view.findViewById(R.id.edtNomineeRelationship);
            EditText edtNomineePan = view.findViewById(R.id.edtNomineePan);
            EditText edtNomineePercentage = view.findViewById(R.id.edtNomineePercentage);
            final CheckBox checkboxMinor = view.findViewById(R.id.checkboxMinor);
            final LinearLayout layoutMinorInfo = view.findViewById(R.id.layoutMinorInfo);
            final CustomRobotoRegularTextView edtMinorDob = view.findViewById(R.id.edtMinorDob);
            final CustomRobotoRegularEdittextLength edtGuardianName = view.findViewById(R.id.edtGuardianName);
            final CustomRobotoRegularEdittextLength edtGuardianPanNumber = view.findViewById(R.id.edtGuardianPanNumber);

            // A row stays non-minor when its saved entry is null, and then only the default
            // listeners and filters apply.
            boolean isMinor = false;

            edtNomineePercentage.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100"), new DecimalDigitsInputFilter(3, 2
            )});
            checkboxMinor.setOnCheckedChangeListener((buttonView, isChecked) -> onMinorCheckedChanged(layoutMinorInfo,
                    edtMinorDob, edtGuardianName, edtGuardianPanNumber, buttonView, isChecked));
            edtMinorDob.setOnClickListener(v -> onMinorDobClick(edtMinorDob, v));


            if (listNominee.size() > 0 && listNominee.get(i) != null) {

                isMinor = listNominee.get(i).getNomineeMinorFlag().equalsIgnoreCase("Y");
                if (listNominee.get(i).getNomineeName() != null && !TextUtils.isEmpty(listNominee.get(i).getNomineeName())) {
                    edtNomineeName.setText(listNominee.get(i).getNomineeName());
                }
                if (listNominee.get(i).getNomineeRelationship() != null && !TextUtils.isEmpty(listNominee.get(i).getNomineeRelationship())) {
                    edtNomineeRelationship.setText(listNominee.get(i).getNomineeRelationship());
                }

                if (listNominee.get(i).getNomineePAN() != null && !TextUtils.isEmpty(listNominee.get(i).getNomineePAN())) {
                    edtNomineePan.setText(listNominee.get(i).getNomineePAN());
                }

                if (listNominee.get(i).getNomineeApplicablePercent() != null && !TextUtils.isEmpty(listNominee.get(i).getNomineeApplicablePercent())) {
                    edtNomineePercentage.setText(listNominee.get(i).getNomineeApplicablePercent());
                }


            }
            // The minor section is shown directly below as well as through the checked-change
            // listener, so a row loaded as minor shows its date of birth and guardian fields
            // without a tap.
            checkboxMinor.setChecked(isMinor);
            if (isMinor) {
                if (layoutMinorInfo != null) {
                    layoutMinorInfo.setVisibility(View.VISIBLE);
                }
                if (listNominee.get(i) != null) {
                    edtMinorDob.setText(listNominee.get(i).getNomineeDOB());
                    if (edtGuardianName != null)
                        edtGuardianName.setText(listNominee.get(i).getNomineeGuardian());
                    if (listNominee.get(i).getNomineeGuardianPAN() != null) {
                        edtGuardianPanNumber.setText(listNominee.get(i).getNomineeGuardianPAN());
                    }
                }

            }


            // Each row is added only after it is filled. The add-nominee button is not hidden
            // here, but onAddNewNomineeClicked ignores taps once two rows exist.
            llDynamic.addView(view);

        }
    }


    /**
     * Marks missing fields in place instead of showing a dialog. Each passing field clears its
     * error flag, and the banner is shown when any check fails. It then adds watchers that clear
     * the pincode, address and nominee errors on any edit. onActivityCreated runs it once after
     * the update refill.
     */
    private void validationForEdit() {

        try {
            boolean isError = false;

            // Tax status "03" checks the residential country and place of incorporation. Other
            // statuses check the birth country, the city of birth and the visible nominee fields.
            if (tax_status.equalsIgnoreCase("03")) {
                if (edt_place_residential_country != null && TextUtils.isEmpty(edt_place_residential_country.getText().toString())) {
                    tvResidentialCountryError.setVisibility(View.VISIBLE);
                    tvResidentialCountryError.setText(mActivity.getResources().getString(R.string.enter_residential_country));
                    isError = true;
                } else {
                    // A filled residential country clears isCOBError, the same flag the birth
                    // country uses elsewhere.
                    tvResidentialCountryError.setText("");
                    tvResidentialCountryError.setVisibility(View.GONE);
                    isCOBError = false;
                }
                if (edt_city_of_birth != null && TextUtils.isEmpty(edt_city_of_birth.getText().toString())) {
                    tvCityOBError.setVisibility(View.VISIBLE);
                    tvCityOBError.setText(mActivity.getString(R.string.enter_place_of_incorporation));
                    isError = true;
                } else {
                    tvCityOBError.setText("");
                    tvCityOBError.setVisibility(View.GONE);
                    isCityOBError = false;
                }
            } else {
                if (edt_place_country_birth != null && TextUtils.isEmpty(edt_place_country_birth.getText().toString())) {
                    tvCOBError.setVisibility(View.VISIBLE);
                    tvCOBError.setText(mActivity.getString(R.string.country_birth));
                    isError = true;
                } else {
                    tvCOBError.setText("");
                    tvCOBError.setVisibility(View.GONE);
                    isCOBError = false;
                }
                if (edt_city_of_birth != null && TextUtils.isEmpty(edt_city_of_birth.getText().toString())) {
                    tvCityOBError.setVisibility(View.VISIBLE);
                    tvCityOBError.setText(mActivity.getString(R.string.city_birth));
                    isError = true;
                } else {
                    tvCityOBError.setText("");
                    tvCityOBError.setVisibility(View.GONE);
                    isCityOBError = false;
                }
                // The nominee checks run only while their wrappers are visible, so hidden nominee
                // fields count as passing.
                if (tlNomineeName != null && tlNomineeName.getVisibility() == View.VISIBLE && edt_nominee_name != null && TextUtils.isEmpty(edt_nominee_name.getText().toString())) {
                    tlNomineeName.setError(mActivity.getString(R.string.please_enter_nominee_name));
                    isError = true;
                } else {
                    if (tlNomineeName != null) {
                        tlNomineeName.setError(null);
                    }

                    isNomineeError = false;
                }

                if (tlNomineeRelationship != null && tlNomineeRelationship.getVisibility() == View.VISIBLE && edt_nominee_relationship != null && TextUtils.isEmpty(edt_nominee_relationship.getText().toString())) {
                    tlNomineeRelationship.setError(mActivity.getString(R.string.please_enter_nominee_relationship));
                    isError = true;
                } else {
                    if (tlNomineeRelationship != null) {
                        tlNomineeRelationship.setError(null);
                    }

                    isNomineeRelationshipError = false;
                }
            }


            if (edt_country != null && TextUtils.isEmpty(edt_country.getText().toString())) {
                tvCountryError.setVisibility(View.VISIBLE);
                tvCountryError.setText(mActivity.getString(R.string.country));
                isError = true;
            } else {
                tvCountryError.setText("");
                tvCountryError.setVisibility(View.GONE);
                isCountryError = false;
            }
            if (edt_state != null && TextUtils.isEmpty(edt_state.getText().toString())) {
                tvStateError.setVisibility(View.VISIBLE);
                tvStateError.setText(mActivity.getString(R.string.state));
                isError = true;
            } else {
                tvStateError.setText("");
                tvStateError.setVisibility(View.GONE);
                isStateError = false;
            }
            // Position 0 is the cityLabel placeholder, so leaving the spinner there counts as no
            // city chosen.
            if (spCity != null && spCity.getSelectedItemPosition() == 0) {
                tvCityError.setVisibility(View.VISIBLE);
                tvCityError.setText(mActivity.getString(R.string.city));
                isError = true;
            } else {
                tvCityError.setText("");
                tvCityError.setVisibility(View.GONE);
                isCityError = false;
            }
            if (edt_pincode != null && TextUtils.isEmpty(edt_pincode.getText().toString())) {
                tlPinCode.setError(mActivity.getString(R.string.pincode));
                isError = true;
            } else {
                tlPinCode.setError(null);
                isPinCodeError = false;
            }
            if (edt_addres_1 != null && TextUtils.isEmpty(edt_addres_1.getText().toString())) {
                tlAddress1.setError(mActivity.getString(R.string.client_address));
                isError = true;
            } else {
                tlAddress1.setError(null);
                isAddress1Error = false;
            }
            // Date-of-birth checks run only for visible applicant sections. A hidden section
            // leaves its flag as it was, and handleHeaderError's "03" branch still counts that
            // flag.
            if (layout_applicant_2 != null && layout_applicant_2.getVisibility() == View.VISIBLE) {
                if (edt_dob_applicant2 != null && TextUtils.isEmpty(edt_dob_applicant2.getText().toString())) {
                    tvDOBError2.setVisibility(View.VISIBLE);
                    tvDOBError2.setText(mActivity.getResources().getString(R.string.please_enter_dob_of_applicant2));
                    isError = true;
                } else {
                    tvDOBError2.setText("");
                    tvDOBError2.setVisibility(View.GONE);
                    isDOBError2 = false;
                }
            }

            if (layout_applicant_3 != null && layout_applicant_3.getVisibility() == View.VISIBLE) {
                if (edt_dob_applicant3 != null && TextUtils.isEmpty(edt_dob_applicant3.getText().toString())) {
                    tvDOBError3.setVisibility(View.VISIBLE);
                    tvDOBError3.setText(mActivity.getResources().getString(R.string.please_enter_dob_of_applicant3));
                    isError = true;
                } else {
                    tvDOBError3.setText("");
                    tvDOBError3.setVisibility(View.GONE);
                    isDOBError3 = false;
                }
            }
            if (isError) {
                if (tvErrorMessage != null) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvErrorMessage != null) {
                    tvErrorMessage.setVisibility(View.GONE);
                }
            }


            // These watchers clear the error after any edit, even one that empties the field
            // again.
            edt_pincode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after

                ) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tlPinCode.setError(null);
                    isPinCodeError = false;
                    handleHeaderError();
                }
            });

            edt_addres_1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after

                ) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tlAddress1.setError(null);
                    isAddress1Error = false;
                    handleHeaderError();
                }
            });
            edt_nominee_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after

                ) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tlNomineeName.setError(null);
                    isNomineeError = false;
                    handleHeaderError();
                }
            });

            edt_nominee_relationship.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after

                ) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tlNomineeRelationship.setError(null);
                    isNomineeRelationshipError = false;
                    handleHeaderError();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.txt_add_Account)
    public void addAccount() {
        // The visibility is captured before applicant two is shown, so this tap decides alone
        // whether applicant three may appear.
        boolean isApplicant2Shown = layout_applicant_2 != null && layout_applicant_2.getVisibility() == View.VISIBLE;
        if (layout_applicant_2 != null) {
            checkApplicant2status = true;
            if (layout_applicant_2.getVisibility() == View.GONE) {
                layout_applicant_2.setVisibility(View.VISIBLE);
            }

            if (ll_i_am_appllicant2.getVisibility() == View.GONE) {
                ll_i_am_appllicant2.setVisibility(View.VISIBLE);
            }

            // The listener is told about applicant two on every tap. That call is not
            // null-checked, so getInstance must have supplied it.
            checkApplicantStatus.onStatusChangeApplicant2(true);
        }

        // Applicant 3 is revealed only by a tap made while applicant 2 was already shown, so the
        // first tap with both hidden reveals applicant 2 alone.
        if (layout_applicant_3 != null) {
            if (isApplicant2Shown) {
                checkApplicant3status = true;
                layout_applicant_3.setVisibility(View.VISIBLE);
                ll_i_am_appllicant3.setVisibility(View.VISIBLE);

                checkApplicantStatus.onStatusChangeApplicant3(true);

                // Applicant three gets its own adapter over addressTypeList3, defaults to its
                // first type ("1"), and stores later picks through selectAddressTypeApplicant3.
                addressTypeAdapter = new AddressTypeAdapter(mActivity, addressTypeList3);
                spinner_add_type_applicant3.setAdapter(addressTypeAdapter);

                add_type_app3 = addressTypeList3.get(0).getType();

                spinner_add_type_applicant3.setOnItemSelectedListener((parent, view, position, id) -> {
                    selectAddressTypeApplicant3(parent, view, position, id);
                });
            }
        }
    }

    /**
     * Moves the pager back to page 0. No values are copied into the activity's models here.
     */
    @OnClick({R.id.btn_back, R.id.btn_back_fragment})
    public void backEvent() {

        if (((AccountCreationActivity) mActivity).view_pager != null) {
            ((AccountCreationActivity) mActivity).view_pager.setCurrentItem(0);
        }
    }

    /**
     * Shows or hides the nominee block. A null tax status or "03" always hides it. For other
     * statuses a true argument hides it and false shows it with the minor box unchecked.
     */
    public void checkMinor(boolean isChecked) {

        if (tax_status == null || tax_status.equalsIgnoreCase("03")) {
            ll_nominee.setVisibility(View.GONE);

            if (tv_nominee_title != null) {
                tv_nominee_title.setVisibility(View.GONE);
            }

            if (tlNomineeName != null) {
                tlNomineeName.setVisibility(View.GONE);
            }

            if (tlNomineeRelationship != null) {
                tlNomineeRelationship.setVisibility(View.GONE);
            }

            if (checkbox_minor != null) {
                checkbox_minor.setVisibility(View.GONE);
            }

            if (layout_minor_info != null) {
                layout_minor_info.setVisibility(View.GONE);
            }

        } else {
            if (isChecked) {
                ll_nominee.setVisibility(View.GONE);


                if (tv_nominee_title != null) {
                    tv_nominee_title.setVisibility(View.GONE);
                }

                if (tlNomineeName != null) {
                    tlNomineeName.setVisibility(View.GONE);
                }

                if (tlNomineeRelationship != null) {
                    tlNomineeRelationship.setVisibility(View.GONE);
                }

                if (checkbox_minor != null) {
                    checkbox_minor.setVisibility(View.GONE);
                }
                if (layout_minor_info != null) {
                    layout_minor_info.setVisibility(View.GONE);
                }

            } else {
                ll_nominee.setVisibility(View.VISIBLE);
                if (tv_nominee_title != null) {
                    tv_nominee_title.setVisibility(View.VISIBLE);
                }
                if (tlNomineeName != null) {
                    tlNomineeName.setVisibility(View.VISIBLE);
                }
                if (tlNomineeRelationship != null) {
                    tlNomineeRelationship.setVisibility(View.VISIBLE);
                }
                if (checkbox_minor != null) {
                    // This resets the checkbox's checked state each time the nominee block is
                    // shown again.
                    checkbox_minor.setChecked(false);
                    checkbox_minor.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Date of birth set
     */
    @OnClick(R.id.edt_minor_dob)
    public void dateOfBirthSet() {
        // Same flow as onMinorDobClick, but it writes into the fixed form's edt_minor_dob. Picks
        // are allowed from 100 years ago to today, and the picker starts 25 years back until any
        // shared picker has set a date.
        calendar = Calendar.getInstance();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_minor_dob).getWindowToken(), 0);

        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (!isDateSelected) {
            setYear = calendar.get(Calendar.YEAR) - 25;
            setMonth = calendar.get(Calendar.MONTH);
            setDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Utils.showLog("calenderInitDate", setDay + "/" + setMonth + "/" + setYear, "", "");
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment().setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                String strDayOfMonth;
                String strMonthOfYear;
                isDateSelected = true;
                if (dayOfMonth < 10) {
                    strDayOfMonth = "0" + dayOfMonth;
                } else {
                    strDayOfMonth = dayOfMonth + "";
                }

                if (monthOfYear + 1 < 10) {
                    strMonthOfYear = "0" + (monthOfYear + 1);
                } else {
                    strMonthOfYear = monthOfYear + 1 + "";
                }

                // The zero-padded day and one-based month give dd/MM/yyyy. For example, 3 November
                // 2010 arrives as month index 10 and is written as "03/11/2010".
                edt_minor_dob.setText(strDayOfMonth + "/" + strMonthOfYear + "/" + year);
                setYear = year;
                setMonth = monthOfYear;
                setDay = dayOfMonth;
                isMinorCheck = Utils.onDateSetCheck(year, monthOfYear, dayOfMonth);
                Utils.showLog("SelectedDate_", edt_minor_dob.getText().toString() + "   isMinor:- " + isMinorCheck, "", "");

                // A date that fails Utils.onDateSetCheck is not kept. The field is emptied and
                // shows a red hint, so validationCheck then reports the minor's date of birth as
                // missing.
                if (isMinorCheck) {
                    //18+
                    Utils.showLog("isMinorCheck", "isMinor:- 18+: " + isMinorCheck, "", "");
                } else {
                    //18-
                    Utils.showLog("isMinorCheck", "isMinor:- 18-: " + isMinorCheck, "", "");
                    edt_minor_dob.setText("");
                    edt_minor_dob.setHint("Selected person is not Minor");
                    edt_minor_dob.setHintTextColor(getResources().getColor(R.color.colorRedOne));
                }
            }
        }).setPreselectedDate(setYear, setMonth, setDay).setDateRange(minDate, maxDate).setDoneText("Okay").setCancelText("Cancel");
        cdp.show(mActivity.getSupportFragmentManager(), DATEPICKER_TAG);
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);

    }


    /**
     * DOB set for applicant2
     */
    @OnClick(R.id.edt_dob_applicant2)
    public void dateOfBirthSetApplicant2() {
        // Uses isDateSelected and the setYear, setMonth and setDay fields shared with the minor
        // pickers. A date picked in any of them becomes this picker's starting date.
        calendar = Calendar.getInstance();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_dob_applicant2).getWindowToken(), 0);

        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (!isDateSelected) {
            setYear = calendar.get(Calendar.YEAR) - 25;
            setMonth = calendar.get(Calendar.MONTH);
            setDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Utils.showLog("calenderInitDate", setDay + "/" + setMonth + "/" + setYear, "", "");
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment().setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                String strDayOfMonth;
                String strMonthOfYear;
                isDateSelected = true;
                if (dayOfMonth < 10) {
                    strDayOfMonth = "0" + dayOfMonth;
                } else {
                    strDayOfMonth = dayOfMonth + "";
                }

                if (monthOfYear + 1 < 10) {
                    strMonthOfYear = "0" + (monthOfYear + 1);
                } else {
                    strMonthOfYear = monthOfYear + 1 + "";
                }

                edt_dob_applicant2.setText(strDayOfMonth + "/" + strMonthOfYear + "/" + year);
                setYear = year;
                setMonth = monthOfYear;
                setDay = dayOfMonth;
                Utils.showLog("SelectedDate_", edt_dob_applicant2.getText().toString());
                // A picked date clears a showing date-of-birth error for applicant two and
                // rechecks the banner. No minor check applies to applicant dates.
                if (tvDOBError2 != null && tvDOBError2.getVisibility() == View.VISIBLE) {
                    tvDOBError2.setText("");
                    tvDOBError2.setVisibility(View.GONE);
                    isDOBError2 = false;
                    handleHeaderError();
                }
            }
        }).setPreselectedDate(setYear, setMonth, setDay).setDateRange(minDate, maxDate).setDoneText("Okay").setCancelText("Cancel");
        cdp.show(mActivity.getSupportFragmentManager(), DATEPICKER_TAG);
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);
    }

    /**
     * DOB set for applicant3
     */
    @OnClick(R.id.edt_dob_applicant3)
    public void dateOfBirthSetApplicant3() {
        // Applicant three keeps its own picked-date flag and date fields, so its picker does not
        // inherit dates picked elsewhere.
        calendar = Calendar.getInstance();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_dob_applicant3).getWindowToken(), 0);

        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (!isDateSelected_applicant3) {
            setYear_applicant3 = calendar.get(Calendar.YEAR) - 25;
            setMonth_applicant3 = calendar.get(Calendar.MONTH);
            setDay_applicant3 = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Utils.showLog("calenderInitDate", setDay_applicant3 + "/" + setMonth_applicant3 + "/" + setYear_applicant3);
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment().setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                String strDayOfMonth;
                String strMonthOfYear;
                isDateSelected_applicant3 = true;
                if (dayOfMonth < 10) {
                    strDayOfMonth = "0" + dayOfMonth;
                } else {
                    strDayOfMonth = dayOfMonth + "";
                }

                if (monthOfYear + 1 < 10) {
                    strMonthOfYear = "0" + (monthOfYear + 1);
                } else {
                    strMonthOfYear = monthOfYear + 1 + "";
                }

                edt_dob_applicant3.setText(strDayOfMonth + "/" + strMonthOfYear + "/" + year);
                setYear_applicant3 = year;
                setMonth_applicant3 = monthOfYear;
                setDay_applicant3 = dayOfMonth;
                Utils.showLog("SelectedDate_", edt_dob_applicant3.getText().toString());
                // Clears applicant three's inline date error and its flag, then rechecks the
                // header banner.
                if (tvDOBError3 != null && tvDOBError3.getVisibility() == View.VISIBLE) {
                    tvDOBError3.setText("");
                    tvDOBError3.setVisibility(View.GONE);
                    isDOBError3 = false;
                    handleHeaderError();
                }
            }
        }).setPreselectedDate(setYear_applicant3, setMonth_applicant3, setDay_applicant3).setDateRange(minDate, maxDate).setDoneText("Okay").setCancelText("Cancel");
        cdp.show(mActivity.getSupportFragmentManager(), DATEPICKER_TAG);
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);
    }

    // Copies the client, FATCA and joint applicant details from the form into the activity's models.
    @Override
    public void getValueFromValidation() {

        // With tax status "03", the place of birth goes into the upload and the bean gets the same
        // text. Other statuses send "IN" as the upload's place of birth.
        if (tax_status != null && !tax_status.isEmpty() && tax_status.equalsIgnoreCase("03")) {
            if (edt_city_of_birth != null) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setPOBIRINC(edt_city_of_birth.getText().toString());
                ((AccountCreationActivity) mActivity).clientCreationBean.setCityOfBirth(edt_city_of_birth.getText().toString());
            }
        } else {

            if (edt_city_of_birth != null) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setPOBIRINC("IN");
                ((AccountCreationActivity) mActivity).clientCreationBean.setCityOfBirth(edt_city_of_birth.getText().toString());
            }
        }

        // For "03" the country of birth is the residential country code from tax_res1. Other
        // statuses use the matched birth-country name, else the field text, and send "IN" to the
        // upload.
        if (tax_status != null && !tax_status.isEmpty() && tax_status.equalsIgnoreCase("03")) {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setCOBIRINC(tax_res1);
            ((AccountCreationActivity) mActivity).clientCreationBean.setCountryOfBirth(tax_res1);
        } else {
            if (countryBirthBean != null && countryBirthBean.getCountryName() != null && !TextUtils.isEmpty(countryBirthBean.getCountryName())) {
                ((AccountCreationActivity) mActivity).clientCreationBean.setCountryOfBirth(countryBirthBean.getCountryName());
            } else {
                if (edt_place_country_birth != null && edt_place_country_birth.getText().toString() != null && !TextUtils.isEmpty(edt_place_country_birth.getText().toString())) {
                    ((AccountCreationActivity) mActivity).clientCreationBean.setCountryOfBirth(edt_place_country_birth.getText().toString());
                }
            }
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setCOBIRINC("IN");
        }
        if (tax_status != null && !tax_status.isEmpty() && tax_status.equals("03")) {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setTAXRES1(tax_res1);
        } else {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setTAXRES1("IN");
        }
        // For "03" the gender goes to UBOGENDER and CLIENTGENDER is emptied. Otherwise
        // CLIENTGENDER takes "M" when the male box is checked and "F" otherwise.
        if (tax_status != null && !tax_status.isEmpty() && tax_status.equalsIgnoreCase("03")) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTGENDER("");
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setUBOGENDER(checkbox_male.isChecked() ? "M" : "F");

        } else {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTGENDER(checkbox_male.isChecked() ? "M" : "F");
        }

        // This block runs after the first place-of-birth block and overrides it. For "03" the
        // bean's city of birth ends as "". For other statuses the upload gets "IN" and the bean
        // keeps the city text.
        if (tax_status != null && !tax_status.equals("") && tax_status.equalsIgnoreCase("03")) {
            if (edt_city_of_birth != null) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setPOBIRINC(edt_city_of_birth.getText().toString());
            }

            ((AccountCreationActivity) mActivity).clientCreationBean.setCityOfBirth("");

        } else {

            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setPOBIRINC("IN");
            if (edt_city_of_birth != null) {
                ((AccountCreationActivity) mActivity).clientCreationBean.setCityOfBirth(edt_city_of_birth.getText().toString());
            }
        }


        // Address types are sent only for tax status "03". Other statuses send empty ADDRTYPE and
        // UBOADDTY.
        if (tax_status != null && !tax_status.isEmpty() && tax_status.equalsIgnoreCase("03")) {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setADDRTYPE(add_type);
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setUBOADDTY(add_type);
        } else {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setADDRTYPE("");
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setUBOADDTY("");
        }


        // The city name is read at the spinner's position, so the spinner's adapter and
        // mArrayCityList must be the same list.
        if (spCity != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTCITY(mArrayCityList.get(spCity.getSelectedItemPosition()));
        }
        // The country name matched during validation takes precedence over the raw field text.
        if (edt_country != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTCOUNTRY(countryBean.getCountryName() == null ? edt_country.getText().toString() : countryBean.getCountryName());
        }
        String STATE_CODE = null;
        // A state matched during validation supplies its code. Otherwise the code is looked up by
        // the state's text, and it may be null when nothing matches.
        if (stateBean.getStateCode() != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTSTATE(stateBean.getStateCode());
        } else {
            if (edt_state != null) {
                STATE_CODE = DatabaseManager.getInstance(mActivity).getStateCodeWithStateName(edt_state.getText().toString());
            }
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTSTATE(STATE_CODE);
        }

        if (edt_addres_1 != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTADD1(edt_addres_1.getText().toString());
        }
        if (edt_addres_2 != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTADD2(edt_addres_2.getText().toString());
        }
        if (edt_addres_3 != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTADD3(edt_addres_3.getText().toString());
        }
        ((AccountCreationActivity) mActivity).clientMasterMFD.setNominationOptFlag("N");
        ((AccountCreationActivity) mActivity).clientMasterMFD.setNominationAuthMode("");

        // Tax statuses "02" and "03" send an empty nominee list with the defaults above. Every
        // other status builds the list through commonCodeForNominee, which also sets the opt-in
        // flags.
        if (tax_status.equals("02") || tax_status.equals("03")) {

            ArrayList<Nominee> mListNominee = new ArrayList<>();
            ((AccountCreationActivity) mActivity).clientMasterMFD.setNominee(mListNominee);
        } else {
            commonCodeForNominee();

        }

        // The PAN validation value is set only when the minor checkbox is checked. Otherwise the
        // earlier value is kept.
        if (edt_pan_number != null && checkbox_minor.isChecked()) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setIsPanVal(edt_pan_number.getText().toString());
        }
        ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTHOLDING(clientHoldingType.getCode());
        if (edt_applicant_two_name != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTAPPNAME2(edt_applicant_two_name.getText().toString());
        }
        if (edt_applicant_three_name != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTAPPNAME3(edt_applicant_three_name.getText().toString());
        }

        ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTPAN2(edt_aaplicant_two_pan_number.getText().toString());
        ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTPAN3(edt_aaplicant_three_pan_number.getText().toString());
        ((AccountCreationActivity) mActivity).clientMasterMFD.setClientPekrn2(edt_aaplicant_two_pekrn_number.getText().toString());
        ((AccountCreationActivity) mActivity).clientMasterMFD.setClientPekrn3(edt_aaplicant_three_pekrn_number.getText().toString());
        if (edt_pincode != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTPINCODE(edt_pincode.getText().toString());
        }

        ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setPEPFLAG(iamPepFlag.getPepFlagValuee());


        // For joint holding, applicant two's PAN is also sent as TPIN1 and LOGNAME, and applicant
        // three's fields are written even when empty. The second upload takes its name only when
        // one is typed.
        if (clientHoldingType.getCode().equalsIgnoreCase("JO") || clientHoldingType.getCode().equalsIgnoreCase("AS")) {
            if (!TextUtils.isEmpty(edt_applicant_two_name.getText().toString())) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setINVNAME(edt_applicant_two_name.getText().toString());
            }
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setPANRP(edt_aaplicant_two_pan_number.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setTPIN1(edt_aaplicant_two_pan_number.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setDOB(edt_dob_applicant2.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setPEPFLAG(iamPepFlag_applicant2.getPepFlagValuee());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setPEKRN(edt_aaplicant_two_pekrn_number.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setLOGNAME(edt_aaplicant_two_pan_number.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setPOBIRINC(edt_city_of_birth_applicant2.getText().toString());

            // For "03" the joint applicants take their address types, the first applicant's birth
            // country and tax_res1. Other statuses send "IN" for both countries and empty address
            // types.
            if (tax_status != null && !tax_status.equals("") && tax_status.equalsIgnoreCase("03")) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setADDRTYPE(add_type_app2);
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setUBOADDTY(add_type_app2);

                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setCOBIRINC(countryBirthBean.getCountryName() == null ? edt_place_country_birth.getText().toString() : countryBirthBean.getCountryName());

                if (edt_place_residential_country != null) {
                    ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setTAXRES1(tax_res1);
                }
            } else {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setADDRTYPE("");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setUBOADDTY("");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setCOBIRINC("IN");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setTAXRES1("IN");

            }


            if (!TextUtils.isEmpty(edt_applicant_three_name.getText().toString())) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setINVNAME(edt_applicant_three_name.getText().toString());
            }
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setPANRP(edt_aaplicant_three_pan_number.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setTPIN1(edt_aaplicant_three_pan_number.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setDOB(edt_dob_applicant3.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setPEPFLAG(iamPepFlag_applicant3.getPepFlagValuee());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setPEKRN(edt_aaplicant_three_pekrn_number.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setPOBIRINC(edt_city_of_birth_applicant3.getText().toString());
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setLOGNAME(edt_aaplicant_three_pan_number.getText().toString());

            if (tax_status != null && !tax_status.equals("") && tax_status.equalsIgnoreCase("03")) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setADDRTYPE(add_type_app3);
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setUBOADDTY(add_type_app3);
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setCOBIRINC(countryBirthBean.getCountryName() == null ? edt_place_country_birth.getText().toString() : countryBirthBean.getCountryName());

                if (edt_place_residential_country != null) {
                    ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setTAXRES1(tax_res1);
                }
            } else {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setADDRTYPE("");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setUBOADDTY("");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setCOBIRINC("IN");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload3.setTAXRES1("IN");
            }
            //Email ID and mobile declarations set.
            ((AccountCreationActivity) mActivity).clientMasterMFD.setSecondHolderEmail(edt_email_1.getText().toString());
            ((AccountCreationActivity) mActivity).clientMasterMFD.setSecondHolderEmailDeclaration(email_declaration_status);
            ((AccountCreationActivity) mActivity).clientMasterMFD.setSecondHolderMobile(edt_mobile_1.getText().toString());
            ((AccountCreationActivity) mActivity).clientMasterMFD.setSecondHolderMobileDeclaration(mobile_declaration_status);
            if (!TextUtils.isEmpty(edt_email.getText().toString())) {
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderEmail(edt_email.getText().toString());
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderEmailDeclaration(email_declaration_status1);
            } else {
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderEmail("");
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderEmailDeclaration("");
            }
            if (!TextUtils.isEmpty(edt_mobile.getText().toString())) {
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderMobile(edt_mobile.getText().toString());
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderMobileDeclaration(mobile_declaration_status1);
            } else {
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderMobile("");
                ((AccountCreationActivity) mActivity).clientMasterMFD.setThirdHolderMobileDeclaration("");
            }


        }
    }
    /**
     * Hides the keyboard and stops at the first failed check, whose dialog validationCheck has
     * shown. Only after the values are copied does it move to page 2 and log clientMasterMFD as
     * JSON.
     */
    @OnClick(R.id.btn_next)
    public void next() {
        Utility.keyboardhide(mActivity);
        if (validationCheck()) {
            getValueFromValidation();
            if (((AccountCreationActivity) mActivity).view_pager != null) {
                ((AccountCreationActivity) mActivity).view_pager.setCurrentItem(2);
            }
            if(((AccountCreationActivity)mActivity).clientMasterMFD != null){
                Log.d("DevUser", "nextEvent: "+new Gson().toJson(((AccountCreationActivity)mActivity).clientMasterMFD));
            }
        }
    }

    /**
     * Binds the views again, requests the declaration flags, sets databaseManager, then runs init
     * and setUpAutoCompleteTextView. After that it refills from the saved client or applies
     * defaults. setAddressType comes last, so the address-type lists are null during the refill.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            ButterKnife.bind(this, view);
            getFlagdropdown(SharedPrefrenceDataMethods.getToken(mActivity));
        }
        SmartFragmentStatePagerAdapter adapterViewPager = null;
        StepOneAccountCreationFragment stepOneAccountCreationFragment = null;
        databaseManager = DatabaseManager.getInstance(mActivity);
        init(view);
        setUpAutoCompleteTextView();

        if(((AccountCreationActivity)mActivity).getActionType().equals(AccountCreationActivity.AccountActionType.ACCOUNT_UPDATION))
        {
            if(((AccountCreationActivity)mActivity).clientCreationBean != null) {
                setAccountUpdationData(((AccountCreationActivity) mActivity).clientCreationBean);

                // In update mode the draft button shows only when the client code is "0", and the
                // client code must not be null.
                if(((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD()!=null&&  ((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getCLIENTCODE().equalsIgnoreCase("0")) {
                    tvBtnDraft.setVisibility(View.VISIBLE);
                } else{
                    tvBtnDraft.setVisibility(View.GONE);
                }
                // Reads page one's fragment from the pager adapter. When its date of birth is
                // filled, page one's birth-date check decides whether only the single holding type
                // is offered.
                if (((AccountCreationActivity) mActivity).view_pager.getAdapter() != null)
                    adapterViewPager = (AccountCreationAdapter) ((AccountCreationActivity) mActivity).view_pager.getAdapter();

                if (adapterViewPager != null)
                    stepOneAccountCreationFragment = (StepOneAccountCreationFragment) adapterViewPager.getRegisteredFragment(0);


                if (stepOneAccountCreationFragment != null) {
                    if (stepOneAccountCreationFragment.edt_dob != null && !TextUtils.isEmpty(stepOneAccountCreationFragment.edt_dob.getText().toString())) {
                        checkMinorAccount(stepOneAccountCreationFragment.getBirthDateCheck());

                    }
                }

                validationForEdit();
            }
        }
        else{
            // New accounts start male and take the database's default country for birth and
            // address. A stored "IN" is shown with the india string. The country id string is
            // parsed with Integer.parseInt to load birth cities and states.
            if(checkbox_male != null){
                checkbox_male.setChecked(true);
            }
            CountryBean countryBean = DatabaseManager.getInstance(mActivity).getCountry();
            if(edt_place_country_birth != null) {
                if (countryBean.getCountryName().equalsIgnoreCase("IN"))
                    edt_place_country_birth.setText(getString(R.string.india));
                else
                    edt_place_country_birth.setText(countryBean.getCountryName());
            }
            if(edt_place_country_birth != null) {
                edt_place_country_birth.setSelection(edt_place_country_birth.getText().toString().trim().length());
            }

            if(edt_place_residential_country != null){
                edt_place_residential_country.setSelection(edt_place_residential_country.getText().toString().trim().length());
            }

            resetValuesBirthCity(Integer.parseInt(countryBean.getCountryId()));

            if(edt_city_of_birth != null)
                edt_city_of_birth.setText("");

            if(edt_country != null)
                edt_country.setText(countryBean.getCountryName());

            resetValueAddressState(Integer.parseInt(countryBean.getCountryId()));

            if(edt_state != null)
                edt_state.setText("");

            if(spCity != null)
                setBlankAdapter();

            ll_i_am_appllicant2.setVisibility(View.GONE);
            ll_i_am_appllicant3.setVisibility(View.GONE);

        }

        // Builds the address-type lists and applicant one's spinner after the other setup. Refill
        // code that runs before this finds the lists null.
        setAddressType();
    }

    /**
     * Inflates the layout, binds it and limits the first nominee's share.
     * InputFilterMinMax("1","100") rejects values outside 1–100, and DecimalDigitsInputFilter(3,2)
     * caps digits before and after the point.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_second_step_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        edt_nominee_percentage.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100"), new DecimalDigitsInputFilter(3, 2)});
        return rootView;
    }

    /**
     * Releases the bindings from onCreateView when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A request error is only logged, and the progress dialog is dismissed.
     */
    @Override
    public void onError(Response<ResponseBody> retrofitResponse, int type, Activity activity) {
        Log.e(TAG,"error-> "+retrofitResponse);
        Common.dismisDialog();
    }

    @Override
    public void onFailure(Throwable t, int type, Activity activity) {
        Log.e(TAG,"failure-> "+t);
        Common.dismisDialog();
    }

    /**
     * Checking the minor box shows the guardian section. Unchecking hides it and empties the date,
     * guardian name and guardian PAN, so hidden values are not sent.
     */
    @OnCheckedChanged(R.id.checkbox_minor)
    public void onMinorCBChecked(CompoundButton checkBox, boolean isChecked) {
        switch (checkBox.getId()) {
            case R.id.checkbox_minor:
                checkBox.setSelected(isChecked);
                if (isChecked) {
                    layout_minor_info.setVisibility(View.VISIBLE);

                } else{
                    layout_minor_info.setVisibility(View.GONE);
                    if(edt_minor_dob != null){
                        edt_minor_dob.setText("");
                    }
                    if(edt_guardian_name != null){
                        edt_guardian_name.setText("");
                    }
                    if(edt_pan_number != null){
                        edt_pan_number.setText("");
                    }
                }

                break;
        }
    }



    /**
     * Routes replies by request code: 10115 carries the declaration flags and 10149 the city list.
     * Other codes are ignored.
     */
    @Override
    public void onResponse(Response<ResponseBody> retrofit, int type, Activity activity) {
        String response = null;
        // declaration flags request
        if(type == 10115){
        // The dialog is dismissed only when the reply belongs to this fragment's activity.
        if (activity == mActivity) {
            Common.dismisDialog();
        }
        if (retrofit != null) {
            try {
                response = retrofit.body().string();
                DeclarationResponseKotlin declarationResponse = new Gson().fromJson(response, DeclarationResponseKotlin.class);
                // An empty or missing flag list leaves the declaration spinners without adapters
                // and every status at "".
                if (declarationResponse != null && declarationResponse.getDeclarationFlags() != null && declarationResponse.getDeclarationFlags().size() > 0) {

                    declarationFlagsList1 = new ArrayList<>();
                    declarationFlagsList1.addAll(declarationResponse.getDeclarationFlags());
                    Filler1Adapter emailDeclarationAdapter = new Filler1Adapter(mActivity, declarationFlagsList1);
                    spinner_email_declaration.setAdapter(emailDeclarationAdapter);
                    spinner_email_declaration_1.setAdapter(emailDeclarationAdapter);

                    declarationFlagsList2 = new ArrayList<>();
                    declarationFlagsList2.addAll(declarationResponse.getDeclarationFlags());
                    Filler2Adapter mobileDeclarationAdapter = new Filler2Adapter(mActivity, declarationFlagsList2);
                    spinner_mobile_declaration.setAdapter(mobileDeclarationAdapter);
                    spinner_mobile_declaration_1.setAdapter(mobileDeclarationAdapter);


                    // In update mode, joint accounts restore each saved declaration by matching
                    // flag ids, ignoring case. Each match sets both the spinner and its status,
                    // since selecting in code here is not relied on to update the status.
                    if(((AccountCreationActivity) mActivity).getActionType().equals(AccountCreationActivity.AccountActionType.ACCOUNT_UPDATION))
                    {
                        if( ((AccountCreationActivity)mActivity).clientCreationBean.getClientMasterMFD() != null &&( ((AccountCreationActivity)mActivity).clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("JO") || ((AccountCreationActivity)mActivity).clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("AS"))) {
                            if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderMobileDeclaration() != null && !TextUtils.isEmpty(((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderMobileDeclaration())) {
                                for (int i = 0; i < declarationFlagsList1.size(); i++) {
                                    if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderMobileDeclaration().equalsIgnoreCase((declarationFlagsList1.get(i).getFlagId()))) {
                                        spinner_mobile_declaration.setSelection(i);
                                        mobile_declaration_status = declarationFlagsList1.get(i).getFlagId();
                                        break;
                                    }
                                }
                            }

                            if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderEmailDeclaration() != null && !TextUtils.isEmpty(((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderEmailDeclaration())) {
                                for (int i = 0; i < declarationFlagsList1.size(); i++) {
                                    if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderEmailDeclaration().equalsIgnoreCase((declarationFlagsList1.get(i).getFlagId()))) {
                                        spinner_email_declaration.setSelection(i);
                                        email_declaration_status = declarationFlagsList1.get(i).getFlagId();
                                        break;
                                    }
                                }
                            }

                            if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getThirdHolderMobileDeclaration() != null && !TextUtils.isEmpty(((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getThirdHolderMobileDeclaration())) {
                                for (int i = 0; i < declarationFlagsList2.size(); i++) {
                                    if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getThirdHolderMobileDeclaration().equalsIgnoreCase((declarationFlagsList2.get(i).getFlagId()))) {
                                        spinner_mobile_declaration_1.setSelection(i);
                                        mobile_declaration_status1 = declarationFlagsList2.get(i).getFlagId();
                                        break;
                                    }
                                }
                            }

                            if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getThirdHolderEmailDeclaration() != null && !TextUtils.isEmpty(((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getThirdHolderEmailDeclaration())) {
                                for (int i = 0; i < declarationFlagsList2.size(); i++) {
                                    if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getThirdHolderEmailDeclaration().equalsIgnoreCase((declarationFlagsList2.get(i).getFlagId()))) {
                                        spinner_email_declaration_1.setSelection(i);
                                        email_declaration_status1 = declarationFlagsList2.get(i).getFlagId();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    else{
                        // New accounts preset all four declarations to flag "SE" when it exists.
                        // The loop does not stop at the first match, so the last "SE" entry wins.
                        for (int i = 0; i < declarationFlagsList1.size(); i++) {
                            if (declarationFlagsList1.get(i).getFlagId().equalsIgnoreCase("SE")) {
                                spinner_email_declaration.setSelection(i);
                                spinner_email_declaration.setSelected(true);
                                spinner_mobile_declaration.setSelection(i);
                                spinner_mobile_declaration.setSelected(true);
                                email_declaration_status =declarationFlagsList1.get(i).getFlagId();
                                mobile_declaration_status =declarationFlagsList1.get(i).getFlagId();
                                spinner_email_declaration_1.setSelection(i);
                                spinner_email_declaration_1.setSelected(true);
                                spinner_mobile_declaration_1.setSelection(i);
                                spinner_mobile_declaration_1.setSelected(true);
                                email_declaration_status1 =declarationFlagsList1.get(i).getFlagId();
                                mobile_declaration_status1 =declarationFlagsList1.get(i).getFlagId();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    // city list request
    } else if(type == 10149){
            try {
                response = retrofit.body().string();
                GETCity city = new Gson().fromJson(response, GETCity.class);
                // Only a reply with status code 200 and at least one city replaces the
                // city-of-birth suggestions. The list is also kept in cityDataList for
                // validationCheck. The suggestions show each item's toString.
                if(city != null && city.getResponse().getStatus_code() == 200){
                    if(city.getDataObject().size()>0){
                        cityDataList = city.getDataObject();
                        ArrayAdapter<GetCityData> cityOfBirthAdapter = new ArrayAdapter<>(mActivity, R.layout.month_spinner_item, cityDataList);
                        edt_city_of_birth.setAdapter(cityOfBirthAdapter);
                    }
                }
            } catch (IOException e) {
                // A failure reading the city body is only printed, as the flags request does, and
                // the previous suggestions stay.
                e.printStackTrace();
            }

        }
    }

    public CheckApplicantStatus getCheckApplicantStatus() {
        return checkApplicantStatus;
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * A reply whose status code is 200 marks the PAN named by panStatus as correct and stores 1 as
     * that applicant's status on clientCreationBean. Any other reply, including one without a
     * response part, shows the incorrect icon and stores 0.
     */
    @Override
    public void onSuccessResponse(JSONObject response) {
        super.onSuccessResponse(response);


        PanCompleteResponse panCompleteResponse = new Gson().fromJson(response.toString(), PanCompleteResponse.class);

        if (panCompleteResponse.getResponse() != null && panCompleteResponse.getResponse().getStatusCode() == 200) {
            if (panStatus == PanStatus.APP_TWO) {
                edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_correct, 0);
                if (((AccountCreationActivity) mActivity).clientCreationBean != null)
                    ((AccountCreationActivity) mActivity).clientCreationBean.setTwo_pan_status(1);
            } else {
                edt_aaplicant_three_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_correct, 0);
                if (((AccountCreationActivity) mActivity).clientCreationBean != null)
                    ((AccountCreationActivity) mActivity).clientCreationBean.setThree_pan_status(1);
            }
        } else {
            if (panStatus == PanStatus.APP_TWO) {
                edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_incorrect, 0);
                if (((AccountCreationActivity) mActivity).clientCreationBean != null)
                    ((AccountCreationActivity) mActivity).clientCreationBean.setTwo_pan_status(0);
            } else {
                edt_aaplicant_three_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_incorrect, 0);
                if (((AccountCreationActivity) mActivity).clientCreationBean != null)
                    ((AccountCreationActivity) mActivity).clientCreationBean.setThree_pan_status(0);
            }
        }

    }


    /**
     * Tab clicks choose between PAN and PEKRN entry for applicant two (tab_1) or applicant three
     * (tab_2). The boolean passed is true for the PAN tab.
     */
    @OnClick({R.id.tab_1_pan, R.id.tab_1_pekrn, R.id.tab_2_pan, R.id.tab_2_pekrn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_1_pan:
                AccountCreationActivity.setTabHighLight(mActivity, tab1Pan, tab1Pekrn, edt_aaplicant_two_pan_number, edt_aaplicant_two_pekrn_number, true);
                break;
            case R.id.tab_1_pekrn:
                AccountCreationActivity.setTabHighLight(mActivity, tab1Pekrn, tab1Pan, edt_aaplicant_two_pan_number, edt_aaplicant_two_pekrn_number, false);
                break;
            case R.id.tab_2_pan:
                AccountCreationActivity.setTabHighLight(mActivity, tab2Pan, tab2Pekrn, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, true);
                break;
            case R.id.tab_2_pekrn:
                AccountCreationActivity.setTabHighLight(mActivity, tab2Pekrn, tab2Pan, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, false);
                break;
        }
    }

    /**
     * Public entry point for rebuilding the holding-type list from a minor check.
     * checkMinorAccount does the work.
     */
    public void refreshListDropdownAccHoldingType(boolean isMinorcheck) {
        checkMinorAccount(isMinorcheck);
    }


    /**
     * Stores a non-null tax status and reshapes the page. It records whether the view exists yet
     * so init can replay the status. "03" hides the nominee and birth-country fields, shows
     * residential country and address types, and limits holding types to "SI". Other statuses
     * reverse that, with "02" also hiding the nominee block.
     */
    public void setHufTaxStatusData(final String tax_status){


        if (tax_status != null) {
            if(getView()==null){
                taxStatusBeforeView=1;
            }else {
                taxStatusBeforeView=0;
            }
            this.tax_status = tax_status;
            if (tax_status.equalsIgnoreCase("03")) {
                if (ll_nominee != null)
                    ll_nominee.setVisibility(View.GONE);

                if (checkbox_male != null)
                    checkbox_male.setChecked(true);
                // Selects the first holding type whose details contain "Single". When none does,
                // the position ends at the list size.
                int singleHoldingPosition=0;
                if(clientHoldingTypeArrayList!=null){
                    // position of the first "Single" holding type, or the list size if there is none
                    while (singleHoldingPosition < clientHoldingTypeArrayList.size()
                            && !clientHoldingTypeArrayList.get(singleHoldingPosition).getDetails().contains("Single")) {
                        singleHoldingPosition++;
                    }
                    if (spinner_account_holding_type != null)
                        spinner_account_holding_type.setSelection(singleHoldingPosition);
                }


                if (edt_place_country_birth != null)
                    edt_place_country_birth.setHint(mActivity.getResources().getString(R.string.country_of_incorporation));
                if (edt_place_residential_country != null)
                    edt_place_residential_country.setHint(mActivity.getResources().getString(R.string.residential_country));
                if (rlResidential_country != null)
                    rlResidential_country.setVisibility(View.VISIBLE);
                if (edt_place_residential_country != null)
                    edt_place_residential_country.setVisibility(View.VISIBLE);
                if (edt_city_of_birth != null)
                    edt_city_of_birth.setHint(mActivity.getResources().getString(R.string.place_of_incorporation));

                // Applicant three's PEP spinner is set to the position of the first applicant's
                // current flag.
                if (spinner_i_am_applicant3 != null)

                    spinner_i_am_applicant3.setSelection(iamPepFlagArrayList.indexOf(iamPepFlag));
                if (llAddType != null)
                    llAddType.setVisibility(View.VISIBLE);
                if (llAddType_applicant2 != null)
                    llAddType_applicant2.setVisibility(View.VISIBLE);
                if (llAddType_applicant3 != null)
                    llAddType_applicant3.setVisibility(View.VISIBLE);
                if (edt_mothers_name_applicant2 != null)
                    edt_mothers_name_applicant2.setVisibility(View.GONE);
                if (edt_mothers_name_applicant3 != null)
                    edt_mothers_name_applicant3.setVisibility(View.GONE);
                if (llGender != null)
                    llGender.setVisibility(View.VISIBLE);

                // The list is emptied and then refilled with only the "SI" entries. The refill
                // needs databaseManager, which is still null when this runs before
                // onActivityCreated, and init's replay covers that case.
                if (clientHoldingTypeArrayList != null && clientHoldingTypeArrayList.size() > 0) {
                    clientHoldingTypeArrayList.clear();
                }

                if (tv_nominee_title != null)
                    tv_nominee_title.setVisibility(View.GONE);
                if (tlNomineeName != null)
                    tlNomineeName.setVisibility(View.GONE);
                if (tlNomineeRelationship != null)
                    tlNomineeRelationship.setVisibility(View.GONE);
                if (edt_place_country_birth != null)
                    edt_place_country_birth.setVisibility(View.GONE);
                if (checkbox_minor != null)
                    checkbox_minor.setVisibility(View.GONE);
                if (layout_minor_info != null)
                    layout_minor_info.setVisibility(View.GONE);

                if (tax_status != null && !tax_status.equals(""))
                    if (tax_status.equalsIgnoreCase("03")) {
                        if (databaseManager != null && databaseManager.getClientHoldingTypeList() != null && clientHoldingTypeArrayList != null) {
                            // keep only the "SI" holding type
                            for (int i = 0; i < databaseManager.getClientHoldingTypeList().size(); i++) {
                                if (databaseManager.getClientHoldingTypeList().get(i).getCode().equalsIgnoreCase("SI")) {
                                    ClientHoldingType clientHoldingType = new ClientHoldingType();
                                    clientHoldingType.setCode(databaseManager.getClientHoldingTypeList().get(i).getCode());
                                    clientHoldingType.setDetails(databaseManager.getClientHoldingTypeList().get(i).getDetails());
                                    clientHoldingTypeArrayList.add(clientHoldingType);
                                }
                            }
                            accountHoldingTypeAdapter.refresh(clientHoldingTypeArrayList);
                        }
                    }
            } else {
                if (edt_place_country_birth != null)
                    edt_place_country_birth.setHint(mActivity.getResources().getString(R.string.hint_country_of_birth));
                if (rlResidential_country != null)
                    rlResidential_country.setVisibility(View.GONE);
                if (edt_place_residential_country != null)
                    edt_place_residential_country.setVisibility(View.GONE);
                if (edt_city_of_birth != null)
                    edt_city_of_birth.setHint(mActivity.getResources().getString(R.string.hint_city_of_birth));
                if (llAddType != null)
                    llAddType.setVisibility(View.GONE);
                if (llAddType_applicant2 != null)
                    llAddType_applicant2.setVisibility(View.GONE);
                if (llAddType_applicant3 != null)
                    llAddType_applicant3.setVisibility(View.GONE);
                if (llGender != null)
                    llGender.setVisibility(View.VISIBLE);
                // Status "02" hides the nominee block. Any other status shows the name and
                // relationship fields and unchecks the minor box.
                if (tax_status.equalsIgnoreCase("02")) {
                    if (ll_nominee != null)
                        ll_nominee.setVisibility(View.GONE);
                    if (tv_nominee_title != null)
                        tv_nominee_title.setVisibility(View.GONE);
                    if (tlNomineeName != null)
                        tlNomineeName.setVisibility(View.GONE);
                    if (tlNomineeRelationship != null)
                        tlNomineeRelationship.setVisibility(View.GONE);
                    if (checkbox_minor != null)
                        checkbox_minor.setVisibility(View.GONE);
                    if (layout_minor_info != null)
                        layout_minor_info.setVisibility(View.GONE);
                } else {
                    if (tv_nominee_title != null)
                        tv_nominee_title.setVisibility(View.VISIBLE);
                    if (tlNomineeName != null)
                        tlNomineeName.setVisibility(View.VISIBLE);
                    if (tlNomineeRelationship != null)
                        tlNomineeRelationship.setVisibility(View.VISIBLE);
                    if (checkbox_minor != null) {
                        checkbox_minor.setChecked(false);
                        checkbox_minor.setVisibility(View.VISIBLE);
                    }
                }
                if (edt_place_country_birth != null)
                    edt_place_country_birth.setVisibility(View.VISIBLE);

                // For statuses other than "03" the full database list is restored and the adapter
                // is refreshed when it exists.
                if (databaseManager != null && databaseManager.getClientHoldingTypeList() != null && clientHoldingTypeArrayList != null) {
                    clientHoldingTypeArrayList = databaseManager.getClientHoldingTypeList();
                    if (accountHoldingTypeAdapter != null)
                        accountHoldingTypeAdapter.refresh(clientHoldingTypeArrayList);
                }
            }
        }

    }
    /**
     * Shows the first nominee's container for true and hides it for false. Its fields and the
     * other nominee views are left as they are.
     */
    public void setNomineeCheck(boolean isShowNominee) {
        Utils.showLog("isShowNominee", "-->" + isShowNominee);
        if (isShowNominee) {
            if (ll_nominee != null)
                ll_nominee.setVisibility(View.VISIBLE);
        } else {
            if (ll_nominee != null)
                ll_nominee.setVisibility(View.GONE);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public boolean validationCheck() {
        // The birth-country checks run only when tax_status is not "03". The matching branch also
        // fills countryBirthBean.
        if (edt_place_country_birth != null && !tax_status.equals("03") && TextUtils.isEmpty(edt_place_country_birth.getText().toString())) {
            // Tax status "03" hides the birth country and is not checked here; the residential
            // country and the checks after it follow.
            edt_place_country_birth.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.country_birth));
            return false;
        } else if (edt_place_country_birth != null && !tax_status.equals("03") && !checkBirthCountry(edt_place_country_birth.getText().toString())) {
            edt_place_country_birth.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.country_birth));
            return false;
        }else if (edt_place_residential_country != null && tax_status.equalsIgnoreCase("03") && edt_place_residential_country.getVisibility()==View.VISIBLE && TextUtils.isEmpty(edt_place_residential_country.getText().toString())) {
            // The residential country is required only for tax status "03"; for any other status
            // the checks after it follow.
            edt_place_residential_country.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.enter_residential_country));
            return false;
        } else if (edt_city_of_birth != null && TextUtils.isEmpty(edt_city_of_birth.getText().toString())) {

            edt_city_of_birth.requestFocus();
            if(tax_status.equalsIgnoreCase("03")){
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.enter_place_of_incorporation));
                return false;
            }
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.city_birth));
            return false;
        } else if (edt_country != null && TextUtils.isEmpty(edt_country.getText().toString())) {
            edt_country.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.country));
            return false;
        } else if (edt_country != null && !checkAddressCountry(edt_country.getText().toString())) {
            edt_country.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.country));
            return false;
        } else if (edt_state != null && TextUtils.isEmpty(edt_state.getText().toString())) {
            edt_state.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.state));
            return false;
        } else if (edt_state != null && !checkAddressState(edt_state.getText().toString())) {
            edt_state.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.state));
            return false;
        } else if (spCity != null && mArrayCityList !=null && mArrayCityList.get(spCity.getSelectedItemPosition()).equals(getString(R.string.cityLabel))) {
            spCity.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.city));
            return false;
        } else if (edt_pincode != null && TextUtils.isEmpty(edt_pincode.getText())) {
            edt_pincode.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.pincode));
            return false;
        } else if (edt_pincode != null && edt_pincode.getText().toString().length() < 6) {
            edt_pincode.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.pincode));
            return false;
        } else if (edt_pincode != null && edt_pincode.getText().toString().length() == 6 && !Utility.isValidIndianPinCode(edt_pincode.getText().toString().trim())) {
            edt_pincode.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.pincode));
            return false;
        } else if (edt_addres_1 != null && TextUtils.isEmpty(edt_addres_1.getText())) {
            edt_addres_1.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.client_address));
            return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& checkbox_minor != null && checkbox_minor.isChecked() && edt_minor_dob != null && TextUtils.isEmpty(edt_minor_dob.getText().toString())) {
                edt_minor_dob.requestFocus();
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.minor_dob));
                return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& checkbox_minor != null && checkbox_minor.isChecked() && edt_guardian_name != null && TextUtils.isEmpty(edt_guardian_name.getText())) {
            edt_guardian_name.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.minor_guardian));
            return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& checkbox_minor != null && checkbox_minor.isChecked() && edt_pan_number != null && TextUtils.isEmpty(edt_pan_number.getText())) {
            edt_pan_number.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.please_enter_nominee_pan));
            return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03")) && edt_nominee_name != null && TextUtils.isEmpty(edt_nominee_name.getText())) {
            edt_nominee_name.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.nominee_name));
            return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& edt_nominee_relationship != null && TextUtils.isEmpty(edt_nominee_relationship.getText())) {
            edt_nominee_relationship.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.nominee_ralationship));
            return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03")) && edt_nominee_percentage != null && TextUtils.isEmpty(edt_nominee_percentage.getText().toString().trim())) {
            edt_nominee_percentage.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.valid_nominee_percentage));
            return false;
        } else if (llDynamic.getChildCount() < 1 && !(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& edt_nominee_percentage != null && !TextUtils.isEmpty(edt_nominee_percentage.getText().toString().trim()) && edt_nominee_percentage.getText().toString().trim().length() != 3) {
            edt_nominee_percentage.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.invalid_nominee_percentage));
            return false;
        }
        else if (clientHoldingType != null && (clientHoldingType.getCode()==null || clientHoldingType.getCode().equalsIgnoreCase("-1"))) {
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.holding_type));
            return false;
        } else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO") || clientHoldingType.getCode().equalsIgnoreCase("AS")) && edt_applicant_two_name != null && TextUtils.isEmpty(edt_applicant_two_name.getText())) {
            edt_applicant_two_name.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.applicant_name));
            return false;
        } else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO") || clientHoldingType.getCode().equalsIgnoreCase("AS")) && edt_aaplicant_two_pan_number != null && TextUtils.isEmpty(edt_aaplicant_two_pan_number.getText().toString())) {
            edt_aaplicant_two_pan_number.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.applicant_pan_number));
            return false;
        }else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO") || clientHoldingType.getCode().equalsIgnoreCase("AS")) && edt_dob_applicant2 != null && TextUtils.isEmpty(edt_dob_applicant2.getText().toString())) {
            edt_dob_applicant2.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.edt_dob_error));
            return false;
        }else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO") || clientHoldingType.getCode().equalsIgnoreCase("AS")) && edt_city_of_birth_applicant2 != null && TextUtils.isEmpty(edt_city_of_birth_applicant2.getText().toString())) {
            edt_city_of_birth_applicant2.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.enter_city_of_birth_applicant2));
            return false;
        } else if ((clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO")|| clientHoldingType.getCode().equalsIgnoreCase("AS"))) && iamPepFlag_applicant2!=null && iamPepFlag_applicant2.getId()==null) {
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.iam));
            return false;
        }else if (iamPepFlag_applicant2!=null && iamPepFlag_applicant2.getId()==-1) {
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.iam));
            // Applicant three's PAN, date of birth, city of birth and PEP flag are required only
            // in joint holding and only when applicant three's name is filled in.
            return false;
        }else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO")|| clientHoldingType.getCode().equalsIgnoreCase("AS"))&& edt_applicant_three_name != null && !TextUtils.isEmpty(edt_applicant_three_name.getText().toString())
                && edt_aaplicant_three_pan_number != null && TextUtils.isEmpty(edt_aaplicant_three_pan_number.getText().toString())) {
            edt_aaplicant_three_pan_number.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.applicant_pan_number));
            return false;
        }else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO")|| clientHoldingType.getCode().equalsIgnoreCase("AS")) && edt_applicant_three_name != null && !TextUtils.isEmpty(edt_applicant_three_name.getText().toString())
                && edt_dob_applicant3 != null && TextUtils.isEmpty(edt_dob_applicant3.getText().toString())) {
            edt_dob_applicant3.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.edt_dob_error));
            return false;
        }else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO")|| clientHoldingType.getCode().equalsIgnoreCase("AS")) && edt_applicant_three_name != null && !TextUtils.isEmpty(edt_applicant_three_name.getText().toString())
                && edt_city_of_birth_applicant3 != null && TextUtils.isEmpty(edt_city_of_birth_applicant3.getText().toString())) {
            edt_city_of_birth_applicant3.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.enter_city_of_birth_applicant3));
            return false;
        }else if (clientHoldingType != null && (clientHoldingType.getCode().equalsIgnoreCase("JO")|| clientHoldingType.getCode().equalsIgnoreCase("AS")) && edt_applicant_three_name != null && !TextUtils.isEmpty(edt_applicant_three_name.getText().toString())
                && (iamPepFlag_applicant3!=null && iamPepFlag_applicant3.getId()==null)) {
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.iam));
            return false;
        } else  if (iamPepFlag_applicant3!=null && iamPepFlag_applicant3.getId()==-1) {
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.iam));
            return false;
        }else  if (iamPepFlag!=null && iamPepFlag.getId()==null) {
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.iam));
            return false;
        } else if (iamPepFlag!=null && iamPepFlag.getId()==-1) {
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.iam));
            return false;
        } else if (llDynamic.getChildCount() >= 1) {
            boolean isValidated = true;
            // The first nominee's share is parsed as a whole number, so a decimal such as "50.5"
            // makes parseInt throw NumberFormatException.
            int totalPercentage=Integer.parseInt(edt_nominee_percentage.getText().toString().trim()),addedPercentage=0;

            // Field errors on an added nominee do not stop the loop; only PAN errors do
            for (int i = 0; i < llDynamic.getChildCount(); i++) {
                View item = llDynamic.getChildAt(i);
                CustomRobotoRegularEdittextLength edtNomineeName = item.findViewById(R.id.edtNomineeName);
                CustomRobotoRegularEdittextLength edtNomineeRelationship = item.findViewById(R.id.edtNomineeRelationship);
                CustomRobotoRegularEdittextLength edtNomineePercentage = item.findViewById(R.id.edtNomineePercentage);
                CustomRobotoRegularEdittextLength edtNomineePan = item.findViewById(R.id.edtNomineePan);
                CheckBox checkboxMinor = item.findViewById(R.id.checkboxMinor);
                CustomRobotoRegularEdittextLength edtGuardianName = item.findViewById(R.id.edtGuardianName);
                CustomRobotoRegularEdittextLength edtGuardianPanNumber = item.findViewById(R.id.edtGuardianPanNumber);
                // A failing name, relationship or share shows a dialog and clears isValidated, but
                // the loop moves on to the next row. An invalid PAN or guardian detail stops it
                // with break.
                if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03")) && edtNomineeName != null && TextUtils.isEmpty(edtNomineeName.getText().toString().trim())) {
                    edtNomineeName.requestFocus();
                    Utility.showDialogValidation(mActivity, mActivity.getString(R.string.nominee_name));
                    isValidated=false;
                } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& edtNomineeRelationship != null && TextUtils.isEmpty(edtNomineeRelationship.getText())) {
                    edtNomineeRelationship.requestFocus();
                    Utility.showDialogValidation(mActivity, mActivity.getString(R.string.nominee_ralationship));
                    isValidated=false;
                } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03")) && edtNomineePercentage != null && TextUtils.isEmpty(edtNomineePercentage.getText().toString().trim())) {
                    edtNomineePercentage.requestFocus();
                    Utility.showDialogValidation(mActivity, mActivity.getString(R.string.valid_nominee_percentage));
                    isValidated=false;
                } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03")) && edtNomineePercentage != null && !TextUtils.isEmpty(edtNomineePercentage.getText().toString().trim()) && edtNomineePercentage.getText().toString().trim().length() != 3 && llDynamic.getChildCount()==0) {
                    edtNomineePercentage.requestFocus();
                    Utility.showDialogValidation(mActivity, mActivity.getString(R.string.invalid_nominee_percentage));
                    isValidated=false;
                }else if(!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03")) && edtNomineePercentage !=null && Double.parseDouble(edtNomineePercentage.getText().toString())==0){
                    edtNomineePercentage.requestFocus();
                    Utility.showDialogValidation(mActivity,mActivity.getString(R.string.invalid_nominee_percentage_zero));
                    isValidated=false;
                }
                else if (edtNomineePan != null && !TextUtils.isEmpty(edtNomineePan.getText().toString())) {
                    if (!Utility.isValidPanCardNo(edtNomineePan.getText().toString().trim())) {
                        isValidated = false;
                        edtNomineePan.setError(getResources().getString(R.string.invalidPAN));
                        edtNomineePan.requestFocus();
                        break;
                    }
                }
                    // The guardian checks run after the chain above for every row that reaches
                    // them. A checked minor needs a guardian name, and a guardian PAN must be
                    // valid when given.
                    if (checkboxMinor.isChecked()) {
                        if (TextUtils.isEmpty(edtGuardianName.getText().toString())) {
                            isValidated =  false;
                            edtGuardianName.setError(getResources().getString(R.string.invalidGuardianName));
                            edtGuardianName.requestFocus();
                            break;
                        }
                        else if (!TextUtils.isEmpty(edtGuardianPanNumber.getText().toString())) {
                            if (!Utility.isValidPanCardNo(edtGuardianPanNumber.getText().toString().trim())) {
                                isValidated = false;
                                edtGuardianPanNumber.setError(getResources().getString(R.string.invalidGuardianPAN));
                                edtGuardianPanNumber.requestFocus();
                                break;
                            }
                        }
                    }
                // Each filled row share is added as a whole number. An empty share is skipped
                // here.
                if(edtNomineePercentage!=null&&!edtNomineePercentage.getText().toString().isEmpty()) {
                    int intNomineePer = Integer.parseInt(edtNomineePercentage.getText().toString().trim());
                    addedPercentage+=intNomineePer;
                }
            }
            // Only fully valid rows reach the total check, and the total must be exactly 100. For
            // example, 50 + 30 + 20 passes, while 50 + 30 + 30 fails with "You Entered 110%".
            if(isValidated){
                int percent=addedPercentage+totalPercentage;
                if(percent>100){
                    Utility.showDialogValidation(mActivity,"All Nominee percentage should be 100% You Entered "+percent+"%");
                    return false;
                }
                if(percent<100){
                    Utility.showDialogValidation(mActivity,"All Nominee percentage should be 100% You Entered "+percent+"%");
                    return false;
                }
            }
            return isValidated;

        } else if(cityDataList !=null && cityDataList.size()>0){
            boolean isContain=false;
            String currentCity= edt_city_of_birth.getText().toString();
            if(currentCity.contains("[")){
                currentCity = currentCity.substring(0,currentCity.indexOf("["));
            }
            for(int i=0;i<cityDataList.size();i++) {
                String city=cityDataList.get(i).getCity_name();
                if(city.contains("["))
                city = cityDataList.get(i).getCity_name().substring(0, cityDataList.get(i).getCity_name().indexOf("["));
                if (city.equalsIgnoreCase(currentCity)){
                    isContain = true;
                    break;
                }

            }
            if(!isContain) {
                edt_city_of_birth.requestFocus();
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.city));
                return false;
            }else {
                return true;
            }
        }else{
            return true;
        }
    }

    /**
     * Draft saves on this page skip every check and always pass.
     */
    @Override
    public boolean validationCheckForDraft() {
        return true;
    }
}
