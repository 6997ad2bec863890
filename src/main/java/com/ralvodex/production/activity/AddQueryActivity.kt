/*
 * Lets the signed-in user raise a query by choosing a type and subtype, writing a description,
 * optionally attaching up to two files, and submitting. init reads the role and user code from
 * shared preferences, wires every listener, starts the API calls through RalvodexViewModel and
 * observes its result streams; Gson turns each response into models that fill dropdown lists. Each
 * attachment passes from a file type dialog to pickAttachment, then to a picker or camera
 * launcher, then to the cropper for images, and ends in setAttachment, which checks size, shows a
 * preview and uploads at once. The shared field actionType tells every callback which of the two
 * slots it is filling, and validate must pass before raiseQueryApi sends the generated file names
 * with the form.
 */
package com.ralvodex.production.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import com.ralvodex.production.R
import com.ralvodex.production.api.ApiClients
import com.ralvodex.production.common.SharedPrefrenceDataMethods
import com.ralvodex.production.databinding.LayoutAddQueryBinding
import com.ralvodex.production.model.ClientWeb
import com.ralvodex.production.model.Contact
import com.ralvodex.production.model.DataObject
import com.ralvodex.production.model.DataObjectX
import com.ralvodex.production.model.DeclarationFlagKotlin
import com.ralvodex.production.model.DeclarationResponseKotlin
import com.ralvodex.production.model.GetClientPartnerResponse
import com.ralvodex.production.model.GetSubQueryTypeResponse
import com.ralvodex.production.model.Response
import com.ralvodex.production.model.SaveQueryResponse
import com.ralvodex.production.model.SubBrokerWeb
import com.ralvodex.production.model.SubQueryTypeRequest
import com.ralvodex.production.model.TypeOfQueryRequest
import com.ralvodex.production.model.TypeOfQueryResponse
import com.ralvodex.production.ralvodexProviderFactory.RalvodexProviderFactory
import com.ralvodex.production.ralvodexRepositories.RalvodexMainRepository
import com.ralvodex.production.util.Common.showFieldError
import com.ralvodex.production.util.Common.showDropdownError
import com.ralvodex.production.util.Common.isIndianMobileNumber
import com.ralvodex.production.util.Common.removeErrors
import com.ralvodex.production.util.ProgressUtil
import com.ralvodex.production.util.Resource
import com.ralvodex.production.util.Utility
import com.ralvodex.production.util.Utils
import com.ralvodex.production.util.sweet_alert.SweetAlertDialogWithoutTitleText
import com.ralvodex.production.viewModels.RalvodexViewModel
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Keeps all screen state in its own fields rather than in the view model, so selections,
 * attachment names and chosen flags belong to this instance. The listeners, observers and result
 * callbacks registered in init all read and write these same fields.
 */
class AddQueryActivity : BaseActivity() {

    private lateinit var binding: LayoutAddQueryBinding
    private lateinit var viewModel: RalvodexViewModel
    /**
     * Role number read from shared preferences in init, and zero until then. The values 2, 3, 4
     * and 5 each change which stored code becomes loginCode, which fields are shown, how the type
     * and subtype requests are built and how raiseQueryApi routes the query.
     */
    private var loginRole                = 0
    /**
     * Code of the signed-in user, chosen by role in init. It prefixes generated attachment names,
     * is sent as createdBy, and depending on role is also sent as the client, sub-broker or RM
     * code.
     */
    private var loginCode                = ""
    /**
     * Query type picked in spTypeOfQuery, or 0 while none has been picked. 49 and 18 change the
     * form: both hide the attachment controls, 49 also clears and locks the client field, and
     * validate requires a client for 18.
     */
    private var typeID                   = 0

    /**
     * Backing lists for the dropdowns. Each adapter is built from the same list that its click
     * listener indexes, so a clicked position maps straight to the model item. The observers
     * replace the list and its adapter together to keep that true.
     */
    private lateinit var listOfType:MutableList<DataObject>
    private lateinit var listOfSubType:MutableList<DataObjectX>
    private lateinit var listOfClients:MutableList<ClientWeb>
    /**
     * Assigned only in the declaration observer, and only when the response holds at least one
     * flag. Before that the declaration dropdowns have no adapter and so no items to click.
     */
    private lateinit var emailDeclarationList:MutableList<DeclarationFlagKotlin>
    private lateinit var mobileDeclarationList:MutableList<DeclarationFlagKotlin>
    private lateinit var listOfSubBrokers:MutableList<SubBrokerWeb>
    /**
     * Local copy of the slot 1 file for PDF, Excel and video picks. Image picks are attached from
     * the crop result and leave this field untouched.
     */
    private var attachmentFile1: File? = null
    /**
     * Name under which the slot 1 file was uploaded, built in setAttachment. raiseQueryApi sends
     * it as fileUpload1, and the cancel link resets it to empty so that no name is sent.
     */
    private var fileName1: String   = ""
    /**
     * Text of the option tapped in each slot's type dialog: "Image", "PDF", "Excel" or "Video".
     * The choice of picker, the preview icon and the result handling all switch on these exact
     * strings.
     */
    private var fileType            = ""
    private var fileType2           = ""
    /**
     * Content URI for slot 1. For a camera shot it is set before launch, because TakePicture
     * reports only a success flag and the callback reads this field to know what to crop.
     */
    private var imagesUri1: Uri?    = null
    private var imageUri2: Uri?     =  null
    /**
     * Registered in init, which runs from onCreate. registerForActivityResult has to be called
     * before the activity reaches STARTED, so these launchers cannot be created at pick time.
     */
    private var activityResultLaunchCamera: ActivityResultLauncher<Uri>? = null
    private var activityResultLaunchGallery: ActivityResultLauncher<Intent>? = null
    private var attachmentFile2: File? = null
    private var fileName2            = ""
    private var subTypeID            = 0
    /**
     * Slot being filled: 1, or slot 2 for any other value. It is a single field, so the camera,
     * picker and crop callbacks and setAttachment act on whichever slot was passed to
     * pickAttachment last.
     */
    var actionType                   = 0
    private var cropImage: ActivityResultLauncher<CropImageContractOptions>? = null

    /**
     * Codes set only from dropdown clicks, never from typed text; empty means nothing is chosen.
     * Picking a sub-broker, or type 49, clears the client code. raiseQueryApi derives the query
     * type string from which of the two codes are empty.
     */
    private var selectedClientCode = ""
    private var selectedSubBrokerCode = ""
    /**
     * flag_name of the last declaration picked, or empty if none was picked. raiseQueryApi sends
     * these values as they stand, even when the declaration block is hidden.
     */
    private var EmailDeclarationFlag = ""
    private var MobileDeclarationFlag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Runs in a fixed order. The view model and binding come first because every listener and
     * observer uses them. Next the lists are emptied, so an item click before any response finds
     * an empty list. Then come the role-driven visibility and the first API calls, and last the
     * listeners, observers and result launchers.
     */
    private fun init() {

        // With ADJUST_PAN the window is panned rather than resized when the keyboard opens, which
        // keeps the focused field in view.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val apiService = ApiClients.getApiClient
        viewModel = ViewModelProvider(
            this,
            RalvodexProviderFactory(RalvodexMainRepository(apiService))
        )[RalvodexViewModel::class.java]

        binding = LayoutAddQueryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The declaration lists are not set up here; they stay unassigned until their observer
        // gets a non-empty response.
        listOfType = arrayListOf()
        listOfSubType = arrayListOf()
        listOfClients = arrayListOf()
        listOfSubBrokers = arrayListOf()

        // The role decides which stored code becomes loginCode. Role 2 reads the RM code, 3 and 4
        // read the sub-broker ID, and every other role, including 5, reads the client code.
        loginRole = SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE",this!!)

         loginCode = when (loginRole) {
            2 -> {
                SharedPrefrenceDataMethods.getRMcode(" RM_CODE",this!!)
                }
            3-> {
                SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId",this!!)
                }
            4->{
                SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId",this!!)
            }
            else ->{
                SharedPrefrenceDataMethods.getClientcode("Client Code",this!!)
            }
        }

        // Every role except 5 picks a sub-broker and a client, so those fields are shown and the
        // partner lists are loaded for the user's own code. Role 5 keeps the layout's own
        // visibility for these fields and never loads them.
        if (loginRole != 5)
        {
            binding.tvSubBroker.visibility = View.VISIBLE
            binding.tlSubBroker.visibility = View.VISIBLE

            binding.tvClient.visibility = View.VISIBLE
            binding.tlClient.visibility = View.VISIBLE

            getClientPartnerApi(loginCode)
        }

        // The declaration flags are loaded for every role, because the mobile and email blocks can
        // appear for any user once a matching subtype is picked.
        getEmailMobileDeclarationApi()

        binding.rlBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Position i indexes listOfClients, the same list that backs the adapter set in the
        // partner observer. The isNotEmpty guard keeps a click from reading a list that was
        // cleared before a response arrived.
        binding.spClient!!.setOnItemClickListener { _, _, i, _ ->
            removeErrors(binding.tlClient)
            if(listOfClients.isNotEmpty())
            {
                selectedClientCode = listOfClients!![i].client_code
            }
        }


        // The client list depends on the chosen sub-broker, so picking one clears any client
        // choice and reloads the clients for that code. The sub-broker list itself stays as it is,
        // because the partner observer only fills it while it is empty.
        binding.spSubBroker!!.setOnItemClickListener { _, _, i, _ ->
            removeErrors(binding.tlSubBroker)
            if(listOfSubBrokers.isNotEmpty())
            {
                selectedSubBrokerCode = listOfSubBrokers!![i].subBroker_Code
                selectedClientCode = ""
                binding.spClient!!.setText("")
                getClientPartnerApi(selectedSubBrokerCode)
            }
        }

        // A new type clears the subtype text and fetches that type's subtypes. subTypeID keeps its
        // old value until a subtype is clicked again. Both declaration blocks are hidden here and
        // only a subtype click opens them again.
        binding.spTypeOfQuery!!.setOnItemClickListener { _, _, i, _ ->
            binding.spSubTypeOfQuery!!.text!!.clear()
            removeErrors(binding.tlTypeOfQuery)
            typeID = listOfType[i].typeId
            subTypeOfQueryApi(typeID)

            binding.llMobileDeclaration.visibility = View.GONE
            binding.llEmailDeclaration.visibility = View.GONE


            // Types 49 and 18 hide the attachment controls and the slot 1 cancel link. Hiding them
            // does not clear a file already uploaded, so its name is still sent on submit. 49 also
            // clears and disables the client field, while 18 keeps it enabled.
            if(typeID == 49 || typeID == 18) {
                binding.txtAttachment.visibility = View.GONE
                binding.rlImgAttachment1.visibility = View.GONE
                binding.llAttachment2.visibility = View.GONE
                binding.txtCancel.visibility = View.GONE

                if(typeID == 49)
                {
                    selectedClientCode = ""
                    binding.spClient!!.setText("")
                    binding.tlClient.isEnabled = false
                }
                else{
                    binding.tlClient.isEnabled = true
                }
            }
            else
            {
                // Any other type shows the attachment controls again and re-enables the client
                // field, undoing an earlier 49. txtCancel is not shown here; showAttachmentPreview
                // shows it once a file is attached.
                binding.txtAttachment.visibility = View.VISIBLE
                binding.rlImgAttachment1.visibility = View.VISIBLE
                binding.llAttachment2.visibility = View.VISIBLE
                binding.tlClient.isEnabled = true
            }


        }

        // Subtypes 275 and 277 open the mobile block, 276 and 278 open the email block, and any
        // other subtype closes both. Under type 49 the declaration dropdown inside the open block
        // is hidden, which matches validate, since it skips the declaration check for 49. For
        // example, type 49 with subtype 276 shows the email field but no email declaration.
        binding.spSubTypeOfQuery!!.setOnItemClickListener { _, _, i, _ ->
            removeErrors(binding.tlSubTypeOfQuery)
            if(listOfSubType.isNotEmpty())
            {
                subTypeID = listOfSubType!![i].subTypeId

                Utils.showLog("subTypeId","->"+subTypeID)
                when (subTypeID) {
                    275, 277 -> {
                        binding.llMobileDeclaration.visibility = View.VISIBLE

                            if(typeID == 49)
                            {
                                binding.tvMobileDeclaration.visibility = View.GONE
                                binding.tlMobileDeclaration.visibility = View.GONE
                            }
                            else
                            {
                                binding.tvMobileDeclaration.visibility = View.VISIBLE
                                binding.tlMobileDeclaration.visibility = View.VISIBLE
                            }

                        binding.llEmailDeclaration.visibility = View.GONE
                    }
                    276, 278 -> {
                        binding.llMobileDeclaration.visibility = View.GONE
                        binding.llEmailDeclaration.visibility = View.VISIBLE

                        if(typeID == 49)
                        {
                            binding.tvEmailDeclaration.visibility = View.GONE
                            binding.tlEmailDeclaration.visibility = View.GONE
                        }
                        else
                        {
                            binding.tvEmailDeclaration.visibility = View.VISIBLE
                            binding.tlEmailDeclaration.visibility = View.VISIBLE
                        }

                    }
                    else -> {
                        binding.llMobileDeclaration.visibility = View.GONE
                        binding.llEmailDeclaration.visibility = View.GONE
                    }
                }
            }
        }

        // The email and mobile dropdowns use separate lists built from the same response, so each
        // position maps to the same flag in both lists.
        binding.spEmailDeclaration.setOnItemClickListener { _, _, i, _ ->
            removeErrors(binding.tlEmailDeclaration)
            if (emailDeclarationList.isNotEmpty())
            {
                EmailDeclarationFlag = emailDeclarationList!![i].flag_name
            }
        }

        binding.spMobileDeclaration.setOnItemClickListener { _, _, i, _ ->
            removeErrors(binding.tlMobileDeclaration)
            if (mobileDeclarationList.isNotEmpty())
            {
                MobileDeclarationFlag = mobileDeclarationList!![i].flag_name
            }
        }


        // The length filters cap input at 1000 characters for the query, 80 for email and 10 for
        // mobile, so validate's exact-length check on mobile only has to catch numbers that are
        // too short. Each watcher turns the field's error off on the first change, so an error
        // from validate disappears as soon as the user types.
        binding.edtQuery!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
        binding.edtQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tlQuery.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.edtEmail!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(80))
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tlEmail.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {}
        })


        binding.edtMobile!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        binding.edtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tlMobile.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {}
        })


        /**
         * Attachments
         */
        binding.txtCancel.setOnClickListener {
            // Resets slot 1 to empty: the upload button comes back, the preview is hidden, and the
            // URI, name and file are cleared, so submit sends an empty fileUpload1. No request is
            // made here; only local state changes.
            binding.btnUpload1.visibility = View.VISIBLE
            binding.txtCancel.visibility = View.GONE
            binding.imgAttachment1.visibility = View.GONE
            binding.shadowAttachment1.visibility = View.GONE
            imagesUri1 = null
            fileName1 = ""
            attachmentFile1 = null
            binding.txtFileName1.text = ""
        }
        binding.btnUpload1.setOnClickListener {
            // The tapped option's text is stored in fileType before pickAttachment runs, so the
            // picker and every later callback see the new type. Slot 2's dialog below has no title
            // but works the same way with fileType2.
            val items = arrayOf<CharSequence>(
                "Image",
                "PDF",
                "Excel",
                "Video"
            )
            val builder = androidx.appcompat.app.AlertDialog.Builder(mActivity)
            builder.setTitle("Select File Type")
            builder.setItems(items) { dialog, item ->
                fileType = items[item].toString()
                pickAttachment(1)
                dialog.dismiss()
            }
            builder.show()
        }
        binding.txtCancel2.setOnClickListener {
            // Same reset as the slot 1 cancel link, for slot 2 and fileUpload2.
            binding.btnUpload2.visibility = View.VISIBLE
            binding.txtCancel2.visibility = View.GONE
            binding.imgAttachment2.visibility = View.GONE
            binding.shadowAttachment2.visibility = View.GONE
            imageUri2 = null
            fileName2 = ""
            attachmentFile2 = null
            binding.txtFileName2.text = ""
        }
        binding.btnUpload2.setOnClickListener {
            val items = arrayOf<CharSequence>(
                "Image",
                "PDF",
                "Excel",
                "Video"
            )
            val builder = androidx.appcompat.app.AlertDialog.Builder(mActivity)
            builder.setItems(items) { dialog, item ->
                fileType2 = items[item].toString()
                pickAttachment(2)
                dialog.dismiss()
            }
            builder.show()
        }

        // Called once here, while selectedClientCode and selectedSubBrokerCode are still empty, so
        // those positions go out empty in the request for every role.
        typeOfQueryApi()
        binding.btnSubmit.setOnClickListener {
            // validate shows an error on the first failing field and returns false, so
            // raiseQueryApi only runs for a form that passed every check.
            if (validate()) {
                raiseQueryApi()
            }
        }


        // Responses with statusCode 650 are dropped without any message. Otherwise the type list
        // and its adapter are replaced together, and the subtypes of the first type are requested
        // at once. typeID is not set here, so it stays 0 until the user clicks a type.
        viewModel.getTypeOfQueryMutableData.observe(this, Observer { response ->
            when (response) {
                is Resource.Success -> {

                    Log.e("QueryApi ", "response -->" + response.data.toString())
                    val userResponse = Gson().fromJson(response.data.toString(),TypeOfQueryResponse::class.java)

                    if (userResponse.response.statusCode != 650) {
                        listOfType = userResponse.dataObject
                        val typeOfQueryAdapter = ArrayAdapter(this@AddQueryActivity, R.layout.spinner_row, listOfType!!)
                        binding.spTypeOfQuery!!.setAdapter(typeOfQueryAdapter)
                        // listOfType[0] assumes the response holds at least one type; an empty
                        // list throws here.
                        subTypeOfQueryApi(listOfType[0].typeId)
                    }
                }
                is Resource.Error -> {
                    response.message?.let {
                        Utility.showDialogValidation(this@AddQueryActivity,
                            it
                        )
                    }
                }
                is Resource.Loading -> {
                    ProgressUtil.hideLoading()
                }
                is Resource.DataError -> {}
                else -> {
                    Utility.showDialogValidation(this@AddQueryActivity, response.message.toString())
                }
            }
        })


        // Replaces the subtype list and its adapter together. It does not clear the subtype text;
        // the type listener has already done that before asking for the new subtypes.
        viewModel.getSubTypeOfQueryMutableData.observe(this,
            Observer { response ->
                when (response) {
                    is Resource.Success -> {
                        Log.e("SubTypeQueryApi ", "response -->" + response.data.toString())
                        val userResponse =
                            Gson().fromJson(
                                response.data.toString(),
                                GetSubQueryTypeResponse::class.java
                            )
                        if (userResponse.response.statusCode != 650) {
                            listOfSubType = userResponse.dataObject
                            val subTypeOfQueryAdapter = ArrayAdapter(this@AddQueryActivity, R.layout.spinner_row, listOfSubType!!)
                            binding.spSubTypeOfQuery!!.setAdapter(subTypeOfQueryAdapter)
                        }
                    }
                    is Resource.Error -> {
                        response.message?.let {
                            Utility.showDialogValidation(this@AddQueryActivity,
                                it
                            )
                        }
                    }
                    is Resource.Loading -> {

                    }
                    is Resource.DataError -> {}
                    else -> {
                        Utility.showDialogValidation(this@AddQueryActivity, response.message.toString())
                    }
                }
            })

        // Only Success is handled; every other state is ignored without a message. Role 2 reads
        // the RM client list and all other roles read clientList_Web, and the old list is cleared
        // before the field points at the new one.
        viewModel.getSubBrokerMutableData.observe(this,
            Observer { response ->
                when (response) {
                    is Resource.Success -> {
                        Log.e("SubTypeQueryApi ", "response -->" + response.data.toString())
                        val userResponse =
                            Gson().fromJson(
                                response.data.toString(),
                                GetClientPartnerResponse::class.java
                            )
                            if(loginRole==2)
                            {
                                listOfClients.clear()
                                listOfClients = userResponse.clientList_RM_Web
                            }
                            else{
                                listOfClients.clear()
                                listOfClients = userResponse.clientList_Web
                            }

                            val clientListAdapter = ArrayAdapter(this@AddQueryActivity, R.layout.spinner_row, listOfClients!!)
                            binding.spClient!!.setAdapter(clientListAdapter)

                        // Sub-brokers are filled only while the list is empty. The first response
                        // sets them, and later responses, started by picking a sub-broker, only
                        // refresh the clients.
                        if(listOfSubBrokers.isEmpty())
                        {
                            listOfSubBrokers = userResponse.subBrokerList_Web
                            val subBrokerListAdapter = ArrayAdapter(this@AddQueryActivity, R.layout.spinner_row, listOfSubBrokers!!)
                            binding.spSubBroker!!.setAdapter(subBrokerListAdapter)
                        }

                    }
                    else -> {}
                }
            })

        // A status of 650 is ignored. 200 opens a success dialog showing objectResponse.result,
        // and any other status shows the server's message when there is one.
        viewModel.getRaiseQueryMutableData.observe(this, Observer { response ->
            when (response) {
                is Resource.Success -> {

                    Log.e("SaveQueryRemarkApi ", "response -->" + response.data.toString())


                    val userResponse = Gson().fromJson(response.data.toString(),SaveQueryResponse::class.java)
                    if (userResponse.response.statusCode != 650) {
                        if (userResponse.response.statusCode == 200) {
                            SweetAlertDialogWithoutTitleText(
                                this,
                                2
                            )
                                .setContentText(userResponse.objectResponse.result)
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setConfirmClickListener { sDialog ->
                                    val intent = Intent(this, QueriesActivity::class.java)
                                    // CLEAR_TOP removes any activities above an existing
                                    // QueriesActivity in the task, and finish() closes this screen
                                    // so that Back does not return to a form that was already
                                    // submitted.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent)
                                    finish()
                                    sDialog.dismiss()
                                }
                                .show()
                        } else {
                            userResponse.response.message?.let {
                                Utility.showDialogValidation(this@AddQueryActivity, it)
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    response.message?.let { Utility.showDialogValidation(this@AddQueryActivity, it) }
                }
                is Resource.Loading -> {
                    ProgressUtil.hideLoading()
                }
                is Resource.DataError -> {
                    ProgressUtil.hideLoading()
                }
                else -> {
                    Utility.showDialogValidation(this@AddQueryActivity, response.message.toString())
                }
            }
        })

        // A 200 upload result is silent, because the file name is already shown in the slot. Other
        // statuses except 650 show the server's message.
        viewModel.getUploadQueryFileMutableData.observe(this,
            Observer { response ->
                when (response) {
                    is Resource.Success -> {
                        Log.e("UploadQueryFileApi ", "response -->" + response.data.toString())
                        val userResponse =
                            Gson().fromJson(response.data.toString(), Response::class.java)
                        if (userResponse.statusCode != 650) {
                            if (userResponse.statusCode == 200) {

                            } else {
                                userResponse.message?.let {
                                    Utility.showDialogValidation(
                                        this@AddQueryActivity,
                                        userResponse.message
                                    )
                                }
                            }
                        }
                    }
                    is Resource.Error -> {
                        response.message?.let {
                            Utility.showDialogValidation(
                                this@AddQueryActivity,
                                it
                            )
                        }
                    }
                    is Resource.Loading -> {
                        ProgressUtil.hideLoading()
                    }
                    is Resource.DataError -> {

                    }
                    else -> {
                        Utility.showDialogValidation(this@AddQueryActivity, response.message.toString())
                    }
                }
            })

        activityResultLaunchGallery = registerForActivityResult<Intent,ActivityResult>(
            StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // actionType is set in pickAttachment only once storage permission is held.
                // It decides which attachment slot receives this picker result, and the camera and
                // crop callbacks below use it the same way.
                if (actionType == 1) {
                    // Image picks go to the cropper and are attached from the crop result. PDF,
                    // Excel and video picks are copied to the cache at once by getFile and then
                    // passed to setAttachment.
                    when (fileType) {
                        "Image" -> {
                            startCropImageActivity(result.data?.data!!)
                        }

                        "PDF", "Excel" -> {
                            val mPdf: Uri? = result.data!!.data
                            imagesUri1 = mPdf
                            if (fileType == "PDF" || fileType == "Excel") {
                                // Keeps read access to the document URI after this activity ends.
                                // This works for URIs returned by ACTION_OPEN_DOCUMENT, which is
                                // the picker that pickPdfExcel launches.
                                contentResolver?.takePersistableUriPermission(
                                    mPdf!!,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                            val file = getFile(mPdf!!)
                            attachmentFile1 = file
                            setAttachment(mPdf, file)
                        }

                        "Video" -> {
                            val mVideo: Uri? = result.data!!.data
                            imagesUri1 = mVideo
                            val file = getFile(mVideo!!)
                            attachmentFile1 = file
                            setAttachment(mVideo, file)
                        }
                    }
                } else {
                    // Slot 2 mirrors slot 1 but switches on fileType2 and stores its results in
                    // imageUri2 and attachmentFile2.
                    when (fileType2) {
                        "Image" -> {
                            startCropImageActivity(result.data?.data!!)
                        }

                        "PDF", "Excel" -> {
                            val mPdf: Uri? = result.data!!.data
                            imageUri2 = mPdf
                            if (fileType2 == "PDF" || fileType2 == "Excel") {
                                contentResolver?.takePersistableUriPermission(
                                    mPdf!!,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                            val file = getFile(mPdf!!)
                            attachmentFile2 = file
                            setAttachment(mPdf, file)
                        }

                        "Video" -> {
                            val mVideo: Uri? = result.data!!.data
                            imageUri2 = mVideo
                            val file = getFile(mVideo!!)
                            attachmentFile2 = file
                            setAttachment(mVideo, file)
                        }
                    }
                }
            }
        }

        // TakePicture returns only whether the photo was saved. The image itself is at the URI
        // that openCamera stored before launch, and that URI is passed to the cropper. A cancelled
        // capture leaves the URI set but does nothing else.
        activityResultLaunchCamera = registerForActivityResult<Uri,Boolean>(TakePicture()) { result ->
            if (result) {
                if (actionType == 1) {
                    imagesUri1?.let { startCropImageActivity(it) }
                } else {
                    imageUri2?.let { startCropImageActivity(it) }
                }
            }
        }

        // A successful crop replaces the slot's URI with the cropped image and attaches the file
        // found at its path. A failed or cancelled crop leaves the slot as it was.
        cropImage = registerForActivityResult<CropImageContractOptions,CropImageView.CropResult>(
            CropImageContract(),
            { result ->
                if (result.isSuccessful) {
                    if (actionType == 1) {
                        val uriContent = result.uriContent!!
                        imagesUri1 = uriContent
                        val path = result.getUriFilePath(mActivity, true)
                        setAttachment(uriContent, File(path.toString()))
                    } else {
                        val uriContent = result.uriContent!!
                        imageUri2 = uriContent
                        val path = result.getUriFilePath(mActivity, true)
                        setAttachment(uriContent, File(path.toString()))
                    }
                }
            }
        )
    }

    /**
     * Checks, previews, names and uploads the file for slot actionType. A file that does not exist
     * is ignored with no message; a file over the limit shows a dialog and leaves the slot
     * unchanged. The upload starts here, when the file is picked, and raiseQueryApi later sends
     * only the generated name.
     */
    private fun setAttachment(uri: Uri, file: File) {
        if (actionType == 1) {
            if (file.exists()) {
                val withinSizeLimit: Boolean = isWithinSizeLimit(file.length())
                if (withinSizeLimit) {
                    showAttachmentPreview(actionType, uri)

                    // If loginCode is AB12 and Utility.getFileExtension returns pdf, the name is
                    // AB12_, then the current millisecond count, then .pdf. Slot 2 below builds
                    // the same name without the underscore.
                    fileName1 = "" + loginCode + "_" + System.currentTimeMillis() +
                            "." + Utility.getFileExtension(file.absolutePath!!)
                    binding.txtFileName1.text = fileName1

                    val fileExtension = Utility.getFileExtension(file.absolutePath!!)

                    // The extension goes to the server as the multipart field name, while
                    // fileName1 is the file name inside that part.
                    uploadFileMultipart(fileName1!!, file, fileExtension)
                } else {
                    Utility.showDialogValidation(this@AddQueryActivity, getString(R.string.tv_5mb_img_limit))
                }
            }
        } else {
            if (file.exists()) {
                val withinSizeLimit: Boolean = isWithinSizeLimit(file.length())
                if (withinSizeLimit) {
                    showAttachmentPreview(actionType, uri)
                    fileName2 =
                        "" + loginCode + System.currentTimeMillis() + "." + Utility.getFileExtension(
                            file.absolutePath!!
                        )
                    binding.txtFileName2.text = fileName2

                    val fileExtension = Utility.getFileExtension(file.absolutePath!!)
                    uploadFileMultipart(fileName2!!, file, fileExtension)
                } else {
                    Utility.showDialogValidation(this@AddQueryActivity, getString(R.string.tv_5mb_img_limit))
                }
            }
        }
    }



    /**
     * Sizes the cropper output from the screen width. On a 1080 pixel wide screen, imagewidth is
     * 50 × (1080 / 240) = 225 and imageHeight is 325, so the request is 1080 × 325, and
     * RESIZE_INSIDE keeps the result within that box.
     */
    private fun startCropImageActivity(imageUri: Uri) {
        val metrics: DisplayMetrics = Utility.getDisplayMatrics(this)
        val scaleX = metrics.widthPixels.toFloat()
        val imagewidth = (50 * (scaleX / 240)).toInt()
        val imageHeight = imagewidth + 100
        cropImage?.launch(
            CropImageContractOptions(
                imageUri,
                CropImageOptions().apply {
                    guidelines = CropImageView.Guidelines.ON // Start with cropping guidelines
                    autoZoomEnabled = true // Enable auto-zoom
                    multiTouchEnabled = false // Disable multi-touch
                    showCropOverlay = false // Hide cropping overlay
                    outputRequestWidth = scaleX.toInt()
                    outputRequestHeight = imageHeight
                    outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                }
            )
        ) // Launch with the URI
    }



    /**
     * Creates an empty PNG in cacheDir, named from the given prefix plus a random part, and
     * returns a FileProvider content URI so the camera app can write to it. createTempFile has
     * already made the file, so createNewFile returns false here. getUriForFile throws
     * IllegalArgumentException if no provider with this authority covers the cache path.
     */
    private fun getTmpFileUri(name: String): Uri {
        val tmpFile = File.createTempFile(name, ".png", cacheDir)
        tmpFile.createNewFile()
        tmpFile.deleteOnExit()
        return FileProvider.getUriForFile(
            this,
            "com.ralvodex.eliteteammf.provider",
            tmpFile
        )
    }

    /**
     * Stores the new URI in the slot's field before launching, because the TakePicture callback
     * receives only a Boolean and reads the URI back from that field.
     */
    private fun openCamera() {
        if (actionType == 1) {
            val uri = getTmpFileUri("Attachment1")
            imagesUri1 = uri
            activityResultLaunchCamera?.launch(uri)
        } else {
            val uri = getTmpFileUri("Attachment2")
            imageUri2 = uri
            activityResultLaunchCamera?.launch(uri)
        }
    }

    /**
     * Without storage permission this only requests it, under code 111, and returns without
     * picking anything. The 111 result branch never resumes the pick, so the user taps the type
     * again after granting. With permission, actionType is set first so that every later callback
     * targets this slot, and then the slot's type selects the picker.
     */
    private fun pickAttachment(action: Int) {
        if (!permissionGranted())
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                ActivityCompat.requestPermissions(
                    this@AddQueryActivity, arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ), 111
                )
            } else {
                ActivityCompat.requestPermissions(
                    this@AddQueryActivity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 111
                )
            }
        } else {
            actionType = action
            if (action == 1) {
                when (fileType) {
                    "Image" -> pickImage()
                    "PDF", "Excel" -> pickPdfExcel()
                    "Video" -> pickVideo()
                }
            } else {
                when (fileType2) {
                    "Image" -> pickImage()
                    "PDF", "Excel" -> pickPdfExcel()
                    "Video" -> pickVideo()
                }
            }
        }
    }

    /**
     * Swaps the upload button for the preview, the cancel link and the file name. Images show the
     * picture under a shadow overlay, while PDF, Excel and video show a fixed icon. For slot 2,
     * setImageURI also runs before the switch, and the icon calls then replace that image.
     */
    private fun showAttachmentPreview(action: Int, uri: Uri) {
        if (action == 1) {
            binding.btnUpload1.visibility = View.GONE
            binding.txtCancel.visibility = View.VISIBLE
            binding.imgAttachment1.visibility = View.VISIBLE
            binding.txtFileName1.visibility = View.VISIBLE
            when (fileType) {
                "Image" -> {
                    binding.shadowAttachment1.visibility = View.VISIBLE
                    binding.shadowAttachment1.setBackgroundColor(Color.parseColor("#99000000"))
                    binding.imgAttachment1.setImageURI(uri)
                }

                "PDF" -> {
                    binding.imgAttachment1.setImageDrawable(AppCompatResources.getDrawable(this,
                        R.drawable.ic_pdf1
                    ))
                }

                "Excel" -> {
                    binding.imgAttachment1.setImageDrawable(AppCompatResources.getDrawable(this,
                        R.drawable.ic_excel
                    ))
                }

                "Video" -> {
                    binding.imgAttachment1.setImageDrawable(AppCompatResources.getDrawable(this,
                        R.drawable.ic_video
                    ))
                }
            }
        } else {
            binding.btnUpload2.visibility = View.GONE
            binding.txtCancel2.visibility = View.VISIBLE
            binding.imgAttachment2.visibility = View.VISIBLE
            binding.imgAttachment2.setImageURI(uri)
            binding.txtFileName2.visibility = View.VISIBLE

            when (fileType2) {
                "Image" -> {
                    binding.shadowAttachment2.visibility = View.VISIBLE
                    binding.shadowAttachment2.setBackgroundColor(Color.parseColor("#99000000"))
                    binding.imgAttachment2.setImageURI(uri)
                }

                "PDF" -> {
                    binding.imgAttachment2.setImageDrawable(AppCompatResources.getDrawable(this,
                        R.drawable.ic_pdf1
                    ))
                }

                "Excel" -> {
                    binding.imgAttachment2.setImageDrawable(AppCompatResources.getDrawable(this,
                        R.drawable.ic_excel
                    ))
                }

                "Video" -> {
                    binding.imgAttachment2.setImageDrawable(AppCompatResources.getDrawable(this,
                        R.drawable.ic_video
                    ))
                }
            }
        }
    }

    /**
     * On API 33 and up the result depends only on READ_MEDIA_IMAGES; below that, both
     * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE must be granted.
     */
    private fun permissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    ) && (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Opens ACTION_PICK on the external images collection, with EXTRA_MIME_TYPES listing PNG and
     * JPEG types. The result goes to the gallery launcher, which sends images to the cropper.
     */
    private fun openGallery() {
        val pictureActionIntent: Intent
        val mimeTypesImg = arrayOf("image/png", "image/jpg", "image/jpeg")
        pictureActionIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pictureActionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypesImg)

        activityResultLaunchGallery?.launch(pictureActionIntent)
    }

    private fun pickVideo() {
        var pickVideoIntent: Intent?
        val mimeTypes = arrayOf("video/mp4", "video/x-matroska")
        pickVideoIntent = Intent(Intent.ACTION_PICK)
        pickVideoIntent.setType("video/*")
        pickVideoIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        activityResultLaunchGallery?.launch(pickVideoIntent)
    }

    /**
     * Opens the system document picker, filtered by setType to PDF or to xlsx spreadsheets
     * depending on the slot's choice. Its URIs can be made persistent, which the gallery callback
     * relies on.
     */
    private fun pickPdfExcel() {
        var pickDocumentIntent: Intent?
        pickDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // actionType names the slot being filled, so each slot's own choice picks the document type.
        if ((if (actionType == 1) fileType else fileType2) == "PDF" ) {
            val mimeTypes = arrayOf("application/pdf")
            pickDocumentIntent.setType("application/pdf")
            getIntent().putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else {
            val mimeTypes =
                arrayOf("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            pickDocumentIntent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            getIntent().putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        pickDocumentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activityResultLaunchGallery?.launch(pickDocumentIntent)
    }

    /**
     * The tapped item is matched by comparing its text with the same string resources that built
     * the list, so the three labels need to stay distinct. If camera permission is missing it is
     * requested first, and the handler for request 10 then opens the camera.
     */
    private fun pickImage() {
        val getStringCamera = getString(R.string.takePhoto)
        val getStringGallery = getString(R.string.chooseFromGallery)
        val getStringCancel = getString(R.string.cancel)
        val items = arrayOf<CharSequence>(
            getStringCamera,
            getStringGallery,
            getStringCancel
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_image))
        builder.setItems(items) { dialog, item ->
            if (items[item] == getString(R.string.chooseFromGallery)) {
                openGallery()
            } else if (items[item] == getString(R.string.takePhoto)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionCamera()
                } else {
                    openCamera()
                }
            } else if (items[item] == getString(R.string.cancel)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Requests CAMERA under code 10; both branches make the same call whether or not a rationale
     * is due.
     */
    private fun requestPermissionCamera() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this@AddQueryActivity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this@AddQueryActivity, arrayOf(Manifest.permission.CAMERA), 10)
        } else {
            ActivityCompat.requestPermissions(this@AddQueryActivity, arrayOf(Manifest.permission.CAMERA), 10)
        }
    }



    /**
     * Request 10 opens the camera only when exactly one result came back and it is a grant, and
     * openCamera then uses the actionType already set by pickAttachment. Codes other than 10 and
     * 111 are passed to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            10 -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                }
            }

            // Both requests made with code 111 ask for exactly two permissions, so grantResults is
            // read at indexes 0 and 1. If either is denied and may still be asked for, a dialog that
            // cannot be cancelled asks for the same pair again; one refused for good is not asked
            // for again, as the system would refuse it at once.
            111 -> if (grantResults.isNotEmpty()) {
                val readStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED

                if ((!readStoragePermission || !writeExternalStoragePermission) && permissions.any { shouldShowRequestPermissionRationale(it) }) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        val builder = AlertDialog.Builder(this@AddQueryActivity)

                        builder.setMessage("You need to allow access to storage permissions")
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.Ok)) { dialog, which ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            {
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO
                                    ), 111
                                )
                            } else {
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ), 111
                                )
                            }
                            dialog.dismiss()
                        }
                        builder.show()
                    }
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }


    /**
     * Copies the content at uri into a new file in cacheDir in 4 KB chunks and returns it, so the
     * upload can read a plain File. The name is the current millisecond count followed by the
     * provider's display name, so report.pdf becomes the count followed by report.pdf. Every
     * branch of the fileType check builds the same name, and a null display name is appended as
     * the text null.
     */
    private fun getFile(uri: Uri): File {
        val inputStream = contentResolver?.openInputStream(uri)

        return inputStream.use { input ->
            val destinationFileName: String
            val file: File = if (fileType == "PDF") {
                destinationFileName = System.currentTimeMillis().toString() + getFileName(uri)
                File(cacheDir, destinationFileName)
            } else if (fileType == "Excel") {
                destinationFileName = System.currentTimeMillis().toString() + getFileName(uri)
                File(cacheDir, destinationFileName)
            } else {
                destinationFileName = System.currentTimeMillis().toString() + getFileName(uri)
                File(cacheDir, destinationFileName)
            }
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4 * 1024) // Adjust buffer size as per requirement
                var byteCount = -1
                // read returns how many bytes it read, or -1 at the end of the stream. Writing
                // only byteCount bytes means a short last chunk is copied exactly, without stale
                // bytes from the buffer.
                while ((input?.read(buffer).also { if (it != null) byteCount = it }) != -1) {
                    outputStream.write(buffer, 0, byteCount)
                }
                outputStream.flush()
            }
            file
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row of the provider's cursor. It returns null when the
     * query gives no cursor, the cursor has no rows, or the column is missing.
     */
    private fun getFileName(uri: Uri): String? {
        var fileName: String? = null
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst() && columnIndex >= 0) {
                // File(it).name keeps only the last path segment, so a display name that contains
                // slashes adds just its final part to the cache file name.
                fileName = cursor.getString(columnIndex)?.let { File(it).name }
            }
        }
        return fileName
    }

    /**
     * Integer division rounds the size down at each step. A file of 6,186,598 bytes becomes 6041
     * KB and then 5 MB, so it passes. Any file under 6,291,456 bytes passes, and that exact size
     * gives 6 and fails.
     */
    private fun isWithinSizeLimit(len: Long): Boolean {
        var valid = false
        val fileSizeInKB = len / 1024
        val fileSizeInMB = fileSizeInKB / 1024
        Utils.showLog("fileSizeInMB", "-->$fileSizeInMB")
        if (fileSizeInMB <= 5) {
            valid = true
        }
        return valid
    }

    /**
     * Sends the whole file in one multipart part of type application/octet-stream. attachmentCode,
     * the file extension from setAttachment, is the field name, and mFileName is the file name.
     * The loading indicator is shown before the call.
     */
    private fun uploadFileMultipart(mFileName: String, file: File, attachmentCode: String) {


        // Create a RequestBody
        val requestBody: RequestBody =
            file.asRequestBody("application/octet-stream".toMediaType())

        // Create a MultipartBody.Part
        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData(attachmentCode, mFileName, requestBody)

        ProgressUtil.showLoading(this)
        val token = SharedPrefrenceDataMethods.getToken(this@AddQueryActivity)
        viewModel.getUploadQueryFileApi(filePart, token, this@AddQueryActivity)
    }

    /**
     * Builds the request by role. Role 5 puts loginCode in the client position and leaves the
     * sub-broker empty. Role 2 and unknown roles send the selected codes and also loginCode in the
     * fourth position, while roles 3 and 4 leave that position empty.
     */
    private fun typeOfQueryApi() {


        val typeOfQueryRequest = when (loginRole) {
            2 -> {

                TypeOfQueryRequest("GetQueryType", selectedClientCode,"",loginCode,loginRole,selectedSubBrokerCode,"")

            }
            3-> {

                TypeOfQueryRequest("GetQueryType", selectedClientCode,"","",loginRole,selectedSubBrokerCode,"")

            }
            4->{

                TypeOfQueryRequest("GetQueryType", selectedClientCode,"","",loginRole,selectedSubBrokerCode,"")

            }
            5->{

                TypeOfQueryRequest("GetQueryType", loginCode,"","",loginRole,"","")
            }
            else ->{
                TypeOfQueryRequest("GetQueryType", selectedClientCode,"",loginCode,loginRole,selectedSubBrokerCode,"")
            }
        }

        val token = SharedPrefrenceDataMethods.getToken(this@AddQueryActivity)
        viewModel.getTypeOfQueriesApi(typeOfQueryRequest, token, this@AddQueryActivity)

    }

    /**
     * Uses the same role layout as typeOfQueryApi, plus the type id. It runs after the first type
     * list arrives and on every type click, so it sends whichever codes are selected at that
     * moment.
     */
    private fun subTypeOfQueryApi(id:Int) {
        var subQueryTypeRequest = when (loginRole) {
            2 ->
                SubQueryTypeRequest("GetQuerySubType", selectedClientCode,"",loginCode,loginRole,selectedSubBrokerCode,id,"")

            3-> {
                SubQueryTypeRequest("GetQuerySubType", selectedClientCode,"","",loginRole,selectedSubBrokerCode,id,"")


            }
            4->{
                SubQueryTypeRequest("GetQuerySubType", selectedClientCode,"","",loginRole,selectedSubBrokerCode,id,"")
            }

            5->{
                SubQueryTypeRequest("GetQuerySubType", loginCode,"","",loginRole,"",id,"")
            }
            else ->{
                SubQueryTypeRequest("GetQuerySubType", selectedClientCode,"",loginCode,loginRole,selectedSubBrokerCode,id,"")
            }
        }


        val token = SharedPrefrenceDataMethods.getToken(this@AddQueryActivity)
        viewModel.getSubTypeOfQueriesApi(subQueryTypeRequest, token, this@AddQueryActivity)

    }

    /**
     * Passes the role with the code so the response holds the matching client list. The partner
     * observer then reads the RM list for role 2 and the general list for other roles.
     */
    private fun getClientPartnerApi(code: String) {
        val token = SharedPrefrenceDataMethods.getToken(this@AddQueryActivity)
        viewModel.getSubBrokerApi(loginRole,code,token, this@AddQueryActivity)
    }

    /**
     * Starts the request and then registers an observer. Each call adds another observer; init
     * calls this once. The same flags fill both declaration dropdowns through two separate lists,
     * and a null or empty flag list leaves both lists unassigned.
     */
    private fun getEmailMobileDeclarationApi() {
        val token = SharedPrefrenceDataMethods.getToken(this@AddQueryActivity)
        viewModel.getEmailMobileDeclaration(token, this@AddQueryActivity)
        viewModel.getEmailMobileDeclarationMutableData.observe(this,
            Observer { response ->

                if(response is Resource.Success) {

                            Log.e("DeclarationList ", "response -->" + response.data.toString())
                            val userResponse = Gson().fromJson(
                                response.data.toString(),
                                DeclarationResponseKotlin::class.java
                            )

                            if(userResponse.declarationFlags!=null &&  userResponse.declarationFlags.isNotEmpty())
                            {

                                emailDeclarationList = arrayListOf()
                                emailDeclarationList.addAll(userResponse.declarationFlags)
                                val emailadapter = ArrayAdapter(this, R.layout.spinner_dropdown, emailDeclarationList)
                                binding.spEmailDeclaration!!.setAdapter(emailadapter)

                                mobileDeclarationList = arrayListOf()
                                mobileDeclarationList.addAll(userResponse.declarationFlags)
                                val mobileadapter = ArrayAdapter(this, R.layout.spinner_dropdown, mobileDeclarationList)
                                binding.spMobileDeclaration!!.setAdapter(mobileadapter)

                            }
                    }
                    else  if(response is Resource.Error) {
                        response.message?.let {
                            Utility.showDialogValidation(this@AddQueryActivity,
                                it
                            )
                        }
                    }
                    else  if(response is Resource.Loading) {
                        ProgressUtil.hideLoading()
                    }
                    else  if(response is Resource.DataError) {

                    }
                    else
                    {
                        Utility.showDialogValidation(this@AddQueryActivity, response.message.toString())
                    }

            })

    }


    /**
     * Fills a Contact from the form and the current selections, adds routing fields by role, and
     * sends it. Roles other than 2 to 5 get none of the routing fields set in the when below.
     */
    private fun  raiseQueryApi() {

            val saveQueryRequest = Contact()

            saveQueryRequest!!.callTypeId = typeID
            saveQueryRequest!!.callSubTypeID = subTypeID.toString()
            saveQueryRequest!!.description = binding.edtQuery.text.toString()

            // Each name is empty when its slot holds no uploaded file, either because nothing was
            // picked or because the cancel link cleared it.
            saveQueryRequest!!.fileUpload1 = fileName1.toString()
            saveQueryRequest!!.fileUpload2 = fileName2.toString()

            saveQueryRequest!!.source = Utility.getFlavor()
            saveQueryRequest!!.emailId = binding.edtEmail.text.toString()
            saveQueryRequest!!.emailDeclarationFlag = EmailDeclarationFlag
            saveQueryRequest!!.mobile = binding.edtMobile.text.toString()
            saveQueryRequest!!.mobileDeclarationFlag = MobileDeclarationFlag

            when (loginRole) {
                2 -> {
                    // RM
                    if(selectedSubBrokerCode.isNotEmpty() && selectedClientCode.isNotEmpty()) {
                        saveQueryRequest!!.type = "Client_RM"
                        saveQueryRequest!!.clientCode = selectedClientCode
                    } else if(selectedSubBrokerCode.isNotEmpty() && selectedClientCode.isEmpty()) {
                        saveQueryRequest!!.type = "SubBroker_RM"
                        saveQueryRequest!!.clientCode = ""
                    }

                    saveQueryRequest!!.subBrokerCode = selectedSubBrokerCode

                    saveQueryRequest!!.rmCode = loginCode
                    saveQueryRequest!!.assignedToRole = 6
                    saveQueryRequest!!.assignedToUser = 57
                    saveQueryRequest!!.createdBy = loginCode
                    saveQueryRequest!!.queryRaiserRole = loginRole.toString()
                }
                3,4 -> {
                    // SubBroker

                        if(SharedPrefrenceDataMethods.getSubBroker_isMasterBroker("isMasterBroker", mActivity!!) && selectedSubBrokerCode.isNotEmpty() && selectedClientCode.isEmpty())
                        {
                            saveQueryRequest!!.type = "SubBroker_Master"
                            saveQueryRequest!!.clientCode = ""
                            saveQueryRequest!!.subBrokerCode = selectedSubBrokerCode
                        }
                        else if(SharedPrefrenceDataMethods.getSubBroker_isMasterBroker("isMasterBroker", mActivity!!) && selectedSubBrokerCode.isNotEmpty() && selectedClientCode.isNotEmpty())
                        {
                            saveQueryRequest!!.type = "Client_Master"
                            saveQueryRequest!!.clientCode = selectedClientCode
                            saveQueryRequest!!.subBrokerCode = selectedSubBrokerCode
                        }
                        else if(!SharedPrefrenceDataMethods.getSubBroker_isMasterBroker("isMasterBroker", mActivity!!) && selectedClientCode.isNotEmpty())
                        {
                            saveQueryRequest!!.type ="Client_Partner"
                            saveQueryRequest!!.clientCode = selectedClientCode
                            saveQueryRequest!!.subBrokerCode = loginCode
                        }
                        else if(!SharedPrefrenceDataMethods.getSubBroker_isMasterBroker("isMasterBroker", mActivity!!) && selectedSubBrokerCode.isNotEmpty() && selectedClientCode.isEmpty())
                        {
                            saveQueryRequest!!.type = "SubBroker"
                            saveQueryRequest!!.clientCode = ""
                            saveQueryRequest!!.subBrokerCode = selectedSubBrokerCode
                        }

                    saveQueryRequest!!.rmCode = ""
                    saveQueryRequest!!.assignedToRole = 6
                    saveQueryRequest!!.assignedToUser = 57
                    saveQueryRequest!!.createdBy = loginCode
                    saveQueryRequest!!.queryRaiserRole = loginRole.toString()
                }
                5 -> {
                    // Client
                    saveQueryRequest!!.type = "Client"
                    saveQueryRequest!!.subBrokerCode = ""
                    saveQueryRequest!!.rmCode = ""
                    saveQueryRequest!!.clientCode = loginCode
                    saveQueryRequest!!.assignedToRole = 12
                    // Integer.parseInt throws NumberFormatException if the stored sub-broker ID is
                    // not a plain integer, and in that case the request is never sent.
                    saveQueryRequest!!.assignedToUser = Integer.parseInt(SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId",this))
                    saveQueryRequest!!.createdBy = loginCode
                    saveQueryRequest!!.queryRaiserRole = loginRole.toString()
                }
            }

        Utils.showLog("RaiseQueryRequest","-->"+Gson().toJson(saveQueryRequest).toString())
        // The loading indicator is shown before the request; the raise observer hides it when it
        // receives Loading or DataError.
        ProgressUtil.showLoading(this)
        val token = SharedPrefrenceDataMethods.getToken(this@AddQueryActivity)
            viewModel.getRaiseQueryApi(saveQueryRequest,token, this@AddQueryActivity)



    }



    /**
     * Runs its checks in a fixed order and stops at the first failure, so each tap shows at most
     * one error. The sub-broker and client checks read the dropdown text, not the selected codes.
     */
    private fun validate(): Boolean {

        if (loginRole != 5)
        {
            if (binding.spSubBroker!!.text.toString().isEmpty()) {
                showDropdownError(binding.spSubBroker,binding.tlSubBroker,getString(R.string.valid_broker))
                return false
            }
        }

        if (loginRole != 5)
        {
            // For type 18, roles other than 5 must choose a client, matching the type listener,
            // which keeps the client field enabled for 18.
            if (typeID == 18) {
                if (binding.spClient!!.text.toString().isEmpty()) {
                    showDropdownError(binding.spClient,binding.tlClient,getString(R.string.pls_select_client))
                    return false
                }
            }
        }


        if (binding.spTypeOfQuery!!.text.toString().isEmpty()) {
            showDropdownError(binding.spTypeOfQuery,binding.tlTypeOfQuery,getString(R.string.validTypeOfQuery))
            return false
        }
        if (binding.spSubTypeOfQuery!!.text.toString().isEmpty()) {
            showDropdownError(binding.spSubTypeOfQuery,binding.tlSubTypeOfQuery,getString(R.string.validSubTypeOfQuery))
            return false
        }

        // The mobile checks apply only to subtypes 275 and 277, the subtypes that open the mobile
        // block. They run in this order: not empty, then exactly 10 characters, then
        // isIndianMobileNumber.
        if(subTypeID == 275 || subTypeID == 277) {
            if (binding.edtMobile.text.toString().isEmpty()) {
                showFieldError(binding.edtMobile,binding.tlMobile,getString(R.string.mobile))
                return false
            }

        }
        if(subTypeID == 275 || subTypeID == 277) {
            // For example, 98765 passes the empty check but fails here, since its length is 5. The
            // input filter already stops anything longer than 10.
            if (binding.edtMobile.text?.length != 10) {
                showFieldError(binding.edtMobile,binding.tlMobile,getString(R.string.inValidMobileNumbers))
                return false
            }
        }
        if(subTypeID == 275 || subTypeID == 277) {
            if (!isIndianMobileNumber(binding.edtMobile.text.toString())) {
                showFieldError(binding.edtMobile,binding.tlMobile,getString(R.string.inValidIndianMobileNumbers))
                return false
            }
        }

        if (subTypeID == 275 || subTypeID == 277) {

            // The mobile declaration is required except under type 49, where the subtype listener
            // hides that dropdown.
            if(typeID != 49) {
                if (binding.spMobileDeclaration.text!!.toString().isEmpty()) {
                    showDropdownError(
                        binding.spMobileDeclaration, binding.tlMobileDeclaration,
                        getString(R.string.validMobileDeclaration)
                    )
                    return false
                }
            }
        }


        // The email checks apply only to subtypes 276 and 278: the field must not be empty, it
        // must pass Utility.isValidEmail, and a declaration is then required unless the type is
        // 49.
        if(subTypeID == 276 || subTypeID == 278) {
            if (binding.edtEmail.text.toString().isEmpty()) {
                showFieldError(binding.edtEmail,binding.tlEmail,getString(R.string.email))
                return false
            }
        }
        if(subTypeID == 276 || subTypeID == 278) {
            if (!Utility.isValidEmail(binding.edtEmail.text.toString(), mActivity)) {
                showFieldError(binding.edtEmail,binding.tlEmail,getString(R.string.inValid_email))
                return false
            }
        }

        if (subTypeID == 276 || subTypeID == 278) {

            if(typeID != 49) {
                if (binding.spEmailDeclaration.text!!.toString().isEmpty()) {
                    showDropdownError(
                        binding.spEmailDeclaration, binding.tlEmailDeclaration,
                        getString(R.string.validEmailDeclaration)
                    )
                    return false
                }
            }
        }
        // Trimming first means a description made only of spaces or line breaks is rejected as
        // empty.
        if (binding.edtQuery.text.toString().trim()
                .isEmpty()) {
            showFieldError(binding.edtQuery,binding.tlQuery,getString(R.string.emptyQuery))
            return false
        }

            return true
    }


    /**
     * Sends Back through the dispatcher, the same path the rlBack button uses, so both ways out of
     * the screen behave alike.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }



}
