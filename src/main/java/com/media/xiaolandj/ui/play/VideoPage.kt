/*
 * Video page pieces: a view model that pushes server results into LiveData, an observer that fills
 * the more-list, tab titles for a pager, and click handlers that either reload the detail in place
 * or open a new detail screen.
 */
package com.media.xiaolandj.ui.play

import android.content.Intent
import androidx.lifecycle.*
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.models
import com.google.android.material.tabs.*
import com.media.server.ContentServer
import com.media.xiaolandj.entity.*

class VideoViewModel : ViewModel() {
    val detail = MutableLiveData<VideoDetail>()
    val videoList = MutableLiveData<List<MediaItem>>()
    // These calls fetch synchronously and use setValue, so callers must be on the main thread.
    fun loadDetail(id: String?) = detail.setValue(ContentServer.detail(id))
    fun loadVideoList(pdId: String?) = videoList.setValue(ContentServer.videoList(pdId))
}

internal fun eventsHandler(fragment: VideoMoreListFragment) = Observer<List<MediaItem>> { fragment.binding.rv.models = it }

/**
 * titles needs one entry per page, or the position lookup throws.
 */
fun TabLayout.attachPager(viewPager: ViewPager2, titles: List<String>) =
    TabLayoutMediator(this, viewPager) { tab, position -> tab.text = titles[position] }.attach()

internal class VideoLineClickListener(private val fragment: VideoDetailFragment) : (BindingViewHolder, Int) -> Unit {
    // An episode tap reloads this fragment's detail with the line's id instead of opening a new
    // screen.
    override fun invoke(holder: BindingViewHolder, viewId: Int) = fragment.viewModel.loadDetail(holder.getModel<VideoLine>().id)
}

internal class VideoMoreListClickListener(private val fragment: VideoMoreListFragment) : (BindingViewHolder, Int) -> Unit {
    /**
     * Starts the detail screen with the tapped item's id and pdId as intent extras.
     */
    override fun invoke(holder: BindingViewHolder, viewId: Int) = holder.getModel<MediaItem>().let {
        fragment.startActivity(Intent(fragment.context, VideoDetailActivity::class.java).putExtra("id", it.id).putExtra("pdId", it.pdId))
    }
}
