/*
 * Binds the views of the activity_payment_webview layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate method builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id in a fixed order
 * and gives them all to the private constructor. If any lookup returns null, bind stops there and
 * throws with the resource name of the missing id, so an instance exists only with every field
 * set. The view under R.id.include is wrapped in its own AccountCreationToolbarBinding rather than
 * stored as a raw view.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoBoldTextView;
import com.ralvodex.production.customview.CustomRobotoLightTextView;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;

/**
 * Every field is final and assigned once in the constructor, so the references never change after
 * bind returns.
 */
public final class ActivityPaymentWebviewBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the inflated tree, returned by getRoot; it is not looked up by id
   * but taken from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLytConfirm;

  @NonNull
  public final ImageView imgLogo;

  /**
   * A nested binding rather than a view, created in bind from the child found under R.id.include;
   * the included layout's own views are reached through this object.
   */
  @NonNull
  public final AccountCreationToolbarBinding include;

  @NonNull
  public final LinearLayout layoutInstantRedemption;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llPaymentMsg;

  @NonNull
  public final LinearLayout lytConfirm;

  @NonNull
  public final CustomRobotoLightTextView txtConfirmTransaction;

  @NonNull
  public final CustomRobotoBoldTextView txtRating;

  @NonNull
  public final CustomRobotoBoldTextView txtResult;

  @NonNull
  public final CustomRobotoRegularTextView txtSchemeName;

  @NonNull
  public final CustomRobotoBoldTextView txtSuccessMsg;

  @NonNull
  public final CustomRobotoRegularTextView txtWithdrawalMsg;

  @NonNull
  public final WebView webviewPayment;

  /**
   * Private, so bind is the only way to build an instance; it only stores each argument and relies
   * on bind having checked every one for null.
   */
  private ActivityPaymentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLytConfirm, @NonNull ImageView imgLogo,
      @NonNull AccountCreationToolbarBinding include,
      @NonNull LinearLayout layoutInstantRedemption, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llPaymentMsg, @NonNull LinearLayout lytConfirm,
      @NonNull CustomRobotoLightTextView txtConfirmTransaction,
      @NonNull CustomRobotoBoldTextView txtRating, @NonNull CustomRobotoBoldTextView txtResult,
      @NonNull CustomRobotoRegularTextView txtSchemeName,
      @NonNull CustomRobotoBoldTextView txtSuccessMsg,
      @NonNull CustomRobotoRegularTextView txtWithdrawalMsg, @NonNull WebView webviewPayment) {
    this.rootView = rootView;
    this.cardLytConfirm = cardLytConfirm;
    this.imgLogo = imgLogo;
    this.include = include;
    this.layoutInstantRedemption = layoutInstantRedemption;
    this.llLogo = llLogo;
    this.llPaymentMsg = llPaymentMsg;
    this.lytConfirm = lytConfirm;
    this.txtConfirmTransaction = txtConfirmTransaction;
    this.txtRating = txtRating;
    this.txtResult = txtResult;
    this.txtSchemeName = txtSchemeName;
    this.txtSuccessMsg = txtSuccessMsg;
    this.txtWithdrawalMsg = txtWithdrawalMsg;
    this.webviewPayment = webviewPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and false, so the layout gets no
   * parent layout params and is left unattached.
   */
  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachToRoot is
    // always false, so the returned View is the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_payment_webview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing; the labeled block lets every failed check jump to the single throw at the end.
    int id;
    missingId: {
      id = R.id.card_lyt_confirm;
      CardView cardLytConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardLytConfirm == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because it is handed straight to the nested binding's bind rather
      // than stored itself.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AccountCreationToolbarBinding binding_include = AccountCreationToolbarBinding.bind(include);

      id = R.id.layout_instant_redemption;
      LinearLayout layoutInstantRedemption = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstantRedemption == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_payment_msg;
      LinearLayout llPaymentMsg = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMsg == null) {
        break missingId;
      }

      id = R.id.lyt_confirm;
      LinearLayout lytConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lytConfirm == null) {
        break missingId;
      }

      id = R.id.txt_confirm_transaction;
      CustomRobotoLightTextView txtConfirmTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmTransaction == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      CustomRobotoBoldTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_result;
      CustomRobotoBoldTextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_scheme_name;
      CustomRobotoRegularTextView txtSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (txtSchemeName == null) {
        break missingId;
      }

      id = R.id.txt_success_msg;
      CustomRobotoBoldTextView txtSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessMsg == null) {
        break missingId;
      }

      id = R.id.txt_withdrawal_msg;
      CustomRobotoRegularTextView txtWithdrawalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawalMsg == null) {
        break missingId;
      }

      id = R.id.webview_payment;
      WebView webviewPayment = ViewBindings.findChildViewById(rootView, id);
      if (webviewPayment == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and fails with ClassCastException otherwise.
      return new ActivityPaymentWebviewBinding((LinearLayout) rootView, cardLytConfirm, imgLogo,
          binding_include, layoutInstantRedemption, llLogo, llPaymentMsg, lytConfirm,
          txtConfirmTransaction, txtRating, txtResult, txtSchemeName, txtSuccessMsg,
          txtWithdrawalMsg, webviewPayment);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the first missing view in lookup order; for example, a layout that has all views up to
    // txt_result but lacks txt_rating reports txt_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
