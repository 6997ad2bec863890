/*
 * Default hooks for an account-creation step; subclasses override the ones they need.
 */
package com.ralvodex.production.fragment;

/**
 * A step of account creation: it checks its fields (fully before going on, or only what a draft
 * needs) and writes them into the host's beans.
 */
public class ValidationBaseFragment extends BaseFragment {
    /** Writes the step's fields into the host's beans. */
    public void getValueFromValidation() {
    }

    /** Checks the step's fields; false after showing what is wrong. */
    public boolean validationCheck() {
        // Returns true by default, so a step that does not override this never blocks moving on.
        return true;
    }

    /** Checks what a draft of this step needs. */
    public boolean validationCheckForDraft() {
        return true;
    }
}
