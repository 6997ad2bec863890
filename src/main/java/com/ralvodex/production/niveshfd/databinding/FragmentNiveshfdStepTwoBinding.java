/*
 * Inflates or wraps the step-two layout and exposes one hundred of its descendants as typed final
 * fields. By lookup order they fall into personal details, nominee and guardian details, bank
 * details and payment mode, then three buttons. Both inflate overloads hand the inflated root to
 * bind, which searches for each view by id in that fixed order and calls the private constructor
 * only after all were found. Every field of an instance is therefore non-null. The first gap stops
 * binding with a NullPointerException naming its id, and a root that is not a ScrollView fails the
 * final cast.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.fragment_niveshfd_step_two, the FD profile step.
 */
public final class FragmentNiveshfdStepTwoBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the view bind was given, so binding an
   * existing hierarchy gives the caller its own object back.
   */
  private final ScrollView rootView;

  /**
   * First in lookup order, so if this heading's id is absent bind fails before searching for
   * anything else.
   */
  public final TextView tvPersonalDetails;

  /**
   * Typed LinearLayout, so the layout view under this id must be a LinearLayout or subclass, or
   * the assignment in bind throws ClassCastException; the same rule applies to every declared type
   * below.
   */
  public final LinearLayout clPersonalDetails;

  /**
   * Found by its own id and not as a child of clPersonalDetails; bind never checks how these
   * containers nest, only that each id exists somewhere under the root.
   */
  public final LinearLayout llPersonalDetail;

  /**
   * Each tl field is a TextInputLayout bound by its own id, separately from the input declared
   * after it, so the two references are independent and bind never links them.
   */
  public final TextInputLayout tlMobileNumber;

  /**
   * Holds the view found at bind time; the field is final, so if this view is later replaced in
   * the hierarchy the binding still refers to the old one.
   */
  public final TextInputEditText edtMobileNumber;

  public final TextInputLayout tlPanNumber;

  /**
   * Looked up through R.id.edtPANNumber. R.id is shared by all layouts, so if the id leaves this
   * layout but another layout still declares it, the code compiles and bind fails at runtime
   * instead.
   */
  public final TextInputEditText edtPANNumber;

  public final TextInputLayout tlDOB;

  /**
   * A TextInputEditText like the other edt inputs; bind sets no value, listener or input type on
   * it.
   */
  public final TextInputEditText edtDOB;

  public final TextInputLayout tlTitle;

  /**
   * spTitle and the other sp fields are MaterialAutoCompleteTextView; bind gives none of them an
   * adapter, so they offer only what the layout supplies until other code sets entries.
   */
  public final MaterialAutoCompleteTextView spTitle;

  public final TextInputLayout tlGender;

  /**
   * Thirteenth lookup; if bind fails here, the twelve views before it were all found.
   */
  public final MaterialAutoCompleteTextView spGender;

  public final TextInputLayout tlFirstName;

  /**
   * The first, middle and last name inputs are three fields of one type in a row; swapping two of
   * them in the constructor call would compile and silently exchange them.
   */
  public final TextInputEditText edtFirstName;

  public final TextInputLayout tlMiddleName;

  public final TextInputEditText edtMiddleName;

  public final TextInputLayout tlLastName;

  public final TextInputEditText edtLastName;

  public final TextInputLayout tlMarital;

  public final MaterialAutoCompleteTextView spMarital;

  public final TextInputLayout tlApplicantRelation;

  /**
   * Shares its type with spNomineeRelation and spGuardianRelation; the three are told apart only
   * by their ids and their positions in the constructor.
   */
  public final MaterialAutoCompleteTextView spApplicantRelation;

  public final TextInputLayout tlApplicantRelationName;

  /**
   * Bound even when the relation picker has no value; bind checks only that the view exists and
   * has the declared type, never content.
   */
  public final TextInputEditText edtApplicantRelationName;

  public final TextInputLayout tlQualification;

  public final MaterialAutoCompleteTextView spQualification;

  public final TextInputLayout tlOccupation;

  public final MaterialAutoCompleteTextView spOccupation;

  public final TextInputLayout tlIncome;

  /**
   * spIncome closes the qualification, occupation and income pickers, lookups twenty-seven,
   * twenty-nine and thirty-one.
   */
  public final MaterialAutoCompleteTextView spIncome;

  public final TextInputLayout tlEmail;

  /**
   * Presence and type are all bind checks here; whether the text is a valid email is left to other
   * code.
   */
  public final TextInputEditText edtEmail;

  public final TextInputLayout tlAddressLine1;

  /**
   * Address lines one to three are bound in sequence with identical types, so their order in the
   * constructor call must match the field order exactly.
   */
  public final TextInputEditText edtAddressLine1;

  public final TextInputLayout tlAddressLine2;

  public final TextInputEditText edtAddressLine2;

  public final TextInputLayout tlAddressLine3;

  public final TextInputEditText edtAddressLine3;

  public final TextInputLayout tlState;

  /**
   * spState and spCity are separate references; bind creates no link between them, so any
   * dependency between the two pickers must be set up elsewhere.
   */
  public final MaterialAutoCompleteTextView spState;

  public final TextInputLayout tlCity;

  public final MaterialAutoCompleteTextView spCity;

  public final TextInputLayout tlPinCode;

  /**
   * Forty-fifth lookup, the last input of the personal group.
   */
  public final TextInputEditText edtPinCode;

  /**
   * CheckBox at lookup forty-six; its checked state is whatever the layout declares when bind
   * runs, since bind does not touch it.
   */
  public final CheckBox ctTermsConditions;

  /**
   * Opens the nominee group at lookup forty-seven; a failure from here on means the whole personal
   * group was found.
   */
  public final TextView tvNomineeDetails;

  public final LinearLayout clNomineeDetails;

  /**
   * Must be present in the layout even when hidden, because lookup by id ignores visibility;
   * removing it from the layout instead of hiding it makes every bind fail.
   */
  public final LinearLayout llNomineeDetail;

  public final TextInputLayout tlNomineeTitle;

  /**
   * Nominee inputs follow the same paired TextInputLayout and input pattern as the applicant's,
   * each with its own id, so none of them can be reused for the applicant fields.
   */
  public final MaterialAutoCompleteTextView spNomineeTitle;

  public final TextInputLayout tlNomineeFirstName;

  public final TextInputEditText edtNomineeFirstName;

  public final TextInputLayout tlNomineeMiddleName;

  public final TextInputEditText edtNomineeMiddleName;

  public final TextInputLayout tlNomineeLastName;

  public final TextInputEditText edtNomineeLastName;

  public final TextInputLayout tlNomineeDOB;

  /**
   * Another TextInputEditText like edtDOB; bind attaches no date handling to either.
   */
  public final TextInputEditText edtNomineeDOB;

  public final TextInputLayout tlNomineeRelation;

  public final MaterialAutoCompleteTextView spNomineeRelation;

  public final TextInputLayout tlGuardianName;

  /**
   * Guardian fields are required at bind time like all others; bind has no notion of optional
   * views, so the guardian views must always exist even if shown only in some cases.
   */
  public final TextInputEditText edtGuardianName;

  public final TextInputLayout tlGuardianAge;

  /**
   * A TextInputEditText, so it holds text; bind does no number handling or range check on the age.
   */
  public final TextInputEditText edtGuardianAge;

  public final TextInputLayout tlGuardianRelation;

  public final MaterialAutoCompleteTextView spGuardianRelation;

  public final TextInputLayout tlGuardianAddress;

  public final TextInputEditText edtGuardianAddress;

  public final TextInputLayout tlGuardianPinCode;

  /**
   * Seventy-first lookup and the last of the nominee and guardian group.
   */
  public final TextInputEditText edtGuardianPinCode;

  /**
   * Opens the bank group at lookup seventy-two.
   */
  public final TextView tvBankDetails;

  public final LinearLayout clBankDetails;

  public final LinearLayout llBank;

  /**
   * bind sets no adapter on this RecyclerView, so it lays out no items until other code supplies
   * one.
   */
  public final RecyclerView rvClientBankList;

  /**
   * Declared as TextView, not Button, so only TextView members are reachable through this field.
   */
  public final TextView addBankDetail;

  public final TextView tvEligibleBankOption;

  public final LinearLayout llBankDetails;

  public final RadioGroup rgBank;

  /**
   * The three account-type fields are separate RadioButton references; bind does not check that
   * they sit inside rgBank.
   */
  public final RadioButton rbSAVINGBANKACCOUNT;

  public final RadioButton rbNRESAVINGBANKACCOUNT;

  public final RadioButton rbNRONRESAVINGBANKACCOUNT;

  public final TextInputLayout tlIFSC;

  /**
   * Declared as MaterialAutoCompleteTextView while the other edt inputs are TextInputEditText, so
   * the layout view under edtIFSC must be of this class.
   */
  public final MaterialAutoCompleteTextView edtIFSC;

  public final TextInputLayout tlAccountNumber;

  public final TextInputEditText edtAccountNumber;

  public final TextInputLayout tlBankName;

  public final TextInputEditText edtBankName;

  public final TextInputLayout tlBankBranchName;

  /**
   * Looked up by R.id.edtBankBranch and kept under that name beside tlBankBranchName; each
   * reference follows only its own id.
   */
  public final TextInputEditText edtBankBranch;

  public final TextView tvAcVerify;

  /**
   * Bank details checkbox at lookup ninety-two; like ctTermsConditions its state is left as the
   * layout declares it.
   */
  public final CheckBox ctBankDetails;

  /**
   * Opens the payment group at lookup ninety-three.
   */
  public final RadioGroup rgPaymentMode;

  public final RadioButton rbNetBanking;

  public final RadioButton rbCheque;

  public final CheckBox cbCancellCheque;

  /**
   * A second RecyclerView with no adapter set by bind, separate from rvClientBankList.
   */
  public final RecyclerView rvPaymentMode;

  /**
   * The three buttons are plain Button fields; bind wires no click handling to them.
   */
  public final Button btnBack;

  public final Button btnAddBank;

  /**
   * Hundredth and last lookup; reaching it means every other view was found.
   */
  public final Button btnNext;

  /**
   * Private, taking the root plus one hundred views in the same order as the fields and the
   * lookups in bind. Many adjacent parameters share a type, so the call in bind must list them in
   * exactly this order or views are silently put in the wrong fields.
   */
  private FragmentNiveshfdStepTwoBinding(ScrollView rootView, TextView tvPersonalDetails, LinearLayout clPersonalDetails, LinearLayout llPersonalDetail, TextInputLayout tlMobileNumber, TextInputEditText edtMobileNumber, TextInputLayout tlPanNumber, TextInputEditText edtPANNumber, TextInputLayout tlDOB, TextInputEditText edtDOB, TextInputLayout tlTitle, MaterialAutoCompleteTextView spTitle, TextInputLayout tlGender, MaterialAutoCompleteTextView spGender, TextInputLayout tlFirstName, TextInputEditText edtFirstName, TextInputLayout tlMiddleName, TextInputEditText edtMiddleName, TextInputLayout tlLastName, TextInputEditText edtLastName, TextInputLayout tlMarital, MaterialAutoCompleteTextView spMarital, TextInputLayout tlApplicantRelation, MaterialAutoCompleteTextView spApplicantRelation, TextInputLayout tlApplicantRelationName, TextInputEditText edtApplicantRelationName, TextInputLayout tlQualification, MaterialAutoCompleteTextView spQualification, TextInputLayout tlOccupation, MaterialAutoCompleteTextView spOccupation, TextInputLayout tlIncome, MaterialAutoCompleteTextView spIncome, TextInputLayout tlEmail, TextInputEditText edtEmail, TextInputLayout tlAddressLine1, TextInputEditText edtAddressLine1, TextInputLayout tlAddressLine2, TextInputEditText edtAddressLine2, TextInputLayout tlAddressLine3, TextInputEditText edtAddressLine3, TextInputLayout tlState, MaterialAutoCompleteTextView spState, TextInputLayout tlCity, MaterialAutoCompleteTextView spCity, TextInputLayout tlPinCode, TextInputEditText edtPinCode, CheckBox ctTermsConditions, TextView tvNomineeDetails, LinearLayout clNomineeDetails, LinearLayout llNomineeDetail, TextInputLayout tlNomineeTitle, MaterialAutoCompleteTextView spNomineeTitle, TextInputLayout tlNomineeFirstName, TextInputEditText edtNomineeFirstName, TextInputLayout tlNomineeMiddleName, TextInputEditText edtNomineeMiddleName, TextInputLayout tlNomineeLastName, TextInputEditText edtNomineeLastName, TextInputLayout tlNomineeDOB, TextInputEditText edtNomineeDOB, TextInputLayout tlNomineeRelation, MaterialAutoCompleteTextView spNomineeRelation, TextInputLayout tlGuardianName, TextInputEditText edtGuardianName, TextInputLayout tlGuardianAge, TextInputEditText edtGuardianAge, TextInputLayout tlGuardianRelation, MaterialAutoCompleteTextView spGuardianRelation, TextInputLayout tlGuardianAddress, TextInputEditText edtGuardianAddress, TextInputLayout tlGuardianPinCode, TextInputEditText edtGuardianPinCode, TextView tvBankDetails, LinearLayout clBankDetails, LinearLayout llBank, RecyclerView rvClientBankList, TextView addBankDetail, TextView tvEligibleBankOption, LinearLayout llBankDetails, RadioGroup rgBank, RadioButton rbSAVINGBANKACCOUNT, RadioButton rbNRESAVINGBANKACCOUNT, RadioButton rbNRONRESAVINGBANKACCOUNT, TextInputLayout tlIFSC, MaterialAutoCompleteTextView edtIFSC, TextInputLayout tlAccountNumber, TextInputEditText edtAccountNumber, TextInputLayout tlBankName, TextInputEditText edtBankName, TextInputLayout tlBankBranchName, TextInputEditText edtBankBranch, TextView tvAcVerify, CheckBox ctBankDetails, RadioGroup rgPaymentMode, RadioButton rbNetBanking, RadioButton rbCheque, CheckBox cbCancellCheque, RecyclerView rvPaymentMode, Button btnBack, Button btnAddBank, Button btnNext) {
    this.rootView = rootView;
    this.tvPersonalDetails = tvPersonalDetails;
    this.clPersonalDetails = clPersonalDetails;
    this.llPersonalDetail = llPersonalDetail;
    this.tlMobileNumber = tlMobileNumber;
    this.edtMobileNumber = edtMobileNumber;
    this.tlPanNumber = tlPanNumber;
    this.edtPANNumber = edtPANNumber;
    this.tlDOB = tlDOB;
    this.edtDOB = edtDOB;
    this.tlTitle = tlTitle;
    this.spTitle = spTitle;
    this.tlGender = tlGender;
    this.spGender = spGender;
    this.tlFirstName = tlFirstName;
    this.edtFirstName = edtFirstName;
    this.tlMiddleName = tlMiddleName;
    this.edtMiddleName = edtMiddleName;
    this.tlLastName = tlLastName;
    this.edtLastName = edtLastName;
    this.tlMarital = tlMarital;
    this.spMarital = spMarital;
    this.tlApplicantRelation = tlApplicantRelation;
    this.spApplicantRelation = spApplicantRelation;
    this.tlApplicantRelationName = tlApplicantRelationName;
    this.edtApplicantRelationName = edtApplicantRelationName;
    this.tlQualification = tlQualification;
    this.spQualification = spQualification;
    this.tlOccupation = tlOccupation;
    this.spOccupation = spOccupation;
    this.tlIncome = tlIncome;
    this.spIncome = spIncome;
    this.tlEmail = tlEmail;
    this.edtEmail = edtEmail;
    this.tlAddressLine1 = tlAddressLine1;
    this.edtAddressLine1 = edtAddressLine1;
    this.tlAddressLine2 = tlAddressLine2;
    this.edtAddressLine2 = edtAddressLine2;
    this.tlAddressLine3 = tlAddressLine3;
    this.edtAddressLine3 = edtAddressLine3;
    this.tlState = tlState;
    this.spState = spState;
    this.tlCity = tlCity;
    this.spCity = spCity;
    this.tlPinCode = tlPinCode;
    this.edtPinCode = edtPinCode;
    this.ctTermsConditions = ctTermsConditions;
    this.tvNomineeDetails = tvNomineeDetails;
    this.clNomineeDetails = clNomineeDetails;
    this.llNomineeDetail = llNomineeDetail;
    this.tlNomineeTitle = tlNomineeTitle;
    this.spNomineeTitle = spNomineeTitle;
    this.tlNomineeFirstName = tlNomineeFirstName;
    this.edtNomineeFirstName = edtNomineeFirstName;
    this.tlNomineeMiddleName = tlNomineeMiddleName;
    this.edtNomineeMiddleName = edtNomineeMiddleName;
    this.tlNomineeLastName = tlNomineeLastName;
    this.edtNomineeLastName = edtNomineeLastName;
    this.tlNomineeDOB = tlNomineeDOB;
    this.edtNomineeDOB = edtNomineeDOB;
    this.tlNomineeRelation = tlNomineeRelation;
    this.spNomineeRelation = spNomineeRelation;
    this.tlGuardianName = tlGuardianName;
    this.edtGuardianName = edtGuardianName;
    this.tlGuardianAge = tlGuardianAge;
    this.edtGuardianAge = edtGuardianAge;
    this.tlGuardianRelation = tlGuardianRelation;
    this.spGuardianRelation = spGuardianRelation;
    this.tlGuardianAddress = tlGuardianAddress;
    this.edtGuardianAddress = edtGuardianAddress;
    this.tlGuardianPinCode = tlGuardianPinCode;
    this.edtGuardianPinCode = edtGuardianPinCode;
    this.tvBankDetails = tvBankDetails;
    this.clBankDetails = clBankDetails;
    this.llBank = llBank;
    this.rvClientBankList = rvClientBankList;
    this.addBankDetail = addBankDetail;
    this.tvEligibleBankOption = tvEligibleBankOption;
    this.llBankDetails = llBankDetails;
    this.rgBank = rgBank;
    this.rbSAVINGBANKACCOUNT = rbSAVINGBANKACCOUNT;
    this.rbNRESAVINGBANKACCOUNT = rbNRESAVINGBANKACCOUNT;
    this.rbNRONRESAVINGBANKACCOUNT = rbNRONRESAVINGBANKACCOUNT;
    this.tlIFSC = tlIFSC;
    this.edtIFSC = edtIFSC;
    this.tlAccountNumber = tlAccountNumber;
    this.edtAccountNumber = edtAccountNumber;
    this.tlBankName = tlBankName;
    this.edtBankName = edtBankName;
    this.tlBankBranchName = tlBankBranchName;
    this.edtBankBranch = edtBankBranch;
    this.tvAcVerify = tvAcVerify;
    this.ctBankDetails = ctBankDetails;
    this.rgPaymentMode = rgPaymentMode;
    this.rbNetBanking = rbNetBanking;
    this.rbCheque = rbCheque;
    this.cbCancellCheque = cbCancellCheque;
    this.rvPaymentMode = rvPaymentMode;
    this.btnBack = btnBack;
    this.btnAddBank = btnAddBank;
    this.btnNext = btnNext;
  }

  /**
   * Returns the ScrollView given to bind, not a new or wrapped view.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a parent.
   */
  public static FragmentNiveshfdStepTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNiveshfdStepTwoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind
    // needs; attaching is then done by hand, and a true attachToParent needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_niveshfd_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs up to one hundred lookups under rootView, and each one searches the hierarchy again, so
   * the cost grows with both the field count and the layout size. id is overwritten before every
   * lookup, so on the first null it still holds the id that failed.
   */
  public static FragmentNiveshfdStepTwoBinding bind(View rootView) {
    int id;
    missingId: {
      // Personal group, lookups one to forty-six: heading, containers, paired inputs and the terms
      // checkbox.
      id = R.id.tvPersonalDetails;
      TextView tvPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetails == null) {
        break missingId;
      }
      id = R.id.clPersonalDetails;
      LinearLayout clPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalDetails == null) {
        break missingId;
      }
      id = R.id.llPersonalDetail;
      LinearLayout llPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalDetail == null) {
        break missingId;
      }
      id = R.id.tlMobileNumber;
      TextInputLayout tlMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlMobileNumber == null) {
        break missingId;
      }
      id = R.id.edtMobileNumber;
      TextInputEditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }
      id = R.id.tlPanNumber;
      TextInputLayout tlPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlPanNumber == null) {
        break missingId;
      }
      id = R.id.edtPANNumber;
      TextInputEditText edtPANNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPANNumber == null) {
        break missingId;
      }
      id = R.id.tlDOB;
      TextInputLayout tlDOB = ViewBindings.findChildViewById(rootView, id);
      if (tlDOB == null) {
        break missingId;
      }
      id = R.id.edtDOB;
      TextInputEditText edtDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtDOB == null) {
        break missingId;
      }
      id = R.id.tlTitle;
      TextInputLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }
      id = R.id.spTitle;
      MaterialAutoCompleteTextView spTitle = ViewBindings.findChildViewById(rootView, id);
      if (spTitle == null) {
        break missingId;
      }
      id = R.id.tlGender;
      TextInputLayout tlGender = ViewBindings.findChildViewById(rootView, id);
      if (tlGender == null) {
        break missingId;
      }
      id = R.id.spGender;
      MaterialAutoCompleteTextView spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }
      id = R.id.tlFirstName;
      TextInputLayout tlFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tlFirstName == null) {
        break missingId;
      }
      id = R.id.edtFirstName;
      TextInputEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }
      id = R.id.tlMiddleName;
      TextInputLayout tlMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tlMiddleName == null) {
        break missingId;
      }
      id = R.id.edtMiddleName;
      TextInputEditText edtMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtMiddleName == null) {
        break missingId;
      }
      id = R.id.tlLastName;
      TextInputLayout tlLastName = ViewBindings.findChildViewById(rootView, id);
      if (tlLastName == null) {
        break missingId;
      }
      id = R.id.edtLastName;
      TextInputEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }
      id = R.id.tlMarital;
      TextInputLayout tlMarital = ViewBindings.findChildViewById(rootView, id);
      if (tlMarital == null) {
        break missingId;
      }
      id = R.id.spMarital;
      MaterialAutoCompleteTextView spMarital = ViewBindings.findChildViewById(rootView, id);
      if (spMarital == null) {
        break missingId;
      }
      id = R.id.tlApplicantRelation;
      TextInputLayout tlApplicantRelation = ViewBindings.findChildViewById(rootView, id);
      if (tlApplicantRelation == null) {
        break missingId;
      }
      id = R.id.spApplicantRelation;
      MaterialAutoCompleteTextView spApplicantRelation = ViewBindings.findChildViewById(rootView, id);
      if (spApplicantRelation == null) {
        break missingId;
      }
      id = R.id.tlApplicantRelationName;
      TextInputLayout tlApplicantRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tlApplicantRelationName == null) {
        break missingId;
      }
      id = R.id.edtApplicantRelationName;
      TextInputEditText edtApplicantRelationName = ViewBindings.findChildViewById(rootView, id);
      if (edtApplicantRelationName == null) {
        break missingId;
      }
      id = R.id.tlQualification;
      TextInputLayout tlQualification = ViewBindings.findChildViewById(rootView, id);
      if (tlQualification == null) {
        break missingId;
      }
      id = R.id.spQualification;
      MaterialAutoCompleteTextView spQualification = ViewBindings.findChildViewById(rootView, id);
      if (spQualification == null) {
        break missingId;
      }
      id = R.id.tlOccupation;
      TextInputLayout tlOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tlOccupation == null) {
        break missingId;
      }
      id = R.id.spOccupation;
      MaterialAutoCompleteTextView spOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spOccupation == null) {
        break missingId;
      }
      id = R.id.tlIncome;
      TextInputLayout tlIncome = ViewBindings.findChildViewById(rootView, id);
      if (tlIncome == null) {
        break missingId;
      }
      id = R.id.spIncome;
      MaterialAutoCompleteTextView spIncome = ViewBindings.findChildViewById(rootView, id);
      if (spIncome == null) {
        break missingId;
      }
      id = R.id.tlEmail;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }
      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }
      id = R.id.tlAddressLine1;
      TextInputLayout tlAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tlAddressLine1 == null) {
        break missingId;
      }
      id = R.id.edtAddressLine1;
      TextInputEditText edtAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressLine1 == null) {
        break missingId;
      }
      id = R.id.tlAddressLine2;
      TextInputLayout tlAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tlAddressLine2 == null) {
        break missingId;
      }
      id = R.id.edtAddressLine2;
      TextInputEditText edtAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressLine2 == null) {
        break missingId;
      }
      id = R.id.tlAddressLine3;
      TextInputLayout tlAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tlAddressLine3 == null) {
        break missingId;
      }
      id = R.id.edtAddressLine3;
      TextInputEditText edtAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressLine3 == null) {
        break missingId;
      }
      id = R.id.tlState;
      TextInputLayout tlState = ViewBindings.findChildViewById(rootView, id);
      if (tlState == null) {
        break missingId;
      }
      id = R.id.spState;
      MaterialAutoCompleteTextView spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }
      id = R.id.tlCity;
      TextInputLayout tlCity = ViewBindings.findChildViewById(rootView, id);
      if (tlCity == null) {
        break missingId;
      }
      id = R.id.spCity;
      MaterialAutoCompleteTextView spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }
      id = R.id.tlPinCode;
      TextInputLayout tlPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tlPinCode == null) {
        break missingId;
      }
      id = R.id.edtPinCode;
      TextInputEditText edtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode == null) {
        break missingId;
      }
      id = R.id.ctTermsConditions;
      CheckBox ctTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (ctTermsConditions == null) {
        break missingId;
      }
      // Nominee and guardian group, lookups forty-seven to seventy-one; these must all exist even
      // when the section is not shown.
      id = R.id.tvNomineeDetails;
      TextView tvNomineeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeDetails == null) {
        break missingId;
      }
      id = R.id.clNomineeDetails;
      LinearLayout clNomineeDetails = ViewBindings.findChildViewById(rootView, id);
      if (clNomineeDetails == null) {
        break missingId;
      }
      id = R.id.llNomineeDetail;
      LinearLayout llNomineeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNomineeDetail == null) {
        break missingId;
      }
      id = R.id.tlNomineeTitle;
      TextInputLayout tlNomineeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlNomineeTitle == null) {
        break missingId;
      }
      id = R.id.spNomineeTitle;
      MaterialAutoCompleteTextView spNomineeTitle = ViewBindings.findChildViewById(rootView, id);
      if (spNomineeTitle == null) {
        break missingId;
      }
      id = R.id.tlNomineeFirstName;
      TextInputLayout tlNomineeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tlNomineeFirstName == null) {
        break missingId;
      }
      id = R.id.edtNomineeFirstName;
      TextInputEditText edtNomineeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtNomineeFirstName == null) {
        break missingId;
      }
      id = R.id.tlNomineeMiddleName;
      TextInputLayout tlNomineeMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tlNomineeMiddleName == null) {
        break missingId;
      }
      id = R.id.edtNomineeMiddleName;
      TextInputEditText edtNomineeMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtNomineeMiddleName == null) {
        break missingId;
      }
      id = R.id.tlNomineeLastName;
      TextInputLayout tlNomineeLastName = ViewBindings.findChildViewById(rootView, id);
      if (tlNomineeLastName == null) {
        break missingId;
      }
      id = R.id.edtNomineeLastName;
      TextInputEditText edtNomineeLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtNomineeLastName == null) {
        break missingId;
      }
      id = R.id.tlNomineeDOB;
      TextInputLayout tlNomineeDOB = ViewBindings.findChildViewById(rootView, id);
      if (tlNomineeDOB == null) {
        break missingId;
      }
      id = R.id.edtNomineeDOB;
      TextInputEditText edtNomineeDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtNomineeDOB == null) {
        break missingId;
      }
      id = R.id.tlNomineeRelation;
      TextInputLayout tlNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (tlNomineeRelation == null) {
        break missingId;
      }
      id = R.id.spNomineeRelation;
      MaterialAutoCompleteTextView spNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (spNomineeRelation == null) {
        break missingId;
      }
      id = R.id.tlGuardianName;
      TextInputLayout tlGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tlGuardianName == null) {
        break missingId;
      }
      id = R.id.edtGuardianName;
      TextInputEditText edtGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (edtGuardianName == null) {
        break missingId;
      }
      id = R.id.tlGuardianAge;
      TextInputLayout tlGuardianAge = ViewBindings.findChildViewById(rootView, id);
      if (tlGuardianAge == null) {
        break missingId;
      }
      id = R.id.edtGuardianAge;
      TextInputEditText edtGuardianAge = ViewBindings.findChildViewById(rootView, id);
      if (edtGuardianAge == null) {
        break missingId;
      }
      id = R.id.tlGuardianRelation;
      TextInputLayout tlGuardianRelation = ViewBindings.findChildViewById(rootView, id);
      if (tlGuardianRelation == null) {
        break missingId;
      }
      id = R.id.spGuardianRelation;
      MaterialAutoCompleteTextView spGuardianRelation = ViewBindings.findChildViewById(rootView, id);
      if (spGuardianRelation == null) {
        break missingId;
      }
      id = R.id.tlGuardianAddress;
      TextInputLayout tlGuardianAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlGuardianAddress == null) {
        break missingId;
      }
      id = R.id.edtGuardianAddress;
      TextInputEditText edtGuardianAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtGuardianAddress == null) {
        break missingId;
      }
      id = R.id.tlGuardianPinCode;
      TextInputLayout tlGuardianPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tlGuardianPinCode == null) {
        break missingId;
      }
      id = R.id.edtGuardianPinCode;
      TextInputEditText edtGuardianPinCode = ViewBindings.findChildViewById(rootView, id);
      if (edtGuardianPinCode == null) {
        break missingId;
      }
      // Bank group, lookups seventy-two to ninety-two, including the client bank list and the
      // three account-type buttons.
      id = R.id.tvBankDetails;
      TextView tvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetails == null) {
        break missingId;
      }
      id = R.id.clBankDetails;
      LinearLayout clBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (clBankDetails == null) {
        break missingId;
      }
      id = R.id.llBank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }
      id = R.id.rvClientBankList;
      RecyclerView rvClientBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvClientBankList == null) {
        break missingId;
      }
      id = R.id.addBankDetail;
      TextView addBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (addBankDetail == null) {
        break missingId;
      }
      id = R.id.tvEligibleBankOption;
      TextView tvEligibleBankOption = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleBankOption == null) {
        break missingId;
      }
      id = R.id.llBankDetails;
      LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }
      id = R.id.rgBank;
      RadioGroup rgBank = ViewBindings.findChildViewById(rootView, id);
      if (rgBank == null) {
        break missingId;
      }
      id = R.id.rbSAVINGBANKACCOUNT;
      RadioButton rbSAVINGBANKACCOUNT = ViewBindings.findChildViewById(rootView, id);
      if (rbSAVINGBANKACCOUNT == null) {
        break missingId;
      }
      id = R.id.rbNRESAVINGBANKACCOUNT;
      RadioButton rbNRESAVINGBANKACCOUNT = ViewBindings.findChildViewById(rootView, id);
      if (rbNRESAVINGBANKACCOUNT == null) {
        break missingId;
      }
      id = R.id.rbNRONRESAVINGBANKACCOUNT;
      RadioButton rbNRONRESAVINGBANKACCOUNT = ViewBindings.findChildViewById(rootView, id);
      if (rbNRONRESAVINGBANKACCOUNT == null) {
        break missingId;
      }
      id = R.id.tlIFSC;
      TextInputLayout tlIFSC = ViewBindings.findChildViewById(rootView, id);
      if (tlIFSC == null) {
        break missingId;
      }
      id = R.id.edtIFSC;
      MaterialAutoCompleteTextView edtIFSC = ViewBindings.findChildViewById(rootView, id);
      if (edtIFSC == null) {
        break missingId;
      }
      id = R.id.tlAccountNumber;
      TextInputLayout tlAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlAccountNumber == null) {
        break missingId;
      }
      id = R.id.edtAccountNumber;
      TextInputEditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }
      id = R.id.tlBankName;
      TextInputLayout tlBankName = ViewBindings.findChildViewById(rootView, id);
      if (tlBankName == null) {
        break missingId;
      }
      id = R.id.edtBankName;
      TextInputEditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }
      id = R.id.tlBankBranchName;
      TextInputLayout tlBankBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tlBankBranchName == null) {
        break missingId;
      }
      id = R.id.edtBankBranch;
      TextInputEditText edtBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBankBranch == null) {
        break missingId;
      }
      id = R.id.tvAcVerify;
      TextView tvAcVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAcVerify == null) {
        break missingId;
      }
      id = R.id.ctBankDetails;
      CheckBox ctBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctBankDetails == null) {
        break missingId;
      }
      // Payment group and buttons, lookups ninety-three to one hundred.
      id = R.id.rgPaymentMode;
      RadioGroup rgPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentMode == null) {
        break missingId;
      }
      id = R.id.rbNetBanking;
      RadioButton rbNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (rbNetBanking == null) {
        break missingId;
      }
      id = R.id.rbCheque;
      RadioButton rbCheque = ViewBindings.findChildViewById(rootView, id);
      if (rbCheque == null) {
        break missingId;
      }
      id = R.id.cbCancellCheque;
      CheckBox cbCancellCheque = ViewBindings.findChildViewById(rootView, id);
      if (cbCancellCheque == null) {
        break missingId;
      }
      id = R.id.rvPaymentMode;
      RecyclerView rvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMode == null) {
        break missingId;
      }
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnAddBank;
      Button btnAddBank = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBank == null) {
        break missingId;
      }
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // Reached only when all one hundred lookups succeeded; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new FragmentNiveshfdStepTwoBinding((ScrollView) rootView, tvPersonalDetails, clPersonalDetails, llPersonalDetail, tlMobileNumber, edtMobileNumber, tlPanNumber, edtPANNumber, tlDOB, edtDOB, tlTitle, spTitle, tlGender, spGender, tlFirstName, edtFirstName, tlMiddleName, edtMiddleName, tlLastName, edtLastName, tlMarital, spMarital, tlApplicantRelation, spApplicantRelation, tlApplicantRelationName, edtApplicantRelationName, tlQualification, spQualification, tlOccupation, spOccupation, tlIncome, spIncome, tlEmail, edtEmail, tlAddressLine1, edtAddressLine1, tlAddressLine2, edtAddressLine2, tlAddressLine3, edtAddressLine3, tlState, spState, tlCity, spCity, tlPinCode, edtPinCode, ctTermsConditions, tvNomineeDetails, clNomineeDetails, llNomineeDetail, tlNomineeTitle, spNomineeTitle, tlNomineeFirstName, edtNomineeFirstName, tlNomineeMiddleName, edtNomineeMiddleName, tlNomineeLastName, edtNomineeLastName, tlNomineeDOB, edtNomineeDOB, tlNomineeRelation, spNomineeRelation, tlGuardianName, edtGuardianName, tlGuardianAge, edtGuardianAge, tlGuardianRelation, spGuardianRelation, tlGuardianAddress, edtGuardianAddress, tlGuardianPinCode, edtGuardianPinCode, tvBankDetails, clBankDetails, llBank, rvClientBankList, addBankDetail, tvEligibleBankOption, llBankDetails, rgBank, rbSAVINGBANKACCOUNT, rbNRESAVINGBANKACCOUNT, rbNRONRESAVINGBANKACCOUNT, tlIFSC, edtIFSC, tlAccountNumber, edtAccountNumber, tlBankName, edtBankName, tlBankBranchName, edtBankBranch, tvAcVerify, ctBankDetails, rgPaymentMode, rbNetBanking, rbCheque, cbCancellCheque, rvPaymentMode, btnBack, btnAddBank, btnNext);
    }
    // Example: a layout without edtIFSC stops at lookup eighty-four, after eighty-three views were
    // found, and the message ends in a name of the form package:id/edtIFSC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
