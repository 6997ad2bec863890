package com.ralvodex.production.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.AddressTypeModel;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.Country;
import com.ralvodex.production.model.GetClientDetail.ClientCreationBean;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.model.State;
import java.util.ArrayList;

/**
 * Step two of account creation: holds the address, birth place, nominee, holding type and joint
 * applicant fields, and can refill them from a saved client record.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {


    @BindView
    CustomRobotoRegularEdittextLength edt_mobile;
    @BindView
    CustomRobotoRegularEdittextLength edt_email;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_1;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_2;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_3;

    @BindView
    public CustomRobotoRegularEdittextLength edt_pincode;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_residential_country;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_country;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant2;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant3;
    private CheckApplicantStatus checkApplicantStatus;
    DatabaseManager databaseManager;

    @BindView
    public CustomRobotoRegularEdittextLength edt_applicant_two_name;
    @BindView
    public CustomRobotoRegularEdittextLength edt_applicant_three_name;
    @BindView
    public CustomRobotoRegularEdittextLength edt_nominee_name;


    @BindView
    CustomRobotoRegularEdittextLength edt_email_1;
    @BindView
    CustomRobotoRegularEdittextLength edt_mobile_1;



    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pan_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pekrn_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pan_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pekrn_number;

    @BindView
    CustomRobotoRegularTextView edt_dob_applicant2;
    @BindView
    CustomRobotoRegularTextView edt_dob_applicant3;

    @BindView
    CustomRobotoRegularTextView tab1Pan;
    @BindView
    CustomRobotoRegularTextView tab1Pekrn;
    @BindView
    CustomRobotoRegularTextView tab2Pan;
    @BindView
    CustomRobotoRegularTextView tab2Pekrn;



    @BindView
    public CheckBox checkbox_female;
    @BindView
    public CheckBox checkbox_male;
    @BindView
    CheckBox checkbox_minor;



    @BindView
    CustomRobotoRegularEdittextLength edt_guardian_name;
    @BindView
    CustomRobotoRegularEdittextLength edt_pan_number;
    @BindView
    CustomRobotoRegularTextView edt_minor_dob;

    @BindView
    public Spinner spCity;
    @BindView
    public com.ralvodex.production.util.raymaterial.Spinner spinner_account_holding_type;
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_add_type;
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_add_type_applicant2;
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_add_type_applicant3;
    @BindView
    public com.ralvodex.production.util.raymaterial.Spinner spinner_i_am;
    @BindView
    public com.ralvodex.production.util.raymaterial.Spinner spinner_i_am_applicant2;
    @BindView
    public com.ralvodex.production.util.raymaterial.Spinner spinner_i_am_applicant3;

    ArrayList<String> mArrayCityList;
    private ArrayList<Country> countryArrayList;
    private ArrayList<State> stateArrayList;

    private ArrayList<ClientHoldingType> clientHoldingTypeArrayList;
    private ArrayList<IamPepFlag> iamPepFlagArrayList;
    private ClientHoldingType clientHoldingType;

    /**
     * Compared against "03" when filling from a saved record to decide where city of birth is read
     * from.
     */
    String tax_status = "";

    /**
     * Set to true only when a joint applicant row carries both a name and a PAN; row 0 of the
     * upload list resets both to false.
     */
    private boolean checkApplicant2status = false;
    private boolean checkApplicant3status = false;


    /**
     * Codes picked while refilling; each stays empty when no list entry matches the saved value.
     */
    private String tax_res1 = "";
    private String add_type = "";
    private String add_type_app2 = "";
    private String add_type_app3 = "";

    private ArrayList<AddressTypeModel> addressTypeList;
    private ArrayList<AddressTypeModel> addressTypeList2;
    private ArrayList<AddressTypeModel> addressTypeList3;


    @BindView
    LinearLayout ll_i_am_appllicant2;
    @BindView
    LinearLayout ll_i_am_appllicant3;
    @BindView
    public LinearLayout layout_applicant_2;
    @BindView
    public LinearLayout layout_applicant_3;
    @BindView
    LinearLayout layout_minor_info;

    // Fills the form with the client's saved details: birth place, gender, address, nominee,
    // holding type, joint applicants and PAN status.
    private void setAccountUpdationData(ClientCreationBean clientCreationBean) {
        // Every step shares this one try block, so a null getter result (country of birth, gender,
        // holding, PAN2 or PAN3) throws and skips every later step, leaving the form partly
        // filled.
        try {

            if (clientCreationBean.getClientMasterMFD() != null) {
                // Gender is locked only for a non-empty client code other than "0"; a missing
                // master record leaves the boxes editable.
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
                // Only the code "IN" is swapped for the localized name; any other value is shown
                // exactly as stored.
                if (clientCreationBean.getCountryOfBirth().equalsIgnoreCase("IN")) {
                    edt_place_country_birth.setText(getString(R.string.india));
                } else {
                    edt_place_country_birth.setText(clientCreationBean.getCountryOfBirth());
                }
            }

            // With tax status "03", city of birth comes from the upload rows, one per applicant by
            // position (0, 1, 2); rows past the third are ignored. Otherwise only the first
            // applicant's city is filled, from the record itself.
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


            // Only "F" selects female; any other value, or no master record, selects male.
            if (clientCreationBean.getClientMasterMFD() != null && clientCreationBean.getClientMasterMFD().getCLIENTGENDER().equalsIgnoreCase("F")) {
                if (checkbox_female != null) {
                    checkbox_female.setSelected(true);
                }

            } else {
                if (checkbox_male != null) {
                    checkbox_male.setSelected(true);
                }
            }


            if (edt_country != null) {
                if (clientCreationBean.getClientMasterMFD() != null) {
                    edt_country.setText(clientCreationBean.getClientMasterMFD().getCLIENTCOUNTRY());
                }
            }

            boolean isMinor = false;

            if (clientCreationBean.getClientMasterMFD() != null) {
                // Countries are matched by name, ignoring case, and only the first match is used.
                // When nothing matches, the state list and the city are left as they were.
                for (int k = 0; k < countryArrayList.size(); k++) {
                    if (countryArrayList.get(k).getCountryName().equalsIgnoreCase(clientCreationBean.getClientMasterMFD().getCLIENTCOUNTRY())) {
                        this.stateArrayList = databaseManager.getStateList(countryArrayList.get(k).getCountryId());
                        resetValueAddressState(countryArrayList.get(k).getCountryId());
                        setCityName(clientCreationBean.getClientMasterMFD().getCLIENTSTATE(), countryArrayList.get(k).getCountryId());
                        break;
                    }
                }
            }


            if (clientCreationBean.getClientFatcaReportUpload() != null && clientCreationBean.getClientFatcaReportUpload().size() > 0) {
                for (int k = 0; k < countryArrayList.size(); k++) {
                    // Tax residence is filled only while the field is visible, matching trimmed
                    // country codes against the first upload row's TAXRES1.
                    if (this.edt_place_residential_country != null && this.edt_place_residential_country.getVisibility() == View.VISIBLE) {
                        if (countryArrayList.get(k).getCountryCode().trim().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(0).getTAXRES1().trim())) {
                            this.edt_place_residential_country.setText(countryArrayList.get(k).getCountryName());
                            this.tax_res1 = countryArrayList.get(k).getCountryCode().trim();
                            break;
                        }
                    }

                }


                // Address type for applicant k is taken from upload row k (0, 1 or 2). Break
                // leaves only the inner loop, so the outer loop keeps scanning and the last
                // matching type in the list wins.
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

                if (mArrayCityList != null) {
                    for (int i = 0; i < mArrayCityList.size(); i++) {
                        // Exact, case-sensitive match; a city missing from the list leaves the
                        // spinner where it was.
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


                if (edt_nominee_name != null) {

                    // Any nominee sets up the nominee layout; extra dynamic rows are built only
                    // when there is more than one.
                    if (clientCreationBean.getClientMasterMFD().getNominee() != null && clientCreationBean.getClientMasterMFD().getNominee().size() > 0) {
                        setUpCheckNomineeLayout(clientCreationBean.getClientMasterMFD().getNominee());


                        if (clientCreationBean.getClientMasterMFD().getNominee().size() > 1) {
                            setUpDynamicData(clientCreationBean.getClientMasterMFD().getNominee());
                        }
                    }


                }


                // Minor status, DOB and guardian all come from the first nominee only.
                if (clientCreationBean.getClientMasterMFD().getNominee() != null && clientCreationBean.getClientMasterMFD().getNominee().size() > 0) {
                    if (clientCreationBean.getClientMasterMFD().getNominee().get(0).getNomineeMinorFlag().equalsIgnoreCase("Y")) {
                        isMinor = true;
                    }
                }

                if (checkbox_minor != null) {
                    checkbox_minor.setSelected(isMinor);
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


            if (clientCreationBean.getClientMasterMFD() != null) {
                // A fresh instance carrying only the upper-cased code. Both indexOf lookups below
                // depend on how ClientHoldingType.equals compares it with the list entries.
                ClientHoldingType clientHoldingType = new ClientHoldingType();
                clientHoldingType.setCode(clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().toUpperCase());
                if (spinner_account_holding_type != null) {
                    // The selection runs later on the main thread's queue, after this method
                    // returns, while the field below is set right away.
                    spinner_account_holding_type.post(() -> _lambda$setAccountUpdationData$9(clientHoldingType));
                }
                // If no entry is equal, indexOf returns -1 and get(-1) throws, which skips
                // everything from here on.
                this.clientHoldingType = clientHoldingTypeArrayList.get(clientHoldingTypeArrayList.indexOf(clientHoldingType));
            }


            // For holding "JO" or "AS", the holding type is locked. Each contact field is filled
            // and disabled only when its saved value is non-empty.
            if (clientCreationBean.getClientMasterMFD() != null && (clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("JO") || clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("AS"))) {
                if (spinner_account_holding_type != null)
                    spinner_account_holding_type.setEnabled(false);

                // The "_1" fields take the second holder's details, and the unsuffixed email and
                // mobile take the third holder's.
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


            // Order matters: row 0 first hides both joint applicant sections and clears their
            // flags. Rows 1 and 2 then show a section again only if that applicant has both a name
            // and a PAN.
            if (clientCreationBean.getClientFatcaReportUpload() != null) {
                for (int k = 0; k < clientCreationBean.getClientFatcaReportUpload().size(); k++) {
                    IamPepFlag iamPepFlag = new IamPepFlag();
                    // Only the PEP flag is set, so the indexOf calls below find a list entry only
                    // through IamPepFlag.equals.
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
                        // The master record is not null-checked here. A null master throws and the
                        // remaining rows are skipped.
                        if (!TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME2()) && !TextUtils.isEmpty(clientCreationBean.getClientMasterMFD().getCLIENTPAN2())) {
                            if (spinner_i_am_applicant2 != null)
                                spinner_i_am_applicant2.setSelection(iamPepFlagArrayList.indexOf(iamPepFlag));
                            layout_applicant_2.setVisibility(View.VISIBLE);

                            ll_i_am_appllicant2.setVisibility(View.VISIBLE);


                            checkApplicant2status = true;
                            // The callback must already be set; it receives the new status so the
                            // host can react to applicant 2 being present.
                            checkApplicantStatus.onStatusChangeApplicant2(checkApplicant2status);

                            if (edt_applicant_two_name != null) {
                                edt_applicant_two_name.setText(clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME2());
                            }

                            // The tag is non-null only while this setText runs, so code that reads
                            // the tag can tell this fill from user typing. Clearing it afterwards
                            // must stay, or the field remains marked as filled by code.
                            edt_aaplicant_two_pan_number.setTag("arbitrary value");
                            edt_aaplicant_two_pan_number.setText(clientCreationBean.getClientMasterMFD().getCLIENTPAN2());
                            edt_aaplicant_two_pan_number.setTag(null);

                            edt_aaplicant_two_pekrn_number.setTag("arbitrary value");
                            edt_aaplicant_two_pekrn_number.setText(clientCreationBean.getClientMasterMFD().getClientPekrn2());
                            edt_aaplicant_two_pekrn_number.setTag(null);

                            edt_dob_applicant2.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getDOB());

                            if (this.addressTypeList2 != null && spinner_add_type_applicant2 != null) {
                                for (int j = 0; j < this.addressTypeList2.size(); j++) {
                                    if (this.addressTypeList2.get(j).getAddress().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(0).getADDRTYPE())) {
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
                            // The applicant 3 section is shown and its PAN tab is highlighted
                            // before its fields are filled.
                            checkApplicantStatus.onStatusChangeApplicant3(true);
                            layout_applicant_3.setVisibility(View.VISIBLE);

                            ll_i_am_appllicant3.setVisibility(View.VISIBLE);
                            checkApplicant3status = true;
                            AccountCreationActivity.setTabHighLight(mActivity, tab2Pan, tab2Pekrn, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, true);

                            edt_dob_applicant3.setText(clientCreationBean.getClientFatcaReportUpload().get(k).getDOB());

                            if (edt_applicant_three_name != null) {
                                edt_applicant_three_name.setText(clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME3());
                            }

                            // Same tag bracketing as for applicant 2: non-null only during the
                            // programmatic setText.
                            edt_aaplicant_three_pan_number.setTag("arbitrary value");
                            edt_aaplicant_three_pan_number.setText(clientCreationBean.getClientMasterMFD().getCLIENTPAN3());
                            edt_aaplicant_three_pan_number.setTag(null);

                            edt_aaplicant_three_pekrn_number.setTag("arbitrary value");
                            edt_aaplicant_three_pekrn_number.setText(clientCreationBean.getClientMasterMFD().getClientPekrn3());
                            edt_aaplicant_three_pekrn_number.setTag(null);

                            if (this.addressTypeList3 != null) {
                                if (spinner_add_type_applicant3 != null) {
                                    for (int j = 0; j < this.addressTypeList3.size(); j++) {
                                        if (this.addressTypeList3.get(j).getAddress().equalsIgnoreCase(clientCreationBean.getClientFatcaReportUpload().get(0).getADDRTYPE())) {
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




            // A non-blank PAN2 highlights the PAN tab. A blank PAN2, or no master record,
            // highlights the PEKRN tab instead, with the two tab arguments swapped and false
            // passed.
            if (clientCreationBean.getClientMasterMFD() != null && clientCreationBean.getClientMasterMFD().getCLIENTPAN2().trim().length() > 0) {
                AccountCreationActivity.setTabHighLight(mActivity, tab1Pan, tab1Pekrn, edt_aaplicant_two_pan_number, edt_aaplicant_two_pekrn_number, true);
            } else {
                AccountCreationActivity.setTabHighLight(mActivity, tab1Pekrn, tab1Pan, edt_aaplicant_two_pan_number, edt_aaplicant_two_pekrn_number, false);
            }

            // Same rule for applicant 3, driven by PAN3.
            if (clientCreationBean.getClientMasterMFD() != null && clientCreationBean.getClientMasterMFD().getCLIENTPAN3().trim().length() > 0) {
                AccountCreationActivity.setTabHighLight(mActivity, tab2Pan, tab2Pekrn, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, true);
            } else {
                AccountCreationActivity.setTabHighLight(mActivity, tab2Pekrn, tab2Pan, edt_aaplicant_three_pan_number, edt_aaplicant_three_pekrn_number, false);
            }


            // A status of 0 shows the incorrect KYC icon; any other value shows the correct one.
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
            // Failures are only logged. The user sees whatever was filled before the exception.
            e.printStackTrace();
        }


    }

}
