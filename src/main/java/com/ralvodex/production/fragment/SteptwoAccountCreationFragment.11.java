package com.ralvodex.production.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AccountCreationAdapter;
import com.ralvodex.production.adapter.Filler1Adapter;
import com.ralvodex.production.adapter.Filler2Adapter;
import com.ralvodex.production.adapter.SmartFragmentStatePagerAdapter;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.CountryBean;
import com.ralvodex.production.model.DeclarationFlag;
import com.ralvodex.production.model.DeclarationResponse;
import com.ralvodex.production.model.GETCity;
import com.ralvodex.production.model.GetCityData;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.DecimalDigitsInputFilter;
import com.ralvodex.production.util.InputFilterMinMax;
import com.ralvodex.production.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ma.e_2;

import td.b0_2;
import vc.g0_2;

public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {

    private CheckApplicantStatus checkApplicantStatus;
    DatabaseManager databaseManager;

    private TextView tvBtnDraft;
    @BindView
    public Spinner spCity;
    @BindView
    LinearLayout layout_minor_info;
    @BindView
    CustomRobotoRegularTextView edt_minor_dob;
    @BindView
    CustomRobotoRegularEdittextLength edt_guardian_name,edt_pan_number;
    @BindView
    LinearLayout ll_i_am_appllicant2,ll_i_am_appllicant3;
    @BindView
    EditText edt_nominee_percentage;
    private String TAG = getClass().getName();
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_mobile_declaration;
    @BindView
    com.ralvodex.production.util.raymaterial.Spinner spinner_email_declaration,spinner_email_declaration_1,spinner_mobile_declaration_1;
    @BindView
    public CheckBox checkbox_male;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_country;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_state;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth;
    @BindView
    public CustomRobotoRegularAutoCompleteTextview edt_place_residential_country;
    /**
     * Declaration statuses stay "" until a flag is matched in onResponse.
     */
    private String email_declaration_status ="";
    private String mobile_declaration_status ="";
    private String email_declaration_status1 ="";
    private String mobile_declaration_status1 ="";
    private List<GetCityData> cityDataList;
    private Unbinder unbinder;
    /**
     * Both lists stay null until the declaration flags response arrives.
     */
    List<DeclarationFlag> declarationFlagsList1=null,declarationFlagsList2=null;
    @OnClick
    public void next() {
        Utility.keyboardhide(mActivity);
        if (validationCheck()) {
            getValueFromValidation();
            if (((AccountCreationActivity) mActivity).view_pager != null) {
                ((AccountCreationActivity) mActivity).view_pager.setCurrentItem(2);
            }
            if(((AccountCreationActivity)mActivity).clientMasterMFD != null){
                // The client master is logged only when it exists.
                Log.d("DevUser", "nextEvent: "+new e_2().s(((AccountCreationActivity)mActivity).clientMasterMFD));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            ButterKnife.bind(this, view);
            // The flags request is sent only when the view exists; its result fills the
            // declaration spinners in onResponse.
            getFlagdropdown(SharedPrefrenceDataMethods.getToken(mActivity));
        }
        SmartFragmentStatePagerAdapter adapterViewPager = null;
        StepOneAccountCreationFragment stepOneAccountCreationFragment = null;
        databaseManager = DatabaseManager.getInstance(mActivity);
        init(view);
        setUpAutoCompleteTextView();

        // Update mode prefills from the stored client; otherwise new-account defaults are applied.
        if(((AccountCreationActivity)mActivity).getActionType().equals(AccountCreationActivity.AccountActionType.ACCOUNT_UPDATION))
        {
            if(((AccountCreationActivity)mActivity).clientCreationBean != null) {
                setAccountUpdationData(((AccountCreationActivity) mActivity).clientCreationBean);

                // The draft button is shown only for a client whose code is "0".
                if(((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD()!=null&&  ((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getCLIENTCODE().equalsIgnoreCase("0")) {
                    tvBtnDraft.setVisibility(View.VISIBLE);
                } else{
                    tvBtnDraft.setVisibility(View.GONE);
                }
                if (((AccountCreationActivity) mActivity).view_pager.getAdapter() != null)
                    adapterViewPager = (AccountCreationAdapter) ((AccountCreationActivity) mActivity).view_pager.getAdapter();

                if (adapterViewPager != null)
                    stepOneAccountCreationFragment = (StepOneAccountCreationFragment) adapterViewPager.getRegisteredFragment(0);


                if (stepOneAccountCreationFragment != null) {
                    if (stepOneAccountCreationFragment.edt_dob != null && !TextUtils.isEmpty(stepOneAccountCreationFragment.edt_dob.getText().toString())) {
                        // The minor check runs only when step one already has a birth date
                        // entered.
                        checkMinorAccount(stepOneAccountCreationFragment.getBirthDateCheck());

                    }
                }

                validationForEdit();
            }
        }
        else{
            if(checkbox_male != null){
                checkbox_male.setSelected(true);
            }
            CountryBean countryBean = DatabaseManager.getInstance(mActivity).getCountry();
            if(edt_place_country_birth != null) {
                // The country name "IN" is shown as the localized India string; any other name is
                // shown as stored.
                if (countryBean.getCountryName().equalsIgnoreCase("IN"))
                    edt_place_country_birth.setText(getString(R.string.india));
                else
                    edt_place_country_birth.setText(countryBean.getCountryName());
            }
            if(edt_place_country_birth != null) {
                // Puts the cursor at the end of the trimmed text, so trailing spaces end up after
                // the cursor.
                edt_place_country_birth.setSelection(edt_place_country_birth.getText().toString().trim().length());
            }

            if(edt_place_residential_country != null){
                edt_place_residential_country.setSelection(edt_place_residential_country.getText().toString().trim().length());
            }

            // The country id must be numeric, or parseInt throws NumberFormatException. The
            // birth-city source is reset before the field is cleared.
            resetValuesBirthCity(Integer.parseInt(countryBean.getCountryId()));

            if(edt_city_of_birth != null)
                edt_city_of_birth.setText("");

            if(edt_country != null)
                edt_country.setText(countryBean.getCountryName());

            // The state source is reset to the default country before the state text is cleared.
            resetValueAddressState(Integer.parseInt(countryBean.getCountryId()));

            if(edt_state != null)
                edt_state.setText("");

            if(spCity != null)
                setBlankAdapter();

            // New accounts start with the second and third applicant sections hidden.
            ll_i_am_appllicant2.setVisibility(View.GONE);
            ll_i_am_appllicant3.setVisibility(View.GONE);

        }

        // Runs in both update and new-account mode.
        setAddressType();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_second_step_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Android applies input filters in order, and a keystroke is kept only if both the range
        // filter ("1" to "100") and the decimal-digits filter (3, 2) accept it.
        edt_nominee_percentage.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100"), new DecimalDigitsInputFilter(3, 2)});
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so views are not held after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onError(b0_2<g0_2> retrofitResponse, int type, Activity activity) {
        Log.e(TAG,"error-> "+retrofitResponse);
        // Dismisses the progress dialog so it does not stay up after a failed request; the
        // response is only logged.
        Common.dismisDialog();
    }

    @Override
    public void onFailure(Throwable t, int type, Activity activity) {
        Log.e(TAG,"failure-> "+t);
        Common.dismisDialog();
    }

    @OnCheckedChanged
    public void onMinorCBChecked(CompoundButton checkBox, boolean isChecked) {
        switch (checkBox.getId()) {
            // Only the minor checkbox is handled; other ids fall through the switch.
            case R.ViewIds.checkbox_minor:
                checkBox.setSelected(isChecked);
                if (isChecked) {
                    layout_minor_info.setVisibility(View.VISIBLE);

                } else{
                    // Unchecking hides the minor section and clears its date of birth, guardian
                    // name and PAN, so hidden fields keep no stale values.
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
     * Dispatches on the request type; any type other than 10115 or 10149 is ignored.
     */
    @Override
    public void onResponse(b0_2<g0_2> retrofit, int type, Activity activity) {
        String response = null;
        // declaration flags request
        if(type == 10115){
        // The progress dialog is dismissed only when the callback carries this fragment's own
        // activity.
        if (activity == mActivity) {
            Common.dismisDialog();
        }
        if (retrofit != null) {
            try {
                response = retrofit.a().n();
                DeclarationResponse declarationResponse = new e_2().h(response, DeclarationResponse.class);
                if (declarationResponse != null && declarationResponse.getDeclarationFlags() != null && declarationResponse.getDeclarationFlags().size() > 0) {

                    // Each adapter gets its own copy of the same flags in the same order, so an
                    // index found in one list is valid for the spinners of the other.
                    declarationFlagsList1 = new ArrayList<>();
                    declarationFlagsList1.addAll(declarationResponse.getDeclarationFlags());
                    Filler1Adapter adapter1Filler1 = new Filler1Adapter(mActivity, declarationFlagsList1);
                    // Both email spinners share one adapter, and both mobile spinners share the
                    // other.
                    spinner_email_declaration.setAdapter(adapter1Filler1);
                    spinner_email_declaration_1.setAdapter(adapter1Filler1);

                    declarationFlagsList2 = new ArrayList<>();
                    declarationFlagsList2.addAll(declarationResponse.getDeclarationFlags());
                    Filler2Adapter adapterFiller2 = new Filler2Adapter(mActivity, declarationFlagsList2);
                    spinner_mobile_declaration.setAdapter(adapterFiller2);
                    spinner_mobile_declaration_1.setAdapter(adapterFiller2);


                    if(((AccountCreationActivity) mActivity).getActionType().equals(AccountCreationActivity.AccountActionType.ACCOUNT_UPDATION))
                    {
                        // Stored holder declarations are restored only for holding "JO" or "AS";
                        // any other holding leaves the spinners at their default position.
                        if( ((AccountCreationActivity)mActivity).clientCreationBean.getClientMasterMFD() != null &&( ((AccountCreationActivity)mActivity).clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("JO") || ((AccountCreationActivity)mActivity).clientCreationBean.getClientMasterMFD().getCLIENTHOLDING().equalsIgnoreCase("AS"))) {
                            if (((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderMobileDeclaration() != null && !TextUtils.isEmpty(((AccountCreationActivity) mActivity).clientCreationBean.getClientMasterMFD().getSecondHolderMobileDeclaration())) {
                                // Matching is case-insensitive and stops at the first hit. If no
                                // flag matches, the spinner and its status field keep their
                                // previous values.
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
                                // Third-holder values are looked up in the second list; this works
                                // because both lists hold the same flags in the same order.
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
                        // New accounts default all four declarations to the "SE" flag. The loop
                        // has no break, so if "SE" appears twice the last match wins, and if it is
                        // absent every status stays "".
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
                response = retrofit.a().n();
                GETCity city = new e_2().h(response, GETCity.class);
                // The birth-city suggestions are replaced only on status 200 with a non-empty
                // list; an empty list keeps the previous suggestions.
                if(city != null && city.getResponse().getStatus_code() == 200){
                    if(city.getDataObject().size()>0){
                        cityDataList = city.getDataObject();
                        ArrayAdapter<GetCityData> adapter_redemption = new ArrayAdapter<>(mActivity, R.layout.month_spinner_item, cityDataList);
                        edt_city_of_birth.setAdapter(adapter_redemption);
                    }
                }
            } catch (IOException e) {
                // A failure reading the city body is rethrown unchecked and leaves the callback,
                // unlike the flags request, which only prints its errors.
                throw new RuntimeException(e);
            }

        }
    }

    public CheckApplicantStatus getcheck() {
        return checkApplicantStatus;
    }

}
