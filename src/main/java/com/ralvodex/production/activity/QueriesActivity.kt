/*
 * Shows the signed-in user's queries in four status tabs (Open, In Progress, Completed, Closed),
 * loaded by one API call through RalvodexViewModel. onCreate calls init, which builds the view
 * model and binding, reads notification and intent extras, picks the login code by role,
 * highlights the Open tab and calls queryApi. The observer on getQueriesMutableData parses the
 * reply into getQueriesResponse and renders the open groups. Tab clicks later re-render from that
 * stored response through showQueryGroups or showNoQueries. Search text is passed to the current
 * adapter's filter, and tapping a row opens QueryRemarkActivity.
 */
package com.ralvodex.production.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ralvodex.production.R
import com.ralvodex.production.adapter.ViewOrderRecyclerAdapter
import com.ralvodex.production.adapter.ViewQueriesAdapter
import com.ralvodex.production.api.ApiClients
import com.ralvodex.production.common.SharedPrefrenceDataMethods
import com.ralvodex.production.databinding.ActivityQueriesBinding
import com.ralvodex.production.fastscrollrecyclerview.LinearLayoutManagerWithSmoothScroller
import com.ralvodex.production.interfaces.OnQueryItemClick
import com.ralvodex.production.model.GetQueriesRespoonse
import com.ralvodex.production.model.GetQueryRequest
import com.ralvodex.production.model.GrpOpenQuery
import com.ralvodex.production.model.Grpquerieslist
import com.ralvodex.production.model.alert.AlertHeaderBean
import com.ralvodex.production.ralvodexProviderFactory.RalvodexProviderFactory
import com.ralvodex.production.ralvodexRepositories.RalvodexMainRepository
import com.ralvodex.production.util.ProgressUtil
import com.ralvodex.production.util.Resource
import com.ralvodex.production.util.Utility
import com.ralvodex.production.viewModels.RalvodexViewModel
import org.json.JSONObject

/**
 * Implements OnQueryItemClick so that ViewQueriesAdapter, which is given this activity as its
 * listener argument, can report a tapped row through queryItemClick.
 */
class QueriesActivity : BaseActivity(), OnQueryItemClick {

    private lateinit var binding: ActivityQueriesBinding
    var adapter: ViewQueriesAdapter? = null
    private lateinit var viewModel: RalvodexViewModel
    /**
     * Flattened rows of every group in the shown tab; showQueryGroups clears and refills this same
     * list and hands it to the adapter.
     */
    private lateinit var viewQueryList: MutableList<Grpquerieslist>
    /**
     * Last parsed API reply; it is only assigned in the Success branch of the observer, which is
     * why the tab handlers test isInitialized first.
     */
    private lateinit var getQueriesResponse: GetQueriesRespoonse
    /**
     * One header per group, holding the group's date and the flat index at which its rows start.
     */
    private lateinit var alertHeaderBeanArrayList: MutableList<AlertHeaderBean>
    /**
     * Role read from shared preferences; init uses it to choose which stored code becomes
     * loginCode, and it is also passed to every ViewQueriesAdapter.
     */
    var loginRole = 0
    private var loginCode = ""
    /**
     * Label of the selected tab; showQueryGroups uses it as the prefix of the count text.
     */
    var type = ""
    /**
     * Filled from the "status" field of a notification payload when that field is non-empty.
     */
    var status = ""
    var mBundle: Bundle? = null
    /**
     * Section markers built from alertHeaderBeanArrayList for ViewOrderRecyclerAdapter.
     */
    lateinit var sections: MutableList<ViewOrderRecyclerAdapter.Section>
    /**
     * Comes from the notification payload or from the "requestId" intent extra, and is passed to
     * each ViewQueriesAdapter.
     */
    private var requestId = 0
    /**
     * Running start offset of the current group while showQueryGroups builds headers.
     */
    var count = 0
    lateinit var imm: InputMethodManager

    /**
     * The view model and binding are created first because the observer and every listener below
     * use them.
     */
    private fun init() {
        viewModel = ViewModelProvider(this, RalvodexProviderFactory(RalvodexMainRepository(ApiClients.getApiClient))).get(RalvodexViewModel::class.java)
        binding = ActivityQueriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs before the extras check below, so when both "actionName" and "requestId" extras are
        // present, that requestId overwrites one taken from the payload.
        getNotificationData()
        if (null != intent) {
            if (intent.hasExtra("actionName") && intent.hasExtra("requestId")) {
                requestId = intent.getIntExtra("requestId", 0)
            }
        }
        viewQueryList = ArrayList()
        alertHeaderBeanArrayList = ArrayList()
        sections = ArrayList()
        binding.queriesList.isNestedScrollingEnabled = false
        binding.queriesList.layoutManager = LinearLayoutManagerWithSmoothScroller(this)
        binding.rlBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        loginRole = SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this@QueriesActivity)

        // For example, role 2 uses the RM code, roles 3 and 4 use the sub-broker ID, and any other
        // value, including 0, falls back to the client code.
        loginCode = when (loginRole) {
            2 -> {
                SharedPrefrenceDataMethods.getRMcode(" RM_CODE", this@QueriesActivity)
            }
            3, 4 -> {
                SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this@QueriesActivity)
            }
            else -> {
                SharedPrefrenceDataMethods.getClientcode("Client Code", this@QueriesActivity)
            }
        }
        setBackground(
            ContextCompat.getDrawable(this, R.drawable.rounded_corner_red),
            ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
            ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
            ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill))
        type = getString(R.string.txtOpen)

        // The tab label is set before the request goes out, so the count text written by
        // showQueryGroups on the first reply reads "Open".
        selectTab(type)
        queryApi()

        binding.txtOpen.setOnClickListener {
            selectTab(getString(R.string.txtOpen))
            // Tab clicks re-render from the last stored response and do not call the API again;
            // before the first response arrives there is nothing to show.
            if (::getQueriesResponse.isInitialized && !getQueriesResponse.objectResponse?.grpOpenQueries.isNullOrEmpty()) {
                binding.txtNotFound.visibility = View.GONE
                // The non-null assertion relies on the isNullOrEmpty check in the condition above.
                showQueryGroups(getQueriesResponse.objectResponse?.grpOpenQueries!!)
            } else {
                showNoQueries(getString(R.string.txtOpen))
            }
        }
        binding.txtInProgress.setOnClickListener {
            selectTab(getString(R.string.txtInProgress))
            if (::getQueriesResponse.isInitialized && !getQueriesResponse.objectResponse?.grpInProgressQueries.isNullOrEmpty()) {
                binding.txtNotFound.visibility = View.GONE
                showQueryGroups(getQueriesResponse.objectResponse?.grpInProgressQueries!!)
            } else {
                showNoQueries(getString(R.string.txtInProgress))
            }
        }
        binding.txtCompleted.setOnClickListener {
            selectTab(getString(R.string.txtCompleted))
            if (::getQueriesResponse.isInitialized && !getQueriesResponse.objectResponse?.grpCompletedQueries.isNullOrEmpty()) {
                binding.txtNotFound.visibility = View.GONE
                showQueryGroups(getQueriesResponse.objectResponse?.grpCompletedQueries!!)
            } else {
                showNoQueries(getString(R.string.txtCompleted))
            }
        }
        binding.txtClosed.setOnClickListener {
            selectTab(getString(R.string.txtClosed))
            if (::getQueriesResponse.isInitialized && !getQueriesResponse.objectResponse?.grpClosedQueries.isNullOrEmpty()) {
                binding.txtNotFound.visibility = View.GONE
                showQueryGroups(getQueriesResponse.objectResponse?.grpClosedQueries!!)
            } else {
                showNoQueries(getString(R.string.txtClosed))
            }

        }
        binding.llAddQuery.setOnClickListener {
            startActivity(Intent(this, AddQueryActivity::class.java))
        }
        // Closing the search bar empties the text, hides the keyboard and filters with an empty
        // string so the adapter lists all of its rows again.
        binding.rlBackSearch.setOnClickListener {
            binding.rlSearch.visibility = View.GONE
            binding.edtSearch.setText("")
            imm.hideSoftInputFromWindow(binding.edtSearch.windowToken,0)
            adapter?.filter?.filter("")
        }
        // Does the same reset as the back button but leaves the keyboard as it is.
        binding.rlSearchClear.setOnClickListener {
            binding.edtSearch.setText("")
            binding.rlSearch.visibility = View.GONE
            adapter?.filter?.filter("")
        }
        binding.imgSearch.setOnClickListener {
            // The search bar is shown and focused in onAnimationStart, so it appears while the
            // toolbar is still animating rather than after the animation ends.
            val anim: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_to_top)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                    binding.rlSearch.visibility = View.VISIBLE
                    binding.edtSearch.isFocusable = true
                    binding.edtSearch.requestFocus()
                    imm.showSoftInput(binding.edtSearch , InputMethodManager.SHOW_IMPLICIT)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            binding.rlToolbar.startAnimation(anim)
        }

        // Returns true for the search action even when the text is too short to filter, so the
        // keyboard action is consumed either way; "ab" is ignored, while "abc" is filtered.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(binding.edtSearch.text.toString().trim().length > 2){
                    adapter?.filter?.filter(binding.edtSearch.text.toString().trim())
                }
                true
            } else false
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The clear button is visible while the trimmed text is empty and hidden once text is
            // typed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isEmpty()) {
                    binding.rlSearchClear.visibility = View.VISIBLE
                } else {
                    binding.rlSearchClear.visibility = View.GONE
                }
                // Only text longer than two characters filters. If the user types "abcd" and
                // deletes back to "ab", the filter applied at "abc" stays in force until the bar
                // is closed or cleared.
                if (s.toString().trim().length > 2) {
                    adapter?.filter?.filter(s.toString().trim())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Every result of queryApi arrives here; the view model posts Resource states that this
        // observer turns into list updates or dialogs.
        viewModel.getQueriesMutableData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    Log.e("QueryApi ", "response -->" + response.data.toString())
                    // The reply is stored before the status check, so later tab clicks read from
                    // it even when nothing is rendered here.
                    getQueriesResponse = Gson().fromJson(response.data?.toString(), GetQueriesRespoonse::class.java)
                    // A status code of 650 skips rendering entirely and leaves the list and the
                    // not-found text as they were; a null code compares unequal, so it renders.
                    if (getQueriesResponse.response.statusCode?.toInt() != 650) {
                        if (!getQueriesResponse.objectResponse?.grpOpenQueries.isNullOrEmpty()) {
                            binding.txtNotFound.visibility = View.GONE
                            showQueryGroups(getQueriesResponse.objectResponse?.grpOpenQueries!!)
                        } else {
                            // Shows the not-found text without replacing the adapter or the count
                            // text.
                            binding.txtNotFound.visibility = View.VISIBLE
                        }
                    }
                }

                is Resource.DataError -> {

                }

                is Resource.Error -> {
                    // A dialog appears only when the error carries a message.
                    response.message?.let {
                        Utility.showDialogValidation(this@QueriesActivity, it)
                    }

                }
                is Resource.Loading -> {
                    // Hides the indicator that queryApi showed before the request.
                    ProgressUtil.hideLoading()
                }
                else -> {
                    // Any other Resource subtype is shown as a dialog with its message converted
                    // to text.
                    Utility.showDialogValidation(this@QueriesActivity, response.message.toString())
                }
            }
        }
    }

    /**
     * Replaces the adapter with an empty one so rows from the previous tab disappear; later search
     * filtering then runs on this empty list.
     */
    private fun showNoQueries(type: String) {
        adapter = ViewQueriesAdapter(this, ArrayList(), this,loginRole,requestId)
        binding.queriesList.adapter = null
        binding.queriesList.adapter = adapter
        binding.txtNotFound.visibility = View.VISIBLE
        // Count text for an empty tab, for example "Closed ( 0 )".
        binding.txtCount.text = "$type ( 0 )"
    }

    /**
     * Compares the label against the string resources; any label that is not Open, In Progress or
     * Completed highlights the Closed tab.
     */
    private fun selectTab(type: String) {
        this.type = type
        if (type == getString(R.string.txtOpen)) {
            setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_red),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill))
        } else if (type == getString(R.string.txtInProgress)) {
            setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_red),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill))
        } else if (type == getString(R.string.txtCompleted)) {
            setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_red),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill))
        } else {
            setBackground(
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_gray_fill),
                ContextCompat.getDrawable(this, R.drawable.rounded_corner_red))
        }
    }

    /**
     * Reads a JSON "payLoad" extra when present; requestId is taken only when its string is
     * non-empty.
     */
    private fun getNotificationData() {
        if (null != intent) {
            if (intent.hasExtra("payLoad") || intent.hasExtra("HEADING")) {
                mBundle = intent.extras
                if (mBundle!!.getString("payLoad") != null && mBundle!!.getString("payLoad") != null) {
                    // A malformed payload or a non-numeric requestId throws inside getInt or
                    // JSONObject, and the catch prints the stack trace, leaving any values already
                    // set in place.
                    try {
                        val jsonObject = JSONObject(mBundle!!.getString("payLoad").toString())
                        if (jsonObject.has("requestId")) {
                            if (jsonObject.getString("requestId").isNotEmpty()) {
                                requestId = jsonObject.getInt("requestId")
                            }
                        }
                        if (jsonObject.has("status")) {
                            if (jsonObject.getString("status").isNotEmpty()) {
                                status = jsonObject.getString("status")
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

    }

    /**
     * All setup happens in init, after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    // Flattens the grouped queries and records a date header at the start position of each group
    private fun showQueryGroups(list: List<GrpOpenQuery>) {
        binding.queriesList.setHasFixedSize(true)
        if (viewQueryList.isNotEmpty()) {
            viewQueryList.clear()
        }
        if (alertHeaderBeanArrayList.isNotEmpty()) {
            alertHeaderBeanArrayList.clear()
        }
        // The offset must restart at zero for each render, or headers would point past the new
        // list.
        count = 0
        if (sections.isNotEmpty()) {
            sections.clear()
        }
        // For each group, its rows are appended, and the group's start index is the sum of the
        // sizes of the groups before it.
        for (i in list.indices) {
            viewQueryList.addAll(list[i].grpquerieslist)
            if (i == 0) {
                val alertHeaderBean = AlertHeaderBean()
                if (list[i].modifiedDate.isNotEmpty()) {
                    alertHeaderBean.name = list[i].modifiedDate
                } else {
                    alertHeaderBean.name = list[0].modifiedDate
                }
                alertHeaderBean.pos = 0
                alertHeaderBeanArrayList.add(alertHeaderBean)
            } else {
                // For example, groups of sizes 3, 2 and 4 give headers at positions 0, 3 and 5,
                // with 9 rows in total.
                count += list[i - 1].grpquerieslist.size
                val groupHeaderBean = AlertHeaderBean()
                if (list[0].modifiedDate.isNotEmpty()) {
                    groupHeaderBean.name = list[i].modifiedDate
                } else {
                    groupHeaderBean.name = list[0].modifiedDate
                }
                groupHeaderBean.pos = count
                alertHeaderBeanArrayList.add(groupHeaderBean)
            }
        }
        // Shows the total across all groups, for example "Open  ( 9 )".
        binding.txtCount.text = "${type}  ( ${viewQueryList.size} )"
        // ViewQueriesAdapter holds the flat rows, and ViewOrderRecyclerAdapter wraps it to insert
        // a section header row at each recorded position.
        adapter = ViewQueriesAdapter(this, viewQueryList, this,loginRole,requestId)
        for (i in alertHeaderBeanArrayList.indices)
            sections.add(ViewOrderRecyclerAdapter.Section(alertHeaderBeanArrayList[i].pos, alertHeaderBeanArrayList[i].name))
        val mSectionedAdapter = ViewOrderRecyclerAdapter(this, R.layout.section, R.id.section_text, adapter!!)
        mSectionedAdapter.setSections(sections.toTypedArray())
        binding.queriesList.adapter = null
        binding.queriesList.adapter = mSectionedAdapter

    }

    /**
     * Arguments are in tab order: Open, In Progress, Completed, Closed. Callers pass the red
     * drawable for the selected tab and gray for the rest.
     */
    private fun setBackground(
        txtOpen: Drawable?,
        txtInProgress: Drawable?,
        txtCompleted: Drawable?,
        txtClosed: Drawable?
    ) {
        binding.txtOpen.background = txtOpen
        binding.txtInProgress.background = txtInProgress
        binding.txtCompleted.background = txtCompleted
        binding.txtClosed.background = txtClosed
    }

    /**
     * Forwards the system back action to the dispatcher, the same path the toolbar back button
     * uses.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The request carries loginCode, the role as text, "App", an empty string and two zeros. The
     * loading indicator is shown first, and the reply comes back asynchronously through the
     * getQueriesMutableData observer rather than from this method.
     */
    private fun queryApi() {
        val request = GetQueryRequest(
            loginCode,
            loginRole.toString(),
            "App", "", 0, 0)
        ProgressUtil.showLoading(this@QueriesActivity)
        val token = SharedPrefrenceDataMethods.getToken(this@QueriesActivity)
        viewModel.getQueriesApi(request, token, this@QueriesActivity)
    }

    /**
     * Copies the tapped row's fields into extras under the keys QueryRemarkActivity reads, and
     * always adds "edit" with the value "1".
     */
    override fun queryItemClick(grpQueriesList: Grpquerieslist) {
        val intent = Intent(this@QueriesActivity, QueryRemarkActivity::class.java)
        intent.putExtra("RequestId", grpQueriesList.requestId)
        intent.putExtra("name", grpQueriesList.clientName)
        intent.putExtra("createdBy", grpQueriesList.createdBy)
        intent.putExtra("mode", grpQueriesList.mode)
        intent.putExtra("query", grpQueriesList.query)
        intent.putExtra("createdDate", grpQueriesList.createdDate)
        intent.putExtra("attachment1", grpQueriesList.attachment1)
        intent.putExtra("attachment2", grpQueriesList.attachment2)
        intent.putExtra("assignedTo", grpQueriesList.assignedTo)
        intent.putExtra("type", grpQueriesList.type)
        intent.putExtra("status", grpQueriesList.status)
        intent.putExtra("QueryRaiserRole", grpQueriesList.queryRaiserRole)
        intent.putExtra("createdByCode", grpQueriesList.createdByCode)
        intent.putExtra("mobile", grpQueriesList.mobile)
        intent.putExtra("email", grpQueriesList.emailId)
        intent.putExtra("edit","1")
        startActivity(intent)
    }
}
