/*
 * Shows a non-cancelable upgrade prompt whose tip text sits in a scroll container, with either a
 * cancel button or a save button depending on saveMode. Once the container has real dimensions,
 * adjustTipsLayout measures the text against them and picks between a full-height, centered text
 * and a top-aligned, scrollable one. Every button dismisses the dialog before it runs its
 * callback.
 */
package com.media.xiaolandj.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.beunu.umaeqgr.R
import com.media.xiaolandj.databinding.DialogUpgradeBinding
import com.media.xiaolandj.ext.setClickAction

class UpgradeDialog(
    private val tipsText: String? = null,
    private val saveMode: Boolean = false,
    private val cancel: () -> Unit = {},
    private val onConfirm: (() -> Unit)? = null
) : DialogFragment(R.layout.dialog_upgrade) {
    private lateinit var binding: DialogUpgradeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or R.style.dialog_center is
        // not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_center)
        // A restored copy has no callbacks; the host shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpgradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog object exists by then, and after it back presses
        // and outside touches leave the dialog open.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtTips.text = tipsText
        binding.btnCancel.visibility = if (saveMode) View.GONE else View.VISIBLE
        binding.btnSave.visibility = if (saveMode) View.VISIBLE else View.GONE

        val scrollTips = binding.scrollTips
        // Heights only mean something after layout, so otherwise a one-shot listener waits for the
        // first layout pass and removes itself so that later passes don't repeat the adjustment.
        if (ViewCompat.isLaidOut(scrollTips) && !scrollTips.isLayoutRequested) {
            adjustTipsLayout()
        } else {
            scrollTips.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    adjustTipsLayout()
                }
            })
        }

        setClickAction(binding.btnCancel) { dismiss(); cancel() }
        setClickAction(binding.btnSave) { dismiss(); onConfirm?.invoke() }
        setClickAction(binding.btn) { dismiss(); onConfirm?.invoke() }
    }

    // 提示文字超出可视高度时顶部对齐并允许滚动，否则铺满并居中
    private fun adjustTipsLayout() {
        val scrollTips = binding.scrollTips
        val txtTips = binding.txtTips

        val availableHeight =
            scrollTips.height - scrollTips.paddingTop - scrollTips.paddingBottom
        // The value is zero or less before the container is sized, which leaves nothing to compare
        // against.
        if (availableHeight <= 0) return

        val availableWidth =
            scrollTips.width - scrollTips.paddingLeft - scrollTips.paddingRight
        // The text is measured at the exact available width with unbounded height to get its
        // natural height. For example, 450px of text in a 300px container gets WRAP_CONTENT, top
        // gravity and nested scrolling, while 120px of text gets MATCH_PARENT and centering.
        txtTips.measure(
            View.MeasureSpec.makeMeasureSpec(
                availableWidth.coerceAtLeast(0),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val shouldScroll = txtTips.measuredHeight > availableHeight
        val targetHeight = if (shouldScroll) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val targetGravity = if (shouldScroll) {
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            Gravity.CENTER
        }

        // The layout params are reassigned only when something changed, since setting them
        // requests another layout pass.
        if (txtTips.layoutParams.height != targetHeight || txtTips.gravity != targetGravity) {
            txtTips.layoutParams = txtTips.layoutParams.apply {
                height = targetHeight
            }
            txtTips.gravity = targetGravity
        }
        scrollTips.isNestedScrollingEnabled = shouldScroll
    }
}
