/*
 * Inflates or wraps the step-one layout and exposes its deposit amount input, payout and tenure
 * pickers, rate and maturity text, senior citizen switch, tenure list, radio group and next button
 * as typed final fields. Both inflate overloads hand the inflated root to bind. bind finds each of
 * the sixteen views by id in a fixed order and calls the private constructor only when all were
 * found, so no field of an instance is null. The first missing id ends binding with a
 * NullPointerException that names it, and a root that is not a ScrollView fails the final cast.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.fragment_niveshfd_step_one, the FD investment step.
 */
public final class FragmentNiveshfdStepOneBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the view bind received, so binding an
   * existing hierarchy gives back the caller's own object.
   */
  private final ScrollView rootView;

  /**
   * tlDepositAmount is looked up first, so if its id is absent bind fails before searching for any
   * other view.
   */
  public final TextInputLayout tlDepositAmount;

  public final TextInputEditText edtAmount;

  public final TextView txtMinAmount;

  public final TextInputLayout tlInterestPayout;

  /**
   * spInterestPayout and spTenure are MaterialAutoCompleteTextView; bind gives them no adapter, so
   * they hold only what the layout supplies until other code sets entries.
   */
  public final MaterialAutoCompleteTextView spInterestPayout;

  public final TextView tvFrequency;

  public final TextView txtCumulativeNon;

  public final TextView tvROI;

  /**
   * A SwitchMaterial field; the layout view under this id must be that class or a subclass, or
   * bind throws ClassCastException at this assignment.
   */
  public final SwitchMaterial swSeniorCitizen;

  public final TextInputLayout tlInterestTenure;

  public final MaterialAutoCompleteTextView spTenure;

  /**
   * Named ORLayout as it stands and typed LinearLayout; bind only checks that the id exists, not
   * where it sits in the tree.
   */
  public final LinearLayout ORLayout;

  /**
   * bind attaches no adapter, so this list shows nothing until other code supplies one.
   */
  public final RecyclerView rvTenure;

  public final RadioGroup radioGroup;

  public final TextView tvMaturityAmount;

  /**
   * A plain Button here, while the step-four binding types its btnNext as MaterialButton; each
   * binding only requires the type it declares.
   */
  public final Button btnNext;

  /**
   * Private so only bind creates instances; arguments follow the field order, and adjacent ones
   * share types, so the call in bind must keep exactly this order.
   */
  private FragmentNiveshfdStepOneBinding(ScrollView rootView, TextInputLayout tlDepositAmount, TextInputEditText edtAmount, TextView txtMinAmount, TextInputLayout tlInterestPayout, MaterialAutoCompleteTextView spInterestPayout, TextView tvFrequency, TextView txtCumulativeNon, TextView tvROI, SwitchMaterial swSeniorCitizen, TextInputLayout tlInterestTenure, MaterialAutoCompleteTextView spTenure, LinearLayout ORLayout, RecyclerView rvTenure, RadioGroup radioGroup, TextView tvMaturityAmount, Button btnNext) {
    this.rootView = rootView;
    this.tlDepositAmount = tlDepositAmount;
    this.edtAmount = edtAmount;
    this.txtMinAmount = txtMinAmount;
    this.tlInterestPayout = tlInterestPayout;
    this.spInterestPayout = spInterestPayout;
    this.tvFrequency = tvFrequency;
    this.txtCumulativeNon = txtCumulativeNon;
    this.tvROI = tvROI;
    this.swSeniorCitizen = swSeniorCitizen;
    this.tlInterestTenure = tlInterestTenure;
    this.spTenure = spTenure;
    this.ORLayout = ORLayout;
    this.rvTenure = rvTenure;
    this.radioGroup = radioGroup;
    this.tvMaturityAmount = tvMaturityAmount;
    this.btnNext = btnNext;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a parent.
   */
  public static FragmentNiveshfdStepOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNiveshfdStepOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind
    // needs; attaching is then done by hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_niveshfd_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so on the first null the labelled break leaves id naming that
   * view; later lookups are skipped, so only the first missing view is ever reported.
   */
  public static FragmentNiveshfdStepOneBinding bind(View rootView) {
    int id;
    missingId: {
      // A view that exists but is hidden still binds, since lookup by id ignores visibility;
      // removing a view from the layout instead of hiding it makes bind fail.
      id = R.id.tlDepositAmount;
      TextInputLayout tlDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tlDepositAmount == null) {
        break missingId;
      }
      id = R.id.edtAmount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }
      id = R.id.txtMinAmount;
      TextView txtMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAmount == null) {
        break missingId;
      }
      id = R.id.tlInterestPayout;
      TextInputLayout tlInterestPayout = ViewBindings.findChildViewById(rootView, id);
      if (tlInterestPayout == null) {
        break missingId;
      }
      id = R.id.spInterestPayout;
      MaterialAutoCompleteTextView spInterestPayout = ViewBindings.findChildViewById(rootView, id);
      if (spInterestPayout == null) {
        break missingId;
      }
      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }
      id = R.id.txtCumulativeNon;
      TextView txtCumulativeNon = ViewBindings.findChildViewById(rootView, id);
      if (txtCumulativeNon == null) {
        break missingId;
      }
      id = R.id.tvROI;
      TextView tvROI = ViewBindings.findChildViewById(rootView, id);
      if (tvROI == null) {
        break missingId;
      }
      id = R.id.swSeniorCitizen;
      SwitchMaterial swSeniorCitizen = ViewBindings.findChildViewById(rootView, id);
      if (swSeniorCitizen == null) {
        break missingId;
      }
      id = R.id.tlInterestTenure;
      TextInputLayout tlInterestTenure = ViewBindings.findChildViewById(rootView, id);
      if (tlInterestTenure == null) {
        break missingId;
      }
      id = R.id.spTenure;
      MaterialAutoCompleteTextView spTenure = ViewBindings.findChildViewById(rootView, id);
      if (spTenure == null) {
        break missingId;
      }
      id = R.id.ORLayout;
      LinearLayout ORLayout = ViewBindings.findChildViewById(rootView, id);
      if (ORLayout == null) {
        break missingId;
      }
      id = R.id.rvTenure;
      RecyclerView rvTenure = ViewBindings.findChildViewById(rootView, id);
      if (rvTenure == null) {
        break missingId;
      }
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.tvMaturityAmount;
      TextView tvMaturityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityAmount == null) {
        break missingId;
      }
      id = R.id.btnNext;
      // Sixteenth and last lookup; a failure here means the fifteen views before it were all
      // found.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded; the cast needs the root to be a ScrollView.
      return new FragmentNiveshfdStepOneBinding((ScrollView) rootView, tlDepositAmount, edtAmount, txtMinAmount, tlInterestPayout, spInterestPayout, tvFrequency, txtCumulativeNon, tvROI, swSeniorCitizen, tlInterestTenure, spTenure, ORLayout, rvTenure, radioGroup, tvMaturityAmount, btnNext);
    }
    // Example: without spTenure the eleventh lookup returns null, and the message ends in a name
    // of the form package:id/spTenure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
