/*
 * Shows the payment result of a fixed-deposit order. onCreate fills the static scheme and workflow
 * data from the intent and preferences, adds StepFourFDFragment, and then posts the order id and
 * client code to the payment-status endpoint. The reply is read on OkHttp's thread and handed to
 * the fragment's resultResponse on the UI thread. A failed call or an unreadable reply is only
 * logged.
 */
package com.ralvodex.production.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralvodex.production.R;
import com.ralvodex.production.api.ServerUrl;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.fragment.StepFourFDFragment;
import com.ralvodex.production.interfaces.FDInterface;
import com.ralvodex.production.model.GetNextFormRequest;
import com.ralvodex.production.model.StartWorkFlowResponse;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Utils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The last step of a fixed-deposit purchase: asks GetPaymentStatus how the payment of the order
 * ("OrderId") went and shows the answer (StepFourFDFragment). The scheme ("schemeName", "rating",
 * "imageLink") comes with the intent.
 */
public class FDStepsActivity extends BaseActivity implements FDInterface {
    private static final String PAYMENT_STATUS_URL = "https://api.investapp.example/api/GetPaymentStatus";

    /**
     * These are static, so they are shared across instances and remain after this screen closes;
     * each onCreate overwrites them.
     */
    public static String schemeName, rating;
    public static StartWorkFlowResponse startWorkFlowResponse;
    public static GetNextFormRequest getNextFormRequest;
    public String clientCode, sub_broker_code;
    public int LoginRole;
    private StepFourFDFragment stepFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fd_steps);
        schemeName = getIntent().getStringExtra("schemeName");
        rating = getIntent().getStringExtra("rating");
        // Only the workflow's image link is filled; the rest of StartWorkFlowResponse stays as its
        // constructor leaves it.
        startWorkFlowResponse = new StartWorkFlowResponse();
        StartWorkFlowResponse.Workflow workflow = new StartWorkFlowResponse.Workflow();
        workflow.setImageLink(getIntent().getStringExtra("imageLink"));
        startWorkFlowResponse.setWorkflow(workflow);
        LoginRole = SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this);
        clientCode = SharedPrefrenceDataMethods.getClientcode("Client Code", this);
        sub_broker_code = SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this);
        getNextFormRequest = new GetNextFormRequest();
        // The login role is stored as its decimal string, so role 3 becomes "3".
        getNextFormRequest.setSessionRoleId(String.valueOf(LoginRole));

        stepFour = StepFourFDFragment.getInstance(this);
        // commitNow adds the fragment synchronously, so stepFour is attached before the request
        // below can answer.
        getSupportFragmentManager().beginTransaction().add(R.id.fd_container, stepFour).commitNow();
        paymentStatus(getIntent().getStringExtra("OrderId"));
    }

    private void paymentStatus(String orderId) {
        Common.progressDialog(this, "Please wait ...");
        String body;
        try {
            // With no "OrderId" extra, put with a null value leaves that key out of the body.
            body = new JSONObject().put("OrderId", orderId).put("ClientCode", clientCode).toString();
        } catch (Exception e) {
            return;
        }
        Request request = new Request.Builder().url(ServerUrl.of(PAYMENT_STATUS_URL))
                .header("token", SharedPrefrenceDataMethods.getToken(this))
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).build();
        // A new client is made for each call. Both callbacks run off the main thread, which is why
        // the dialog and the fragment are reached through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(Common::dismisDialog);
                // The fragment is not told about a failed call; only the dialog closes.
                Utils.showLog("FDStepsActivity", "GetPaymentStatus failed: " + e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so an error reply is parsed the
                // same way. The body is read here, off the main thread, and only the text is
                // passed to the UI thread.
                String text = response.body().string();
                runOnUiThread(() -> {
                    Common.dismisDialog();
                    try {
                        stepFour.resultResponse(new JSONObject(text));
                    } catch (Exception e) {
                        Utils.showLog("FDStepsActivity", "GetPaymentStatus reply not read: " + e);
                    }
                });
            }
        });
    }
}
