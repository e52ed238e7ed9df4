/*
 * Feeds paged history entries into a RecyclerView, inflating one item_home_history row per entry
 * and filling it through HistoryTabViewHolder. Each bound row gets a click handler that passes its
 * own entry to the listener given at construction.
 */
package qosi.fr.usingqosiframework.history.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import qosi.fr.qosiui.History.QSHistoryEntry
import qosi.fr.usingqosiframework.R

open class HistoryTabAdapterV2(context: Context, private val listener: ((history: QSHistoryEntry) -> Unit)) : PagingDataAdapter<QSHistoryEntry, HistoryTabViewHolder>(diffCallback) {
    protected var context: Context = context


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<QSHistoryEntry>() {
            override fun areItemsTheSame(
                oldItem: QSHistoryEntry,
                newItem: QSHistoryEntry
            ) = oldItem.cycle.id == newItem.cycle.id

            override fun areContentsTheSame(
                oldItem: QSHistoryEntry,
                newItem: QSHistoryEntry
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryTabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_history, parent, false)
        return HistoryTabViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryTabViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet. Such a row is left
        // untouched, keeping whatever text and click handler it had before.
        if (item != null) {
            holder.fillView(item)
            holder.setClickListener(object : HistoryTabViewHolder.ClickListener {
                override fun onClick() {
                    listener.invoke(item)
                }

            })
        }
    }
}
