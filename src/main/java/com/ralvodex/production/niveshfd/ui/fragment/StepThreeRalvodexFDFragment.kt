/*
 * Runs the third step of a fixed-deposit application. The user supplies a PAN image, a photograph
 * and one address-proof document, with front and back sides when the type is Aadhaar. Each upload
 * button records its slot in actionType and opens a camera/gallery chooser. The result goes
 * through uploadDocument, which checks the size and stores a Base64 string and a file extension
 * for that slot. On Next, validate checks the slots, mapImage wraps them as data URIs, and each
 * entry is sent through the activity's view model. The upload observer counts successful replies
 * and calls createFDApi after the last one; the create-FD observer then hands success to the
 * activity's stepThreeApi.
 */
package com.ralvodex.production.niveshfd.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.databinding.FragmentNiveshfdStepThreeBinding
import com.ralvodex.production.niveshfd.db.PreferenceManager
import com.ralvodex.production.niveshfd.model.CodeResponseChange
import com.ralvodex.production.niveshfd.model.CreateFDApplicationResponse
import com.ralvodex.production.niveshfd.model.CreateFDRequest
import com.ralvodex.production.niveshfd.model.DocumentUpload
import com.ralvodex.production.niveshfd.model.UploadResponse
import com.ralvodex.production.niveshfd.ui.activity.RalvodexFdMainActivity
import com.ralvodex.production.niveshfd.util.Common
import com.ralvodex.production.niveshfd.util.Constants
import com.ralvodex.production.niveshfd.util.ImageUtil
import com.ralvodex.production.niveshfd.util.Resource
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * All upload state lives in fields because the chooser dialog, activity-result callbacks and
 * LiveData observers each arrive separately and must find what the previous step left behind.
 */
class StepThreeRalvodexFDFragment : BaseFragment() {
    private var _binding: FragmentNiveshfdStepThreeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if a callback touches the
     * view outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Maps a document label to its data-URI string. It is rebuilt on each accepted Next tap, and
     * its size is the number of successful upload replies needed before the FD is created.
     */
    private val mapImage = HashMap<String, String>()

    /**
     * Set only by the gallery callback and read only on the gallery ("g") path of uploadDocument.
     * Camera images are read from their file instead.
     */
    private var bitmap: Bitmap? = null
    /**
     * The FileProvider URI given to the camera. TakePicture reports only a boolean, so the
     * callback reads the image location from here.
     */
    private var latestTmpUri: Uri? = null
    private var selectImageIntent: ActivityResultLauncher<String>? = null
    private var takeImageResult: ActivityResultLauncher<Uri>? = null
    /**
     * Time of the last accepted Next tap from elapsedRealtime. A tap at 5000 ms followed by one at
     * 5600 ms differs by 600 < 1000, so the second is ignored.
     */
    private var mLastClickTime: Long = 0


    /**
     * Base64 payload per slot. An empty string means no image is accepted for that slot, and
     * validate relies on exactly that.
     */
    private var panString = ""
    private var photoString = ""
    private var firstDocString = ""
    private var secondDocString = ""

    /**
     * Used as the media subtype of the data URI, so an extension of png gives
     * "data:image/png;base64, ...".
     */
    private var panFileExt = ""
    private var photoFileExt = ""
    private var firstDocFileExt = ""
    private var secondDocFileExt = ""

    /**
     * Value of the chosen address-proof type. "AADHAR" switches on the two-sided upload, the
     * Front/Back keys in mapImage and the documentType rule in uploadDocApi.
     */
    private var docValue = ""

    /**
     * Slot codes stored in actionType. uploadDocument tests the first three explicitly, and any
     * other value, including the initial -1, lands in the second-document branch.
     */
    private val mainPANUpload = 1
    private val mainPhotoUpload = 2
    private val firstDocUpload = 3
    private val secondDocUpload = 4

    private var actionType = -1
    /**
     * Number of successful upload replies since the last Next tap; compared against mapImage.size.
     */
    private var uploadPosition = 0

    /**
     * Storage permissions requested for the gallery below API 33.
     */
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Gallery permission requested from API 33 on, where READ_MEDIA_IMAGES takes over from the
     * storage permissions.
     */
    private val mediaImagePermissions: Array<String> = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. A grant goes straight on to the camera.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted ->
            if (isGranted) {
                takeImage()
            } else {
                Common.showDialogWithTwoButtons(
                    activity as RalvodexFdMainActivity,
                    getString(R.string.cameraPermission),
                    getString(R.string.permissionRequired)
                )
            }
        }

    /**
     * Treated as granted only when no permission in the result map came back false; otherwise an
     * explanation dialog is shown instead of the picker.
     */
    private val requestGalleryPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { isGranted ->
            if (!isGranted.containsValue(false)) {
                selectImageIntent?.launch("image/*")
            } else {
                Common.showDialogWithTwoButtons(
                    activity as RalvodexFdMainActivity,
                    getString(R.string.galleryPermission),
                    getString(R.string.permissionsRequired)
                )
            }
        }

    /**
     * Makes a unique .png file in the cache directory and exposes it through FileProvider. The
     * authority, appId plus ".provider", must match a declared provider or getUriForFile throws.
     */
    private fun getTmpFileUri(): Uri {
        val tmpFile =
            File.createTempFile("tmp_image_file", ".png", requireActivity().cacheDir).apply {
                createNewFile()
                deleteOnExit()
            }
        return FileProvider.getUriForFile(
            requireActivity(),
            PreferenceManager(activity as RalvodexFdMainActivity).appId + ".provider",
            tmpFile
        )
    }

    /**
     * True only when every listed permission is granted; an empty list yields true.
     */
    private fun hasPermissions(context: Activity, vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Sizes the buffer from file.length() and reads until it is full or read returns -1. A
     * 3000-byte file might arrive as 2048 and then 952 bytes. Reaching end of stream early leaves
     * offset short of the size and throws.
     */
    @Throws(IOException::class)
    private fun loadFile(file: File): ByteArray {
        val input = FileInputStream(file)
        val buffer = ByteArray(file.length().toInt())
        var offset = 0
        var numRead = 0
        while (offset < buffer.size && input.read(buffer, offset, buffer.size - offset).also {
                numRead = it
            } >= 0) {
            offset += numRead
        }

        // ensure all the bytes have been read in
        if (offset < buffer.size) {
            throw IOException("Could not completely read file " + file.name)
        }
        input.close()
        return buffer
    }

    /**
     * Same pattern as the PAN, photo and first-document encoders. Base64.DEFAULT breaks lines
     * every 76 characters, so newlines are stripped to get one line. Any failure leaves the slot
     * as an empty string, which validate then reports as missing.
     */
    private fun encodedSecondDocBase64(file: File) {
        var data = ""
        try {
            val byteArray = loadFile(file)
            data = Base64.encodeToString(byteArray, Base64.DEFAULT)
            data = data.trim().replace("\n", "").replace("\\s+", "")
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
        secondDocString = data
    }

    /**
     * Camera path for the PAN slot; a read failure empties panString.
     */
    private fun encodedPANBase64(file: File) {
        var data = ""
        try {
            val byteArray = loadFile(file)
            data = Base64.encodeToString(byteArray, Base64.DEFAULT)
            data = data.trim().replace("\n", "").replace("\\s+", "")
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
        panString = data
    }

    /**
     * Camera path for the photograph slot; a read failure empties photoString.
     */
    private fun encodedPhotoBase64(file: File) {
        var data = ""
        try {
            val byteArray = loadFile(file)
            data = Base64.encodeToString(byteArray, Base64.DEFAULT)
            data = data.trim().replace("\n", "").replace("\\s+", "")
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
        photoString = data
    }

    /**
     * Camera path for the first address-proof side; a read failure empties firstDocString.
     */
    private fun encodedFirstDocBase64(file: File) {
        var data = ""
        try {
            val byteArray = loadFile(file)
            data = Base64.encodeToString(byteArray, Base64.DEFAULT)
            data = data.trim().replace("\n", "").replace("\\s+", "")
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
        firstDocString = data
    }

    /**
     * Asks for the camera permission only when it is not yet granted. The requestCameraPermission
     * callback then opens the camera or shows the explanation dialog.
     */
    private fun onClickRequestPermission() {
        if (ContextCompat.checkSelfPermission(
                activity as RalvodexFdMainActivity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity as RalvodexFdMainActivity, Manifest.permission.CAMERA)) {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            } else {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * The dialog acts on whatever slot actionType holds, so each upload button sets actionType
     * before calling this.
     */
    private fun selectImage() {
        val builder = AlertDialog.Builder(activity as RalvodexFdMainActivity)

        builder.setTitle(getString(R.string.addPhoto))

        val addPhoto = arrayOf(
            getString(R.string.takePhoto),
            getString(R.string.chooseFromGallery),
            getString(R.string.cancel)
        )
        // 0 = camera, 1 = gallery, anything else cancels
        builder.setItems(addPhoto) { dialog, item ->
            when (item) {
                0 -> {
                    if (hasPermissions(activity as RalvodexFdMainActivity, Manifest.permission.CAMERA)) {
                        takeImage()
                    } else {
                        onClickRequestPermission()
                    }
                    dialog.dismiss()
                }
                1 -> {
                    // TIRAMISU is API 33; from there on, image access is checked with
                    // mediaImagePermissions instead of the storage pair.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (hasPermissions(
                                activity as RalvodexFdMainActivity,
                                *mediaImagePermissions
                            )
                        ) {
                            selectImageIntent?.launch("image/*")
                        } else {
                            requestGalleryPermission.launch(mediaImagePermissions)
                        }
                    } else {
                        if (hasPermissions(activity as RalvodexFdMainActivity, *permissions)) {
                            selectImageIntent?.launch("image/*")
                        } else {
                            requestGalleryPermission.launch(permissions)
                        }
                    }
                    dialog.dismiss()
                }
                else -> {
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        _binding = FragmentNiveshfdStepThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GetContent hands back the picked URI, or null when the user backs out, in which case
        // nothing changes.
        selectImageIntent =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                uri?.let {
                    // The bitmap is decoded first because the gallery branch of uploadDocument
                    // encodes from this field, not from a file.
                    bitmap = uriToBitmap(it)
                    uploadDocument(it, "g")
                }
            }
        takeImageResult =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
                if (isSuccess) {
                    // On success the image is already in the temp file behind latestTmpUri, so
                    // that URI is passed on with the camera marker "c".
                    latestTmpUri?.let { uri ->
                        uploadDocument(uri, "c")
                    }
                }
            }

        binding.btnNext.setOnClickListener {
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()

            // Cleared so entries from an earlier tap cannot raise the count the upload observer
            // waits for.
            mapImage.clear()
            if (validate()) {
                if (panString.isNotEmpty())
                    mapImage["PAN"] = "data:image/$panFileExt;base64, $panString"

                if (photoString.isNotEmpty())
                    mapImage["Photograph"] = "data:image/$photoFileExt;base64, $photoString"

                // Aadhaar gives two keys, "AADHAR Front" and "AADHAR Back"; any other type is
                // keyed by docValue alone with only the first side.
                if (docValue == "AADHAR") {
                    if (firstDocString.isNotEmpty())
                        mapImage["$docValue Front"] =
                            "data:image/$firstDocFileExt;base64, $firstDocString"

                    if (secondDocString.isNotEmpty())
                        mapImage["$docValue Back"] =
                            "data:image/$secondDocFileExt;base64, $secondDocString"
                } else {
                    if (firstDocString.isNotEmpty())
                        mapImage[docValue] = "data:image/$firstDocFileExt;base64, $firstDocString"
                }
                // Reset before dispatching so that replies to this round count from zero.
                uploadPosition = 0
                // The upload observer counts the answers in uploadPosition and calls createFDApi
                // once it equals mapImage.size.
                mapImage.entries.forEach {
                    val docType = it.key
                    val docImage = it.value
                    uploadDocApi(docType, docImage)
                }

                (activity as RalvodexFdMainActivity).FdEvent(
                    PreferenceManager(activity as RalvodexFdMainActivity).clientCode,
                    PreferenceManager(activity as RalvodexFdMainActivity).subBrokerID,
                    PreferenceManager(activity as RalvodexFdMainActivity).loginRole.toString(),
                    "Documents",
                    "Bajaj",
                    false,
                    false
                )
            }

        }

        // Returns to page index 1 of the activity's pager.
        binding.btnBack.setOnClickListener {
            (activity as RalvodexFdMainActivity).binding.viewPager.setCurrentItem(1)
        }

        binding.btnPANUpload.setOnClickListener {
            actionType = mainPANUpload
            selectImage()
        }

        binding.btnPhotoUpload.setOnClickListener {
            actionType = mainPhotoUpload
            selectImage()
        }

        binding.btnAadhaarFrontUpload.setOnClickListener {
            actionType = firstDocUpload
            selectImage()
        }

        binding.btnAadhaarBackUpload.setOnClickListener {
            actionType = secondDocUpload
            selectImage()
        }

        binding.spDocType.setOnItemClickListener { parent, _, position, _ ->
            val docType = parent.getItemAtPosition(position) as CodeResponseChange
            docValue = docType.value
            firstDocString = ""
            secondDocString = ""
            binding.ivAadharFront.visibility = View.INVISIBLE
            binding.ivAadharBack.visibility = View.INVISIBLE

            // The layout choice compares against the R.string.aadhaar resource, while the upload
            // rules elsewhere compare docValue with the literal "AADHAR".
            if (docType.value == getString(R.string.aadhaar)) {
                setAadhaarUploadLayout()
            } else {
                setOtherUploadLayout(docType.text)
            }
        }

        (activity as RalvodexFdMainActivity).viewModel.getFDResponse2MutableData.observe(
            viewLifecycleOwner
        ) {
            // Reply to createFDApi; it fires on every new value posted to this LiveData while the
            // view exists.
            when (it) {
                is Resource.Success -> {
                    Log.e("createFDApi", "response--> ${it.data}")
                    // The payload is turned into a string and re-parsed by Gson as
                    // CreateFDApplicationResponse.
                    val jsonString = it.data?.toString()
                    val commonResponse = Gson().fromJson(
                        jsonString,
                        CreateFDApplicationResponse::class.java
                    )
                    // "success" moves the flow on through the activity; any other status shows
                    // only the first error, and shows nothing when the error list is empty.
                    when (commonResponse.status) {
                        "success" -> {
                            (activity as RalvodexFdMainActivity).stepThreeApi()
                        }
                        else -> {
                            if (commonResponse.result.errors.isNotEmpty()) {
                                Common.showDialogValidation(
                                    (activity as RalvodexFdMainActivity),
                                    commonResponse.result.errors[0].errorMessage
                                )
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    // When the error code equals the Constants code, the activity is asked for a
                    // new token instead of showing the message.
                    if (it.errorCode != null && it.errorCode == Constants.ERROR_CODE_BAJAJ) {
                        (activity as RalvodexFdMainActivity).getNewToken(18)
                    } else {
                        Common.showDialogValidation(
                            (activity as RalvodexFdMainActivity),
                            it.message.toString()
                        )
                    }
                }
                else -> {}
            }
        }

        (activity as RalvodexFdMainActivity).viewModel.getDocumentUploadMutableData.observe(
            viewLifecycleOwner
        ) {
            // Reply for a single document upload; one value arrives per uploadDocApi call.
            when (it) {
                is Resource.Success -> {
                    Log.e("UploadImage", "Response-->" + it.data.toString())
                    val jsonString = it.data?.toString()
                    val commonResponse = Gson().fromJson(
                        jsonString,
                        UploadResponse::class.java
                    )
                    when (commonResponse.status) {
                        "success" -> {
                            // create the FD once the last queued document has been uploaded
                            uploadPosition += 1
                            // With three entries, replies one and two only raise the count; the
                            // third makes it equal 3 and sends the activity's createFDRequest.
                            // Non-success replies never raise the count, so the FD is not created
                            // in that round.
                            if (uploadPosition == mapImage.size) {
                                createFDApi((activity as RalvodexFdMainActivity).createFDRequest)
                            }
                        }
                        else -> {
                            if (commonResponse.result.errors.isNotEmpty()) {
                                Common.showDialogValidation(
                                    (activity as RalvodexFdMainActivity),
                                    commonResponse.result.errors[0].errorMessage
                                )
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    // Same token-refresh rule as the create-FD observer, with a different argument
                    // to getNewToken.
                    if (it.errorCode != null && it.errorCode == Constants.ERROR_CODE_BAJAJ) {
                        (activity as RalvodexFdMainActivity).getNewToken(19)
                    } else {
                        Common.showDialogValidation(
                            (activity as RalvodexFdMainActivity),
                            it.message.toString()
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows both labels and both buttons for a two-sided document.
     */
    private fun setAadhaarUploadLayout() {
        binding.tvAadhaarFront.text = resources.getString(R.string.aadhaarFront)
        binding.tvAadhaarBack.text = resources.getString(R.string.aadhaarBack)
        binding.tvAadhaarBack.visibility = View.VISIBLE
        binding.btnAadhaarBackUpload.visibility = View.VISIBLE
        binding.tvAadhaarFront.visibility = View.VISIBLE
        binding.btnAadhaarFrontUpload.visibility = View.VISIBLE
    }

    /**
     * Reuses the front label for the chosen document's name and hides the back controls with
     * INVISIBLE, which keeps their layout space.
     */
    private fun setOtherUploadLayout(docName: String) {
        binding.tvAadhaarFront.text = docName
        if (binding.tvAadhaarBack.visibility == View.VISIBLE)
            binding.tvAadhaarBack.visibility = View.INVISIBLE

        if (binding.btnAadhaarBackUpload.visibility == View.VISIBLE)
            binding.btnAadhaarBackUpload.visibility = View.INVISIBLE
    }

    /**
     * The temp file is made first and its URI stored, so the camera writes where the result
     * callback will look.
     */
    private fun takeImage() {
        lifecycleScope.launch {
            getTmpFileUri().let { uri ->
                latestTmpUri = uri
                takeImageResult?.launch(uri)
            }
        }
    }

    /**
     * For Aadhaar, documentType is docValue for both sides and description carries the Front/Back
     * key. For other types, the mapImage key fills both fields.
     */
    private fun uploadDocApi(type: String, base64String: String) {
        val upload = DocumentUpload()

        if (docValue == "AADHAR") {
            upload.documentType = docValue
        } else {
            upload.documentType = type
        }

        upload.description = type
        upload.FDProvider = getString(R.string.bajaj)
        upload.imageEncodeToBase64 = base64String

        // Safe calls let the client code become null when any part of the activity's client
        // details is missing.
        upload.ralvodexClientCode =
            (activity as RalvodexFdMainActivity).getClientDetailsResponse.objectResponse?.clientDetails?.clientMasterMFD?.CLIENT_CODE
        upload.uniqueId = (activity as RalvodexFdMainActivity).uniqueId

        (activity as RalvodexFdMainActivity).viewModel.documentsUpload(
            upload, "YOUR_API_KEY", getString(R.string.language),
            "Bearer ${
                PreferenceManager(activity as RalvodexFdMainActivity).newApiToken
            }", activity as RalvodexFdMainActivity
        )
    }

    /**
     * Writes one slot chosen by actionType; the four branches differ only in which fields and
     * preview they touch. An image passes only when Common.getFileSizeInMB reports under 5. "c"
     * reads the captured file, and anything else uses the decoded bitmap. A rejected image clears
     * that slot's string and extension and shows the file-limit dialog.
     */
    private fun uploadDocument(uri: Uri, imgType: String) {
        if (actionType == mainPANUpload) {
            // The camera writes into a temp file in the cache directory, so this path finds the
            // captured file by its display name. For a gallery pick no such file may exist: the
            // size is then the picked document's, and the bytes come from the decoded bitmap.
            val file = File(requireActivity().cacheDir.toString() + "/" + getFileName(uri))
            // The extension comes from the same display name through Common.getFileExtension and
            // ends up in the data URI.
            panFileExt = Common.getFileExtension(getFileName(uri))
            val length = documentSize(uri, file)
            if (Common.getFileSizeInMB(length) < 5) {
                // The preview is shown before encoding, so it is visible even if encoding then
                // leaves the slot empty.
                binding.ivPan.visibility = View.VISIBLE
                if (imgType == "c")
                    encodedPANBase64(file)
                else {
                    panString = bitmap?.let { ImageUtil.convert(it) }.toString()
                }
            } else {
                panString = ""
                panFileExt = ""
                Common.showDialogValidation(activity as RalvodexFdMainActivity,
                    getString(R.string.fileLimit))
            }
        } else if (actionType == mainPhotoUpload) {
            // Photograph slot, same rules as the PAN branch.
            val file = File(requireActivity().cacheDir.toString() + "/" + getFileName(uri))
            photoFileExt = Common.getFileExtension(getFileName(uri))
            val length = documentSize(uri, file)
            if (Common.getFileSizeInMB(length) < 5) {
                binding.ivPhotograph.visibility = View.VISIBLE
                if (imgType == "c")
                    encodedPhotoBase64(file)
                else {
                    photoString = bitmap?.let { ImageUtil.convert(it) }.toString()
                }
            } else {
                photoString = ""
                photoFileExt = ""
                Common.showDialogValidation(activity as RalvodexFdMainActivity,
                    getString(R.string.fileLimit))
            }
        } else if (actionType == firstDocUpload) {
            // First address-proof side: the Aadhaar front, or the only page for other types.
            val file = File(requireActivity().cacheDir.toString() + "/" + getFileName(uri))
            firstDocFileExt = Common.getFileExtension(getFileName(uri))
            val length = documentSize(uri, file)
            if (Common.getFileSizeInMB(length) < 5) {
                binding.ivAadharFront.visibility = View.VISIBLE
                if (imgType == "c")
                    encodedFirstDocBase64(file)
                else {
                    firstDocString = bitmap?.let { ImageUtil.convert(it) }.toString()
                }
            } else {
                firstDocString = ""
                firstDocFileExt = ""
                Common.showDialogValidation(activity as RalvodexFdMainActivity,
                    getString(R.string.fileLimit))
            }
        } else {
            // Reached for secondDocUpload and for any other actionType value, including -1.
            val file = File(requireActivity().cacheDir.toString() + "/" + getFileName(uri))
            secondDocFileExt = Common.getFileExtension(getFileName(uri))
            val length = documentSize(uri, file)
            if (Common.getFileSizeInMB(length) < 5) {
                binding.ivAadharBack.visibility = View.VISIBLE
                if (imgType == "c")
                    encodedSecondDocBase64(file)
                else {
                    secondDocString = bitmap?.let { ImageUtil.convert(it) }.toString()
                }
            } else {
                secondDocString = ""
                secondDocFileExt = ""
                Common.showDialogValidation(activity as RalvodexFdMainActivity,
                    getString(R.string.fileLimit))
            }
        }
    }

    /** The size of the captured file, or of the picked document when there is no such file. */
    private fun documentSize(uri: Uri, file: File): Long =
        if (file.exists()) file.length()
        else requireActivity().contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0

    /**
     * Opens the URI read-only and decodes the full image. An IOException gives null, and
     * decodeFileDescriptor itself also returns null for data it cannot decode.
     */
    private fun uriToBitmap(uri: Uri): Bitmap? {
        return try {
            val parcelFileDescriptor = requireActivity().contentResolver.openFileDescriptor(uri, "r")
            val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
            val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
            image
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. The address-proof type is judged by the dropdown text, and the back side is required
     * only when docValue is "AADHAR".
     */
    private fun validate(): Boolean {
        if (panString.isEmpty()) {
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.uploadPanDoc)
            )
            return false
        } else if (photoString.isEmpty()) {
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                getString(R.string.uploadPhotoDoc)
            )
            return false
        } else if (binding.spDocType.text.isEmpty()) {
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                "Please upload Address Proof Document"
            )
            return false
        } else if (firstDocString.isEmpty()) {
            Common.showDialogValidation(
                activity as RalvodexFdMainActivity,
                "Upload $docValue Document"
            )
            return false
        } else if (docValue == "AADHAR") {
            if (secondDocString.isEmpty()) {
                Common.showDialogValidation(
                    activity as RalvodexFdMainActivity,
                    getString(R.string.uploadAadharBackDoc)
                )
                return false
            }
        }
        return true
    }

    /**
     * Called by the upload observer once every queued document has succeeded; it uses the same
     * token scheme as uploadDocApi.
     */
    fun createFDApi(data: CreateFDRequest) {
        (activity as RalvodexFdMainActivity).viewModel.createFDApi2(
            data, "YOUR_API_KEY", getString(R.string.language),
            "Bearer ${
                PreferenceManager(activity as RalvodexFdMainActivity).newApiToken
            }", activity as RalvodexFdMainActivity
        )
    }

    /**
     * The lint suppression is for getColumnIndex, which can return -1 when DISPLAY_NAME is absent.
     */
    @SuppressLint("Range")
    fun getFileName(uri: Uri): String {
        var result = ""
        // Content URIs supply their name from the first row's DISPLAY_NAME. A missing name or
        // another scheme falls back to the last path segment, so a path of /a/b/photo.png gives
        // photo.png.
        if (uri.scheme == "content") {
            val cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
            cursor!!.use {
                if (it.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result.isEmpty()) {
            result = uri.path!!
            val cut = result.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * Fills the dropdown from the activity's listOfDocType and presets docValue to the first
     * entry's value. This does not fire the item-click listener, so the upload layout is left
     * unchanged. An empty list leaves both untouched.
     */
    fun stepThreeMethod() {
        if ((activity as RalvodexFdMainActivity).listOfDocType.isNotEmpty()) {
            val docType: ArrayAdapter<CodeResponseChange> = ArrayAdapter(
                activity as RalvodexFdMainActivity,
                R.layout.spinner_dropdown,
                (activity as RalvodexFdMainActivity).listOfDocType
            )
            binding.spDocType.setAdapter(docType)
            val firstDocType = docType.getItem(0)
            docValue = firstDocType?.value.toString()
        }
    }
}
