/*
 * Styles a title chip TextView in place, taking the accent color from the given view's context and
 * fixing the text size at 11sp.
 */
package com.media.xiaolandj.ext

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.beunu.umaeqgr.R

/** 片名标签样式：强调色、11sp 字号。 */
private class TheaterTitleChipStyle(private val view: View) : (TextView) -> Unit {
    override fun invoke(chip: TextView) {
        chip.setTextColor(view.context.getColor(R.color.colorAccent))
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    }
}

fun applyTheaterTitleChipStyle(chip: TextView) = TheaterTitleChipStyle(chip)(chip)
