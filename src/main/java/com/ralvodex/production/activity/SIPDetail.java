/*
 * Loads the client's SIPs of the selected kind and lists them, reloading whenever a tab is tapped
 * or an action succeeds. Every server call goes through post, which shows a progress dialog and
 * tags the request with one of the request codes. onResponse, onError and onFailure each dismiss
 * that dialog and branch on the code. The adapter calls back for cancel and mandate shift. A shift
 * takes two round trips, first the mandate list and then the chosen mandate, with shiftingSip
 * carrying the SIP between them.
 */
package com.ralvodex.production.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvodex.production.R;
import com.ralvodex.production.adapter.SIPDetail_ItemAdapter;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.ActiveSIP;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.retrofitClient.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The client's SIPs of one kind (active, provisional, suspended or paused; the "sipType" extra,
 * active when absent), with search, pause, cancel and mandate shift. A push names the SIP to
 * highlight in its payload's "CustomNumber".
 */
public class SIPDetail extends AppCompatActivity implements SIPDetail_ItemAdapter.SIPDetail_ItemAdapterListener, ApiCallback {
    /**
     * Request codes that onResponse branches on. post also sends each code's decimal text as the
     * request tag.
     */
    private static final int GET_SIP = 1, PAUSE_SIP = 2, CANCEL_SIP = 3, MANDATE_LIST = 4, MANDATE_SHIFT = 5;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RecyclerView rvSip;
    private TextView tvNoSip;
    private EditText edtSearch;
    private String sipType;
    /**
     * Registration number of the SIP to highlight, handed to every new adapter. It stays at its
     * initial value when there is no payload or the payload fails to parse.
     */
    private String strBundleData = "";
    /**
     * Set by onMandateShiftSelected and read only after the mandate list arrives. A second shift
     * tap before that reply replaces it, so the dialog then shifts the later SIP.
     */
    private ActiveSIP shiftingSip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sip_detail);
        setTitle(R.string.sip_list);
        rvSip = findViewById(R.id.rv_sip);
        tvNoSip = findViewById(R.id.tv_no_sip);
        edtSearch = findViewById(R.id.edt_search_sip);
        rvSip.setLayoutManager(new LinearLayoutManager(this));

        sipType = getIntent().getStringExtra("sipType");
        // Opening without the extra shows active SIPs, and the active tab is highlighted to match.
        if (sipType == null) {
            sipType = getString(R.string.txt_active);
        }
        String payLoad = getIntent().getStringExtra("payLoad");
        if (payLoad != null) {
            // A payload that is not valid JSON is only logged, so the list still loads, just
            // without a highlight.
            try {
                strBundleData = new JSONObject(payLoad).optString("CustomNumber", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tab(R.id.tv_sip_tab_active, R.string.txt_active);
        tab(R.id.tv_sip_tab_provisional, R.string.txt_provisional);
        tab(R.id.tv_sip_tab_suspend, R.string.txt_suspend);
        tab(R.id.tv_sip_tab_paused, R.string.txt_paused);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until the first GET_SIP reply, so typing before then filters
                // nothing.
                if (rvSip.getAdapter() != null) {
                    ((SIPDetail_ItemAdapter) rvSip.getAdapter()).getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadSIPs();
    }

    private void tab(int id, int kind) {
        findViewById(id).setOnClickListener(v -> {
            sipType = getString(kind);
            // Cleared before reloading because the new adapter arrives unfiltered, and a leftover
            // query would no longer match the list shown.
            edtSearch.setText("");
            loadSIPs();
        });
    }

    /**
     * Each tab's colour is chosen by comparing its string to sipType ignoring case. Called from
     * loadSIPs, so the tapped tab lights up before the reply arrives.
     */
    private void showTabs() {
        int[][] tabs = {{R.id.tv_sip_tab_active, R.string.txt_active}, {R.id.tv_sip_tab_provisional, R.string.txt_provisional},
                {R.id.tv_sip_tab_suspend, R.string.txt_suspend}, {R.id.tv_sip_tab_paused, R.string.txt_paused}};
        for (int[] tab : tabs) {
            findViewById(tab[0]).setBackgroundColor(ContextCompat.getColor(this,
                    sipType.equalsIgnoreCase(getString(tab[1])) ? R.color.color_0050a1 : R.color.color_898989));
        }
    }

    private String clientCode() {
        return SharedPrefrenceDataMethods.getClientcode("Client Code", this);
    }

    private void post(retrofit2.Call<ResponseBody> call, int requestCode, JSONObject body) {
        // Every path that follows a post dismisses this dialog, whether it ends in a reply, an
        // HTTP error or a failure.
        Common.progressDialog(this, "Please wait ...");
        new ApiClient().apiRequest(call, this, requestCode, this, SIPDetail.class.getSimpleName(), body, String.valueOf(requestCode));
    }

    private RequestBody body(JSONObject json) {
        return RequestBody.create(json.toString(), JSON);
    }

    /**
     * Requests the list for the current client, login role and sipType. A JSON error is only
     * logged, and no request is sent.
     */
    private void loadSIPs() {
        showTabs();
        try {
            JSONObject json = new JSONObject();
            json.put("ClientCode", clientCode());
            json.put("RoleId", SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this));
            json.put("SIPType", sipType);
            post(ApiClient.getClient().getSIPDetails(body(json), SharedPrefrenceDataMethods.getToken(this)), GET_SIP, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Pauses the SIP for the chosen number of instalments (from the adapter's dialog). */
    public void requestPauseSIP(String folio, String schemeName, String clientCode, String clientName, String numberOfInstalments, String sipRegNo) {
        // The body carries registration number, folio, client code and the instalment count, which
        // is sent as text.
        try {
            JSONObject json = new JSONObject();
            json.put("SIPRegNo", sipRegNo);
            json.put("FolioNo", folio);
            json.put("ClientCode", clientCode);
            json.put("NoOfInstallments", numberOfInstalments);
            post(ApiClient.getClient().pauseSIP(body(json), SharedPrefrenceDataMethods.getToken(this)), PAUSE_SIP, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelSip(ActiveSIP sip) {
        try {
            JSONObject json = new JSONObject();
            // Fields come from the tapped SIP itself, so the client code is the SIP's, not the one
            // in preferences.
            json.put("SIPRegNo", sip.getSIPRegNo());
            json.put("ClientCode", sip.getClientCode());
            json.put("FolioNo", sip.getFolio());
            json.put("SchemeCode", sip.getSchemeCode());
            post(ApiClient.getClient().xSIPCancellation(body(json), SharedPrefrenceDataMethods.getToken(this)), CANCEL_SIP, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lists the client's mandates; the one chosen becomes the SIP's mandate. */
    @Override
    public void onMandateShiftSelected(ActiveSIP sip) {
        // Stored before the request, because the reply handler has only the request code to go on.
        shiftingSip = sip;
        // No JSON body, since the mandate report is asked for by client code and login role alone.
        post(ApiClient.getClient().getMandateReport(sip.getClientCode(), SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this)), MANDATE_LIST, null);
    }

    /**
     * Offers every mandate except the SIP's current one. For example, with mandates A, B and C and
     * the SIP on B, the dialog lists A and C, and tapping the second item sends C. An entry
     * without "MandateId" throws, so onResponse logs it and no dialog appears.
     */
    private void chooseMandate(JSONArray mandates) throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mandates.length(); i++) {
            String id = mandates.getJSONObject(i).getString("MandateId");
            if (!id.equals(shiftingSip.getMandateId())) {
                ids.add(id);
            }
        }
        // When the only mandate is the current one, there is nothing to choose, so a message
        // replaces the dialog.
        if (ids.isEmpty()) {
            Utility.showDialogValidation(this, "No other mandate to shift to");
            return;
        }
        new AlertDialog.Builder(this).setTitle("Shift mandate of " + shiftingSip.getSIPRegNo())
                .setItems(ids.toArray(new String[0]), (dialog, which) -> {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("SIPRegNo", shiftingSip.getSIPRegNo());
                        json.put("MandateId", ids.get(which));
                        post(ApiClient.getClient().sipMandateShift(body(json), SharedPrefrenceDataMethods.getToken(this)), MANDATE_SHIFT, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).show();
    }

    @Override
    public void onResponse(Response<ResponseBody> response, int requestCode, Activity activity) {
        Common.dismisDialog();
        try {
            // The "response" object carries status_code and message for every request. The payload
            // sits in "ObjectResponse".
            JSONObject reply = new JSONObject(response.body().string());
            JSONObject status = reply.getJSONObject("response");
            if (requestCode == GET_SIP) {
                List<ActiveSIP> list = new ArrayList<>();
                // A non-200 status leaves the list empty, so the user sees the no-SIP text rather
                // than an error message.
                if (status.getInt("status_code") == 200) {
                    list = new Gson().fromJson(reply.getJSONObject("ObjectResponse").getJSONArray("SIPList").toString(),
                            new TypeToken<List<ActiveSIP>>() {
                            }.getType());
                }
                tvNoSip.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // A fresh adapter on every load resets any filter and passes the highlight number
                // and the current kind.
                rvSip.setAdapter(new SIPDetail_ItemAdapter(this, list, this, strBundleData, sipType));
            } else if (requestCode == MANDATE_LIST && status.getInt("status_code") == 200) {
                chooseMandate(reply.getJSONArray("ObjectResponse"));
            } else {
                // Reached by pause, cancel, shift and a refused mandate list. The server's message
                // is always shown, and only a 200 reloads the list so that it reflects the change.
                Utility.showDialogValidation(this, status.getString("message"));
                if (status.getInt("status_code") == 200) {
                    loadSIPs();
                }
            }
        } catch (Exception e) {
            // A malformed reply is only logged. The dialog is already dismissed, so the screen
            // stays usable.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response<ResponseBody> response, int requestCode, Activity activity) {
        Common.dismisDialog();
        // The HTTP code is shown as is, for example "Request failed: 500".
        Utility.showDialogValidation(this, "Request failed: " + response.code());
    }

    @Override
    public void onFailure(Throwable t, int requestCode, Activity activity) {
        Common.dismisDialog();
        Utility.showDialogValidation(this, "Request failed: " + t.getMessage());
    }
}
