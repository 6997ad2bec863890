package com.ralvodex.production.fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.ralvodex.production.R;
import com.ralvodex.production.R.ViewIds;
import com.ralvodex.production.adapter.AccountHoldingTypeAdapter;
import com.ralvodex.production.adapter.PepFlagAdapter;
import com.ralvodex.production.codeTrooper.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.AddressTypeModel;
import com.ralvodex.production.model.City;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.Country;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.model.State;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Utils;
import com.ralvodex.production.util.raymaterial.Spinner;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Form step for the second and further applicants. It wires the holding-type, PEP-flag and
 * contact-declaration spinners, PAN lookups for applicants two and three, and the minor and
 * nominee sections.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {


    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pan_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pan_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pekrn_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pekrn_number;
    @BindView
    public CheckBox checkbox_male;
    @BindView
    public CheckBox checkbox_female;
    @BindView
    CheckBox checkbox_minor;
    @BindView
    LinearLayout layout_minor_info;

    @BindView
    public Spinner spinner_account_holding_type, spinner_i_am, spinner_i_am_applicant2, spinner_i_am_applicant3;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_1, edt_addres_2, edt_addres_3;
    //mobile and email declaration Applicant-1, Applicant-2

    @BindView
    Spinner spinner_mobile_declaration, spinner_email_declaration;
    @BindView
    Spinner spinner_mobile_declaration_1, spinner_email_declaration_1;

    private ClientHoldingType clientHoldingType;
    int isView = 0;
    String tax_status = "";

    private AccountHoldingTypeAdapter accountHoldingTypeAdapter;
    private PepFlagAdapter pepFlagAdapter;

    private Country countryBean;
    private City cityBean;
    private State stateBean;
    private Country countryBirthBean;
    private ArrayList<Country> countryArrayList;
    private ArrayList<City> cityArrayList;
    private ArrayList<State> stateArrayList;
    private ArrayList<IamPepFlag> iamPepFlagArrayList;
    private ArrayList<ClientHoldingType> clientHoldingTypeArrayList;

    // Dynamic View Add To Nominee
    DatabaseManager databaseManager;
    private ArrayList<AddressTypeModel> addressTypeList3;
    private String add_type_app3 = "";
    private TextView tvAddNewNominee;
    private LinearLayout llDynamic;

    private boolean isDateSelected = false;
    private boolean isMinorCheck = true;
    private int setYear=0,setMonth=0,setDay=0;

   /**
    * Marks which applicant's PAN the last lookup was started for.
    */
   public enum PanStatus {APP_TWO, APP_THREE };
    public PanStatus panStatus = PanStatus.APP_TWO;

    
    private IamPepFlag iamPepFlag;
    private IamPepFlag iamPepFlag_applicant2;
    private IamPepFlag iamPepFlag_applicant3;
    private TextView tvBtnDraft;

    
    private void init(View view) {

        layout_minor_info.setVisibility(View.GONE);
        checkbox_minor.setSelected(false);

        getCityData();

        // The 10-character cap means a PAN field can never hold more than 10 characters. The
        // watchers below start a lookup exactly when the text reaches that length.
        edt_aaplicant_two_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        edt_aaplicant_three_pan_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        edt_aaplicant_two_pekrn_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        edt_aaplicant_three_pekrn_number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});

        if (edt_addres_1 != null) edt_addres_1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        if (edt_addres_2 != null) edt_addres_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        if (edt_addres_3 != null) edt_addres_3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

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


        // For tax status "03", only holding types with code "SI" are offered, copied into new
        // objects. Any other value, including null or empty, uses the database list itself.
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

        // Applicants one to three all default to the PEP flag at index 2, both in the stored bean
        // and in the spinner selection.
        if (iamPepFlagArrayList != null && iamPepFlagArrayList.size() > 1) {
            iamPepFlag = iamPepFlagArrayList.get(2);
            if (spinner_i_am != null) spinner_i_am.setSelection(2);

            iamPepFlag_applicant2 = iamPepFlagArrayList.get(2);
            if (spinner_i_am_applicant2 != null) spinner_i_am_applicant2.setSelection(2);

            iamPepFlag_applicant3 = iamPepFlagArrayList.get(2);
            if (spinner_i_am_applicant3 != null) spinner_i_am_applicant3.setSelection(2);
        }

        accountHoldingTypeAdapter = new AccountHoldingTypeAdapter(mActivity, clientHoldingTypeArrayList);
        if (spinner_account_holding_type != null) spinner_account_holding_type.setAdapter(accountHoldingTypeAdapter);

        // This loop moves the spinner to the first entry whose details contain "Single". When no
        // entry matches, i ends equal to the list size.
        int i = 0;
        while (i < clientHoldingTypeArrayList.size() && !clientHoldingTypeArrayList.get(i).getDetails().contains("Single")) {
            i++;
        }
        if (spinner_account_holding_type != null)
            spinner_account_holding_type.setSelection(i);

        // The stored holding type is always the first list entry, whatever the spinner shows. On
        // an empty list it stays the blank bean from above.
        if (clientHoldingTypeArrayList.size() > 0)
            clientHoldingType = (ClientHoldingType) clientHoldingTypeArrayList.get(0);


        pepFlagAdapter = new PepFlagAdapter(mActivity, iamPepFlagArrayList);
        if (spinner_i_am != null) spinner_i_am.setAdapter(pepFlagAdapter);
        if (spinner_i_am_applicant2 != null) spinner_i_am_applicant2.setAdapter(pepFlagAdapter);
        if (spinner_i_am_applicant3 != null) spinner_i_am_applicant3.setAdapter(pepFlagAdapter);



        spinner_i_am.setOnItemSelectedListener((adapterView, view1, i1, l) -> onPepFlagSelected(adapterView, view1, i1, l));
        spinner_i_am_applicant2.setOnItemSelectedListener((adapterView, view12, i12, l) -> onPepFlagApplicant2Selected(adapterView, view12, i12, l));
        spinner_i_am_applicant3.setOnItemSelectedListener((adapterView, view13, i13, l) -> onPepFlagApplicant3Selected(adapterView, view13, i13, l));
        spinner_account_holding_type.setOnItemSelectedListener((adapterView, view14, i14, l) -> onAccountHoldingTypeSelected(adapterView, view14, i14, l));

        if (checkbox_male != null) {
            checkbox_male.setOnCheckedChangeListener((buttonView, isChecked) -> onMaleCheckedChanged(buttonView, isChecked));
        }

        if (checkbox_female != null) {
            checkbox_female.setOnCheckedChangeListener((buttonView, isChecked) -> onFemaleCheckedChanged(buttonView, isChecked));



            // Dynamic View Add To Nominee
            llDynamic = view.findViewById(ViewIds.llDynamic);
            tvAddNewNominee = view.findViewById(ViewIds.tvAddNewNominee);
            tvAddNewNominee.setOnClickListener(v -> onAddNewNomineeClick(v));
        }

        edt_aaplicant_two_pan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A non-null tag on the field suppresses the lookup for that text change.
                if (edt_aaplicant_two_pan_number.getTag() == null) {
                    String code = Objects.requireNonNull(edt_aaplicant_two_pan_number.getText()).toString();
                    if (code.length() == 10 && code.length() > 0 && Common.isNetworkAvailable(mActivity)) {
                        // Both PAN watchers share panStatus, so it holds whichever applicant
                        // triggered the lookup most recently. It is set before the call so the
                        // result can be matched to that applicant.
                        panStatus = PanStatus.APP_TWO;
                        callPanCardApi(code);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String code = Objects.requireNonNull(edt_aaplicant_two_pan_number.getText()).toString();
                // The length filter keeps the text at 10 characters or fewer. So the marker shows
                // for any non-empty text and clears only when the field is emptied.
                if (code != null && code.length() <= 10 && code.length() > 0) {
                    edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_incorrect, 0);
                } else {
                    edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });
        edt_aaplicant_three_pan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (edt_aaplicant_three_pan_number.getTag() == null) {
                    String code = Objects.requireNonNull(edt_aaplicant_three_pan_number.getText()).toString();
                    if (code.length() == 10 && code.length() > 0 && Common.isNetworkAvailable(mActivity)) {
                        // Same sharing rule as for applicant two: this overwrites panStatus before
                        // starting the lookup.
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

        tvBtnDraft = (TextView) view.findViewById(ViewIds.tvBtnDraft);
        tvBtnDraft.setOnClickListener(v -> onDraftClick(v));

        // Runs after the holding-type list and adapters are built, and only when isView is 1.
        if (isView == 1) {
            setHufTaxStatusData(tax_status);
        }

        spinner_email_declaration.setOnItemSelectedListener((adapterView, view15, i15, l) -> onEmailDeclarationSelected(adapterView, view15, i15, l));
        spinner_email_declaration_1.setOnItemSelectedListener((adapterView, view16, i16, l) -> onEmailDeclaration1Selected(adapterView, view16, i16, l));
        spinner_mobile_declaration.setOnItemSelectedListener((adapterView, view17, i17, l) -> onMobileDeclarationSelected(adapterView, view17, i17, l));
        spinner_mobile_declaration_1.setOnItemSelectedListener((adapterView, view18, i18, l) -> onMobileDeclaration1Selected(adapterView, view18, i18, l));

    }

    private void onDynamicViewDelete(View runningView, CustomRobotoRegularTextView tag, View it) {
        deleteDynamicView(runningView, tag);
    }

    /**
     * The position indexes addressTypeList3, so the spinner's adapter must be built from that same
     * list in the same order.
     */
    private void selectAddressType(Spinner spinner, View view, int position, long l) {
        add_type_app3 = addressTypeList3.get(position).getType();
    }

    /**
     * Acts only on the checkbox with id checkboxMinor. Unchecking hides the section and clears the
     * date of birth, PAN and PEKRN. That keeps a former minor's values from staying in the form.
     */
    private static void onMinorCheckChanged(LinearLayout layout, CustomRobotoRegularTextView tv, CustomRobotoRegularEdittextLength etPan, CustomRobotoRegularEdittextLength etPEKRN, CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == ViewIds.checkboxMinor) {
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

    /**
     * The month arrives zero-based and is shown one-based, with day and month padded to two
     * digits. For example, year 2010, month 0, day 5 is shown as "05/01/2010".
     */
    private void onDateSelected(CustomRobotoRegularTextView dobMinor, CalendarDatePickerDialogFragment dialog, int year, int month, int day) {
        isDateSelected = true;
        String strDay = day<10 ? ("0"+day) : (day+"");
        int mMonth = month+1;
        String strMonth = mMonth<10 ? ("0"+mMonth) : (mMonth+"");
        String formattedDate = strDay + "/" + strMonth+ "/" + year ;
        dobMinor.setText(formattedDate);
        // The stored month keeps the zero-based value as received, not the displayed mMonth.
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


}
