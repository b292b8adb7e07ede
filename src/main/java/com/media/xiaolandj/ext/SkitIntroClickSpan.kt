/*
 * A clickable text span that passes taps on to the supplied action and draws its text in the
 * accent color.
 */
package com.media.xiaolandj.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.beunu.umaeqgr.R

class SkitIntroClickSpan(private val textView: TextView, private val onClickAction: () -> Unit) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction()
    }

    /**
     * This replaces the default link look, so the span has no underline and no fake bold.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(textView.context, R.color.colorAccent)
        ds.isFakeBoldText = false
        ds.isUnderlineText = false
    }
}
