/*
 * Lists tenure chips and keeps one selected index that binding, taps and refresh all share. A tap
 * moves the index and redraws the previous and new chips, so only one carries the selected colour.
 * It then passes the index, not the item, to the listener, which must look the tenure up in its
 * own list.
 */
package com.ralvodex.production.niveshfd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.interfaces.OnClickListener
import com.ralvodex.production.niveshfd.model.ROIDataList

/**
 * The tenures with their rates as a row of chips; the tapped one is marked and reported to the
 * listener. refresh() clears the mark (a tenure was picked elsewhere).
 */
class HorizontalRecyclerViewAdapter(
    private val context: Context,
    private val list: MutableList<ROIDataList>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<HorizontalRecyclerViewAdapter.TenureViewHolder>() {
    private var selectedPosition = -1

    inner class TenureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTenure: TextView = view.findViewById(R.id.tvTenure)
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenureViewHolder =
        TenureViewHolder(LayoutInflater.from(context).inflate(R.layout.row_tenure, parent, false))

    override fun onBindViewHolder(holder: TenureViewHolder, position: Int) {
        holder.tvTenure.text = list[position].toString()
        // The colour is chosen on every bind, so a recycled view drops a stale highlight.
        holder.tvTenure.setBackgroundColor(
            ContextCompat.getColor(context, if (position == selectedPosition) R.color.fdSelected else R.color.fdUnselected)
        )
        holder.itemView.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.adapterPosition
            // Skipped when previous is -1, the no-selection value, since that is not a row.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            listener.onClicked(selectedPosition)
        }
    }

    fun refresh() {
        selectedPosition = -1
        // Every row is rebound, because the previously highlighted position is no longer known.
        notifyDataSetChanged()
    }
}
