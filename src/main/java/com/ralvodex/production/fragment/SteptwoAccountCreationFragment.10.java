package com.ralvodex.production.fragment;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.BindView;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.Country;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.model.Nominee;
import com.ralvodex.production.model.State;
import java.util.ArrayList;

/**
 * Step two of account creation. It copies address, birth, tax-residency, nominee and joint-holder
 * fields into the activity's clientMasterMFD, clientCreationBean and clientFatcaReportUpload
 * models.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_1;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_2;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_3;
    @BindView
    public CustomRobotoRegularEdittextLength edt_pincode;
    @BindView
    public CheckBox checkbox_male;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth,
            edt_place_country_birth,
            edt_place_residential_country,
            edt_country,
            edt_state;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant2, edt_city_of_birth_applicant3;
    @BindView
    CustomRobotoRegularTextView edt_dob_applicant2;
    @BindView
    CustomRobotoRegularTextView edt_dob_applicant3;
    @BindView
    CustomRobotoRegularEdittextLength edt_pan_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_email_1;
    @BindView
    CustomRobotoRegularEdittextLength edt_mobile_1;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pekrn_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pekrn_number;
    @BindView
    public CustomRobotoRegularEdittextLength edt_applicant_two_name;
    @BindView
    public CustomRobotoRegularEdittextLength edt_applicant_three_name;
    @BindView
    CustomRobotoRegularEdittextLength edt_email;
    @BindView
    CustomRobotoRegularEdittextLength edt_mobile;
    @BindView
    public
    Spinner spCity;
    @BindView
    CheckBox checkbox_minor;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pan_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pan_number;
    ArrayList<String> mArrayCityList;
    private ClientHoldingType clientHoldingType;
    private IamPepFlag iamPepFlag, iamPepFlag_applicant2, iamPepFlag_applicant3;
    String tax_status = "";
    private String tax_res1 = "";
    private String add_type = "";
    private String add_type_app2 = "", add_type_app3 = "";


    private String email_declaration_status = "", mobile_declaration_status = "", email_declaration_status1 = "", mobile_declaration_status1 = "";
    private State stateBean;
    private Country countryBean;
    private Country countryBirthBean;

    // Copies the client, FATCA and joint applicant details from the form into the activity's models.
    @Override
    public void getValueFromValidation() {

        // Tax status "03" takes the primary holder's birth, tax-residency, gender and address-type
        // values from the form. Every other status uses the fixed value "IN" or blanks for them.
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

        if (tax_status != null && !tax_status.isEmpty() && tax_status.equalsIgnoreCase("03")) {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setCOBIRINC(tax_res1);
            ((AccountCreationActivity) mActivity).clientCreationBean.setCountryOfBirth(tax_res1);
        } else {
            // For other statuses the country of birth is taken from the selected bean's name
            // first, then from the typed text. If both are empty, the earlier value in
            // clientCreationBean is kept. COBIRINC is always "IN" here.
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
        // For "03", CLIENTGENDER is blanked and the gender goes only to UBOGENDER. Otherwise it
        // goes only to CLIENTGENDER.
        if (tax_status != null && !tax_status.isEmpty() && tax_status.equalsIgnoreCase("03")) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTGENDER("");
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setUBOGENDER(checkbox_male.isSelected() ? "M" : "F");

        } else {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTGENDER(checkbox_male.isSelected() ? "M" : "F");
        }

        // This block runs after the one above and sets the final values. For "03" the city of
        // birth goes only to POBIRINC and clientCreationBean's city of birth ends up "". Moving or
        // removing either block changes what is stored.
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


        // Address type is sent only for "03"; for other statuses both fields are sent as "".
        if (tax_status != null && !tax_status.isEmpty() && tax_status.equalsIgnoreCase("03")) {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setADDRTYPE(add_type);
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setUBOADDTY(add_type);
        } else {
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setADDRTYPE("");
            ((AccountCreationActivity) mActivity).clientFatcaReportUpload.setUBOADDTY("");
        }


        // The spinner position indexes mArrayCityList directly. The list must hold the same items
        // in the same order as the spinner's adapter, and an item must be selected.
        if (spCity != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTCITY(mArrayCityList.get(spCity.getSelectedItemPosition()));
        }
        // countryBean must be non-null. When its name is null, the typed country text is used.
        if (edt_country != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setCLIENTCOUNTRY(countryBean.getCountryName() == null ? edt_country.getText().toString() : countryBean.getCountryName());
        }
        String STATE_CODE = null;
        // stateBean must be non-null. When it has no code, the code is looked up in the local
        // database by the typed state name. If edt_state is null, CLIENTSTATE is set to null.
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

        // Tax status "02" or "03" stores an empty nominee list. Any other status has
        // commonCodeForNominee build it. tax_status is dereferenced here without the null checks
        // used above.
        if (tax_status.equals("02") || tax_status.equals("03")) {

            ArrayList<Nominee> mListNominee = new ArrayList<>();
            ((AccountCreationActivity) mActivity).clientMasterMFD.setNominee(mListNominee);
        } else {
            commonCodeForNominee();

        }

        // The PAN validation value is set only when the minor checkbox is selected. Otherwise the
        // earlier value is kept.
        if (edt_pan_number != null && checkbox_minor.isSelected()) {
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


        // The joint-holder FATCA records and the second and third holder contacts are filled only
        // for holding codes "JO" or "AS". For other codes they keep whatever they held before.
        if (clientHoldingType.getCode().equalsIgnoreCase("JO") || clientHoldingType.getCode().equalsIgnoreCase("AS")) {
            // The applicant's name is written only when non-empty, so a blank field keeps the
            // earlier INVNAME.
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

            // The same tax-status rule as the primary holder applies here. "03" takes the address
            // type and tax residency from the form; other statuses get "" and "IN".
            if (tax_status != null && !tax_status.equals("") && tax_status.equalsIgnoreCase("03")) {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setADDRTYPE(add_type_app2);
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setUBOADDTY(add_type_app2);

                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setCOBIRINC(countryBirthBean.getCountryName() == null ? edt_place_country_birth.getText().toString() : countryBirthBean.getCountryName());

                // TAXRES1 is written only when the residential-country view is bound. It reuses
                // the primary holder's tax_res1.
                if (edt_place_residential_country != null) {
                    ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setTAXRES1(tax_res1);
                }
            } else {
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setADDRTYPE("");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setUBOADDTY("");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setCOBIRINC("IN");
                ((AccountCreationActivity) mActivity).clientFatcaReportUpload2.setTAXRES1("IN");

            }


            // Applicant 3 follows the same rules as applicant 2, using its own views, address type
            // and PEP flag.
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
            // Second-holder contact and declarations are always copied. For the third holder, an
            // empty email or mobile clears both the value and its declaration, so a declaration is
            // never sent without its contact.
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
}
