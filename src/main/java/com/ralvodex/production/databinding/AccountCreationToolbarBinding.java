/*
 * Inflates the account_creation_toolbar layout and wraps its root. inflate always inflates
 * detached and then adds the root to parent when asked, so that bind receives the layout's own
 * root and not the parent.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvodex.production.R;

/**
 * View binding for the layout account_creation_toolbar, which binds no views of its own.
 */
public final class AccountCreationToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AccountCreationToolbarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountCreationToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent true would return the parent rather than the new root, so
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.account_creation_toolbar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountCreationToolbarBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new AccountCreationToolbarBinding((LinearLayout) rootView);
    }
}
