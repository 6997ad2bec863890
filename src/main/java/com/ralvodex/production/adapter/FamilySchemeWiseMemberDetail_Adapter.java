/*
 * Renders a RecyclerView list of one scheme's holdings, one row per family member.
 * onCreateViewHolder inflates row_family_member_detail, and the ViewHolder finds its four text
 * views once per row view. onBindViewHolder fills them from the MemberDetail at that position and
 * prefixes both money amounts with the rs string resource. The list is held by reference, so
 * whoever changes it must notify the adapter.
 */
package com.ralvodex.production.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvodex.production.R;
import com.ralvodex.production.model.familydashboard_tab.SchemeWiseDetail.MemberDetail;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * One scheme's holding per family member: name, units, investment and current value.
 */
public class FamilySchemeWiseMemberDetail_Adapter extends RecyclerView.Adapter<FamilySchemeWiseMemberDetail_Adapter.ViewHolder> {
    private final Activity mActivity;
    private final List<MemberDetail> list;
    /**
     * The Indian English locale groups digits in lakhs and crores, so 1234567 prints as 12,34,567.
     */
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));

    public FamilySchemeWiseMemberDetail_Adapter(Activity activity, List<MemberDetail> list) {
        this.mActivity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_family_member_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberDetail item = list.get(position);
        // The prefix is read from resources on every bind, with one space added before the amount.
        String rs = mActivity.getString(R.string.rs) + " ";
        holder.tvName.setText(item.getMemberName());
        // Units go through String.valueOf rather than the formatter, so they show without grouping
        // or rounding.
        holder.tvUnits.setText(String.valueOf(item.getUnits()));
        // A null amount prints as 0 instead of failing the bind; a null investment shows the
        // prefix followed by 0.
        holder.tvInvested.setText(rs + numberFormat.format(item.getTotalInvestment() == null ? 0 : item.getTotalInvestment()));
        holder.tvCurrent.setText(rs + numberFormat.format(item.getCurrentValue() == null ? 0 : item.getCurrentValue()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the looked-up views so that a recycled row is rebound without calling findViewById
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvUnits, tvInvested, tvCurrent;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_member_name);
            tvUnits = view.findViewById(R.id.tv_member_units);
            tvInvested = view.findViewById(R.id.tv_member_invested);
            tvCurrent = view.findViewById(R.id.tv_member_current);
        }
    }
}
