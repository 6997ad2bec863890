/*
 * Tracks which fragment each pager page holds. It records a fragment when the superclass creates
 * or restores it and drops the entry when the page is destroyed, so getRegisteredFragment reaches
 * only pages that currently exist.
 */
package com.ralvodex.production.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A state pager adapter that keeps the pages it has made, so the host can reach a page's fragment.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Maps a page position to its live fragment.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed, and the other kept pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The fragment is recorded after the superclass creates or restores it, so the position
        // maps to the actual page.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed before the superclass tears the page down, so a destroyed page,
        // like one never built, gives null.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
