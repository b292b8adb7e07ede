/*
 * Binds each MediaItem to one row layout, filling in the cover image, the title and a complete
 * tag.
 */
package com.media.xiaolandj.adapter

import android.widget.*
import androidx.core.view.isVisible
import app.beunu.umaeqgr.R
import com.drake.brv.BindingAdapter
import com.media.xiaolandj.entity.MediaItem
import com.media.xiaolandj.ext.loadImage

class MediaAdapter(type: String, hasCompleteTag: Boolean, isPicFullShow: Boolean) : BindingAdapter() {
    init {
        addType<MediaItem>(R.layout.item_media)
        onBind {
            val item = getModel<MediaItem>()
            itemView.findViewById<ImageView>(R.id.iv_cover)!!.run {
                // Center-crop is applied only when asked, and the flag is the same for every row
                // of the adapter.
                if (isPicFullShow) scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(item.cover, false)
            }
            itemView.findViewById<TextView>(R.id.tv_title)!!.text = item.title
            // The tag shows only when the adapter allows it and the item is complete.
            itemView.findViewById<TextView>(R.id.tv_complete)!!.isVisible = hasCompleteTag && item.isComplete
        }
    }
}
