/*
 * Renders the family's schemes in a RecyclerView with the name, the invested amount and the
 * current value per row. onCreateViewHolder inflates row_family_schemewise, and onBindViewHolder
 * fills the three text views from the SchemeSummary at that position. A tap on a row goes back to
 * the screen through the FamilySchemeWise_ItemClick callback, which receives the row's position
 * and summary. The list is kept by reference, so the caller must notify the adapter after changing
 * it.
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
import com.ralvodex.production.interfaces.FamilySchemeWise_ItemClick;
import com.ralvodex.production.model.familydashboard_tab.SchemeSummary;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * The family's schemes, one row each with the family's investment and current value; a tap asks
 * for the scheme's member breakdown.
 */
public class SchemeWise_Adapter extends RecyclerView.Adapter<SchemeWise_Adapter.ViewHolder> {
    private final Activity mActivity;
    private final FamilySchemeWise_ItemClick itemClick;
    private final List<SchemeSummary> list;
    /**
     * The Indian English locale gives lakh and crore grouping, so 2500000 prints as 25,00,000.
     */
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));

    public SchemeWise_Adapter(Activity activity, FamilySchemeWise_ItemClick itemClick, List<SchemeSummary> list) {
        this.mActivity = activity;
        this.itemClick = itemClick;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_family_schemewise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SchemeSummary item = list.get(position);
        // The rs string resource plus a space prefixes both amounts.
        String rs = mActivity.getString(R.string.rs) + " ";
        holder.tvName.setText(item.getName());
        // A null amount is shown as 0, so a scheme missing its figures still renders.
        holder.tvInvested.setText(rs + numberFormat.format(item.getTotalInvestment() == null ? 0 : item.getTotalInvestment()));
        holder.tvCurrent.setText(rs + numberFormat.format(item.getCurrentValue() == null ? 0 : item.getCurrentValue()));
        // The position is read at tap time, so it reflects moves since binding; it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> itemClick.itemCheckFamilyScheme(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvInvested, tvCurrent;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_schemewise_name);
            tvInvested = view.findViewById(R.id.tv_schemewise_invested);
            tvCurrent = view.findViewById(R.id.tv_schemewise_current);
        }
    }
}
