/*
 * Shows one query from the intent extras, loads its remark history and the statuses it may move
 * to, and in edit mode lets the user answer it. init wires everything in a fixed order: the
 * ViewModel, the binding, the login code, the query fields, the click handlers, the result
 * launchers, the LiveData observers, and only then the two requests. Each attachment slot runs
 * from type choice through permission, picker or camera, optional crop and a copy into the cache,
 * to setAttachment, which uploads the file at once under a generated name. Submit validates the
 * status and remark, then saves them with those names, so the save refers to files already
 * uploaded.
 */
package com.ralvodex.production.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import com.ralvodex.production.R
import com.ralvodex.production.adapter.QueryRemarkAdapter
import com.ralvodex.production.api.ApiClients
import com.ralvodex.production.common.CommonKeyUtility
import com.ralvodex.production.common.SharedPrefrenceDataMethods
import com.ralvodex.production.customview.CustomRobotoBoldTextView
import com.ralvodex.production.databinding.ActivityQueryRemarkBinding
import com.ralvodex.production.model.GetQueryRemarkRequest
import com.ralvodex.production.model.GetQueryRemarkResponse
import com.ralvodex.production.model.QueryStatusRequest
import com.ralvodex.production.model.QueryStatusResponse
import com.ralvodex.production.model.RemarkStatus
import com.ralvodex.production.model.Response
import com.ralvodex.production.model.SaveQueryRemarkRequest
import com.ralvodex.production.model.SaveQueryResponse
import com.ralvodex.production.ralvodexProviderFactory.RalvodexProviderFactory
import com.ralvodex.production.ralvodexRepositories.RalvodexMainRepository
import com.ralvodex.production.util.Common
import com.ralvodex.production.util.ProgressUtil
import com.ralvodex.production.util.Resource
import com.ralvodex.production.util.Utility
import com.ralvodex.production.util.Utils
import com.ralvodex.production.viewModels.RalvodexViewModel
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * One query: its details from the extras QueriesActivity gives it, its remark history from
 * GetQueriesRemarks, and (when "edit" is "1") a form to answer it: a new status, a remark and up
 * to two attachments, saved with SaveQueries_QueryModule.
 */
class QueryRemarkActivity : BaseActivity() {

    private lateinit var binding: ActivityQueryRemarkBinding
    /**
     * The ViewModel is obtained through the factory, so the same instance survives configuration
     * changes; it exposes one LiveData per request, and each is observed in observe().
     */
    private lateinit var viewModel: RalvodexViewModel
    /**
     * The role read from preferences chooses which code fills loginCode, and it is sent with every
     * save.
     */
    private var loginRole = 0
    private var loginCode = ""
    private var requestId = 0
    private var name = ""
    private var status = ""
    private var assignedTo = ""
    private var createdByCode = ""
    /**
     * This list backs both the status dropdown's adapter and the index lookup in its click
     * listener, so both always refer to the same list; it stays empty until the status request
     * succeeds.
     */
    private var listOfStatus: List<RemarkStatus> = ArrayList()
    /**
     * The value stays empty until a status is clicked; validate rejects the form while it is
     * empty, and saveRemarkApi converts it to an Int.
     */
    private var statusId = ""

    /**
     * The type chosen for slot 1 (Image, PDF, Excel or Video), with fileType2 holding the same for
     * slot 2; both are set in chooseFileType before any picker opens.
     */
    private var fileType = ""
    private var fileType2 = ""
    /**
     * The slot (1 or 2) of the pick in progress, set in pickAttachment before a picker or the
     * camera starts; the launcher callbacks, openCamera and setAttachment read it to know which
     * slot a result belongs to.
     */
    private var actionType = 0
    /**
     * The generated server-side name of each slot's uploaded file, built in setAttachment and sent
     * with the save; an empty name means the slot has no file.
     */
    private var fileName1 = ""
    private var fileName2 = ""
    /**
     * First holds the camera's target URI set in openCamera, then the final URI shown in the slot;
     * the slot's cancel clears it.
     */
    private var imagesUri1: Uri? = null
    private var imageUri2: Uri? = null
    /**
     * These launchers are registered in setUpAttachments during onCreate, because result launchers
     * must be registered before the activity is started.
     */
    private var activityResultLaunchGallery: ActivityResultLauncher<Intent>? = null
    private var activityResultLaunchCamera: ActivityResultLauncher<Uri>? = null
    private var cropImage: ActivityResultLauncher<CropImageContractOptions>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        viewModel = ViewModelProvider(this, RalvodexProviderFactory(RalvodexMainRepository(ApiClients.getApiClient)))[RalvodexViewModel::class.java]
        binding = ActivityQueryRemarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginRole = SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", this)
        // The same login code as the list: the RM code for role 2, the sub-broker id for roles 3
        // and 4, the client code for every other role.
        loginCode = when (loginRole) {
            2 -> SharedPrefrenceDataMethods.getRMcode(" RM_CODE", this)
            3, 4 -> SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", this)
            else -> SharedPrefrenceDataMethods.getClientcode("Client Code", this)
        }

        // Fills requestId, name, status, assignedTo and createdByCode, which the later requests
        // send, so it must run before queryRemarkApi and queryStatusApi.
        showQuery()
        binding.rlBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.rvQueriesRemark.layoutManager = LinearLayoutManager(this)
        // The answer form appears only when the caller passes edit "1"; in read-only mode the
        // status list is still requested but never shown.
        binding.llHideLayout.visibility = if (intent.getStringExtra("edit") == "1") View.VISIBLE else View.GONE

        // Position i indexes listOfStatus because the adapter set in the status observer is built
        // from that same list.
        binding.spQueryStatus.setOnItemClickListener { _, _, i, _ ->
            Common.removeErrors(binding.tlQueryStatus)
            // This guard keeps an empty list from being indexed before any status list has
            // arrived.
            if (listOfStatus.isNotEmpty()) {
                statusId = listOfStatus[i].StatusId
            }
        }
        binding.btnSubmit.setOnClickListener {
            if (validate()) {
                saveRemarkApi()
            }
        }
        // The launchers are registered here during onCreate, and the observers are attached before
        // the first request so that every reply has a handler.
        setUpAttachments()
        observe()

        // The remark request shows the loading view; the status request runs alongside it without
        // one.
        queryRemarkApi()
        queryStatusApi()
    }

    /** The query's details, as the list gave them. */
    private fun showQuery() {
        // The id defaults to 0 when the extra is absent, and it is sent as a string in both the
        // remark request and the save.
        requestId = intent.getIntExtra("RequestId", 0)
        // The name heads the attachment dialog and is passed to the remark adapter.
        name = intent.getStringExtra("name").orEmpty()
        status = intent.getStringExtra("status").orEmpty()
        assignedTo = intent.getStringExtra("assignedTo").orEmpty()
        createdByCode = intent.getStringExtra("createdByCode").orEmpty()

        binding.tvToolbar.text = getString(R.string.query_title, requestId)
        binding.tvQuery.text = intent.getStringExtra("query").orEmpty()
        binding.tvClientStatus.text = status
        binding.tvRaisedBy.text = getString(R.string.raised_by_value, intent.getStringExtra("createdBy").orEmpty())
        binding.tvAssignedTo.text = getString(R.string.assigned_to_value, assignedTo)
        binding.tvCreatedDate.text = getString(R.string.raised_on_value, Utility.changeDate(intent.getStringExtra("createdDate").orEmpty()))

        // E-mail and mobile are shown masked, and only when the query has them.
        val email = intent.getStringExtra("email").orEmpty()
        // Each row is hidden when its value is empty, while the masked text is set either way.
        binding.llEmailId.visibility = if (email.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtEmail.text = getString(R.string.email_value, Common.maskEmailString(email))
        val mobile = intent.getStringExtra("mobile").orEmpty()
        binding.llMobileNumber.visibility = if (mobile.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtMobile.text = getString(R.string.mobile_value, Common.maskString(mobile))

        val attachment1 = intent.getStringExtra("attachment1").orEmpty()
        // Each attachment row is hidden when its link is empty; its click listener is set anyway
        // but cannot be reached while the row is gone.
        binding.attachmentView.visibility = if (attachment1.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvAttachment1Text.setOnClickListener { openAttachment(attachment1) }
        val attachment2 = intent.getStringExtra("attachment2").orEmpty()
        binding.attachment2View.visibility = if (attachment2.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvAttachment2Text.setOnClickListener { openAttachment(attachment2) }
    }

    /** Spreadsheets are downloaded; PDFs, videos and images open in the attachment dialog. */
    private fun openAttachment(link: String) {
        // The extension is everything from the last dot, dot included, so ".../files/report.xlsx"
        // gives ".xlsx".
        val extension = link.substring(link.lastIndexOf("."))
        if (extension == ".xls" || extension == ".xlsx") {
            // The download name is the text after the last slash, here "report.xlsx".
            CommonKeyUtility.downloadExcel(this, link, link.substring(link.lastIndexOf('/') + 1), "")
        } else {
            // Every other extension goes to the dialog, which branches on the extension again.
            attachmentDialog(link)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun attachmentDialog(attachmentLink: String) {
        val dialogAttachment = Dialog(this)
        dialogAttachment.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAttachment.setContentView(R.layout.dialog_show_attachment)
        // The dialog is not cancelable, so back presses and outside taps do nothing, and only
        // tv_close dismisses it.
        dialogAttachment.setCancelable(false)
        val window = dialogAttachment.window
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The progress bar is handed to the web chrome client for PDFs and to the Glide listener
        // for images.
        val pbLoadMore = dialogAttachment.findViewById<ProgressBar>(R.id.progressBar)
        dialogAttachment.findViewById<TextView>(R.id.tv_header).text = name
        dialogAttachment.findViewById<CustomRobotoBoldTextView>(R.id.tv_close).setOnClickListener { dialogAttachment.dismiss() }
        val rlImage = dialogAttachment.findViewById<RelativeLayout>(R.id.rlImage)
        val pdfWebview = dialogAttachment.findViewById<WebView>(R.id.wvPDF)
        val videoView = dialogAttachment.findViewById<VideoView>(R.id.videoView)

        // The match is exact and case-sensitive, so an extension such as ".PDF" or ".gif" runs
        // none of these branches.
        when (attachmentLink.substring(attachmentLink.lastIndexOf("."))) {
            ".pdf" -> {
                rlImage.visibility = View.GONE
                pdfWebview.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                // The embedded viewer page needs JavaScript, which is why this method suppresses
                // the lint warning.
                pdfWebview.settings.javaScriptEnabled = true
                pdfWebview.settings.setSupportZoom(true)
                pdfWebview.settings.builtInZoomControls = true
                pdfWebview.settings.displayZoomControls = false
                pdfWebview.webChromeClient = QueryRemarkActivityWebChromeClient(pbLoadMore)
                pdfWebview.webViewClient = QueryRemarkActivityWebViewClient()
                // The PDF is not rendered locally; its link is appended to the Google Docs viewer
                // URL, and the WebView loads that page.
                pdfWebview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + attachmentLink)
            }
            ".mkv", ".mp4" -> {
                rlImage.visibility = View.GONE
                pdfWebview.visibility = View.GONE
                videoView.visibility = View.VISIBLE
                videoView.setVideoURI(Uri.parse(attachmentLink))
                val vidControl = MediaController(this)
                vidControl.setAnchorView(videoView)
                vidControl.setMediaPlayer(videoView)
                videoView.setMediaController(vidControl)
                // Playback starts at once from the URI, and the attached controller offers play,
                // pause and seek.
                videoView.start()
            }
            ".jpg", ".png", ".jpeg" -> {
                pdfWebview.visibility = View.GONE
                videoView.visibility = View.GONE
                // The progress bar shows while Glide loads; the placeholder fills the view
                // meanwhile, and disk caching keeps the image for a reopened dialog.
                pbLoadMore.visibility = View.VISIBLE
                val imgAttachment = dialogAttachment.findViewById<ImageView>(R.id.imgAttachment)
                Glide.with(this).load(attachmentLink)
                    .apply(RequestOptions().placeholder(R.drawable.ic_image_error).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(QueryRemarkActivityRequestListener(pbLoadMore))
                    .into(imgAttachment)
            }
        }
        dialogAttachment.show()
        // The size is set after show() so the dialog fills the screen instead of wrapping its
        // content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Each of the four LiveData streams gets its own observer bound to this activity's lifecycle,
     * so a reply that arrives while the activity is stopped is delivered when it returns.
     */
    private fun observe() {
        viewModel.getQueryRemarkListMutableData.observe(this, QueryRemarkActivityObserver { response ->
            when (response) {
                is Resource.Success<*> -> {
                    // The reply arrives as raw JSON in data and is parsed into the typed response
                    // here.
                    val remarkResponse = Gson().fromJson(response.data.toString(), GetQueryRemarkResponse::class.java)
                    // A status code of 650 leaves the list as it is; any other code shows the
                    // remarks, with tvNoData when there are none.
                    if (remarkResponse.response.statusCode != 650) {
                        val remarks = remarkResponse.dataObject.orEmpty()
                        binding.tvNoData.visibility = if (remarks.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvQueriesRemark.adapter = QueryRemarkAdapter(this, remarks, name)
                    }
                }
                is Resource.Error<*> -> response.message?.let { Utility.showDialogValidation(this, it) }
                is Resource.Loading<*> -> ProgressUtil.hideLoading()
            }
        })
        viewModel.getQueryStatusListMutableData.observe(this, QueryRemarkActivityObserver { response ->
            when (response) {
                is Resource.Success<*> -> {
                    val statusResponse = Gson().fromJson(response.data.toString(), QueryStatusResponse::class.java)
                    if (statusResponse.response.statusCode != 650) {
                        // The list is replaced before the adapter is built from it, which keeps
                        // the dropdown positions and listOfStatus in step for the click listener.
                        listOfStatus = statusResponse.dataObject.orEmpty()
                        binding.spQueryStatus.setAdapter(ArrayAdapter(this, R.layout.spinner_row, listOfStatus))
                    }
                }
                is Resource.Error<*> -> response.message?.let { Utility.showDialogValidation(this, it) }
            }
        })
        viewModel.getSaveQueryRemarkListMutableData.observe(this, QueryRemarkActivityObserver { response ->
            when (response) {
                is Resource.Success<*> -> {
                    val saveResponse = Gson().fromJson(response.data.toString(), SaveQueryResponse::class.java)
                    if (saveResponse.response.statusCode == 200) {
                        // OK leads back to a fresh list, where the query stands under its new status.
                        Common.showDialogValidationSingleButton(this, saveResponse.objectResponse.result)
                    } else if (saveResponse.response.statusCode != 650) {
                        // Codes other than 200 and 650 show the server's message if there is one,
                        // while 650 shows nothing.
                        saveResponse.response.message?.let { Utility.showDialogValidation(this, it) }
                    }
                }
                is Resource.Error<*> -> response.message?.let { Utility.showDialogValidation(this, it) }
                is Resource.Loading<*> -> ProgressUtil.hideLoading()
            }
        })
        viewModel.getUploadQueryFileMutableData.observe(this, QueryRemarkActivityObserver { response ->
            when (response) {
                is Resource.Success<*> -> {
                    // Upload replies are parsed straight into Response, without the wrapper the
                    // other replies use.
                    val uploadResponse = Gson().fromJson(response.data.toString(), Response::class.java)
                    // Only codes other than 200 and 650 produce a message; a successful upload
                    // stays silent, since the slot already shows the file.
                    if (uploadResponse.statusCode != 650 && uploadResponse.statusCode != 200) {
                        uploadResponse.message?.let { Utility.showDialogValidation(this, it) }
                    }
                }
                is Resource.Error<*> -> response.message?.let { Utility.showDialogValidation(this, it) }
                is Resource.Loading<*> -> ProgressUtil.hideLoading()
            }
        })
    }

    private fun queryRemarkApi() {
        ProgressUtil.showLoading(this)
        // The request id goes as a string with the source "App", and the stored token authorizes
        // the call.
        viewModel.getQueryRemarkListApi(GetQueryRemarkRequest("App", requestId.toString()), SharedPrefrenceDataMethods.getToken(this), this)
    }

    private fun queryStatusApi() {
        // The statuses offered depend on who raised the query, who is logged in and the query's
        // current status.
        viewModel.getQueryStatusListApi(QueryStatusRequest(createdByCode, loginCode, status), SharedPrefrenceDataMethods.getToken(this), this)
    }

    /** A status must be chosen and a remark written, in that order. */
    private fun validate(): Boolean {
        // statusId is set only when a list item is clicked, so text in the field without a pick
        // still fails here.
        if (statusId.isEmpty()) {
            return Common.showDropdownError(binding.spQueryStatus, binding.tlQueryStatus, getString(R.string.validQueryStatus))
        }
        // A remark of only spaces counts as empty, but the untrimmed text is what gets saved.
        if (binding.edtRemark.text.toString().trim().isEmpty()) {
            return Common.showFieldError(binding.edtRemark, binding.tlRemark, getString(R.string.emptyRemark))
        }
        return true
    }

    private fun saveRemarkApi() {
        // This runs only after validate passed, so statusId is not empty; a slot with no upload
        // sends an empty file name.
        val request = SaveQueryRemarkRequest(
            "App", assignedTo, binding.edtRemark.text.toString(), requestId.toString(), statusId.toInt(),
            loginCode, fileName1, fileName2, loginRole
        )
        Utils.showLog("SaveQueryRemarkRequest", "-->" + Gson().toJson(request))
        ProgressUtil.showLoading(this)
        // The save observer handles the reply, showing either the success dialog or the server's
        // message.
        viewModel.getSaveQueryRemarkListApi(request, SharedPrefrenceDataMethods.getToken(this), this)
    }

    /** Two attachment slots, each an image (camera or gallery, then the crop screen), PDF, Excel or video. */
    private fun setUpAttachments() {
        // Each upload button opens the type chooser for its own slot.
        binding.btnUpload1.setOnClickListener { chooseFileType(1) }
        binding.btnUpload2.setOnClickListener { chooseFileType(2) }
        // Cancel returns slot 1 to its empty state and clears its name, so a later save sends no
        // file for it; the earlier upload is not undone here.
        binding.txtCancel.setOnClickListener {
            binding.btnUpload1.visibility = View.VISIBLE
            binding.txtCancel.visibility = View.GONE
            binding.imgAttachment1.visibility = View.GONE
            binding.shadowAttachment1.visibility = View.GONE
            imagesUri1 = null
            fileName1 = ""
        }
        binding.txtCancel2.setOnClickListener {
            binding.btnUpload2.visibility = View.VISIBLE
            binding.txtCancel2.visibility = View.GONE
            binding.imgAttachment2.visibility = View.GONE
            binding.shadowAttachment2.visibility = View.GONE
            imageUri2 = null
            fileName2 = ""
        }

        // One launcher serves the gallery, document and video pickers, and the branch it takes
        // depends on the type chosen for the slot in actionType.
        activityResultLaunchGallery = registerForActivityResult<Intent, ActivityResult>(StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick, or a result without a URI, changes nothing.
            if (result.resultCode == RESULT_OK && uri != null) {
                when (if (actionType == 1) fileType else fileType2) {
                    "Image" -> startCropImageActivity(uri)
                    "PDF", "Excel" -> {
                        // Documents from ACTION_OPEN_DOCUMENT keep their read grant by taking it
                        // as persistable; getFile then copies the content into the cache.
                        contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setAttachment(uri, getFile(uri))
                    }
                    "Video" -> setAttachment(uri, getFile(uri))
                }
            }
        }
        // TakePicture writes into the URI that openCamera prepared and returns only whether a
        // picture was taken, so the URI is read back from the slot's field.
        activityResultLaunchCamera = registerForActivityResult<Uri, Boolean>(TakePicture()) { taken ->
            val uri = if (actionType == 1) imagesUri1 else imageUri2
            if (taken && uri != null) startCropImageActivity(uri)
        }
        // A successful crop gives a content URI for the preview and a file path; the file is what
        // setAttachment measures and uploads.
        cropImage = registerForActivityResult<CropImageContractOptions, CropImageView.CropResult>(CropImageContract()) { result ->
            if (result.isSuccessful) {
                setAttachment(result.uriContent!!, File(result.getUriFilePath(mActivity, true).toString()))
            }
        }
    }

    private fun chooseFileType(slot: Int) {
        // The chosen index maps to these exact strings, and pickAttachment, the launcher callbacks
        // and setAttachment compare against them.
        val items = arrayOf<CharSequence>("Image", "PDF", "Excel", "Video")
        androidx.appcompat.app.AlertDialog.Builder(mActivity)
            .setItems(items) { dialog, item ->
                if (slot == 1) fileType = items[item].toString() else fileType2 = items[item].toString()
                // The type is stored first because pickAttachment reads it back from the slot's
                // field.
                pickAttachment(slot)
                dialog.dismiss()
            }
            .show()
    }

    private fun pickAttachment(slot: Int) {
        // Without media or storage access, the request is made under code 111 and the pick stops;
        // onRequestPermissionsResult acts only on code 10, so after granting the user starts the
        // pick again.
        if (!permissionGranted()) {
            // Android 13 and later ask for the media permissions, while earlier versions ask for
            // the storage pair.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            ActivityCompat.requestPermissions(this, permissions, 111)
            return
        }
        // The slot is set only once permission is held, just before a picker opens, so the result
        // callbacks assign the result to this slot.
        actionType = slot
        when (if (slot == 1) fileType else fileType2) {
            "Image" -> pickImage()
            "PDF" -> pickDocument("application/pdf")
            "Excel" -> pickDocument("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            "Video" -> activityResultLaunchGallery?.launch(Intent(Intent.ACTION_PICK).setType("video/*"))
        }
    }

    private fun permissionGranted(): Boolean {
        fun granted(permission: String) = ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later either media permission is enough; on earlier versions both
            // storage permissions must be held.
            granted(Manifest.permission.READ_MEDIA_IMAGES) || granted(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            granted(Manifest.permission.READ_EXTERNAL_STORAGE) && granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun pickDocument(mimeType: String) {
        // The document picker is limited to one MIME type, so for Excel only the .xlsx type is
        // offered.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).setType(mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activityResultLaunchGallery?.launch(intent)
    }

    private fun pickImage() {
        // The listener matches choices by their localized text, so the three strings must differ
        // from one another.
        val items = arrayOf<CharSequence>(getString(R.string.takePhoto), getString(R.string.chooseFromGallery), getString(R.string.cancel))
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_image))
            .setItems(items) { dialog, item ->
                when (items[item]) {
                    // The gallery result goes through the shared launcher, whose Image branch
                    // sends it to the crop screen.
                    getString(R.string.chooseFromGallery) ->
                        activityResultLaunchGallery?.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                    getString(R.string.takePhoto) ->
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 10)
                        } else {
                            openCamera()
                        }
                    else -> dialog.dismiss()
                }
            }
            .show()
    }

    private fun openCamera() {
        // Each shot gets a fresh temporary PNG in the cache, named with a prefix for its slot;
        // deleteOnExit asks for its removal only when the VM exits normally.
        val tmpFile = File.createTempFile(if (actionType == 1) "Attachment1" else "Attachment2", ".png", cacheDir)
        tmpFile.deleteOnExit()
        // The camera app writes through a FileProvider content URI because it cannot write into
        // this app's cache directly.
        val uri = FileProvider.getUriForFile(this, "com.ralvodex.eliteteammf.provider", tmpFile)
        // The URI is stored for the slot before launch because the camera callback receives only a
        // success flag.
        if (actionType == 1) imagesUri1 = uri else imageUri2 = uri
        activityResultLaunchCamera?.launch(uri)
    }

    private fun startCropImageActivity(imageUri: Uri) {
        val metrics = Utility.getDisplayMatrics(this)
        // The height scales with screen width plus a margin: a width of 1080 gives 1080/240 = 4.5,
        // times 50 is 225, plus 100 is 325 pixels.
        val imageHeight = (50 * (metrics.widthPixels.toFloat() / 240)).toInt() + 100
        // The crop output is requested at the full screen width and that height, resized to fit
        // inside those bounds.
        cropImage?.launch(
            CropImageContractOptions(imageUri, CropImageOptions().apply {
                guidelines = CropImageView.Guidelines.ON
                autoZoomEnabled = true
                multiTouchEnabled = false
                showCropOverlay = false
                outputRequestWidth = metrics.widthPixels
                outputRequestHeight = imageHeight
                outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
            })
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a granted camera request (code 10) is acted on; storage or media results (code 111)
        // and refusals go to the default handling.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /** Checks the size (5 MB at most), shows the file in its slot and uploads it at once under a new name. */
    private fun setAttachment(uri: Uri, file: File) {
        // A file that does not exist is dropped without a message.
        if (!file.exists()) return
        // Sizes are compared in whole megabytes after truncating division, so a 5.9 MB file gives
        // 5 and passes, while a 6 MB file gives 6 and is rejected.
        if (file.length() / 1024 / 1024 > 5) {
            Utility.showDialogValidation(this, getString(R.string.tv_5mb_img_limit))
            return
        }
        // The extension comes from the actual file path, not from the chosen type, so the
        // generated name keeps whatever ending the picked or cropped file had.
        val extension = Utility.getFileExtension(file.absolutePath)
        val type = if (actionType == 1) fileType else fileType2
        val image = if (actionType == 1) binding.imgAttachment1 else binding.imgAttachment2
        val shadow = if (actionType == 1) binding.shadowAttachment1 else binding.shadowAttachment2
        if (actionType == 1) {
            binding.btnUpload1.visibility = View.GONE
            binding.txtCancel.visibility = View.VISIBLE
            imagesUri1 = uri
            // For example, login code AB1 and a PDF give AB1_ followed by the current milliseconds
            // and .pdf.
            fileName1 = loginCode + "_" + System.currentTimeMillis() + "." + extension
        } else {
            binding.btnUpload2.visibility = View.GONE
            binding.txtCancel2.visibility = View.VISIBLE
            imageUri2 = uri
            fileName2 = loginCode + System.currentTimeMillis() + "." + extension
        }
        image.visibility = View.VISIBLE
        // Images show their own preview under a dimming shadow, and the other types show an icon
        // for their kind.
        when (type) {
            "Image" -> {
                shadow.visibility = View.VISIBLE
                shadow.setBackgroundColor(Color.parseColor("#99000000"))
                image.setImageURI(uri)
            }
            "PDF" -> image.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_pdf1))
            "Excel" -> image.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_excel))
            "Video" -> image.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_video))
        }
        // The form part's field name is the extension itself, its file name is the generated name,
        // and its body is the raw bytes as application/octet-stream.
        val part = MultipartBody.Part.createFormData(
            extension, if (actionType == 1) fileName1 else fileName2, file.asRequestBody("application/octet-stream".toMediaType())
        )
        ProgressUtil.showLoading(this)
        // The upload happens now, before submit, and the later save sends the same generated name.
        viewModel.getUploadQueryFileApi(part, SharedPrefrenceDataMethods.getToken(this), this)
    }

    /** Copies the picked content into the cache, where it can be measured and uploaded. */
    private fun getFile(uri: Uri): File {
        var displayName: String? = null
        // The display name from the content provider is preferred, and File(it).name strips any
        // path part from it.
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst() && column >= 0) displayName = cursor.getString(column)?.let { File(it).name }
        }
        // The millisecond prefix stops repeated picks of the same file from overwriting each other
        // in the cache, and the URI's last path segment stands in when no display name was found.
        val file = File(cacheDir, System.currentTimeMillis().toString() + (displayName ?: uri.lastPathSegment?.let { File(it).name }))
        // Both streams are closed by use even if the copy fails, and a null input stream copies
        // nothing.
        contentResolver.openInputStream(uri).use { input ->
            FileOutputStream(file).use { output -> input?.copyTo(output) }
        }
        return file
    }
}
