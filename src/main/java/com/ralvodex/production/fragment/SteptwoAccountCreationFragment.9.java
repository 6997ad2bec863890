package com.ralvodex.production.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.activity.AccountCreationActivity;
import com.ralvodex.production.adapter.AddressTypeAdapter;
import com.ralvodex.production.codeTrooper.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.ralvodex.production.codeTrooper.betterpickers.calendardatepicker.MonthAdapter;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.CustomRobotoThinTextView;
import com.ralvodex.production.interfaces.ApiCallback;
import com.ralvodex.production.interfaces.CheckApplicantStatus;
import com.ralvodex.production.model.AddressTypeModel;
import com.ralvodex.production.util.Utils;
import com.ralvodex.production.util.raymaterial.Spinner;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Second page of the account-creation pager. It shows or hides the joint applicant and nominee
 * sections and collects dates of birth from three pickers.
 */
public class SteptwoAccountCreationFragment extends ValidationBaseFragment implements ApiCallback {
    @BindView
    public LinearLayout layout_applicant_3;

    @BindView
    LinearLayout layout_minor_info;

    @BindView
    public LinearLayout layout_applicant_2;

    @BindView
    LinearLayout ll_nominee;

    @BindView
    CustomRobotoRegularTextView edt_minor_dob;

    @BindView
    CustomRobotoRegularTextView edt_dob_applicant2;

    @BindView
    CustomRobotoRegularTextView edt_dob_applicant3;

    @BindView
    CustomRobotoThinTextView tv_nominee_title;

    @BindView
    TextInputLayout tlNomineeName;

    @BindView
    TextInputLayout tlNomineeRelationship;

    @BindView
    LinearLayout ll_i_am_appllicant2;

    @BindView
    LinearLayout ll_i_am_appllicant3;

    @BindView
    CheckBox checkbox_minor;

    @BindView
    Spinner spinner_add_type_applicant3;

    @BindView
    CustomRobotoRegularTextView tvDOBError2;
    @BindView
    CustomRobotoRegularTextView tvDOBError3;

    /**
     * This is compared case-insensitively in checkMinor. A null value is treated the same as "03".
     */
    String tax_status = "";

    private boolean checkApplicant2status = false;
    private boolean checkApplicant3status = false;
    private boolean isDateSelected = false;
    private boolean isDateSelected_applicant3 = false;
    /**
     * This starts as true, before any minor date has been picked. It is overwritten by
     * onDateSetCheck on each selection.
     */
    private boolean isMinorCheck = true;
    private int setYear = 0;
    private int setMonth = 0;
    private int setDay = 0;
    private int setYear_applicant3 = 0;
    private int setMonth_applicant3 = 0;
    private int setDay_applicant3 = 0;
    /**
     * These flags start as true and are cleared only when a date is picked while the matching
     * error text is visible.
     */
    private boolean isDOBError2 = true;
    private boolean isDOBError3 = true;
    private Calendar calendar;
    private CheckApplicantStatus checkApplicantStatus;

    private ArrayList<AddressTypeModel> addressTypeList3;
    private AddressTypeAdapter addressTypeAdapter;
    private String add_type_app3 = "";

    @OnClick
    public void addAccount() {

        if (layout_applicant_2 != null) {
            checkApplicant2status = true;
            if (layout_applicant_2.getVisibility() == View.GONE) {
                layout_applicant_2.setVisibility(View.VISIBLE);
            }

            if (ll_i_am_appllicant2.getVisibility() == View.GONE) {
                ll_i_am_appllicant2.setVisibility(View.VISIBLE);
            }

            // checkApplicantStatus must be set before the first tap, because it is dereferenced
            // without a null check.
            checkApplicantStatus.onStatusChangeApplicant2(true);
        }

        // This runs after the block above. When layout_applicant_2 was GONE, it has just been made
        // VISIBLE, so the same call also reveals applicant 3. Applicant 3 stays hidden only if
        // layout_applicant_2 is INVISIBLE, and a null layout_applicant_2 throws here.
        if (layout_applicant_3 != null) {
            if (layout_applicant_2.getVisibility() == View.VISIBLE) {
                checkApplicant3status = true;
                layout_applicant_3.setVisibility(View.VISIBLE);
                ll_i_am_appllicant3.setVisibility(View.VISIBLE);

                checkApplicantStatus.onStatusChangeApplicant3(true);

                // Each call builds a new adapter and replaces the item listener, so repeated taps
                // do not stack listeners.
                addressTypeAdapter = new AddressTypeAdapter(mActivity, addressTypeList3);
                spinner_add_type_applicant3.setAdapter(addressTypeAdapter);

                // The list must be non-null and hold at least one entry. An empty list throws
                // IndexOutOfBoundsException here after the applicant 3 section is already visible.
                add_type_app3 = addressTypeList3.get(0).getType();

                spinner_add_type_applicant3.setOnItemSelectedListener((parent, view, position, id) -> {
                    onApplicant3AddressTypeSelected(parent, view, position, id);
                });
            }
        }
    }

    @OnClick
    public void backEvent() {

        // mActivity must be an AccountCreationActivity, or the cast throws ClassCastException.
        // Page 0 is the first step.
        if (((AccountCreationActivity) mActivity).view_pager != null) {
            ((AccountCreationActivity) mActivity).view_pager.setCurrentItem(0);
        }
    }

    public void checkMinor(boolean isChecked) {

        // A null or "03" tax status (case-insensitive) hides every nominee and minor view whatever
        // isChecked is. ll_nominee must be bound, since only it lacks a null check.
        if (tax_status == null || tax_status.equalsIgnoreCase("03")) {
            ll_nominee.setVisibility(View.GONE);

            if (tv_nominee_title != null) {
                tv_nominee_title.setVisibility(View.GONE);
            }

            if (tlNomineeName != null) {
                tlNomineeName.setVisibility(View.GONE);
            }

            if (tlNomineeRelationship != null) {
                tlNomineeRelationship.setVisibility(View.GONE);
            }

            if (checkbox_minor != null) {
                checkbox_minor.setVisibility(View.GONE);
            }

            if (layout_minor_info != null) {
                layout_minor_info.setVisibility(View.GONE);
            }

        } else {
            if (isChecked) {
                ll_nominee.setVisibility(View.GONE);


                if (tv_nominee_title != null) {
                    tv_nominee_title.setVisibility(View.GONE);
                }

                if (tlNomineeName != null) {
                    tlNomineeName.setVisibility(View.GONE);
                }

                if (tlNomineeRelationship != null) {
                    tlNomineeRelationship.setVisibility(View.GONE);
                }

                if (checkbox_minor != null) {
                    checkbox_minor.setVisibility(View.GONE);
                }
                if (layout_minor_info != null) {
                    layout_minor_info.setVisibility(View.GONE);
                }

            } else {
                // Unchecked restores the nominee fields and the minor checkbox, but leaves
                // layout_minor_info in whatever state it was in.
                ll_nominee.setVisibility(View.VISIBLE);
                if (tv_nominee_title != null) {
                    tv_nominee_title.setVisibility(View.VISIBLE);
                }
                if (tlNomineeName != null) {
                    tlNomineeName.setVisibility(View.VISIBLE);
                }
                if (tlNomineeRelationship != null) {
                    tlNomineeRelationship.setVisibility(View.VISIBLE);
                }
                if (checkbox_minor != null) {
                    // This resets the checkbox's selected state each time the nominee block is
                    // shown again.
                    checkbox_minor.setSelected(false);
                    checkbox_minor.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Date of birth set
     */
    @OnClick
    public void dateOfBirthSet() {
        calendar = Calendar.getInstance();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must exist in the activity's hierarchy, or findViewById returns null and
        // getWindowToken throws.
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_minor_dob).getWindowToken(), 0);

        // The range runs from exactly 100 years ago to today. For example, if today is 15 Mar of
        // year Y, the picker allows 15 Mar Y-100 through 15 Mar Y.
        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Until a date has been picked, the picker opens 25 years back on today's month and day.
        // Calendar.MONTH is zero-based, so the log shows 2 for March.
        if (!isDateSelected) {
            setYear = calendar.get(Calendar.YEAR) - 25;
            setMonth = calendar.get(Calendar.MONTH);
            setDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Utils.showLog("calenderInitDate", setDay + "/" + setMonth + "/" + setYear, "", "");
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment().setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                String strDayOfMonth;
                String strMonthOfYear;
                isDateSelected = true;
                if (dayOfMonth < 10) {
                    strDayOfMonth = "0" + dayOfMonth;
                } else {
                    strDayOfMonth = dayOfMonth + "";
                }

                // monthOfYear is zero-based. Adding 1 and padding gives two-digit fields, so day 5
                // with monthOfYear 2 displays as "05/03/Y".
                if (monthOfYear + 1 < 10) {
                    strMonthOfYear = "0" + (monthOfYear + 1);
                } else {
                    strMonthOfYear = monthOfYear + 1 + "";
                }

                edt_minor_dob.setText(strDayOfMonth + "/" + strMonthOfYear + "/" + year);
                setYear = year;
                setMonth = monthOfYear;
                setDay = dayOfMonth;
                // The dialog remains the source of truth for the stored fields. The displayed text
                // may be cleared below while these values stay.
                isMinorCheck = Utils.onDateSetCheck(year, monthOfYear, dayOfMonth);
                Utils.showLog("SelectedDate_", edt_minor_dob.getText().toString() + "   isMinor:- " + isMinorCheck, "", "");

                if (isMinorCheck) {
                    //18+
                    Utils.showLog("isMinorCheck", "isMinor:- 18+: " + isMinorCheck, "", "");
                } else {
                    //18-
                    Utils.showLog("isMinorCheck", "isMinor:- 18-: " + isMinorCheck, "", "");
                    // When onDateSetCheck returns false, only the text is cleared. isDateSelected
                    // and setYear/setMonth/setDay keep the rejected date, so the next opening
                    // preselects it again.
                    edt_minor_dob.setText("");
                    edt_minor_dob.setHint("Selected person is not Minor");
                    edt_minor_dob.setHintTextColor(getResources().getColor(R.color.colorRedOne));
                }
            }
        }).setPreselectedDate(setYear, setMonth, setDay).setDateRange(minDate, maxDate).setDoneText("Okay").setCancelText("Cancel");
        // All three pickers share the "datepicker" tag. The theme is applied after show, on the
        // instance already added.
        cdp.show(mActivity.getSupportFragmentManager(), "datepicker");
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);

    }


    /**
     * DOB set for applicant2
     */
    @OnClick
    public void dateOfBirthSetApplicant2() {
        calendar = Calendar.getInstance();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_dob_applicant2).getWindowToken(), 0);

        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // This reuses isDateSelected and setYear/setMonth/setDay from the minor picker. A date
        // chosen in either picker becomes the preselected date of the other.
        if (!isDateSelected) {
            setYear = calendar.get(Calendar.YEAR) - 25;
            setMonth = calendar.get(Calendar.MONTH);
            setDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Utils.showLog("calenderInitDate", setDay + "/" + setMonth + "/" + setYear, "", "");
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment().setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                String strDayOfMonth;
                String strMonthOfYear;
                isDateSelected = true;
                if (dayOfMonth < 10) {
                    strDayOfMonth = "0" + dayOfMonth;
                } else {
                    strDayOfMonth = dayOfMonth + "";
                }

                if (monthOfYear + 1 < 10) {
                    strMonthOfYear = "0" + (monthOfYear + 1);
                } else {
                    strMonthOfYear = monthOfYear + 1 + "";
                }

                edt_dob_applicant2.setText(strDayOfMonth + "/" + strMonthOfYear + "/" + year);
                setYear = year;
                setMonth = monthOfYear;
                setDay = dayOfMonth;
                Utils.showLog("SelectedDate_", edt_dob_applicant2.getText().toString());
                // The error is cleared only when it is showing. isDOBError2 becomes false before
                // handleHeaderError runs, so the header sees the updated flag.
                if (tvDOBError2 != null && tvDOBError2.getVisibility() == View.VISIBLE) {
                    tvDOBError2.setText("");
                    tvDOBError2.setVisibility(View.GONE);
                    isDOBError2 = false;
                    handleHeaderError();
                }
            }
        }).setPreselectedDate(setYear, setMonth, setDay).setDateRange(minDate, maxDate).setDoneText("Okay").setCancelText("Cancel");
        cdp.show(mActivity.getSupportFragmentManager(), "datepicker");
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);
    }

    /**
     * DOB set for applicant3
     */
    @OnClick
    public void dateOfBirthSetApplicant3() {
        calendar = Calendar.getInstance();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.edt_dob_applicant3).getWindowToken(), 0);

        MonthAdapter.CalendarDay minDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MonthAdapter.CalendarDay maxDate = new MonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Applicant 3 keeps separate selection state, so its preselected date is independent of
        // the other two pickers.
        if (!isDateSelected_applicant3) {
            setYear_applicant3 = calendar.get(Calendar.YEAR) - 25;
            setMonth_applicant3 = calendar.get(Calendar.MONTH);
            setDay_applicant3 = calendar.get(Calendar.DAY_OF_MONTH);
        }

        Utils.showLog("calenderInitDate", setDay_applicant3 + "/" + setMonth_applicant3 + "/" + setYear_applicant3);
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment().setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                String strDayOfMonth;
                String strMonthOfYear;
                isDateSelected_applicant3 = true;
                if (dayOfMonth < 10) {
                    strDayOfMonth = "0" + dayOfMonth;
                } else {
                    strDayOfMonth = dayOfMonth + "";
                }

                if (monthOfYear + 1 < 10) {
                    strMonthOfYear = "0" + (monthOfYear + 1);
                } else {
                    strMonthOfYear = monthOfYear + 1 + "";
                }

                edt_dob_applicant3.setText(strDayOfMonth + "/" + strMonthOfYear + "/" + year);
                setYear_applicant3 = year;
                setMonth_applicant3 = monthOfYear;
                setDay_applicant3 = dayOfMonth;
                Utils.showLog("SelectedDate_", edt_dob_applicant3.getText().toString());
                // This does the same for applicant 3, using its own flag and date fields.
                if (tvDOBError3 != null && tvDOBError3.getVisibility() == View.VISIBLE) {
                    tvDOBError3.setText("");
                    tvDOBError3.setVisibility(View.GONE);
                    isDOBError3 = false;
                    handleHeaderError();
                }
            }
        }).setPreselectedDate(setYear_applicant3, setMonth_applicant3, setDay_applicant3).setDateRange(minDate, maxDate).setDoneText("Okay").setCancelText("Cancel");
        cdp.show(mActivity.getSupportFragmentManager(), "datepicker");
        cdp.setThemeCustom(R.style.MyCustomBetterPickerTheme);
    }
}
