/*
 * Shows the last screen of a multi-step deposit purchase and reports how its payment ended.
 * onCreateView inflates the layout and keeps the root in `view`. onActivityCreated then looks up
 * the child views and wires the confirm card so it leaves the flow for the dashboard.
 * resultResponse takes a JSON payment-status response and fills in the scheme name, rating and
 * logo from static fields on FDStepsActivity. It then branches on "PaymentStatus" to set the
 * result text and fire tracking events through the app's Utils. It must run after
 * onActivityCreated, because until then the text views are null.
 */
package com.ralvodex.production.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.DashBoardActivity;
import com.ralvodex.production.activity.FDStepsActivity;
import com.ralvodex.production.interfaces.FDInterface;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.Utils;

import org.json.JSONObject;

public class StepFourFDFragment extends BaseFragment {

    FDInterface fdInterface;
    CardView card_lyt_confirm;
    TextView txt_scheme_name, txt_rating, txt_success_msg, txt_result;
    ImageView img_logo;
    /**
     * Root of the inflated layout, set in onCreateView and read in onActivityCreated to find the
     * child views.
     */
    View view;

    public static StepFourFDFragment getInstance(FDInterface fdInterface) {
        StepFourFDFragment stepFourFDFragment = new StepFourFDFragment();
        stepFourFDFragment.setApi(fdInterface);
        return stepFourFDFragment;
    }

    private void setApi(FDInterface fdInterface) {
        this.fdInterface = fdInterface;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // `view` is null unless onCreateView has already run for this fragment.
        if (view != null) {
            txt_scheme_name = view.findViewById(R.id.txt_scheme_name);
            txt_rating = view.findViewById(R.id.txt_rating);
            txt_success_msg = view.findViewById(R.id.txt_success_msg);
            txt_result = view.findViewById(R.id.txt_result);
            img_logo = view.findViewById(R.id.img_logo);
            card_lyt_confirm = view.findViewById(R.id.card_lyt_confirm);
            // Opens the dashboard with "isView" set to true. NEW_TASK together with CLEAR_TASK
            // empties the current task first, so Back cannot return to the finished flow.
            // Finishing mActivity closes the host as well.
            card_lyt_confirm.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, DashBoardActivity.class);
                intent.putExtra("isView", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                mActivity.finish();
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.step_four_fd_fragment, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Every failure lands in the outer catch, including a missing key, a null view or a host that
     * is not an FDStepsActivity. There it is reported as an error event rather than thrown, so
     * callers never see an exception.
     */
    public void resultResponse(JSONObject jsonObject) {
        String message = "";

        try {

            // Both fields are shared statics on FDStepsActivity. When either is null or empty, the
            // view keeps whatever text the layout gave it.
            if (FDStepsActivity.schemeName != null && !TextUtils.isEmpty(FDStepsActivity.schemeName)) {
                txt_scheme_name.setText(FDStepsActivity.schemeName);
            }
            if (FDStepsActivity.rating != null && !TextUtils.isEmpty(FDStepsActivity.rating)) {
                txt_rating.setText(FDStepsActivity.rating);
            }

            // The logo loads only when the workflow has a non-empty image link. Glide shows the
            // app's placeholder while loading and ic_image_error if the load fails.
            if (FDStepsActivity.startWorkFlowResponse.getWorkflow().getImageLink() != null && !TextUtils.isEmpty(FDStepsActivity.startWorkFlowResponse.getWorkflow().getImageLink())) {
                Glide.with(mActivity)
                        .load(FDStepsActivity.startWorkFlowResponse.getWorkflow().getImageLink())
                        .apply(new RequestOptions().placeholder(Utility.GlideIcon()).error(R.drawable.ic_image_error))
                        .into(img_logo);
            }

            Utils.showLog("Payment", "Response-->" + jsonObject.toString());
            // getString throws JSONException when the key is absent, which goes to the outer
            // catch. For a JSON null it returns the text "null", which is why the next check
            // compares against that word.
            String paymentStatus = jsonObject.getString("PaymentStatus");
            if (!paymentStatus.equalsIgnoreCase("null") && !TextUtils.isEmpty(paymentStatus)) {
                // Status matching ignores case. "SUCCESS" and "TXN_FAILURE" each get their own
                // branch, and any other non-blank status takes the final else.
                if (paymentStatus.equalsIgnoreCase("SUCCESS")) {
                    message = jsonObject.getString("Message");

                    // A message of up to 49 characters is all headline, with no detail.
                    // For a 120-character message, the headline gets indexes 0–48, the
                    // detail gets 50–119, and index 49 appears in neither.
                    if (message != null && !message.equalsIgnoreCase("null") && !TextUtils.isEmpty(message)) {
                        // The message holds a headline and a detail part at fixed offsets
                        txt_success_msg.setText(message.substring(0, Math.min(49, message.length())));
                        txt_result.setText(message.substring(Math.min(50, message.length())));
                    } else {
                        // Fallback headline and detail used when the server sends no usable
                        // message.
                        txt_success_msg.setText("Congratulations.! Your transaction is successful.");
                        txt_result.setText("You will recieve fixed deposit certificate within 3 working days on email.");
                    }

                    // The final two flags are (true, true) here and (false, true) in both failure
                    // branches; they record success or failure of the post-payment step.
                    Utils.FdEvent(((FDStepsActivity) mActivity).clientCode, ((FDStepsActivity) mActivity).sub_broker_code, FDStepsActivity.getNextFormRequest.getSessionRoleId(), "Post-payment", "Shriram", true, true);

                    try {
                        // Wrapped in its own try, so a failing event call cannot reach the outer
                        // catch and report an error after the screen already shows success.
                        Utils.BuySellResponseEvent(0, "" + message, ((FDStepsActivity) mActivity).clientCode, mActivity.getLocalClassName(), "https://api.investapp.example/api/GetPaymentStatus", "Buy Shriram FD", ((FDStepsActivity) mActivity).LoginRole);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (paymentStatus.equalsIgnoreCase("TXN_FAILURE")) {

                    // Only txt_result is set on failure; txt_success_msg keeps its layout text.
                    message = jsonObject.getString("Message");
                    Utils.FdEvent(((FDStepsActivity) mActivity).clientCode, ((FDStepsActivity) mActivity).sub_broker_code, FDStepsActivity.getNextFormRequest.getSessionRoleId(), "Post-payment", "Shriram", false, true);

                    if (message != null && !message.equalsIgnoreCase("null") && !TextUtils.isEmpty(message)) {
                        txt_result.setText("" + message);
                    } else {
                        txt_result.setText(getString(R.string.transaction_failed));
                    }

                    try {
                        // Unlike the generic branch, the error event records the fixed
                        // transaction-failed string, not the server's message.
                        Utils.BuySellErrorResponseEvent(0, getString(R.string.transaction_failed), ((FDStepsActivity) mActivity).clientCode, mActivity.getLocalClassName(), "https://api.investapp.example/api/GetPaymentStatus", "", "Buy Shriram FD", ((FDStepsActivity) mActivity).LoginRole);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other status is shown the same way as TXN_FAILURE. The server message
                    // goes into the error event, and FdEvent is sent after the UI update.
                    message = jsonObject.getString("Message");

                    if (message != null && !message.equalsIgnoreCase("null") && !TextUtils.isEmpty(message)) {
                        txt_result.setText("" + message);
                    } else {
                        txt_result.setText(getString(R.string.transaction_failed));
                    }

                    Utils.FdEvent(((FDStepsActivity) mActivity).clientCode, ((FDStepsActivity) mActivity).sub_broker_code, FDStepsActivity.getNextFormRequest.getSessionRoleId(), "Post-payment", "Shriram", false, true);

                    try {
                        Utils.BuySellErrorResponseEvent(0, "" + message, ((FDStepsActivity) mActivity).clientCode, mActivity.getLocalClassName(), "https://api.investapp.example/api/GetPaymentStatus", "", "Buy Shriram FD", ((FDStepsActivity) mActivity).LoginRole);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A missing, blank or "null" status leaves the UI untouched and only logs the
                // whole raw response.
                try {
                    Utils.BuySellErrorResponseEvent(0, "Errormsg-> ApiResponse" + jsonObject.toString(), ((FDStepsActivity) mActivity).clientCode, mActivity.getLocalClassName(), "https://api.investapp.example/api/GetPaymentStatus", "", "Buy Shriram FD", ((FDStepsActivity) mActivity).LoginRole);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // The report itself can fail, for example on the same cast, so it has its own catch.
            try {
                Utils.BuySellErrorResponseEvent(0, "Errormsg->" + e.getMessage() + "ApiResponse" + jsonObject.toString(), ((FDStepsActivity) mActivity).clientCode, mActivity.getLocalClassName(), "https://api.investapp.example/api/GetPaymentStatus", "", "Buy Shriram FD", ((FDStepsActivity) mActivity).LoginRole);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
