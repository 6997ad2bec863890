/*
 * Binds a list of query rows into cards in a RecyclerView and lets the list be narrowed by a text
 * search. Each row fills the card's labels, shows or hides the client and sub-broker fields by the
 * login role, forwards taps to the click interface, and gets a green background when its request
 * id equals the one passed in. The filter always searches the full list kept in allQueriesList and
 * swaps only grpQueriesList, which every count and bind reads, so the two lists must stay
 * separate.
 */
package com.ralvodex.production.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ralvodex.production.R
import com.ralvodex.production.interfaces.OnQueryItemClick
import com.ralvodex.production.model.Grpquerieslist
import com.ralvodex.production.util.Utils
import java.util.Locale

/**
 * grpQueriesList is the list currently shown and is reassigned by the filter; loginRole picks
 * which name fields appear; requestId marks the one row to highlight, with 0 meaning none.
 */
class ViewQueriesAdapter(
    private val mActivity: Activity,
    private var grpQueriesList: List<Grpquerieslist>,
    private val onQueryItemClick: OnQueryItemClick,
    private val loginRole: Int,
    private var requestId: Int
) :
    RecyclerView.Adapter<ViewQueriesAdapter.SimpleViewHolder>() {
    /**
     * Holds the unfiltered rows for the adapter's whole life; it is set once in init and never
     * reassigned, so searches never shrink what later searches can find.
     */
    private var allQueriesList: List<Grpquerieslist>

    /**
     * Looks up every child view once when the holder is created, so binding a recycled card needs
     * no further lookups.
     */
    class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtRequestId: TextView
        var txtRaisedBy: TextView
        var txtAssignedTo: TextView
        var txtTypeOfQuery: TextView
        var txtSubTypeOfQuery: TextView
        var cvRoot: CardView
        var clientNameLabel: TextView
        var clientName: TextView
        var subBrokerNameLabel: TextView
        var subBrokerName: TextView

        init {
            txtRequestId = view.findViewById(R.id.txtRequestId)
            txtRaisedBy = view.findViewById(R.id.txtRaisedBy)
            txtAssignedTo = view.findViewById(R.id.txtAssignedTo)
            txtTypeOfQuery = view.findViewById(R.id.txtTypeOfQuery)
            txtSubTypeOfQuery = view.findViewById(R.id.txtSubTypeOfQuery)
            cvRoot = view.findViewById(R.id.cvRoot)
            clientNameLabel = view.findViewById(R.id.clientNameLabel)
            clientName = view.findViewById(R.id.clientName)
            subBrokerNameLabel = view.findViewById(R.id.subBrokerNameLabel)
            subBrokerName = view.findViewById(R.id.subBrokerName)
        }
    }

    /**
     * Both branches give the list size, so an empty filtered list yields 0 and no cards.
     */
    override fun getItemCount(): Int {
        return if (grpQueriesList.isNotEmpty()) grpQueriesList.size else 0
    }

    override fun onBindViewHolder(simpleViewHolder: SimpleViewHolder, i: Int) {
        // Binds nothing when the position falls outside the current list.
        if (grpQueriesList.size > 0 && i < grpQueriesList.size) {
            Utils.showLog("position", "-->$i")
            Utils.showLog("grpQueriesList", "size -->" + grpQueriesList.size)

            val queryRow = grpQueriesList[i]

            // Which client / sub-broker details are shown depends on the login role
            when (loginRole) {
                // Roles 3 and 4 show only the client name and hide both name pairs when it is
                // empty; any role outside 2 to 5 changes no visibility here.
                3, 4 -> {
                    if (!TextUtils.isEmpty(queryRow.clientName)) {
                        simpleViewHolder.clientName.visibility = View.VISIBLE
                        simpleViewHolder.clientNameLabel.visibility = View.VISIBLE

                        // Names longer than 14 characters are cut. For example, "ABCDEFGHIJKLMNOP"
                        // (16) with code C01 shows "ABCDEFGHIJKLMN... (C01)", while a 14-character
                        // name is shown whole.
                        if (queryRow.clientName.length > 14) {
                            simpleViewHolder.clientName.text =
                                queryRow.clientName.substring(0, 14) + "... (" + queryRow.clientCode + ")"
                        } else {
                            simpleViewHolder.clientName.text = queryRow.clientName + " (" + queryRow.clientCode + ")"
                        }

                    } else {
                        simpleViewHolder.clientName.visibility = View.GONE
                        simpleViewHolder.clientNameLabel.visibility = View.GONE
                        simpleViewHolder.subBrokerName.visibility = View.GONE
                        simpleViewHolder.subBrokerNameLabel.visibility = View.GONE
                    }
                }
                // Role 2 decides the client and sub-broker pairs independently, each hidden only
                // when its own name is empty.
                2 -> {

                    if (!TextUtils.isEmpty(queryRow.clientName)) {
                        simpleViewHolder.clientName.visibility = View.VISIBLE
                        simpleViewHolder.clientNameLabel.visibility = View.VISIBLE

                        if (queryRow.clientName.length > 14) {
                            simpleViewHolder.clientName.text =
                                queryRow.clientName.substring(0, 14) + "... (" + queryRow.clientCode + ")"
                        } else {
                            simpleViewHolder.clientName.text = queryRow.clientName + " (" + queryRow.clientCode + ")"
                        }

                    } else {
                        simpleViewHolder.clientName.visibility = View.GONE
                        simpleViewHolder.clientNameLabel.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(queryRow.subBrokerName)) {
                        simpleViewHolder.subBrokerName.visibility = View.VISIBLE
                        simpleViewHolder.subBrokerNameLabel.visibility = View.VISIBLE

                        if (queryRow.subBrokerName.length > 14) {
                            simpleViewHolder.subBrokerName.text =
                                queryRow.subBrokerName.substring(0, 14) + "... (" + queryRow.subBrokerCode + ")"
                        } else {
                            simpleViewHolder.subBrokerName.text = queryRow.subBrokerName + " (" + queryRow.subBrokerCode + ")"
                        }

                    } else {
                        simpleViewHolder.subBrokerName.visibility = View.GONE
                        simpleViewHolder.subBrokerNameLabel.visibility = View.GONE
                    }
                }
                // Role 5 never shows client or sub-broker details.
                5 -> {
                    simpleViewHolder.clientName.visibility = View.GONE
                    simpleViewHolder.clientNameLabel.visibility = View.GONE
                    simpleViewHolder.subBrokerName.visibility = View.GONE
                    simpleViewHolder.subBrokerNameLabel.visibility = View.GONE
                }
            }

            // Prefixing the empty string makes the text a string; passing the Int directly would
            // make TextView treat it as a resource id.
            simpleViewHolder.txtRequestId.text = "" + queryRow.requestId
            simpleViewHolder.txtRaisedBy.text = queryRow.createdBy
            simpleViewHolder.txtAssignedTo.text = queryRow.assignedTo
            simpleViewHolder.txtTypeOfQuery.text = queryRow.queryType
            simpleViewHolder.txtSubTypeOfQuery.text = queryRow.subQueryType
            // The listener is replaced on every bind, so a recycled card reports the row it now
            // shows.
            simpleViewHolder.cvRoot.setOnClickListener { onQueryItemClick.queryItemClick(queryRow) }

            // Clearing the background on both non-matching paths matters because holders are
            // recycled. With requestId 57, only the card for request 57 turns green, and with 0 no
            // card does.
            if (requestId != 0) {
                if (requestId == queryRow.requestId) {
                    simpleViewHolder.cvRoot.background = mActivity.getDrawable(R.drawable.rounded_corner_green)
                } else {
                    simpleViewHolder.cvRoot.background = null
                }
            } else {
                simpleViewHolder.cvRoot.background = null
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SimpleViewHolder {
        // Inflated without attaching, since RecyclerView adds the view itself.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.row_queries, viewGroup, false)
        return SimpleViewHolder(view)
    }

    /**
     * Each read of this property builds a new Filter; performFiltering runs off the main thread
     * and publishResults on it.
     */
    val filter: Filter
        get() = object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full list rather than filtering.
                val shownList = if (charString.length == 0) {
                    allQueriesList
                } else {
                    val filteredList: MutableList<Grpquerieslist> = ArrayList()

                    for (row in allQueriesList) {
                        // A row matches when any field contains the query: the request id as
                        // digits, the client code compared with exact case, and query type,
                        // sub-type, creator and status compared in lowercase using the default
                        // locale. For example, "12" matches request 1203.
                        if (row.requestId.toString().contains(charString) || row.clientCode.contains(charSequence) || row.queryType.lowercase(
                                Locale.getDefault()
                            ).contains(charString.lowercase(
                                Locale.getDefault())) || row.subQueryType.lowercase(Locale.getDefault()).contains(charString.lowercase(
                                Locale.getDefault())) || row.createdBy.lowercase(Locale.getDefault()).contains(charString.lowercase(
                                Locale.getDefault())) || row.status.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list with the filtered result; the full list in
                // allQueriesList is left untouched, so a later query still searches every
                // row.
                grpQueriesList = filterResults.values as MutableList<Grpquerieslist>
                // Redraws every card, since no per-row change is computed.
                notifyDataSetChanged()
            }
        }

    init {
        // Captures the starting list before any filter can replace grpQueriesList.
        allQueriesList = grpQueriesList
    }

}
