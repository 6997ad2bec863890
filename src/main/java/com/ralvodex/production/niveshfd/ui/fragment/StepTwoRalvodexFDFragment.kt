package com.ralvodex.production.niveshfd.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.BankListAdapter
import com.ralvodex.production.niveshfd.adapter.PaymentModeAdapter
import com.ralvodex.production.niveshfd.adapter.RecommendedBankListAdapter
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepTwoBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.Bank
import com.ralvodex.production.niveshfd.model.BankValidationApi2Response
import com.ralvodex.production.niveshfd.model.BankValidationApiRequest
import com.ralvodex.production.niveshfd.model.BankValidationApiResponse
import com.ralvodex.production.niveshfd.model.CKYCResponse
import com.ralvodex.production.niveshfd.model.CheckFDKYCRequest
import com.ralvodex.production.niveshfd.model.CityListResponse
import com.ralvodex.production.niveshfd.model.CityRequest
import com.ralvodex.production.niveshfd.model.ClientBanklist
import com.ralvodex.production.niveshfd.model.CodeResponse
import com.ralvodex.production.niveshfd.model.CreateFDApplicationResponse
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.model.DataObject
import com.ralvodex.production.niveshfd.model.DataObjectX
import com.ralvodex.production.niveshfd.model.GetFDBankListResponse
import com.ralvodex.production.niveshfd.model.GetIFSCCodeListResponse
import com.ralvodex.production.niveshfd.model.GetIFSCCodeResponse
import com.ralvodex.production.niveshfd.model.SaveBankDetails
import com.ralvodex.production.niveshfd.model.StateListResponse
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Common.Companion.EMOJI_FILTER
import com.ralvodex.production.niveshfd.util.Common.Companion.getDate
import com.ralvodex.production.niveshfd.util.Common.Companion.isMinor
import com.ralvodex.production.niveshfd.util.Common.Companion.onlyCharacters
import com.ralvodex.production.niveshfd.util.Common.Companion.removeError
import com.ralvodex.production.niveshfd.util.Common.Companion.showDialogValidation
import com.ralvodex.production.niveshfd.util.Constants
import com.ralvodex.production.niveshfd.util.ProgressUtil
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.MyObseravble
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The profile step: applicant, nominee and guardian details, the bank account and the payment mode.
 *
 * Fragment for the second step of the form, which checks the applicant, nominee, guardian and bank
 * details before the flow moves on.
 *
 * Every use of activity is cast to RalvodexFdMainActivity, so this fragment must be attached to that
 * activity or the casts throw. Choices made in the drop-downs are stored in static fields on
 * Common, not in this fragment.
 *
 * Every option list and the client details come from the host activity, so it must be a
 * RalvodexFdMainActivity or each cast throws ClassCastException.
 */
class StepTwoRalvodexFDFragment : BaseFragment(R.layout.fragment_niveshfd_step_two) {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws
     * NullPointerException outside that window, which is why every LiveData observer here is tied
     * to viewLifecycleOwner and stops before the view is gone.
     */
    private var _binding: FragmentNiveshfdStepTwoBinding? = null
    val binding get() = _binding!!

    /**
     * Initial position of the applicant's date picker. The month is zero-based, as Calendar and
     * DatePickerDialog expect, so July is stored as 6.
     */
    private var day = 0
    private var year = 0
    private var month = 0

    /**
     * Initial position of the nominee picker, kept apart from the first picker's state.
     */
    private var nomineeDay = 0
    private var nomineeYear = 0
    private var nomineeMonth = 0

    /**
     * Replaced by the response list on each successful state response. The spState click listener
     * searches it by state name to find the picked DataObject.
     */
    private lateinit var listOfStates: MutableList<DataObject>
    /**
     * Set only by a user pick or by the client-state preselect; reading it before either happens
     * gives the empty DataObject that onViewCreated puts there, whose state code is "".
     */
    private var stateObject: DataObject? = null
    /**
     * Replaced by the response's list on each successful city response. The ArrayAdapter built
     * from it backs spCity.
     */
    private lateinit var listOfCities: MutableList<DataObjectX>
    /**
     * IFSC suggestions from the latest successful code check. Each response replaces the list, and
     * a new adapter is built on it for edtIFSC.
     */
    private lateinit var listOfIFSC: MutableList<String>
    /**
     * Scoped to the host activity, so any fragment of that activity sees the same instance. Its
     * data LiveData feeds paymentModeObserver, and its checkedData sets isSenior inside
     * validation().
     */
    private val observerViewModel: MyObseravble by activityViewModels()
    /**
     * Rebuilt by addEnteredBank from the client's stored accounts plus the one just entered. It is
     * passed to setUpRecyclerView as the horizontal list's data.
     */
    private val listOfBanks: MutableList<ClientBanklist> = ArrayList<ClientBanklist>()


    /**
     * Created once with the fragment. Both pickers use it as their latest selectable date and as
     * the fallback initial date, so both reflect when the fragment was built, not when the picker
     * opens.
     */
    private var cal = Calendar.getInstance()
    /**
     * Set from observerViewModel.checkedData during validation(). When true, an applicant whose
     * DOB is not a senior citizen's fails the last check.
     */
    private var isSenior = false
    private var nomineeDOB = ""
    /**
     * Filled only by a KYC response whose status is "success". It is sent as
     * fdInvestmentDetails.customerType and stays "" if the KYC check was skipped or failed.
     */
    private var customerType = ""

    private lateinit var rbPaymentMode: RadioButton
    private lateinit var rbBank: RadioButton
    /**
     * Eligible banks from apiForEligibleBankList. Results are appended and never cleared here.
     * eligibleBank() matches their IFSC initials against the selected account, and the bank-list
     * dialogs show them.
     */
    private lateinit var listOfEligibleBank: MutableList<Bank>


    /**
     * Replaced by each setUpRecyclerView call. Its getSelected() gives the account that
     * validation() checks and submitApplication sends, and its itemCount caps additions at five.
     */
    private lateinit var bankListAdapter: BankListAdapter
    /**
     * Created by setUpRecyclerViewPaymentMode and replaced whenever paymentModeObserver runs.
     * submitApplication reads the selected mode's value from it.
     */
    lateinit var paymentModeAdapter: PaymentModeAdapter

    //prevent multiple quick clicks
    private var mLastClickTime: Long = 0
    /**
     * The applicant's DOB as "yyyy-MM-dd", rebuilt each time the picker opens or a date is set.
     */
    private var preSelectedDate = ""
    private var nomineePreSelectedDate = ""
    /**
     * Written by eligibleBank() as a side effect when a match is found, and sent as
     * fDBankDetails.bankID. A later call with no match leaves the previous id in place.
     */
    private var BankID = ""
    /**
     * The value, not the shown label, of the relation picked for the nominee. validation()
     * requires it when a nominee first name is entered, and submitApplication sends it.
     */
    private var nomineeRelation = ""
    /**
     * The value of the relation picked for the guardian, set by onGuardianRelationSelected.
     */
    private var guardianRelation = ""


    /**
     * Builds the city request from the host's client details and login role, sends it, then
     * registers this call's observer. flag 0 means the state was preselected from the client's
     * record, so the client's stored city is selected as well; flag 1 means the user picked a
     * state and no city is preselected. Removing earlier observers first keeps a single observer,
     * so repeated state picks do not each run this handler.
     */
    private fun cityListApi(stateId: Int?, flag: Int) {
        val cityRequest = CityRequest()
        cityRequest.stateCode = stateId
        cityRequest.type = ""
        cityRequest.clientCode =
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
        cityRequest.roleID = PreferenceManager(activity as RalvodexFdMainActivity).loginRole
        cityRequest.APIName = ""
        cityRequest.UID = 0
        cityRequest.subbroker_Code =
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.sub_broker_code
        cityRequest.RMCode = ""
        cityRequest.HOCode = ""
        cityRequest.source = getString(R.string.source)
        cityRequest.APP_Web = getString(R.string.app)

        (activity as RalvodexFdMainActivity).viewModel.cityListApi(
            cityRequest,
            PreferenceManager(activity as RalvodexFdMainActivity).token,
            activity as RalvodexFdMainActivity
        )

        (activity as RalvodexFdMainActivity).viewModel.getCityListMutableData.removeObservers(viewLifecycleOwner)
        (activity as RalvodexFdMainActivity).viewModel.getCityListMutableData.observe(viewLifecycleOwner) { it ->
            when (it) {
                is Resource.Success -> {
                    Log.e("cityListApi ", " response -->" + it.data)
                    // The payload is parsed from the toString of the resource data; a payload Gson
                    // cannot map throws JsonSyntaxException here.
                    val cityListResponse = Gson().fromJson(
                        it.data?.toString(),
                        CityListResponse::class.java
                    )

                    // Only status 200 replaces the city list; any other code shows the server's
                    // message in a dialog and leaves the current list and selection as they were.
                    when (cityListResponse.response.status_code) {
                        200 -> {
                            listOfCities.clear()
                            listOfCities = cityListResponse.dataObject as MutableList<DataObjectX>

                            // An empty city list leaves the previous adapter on spCity, so cities
                            // of the earlier state stay selectable.
                            if (listOfCities.isNotEmpty()) {
                                binding.spCity.setAdapter(
                                    ArrayAdapter(
                                        activity as RalvodexFdMainActivity,
                                        R.layout.spinner_dropdown,
                                        listOfCities
                                    )
                                )

                                // The client's stored city is matched by exact city_name; with no
                                // match the field keeps its text. Passing false to setText stops
                                // the drop-down from filtering and opening for this programmatic
                                // text.
                                if (flag == 0) {
                                    //set Current City
                                    val client_city =
                                        (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CITY
                                    if (client_city?.isNotEmpty() == true) {
                                        for (i in listOfCities) {
                                            if (i.city_name == client_city) {
                                                binding.spCity.setText(i.city_name, false)
                                                break
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        else -> {
                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity,
                                cityListResponse.response.message
                            )
                        }
                    }

                }
                is Resource.Error -> {}
                is Resource.Loading -> {}

            }

        }

    }


    /**
     * Yes sends the second verification for the entered account; its result arrives on the
     * bankValidationApi2MutableData observer set in onViewCreated, which may then add the account.
     * No only closes the dialog.
     */
    private fun dialogConfirm(activity: Activity, msg: String, acNumber: String, ifscCode: String) {

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(msg)

        builder.setPositiveButton(activity.getString(R.string.yes)) { dialog, which ->
            bankApiTwoVerification(acNumber, ifscCode)
            dialog.dismiss()
        }

        builder.setNegativeButton(activity.getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }
        // Initialize the AlertDialog using builder object
        val dialog: AlertDialog = builder.create()
        // Finally, display the alert dialog
        dialog.show()
    }


    /**
     * Sends the entered account for the second verification. nameInSystem joins first, middle and
     * last name with single spaces, so an empty middle name leaves two spaces between first and
     * last. The result is handled by the observer of bankValidationApi2MutableData, not here.
     */
    fun bankApiTwoVerification(acNumber: String, ifscCode: String) {
        val request = SaveBankDetails().apply {
            this.nameAtBank = ""
            this.nameInSystem =
                binding.edtFirstName.text.toString().plus(" ").plus(binding.edtMiddleName.text)
                    .plus(" ")
                    .plus(binding.edtLastName.text)
            this.bankIFSC = ifscCode
            this.bankAccountNo = acNumber
            this.bankNo = 1
            this.ums_id = PreferenceManager(activity as RalvodexFdMainActivity).UID
            this.validationFlag = 3
            this.roleId = "5"
        }

        (activity as RalvodexFdMainActivity).viewModel.bankValidationApi2(
            request,
            PreferenceManager(activity as RalvodexFdMainActivity).token,
            activity as RalvodexFdMainActivity
        )

    }


    /**
     * Adds a verified account to the horizontal list. The list is cleared and refilled from the
     * client's stored accounts before the new one is appended, so only the latest entered account
     * appears beside the stored ones. The new account number is passed as the adapter's
     * placeholder argument, the same slot onViewCreated fills with the client's first stored
     * account number.
     */
    private fun addEnteredBank(acNumber: String, accountTypeLabel: String, ifscCode: String) {
        val bankObj = ClientBanklist().apply {
            this.accountNumber = acNumber
            this.accountType = accountTypeLabel
            this.bankName = binding.edtBankName.text.toString()
            this.branchName = binding.edtBankBranch.text.toString()
            this.IFSCCode = ifscCode
            this.isValBank = 1
        }

        listOfBanks.clear()
        (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientBanklist?.let {
            listOfBanks.addAll(it)
        }

        listOfBanks.add(bankObj)

        setUpRecyclerView(listOfBanks, bankObj.accountNumber.toString())

        // Collapses the entry form and shows the add icon again, matching the state
        // showHideBankDetail uses for a hidden form.
        binding.llBankDetails.visibility = View.GONE
        binding.addBankDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_icon, 0)

        // Clearing the IFSC field fires its watcher, which calls ifscCodeCheckApi with an empty
        // string; that returns at once because fewer than 10 characters are present.
        binding.edtAccountNumber.setText("")
        binding.edtIFSC.setText("")
        binding.edtBankName.setText("")
        binding.edtBankBranch.setText("")

    }

    /**
     * Set Date start*/
    private fun datePicker(edtDob: TextInputEditText) {

        // A filled field is parsed and formatted again so the split always sees the "yyyy-MM-dd"
        // pattern. SimpleDateFormat is lenient by default, so "2020-13-01" becomes "2021-01-01".
        // Text in another pattern makes parse throw ParseException. For "1985-07-09" the picker
        // opens at year 1985, month 6, day 9, month being zero-based.
        if (edtDob.text.toString().isNotEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = simpleDateFormat.parse(edtDob.text.toString())
            preSelectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

            val splitSelectDate = preSelectedDate.split("-").toTypedArray()

            year = splitSelectDate[0].toInt()
            month = splitSelectDate[1].toInt() - 1
            day = splitSelectDate[2].toInt()
        } else {
            // With an empty field the picker opens on the date held in cal.
            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
            day = cal.get(Calendar.DAY_OF_MONTH)
        }

        val datePickerDialog =
            DatePickerDialog(
                activity as RalvodexFdMainActivity,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val month = monthOfYear + 1
                    // The lambda's year and month shadow the fields above. Month and day are
                    // padded to two digits, so (2001, monthOfYear 2, day 5) gives "2001-03-05".
                    preSelectedDate = (year.toString() + "-"
                            + (if (month.toString().length == 1) "0$month" else month) + "-"
                            + (if (dayOfMonth.toString().length == 1) "0$dayOfMonth" else dayOfMonth))
                    edtDob.setText(preSelectedDate)
                    edtDob.setSelection(edtDob.text.toString().length)


                },
                year,
                month,
                day
            )

        // Dates after cal's time cannot be picked, nor dates more than 140 years before now.
        datePickerDialog.datePicker.maxDate = cal.timeInMillis
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -140)
        datePickerDialog.datePicker.minDate = minDate.timeInMillis
        datePickerDialog.show()
    }


    /**
     * Same flow as datePicker but with separate state, so opening one picker never moves the
     * other's start position. Setting a date also shows or hides the guardian fields according to
     * whether the nominee is a minor.
     */
    private fun nomineeDatePicker(edtNomineeDob: TextInputEditText) {
        if (edtNomineeDob.text.toString().isNotEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = simpleDateFormat.parse(edtNomineeDob.text.toString())
            nomineePreSelectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

            val splitSelectDate = nomineePreSelectedDate.split("-").toTypedArray()

            nomineeYear = splitSelectDate[0].toInt()
            nomineeMonth = splitSelectDate[1].toInt() - 1
            nomineeDay = splitSelectDate[2].toInt()
        } else {
            nomineeYear = cal.get(Calendar.YEAR)
            nomineeMonth = cal.get(Calendar.MONTH)
            nomineeDay = cal.get(Calendar.DAY_OF_MONTH)
        }

        val datePickerDialog =
            DatePickerDialog(
                activity as RalvodexFdMainActivity,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val month = monthOfYear + 1
                    nomineePreSelectedDate = (year.toString() + "-"
                            + (if (month.toString().length == 1) "0$month" else month) + "-"
                            + (if (dayOfMonth.toString().length == 1) "0$dayOfMonth" else dayOfMonth))
                    edtNomineeDob.setText(nomineePreSelectedDate)
                    edtNomineeDob.setSelection(edtNomineeDob.text.toString().length)

                    // isMinor receives the unpadded parts, such as "2015-3-5", not the padded text
                    // written into the field above.
                    if (Common.isMinor("$year-$month-$dayOfMonth")) {
                        guardianCodeVisibility(View.VISIBLE)
                    } else {
                        guardianCodeVisibility(View.GONE)
                    }

                },
                nomineeYear,
                nomineeMonth,
                nomineeDay
            )

        datePickerDialog.datePicker.maxDate = cal.timeInMillis
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -140)
        datePickerDialog.datePicker.minDate = minDate.timeInMillis

        datePickerDialog.show()

    }

    /**
     * Set Date end*/


    private fun dialogForBankList(
        list: List<Bank>
    ) {
        // A cancelable dialog sized to fill the window. Cancel closes it; the list gets an adapter
        // only when the passed list is non-empty, so an empty list shows an empty dialog.
        val dialog = Dialog((activity as RalvodexFdMainActivity)).apply {
            setContentView(R.layout.layout_bank_list)
            setCancelable(true)
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        dialog.findViewById<RecyclerView>(R.id.rvBankList).layoutManager =
            LinearLayoutManager(activity as RalvodexFdMainActivity)

        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        if (list.isNotEmpty()) {
            val rv = dialog.findViewById<RecyclerView>(R.id.rvBankList)
            rv.adapter = RecommendedBankListAdapter(list)
        }
        dialog.show()
    }

    // Name of the eligible bank whose IFSC initials match the selected account's IFSC code; also stores its id.
    private fun eligibleBank(): String {
        // Banks are tried in list order and the first whose trimmed ifscinitials occurs anywhere
        // in the selected IFSC wins; initials "ABCD" match "ABCD0001234". With no selection, or no
        // match, the result is "" and BankID keeps its earlier value. A bank with null
        // ifscinitials throws at the !! before any later bank is tried.
        val bank = bankListAdapter.getSelected()
        val ifscCode = bank?.IFSCCode
        listOfEligibleBank.forEach {
            if (ifscCode?.contains(it.ifscinitials!!.trim()) == true) {
                BankID = it.bankID.toString()
                return it.bankName.trim()
            }
        }
        return ""
    }

    /**
     * Fetches the bank name and branch for one IFSC code and writes them into the entry form.
     * Earlier observers are removed first so only this call's handler runs; the cursor is moved to
     * the end of each filled field.
     */
    private fun getIFSCDetailsApi(code: String) {
        (activity as RalvodexFdMainActivity).viewModel.ifscCodeDetailsApi(
            code,
            (activity as RalvodexFdMainActivity),
            PreferenceManager(activity as RalvodexFdMainActivity).token
        )
        (activity as RalvodexFdMainActivity).viewModel.getIfscCodeDetailsCheckMutableData.removeObservers(viewLifecycleOwner)
        (activity as RalvodexFdMainActivity).viewModel.getIfscCodeDetailsCheckMutableData.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {
                    // A blank payload is skipped. Otherwise the first entry of
                    // IFSCCODEServiceResult is read, so the list must hold at least one entry or
                    // the index throws.
                    if (it.data.toString().isNotEmpty()) {
                        Log.e("getIFSCDetailsApi ", " response -->" + it)
                        val response =
                            Gson().fromJson(it.data.toString(), GetIFSCCodeResponse::class.java)
                        binding.edtBankName.setText(response.IFSCCODEServiceResult[0].bnkDescr)
                        binding.edtBankName.setSelection(binding.edtBankName.text.toString().length)
                        binding.edtBankBranch.setText(response.IFSCCODEServiceResult[0].bankBranch)
                        binding.edtBankBranch.setSelection(binding.edtBankBranch.text.toString().length)
                    }
                }
                is Resource.Error -> {

                }
                is Resource.Loading -> {
                }
            }
        }
    }

    internal fun getObserverViewModel(): MyObseravble {
        return observerViewModel
    }


    /**
     * Shows or hides the five guardian inputs together. validation() decides on guardian checks
     * from the nominee's DOB, not from this visibility.
     */
    private fun guardianCodeVisibility(visibility: Int) {
        binding.tlGuardianName.visibility = visibility
        binding.tlGuardianAddress.visibility = visibility
        binding.tlGuardianAge.visibility = visibility
        binding.tlGuardianPinCode.visibility = visibility
        binding.tlGuardianRelation.visibility = visibility
    }


    /**
     * Runs on every change of the IFSC text, but only sends a request from 10 characters on; with
     * the field capped at 11, requests go out at 10 and 11 characters. Each call removes the
     * earlier observer before adding its own, so one handler rebuilds the suggestions.
     */
    private fun ifscCodeCheckApi(code: String) {
        if (code.length >= 10) {

            (activity as RalvodexFdMainActivity).viewModel.ifscCodeApi(
                code,
                (activity as RalvodexFdMainActivity)
            )

            (activity as RalvodexFdMainActivity).viewModel.getIfscCodeCheckMutableData.removeObservers(viewLifecycleOwner)
            (activity as RalvodexFdMainActivity).viewModel.getIfscCodeCheckMutableData.observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    is Resource.Success -> {
                        Log.e("ifscCodeCheckApi ", " response -->" + it)

                        val response = Gson().fromJson(
                            it.data?.toString(),
                            GetIFSCCodeListResponse::class.java
                        )
                        if (response.response.status_code == 200) {

                            // The old list is cleared before being replaced by the response's
                            // list.
                            if (listOfIFSC.isNotEmpty()) {
                                listOfIFSC.clear()
                            }

                            listOfIFSC = response.IFSCCodes

                            if (listOfIFSC.isNotEmpty()) {
                                val adapter = ArrayAdapter(
                                    (activity as RalvodexFdMainActivity),
                                    R.layout.spinner_dropdown,
                                    listOfIFSC
                                )
                                // Picking a suggestion writes it into the field, which fires the
                                // IFSC watcher again and so one more code check for the full code,
                                // then asks for the bank's name and branch.
                                binding.edtIFSC.setAdapter(adapter)
                                binding.edtIFSC.setOnItemClickListener { adapterView, _, i, _ ->
                                    if (listOfIFSC.isNotEmpty()) {
                                        binding.edtIFSC.setText(
                                            adapter.getItem(i).toString()
                                        )
                                        binding.edtIFSC.setSelection(
                                            binding.edtIFSC.text.toString().length
                                        )
                                        getIFSCDetailsApi(binding.edtIFSC.text.toString())
                                    }
                                }
                            }
                        } else {
                            // A non-200 status shows the server's message and leaves the previous
                            // suggestions on the field.
                            Common.showDialogValidation(
                                activity as RalvodexFdMainActivity,
                                response.response.message
                            )
                        }

                    }
                    is Resource.Error -> {

                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    /**
     * Clears the DOB error before the picker opens, so a stale message does not stay beside a
     * newly picked date.
     */
    private fun onDobClick(view: View) {
        Common.removeError(binding.tlDOB)
        datePicker(binding.edtDOB)
    }

    private fun onTitleSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(binding.tlTitle)
    }

    private fun onGenderSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(binding.tlGender)
    }


    private fun onNomineeTitleSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(binding.tlNomineeTitle)
    }

    private fun onNomineeDobClick(view: View) {
        Common.removeError(binding.tlNomineeDOB)
        nomineeDatePicker(binding.edtNomineeDOB)
    }

    /**
     * position indexes the host's listOfRelationShip, the same list stepTwoMethod gives to
     * spNomineeRelation's adapter, and the entry's value is kept for the request. An empty list
     * leaves nomineeRelation as it was.
     */
    private fun onNomineeRelationSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(binding.tlNomineeRelation)
        if ((activity as RalvodexFdMainActivity).listOfRelationShip.isNotEmpty())
            nomineeRelation =
                (activity as RalvodexFdMainActivity).listOfRelationShip[position].value

    }

    /**
     * Same as the nominee case, storing the picked relation's value in guardianRelation.
     */
    private fun onGuardianRelationSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        Common.removeError(binding.tlGuardianRelation)
        if ((activity as RalvodexFdMainActivity).listOfRelationShip.isNotEmpty())
            guardianRelation =
                (activity as RalvodexFdMainActivity).listOfRelationShip[position].value
    }

    /**
     * Replaces rbBank with the checked button of the group, so its text becomes the checked
     * button's label.
     */
    private fun onBankTypeChanged(radioGroup: RadioGroup, id: Int) {
        rbBank = radioGroup.findViewById(id)
        Log.e("BankType", "-->" + rbBank.text)
    }

    /**
     * Checks the entry form with validateBank and then requests verification with the full name
     * and mobile number; the answer arrives on the bankValidationApiMutableData observer.
     */
    private fun onVerifyClick(view: View) {
        if (validateBank()) {
            verifyAccountNo(
                binding.edtAccountNumber.text.toString(),
                binding.edtIFSC.text.toString(),
                binding.edtFirstName.text.toString() + " " +
                        binding.edtMiddleName.text.toString() + " " +
                        binding.edtLastName.text.toString(),
                binding.edtMobileNumber.text.toString(),
            )
        }
    }

    /**
     * The dialog opens only when the eligible bank list has arrived with at least one bank.
     */
    private fun onBankListClick(view: View) {
        if (listOfEligibleBank.isNotEmpty()) {
            dialogForBankList(listOfEligibleBank)
        }
    }

    private fun onAddBankClick(view: View) {
        // Only an exact count of five accounts blocks the form; any other count toggles it through
        // showHideBankDetail.
        if (bankListAdapter.itemCount == 5) {
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.fiveAccountValidation)
            )
        } else
            showHideBankDetail()

    }

    private fun onPersonalDetailToggle(view: View) {
        // Each toggle flips its section between shown and gone; a section in any state other than
        // VISIBLE, including INVISIBLE, is shown.
        when (binding.llPersonalDetail.visibility) {
            View.VISIBLE -> {
                binding.llPersonalDetail.visibility = View.GONE
            }
            else -> binding.llPersonalDetail.visibility = View.VISIBLE
        }
    }

    private fun onNomineeDetailToggle(view: View) {
        when (binding.llNomineeDetail.visibility) {
            View.VISIBLE -> {
                binding.llNomineeDetail.visibility = View.GONE
            }
            else -> binding.llNomineeDetail.visibility = View.VISIBLE
        }
    }

    private fun onBankToggle(view: View) {
        when (binding.llBank.visibility) {
            View.VISIBLE -> {
                binding.llBank.visibility = View.GONE
            }
            else -> binding.llBank.visibility = View.VISIBLE
        }
    }


    /**
     * Runs the full validation and, if it passes, records an event through the host and then
     * copies every field into the host's request objects, which outlive this view for later steps,
     * before sending them. On failure it opens the personal section when the failing field lies
     * there.
     */
    private fun submitApplication(
        fragment: StepTwoRalvodexFDFragment,
        view: View
    ) {
        if (fragment.validation()) {
            val hostActivity = fragment.activity as RalvodexFdMainActivity

            hostActivity.FdEvent(PreferenceManager(hostActivity).clientCode,PreferenceManager(hostActivity).subBrokerID,PreferenceManager(hostActivity).loginRole.toString(),"Profile","Bajaj",false,false)

            hostActivity.applicantDetails.applicantSalutation = fragment.binding.spTitle.text.toString()
            hostActivity.applicantDetails.applicantGender = fragment.binding.spGender.text.toString()
            hostActivity.applicantDetails.applicantFirstName = fragment.binding.edtFirstName.text.toString()
            hostActivity.applicantDetails.applicantMiddleName = fragment.binding.edtMiddleName.text.toString()
            hostActivity.applicantDetails.applicantLastName = fragment.binding.edtLastName.text.toString()
            hostActivity.applicantDetails.applicantDOB = fragment.binding.edtDOB.text.toString()
            hostActivity.applicantDetails.applicantPAN = fragment.binding.edtPANNumber.text.toString()
            hostActivity.applicantDetails.applicantMobile = fragment.binding.edtMobileNumber.text.toString()
            hostActivity.applicantDetails.applicantOccupation = fragment.binding.spOccupation.text.toString()
            hostActivity.applicantDetails.applicantQualification = fragment.binding.spQualification.text.toString()
            hostActivity.applicantDetails.applicantMaritalStatus = fragment.binding.spMarital.text.toString()
            hostActivity.applicantDetails.applicantEmail = fragment.binding.edtEmail.text.toString()
            hostActivity.applicantDetails.applicantAddress1 = fragment.binding.edtAddressLine1.text.toString()
            hostActivity.applicantDetails.applicantAddress2 = fragment.binding.edtAddressLine2.text.toString()
            hostActivity.applicantDetails.applicantAddress3 = fragment.binding.edtAddressLine3.text.toString()
            hostActivity.applicantDetails.applicantCity = fragment.binding.spCity.text.toString()
            // stateObject is the empty DataObject of onViewCreated until a state is picked or
            // preselected; the state is then sent as "".
            hostActivity.applicantDetails.applicantState = fragment.stateObject?.state_Code
            hostActivity.applicantDetails.applicantCountry = "India"
            // validation() checked only that the pin code is six characters; toInt needs them all
            // to be digits or throws NumberFormatException.
            hostActivity.applicantDetails.applicantPincode = fragment.binding.edtPinCode.text.toString().toInt()
            hostActivity.applicantDetails.annualIncome = fragment.binding.spIncome.text.toString()

            hostActivity.applicantRelationDetails.applicantRelation = fragment.binding.spApplicantRelation.text.toString()
            hostActivity.applicantRelationDetails.applicantRelationSalutation = ""

            // Split the relation's full name on whitespace into first and last name parts
            val strName = fragment.binding.edtApplicantRelationName.text.toString()
            // The name is split on single whitespace characters. "A B" gives first "A", last "B";
            // "A B C" gives first "A", last "B C". Four or more parts, or a double space that adds
            // an empty part, match no branch and leave both fields with their earlier values. An
            // empty name gives one empty part.
            val arrNames = strName.split("\\s".toRegex()).toTypedArray()

            when (arrNames.size) {
                1 -> {
                    hostActivity.applicantRelationDetails.applicantRelationFirstName = arrNames[0]
                    hostActivity.applicantRelationDetails.applicantRelationLastName = ""
                }

                2 -> {
                    hostActivity.applicantRelationDetails.applicantRelationFirstName = arrNames[0]
                    hostActivity.applicantRelationDetails.applicantRelationLastName = arrNames[1]
                }

                3 -> {
                    hostActivity.applicantRelationDetails.applicantRelationFirstName = arrNames[0]
                    hostActivity.applicantRelationDetails.applicantRelationLastName = arrNames[1] + " " + arrNames[2]
                }
            }

            hostActivity.applicantRelationDetails.applicantMotherFirstName = ""
            hostActivity.applicantRelationDetails.applicantMotherLastName = ""

            hostActivity.nomineeDetails.nomineeSalutation =fragment.binding.spNomineeTitle.text.toString()
            // The nominee's gender is read from spGender, the drop-down that also holds the
            // applicant's gender.
            hostActivity.nomineeDetails.nomineeGender = fragment.binding.spGender.text.toString()
            hostActivity.nomineeDetails.nomineeFirstName = fragment.binding.edtNomineeFirstName.text.toString()
            hostActivity.nomineeDetails.nomineeMiddleName = fragment.binding.edtNomineeMiddleName.text.toString()
            hostActivity.nomineeDetails.nomineeLastName = fragment.binding.edtNomineeLastName.text.toString()
           // An empty nominee DOB is sent as null rather than "".
           if (fragment.binding.edtNomineeDOB.text.toString().isNotEmpty())
            {
                hostActivity.nomineeDetails.nomineeDOB =fragment.binding.edtNomineeDOB.text.toString()
            }
           else{
               hostActivity.nomineeDetails.nomineeDOB =null
           }
              hostActivity.nomineeDetails.nomineeRelation = fragment.nomineeRelation
           // Nominee address, city and state go out blank, with country "India" and pin code 0.
           hostActivity.nomineeDetails.nomineeAddress1 = ""
            hostActivity.nomineeDetails.nomineeAddress2 = ""
            hostActivity.nomineeDetails.nomineeAddress3 = ""
            hostActivity.nomineeDetails.nomineeCity = ""
            hostActivity.nomineeDetails.nomineeState = ""
            hostActivity.nomineeDetails.nomineeCountry = "India"
            hostActivity.nomineeDetails.nomineePincode = 0

            // With a guardian name entered, the guardian's salutation is taken from the
            // applicant's title and the country is "India"; without one both are sent blank.
            if (fragment.binding.edtGuardianName.text.toString().isNotEmpty()) {
                hostActivity.nomineeGuardianDetails.guardianSalutation = fragment.binding.spTitle.text.toString()
                hostActivity.nomineeGuardianDetails.guardianCountry = "India"
            } else {
                hostActivity.nomineeGuardianDetails.guardianSalutation = ""
                hostActivity.nomineeGuardianDetails.guardianCountry = ""
            }

            hostActivity.nomineeGuardianDetails.guardianName = fragment.binding.edtGuardianName.text.toString()


            // Empty guardian age and pin code are sent as 0; filled ones are parsed with toInt.
            if (fragment.binding.edtGuardianAge.text.toString().isEmpty()) {
                hostActivity.nomineeGuardianDetails.guardianAge = 0
            } else {
                hostActivity.nomineeGuardianDetails.guardianAge = fragment.binding.edtGuardianAge.text.toString().toInt()
            }
            hostActivity.nomineeGuardianDetails.guardianCity = ""
            hostActivity.nomineeGuardianDetails.guardianState = ""
            if (fragment.binding.edtGuardianPinCode.text.toString().isEmpty()) {
                hostActivity.nomineeGuardianDetails.guardianPincode = 0
            } else {
                hostActivity.nomineeGuardianDetails.guardianPincode =
                        fragment.binding.edtGuardianPinCode.text.toString().toInt()
            }
            hostActivity.nomineeGuardianDetails.guardianAddress1 = fragment.binding.edtGuardianAddress.text.toString()
            hostActivity.nomineeGuardianDetails.guardianAddress2 = ""
            hostActivity.nomineeGuardianDetails.guardianAddress3 = ""

            val selectedBank = fragment.bankListAdapter.getSelected()

            // When no bank is selected, selectedBank is null and the null-safe equals returns false. So any
            // value other than "SB", including no selection, maps to "Current bank".
            if (selectedBank?.accountType.equals("SB")) {
                hostActivity.createFDApplicantRequest.fDBankDetails.accountType = "Saving bank"
            } else {
                hostActivity.createFDApplicantRequest.fDBankDetails.accountType = "Current bank"
            }

            // Each field reads the adapter's selection again; with nothing selected all four are
            // null.
            hostActivity.createFDApplicantRequest.fDBankDetails.bankName = fragment.bankListAdapter.getSelected()?.bankName
            hostActivity.createFDApplicantRequest.fDBankDetails.bankBranch = fragment.bankListAdapter.getSelected()?.branchName
            hostActivity.createFDApplicantRequest.fDBankDetails.iFSCCode = fragment.bankListAdapter.getSelected()?.IFSCCode
            hostActivity.createFDApplicantRequest.fDBankDetails.accountNumber = fragment.bankListAdapter.getSelected()?.accountNumber

            // BankID was written by the eligibleBank() call inside validation(), which ran just
            // before, so it belongs to the selected account's matched bank.
            hostActivity.createFDApplicantRequest.fDBankDetails.bankID = fragment.BankID

            // The selected payment mode's value, or null when the adapter has no selection.
            val selectedPaymentMode = fragment.paymentModeAdapter.getSelected()

            hostActivity.createFDApplicantRequest.fDBankDetails.paymentMode = selectedPaymentMode?.value

            // The filled detail objects are attached to the application request, which is then
            // placed inside createFDRequest before sending.
            hostActivity.createFDApplicantRequest.applicantDetails = hostActivity.applicantDetails
            hostActivity.createFDApplicantRequest.applicantRelationDetails = hostActivity.applicantRelationDetails
            hostActivity.createFDApplicantRequest.nomineeDetails = hostActivity.nomineeDetails
            hostActivity.createFDApplicantRequest.nomineeGuardianDetails = hostActivity.nomineeGuardianDetails
            // customerType comes from the KYC response; it stays "" when that check never
            // succeeded.
            hostActivity.fdInvestmentDetails.customerType = fragment.customerType

            hostActivity.createFDApplicantRequest.fDInvestmentDetails = hostActivity.fdInvestmentDetails
            hostActivity.createFDRequest.createFDApplicationRequest = hostActivity.createFDApplicantRequest

            val serializer = Gson()

            Log.e("StepTwoResponse","-->"+serializer.toJson(hostActivity.createFDRequest))

            // createFDApi may drop this call when the previous one was under a second ago; the
            // answer is handled by the getFDResponseMutableData observer in onViewCreated.
            fragment.createFDApi(hostActivity.createFDRequest)
        } else {
            // A failed check of the personal section, hidden behind the nominee section: show it
            val failed = fragment.binding.clPersonalDetails.descendants.firstOrNull { it is TextInputLayout && it.error != null }
            // Only a TextInputLayout with an error under the personal section counts; errors in
            // the nominee or bank sections leave the sections as they are.
            if (failed != null) {
                fragment.binding.clNomineeDetails.visibility = View.GONE
                fragment.binding.clBankDetails.visibility = View.GONE
                fragment.binding.clPersonalDetails.visibility = View.VISIBLE
                failed.requestFocus()
            }
        }
    }


    private fun navigateToFirstTab(view: View) {
        (activity as RalvodexFdMainActivity).binding.viewPager.currentItem = 0
    }

    private fun removeOccupationError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlOccupation)
    }

    private fun removeIncomeError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlIncome)
    }

    private fun removeApplicantRelationError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlApplicantRelation)
    }

    private fun removeQualificationError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlQualification)
    }

    private fun removeMaritalError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlMarital)
    }

    /**
     * Same work as the spState click listener, but the DataObject is read from the adapter
     * directly and its numeric id is passed with flag 1, so no city is preselected.
     */
    private fun onStateSelected(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlState)
        stateObject = adapterView.getItemAtPosition(position) as DataObject

        cityListApi(stateObject?.state_Id,1)
    }

    private fun removeCityError(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        Common.removeError(binding.tlCity)
    }


    /**
     * The screen width in pixels goes to the adapter as a Double. A new horizontal layout manager
     * and adapter are created on every call, replacing the previous list and its adapter.
     */
    private fun setUpRecyclerView(listOfBankDetail: List<ClientBanklist>?, placeholder: String? = null) {

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        binding.rvClientBankList.layoutManager = LinearLayoutManager(activity as RalvodexFdMainActivity, RecyclerView.HORIZONTAL, false)
        bankListAdapter = BankListAdapter(listOfBankDetail, placeholder, width.toDouble())
        binding.rvClientBankList.adapter = bankListAdapter
    }


    /**
     * Also registers paymentModeObserver on the shared view model, so a later value there rebuilds
     * the adapter. response must be non-empty because its first entry is read; stepTwoMethod
     * checks that before calling.
     */
    private fun setUpRecyclerViewPaymentMode(response: List<CodeResponse>) {

        observerViewModel.data.observe(viewLifecycleOwner, paymentModeObserver(response, this@StepTwoRalvodexFDFragment))

        binding.rvPaymentMode.layoutManager = GridLayoutManager(activity as RalvodexFdMainActivity, 2)
        // the first payment mode is preselected
        val defaultPaymentMode = response[0].value
        paymentModeAdapter = PaymentModeAdapter(response, defaultPaymentMode)
        binding.rvPaymentMode.adapter = paymentModeAdapter

    }


    private fun showHideBankDetail() {
        // Opening shows the minus icon; closing shows the add icon and clears the four entry
        // fields, whose watchers then clear their errors.
        if (binding.llBankDetails.visibility == View.GONE) {
            binding.llBankDetails.visibility = View.VISIBLE

            binding.addBankDetail.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_minus,
                0
            )

        } else {
            binding.llBankDetails.visibility = View.GONE

            binding.addBankDetail.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_add_icon,
                0
            )

            binding.edtAccountNumber.setText("")
            binding.edtIFSC.setText("")
            binding.edtBankName.setText("")
            binding.edtBankBranch.setText("")
        }

    }


    /**
     * Requests the state list and, on status 200, fills spState and preselects the client's stored
     * state. The state is matched by state_Code against CLIENT_STATE, its name is shown,
     * stateObject is set and the city list is requested with flag 0 so the client's city is
     * preselected too. Other status codes show the server's message.
     */
    private fun stateListApi() {

        (activity as RalvodexFdMainActivity).viewModel.stateApi(
            PreferenceManager(activity as RalvodexFdMainActivity).token,
            activity as RalvodexFdMainActivity
        )
        (activity as RalvodexFdMainActivity).viewModel.getStateMasterMutableData.observe(viewLifecycleOwner) { response ->

            when (response) {
                is Resource.Success -> {
                    Log.e("stateListApi ", " response -->$response")
                    val stateListResponse = Gson().fromJson(response.data?.toString(), StateListResponse::class.java)
                    if (stateListResponse.response.status_code == 200) {


                        listOfStates = stateListResponse.dataObject

                        // An empty state list leaves the previous adapter on spState.
                        if (listOfStates.isNotEmpty()) {
                            val adapterState = ArrayAdapter(activity as RalvodexFdMainActivity, R.layout.spinner_dropdown, listOfStates)

                            binding.spState.setAdapter(adapterState)

                            val clientState = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_STATE

                            // preselect the state already stored for the client
                            if (clientState != null && clientState.isNotEmpty()) {

                                for (value in listOfStates) {
                                    if (value.state_Code == clientState) {
                                        binding.spState.setText(value.state_Name, false)
                                        cityListApi(value.state_Id,0)
                                        stateObject = value
                                        Log.e("else"," -->${stateObject?.state_Code}")
                                        break
                                    }

                                }

                            }

                        }
                    } else {
                        Common.showDialogValidation(activity as RalvodexFdMainActivity, stateListResponse.response.message)
                    }
                }
                is Resource.Error -> {


                }
                is Resource.Loading -> {


                }
            }
        }
    }


    /**
     * Checks the entry form in order: IFSC present, IFSC exactly 11 characters, account number,
     * bank name, branch. The first failure marks its field through Common and its return value is
     * returned; true only when all pass.
     */
    private fun validateBank(): Boolean {
        return if (binding.edtIFSC.text.toString().isEmpty()) {
            Common.commonErrorAutoCompleteMethod(binding.edtIFSC, binding.tlIFSC,getString(R.string.emptyIFSCCode))
        } else if (binding.edtIFSC.text.toString().length != 11) {
            Common.commonErrorAutoCompleteMethod(binding.edtIFSC, binding.tlIFSC,getString(R.string.validIFSCCode))
        } else if (binding.edtAccountNumber.text.toString().isEmpty()) {
            Common.commonErrorMethod(binding.edtAccountNumber,binding.tlAccountNumber,getString(R.string.emptyAccNo))
        } else if (binding.edtBankName.text.toString().isEmpty()) {
            Common.commonErrorMethod(binding.edtBankName,binding.tlBankName,getString(R.string.emptyBankName))
        } else if (binding.edtBankBranch.text.toString().isEmpty()) {
            Common.commonErrorMethod(binding.edtBankBranch,binding.tlBankBranchName,getString(R.string.emptyBranchName))
        } else {
            true
        }
    }


    // Checks the form fields in order and reports the first problem found.
    private fun validation(): Boolean {
        // When the view is started and checkedData holds a value, LiveData delivers it to the new
        // observer during observe, so isSenior is set before the senior check at the end of this
        // method.
        val checkedData = getObserverViewModel().checkedData
        checkedData.observe(viewLifecycleOwner) {
            isSenior = getObserverViewModel().checkedData.value!!
        }

        // Mobile checks run from the weakest to the strictest: empty, not 10 characters, then not
        // an Indian number.
        if (binding.edtMobileNumber.text.toString().isEmpty()) {
            return Common.commonErrorMethod(
                binding.edtMobileNumber,
                binding.tlMobileNumber,
                getString(R.string.emptyMobileNumber)
            )
        } else if (binding.edtMobileNumber.text?.length != 10) {
            return Common.commonErrorMethod(
                binding.edtMobileNumber,
                binding.tlMobileNumber,
                getString(R.string.inValidMobileNumber)
            )
        } else if (!Common.isIndianMobileNo(binding.edtMobileNumber.text.toString())) {
            return Common.commonErrorMethod(
                binding.edtMobileNumber,
                binding.tlMobileNumber,
                getString(R.string.inValidIndianMobileNumber)
            )
        } else if(binding.edtDOB.text.toString().isEmpty()){
            // The applicant's DOB must be filled and must not belong to a minor.
            return Common.commonErrorMethod(
                binding.edtDOB,
                binding.tlDOB,
                getString(R.string.emptyDOB))
        }else if(Common.isMinor(binding.edtDOB.text.toString())){
            return Common.commonErrorMethod(
                binding.edtDOB,
                binding.tlDOB,
                getString(R.string.minorApplicant))
        }else if(binding.edtPANNumber.text.toString().isEmpty()){
            // PAN must be present, valid in form and belong to an individual, in that order.
            return Common.commonErrorMethod(binding.edtPANNumber,binding.tlPanNumber,
                getString(R.string.emptyPAN)
            )
        }else if(!Common.isValidPan(binding.edtPANNumber.text.toString())){
            return Common.commonErrorMethod(binding.edtPANNumber,binding.tlPanNumber,
                getString(R.string.invalidPAN)
            )
        }else if(!Common.isValidIndividualPan(binding.edtPANNumber.text.toString())){
            return Common.commonErrorMethod(binding.edtPANNumber,binding.tlPanNumber,
                getString(R.string.invalidIndividualPAN)
            )
        } else if(binding.spTitle.text.isEmpty()){
            // Title, gender, first and last name are required; the middle name is never checked
            // here.
            return Common.commonSpinnerErrorMethod(binding.spTitle,binding.tlTitle,
                getString(R.string.emptyTitle)
            )
        }
        else if(binding.spGender.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spGender,binding.tlGender,
                getString(R.string.emptyGender)
            )
        }
        else if(binding.edtFirstName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtFirstName,binding.tlFirstName,
                getString(R.string.emptyFirstName)
            )
        }
        else if(!Common.isValidName(binding.edtFirstName.text.toString())){
            return Common.commonErrorMethod(binding.edtFirstName,binding.tlFirstName,
                getString(R.string.validFirstName)
            )
        } else if(binding.edtLastName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtLastName,binding.tlLastName,
                getString(R.string.emptyLastName)
            )
        }
        else if(!Common.isValidName(binding.edtLastName.text.toString())){
            return Common.commonErrorMethod(binding.edtLastName,binding.tlLastName,
                getString(R.string.validLastName)
            )
        }
        else if(binding.spMarital.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spMarital,binding.tlMarital,
                getString(R.string.emptyMaritalStatus)
            )
        }
        else if(binding.spApplicantRelation.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spApplicantRelation,binding.tlApplicantRelation,
                getString(R.string.emptyRelation)
            )
        }
        else if(binding.edtApplicantRelationName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtApplicantRelationName,binding.tlApplicantRelationName,
                getString(R.string.emptyRelationName)
            )
        }
        else if(binding.spQualification.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spQualification,binding.tlQualification,
                getString(R.string.emptyQualification)
            )
        }
        else if(binding.spOccupation.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spOccupation,binding.tlOccupation,
                getString(R.string.emptyOccupation)
            )
        }
        else if(binding.spIncome.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spIncome,binding.tlIncome,
                getString(R.string.emptyIncome)
            )
        }
        else if(binding.edtEmail.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtEmail,binding.tlEmail,
                getString(R.string.emptyEmail)
            )
        }
        else if(!Common.isValidEmail(binding.edtEmail.text.toString())){
            return Common.commonErrorMethod(binding.edtEmail,binding.tlEmail,
                getString(R.string.validEmail)
            )
        }
        else if(binding.edtAddressLine1.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtAddressLine1,binding.tlAddressLine1,
                getString(R.string.emptyAddressLine1)
            )
        }
        else if(binding.edtAddressLine2.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtAddressLine2,binding.tlAddressLine2,
                getString(R.string.emptyAddressLine2)
            )
        }
        else if(binding.edtAddressLine3.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtAddressLine3,binding.tlAddressLine3,
                getString(R.string.emptyAddressLine3)
            )
        }
        else if(binding.spState.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spState,binding.tlState,
                getString(R.string.emptyState)
            )
        }
        else if(binding.spCity.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spCity,binding.tlCity,
                getString(R.string.emptyCity)
            )
        }
        else if(binding.edtPinCode.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtPinCode,binding.tlPinCode,
                getString(R.string.emptyPinCode)
            )
        }
        else if(binding.edtPinCode.text.toString().length != 6){
            return Common.commonErrorMethod(binding.edtPinCode,binding.tlPinCode,
                getString(R.string.validPinCode)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && binding.spNomineeTitle.text.toString().isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spNomineeTitle,binding.tlNomineeTitle,
                getString(R.string.emptyNomineeTitle)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && binding.edtNomineeLastName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtNomineeLastName,binding.tlNomineeLastName,
                getString(R.string.emptyNomineeLastName)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && binding.edtNomineeDOB.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtNomineeDOB,binding.tlNomineeDOB,
                getString(R.string.emptyDateOfBirth)
            )
        }
        else if(binding.edtNomineeFirstName.text.toString().isNotEmpty()
            && nomineeRelation.isEmpty()){
            return Common.commonSpinnerErrorMethod(binding.spNomineeRelation,binding.tlNomineeRelation,
                getString(R.string.emptyNomineeRelation)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString()) &&
            binding.edtGuardianName.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtGuardianName,binding.tlGuardianName,
                getString(R.string.validGuardianName)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString()) &&
            binding.edtGuardianAge.text.toString().isEmpty()){
            return Common.commonErrorMethod(binding.edtGuardianAge,binding.tlGuardianAge,
                getString(R.string.validGuardianAge)
            )
        }

        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianAge.text.toString().toInt() !in 19..100){

            return Common.commonErrorMethod(binding.edtGuardianAge,binding.tlGuardianAge,
                getString(R.string.validGuardianAgeNumber)
            )
        }

        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.spGuardianRelation.text.toString().isEmpty()){

            return Common.commonSpinnerErrorMethod(binding.spGuardianRelation,binding.tlGuardianRelation,
                getString(R.string.emptyGuardianRelation)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianAddress.text.toString().isEmpty()){

            return Common.commonErrorMethod(binding.edtGuardianAddress,binding.tlGuardianAddress,
                getString(R.string.validGuardianAddress)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianPinCode.text.toString().trim().isEmpty()){

            return Common.commonErrorMethod(binding.edtGuardianPinCode,binding.tlGuardianPinCode,
                getString(R.string.validGuardianPinCode)
            )
        }
        else if(binding.edtNomineeDOB.text.toString().isNotEmpty()
            && Common.isMinor(binding.edtNomineeDOB.text.toString())
            && binding.edtGuardianPinCode.text.toString().length != 6){

            return Common.commonErrorMethod(binding.edtGuardianPinCode,binding.tlGuardianPinCode,
                getString(R.string.validGuardianPinCodeNumber)
            )
        }
        else if(bankListAdapter.itemCount == 0){
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.emptyBankList)
            );
            return false
        }else if(eligibleBank().isEmpty() &&
                    eligibleBank()!=bankListAdapter.getSelected()?.bankName){
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.eligibleBankError)
            );
            return false
        }
        else if(binding.edtDOB.text.toString().isNotEmpty()
            && !Common.isSeniorCitizens(binding.edtDOB.text.toString())
            && isSenior){

            return Common.commonErrorMethod(binding.edtDOB,binding.tlDOB,
                getString(R.string.validSeniorCitizens)
            )
        }
        return true
    }


    /**
     * Shows the loading indicator and sends the first verification; the result is handled by the
     * bankValidationApiMutableData observer set in onViewCreated.
     */
    fun verifyAccountNo(accountNo: String, ifsc: String, name: String, phoneNo: String) {
        val request = BankValidationApiRequest()
        request.bankAccountNo = accountNo
        request.IFSC = ifsc
        request.name = name
        request.phoneNo = phoneNo
        request.roleId = 5
        request.bankNo = 1

        ProgressUtil.showLoading(activity as RalvodexFdMainActivity)
        (activity as RalvodexFdMainActivity).viewModel.bankValidationApi(request, PreferenceManager(activity as RalvodexFdMainActivity).token, activity as RalvodexFdMainActivity)
    }

    /**
     * Requests the eligible bank list with a bearer token from preferences. Earlier observers are
     * removed so only this handler runs; each success appends its non-empty result to
     * listOfEligibleBank. The error code checked below triggers the host's token renewal, passing
     * this request's own argument; any other error shows its message.
     */
    fun apiForEligibleBankList() {
        (activity as RalvodexFdMainActivity).viewModel.bankListApi(getString(R.string.bajaj), "YOUR_APP_KEY",
            getString(R.string.language),"Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity
        )
        (activity as RalvodexFdMainActivity).viewModel.getFDBankListMutableData.removeObservers(viewLifecycleOwner)
        (activity as RalvodexFdMainActivity).viewModel.getFDBankListMutableData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Log.e("apiForEligibleBankList ", " response -->" + it.data)
                    val gson = Gson()
                    val bankListResponse: GetFDBankListResponse = gson.fromJson(it.data?.toString(), GetFDBankListResponse::class.java)
                    if (!bankListResponse.result.isEmpty()) {
                        listOfEligibleBank.addAll(bankListResponse.result)
                    }
                }
                is Resource.Error -> {
                    val error = it.errorCode
                    if (error != Constants.ERROR_CODE_BAJAJ) {
                        Common.showDialogValidation(activity as RalvodexFdMainActivity, it.message.toString())
                    } else {
                        (activity as RalvodexFdMainActivity).getNewToken(9)
                    }
                }
                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Sends the KYC check only when the client's stored mobile, DOB, PAN and client code are all
     * non-empty. The request itself uses the current mobile, DOB and PAN field text, which may
     * differ from the stored values after editing. It runs once from onViewCreated and again
     * whenever the PAN field holds a valid individual PAN of 10 characters.
     */
    fun checkFDCKYCApi() {
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CM_MOBILE.isNullOrEmpty()) {
            return
        }
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_DOB.isNullOrEmpty()) {
            return
        }
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_PAN.isNullOrEmpty()) {
            return
        }
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE.isNullOrEmpty()) {
            return
        }

        val request = CheckFDKYCRequest()
        request.mobile = binding.edtMobileNumber.text.toString()
        request.DOB = binding.edtDOB.text.toString()
        request.PAN = binding.edtPANNumber.text.toString()
        request.ralvodexClientCode = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE.toString()

        Log.e("checkFDCKYCApi", "-->${Gson().toJson(request)}")

        (activity as RalvodexFdMainActivity).viewModel.checkFDKYC(request,"YOUR_APP_KEY",getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity)

        (activity as RalvodexFdMainActivity).viewModel.getFDKYCMutableData.removeObservers(viewLifecycleOwner)
        (activity as RalvodexFdMainActivity).viewModel.getFDKYCMutableData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Log.e("getFDKYCMutableDataApi","-->${it.data}")
                    val gson = Gson()
                    val response = gson.fromJson(it.data?.toString(), CKYCResponse::class.java)

                    val status = response.status
                    // Only the exact status "success" sets customerType; any other status leaves
                    // it unchanged.
                    if (status == "success") {
                        customerType = response.result.response.dedupeResponse.customerType
                    }
                }
                is Resource.Error -> {
                    val error = it.errorCode
                    if (error != Constants.ERROR_CODE_BAJAJ) {
                        Common.showDialogValidation(activity as RalvodexFdMainActivity, it.message.toString())
                    } else {
                        (activity as RalvodexFdMainActivity).getNewToken(7)
                    }
                }
                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Taps at 5000 ms and 5600 ms of elapsed time differ by 600, under 1000, so the second returns
     * here; a third at 6100 ms passes. Elapsed real time counts from boot and is not changed by
     * the user setting the clock.
     */
    fun createFDApi(data: CreateFDRequest, isRetry: Boolean = false) {
        // preventing double, using threshold of 1000 ms
        if (!isRetry && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // The time is stored before the request goes out, so any tap within the next second is
        // ignored, even if this request fails; the host's retry after a new token (isRetry) is not.
        mLastClickTime = SystemClock.elapsedRealtime()

        // The answer is handled by the getFDResponseMutableData observer registered in
        // onViewCreated.
        ProgressUtil.showLoading(activity as RalvodexFdMainActivity)
        (activity as RalvodexFdMainActivity).viewModel.createFDApi(data,"YOUR_APP_KEY", getString(R.string.language),
            "Bearer ${PreferenceManager(activity as RalvodexFdMainActivity).newApiToken}",
            activity as RalvodexFdMainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated against container without attaching; the fragment machinery adds the returned
        // root.
        _binding = FragmentNiveshfdStepTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not kept alive while the fragment instance remains.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lists must exist before the requests below are sent, since their handlers clear, add
        // to or replace them.
        listOfStates = ArrayList()
        listOfIFSC = ArrayList()
        stateObject = DataObject()
        listOfEligibleBank = ArrayList()
        listOfCities = ArrayList()

        // Both buttons are created without being placed in the layout.
        rbPaymentMode = RadioButton(activity as RalvodexFdMainActivity)
        rbBank = RadioButton(activity as RalvodexFdMainActivity)

        // These caps match the lengths validation() requires: mobile 10, PAN 10, pin codes 6, IFSC
        // 11. Assigning filters replaces any set in the layout; name fields also take Common's
        // onlyCharacters filter and address fields its EMOJI_FILTER.
        binding.edtMobileNumber.filters = arrayOf<InputFilter>(LengthFilter(10))
        binding.edtPANNumber.filters = arrayOf<InputFilter>(LengthFilter(10))
        binding.edtPinCode.filters = arrayOf<InputFilter>(LengthFilter(6))
        binding.edtGuardianPinCode.filters = arrayOf<InputFilter>(LengthFilter(6))
        binding.edtIFSC.filters = arrayOf<InputFilter>(LengthFilter(11))
        binding.edtEmail.filters = arrayOf<InputFilter>(LengthFilter(80))
        binding.edtFirstName.filters = arrayOf(LengthFilter(25),onlyCharacters)
        binding.edtMiddleName.filters = arrayOf(LengthFilter(25),onlyCharacters)
        binding.edtLastName.filters = arrayOf(LengthFilter(25),onlyCharacters)
        binding.edtApplicantRelationName.filters = arrayOf<InputFilter>(LengthFilter(50))
        binding.edtAddressLine1.filters = arrayOf(LengthFilter(50),EMOJI_FILTER)
        binding.edtAddressLine2.filters = arrayOf(LengthFilter(50),EMOJI_FILTER)
        binding.edtAddressLine3.filters = arrayOf(LengthFilter(50),EMOJI_FILTER)
        binding.edtNomineeFirstName.filters = arrayOf(LengthFilter(25),onlyCharacters)
        binding.edtNomineeMiddleName.filters = arrayOf(LengthFilter(25),onlyCharacters)
        binding.edtNomineeLastName.filters = arrayOf(LengthFilter(25),onlyCharacters)
        binding.edtGuardianName.filters = arrayOf(LengthFilter(75),onlyCharacters)
        binding.edtGuardianAddress.filters = arrayOf(LengthFilter(50),EMOJI_FILTER)

        // Each watcher clears its field's error on any change, including the programmatic prefill
        // that follows.
        binding.edtMobileNumber.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlMobileNumber)
            }
            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // A null mobile leaves the field empty, since TextView shows null as "".
        binding.edtMobileNumber.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.mobile)
        binding.edtMobileNumber.setSelection(binding.edtMobileNumber.text.toString().length)
        (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_DOB?.let {
            if(it.isNotEmpty()){
               binding.edtDOB.setText(getDate(it))
            }
        }
        // Tapping the field opens the picker instead of relying on typed text.
        binding.edtDOB.setOnClickListener {
            openCalendarDialog(Common.DOB)
        }
        // The stored PAN is written before the watcher is added, so the prefill does not itself
        // start a KYC check; onViewCreated starts one explicitly later.
        binding.edtPANNumber.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_PAN)
        binding.edtPANNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlPanNumber)
                // A KYC check is requested each time the trimmed PAN reaches 10 characters and
                // passes the individual-PAN check.
                if(p0.toString().trim().length==10){
                    if (Common.isValidIndividualPan(p0.toString())) {
                        checkFDCKYCApi()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // The chosen item is kept as its text (what the dropdown shows).
        binding.spTitle.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerTitle = parent?.getItemAtPosition(position).toString()
            binding.tlTitle.error = null
        }
        binding.edtFirstName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlFirstName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtMiddleName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlMiddleName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtLastName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlLastName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // Split the applicant's name into first, middle and last name
        val name = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_APPNAME1.toString().trim()
        val nameParts = name.split("\\s".toRegex()).toTypedArray()
        when(nameParts.size){
            1 -> {
                binding.edtFirstName.setText(nameParts[0])
            }
            2 -> {
                binding.edtFirstName.setText(nameParts[0])
                binding.edtLastName.setText(nameParts[1])
            }
            3 -> {
                binding.edtFirstName.setText(nameParts[0])
                binding.edtMiddleName.setText(nameParts[1])
                binding.edtLastName.setText(nameParts[2])
            }
        }
        binding.spGender.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerGender = parent?.getItemAtPosition(position).toString()
            binding.tlGender.error = null
        }
        binding.edtEmail.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlEmail)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtEmail.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_EMAIL)
        binding.spOccupation.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerOccupation = parent?.getItemAtPosition(position).toString()
            binding.tlOccupation.error = null
        }
        binding.spIncome.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerIncome = parent?.getItemAtPosition(position).toString()
            binding.tlIncome.error = null
        }
        binding.spApplicantRelation.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerApplicantRelation = parent?.getItemAtPosition(position).toString()
            binding.tlApplicantRelation.error = null
        }
        binding.edtApplicantRelationName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlApplicantRelationName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.spQualification.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerQualification = parent?.getItemAtPosition(position).toString()
            binding.tlQualification.error = null
        }
        binding.spMarital.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerMaritalStatus = parent?.getItemAtPosition(position).toString()
            binding.tlMarital.error = null
        }
        binding.edtAddressLine1.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlAddressLine1)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.edtAddressLine1.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_ADD1)
        binding.edtAddressLine2.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlAddressLine2)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.edtAddressLine2.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_ADD2)
        binding.edtAddressLine3.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlAddressLine3)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.edtAddressLine3.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_ADD3)
        // The picked text is matched against state_Name; if none matches, stateObject becomes
        // null. The id goes through the String overload of cityListApi, so a null id turns into
        // "null" and then a null state code.
        binding.spState.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            val state = parent?.getItemAtPosition(position).toString()
            Common.spinnerState = state
            binding.tlState.error = null
            stateObject = listOfStates?.find { it.state_Name == state }
            cityListApi(stateObject?.state_Id.toString())
        }
        binding.spCity.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerCity = parent?.getItemAtPosition(position).toString()
            binding.tlCity.error = null
        }
        binding.edtPinCode.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlPinCode)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // The stored pin code is written after the watcher is in place, so the prefill also clears
        // any pin code error.
        binding.edtPinCode.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_PINCODE)
        binding.spNomineeTitle.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerNomineeTitle = parent?.getItemAtPosition(position).toString()
            binding.tlNomineeTitle.error = null
        }
        binding.edtNomineeFirstName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlNomineeFirstName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtNomineeMiddleName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlNomineeMiddleName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtNomineeLastName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlNomineeLastName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtNomineeDOB.setOnClickListener {
            openCalendarDialog(Common.NOMINEE_DOB)
        }
        binding.spNomineeRelation.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            Common.spinnerNomineeRelation = parent?.getItemAtPosition(position).toString()
            binding.tlNomineeRelation.error = null
            // validation() and the request read the relation from nomineeRelation
            onNomineeRelationSelected(parent, view, position, id)
        }
        binding.edtGuardianName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlGuardianName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtGuardianAge.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlGuardianAge)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.spGuardianRelation.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerGuardianRelation = parent?.getItemAtPosition(position).toString()
            binding.tlGuardianRelation.error = null
        }
        binding.edtGuardianAddress.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlGuardianAddress)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtGuardianPinCode.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlGuardianPinCode)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // Prefill the first nominee's details, if any
        if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.isEmpty() == false) {
            val nomineeNameParts= (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeName?.split("\\s".toRegex())?.toTypedArray()
            when(nomineeNameParts?.size){
                1 -> {
                    binding.edtNomineeFirstName.setText(nomineeNameParts[0])
                }
                2 -> {
                    binding.edtNomineeFirstName.setText(nomineeNameParts[0])
                    binding.edtNomineeLastName.setText(nomineeNameParts[1])
                }
                3 -> {
                    binding.edtNomineeFirstName.setText(nomineeNameParts[0])
                    binding.edtNomineeMiddleName.setText(nomineeNameParts[1])
                    binding.edtNomineeLastName.setText(nomineeNameParts[2])
                }
            }
            if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeDOB?.isNotEmpty() == true) {
                binding.edtNomineeDOB.setText(getDate((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeDOB.toString()))
                binding.edtNomineeDOB.setSelection(binding.edtNomineeDOB.text.toString().length)
                if (isMinor(binding.edtNomineeDOB.text.toString())) {
                    guardianCodeVisibility(View.VISIBLE)
                } else {
                    guardianCodeVisibility(View.GONE)
                }
            }
            binding.edtGuardianName.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeGuardian)
        }
        // rbBank is never placed in the layout here. Its text carries the account type label
        // passed to both verification calls and to addEnteredBank. The savings label is the default,
        // so a value is sent even if the group is never changed.
        rbBank.text = getString(R.string.savingsAccount)
        // Each known button sets the matching label on rbBank; any other checked id leaves the
        // label unchanged.
        binding.rgBank.setOnCheckedChangeListener{group: RadioGroup?, checkedId: Int ->
            when(checkedId){
                R.id.rbSAVINGBANKACCOUNT -> {
                    rbBank.text = getString(R.string.savingsAccount)
                }
                R.id.rbNRESAVINGBANKACCOUNT -> {
                    rbBank.text = getString(R.string.nreAccount)
                }
                R.id.rbNRONRESAVINGBANKACCOUNT -> {
                    rbBank.text = getString(R.string.nroAccount)
                }
            }

        }
        // Every keystroke in the IFSC field clears its error and runs the code check, which only
        // sends a request from 10 characters on.
        binding.edtIFSC.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlIFSC)
                ifscCodeCheckApi(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.edtAccountNumber.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlAccountNumber)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtBankName.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlBankName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.edtBankBranch.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlBankBranchName)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // Adding an account requires the bank-details box to be ticked. An error already shown on
        // any of the four fields is shown again with the field's own message; then the IFSC format
        // and the three other fields are checked. Cheque payment also needs the cancelled-cheque
        // box and uses the host's second verification call, while any other mode uses the first.
        // The account number is trimmed; the IFSC is sent as typed.
        binding.btnAddBank.setOnClickListener {
            if(binding.ctBankDetails.isChecked){
                if (binding.tlIFSC.error != null) {
                    Common.commonErrorMethod(
                        binding.edtIFSC, binding.tlIFSC,
                        getString(R.string.ifsc)
                    )
                } else if (binding.tlAccountNumber.error != null) {
                    Common.commonErrorMethod(
                        binding.edtAccountNumber,
                        binding.tlAccountNumber,
                        getString(R.string.accountNumber)
                    )
                } else if (binding.tlBankName.error != null) {
                    Common.commonErrorMethod(
                        binding.edtBankName, binding.tlBankName,
                        getString(R.string.bankName)
                    )
                } else if (binding.tlBankBranchName.error != null) {
                    Common.commonErrorMethod(
                        binding.edtBankBranch, binding.tlBankBranchName,
                        getString(R.string.branch)
                    )
                } else if (!Common.isValidIFSC(binding.edtIFSC.text.toString())) {
                    Common.commonErrorMethod(
                        binding.edtIFSC, binding.tlIFSC,
                        getString(R.string.invalidIFSC)
                    )
                } else if (Common.isNull(binding.edtAccountNumber.text.toString())) {
                    Common.commonErrorMethod(
                        binding.edtAccountNumber, binding.tlAccountNumber,
                        getString(R.string.accountNumber)
                    )
                } else if (Common.isNull(binding.edtBankName.text.toString())) {
                    Common.commonErrorMethod(
                        binding.edtBankName, binding.tlBankName,
                        getString(R.string.bankName)
                    )
                } else if (Common.isNull(binding.edtBankBranch.text.toString())) {
                    Common.commonErrorMethod(
                        binding.edtBankBranch, binding.tlBankBranchName,
                        getString(R.string.branchName)
                    )
                } else {
                    Common.hideKeyboard(binding.edtMobileNumber, activity)
                    if(binding.rgPaymentMode.checkedRadioButtonId == R.id.rbCheque){
                        if(binding.cbCancellCheque.isChecked){
                            (activity as RalvodexFdMainActivity).verifyAccountDetailsApi2(
                                binding.edtAccountNumber.text.toString().trim(),
                                binding.edtIFSC.text.toString(),rbBank.text.toString()
                            )
                        }else{
                            showDialogValidation(activity as RalvodexFdMainActivity,getString(R.string.checkCancellCheque))
                        }
                    }else{
                        (activity as RalvodexFdMainActivity).verifyAccountDetailsApi(
                            binding.edtAccountNumber.text.toString().trim(),
                            binding.edtIFSC.text.toString(),rbBank.text.toString()
                        )
                    }
                }
            }else{
                showDialogValidation(activity as RalvodexFdMainActivity,getString(R.string.bankDetailsCheckBox))
            }
        }

        // Opens Common's eligible bank dialog with whatever banks have arrived so far.
        binding.tvEligibleBankOption.setOnClickListener { activity?.let { it1 ->
            Common.dialogEligibleBank(it1,
                listOfEligibleBank)
        } }
        // A client with no stored accounts sees the entry form open from the start.
        if((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientBanklist.isNullOrEmpty()){
            binding.llBankDetails.visibility = View.VISIBLE
        }else{
            binding.llBankDetails.visibility = View.GONE
        }
        // At most five accounts: the form opens only below that.
        binding.addBankDetail.setOnClickListener { onAddBankClick(it) }
        // The three requests start only after the lists, filters and listeners above are in place.
        stateListApi()
        checkFDCKYCApi()
        apiForEligibleBankList()

        // The client's stored accounts fill the list, with the client's first stored account
        // number as the adapter's placeholder argument.
        setUpRecyclerView(
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientBanklist,
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_ACCNO1
        )
        // The section headers only show their sections; hiding them is left to the toggles, Back
        // and the Next flow.
        binding.tvPersonalDetails.setOnClickListener {
            binding.clPersonalDetails.visibility = View.VISIBLE
        }
        binding.tvNomineeDetails.setOnClickListener {
            binding.clNomineeDetails.visibility = View.VISIBLE
        }
        // Opening the bank section swaps the buttons: Add Bank and Back appear and Next is hidden
        // until Back restores it.
        binding.tvBankDetails.setOnClickListener {
            binding.clBankDetails.visibility = View.VISIBLE
            binding.btnAddBank.visibility = View.VISIBLE
            binding.btnBack.visibility=View.VISIBLE
            binding.btnNext.visibility=View.GONE
        }
        // Nothing is validated until the terms box is ticked. The checks run in order and stop at
        // the first failure, which is reported against "Personal Detail". DOB, PAN, email and
        // relation name are checked only when filled, while the three name fields always go
        // through isOnlyChar. Only when every check passes does the form move from personal to
        // nominee details; from there the next tap submits the whole application.
        binding.btnNext.setOnClickListener {
            if(binding.ctTermsConditions.isChecked) {
                if (binding.tlMobileNumber.error != null) {
                    constructInvalidAction(
                        binding.edtMobileNumber, binding.tlMobileNumber,
                        getString(R.string.mobileNumber), "Personal Detail"
                    )
                } else if (binding.tlPinCode.error != null) {
                    constructInvalidAction(
                        binding.edtPinCode, binding.tlPinCode,
                        getString(R.string.pinCode), "Personal Detail"
                    )
                } else if (binding.edtDOB.text?.isNotEmpty() == true && !Common.isAgeValidation(
                        binding.edtDOB.text.toString()
                    )
                ) {
                    constructInvalidAction(
                        binding.edtDOB, binding.tlDOB,
                        getString(R.string.invalidDob), "Personal Detail"
                    )
                } else if (binding.edtPANNumber.text?.isNotEmpty() == true && !Common.isValidIndividualPan(
                        binding.edtPANNumber.text.toString()
                    )
                ) {
                    constructInvalidAction(
                        binding.edtPANNumber, binding.tlPanNumber,
                        getString(R.string.invalidPanNumber), "Personal Detail"
                    )
                } else if (binding.spGender.text?.isNotEmpty() == true && (binding.spGender.text.toString() == getString(
                        R.string.spinnerGender
                    )
                            || binding.spGender.text.toString() == getString(R.string.other))
                ) {
                    constructInvalidAction(
                        binding.spGender, binding.tlGender,
                        getString(R.string.gender), "Personal Detail"
                    )
                } else if (!Common.isOnlyChar(binding.edtFirstName.text.toString())) {
                    constructInvalidAction(
                        binding.edtFirstName, binding.tlFirstName,
                        getString(R.string.invalidFirstName), "Personal Detail"
                    )
                } else if (!Common.isOnlyChar(binding.edtMiddleName.text.toString())) {
                    constructInvalidAction(
                        binding.edtMiddleName, binding.tlMiddleName,
                        getString(R.string.invalidMiddleName), "Personal Detail"
                    )
                } else if (!Common.isOnlyChar(binding.edtLastName.text.toString())) {
                    constructInvalidAction(
                        binding.edtLastName, binding.tlLastName,
                        getString(R.string.invalidLastName), "Personal Detail"
                    )
                } else if (binding.edtEmail.text?.isNotEmpty() == true && !Common.isValidEmail(
                        binding.edtEmail.text.toString()
                    )
                ) {
                    constructInvalidAction(
                        binding.edtEmail, binding.tlEmail,
                        getString(R.string.email), "Personal Detail"
                    )
                } else if (binding.spApplicantRelation.text?.isNotEmpty() == true && binding.spApplicantRelation.text.toString() == "Father" &&
                    binding.edtApplicantRelationName.text?.isNotEmpty() == true && !Common.isOnlyChar(
                        binding.edtApplicantRelationName.text.toString()
                    )
                ) {
                    constructInvalidAction(
                        binding.edtApplicantRelationName, binding.tlApplicantRelationName,
                        getString(R.string.fatherName), "Personal Detail"
                    )
                } else if (binding.spApplicantRelation.text?.isNotEmpty() == true && binding.spApplicantRelation.text.toString() == "Husband" &&
                    binding.edtApplicantRelationName.text?.isNotEmpty() == true && !Common.isOnlyChar(
                        binding.edtApplicantRelationName.text.toString()
                    )
                ) {
                    constructInvalidAction(
                        binding.edtApplicantRelationName, binding.tlApplicantRelationName,
                        getString(R.string.spouseName), "Personal Detail"
                    )
                } else if (binding.clNomineeDetails.visibility == View.VISIBLE) {
                    // From the nominee section, Next submits the application.
                    submitApplication(this, it)
                } else {
                    // From the personal section, a passing tap only switches to the nominee
                    // section; nothing is sent yet.
                    binding.clPersonalDetails.visibility = View.GONE
                    binding.clNomineeDetails.visibility = View.VISIBLE
                }
            }else {
                showDialogValidation(activity as RalvodexFdMainActivity, getString(R.string.checkBoxError))
            }
        }
        binding.btnBack.setOnClickListener {
            binding.clNomineeDetails.visibility = View.GONE
            binding.clBankDetails.visibility = View.GONE
            binding.clPersonalDetails.visibility = View.VISIBLE
            // the buttons of the personal section again (opening the bank details swapped them)
            binding.btnAddBank.visibility = View.GONE
            binding.btnBack.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
        }
        (activity as RalvodexFdMainActivity).viewModel.getFDResponseMutableData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    Log.e("createFDApi ", " response -->${resource.data.toString()}")
                    val gson = Gson()
                    val response = gson.fromJson(
                        resource.data?.toString(),
                        CreateFDApplicationResponse::class.java
                    )
                    // Only the exact status "success" stores the new application's unique id on
                    // the host and moves the host on through stepTwoApi; any other status is
                    // ignored without a message.
                    if (response?.status.equals("success")) {
                       (activity as RalvodexFdMainActivity).setUniqueId(response.result.response.FDCreationDetailsResponse.uniqueId)
                        (activity as RalvodexFdMainActivity).stepTwoApi()
                    }
                }
                is Resource.Loading -> {

                }
                is Resource.Error -> {
                    // The error code that starts the host's token renewal is passed this request's
                    // own argument; any other error is logged and shown.
                    if (resource.errorCode == Constants.ERROR_CODE_BAJAJ) {
                        (activity as RalvodexFdMainActivity).getNewToken(8)
                    } else {
                        Log.e("createFDApi ", " response-->${resource.message}")
                        showDialogValidation(activity as RalvodexFdMainActivity,resource.message.toString())
                    }
                }
            }
        }
        (activity as RalvodexFdMainActivity).viewModel.bankValidationApiMutableData.observe(
            viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    Log.e("verifyAccountNo ", " response -->${resource.data.toString()}")
                    val gson = Gson()
                    val response =gson.fromJson(resource.data?.toString(), BankValidationApiResponse::class.java)
                    // The decision uses the nested response status; the verify label is shown on
                    // any successful reply, whatever that status is.
                    val statusCode = response.response.status_code
                    if (binding.tvAcVerify.visibility == View.GONE)
                        binding.tvAcVerify.visibility = View.VISIBLE
                    // A non-200 status marks the account number field with the verification
                    // message. On 200 the entry form is checked again with its current contents
                    // before the account is added or the confirmation dialog is shown.
                    if (statusCode == 200) {
                        if(validateBank()) {
                            // This path proceeds unless the message is "Not Verified", in any
                            // case. The second verification path below proceeds only on "Success".
                            // A "Not Verified" result asks the user to confirm through a dialog
                            // instead of calling addEnteredBank directly.
                            if (!response.response.message.equals("Not Verified", ignoreCase = true)) {
                                addEnteredBank(
                                    binding.edtAccountNumber.text.toString(),
                                    rbBank.text.toString(),
                                    binding.edtIFSC.text.toString()
                                )
                            } else {
                                // The dialog shows the outer message converted from HTML, while
                                // the decision above used the nested message. From API 24 the
                                // compact flag is passed; older versions use the one-argument
                                // form.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    dialogConfirm(
                                        activity as RalvodexFdMainActivity,
                                        Html.fromHtml(
                                            response.message, Html.FROM_HTML_MODE_COMPACT
                                        ).toString(),
                                        binding.edtAccountNumber.text.toString(),
                                        binding.edtIFSC.text.toString()
                                    )
                                } else {
                                    dialogConfirm(
                                        activity as RalvodexFdMainActivity,
                                        Html.fromHtml(

                                            response.message
                                        ).toString(),
                                        binding.edtAccountNumber.text.toString(),
                                        binding.edtIFSC.text.toString()
                                    )

                                }
                            }
                        }
                    }else   Common.commonErrorMethod(
                        binding.edtAccountNumber,
                        binding.tlAccountNumber,
                        getString(R.string.accountVerification)
                    )

                }
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                }
            }
        }
        (activity as RalvodexFdMainActivity).viewModel.bankValidationApi2MutableData.observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource) {
                is Resource.Success -> {
                    Log.e("SaveAccountNo ", " response -->${resource.data.toString()}")
                    val gson = Gson()
                    val response =gson.fromJson(resource.data?.toString(), BankValidationApi2Response::class.java)
                    val statusCode = response.response.status_code
                    if (binding.tvAcVerify.visibility==View.GONE)
                        binding.tvAcVerify.visibility=View.VISIBLE
                    // A non-200 status marks the account number field; on 200 the entry form is
                    // checked again before the message decides whether the account is added.
                    if(statusCode==200){
                        if(validateBank()) {
                            // Only a "Success" message, in any case, continues to addEnteredBank. Any
                            // other message is shown to the user unchanged.
                            if (response.response.message.equals("Success", ignoreCase = true)) {
                                addEnteredBank(
                                    binding.edtAccountNumber.text.toString(),
                                    rbBank.text.toString(),
                                    binding.edtIFSC.text.toString()
                                )
                            } else {
                                showDialogValidation(activity as RalvodexFdMainActivity,response.message)

                            }
                        }
                    }else   Common.commonErrorMethod(binding.edtAccountNumber,binding.tlAccountNumber,
                        getString(R.string.accountVerification))
                }
                is Resource.Loading -> {

                }
                is Resource.Error -> {

                }
            }
        }

    }


    // Fills every spinner with its list of options and pre-selects the values already held for the client.
    fun stepTwoMethod() {

        // The title is matched by item text against the client's title plus a dot, so "Mr" matches
        // "Mr.", and the item's value is shown. spNomineeTitle shares the same adapter instance.
        // Each block runs only when the host's list is non-empty, leaving that drop-down unfilled
        // otherwise.
        if ((activity as RalvodexFdMainActivity).listOfTitle.isNotEmpty()) {
            val adapterTitle = ArrayAdapter((activity as RalvodexFdMainActivity), R.layout.spinner_dropdown, (activity as RalvodexFdMainActivity).listOfTitle)
            binding.spTitle.setAdapter(adapterTitle)

            val clientTitle = (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.client_Title
            val clientTitleCode = clientTitle + "."
            if (!clientTitle.isNullOrEmpty()) {
                for (item in (activity as RalvodexFdMainActivity).listOfTitle) {
                    if (item.text == clientTitleCode) {
                        binding.spTitle.setText(item.value, false)
                        break
                    }
                }
            }
            binding.spNomineeTitle.setAdapter(adapterTitle)
        }
        if ((activity as RalvodexFdMainActivity).listOfGender.isNotEmpty()){
            val adapterGender = ArrayAdapter((activity as RalvodexFdMainActivity), R.layout.spinner_dropdown, (activity as RalvodexFdMainActivity).listOfGender)
            binding.spGender.setAdapter(adapterGender)

            // Gender and occupation are preselected by matching item text to the client's stored
            // gender and occupation code, showing the item's value.
            val clientGender=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_GENDER
            if (!clientGender.isNullOrEmpty()){
                for (item in (activity as RalvodexFdMainActivity).listOfGender) {
                    if (item.text == clientGender) {
                        binding.spGender.setText(item.value, false)
                        break
                    }
                }
            }
        }
        // The nominee and guardian drop-downs get separate adapters over the same relationship
        // list, so onNomineeRelationSelected and onGuardianRelationSelected can index it by
        // position.
        if ((activity as RalvodexFdMainActivity).listOfRelationShip.isNotEmpty()){
            val adapterRelation=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfRelationShip)
            binding.spNomineeRelation.setAdapter(adapterRelation)

            val adapterGuardian=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfRelationShip)
            binding.spGuardianRelation.setAdapter(adapterGuardian)
        }
        if ((activity as RalvodexFdMainActivity).listOfMaritalStatus.isNotEmpty()){
            val adapterMarital=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfMaritalStatus)
            binding.spMarital.setAdapter(adapterMarital)
        }
        if ((activity as RalvodexFdMainActivity).listOfOccupation.isNotEmpty()){
            val adapterOccupation=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfOccupation)
            binding.spOccupation.setAdapter(adapterOccupation)

            val clientOccupationCode=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_OCCUPATION_CODE
            if (!clientOccupationCode.isNullOrEmpty()){
                for (item in (activity as RalvodexFdMainActivity).listOfOccupation){
                    if (item.text==clientOccupationCode){
                        binding.spOccupation.setText(item.value,false)
                        break
                    }
                }
            }
        }
        if ((activity as RalvodexFdMainActivity).listOfQualification.isNotEmpty()){
            val adapterQualification=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfQualification)
            binding.spQualification.setAdapter(adapterQualification)
        }
        if ((activity as RalvodexFdMainActivity).listOfAnnualIncome.isNotEmpty()){
            val adapterIncome=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfAnnualIncome)
            binding.spIncome.setAdapter(adapterIncome)

            // Income is preselected from the first FATCA upload entry's INC_SLAB; with no entries
            // nothing is preselected.
            val clientArrayList=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientFatcaReportUpload
            if (!clientArrayList.isNullOrEmpty()){
                val clientIncome=(activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientFatcaReportUpload?.get(0)?.INC_SLAB
                if (!clientIncome.isNullOrEmpty()){
                    for (item in (activity as RalvodexFdMainActivity).listOfAnnualIncome){
                        if (item.text==clientIncome){
                            binding.spIncome.setText(item.value,false)
                            break
                        }
                    }
                }
            }
        }
        if ((activity as RalvodexFdMainActivity).listOfApplicantRelation.isNotEmpty()){
            val adapterApplicantRelation=ArrayAdapter((activity as RalvodexFdMainActivity),R.layout.spinner_dropdown,(activity as RalvodexFdMainActivity).listOfApplicantRelation)
            binding.spApplicantRelation.setAdapter(adapterApplicantRelation)
        }

        // The payment-mode grid is built last and only when modes exist, which is the only place
        // paymentModeAdapter is first set.
        if ((activity as RalvodexFdMainActivity).listOfPayMode.isNotEmpty()){
            setUpRecyclerViewPaymentMode((activity as RalvodexFdMainActivity).listOfPayMode)
        }
    }

    /** Opens the date picker of the applicant's (Common.DOB) or the nominee's (Common.NOMINEE_DOB) date of birth. */
    private fun openCalendarDialog(type: Int) {
        // Any other type value does nothing.
        when (type) {
            Common.DOB -> onDobClick(binding.edtDOB)
            Common.NOMINEE_DOB -> onNomineeDobClick(binding.edtNomineeDOB)
        }
    }

    /** Shows the message on the field and opens the section that holds it. */
    private fun constructInvalidAction(view: EditText, layout: TextInputLayout, message: String, section: String) {
        // The error is always shown on the field; only the "Personal Detail" section also hides
        // the nominee and bank sections and opens the personal one.
        Common.commonErrorMethod(view, layout, message)
        if (section == "Personal Detail") {
            binding.clNomineeDetails.visibility = View.GONE
            binding.clBankDetails.visibility = View.GONE
            binding.clPersonalDetails.visibility = View.VISIBLE
        }
    }

    /** The payment modes again for a new amount from the investment step; the first is chosen. */
    private fun paymentModeObserver(list: List<CodeResponse>, fragment: StepTwoRalvodexFDFragment): Observer<String> =
        Observer { amount ->
            fragment.paymentModeAdapter = PaymentModeAdapter(list, amount)
            // Each emitted value builds a new adapter over the same modes, with the value in the
            // second constructor argument, the slot setUpRecyclerViewPaymentMode fills with the
            // first mode's value.
            fragment.binding.rvPaymentMode.adapter = fragment.paymentModeAdapter
        }

    /** The cities of the state with this id (a state the user picked). */
    private fun cityListApi(stateId: String) {
        // A non-numeric id, including the text "null", becomes a null state code; flag 1 means no
        // city is preselected.
        cityListApi(stateId.toIntOrNull(), 1)
    }
}
