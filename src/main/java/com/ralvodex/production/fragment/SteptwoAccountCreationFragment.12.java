package com.ralvodex.production.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AccountHoldingTypeAdapter;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.CustomRobotoThinTextView;
import com.ralvodex.production.database.DatabaseManager;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.ClientHoldingType;
import com.ralvodex.production.model.IamPepFlag;
import com.ralvodex.production.model.PanCompleteResponse;
import com.ralvodex.production.util.Utils;
import com.ralvodex.production.util.raymaterial.Spinner;
import java.util.ArrayList;

import ma.e_2;

import org.json.JSONObject;

/**
 * Second step of account creation, for the second and third applicants. It holds one PAN check
 * result handler for both applicants, so panStatus decides which applicant a response belongs to.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {

    DatabaseManager databaseManager;

    /**
     * Set this to the applicant being checked before the request goes out. onSuccessResponse reads
     * it to choose the field and the status to update, and any value other than APP_TWO is treated
     * as the third applicant.
     */
    public PanStatus panStatus = PanStatus.APP_TWO;

    public enum PanStatus {
        APP_TWO, APP_THREE
    }
    @BindView(R.id.tab_1_pan)
    CustomRobotoRegularTextView tab1Pan;

    @BindView(R.id.tab_1_pekrn)
    CustomRobotoRegularTextView tab1Pekrn;


    @BindView(R.id.tab_2_pan)
    CustomRobotoRegularTextView tab2Pan;

    @BindView(R.id.tab_2_pekrn)
    CustomRobotoRegularTextView tab2Pekrn;

    @BindView(R.id.edt_aaplicant_three_pekrn_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pekrn_number;

    @BindView(R.id.edt_aaplicant_three_pan_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_three_pan_number;

    @BindView(R.id.edt_aaplicant_two_pekrn_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pekrn_number;

    @BindView(R.id.edt_aaplicant_two_pan_number)
    CustomRobotoRegularEdittextLength edt_aaplicant_two_pan_number;


    @BindView(R.id.spinner_account_holding_type)
    public Spinner spinner_account_holding_type;

    @BindView(R.id.ll_nominee)
    LinearLayout ll_nominee;

    @BindView(R.id.tlNomineeName)
    TextInputLayout tlNomineeName;

    @BindView(R.id.tlNomineeRelationship)
    TextInputLayout tlNomineeRelationship;

    @BindView(R.id.tv_nominee_title)
    CustomRobotoThinTextView tv_nominee_title;

    @BindView(R.id.checkbox_minor)
    CheckBox checkbox_minor;


    @BindView(R.id.layout_minor_info)
    LinearLayout layout_minor_info;

    @BindView(R.id.edt_city_of_birth)
    public CustomRobotoRegularAutoCompleteTextview edt_city_of_birth;

    @BindView(R.id.edt_place_country_birth)
    public CustomRobotoRegularAutoCompleteTextview edt_place_country_birth;

    @BindView(R.id.spinner_i_am_applicant3)
    public Spinner spinner_i_am_applicant3;

    @BindView(R.id.llAddType)
    LinearLayout llAddType;

    @BindView(R.id.llAddType_applicant2)
    LinearLayout llAddType_applicant2;

    @BindView(R.id.llAddType_applicant3)
    LinearLayout llAddType_applicant3;

    @BindView(R.id.llGender)
    LinearLayout llGender;

    @BindView(R.id.rlResidential_country)
    RelativeLayout rlResidential_country;

    @BindView(R.id.checkbox_male)
    public CheckBox checkbox_male;

    @BindView(R.id.edt_mothers_name_applicant2)
    CustomRobotoRegularEdittextLength edt_mothers_name_applicant2;

    @BindView(R.id.edt_mothers_name_applicant3)
    CustomRobotoRegularEdittextLength edt_mothers_name_applicant3;

    @BindView(R.id.edt_place_residential_country)
    public CustomRobotoRegularAutoCompleteTextview edt_place_residential_country;

    private ArrayList<ClientHoldingType> clientHoldingTypeArrayList;
    private AccountHoldingTypeAdapter accountHoldingTypeAdapter;
    private ArrayList<IamPepFlag> iamPepFlagArrayList;
    private IamPepFlag iamPepFlag;
    /**
     * Set to 1 when setHufTaxStatusData ran before the fragment had a view, and to 0 when the view
     * existed.
     */
    int isView=0;
    /**
     * Holds the last non-null tax status passed to setHufTaxStatusData, and stays empty until
     * then.
     */
    String tax_status="";
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSuccessResponse(JSONObject response) {
        super.onSuccessResponse(response);


        PanCompleteResponse panCompleteResponse = new e_2().h(response.toString(), PanCompleteResponse.class);

        // A check passes only when the inner response is present and its status code is 200. A
        // missing response or any other code shows the incorrect icon and stores 0.
        if (panCompleteResponse.getResponse() != null && panCompleteResponse.getResponse().getStatusCode() == 200) {
            if (panStatus == PanStatus.APP_TWO) {
                edt_aaplicant_two_pan_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kyc_correct, 0);
                // The host is cast to AccountCreationActivity, so any other host throws
                // ClassCastException. If clientCreationBean does not exist yet, the icon still
                // changes but no status is stored.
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
     * The tab_1 pair switches applicant two's fields and the tab_2 pair switches applicant
     * three's. The clicked tab is passed first, and the flag is true for the PAN tab and false for
     * the PEKRN tab.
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

    public void refreshListDropdownAccHoldingType(boolean isMinorcheck) {
        checkMinorAccount(isMinorcheck);
    }


    /**
     * This can run before the views are bound, so every view is null-checked and views that do not
     * exist yet are skipped. A null status changes nothing, not even the stored field.
     */
    public void setHufTaxStatusData(final String tax_status){


        if (tax_status != null) {
            if(getView()==null){
                isView=1;
            }else {
                isView=0;
            }
            this.tax_status = tax_status;
            if (tax_status.equalsIgnoreCase("03")) {
                if (ll_nominee != null)
                    ll_nominee.setVisibility(View.GONE);

                if (checkbox_male != null)
                    checkbox_male.setChecked(true);
                // The index is worked out on the list as it is now, before the list is cleared and
                // refilled below. For example, [Joint, Single] gives 1. A list with no "Single"
                // entry gives its size, so three entries give 3.
                int type=0;
                if(clientHoldingTypeArrayList!=null){
                    // position of the first "Single" holding type, or the list size if there is none
                    while (type < clientHoldingTypeArrayList.size()
                            && !clientHoldingTypeArrayList.get(type).getDetails().contains("Single")) {
                        type++;
                    }
                    if (spinner_account_holding_type != null)
                        spinner_account_holding_type.setSelection(type);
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

                // The list is cleared in place and then refilled with copies of only the "SI"
                // entries, compared without case. If the database has no such entry, the adapter
                // gets an empty list.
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

                // Inside this branch the status is always "03", so these checks always pass.
                if (tax_status != null && !tax_status.equals(""))
                    if (tax_status.equalsIgnoreCase("03")) {
                        if (databaseManager != null && databaseManager.getClientHoldingTypeList() != null && clientHoldingTypeArrayList != null) {
                            // keep only the "SI" holding type
                            for (int i = 0; i < databaseManager.getClientHoldingTypeList().size(); i++) {
                                if (((ClientHoldingType) databaseManager.getClientHoldingTypeList().get(i)).getCode().equalsIgnoreCase("SI")) {
                                    ClientHoldingType clientHoldingType = new ClientHoldingType();
                                    clientHoldingType.setCode(((ClientHoldingType) databaseManager.getClientHoldingTypeList().get(i)).getCode());
                                    clientHoldingType.setDetails(((ClientHoldingType) databaseManager.getClientHoldingTypeList().get(i)).getDetails());
                                    clientHoldingTypeArrayList.add(clientHoldingType);
                                }
                            }
                            accountHoldingTypeAdapter.refresh(clientHoldingTypeArrayList);
                        }
                    }
            } else {
                // Every status other than "03" switches the birth hints back, hides the
                // residential country and address type sections, and keeps gender visible.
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
                // "02" hides the nominee and minor sections. Any other status shows the nominee
                // fields and the minor checkbox, but leaves the ll_nominee container as it is;
                // setNomineeCheck controls that container.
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
                        checkbox_minor.setSelected(false);
                        checkbox_minor.setVisibility(View.VISIBLE);
                    }
                }
                if (edt_place_country_birth != null)
                    edt_place_country_birth.setVisibility(View.VISIBLE);

                // The field is pointed at the database list itself rather than a copy. The list is
                // only replaced when the field was already non-null, so a list that was never set
                // up stays null.
                if (databaseManager != null && databaseManager.getClientHoldingTypeList() != null && clientHoldingTypeArrayList != null) {
                    clientHoldingTypeArrayList = databaseManager.getClientHoldingTypeList();
                    if (accountHoldingTypeAdapter != null)
                        accountHoldingTypeAdapter.refresh(clientHoldingTypeArrayList);
                }
            }
        }

    }
    /**
     * Toggles only the outer nominee container. The fields inside it are shown or hidden by
     * setHufTaxStatusData according to the tax status.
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

}
