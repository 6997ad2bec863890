package com.ralvodex.production.niveshfd.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.model.Bank
import com.ralvodex.production.niveshfd.model.BankValidationApi2Response
import com.ralvodex.production.niveshfd.model.BankValidationApiResponse
import com.ralvodex.production.niveshfd.model.CreateFDApplicationResponse
import com.ralvodex.production.niveshfd.model.DataObject
import com.ralvodex.production.niveshfd.model.DataObjectX
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Common.Companion.EMOJI_FILTER
import com.ralvodex.production.niveshfd.util.Common.Companion.getDate
import com.ralvodex.production.niveshfd.util.Common.Companion.isMinor
import com.ralvodex.production.niveshfd.util.Common.Companion.onlyCharacters
import com.ralvodex.production.niveshfd.util.Common.Companion.removeError
import com.ralvodex.production.niveshfd.util.Common.Companion.showDialogValidation
import com.ralvodex.production.niveshfd.util.Resource

/**
 * Every use of activity is cast to RalvodexFdMainActivity, so this fragment must be attached to that
 * activity or the casts throw. Choices made in the drop-downs are stored in static fields on
 * Common, not in this fragment.
 */
class StepTwoRalvodexFDFragment : BaseFragment() {

    private var nomineeDOB = ""
    private var listOfStates: MutableList<DataObject>? = null
    private var listOfCities: MutableList<DataObjectX>? = null
    private var listOfIFSC: MutableList<String>? = null
    private var listOfEligibleBank: MutableList<Bank>? = null
    private var stateObject: DataObject? = null
    private lateinit var rbPaymentMode : RadioButton
    private lateinit var rbBank : RadioButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lists start empty each time the view is created. Until something fills them, the
        // state lookup finds nothing and the eligible bank dialog gets an empty list.
        listOfStates = ArrayList()
        listOfIFSC = ArrayList()
        stateObject = DataObject()
        listOfEligibleBank = ArrayList()
        listOfCities = ArrayList()

        rbPaymentMode = RadioButton(activity as RalvodexFdMainActivity)
        rbBank = RadioButton(activity as RalvodexFdMainActivity)

        // These filters are set before any setText below, and a TextView runs its filters on
        // setText as well as on typing. Prefilled values are cut too: a stored pin code of 8
        // characters keeps only its first 6.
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

        binding.edtMobileNumber.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlMobileNumber)
            }
            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // The watcher is attached first, so this prefill also runs removeError once.
        binding.edtMobileNumber.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.mobile)
        // This puts the cursor after the prefilled number.
        binding.edtMobileNumber.setSelection(binding.edtMobileNumber.text.toString().length)
        (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_DOB?.let {
            // Only a non-empty stored DOB is formatted and shown.
            if(it.isNotEmpty()){
               binding.edtDOB.setText(getDate(it))
            }
        }
        binding.edtDOB.setOnClickListener {
            openCalendarDialog(Common.DOB)
        }
        // The PAN is set before its watcher is attached, so this prefill does not call
        // checkFDCKYCApi. The explicit call near the end of this method covers the prefilled
        // value.
        binding.edtPANNumber.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_PAN)
        binding.edtPANNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlPanNumber)
                // The length filter caps this field at 10 characters, so the KYC check runs once
                // the PAN is complete and well formed. Editing a complete PAN runs it again for
                // each change that leaves a valid PAN.
                if(p0.toString().trim().length==10){
                    if (Common.isValidIndividualPan(p0.toString())) {
                        checkFDCKYCApi()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // The chosen item is cast to String, so this adapter must hold strings or the cast throws.
        binding.spTitle.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerTitle = parent?.getItemAtPosition(position) as String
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
        // This splits on every single whitespace character, so a run of spaces yields empty parts.
        // Only one to three parts are placed. "aa bb cc" fills first, middle and last; "aa bb"
        // fills first and last; "aa  bb" with two spaces gives ["aa", "", "bb"], so the middle
        // name is set empty. Four or more parts leave all three fields untouched.
        val ss = name.split("\\s".toRegex()).toTypedArray()
        when(ss.size){
            1 -> {
                binding.edtFirstName.setText(ss[0])
            }
            2 -> {
                binding.edtFirstName.setText(ss[0])
                binding.edtLastName.setText(ss[1])
            }
            3 -> {
                binding.edtFirstName.setText(ss[0])
                binding.edtMiddleName.setText(ss[1])
                binding.edtLastName.setText(ss[2])
            }
        }
        binding.spGender.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerGender = parent?.getItemAtPosition(position) as String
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
            Common.spinnerOccupation = parent?.getItemAtPosition(position) as String
            binding.tlOccupation.error = null
        }
        binding.spIncome.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerIncome = parent?.getItemAtPosition(position) as String
            binding.tlApplicantIncome.error = null
        }
        binding.spApplicantRelation.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerApplicantRelation = parent?.getItemAtPosition(position) as String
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
            Common.spinnerQualification = parent?.getItemAtPosition(position) as String
            binding.tlQualification.error = null
        }
        binding.spMarital.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerMaritalStatus = parent?.getItemAtPosition(position) as String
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
        binding.spState.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            val state = parent?.getItemAtPosition(position) as String
            Common.spinnerState = state
            binding.tlState.error = null
            // The state is matched by its display name against listOfStates. The city request
            // therefore depends on that list already holding the chosen state.
            stateObject = listOfStates?.find { it.stateName == state }
            // Each state choice requests that state's cities again.
            cityListApi(stateObject?.stateID.toString())
        }
        binding.spCity.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerCity = parent?.getItemAtPosition(position) as String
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
        binding.edtPinCode.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_PINCODE)
        binding.spNomineeTitle.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerNomineeTitle = parent?.getItemAtPosition(position) as String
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
        binding.spNomineeRelation.onItemClickListener = OnItemClickListener { parent, _, position, _ ->
            Common.spinnerNomineeRelation = parent?.getItemAtPosition(position) as String
            binding.tlNomineeRelation.error = null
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
            Common.spinnerGuardianRelation = parent?.getItemAtPosition(position) as String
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
            // Only the first nominee is read. Its name is split by the same one-to-three-part rule
            // as the applicant's name.
            val ss1= (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeName?.split("\\s".toRegex())?.toTypedArray()
            when(ss1?.size){
                1 -> {
                    binding.edtNomineeFirstName.setText(ss1[0])
                }
                2 -> {
                    binding.edtNomineeFirstName.setText(ss1[0])
                    binding.edtNomineeLastName.setText(ss1[1])
                }
                3 -> {
                    binding.edtNomineeFirstName.setText(ss1[0])
                    binding.edtNomineeMiddleName.setText(ss1[1])
                    binding.edtNomineeLastName.setText(ss1[2])
                }
            }
            if ((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeDOB?.isNotEmpty() == true) {
                binding.edtNomineeDOB.setText(getDate((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeDOB.toString()))
                binding.edtNomineeDOB.setSelection(binding.edtNomineeDOB.text.toString().length)
                // isMinor gets the text as formatted by getDate, not the stored value, so the two
                // must agree on the date format. Without a stored nominee DOB, the guardian fields
                // keep whatever visibility they already have.
                if (isMinor(binding.edtNomineeDOB.text.toString())) {
                    guardianCodeVisibility(View.VISIBLE)
                } else {
                    guardianCodeVisibility(View.GONE)
                }
            }
            // The guardian name is filled whenever a nominee exists, even when the guardian fields
            // end up hidden.
            binding.edtGuardianName.setText((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.nominees?.get(0)?.nomineeGuardian)
        }
        // rbBank is never placed in the layout here. Its text carries the account type label
        // passed to both verification calls and to commonCode. The savings label is the default,
        // so a value is sent even if the group is never changed.
        rbBank.text = getString(R.string.savingsAccount)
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
        binding.edtIFSC.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                removeError(binding.tlIFSC)
                // This runs on every keystroke, including partial codes, and the filter above caps
                // the input at 11 characters.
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
        // Nothing is checked or sent until the bank details box is ticked.
        binding.btnAddBank.setOnClickListener {
            if(binding.ctBankDetails.isChecked){
                // Errors already showing on a field are reported first, then empty or malformed
                // values. The first failure stops the chain, so only one field is flagged per tap.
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
                    // Cheque mode also requires the cancelled cheque box and uses
                    // verifyAccountDetailsApi2. Every other payment mode uses
                    // verifyAccountDetailsApi without that box.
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

        // The dialog receives the list as it stands at the moment of the click.
        binding.tvEligibleBankOption.setOnClickListener { activity?.let { it1 ->
            Common.dialogEligibleBank(it1,
                listOfEligibleBank)
        } }
        // The entry form shows by default only when the client has no saved bank. Otherwise
        // addBankDetail has to reveal it.
        if((activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientBanklist.isNullOrEmpty()){
            binding.llBankDetails.visibility = View.VISIBLE
        }else{
            binding.llBankDetails.visibility = View.GONE
        }
        binding.addBankDetail.setOnClickListener {
            binding.llBankDetails.visibility = View.VISIBLE
        }
        stateListApi()
        // This runs once with whatever PAN is present, since the prefill above did not trigger the
        // PAN watcher.
        checkFDCKYCApi()
        apiForEligibleBankList()

        setUpRecyclerView(
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientBanklist,
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_ACCNO1
        )
        binding.tvPersonalDetails.setOnClickListener {
            binding.clPersonalDetails.visibility = View.VISIBLE
        }
        binding.tvNomineeDetails.setOnClickListener {
            binding.clNomineeDetails.visibility = View.VISIBLE
        }
        // Opening bank details swaps Next for Add Bank and Back.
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
        // nominee details.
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
                    // Gender is rejected while it still shows the placeholder text or the "other"
                    // option. An empty gender passes this check.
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
                    // The relation name is checked only when the relation is exactly "Father" or
                    // "Husband". These literals must match the drop-down entries, and any other
                    // relation skips the check.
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
                } else {
                    binding.clPersonalDetails.visibility = View.GONE
                    binding.clNomineeDetails.visibility = View.VISIBLE
                }
            }else {
                showDialogValidation(activity as RalvodexFdMainActivity, getString(R.string.checkBoxError))
            }
        }
        // Back always returns to the personal section, whichever section was open.
        binding.btnBack.setOnClickListener {
            binding.clNomineeDetails.visibility = View.GONE
            binding.clBankDetails.visibility = View.GONE
            binding.clPersonalDetails.visibility = View.VISIBLE
        }
        (activity as RalvodexFdMainActivity).viewModel.getFDResponseMutableData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The view model belongs to the activity, and this observer is tied to the
                    // view's lifecycle. A value it already holds is delivered again when this view
                    // is recreated, so this branch can run without a new request.
                    Log.e("createFDApi ", " response -->${resource.data.toString()}")
                    val gson = Gson()
                    // The payload is turned back into a string and parsed again, so
                    // resource.data's toString must give JSON in the shape of
                    // CreateFDApplicationResponse.
                    val response = gson.fromJson(
                        resource.data?.toString(),
                        CreateFDApplicationResponse::class.java
                    )
                    // The match is case-sensitive. Any other status, including "Success", is
                    // dropped without a message.
                    if (response?.status.equals("success")) {
                       (activity as RalvodexFdMainActivity).setUniqueId(response.result.response.FDCreationDetailsResponse.uniqueId)
                        (activity as RalvodexFdMainActivity).stepTwoApi()
                    }
                }
                is Resource.Loading -> {

                }
                is Resource.Error -> {
                    // A 401 goes to getNewToken instead of a dialog. Every other error shows its
                    // message, and Loading does nothing.
                    if (resource.errorCode == 401) {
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
                    // Any successful response reveals the verify label, even when status_code is
                    // not 200. A status other than 200 puts an error on the account number field.
                    // Errors and Loading from this call show nothing.
                    val statusCode = response.response.status_code
                    if (binding.tvAcVerify.visibility == View.GONE)
                        binding.tvAcVerify.visibility = View.VISIBLE
                    if (statusCode == 200) {
                        // When validateBank fails, nothing further happens with this result.
                        if(validateBank()) {
                            // This path proceeds unless the message is "Not Verified", in any
                            // case. The second verification path below proceeds only on "Success".
                            // A "Not Verified" result asks the user to confirm through a dialog
                            // instead of calling commonCode directly.
                            if (!response.response.message.equals("Not Verified", ignoreCase = true)) {
                                commonCode(
                                    binding.edtAccountNumber.text.toString(),
                                    rbBank.text.toString(),
                                    binding.edtIFSC.text.toString()
                                )
                            } else {
                                // The two-argument Html.fromHtml exists only from API 24, so older
                                // versions use the one-argument form. Either way the markup is
                                // reduced to plain text for the dialog. The dialog shows the
                                // top-level message, not response.response.message.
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
                    // This is handled like the first verification: the label appears on any
                    // success, and a status other than 200 marks the account number field.
                    val statusCode = response.response.status_code
                    if (binding.tvAcVerify.visibility==View.GONE)
                        binding.tvAcVerify.visibility=View.VISIBLE
                    if(statusCode==200){
                        if(validateBank()) {
                            // Only a "Success" message, in any case, continues to commonCode. Any
                            // other message is shown to the user unchanged.
                            if (response.response.message.equals("Success", ignoreCase = true)) {
                                commonCode(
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
}
