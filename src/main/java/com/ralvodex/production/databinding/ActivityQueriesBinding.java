/*
 * Binds the activity_queries layout, rooted at a RelativeLayout, to nineteen typed child views: an
 * EditText, an ImageView, two LinearLayouts, a RecyclerView, five RelativeLayouts, a
 * HorizontalScrollView and eight TextViews. inflate builds the tree from the layout resource and
 * gives its root to bind. bind looks up every child by id in the order the fields are declared and
 * stores them through the private constructor. A lookup that returns null ends bind at once with a
 * NullPointerException naming that id, so either all nineteen fields are set or no instance is
 * created.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;

/**
 * No nested binding is used here; every field is a direct, final view reference.
 */
public final class ActivityQueriesBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; bind casts its argument to this type only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llAddQuery;

  @NonNull
  public final LinearLayout llHeading;

  /**
   * The one RecyclerView in the layout; the binding only finds it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView queriesList;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBackSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchClear;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final HorizontalScrollView scQueries;

  @NonNull
  public final TextView tvToolbarQueries;

  @NonNull
  public final TextView txtClosed;

  @NonNull
  public final TextView txtCompleted;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtInProgress;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtOpen;

  /**
   * Private, so bind is the only caller; it stores each argument and relies on bind's null checks.
   */
  private ActivityQueriesBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llAddQuery,
      @NonNull LinearLayout llHeading, @NonNull RecyclerView queriesList,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBackSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchClear,
      @NonNull RelativeLayout rlToolbar, @NonNull HorizontalScrollView scQueries,
      @NonNull TextView tvToolbarQueries, @NonNull TextView txtClosed,
      @NonNull TextView txtCompleted, @NonNull TextView txtCount, @NonNull TextView txtHeading,
      @NonNull TextView txtInProgress, @NonNull TextView txtNotFound, @NonNull TextView txtOpen) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.llAddQuery = llAddQuery;
    this.llHeading = llHeading;
    this.queriesList = queriesList;
    this.rlBack = rlBack;
    this.rlBackSearch = rlBackSearch;
    this.rlSearch = rlSearch;
    this.rlSearchClear = rlSearchClear;
    this.rlToolbar = rlToolbar;
    this.scQueries = scQueries;
    this.tvToolbarQueries = tvToolbarQueries;
    this.txtClosed = txtClosed;
    this.txtCompleted = txtCompleted;
    this.txtCount = txtCount;
    this.txtHeading = txtHeading;
    this.txtInProgress = txtInProgress;
    this.txtNotFound = txtNotFound;
    this.txtOpen = txtOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static ActivityQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind expects, whatever
    // the parent.
    View root = inflater.inflate(R.layout.activity_queries, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueriesBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup so the code after the labeled block can name it in the
    // exception.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent, only the first one checked is
      // reported; for example, a tree lacking both edtSearch and txtOpen reports edtSearch.
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llAddQuery;
      LinearLayout llAddQuery = ViewBindings.findChildViewById(rootView, id);
      if (llAddQuery == null) {
        break missingId;
      }

      id = R.id.llHeading;
      LinearLayout llHeading = ViewBindings.findChildViewById(rootView, id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.queriesList;
      RecyclerView queriesList = ViewBindings.findChildViewById(rootView, id);
      if (queriesList == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlBackSearch;
      RelativeLayout rlBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlBackSearch == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSearchClear;
      RelativeLayout rlSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClear == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.scQueries;
      HorizontalScrollView scQueries = ViewBindings.findChildViewById(rootView, id);
      if (scQueries == null) {
        break missingId;
      }

      // Looked up under the snake_case id tv_toolbar_queries, unlike the camelCase ids around it,
      // so here the id name differs from the field name.
      id = R.id.tv_toolbar_queries;
      TextView tvToolbarQueries = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarQueries == null) {
        break missingId;
      }

      id = R.id.txtClosed;
      TextView txtClosed = ViewBindings.findChildViewById(rootView, id);
      if (txtClosed == null) {
        break missingId;
      }

      id = R.id.txtCompleted;
      TextView txtCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleted == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtInProgress;
      TextView txtInProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtInProgress == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtOpen;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the layout's top
      // element is a RelativeLayout and fails with ClassCastException otherwise.
      return new ActivityQueriesBinding((RelativeLayout) rootView, edtSearch, imgSearch, llAddQuery,
          llHeading, queriesList, rlBack, rlBackSearch, rlSearch, rlSearchClear, rlToolbar,
          scQueries, tvToolbarQueries, txtClosed, txtCompleted, txtCount, txtHeading, txtInProgress,
          txtNotFound, txtOpen);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
