/*
 * Collects the first step of a fixed-deposit application (amount, interest payout frequency,
 * tenure, senior-citizen flag and a renewal choice), fetches rates and a maturity quote, and
 * copies the choices into the host activity's fdInvestmentDetails before calling its stepOneApi.
 * The calls run as a chain. commonApi loads the code lists into the activity's lists and
 * preselects a payout frequency. It then calls getRatesApi, which replaces listOfTenure with the
 * rates for that frequency and citizen type and selects the first entry. maturityAmountApi quotes
 * a maturity amount once amount, tenure, interest and frequency are all set. The tenure and
 * interest fields are shared state: the tenure dropdown, the recycler item click and the rates
 * response write them, and the maturity call and the Next button read them. Each API method
 * removes the view-lifecycle observers on its view-model LiveData before observing again, so
 * repeated calls do not stack observers.
 */
package com.ralvodex.production.niveshfd.ui.fragment

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.HorizontalRecyclerViewAdapter
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepOneBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.interfaces.OnClickListener
import com.ralvodex.production.niveshfd.model.CodeResponse
import com.ralvodex.production.niveshfd.model.GetCalculateMaturityAmountResponse
import com.ralvodex.production.niveshfd.model.GetCodeResponse
import com.ralvodex.production.niveshfd.model.GetCodeResponseChange
import com.ralvodex.production.niveshfd.model.GetMaturityAmountRequest
import com.ralvodex.production.niveshfd.model.GetRatesRequest
import com.ralvodex.production.niveshfd.model.GetRatesResponse
import com.ralvodex.production.niveshfd.model.ROIDataList
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common.Companion.commonErrorMethod
import com.ralvodex.production.niveshfd.util.Common.Companion.commonSpinnerErrorMethod
import com.ralvodex.production.niveshfd.util.Common.Companion.removeError
import com.ralvodex.production.niveshfd.util.Common.Companion.showDialogValidation
import com.ralvodex.production.niveshfd.util.Constants
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.MyObseravble

/**
 * Every `activity as RalvodexFdMainActivity` cast assumes the fragment is hosted by that activity.
 * The code lists, the investment details and the view model it fills all live on that activity.
 */
class StepOneRalvodexFDFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the values written on Next (data and checkedData) can be read by
     * other fragments of the same activity.
     */
    private val observerViewModel by activityViewModels<MyObseravble>()
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter below throws outside
     * that window, so listeners and observers must only run while the view exists.
     */
    private var _binding: FragmentNiveshfdStepOneBinding? = null
    /**
     * Tenure of the selected rate entry, as shown with "Months" in the dropdown text. 0 means no
     * rate chosen yet, and maturityAmountApi does nothing while it is 0.
     */
    internal var tenure = 0
    /**
     * Rate of interest of the selected entry. 0.0 means none chosen, which also blocks the
     * maturity quote.
     */
    internal var interest = 0.0
    private val binding get() = _binding!!
    /**
     * Assigned only in setUpRecyclerView, which runs after a rates response with at least one
     * entry. The spTenure listener only touches it when listOfTenure is non-empty, which happens
     * only after that setup.
     */
    private lateinit var tenureAdapter: HorizontalRecyclerViewAdapter
    /**
     * Holds the rate entries, sorted by descending tenure. The spTenure dropdown adapter and the
     * recycler adapter are both built over this list, so a position from either maps straight into
     * it.
     */
    private lateinit var listOfTenure: MutableList<ROIDataList>
    private lateinit var rbMaturity: RadioButton
    /**
     * Renewal option sent with setRenewOption on Next. It stays empty unless the radio group
     * selection sets it.
     */
    private var maturityText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNiveshfdStepOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset each time the view is created, so rates from an earlier view are not reused before
        // getRatesApi answers.
        listOfTenure = mutableListOf()
        // This is a placeholder button, so rbMaturity is initialised before any radio choice is
        // made. The check listener replaces it with the checked button.
        rbMaturity = RadioButton(activity as RalvodexFdMainActivity)
        // At most 8 characters, so the largest amount is 99,999,999. That stays inside Int range
        // for the toInt calls in validation and maturityAmountApi.
        binding.edtAmount.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(8)
        )
        binding.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on every edit. Once the trimmed text has 4 or more characters (for example
            // "1000"), a new maturity quote is requested. maturityAmountApi repeats the length
            // check on the untrimmed text and also needs a non-zero tenure and interest.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                removeError(binding.tlDepositAmount)
                if (s.toString().trim().length >= 4) {
                    maturityAmountApi(tenure, interest)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The clicked position indexes listOfFrequency directly, because the payout adapter in
        // commonApi is built over that same list in the same order.
        binding.spInterestPayout.setOnItemClickListener { adapterView, view1, position, id ->
            removeError(binding.tlInterestPayout)
            if ((activity as RalvodexFdMainActivity).listOfFrequency.isNotEmpty()) {
                binding.tvFrequency.text =
                    (activity as RalvodexFdMainActivity).listOfFrequency[position].value
                // The ROI label switches to the cumulative caption only when the chosen frequency
                // text equals the cumulative string exactly. Any other frequency gets the
                // non-cumulative caption.
                if (binding.tvFrequency.text != getString(R.string.cumulativeText)) {
                    binding.txtCumulativeNon.text = getString(R.string.nonCumulativeROI)
                } else {
                    binding.txtCumulativeNon.text = getString(R.string.cumulativeROI)
                }
                // Rates depend on frequency, so a new payout choice reloads the tenure list and
                // resets the tenure and interest selection.
                getRatesApi()
            }
        }
        // Position indexes listOfTenure, the same sorted list the dropdown adapter was built from,
        // so the chosen entry and the shown text always match.
        binding.spTenure.setOnItemClickListener { adapterView, view1, position, id ->
            removeError(binding.tlInterestTenure)
            if (listOfTenure.isNotEmpty()) {
                tenure = listOfTenure[position].tenure.toInt()
                interest = listOfTenure[position].roi
                binding.tvROI.text = "$interest %"
                maturityAmountApi(tenure, interest)
                // Uses the adapter built in setUpRecyclerView, which exists whenever listOfTenure
                // is non-empty.
                tenureAdapter.refresh()
            }
        }
        // The rate request type is senior or non-senior, so toggling the switch must reload the
        // rates.
        binding.swSeniorCitizen.setOnCheckedChangeListener { buttonView, isChecked ->
            getRatesApi()
        }
        // Until a radio button is checked, the renewal option stays empty and the placeholder
        // button carries the first additional-detail caption.
        maturityText = ""
        rbMaturity.text = getString(R.string.additionalDetailOne)
        // The choice is made from the checked button's text, case-sensitively. Text containing
        // "credit" gives an empty option, text containing "both" gives the principal-deduction
        // string, and anything else gives the total-deduction string. The "credit" test runs
        // first, so a caption containing both words gives an empty option.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            rbMaturity = group.findViewById<RadioButton>(checkedId)
            Log.e("Maturity", "-->${rbMaturity.text}")
            maturityText = if (rbMaturity.text.contains("credit")) "" else if (rbMaturity.text.contains(
                    "both"
                )
            ) getString(
                R.string.principalDeduction
            ) else getString(R.string.totalDeduction)
        }
        // Nothing is written to the activity unless every check in validation passes.
        binding.btnNext.setOnClickListener {
            if (validation()) {
                (activity as RalvodexFdMainActivity).FdEvent(
                    PreferenceManager(activity as RalvodexFdMainActivity).clientCode,
                    PreferenceManager(activity as RalvodexFdMainActivity).subBrokerID,
                    PreferenceManager(activity as RalvodexFdMainActivity).loginRole.toString(),
                    "Investment Details",
                    "Bajaj", false, false
                )
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setFDAmount(binding.edtAmount.text.toString().toDouble())
                // Publishes the raw amount text, not the parsed double, to observers of the shared
                // view model.
                observerViewModel.data.value = binding.edtAmount.text.toString()
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setFrequency(binding.spInterestPayout.text.toString())
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.tenure = tenure
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setInterest(interest)
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setRalvodexClientCode(
                    (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
                )
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setProvider(getString(R.string.bajaj))
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setIPAddress("192.168.1.23")
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setDevice(getString(R.string.app))
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setSource(getString(R.string.source))
                // The citizen type here comes from the same switch that chose the rates, so the
                // saved type matches the rate table the interest came from.
                if (binding.swSeniorCitizen.isChecked) {
                    (activity as RalvodexFdMainActivity).fdInvestmentDetails.setCitizenType(
                        getString(
                            R.string.seniorCitizen
                        )
                    )
                    // Shares the senior-citizen flag with other observers of the activity-scoped
                    // view model.
                    observerViewModel.checkedData.value = true
                } else {
                    (activity as RalvodexFdMainActivity).fdInvestmentDetails.setCitizenType(
                        getString(
                            R.string.nonSeniorCitizen
                        )
                    )
                    observerViewModel.checkedData.value = false
                }
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setCustomerType("")
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setCKYCNumber("")
                // An empty uniqueId is stored as 0. Any other value must parse as an Int.
                if ((activity as RalvodexFdMainActivity).uniqueId != "") (activity as RalvodexFdMainActivity).fdInvestmentDetails.setUniqueId(
                    (activity as RalvodexFdMainActivity).uniqueId.toInt()
                )
                else (activity as RalvodexFdMainActivity).fdInvestmentDetails.setUniqueId(0)
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setRenewOption(
                    maturityText
                )
                (activity as RalvodexFdMainActivity).fdInvestmentDetails.setPartnerCode(
                    PreferenceManager(
                        activity as RalvodexFdMainActivity
                    ).subBrokerID
                )
                (activity as RalvodexFdMainActivity).createFDApplicantRequest.setFDInvestmentDetails(
                    (activity as RalvodexFdMainActivity).fdInvestmentDetails
                )
                // The serialised details are only written to the log. The request object itself is
                // what stepOneApi works from.
                val gson = Gson()
                val data = gson.toJson((activity as RalvodexFdMainActivity).fdInvestmentDetails)
                Log.e("StepOneData", "-->${data}")

                (activity as RalvodexFdMainActivity).stepOneApi()
            }
        }
        // Runs after all listeners are attached, so the frequency preselection and the rate and
        // maturity calls it starts find them in place.
        commonApi()
    }

    /**
     * Builds a new adapter over the current listOfTenure on every successful rates response. Its
     * item click updates tenure, interest and the ROI text like the dropdown does, but leaves the
     * dropdown text unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpRecyclerView() {
        tenureAdapter = HorizontalRecyclerViewAdapter(
            (activity as RalvodexFdMainActivity),
            listOfTenure,
            object : OnClickListener {
                override fun onClicked(position: Int) {
                    tenure = listOfTenure[position].tenure.toInt()
                    interest = listOfTenure[position].roi
                    binding.tvROI.text = "$interest %"
                    maturityAmountApi(tenure, interest)
                }
            })

        // Horizontal with reverseLayout set to true, so item 0 (the longest tenure after the
        // descending sort) is placed at the end side of the row.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true)
        binding.rvTenure.layoutManager = layoutManager
        binding.rvTenure.setHasFixedSize(true)
        binding.rvTenure.itemAnimator = DefaultItemAnimator()
        binding.rvTenure.adapter = tenureAdapter
    }

    /**
     * Checks run in a fixed order: empty amount, below the minimum, not a multiple of 1000, above
     * the maximum, empty payout, then empty tenure. The first failure returns the result of the
     * common error helper, and true is returned only if all checks pass.
     */
    private fun validation(): Boolean {
        if (binding.edtAmount.text.toString().isEmpty()) {
            return commonErrorMethod(
                binding.edtAmount, binding.tlDepositAmount, getString(R.string.emptyAmount)
            )
        } else {
            // The minimum is the value of the first MINAmount entry. If commonApi has loaded none,
            // the minimum check is skipped.
            if ((activity as RalvodexFdMainActivity).listOfMinAmount.isNotEmpty()) {
                if (binding.edtAmount.text.toString()
                        .toDouble() < (activity as RalvodexFdMainActivity).listOfMinAmount[0].value.toDouble()
                ) {
                    return commonErrorMethod(
                        binding.edtAmount,
                        binding.tlDepositAmount,
                        getString(R.string.validMinAmount)
                    )
                }
            }
            // The amount must be a whole multiple of 1000. For example, 15500 % 1000 = 500, so
            // 15500 is rejected, while 15000 passes.
            if (binding.edtAmount.text.toString().toInt() % 1000 != 0) {
                return commonErrorMethod(
                    binding.edtAmount,
                    binding.tlDepositAmount,
                    getString(R.string.validMultipleAmount)
                )
            } else {
                // Like the minimum, the maximum comes from the first MAXAmount entry and is
                // skipped when that list is empty.
                if ((activity as RalvodexFdMainActivity).listOfMaxAmount.isNotEmpty()) {
                    if (binding.edtAmount.text.toString()
                            .toDouble() > (activity as RalvodexFdMainActivity).listOfMaxAmount[0].value.toDouble()
                    ) {
                        return commonErrorMethod(
                            binding.edtAmount,
                            binding.tlDepositAmount,
                            getString(R.string.validMaxAmount)
                        )
                    }
                }
                // Spinner fields are checked by their displayed text, which commonApi and
                // getRatesApi preselect, so these errors only appear if no list was loaded.
                if (binding.spInterestPayout.text.isEmpty()) {
                    return commonSpinnerErrorMethod(
                        binding.spInterestPayout,
                        binding.tlInterestPayout,
                        getString(R.string.emptyInterestPayout)
                    )
                } else {
                    if (binding.spTenure.text.isEmpty()) {
                        return commonSpinnerErrorMethod(
                            binding.spTenure,
                            binding.tlInterestTenure,
                            getString(R.string.emptyInterestTenure)
                        )
                    }
                }
            }
        }
        return true
    }

    /**
     * Requests the code lists and fills the activity's category lists from them. When payout
     * frequencies exist, it preselects one and starts the rate lookup.
     */
    fun commonApi() {
        Log.e("check_progress", "ProgressStarted..")
        (activity as RalvodexFdMainActivity).viewModel.getMinAmount(
            "",
            getString(R.string.bajajFD),
            "YOUR_APP_KEY",
            getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity
        )
        (activity as RalvodexFdMainActivity).viewModel.getMinAmountMutableData.removeObservers(viewLifecycleOwner)
        (activity as RalvodexFdMainActivity).viewModel.getMinAmountMutableData.observe(
            viewLifecycleOwner
        ) { response ->
            when (response) {
                is Resource.Success -> {
                    Log.e("commonApi ", " response-->${response.data}")
                    val gson = Gson()
                    // The same payload is parsed twice, once as GetCodeResponse and once as
                    // GetCodeResponseChange. The second parse is only used for the two categories
                    // below that read from labelData.
                    val data = gson.fromJson(
                        response.data?.toString(),
                        GetCodeResponse::class.java
                    )
                    val labelData = gson.fromJson(
                        response.data?.toString(),
                        GetCodeResponseChange::class.java
                    )
                    // The lists are rebuilt only on a "success" status with a non-empty result.
                    // Otherwise the lists from an earlier load stay as they were.
                    if (data.status == "success") {
                        if (data.result.isNotEmpty()) {
                            with(activity as RalvodexFdMainActivity) {
                                // All fourteen lists are emptied before refilling, so a response
                                // delivered again (for example to a new observer after the view is
                                // recreated) does not append duplicates.
                                listOf(listOfMinAmount, listOfMaxAmount, listOfFrequency, listOfTitle, listOfGender, listOfRelationShip, listOfMaritalStatus,
                                    listOfOccupation, listOfQualification, listOfAnnualIncome, listOfApplicantRelation, listOfPayMode, listOfDocType, listOfCustomer).forEach { it.clear() }
                            }
                            for (i in 0 until data.result.size) {
                                // Each result entry is sorted into the activity's list for its
                                // category, which the lines above emptied first.
                                if (data.result[i].category == "MINAmount") {
                                    (activity as RalvodexFdMainActivity).listOfMinAmount.add(data.result[i])
                                }
                                // Category matching is exact and case-sensitive. An entry whose
                                // category is not one of these strings is not added to any list.
                                if (data.result[i].category == "MAXAmount") {
                                    (activity as RalvodexFdMainActivity).listOfMaxAmount.add(data.result[i])
                                }
                                if (data.result[i].category == "InterestPayoutFreq") {
                                    (activity as RalvodexFdMainActivity).listOfFrequency.add(data.result[i])
                                }
                                if (data.result[i].category == "Salutation") {
                                    (activity as RalvodexFdMainActivity).listOfTitle.add(data.result[i])
                                }
                                if (data.result[i].category == "Gender") {
                                    (activity as RalvodexFdMainActivity).listOfGender.add(data.result[i])
                                }
                                // NomineeRelationship entries come from labelData, the
                                // GetCodeResponseChange parse, not data. Both models are parsed
                                // from the same payload, so index i points to the same entry in
                                // each.
                                if (data.result[i].category == "NomineeRelationship") {
                                    (activity as RalvodexFdMainActivity).listOfRelationShip.add(
                                        labelData.result[i]
                                    )
                                }
                                if (data.result[i].category == "MaritalStatus") {
                                    (activity as RalvodexFdMainActivity).listOfMaritalStatus.add(
                                        data.result[i]
                                    )
                                }
                                if (data.result[i].category == "Occupation") {
                                    (activity as RalvodexFdMainActivity).listOfOccupation.add(data.result[i])
                                }
                                if (data.result[i].category == "Qualification") {
                                    (activity as RalvodexFdMainActivity).listOfQualification.add(
                                        data.result[i]
                                    )
                                }
                                if (data.result[i].category == "AnnualIncome") {
                                    (activity as RalvodexFdMainActivity).listOfAnnualIncome.add(
                                        data.result[i]
                                    )
                                }
                                if (data.result[i].category == "ApplicantRelation") {
                                    (activity as RalvodexFdMainActivity).listOfApplicantRelation.add(
                                        data.result[i]
                                    )
                                }
                                if (data.result[i].category == "PaymentMode") {
                                    (activity as RalvodexFdMainActivity).listOfPayMode.add(data.result[i])
                                }
                                // Doctype entries also come from labelData, so the same index lines up
                                // with data.result.
                                if (data.result[i].category == "Doctype") {
                                    (activity as RalvodexFdMainActivity).listOfDocType.add(labelData.result[i])
                                }
                                if (data.result[i].category == "CustomerCategory") {
                                    (activity as RalvodexFdMainActivity).listOfCustomer.add(
                                        data.result[i]
                                    )
                                }

                            }

                            // Shows the first minimum entry's value after the minimum-amount
                            // caption. This is the same value validation enforces.
                            if ((activity as RalvodexFdMainActivity).listOfMinAmount.isNotEmpty()) {
                                binding.txtMinAmount.text =
                                    getString(R.string.minAmount) + (activity as RalvodexFdMainActivity).listOfMinAmount[0].value
                            }
                            // The payout adapter is built over listOfFrequency itself, which keeps
                            // positions in the spInterestPayout listener valid.
                            if ((activity as RalvodexFdMainActivity).listOfFrequency.isNotEmpty()) {
                                val adapter: ArrayAdapter<CodeResponse> = ArrayAdapter(
                                    activity as RalvodexFdMainActivity,
                                    R.layout.spinner_dropdown,
                                    (activity as RalvodexFdMainActivity).listOfFrequency
                                )
                                binding.spInterestPayout.setAdapter(adapter)
                                // Preselects the last frequency entry. filter is false, so setting
                                // the text does not filter the dropdown down to that one item.
                                binding.spInterestPayout.setText(adapter.getItem((activity as RalvodexFdMainActivity).listOfFrequency.size - 1)?.value,
                                    false)
                                binding.tvFrequency.text =
                                    adapter.getItem((activity as RalvodexFdMainActivity).listOfFrequency.size - 1)?.value
                                // Must follow the setText above, because getRatesApi reads the
                                // frequency from the spinner's text.
                                getRatesApi()
                            }
                        }
                    }
                }
                is Resource.Error -> when (response.errorCode) {
                    // This error code makes the activity fetch a new token. Every other error code
                    // shows the message in a validation dialog.
                    Constants.ERROR_CODE_BAJAJ -> {
                        (activity as RalvodexFdMainActivity).getNewToken(1)
                    }
                    else -> showDialogValidation(
                        activity as RalvodexFdMainActivity,
                        response.message.toString()
                    )
                }
                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Loads the rate table for the current payout text, citizen type and tenure text. On success
     * it replaces listOfTenure and selects its first entry.
     */
    @SuppressLint("SetTextI18n")
    fun getRatesApi() {
        val request = GetRatesRequest()
        request.fdProvider = getString(R.string.bajaj)
        request.frequency = binding.spInterestPayout.text.toString()
        // The citizen type follows the switch at the moment of the call. Each toggle starts a
        // fresh call.
        val citizenType: String
        if (binding.swSeniorCitizen.isChecked) {
            request.type = getString(R.string.seniorCitizen)
            citizenType = getString(R.string.seniorCitizen)
        } else {
            request.type = getString(R.string.nonSeniorCitizen)
            citizenType = getString(R.string.nonSeniorCitizen)
        }
        (activity as RalvodexFdMainActivity).viewModel.getRates(
            binding.spInterestPayout.text.toString(),
            citizenType,
            getString(R.string.bajaj),
            binding.spTenure.text.toString(),
            "YOUR_APP_KEY",
            getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity
        )

        (activity as RalvodexFdMainActivity).viewModel.getRatesMutableData.removeObservers(viewLifecycleOwner)
        (activity as RalvodexFdMainActivity).viewModel.getRatesMutableData.observe(
            viewLifecycleOwner
        ) { response ->
            when (response) {
                is Resource.Success -> {
                    Log.e("getRatesApi", " response -->${response.data}")
                    val gson = Gson()
                    val data = gson.fromJson(
                        response.data?.toString(),
                        GetRatesResponse::class.java
                    )
                    // On any status other than "success", listOfTenure, the dropdown and the
                    // current tenure and interest are left as they were.
                    if (data.status == "success") {
                        if (listOfTenure.isNotEmpty()) {
                            listOfTenure.clear()
                        }
                        // The list is replaced by the response's own result list, and all later
                        // positions index into this new list.
                        listOfTenure = data.result
                        if (listOfTenure.isNotEmpty()) {
                            // descending by tenure
                            listOfTenure.sortWith { lhs, rhs ->
                                rhs.tenure.compareTo(lhs.tenure)
                            }
                            // The tenure section is shown only when at least one rate entry exists
                            // and is hidden again when a response has none.
                            binding.ORLayout.visibility = VISIBLE
                            val adapter: ArrayAdapter<ROIDataList> = ArrayAdapter(
                                activity as RalvodexFdMainActivity,
                                R.layout.spinner_dropdown,
                                listOfTenure
                            )
                            binding.spTenure.setAdapter(adapter)
                            // Preselects entry 0, the longest tenure after sorting. An entry with
                            // tenure 36 and roi 7.5 is shown as "36 Months  |  7.5 %".
                            binding.spTenure.setText(
                                "${adapter.getItem(0)?.tenure} Months  |  ${adapter.getItem(0)?.roi} %",
                                false
                            )
                            // tenure and interest are set from the same entry whose text was just
                            // shown, so the selection and the displayed rate agree.
                            tenure = adapter.getItem(0)?.tenure.toString().toInt()
                            // Falls back to 0.0 if the item is missing, which then keeps
                            // maturityAmountApi from running.
                            interest = adapter.getItem(0)?.roi ?: 0.0
                            binding.tvROI.text =
                                "${adapter.getItem(0)?.roi} %"
                            // The recycler is rebuilt so its positions index the new list.
                            setUpRecyclerView()
                            // A quote is requested only if an amount is already entered. Otherwise
                            // the text watcher requests it once 4 characters are typed.
                            if (binding.edtAmount.text.toString().trim().isNotEmpty()) {
                                maturityAmountApi(tenure, interest)
                            }

                        } else {
                            binding.ORLayout.visibility = GONE
                        }
                    }
                }
                is Resource.Error -> when (response.errorCode) {
                    Constants.ERROR_CODE_BAJAJ -> {
                        (activity as RalvodexFdMainActivity).getNewToken(5)
                    }
                    else -> showDialogValidation(
                        activity as RalvodexFdMainActivity,
                        response.message.toString()
                    )
                }
                is Resource.Loading -> {

                }
            }
        }
    }

    /**
     * Requests a maturity amount for the given tenure and interest. Callers pass the tenure and
     * interest fields, so the quote follows the current selection.
     */
    @SuppressLint("SetTextI18n")
    fun maturityAmountApi(tenure: Int, interest: Double) {

        // All four conditions must hold: at least 4 characters of amount, a non-zero interest, a
        // non-zero tenure and a chosen frequency. If any fails, the call returns without a request
        // and the old quote stays on screen.
        if (binding.edtAmount.text.toString().length >= 4 && interest != 0.0 && tenure != 0 && binding.spInterestPayout.text.toString()
                .isNotEmpty()
        ) {
            val request = GetMaturityAmountRequest()
            request.provider = getString(R.string.bajaj)
            // The 8-character input limit keeps this toInt inside Int range.
            request.amount = binding.edtAmount.text.toString().toInt()
            request.frequency = binding.spInterestPayout.text.toString()
            request.tenure = tenure
            request.interest = interest
            (activity as RalvodexFdMainActivity).viewModel.getMaturityAmount(
                request,
                "YOUR_APP_KEY",
                getString(R.string.language),
                "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
                activity as RalvodexFdMainActivity
            )
            (activity as RalvodexFdMainActivity).viewModel.getMaturityAmountMutableData.removeObservers(viewLifecycleOwner)
            (activity as RalvodexFdMainActivity).viewModel.getMaturityAmountMutableData.observe(
                viewLifecycleOwner
            ) { response ->
                when (response) {
                    is Resource.Success -> {
                        Log.e("maturityAmountApi ", " response-->${response.data}")
                        val gson = Gson()
                        val data = gson.fromJson(
                            response.data?.toString(),
                            GetCalculateMaturityAmountResponse::class.java
                        )
                        // Only a "success" status updates the shown amount. It is formatted as the
                        // currency string, a space, then the amount from the response.
                        if (data.status == "success") {
                            binding.tvMaturityAmount.text =
                                getString(R.string.rs) + " " + data.result.response.maturityAmount
                        }
                    }
                    is Resource.Error -> when (response.errorCode) {
                        // As in the other calls, this error code makes the activity fetch a new
                        // token, and any other error is shown in a validation dialog.
                        Constants.ERROR_CODE_BAJAJ -> {
                            (activity as RalvodexFdMainActivity).getNewToken(3)
                        }
                        else -> showDialogValidation(
                            activity as RalvodexFdMainActivity,
                            response.message.toString()
                        )
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        }
    }
}
