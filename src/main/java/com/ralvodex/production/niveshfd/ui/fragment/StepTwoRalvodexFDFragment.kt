package com.ralvodex.production.niveshfd.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.adapter.BankListAdapter
import com.ralvodex.production.niveshfd.adapter.PaymentModeAdapter
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepTwoBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.Bank
import com.ralvodex.production.niveshfd.model.CityListResponse
import com.ralvodex.production.niveshfd.model.CityRequest
import com.ralvodex.production.niveshfd.model.ClientBanklist
import com.ralvodex.production.niveshfd.model.DataObject
import com.ralvodex.production.niveshfd.model.DataObjectX
import com.ralvodex.production.niveshfd.model.SaveBankDetails
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Resource
import com.ralvodex.production.niveshfd.viewModel.MyObseravble
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StepTwoRalvodexFDFragment : BaseFragment() {
    private var _binding: FragmentNiveshfdStepTwoBinding? = null
    /**
     * Throws if used before the view is created or after _binding is cleared.
     */
    val binding get() = _binding!!

    /**
     * Initial position of the first picker. The listener's own year/month parameters shadow these
     * fields.
     */
    private var day = 0
    private var year = 0
    private var month = 0

    /**
     * Initial position of the guardian picker, kept apart from the first picker's state.
     */
    private var day2 = 0
    private var year2 = 0
    private var month2 = 0

    private lateinit var listOfStates: MutableList<DataObject>
    private lateinit var stateObject: DataObject
    private lateinit var listOfCities: MutableList<DataObjectX>
    private lateinit var listOfIFSC: MutableList<String>
    private val observerViewModel: MyObseravble by activityViewModels()
    private val listOfBanks: MutableList<ClientBanklist> = ArrayList<ClientBanklist>()


    /**
     * Captured once when the fragment is created. The pickers' maxDate and default date are
     * therefore that moment, not the time the picker opens.
     */
    private var cal = Calendar.getInstance()
    private var isSenior = false
    private var nomineeDOB = ""
    private var customerType = ""

    private var rbPaymentMode: RadioButton? = null
    private var rbBank: RadioButton? = null
    private lateinit var listOfEligibleBank: MutableList<Bank>


    private var bankListAdapter: BankListAdapter? = null
    var paymentModeAdapter: PaymentModeAdapter? = null

    private var mLastClickTime: Long = 0
    private var preSelectedDate = ""
    private var preSelectedDate2 = ""
    private var BankID = ""
    private var nomineeRelation = ""
    private var guardianRelation = ""


    private fun cityListApi(gID: Int?, flag: Int) {
        val cityRequest = CityRequest()
        cityRequest.stateCode = gID
        cityRequest.type = ""
        cityRequest.clientCode =
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
        cityRequest.roleID = PreferenceManager(activity as RalvodexFdMainActivity).getLoginRole()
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
            PreferenceManager(activity as RalvodexFdMainActivity).getToken(),
            activity as RalvodexFdMainActivity
        )

        (activity as RalvodexFdMainActivity).viewModel.getCityListMutableData.observe(viewLifecycleOwner) { it ->
            when (it) {
                is Resource.Success -> {
                    Log.e("cityListApi ", " response -->" + it.data)
                    val cityListResponse = Gson().fromJson(
                        it.data?.toString(),
                        CityListResponse::class.java
                    )

                    // Only status_code 200 counts as success. Any other code shows the server's
                    // message. Error and Loading states are ignored silently.
                    when (cityListResponse.response.status_code) {
                        200 -> {
                            listOfCities.clear()
                            // clear() empties the previous list object, which the earlier adapter
                            // still holds, before the reference is swapped for the response list.
                            // listOfCities must already be initialized before the first successful
                            // response, or this line throws.
                            listOfCities = cityListResponse.dataObject as MutableList<DataObjectX>

                            if (listOfCities.isNotEmpty()) {
                                binding.spCity.setAdapter(
                                    ArrayAdapter(
                                        activity as RalvodexFdMainActivity,
                                        R.layout.spinner_dropdown,
                                        listOfCities
                                    )
                                )

                                // Only flag 0 preselects the client's city, by exact name match.
                                // Other flags leave the field as it is.
                                if (flag == 0) {
                                    //set Current City
                                    val client_city =
                                        (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CITY
                                    // A null or empty client city skips the preselection.
                                    if (client_city?.isNotEmpty() == true) {
                                        for (i in listOfCities) {
                                            if (i.city_name == client_city) {
                                                // Passing false to setText skips filtering, so
                                                // setting the value does not pop open the dropdown.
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


    private fun dialogConfirm(activity: Activity, msg: String, acNumber: String, ifscCode: String) {

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(msg)

        // Yes starts the second bank verification with the entered account and IFSC. No only
        // closes the dialog.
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


    private fun bankApiTwoVerification(acNumber: String, ifscCode: String) {
        val request = SaveBankDetails().apply {
            this.nameAtBank = ""
            this.nameInSystem =
                binding.edtFirstName.text.toString().plus(" ").plus(binding.edtMiddleName.text)
                    .plus(" ")
                    .plus(binding.edtLastName.text)
            this.bankIFSC = ifscCode
            this.bankAccountNo = acNumber
            this.bankNo = 1
            this.ums_id = PreferenceManager(activity as RalvodexFdMainActivity).getUID()
            this.validationFlag = 3
            this.roleId = "5"
        }

        (activity as RalvodexFdMainActivity).viewModel.bankValidationApi2(
            request,
            PreferenceManager(activity as RalvodexFdMainActivity).getToken(),
            activity as RalvodexFdMainActivity
        )

    }


    private fun commonCode(acNumber: String, bankName: String, ifscCode: String) {
        val bankObj = ClientBanklist().apply {
            this.accountNumber = acNumber
            this.accountType = bankName
            this.bankName = binding.edtBankName.text.toString()
            this.branchName = binding.edtBankBranch.text.toString()
            this.IFSCCode = ifscCode
            this.isValBank = 1
        }

        // The list is rebuilt from the client's saved banks on every call, and only this newly
        // entered bank is appended. A bank added by an earlier call is dropped.
        listOfBanks.clear()
        (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientBanklist?.let {
            listOfBanks.addAll(it)
        }

        listOfBanks.add(bankObj)

        setUpRecyclerView(listOfBanks, bankObj.accountNumber.toString())

        binding.llBankDetails.visibility = View.GONE
        binding.addBankDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_icon, 0)

        // The inputs are cleared only after bankObj has copied the bank name and branch from them.
        binding.edtAccountNumber.setText("")
        binding.edtIFSC.setText("")
        binding.edtBankName.setText("")
        binding.edtBankBranch.setText("")

    }

    /**
     * Set Date start*/
    private fun datePicker(edtDob: TextInputEditText) {

        if (edtDob.text.toString().isNotEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = simpleDateFormat.parse(edtDob.text.toString())
            // Parsing and re-formatting normalizes the text. SimpleDateFormat is lenient by
            // default, so "2020-13-01" becomes "2021-01-01". Text that cannot be parsed throws
            // ParseException.
            preSelectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

            val splitSelectDate = preSelectedDate.split("-").toTypedArray()

            year = splitSelectDate[0].toInt()
            // Calendar months are zero-based, so "2000-03-15" opens the picker on month 2.
            month = splitSelectDate[1].toInt() - 1
            day = splitSelectDate[2].toInt()
        } else {
            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
            day = cal.get(Calendar.DAY_OF_MONTH)
        }

        val datePickerDialog =
            DatePickerDialog(
                activity as RalvodexFdMainActivity,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val month = monthOfYear + 1
                    // Month and day are padded to two digits. Year 2000, monthOfYear 2 and day 5
                    // give "2000-03-05".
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

        // Dates are limited to the range from 140 years before now up to the captured current
        // time.
        datePickerDialog.datePicker.maxDate = cal.timeInMillis
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -140)
        datePickerDialog.datePicker.minDate = minDate.timeInMillis
        datePickerDialog.show()
    }


    private fun datePicker2(edtGuardianDob: TextInputEditText) {
        if (edtGuardianDob.text.toString().isNotEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = simpleDateFormat.parse(edtGuardianDob.text.toString())
            preSelectedDate2 = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

            val splitSelectDate = preSelectedDate2.split("-").toTypedArray()

            year2 = splitSelectDate[0].toInt()
            month2 = splitSelectDate[1].toInt() - 1
            day2 = splitSelectDate[2].toInt()
        } else {
            year2 = cal.get(Calendar.YEAR)
            month2 = cal.get(Calendar.MONTH)
            day2 = cal.get(Calendar.DAY_OF_MONTH)
        }

        val datePickerDialog =
            DatePickerDialog(
                activity as RalvodexFdMainActivity,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val month = monthOfYear + 1
                    preSelectedDate2 = (year.toString() + "-"
                            + (if (month.toString().length == 1) "0$month" else month) + "-"
                            + (if (dayOfMonth.toString().length == 1) "0$dayOfMonth" else dayOfMonth))
                    edtGuardianDob.setText(preSelectedDate2)
                    edtGuardianDob.setSelection(edtGuardianDob.text.toString().length)

                    // isMinor receives the unpadded form, e.g. "2010-3-5", not the zero-padded
                    // text written to the field. The guardian fields are shown only when it
                    // returns true.
                    if (Common.isMinor("$year-$month-$dayOfMonth")) {
                        guardianCodeVisibility(View.VISIBLE)
                    } else {
                        guardianCodeVisibility(View.GONE)
                    }

                },
                year2,
                month2,
                day2
            )

        datePickerDialog.datePicker.maxDate = cal.timeInMillis
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -140)
        datePickerDialog.datePicker.minDate = minDate.timeInMillis

        datePickerDialog.show()

    }

    /**
     * Set Date end*/

}
