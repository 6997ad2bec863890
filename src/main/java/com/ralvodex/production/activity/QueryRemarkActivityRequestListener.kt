/*
 * Glide listener that hides the given progress bar when an image load ends, whether it succeeds or
 * fails.
 */
package com.ralvodex.production.activity

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class QueryRemarkActivityRequestListener(private val pbLoadMore: ProgressBar) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        pbLoadMore.visibility = View.GONE
        // Returning false in both callbacks lets Glide go on with its default handling of the
        // target, such as showing the error or loaded drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        pbLoadMore.visibility = View.GONE
        return false
    }
}
