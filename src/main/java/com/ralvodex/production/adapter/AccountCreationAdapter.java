/*
 * Gives the account-creation pager its pages by position. The age listener goes to both step
 * fragments, and the applicant-status check goes only to step two.
 */
package com.ralvodex.production.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvodex.production.fragment.StepOneAccountCreationFragment;
import com.ralvodex.production.fragment.SteptwoAccountCreationFragment;
import com.ralvodex.production.interfaces.AgeListener;
import com.ralvodex.production.interfaces.CheckApplicantStatus;

/**
 * The steps of account creation: step one (names, birth date, contacts, PAN), step two (address,
 * birth place, holders, nominees) and the end of the steps in this app, an empty page that tells
 * the host the steps are done.
 */
public class AccountCreationAdapter extends SmartFragmentStatePagerAdapter {
    private final AgeListener ageListener;
    private final CheckApplicantStatus checkApplicantStatus;

    public AccountCreationAdapter(FragmentManager fragmentManager, AgeListener ageListener, CheckApplicantStatus checkApplicantStatus) {
        super(fragmentManager);
        this.ageListener = ageListener;
        this.checkApplicantStatus = checkApplicantStatus;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return StepOneAccountCreationFragment.getInstance(ageListener);
            case 1:
                return SteptwoAccountCreationFragment.getInstance(ageListener, checkApplicantStatus);
            default:
                // Any position past step two gets a new blank fragment. Given the count, that
                // means only position 2.
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        // Counts the blank closing page, so the pager has positions 0, 1 and 2. Lowering this to 2
        // removes the page that marks the end of the steps.
        return 3;
    }
}
