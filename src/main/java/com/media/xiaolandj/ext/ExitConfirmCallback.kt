/*
 * Two back presses within exitIntervalMillis are needed to finish the activity. A first or late
 * press shows an exit toast and stores its time in the shared LongRef.
 */
package com.media.xiaolandj.ext

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.beunu.umaeqgr.R
import com.media.common.base.util.ToastUtil
import kotlin.jvm.internal.Ref

internal class ExitConfirmCallback(
    private val lastPressTime: Ref.LongRef,
    private val exitIntervalMillis: Long,
    private val activity: AppCompatActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val now = System.currentTimeMillis()
        // The value -1 marks that there was no earlier press, so the first press never exits.
        if (lastPressTime.element != -1L && now - lastPressTime.element <= exitIntervalMillis) {
            activity.finish()
        } else {
            ToastUtil.show(R.string.exit_tips)
            lastPressTime.element = now
        }
    }
}
