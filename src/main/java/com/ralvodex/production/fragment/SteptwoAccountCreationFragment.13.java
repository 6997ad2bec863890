package com.ralvodex.production.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.GetCityData;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.util.Utility;
import java.util.ArrayList;
import java.util.List;

/**
 * Second step of account creation. validationCheck walks one if/else-if chain in which the first
 * failing field gets focus and a dialog, and false is returned. The order of the branches decides
 * which message the user sees first.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_residential_country;
    @BindView
    CheckBox checkbox_minor;
    @BindView
    CustomRobotoRegularEdittextLength edt_guardian_name;
    @BindView
    CustomRobotoRegularEdittextLength edt_pan_number;
    @BindView
    public CustomRobotoRegularEdittextLength edt_nominee_name, edt_nominee_relationship;
    @BindView
    EditText edt_nominee_percentage;
    @BindView
    public Spinner spCity;
    @BindView
    public CustomRobotoRegularEdittextLength edt_addres_1;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_state;
    @BindView
    public CustomRobotoRegularEdittextLength edt_pincode;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_country;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth;
    @BindView
    public CustomRobotoRegularEdittextLength edt_applicant_two_name;
    @BindView
    public CustomRobotoRegularEdittextLength edt_applicant_three_name;

    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant2;

    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth_applicant3;

    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pan_number;
    @BindView
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pan_number;

    @BindView
    CustomRobotoRegularTextView edt_dob_applicant2;
    @BindView
    CustomRobotoRegularTextView edt_dob_applicant3;
    @BindView
    CustomRobotoRegularTextView edt_minor_dob;


    ArrayList<String> mArrayCityList;
    private List<GetCityData> cityDataList;

    private LinearLayout llDynamic;
    /**
     * Empty until a status is set, so checks limited to "02" or "03" do not fire and checks that
     * exclude those statuses do.
     */
    String tax_status = "";
    private IamPepFlag iamPepFlag;
    private IamPepFlag iamPepFlag_applicant2;
    private IamPepFlag iamPepFlag_applicant3;


    private ClientHoldingType clientHoldingType;
    public enum PanStatus {
        APP_TWO,
        APP_THREE
    }


    @Override
    public boolean validationCheck() {
        if (edt_place_country_birth != null && TextUtils.isEmpty(edt_place_country_birth.getText().toString())) {
            // With tax status "03" a missing or unknown birth country ends validation as passed.
            if(tax_status.equals("03")){
                return true;
            }else {
                edt_place_country_birth.requestFocus();
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.country_birth));
                return false;
            }
        } else if (edt_place_country_birth != null && !checkBirthCountry(edt_place_country_birth.getText().toString())) {
            if(tax_status.equals("03")){
                return true;
            }else {
                edt_place_country_birth.requestFocus();
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.country_birth));
                return false;
            }
        }else if (edt_place_residential_country != null && edt_place_residential_country.getVisibility()==View.VISIBLE && TextUtils.isEmpty(edt_place_residential_country.getText().toString())) {
            // The residential country is required only for tax status "03". For any other status
            // an empty visible field ends validation as passed.
            if(tax_status.equalsIgnoreCase("03")) {
                edt_place_residential_country.requestFocus();
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.enter_residential_country));
            }else {
                return true;
            }
            return false;
        } else if (edt_city_of_birth != null && TextUtils.isEmpty(edt_city_of_birth.getText().toString())) {

            edt_city_of_birth.requestFocus();
            // For tax status "03" the same field is asked for as place of incorporation, with its
            // own message.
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
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& checkbox_minor != null && checkbox_minor.isSelected() && edt_minor_dob != null && TextUtils.isEmpty(edt_minor_dob.getText().toString())) {
                edt_minor_dob.requestFocus();
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.minor_dob));
                return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& checkbox_minor != null && checkbox_minor.isSelected() && edt_guardian_name != null && TextUtils.isEmpty(edt_guardian_name.getText())) {
            edt_guardian_name.requestFocus();
            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.minor_guardian));
            return false;
        } else if (!(tax_status.equalsIgnoreCase("02") ||tax_status.equalsIgnoreCase("03"))&& checkbox_minor != null && checkbox_minor.isSelected() && edt_pan_number != null && TextUtils.isEmpty(edt_pan_number.getText())) {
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
            // Only reached with at least one added nominee row. The main nominee's percentage and
            // every row's percentage must sum to exactly 100, e.g. 50 + 30 + 20 passes, while 50 +
            // 30 shows "You Entered 80%".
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
                    isValidated = Utility.isValidPanCardNo(edtNomineePan.getText().toString().trim());
                    if (!isValidated) {
                        // PAN and guardian errors are shown on the field itself rather than in a
                        // dialog.
                        edtNomineePan.setError(getResources().getString(R.string.invalidPAN));
                        edtNomineePan.requestFocus();
                        break;
                    }
                    // A minor nominee needs a guardian name. The guardian PAN is checked only when
                    // one is entered.
                    if (checkboxMinor.isChecked()) {
                        if (TextUtils.isEmpty(edtGuardianName.getText().toString())) {
                            isValidated =  false;
                            edtGuardianName.setError(getResources().getString(R.string.invalidGuardianName));
                            edtGuardianName.requestFocus();
                            break;
                        }
                        else if (!TextUtils.isEmpty(edtGuardianPanNumber.getText().toString())) {
                            isValidated = Utility.isValidPanCardNo(edtGuardianPanNumber.getText().toString().trim());
                            if (!isValidated) {
                                edtGuardianPanNumber.setError(getResources().getString(R.string.invalidGuardianPAN));
                                edtGuardianPanNumber.requestFocus();
                                break;
                            }
                        }
                    }
                }
                // Percentages are added for every row whose field is non-empty, whether or not
                // that row passed its other checks.
                if(edtNomineePercentage!=null&&!edtNomineePercentage.getText().toString().isEmpty()) {
                    int intNomineePer = Integer.parseInt(edtNomineePercentage.getText().toString().trim());
                    addedPercentage+=intNomineePer;
                }
            }
            if(isValidated){
                // The sum is checked only when no row failed, so a row error is not followed by a
                // second dialog about the total.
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
            // Text from "[" onward is cut off on both sides before comparing. "Pune [MH]" becomes
            // "Pune " with its trailing space, so both values must be written the same way for a
            // match.
            if(currentCity.contains("[")){
                currentCity = currentCity.substring(0,currentCity.indexOf("["));
            }
            for(int i=0;i<cityDataList.size();i++) {
                String city=cityDataList.get(i).getCity_name();
                if(city.contains("["))
                city = cityDataList.get(i).getCity_name().substring(0, cityDataList.get(i).getCity_name().indexOf("["));
                // The comparison ignores case, and the first match ends the search.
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

    @Override
    public boolean validationCheckForDraft() {
        return true;
    }

}
