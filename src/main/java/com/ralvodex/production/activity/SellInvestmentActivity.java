/*
 * Lets the user redeem one holding passed in the intent, either once (sell mode: all units, a unit
 * count or an amount) or, in swp mode, as recurring withdrawals with a frequency, start date and
 * installment count. onCreate reads the holding and the shared selected scheme list. init wires
 * the views and starts the bank-details, authentication and capital-gain requests. setData fills
 * the holding summary, and setModify refills the form when a failed order is reopened. On confirm,
 * one of two validators checks the form; then either the questionnaire dialog runs or SellMethod
 * builds the order beans and opens the confirmation screen. Replies arrive through onResponse
 * keyed by request id, or through onSuccessResponse keyed by the api field.
 */
package com.ralvodex.production.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.ralvodex.production.R;
import com.ralvodex.production.adapter.SellQueAdapter;
import com.ralvodex.production.adapter.SellQueScreen2Adapter;
import com.ralvodex.production.api.ServerUrl;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.ExpandableHeightListView;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.model.AuthTransactionResponse;
import com.ralvodex.production.model.CapitalGainFirSsellModel;
import com.ralvodex.production.model.EditProfileManager;
import com.ralvodex.production.model.ErrorResponse;
import com.ralvodex.production.model.GetInitialBankDetailsAsPerFolioModel;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;
import com.ralvodex.production.model.QuestionList;
import com.ralvodex.production.model.RecurringClassBean;
import com.ralvodex.production.model.RecurringResponseBean;
import com.ralvodex.production.model.SIPFREQUENCY;
import com.ralvodex.production.model.Scheme;
import com.ralvodex.production.model.SchemeListManager;
import com.ralvodex.production.model.SellInvestmentBean;
import com.ralvodex.production.model.SellMinMaxInstallmentBean;
import com.ralvodex.production.model.SellQuePOJOResponse;
import com.ralvodex.production.model.SellSolutionList;
import com.ralvodex.production.model.SipSchemeDetails;
import com.ralvodex.production.model.SipSchemeDetailsList;
import com.ralvodex.production.model.XSipOneTimeTransactionResponse;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Constants;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.Utils;
import com.ralvodex.production.util.retrofitClient.ApiClient;
import com.rey.material.widget.Spinner;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Implements ApiCallback so requests sent with ApiClient report back to onResponse, onFailure and
 * onError, each receiving the activity that sent them. Requests sent with
 * executeJsonObjectRequest_Encrypt are instead handled in onSuccessResponse, which tells them
 * apart only through the api field. Most state lives in view selection flags (isSelected on the
 * option text views) rather than in separate fields, so the click listeners, validators and
 * SellMethod all read the same selected states.
 */
public class SellInvestmentActivity extends BaseActivity implements ApiCallback {
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Tag of the encrypted request sent most recently. Each sender sets it just before sending,
     * and onSuccessResponse reads it to choose how to parse a reply, so the parser used is always
     * that of the last request sent.
     */
    private Api api;
    private Calendar calendar;
    private TextView equity;
    /**
     * Start dates handed to the calendar screen and the source of selectedDate. In swp mode it is
     * filled from the parsed frequency-to-dates maps; otherwise getDatebyDay fills it with
     * day/MM/yyyy strings. checkFirstOrder and the spinner listener clear and refill this same
     * list object in place.
     */
    private ArrayList<String> formatedDate;
    private TextView installmentDate;
    private LinearLayout layout_all_unit;
    private RelativeLayout layout_date;
    private LinearLayout layout_unit_recurring;
    private RelativeLayout layout_year;
    private LinearLayout llFreeUnits;
    private TextView name;
    /**
     * Installment count kept as text. It starts as the first frequency's maximum and is changed by
     * the installment dialog or setModify. Validation parses it with Double.parseDouble, while
     * SellMethod uses Integer.parseInt.
     */
    private String noOfInstallment;
    private LinearLayout onetime_layout;
    private TextView percentage;
    private Spinner spinnerSipFrequency;
    /**
     * Set from the swp intent extra in onCreate. It switches the screen to recurring withdrawals,
     * hides the one-time section and causes parseSchemeAndUpdateMap to run before init.
     */
    private boolean swp;
    private LinearLayout swp_layout;
    CustomRobotoRegularTextView tvFreeUnits;
    CustomRobotoRegularTextView tvFreeValue;
    private TextView txt_amount_recurring;
    private TextView txt_amount_total;
    private TextView txt_min_amount_one_time;
    private TextView txt_min_amount_recurring;
    private TextView txt_unit_recurring;
    private TextView txt_unit_total;
    /**
     * Raw date values of the selected frequency. In non-swp mode these are day-of-month numbers
     * that getDatebyDay expands. In swp mode they are the same date strings that go into
     * formatedDate.
     */
    private ArrayList<String> date = null;
    /**
     * Frequency names shown in the spinner. Position i is also used as the index into scheme 0's
     * details list and into sellMinMaxInstallmentBeen by the dialog, the spinner listener and both
     * validators.
     */
    private ArrayList<String> frequency = null;
    /**
     * Minimum installment amount of the selected frequency, kept as a decimal string. It is set
     * only in swp mode. Double.parseDouble and new BigDecimal are applied to it, and both throw
     * NumberFormatException on the initial empty value.
     */
    private String minAmount = "";
    private TextView txt_msg = null;
    private TextView txt_mob_no = null;
    private TextView txt_email = null;
    private TextView bank_msg = null;
    private LinearLayout layout_cancel_btn = null;
    private LinearLayout layout_amount_recurring = null;
    private LinearLayout ll_nav_history = null;
    private LinearLayout layout_back = null;
    private TextView txt_module_name = null;
    private InvestmentSummarylist investments = null;
    private TextView boughtAt = null;
    private TextView currentVal = null;
    private TextView unit = null;
    private TextView tv_units = null;
    private TextView txt_check_one_time = null;
    private LinearLayout layout_amount_total = null;
    private LinearLayout layout_unit_total = null;
    private LinearLayout layout_confirm = null;
    private TextView txt_check_recurring_amt = null;
    private TextView txt_check_recurring_start_today = null;
    private TextView internet_bar = null;
    private EditText edt_sip_one_time_amount = null;
    private EditText edit_recurring_amount = null;
    private String selectedFrequency = null;
    private String selectedDate = null;
    /**
     * Two-decimal formatter used for units, percentages and unit minimums. With DecimalFormat's
     * default half-even rounding, 12.3456 becomes 12.35 and 10.004 becomes 10.00.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Per-frequency installment limits, one bean per details entry in list order, so entry i
     * describes frequency i. The validators look up the selected frequency's minimum and maximum
     * counts by that shared index.
     */
    private ArrayList<SellMinMaxInstallmentBean> sellMinMaxInstallmentBeen = null;
    /**
     * Body of the call-log request built by saveCallLogApi, kept after sending.
     */
    private JSONObject rawJobj = null;
    /**
     * Read from the sell intent extra. It routes validation to the one-time checks and makes
     * SellMethod build a redemption bean.
     */
    private boolean isSell = false;
    private boolean orderCheck = false;
    private TextView txt_all_units = null;
    private TextView txt_heading = null;
    LinearLayout layout_bank_details = null;
    CustomRobotoRegularTextView txt_bank_name = null;
    CustomRobotoRegularTextView txt_account_no = null;
    CustomRobotoRegularTextView txt_branch = null;
    /**
     * Shared selected scheme list taken from SchemeListManager. Only element 0 is read. Its
     * first-order flag and parsed date maps are changed in place by init, the start-today box and
     * checkFirstOrder.
     */
    private List<Scheme> mSchemeList = null;
    private ImageView layout_installment_dialog = null;
    CustomRobotoRegularTextView txt_title = null;
    ActivityResultLauncher<Intent> activityResultLaunch = null;
    ActivityResultLauncher<Intent> activityResultLaunch_calender = null;
    /**
     * Question id of the questionnaire choice. It is set by onQuestionaireOptionChosen and sent by
     * saveAnswer.
     */
    private String GoalId;
    /**
     * Id of the solution the user tapped in the questionnaire's second screen; saveAnswer sends it
     * with GoalId.
     */
    private String SolutionId;
    /**
     * Role number read from shared preferences. The sell, call-log and answer builders branch on
     * the values 2, 3, 4 and 5 to choose which client and creator codes to send.
     */
    int LoginRole = 0;
    /**
     * Set to ACCOUNT_UPDATION when the bank message is tapped, just before AccountCreationActivity
     * is launched.
     */
    public AccountCreationActivity.AccountActionType actionType = AccountCreationActivity.AccountActionType.ACCOUNT_CREATION;
    /**
     * Indian-locale number grouping used for rupee values; for example 1234567 formats as
     * 12,34,567, and fractions keep up to three digits.
     */
    private Format numberFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));
    CustomRobotoRegularTextView tvLongTerm = null;
    CustomRobotoRegularTextView tvLongTermText = null;
    CustomRobotoRegularTextView tvShortTerm = null;
    CustomRobotoRegularTextView tvShortTermText = null;
    ImageView ivLongTermInfo = null;
    ImageView ivShortTerm = null;
    /**
     * Notes and disclaimer from the capital-gain reply, shown by the two info icons. They stay
     * empty until that reply arrives.
     */
    private String shortTermNote = "";
    private String longTermNote = "";
    private String disclaimer = "";
    /**
     * Message from the authentication reply, passed to the confirmation screen. It is empty when
     * the reply carries none.
     */
    private String factorMsg = "";
    /**
     * True when the holding has both free units and a free-units value. Confirm then uses
     * getValidationForELSS, which caps redemptions at the free units or their value instead of the
     * whole holding.
     */
    private boolean isELSS = false;

    /**
     * Tags for the three encrypted requests. They let onSuccessResponse tell a questionnaire
     * reply, an answer-save reply and an authentication reply apart.
     */
    public enum Api {
        saveAnswer,
        sellTrans,
        AuthTransaction
    }

    /**
     * For each scheme, builds a list of single-entry maps from frequency name to that frequency's
     * start dates, plus a scheme-code map of the details objects, and stores them in the scheme's
     * parsed data. init later reads getSchemeFrequencyByType from scheme 0 to fill the swp spinner
     * and dates. The dates come from the first SIPFREQUENCY item of each details entry: its
     * first-order dates when the scheme's flag is Y, otherwise its without-first-order dates.
     */
    private void parseSchemeAndUpdateMap(List<Scheme> schemeList) {
        Map<String, Object> schemeDetailsMap = new HashMap<>();
        Map<String, List<SipSchemeDetails>> schemeDetailsObjectMap = new HashMap<>();
        Utils.showLog("BuyInvestmentAdapter", "schemeList_size->" + schemeList.size());
        for (Scheme scheme : schemeList) {
            List<Object> frequencyList = new ArrayList<>();
            List<SipSchemeDetails> sipSchemeDetailsList = new ArrayList<>();
            Utils.showLog("BuyInvestmentAdapter", "getSipSchemeDetailsLists_size->" + scheme.getSipSchemeDetailsLists().size());
            for (SipSchemeDetailsList sipSchemeDetailsBean : scheme.getSipSchemeDetailsLists()) {
                ArrayList<Object> frequencyByType = new ArrayList<>();
                Map<String, Object> frequencyMap = new HashMap<>();
                // Depends only on the scheme, so it gives the same answer for every details entry.
                // A null, empty or non-Y flag, compared ignoring case, means the later-start dates
                // are used.
                boolean isFirstOrder = scheme.getXsipTransaction().getFIRSTORDERFLAG() != null && !TextUtils.isEmpty(scheme.getXsipTransaction().getFIRSTORDERFLAG()) && scheme.getXsipTransaction().getFIRSTORDERFLAG().equalsIgnoreCase("Y");
                if (isFirstOrder) {
                    // Only element 0 of SIPFREQUENCY supplies dates, so an empty SIPFREQUENCY list
                    // throws IndexOutOfBoundsException here.
                    frequencyByType.addAll(((SIPFREQUENCY) sipSchemeDetailsBean.getSIPFREQUENCY().get(0)).getFirstOrderSIPDATES());
                } else {
                    frequencyByType.addAll(((SIPFREQUENCY) sipSchemeDetailsBean.getSIPFREQUENCY().get(0)).getWithoutFirstOrderSIPDates());
                }
                // Keyed by the details entry's own frequency name. This is the key the spinner
                // later shows and the name selectedFrequency is matched against.
                frequencyMap.put(sipSchemeDetailsBean.getSipSchemeDetails().getSIPFREQUENCY(), frequencyByType);
                frequencyList.add(frequencyMap);
                sipSchemeDetailsList.add(sipSchemeDetailsBean.getSipSchemeDetails());
            }
            schemeDetailsMap.put(scheme.getSchemeCode(), new ArrayList(frequencyList));
            schemeDetailsObjectMap.put(scheme.getSchemeCode(), sipSchemeDetailsList);
            scheme.getSipParsedSchemeData().setSchemeDetailsMap(new HashMap(schemeDetailsMap));
            scheme.getSipParsedSchemeData().setSchemeFrequencyByType(new ArrayList(frequencyList));
            scheme.getSipParsedSchemeData().setSchemeDetailsObjectMap(schemeDetailsObjectMap);
        }
    }

    /**
     * Shows the offline bar when the broadcast's network extra is false or missing, and hides it
     * when the extra is true.
     */
    @Override
    public void OnInternetListener(Intent intent) {
        super.OnInternetListener(intent);
        if (intent.getBooleanExtra("network", false)) {
            this.internet_bar.setVisibility(View.GONE);
        } else {
            this.internet_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters here. The holding and scheme list are read before init, which builds the
     * pickers from them. In swp mode parseSchemeAndUpdateMap runs first so the frequency-by-type
     * list exists. setModify runs last so it overwrites the defaults that init chose.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry, even though the screen contains editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.sell_investment_layout);
        setStatusBarColor(R.color.color_790023);
        Utils.showLog("Open_SellInvestmentActivity", "OK");
        // The holding must be present. setData and the swp-flag check in init read it without
        // testing for null.
        this.investments = (InvestmentSummarylist) getIntent().getParcelableExtra("data");
        this.mSchemeList = SchemeListManager.getSelectedSchemeList();
        // The assignment inside the condition both stores the extra and tests it, so the scheme
        // maps are parsed only when swp is true.
        if (getIntent().hasExtra("swp") && (this.swp = getIntent().getBooleanExtra("swp", false))) {
            parseSchemeAndUpdateMap(this.mSchemeList);
        }
        if (getIntent().hasExtra("sell")) {
            this.isSell = getIntent().getBooleanExtra("sell", false);
        }
        Utils.showLog("swp", "-->" + this.swp);
        Utils.showLog("isSell", "-->" + this.isSell);
        this.LoginRole = SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this.mActivity);
        init();
        setData();
        // With isModify set, the back arrow, the cancel button and the back key all ask through
        // the delete-investment dialog instead of finishing, and setModify refills the form from
        // the beans stored on scheme 0.
        if (getIntent().getBooleanExtra("isModify", false)) {
            Utils.showLog("SellInvestment_isModify", String.valueOf(getIntent().getBooleanExtra("isModify", false)), "", "");
            setModify();
        }
    }

    /**
     * Binds every view and listener. The recurring pickers are live only when scheme 0 has SIP
     * details; otherwise they show No Frequency and No Date and are disabled. It then starts the
     * three initial requests and registers the account-update launcher. Both launchers are
     * registered here, during onCreate, which keeps registerForActivityResult ahead of the
     * activity starting, as that API requires.
     */
    public void init() {
        // The bar is set from the current connection here, and OnInternetListener updates it
        // afterwards.
        this.internet_bar = findViewById(R.id.network_tv);
        if (Common.isNetworkAvailable(this.mActivity)) {
            this.internet_bar.setVisibility(View.GONE);
        } else {
            this.internet_bar.setVisibility(View.VISIBLE);
        }
        this.frequency = new ArrayList<>();
        this.date = new ArrayList<>();
        this.sellMinMaxInstallmentBeen = new ArrayList<>();
        this.txt_module_name = findViewById(R.id.txt_module_name);
        // The title shows the swp label in swp mode, otherwise the sell label in upper case.
        if (this.swp) {
            this.txt_module_name.setText(R.string.swpInvestment);
        } else {
            this.txt_module_name.setText(getString(R.string.str_sell_investment).toUpperCase());
        }
        this.layout_back = findViewById(R.id.layout_back);
        this.ll_nav_history = findViewById(R.id.ll_nav_history);
        this.txt_msg = findViewById(R.id.txt_msg);
        this.txt_mob_no = findViewById(R.id.txt_mob_no);
        this.txt_email = findViewById(R.id.txt_email);
        this.bank_msg = findViewById(R.id.bank_msg);
        // Tapping the bank warning opens AccountCreationActivity in update mode for the current
        // client. When that screen returns RESULT_OK, activityResultLaunch fetches bank details
        // and authentication again. The launcher is assigned at the end of init, before any tap
        // can reach this listener.
        this.bank_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SellInvestmentActivity.this.actionType = AccountCreationActivity.AccountActionType.ACCOUNT_UPDATION;
                Intent accountUpdateIntent = new Intent(SellInvestmentActivity.this.mActivity, (Class<?>) AccountCreationActivity.class);
                accountUpdateIntent.putExtra("ums_id", EditProfileManager.getClientCreationBean());
                accountUpdateIntent.putExtra("sell", "true");
                SellInvestmentActivity.this.activityResultLaunch.launch(accountUpdateIntent);
            }
        });
        this.layout_cancel_btn = findViewById(R.id.layout_cancel_btn);
        this.txt_check_one_time = findViewById(R.id.txt_check_one_time);
        this.layout_amount_total = findViewById(R.id.layout_amount_total);
        this.layout_all_unit = findViewById(R.id.layout_all_unit);
        this.txt_all_units = findViewById(R.id.txt_all_units);
        this.txt_amount_total = findViewById(R.id.txt_amount_total);
        this.txt_min_amount_one_time = findViewById(R.id.txt_min_amount_one_time);
        this.txt_min_amount_recurring = findViewById(R.id.txt_min_amount_recurring);
        this.name = findViewById(R.id.tv_name);
        this.equity = findViewById(R.id.tv_equity_type);
        this.unit = findViewById(R.id.tv_units_val);
        this.boughtAt = findViewById(R.id.tv_bought_at_val);
        this.txt_heading = findViewById(R.id.txt_heading);
        this.layout_year = findViewById(R.id.layout_year);
        this.currentVal = findViewById(R.id.tv_currentvalue_val);
        this.percentage = findViewById(R.id.percentage);
        this.spinnerSipFrequency = findViewById(R.id.spinnerSipFrequency);
        this.swp_layout = findViewById(R.id.swp_layout);
        this.onetime_layout = findViewById(R.id.onetime_layout);
        this.txt_check_recurring_amt = findViewById(R.id.txt_check_recurring_amt);
        this.tv_units = findViewById(R.id.tv_units);
        this.txt_check_recurring_start_today = findViewById(R.id.txt_check_recurring_start_today);
        this.tvLongTerm = findViewById(R.id.tvLongTerm);
        this.tvLongTermText = findViewById(R.id.tvLongTermText);
        this.tvShortTerm = findViewById(R.id.tvShortTerm);
        this.tvShortTermText = findViewById(R.id.tvShortTermText);
        this.ivLongTermInfo = findViewById(R.id.ivLongTermInfo);
        this.ivShortTerm = findViewById(R.id.ivShortTerm);
        this.llFreeUnits = findViewById(R.id.ll_free_units);
        this.tvFreeUnits = findViewById(R.id.tv_free_units);
        this.tvFreeValue = findViewById(R.id.tv_free_units_val);
        // Free-unit data switches the screen to the free-units rules. All units is offered only
        // when free units equal total units once both are formatted to two decimals; for example,
        // 10.004 and 10.001 both give 10.00 and count as equal. Without free-unit data, all units
        // is always offered.
        if (this.investments != null && this.investments.getFreeUnits() != null && this.investments.getFreeUnitsValue() != null) {
            this.isELSS = true;
            this.llFreeUnits.setVisibility(View.VISIBLE);
            this.tvFreeUnits.setText(this.df.format(this.investments.getFreeUnits()));
            this.tvFreeValue.setText("Rs. " + this.numberFormat.format(this.investments.getFreeUnitsValue()));
            if (this.df.format(this.investments.getFreeUnits()).equals(this.df.format(this.investments.getUnits()))) {
                this.layout_all_unit.setVisibility(View.VISIBLE);
            } else {
                this.layout_all_unit.setVisibility(View.GONE);
            }
        } else {
            this.isELSS = false;
            this.llFreeUnits.setVisibility(View.GONE);
            this.layout_all_unit.setVisibility(View.VISIBLE);
        }
        // With isModify, leaving asks through the delete-investment dialog instead of finishing.
        this.layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.getIntent().getBooleanExtra("isModify", false)) {
                    Utility.showDialogForDeleteInvetment(SellInvestmentActivity.this.mActivity, SellInvestmentActivity.this.getResources().getString(R.string.delete_all_investment));
                } else {
                    SellInvestmentActivity.this.finish();
                }
            }
        });
        // Same rule as the back arrow.
        this.layout_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.getIntent().getBooleanExtra("isModify", false)) {
                    Utility.showDialogForDeleteInvetment(SellInvestmentActivity.this.mActivity, SellInvestmentActivity.this.getResources().getString(R.string.delete_all_investment));
                } else {
                    SellInvestmentActivity.this.finish();
                }
            }
        });
        // The one-time field starts disabled and empty. Only the amount and unit options enable
        // it.
        this.edt_sip_one_time_amount = findViewById(R.id.edt_sip_one_time_amount);
        this.edt_sip_one_time_amount.setEnabled(false);
        this.edt_sip_one_time_amount.setText("");
        this.edit_recurring_amount = findViewById(R.id.edit_recurring_amount);
        this.layout_amount_recurring = findViewById(R.id.layout_amount_recurring);
        this.layout_unit_recurring = findViewById(R.id.layout_unit_recurring);
        this.txt_amount_recurring = findViewById(R.id.txt_amount_recurring);
        this.txt_unit_recurring = findViewById(R.id.txt_unit_recurring);
        this.installmentDate = findViewById(R.id.installmentDate);
        this.layout_confirm = findViewById(R.id.layout_confirm);
        this.layout_unit_total = findViewById(R.id.layout_unit_total);
        this.txt_unit_total = findViewById(R.id.txt_unit_total);
        this.layout_installment_dialog = findViewById(R.id.layout_installment_dialog);
        // Recurring amount and units behave as a two-way toggle. Each switch also rewrites the
        // minimum hint in the matching measure.
        this.layout_amount_recurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching away from amount shows the minimum in units instead.
                if (SellInvestmentActivity.this.txt_amount_recurring.isSelected()) {
                    SellInvestmentActivity.this.txt_amount_recurring.setSelected(false);
                    SellInvestmentActivity.this.txt_unit_recurring.setSelected(true);
                    // The unit minimum is the minimum amount divided by scheme 0's NAV; for
                    // example, 500 at NAV 25.00 gives 20.00 units. A zero NAV gives Infinity, and
                    // an empty minAmount throws.
                    Double unit = Double.parseDouble(SellInvestmentActivity.this.minAmount) / SellInvestmentActivity.this.mSchemeList.get(0).getNAVValue().doubleValue();
                    SellInvestmentActivity.this.txt_min_amount_recurring.setText(SellInvestmentActivity.this.mActivity.getString(R.string.txt_hint_sip_min_unit) + SellInvestmentActivity.this.df.format(unit));
                    return;
                }
                SellInvestmentActivity.this.txt_amount_recurring.setSelected(true);
                SellInvestmentActivity.this.txt_unit_recurring.setSelected(false);
                // The amount minimum is shown with Indian grouping through BigDecimal; for
                // example, 100000 shows as 1,00,000.
                SellInvestmentActivity.this.txt_min_amount_recurring.setText(SellInvestmentActivity.this.mActivity.getString(R.string.txt_hint_sip_min_amount) + NumberFormat.getNumberInstance(new Locale("en", "in")).format(new BigDecimal(SellInvestmentActivity.this.minAmount)));
            }
        });
        // Mirror of the amount toggle. Selecting units converts the minimum hint with the same
        // amount-over-NAV rule.
        this.layout_unit_recurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.txt_unit_recurring.isSelected()) {
                    SellInvestmentActivity.this.txt_amount_recurring.setSelected(true);
                    SellInvestmentActivity.this.txt_unit_recurring.setSelected(false);
                    // Switching away from units shows the minimum amount instead.
                    SellInvestmentActivity.this.txt_min_amount_recurring.setText(SellInvestmentActivity.this.mActivity.getString(R.string.txt_hint_sip_min_amount) + NumberFormat.getNumberInstance(new Locale("en", "in")).format(new BigDecimal(SellInvestmentActivity.this.minAmount)));
                } else {
                    SellInvestmentActivity.this.txt_amount_recurring.setSelected(false);
                    SellInvestmentActivity.this.txt_unit_recurring.setSelected(true);
                    Double unit = Double.parseDouble(SellInvestmentActivity.this.minAmount) / SellInvestmentActivity.this.mSchemeList.get(0).getNAVValue().doubleValue();
                    SellInvestmentActivity.this.txt_min_amount_recurring.setText(SellInvestmentActivity.this.mActivity.getString(R.string.txt_hint_sip_min_unit) + SellInvestmentActivity.this.df.format(unit));
                }
            }
        });
        // A plain checkbox. Confirm takes the one-time pricing path only when the one-time box is
        // ticked and this box is not.
        this.txt_check_recurring_amt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.txt_check_recurring_amt.isSelected()) {
                    SellInvestmentActivity.this.txt_check_recurring_amt.setSelected(false);
                } else {
                    SellInvestmentActivity.this.txt_check_recurring_amt.setSelected(true);
                }
            }
        });
        // A plain checkbox. It is forced on and locked when the holding's swp flag is not Y.
        this.txt_check_one_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.txt_check_one_time.isSelected()) {
                    SellInvestmentActivity.this.txt_check_one_time.setSelected(false);
                } else {
                    SellInvestmentActivity.this.txt_check_one_time.setSelected(true);
                }
            }
        });
        // The three one-time options (amount, all units, units) act as a radio group kept in step
        // by hand. Every switch clears the typed value, so a number typed as units is never sent
        // as an amount. Deselecting amount falls back to all units and disables the field.
        this.layout_amount_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.txt_amount_total.isSelected()) {
                    SellInvestmentActivity.this.txt_amount_total.setSelected(false);
                    SellInvestmentActivity.this.txt_all_units.setSelected(true);
                    SellInvestmentActivity.this.edt_sip_one_time_amount.setEnabled(false);
                    SellInvestmentActivity.this.edt_sip_one_time_amount.setText("");
                    SellInvestmentActivity.this.txt_unit_total.setSelected(false);
                    return;
                }
                SellInvestmentActivity.this.txt_amount_total.setSelected(true);
                SellInvestmentActivity.this.txt_all_units.setSelected(false);
                SellInvestmentActivity.this.edt_sip_one_time_amount.setEnabled(true);
                SellInvestmentActivity.this.edt_sip_one_time_amount.setText("");
                SellInvestmentActivity.this.txt_unit_total.setSelected(false);
            }
        });
        // Tapping all units when it is already selected switches to amount. Otherwise it selects
        // all units and disables the field, because an all-units order carries no quantity or
        // amount.
        this.layout_all_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.txt_all_units.isSelected()) {
                    SellInvestmentActivity.this.txt_amount_total.setSelected(true);
                    SellInvestmentActivity.this.txt_all_units.setSelected(false);
                    SellInvestmentActivity.this.txt_unit_total.setSelected(false);
                    SellInvestmentActivity.this.edt_sip_one_time_amount.setEnabled(true);
                    SellInvestmentActivity.this.edt_sip_one_time_amount.setText("");
                    return;
                }
                SellInvestmentActivity.this.txt_amount_total.setSelected(false);
                SellInvestmentActivity.this.txt_all_units.setSelected(true);
                SellInvestmentActivity.this.txt_unit_total.setSelected(false);
                SellInvestmentActivity.this.edt_sip_one_time_amount.setEnabled(false);
                SellInvestmentActivity.this.edt_sip_one_time_amount.setText("");
            }
        });
        // Deselecting units falls back to all units with the field disabled. Selecting units
        // enables the field for a unit count.
        this.layout_unit_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.txt_unit_total.isSelected()) {
                    SellInvestmentActivity.this.txt_amount_total.setSelected(false);
                    SellInvestmentActivity.this.txt_all_units.setSelected(true);
                    SellInvestmentActivity.this.edt_sip_one_time_amount.setEnabled(false);
                    SellInvestmentActivity.this.edt_sip_one_time_amount.setText("");
                    SellInvestmentActivity.this.txt_unit_total.setSelected(false);
                    return;
                }
                SellInvestmentActivity.this.txt_amount_total.setSelected(false);
                SellInvestmentActivity.this.txt_all_units.setSelected(false);
                SellInvestmentActivity.this.edt_sip_one_time_amount.setEnabled(true);
                SellInvestmentActivity.this.edt_sip_one_time_amount.setText("");
                SellInvestmentActivity.this.txt_unit_total.setSelected(true);
            }
        });
        this.formatedDate = new ArrayList<>();
        // Opens the installment-count dialog, which needs selectedFrequency set by the picker
        // setup below.
        this.layout_installment_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SellInvestmentActivity.this.getDialogOfInstallment();
            }
        });
        List<Scheme> list = this.mSchemeList;
        // The recurring pickers are built only when scheme 0 exists and has at least one SIP
        // details entry.
        if (list != null && list.size() > 0 && this.mSchemeList.get(0).getSipSchemeDetailsLists().size() > 0) {
            this.layout_installment_dialog.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.installments));
            if (this.mSchemeList.get(0).getSipSchemeDetailsLists() != null && this.mSchemeList.get(0).getSipSchemeDetailsLists().size() > 0) {
                // The default installment count is the first frequency's maximum.
                this.noOfInstallment = this.mSchemeList.get(0).getSipSchemeDetailsLists().get(0).getSipSchemeDetails().getSIPMAXIMUMINSTALLMENTNUMBERS();
            }
            // The first-order flag starts as N to match the unticked start-today box; the box's
            // listener switches it between Y and N.
            this.mSchemeList.get(0).getXsipTransaction().setFIRSTORDERFLAG("N");
            // Builds one limits bean per details entry, in list order, so index i matches
            // frequency i. In non-swp mode the frequency names are collected here as well, and
            // selectedFrequency ends up as the first name.
            for (int i = 0; this.mSchemeList.get(0).getSipSchemeDetailsLists() != null && i < this.mSchemeList.get(0).getSipSchemeDetailsLists().size(); i++) {
                SellMinMaxInstallmentBean sellMinMaxInstallmentBean = new SellMinMaxInstallmentBean();
                sellMinMaxInstallmentBean.setSIPMAXIMUMINSTALLMENTAMOUNT(this.mSchemeList.get(0).getSipSchemeDetailsLists().get(i).getSipSchemeDetails().getSIPMAXIMUMINSTALLMENTAMOUNT());
                sellMinMaxInstallmentBean.setSIPMINIMUMINSTALLMENTAMOUNT(this.mSchemeList.get(0).getSipSchemeDetailsLists().get(i).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTAMOUNT());
                sellMinMaxInstallmentBean.setSIPMAXIMUMINSTALLMENTNUMBERS(this.mSchemeList.get(0).getSipSchemeDetailsLists().get(i).getSipSchemeDetails().getSIPMAXIMUMINSTALLMENTNUMBERS());
                sellMinMaxInstallmentBean.setSIPMINIMUMINSTALLMENTNUMBERS(this.mSchemeList.get(0).getSipSchemeDetailsLists().get(i).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTNUMBERS());
                this.sellMinMaxInstallmentBeen.add(sellMinMaxInstallmentBean);
                if (!this.swp) {
                    this.frequency.add(this.mSchemeList.get(0).getSipSchemeDetailsLists().get(i).getSipSchemeDetails().getSIPFREQUENCY());
                    this.selectedFrequency = this.frequency.get(0);
                }
            }
            // In swp mode these are the single-entry frequency-to-dates maps built by
            // parseSchemeAndUpdateMap. The spinner listener below captures this list.
            List listSipDates = this.mSchemeList.get(0).getSipParsedSchemeData().getSchemeFrequencyByType();
            if (this.swp) {
                // Each map holds one key, so the frequencies come out in list order and
                // selectedFrequency ends as the first one.
                for (Map frequencyMap : (List<Map>) listSipDates) {
                    this.frequency.addAll(frequencyMap.keySet());
                    this.selectedFrequency = this.frequency.get(0);
                }
                // The first frequency's dates are copied into both date and formatedDate, and the
                // first of them becomes the default start date. An empty date list throws at
                // get(0).
                if (this.frequency.size() > 0 && !listSipDates.isEmpty()) {
                    this.date.clear();
                    this.formatedDate.clear();
                    for (int i2 = 0; i2 < listSipDates.size(); i2++) {
                        if (((Map) listSipDates.get(i2)).containsKey(this.frequency.get(0))) {
                            this.date.addAll((Collection) ((Map) listSipDates.get(i2)).get(this.frequency.get(0)));
                            Utils.showLog("date", " --> " + this.date);
                            this.formatedDate.addAll((Collection) ((Map) listSipDates.get(i2)).get(this.frequency.get(0)));
                            this.selectedDate = this.formatedDate.get(0);
                            break;
                        }
                    }
                }
            } else {
                // Non-swp mode: the SIPDATES of the first details entry's SIPFREQUENCY items are
                // day numbers, which getDatebyDay turns into concrete dates over four months.
                for (int i3 = 0; this.mSchemeList.get(0).getSipSchemeDetailsLists() != null && i3 < this.mSchemeList.get(0).getSipSchemeDetailsLists().get(0).getSIPFREQUENCY().size(); i3++) {
                    this.date.add(this.mSchemeList.get(0).getSipSchemeDetailsLists().get(0).getSIPFREQUENCY().get(i3).getSIPDATES());
                }
                this.formatedDate = getDatebyDay(this.date);
                // The list is non-empty whenever at least one day is 28 or less, because every
                // later month has at least 28 days. It is empty only if every day is too late for
                // all four months.
                this.selectedDate = this.formatedDate.get(0);
            }
            // The adapter shows the frequency list itself, so later changes to frequency would
            // need notifyDataSetChanged to appear.
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_drop_down_row, this.frequency);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down_row);
            this.spinnerSipFrequency.setAdapter(adapter);
            this.spinnerSipFrequency.setSelection(0);
            this.installmentDate.setText(this.selectedDate);
            // On a new frequency, swp mode swaps in that frequency's dates, regenerates them for
            // the start-today flag through checkFirstOrder, and loads that frequency's minimum
            // amount and limits by spinner position. Non-swp mode rebuilds the concrete dates from
            // the details entry at the same position.
            this.spinnerSipFrequency.setOnItemSelectedListener((parent, view, position, id) -> {
                SellInvestmentActivity.this.selectedFrequency = SellInvestmentActivity.this.frequency.get(position);
                if (SellInvestmentActivity.this.swp) {
                    SellInvestmentActivity.this.date.clear();
                    SellInvestmentActivity.this.formatedDate.clear();
                    if (!listSipDates.isEmpty()) {
                        for (int i3 = 0; i3 < listSipDates.size(); i3++) {
                            // Only the first map that holds the selected frequency is used.
                            if (((Map) listSipDates.get(i3)).containsKey(SellInvestmentActivity.this.selectedFrequency)) {
                                SellInvestmentActivity.this.date.addAll((Collection) ((Map) listSipDates.get(i3)).get(SellInvestmentActivity.this.selectedFrequency));
                                SellInvestmentActivity.this.formatedDate.clear();
                                SellInvestmentActivity.this.formatedDate.addAll((Collection) ((Map) listSipDates.get(i3)).get(SellInvestmentActivity.this.selectedFrequency));
                                SellInvestmentActivity.this.selectedDate = SellInvestmentActivity.this.formatedDate.get(0);
                                SellInvestmentActivity.this.installmentDate.setText(SellInvestmentActivity.this.selectedDate);
                                break;
                            }
                        }
                    }
                    // The dates of the start-today choice, as the calendar offers them.
                    SellInvestmentActivity.this.checkFirstOrder(SellInvestmentActivity.this.mSchemeList.get(0), SellInvestmentActivity.this.mSchemeList.get(0).getXsipTransaction().getFIRSTORDERFLAG().equalsIgnoreCase("Y"), SellInvestmentActivity.this.formatedDate);
                    Utils.showLog("MinAmount", "-->" + SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTAMOUNT());
                    // The spinner position indexes the details list directly. This relies on
                    // frequency having been filled in details order.
                    SellInvestmentActivity.this.minAmount = SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTAMOUNT();
                    SellInvestmentActivity.this.txt_min_amount_recurring.setText(SellInvestmentActivity.this.mActivity.getString(R.string.txt_hint_sip_min_amount) + NumberFormat.getNumberInstance(new Locale("en", "in")).format(new BigDecimal(SellInvestmentActivity.this.minAmount)));
                    SellMinMaxInstallmentBean selectedFrequencyLimits = new SellMinMaxInstallmentBean();
                    selectedFrequencyLimits.setSIPMAXIMUMINSTALLMENTAMOUNT(SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSipSchemeDetails().getSIPMAXIMUMINSTALLMENTAMOUNT());
                    selectedFrequencyLimits.setSIPMINIMUMINSTALLMENTAMOUNT(SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTAMOUNT());
                    selectedFrequencyLimits.setSIPMAXIMUMINSTALLMENTNUMBERS(SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSipSchemeDetails().getSIPMAXIMUMINSTALLMENTNUMBERS());
                    selectedFrequencyLimits.setSIPMINIMUMINSTALLMENTNUMBERS(SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTNUMBERS());
                    SellInvestmentActivity.this.sellMinMaxInstallmentBeen.add(selectedFrequencyLimits);
                    return;
                }
                // Non-swp mode: the concrete dates are rebuilt from the chosen entry's days, while
                // the shown start date stays as it was until the calendar returns a new one.
                SellInvestmentActivity.this.date.clear();
                for (int i22 = 0; SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists() != null && i22 < SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSIPFREQUENCY().size(); i22++) {
                    SellInvestmentActivity.this.date.add(SellInvestmentActivity.this.mSchemeList.get(0).getSipSchemeDetailsLists().get(position).getSIPFREQUENCY().get(i22).getSIPDATES());
                }
                // The list is cleared and refilled in place rather than replaced, so the calendar
                // intent built later reads these new dates.
                SellInvestmentActivity.this.formatedDate.clear();
                SellInvestmentActivity.this.formatedDate.addAll(SellInvestmentActivity.this.getDatebyDay(SellInvestmentActivity.this.date));
            });
            // In swp mode the first frequency's minimum amount is shown until the spinner changes.
            if (this.swp) {
                this.minAmount = this.mSchemeList.get(0).getSipSchemeDetailsLists().get(0).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTAMOUNT();
                this.txt_min_amount_recurring.setText(this.mActivity.getString(R.string.txt_hint_sip_min_amount) + NumberFormat.getNumberInstance(new Locale("en", "in")).format(new BigDecimal(this.minAmount)));
            }
            // In swp mode the dates are regenerated for the current start-today flag before the
            // list goes to CalendarView. That screen's chosen date comes back under the DATE
            // extra.
            this.installmentDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SellInvestmentActivity.this.swp) {
                        SellInvestmentActivity.this.checkFirstOrder(SellInvestmentActivity.this.mSchemeList.get(0), SellInvestmentActivity.this.mSchemeList.get(0).getXsipTransaction().getFIRSTORDERFLAG().equalsIgnoreCase("Y"), SellInvestmentActivity.this.formatedDate);
                    }
                    Intent intent = new Intent(SellInvestmentActivity.this, (Class<?>) CalendarView.class);
                    intent.putStringArrayListExtra("Installment Date", SellInvestmentActivity.this.formatedDate);
                    intent.putExtra("Order Dates", "0");
                    intent.putExtra("IncludeZero", false);
                    SellInvestmentActivity.this.activityResultLaunch_calender.launch(intent);
                }
            });
            // Only result code 200 from the calendar is accepted. Any other code, including the
            // cancel code from a back press, leaves the shown and selected date unchanged.
            this.activityResultLaunch_calender = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                try {
                    Utils.showLog("result.getResultCode()", "->" + result.getResultCode());
                    if (result.getResultCode() != 200) {
                        return;
                    }
                    try {
                        // A null or missing DATE extra is ignored, and the previous start date
                        // stays.
                        if (result.getData() != null && result.getData().getStringExtra("DATE") != null) {
                            String date = result.getData().getStringExtra("DATE");
                            if (date != null) {
                                SellInvestmentActivity.this.installmentDate.setText(date);
                                SellInvestmentActivity.this.selectedDate = date;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    Utils.showLog("Exception", "->" + e2.getCause());
                    e2.printStackTrace();
                }
            });
        } else {
            // Without SIP details the recurring section is greyed out and disabled, and the
            // spinner holds a single No Frequency entry. selectedFrequency, selectedDate and
            // minAmount then keep their initial values.
            this.txt_heading.setTextColor(ContextCompat.getColor(this, R.color.color_C5C5C5));
            this.layout_installment_dialog.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.calender_gray));
            this.frequency.add("No Frequency");
            ArrayAdapter adapter2 = new ArrayAdapter(this, R.layout.spinner_drop_down_row, this.frequency);
            adapter2.setDropDownViewResource(R.layout.spinner_drop_down_row);
            this.spinnerSipFrequency.setAdapter(adapter2);
            this.spinnerSipFrequency.setSelection(0);
            this.layout_year.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_light_grey));
            this.formatedDate = new ArrayList<>();
            this.formatedDate.add("No Date");
            this.txt_check_recurring_amt.setEnabled(false);
            this.layout_installment_dialog.setEnabled(false);
            this.layout_unit_recurring.setEnabled(false);
            this.layout_amount_recurring.setEnabled(false);
            this.txt_check_recurring_start_today.setEnabled(false);
            this.edit_recurring_amount.setEnabled(false);
        }
        // Shows scheme 0's minimum redemption amount with Indian grouping, or only the label when
        // that minimum is null.
        List<Scheme> list2 = this.mSchemeList;
        if (list2 != null && list2.size() > 0) {
            this.txt_min_amount_one_time.setText(getString(R.string.txt_hint_one_time_min_amount) + (this.mSchemeList.get(0).getRedemptionAmountMinimum() != null ? this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())) : ""));
        }
        // Keeps the shared scheme's first-order flag in step with the box, setting Y when ticked.
        // checkFirstOrder and parseSchemeAndUpdateMap pick first-order or later dates from this
        // flag, so in swp mode the dates are regenerated at once.
        this.txt_check_recurring_start_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SellInvestmentActivity.this.txt_check_recurring_start_today.isSelected()) {
                    SellInvestmentActivity.this.txt_check_recurring_start_today.setSelected(false);
                    SellInvestmentActivity.this.mSchemeList.get(0).getXsipTransaction().setFIRSTORDERFLAG("N");
                } else {
                    SellInvestmentActivity.this.txt_check_recurring_start_today.setSelected(true);
                    SellInvestmentActivity.this.mSchemeList.get(0).getXsipTransaction().setFIRSTORDERFLAG("Y");
                }
                if (SellInvestmentActivity.this.swp) {
                    SellInvestmentActivity.this.checkFirstOrder(SellInvestmentActivity.this.mSchemeList.get(0), SellInvestmentActivity.this.mSchemeList.get(0).getXsipTransaction().getFIRSTORDERFLAG().equalsIgnoreCase("Y"), SellInvestmentActivity.this.formatedDate);
                }
            }
        });
        // The watcher does nothing. Values are checked only when confirm is pressed.
        this.edt_sip_one_time_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The validator is chosen by isELSS. A purely one-time order is priced before validateApi:
        // all units as units × NAV (or the free-units value when isELSS is set), a unit count as
        // count × NAV, and an amount as typed. For example, 100 units at NAV 250.5 gives 25050.
        // Any other combination goes straight to SellMethod once validation passes.
        this.layout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SellInvestmentActivity.this.isELSS) {
                    if (SellInvestmentActivity.this.getValidation()) {
                        if (SellInvestmentActivity.this.txt_check_one_time.isSelected() && !SellInvestmentActivity.this.txt_check_recurring_amt.isSelected()) {
                            if (SellInvestmentActivity.this.txt_all_units.isSelected()) {
                                // The holding's own NAV is used here, while the validators price
                                // units with scheme 0's NAV.
                                SellInvestmentActivity.this.validateApi(Double.valueOf(SellInvestmentActivity.this.investments.getUnits() * SellInvestmentActivity.this.investments.getNAV()));
                                return;
                            } else if (SellInvestmentActivity.this.txt_unit_total.isSelected()) {
                                SellInvestmentActivity.this.validateApi(Double.valueOf(Double.parseDouble(SellInvestmentActivity.this.edt_sip_one_time_amount.getText().toString()) * SellInvestmentActivity.this.investments.getNAV()));
                                return;
                            } else {
                                SellInvestmentActivity.this.validateApi(Double.valueOf(Double.parseDouble(SellInvestmentActivity.this.edt_sip_one_time_amount.getText().toString())));
                                return;
                            }
                        }
                        SellInvestmentActivity.this.SellMethod();
                        return;
                    }
                    return;
                }
                if (SellInvestmentActivity.this.getValidationForELSS()) {
                    if (SellInvestmentActivity.this.txt_check_one_time.isSelected() && !SellInvestmentActivity.this.txt_check_recurring_amt.isSelected()) {
                        if (SellInvestmentActivity.this.txt_all_units.isSelected()) {
                            // With free-unit rules, all units is priced at the free-units value
                            // rather than units × NAV.
                            SellInvestmentActivity.this.validateApi(SellInvestmentActivity.this.investments.getFreeUnitsValue());
                            return;
                        } else if (SellInvestmentActivity.this.txt_unit_total.isSelected()) {
                            SellInvestmentActivity.this.validateApi(Double.valueOf(Double.parseDouble(SellInvestmentActivity.this.edt_sip_one_time_amount.getText().toString()) * SellInvestmentActivity.this.investments.getNAV()));
                            return;
                        } else {
                            SellInvestmentActivity.this.validateApi(Double.valueOf(Double.parseDouble(SellInvestmentActivity.this.edt_sip_one_time_amount.getText().toString())));
                            return;
                        }
                    }
                    SellInvestmentActivity.this.SellMethod();
                }
            }
        });
        // The recurring section is shown only when the holding's swp flag is Y. Otherwise one-time
        // is forced on and locked, so confirm takes the one-time path.
        if (!TextUtils.isEmpty(this.investments.getsWPFlag()) && this.investments.getsWPFlag().equalsIgnoreCase("Y")) {
            this.swp_layout.setVisibility(View.VISIBLE);
        } else {
            this.swp_layout.setVisibility(View.GONE);
            this.txt_check_one_time.setSelected(true);
            this.txt_check_one_time.setEnabled(false);
        }
        // swp mode hides the one-time section, so only recurring input can be entered.
        if (this.swp) {
            this.onetime_layout.setVisibility(View.GONE);
        }
        // Sell mode hides the recurring section even for holdings whose swp flag allows it.
        if (this.isSell) {
            this.swp_layout.setVisibility(View.GONE);
        }
        // The bank block stays hidden until the bank-details reply with status 200 fills it.
        this.layout_bank_details = findViewById(R.id.layout_bank_details);
        this.layout_bank_details.setVisibility(View.GONE);
        this.txt_title = findViewById(R.id.txt_title);
        this.txt_bank_name = findViewById(R.id.txt_bank_name);
        this.txt_account_no = findViewById(R.id.txt_account_no);
        this.txt_branch = findViewById(R.id.txt_branch);
        // The three requests start together. The bank-details and capital-gain replies return
        // through onResponse as requests 10042 and 10097. The authentication reply returns through
        // onSuccessResponse because it sets the api tag.
        apiForGetInitialBankDetailsAsPerFolio();
        AuthenticateTransactionApi();
        getCapitalGainForSell();
        // Each info icon shows its own gain note together with the shared disclaimer. Before the
        // capital-gain reply arrives, both are empty.
        this.ivShortTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellInvestmentActivity.this.showInfoOfSellGain(SellInvestmentActivity.this.shortTermNote, SellInvestmentActivity.this.disclaimer);
            }
        });
        this.ivLongTermInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellInvestmentActivity.this.showInfoOfSellGain(SellInvestmentActivity.this.longTermNote, SellInvestmentActivity.this.disclaimer);
            }
        });
        // Registered last in init. After the account update returns RESULT_OK, bank details and
        // authentication are fetched again so the warnings and confirm button reflect the updated
        // account. Any other result code does nothing.
        this.activityResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            try {
                Utils.showLog("result.getResultCode()", "->" + result.getResultCode());
                // The refresh is posted to the main looper and runs after the result callback
                // returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            try {
                                Utils.showLog("Sell Investment", "");
                                SellInvestmentActivity.this.apiForGetInitialBankDetailsAsPerFolio();
                                SellInvestmentActivity.this.AuthenticateTransactionApi();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showLog("Exception", "-> " + e.getCause());
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Utils.showLog("Exception", "->" + e.getCause());
                e.printStackTrace();
            }
        });
    }

    /**
     * Turns day-of-month values into day/MM/yyyy strings for the current month and the next three.
     * For the current month a day is kept only if it is today or later and exists in this month;
     * for later months it is kept if it exists in that month. Days keep their own text, so 5 gives
     * 5/MM/yyyy. For example, on the 20th of a 30-day month with days 10, 25 and 31, this month
     * gives 25 only, and each later month gives 10 and 25, plus 31 where the month has 31 days.
     */
    public ArrayList<String> getDatebyDay(ArrayList<String> date) {
        ArrayList<String> giveFormatedDate = new ArrayList<>();
        // Today's day of the month as two digits, parsed back to an int for the comparisons. A
        // non-numeric day value throws NumberFormatException.
        String day = new SimpleDateFormat("dd").format(new Date());
        for (int a = 0; a < 4; a++) {
            for (int b = 0; b < date.size(); b++) {
                if (a == 0) {
                    Calendar calendar = Calendar.getInstance();
                    // For the current month, today's own day is kept; for example, on the 20th,
                    // day 20 is included.
                    if (Integer.parseInt(day) <= Integer.parseInt(date.get(b)) && Integer.parseInt(date.get(b)) <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        String formatedDate = new SimpleDateFormat("MM/yyyy").format(new Date());
                        giveFormatedDate.add(date.get(b) + "/" + formatedDate);
                    }
                } else {
                    Calendar laterMonth = Calendar.getInstance();
                    // Calendar.add rolls over year ends, so November plus two months gives January
                    // of the next year. If today is the 31st, the day is clamped but the target
                    // month is still right, so getActualMaximum reads that month.
                    laterMonth.add(Calendar.MONTH, a);
                    if (Integer.parseInt(date.get(b)) <= laterMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        String laterMonthYear = new SimpleDateFormat("MM/yyyy").format(laterMonth.getTime());
                        giveFormatedDate.add(date.get(b) + "/" + laterMonthYear);
                    }
                }
            }
        }
        return giveFormatedDate;
    }

    /**
     * Fills the holding summary from investments; null or empty values show as empty text.
     * Bought-at and current value are truncated to whole numbers with intValue before grouping, so
     * 1234.9 shows as Rs. 1,234.
     */
    public void setData() {
        this.name.setText(TextUtils.isEmpty(this.investments.getSchemeName()) ? "" : this.investments.getSchemeName());
        this.equity.setText(TextUtils.isEmpty(this.investments.getSchemeCategoryType()) ? "" : this.investments.getSchemeCategoryType());
        // Unlike the two values below, the NAV keeps its fraction, up to three digits.
        this.unit.setText(this.investments.getNAV() == null ? "" : "Rs. " + this.numberFormat.format(this.investments.getNAV()));
        this.boughtAt.setText(this.investments.getTotalInvestment() == null ? "" : "Rs. " + this.numberFormat.format(Integer.valueOf(this.investments.getTotalInvestment().intValue())));
        this.currentVal.setText(this.investments.getCurrentTotalValue() == null ? "" : "Rs. " + this.numberFormat.format(Integer.valueOf(this.investments.getCurrentTotalValue().intValue())));
        this.tv_units.setText(this.investments.getUnits() == null ? "" : this.df.format(this.investments.getUnits()));
        // getArrowDirection must not be null. Down shows the change without its minus sign, in red
        // with the orange arrow; UP shows it in green with the green arrow; any other value hides
        // the percentage but keeps its space.
        if (this.investments.getArrowDirection().equalsIgnoreCase("Down")) {
            this.percentage.setText(this.investments.getChangePercentage() != null ? this.df.format(this.investments.getChangePercentage()).replaceAll("-", "") + "%" : "");
            this.percentage.setTextColor(Color.parseColor("#C7080F"));
            this.percentage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.orange_arrow), null, null, null);
        } else if (this.investments.getArrowDirection().equalsIgnoreCase("UP")) {
            this.percentage.setText(this.investments.getChangePercentage() != null ? this.df.format(this.investments.getChangePercentage()) + "%" : "");
            this.percentage.setTextColor(Color.parseColor("#0C9A21"));
            this.percentage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.green_arrow), null, null, null);
        } else {
            this.percentage.setVisibility(View.INVISIBLE);
        }
        // Opens the NAV history graph for this holding's scheme name and code.
        this.ll_nav_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SellInvestmentActivity.this, (Class<?>) NavHistory_Graph.class);
                intent.putExtra("SCHEME_NAME", SellInvestmentActivity.this.investments.getSchemeName());
                intent.putExtra("SCHEME_CODE", SellInvestmentActivity.this.investments.getRTASchemeCode());
                SellInvestmentActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Posts the holding's scheme, folio and client, plus role, user and broker codes, to the
     * capital-gain endpoint and shows a progress dialog. The reply arrives in onResponse as
     * request 10097, which fills the short-term and long-term rows and the notes behind the info
     * icons. Nothing is sent while offline. Missing RM, sub-broker or client codes are sent as
     * empty strings.
     */
    private void getCapitalGainForSell() {
        if (!Common.isNetworkAvailable(this.mActivity)) {
            return;
        }
        JSONObject object = new JSONObject();
        this.LoginRole = SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this.mActivity);
        String rmCode = "";
        String subBrokerCode = "";
        String clientCode = "";
        // The stored value is used only when it is not null, so the empty default is sent
        // otherwise.
        if (SharedPrefrenceDataMethods.getRMcode(" RM_CODE", this.mActivity) != null) {
            rmCode = SharedPrefrenceDataMethods.getRMcode(" RM_CODE", this.mActivity);
        }
        if (SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this.mActivity) != null) {
            subBrokerCode = SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this.mActivity);
        }
        if (EditProfileManager.getClientCreationBean() != null && EditProfileManager.getClientCreationBean().getClientMasterMFD() != null && EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE() != null) {
            clientCode = EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE();
        }
        try {
            object.put("SchemeCode", this.investments.getRTASchemeCode());
            object.put("ClientCode", clientCode);
            object.put("FolioNo", this.investments.getFolioNo());
            object.put("RoleID", this.LoginRole);
            object.put("APIName", "GetCapitalGainForSellV2");
            object.put("UID", SharedPrefrenceDataMethods.getUserUid("Get User Uid Code", this.mActivity));
            object.put("Subbroker_Code", subBrokerCode);
            object.put("RMCode", rmCode);
            object.put("HOCode", "");
            String authToken = SharedPrefrenceDataMethods.getToken(this.mActivity);
            Utils.showLog("SellInvestment", "Data-> " + object.toString());
            // The JSON text is sent as the body with a UTF-8 JSON media type.
            RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
            // The dialog opened here is closed by the reply in onResponse, or by onFailure or
            // onError.
            Common.progressDialog(this, "Please wait ...");
            new ApiClient().apiRequest(ApiClient.getClient().getCapitalGainForSell(authToken, body), this, 10097, this.mActivity, SellInvestmentActivity.class.getSimpleName(), object, "init()");
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException can only come from the puts above, which run before the dialog is
            // opened.
            hideProgressDialog();
        }
    }

    /**
     * Shows one gain note and the shared disclaimer in a full-width, untitled dialog animated with
     * DialogAnimationBottomToTop. It can be dismissed with OK, with back, or by touching outside.
     */
    private void showInfoOfSellGain(String gainNote, String disclaimer) {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = d.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationBottomToTop;
        d.setContentView(R.layout.capitalgainforsell_popup);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        CustomRobotoRegularTextView tvNote = d.findViewById(R.id.tvNote);
        CustomRobotoRegularTextView tvDisclaimer = d.findViewById(R.id.tvDisclaimer);
        Button btnOk = d.findViewById(R.id.btnOk);
        // A null text leaves the layout's own text in place.
        if (gainNote != null) {
            tvNote.setText(gainNote);
        }
        if (disclaimer != null) {
            tvDisclaimer.setText(disclaimer);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        d.show();
    }

    // Larger redemptions go through the questionnaire before the sell order
    private void validateApi(Double redemptionValue) {
        // The test is strictly greater, so 19999.99 goes straight to SellMethod while 20000 goes
        // to apiForQuestionaire. While offline, a value above the limit does nothing at all.
        if (redemptionValue > 19999.99d) {
            if (Common.isNetworkAvailable(this.mActivity)) {
                apiForQuestionaire(this.investments, redemptionValue.toString());
            }
        } else {
            SellMethod();
        }
    }

    /**
     * Full-screen dialog for editing the installment count. It shows the minimum count of the
     * selected frequency and pre-fills the current noOfInstallment, or the first frequency's
     * maximum when none is set. Only Continue stores the typed text; both cancel buttons keep the
     * old value. Range checks happen later, in validation.
     */
    public void getDialogOfInstallment() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.row_for_number_installation);
        // The size is applied after show, from a copy of the current window attributes, so the
        // other window settings are kept.
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        CardView cancel = dialog.findViewById(R.id.card_lyt_cancel);
        CardView continueLyt = dialog.findViewById(R.id.card_lyt_continue);
        CustomRobotoRegularEdittextLength editText = dialog.findViewById(R.id.edt_installmentrs);
        TextView txtMinInstallmentRs = dialog.findViewById(R.id.txt_min_installment);
        CustomRobotoRegularTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        // selectedFrequency must not be null here. Its position in frequency indexes the details
        // list for the minimum count.
        for (int i = 0; i < this.frequency.size(); i++) {
            if (this.selectedFrequency.equalsIgnoreCase(this.frequency.get(i))) {
                txtMinInstallmentRs.setText(getString(R.string.txt_hint_installment) + this.mSchemeList.get(0).getSipSchemeDetailsLists().get(i).getSipSchemeDetails().getSIPMINIMUMINSTALLMENTNUMBERS());
                break;
            }
        }
        // When no count is set yet, the first frequency's maximum is filled in and also stored,
        // even if the dialog is then cancelled.
        if (TextUtils.isEmpty(this.noOfInstallment)) {
            editText.setText(this.mSchemeList.get(0).getSipSchemeDetailsLists().get(0).getSipSchemeDetails().getSIPMAXIMUMINSTALLMENTNUMBERS());
            this.noOfInstallment = editText.getText().toString();
        } else {
            editText.setText(this.noOfInstallment);
        }
        // Puts the cursor after the pre-filled count.
        editText.setSelection(editText.getText().toString().length());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The typed text is stored as is, empty text included. An empty count is refused later by
        // the validators.
        continueLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SellInvestmentActivity.this.noOfInstallment = editText.getText().toString();
                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when the form may be submitted, and shows a validation dialog for the
     * first problem found. In sell mode it needs a chosen option, a value for units or amount, a
     * value at or above the scheme minimum, and no more than the holding unless the shared
     * other-transaction flag is set. In swp mode it checks the recurring choice, value,
     * installment count within the frequency's limits, the scheme minimum and the frequency
     * minimum. With neither mode it returns false without a message.
     */
    private boolean getValidation() {
        if (this.isSell) {
            if (this.txt_all_units.isSelected() || this.txt_unit_total.isSelected() || this.txt_amount_total.isSelected()) {
                // Empty text is caught first, so the parsing below only sees non-empty text. Text
                // that is not a number still throws.
                if ((this.txt_unit_total.isSelected() || this.txt_amount_total.isSelected()) && TextUtils.isEmpty(this.edt_sip_one_time_amount.getText().toString())) {
                    if (this.txt_unit_total.isSelected()) {
                        Utility.showDialogValidation(this, getString(R.string.valid_enter_unit));
                    } else {
                        Utility.showDialogValidation(this, getString(R.string.valid_enter_amount));
                    }
                    return false;
                }
                // An amount below scheme 0's minimum redemption amount is refused, and the message
                // shows that minimum with Indian grouping.
                if (this.txt_amount_total.isSelected()) {
                    List<Scheme> list = this.mSchemeList;
                    if (list != null && list.size() > 0 && Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                        Utility.showDialogValidation(this, getString(R.string.valid_enter_minimum_one_time_amount) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                        return false;
                    }
                }
                if (this.txt_unit_total.isSelected()) {
                    List<Scheme> list2 = this.mSchemeList;
                    // Units are valued at scheme 0's NAV; for example, 3 units at NAV 150 are
                    // worth 450 and are refused if the minimum is 500.
                    if (list2 != null && list2.size() > 0 && Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) * this.mSchemeList.get(0).getNAVValue().doubleValue() < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                        Utility.showDialogValidation(this, getString(R.string.valid_enter_minimum_one_time_unit) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                        return false;
                    }
                }
                // Asking for more units than the holding has is allowed only when the shared
                // other-transaction flag is set. onBackPressed clears that flag.
                if (this.txt_unit_total.isSelected() && Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) > this.investments.getUnits().doubleValue()) {
                    boolean isFlagSet = SharedPrefrenceDataMethods.getFlagForOtherTransaction("Set Flag", this.mActivity);
                    if (!isFlagSet) {
                        Utility.showDialogValidation(this, getString(R.string.valid_holding_recurring));
                        return false;
                    }
                    return true;
                }
                // A null current value is treated like an amount above the holding.
                if (this.txt_amount_total.isSelected() && (this.investments.getCurrentTotalValue() == null || Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) > this.investments.getCurrentTotalValue().doubleValue())) {
                    boolean isFlagSet2 = SharedPrefrenceDataMethods.getFlagForOtherTransaction("Set Flag", this.mActivity);
                    if (!isFlagSet2) {
                        Utility.showDialogValidation(this, getString(R.string.valid_holding_recurring));
                        return false;
                    }
                    return true;
                }
                return true;
            }
            // Sell mode with none of the three options chosen shows this message and then falls
            // through to return false.
            Utility.showDialogValidation(this, getString(R.string.valid_amount_unit));
        } else if (this.swp) {
            if (!this.txt_amount_recurring.isSelected() && !this.txt_unit_recurring.isSelected()) {
                Utility.showDialogValidation(this, getString(R.string.valid_select_unit_amount_recurring));
                return false;
            }
            if (TextUtils.isEmpty(this.edit_recurring_amount.getText().toString())) {
                if (this.txt_amount_recurring.isSelected()) {
                    Utility.showDialogValidation(this, getString(R.string.valid_enter_amount_recurring));
                } else {
                    Utility.showDialogValidation(this, getString(R.string.valid_enter_unit_recurring));
                }
                return false;
            }
            // An empty installment count, including one cleared in the dialog, is refused before
            // any parsing.
            if (TextUtils.isEmpty(this.noOfInstallment)) {
                Utility.showDialogValidation(this, getString(R.string.valid_enter_installment_recurring));
                return false;
            }
            // The loop breaks at the matching frequency only when a check fails, leaving i below
            // the frequency count as the failure signal. A match that passes every check lets the
            // loop run to the end.
            if (!TextUtils.isEmpty(this.spinnerSipFrequency.getSelectedItem().toString())) {
                int i;
                for (i = 0; i < this.frequency.size(); i++) {
                    if (this.frequency.get(i).equalsIgnoreCase(this.spinnerSipFrequency.getSelectedItem().toString())) {
                        // Limits are read at the spinner name's own index, which relies on
                        // sellMinMaxInstallmentBeen being filled in frequency order.
                        if (Double.parseDouble(this.noOfInstallment) < Double.parseDouble(this.sellMinMaxInstallmentBeen.get(i).getSIPMINIMUMINSTALLMENTNUMBERS())) {
                            Utility.showDialogValidation(this, getString(R.string.valid_min_installment_recurring) + this.sellMinMaxInstallmentBeen.get(i).getSIPMINIMUMINSTALLMENTNUMBERS());
                            break;
                        }
                        if (Double.parseDouble(this.noOfInstallment) > Double.parseDouble(this.sellMinMaxInstallmentBeen.get(i).getSIPMAXIMUMINSTALLMENTNUMBERS())) {
                            Utility.showDialogValidation(this, getString(R.string.valid_max_installment_recurring) + this.sellMinMaxInstallmentBeen.get(i).getSIPMAXIMUMINSTALLMENTNUMBERS());
                            break;
                        }
                        if (this.txt_amount_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                            Utility.showDialogValidation(this, getString(R.string.valid_min_amount_recurring) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                            break;
                        }
                        if (this.txt_unit_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) * this.mSchemeList.get(0).getNAVValue().doubleValue() < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                            Utility.showDialogValidation(this, getString(R.string.valid_min_unit_recurring) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                            break;
                        }
                    }
                }
                // Here i below the frequency count means a check failed and its message has been
                // shown.
                if (i < this.frequency.size()) {
                    return false;
                }
                if (this.txt_unit_recurring.isSelected()) {
                    // The unit minimum is minAmount divided by NAV and rounded to two decimals
                    // before comparing; for example, minAmount 1000 at NAV 300 gives a limit of
                    // 3.33 units.
                    if (this.txt_unit_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) < Double.parseDouble(this.df.format(Double.parseDouble(this.minAmount) / this.mSchemeList.get(0).getNAVValue().doubleValue()))) {
                        Utility.showDialogValidation(this, "Entered unit should be greater than " + this.df.format(Double.parseDouble(this.minAmount) / this.mSchemeList.get(0).getNAVValue().doubleValue()) + " units");
                        return false;
                    }
                    return true;
                }
                // An amount below the frequency's minimum amount is refused.
                if (this.txt_amount_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) < Double.parseDouble(this.minAmount)) {
                    Utility.showDialogValidation(this, "Amount entered is less than Min Amount Rs " + Double.parseDouble(this.minAmount));
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same checks as getValidation, but the upper limits are the free units and their value rather
     * than the whole holding, and the refusal messages quote those free figures. In swp mode it
     * also caps recurring units or amount at the free units or value, again unless the
     * other-transaction flag is set.
     */
    private boolean getValidationForELSS() {
        if (this.isSell) {
            if (this.txt_all_units.isSelected() || this.txt_unit_total.isSelected() || this.txt_amount_total.isSelected()) {
                if ((this.txt_unit_total.isSelected() || this.txt_amount_total.isSelected()) && TextUtils.isEmpty(this.edt_sip_one_time_amount.getText().toString())) {
                    if (this.txt_unit_total.isSelected()) {
                        Utility.showDialogValidation(this, getString(R.string.valid_enter_unit));
                    } else {
                        Utility.showDialogValidation(this, getString(R.string.valid_enter_amount));
                    }
                    return false;
                }
                if (this.txt_amount_total.isSelected() && Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                    Utility.showDialogValidation(this, getString(R.string.valid_enter_minimum_one_time_amount) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                    return false;
                }
                if (this.txt_unit_total.isSelected() && Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) * this.mSchemeList.get(0).getNAVValue().doubleValue() < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                    Utility.showDialogValidation(this, getString(R.string.valid_enter_minimum_one_time_unit) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                    return false;
                }
                // For free-unit holdings the unit cap is getFreeUnits, not the total units.
                // getFreeUnits is non-null here because isELSS requires it.
                if (this.txt_unit_total.isSelected() && Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) > this.investments.getFreeUnits().doubleValue()) {
                    boolean isFlagSet = SharedPrefrenceDataMethods.getFlagForOtherTransaction("Set Flag", this.mActivity);
                    if (!isFlagSet) {
                        Utility.showDialogValidation(this.mActivity, String.format(this.mActivity.getString(R.string.elss_reedeem_units_validation), String.valueOf(this.investments.getFreeUnits())));
                        return false;
                    }
                    return true;
                }
                // The amount cap is the free-units value. It is non-null under the same isELSS
                // rule.
                if (this.txt_amount_total.isSelected() && Double.parseDouble(this.edt_sip_one_time_amount.getText().toString()) > this.investments.getFreeUnitsValue().doubleValue()) {
                    boolean isFlagSet2 = SharedPrefrenceDataMethods.getFlagForOtherTransaction("Set Flag", this.mActivity);
                    if (!isFlagSet2) {
                        Utility.showDialogValidation(this.mActivity, String.format(this.mActivity.getString(R.string.elss_reedeem_amounts_validation), String.valueOf(this.investments.getFreeUnitsValue())));
                        return false;
                    }
                    return true;
                }
                return true;
            }
            Utility.showDialogValidation(this, getString(R.string.valid_amount_unit));
        } else if ((!this.swp || (!this.txt_amount_recurring.isSelected() && !this.txt_unit_recurring.isSelected())) && this.swp) {
            Utility.showDialogValidation(this, getString(R.string.valid_select_unit_amount_recurring));
        } else if (this.swp) {
            if (TextUtils.isEmpty(this.edit_recurring_amount.getText().toString())) {
                if (this.txt_amount_recurring.isSelected()) {
                    Utility.showDialogValidation(this, getString(R.string.valid_enter_amount_recurring));
                } else {
                    Utility.showDialogValidation(this, getString(R.string.valid_enter_unit_recurring));
                }
                return false;
            }
            if (TextUtils.isEmpty(this.noOfInstallment)) {
                Utility.showDialogValidation(this, getString(R.string.valid_enter_installment_recurring));
                return false;
            }
            if (!TextUtils.isEmpty(this.spinnerSipFrequency.getSelectedItem().toString())) {
                int i;
                for (i = 0; i < this.frequency.size(); i++) {
                    if (this.frequency.get(i).equalsIgnoreCase(this.spinnerSipFrequency.getSelectedItem().toString())) {
                        if (Double.parseDouble(this.noOfInstallment) < Double.parseDouble(this.sellMinMaxInstallmentBeen.get(i).getSIPMINIMUMINSTALLMENTNUMBERS())) {
                            Utility.showDialogValidation(this, getString(R.string.valid_min_installment_recurring) + this.sellMinMaxInstallmentBeen.get(i).getSIPMINIMUMINSTALLMENTNUMBERS());
                            break;
                        }
                        if (Double.parseDouble(this.noOfInstallment) > Double.parseDouble(this.sellMinMaxInstallmentBeen.get(i).getSIPMAXIMUMINSTALLMENTNUMBERS())) {
                            Utility.showDialogValidation(this, getString(R.string.valid_max_installment_recurring) + this.sellMinMaxInstallmentBeen.get(i).getSIPMAXIMUMINSTALLMENTNUMBERS());
                            break;
                        }
                        if (this.txt_amount_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                            Utility.showDialogValidation(this, getString(R.string.valid_min_amount_recurring) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                            break;
                        }
                        if (this.txt_unit_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) * this.mSchemeList.get(0).getNAVValue().doubleValue() < this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue()) {
                            Utility.showDialogValidation(this, getString(R.string.valid_min_unit_recurring) + this.numberFormat.format(new BigDecimal(this.mSchemeList.get(0).getRedemptionAmountMinimum().doubleValue())));
                            break;
                        }
                    }
                }
                if (i < this.frequency.size()) {
                    return false;
                }
                // A recurring unit count above the free units needs the other-transaction flag,
                // just like a one-time request.
                if (this.txt_unit_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) > this.investments.getFreeUnits().doubleValue()) {
                    boolean isFlagSet3 = SharedPrefrenceDataMethods.getFlagForOtherTransaction("Set Flag", this.mActivity);
                    if (!isFlagSet3) {
                        Utility.showDialogValidation(this.mActivity, String.format(this.mActivity.getString(R.string.elss_reedeem_units_validation), String.valueOf(this.investments.getFreeUnits())));
                        return false;
                    }
                    return true;
                }
                if (this.txt_amount_recurring.isSelected() && Double.parseDouble(this.edit_recurring_amount.getText().toString()) > this.investments.getFreeUnitsValue().doubleValue()) {
                    boolean isFlagSet4 = SharedPrefrenceDataMethods.getFlagForOtherTransaction("Set Flag", this.mActivity);
                    if (!isFlagSet4) {
                        Utility.showDialogValidation(this.mActivity, String.format(this.mActivity.getString(R.string.elss_reedeem_amounts_validation), String.valueOf(this.investments.getFreeUnitsValue())));
                        return false;
                    }
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the scheme, amount, folio, role and client code to the redemption-questionnaire
     * endpoint under the sellTrans tag, so onSuccessResponse passes the reply to parseSIPJSON. The
     * amount is Double.toString of the value; for example, 25050 is sent as 25050.0.
     */
    private void apiForQuestionaire(InvestmentSummarylist investments, String amount) {
        this.investments = investments;
        try {
            JSONObject object = new JSONObject();
            object.put("SchemeCode", investments.getRTASchemeCode());
            object.put("RedemptionAmount", amount);
            object.put("FolioNo", investments.getFolioNo());
            object.put("RoleId", String.valueOf(SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this.mActivity)));
            object.put("ClientCode", EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE());
            // Set before sending, so the reply is parsed as a questionnaire.
            this.api = Api.sellTrans;
            executeJsonObjectRequest_Encrypt(1, ServerUrl.of("https://api.fundapp.example/api/GetReedemptionQuestionaire"), object.toString(), SellInvestmentActivity.class.getSimpleName(), "GET_ReedemptionQuestionaire/" + this.api);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the api tag of the latest encrypted request. Questionnaire replies go to
     * parseSIPJSON. Answer-save replies store the returned Message as the question id and set the
     * questionnaire-allowed flag when the nested status is 200. Authentication replies drive the
     * confirm button and the bank and contact warnings. Any parsing error is caught and only
     * printed.
     */
    @Override
    public void onSuccessResponse(JSONObject jsonObject) {
        super.onSuccessResponse(jsonObject);
        try {
            Api api = this.api;
            if (api == Api.sellTrans) {
                Utils.showLog("sell_questinaire", " --- > " + jsonObject);
                parseSIPJSON(jsonObject, this.investments);
            } else if (api == Api.saveAnswer) {
                try {
                    // The response field holds JSON as a string and is parsed a second time to
                    // read its status code.
                    String string = jsonObject.getString("response");
                    Utils.showLog("response", " que-->" + string);
                    String Message = jsonObject.getString("Message");
                    JSONObject object = new JSONObject(string);
                    int statusCode = object.getInt("status_code");
                    if (statusCode == 200) {
                        // Only a 200 status stores the Message as the question id and turns the
                        // flag on; other statuses leave both unchanged.
                        SharedPrefrenceDataMethods.setQueId(this.mActivity, Message);
                        SharedPrefrenceDataMethods.setQueAllowed(true, this.mActivity, "Set Que Flag");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (api == Api.AuthTransaction) {
                try {
                    AuthTransactionResponse responseBean = new Gson().fromJson(jsonObject.toString(), AuthTransactionResponse.class);
                    // Anything other than a 200 status with an object clears the contact warning
                    // and leaves the confirm button as it was.
                    if (responseBean != null && responseBean.getResponse() != null && responseBean.getResponse().getStatusCode().intValue() == 200 && responseBean.getObjectResponse() != null) {
                        if (responseBean.getMessage() == null || TextUtils.isEmpty(responseBean.getMessage())) {
                            this.factorMsg = "";
                        } else {
                            this.factorMsg = responseBean.getMessage();
                        }
                        // The confirm button is shown only when getTwoFAFieldsDisplay is true, so
                        // a false value blocks ordering from this screen.
                        if (!responseBean.getObjectResponse().getTwoFAFieldsDisplay()) {
                            this.layout_confirm.setVisibility(View.GONE);
                        } else {
                            this.layout_confirm.setVisibility(View.VISIBLE);
                        }
                        // When the bank is not authenticated, the warning is shown only if the
                        // reply carries a message. When the bank is authenticated, the warning is
                        // hidden.
                        if (!responseBean.getObjectResponse().getBankAuthenticated()) {
                            if (responseBean.getObjectResponse().getBankNotMatchedMessage() != null && !TextUtils.isEmpty(responseBean.getObjectResponse().getBankNotMatchedMessage())) {
                                this.bank_msg.setVisibility(View.VISIBLE);
                                // The two-argument Html.fromHtml overload exists only from API 24,
                                // so older versions use the one-argument form.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    this.bank_msg.setText(Html.fromHtml(responseBean.getObjectResponse().getBankNotMatchedMessage(), 63));
                                } else {
                                    this.bank_msg.setText(Html.fromHtml(responseBean.getObjectResponse().getBankNotMatchedMessage()));
                                }
                            }
                        } else {
                            this.bank_msg.setVisibility(View.GONE);
                        }
                        // When neither mobile nor email is authenticated, the message is shown if
                        // there is one, and the method returns early.
                        if (!responseBean.getObjectResponse().getMobileAuthenticated() && !responseBean.getObjectResponse().getEmailAuthenticated()) {
                            if (responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage() == null || TextUtils.isEmpty(responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage())) {
                                return;
                            }
                            this.txt_msg.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= 24) {
                                this.txt_msg.setText(Html.fromHtml(responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage(), 63));
                                return;
                            } else {
                                this.txt_msg.setText(Html.fromHtml(responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage()));
                                return;
                            }
                        }
                        // Both authenticated clears the contact warning; exactly one authenticated
                        // shows the mismatch message if present.
                        if (responseBean.getObjectResponse().getMobileAuthenticated() && responseBean.getObjectResponse().getEmailAuthenticated()) {
                            this.txt_msg.setVisibility(View.GONE);
                            this.txt_msg.setText("");
                        } else if (responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage() != null && !TextUtils.isEmpty(responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage())) {
                            this.txt_msg.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= 24) {
                                this.txt_msg.setText(Html.fromHtml(responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage(), 63));
                            } else {
                                this.txt_msg.setText(Html.fromHtml(responseBean.getObjectResponse().getEmailOrMobileNotMatchedMessage()));
                            }
                        }
                    } else {
                        this.txt_msg.setVisibility(View.GONE);
                        this.txt_msg.setText("");
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * A 200 reply with no message opens the questionnaire dialog. The message Questions Not
     * Required, compared ignoring case, goes straight to SellMethod. Any other message, or a
     * non-200 status, does nothing. A reply without its response part throws, and
     * onSuccessResponse's catch absorbs it.
     */
    private void parseSIPJSON(JSONObject object, InvestmentSummarylist investment) {
        SellQuePOJOResponse response = new Gson().fromJson(object.toString(), SellQuePOJOResponse.class);
        Utils.showLog("SellQue", " Response --> " + object);
        // A null response is skipped, but getResponse must be present for the status check.
        if (response != null && response.getResponse().getStatusCode().intValue() == 200) {
            if (response.getMessage() == null) {
                dialogSellQuestionaire(investment, response);
            } else if (response.getMessage().equalsIgnoreCase("Questions Not Required")) {
                SellMethod();
            }
        }
    }

    /**
     * Two-screen dialog that cannot be cancelled. Screen one lists the questions with single
     * choice; Submit is handled by QuestionSubmitListener, built from the same views and lists
     * that onQuestionaireOptionChosen fills. Tapping a solution on screen two closes the dialog
     * and, 2.5 seconds later, runs its action: Sell saves the answer and opens the order, Switch
     * saves the answer and opens the switch screen, and SaveCallLog logs a call with the chosen
     * question text. Cancel clears the questionnaire-allowed flag.
     */
    private void dialogSellQuestionaire(final InvestmentSummarylist investment, final SellQuePOJOResponse response) {
        final Dialog dialog = new Dialog(this.mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sell_questionaire_screen1);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final LinearLayout ll_scr_1 = dialog.findViewById(R.id.ll_sell_scr1);
        final LinearLayout ll_scr_2 = dialog.findViewById(R.id.ll_sell_scr2);
        CustomRobotoRegularTextView tvSelect = dialog.findViewById(R.id.tvSelectClient);
        ExpandableHeightListView installmentList = dialog.findViewById(R.id.rview_installment);
        installmentList.setExpanded(true);
        TextView tvCancel = dialog.findViewById(R.id.tvcanel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefrenceDataMethods.setQueAllowed(false, SellInvestmentActivity.this.mActivity, "Set Que Flag");
                dialog.dismiss();
            }
        });
        // Works on a copy of the question list, so the adapter and the submit handler share one
        // list.
        final ArrayList<QuestionList> list = new ArrayList<>(response.getQuestionList());
        SellQueAdapter adapter = new SellQueAdapter(this.mActivity, list);
        installmentList.setAdapter(adapter);
        installmentList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final ExpandableHeightListView actionListView = dialog.findViewById(R.id.rview_installment_screen2);
        actionListView.setExpanded(true);
        final ArrayList<SellSolutionList> actionList = new ArrayList<>();
        final SellQueScreen2Adapter actionAdapter = new SellQueScreen2Adapter(this.mActivity, actionList);
        actionListView.setAdapter(actionAdapter);
        installmentList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        installmentList.setItemsCanFocus(true);
        // The AtomicReference lets the submit handler store the chosen question text where the
        // later solution tap can read it.
        final AtomicReference<String> selectedChoiseOfquestionaire = new AtomicReference<>("");
        Button submit = dialog.findViewById(R.id.btn_que_submit);
        // The submit listener receives every view and list it needs, so the static
        // onQuestionaireOptionChosen can move to screen two.
        submit.setOnClickListener(new QuestionSubmitListener(this, adapter, list, ll_scr_2, ll_scr_1, selectedChoiseOfquestionaire, tvSelect, actionList, actionAdapter));
        actionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Utils.showLog("Action", " --> " + actionList.get(position).getAction());
                dialog.dismiss();
                // The action runs 2500 ms after the dialog closes. The Handler is created on the
                // main thread, so the action runs there.
                if (actionList.size() > 0) {
                    Utils.showLog("Action", " --> " + actionList.get(position).getAction());
                    SellInvestmentActivity.this.SolutionId = String.valueOf(actionList.get(position).getId());
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            // Sell sends the answer-save request and then builds the order at
                            // once, without waiting for the save reply.
                            if (actionList.get(position).getAction().equalsIgnoreCase("Sell")) {
                                SellInvestmentActivity.this.saveAnswer(SellInvestmentActivity.this.GoalId, SellInvestmentActivity.this.SolutionId, actionList.get(position).getAction());
                                SellInvestmentActivity.this.SellMethod();
                                return;
                            }
                            // SaveCallLog does not save an answer; it only sends the call log,
                            // with the chosen question text in the description.
                            if (actionList.get(position).getAction().equalsIgnoreCase("SaveCallLog")) {
                                SellInvestmentActivity.this.callLogRequest(dialog, selectedChoiseOfquestionaire);
                            } else if (actionList.get(position).getAction().equalsIgnoreCase("Switch")) {
                                SellInvestmentActivity.this.saveAnswer(SellInvestmentActivity.this.GoalId, SellInvestmentActivity.this.SolutionId, actionList.get(position).getAction());
                                SellInvestmentActivity.this.SwitchMethodForLiquidFund(investment);
                            }
                        }
                    };
                    handler.postDelayed(r, 2500L);
                }
            }
        });
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Static handler for questionnaire submit. With a chosen row it records the question id as
     * GoalId, switches to screen two, keeps the question text, shows its message as HTML and
     * appends the question's solutions to the action list. With no choice, marked by -1, it only
     * shows a toast and stays on screen one.
     */
    public static void onQuestionaireOptionChosen(SellInvestmentActivity activity, SellQueAdapter sellQueAdapter, ArrayList<QuestionList> list, LinearLayout ll_scr_2, LinearLayout ll_scr_1, AtomicReference<String> selectedChoiseOfquestionaire, CustomRobotoRegularTextView tvSelect, ArrayList<SellSolutionList> actionList, SellQueScreen2Adapter actionAdapter, View clickedView) {
        int selection = sellQueAdapter.getResult();
        // getResult returns -1 when no question has been chosen.
        if (selection != -1) {
            activity.GoalId = list.get(selection).getQuestion().getQuestionId();
            ll_scr_2.setVisibility(View.VISIBLE);
            ll_scr_1.setVisibility(View.GONE);
            selectedChoiseOfquestionaire.set(list.get(selection).getQuestion().getQuestion());
            if (Build.VERSION.SDK_INT >= 24) {
                tvSelect.setText(Html.fromHtml(list.get(selection).getQuestion().getMessage(), 63));
            } else {
                tvSelect.setText(Html.fromHtml(list.get(selection).getQuestion().getMessage()));
            }
            // The solutions are appended to the list the screen-two adapter already holds, so
            // notifyDataSetChanged is enough to show them.
            actionList.addAll(list.get(selection).getSolutionLists());
            actionAdapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(activity.mActivity, R.string.txt_sell_choose, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empties the shared selected scheme list when it has entries, then opens SwitchInvestment
     * with the holding, isLiquid true and byPass false. This activity is not finished.
     */
    private void SwitchMethodForLiquidFund(InvestmentSummarylist holdingToSwitch) {
        try {
            if (SchemeListManager.getSelectedSchemeList() != null && SchemeListManager.getSelectedSchemeList().size() > 0) {
                SchemeListManager.getSelectedSchemeList().clear();
            }
            Intent switch_screen = new Intent(this, SwitchInvestment.class);
            switch_screen.putExtra("data", holdingToSwitch);
            switch_screen.putExtra("isLiquid", true);
            switch_screen.putExtra("byPass", false);
            startActivity(switch_screen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a call for the client through ApiClient as request 2. Roles 2, 3 and 4 send the
     * sub-broker id as creator and the profile client code as target; role 5 sends the stored
     * client code for both; other roles send empty codes. A 200 reply shows its Result text
     * through showDialogNavigateToDashboard.
     */
    private void callLogRequest(Dialog dialog, AtomicReference<String> value) {
        String code = "";
        String targetClientCode = "";
        try {
            // Constants.GETLOGINROLE is a shared static, overwritten here with this screen's role.
            Constants.GETLOGINROLE = Integer.valueOf(this.LoginRole);
            if (Constants.GETLOGINROLE.intValue() != 3 && Constants.GETLOGINROLE.intValue() != 4 && Constants.GETLOGINROLE.intValue() != 2) {
                if (Constants.GETLOGINROLE.intValue() == 5) {
                    targetClientCode = SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity);
                    code = SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity);
                }
            } else {
                code = SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this.mActivity);
                targetClientCode = EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE();
            }
            String schemeName = this.investments.getSchemeName();
            // Client code, scheme code, scheme name and the chosen question text are joined with
            // no separator. The AtomicReference's toString yields the text it holds.
            String description = EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE() + this.investments.getRTASchemeCode() + schemeName + value;
            Utils.showLog("description", "--> " + description);
            JSONObject object = new JSONObject();
            object.put("Type", "Client");
            object.put("Code", targetClientCode);
            object.put("ModeId", "5");
            object.put("SubTypeId", "168");
            object.put("AssignedToRole", "3");
            object.put("CallTypeId", "26");
            object.put("LogTypeId", "1");
            object.put("Status", "1");
            object.put("Description", description);
            object.put("CreatedBy", code);
            object.put("ModifiedBy", code);
            object.put("FileUpload", "");
            Utils.showLog("InvestmentFragment", "Sell Que-> " + object);
            RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
            new ApiClient().apiRequest(ApiClient.getClient().getSaveCallLogV2(body), this, 2, this.mActivity, SellInvestmentActivity.class.getSimpleName(), object, "getSaveCallLogV2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCallLogApi() {
        String code = "";
        String targetClientCode = "";
        try {
            Constants.GETLOGINROLE = Integer.valueOf(this.LoginRole);
            if (Constants.GETLOGINROLE.intValue() != 3 && Constants.GETLOGINROLE.intValue() != 4 && Constants.GETLOGINROLE.intValue() != 2) {
                if (Constants.GETLOGINROLE.intValue() == 5) {
                    targetClientCode = SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity);
                    code = SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity);
                }
            } else {
                code = SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this.mActivity);
                targetClientCode = EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE();
            }
            String schemeName = this.investments.getSchemeName();
            String description = "Redemption order cant be placed due to Mobile/Email number is not matching with RTA Folio.~" + schemeName + "~" + this.investments.getFolioNo();
            Utils.showLog("description", "--> " + description);
            this.rawJobj = new JSONObject();
            this.rawJobj.put("Type", "Client");
            this.rawJobj.put("Code", targetClientCode);
            this.rawJobj.put("ModeId", "5");
            if (this.isSell) {
                this.rawJobj.put("SubTypeId", "255");
            } else {
                this.rawJobj.put("SubTypeId", "258");
            }
            this.rawJobj.put("AssignedToRole", "3");
            this.rawJobj.put("CallTypeId", "45");
            this.rawJobj.put("LogTypeId", "1");
            this.rawJobj.put("Status", "1");
            this.rawJobj.put("Description", description);
            this.rawJobj.put("CreatedBy", code);
            this.rawJobj.put("ModifiedBy", code);
            Utils.showLog("InvestmentFragment", "Sell Que-> " + this.rawJobj);
            RequestBody body = RequestBody.create(this.rawJobj.toString(), MediaType.parse("application/json; charset=utf-8"));
            new ApiClient().apiRequest(ApiClient.getClient().getSaveCallLogV2(body), this, 1, this.mActivity, SellInvestmentActivity.class.getSimpleName(), this.rawJobj, "getSaveCallLogV2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the chosen goal, solution and action through the encrypted endpoint under the
     * saveAnswer tag, so onSuccessResponse stores the returned Message as the question id.
     */
    private void saveAnswer(String goalId, String solutionId, String action) {
        String code = "";
        String targetClientCode = "";
        try {
            Constants.GETLOGINROLE = Integer.valueOf(this.LoginRole);
            // Roles 2 and 3 send the sub-broker id and profile client code; role 5 sends the
            // stored client code; every other role, 4 included, sends empty codes.
            if (Constants.GETLOGINROLE.intValue() != 3 && Constants.GETLOGINROLE.intValue() != 2) {
                if (Constants.GETLOGINROLE.intValue() == 5) {
                    targetClientCode = SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity);
                    code = SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity);
                }
            } else {
                code = SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this.mActivity);
                targetClientCode = EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE();
            }
            JSONObject object = new JSONObject();
            object.put("Id", 0);
            object.put("LoggedinUserId", code);
            object.put("LoggedinRoleId", Constants.GETLOGINROLE);
            object.put("ClientCode", targetClientCode);
            object.put("GoalId", goalId);
            object.put("SolutionId", solutionId);
            object.put("OrderNumberOrLogId", "");
            object.put("Status", false);
            object.put("Action", action);
            Utils.showLog("InvestmentFragment", "Sell Que-> " + object);
            this.api = Api.saveAnswer;
            executeJsonObjectRequest_Encrypt(1, ServerUrl.of("https://api.fundapp.example/api/SaveSellQuestionaireGoal"), object.toString(), SellInvestmentActivity.class.getSimpleName(), "SaveSellQuestionaireGoalApi/" + this.api);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The other-transaction flag is reset on leaving, so its allowance to exceed the holding in
     * the validators does not carry into the next visit. With isModify, the delete dialog is shown
     * instead of finishing.
     */
    @Override
    public void onBackPressed() {
        // The flag is written only when it is set, so a false flag is left untouched.
        if (SharedPrefrenceDataMethods.getFlagForOtherTransaction("Set Flag", this.mActivity)) {
            SharedPrefrenceDataMethods.setFlagForOtherTransaction(false, this.mActivity, "Set Flag");
        }
        if (getIntent().getBooleanExtra("isModify", false)) {
            Utility.showDialogForDeleteInvetment(this.mActivity, getResources().getString(R.string.delete_all_investment));
        } else {
            finish();
        }
    }

    /**
     * Builds the order beans and opens SellInvestmentConfirmActivity; nothing is sent from here.
     * Sell mode builds a redemption bean: all units sets AllRedeem to Y with empty Qty and AMOUNT,
     * units fills Qty, and amount fills AMOUNT. swp mode builds a recurring bean from the
     * frequency, start date, installment count and recurring value. A bean that is not built is
     * passed as null, and isOneTime and isRecurring tell the next screen which beans are present.
     */
    private void SellMethod() {
        SellInvestmentBean sellInvestmentBean = null;
        RecurringClassBean recurringClassBean = null;
        boolean isRecurring = true;
        boolean isOneTime;
        // isOneTime follows isSell and isRecurring follows swp, whatever the two checkboxes show.
        if (this.isSell) {
            sellInvestmentBean = new SellInvestmentBean();
            sellInvestmentBean.setDPC("N");
            if (this.txt_all_units.isSelected()) {
                sellInvestmentBean.setAllRedeem("Y");
                sellInvestmentBean.setQty("");
                sellInvestmentBean.setAMOUNT("");
            } else if (this.txt_unit_total.isSelected()) {
                sellInvestmentBean.setAllRedeem("N");
                sellInvestmentBean.setQty(this.edt_sip_one_time_amount.getText().toString());
                sellInvestmentBean.setAMOUNT("");
            } else if (this.txt_amount_total.isSelected()) {
                sellInvestmentBean.setAllRedeem("N");
                sellInvestmentBean.setQty("");
                sellInvestmentBean.setAMOUNT(this.edt_sip_one_time_amount.getText().toString());
            }
            sellInvestmentBean.setBuySell("R");
            sellInvestmentBean.setBuySellType("FRESH");
            int loginRole = this.LoginRole;
            // Roles 2, 3 and 4 use the profile client code, or the stored one when the profile has
            // none. Role 5 uses the stored client code. Any other role leaves the client code
            // unset.
            if (loginRole != 4 && loginRole != 3 && loginRole != 2) {
                if (loginRole == 5) {
                    sellInvestmentBean.setClientCode(SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity));
                }
            } else if (EditProfileManager.getClientCreationBean() != null && EditProfileManager.getClientCreationBean().getClientMasterMFD() != null && EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE() != null) {
                sellInvestmentBean.setClientCode(EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE());
            } else {
                sellInvestmentBean.setClientCode(SharedPrefrenceDataMethods.getClientcode("Client Code", this.mActivity));
            }
            sellInvestmentBean.setCreatedDate(Utility.getCurrentDateTime());
            sellInvestmentBean.setModifiedDate(Utility.getCurrentDateTime());
            // DPTxn is P for client type P; otherwise it is C when the default depository is CDSL,
            // and N for anything else. Both profile fields must be non-null.
            sellInvestmentBean.setDPTxn(EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTTYPE().equals("P") ? "P" : EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTDEFAULTDP().equals("CDSL") ? "C" : "N");
            // A stored EUIN sets the flag to Y. An empty one sends an empty EUIN with flag N.
            if (SharedPrefrenceDataMethods.getEUINumber("EUIN Number.", this.mActivity).length() > 0) {
                sellInvestmentBean.setEUIN(SharedPrefrenceDataMethods.getEUINumber("EUIN Number.", this.mActivity));
                sellInvestmentBean.setEUINFlag("Y");
            } else {
                sellInvestmentBean.setEUIN("");
                sellInvestmentBean.setEUINFlag("N");
            }
            sellInvestmentBean.setFolioNo(this.investments.getFolioNo());
            sellInvestmentBean.setIPAdd(Utility.networkDetect(this));
            sellInvestmentBean.setKYCStatus("Y");
            sellInvestmentBean.setMinRedeem("Y");
            sellInvestmentBean.setOrderId("");
            sellInvestmentBean.setParam1SubBrokerARN(SharedPrefrenceDataMethods.getARNNumber("ARNN Number.", this.mActivity));
            sellInvestmentBean.setParam2ISIPMandateID("");
            sellInvestmentBean.setParam3("");
            sellInvestmentBean.setRefNo("");
            sellInvestmentBean.setRemarks("");
            sellInvestmentBean.setSchemeCd(this.investments.getRTASchemeCode());
            sellInvestmentBean.setTumsId("");
            sellInvestmentBean.setSUBBRCODE(SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this.mActivity));
            sellInvestmentBean.setTransactionCode("NEW");
            isOneTime = true;
        } else {
            isOneTime = false;
        }
        if (this.swp) {
            recurringClassBean = new RecurringClassBean();
            recurringClassBean.setTumsId("");
            recurringClassBean.setBseSchemeCode(this.investments.getRTASchemeCode());
            recurringClassBean.setClientCode(EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE());
            if (SharedPrefrenceDataMethods.getEUINumber("EUIN Number.", this.mActivity).length() > 0) {
                recurringClassBean.setEUINDecleration("Y");
                recurringClassBean.setEUINNumber(SharedPrefrenceDataMethods.getEUINumber("EUIN Number.", this.mActivity));
            } else {
                recurringClassBean.setEUINDecleration("N");
                recurringClassBean.setEUINNumber("");
            }
            // Records the start-today box as Y or N, next to the first-order flag already kept on
            // the scheme.
            recurringClassBean.setFirstOrderToday(this.txt_check_recurring_start_today.isSelected() ? "Y" : "N");
            recurringClassBean.setFolioNumber(this.investments.getFolioNo());
            recurringClassBean.setFrequencyType(this.spinnerSipFrequency.getSelectedItem().toString());
            if (this.txt_unit_recurring.isSelected()) {
                recurringClassBean.setInstallmentUnits(this.edit_recurring_amount.getText().toString());
                recurringClassBean.setInstallmentAmount("");
            } else if (this.txt_amount_recurring.isSelected()) {
                recurringClassBean.setInstallmentAmount(this.edit_recurring_amount.getText().toString());
                recurringClassBean.setInstallmentUnits("");
            }
            recurringClassBean.setInternalRefNumber("");
            // noOfInstallment must be a whole number such as 12. Integer.parseInt throws on
            // anything else, although validation parsed the count as a double.
            recurringClassBean.setNumberOfWithdrawls(Integer.parseInt(this.noOfInstallment));
            recurringClassBean.setTransactionMode(EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTTYPE());
            recurringClassBean.setRemarks("");
            recurringClassBean.setStartDate(this.selectedDate);
            recurringClassBean.setSubBrokerArn(SharedPrefrenceDataMethods.getARNNumber("ARNN Number.", this.mActivity));
            recurringClassBean.setSubBrokerCode(SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this.mActivity));
        } else {
            isRecurring = false;
        }
        // All beans and flags travel as extras, and the confirmation screen places the order.
        Intent intent = new Intent(this, (Class<?>) SellInvestmentConfirmActivity.class);
        intent.putExtra("swp", this.swp);
        intent.putExtra("data", sellInvestmentBean);
        intent.putExtra("recurring", recurringClassBean);
        intent.putExtra("isRecurring", isRecurring);
        intent.putExtra("isOneTime", isOneTime);
        intent.putExtra("scheme", this.investments);
        intent.putExtra("heading", this.txt_module_name.getText().toString());
        intent.putExtra("factorMsg", this.factorMsg);
        startActivity(intent);
    }

    /**
     * Refills installmentList in place with the selected frequency's first-order or
     * without-first-order dates, chosen by checked, and makes the first date the shown and
     * selected start date. It then rebuilds scheme 0's parsed maps. In each details entry only the
     * first SIPFREQUENCY item whose name matches selectedFrequency is used. Callers pass
     * formatedDate, so the calendar sees the new dates.
     */
    private void checkFirstOrder(Scheme scheme, boolean checked, ArrayList<String> installmentList) {
        // With a null list, the dates go into a new local list that only the parsed maps keep.
        if (installmentList != null) {
            installmentList.clear();
        } else {
            installmentList = new ArrayList<>();
        }
        Map<String, Object> MapFrequencyandSchemeCode = new HashMap<>();
        Map<String, List<SipSchemeDetails>> MapSchemeCodeAndSchemeDetailsObject = new HashMap<>();
        List<Object> frequencyList = new ArrayList<>();
        List<SipSchemeDetails> sipSchemeDetailsList = new ArrayList<>();
        for (SipSchemeDetailsList sipSchemeDetailsBean : scheme.getSipSchemeDetailsLists()) {
            Map<String, Object> frequencyMap = new HashMap<>();
            for (SIPFREQUENCY sipfrequency : sipSchemeDetailsBean.getSIPFREQUENCY()) {
                // Names are compared ignoring case, and selectedFrequency must not be null.
                if (!this.selectedFrequency.equalsIgnoreCase(sipfrequency.getSIPFREQUENCY())) {
                    continue;
                }
                // With a null or empty first-order flag nothing is added, and the shown date is
                // left as it was.
                if (scheme.getXsipTransaction().getFIRSTORDERFLAG() != null && !TextUtils.isEmpty(scheme.getXsipTransaction().getFIRSTORDERFLAG())) {
                    if (checked) {
                        installmentList.addAll(sipfrequency.getFirstOrderSIPDATES());
                    } else {
                        installmentList.addAll(sipfrequency.getWithoutFirstOrderSIPDates());
                    }
                    // get(0) throws when the chosen date list is empty.
                    this.installmentDate.setText(installmentList.get(0));
                    this.selectedDate = installmentList.get(0);
                }
                break;
            }
            frequencyMap.put(sipSchemeDetailsBean.getSipSchemeDetails().getSIPFREQUENCY(), installmentList);
            frequencyList.add(frequencyMap);
            Utils.showLog("frequencyList", " --> " + frequencyList);
            sipSchemeDetailsList.add(sipSchemeDetailsBean.getSipSchemeDetails());
        }
        MapFrequencyandSchemeCode.put(scheme.getSchemeCode(), new ArrayList(frequencyList));
        MapSchemeCodeAndSchemeDetailsObject.put(scheme.getSchemeCode(), sipSchemeDetailsList);
        scheme.getSipParsedSchemeData().setSchemeDetailsMap(new HashMap(MapFrequencyandSchemeCode));
        scheme.getSipParsedSchemeData().setSchemeFrequencyByType(new ArrayList(frequencyList));
        scheme.getSipParsedSchemeData().setSchemeDetailsObjectMap(MapSchemeCodeAndSchemeDetailsObject);
    }

    // Restores the earlier inputs of the parts whose order did not go through
    private void setModify() {
        // Reads the order beans and responses stored on scheme 0 by the earlier attempt. The
        // isRecurring and isOneTime intent extras say which parts that order had.
        SellInvestmentBean sellInvestmentBean = this.mSchemeList.get(0).getSellInvestmentBean();
        RecurringClassBean recurringClassBean = this.mSchemeList.get(0).getRecurringClassBean();
        RecurringResponseBean recurringResponseBean = this.mSchemeList.get(0).getRecurringResponseBean();
        XSipOneTimeTransactionResponse oneTimeResponse = this.mSchemeList.get(0).getxSipOneTimeTransactionResponse();
        boolean isRecurring = getIntent().getBooleanExtra("isRecurring", false);
        boolean isOneTime = getIntent().getBooleanExtra("isOneTime", false);
        // The recurring part is restored only when it was in the order and its response status was
        // not 200. It restores the choice, value, frequency, start date, start-today flag and any
        // non-zero installment count.
        if (isRecurring && recurringResponseBean != null && recurringResponseBean.getResponse() != null && recurringResponseBean.getResponse().getStatusCode().intValue() != 200) {
            this.txt_check_recurring_amt.setSelected(true);
            if (!TextUtils.isEmpty(recurringClassBean.getInstallmentAmount())) {
                this.txt_amount_recurring.setSelected(true);
                this.edit_recurring_amount.setText(recurringClassBean.getInstallmentAmount());
            } else {
                this.txt_unit_recurring.setSelected(true);
                this.edit_recurring_amount.setText(recurringClassBean.getInstallmentUnits());
            }
            for (int i = 0; i < this.frequency.size(); i++) {
                if (this.frequency.get(i).equalsIgnoreCase(recurringClassBean.getFrequencyType())) {
                    this.spinnerSipFrequency.setSelection(i);
                    break;
                }
            }
            // The saved start date is restored only if it equals, ignoring case, an entry in date.
            for (int i = 0; i < this.date.size(); i++) {
                if (this.date.get(i).equalsIgnoreCase(recurringClassBean.getStartDate())) {
                    this.installmentDate.setText(this.date.get(i));
                    this.selectedDate = this.date.get(i);
                    break;
                }
            }
            // A Y value also sets the scheme's first-order flag, which drives the later date
            // choices.
            if (recurringClassBean.getFirstOrderToday().equalsIgnoreCase("Y")) {
                this.txt_check_recurring_start_today.setSelected(true);
                this.mSchemeList.get(0).getXsipTransaction().setFIRSTORDERFLAG("Y");
            } else {
                this.txt_check_recurring_start_today.setSelected(false);
            }
            if (recurringClassBean.getNumberOfWithdrawls().intValue() != 0) {
                this.noOfInstallment = String.valueOf(recurringClassBean.getNumberOfWithdrawls());
            }
        }
        // The one-time part is restored under the same rule: it was in the order and its status
        // was not 200.
        if (isOneTime && oneTimeResponse != null && oneTimeResponse.getResponse() != null && oneTimeResponse.getResponse().getStatusCode().intValue() != 200) {
            this.txt_check_one_time.setSelected(true);
            // AllRedeem Y restores all units. Otherwise a non-empty Qty restores units, and
            // anything else restores amount, enabling the field for editing.
            if (!TextUtils.isEmpty(sellInvestmentBean.getAllRedeem()) && sellInvestmentBean.getAllRedeem().equalsIgnoreCase("Y")) {
                this.txt_all_units.setSelected(true);
                this.edt_sip_one_time_amount.setText("");
            } else if (!TextUtils.isEmpty(sellInvestmentBean.getQty())) {
                this.txt_unit_total.setSelected(true);
                this.edt_sip_one_time_amount.setEnabled(true);
                this.edt_sip_one_time_amount.setText(sellInvestmentBean.getQty());
            } else {
                this.txt_amount_total.setSelected(true);
                this.edt_sip_one_time_amount.setEnabled(true);
                this.edt_sip_one_time_amount.setText(sellInvestmentBean.getAMOUNT());
            }
        }
    }

    /**
     * Sends the scheme, folio, AMC code and client code under the AuthTransaction tag. In
     * onSuccessResponse the reply decides whether confirm is shown and which warnings appear. It
     * is sent from init and again after a successful account update.
     */
    private void AuthenticateTransactionApi() {
        try {
            JSONObject object = new JSONObject();
            object.put("SchemeCode", this.investments.getRTASchemeCode());
            object.put("FolioNo", this.investments.getFolioNo());
            object.put("AMCCode", this.investments.getaMCCode());
            object.put("clientcode", EditProfileManager.getClientCreationBean().getClientMasterMFD().getCLIENTCODE());
            this.api = Api.AuthTransaction;
            executeJsonObjectRequest_Encrypt(1, ServerUrl.of("https://api.fundapp.example/api/AuthenticateTransaction"), object.toString(), SellInvestmentActivity.class.getSimpleName(), "AuthenticateTransaction");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the bank details registered for the folio as request 10042. It is skipped when
     * offline or when the folio is null or empty. The folio and token go as call arguments; the
     * JSON object is only handed to apiRequest alongside the call.
     */
    private void apiForGetInitialBankDetailsAsPerFolio() {
        if (!Common.isNetworkAvailable(this)) {
            return;
        }
        try {
            // A null or empty folio sends nothing, and the bank block stays hidden.
            if (this.investments.getFolioNo() != null && !this.investments.getFolioNo().isEmpty()) {
                JSONObject json = new JSONObject();
                try {
                    json.put("Foliono", this.investments.getFolioNo());
                    json.put("token", SharedPrefrenceDataMethods.getToken(this));
                    new ApiClient().apiRequest(ApiClient.getClient().GetInitialBankDetailsAsPerFolio(this.investments.getFolioNo(), SharedPrefrenceDataMethods.getToken(this)), this, 10042, this.mActivity, SellInvestmentActivity.class.getSimpleName(), json, "init()");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Routes ApiClient replies by request id: 10042 is bank details, 10097 is capital gain, and 1
     * and 2 are the call-log saves.
     */
    @Override
    public void onResponse(Response<ResponseBody> response, int requestId, Activity activity) {
        // Replies that belong to another activity only close the shared dialog.
        if (activity != this.mActivity) {
            Common.dismisDialog();
            return;
        }
        // The dialog is closed before parsing, so a parse failure cannot leave it open.
        if (requestId == 10042) {
            Common.dismisDialog();
            getInitialBankDetailsAsPerFolioResponse(response);
        } else if (requestId == 10097) {
            // The body is read and parsed inside the try, so a parse error is only printed and the
            // dialog is closed again.
            try {
                String json = response.body().string();
                // The capital-gain request opened the progress dialog; its reply closes it.
                Common.dismisDialog();
                JSONObject object = new JSONObject(json);
                Gson gson = new Gson();
                JSONObject jsonObject = object.getJSONObject("response");
                int statusCode = jsonObject.getInt("status_code");
                if (statusCode == 200) {
                    // Each entry is matched by its label text: one containing Short fills the
                    // short-term row and one containing Long fills the long-term row. A null,
                    // empty or null-text amount shows as 0. For example, 123456.5 shows after the
                    // rupee label as 1,23,456.5.
                    CapitalGainFirSsellModel capitalGainFirSsellModel = (CapitalGainFirSsellModel) gson.fromJson(object.getJSONObject("ObjectResponse").toString(), CapitalGainFirSsellModel.class);
                    this.disclaimer = capitalGainFirSsellModel.getDisclaimer().getDisclaimer();
                    // Only a 200 status fills the rows; any other status leaves them as laid out.
                    for (int i = 0; i < capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().size(); i++) {
                        if (capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getLable() != null) {
                            if (capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getLable().contains("Short")) {
                                this.tvShortTerm.setText(capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getLable());
                                this.shortTermNote = capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getNote();
                                String shortTermAmount = capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getAmount();
                                if (shortTermAmount != null && !shortTermAmount.equalsIgnoreCase("null") && !shortTermAmount.equals("")) {
                                    this.tvShortTermText.setText(getResources().getString(R.string.rs) + " " + this.numberFormat.format(new BigDecimal(shortTermAmount)));
                                } else {
                                    this.tvShortTermText.setText(getResources().getString(R.string.rs) + " 0");
                                }
                            } else if (capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getLable().contains("Long")) {
                                this.tvLongTerm.setText(capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getLable());
                                this.longTermNote = capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getNote();
                                String longTermAmount = capitalGainFirSsellModel.getCapitalGainForSellInvestmentList().get(i).getAmount();
                                if (longTermAmount != null && !longTermAmount.equalsIgnoreCase("null") && !longTermAmount.equals("")) {
                                    this.tvLongTermText.setText(getResources().getString(R.string.rs) + " " + this.numberFormat.format(new BigDecimal(longTermAmount)));
                                } else {
                                    this.tvLongTermText.setText(getResources().getString(R.string.rs) + " 0");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Common.dismisDialog();
            }
        } else if (requestId == 1 || requestId == 2) {
            try {
                String callLogReplyText = response.body().string();
                JSONObject callLogReply = new JSONObject(callLogReplyText);
                Utils.showLog("jsonObject", " que-->" + callLogReply);
                String responseObject = callLogReply.getString("response");
                String objectResponse = callLogReply.getString("ObjectResponse");
                JSONObject objectResponseJson = new JSONObject(objectResponse);
                JSONObject responseJson = new JSONObject(responseObject);
                int callLogStatusCode = responseJson.getInt("status_code");
                if (callLogStatusCode == 200) {
                    Utils.showDialogNavigateToDashboard(objectResponseJson.getString("Result"), this.mActivity);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Shows the bank and contact block only for a 200 status with an object. Each value is
     * prefixed with a colon and a space.
     */
    private void getInitialBankDetailsAsPerFolioResponse(Response<ResponseBody> response) {
        try {
            String json = response.body().string();
            JSONObject object = new JSONObject(json);
            Gson gson = new Gson();
            GetInitialBankDetailsAsPerFolioModel model = (GetInitialBankDetailsAsPerFolioModel) gson.fromJson(object.toString(), GetInitialBankDetailsAsPerFolioModel.class);
            // A missing response part or object leaves the block hidden and raises no error.
            if (model != null && model.getResponse() != null && model.getResponse().getStatusCode().intValue() == 200 && model.getObjectResponse() != null) {
                this.layout_bank_details.setVisibility(View.VISIBLE);
                this.txt_title.setText(model.getObjectResponse().getContent());
                this.txt_bank_name.setText(": " + model.getObjectResponse().getBank_Name());
                this.txt_account_no.setText(": " + model.getObjectResponse().getBankAccountNo());
                this.txt_branch.setText(": " + model.getObjectResponse().getBank_Branch());
                this.txt_mob_no.setText(": " + model.getObjectResponse().getMobile());
                this.txt_email.setText(": " + model.getObjectResponse().getEmail());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(ErrorResponse errorResponse) {
        super.onErrorResponse(errorResponse);
    }

    /**
     * A transport failure of any ApiClient request only closes the dialog. No message is shown and
     * nothing is retried.
     */
    @Override
    public void onFailure(Throwable t, int requestId, Activity activity) {
        Common.dismisDialog();
        if (t != null) {
            t.printStackTrace();
        }
    }

    /**
     * An error reply only closes the dialog; its body is not read.
     */
    @Override
    public void onError(Response<ResponseBody> response, int requestId, Activity activity) {
        Common.dismisDialog();
    }
}
