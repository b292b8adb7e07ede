/*
 * Shows a lazily loaded grid page of media items: it observes the view model's videoList and
 * displays it through a MediaAdapter. newInstance stores an optional pdId in the arguments, and
 * pdId reads it back on first access.
 */
package com.media.xiaolandj.ui.play

import androidx.core.os.bundleOf

import app.media.player.R
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.media.common.base.core.BaseVmFragment
import com.media.xiaolandj.adapter.MediaAdapter
import com.media.xiaolandj.databinding.FragmentVideoMoreListBinding

class VideoMoreListFragment : BaseVmFragment<FragmentVideoMoreListBinding, VideoViewModel>() {
    companion object {
        fun newInstance(pdId: String?) = VideoMoreListFragment().apply {
            arguments = bundleOf("pdId" to pdId)
        }
    }

    /**
     * This is null when no arguments were set or when newInstance got null.
     */
    private val pdId by lazy {
        arguments?.getString("pdId")
    }
    override fun enableLazyLoad() = true
    override fun loadData() = viewModel.loadVideoList(pdId)
    override fun initEvents() {
        viewModel.videoList.observe(this, eventsHandler(this))
    }

    override fun initViews() {
        binding.rv.run {
            grid(2)
            divider(SizeUtils.dp2px(8f), DividerOrientation.GRID)
            binding.rv.adapter = mediaAdapter
        }
    }


    /**
     * Created on its first use in initViews; it passes the root id with a click listener bound to
     * this fragment.
     */
    private val mediaAdapter by lazy {
        MediaAdapter("1", hasCompleteTag = false, isPicFullShow = true).apply {
            onClick(intArrayOf(R.id.root), VideoMoreListClickListener(this@VideoMoreListFragment))
        }
    }
}
