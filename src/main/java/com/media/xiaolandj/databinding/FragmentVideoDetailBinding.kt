/*
 * View binding for the video detail layout: ad views, title and counters, uploader row, like and
 * collect toggles, tag row, episode list, icon-ad lists, and a tab layout with its pager.
 */
package com.media.xiaolandj.databinding

import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.beunu.umaeqgr.R
import com.google.android.material.tabs.TabLayout

class FragmentVideoDetailBinding(override val root: View) : ViewBinding {
    /**
     * Looks up one view by id; the !! makes construction throw when the inflated layout lacks that
     * id, so every field below is non-null once built.
     */
    private fun <T : View> v(id: Int) = root.findViewById<T>(id)!!
    val ivAd: ImageView = v(R.id.iv_ad)
    val flAd: FrameLayout = v(R.id.fl_ad)
    val tvTitle: TextView = v(R.id.tv_title)
    val tvClick: TextView = v(R.id.tv_click)
    val ivAvatar: ImageView = v(R.id.iv_avatar)
    val txtNickname: TextView = v(R.id.txt_nickname)
    val ivUp: ImageView = v(R.id.iv_up)
    val txtComplex: TextView = v(R.id.txt_complex)
    val tvLove: CheckedTextView = v(R.id.tv_love)
    val tvCollect: CheckedTextView = v(R.id.tv_collect)
    val llCate: LinearLayout = v(R.id.ll_cate)
    val anthology: TextView = v(R.id.anthology)
    val anthologyCount: TextView = v(R.id.anthology_count)
    val imgMore: ImageView = v(R.id.img_more)
    val rvAnthology: RecyclerView = v(R.id.rv_anthology)
    val iconAdGrid: RecyclerView = v(R.id.icon_ad_grid)
    val iconAdRow: RecyclerView = v(R.id.icon_ad_row)
    val txtRecommend: TextView = v(R.id.txt_recommend)
    val tabLayout: TabLayout = v(R.id.tab_layout)
    val vp: ViewPager2 = v(R.id.vp)

    companion object {
        // A real static method, so it can be called reflectively with no instance, as in
        // BaseVmFragment's onCreateView.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentVideoDetailBinding(inflater.inflate(R.layout.fragment_video_detail, parent, attachToParent))
    }
}
