/*
 * Presents one adapter position space made of header rows and the wrapped adapter's rows.
 * shownSections keeps the sections whose first row exists and gives each header its position, the
 * row position plus the count of earlier headers. Every count, view type and bind call is
 * translated through it. View type 0 is reserved for headers and row types are shifted up by one,
 * so create and bind calls can be routed. Any change in the wrapped adapter, or a new section
 * list, triggers a full refresh, because the header positions move.
 */
package com.ralvodex.production.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a row adapter and puts a header row (sectionResourceId, its text in textResourceId) before
 * the row at each section's first position. Positions of sections are positions in the row adapter;
 * a section whose first row is not there (past the end) shows no header.
 */
class ViewOrderRecyclerAdapter(
    context: Context,
    @LayoutRes private val sectionResourceId: Int,
    @IdRes private val textResourceId: Int,
    baseAdapter: RecyclerView.Adapter<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A header: the row-adapter position it stands before, and its text. */
    class Section(val firstPosition: Int, val title: CharSequence)

    /**
     * The unchecked cast lets plain ViewHolders pass to the wrapped adapter, so each holder it
     * binds must be one it created.
     */
    @Suppress("UNCHECKED_CAST")
    private val baseAdapter = baseAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val inflater = LayoutInflater.from(context)
    /**
     * Kept sorted by firstPosition, and empty until setSections is called.
     */
    private var sections: List<Section> = emptyList()

    private class SectionViewHolder(view: View, textResourceId: Int) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(textResourceId)
    }

    init {
        // Every kind of change becomes a full refresh, because an inserted or removed row shifts
        // the positions of the headers below it.
        this.baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    fun setSections(sections: Array<Section>) {
        // Sorting makes a section's index equal the number of headers before it, which
        // shownSections relies on, so the order of the input array does not matter.
        this.sections = sections.sortedBy { it.firstPosition }
        notifyDataSetChanged()
    }

    /** The sections shown now, each with its position in this adapter. */
    private fun shownSections(): List<Pair<Int, Section>> {
        val rows = baseAdapter.itemCount
        // The filtering happens before indexing, so dropped sections shift nothing. With sections
        // at rows 0 and 3 and 5 rows, the headers land at positions 0 and 4, and two sections at
        // the same row get adjacent headers.
        return sections.filter { it.firstPosition < rows }.mapIndexed { index, section -> (section.firstPosition + index) to section }
    }

    /**
     * The headers are recomputed on each call, so they follow the wrapped adapter's current row
     * count.
     */
    private fun sectionAt(position: Int): Section? = shownSections().firstOrNull { it.first == position }?.second

    /**
     * Subtracts the headers above the position. With headers at 0 and 4, position 5 maps to row 5
     * - 2 = 3, and position 2 maps to row 1.
     */
    private fun rowPosition(position: Int): Int = position - shownSections().count { it.first < position }

    /**
     * Adds one row per shown header, so 5 rows with 2 shown sections give 7 positions.
     */
    override fun getItemCount(): Int = baseAdapter.itemCount + shownSections().size

    /**
     * Row types are shifted up by one so that 0 stays free for headers; a wrapped type of -1 would
     * collide with the header type.
     */
    override fun getItemViewType(position: Int): Int =
        if (sectionAt(position) != null) SECTION_TYPE else baseAdapter.getItemViewType(rowPosition(position)) + 1

    /**
     * The shift is undone before the wrapped adapter creates the holder, so it sees its own view
     * types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SECTION_TYPE) SectionViewHolder(inflater.inflate(sectionResourceId, parent, false), textResourceId)
        else baseAdapter.onCreateViewHolder(parent, viewType - 1)

    /**
     * The cast holds only because the header type always creates a SectionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sectionAt(position)
        if (section != null) (holder as SectionViewHolder).title.text = section.title
        else baseAdapter.onBindViewHolder(holder, rowPosition(position))
    }

    private companion object {
        const val SECTION_TYPE = 0
    }
}
