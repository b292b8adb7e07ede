/*
 * View binding for the upgrade dialog layout; each view is looked up once at construction, and a
 * missing id throws right away.
 */
package com.media.xiaolandj.databinding

import android.view.*
import android.widget.*
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.beunu.umaeqgr.R

class DialogUpgradeBinding(override val root: View) : ViewBinding {
    val scrollTips: NestedScrollView = root.findViewById(R.id.scroll_tips)!!
    val txtTips: TextView = root.findViewById(R.id.txt_tips)!!
    val btnCancel: Button = root.findViewById(R.id.btn_cancel)!!
    val btnSave: Button = root.findViewById(R.id.btn_save)!!
    val btn: Button = root.findViewById(R.id.btn)!!

    companion object {
        /**
         * A real static method, so reflection can invoke inflate with a null receiver, as
         * BaseVmFragment does.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogUpgradeBinding(inflater.inflate(R.layout.dialog_upgrade, parent, attachToParent))
    }
}
