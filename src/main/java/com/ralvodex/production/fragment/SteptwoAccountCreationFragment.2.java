package com.ralvodex.production.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AccountHoldingTypeAdapter;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.AgeListener;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.Country;
import com.ralvodex.production.model.Nominee;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.retrofitClient.ApiClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import vc.e0_2;
import vc.z_2;

/**
 * Form step that gathers holding type and nominee details into the activity's clientMasterMFD; API
 * responses come back through ApiCallback, keyed by request code.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment
        implements ApiCallback {
    @BindView
    CheckBox checkbox_minor;
    @BindView
    CustomRobotoRegularEdittextLength edt_guardian_name;
    @BindView
    CustomRobotoRegularEdittextLength edt_pan_number;
    @BindView
    CustomRobotoRegularTextView edt_minor_dob;
    @BindView
    EditText edt_nominee_pan;
    @BindView
    public CustomRobotoRegularEdittextLength edt_nominee_name;
    @BindView
    public CustomRobotoRegularEdittextLength edt_nominee_relationship;
    @BindView
    EditText edt_nominee_percentage;
    @BindView
    CustomRobotoRegularTextView tvErrorMessage;
    DatabaseManager databaseManager;
    private ArrayList<Country> countryArrayList;
    private Country countryBirthBean;
    private ArrayList<ClientHoldingType> clientHoldingTypeArrayList;
    private AccountHoldingTypeAdapter accountHoldingTypeAdapter;
    String tax_status = "";
    private LinearLayout llDynamic;
    private TextView tvAddNewNominee;
    @BindView
    public com.ralvodex.production.util.raymaterial.Spinner spinner_account_holding_type;

    /**
     * Every flag starts true, so the header error banner stays up until each field has been
     * validated and its flag cleared.
     */
    private boolean isCOBError = true;
    private boolean isCityOBError = true;
    private boolean isCountryError = true;
    private boolean isStateError = true;
    private boolean isCityError = true;
    private boolean isPinCodeError = true;
    private boolean isAddress1Error = true;
    private boolean isNomineeError = true;
    private boolean isNomineeRelationshipError = true;

    private boolean isDOBError2 = true;
    private boolean isDOBError3 = true;

    /**
     * Wires both listeners before returning, so the fragment never exists without them.
     */
    public static SteptwoAccountCreationFragment getInstance(AgeListener ageListener, CheckApplicantStatus checkApplicantStatus) {
        SteptwoAccountCreationFragment steptwoAccountCreationFragment = new SteptwoAccountCreationFragment();
        steptwoAccountCreationFragment.setStatusCheck(checkApplicantStatus);
        steptwoAccountCreationFragment.setAgeListener(ageListener);
        return steptwoAccountCreationFragment;
    }

    /**
     * Matches case-insensitively and copies the first match field by field into countryBirthBean,
     * which must already be non-null. On no match it returns false and leaves the bean unchanged.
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
     * A minor account offers only "SI" (Single). Tax status "03" keeps only the "SI" rows from the
     * database; any other status shows the full database list.
     */
    private void checkMinorAccount(boolean isSelected) {
        clientHoldingTypeArrayList.clear();
        if (isSelected) {

            ClientHoldingType clientHoldingType = new ClientHoldingType();
            clientHoldingType.setDetails("Single");
            clientHoldingType.setCode("SI");
            clientHoldingTypeArrayList.add(clientHoldingType);
        } else {

            if (tax_status != null && !tax_status.equals("") && tax_status.equalsIgnoreCase("03")) {

                for (int i = 0; i < databaseManager.getClientHoldingTypeList().size(); i++) {

                    if (databaseManager.getClientHoldingTypeList().get(i).getCode().equalsIgnoreCase("SI")) {

                        ClientHoldingType clientHoldingType = new ClientHoldingType();
                        clientHoldingType.setCode(databaseManager.getClientHoldingTypeList().get(i).getCode());
                        clientHoldingType.setDetails(databaseManager.getClientHoldingTypeList().get(i).getDetails());
                        clientHoldingTypeArrayList.add(clientHoldingType);
                    }
                }

            } else {
                // Assigns the database list itself, not copied entries, so the next clear() above
                // runs on that list.
                clientHoldingTypeArrayList = databaseManager.getClientHoldingTypeList();
            }
        }
        accountHoldingTypeAdapter.refresh(clientHoldingTypeArrayList);
        // Selection goes back to 0 so the spinner never points past the end of a shorter list.
        if (spinner_account_holding_type != null)
            spinner_account_holding_type.setSelection(0);
    }

    /**
     * Fills each added nominee row with the share left over from 100. For example, 40 typed in the
     * main field gives the first row 60. Text that is not a whole number makes parseInt throw
     * NumberFormatException.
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
                        sum = 100 - total - sum;
                        edtNomineePercentage.setText(String.valueOf(sum));
                    }
                }
            }
        }
    }

    // Builds the nominee list from the main form and the dynamically added nominee rows
    private void commonCodeForNominee() {
        if (((AccountCreationActivity) mActivity).clientMasterMFD != null) {
            ((AccountCreationActivity) mActivity).clientMasterMFD.setNominationOptFlag("Y");
            ((AccountCreationActivity) mActivity).clientMasterMFD.setNominationAuthMode("O");
        }
        Nominee nominee = new Nominee();

        // Defaults to "N" so the flag is set even when the checkbox is not bound.
        nominee.setNomineeMinorFlag("N");
        if (checkbox_minor != null) {
            nominee.setNomineeMinorFlag(checkbox_minor.isSelected() ? "Y" : "N");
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
        // Minor DOB, guardian PAN and guardian name are sent only for a minor nominee; otherwise
        // they are left empty.
        if (edt_minor_dob != null && checkbox_minor != null && checkbox_minor.isSelected()) {
            nominee.setNomineeDOB(Objects.requireNonNull(edt_minor_dob.getText()).toString());
        } else {
            nominee.setNomineeDOB("");
        }
        if (edt_nominee_pan != null) {
            nominee.setNomineePAN(Objects.requireNonNull(edt_nominee_pan.getText()).toString());
        } else {
            nominee.setNomineePAN("");
        }
        if (edt_pan_number != null && checkbox_minor != null && checkbox_minor.isSelected()) {
            nominee.setNomineeGuardianPAN(Objects.requireNonNull(edt_pan_number.getText()).toString());
        } else {
            nominee.setNomineeGuardianPAN("");
        }
        if (edt_guardian_name != null) {
            if (checkbox_minor != null && checkbox_minor.isSelected()) {
                nominee.setNomineeGuardian(Objects.requireNonNull(edt_guardian_name.getText()).toString());
            } else {
                nominee.setNomineeGuardian("");
            }
        }

        List<Nominee> nomineeList = new ArrayList<>();
        nomineeList.add(nominee);

        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            Nominee nominee1 = new Nominee();

            View childView = llDynamic.getChildAt(i);
            CustomRobotoRegularEdittextLength edtNomineeName = childView.findViewById(R.id.edtNomineeName);
            CustomRobotoRegularEdittextLength edtNomineeRelationship = childView.findViewById(R.id.edtNomineeRelationship);
            CustomRobotoRegularEdittextLength edtNomineePan = childView.findViewById(R.id.edtNomineePan);
            CustomRobotoRegularEdittextLength edtNomineePercentage = childView.findViewById(R.id.edtNomineePercentage);
            CheckBox checkboxMinor = childView.findViewById(R.id.checkboxMinor);
            CustomRobotoRegularTextView edt_Minor_dob = childView.findViewById(R.id.edtMinorDob);
            CustomRobotoRegularEdittextLength edt_guardian_name = childView.findViewById(R.id.edtGuardianName);
            CustomRobotoRegularEdittextLength edt_pan_number = childView.findViewById(R.id.edtGuardianPanNumber);

            if (checkboxMinor != null) {
                nominee1.setNomineeMinorFlag(checkboxMinor.isSelected() ? "Y" : "N");
            }

            if (edtNomineePercentage != null) {
                nominee1.setNomineeApplicablePercent(Objects.requireNonNull(edtNomineePercentage.getText()).toString());
            }
            if (edtNomineeName != null) {
                nominee1.setNomineeName(Objects.requireNonNull(edtNomineeName.getText()).toString());
            }
            if (edtNomineeRelationship != null) {
                nominee1.setNomineeRelationship(Objects.requireNonNull(edtNomineeRelationship.getText()).toString());
            } else {
                nominee1.setNomineeRelationship("");
            }
            if (edt_Minor_dob != null && checkboxMinor != null && checkboxMinor.isSelected()) {
                nominee1.setNomineeDOB(Objects.requireNonNull(edt_Minor_dob.getText()).toString());
            } else {
                nominee1.setNomineeDOB("");
            }
            if (edt_pan_number != null) {
                nominee1.setNomineeGuardianPAN(Objects.requireNonNull(edt_pan_number.getText()).toString());
            } else {
                nominee1.setNomineeGuardianPAN("");
            }
            if (edtNomineePan != null) {
                nominee1.setNomineePAN(Objects.requireNonNull(edtNomineePan.getText()).toString());
            } else {
                nominee1.setNomineePAN("");
            }
            if (edt_guardian_name != null) {
                if (checkboxMinor != null && checkboxMinor.isSelected()) {
                    nominee1.setNomineeGuardian(Objects.requireNonNull(edt_guardian_name.getText()).toString());
                } else {
                    nominee1.setNomineeGuardian("");
                }
            }
            nomineeList.add(nominee1);
        }
        Log.e("check_array_data", nomineeList.size() + "_");
        // Unlike the guarded flag block at the top, this throws NullPointerException when
        // clientMasterMFD is null.
        Objects.requireNonNull(((AccountCreationActivity) mActivity).clientMasterMFD).setNominee(nomineeList);
    }

    @SuppressLint("SetTextI18n")
    private void deleteDynamicView(View view, CustomRobotoRegularTextView tvDelete) {
        // The count is taken before removal, so the add button reappears whenever at most one
        // added row will remain.
        if (llDynamic.getChildCount() <= 2) {
            tvAddNewNominee.setVisibility(View.VISIBLE);
        }
        llDynamic.removeView(view);
        CustomRobotoRegularTextView tvDelete1 = tvDelete;
        tvDelete1.setText(getResources().getString(R.string.removeNominee) + " " + llDynamic.getChildCount());
        // Rows are relabelled from 2 because the nominee on the main form counts as number 1.
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            View childView = llDynamic.getChildAt(i);
            tvDelete = childView.findViewById(R.id.tvDelete);
            tvDelete.setText(getResources().getString(R.string.removeNominee) + " " + (i + 2));
        }
    }

    /**
     * An empty StateCode with Type "bycity" requests cities with no state filter. The response is
     * told apart by request code 10149.
     */
    private void getCityData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StateCode", "");
            jsonObject.put("Type", "bycity");
            e0_2 body = e0_2.d(jsonObject.toString(), z_2.g("application/json; charset=utf-8"));
            new ApiClient().apiRequest(ApiClient.getClient().getCity(body, SharedPrefrenceDataMethods.getToken(requireActivity())), this,
                    10149, mActivity, StepOneAccountCreationFragment.class.getSimpleName(),
                    null, "GET_DECLARATION_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFlagdropdown(String decalarationlist) {
        // With no network, nothing is sent and nothing is shown. The response is told apart by
        // request code 10115.
        if (Common.isNetworkAvailable(mActivity)) {
            new ApiClient().apiRequest(ApiClient.getClient().getFlagdropdown(decalarationlist), this,
                    10115, mActivity, StepOneAccountCreationFragment.class.getSimpleName(),
                    null, "GET_DECLARATION_LIST");

        }
    }

    /**
     * This only hides the banner and never shows it. For tax status "03" the nominee flags are
     * ignored and the two DOB flags are checked instead. tax_status must not be null here.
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

}
