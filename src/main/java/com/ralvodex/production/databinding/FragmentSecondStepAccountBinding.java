/*
 * Binds the views of the fragment_second_step_account layout to typed, final fields, so callers
 * can reach each view without calling findViewById themselves. Both inflate overloads hand the
 * inflated view to bind. bind casts that view to RelativeLayout, looks up each child id in a fixed
 * order and passes the results to the private constructor. The first id that is not found stops
 * the lookups and is reported in a NullPointerException, so no instance is built with a null
 * field. An instance holds only these references, and getRoot returns the inflated root.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoLightTextView;
import com.ralvodex.production.customview.CustomRobotoRegularAutoCompleteTextview;
import com.ralvodex.production.customview.CustomRobotoRegularEdittextLength;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.CustomRobotoThinTextView;

/**
 * Implements ViewBinding, whose one method is getRoot; every other member belongs to this layout.
 * The fields are public and final, so a caller can read any view directly but cannot replace one
 * after bind.
 */
public final class FragmentSecondStepAccountBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It holds the same object as activityMain, because
     * bind passes the root both as the constructor's first argument and as activityMain.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Not a child lookup. bind gets it by casting the root view itself, so activityMain and
     * getRoot() are the same object and no id is searched for it. ViewBindings.findChildViewById
     * only searches below the root, so the root could not be found the way the other views are.
     */
    @NonNull
    public final RelativeLayout activityMain;
    /**
     * Looked up first, under R.id.btn_back. When several ids are missing, btn_back is the one
     * named in the exception. It shares the type CustomRobotoLightTextView with btnNext and
     * tvBtnDraft.
     */
    @NonNull
    public final CustomRobotoLightTextView btnBack;
    /**
     * The only CardView in this binding. It is bound from R.id.btn_back_fragment and is a
     * different view from btnBack, which is a text view with its own id.
     */
    @NonNull
    public final CardView btnBackFragment;
    /**
     * Bound from R.id.btn_next. If the layout gives this id to a view that is not a
     * CustomRobotoLightTextView, bind fails with ClassCastException rather than the missing-view
     * NullPointerException.
     */
    @NonNull
    public final CustomRobotoLightTextView btnNext;
    /**
     * checkboxFemale, checkboxMale and checkboxMinor are platform CheckBox views, each found by
     * its own id. This binding adds no listeners, so nothing here ties their checked states
     * together.
     */
    @NonNull
    public final CheckBox checkboxFemale;
    @NonNull
    public final CheckBox checkboxMale;
    /**
     * Found by checkbox_minor. layoutMinorInfo and edtMinorDob are independent lookups, and
     * nothing in this binding shows or hides them when this box changes.
     */
    @NonNull
    public final CheckBox checkboxMinor;
    /**
     * edtAddres1 to edtAddres3 come from edt_addres_1 to edt_addres_3 and share one type, as most
     * edt fields do. The compiler therefore cannot catch two of them swapped in the constructor
     * call at the end of bind, so that argument list must follow the parameter order.
     */
    @NonNull
    public final CustomRobotoRegularEdittextLength edtAddres1;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtAddres2;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtAddres3;
    /**
     * Declared and looked up before edtApplicantTwoName. If both ids are missing, the exception
     * names edt_applicant_three_name, not edt_applicant_two_name.
     */
    @NonNull
    public final CustomRobotoRegularEdittextLength edtApplicantThreeName;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtApplicantTwoName;
    /**
     * Among the edt fields, only edtCity, the three edtCityOfBirth fields, edtCountry,
     * edtPlaceCountryBirth, edtPlaceResidentialCountry and edtState are typed as
     * CustomRobotoRegularAutoCompleteTextview. The layout must inflate that class at each of their
     * ids.
     */
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtCity;
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtCityOfBirth;
    /**
     * The Applicant2 and Applicant3 fields come in parallel pairs with separate ids, for example
     * edt_city_of_birth_applicant2 and edt_city_of_birth_applicant3. Changing the id or type of
     * either member needs the same edit to its field, its constructor parameter and its lookup in
     * bind.
     */
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtCityOfBirthApplicant2;
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtCityOfBirthApplicant3;
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtCountry;
    /**
     * Despite the edt prefix, edtDobApplicant2, edtDobApplicant3 and edtMinorDob are declared as
     * CustomRobotoRegularTextView. Whatever the layout inflates at these ids must be an instance
     * of that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomRobotoRegularTextView edtDobApplicant2;
    @NonNull
    public final CustomRobotoRegularTextView edtDobApplicant3;
    /**
     * edtEmail and edtEmail1 map to edt_email and edt_email_1. The same suffix pattern pairs
     * edtMobile with edt_mobile_1 and each declaration spinner with its _1 counterpart.
     */
    @NonNull
    public final CustomRobotoRegularEdittextLength edtEmail;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtEmail1;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtGuardianName;
    @NonNull
    public final CustomRobotoRegularTextView edtMinorDob;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtMobile;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtMobile1;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtMothersNameApplicant2;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtMothersNameApplicant3;
    /**
     * Each of the four edtNominee fields holds one view. If several views share an id, bind keeps
     * the first match found while searching the root's children in order.
     */
    @NonNull
    public final CustomRobotoRegularEdittextLength edtNomineeName;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtNomineePan;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtNomineePercentage;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtNomineeRelationship;
    @NonNull
    public final CustomRobotoRegularEdittextLength edtPanNumber;
    /**
     * Bound from edt_pincode. tlPinCode is a separate TextInputLayout found by its own id, and
     * bind does not check that one contains the other.
     */
    @NonNull
    public final CustomRobotoRegularEdittextLength edtPincode;
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtPlaceCountryBirth;
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtPlaceResidentialCountry;
    @NonNull
    public final CustomRobotoRegularAutoCompleteTextview edtState;
    /**
     * layoutApplicant2, layoutApplicant3 and layoutMinorInfo use the underscore ids
     * layout_applicant_2, layout_applicant_3 and layout_minor_info. The ll fields keep ids such as
     * llAddType and llAddType_applicant2.
     */
    @NonNull
    public final LinearLayout layoutApplicant2;
    @NonNull
    public final LinearLayout layoutApplicant3;
    @NonNull
    public final LinearLayout layoutMinorInfo;
    @NonNull
    public final LinearLayout llAddType;
    @NonNull
    public final LinearLayout llAddTypeApplicant2;
    @NonNull
    public final LinearLayout llAddTypeApplicant3;
    /**
     * Held only as a reference. bind checks that the view exists, not which children it has, so
     * views added to it later have no fields here.
     */
    @NonNull
    public final LinearLayout llDynamic;
    @NonNull
    public final LinearLayout llGender;
    /**
     * The ids are spelled ll_i_am_appllicant2 and ll_i_am_appllicant3. Renaming only the field
     * leaves bind searching the old id. Renaming only the layout id makes R.id.ll_i_am_appllicant2
     * fail to compile.
     */
    @NonNull
    public final LinearLayout llIAmAppllicant2;
    @NonNull
    public final LinearLayout llIAmAppllicant3;
    /**
     * llNominee and llNomineeChild are separate lookups against the root, under ll_nominee and
     * ll_nominee_child. bind does not require one to sit inside the other.
     */
    @NonNull
    public final LinearLayout llNominee;
    @NonNull
    public final LinearLayout llNomineeChild;
    /**
     * Found under R.id.rlResidential_country. It is a RelativeLayout like the root but a different
     * view, unlike activityMain.
     */
    @NonNull
    public final RelativeLayout rlResidentialCountry;
    /**
     * A descendant of the root, not the root itself. bind casts the root to RelativeLayout, so the
     * scroll_view id has to sit somewhere inside that RelativeLayout.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Unlike the spinner* fields below, this one is the platform android.widget.Spinner, not the
     * rey material class. Changing its view type in the layout requires changing this field, the
     * constructor parameter and the lookup in bind together.
     */
    @NonNull
    public final Spinner spCity;
    /**
     * The spinner fields are all the rey material Spinner and are written with the fully qualified
     * name. The import of android.widget.Spinner for spCity already takes the short name Spinner,
     * and Java cannot import two classes under one simple name.
     */
    @NonNull
    public final com.rey.material.widget.Spinner spinnerAccountHoldingType;
    @NonNull
    public final com.rey.material.widget.Spinner spinnerAddType;
    @NonNull
    public final com.rey.material.widget.Spinner spinnerAddTypeApplicant2;
    @NonNull
    public final com.rey.material.widget.Spinner spinnerAddTypeApplicant3;
    /**
     * spinnerEmailDeclaration and spinnerEmailDeclaration1 map to spinner_email_declaration and
     * spinner_email_declaration_1. Both are required, so removing either id from the layout makes
     * bind throw.
     */
    @NonNull
    public final com.rey.material.widget.Spinner spinnerEmailDeclaration;
    @NonNull
    public final com.rey.material.widget.Spinner spinnerEmailDeclaration1;
    /**
     * spinnerIAm, spinnerIAmApplicant2 and spinnerIAmApplicant3 map to spinner_i_am,
     * spinner_i_am_applicant2 and spinner_i_am_applicant3. These spinner ids spell applicant,
     * while the ll_i_am ids spell appllicant.
     */
    @NonNull
    public final com.rey.material.widget.Spinner spinnerIAm;
    @NonNull
    public final com.rey.material.widget.Spinner spinnerIAmApplicant2;
    @NonNull
    public final com.rey.material.widget.Spinner spinnerIAmApplicant3;
    /**
     * spinnerMobileDeclaration and spinnerMobileDeclaration1 map to spinner_mobile_declaration and
     * spinner_mobile_declaration_1, following the same _1 suffix as edt_mobile_1.
     */
    @NonNull
    public final com.rey.material.widget.Spinner spinnerMobileDeclaration;
    @NonNull
    public final com.rey.material.widget.Spinner spinnerMobileDeclaration1;
    /**
     * The five tl fields are Material TextInputLayout views fetched by id like any other. bind
     * only checks that each one exists, not which edit field it holds.
     */
    @NonNull
    public final TextInputLayout tlAddress1;
    @NonNull
    public final TextInputLayout tlNomineeName;
    @NonNull
    public final TextInputLayout tlNomineePan;
    @NonNull
    public final TextInputLayout tlNomineeRelationship;
    @NonNull
    public final TextInputLayout tlPinCode;
    /**
     * Same CustomRobotoRegularTextView type as the tv error fields and the edtDob fields, so the
     * compiler cannot catch these swapped in the constructor call.
     */
    @NonNull
    public final CustomRobotoRegularTextView tvAddNewNominee;
    /**
     * Despite the tv prefix, it is a CustomRobotoLightTextView, the same type as btnBack and
     * btnNext.
     */
    @NonNull
    public final CustomRobotoLightTextView tvBtnDraft;
    /**
     * tvCOBError and tvCityOBError are separate views under separate ids, R.id.tvCOBError and
     * R.id.tvCityOBError. Both are required, so removing either one makes bind throw.
     */
    @NonNull
    public final CustomRobotoRegularTextView tvCOBError;
    @NonNull
    public final CustomRobotoRegularTextView tvCityError;
    @NonNull
    public final CustomRobotoRegularTextView tvCityOBError;
    @NonNull
    public final CustomRobotoRegularTextView tvCountryError;
    @NonNull
    public final CustomRobotoRegularTextView tvDOBError2;
    @NonNull
    public final CustomRobotoRegularTextView tvDOBError3;
    @NonNull
    public final CustomRobotoRegularTextView tvErrorMessage;
    /**
     * tvNomineeTitle and txtAddAccount are the only CustomRobotoThinTextView fields. Their ids are
     * tv_nominee_title and txt_add_Account; the field name folds the latter's capital A into camel
     * case.
     */
    @NonNull
    public final CustomRobotoThinTextView tvNomineeTitle;
    @NonNull
    public final CustomRobotoRegularTextView tvResidentialCountryError;
    @NonNull
    public final CustomRobotoRegularTextView tvStateError;
    @NonNull
    public final CustomRobotoThinTextView txtAddAccount;
    
    /**
     * Private, so bind is the only way to build an instance, and every argument that reaches here
     * has passed its null check. $rootView and activityMain are the same object, stored once
     * behind getRoot and once as a public field. Many parameters share a type, such as the
     * edtAddres and edtEmail fields, so a swapped argument still compiles and binds the wrong
     * view.
     */
    private FragmentSecondStepAccountBinding(@NonNull RelativeLayout $rootView, @NonNull RelativeLayout activityMain, @NonNull CustomRobotoLightTextView btnBack, @NonNull CardView btnBackFragment, @NonNull CustomRobotoLightTextView btnNext, @NonNull CheckBox checkboxFemale, @NonNull CheckBox checkboxMale, @NonNull CheckBox checkboxMinor, @NonNull CustomRobotoRegularEdittextLength edtAddres1, @NonNull CustomRobotoRegularEdittextLength edtAddres2, @NonNull CustomRobotoRegularEdittextLength edtAddres3, @NonNull CustomRobotoRegularEdittextLength edtApplicantThreeName, @NonNull CustomRobotoRegularEdittextLength edtApplicantTwoName, @NonNull CustomRobotoRegularAutoCompleteTextview edtCity, @NonNull CustomRobotoRegularAutoCompleteTextview edtCityOfBirth, @NonNull CustomRobotoRegularAutoCompleteTextview edtCityOfBirthApplicant2, @NonNull CustomRobotoRegularAutoCompleteTextview edtCityOfBirthApplicant3, @NonNull CustomRobotoRegularAutoCompleteTextview edtCountry, @NonNull CustomRobotoRegularTextView edtDobApplicant2, @NonNull CustomRobotoRegularTextView edtDobApplicant3, @NonNull CustomRobotoRegularEdittextLength edtEmail, @NonNull CustomRobotoRegularEdittextLength edtEmail1, @NonNull CustomRobotoRegularEdittextLength edtGuardianName, @NonNull CustomRobotoRegularTextView edtMinorDob, @NonNull CustomRobotoRegularEdittextLength edtMobile, @NonNull CustomRobotoRegularEdittextLength edtMobile1, @NonNull CustomRobotoRegularEdittextLength edtMothersNameApplicant2, @NonNull CustomRobotoRegularEdittextLength edtMothersNameApplicant3, @NonNull CustomRobotoRegularEdittextLength edtNomineeName, @NonNull CustomRobotoRegularEdittextLength edtNomineePan, @NonNull CustomRobotoRegularEdittextLength edtNomineePercentage, @NonNull CustomRobotoRegularEdittextLength edtNomineeRelationship, @NonNull CustomRobotoRegularEdittextLength edtPanNumber, @NonNull CustomRobotoRegularEdittextLength edtPincode, @NonNull CustomRobotoRegularAutoCompleteTextview edtPlaceCountryBirth, @NonNull CustomRobotoRegularAutoCompleteTextview edtPlaceResidentialCountry, @NonNull CustomRobotoRegularAutoCompleteTextview edtState, @NonNull LinearLayout layoutApplicant2, @NonNull LinearLayout layoutApplicant3, @NonNull LinearLayout layoutMinorInfo, @NonNull LinearLayout llAddType, @NonNull LinearLayout llAddTypeApplicant2, @NonNull LinearLayout llAddTypeApplicant3, @NonNull LinearLayout llDynamic, @NonNull LinearLayout llGender, @NonNull LinearLayout llIAmAppllicant2, @NonNull LinearLayout llIAmAppllicant3, @NonNull LinearLayout llNominee, @NonNull LinearLayout llNomineeChild, @NonNull RelativeLayout rlResidentialCountry, @NonNull ScrollView scrollView, @NonNull Spinner spCity, @NonNull com.rey.material.widget.Spinner spinnerAccountHoldingType, @NonNull com.rey.material.widget.Spinner spinnerAddType, @NonNull com.rey.material.widget.Spinner spinnerAddTypeApplicant2, @NonNull com.rey.material.widget.Spinner spinnerAddTypeApplicant3, @NonNull com.rey.material.widget.Spinner spinnerEmailDeclaration, @NonNull com.rey.material.widget.Spinner spinnerEmailDeclaration1, @NonNull com.rey.material.widget.Spinner spinnerIAm, @NonNull com.rey.material.widget.Spinner spinnerIAmApplicant2, @NonNull com.rey.material.widget.Spinner spinnerIAmApplicant3, @NonNull com.rey.material.widget.Spinner spinnerMobileDeclaration, @NonNull com.rey.material.widget.Spinner spinnerMobileDeclaration1, @NonNull TextInputLayout tlAddress1, @NonNull TextInputLayout tlNomineeName, @NonNull TextInputLayout tlNomineePan, @NonNull TextInputLayout tlNomineeRelationship, @NonNull TextInputLayout tlPinCode, @NonNull CustomRobotoRegularTextView tvAddNewNominee, @NonNull CustomRobotoLightTextView tvBtnDraft, @NonNull CustomRobotoRegularTextView tvCOBError, @NonNull CustomRobotoRegularTextView tvCityError, @NonNull CustomRobotoRegularTextView tvCityOBError, @NonNull CustomRobotoRegularTextView tvCountryError, @NonNull CustomRobotoRegularTextView tvDOBError2, @NonNull CustomRobotoRegularTextView tvDOBError3, @NonNull CustomRobotoRegularTextView tvErrorMessage, @NonNull CustomRobotoThinTextView tvNomineeTitle, @NonNull CustomRobotoRegularTextView tvResidentialCountryError, @NonNull CustomRobotoRegularTextView tvStateError, @NonNull CustomRobotoThinTextView txtAddAccount) {
        this.rootView = $rootView;
        this.activityMain = activityMain;
        this.btnBack = btnBack;
        this.btnBackFragment = btnBackFragment;
        this.btnNext = btnNext;
        this.checkboxFemale = checkboxFemale;
        this.checkboxMale = checkboxMale;
        this.checkboxMinor = checkboxMinor;
        this.edtAddres1 = edtAddres1;
        this.edtAddres2 = edtAddres2;
        this.edtAddres3 = edtAddres3;
        this.edtApplicantThreeName = edtApplicantThreeName;
        this.edtApplicantTwoName = edtApplicantTwoName;
        this.edtCity = edtCity;
        this.edtCityOfBirth = edtCityOfBirth;
        this.edtCityOfBirthApplicant2 = edtCityOfBirthApplicant2;
        this.edtCityOfBirthApplicant3 = edtCityOfBirthApplicant3;
        this.edtCountry = edtCountry;
        this.edtDobApplicant2 = edtDobApplicant2;
        this.edtDobApplicant3 = edtDobApplicant3;
        this.edtEmail = edtEmail;
        this.edtEmail1 = edtEmail1;
        this.edtGuardianName = edtGuardianName;
        this.edtMinorDob = edtMinorDob;
        this.edtMobile = edtMobile;
        this.edtMobile1 = edtMobile1;
        this.edtMothersNameApplicant2 = edtMothersNameApplicant2;
        this.edtMothersNameApplicant3 = edtMothersNameApplicant3;
        this.edtNomineeName = edtNomineeName;
        this.edtNomineePan = edtNomineePan;
        this.edtNomineePercentage = edtNomineePercentage;
        this.edtNomineeRelationship = edtNomineeRelationship;
        this.edtPanNumber = edtPanNumber;
        this.edtPincode = edtPincode;
        this.edtPlaceCountryBirth = edtPlaceCountryBirth;
        this.edtPlaceResidentialCountry = edtPlaceResidentialCountry;
        this.edtState = edtState;
        this.layoutApplicant2 = layoutApplicant2;
        this.layoutApplicant3 = layoutApplicant3;
        this.layoutMinorInfo = layoutMinorInfo;
        this.llAddType = llAddType;
        this.llAddTypeApplicant2 = llAddTypeApplicant2;
        this.llAddTypeApplicant3 = llAddTypeApplicant3;
        this.llDynamic = llDynamic;
        this.llGender = llGender;
        this.llIAmAppllicant2 = llIAmAppllicant2;
        this.llIAmAppllicant3 = llIAmAppllicant3;
        this.llNominee = llNominee;
        this.llNomineeChild = llNomineeChild;
        this.rlResidentialCountry = rlResidentialCountry;
        this.scrollView = scrollView;
        this.spCity = spCity;
        this.spinnerAccountHoldingType = spinnerAccountHoldingType;
        this.spinnerAddType = spinnerAddType;
        this.spinnerAddTypeApplicant2 = spinnerAddTypeApplicant2;
        this.spinnerAddTypeApplicant3 = spinnerAddTypeApplicant3;
        this.spinnerEmailDeclaration = spinnerEmailDeclaration;
        this.spinnerEmailDeclaration1 = spinnerEmailDeclaration1;
        this.spinnerIAm = spinnerIAm;
        this.spinnerIAmApplicant2 = spinnerIAmApplicant2;
        this.spinnerIAmApplicant3 = spinnerIAmApplicant3;
        this.spinnerMobileDeclaration = spinnerMobileDeclaration;
        this.spinnerMobileDeclaration1 = spinnerMobileDeclaration1;
        this.tlAddress1 = tlAddress1;
        this.tlNomineeName = tlNomineeName;
        this.tlNomineePan = tlNomineePan;
        this.tlNomineeRelationship = tlNomineeRelationship;
        this.tlPinCode = tlPinCode;
        this.tvAddNewNominee = tvAddNewNominee;
        this.tvBtnDraft = tvBtnDraft;
        this.tvCOBError = tvCOBError;
        this.tvCityError = tvCityError;
        this.tvCityOBError = tvCityOBError;
        this.tvCountryError = tvCountryError;
        this.tvDOBError2 = tvDOBError2;
        this.tvDOBError3 = tvDOBError3;
        this.tvErrorMessage = tvErrorMessage;
        this.tvNomineeTitle = tvNomineeTitle;
        this.tvResidentialCountryError = tvResidentialCountryError;
        this.tvStateError = tvStateError;
        this.txtAddAccount = txtAddAccount;
    }
    
    /**
     * The return type is narrowed to RelativeLayout, which Java allows for an override. Callers of
     * this class get RelativeLayout methods without a cast, while callers that use the ViewBinding
     * interface still see a View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent and does not attach. With a null parent, LayoutInflater builds no
     * layout parameters for the root from its layout_ attributes, so whichever container later
     * receives getRoot() supplies them.
     */
    @NonNull
    public static FragmentSecondStepAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView is
     * called on it directly.
     */
    @NonNull
    public static FragmentSecondStepAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below. Passing true would make
        // LayoutInflater.inflate return the parent instead of the new view, and bind would then
        // cast the parent and search the wrong tree. Passing parent still lets the inflater build
        // the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_second_step_account, parent, false);
        // Attaching happens before bind, so the root is already in parent when bind looks up its
        // children, whether bind then returns or throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated layout root, not parent, so both inflate overloads share one
        // set of lookups and one failure path.
        return bind(root);
    }
    
    /**
     * Also usable on a view inflated elsewhere from the same layout. rootView must be a
     * RelativeLayout with each listed id somewhere below it. Otherwise bind throws
     * ClassCastException from a cast or NullPointerException from the missing-view path.
     */
    @NonNull
    public static FragmentSecondStepAccountBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id, reported after the block.
        int id;
        // id is set before each lookup, so after a break it holds exactly the id whose lookup
        // returned null. The label missingId does not clash with the local String of the same name
        // after the block, because Java keeps labels and variables in separate namespaces.
        missingId: {
            // This cast comes before any lookup, so a root of another type fails at once with
            // ClassCastException and never reaches the missing-view message.
            RelativeLayout activityMain = (RelativeLayout) rootView;
            // Each step sets id, searches, then breaks on null. Example: if btn_back exists but
            // btn_back_fragment does not, the break runs with id equal to R.id.btn_back_fragment,
            // and every later lookup is skipped.
            id = R.id.btn_back;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view of another class at btn_back throws ClassCastException here, not
            // the NullPointerException below.
            CustomRobotoLightTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_back_fragment;
            CardView btnBackFragment = ViewBindings.findChildViewById(rootView, id);
            if (btnBackFragment == null) {
                break missingId;
            }
            id = R.id.btn_next;
            CustomRobotoLightTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.checkbox_female;
            CheckBox checkboxFemale = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFemale == null) {
                break missingId;
            }
            id = R.id.checkbox_male;
            CheckBox checkboxMale = ViewBindings.findChildViewById(rootView, id);
            if (checkboxMale == null) {
                break missingId;
            }
            id = R.id.checkbox_minor;
            CheckBox checkboxMinor = ViewBindings.findChildViewById(rootView, id);
            if (checkboxMinor == null) {
                break missingId;
            }
            id = R.id.edt_addres_1;
            CustomRobotoRegularEdittextLength edtAddres1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddres1 == null) {
                break missingId;
            }
            id = R.id.edt_addres_2;
            CustomRobotoRegularEdittextLength edtAddres2 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddres2 == null) {
                break missingId;
            }
            id = R.id.edt_addres_3;
            CustomRobotoRegularEdittextLength edtAddres3 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddres3 == null) {
                break missingId;
            }
            id = R.id.edt_applicant_three_name;
            CustomRobotoRegularEdittextLength edtApplicantThreeName = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicantThreeName == null) {
                break missingId;
            }
            id = R.id.edt_applicant_two_name;
            CustomRobotoRegularEdittextLength edtApplicantTwoName = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicantTwoName == null) {
                break missingId;
            }
            // From edt_city onward, the auto-complete fields are read as
            // CustomRobotoRegularAutoCompleteTextview; each lookup's declared type must match its
            // field's type.
            id = R.id.edt_city;
            CustomRobotoRegularAutoCompleteTextview edtCity = ViewBindings.findChildViewById(rootView, id);
            if (edtCity == null) {
                break missingId;
            }
            id = R.id.edt_city_of_birth;
            CustomRobotoRegularAutoCompleteTextview edtCityOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (edtCityOfBirth == null) {
                break missingId;
            }
            id = R.id.edt_city_of_birth_applicant2;
            CustomRobotoRegularAutoCompleteTextview edtCityOfBirthApplicant2 = ViewBindings.findChildViewById(rootView, id);
            if (edtCityOfBirthApplicant2 == null) {
                break missingId;
            }
            id = R.id.edt_city_of_birth_applicant3;
            CustomRobotoRegularAutoCompleteTextview edtCityOfBirthApplicant3 = ViewBindings.findChildViewById(rootView, id);
            if (edtCityOfBirthApplicant3 == null) {
                break missingId;
            }
            id = R.id.edt_country;
            CustomRobotoRegularAutoCompleteTextview edtCountry = ViewBindings.findChildViewById(rootView, id);
            if (edtCountry == null) {
                break missingId;
            }
            // Read as CustomRobotoRegularTextView to match its field. The lookup type and the
            // field type must change together, since the constructor takes this exact type.
            id = R.id.edt_dob_applicant2;
            CustomRobotoRegularTextView edtDobApplicant2 = ViewBindings.findChildViewById(rootView, id);
            if (edtDobApplicant2 == null) {
                break missingId;
            }
            id = R.id.edt_dob_applicant3;
            CustomRobotoRegularTextView edtDobApplicant3 = ViewBindings.findChildViewById(rootView, id);
            if (edtDobApplicant3 == null) {
                break missingId;
            }
            id = R.id.edt_email;
            CustomRobotoRegularEdittextLength edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }
            id = R.id.edt_email_1;
            CustomRobotoRegularEdittextLength edtEmail1 = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail1 == null) {
                break missingId;
            }
            id = R.id.edt_guardian_name;
            CustomRobotoRegularEdittextLength edtGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardianName == null) {
                break missingId;
            }
            id = R.id.edt_minor_dob;
            CustomRobotoRegularTextView edtMinorDob = ViewBindings.findChildViewById(rootView, id);
            if (edtMinorDob == null) {
                break missingId;
            }
            id = R.id.edt_mobile;
            CustomRobotoRegularEdittextLength edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }
            id = R.id.edt_mobile_1;
            CustomRobotoRegularEdittextLength edtMobile1 = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile1 == null) {
                break missingId;
            }
            id = R.id.edt_mothers_name_applicant2;
            CustomRobotoRegularEdittextLength edtMothersNameApplicant2 = ViewBindings.findChildViewById(rootView, id);
            if (edtMothersNameApplicant2 == null) {
                break missingId;
            }
            id = R.id.edt_mothers_name_applicant3;
            CustomRobotoRegularEdittextLength edtMothersNameApplicant3 = ViewBindings.findChildViewById(rootView, id);
            if (edtMothersNameApplicant3 == null) {
                break missingId;
            }
            id = R.id.edt_nominee_name;
            CustomRobotoRegularEdittextLength edtNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeName == null) {
                break missingId;
            }
            id = R.id.edt_nominee_pan;
            CustomRobotoRegularEdittextLength edtNomineePan = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineePan == null) {
                break missingId;
            }
            id = R.id.edt_nominee_percentage;
            CustomRobotoRegularEdittextLength edtNomineePercentage = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineePercentage == null) {
                break missingId;
            }
            id = R.id.edt_nominee_relationship;
            CustomRobotoRegularEdittextLength edtNomineeRelationship = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeRelationship == null) {
                break missingId;
            }
            id = R.id.edt_pan_number;
            CustomRobotoRegularEdittextLength edtPanNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtPanNumber == null) {
                break missingId;
            }
            id = R.id.edt_pincode;
            CustomRobotoRegularEdittextLength edtPincode = ViewBindings.findChildViewById(rootView, id);
            if (edtPincode == null) {
                break missingId;
            }
            id = R.id.edt_place_country_birth;
            CustomRobotoRegularAutoCompleteTextview edtPlaceCountryBirth = ViewBindings.findChildViewById(rootView, id);
            if (edtPlaceCountryBirth == null) {
                break missingId;
            }
            id = R.id.edt_place_residential_country;
            CustomRobotoRegularAutoCompleteTextview edtPlaceResidentialCountry = ViewBindings.findChildViewById(rootView, id);
            if (edtPlaceResidentialCountry == null) {
                break missingId;
            }
            id = R.id.edt_state;
            CustomRobotoRegularAutoCompleteTextview edtState = ViewBindings.findChildViewById(rootView, id);
            if (edtState == null) {
                break missingId;
            }
            // Container lookups check only presence. findViewById finds a view whatever its
            // visibility, so a hidden or empty container still binds.
            id = R.id.layout_applicant_2;
            LinearLayout layoutApplicant2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplicant2 == null) {
                break missingId;
            }
            id = R.id.layout_applicant_3;
            LinearLayout layoutApplicant3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplicant3 == null) {
                break missingId;
            }
            id = R.id.layout_minor_info;
            LinearLayout layoutMinorInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMinorInfo == null) {
                break missingId;
            }
            id = R.id.llAddType;
            LinearLayout llAddType = ViewBindings.findChildViewById(rootView, id);
            if (llAddType == null) {
                break missingId;
            }
            id = R.id.llAddType_applicant2;
            LinearLayout llAddTypeApplicant2 = ViewBindings.findChildViewById(rootView, id);
            if (llAddTypeApplicant2 == null) {
                break missingId;
            }
            id = R.id.llAddType_applicant3;
            LinearLayout llAddTypeApplicant3 = ViewBindings.findChildViewById(rootView, id);
            if (llAddTypeApplicant3 == null) {
                break missingId;
            }
            id = R.id.llDynamic;
            LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
            if (llDynamic == null) {
                break missingId;
            }
            id = R.id.llGender;
            LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
            if (llGender == null) {
                break missingId;
            }
            id = R.id.ll_i_am_appllicant2;
            LinearLayout llIAmAppllicant2 = ViewBindings.findChildViewById(rootView, id);
            if (llIAmAppllicant2 == null) {
                break missingId;
            }
            id = R.id.ll_i_am_appllicant3;
            LinearLayout llIAmAppllicant3 = ViewBindings.findChildViewById(rootView, id);
            if (llIAmAppllicant3 == null) {
                break missingId;
            }
            id = R.id.ll_nominee;
            LinearLayout llNominee = ViewBindings.findChildViewById(rootView, id);
            if (llNominee == null) {
                break missingId;
            }
            id = R.id.ll_nominee_child;
            LinearLayout llNomineeChild = ViewBindings.findChildViewById(rootView, id);
            if (llNomineeChild == null) {
                break missingId;
            }
            // The id rlResidential_country mixes cases. Each R.id constant keeps the layout id's
            // exact spelling, so the spelling here must match the layout.
            id = R.id.rlResidential_country;
            RelativeLayout rlResidentialCountry = ViewBindings.findChildViewById(rootView, id);
            if (rlResidentialCountry == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // Looked up as the platform Spinner. A rey material Spinner with this id would throw
            // ClassCastException, as that class extends FrameLayout, not android.widget.Spinner.
            id = R.id.spCity;
            Spinner spCity = ViewBindings.findChildViewById(rootView, id);
            if (spCity == null) {
                break missingId;
            }
            // From here on, every spinner* lookup expects the rey material Spinner class, not the
            // platform one.
            id = R.id.spinner_account_holding_type;
            com.rey.material.widget.Spinner spinnerAccountHoldingType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAccountHoldingType == null) {
                break missingId;
            }
            id = R.id.spinner_add_type;
            com.rey.material.widget.Spinner spinnerAddType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAddType == null) {
                break missingId;
            }
            id = R.id.spinner_add_type_applicant2;
            com.rey.material.widget.Spinner spinnerAddTypeApplicant2 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAddTypeApplicant2 == null) {
                break missingId;
            }
            id = R.id.spinner_add_type_applicant3;
            com.rey.material.widget.Spinner spinnerAddTypeApplicant3 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAddTypeApplicant3 == null) {
                break missingId;
            }
            id = R.id.spinner_email_declaration;
            com.rey.material.widget.Spinner spinnerEmailDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEmailDeclaration == null) {
                break missingId;
            }
            id = R.id.spinner_email_declaration_1;
            com.rey.material.widget.Spinner spinnerEmailDeclaration1 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEmailDeclaration1 == null) {
                break missingId;
            }
            id = R.id.spinner_i_am;
            com.rey.material.widget.Spinner spinnerIAm = ViewBindings.findChildViewById(rootView, id);
            if (spinnerIAm == null) {
                break missingId;
            }
            id = R.id.spinner_i_am_applicant2;
            com.rey.material.widget.Spinner spinnerIAmApplicant2 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerIAmApplicant2 == null) {
                break missingId;
            }
            id = R.id.spinner_i_am_applicant3;
            com.rey.material.widget.Spinner spinnerIAmApplicant3 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerIAmApplicant3 == null) {
                break missingId;
            }
            id = R.id.spinner_mobile_declaration;
            com.rey.material.widget.Spinner spinnerMobileDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMobileDeclaration == null) {
                break missingId;
            }
            id = R.id.spinner_mobile_declaration_1;
            com.rey.material.widget.Spinner spinnerMobileDeclaration1 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMobileDeclaration1 == null) {
                break missingId;
            }
            // TextInputLayout lookups are independent of the edit fields found earlier. Finding
            // tlAddress1 neither depends on edtAddres1 nor fetches it.
            id = R.id.tlAddress1;
            TextInputLayout tlAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tlAddress1 == null) {
                break missingId;
            }
            id = R.id.tlNomineeName;
            TextInputLayout tlNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (tlNomineeName == null) {
                break missingId;
            }
            id = R.id.tlNomineePan;
            TextInputLayout tlNomineePan = ViewBindings.findChildViewById(rootView, id);
            if (tlNomineePan == null) {
                break missingId;
            }
            id = R.id.tlNomineeRelationship;
            TextInputLayout tlNomineeRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tlNomineeRelationship == null) {
                break missingId;
            }
            id = R.id.tlPinCode;
            TextInputLayout tlPinCode = ViewBindings.findChildViewById(rootView, id);
            if (tlPinCode == null) {
                break missingId;
            }
            id = R.id.tvAddNewNominee;
            CustomRobotoRegularTextView tvAddNewNominee = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewNominee == null) {
                break missingId;
            }
            id = R.id.tvBtnDraft;
            CustomRobotoLightTextView tvBtnDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDraft == null) {
                break missingId;
            }
            id = R.id.tvCOBError;
            CustomRobotoRegularTextView tvCOBError = ViewBindings.findChildViewById(rootView, id);
            if (tvCOBError == null) {
                break missingId;
            }
            id = R.id.tvCityError;
            CustomRobotoRegularTextView tvCityError = ViewBindings.findChildViewById(rootView, id);
            if (tvCityError == null) {
                break missingId;
            }
            id = R.id.tvCityOBError;
            CustomRobotoRegularTextView tvCityOBError = ViewBindings.findChildViewById(rootView, id);
            if (tvCityOBError == null) {
                break missingId;
            }
            id = R.id.tvCountryError;
            CustomRobotoRegularTextView tvCountryError = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryError == null) {
                break missingId;
            }
            id = R.id.tvDOBError2;
            CustomRobotoRegularTextView tvDOBError2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDOBError2 == null) {
                break missingId;
            }
            id = R.id.tvDOBError3;
            CustomRobotoRegularTextView tvDOBError3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDOBError3 == null) {
                break missingId;
            }
            id = R.id.tvErrorMessage;
            CustomRobotoRegularTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }
            id = R.id.tv_nominee_title;
            CustomRobotoThinTextView tvNomineeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeTitle == null) {
                break missingId;
            }
            id = R.id.tvResidentialCountryError;
            CustomRobotoRegularTextView tvResidentialCountryError = ViewBindings.findChildViewById(rootView, id);
            if (tvResidentialCountryError == null) {
                break missingId;
            }
            id = R.id.tvStateError;
            CustomRobotoRegularTextView tvStateError = ViewBindings.findChildViewById(rootView, id);
            if (tvStateError == null) {
                break missingId;
            }
            // The last lookup. Control reaches the return only after it succeeds, so the break
            // path covers every id above.
            id = R.id.txt_add_Account;
            CustomRobotoThinTextView txtAddAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtAddAccount == null) {
                break missingId;
            }
            
            // Passes the root twice, once cast as the constructor's first argument and once as
            // activityMain, which makes getRoot() and activityMain the same object. The arguments
            // must keep the constructor's parameter order, because the compiler checks only types
            // and many neighbours share one.
            return new FragmentSecondStepAccountBinding((RelativeLayout) rootView, activityMain,
                    btnBack, btnBackFragment, btnNext, checkboxFemale, checkboxMale, checkboxMinor,
                    edtAddres1, edtAddres2, edtAddres3, edtApplicantThreeName, edtApplicantTwoName,
                    edtCity, edtCityOfBirth, edtCityOfBirthApplicant2, edtCityOfBirthApplicant3,
                    edtCountry, edtDobApplicant2, edtDobApplicant3, edtEmail, edtEmail1, edtGuardianName,
                    edtMinorDob, edtMobile, edtMobile1, edtMothersNameApplicant2, edtMothersNameApplicant3,
                    edtNomineeName, edtNomineePan, edtNomineePercentage, edtNomineeRelationship,
                    edtPanNumber, edtPincode, edtPlaceCountryBirth, edtPlaceResidentialCountry, edtState,
                    layoutApplicant2, layoutApplicant3, layoutMinorInfo, llAddType, llAddTypeApplicant2,
                    llAddTypeApplicant3, llDynamic, llGender, llIAmAppllicant2, llIAmAppllicant3,
                    llNominee, llNomineeChild, rlResidentialCountry, scrollView, spCity,
                    spinnerAccountHoldingType, spinnerAddType, spinnerAddTypeApplicant2,
                    spinnerAddTypeApplicant3, spinnerEmailDeclaration, spinnerEmailDeclaration1,
                    spinnerIAm, spinnerIAmApplicant2, spinnerIAmApplicant3, spinnerMobileDeclaration,
                    spinnerMobileDeclaration1, tlAddress1, tlNomineeName, tlNomineePan, tlNomineeRelationship,
                    tlPinCode, tvAddNewNominee, tvBtnDraft, tvCOBError, tvCityError, tvCityOBError,
                    tvCountryError, tvDOBError2, tvDOBError3, tvErrorMessage, tvNomineeTitle,
                    tvResidentialCountryError, tvStateError, txtAddAccount);
        }
        // Converts the numeric id into its full resource name, in the form package:id/entry, for
        // example com.ralvodex.production:id/btn_back. Because id always comes from R, the name
        // resolves.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, never after the return. The message joins the fixed prefix
        // with the resolved resource name, so a crash log names the absent id directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
