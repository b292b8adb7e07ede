// Stand-in for BRV's RecyclerView helpers (not served here), from this app's callers.
package com.drake.brv.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.*
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit) = BindingAdapter().also { it.block(this); adapter = it }

var RecyclerView.models
    get() = (adapter as BindingAdapter).models
    set(value) = run { (adapter as BindingAdapter).models = value }

fun RecyclerView.grid(spanCount: Int) = run { layoutManager = GridLayoutManager(context, spanCount) }

/**
 * Here the Int is a pixel gap, half on each side of every item, whereas BRV reads it as a divider
 * drawable resource.
 */
fun RecyclerView.divider(space: Int, orientation: DividerOrientation) = addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        rect.set(space / 2, space / 2, space / 2, space / 2)
})
