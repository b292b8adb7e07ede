/*
 * Detail screen: the activity hosts one fragment, which reads the video id from the activity's
 * intent, asks the view model to load it, and rebinds the layout on each detail the LiveData
 * emits.
 */
package com.media.xiaolandj.ui.play

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.utils.setup
import com.media.common.base.core.BaseVmFragment
import com.media.xiaolandj.databinding.FragmentVideoDetailBinding

class VideoDetailActivity : AppCompatActivity() {
    val pdId by lazy { intent.getStringExtra("pdId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, VideoDetailFragment()).commit()
    }
}

class VideoDetailFragment : BaseVmFragment<FragmentVideoDetailBinding, VideoViewModel>() {
    override fun initViews() {
        binding.rvAnthology.setup(VideoLineAdapterSetup(this))
    }
    override fun initEvents() = viewModel.detail.observe(this) { VideoDetailSetDataLambda(it, this)(binding) }
    override fun loadData() = viewModel.loadDetail(requireActivity().intent.getStringExtra("id"))
    /**
     * Counts of 10000 or more become tenths of 万, so 12000 gives "1.2万"; smaller counts print as
     * they are, and null prints 0.
     */
    fun formatCount(count: Long?) = count?.takeIf { it >= 10000 }?.let { "%.1f万".format(it / 10000.0) } ?: "${count ?: 0}"
}
