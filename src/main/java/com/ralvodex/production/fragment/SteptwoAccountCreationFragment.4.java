package com.ralvodex.production.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AddressTypeAdapter;
import com.ralvodex.production.codeTrooper.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.ralvodex.production.codeTrooper.betterpickers.calendardatepicker.MonthAdapter;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.CustomRobotoThinTextView;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.AddressTypeModel;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.DeclarationFlag;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.util.Utils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Step two of account creation. It holds gender, holding type, co-applicant, nominee, minor and
 * declaration inputs, and keeps the visible sections consistent with the chosen holding type and
 * tax_status.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {
    @BindView(R.id.checkbox_male)
    public CheckBox checkbox_male;
    @BindView(R.id.checkbox_female)
    public CheckBox checkbox_female;

    @BindView(R.id.checkbox_minor)
    CheckBox checkbox_minor;

    @BindView(R.id.spinner_account_holding_type)
    public com.ralvodex.production.util.raymaterial.Spinner spinner_account_holding_type;
    @BindView(R.id.ll_nominee)
    LinearLayout ll_nominee;

    @BindView(R.id.layout_applicant_2)
    public LinearLayout layout_applicant_2;
    @BindView(R.id.layout_applicant_3)
    public LinearLayout layout_applicant_3;
    @BindView(R.id.edt_nominee_name)
    public com.ralvodex.production.customview.CustomRobotoRegularEdittextLength edt_nominee_name;
    @BindView(R.id.edt_nominee_relationship)
    public com.ralvodex.production.customview.CustomRobotoRegularEdittextLength edt_nominee_relationship;
    @BindView(R.id.edt_applicant_two_name)
    public com.ralvodex.production.customview.CustomRobotoRegularEdittextLength edt_applicant_two_name;
    @BindView(R.id.edt_applicant_three_name)
    public com.ralvodex.production.customview.CustomRobotoRegularEdittextLength edt_applicant_three_name;

    @BindView(R.id.edt_dob_applicant2)
    CustomRobotoRegularTextView edt_dob_applicant2;
    @BindView(R.id.edt_dob_applicant3)
    CustomRobotoRegularTextView edt_dob_applicant3;
    @BindView(R.id.edt_minor_dob)
    CustomRobotoRegularTextView edt_minor_dob;
    @BindView(R.id.edt_guardian_name)
    CustomRobotoRegularEdittextLength edt_guardian_name;
    @BindView(R.id.edt_pan_number)
    CustomRobotoRegularEdittextLength edt_pan_number;

    @BindView(R.id.ll_i_am_appllicant2)
    LinearLayout ll_i_am_appllicant2;
    @BindView(R.id.ll_i_am_appllicant3)
    LinearLayout ll_i_am_appllicant3;
    @BindView(R.id.layout_minor_info)
    LinearLayout layout_minor_info;
    @BindView(R.id.tlNomineeName)
    TextInputLayout tlNomineeName;
    @BindView(R.id.tlNomineeRelationship)
    TextInputLayout tlNomineeRelationship;

    @BindView(R.id.spinner_add_type_applicant2)
    com.ralvodex.production.util.raymaterial.Spinner spinner_add_type_applicant2;

    @BindView(R.id.edt_aaplicant_two_pan_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pan_number;
    @BindView(R.id.edt_aaplicant_two_pekrn_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pekrn_number;
    @BindView(R.id.edt_aaplicant_three_pan_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pan_number;
    @BindView(R.id.edt_aaplicant_three_pekrn_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pekrn_number;
    @BindView(R.id.tab1Pan)
    CustomRobotoRegularTextView tab1Pan;
    @BindView(R.id.tab1Pekrn)
    CustomRobotoRegularTextView tab1Pekrn;


    private IamPepFlag iamPepFlag, iamPepFlag_applicant2, iamPepFlag_applicant3;
    private ArrayList<IamPepFlag> iamPepFlagArrayList;
    private ClientHoldingType clientHoldingType;
    private CheckApplicantStatus checkApplicantStatus;

    @BindView(R.id.tv_nominee_title)
    CustomRobotoThinTextView tv_nominee_title;
    private TextView tvAddNewNominee;
    private LinearLayout llDynamic;
    private ArrayList<ClientHoldingType> clientHoldingTypeArrayList;
    String tax_status = "";
    private boolean checkApplicant2status, checkApplicant3status = false;
    private ArrayList<AddressTypeModel> addressTypeList2;
    private AddressTypeAdapter addressTypeAdapter;
    private String add_type_app2="";
    private String email_declaration_status = "";
    private String mobile_declaration_status = "";
    private String email_declaration_status1 = "";
    private String mobile_declaration_status1 = "";
    List<DeclarationFlag> declarationFlagsList1 = null;
    List<DeclarationFlag> declarationFlagsList2 = null;


    private Calendar calendar;
    /**
     * Once true, the picker reopens at setYear/setMonth/setDay instead of the 25-year default.
     */
    private boolean isDateSelected = false;
    /**
     * These stay 0 until the first picker opening fills them.
     */
    private int setYear = 0, setMonth = 0, setDay = 0;


    /**
     * Opens the date picker for dateView. The keyboard is always dismissed using edt_minor_dob's
     * window token, whichever field asked for the picker.
     */
    private void showDatePicker(CustomRobotoRegularTextView dateView, View view) {
        // A fresh instance each call, so the range and the default both follow today's date rather
        // than the date of an earlier opening.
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

        // Calendar.MONTH is zero-based, so January logs as 0. With today's year Y, this logs Y-25
        // until a date is picked, inside a range of Y-100 to Y.
        Utils.showLog("calenderInitDate", setDay + "/" + setMonth + "/" + setYear, "", "");


        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) ->
                        onDateSet(dateView, dialog, year, monthOfYear, dayOfMonth))
                .setPreselectedDate(setYear, setMonth, setDay)
                .setDateRange(minDate, maxDate)
                .setDoneText("Okay")
                .setCancelText("Cancel");
        cdp.show(mActivity.getSupportFragmentManager(), "datepicker");
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);
    }

    /**
     * All three applicants pick from the same iamPepFlagArrayList, so position indexes that shared
     * list.
     */
    private void onIamPepFlagSelected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        iamPepFlag = iamPepFlagArrayList.get(position);
    }

    private void onIamPepFlagApplicant2Selected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        iamPepFlag_applicant2 = iamPepFlagArrayList.get(position);
    }

    private void onIamPepFlagApplicant3Selected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        iamPepFlag_applicant3 = iamPepFlagArrayList.get(position);
    }

    /**
     * Position must be a valid index into clientHoldingTypeArrayList, since get() throws
     * otherwise.
     */
    private void onClientHoldingTypeSelected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        this.clientHoldingType = clientHoldingTypeArrayList.get(position);
        Utils.showLog("clientHoldingType", " --> " + this.clientHoldingType);
        // The cast assumes the host is AccountCreationActivity. The holding code is copied only
        // when clientMasterMFD already exists.
        if (((AccountCreationActivity) mActivity).clientMasterMFD != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTHOLDING(this.clientHoldingType.getCode());
        }
        // Only the codes JO and AS open the joint section, and they only show applicant 2. Every
        // other code closes both co-applicant sections and wipes their fields.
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

            // The adapter and listener are rebuilt on every joint selection, so they always
            // reflect the current addressTypeList2.
            addressTypeAdapter = new AddressTypeAdapter(mActivity, addressTypeList2);
            spinner_add_type_applicant2.setAdapter(addressTypeAdapter);
            // Defaults to the first address type, so add_type_app2 has a value even if the spinner
            // is never touched. On a null or empty list it keeps its previous value.
            if (addressTypeList2!=null && addressTypeList2.size()>0){
                add_type_app2 = addressTypeList2.get(0).getType();
            }
            spinner_add_type_applicant2.setOnItemSelectedListener(new com.ralvodex.production.util.raymaterial.Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
                    // Position indexes the same list the adapter was built from. An empty list
                    // leaves add_type_app2 unchanged.
                    if (addressTypeList2!=null && addressTypeList2.size()>0) {
                        add_type_app2 = addressTypeList2.get(position).getType();
                    }
                }
            });
        } else {
            // For tax_status "02" or "03", the nominee and minor sections are hidden and their
            // inputs emptied, so hidden fields cannot carry old values. Any other value, including
            // the initial "", shows them again.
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
                    // The minor choice is tracked by the selected flag, not the checked flag, and
                    // it is reset on every holding-type change.
                    checkbox_minor.setSelected(false);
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
                    checkbox_minor.setSelected(false);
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
            // Both co-applicant flags and the listener are reset together, so the host never sees
            // a co-applicant as active after switching away from joint holding.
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
            // Cleared so that switching back to single holding does not keep co-applicant PAN,
            // PEKRN or birth dates.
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
     * Gender is carried by the selected flag. Any change leaves exactly one of the two boxes
     * selected: unchecking male marks female selected. The checked state only triggers the change
     * and is then reset on the other box.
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

        if (checkbox_female != null) {
            checkbox_female.setChecked(false);
        }
    }

    /**
     * Mirrors the male handler. Unchecking female marks male as selected.
     */
    private void onFemaleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkbox_female.setSelected(true);
            checkbox_male.setSelected(false);
        } else {
            checkbox_female.setSelected(false);
            checkbox_male.setSelected(true);
        }

        checkbox_male.setChecked(false);
    }

    // at most two dynamic nominee views; the add button hides once the second is added
    private void onAddNewNomineeClicked(View view) {
        if (llDynamic.getChildCount() < 2) {
            // With one child present, this click adds the second, so the button is hidden before
            // adding.
            if (llDynamic.getChildCount() == 1) {
                tvAddNewNominee.setVisibility(View.GONE);
            }
            addDynamicView();
        }
    }

    private void onSaveAsDraftClicked(View view) {
        ((AccountCreationActivity) mActivity).saveClientAsDraft();
    }

    /**
     * The status keeps its last value (initially "") until a selection arrives on a non-null,
     * non-empty list. Position must index declarationFlagsList1 as shown by the spinner.
     */
    private void onEmailDeclarationSelected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList1 != null && declarationFlagsList1.size() > 0) {
            email_declaration_status = declarationFlagsList1.get(position).getFlagId();
            Utils.showLog("email_declaration_status", "--->" + email_declaration_status);
        }
    }

    /**
     * Same rule as above, but reads declarationFlagsList2 into email_declaration_status1.
     */
    private void onEmailDeclaration1Selected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList2 != null && declarationFlagsList2.size() > 0) {
            email_declaration_status1 = declarationFlagsList2.get(position).getFlagId();
            Utils.showLog("email_declaration_status1", "--->" + email_declaration_status1);
        }
    }

    /**
     * Mobile counterpart of the email handler, indexed into declarationFlagsList1.
     */
    private void onMobileDeclarationSelected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList1 != null && declarationFlagsList1.size() > 0) {
            mobile_declaration_status = declarationFlagsList1.get(position).getFlagId();
            Utils.showLog("mobile_declaration_status", "--->" + mobile_declaration_status);
        }
    }

    /**
     * Mobile counterpart, indexed into declarationFlagsList2.
     */
    private void onMobileDeclaration1Selected(com.ralvodex.production.util.raymaterial.Spinner spinner, View view, int position, long id) {
        if (declarationFlagsList2 != null && declarationFlagsList2.size() > 0) {
            mobile_declaration_status1 = declarationFlagsList2.get(position).getFlagId();
            Utils.showLog("mobile_declaration_status1", "--->" + mobile_declaration_status1);
        }
    }

    /**
     * Selects the list entry matching type via ClientHoldingType.equals. A type whose code is null
     * or empty falls back to the first entry.
     */
    private void selectAccountHoldingType(ClientHoldingType type) {
        if (type.getCode() != null && !TextUtils.isEmpty(type.getCode())) {
            spinner_account_holding_type.setSelection(clientHoldingTypeArrayList.indexOf(type));
        } else {
            spinner_account_holding_type.setSelection(0);
        }
    }
}
