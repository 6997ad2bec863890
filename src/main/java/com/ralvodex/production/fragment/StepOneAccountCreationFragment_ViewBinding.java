/*
 * Butter Knife binding for StepOneAccountCreationFragment. Utils here is
 * butterknife.internal.Utils, not the app's class of the same name. The constructor finds each
 * required view in `source`, checks its type and stores it in a field of the target. It also
 * attaches debounced click listeners to four views, which forward to the target's handler methods.
 * unbind reverses all of this and may be called only once per binding.
 */
package com.ralvodex.production.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.OTPEmailEditText;
import com.ralvodex.production.customview.OtpTransactionEditText;
import com.ralvodex.production.customview.ResendOTPTextview;
import com.rey.material.widget.Spinner;

public class StepOneAccountCreationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings were cleared.
   */
  private StepOneAccountCreationFragment target;

  /**
   * This view and the other three kept below are held only so unbind can detach their click
   * listeners.
   */
  private View dobClickView;

  private View nextClickView;

  private View tab1PanClickView;

  private View tab1PekrnClickView;

  /**
   * findRequiredView throws when an id is missing from `source`. The description string names the
   * field or method in that error. castView throws when the view is not of the given class.
   */
  public StepOneAccountCreationFragment_ViewBinding(final StepOneAccountCreationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_dob, "field 'edt_dob' and method 'dateOfBirthSet'");
    target.edt_dob = Utils.castView(view, R.id.edt_dob, "field 'edt_dob'", CustomRobotoRegularTextView.class);
    dobClickView = view;
    // The debouncing listener drops further clicks on any bound view until the current one is
    // released, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateOfBirthSet();
      }
    });
    // The description mentions only the method, yet the view is also cast and stored as the
    // btn_next field.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextEvent'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CardView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextEvent();
      }
    });
    // These views take no clicks, so findRequiredViewAsType finds and casts them in one call.
    target.edt_full_name = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edt_full_name'", CustomRobotoRegularEdittextLength.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", CustomRobotoRegularEdittextLength.class);
    target.edt_mid_name = Utils.findRequiredViewAsType(source, R.id.edt_mid_name, "field 'edt_mid_name'", CustomRobotoRegularEdittextLength.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", CustomRobotoRegularEdittextLength.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", OTPEmailEditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", OtpTransactionEditText.class);
    target.edt_mothers_name = Utils.findRequiredViewAsType(source, R.id.edt_mothers_name, "field 'edt_mothers_name'", CustomRobotoRegularEdittextLength.class);
    // The layout id and the field name are spelled differently here and for the resend view below.
    // The pairing on each line is what links them.
    target.edt_gaurdian_name = Utils.findRequiredViewAsType(source, R.id.edt_guardian_name, "field 'edt_gaurdian_name'", CustomRobotoRegularEdittextLength.class);
    target.edt_gaurdian_pan_number = Utils.findRequiredViewAsType(source, R.id.edt_gaurdian_pan_number, "field 'edt_gaurdian_pan_number'", CustomRobotoRegularEdittextLength.class);
    target.edt_otp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edt_otp'", CustomRobotoRegularEdittextLength.class);
    target.tv_resend_otp = Utils.findRequiredViewAsType(source, R.id.resend_otp_tv, "field 'tv_resend_otp'", ResendOTPTextview.class);
    target.edtAaplicantTwoPanNumber = Utils.findRequiredViewAsType(source, R.id.edt_aaplicant_two_pan_number, "field 'edtAaplicantTwoPanNumber'", CustomRobotoRegularEdittextLength.class);
    target.edtAaplicantTwoPekrnNumber = Utils.findRequiredViewAsType(source, R.id.edt_aaplicant_two_pekrn_number, "field 'edtAaplicantTwoPekrnNumber'", CustomRobotoRegularEdittextLength.class);
    // tab1Pan and tab1Pekrn share onViewClicked and pass the clicked view, so the target must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tab_1_pan, "field 'tab1Pan' and method 'onViewClicked'");
    target.tab1Pan = Utils.castView(view, R.id.tab_1_pan, "field 'tab1Pan'", CustomRobotoRegularTextView.class);
    tab1PanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_kyc_status = Utils.findRequiredViewAsType(source, R.id.txt_kyc_status, "field 'txt_kyc_status'", CustomRobotoRegularTextView.class);
    target.spinner_tax_status = Utils.findRequiredViewAsType(source, R.id.spinner_tax_status, "field 'spinner_tax_status'", Spinner.class);
    target.spinner_email_declaration = Utils.findRequiredViewAsType(source, R.id.spinner_email_declaration, "field 'spinner_email_declaration'", Spinner.class);
    target.spinner_mobile_declaration = Utils.findRequiredViewAsType(source, R.id.spinner_mobile_declaration, "field 'spinner_mobile_declaration'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tab_1_pekrn, "field 'tab1Pekrn' and method 'onViewClicked'");
    target.tab1Pekrn = Utils.castView(view, R.id.tab_1_pekrn, "field 'tab1Pekrn'", CustomRobotoRegularTextView.class);
    tab1PekrnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tilPAN = Utils.findRequiredViewAsType(source, R.id.tilPAN, "field 'tilPAN'", TextInputLayout.class);
    target.tlFullName = Utils.findRequiredViewAsType(source, R.id.tlFullName, "field 'tlFullName'", TextInputLayout.class);
    target.tlEmail = Utils.findRequiredViewAsType(source, R.id.tlEmail, "field 'tlEmail'", TextInputLayout.class);
    target.tlMobile = Utils.findRequiredViewAsType(source, R.id.tlMobile, "field 'tlMobile'", TextInputLayout.class);
    target.tvDOBError = Utils.findRequiredViewAsType(source, R.id.tvDOBError, "field 'tvDOBError'", CustomRobotoRegularTextView.class);
    target.tvPANError = Utils.findRequiredViewAsType(source, R.id.tvPANError, "field 'tvPANError'", CustomRobotoRegularTextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", CustomRobotoRegularTextView.class);
    target.llEmailDeclaration = Utils.findRequiredViewAsType(source, R.id.llEmailDeclaration, "field 'llEmailDeclaration'", LinearLayout.class);
    target.llMobileDeclaration = Utils.findRequiredViewAsType(source, R.id.llMobileDeclaration, "field 'llMobileDeclaration'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StepOneAccountCreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_dob = null;
    target.btn_next = null;
    target.edt_full_name = null;
    target.edt_first_name = null;
    target.edt_mid_name = null;
    target.edt_last_name = null;
    target.edt_email = null;
    target.edt_mobile = null;
    target.edt_mothers_name = null;
    target.edt_gaurdian_name = null;
    target.edt_gaurdian_pan_number = null;
    target.edt_otp = null;
    target.tv_resend_otp = null;
    target.edtAaplicantTwoPanNumber = null;
    target.edtAaplicantTwoPekrnNumber = null;
    target.tab1Pan = null;
    target.txt_kyc_status = null;
    target.spinner_tax_status = null;
    target.spinner_email_declaration = null;
    target.spinner_mobile_declaration = null;
    target.tab1Pekrn = null;
    target.tilPAN = null;
    target.tlFullName = null;
    target.tlEmail = null;
    target.tlMobile = null;
    target.tvDOBError = null;
    target.tvPANError = null;
    target.tvErrorMessage = null;
    target.llEmailDeclaration = null;
    target.llMobileDeclaration = null;

    // The anonymous listeners capture the target, so they are removed from the views to release
    // that reference.
    dobClickView.setOnClickListener(null);
    dobClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    tab1PanClickView.setOnClickListener(null);
    tab1PanClickView = null;
    tab1PekrnClickView.setOnClickListener(null);
    tab1PekrnClickView = null;
  }
}
