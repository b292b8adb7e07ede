// Stand-in for BRV's BindingAdapter (not served here), from this app's callers.
package com.drake.brv

import android.view.*
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    private var itemLayout = 0
    private val clickListeners = HashMap<Int, (BindingViewHolder, Int) -> Unit>()
    private var bind: BindingViewHolder.() -> Unit = {}
    var models: List<Any?>? = null
        set(value) = run { field = value; notifyDataSetChanged() }

    /**
     * Keeps one layout and ignores M, so the last call wins, unlike BRV, which maps each model
     * type to its own layout.
     */
    fun <M> addType(layout: Int) = run { itemLayout = layout }
    fun onClick(ids: IntArray, listener: (BindingViewHolder, Int) -> Unit) = ids.forEach { clickListeners[it] = listener }
    fun onBind(block: BindingViewHolder.() -> Unit) = run { bind = block }
    override fun getItemCount() = models?.size ?: 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)).apply {
            clickListeners.forEach { (id, listener) -> itemView.findViewById<View>(id)?.setOnClickListener { listener(this, id) } }
        }
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = holder.run { data = models!![position]; bind() }

    class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var data: Any? = null
        fun <M> getModel() = data as M
    }
}
