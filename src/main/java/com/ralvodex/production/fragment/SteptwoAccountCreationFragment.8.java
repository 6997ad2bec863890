package com.ralvodex.production.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.Nominee;
import com.ralvodex.production.util.DecimalDigitsInputFilter;
import com.ralvodex.production.util.InputFilterMinMax;
import java.util.List;

/**
 * Step two of account creation: address, birth or residence details, nominees and the dates of
 * birth of extra applicants, with an inline error beside each field and a header message.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {




    @BindView(R.id.ll_applicant_2)
    public LinearLayout layout_applicant_2;
    @BindView(R.id.layout_applicant_3)
    public LinearLayout layout_applicant_3;

    @BindView(R.id.edt_dob_applicant2)
    CustomRobotoRegularTextView edt_dob_applicant2;

    @BindView(R.id.edt_dob_applicant3)
    CustomRobotoRegularTextView edt_dob_applicant3;

    @BindView(R.id.tv_dob_error_2)
    CustomRobotoRegularTextView tvDOBError2;
    @BindView(R.id.tv_dob_error_3)
    CustomRobotoRegularTextView tvDOBError3;


    @BindView(R.id.edt_country)
    public CustomRobotoRegularAutoCompleteTextview edt_country;
    @BindView(R.id.edt_state)
    public CustomRobotoRegularAutoCompleteTextview edt_state;
    @BindView(R.id.spCity)
    public Spinner spCity;
    @BindView(R.id.edt_pincode)
    public CustomRobotoRegularEdittextLength edt_pincode;
    @BindView(R.id.edt_addres_1)
    public CustomRobotoRegularEdittextLength edt_addres_1;


    @BindView(R.id.edt_place_country_birth)
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth;

    @BindView(R.id.edt_city_of_birth)
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth;

    @BindView(R.id.edt_place_residential_country)
    public CustomRobotoRegularAutoCompleteTextview edt_place_residential_country;

    @BindView(R.id.edt_nominee_name)
    public CustomRobotoRegularEdittextLength edt_nominee_name;

    @BindView(R.id.edt_nominee_relationship)
    public CustomRobotoRegularEdittextLength edt_nominee_relationship;

    private LinearLayout llDynamic;


    @BindView(R.id.tv_country_error)
    CustomRobotoRegularTextView tvCountryError;
    @BindView(R.id.tv_state_error)
    CustomRobotoRegularTextView tvStateError;
    @BindView(R.id.tv_city_error)
    CustomRobotoRegularTextView tvCityError;

    @BindView(R.id.tv_city_of_birth_error)
    CustomRobotoRegularTextView tvCOBError;
    @BindView(R.id.tv_city_ob_error)
    CustomRobotoRegularTextView tvCityOBError;
    @BindView(R.id.tv_country_residence_error)
    CustomRobotoRegularTextView tvResidentialCountryError;

    @BindView(R.id.tlPinCode)
    TextInputLayout tlPinCode;
    @BindView(R.id.tlAddres1)
    TextInputLayout tlAddress1;

    @BindView(R.id.tlNomineeName)
    TextInputLayout tlNomineeName;

    @BindView(R.id.tlNomineeRelationship)
    TextInputLayout tlNomineeRelationship;

    @BindView(R.id.tv_error_message)
    CustomRobotoRegularTextView tvErrorMessage;



    /**
     * The value "03" switches which birth and residence fields are required and turns off the
     * nominee checks in validationForEdit; any other value, including the empty default, takes the
     * other branch.
     */
    String tax_status = "";

    /**
     * Error flags start true, so a field counts as failing until a validation pass or an edit to
     * that field clears it. Nothing shown sets them back to true.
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


    @SuppressLint("SetTextI18n")
    private void setUpDynamicData(List<Nominee> listNominee) {
        for (int i = 1; i < listNominee.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.dynamic_layout, null);
            final CustomRobotoRegularTextView tvDelete = view.findViewById(R.ViewIds.tvDelete);
            // The label number is the row count before this row is added, plus 2. With an empty
            // llDynamic the first row reads "2", the next "3", matching the list index plus one.
            tvDelete.setText(getString(R.string.removeNominee) + " " + (llDynamic.getChildCount() + 2));
            tvDelete.setOnClickListener(v -> onDeleteNomineeClicked(view, tvDelete, v));
            EditText edtNomineeName = view.findViewById(R.ViewIds.edtNomineeName);
            EditText edtNomineeRelationship = view.findViewById(R.ViewIds.edtNomineeRelationship);
            EditText edtNomineePan = view.findViewById(R.ViewIds.edtNomineePan);
            EditText edtNomineePercentage = view.findViewById(R.ViewIds.edtNomineePercentage);
            final CheckBox checkboxMinor = view.findViewById(R.ViewIds.checkboxMinor);
            final LinearLayout layoutMinorInfo = view.findViewById(R.ViewIds.layoutMinorInfo);
            final CustomRobotoRegularTextView edtMinorDob = view.findViewById(R.ViewIds.edtMinorDob);
            final CustomRobotoRegularEdittextLength edtGuardianName = view.findViewById(R.ViewIds.edtGuardianName);
            final CustomRobotoRegularEdittextLength edtGuardianPanNumber = view.findViewById(R.ViewIds.edtGuardianPanNumber);

            boolean isMinor = false;

            // Both filters apply to every keystroke, so a percentage must satisfy the 1 to 100
            // range and the digit limits together.
            edtNomineePercentage.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100"), new DecimalDigitsInputFilter(3, 2
            )});
            checkboxMinor.setOnCheckedChangeListener((buttonView, isChecked) -> onMinorCheckedChanged(layoutMinorInfo,
                    edtMinorDob, edtGuardianName, edtGuardianPanNumber, buttonView, isChecked));
            edtMinorDob.setOnClickListener(v -> onMinorDobClicked(edtMinorDob, v));


            // A null entry still gets a row, with empty fields and isMinor left false.
            if (listNominee.size() > 0 && listNominee.get(i) != null) {

                // Only the flag "Y", in any letter case, marks the nominee as a minor.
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
            // The minor section is shown directly below instead of through the checked-change
            // listener, so a row loaded as minor shows its date of birth and guardian fields
            // without a tap.
            checkboxMinor.setSelected(isMinor);
            if (isMinor) {
                if (layoutMinorInfo != null) {
                    layoutMinorInfo.setVisibility(View.VISIBLE);
                }
                if (listNominee.get(i) != null) {
                    edtMinorDob.setText(listNominee.get(i).getNomineeDOB());
                    if (edtGuardianName != null)
                        edtGuardianName.setText(listNominee.get(i).getNomineeGuardian());
                    if (listNominee.get(i).getNomineePAN() != null) {
                        edtGuardianPanNumber.setText(listNominee.get(i).getNomineePAN());
                    }
                }

            }


            // Rows are appended in list order; the delete label above relies on the child count
            // taken before this call.
            llDynamic.addView(view);

        }
    }


    /**
     * Checks each required field for this step, sets or clears its inline error, and shows
     * tvErrorMessage if any check failed. It then attaches watchers that clear an error as soon as
     * the user edits that field. Any exception, such as an unbound view, is printed and ends the
     * method early, so later checks and watchers are skipped for that call.
     */
    private void validationForEdit() {

        try {
            boolean isError = false;

            // For tax status "03", residential country and city of birth are required, and the
            // city message asks for place of incorporation. Nominee fields are not checked in this
            // branch.
            if (tax_status.equalsIgnoreCase("03")) {
                if (edt_place_residential_country != null && TextUtils.isEmpty(edt_place_residential_country.getText().toString())) {
                    tvResidentialCountryError.setVisibility(View.VISIBLE);
                    tvResidentialCountryError.setText(mActivity.getResources().getString(R.string.enter_residential_country));
                    isError = true;
                } else {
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
                // The nominee checks run only while their input layouts are visible, so a hidden
                // nominee section never blocks the step.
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
            // Position 0 counts as no city chosen, so the spinner's first item must be a
            // placeholder, not a real city.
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
            // Applicant 2 and 3 dates of birth are checked only while their sections are visible.
            // For a hidden applicant the error text is left as it was and its flag keeps its last
            // value.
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
            // The header reflects only this pass. A pass with no failures hides it even if it was
            // shown before.
            if (isError) {
                if (tvErrorMessage != null) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvErrorMessage != null) {
                    tvErrorMessage.setVisibility(View.GONE);
                }
            }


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

}
