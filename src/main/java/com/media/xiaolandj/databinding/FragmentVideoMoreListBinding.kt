/*
 * View binding for the more-list layout, which holds a single RecyclerView.
 */
package com.media.xiaolandj.databinding

import android.view.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.beunu.umaeqgr.R

class FragmentVideoMoreListBinding(override val root: View) : ViewBinding {
    val rv: RecyclerView = root.findViewById(R.id.rv)!!

    companion object {
        /**
         * Static so reflection can call inflate without an instance; the parent supplies layout
         * params and is attached to only when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentVideoMoreListBinding(inflater.inflate(R.layout.fragment_video_more_list, parent, attachToParent))
    }
}
