/*
 * Binds query remarks to RecyclerView rows showing date, author, remark text and up to two
 * attachment links, and opens an attachment when its link is tapped. onCreateViewHolder inflates a
 * row, whose holder looks up its views once, and onBindViewHolder fills them and sets the click
 * listeners. A tap routes by file extension: spreadsheets go to CommonKeyUtility.downloadExcel,
 * and every other type goes to attachmentDialog, which picks a web, video or image viewer inside
 * one dialog layout. The adapter's name becomes the dialog header, and mActivity hosts the dialog,
 * the Glide requests and the downloads.
 */
package com.ralvodex.production.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralvodex.production.R
import com.ralvodex.production.common.CommonKeyUtility
import com.ralvodex.production.customview.CustomRobotoBoldTextView
import com.ralvodex.production.model.QueriesRemark
import com.ralvodex.production.util.Utility

class QueryRemarkAdapter(var mActivity:Activity,  private val queriesRemarkList: List<QueriesRemark>,
                         var name: String)
    : RecyclerView.Adapter<QueryRemarkAdapter.OpenQueryViewHolder>() {


    /**
     * Builds a new dialog on each call and shows only the viewer that matches the link's
     * extension; the other two viewers are set to GONE.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun attachmentDialog(attachmentLink:String) {

        val dialogAttachment  = Dialog(mActivity)
        dialogAttachment.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAttachment.setContentView(R.layout.dialog_show_attachment)
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // close text is its only way out.
        dialogAttachment.setCancelable(false)
        val window = dialogAttachment.window
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val pbLoadMore = dialogAttachment.findViewById<ProgressBar>(R.id.progressBar)


        val tvHeader = dialogAttachment.findViewById<TextView>(R.id.tv_header)
        val tvClose = dialogAttachment.findViewById<CustomRobotoBoldTextView>(R.id.tv_close)

        tvHeader.text = name
        tvClose.setOnClickListener {
            dialogAttachment.dismiss()
        }

        val rlImage=dialogAttachment.findViewById<RelativeLayout>(R.id.rlImage)
        val pdfWebview=dialogAttachment.findViewById<WebView>(R.id.wvPDF)
        val videoView=dialogAttachment.findViewById<VideoView>(R.id.videoView)

        val extension = attachmentLink.substring(attachmentLink.lastIndexOf("."))
        // An extension that matches no branch configures no viewer, so the dialog opens with its
        // views in their layout-default states.
        when(extension){
            ".pdf"->{
                rlImage.visibility=View.GONE
                pdfWebview.visibility=View.VISIBLE
                videoView.visibility=View.GONE
                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                // JavaScript and DOM storage are turned on for the page that renders the document,
                // and zoom is allowed through pinch gestures without on-screen zoom buttons.
                pdfWebview.settings.javaScriptEnabled = true
                pdfWebview.settings.setSupportZoom(true)
                pdfWebview.settings.builtInZoomControls = true
                pdfWebview.settings.displayZoomControls = false
                pdfWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                pdfWebview.settings.domStorageEnabled = true
                pdfWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This method exists only from API 26; the true argument lets the renderer's
                    // priority drop while the WebView is not visible.
                    pdfWebview.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
                }
                pdfWebview.settings.databaseEnabled = true
                pdfWebview.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        if (newProgress < 100) pbLoadMore.visibility = View.VISIBLE
                        else pbLoadMore.visibility = View.GONE
                    }
                }
                pdfWebview.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                    }
                }
                // The attachment URL is appended unchanged as the url parameter of the Google Docs
                // viewer, which renders the document inside the WebView.
                pdfWebview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + attachmentLink)

            }
            ".mkv",".mp4"->{
                rlImage.visibility=View.GONE
                pdfWebview.visibility=View.GONE
                videoView.visibility=View.VISIBLE
                // The video plays straight from the link; the MediaController anchored to
                // videoView supplies play, pause and seek controls.
                videoView.setVideoURI(Uri.parse(attachmentLink))

                val vidControl = MediaController(mActivity)
                vidControl.setAnchorView(videoView)
                vidControl.setMediaPlayer(videoView)
                videoView.setMediaController(vidControl)
                videoView.start()

            }
            ".jpg",".png",".jpeg"->{
                // The image branch never sets rlImage, so its visibility comes from the layout.
                pdfWebview.visibility=View.GONE
                videoView.visibility=View.GONE

                val imgAttachment=dialogAttachment.findViewById<ImageView>(R.id.imgAttachment)
                // These sizes are read before show() is called, so they come from whatever measure
                // pass the view has had by this point.
                val targetImageWidth: Int = imgAttachment.measuredWidth
                val targetImageHeight: Int = imgAttachment.measuredHeight
                // The progress bar stays visible until the listener below hides it on either
                // success or failure.
                pbLoadMore.visibility = View.VISIBLE
                val requestOptions = RequestOptions()
                        .override(targetImageWidth, targetImageHeight)
                        .placeholder(R.drawable.ic_image_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(mActivity).load(attachmentLink)
                        .apply(requestOptions)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                            ): Boolean {
                                pbLoadMore.visibility = View.GONE
                                // Returning false lets Glide still apply its default failure
                                // handling to imgAttachment.
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean {
                                pbLoadMore.visibility = View.GONE
                                // Returning false lets Glide still set the loaded drawable on
                                // imgAttachment.
                                return false
                            }
                        })
                        .into(imgAttachment)
            }
        }

        dialogAttachment.show()
        // Applying the full-screen size after show() covers every branch; the PDF branch also sets
        // it earlier.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }


    override fun getItemCount(): Int {
        return queriesRemarkList.size
    }

    /**
     * Holders are recycled, so every field is written on each bind, in both the set and the empty
     * case, so that no row keeps a previous item's values.
     */
    override fun onBindViewHolder(holder: OpenQueryViewHolder, position: Int) {

        val queriesRemark = queriesRemarkList[position]

        holder.createdDate.text = Utility.changeDate(queriesRemark.remarkDate)

        val nameLength = queriesRemark.remarkBy.length
        if (nameLength > 0) {
            holder.txtClientName.text = queriesRemark.remarkBy
        } else {
            // An empty author still overwrites the text, so a recycled row never shows the
            // previous author.
            holder.txtClientName.text = ""
        }

        holder.remark.text = queriesRemark.remark

        // Each attachment's label and link appear or disappear together, depending on whether that
        // attachment string is empty.
        if (queriesRemark.attachment.isNotEmpty()) {
            holder.tvAttachment1.visibility = View.VISIBLE
            holder.tvAttachment1Text.visibility = View.VISIBLE
        } else {
            holder.tvAttachment1.visibility = View.GONE
            holder.tvAttachment1Text.visibility = View.GONE
        }

        if (queriesRemark.attachment2.isNotEmpty()) {
            holder.tvAttachment2.visibility = View.VISIBLE
            holder.tvAttachment2Text.visibility = View.VISIBLE
        } else {
            holder.tvAttachment2.visibility = View.GONE
            holder.tvAttachment2Text.visibility = View.GONE
        }

        // The listener captures this binding's item, and rebinding replaces it. For
        // ".../files/sheet.xlsx" the extension is ".xlsx", so the file downloads as "sheet.xlsx",
        // the text after the last '/'. Any other extension opens the dialog, and the same rule
        // that the link must contain a '.' applies here.
        holder.tvAttachment1Text.setOnClickListener {
            val attachmentUrl = queriesRemark.attachment
            val extension = attachmentUrl.substring(attachmentUrl.lastIndexOf("."))
            if(extension==".xls" || extension==".xlsx"){
                val fileName=attachmentUrl.substring(attachmentUrl.lastIndexOf('/')+1)
                CommonKeyUtility.downloadExcel(mActivity,attachmentUrl,fileName, "")
            }else{
                attachmentDialog(queriesRemark.attachment)
            }
        }

        // Same routing as the first attachment, applied to attachment2.
        holder.tvAttachment2Text.setOnClickListener {
            val attachmentUrl = queriesRemark.attachment2
            val extension = attachmentUrl.substring(attachmentUrl.lastIndexOf("."))
            if(extension==".xls" || extension==".xlsx"){
                val fileName=attachmentUrl.substring(attachmentUrl.lastIndexOf('/')+1)
                CommonKeyUtility.downloadExcel(mActivity,attachmentUrl,fileName, "")
            }else{
                attachmentDialog(queriesRemark.attachment2)
            }
        }


    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenQueryViewHolder {
        return OpenQueryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_query_remark,
                parent,
                false
            )
        )
    }

    /**
     * As an inner class, the holder keeps a reference to the adapter; it finds each view once so
     * that binding does no lookups.
     */
    inner class OpenQueryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val createdDate: TextView = itemView.findViewById(R.id.createdDate)
        val txtClientName: TextView = itemView.findViewById(R.id.txtClientName)
        val remark: TextView = itemView.findViewById(R.id.remark)
        val tvAttachment1: TextView = itemView.findViewById(R.id.tvAttachment1)
        val tvAttachment2: TextView = itemView.findViewById(R.id.tvAttachment2)
        val tvAttachment1Text: TextView = itemView.findViewById(R.id.tvAttachment1Text)
        val tvAttachment2Text: TextView = itemView.findViewById(R.id.tvAttachment2Text)
    }
    
}
