/*
 * Collects step one of account creation inside the ViewPager of AccountCreationActivity and reads
 * and writes that activity's shared beans. onViewCreated fills the tax-status spinner, starts on
 * the PAN tab and, when updating an account, pre-fills the fields. Each tax-status choice is
 * stored and pushed to the step-two fragment at pager page 1. Picking a date of birth shows or
 * hides the guardian fields and tells ageListener. nextEvent runs validationCheck, then
 * getValueFromValidation copies the fields into host().clientMasterMFD, clientCreationBean and
 * clientFatcaReportUpload, then moves the pager to page 1.
 */
package com.ralvodex.production.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AccountCreationAdapter;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.OTPEmailEditText;
import com.ralvodex.production.customview.OtpTransactionEditText;
import com.ralvodex.production.customview.ResendOTPTextview;
import com.ralvodex.production.interfaces.AgeListener;
import com.ralvodex.production.model.GetClientDetail.ClientCreationBean;
import com.ralvodex.production.model.GetClientDetail.ClientMasterMFD;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.Utils;
import com.rey.material.widget.Spinner;

import java.util.Calendar;

/**
 * Step one of account creation: the first holder's names, date of birth, contacts, PAN or PEKRN
 * and tax status. Next checks them, writes them into the host's beans and shows step two.
 */
public class StepOneAccountCreationFragment extends ValidationBaseFragment {
    /** The tax statuses offered, with their codes. */
    private static final String[] TAX_STATUS_CODES = {"01", "02", "03"};
    /**
     * Parallel to TAX_STATUS_CODES: the spinner shows name i and position i selects code i, so
     * both arrays must keep the same length and order.
     */
    private static final String[] TAX_STATUS_NAMES = {"Individual", "On behalf of minor", "HUF"};

    CustomRobotoRegularTextView edt_dob;
    CardView btn_next;
    CustomRobotoRegularEdittextLength edt_full_name, edt_first_name, edt_mid_name, edt_last_name, edt_mothers_name, edt_gaurdian_name,
            edt_gaurdian_pan_number, edt_otp, edtAaplicantTwoPanNumber, edtAaplicantTwoPekrnNumber;
    OTPEmailEditText edt_email;
    OtpTransactionEditText edt_mobile;
    ResendOTPTextview tv_resend_otp;
    CustomRobotoRegularTextView tab1Pan, tab1Pekrn, txt_kyc_status, tvDOBError, tvPANError, tvErrorMessage;
    Spinner spinner_tax_status, spinner_email_declaration, spinner_mobile_declaration;
    TextInputLayout tilPAN, tlFullName, tlEmail, tlMobile, tilGuardianName, tilGuardianPan;
    LinearLayout llEmailDeclaration, llMobileDeclaration;

    /**
     * May be null. Told whether the holder is a minor each time a date of birth is picked.
     */
    private AgeListener ageListener;
    private Unbinder unbinder;
    /**
     * True while the PAN tab is chosen. It decides which field validationCheck checks and which of
     * PAN or PEKRN getValueFromValidation keeps.
     */
    private boolean isPan = true;
    /**
     * Starts at the first code, matching the spinner's first item.
     */
    private String taxStatus = TAX_STATUS_CODES[0];
    /**
     * Last date picked, with a zero-based month, so the picker reopens on it.
     */
    private int setYear, setMonth, setDay;
    /**
     * Until a date is picked, dateOfBirthSet preselects the same day and month 25 years back.
     */
    private boolean isDateSelected = false;

    public static StepOneAccountCreationFragment getInstance(AgeListener ageListener) {
        StepOneAccountCreationFragment fragment = new StepOneAccountCreationFragment();
        // The listener is set only through this factory; a fragment created any other way has
        // none.
        fragment.ageListener = ageListener;
        return fragment;
    }

    private AccountCreationActivity host() {
        // Only valid inside AccountCreationActivity and after onAttach has set mActivity.
        return (AccountCreationActivity) mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_one_account, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // These two are looked up directly, because onDateOfBirthSet toggles their visibility.
        tilGuardianName = view.findViewById(R.id.tilGuardianName);
        tilGuardianPan = view.findViewById(R.id.tilGuardianPan);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spinner_tax_status.setAdapter(new ArrayAdapter<>(mActivity, R.layout.month_spinner_item, TAX_STATUS_NAMES));
        // The click position indexes the codes array, which is why the two arrays must stay
        // aligned.
        spinner_tax_status.setOnItemSelectedListener((parent, v, position, id) -> onTaxStatusSelected(TAX_STATUS_CODES[position]));
        // Pushes the current code to step two as soon as the view exists, without waiting for a
        // selection.
        onTaxStatusSelected(taxStatus);
        // Starts on the PAN tab, consistent with isPan's initial value of true.
        AccountCreationActivity.setTabHighLight(mActivity, tab1Pan, tab1Pekrn, edtAaplicantTwoPanNumber, edtAaplicantTwoPekrnNumber, true);
        // Pre-fills only when updating an existing account whose bean is already loaded; a new
        // account starts blank.
        if (host().getActionType() == AccountCreationActivity.AccountActionType.ACCOUNT_UPDATION && host().clientCreationBean != null) {
            setAccountUpdationData(host().clientCreationBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after super, so nothing refers to the destroyed view hierarchy.
        unbinder.unbind();
    }

    private void setAccountUpdationData(ClientCreationBean bean) {
        ClientMasterMFD master = bean.getClientMasterMFD();
        if (master == null) {
            return;
        }
        edt_full_name.setText(master.getCLIENTAPPNAME1());
        edt_dob.setText(master.getCLIENTDOB());
        edt_email.setText(master.getCLIENTEMAIL());
        edt_mobile.setText(master.getCLIENTMOBILE());
        // Opens the PEKRN tab only when a PEKRN is present and the PAN is empty. If both are
        // present, the PAN tab and the PAN win.
        if (!TextUtils.isEmpty(master.getClientPekrn1()) && TextUtils.isEmpty(master.getCLIENTPAN1())) {
            // Calling onViewClicked with the PEKRN tab sets isPan to false and highlights that
            // tab, exactly as a tap would.
            onViewClicked(tab1Pekrn);
            edtAaplicantTwoPekrnNumber.setText(master.getClientPekrn1());
        } else {
            edtAaplicantTwoPanNumber.setText(master.getCLIENTPAN1());
        }
        // An unknown or null tax status matches nothing and leaves the current selection. The
        // codes are distinct, so at most one index matches.
        for (int i = 0; i < TAX_STATUS_CODES.length; i++) {
            if (TAX_STATUS_CODES[i].equals(master.getCLIENTTAXSTATUS())) {
                spinner_tax_status.setSelection(i);
                // Called directly, so taxStatus and step two follow the pre-filled value whether
                // or not setSelection fires the listener.
                onTaxStatusSelected(TAX_STATUS_CODES[i]);
            }
        }
        // a client already registered keeps the PAN and name it was registered with
        if (!"0".equals(master.getCLIENTCODE())) {
            // A null CLIENTCODE also disables both fields, because only the exact string "0" keeps
            // them editable.
            edt_full_name.setEnabled(false);
            edtAaplicantTwoPanNumber.setEnabled(false);
        }
    }

    private void onTaxStatusSelected(String code) {
        // Stored even when step two does not exist yet. Step two only gets the code once it is
        // registered.
        taxStatus = code;
        SteptwoAccountCreationFragment stepTwo = stepTwo();
        if (stepTwo != null) {
            stepTwo.setHufTaxStatusData(code);
        }
    }

    private SteptwoAccountCreationFragment stepTwo() {
        // Returns null before the pager or its adapter is set up, so callers must handle a missing
        // step two.
        if (host().view_pager == null || host().view_pager.getAdapter() == null) {
            return null;
        }
        // Page 1 of the adapter must be a SteptwoAccountCreationFragment, or this cast fails.
        return (SteptwoAccountCreationFragment) ((AccountCreationAdapter) host().view_pager.getAdapter()).getRegisteredFragment(1);
    }

    /** Opens the date picker for the date of birth (the last 100 years). */
    public void dateOfBirthSet() {
        // Hides the keyboard first so it does not cover the picker.
        Utility.keyboardhide(mActivity);
        Calendar calendar = Calendar.getInstance();
        // The allowed range runs from 100 years before today up to today. Calendar.MONTH is
        // zero-based and passed through unchanged, like the preselected month.
        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!isDateSelected) {
            // With no earlier pick, the picker opens on today's day and month, 25 years back.
            setYear = calendar.get(Calendar.YEAR) - 25;
            setMonth = calendar.get(Calendar.MONTH);
            setDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        CalendarDatePickerDialogFragment picker = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> onDateOfBirthSet(year, monthOfYear, dayOfMonth))
                .setPreselectedDate(setYear, setMonth, setDay)
                .setDateRange(minDate, maxDate)
                .setDoneText("Okay")
                .setCancelText("Cancel");
        picker.show(mActivity.getSupportFragmentManager(), "datepicker");
        picker.setThemeCustom(R.style.MyCustomBetterPickerTheme);
    }

    /**
     * Records the pick so the next dateOfBirthSet reopens on it.
     */
    void onDateOfBirthSet(int year, int monthOfYear, int dayOfMonth) {
        isDateSelected = true;
        setYear = year;
        setMonth = monthOfYear;
        setDay = dayOfMonth;
        // Writes the date as dd/MM/yyyy, adding 1 to the zero-based month. monthOfYear 0 with
        // dayOfMonth 5 gives "05/01/" followed by the four-digit year.
        edt_dob.setText(String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year));
        tvDOBError.setVisibility(View.GONE);
        // Re-reads the text just written, so the minor check always uses the same dd/MM/yyyy
        // parsing as validationCheck.
        boolean isMinor = getBirthDateCheck();
        // Guardian fields are shown only for a minor and hidden again when a later pick is an
        // adult's.
        tilGuardianName.setVisibility(isMinor ? View.VISIBLE : View.GONE);
        tilGuardianPan.setVisibility(isMinor ? View.VISIBLE : View.GONE);
        if (ageListener != null) {
            ageListener.onAgeChanged(isMinor);
        }
    }

    /** Whether the date of birth entered is a minor's. */
    public boolean getBirthDateCheck() {
        // Expects dd/MM/yyyy. Empty text, or any text that does not split into three parts, counts
        // as not a minor.
        String[] parts = edt_dob.getText().toString().split("/");
        if (parts.length != 3) {
            return false;
        }
        // Converts back to year, zero-based month, day. Each part must be numeric, or parseInt
        // throws NumberFormatException.
        return Utils.onDateSetCheck(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[0]));
    }

    /** The PAN and PEKRN tabs of the first holder. */
    public void onViewClicked(View view) {
        // Any view whose id is not tab_1_pan selects PEKRN.
        isPan = view.getId() == R.id.tab_1_pan;
        if (isPan) {
            AccountCreationActivity.setTabHighLight(mActivity, tab1Pan, tab1Pekrn, edtAaplicantTwoPanNumber, edtAaplicantTwoPekrnNumber, true);
        } else {
            // The two tab views swap places in the call, and the last argument follows isPan.
            AccountCreationActivity.setTabHighLight(mActivity, tab1Pekrn, tab1Pan, edtAaplicantTwoPanNumber, edtAaplicantTwoPekrnNumber, false);
        }
    }

    public void nextEvent() {
        Utility.keyboardhide(mActivity);
        // Advances only when every check passes. validationCheck shows its own error, so nothing
        // more is needed on failure.
        if (validationCheck()) {
            getValueFromValidation();
            // Page 1 is step two, the same page stepTwo() reads.
            host().view_pager.setCurrentItem(1);
        }
    }

    /**
     * Shows the message inline and in a dialog. It always returns false so checks can end with
     * return fail(...).
     */
    private boolean fail(String message) {
        tvErrorMessage.setText(message);
        tvErrorMessage.setVisibility(View.VISIBLE);
        Utility.showDialogValidation(mActivity, message);
        return false;
    }

    @Override
    public boolean validationCheck() {
        // Hides the last error first. The checks then run in order (name, date of birth, e-mail,
        // mobile, PAN or PEKRN, guardian) and stop at the first failure.
        tvErrorMessage.setVisibility(View.GONE);
        if (TextUtils.isEmpty(edt_full_name.getText().toString().trim())) {
            return fail(getString(R.string.enter_full_name));
        }
        // Checks only that a date is present. tvDOBError is hidden again only when a date is
        // picked.
        if (TextUtils.isEmpty(edt_dob.getText().toString())) {
            tvDOBError.setVisibility(View.VISIBLE);
            return fail(getString(R.string.edt_dob_error));
        }
        if (!Utility.isValidEmail(edt_email.getText().toString().trim(), mActivity)) {
            return fail(getString(R.string.enter_valid_email));
        }
        if (!Common.INSTANCE.isIndianMobileNumber(edt_mobile.getText().toString().trim())) {
            return fail(getString(R.string.enter_valid_mobile));
        }
        // Upper-cased before checking, so a PAN typed in lower case passes and is saved in upper
        // case.
        if (isPan && !Utility.isValidPanCardNo(edtAaplicantTwoPanNumber.getText().toString().trim().toUpperCase())) {
            tvPANError.setVisibility(View.VISIBLE);
            return fail(getString(R.string.invalidPAN));
        }
        // A PEKRN is only required to be non-empty; its format is not checked.
        if (!isPan && TextUtils.isEmpty(edtAaplicantTwoPekrnNumber.getText().toString().trim())) {
            tvPANError.setVisibility(View.VISIBLE);
            return fail(getString(R.string.enter_pekrn));
        }
        // Reached only when the chosen ID passed, so the ID error is cleared here.
        tvPANError.setVisibility(View.GONE);
        // Guardian name and PAN are required only for a minor, judged from the date text, so a
        // pre-filled date counts too.
        if (getBirthDateCheck()) {
            if (TextUtils.isEmpty(edt_gaurdian_name.getText().toString().trim())) {
                return fail(getString(R.string.invalidGuardianName));
            }
            if (!Utility.isValidPanCardNo(edt_gaurdian_pan_number.getText().toString().trim().toUpperCase())) {
                return fail(getString(R.string.invalidGuardianPAN));
            }
        }
        return true;
    }

    @Override
    public void getValueFromValidation() {
        // Writes into the host's shared bean. It runs only after validationCheck has passed,
        // through nextEvent.
        ClientMasterMFD master = host().clientMasterMFD;
        String name = edt_full_name.getText().toString().trim();
        String mobile = edt_mobile.getText().toString().trim();
        master.setCLIENTAPPNAME1(name);
        master.setCLIENTDOB(edt_dob.getText().toString());
        master.setCLIENTEMAIL(edt_email.getText().toString().trim());
        master.setCLIENTMOBILE(mobile);
        master.setCLIENTTAXSTATUS(taxStatus);
        // Keeps only the ID of the chosen tab and blanks the other, so text left in the hidden
        // field is never saved.
        master.setCLIENTPAN1(isPan ? edtAaplicantTwoPanNumber.getText().toString().trim().toUpperCase() : "");
        master.setClientPekrn1(isPan ? "" : edtAaplicantTwoPekrnNumber.getText().toString().trim());
        host().clientCreationBean.setMobile(mobile);
        // The FATCA upload gets the same name and date text. Its PAN and PEKRN are read back from
        // master, so they always match what was saved above.
        host().clientFatcaReportUpload.setINVNAME(name);
        host().clientFatcaReportUpload.setDOB(edt_dob.getText().toString());
        host().clientFatcaReportUpload.setPANRP(master.getCLIENTPAN1());
        host().clientFatcaReportUpload.setPEKRN(master.getClientPekrn1());
    }
}
