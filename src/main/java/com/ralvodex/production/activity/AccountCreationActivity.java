/*
 * Runs a pager of account steps over one ClientCreationBean. onCreate either takes the bean passed
 * as "ums_id" (an update) or starts an empty one (a creation), and splits it into the master
 * record and up to three FATCA rows that the steps edit in place. Reaching page 2 calls stepsDone,
 * which rebuilds the bean through collectBeans and sends it with send, either as an update or as a
 * draft. The CheckApplicantStatus callbacks decide which holder rows go out, and onResponse picks
 * its branch from the request code that send passed along.
 */
package com.ralvodex.production.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ralvodex.production.R;
import com.ralvodex.production.adapter.AccountCreationAdapter;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.fragment.SteptwoAccountCreationFragment;
import com.ralvodex.production.fragment.ValidationBaseFragment;
import com.ralvodex.production.interfaces.AgeListener;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.EditProfileManager;
import com.ralvodex.production.model.GetClientDetail.ClientCreationBean;
import com.ralvodex.production.model.GetClientDetail.ClientFatcaReportUpload;
import com.ralvodex.production.model.GetClientDetail.ClientMasterMFD;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.retrofitClient.ApiClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Opens a client's account (creation, from the home) or updates it (started with the client's
 * profile as "ums_id", for example from the sell screen), step by step in a pager. The steps write
 * into the beans held here. Past the last step an update is saved and the caller gets RESULT_OK;
 * a new account, whose later steps are not in this app, is kept as a draft.
 */
public class AccountCreationActivity extends BaseActivity implements AgeListener, CheckApplicantStatus, ApiCallback {
    /**
     * Request codes handed to send and returned to onResponse. UPDATE alone finishes the screen;
     * any other code is handled as a draft reply.
     */
    private static final int SAVE_DRAFT = 1, UPDATE = 2;

    public enum AccountActionType {
        ACCOUNT_CREATION, ACCOUNT_UPDATION
    }

    public ViewPager view_pager;
    public ClientCreationBean clientCreationBean;
    public ClientMasterMFD clientMasterMFD;
    public ClientFatcaReportUpload clientFatcaReportUpload, clientFatcaReportUpload2, clientFatcaReportUpload3;
    /**
     * Stays ACCOUNT_CREATION unless onCreate finds a bean under "ums_id".
     */
    private AccountActionType actionType = AccountActionType.ACCOUNT_CREATION;
    /**
     * Both start false, and only the CheckApplicantStatus callbacks set them. Holders 2 and 3
     * therefore go out only after a step reports them shown, even on an update whose bean already
     * had three rows.
     */
    private boolean applicant2Shown, applicant3Shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_creation);
        ClientCreationBean bean = (ClientCreationBean) getIntent().getSerializableExtra("ums_id");
        if (bean != null) {
            actionType = AccountActionType.ACCOUNT_UPDATION;
            clientCreationBean = bean;
        } else {
            clientCreationBean = new ClientCreationBean();
        }
        setTitle(actionType == AccountActionType.ACCOUNT_UPDATION ? R.string.update_account : R.string.open_account);
        // The master record is put back on the bean so that the bean and this field share one
        // object, and a step's edits through clientMasterMFD reach the bean without copying.
        clientMasterMFD = clientCreationBean.getClientMasterMFD() != null ? clientCreationBean.getClientMasterMFD() : new ClientMasterMFD();
        // A bean without a client code gets "0", so the JSON that is sent always carries one.
        if (clientMasterMFD.getCLIENTCODE() == null) {
            clientMasterMFD.setCLIENTCODE("0");
        }
        clientCreationBean.setClientMasterMFD(clientMasterMFD);
        List<ClientFatcaReportUpload> rows = clientCreationBean.getClientFatcaReportUpload();
        // Up to three existing rows are taken by position, and any gap gets an empty row. For
        // example, a bean with two rows keeps them as holders 1 and 2 and gets a new empty row 3.
        // Rows past the third are dropped when collectBeans rebuilds the list.
        clientFatcaReportUpload = rows != null && rows.size() > 0 ? rows.get(0) : new ClientFatcaReportUpload();
        clientFatcaReportUpload2 = rows != null && rows.size() > 1 ? rows.get(1) : new ClientFatcaReportUpload();
        clientFatcaReportUpload3 = rows != null && rows.size() > 2 ? rows.get(2) : new ClientFatcaReportUpload();

        view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(new AccountCreationAdapter(getSupportFragmentManager(), this, this));
        // every step keeps its page, so going back shows it as it was left
        view_pager.setOffscreenPageLimit(2);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each arrival on page 2 sends a request. onResponse moves the pager back to page
                // 1 after a failed status or a draft save, so swiping forward again sends a new
                // request.
                if (position == 2) {
                    stepsDone();
                }
            }
        });
    }

    public AccountActionType getActionType() {
        return actionType;
    }

    /** Styles selectedTab as chosen and otherTab as not, and shows the PAN or the PEKRN field. */
    public static void setTabHighLight(Context context, CustomRobotoRegularTextView selectedTab, CustomRobotoRegularTextView otherTab,
                                       CustomRobotoRegularEdittextLength panField, CustomRobotoRegularEdittextLength pekrnField, boolean isPan) {
        selectedTab.setBackgroundColor(ContextCompat.getColor(context, R.color.color_0050a1));
        selectedTab.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        otherTab.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C5C5C5));
        otherTab.setTextColor(ContextCompat.getColor(context, R.color.color_text_dark));
        panField.setVisibility(isPan ? View.VISIBLE : View.GONE);
        pekrnField.setVisibility(isPan ? View.GONE : View.VISIBLE);
    }

    /** The holders the beans are for: the first, and the second and third when shown. */
    private void collectBeans() {
        // The list is rebuilt on every call in holder order, skipping hidden holders. With holder
        // 3 shown and holder 2 not, the rows sent are [first, third]; the first holder is always
        // included.
        List<ClientFatcaReportUpload> rows = new ArrayList<>();
        rows.add(clientFatcaReportUpload);
        if (applicant2Shown) {
            rows.add(clientFatcaReportUpload2);
        }
        if (applicant3Shown) {
            rows.add(clientFatcaReportUpload3);
        }
        clientCreationBean.setClientMasterMFD(clientMasterMFD);
        clientCreationBean.setClientFatcaReportUpload(rows);
    }

    private void send(retrofit2.Call<ResponseBody> call, int requestCode) {
        // The dialog opened here is closed in onResponse, onError or onFailure, whichever one
        // ApiClient calls.
        Common.progressDialog(this, "Please wait ...");
        new ApiClient().apiRequest(call, this, requestCode, this, AccountCreationActivity.class.getSimpleName(), null, String.valueOf(requestCode));
    }

    private RequestBody beanBody() {
        // Serializes the whole bean at the moment of the call. collectBeans has to run first, or
        // the rows list is whatever the bean held before.
        return RequestBody.create(new Gson().toJson(clientCreationBean), MediaType.get("application/json; charset=utf-8"));
    }

    /** Saves what the steps hold so far as a draft account. */
    public void saveClientAsDraft() {
        // Only pages 0 and 1 are read. getRegisteredFragment can return null for a page not yet
        // made, and null fails the instanceof check, so that page is skipped.
        // getValueFromValidation is called only for steps that pass validationCheckForDraft.
        for (int page = 0; page < 2; page++) {
            Fragment step = ((AccountCreationAdapter) view_pager.getAdapter()).getRegisteredFragment(page);
            if (step instanceof ValidationBaseFragment && ((ValidationBaseFragment) step).validationCheckForDraft()) {
                ((ValidationBaseFragment) step).getValueFromValidation();
            }
        }
        collectBeans();
        send(ApiClient.getClient().saveClientAsDraft(beanBody(), SharedPrefrenceDataMethods.getToken(this)), SAVE_DRAFT);
    }

    /** Past the last step: an update is saved, a new account kept as a draft. */
    private void stepsDone() {
        // An update skips the per-step draft checks and sends the beans as the steps have already
        // filled them.
        if (actionType == AccountActionType.ACCOUNT_UPDATION) {
            collectBeans();
            send(ApiClient.getClient().updateClientDetails(beanBody(), SharedPrefrenceDataMethods.getToken(this)), UPDATE);
        } else {
            saveClientAsDraft();
        }
    }

    private SteptwoAccountCreationFragment stepTwo() {
        // Page 1 is cast to SteptwoAccountCreationFragment; the result is null when that page has
        // not been made yet.
        return (SteptwoAccountCreationFragment) ((AccountCreationAdapter) view_pager.getAdapter()).getRegisteredFragment(1);
    }

    @Override
    public void onAgeChanged(boolean isMinor) {
        SteptwoAccountCreationFragment stepTwo = stepTwo();
        // An age change can come before step two exists or after its view is gone; both checks
        // keep the call away from a step without a view.
        if (stepTwo != null && stepTwo.getView() != null) {
            stepTwo.checkMinor(isMinor);
            stepTwo.refreshListDropdownAccHoldingType(isMinor);
        }
    }

    @Override
    public void onStatusChangeApplicant2(boolean isShown) {
        // Read only by collectBeans, so a change takes effect on the next save or update.
        applicant2Shown = isShown;
    }

    @Override
    public void onStatusChangeApplicant3(boolean isShown) {
        applicant3Shown = isShown;
    }

    @Override
    public void onResponse(Response<ResponseBody> response, int requestCode, Activity activity) {
        Common.dismisDialog();
        try {
            // Both codes expect a top-level "response" object with status_code and message. A
            // reply without them throws into the catch below, where it is only printed, with the
            // dialog already closed.
            JSONObject status = new JSONObject(response.body().string()).getJSONObject("response");
            if (status.getInt("status_code") != 200) {
                Utility.showDialogValidation(this, status.getString("message"));
                // Any failed status, for a draft or an update, returns the user to page 1 to
                // correct the steps.
                view_pager.setCurrentItem(1);
            } else if (requestCode == UPDATE) {
                // A successful update is stored in EditProfileManager before the caller gets
                // RESULT_OK.
                EditProfileManager.setClientCreationBean(clientCreationBean);
                setResult(RESULT_OK);
                finish();
            } else {
                // A saved draft shows the server's message and keeps the screen open. It then
                // leaves page 2, so reaching that page again saves once more.
                Utility.showDialogValidation(this, status.getString("message"));
                if (view_pager.getCurrentItem() == 2) {
                    view_pager.setCurrentItem(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response<ResponseBody> response, int requestCode, Activity activity) {
        // The pager stays on page 2 after an HTTP error or a failed call. onPageSelected does not
        // fire again until the user leaves that page and comes back.
        Common.dismisDialog();
        Utility.showDialogValidation(this, "Request failed: " + response.code());
    }

    @Override
    public void onFailure(Throwable t, int requestCode, Activity activity) {
        Common.dismisDialog();
        Utility.showDialogValidation(this, "Request failed: " + t.getMessage());
    }
}
