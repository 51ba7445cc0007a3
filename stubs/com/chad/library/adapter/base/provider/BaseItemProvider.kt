// Stand-in for com.chad.library.adapter.base.provider.BaseItemProvider: creates and binds the rows
// of one view type of a BaseProviderMultiAdapter. The adapter sets context and itself on it.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {
    /** Context of the RecyclerView the adapter shows in; set by the adapter. */
    lateinit var context: Context

    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /** Called by the adapter when this provider is added to it. */
    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        weakAdapter = WeakReference(adapter)
    }

    fun getAdapter(): BaseProviderMultiAdapter<T>? = weakAdapter?.get()

    /** The view type this provider serves. */
    abstract val itemViewType: Int

    /** The layout each row of this provider is inflated from. */
    abstract val layoutId: Int

    /**
     * Only this two-argument convert exists here, while the library's provider also has a convert
     * that takes payloads and click callbacks such as onClick and onLongClick.
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    open fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {}
}
