/*
 * Replaces a container's children with one inflated TextView per string; a null list just empties
 * it.
 */
package com.media.xiaolandj.binding

import android.view.*
import android.widget.TextView

fun ViewGroup.setupList(list: List<String>?, layout: Int) {
    removeAllViews()
    list?.forEach { addView((LayoutInflater.from(context).inflate(layout, this, false) as TextView).apply { text = it }) }
}
