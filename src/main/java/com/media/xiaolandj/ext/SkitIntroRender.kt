/*
 * Fits the intro text into the TextView's content width. Text that overflows is ellipsized and the
 * expand label is appended, and then a state tag is recorded and the layout refreshed.
 */
package com.media.xiaolandj.ext

import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.beunu.umaeqgr.R

private class SkitIntroRender(
    private val textView: TextView,
    private val paint: TextPaint,
    private val text: String,
    private val expand: String,
    private val expanded: Boolean,
    private val onToggle: () -> Unit
) : () -> Unit? {
    override fun invoke(): Unit? {
        val maxWidth = (textView.width - textView.paddingLeft - textView.paddingRight).toFloat()
        if (maxWidth <= 0f || paint.measureText(text) <= maxWidth) {
            setSkitIntroText(textView, onToggle, text, null)
        } else {
            // The space left for the text is the width minus the ellipsis plus the label, clamped
            // at zero. For example, a width of 300px and a suffix of 60px leave 240px.
            val textWidth = (maxWidth - paint.measureText("\u2026$expand")).coerceAtLeast(0f)
            val ellipsized = TextUtils.ellipsize(text, paint, textWidth, TextUtils.TruncateAt.END)
            setSkitIntroText(textView, onToggle, "$ellipsized$expand", expand)
        }
        textView.setTag(R.id.txt_content, "${text.hashCode()}|$expanded|${textView.width}")
        refreshTextLayout(textView)
        return (textView.parent as? View)?.requestLayout()
    }
}

fun TextView.showSkitIntro(text: String, expand: String, expanded: Boolean, onToggle: () -> Unit) {
    if (expanded) setSkitIntroText(this, onToggle, text, null)
    else post { SkitIntroRender(this, paint, text, expand, expanded, onToggle)() }
}
