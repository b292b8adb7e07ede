/*
 * Fills the video detail binding from one VideoDetail: the pager and tabs, channel ad slots,
 * uploader info, like and collect state, tags and the episode strip. Whether the detail has
 * playlists decides the pager's pages.
 */
package com.media.xiaolandj.ui.play

import android.view.View

import app.media.player.R
import com.drake.brv.utils.models
import com.media.common.base.adapter.PagerAdapter
import com.media.xiaolandj.GlobalData
import com.media.xiaolandj.binding.setupList
import com.media.xiaolandj.databinding.FragmentVideoDetailBinding
import com.media.xiaolandj.entity.VideoDetail
import com.media.xiaolandj.ext.loadImage
import com.media.xiaolandj.ext.showChannelHomeAd
import com.media.xiaolandj.utils.AdSdkHelper

internal class VideoDetailSetDataLambda(
    private val detail: VideoDetail,
    private val fragment: VideoDetailFragment
) : (FragmentVideoDetailBinding) -> Unit {

    override fun invoke(binding: FragmentVideoDetailBinding): Unit = binding.run {
        // The recommend label and the tab bar are mutually exclusive: a null or empty playlist
        // list shows the label and hides the tabs.
        txtRecommend.visibility = if (detail.playlists.isNullOrEmpty()) View.VISIBLE else View.GONE
        tabLayout.visibility = if (!detail.playlists.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!detail.playlists.isNullOrEmpty()) {
            // The page order matches the two titles passed to attachPager below: first the page keyed by the
            // host activity's pdId, then the page with no id.
            vp.adapter = PagerAdapter(
                listOf(
                    VideoMoreListFragment.newInstance((fragment.activity as VideoDetailActivity).pdId),
                    VideoMoreListFragment.newInstance(null)
                ), fragment.requireActivity()
            )
            tabLayout.attachPager(
                fragment.binding.vp,
                listOf("片单优选", "相关推荐")
            )
        } else {
            // Without playlists, only the page with no id is created, so the pager has a single
            // page and no tabs.
            vp.adapter = PagerAdapter(
                listOf(VideoMoreListFragment.newInstance(null)),
                fragment.requireActivity()
            )
        }
        // The ad id is passed only when it is non-blank, so a null, empty or whitespace id becomes
        // null; ivAd fills both image slots.
        showChannelHomeAd(
            GlobalData.systemInfo?.channelAdSlotConfig,
            iconAdGrid,
            iconAdRow,
            ivAd,
            ivAd,
            flAd,
            AdSdkHelper.adId.takeIf { s -> !s.isNullOrBlank() },
            false
        )
        tvTitle.text = detail.title
        // For example, a viewCount of 120 renders as "120浏览".
        tvClick.text = "${detail.viewCount}浏览"
        ivAvatar.loadImage(detail.userInfo?.avatar, true)
        txtNickname.text = detail.userInfo?.nickname
        ivUp.visibility =
            if (detail.userInfo?.isUp == true) View.VISIBLE else View.GONE
        // The fan and work counts are formatted by the fragment and joined with four spaces into
        // one line.
        txtComplex.text =
            fragment.getString(
                R.string.fans_num,
                fragment.formatCount(detail.userInfo?.fansNum)
            ) + "    " + fragment.getString(
                R.string.work_num,
                fragment.formatCount(detail.userInfo?.workNum)
            )
        // Selected and checked are set from the same flag, so the two states always agree for the
        // like and collect views.
        tvCollect.text = if (detail.isCollected) "已收藏" else "收藏"
        fragment.binding.tvLove.isSelected =
            detail.isLiked
        fragment.binding.tvLove.isChecked =
            detail.isLiked
        fragment.binding.tvCollect.isSelected =
            detail.isCollected
        fragment.binding.tvCollect.isChecked =
            detail.isCollected
        llCate.setupList(detail.tags, R.layout.item_video_detail_tag)
        anthology.visibility = if (detail.hasAnthology) View.VISIBLE else View.GONE
        anthologyCount.visibility = if (detail.hasAnthology) View.VISIBLE else View.GONE
        // For example, 12 video lines give "共12集"; the text is set even when the count is hidden.
        anthologyCount.text = "共${detail.videoLines?.size}集"
        imgMore.visibility = if (detail.hasAnthology) View.VISIBLE else View.GONE
        rvAnthology.visibility = if (detail.hasAnthology) View.VISIBLE else View.GONE
        rvAnthology.models = detail.videoLines
        // loveText takes precedence, and loveNum is shown only when loveText is null.
        tvLove.text = detail.loveText ?: detail.loveNum
        // videoLines must be non-null whenever hasAnthology is true, because it is forced with !!
        // below.
        if (detail.hasAnthology) {
            // Scroll to the selected episode, or to the start when none is selected
            rvAnthology.scrollToPosition(detail.videoLines!!.indexOfFirst { it.isSelected }.coerceAtLeast(0))
        }
    }
}
