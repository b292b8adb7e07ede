/*
 * Configures a BRV BindingAdapter to render VideoLine items with the horizontal anthology layout,
 * and passes the root view id plus a fragment-bound VideoLineClickListener to onClick.
 */
package com.media.xiaolandj.ui.play

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import app.media.player.R
import com.drake.brv.BindingAdapter
import com.media.xiaolandj.entity.VideoLine

internal class VideoLineAdapterSetup(private val fragment: VideoDetailFragment) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.run {
            addType<VideoLine>(R.layout.item_anthology_horizontal)
            onClick(intArrayOf(R.id.root), VideoLineClickListener(fragment))
            onBind {
                (itemView as TextView).text = getModel<VideoLine>().name
                itemView.isSelected = getModel<VideoLine>().isSelected
            }
        }
    }
}
