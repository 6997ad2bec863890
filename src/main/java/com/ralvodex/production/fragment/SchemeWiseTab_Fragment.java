/*
 * Fetches a family's scheme-wise holdings from one POST endpoint and shows them in a list, with a
 * switch to view the schemes whose total investment is zero. Each time the fragment resumes it
 * sends a summary request with operation "1". It splits the reply into two lists by total
 * investment and shows the non-zero list through SchemeWise_Adapter. Tapping a scheme comes back
 * through FamilySchemeWise_ItemClick and sends a detail request with operation "2" and that
 * scheme's code. A reply with member rows opens a full-screen dialog listing them. Both requests
 * go through the inherited executeJsonObjectRequest, and the overridden onSuccessResponse picks a
 * parser from the schemeWiseApiCall field, which each request method sets just before sending.
 */
package com.ralvodex.production.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvodex.production.R;
import com.ralvodex.production.adapter.FamilySchemeWiseMemberDetail_Adapter;
import com.ralvodex.production.adapter.SchemeWise_Adapter;
import com.ralvodex.production.api.ServerUrl;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.interfaces.FamilySchemeWise_ItemClick;
import com.ralvodex.production.model.Response;
import com.ralvodex.production.model.familydashboard_tab.SchemeSummary;
import com.ralvodex.production.model.familydashboard_tab.SchemeWiseDetail.MemberDetail;
import com.ralvodex.production.model.familydashboard_tab.SchemeWiseDetail.SchemeDetails;
import com.ralvodex.production.model.familydashboard_tab.SchemeWiseDetail.SchemeWiseDetailListModel;
import com.ralvodex.production.model.familydashboard_tab.SchemeWiseListModel;
import com.ralvodex.production.model.familydashboard_tab.SchemeWiseListRequestModel;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.Utils;
import com.ralvodex.production.util.Utils_Functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * Implements the click interface itself, so it can hand itself to each new SchemeWise_Adapter as
 * the target for scheme taps.
 */
public class SchemeWiseTab_Fragment extends BaseFragment implements FamilySchemeWise_ItemClick {

    /**
     * Filled by the ButterKnife binding in onCreateView, so it is null before that call and after
     * unbinding.
     */
    @BindView(R.id.rv_schemewisetab)
    RecyclerView rv_schemewisetab;

    /**
     * Shared by two lists: onViewCreated sets it on the main list, and opening the dialog replaces
     * this reference with a new vertical manager for the member list, while the main list keeps
     * the manager it was given.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Replaced by each setSummaryList call; the switch listener in onViewCreated acts only once
     * this is non-null.
     */
    private SchemeWise_Adapter schemeWise_adapter;

    @BindView(R.id.tv_no_record_schemewise)
    TextView tv_no_record_schemewise;

    /**
     * Holds this fragment, set in onCreateView and passed to every adapter that setSummaryList
     * builds.
     */
    private FamilySchemeWise_ItemClick familySchemeWiseItemClick;

    /**
     * The last parsed summary reply, kept as a field but read only inside onSuccessResponse.
     */
    SchemeWiseListModel schemeWiseListModel;

    /**
     * Names the request that was sent last, so onSuccessResponse knows which model to parse:
     * GetSchemeWise for the summary grid and strSchemeWiseDetailRequest for one scheme's member
     * details.
     */
    public enum SchemeWise_ApiCall {
        GetSchemeWise,
        strSchemeWiseDetailRequest
    }

    /**
     * Holds only the latest request kind; if a second request starts before the first reply
     * arrives, that reply is parsed as the second kind.
     */
    private SchemeWise_ApiCall schemeWiseApiCall = SchemeWise_ApiCall.GetSchemeWise;

    //Dialog
    private Dialog dialog_SchemeWiseMemberDetailList = null;
    private LinearLayout ll_container_family_schemewise_memberdetail;
    private RelativeLayout rl_root_dialog_family_schemewise_memberdetail;
    private TextView tv_close_dialog_family_schemewise_memberdetail;
    private TextView tv_family_schemewise_scheme_name;
    private TextView tv_family_schemewise_scheme_category;
    private TextView tv_family_schemewise_latest_nav;
    private TextView tv_family_schemewise_nav_date;
    private FamilySchemeWiseMemberDetail_Adapter familySchemeWise_MemberDetail_Adapter;
    private RecyclerView rv_family_schemewise_memberdetail;
    /**
     * Member rows from the latest detail reply, passed to the dialog's adapter.
     */
    private List<MemberDetail> getMemberDetails;
    private TextView tv_schemewisedetail_header;
    /**
     * Name of the last tapped scheme, set in itemCheckFamilyScheme before the detail request; the
     * dialog header goes blank only if it is null.
     */
    private String strSchemeName = "";

    @BindView(R.id.chk_zerofolio)
    SwitchCompat chk_zerofolio;

    // Empty until the first summary arrives, so the switch has lists to show before then.
    private List<SchemeSummary> investmentZeroList = new ArrayList<>();
    /**
     * Both lists are rebuilt only when a summary reply has status 200 and at least one scheme; an
     * empty or failed reply leaves the earlier contents in place.
     */
    private List<SchemeSummary> investmentList = new ArrayList<>();



    /**
     * Builds a new Dialog on each call and fills its header from SchemeDetails. It lists the
     * members in a vertical RecyclerView, shows the dialog full screen and slides the content in.
     * The close view slides it out and dismisses it only when that animation ends.
     */
    private void initDialogSchemeWiseMemberDetail(SchemeDetails getSchemeDetails, List<MemberDetail> getMemberDetails_List) {
        dialog_SchemeWiseMemberDetailList = new Dialog(getActivity());
        dialog_SchemeWiseMemberDetailList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_SchemeWiseMemberDetailList.setContentView(R.layout.dialog_family_schemewise_memberdetail);
        // Not cancelable, so back presses and outside touches don't close it by themselves;
        // onSuccessResponse passes the shown dialog to Utils_Functions.dialogBackClick.
        dialog_SchemeWiseMemberDetailList.setCancelable(false);
        // A transparent window background leaves only the layout's own views visible while they
        // animate in and out.
        dialog_SchemeWiseMemberDetailList.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rl_root_dialog_family_schemewise_memberdetail = dialog_SchemeWiseMemberDetailList.findViewById(R.id.rl_root_dialog_family_schemewise_memberdetail);
        ll_container_family_schemewise_memberdetail = dialog_SchemeWiseMemberDetailList.findViewById(R.id.ll_container_family_schemewise_memberdetail);
        tv_close_dialog_family_schemewise_memberdetail = dialog_SchemeWiseMemberDetailList.findViewById(R.id.tv_close_dialog_family_schemewise_memberdetail);

        tv_schemewisedetail_header = dialog_SchemeWiseMemberDetailList.findViewById(R.id.tv_schemewisedetail_header);
        tv_family_schemewise_scheme_name = dialog_SchemeWiseMemberDetailList.findViewById(R.id.tv_family_schemewise_scheme_name);
        tv_family_schemewise_scheme_category = dialog_SchemeWiseMemberDetailList.findViewById(R.id.tv_family_schemewise_scheme_category);
        tv_family_schemewise_latest_nav = dialog_SchemeWiseMemberDetailList.findViewById(R.id.tv_family_schemewise_latest_nav);
        tv_family_schemewise_nav_date = dialog_SchemeWiseMemberDetailList.findViewById(R.id.tv_family_schemewise_nav_date);
        rv_family_schemewise_memberdetail = dialog_SchemeWiseMemberDetailList.findViewById(R.id.rv_family_schemewise_memberdetail);

        tv_family_schemewise_scheme_name.setText(getSchemeDetails.getName());
        tv_family_schemewise_scheme_category.setText(String.valueOf(getSchemeDetails.getSchemeCategory()));
        tv_family_schemewise_latest_nav.setText(String.valueOf(getSchemeDetails.getNAV()));
        tv_family_schemewise_nav_date.setText(String.valueOf(getSchemeDetails.getNAVDate()));

        familySchemeWise_MemberDetail_Adapter = new FamilySchemeWiseMemberDetail_Adapter(getActivity(), getMemberDetails_List);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_family_schemewise_memberdetail.setLayoutManager(linearLayoutManager);
        rv_family_schemewise_memberdetail.setHasFixedSize(false);
        // With nested scrolling off, the member list does not pass its scroll events up to a
        // nested-scrolling parent.
        rv_family_schemewise_memberdetail.setNestedScrollingEnabled(false);
        rv_family_schemewise_memberdetail.setAdapter(familySchemeWise_MemberDetail_Adapter);

        rl_root_dialog_family_schemewise_memberdetail.setVisibility(View.VISIBLE);
        dialog_SchemeWiseMemberDetailList.show();
        // The size is set after show() so that the full-screen width and height apply to the
        // window as shown.
        dialog_SchemeWiseMemberDetailList.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Any non-null scheme name, including the initial empty string, gives the fixed title from
        // resources, not the scheme's own name.
        tv_schemewisedetail_header.setText(strSchemeName == null ? "" : getResources().getString(R.string.dialog_family_memberwisedetail_title));

        // The root view group is disabled while the entry animation runs and enabled again when it
        // ends, so taps during the slide-in are ignored.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Utils.showLog("main_container ", "up anim Start");
                Utils_Functions.enableDisableViewGroup(rl_root_dialog_family_schemewise_memberdetail, false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Utils.showLog("main_container ", "up anim End");
                Utils_Functions.enableDisableViewGroup(rl_root_dialog_family_schemewise_memberdetail, true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_container_family_schemewise_memberdetail.startAnimation(animation);

        // The close handler disables the root during the exit animation and dismisses the dialog
        // in onAnimationEnd, so the dialog stays up until the slide-out has finished.
        tv_close_dialog_family_schemewise_memberdetail.setOnClickListener(view -> {
            Animation exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_out);
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Utils.showLog("main_container ", "up anim Start");
                    Utils_Functions.enableDisableViewGroup(rl_root_dialog_family_schemewise_memberdetail, false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Utils.showLog("main_container ", "up anim End");
                    Utils_Functions.enableDisableViewGroup(rl_root_dialog_family_schemewise_memberdetail, true);
                    dialog_SchemeWiseMemberDetailList.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ll_container_family_schemewise_memberdetail.startAnimation(exitAnimation);
        });
    }

    /**
     * Detaches the current adapter and shows either the list or the no-record text, depending on
     * whether the list has entries. It then builds a new SchemeWise_Adapter over the same list
     * object, with this fragment as the click handler. The adapter is set even for an empty list,
     * so schemeWise_adapter is non-null after any call. The list must not be null, because size()
     * is called on it.
     */
    private void setSummaryList(List<SchemeSummary> SchemeSummarylist) {

        if (rv_schemewisetab.getAdapter() != null) {
            rv_schemewisetab.setAdapter(null);
        }

        if (SchemeSummarylist.size() > 0) {
            tv_no_record_schemewise.setVisibility(View.GONE);
            rv_schemewisetab.setVisibility(View.VISIBLE);
        } else {
            tv_no_record_schemewise.setVisibility(View.VISIBLE);
            rv_schemewisetab.setVisibility(View.GONE);
        }

        schemeWise_adapter = new SchemeWise_Adapter(mActivity, familySchemeWiseItemClick, SchemeSummarylist);
        rv_schemewisetab.setAdapter(schemeWise_adapter);
    }

    /**
     * Sends the summary request: operation "1" and an empty scheme code, with the family user id
     * read from shared preferences under "GetFamily_UserID". schemeWiseApiCall is set before
     * sending so the reply is parsed as a summary.
     */
    void initSchemeWiseTab() {
        SchemeWiseListRequestModel schemeWiseListRequestModel = new SchemeWiseListRequestModel();
        schemeWiseListRequestModel.setUserId(String.valueOf(SharedPrefrenceDataMethods.getFamilyUserID("GetFamily_UserID", mActivity)));
        schemeWiseListRequestModel.setOperation("1");
        schemeWiseListRequestModel.setSchemeCode("");
        String requestJson = new GsonBuilder().disableHtmlEscaping().create().toJson(schemeWiseListRequestModel);
        Utility.logError("JSON", requestJson);
        schemeWiseApiCall = SchemeWise_ApiCall.GetSchemeWise;

        Utils.showLog("SchemeWiseTab_Fragment", "SchemeWiseTab_Fragment_URL-> https://api.portal.example/api/GetFamilyDashboardBySchemeGrid,       Data-> " + requestJson);
        // 1 = POST
        executeJsonObjectRequest(true, 1, ServerUrl.of("https://api.portal.example/api/GetFamilyDashboardBySchemeGrid"), requestJson, SchemeWiseTab_Fragment.class.getSimpleName(), "GetFamilyDashboardBySchemeGrid");
    }

    @Override
    public void itemCheckFamilyScheme(int position, SchemeSummary schemeSummary) {
        Utils.showLog("SchemeWiseTab_Fragment", "itemCheckFamilyScheme-> POS-> " + position + ",       SchemeSummary-> UserID-> " + schemeSummary.getCode() + ",        SchemeName-> " + schemeSummary.getName());
        strSchemeName = schemeSummary.getName();

        SchemeWiseListRequestModel schemeWiseDetailRequest = new SchemeWiseListRequestModel();
        schemeWiseDetailRequest.setUserId(String.valueOf(SharedPrefrenceDataMethods.getFamilyUserID("GetFamily_UserID", getActivity())));
        schemeWiseDetailRequest.setOperation("2");
        schemeWiseDetailRequest.setSchemeCode(schemeSummary.getCode());
        String requestJson = new GsonBuilder().disableHtmlEscaping().create().toJson(schemeWiseDetailRequest);
        Utility.logError("JSON", requestJson);
        schemeWiseApiCall = SchemeWise_ApiCall.strSchemeWiseDetailRequest;

        Utils.showLog("SchemeWiseTab_Fragment", "GetSchemeWiseDetail_URL-> https://api.portal.example/api/GetFamilyDashboardBySchemeGrid,       Data-> " + requestJson);
        // 1 = POST
        executeJsonObjectRequest(true, 1, ServerUrl.of("https://api.portal.example/api/GetFamilyDashboardBySchemeGrid"), requestJson, SchemeWiseTab_Fragment.class.getSimpleName(), "itemCheckFamilyScheme");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.schemewisetab_fragment, container, false);
        if (root != null) {
            ButterKnife.bind(this, root);
            familySchemeWiseItemClick = this;
        }
        Utils.showLog("MemberWiseTab_Fragment", "OK");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab loads its schemes each time it is shown.
        initSchemeWiseTab();
    }

    @Override
    public void onSuccessResponse(JSONObject response) {
        super.onSuccessResponse(response);

        if (schemeWiseApiCall == SchemeWise_ApiCall.GetSchemeWise) {
            Utils.showLog("SchemeWiseTab_Fragment", "GetMembersWise_Response -> " + response);
            Gson gson = new Gson();

            schemeWiseListModel = gson.fromJson(response.toString(), SchemeWiseListModel.class);

            Response responses = schemeWiseListModel.getResponse();
            if (responses.getStatusCode() == 200) {
                if (schemeWiseListModel.getSchemeSummary() != null && schemeWiseListModel.getSchemeSummary().size() > 0) {
                    Utils.showLog("SchemeWiseTab_Fragment", "SchemeSummaryList_size -> " + schemeWiseListModel.getSchemeSummary().size());
                    investmentZeroList = new ArrayList<>();
                    investmentList = new ArrayList<>();
                    for (int i = 0; i < schemeWiseListModel.getSchemeSummary().size(); i++) {
                        // Schemes with a non-zero total go to investmentList and zero totals go to
                        // investmentZeroList. For example, totals 5000, 0 and 1200 put two schemes
                        // in investmentList and one in investmentZeroList.
                        // A null total counts as zero.
                        if (schemeWiseListModel.getSchemeSummary().get(i).getTotalInvestment() != null && schemeWiseListModel.getSchemeSummary().get(i).getTotalInvestment() != 0) {
                            investmentList.add(schemeWiseListModel.getSchemeSummary().get(i));
                        } else {
                            investmentZeroList.add(schemeWiseListModel.getSchemeSummary().get(i));
                        }
                    }

                    // If every scheme has a zero or null total, the list is hidden and the
                    // no-record text is shown, but investmentZeroList still holds the schemes and
                    // the switch can display them.
                    if (investmentList.size() > 0) {
                        setSummaryList(investmentList);

                        tv_no_record_schemewise.setVisibility(View.GONE);
                        rv_schemewisetab.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_record_schemewise.setVisibility(View.VISIBLE);
                        rv_schemewisetab.setVisibility(View.GONE);
                        hideProgressDialog();
                    }

                } else {
                    tv_no_record_schemewise.setVisibility(View.VISIBLE);
                    rv_schemewisetab.setVisibility(View.GONE);
                }

            }
        } else if (schemeWiseApiCall == SchemeWise_ApiCall.strSchemeWiseDetailRequest) {
            Utils.showLog("SchemeWiseTab_Fragment", "GetSchemeWiseDetail_Response -> " + response);
            Gson gson = new Gson();
            SchemeWiseDetailListModel schemeWiseDetailListModel = gson.fromJson(response.toString(), SchemeWiseDetailListModel.class);

            Response responses = schemeWiseDetailListModel.getResponse();

            if (responses.getStatusCode() == 200) {
                if (schemeWiseDetailListModel.getMemberDetails() != null && schemeWiseDetailListModel.getMemberDetails().size() > 0) {
                    Utils.showLog("SchemeWiseTab_Fragment", "MemberDetails_size -> " + schemeWiseDetailListModel.getMemberDetails().size());
                    getMemberDetails = schemeWiseDetailListModel.getMemberDetails();

                    initDialogSchemeWiseMemberDetail(schemeWiseDetailListModel.getSchemeDetails(), getMemberDetails);
                    // Called after the dialog is shown, so it gets the instance that
                    // initDialogSchemeWiseMemberDetail just created.
                    Utils_Functions.dialogBackClick(dialog_SchemeWiseMemberDetailList);
                } else {
                    Utils.showLog("SchemeWiseTab_Fragment", "MemberWiseDetail_size -> NULL");
                    Utils.showToast_Long(getActivity(), "No data found");
                }
            } else {
                Utils.showLog("SchemeWiseTab_Fragment", "StatusCode -> " + responses.getStatusCode() + ",     Message-> " + responses.getMessage());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearLayoutManager = new LinearLayoutManager(mActivity);
        rv_schemewisetab.setLayoutManager(linearLayoutManager);

        setSummaryList(new ArrayList<>());

        if (chk_zerofolio != null) {
            chk_zerofolio.animate();
            chk_zerofolio.animate();
            // Turning the switch on shows investmentZeroList and turning it off shows
            // investmentList; each change rebuilds the adapter through setSummaryList.
            chk_zerofolio.setOnCheckedChangeListener((compoundButton, b) -> {
                if (schemeWise_adapter != null) {
                    if (chk_zerofolio.isChecked()) {
                        setSummaryList(investmentZeroList);
                    } else {
                        setSummaryList(investmentList);
                    }
                }
            });
        }
    }
}
